/*
 * Parameter bundle with built-in defaults: two areas, a max of 0.3, a min of 0.1 and a model of 0.
 * Line number, depth, id, device and config name stay at 0 or null until their setters run.
 * toString prints all nine fields.
 */
package com.lantevik.app.water.ui.m;

public class AiParamModel{

  private int areaNum = 2;

  /**
   * maxPer and minPer are typed Number, so a setter may store any boxed numeric type or null. The
   * defaults autobox to Double. Readers need doubleValue() or a similar call and should guard
   * against null.
   */
  private Number maxPer = 0.3;

  private Number minPer = 0.1;

  private int model = 0;

  /**
   * lineNo and id are primitive longs that default to 0. depth is free text and is not parsed
   * here.
   */
  private long lineNo;

  private String depth;

  private long id;

  private String device;

  private String configName;

  public int getAreaNum(){
    return areaNum;
  }

  public void setAreaNum(int areaNum){
    this.areaNum = areaNum;
  }

  public Number getMaxPer(){
    return maxPer;
  }

  public void setMaxPer(Number maxPer){
    this.maxPer = maxPer;
  }

  public Number getMinPer(){
    return minPer;
  }

  public void setMinPer(Number minPer){
    this.minPer = minPer;
  }

  public int getModel(){
    return model;
  }

  public void setModel(int model){
    this.model = model;
  }

  public long getId(){
    return id;
  }

  public void setId(long id){
    this.id = id;
  }

  public String getDevice(){
    return device;
  }

  public void setDevice(String device){
    this.device = device;
  }

  public String getConfigName(){
    return configName;
  }

  public void setConfigName(String configName){
    this.configName = configName;
  }

  public long getLineNo(){
    return lineNo;
  }

  public void setLineNo(long lineNo){
    this.lineNo = lineNo;
  }

  public String getDepth(){
    return depth;
  }

  public void setDepth(String depth){
    this.depth = depth;
  }

  @Override
  public String toString(){
    return "AiParamModel{" +
        "areaNum=" + areaNum +
        ", maxPer=" + maxPer +
        ", minPer=" + minPer +
        ", model=" + model +
        ", lineNo=" + lineNo +
        ", depth='" + depth + '\'' +
        ", id=" + id +
        ", device='" + device + '\'' +
        ", configName='" + configName + '\'' +
        '}';
  }
}
