/*
 * Fixes the AbstractResponse payload type to a SingleDeviceInfo database entity.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.db.Entity.SingleDeviceInfo;

public class SingleDeviceInfoResponse extends AbstractResponse<SingleDeviceInfo> {
}
