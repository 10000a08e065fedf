/*
 * Fixes the AbstractResponse payload to a list of DeviceDepthResponse objects from this package.
 */
package com.lantevik.app.water.network.response;

import java.util.List;

public class ZnParamServiceResponse extends AbstractResponse<List<DeviceDepthResponse>> {

}
