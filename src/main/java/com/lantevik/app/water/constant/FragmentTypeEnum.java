/*
 * Lists the screen kinds that FragmentContainer.getFragment maps to fragments per device mode.
 */
package com.lantevik.app.water.constant;

public enum FragmentTypeEnum {
    HOME,
    SETTING,
    PROCESSING,


    MAPPING,
    MEASURING,
    FILELIST,
    SYSTEMSETTING
}
