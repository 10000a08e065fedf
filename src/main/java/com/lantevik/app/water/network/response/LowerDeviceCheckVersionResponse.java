/*
 * Fixes the AbstractResponse payload type to a single LowerDeviceCheckVersion object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.LowerDeviceCheckVersion;

public class LowerDeviceCheckVersionResponse extends AbstractResponse<LowerDeviceCheckVersion> {
}
