/*
 * A float value paired with a random identifier. Both fields carry @Expose so Gson can include
 * them when exposure filtering is on.
 */
package com.lantevik.app.water.ui.m;

import com.google.gson.annotations.Expose;

import java.util.UUID;

public class DepthFloat{

  /**
   * Each instance gets a random UUID with its four hyphens removed, giving a 32-character string.
   */
  @Expose
  private String id=UUID.randomUUID().toString().replaceAll("-","");

  public String getId(){
    return id;
  }

  public void setId(String id){
    this.id = id;
  }

  public DepthFloat(float i){
    this();
    value=i;
  }

  public DepthFloat(){
  }

  @Expose
  private float value;

  public float getValue(){
    return value;
  }

  public void setValue(float value){
    this.value = value;
  }


}
