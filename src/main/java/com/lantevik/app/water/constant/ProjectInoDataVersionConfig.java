/*
 * Names a data version string for each device family. Every constant, DEFAULT included, holds
 * "v1", so comparing them cannot tell families apart.
 */
package com.lantevik.app.water.constant;

public class ProjectInoDataVersionConfig {
    public static final String DEFAULT = "v1";
    public static final String AMC10_V1 = "v1";
    public static final String AMC12_V1 = "v1";
    public static final String AMC10J_V1 = "v1";
    public static final String EH_V1 = "v1";
    public static final String ADMT_8B_ABMN = "v1";
    public static final String DPJ = "v1";
}
