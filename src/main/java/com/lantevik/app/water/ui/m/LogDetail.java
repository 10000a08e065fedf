/*
 * Holds start and end values for the x and y axes as Strings. No value is parsed or compared, so
 * non-numeric text or a start beyond its end passes through unchanged. Every field is null until
 * set.
 */
package com.lantevik.app.water.ui.m;

public class LogDetail {
  private String xaxisStart;

  private String yaxisEnd;

  private String yaxisStart;

  private String xaxisEnd;

  public String getXaxisStart(){
    return xaxisStart;
  }

  public void setXaxisStart(String xaxisStart){
    this.xaxisStart = xaxisStart;
  }

  public String getYaxisEnd(){
    return yaxisEnd;
  }

  public void setYaxisEnd(String yaxisEnd){
    this.yaxisEnd = yaxisEnd;
  }

  public String getYaxisStart(){
    return yaxisStart;
  }

  public void setYaxisStart(String yaxisStart){
    this.yaxisStart = yaxisStart;
  }

  public String getXaxisEnd(){
    return xaxisEnd;
  }

  public void setXaxisEnd(String xaxisEnd){
    this.xaxisEnd = xaxisEnd;
  }
}
