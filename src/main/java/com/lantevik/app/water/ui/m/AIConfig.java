/*
 * Mutable record for a saved AI configuration. It holds names, app and device identifiers,
 * percentage bounds, a target count, a state code and string dates. Values go in and out only
 * through getters and setters, except the public selection flag. Nothing is validated, so any
 * bound or state value is accepted as given.
 */
package com.lantevik.app.water.ui.m;

public class AIConfig{

  /**
   * A public field, read and written directly, that starts false. It is not printed by toString.
   */
  public boolean isSelect = false;

  // 配置名称
  private String configName;

  // 当前应用
  private String appName;
  // 设备名称
  private String deviceName;
  // 配置保存类型
  private long configType;
  // 最小百分比
  private long minPer;
  // 目标数量
  private long targetNum;
  // APP唯一标识
  private String appId;
  // 最大百分比
  private long maxPer;
  // 设备模式唯一标识
  private String deviceModel;
  // 数据id
  private long id;
  // 激活状态
  private long state;
  // 更新日期
  private String updateDate;
  // 创建日期
  private String createDate;

  public String getConfigName(){
    return configName;
  }

  public void setConfigName(String configName){
    this.configName = configName;
  }

  public String getAppName(){
    return appName;
  }

  public void setAppName(String appName){
    this.appName = appName;
  }

  public String getDeviceName(){
    return deviceName;
  }

  public void setDeviceName(String deviceName){
    this.deviceName = deviceName;
  }

  public long getConfigType(){
    return configType;
  }

  public void setConfigType(long configType){
    this.configType = configType;
  }

  /**
   * minPer and maxPer are stored as long, so fractional bounds such as 0.3 cannot be held here.
   * AiParamModel keeps its bounds as Number.
   */
  public long getMinPer(){
    return minPer;
  }

  public void setMinPer(long minPer){
    this.minPer = minPer;
  }

  public long getTargetNum(){
    return targetNum;
  }

  public void setTargetNum(long targetNum){
    this.targetNum = targetNum;
  }

  public String getAppId(){
    return appId;
  }

  public void setAppId(String appId){
    this.appId = appId;
  }

  public long getMaxPer(){
    return maxPer;
  }

  public void setMaxPer(long maxPer){
    this.maxPer = maxPer;
  }

  public String getDeviceModel(){
    return deviceModel;
  }

  public void setDeviceModel(String deviceModel){
    this.deviceModel = deviceModel;
  }

  /**
   * The id accessors are spelled getid and setid with a lower-case i, so callers must use that
   * exact casing.
   */
  public long getid(){
    return id;
  }

  public void setid(long id){
    this.id = id;
  }

  public long getState(){
    return state;
  }

  public void setState(long state){
    this.state = state;
  }

  public String getUpdateDate(){
    return updateDate;
  }

  public void setUpdateDate(String updateDate){
    this.updateDate = updateDate;
  }

  public String getCreateDate(){
    return createDate;
  }

  public void setCreateDate(String createDate){
    this.createDate = createDate;
  }

  /**
   * Every field except deviceName and isSelect is printed. Two records that differ only in those
   * fields therefore print identically.
   */
  @Override
  public String toString(){
    return "AIConfig{" +
        "configName='" + configName + '\'' +
        ", updateDate='" + updateDate + '\'' +
        ", appName='" + appName + '\'' +
        ", configType=" + configType +
        ", minPer=" + minPer +
        ", targetNum=" + targetNum +
        ", appId='" + appId + '\'' +
        ", maxPer=" + maxPer +
        ", deviceModel='" + deviceModel + '\'' +
        ", id=" + id +
        ", state=" + state +
        ", createDate='" + createDate + '\'' +
        '}';
  }
}
