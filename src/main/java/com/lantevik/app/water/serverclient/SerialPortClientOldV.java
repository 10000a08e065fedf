/*
 * Serial-port counterpart of the Bluetooth command wrapper, with an extra read-model command. Each
 * method stores the caller's callback on the client, then either builds a request from the
 * client's template request or uses a fixed frame, and sends it over the port. Failures are logged
 * and mark the client disconnected rather than being thrown.
 */
package com.lantevik.app.water.serverclient;

import android.util.Log;

import com.lantevik.app.water.newprotocol.req.BaseReq1;
import com.lantevik.app.water.newprotocol.req.ReadChancelStateReq1;
import com.lantevik.app.water.newprotocol.req.ReadDataReq1;
import com.lantevik.app.water.newprotocol.req.ReadModelReq1;
import com.lantevik.app.water.newprotocol.req.WriteConversionTimeReq1;
import com.lantevik.app.water.serialport.SerialPortClient;
import com.lantevik.app.water.util.ByteUtils;

import java.nio.ByteBuffer;

public class SerialPortClientOldV {

    private static final String TAG = SerialPortClientOldV.class.getSimpleName();

    SerialPortClient client;

    public SerialPortClientOldV(SerialPortClient client) {
        this.client = client;
    }

    public void readData(IClientMessage clientMessage) {
        try {
            // Stored before sending, so the callback is in place when the request is written.
            client.setmSerialPortClientMessage(clientMessage);

            BaseReq1 baseReq1 = client.getBaseReq1();
            // Header fields come straight from the template; readData, checkChannel and readModel
            // differ only in the request class.
            ReadDataReq1 req = new ReadDataReq1(baseReq1.getType(), baseReq1.getModel(),
                    baseReq1.getSelectmodel(),
                    baseReq1.getChancel(), baseReq1.getSelectchancel(),
                    baseReq1.getSampleMethod(), baseReq1.getId());
            client.send(req);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            // The exception is swallowed; callers learn of the failure only through isConnected()
            // becoming false.
            client.setConnected(false);
        }
    }

    public void writeConversionTime(IClientMessage clientMessage, byte[] args) {
        try {
            client.setmSerialPortClientMessage(clientMessage);

            BaseReq1 baseReq1 = client.getBaseReq1();

            // args is decoded to an int by ByteUtils from the buffer's start and re-encoded with
            // intToByte as the trailing argument; unlike the Bluetooth version, nothing is logged
            // first.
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
            client.setmSerialPortClientMessage(clientMessage);

            BaseReq1 baseReq1 = client.getBaseReq1();
            //串口模式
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

    public void updateChannel(IClientMessage clientMessage) {
        try {
            client.setmSerialPortClientMessage(clientMessage);

            // Same fixed frame as the Bluetooth update, independent of the template, written raw
            // with Uart_Send instead of send.
            String cmdStr = "A500000000000000005A02686A";
            byte[] cmd = ByteUtils.hexToByteArray(cmdStr);
            client.Uart_Send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

    /**
     * Read-model exists only here; the dispatcher calls it just for the serial connect type, so
     * Bluetooth clients never receive this request.
     */
    public void readModel(IClientMessage clientMessage) {
        try {
            client.setmSerialPortClientMessage(clientMessage);

            BaseReq1 baseReq1 = client.getBaseReq1();
            ReadModelReq1 req = new ReadModelReq1(baseReq1.getType(), baseReq1.getModel(),
                    baseReq1.getSelectmodel(),
                    baseReq1.getChancel(), baseReq1.getSelectchancel(),
                    baseReq1.getSampleMethod(), baseReq1.getId());
            client.send(req);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

}
