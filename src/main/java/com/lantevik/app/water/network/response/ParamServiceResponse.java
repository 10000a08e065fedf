/*
 * Fixes the AbstractResponse payload type to a single DeviceParamConfig object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.DeviceParamConfig;

public class ParamServiceResponse extends AbstractResponse<DeviceParamConfig> {
}
