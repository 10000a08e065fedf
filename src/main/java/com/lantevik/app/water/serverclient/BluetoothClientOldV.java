/*
 * Turns a command into a request on a Bluetooth client. Each method first stores the caller's
 * callback on the client, then sends either a request built from the client's template request or
 * a fixed frame. The wrapper holds nothing but the client, so creating a fresh one per command
 * carries no state across. Any exception is logged and marks the client disconnected instead of
 * being thrown.
 */
package com.lantevik.app.water.serverclient;

import android.util.Log;

import com.lantevik.app.water.bluetooth.BluetoothClient;
import com.lantevik.app.water.newprotocol.req.BaseReq1;
import com.lantevik.app.water.newprotocol.req.ReadChancelStateReq1;
import com.lantevik.app.water.newprotocol.req.ReadDataReq1;
import com.lantevik.app.water.newprotocol.req.WriteConversionTimeReq1;
import com.lantevik.app.water.util.ByteUtils;

import java.nio.ByteBuffer;

public class BluetoothClientOldV {

    private static final String TAG = BluetoothClientOldV.class.getSimpleName();

    BluetoothClient client;

    public BluetoothClientOldV(BluetoothClient client) {
        this.client = client;
    }

    public void readData(IClientMessage clientMessage) {
        try {
            // Set before sending, so the callback is already registered on the client when the
            // request goes out.
            client.setmClientMessage(clientMessage);

            BaseReq1 baseReq1 = client.getBaseReq1();
            // All seven header fields are copied unchanged from the template; only the request
            // class differs between readData and checkChannel.
            ReadDataReq1 req = new ReadDataReq1(baseReq1.getType(), baseReq1.getModel(),
                    baseReq1.getSelectmodel(),
                    baseReq1.getChancel(), baseReq1.getSelectchancel(),
                    baseReq1.getSampleMethod(), baseReq1.getId());
            client.send(req);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            // Nothing is rethrown, so a caller sees a failure only through isConnected() turning
            // false.
            client.setConnected(false);
        }
    }

    public void writeConversionTime(IClientMessage clientMessage, byte[] args) {
        try {
            client.setmClientMessage(clientMessage);

            BaseReq1 baseReq1 = client.getBaseReq1();

            Log.w(TAG, String.format("writeConversionTime deviceId= %s, chancel= %s, selectchancel= %s, sampleMethod= %s", client.getDeviceId(),
                    ByteUtils.toHexString(baseReq1.getChancel()),
                    ByteUtils.toHexString(baseReq1.getSelectchancel()),
                    ByteUtils.toHexString(baseReq1.getSampleMethod())));

            // args is decoded to an int by ByteUtils from the buffer's start, then re-encoded with
            // intToByte as the request's trailing argument.
            ByteBuffer buf = ByteBuffer.wrap(args);
            int time = ByteUtils.byteToInt(buf);

            WriteConversionTimeReq1 req = new WriteConversionTimeReq1(baseReq1.getType(), baseReq1.getModel(),
                    baseReq1.getSelectmodel(),
                    baseReq1.getChancel(), baseReq1.getSelectchancel(),
                    baseReq1.getSampleMethod(), baseReq1.getId(),
                    ByteUtils.intToByte(time));
            client.send(req);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

    public void checkChannel(IClientMessage clientMessage) {
        try {
            client.setmClientMessage(clientMessage);

            BaseReq1 baseReq1 = client.getBaseReq1();
            ReadChancelStateReq1 req = new ReadChancelStateReq1(baseReq1.getType(), baseReq1.getModel(),
                    baseReq1.getSelectmodel(),
                    baseReq1.getChancel(), baseReq1.getSelectchancel(),
                    baseReq1.getSampleMethod(), baseReq1.getId());
            client.send(req);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

    /***
     * 更新通道
     * @param clientMessage
     */
    public void updateChannel(IClientMessage clientMessage) {
        try {
            client.setmClientMessage(clientMessage);

            // A fixed frame, not built from the template, so the same bytes go to every device; it
            // is written raw with bt_Send rather than through send.
            String cmdStr = "A500000000000000005A02686A";
            byte[] cmd = ByteUtils.hexToByteArray(cmdStr);
            client.bt_Send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

}
