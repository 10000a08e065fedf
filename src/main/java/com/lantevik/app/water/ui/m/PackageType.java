/*
 * Three-constant enum. Gson maps MEASURE and POINT by explicit names, and packageType by its own
 * name.
 */
package com.lantevik.app.water.ui.m;

import com.google.gson.annotations.SerializedName;

public enum PackageType {
  @SerializedName("MEASURE")
  MEASURE,
  packageType,
  @SerializedName("POINT")
  POINT

}
