/*
 * Mutable record describing a firmware version entry. It carries identifiers, checksum, download
 * location, size, instrument code, version code, release notes in two fields and two boolean
 * flags. Only getters and setters are defined, with no validation.
 */
package com.lantevik.app.water.ui.m;

public class LowerDeviceCheckVersion {

  /**
   * id is a boxed Long and can be null, unlike firmwareInfoId, an int that defaults to 0. Unboxing
   * getId() when it is null throws NullPointerException.
   */
  private Long id;

  /**
   * crcCode and fileLength are Strings. Any comparison with downloaded bytes needs the caller to
   * parse them first.
   */
  private String crcCode;

  private String createDate;

  private String downloadUrl;

  private String fileLength;

  private int firmwareInfoId;

  private String instrumentCode;

  private String versionCode;

  private String versionLog;

  private String versionLogEn;

  /**
   * Both boolean flags default to false. Their getters use the is prefix: isVersionMust and
   * isVersionUpdateCode.
   */
  private boolean versionMust;

  private boolean versionUpdateCode;

  public Long getId(){
    return id;
  }

  public void setId(Long id){
    this.id = id;
  }

  public String getCrcCode(){
    return crcCode;
  }

  public void setCrcCode(String crcCode){
    this.crcCode = crcCode;
  }

  public String getCreateDate(){
    return createDate;
  }

  public void setCreateDate(String createDate){
    this.createDate = createDate;
  }

  public String getDownloadUrl(){
    return downloadUrl;
  }

  public void setDownloadUrl(String downloadUrl){
    this.downloadUrl = downloadUrl;
  }

  public String getFileLength(){
    return fileLength;
  }

  public void setFileLength(String fileLength){
    this.fileLength = fileLength;
  }

  public int getFirmwareInfoId(){
    return firmwareInfoId;
  }

  public void setFirmwareInfoId(int firmwareInfoId){
    this.firmwareInfoId = firmwareInfoId;
  }

  public String getInstrumentCode(){
    return instrumentCode;
  }

  public void setInstrumentCode(String instrumentCode){
    this.instrumentCode = instrumentCode;
  }

  public String getVersionCode(){
    return versionCode;
  }

  public void setVersionCode(String versionCode){
    this.versionCode = versionCode;
  }

  public String getVersionLog(){
    return versionLog;
  }

  public void setVersionLog(String versionLog){
    this.versionLog = versionLog;
  }

  public String getVersionLogEn(){
    return versionLogEn;
  }

  public void setVersionLogEn(String versionLogEn){
    this.versionLogEn = versionLogEn;
  }

  public boolean isVersionMust(){
    return versionMust;
  }

  public void setVersionMust(boolean versionMust){
    this.versionMust = versionMust;
  }

  public boolean isVersionUpdateCode(){
    return versionUpdateCode;
  }

  public void setVersionUpdateCode(boolean versionUpdateCode){
    this.versionUpdateCode = versionUpdateCode;
  }
}
