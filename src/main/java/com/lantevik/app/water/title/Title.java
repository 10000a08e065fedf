/*
 * Holds fixed CSV header strings for several device layouts and picks one by device model. Only
 * the GOLDEN_ROD_MULTIPLE header can be returned by the lookup. The other constants are only
 * declared here.
 */
package com.lantevik.app.water.title;

import com.lantevik.app.water.constant.DeviceModeMapConfig;

public class Title {
    public static final String OLD = "survey-point,depth,E,project,line,spacing,gps,time,model,deviceId,channelId,sampleChannelCnt,testLineNum\n";

    public static final String ROD = "survey-point,depth,E,detectorType,project,gps,time,model,deviceId,line,testLineNum\n";

    public static final String ZN = "survey-point,depth,E,detectorType,project,gps,time,model,deviceId,channelId,sampleChannelCnt,line,testLineNum\n";

    public static final String GOLDEN_ROD_MULTIPLE = "survey-point,depth,Ro,Ex,Ey,Hz,project,loc,time,model,line,testLineNum\n";

    /**
     * Unlike the export header, this list has no trailing newline and no survey-point, loc or
     * other metadata columns. It keeps only the depth and the four value columns.
     */
    public static final String GOLDEN_ROD_MULTIPLE_ViewData = "depth,Ro,Ex,Ey,Hz";



    /**
     * The literal comparison comes first, so the header is found even when DeviceModeMapConfig has
     * no mapping for the name. Every other model returns "", which callers must treat as having no
     * header.
     */
    public static String getTitleByModel(String deviceModel){
        if("GOLDEN_ROD_MULTIPLE".equals(deviceModel)||"GOLDEN_ROD_MULTIPLE".equals(DeviceModeMapConfig.getMode(deviceModel))){
            return GOLDEN_ROD_MULTIPLE;
        }
        return "";
    }
}
