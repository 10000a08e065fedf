/*
 * Callback base for the BLE client. connectChange must be implemented for link events, while each
 * reply hook that BleResp calls by command byte has an empty default, so subclasses override only
 * the replies they expect.
 */
package com.lantevik.app.water.ble;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.util.ByteUtils;

public abstract class BleClientListener {
    public abstract void connectChange(BluetoothDevice device,boolean status);
    public void onSendDeviceSettingParam(BaseRespose respose){

    }
    public void onReadDeviceSettingParam(BaseRespose respose){

    }
    public void onCheckChannel(BaseRespose respose){

    }
    public void onMeasure(BaseRespose respose){

    }
    /**
     * Called for command 0x35, while onReadMeasuereData below is called for 0x34.
     */
    public void onReadMeasureData(BaseRespose respose){

    }
    public void onReadMeasuereData(BaseRespose respose){

    }
    public void onDeviceBusy(BaseRespose respose){

    }
    public void onReadDeviceMode(BaseRespose respose){

    }

    public void onReadByte(byte[] bytes){
        Log.d(BleClientListener.class.getSimpleName(),"onReadByte:"+ByteUtils.toHexString(bytes));
    }
}
