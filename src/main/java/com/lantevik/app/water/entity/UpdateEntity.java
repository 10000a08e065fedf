/*
 * Carries the state of one upgrade candidate for a device: identity fields, local and network
 * version strings, CRC and file length (both as text), a download link and the downloaded bytes.
 * downloadStatus records which stage the download or install has reached, and fwName and fwStatus
 * describe the firmware image. Every field is a plain mutable property, and nothing here checks
 * one field against another.
 */
package com.lantevik.app.water.entity;

public class UpdateEntity {
    private String deviceId = "";
    private String deviceMode = "";
    private String samplingModel = ""; //设备名称(ADCP, DVL, Radar)
    private String deviceType = "";//设备组合类型，例如：考虑方向姿态的ADCP，定位可移动的便携式ADCP测量设备等
    private String childModel = "";//子模块类型，如主控板，下位机 姿态传感器 绞车等
    private String version = "";//项目版本号
    private String desc = "";
    private String updateStatus = "";//0/1  0；不需要升级 1；需要升级
    private String lDV = "";//本地版本号
    private String wLDV = "";//网络版本号
    /**
     * Kept as text like fileLength, so any numeric comparison against downloaded data needs
     * parsing by the caller.
     */
    private String crcCode = "";//crc校验码
    private String fileLength = "";//文件长度
    private String downloadUrl = "";//下载链接

    /**
     * Starts as a one-byte array rather than null, so getData returns null only after
     * setData(null). setData keeps the passed array itself, so later writes to it by the caller
     * show up here.
     */
    private byte[] data = new byte[1];//下载的数据

    /**
     * Stored as a digit string, so stage checks must compare with equals against "0" to "4", not
     * numerically.
     */
    private String downloadStatus = "0"; //0 未下载，1网络下载，2U盘下载,3 本地安装，4安装完成
    private String fwName = "";
    private boolean fwStatus = false;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isFwStatus() {
        return fwStatus;
    }

    public void setFwStatus(boolean fwStatus) {
        this.fwStatus = fwStatus;
    }

    public String getFwName() {
        return fwName;
    }

    public void setFwName(String fwName) {
        this.fwName = fwName;
    }

    public String getCrcCode() {
        return crcCode;
    }

    public void setCrcCode(String crcCode) {
        this.crcCode = crcCode;
    }

    public String getFileLength() {
        return fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public String getChildModel() {
        return childModel;
    }

    public void setChildModel(String childModel) {
        this.childModel = childModel;
    }

    public String getlDV() {
        return lDV;
    }

    public void setlDV(String lDV) {
        this.lDV = lDV;
    }

    public String getwLDV() {
        return wLDV;
    }

    public void setwLDV(String wLDV) {
        this.wLDV = wLDV;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSamplingModel() {
        return samplingModel;
    }

    public void setSamplingModel(String samplingModel) {
        this.samplingModel = samplingModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Leaves out data and downloadStatus, so logging an instance never dumps the downloaded bytes.
     */
    @Override
    public String toString() {
        return "UpdateEntity{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceMode='" + deviceMode + '\'' +
                ", samplingModel='" + samplingModel + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", childModel='" + childModel + '\'' +
                ", version='" + version + '\'' +
                ", desc='" + desc + '\'' +
                ", updateStatus='" + updateStatus + '\'' +
                ", lDV='" + lDV + '\'' +
                ", wLDV='" + wLDV + '\'' +
                ", crcCode='" + crcCode + '\'' +
                ", fileLength='" + fileLength + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", fwName='" + fwName + '\'' +
                ", fwStatus=" + fwStatus +
                '}';
    }
}
