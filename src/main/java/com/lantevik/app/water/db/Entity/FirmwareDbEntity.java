/*
 * A mutable holder for one firmware record: server and local ids, version code and change logs in
 * two languages, checksum, download URL and local path, target model and instrument, size and
 * creation time. It has no logic. Each private field has one getter and one setter that copy the
 * value unchanged, so there is no validation and nulls are kept as given. Boolean accessors use
 * the is prefix, following the JavaBeans naming convention.
 */
package com.lantevik.app.water.db.Entity;

public class FirmwareDbEntity {
    //服务端所有产品下的固件id
    private long firmwareInfoId;
    //是否升级
    private boolean versionUpdateCode;
    //升级的英文说明
    private String versionLogEn;
    //升级的中文说明
    private String versionLog;
    //固件的校验码
    private String crcCode;
    //是升级包的下载地址
    private String downloadUrl;
    //本地固件路径
    private String localFilePath;
    //数据库自增id
    private long id;
    //固件所适用的型号
    private String modelName;
    //固件版本号
    private String versionCode;
    //固件大小
    private String fileLength;
    //是否必须更新
    private boolean versionMust;
    //设备标识码（序列号）
    private String instrumentCode;
    //数据库行创建的时间
    private String createDate;

    /**
     * Separate from id further down. Both are longs that default to 0 when never set, so a 0
     * cannot be told apart from an unassigned value.
     */
    public long getFirmwareInfoId() {
        return firmwareInfoId;
    }

    public void setFirmwareInfoId(long firmwareInfoId) {
        this.firmwareInfoId = firmwareInfoId;
    }

    /**
     * A boolean, unlike the String versionCode; it is false until the setter runs.
     */
    public boolean isVersionUpdateCode() {
        return versionUpdateCode;
    }

    public void setVersionUpdateCode(boolean versionUpdateCode) {
        this.versionUpdateCode = versionUpdateCode;
    }

    public String getVersionLogEn() {
        return versionLogEn;
    }

    public void setVersionLogEn(String versionLogEn) {
        this.versionLogEn = versionLogEn;
    }

    public String getVersionLog() {
        return versionLog;
    }

    public void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    /**
     * The checksum is stored only as text; nothing here computes it or compares it with the file
     * at localFilePath.
     */
    public String getCrcCode() {
        return crcCode;
    }

    public void setCrcCode(String crcCode) {
        this.crcCode = crcCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * versionCode is a String, so String.compareTo orders versions character by character. For
     * example, "10" sorts before "9", so any numeric version ordering is left to the caller.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * The size is text as well and must be parsed before it can be used as a number.
     */
    public String getFileLength() {
        return fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    /**
     * Defaults to false, so a record built without calling this setter carries false.
     */
    public boolean isVersionMust() {
        return versionMust;
    }

    public void setVersionMust(boolean versionMust) {
        this.versionMust = versionMust;
    }

    public String getInstrumentCode() {
        return instrumentCode;
    }

    public void setInstrumentCode(String instrumentCode) {
        this.instrumentCode = instrumentCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * The field is declared between downloadUrl and id, but its accessors come last; toString
     * follows field order.
     */
    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order with Strings in single quotes, so null values appear
        // as 'null'.
        return "FirmwareDbEntity{" +
                "firmwareInfoId=" + firmwareInfoId +
                ", versionUpdateCode=" + versionUpdateCode +
                ", versionLogEn='" + versionLogEn + '\'' +
                ", versionLog='" + versionLog + '\'' +
                ", crcCode='" + crcCode + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", localFilePath='" + localFilePath + '\'' +
                ", id=" + id +
                ", modelName='" + modelName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", fileLength='" + fileLength + '\'' +
                ", versionMust=" + versionMust +
                ", instrumentCode='" + instrumentCode + '\'' +
                ", createDate='" + createDate + '\'' +
                '}';
    }
}
