/*
 * Fixes the AbstractResponse payload type directly to the FirmwareDbEntity database entity.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.db.Entity.FirmwareDbEntity;

public class LowerDeviceCheckVersion2Response extends AbstractResponse<FirmwareDbEntity> {

}
