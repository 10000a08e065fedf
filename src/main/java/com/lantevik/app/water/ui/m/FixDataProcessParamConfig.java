/*
 * Mutable record for a data-processing parameter configuration. It holds identifying text, dates,
 * device model and transform mode, plus matching per-axis settings for x, y and z. Most
 * numeric-looking settings are kept as raw Strings, so parsing and range checks fall to whatever
 * code consumes them. The class itself has no logic beyond accessors and toString.
 */
package com.lantevik.app.water.ui.m;

public class FixDataProcessParamConfig{

  // 配置名称
  private String configName;
  // 配置说明
  private String configDesc;
  // 更新时间
  private String updateDate;

  /**
   * configType is an int here, while AIConfig keeps its configType as a long.
   */
  private int configType;

  /**
   * The smo values are the only per-axis settings typed int; they default to 0. The arrange, amp
   * and thr values for each axis are Strings that default to null.
   */
  private int zsmo;

  private int ysmo;

  private int xsmo;

  /**
   * modelCoe is stored as unparsed text, so its format is set by the producer.
   */
  private String modelCoe;

  /**
   * xarrange, yarrange and zarrange are paired by axis letter with the amp, thr and smo fields of
   * the same axis.
   */
  private String xarrange;

  private String zamp;

  private String yamp;

  private String yarrange;

  private String xamp;

  // 变换方式
  private String tranModel;

  /**
   * zarrange sits apart from the other arrange fields in declaration order. Gson and toString do
   * not depend on that order for correctness.
   */
  private String zarrange;

  // 设备模式
  private String deviceModel;

  /**
   * id is a String here, unlike the long ids in AIConfig and ImgDetail. It is not generated, so it
   * stays null until setId runs.
   */
  private String id;

  /**
   * The select flag defaults to false. Its accessors are isSelect and setSelect.
   */
  private boolean select;

  /**
   * state is a long that defaults to 0; no values are defined in this class.
   */
  private long state;

  /**
   * The three threshold fields and createDate are plain Strings with no format checks.
   */
  private String ythr;
  private String zthr;
  private String xthr;
  private String createDate;

  public String getId(){
    return id;
  }

  public void setId(String id){
    this.id = id;
  }

  public String getConfigName(){
    return configName;
  }

  public void setConfigName(String configName){
    this.configName = configName;
  }

  public String getConfigDesc(){
    return configDesc;
  }

  public void setConfigDesc(String configDesc){
    this.configDesc = configDesc;
  }

  public String getUpdateDate(){
    return updateDate;
  }

  public void setUpdateDate(String updateDate){
    this.updateDate = updateDate;
  }

  public int getXsmo(){
    return xsmo;
  }

  public void setXsmo(int xsmo){
    this.xsmo = xsmo;
  }

  public int getZsmo(){
    return zsmo;
  }

  public void setZsmo(int zsmo){
    this.zsmo = zsmo;
  }

  public int getYsmo(){
    return ysmo;
  }

  public void setYsmo(int ysmo){
    this.ysmo = ysmo;
  }

  public String getModelCoe(){
    return modelCoe;
  }

  public void setModelCoe(String modelCoe){
    this.modelCoe = modelCoe;
  }

  public String getXarrange(){
    return xarrange;
  }

  public void setXarrange(String xarrange){
    this.xarrange = xarrange;
  }

  public String getZamp(){
    return zamp;
  }

  public void setZamp(String zamp){
    this.zamp = zamp;
  }

  public String getYamp(){
    return yamp;
  }

  public void setYamp(String yamp){
    this.yamp = yamp;
  }

  public String getYarrange(){
    return yarrange;
  }

  public void setYarrange(String yarrange){
    this.yarrange = yarrange;
  }

  public String getXamp(){
    return xamp;
  }

  public void setXamp(String xamp){
    this.xamp = xamp;
  }

  public String getTranModel(){
    return tranModel;
  }

  public void setTranModel(String tranModel){
    this.tranModel = tranModel;
  }

  public String getZarrange(){
    return zarrange;
  }

  public void setZarrange(String zarrange){
    this.zarrange = zarrange;
  }

  public String getDeviceModel(){
    return deviceModel;
  }

  public void setDeviceModel(String deviceModel){
    this.deviceModel = deviceModel;
  }

  public long getState(){
    return state;
  }

  public void setState(long state){
    this.state = state;
  }

  public String getYthr(){
    return ythr;
  }

  public void setYthr(String ythr){
    this.ythr = ythr;
  }

  public String getZthr(){
    return zthr;
  }

  public void setZthr(String zthr){
    this.zthr = zthr;
  }

  public String getXthr(){
    return xthr;
  }

  public void setXthr(String xthr){
    this.xthr = xthr;
  }

  public String getCreateDate(){
    return createDate;
  }

  public void setCreateDate(String createDate){
    this.createDate = createDate;
  }

  public boolean isSelect(){
    return select;
  }

  public void setSelect(boolean select){
    this.select = select;
  }

  public void setConfigType(int configType){
    this.configType = configType;
  }

  public int getConfigType(){
    return configType;
  }

  /**
   * configDesc is left out of the output. Quoting does not follow the field types: int and boolean
   * values are wrapped in single quotes, while id, updateDate and createDate are not. The text is
   * meant for reading, not for parsing back.
   */
  @Override
  public String toString(){
    return "FixDataProcessParamConfig{" +
        "configName='" + configName + '\'' +
        ", updateDate=" + updateDate +
        ", configType=" + configType +
        ", zsmo='" + zsmo + '\'' +
        ", ysmo='" + ysmo + '\'' +
        ", xsmo='" + xsmo + '\'' +
        ", modelCoe='" + modelCoe + '\'' +
        ", xarrange='" + xarrange + '\'' +
        ", zamp='" + zamp + '\'' +
        ", yamp='" + yamp + '\'' +
        ", yarrange='" + yarrange + '\'' +
        ", xamp='" + xamp + '\'' +
        ", tranModel='" + tranModel + '\'' +
        ", zarrange='" + zarrange + '\'' +
        ", deviceModel='" + deviceModel + '\'' +
        ", id=" + id +
        ", state=" + state +
        ", ythr='" + ythr + '\'' +
        ", zthr='" + zthr + '\'' +
        ", xthr='" + xthr + '\'' +
        ", select='" + select + '\'' +
        ", createDate=" + createDate +
        '}';
  }
}
