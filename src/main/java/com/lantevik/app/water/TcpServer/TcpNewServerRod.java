/*
 * Dispatches one command byte to the matching TcpNewClientRod method for a given client, creating
 * a new wrapper per call. A handled command is passed on only while the client's socket reports
 * open; otherwise it is dropped and the listener is never set. Command 0x16 is only logged, and
 * any byte without a case does nothing.
 */
package com.lantevik.app.water.TcpServer;

import android.util.Log;

import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.ByteUtils;

public class TcpNewServerRod {
    private static String TAG = TcpNewServerRod.class.getSimpleName();

    public static void sendCmd(TcpNewClient client, byte contrl, byte[] param, IClientMessage message) {
        // The cases cast to byte so that 0xF0, which is 240 as an int, matches the signed byte
        // value -16.
        switch (contrl) {
            case (byte) 0x14:
                // Concatenating param prints the array's identity, not its contents; the next line
                // logs the hex form.
                Log.w(TAG, "WRITE_DEVICE_SETTING_PARAM_14 0x14 param＝" + param);
                Log.w(TAG, "send client_id:" + client.getDeviceId() + ", parameter= " + ByteUtils.toHexString2(param));
                TcpNewClientRod tcpNewClientRod = new TcpNewClientRod(client);
                if(!client.getSocket().isClosed()) {
                    tcpNewClientRod.setParam(message, param);
                }else {
                    if(!client.getSocket().isClosed()){
                        tcpNewClientRod.setParam(message, param);
                    }
                }
                break;

            // 0x16 never reaches the device; its payload is only logged.
            case (byte) 0x16:
                Log.w(TAG, "SENDER_STATUS_PARAM_16 0x16 param＝" + param);
                Log.w(TAG, "send client_id:" + client.getDeviceId() + ", parameter= " + ByteUtils.toHexString2(param));
                break;

            // 0x30 runs the channel check, which sends no payload, so param is unused here.
            case (byte) 0x30:
                TcpNewClientRod tcpNewClientRod1 = new TcpNewClientRod(client);
                if(!client.getSocket().isClosed()) {
                    tcpNewClientRod1.checkChannel(message);
                }else {
                    if(!client.getSocket().isClosed()){
                        tcpNewClientRod1.checkChannel(message);
                    }
                }
                break;

            // 0x32 starts a measurement with param as the payload.
            case (byte) 0x32:
                TcpNewClientRod tcpNewClientRod2 = new TcpNewClientRod(client);
                if(!client.getSocket().isClosed()) {
                    tcpNewClientRod2.onMeasure(message, param);
                }else {
                    if(!client.getSocket().isClosed()){
                        tcpNewClientRod2.onMeasure(message, param);
                    }
                }
                break;

            // 0x34 requests data with param as the payload.
            case (byte) 0x34:
                TcpNewClientRod tcpNewClientRod3 = new TcpNewClientRod(client);
                if(!client.getSocket().isClosed()) {
                    tcpNewClientRod3.readData(message, param);
                }else {
                    if(!client.getSocket().isClosed()){
                        tcpNewClientRod3.readData(message, param);
                    }
                }
                break;
            // 0xF0 goes out as a SetParamRodF0Req rather than the SetParamRodReq used for 0x14.
            case (byte) 0xF0:
                Log.w(TAG, "CALIBRATE_F0 param＝" + param);
                Log.w(TAG, "send client_id:" + client.getDeviceId() + ", parameter= " + ByteUtils.toHexString2(param));

                TcpNewClientRod tcpNewClientRod4 = new TcpNewClientRod(client);
                if(!client.getSocket().isClosed()) {
                    tcpNewClientRod4.setParamWithParamF0(message, param);
                }else {
                    if(!client.getSocket().isClosed()){
                        tcpNewClientRod4.setParamWithParamF0(message, param);
                    }
                }
                break;
        }

    }
}
