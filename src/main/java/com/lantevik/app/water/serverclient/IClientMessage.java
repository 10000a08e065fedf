/*
 * Callback base for device replies: subclasses must handle raw received bytes, while the file-data
 * and error hooks do nothing unless overridden.
 */
package com.lantevik.app.water.serverclient;

import com.lantevik.app.water.bluetooth.res.ReadFileDataRes;

public abstract class IClientMessage {


    public abstract void onReciveData(BaseClient baseClient, byte[] buff);

    public void onReciveFileDate(BaseClient baseClient, ReadFileDataRes resRes) {
    }

    public void onError(BaseClient baseClient, byte[] buff) {
    }
}
