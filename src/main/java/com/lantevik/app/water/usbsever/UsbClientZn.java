/*
 * Turns each device command into a request frame and sends it over a wrapped USB client. Every
 * method follows the same steps: it registers the caller's callback on the client, builds a
 * request object from the client's shared response state plus any command argument, converts its
 * bytes to a hex string with ByteUtils.toHexString2, and passes that string to client.send. Any
 * exception during these steps is logged and marks the client as disconnected, so nothing reaches
 * the caller.
 */
package com.lantevik.app.water.usbsever;

import android.util.Log;

import com.lantevik.app.water.TcpServer.request.CalibrateReadDataReq;
import com.lantevik.app.water.TcpServer.request.CheckChannelReq;
import com.lantevik.app.water.TcpServer.request.FwUpdateReq;
import com.lantevik.app.water.TcpServer.request.ReadCheckDataReq;
import com.lantevik.app.water.TcpServer.request.ReadDataReq;
import com.lantevik.app.water.TcpServer.request.ResetReadDataReq;
import com.lantevik.app.water.TcpServer.request.SetParamADMTZnReq;
import com.lantevik.app.water.TcpServer.request.StopMeasureReq;
import com.lantevik.app.water.TcpServer.request.UpdateChannelReq;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.ByteUtils;

public class UsbClientZn {

    private static final String TAG = UsbClientZn.class.getSimpleName();

    /**
     * Every command reads this client's callback slot, shared response state and send channel, so
     * commands issued through different UsbClientZn wrappers of the same client share that state.
     */
    UsbClient client;

    public UsbClientZn(UsbClient client) {
        this.client = client;
    }

    /**
     * Sends a read request for the channel given by the first byte of param; the rest of param is
     * not read here. A null or empty param throws before anything is sent, and the catch then
     * marks the client disconnected.
     */
    public void readData(IClientMessage input, byte[] param) {
        try {
            // The callback is stored on the client before sending and replaces whichever callback
            // an earlier command left there.
            client.setmUsbClientMessage(input);
            // The channel id is written into the shared response object first because ReadDataReq
            // is built from that object, and the value remains on that object afterwards.
            client.getRespose().setChannelId(param[0]); //设置通道
            String cmd = ByteUtils.toHexString2(new ReadDataReq(client.getRespose()).getByte());
            client.send(cmd);

        } catch (Exception e) {
            // A failed build or send shows up only in the log and the connection flag; the caller
            // gets no return value or exception.
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

    public void calibrateData(IClientMessage input, byte chooseData) {
        try {
            client.setmUsbClientMessage(input);
            // chooseData goes to CalibrateReadDataReq unchanged, with no range check in this
            // wrapper.
            String cmd = ByteUtils.toHexString2(new CalibrateReadDataReq(client.getRespose(), chooseData).getByte());
            client.send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

    public void checkData(IClientMessage input, byte chooseData) {
        try {
            client.setmUsbClientMessage(input);
            String cmd = ByteUtils.toHexString2(new ReadCheckDataReq(client.getRespose(), chooseData).getByte());
            client.send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }



    public void resetCheckData(IClientMessage input, byte chooseData) {
        try {
            client.setmUsbClientMessage(input);
            String cmd = ByteUtils.toHexString2(new ResetReadDataReq(client.getRespose(), chooseData).getByte());
            client.send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }


    public void setParamWithParam(IClientMessage input, byte[] setParamString) {
        try {
            client.setmUsbClientMessage(input);
            // The parameter bytes go to SetParamADMTZnReq as given, so their layout is decided by
            // that request class.
            String cmd = ByteUtils.toHexString2(new SetParamADMTZnReq(client.getRespose(), setParamString).getByte());
            client.send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

    public void updateChannel(IClientMessage input) {
        try {
            client.setmUsbClientMessage(input);
            String cmd = ByteUtils.toHexString2(new UpdateChannelReq(client.getRespose()).getByte());
            client.send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

    public void checkChannel(IClientMessage input) {
        try {
            client.setmUsbClientMessage(input);
            String cmd = ByteUtils.toHexString2(new CheckChannelReq(client.getRespose()).getByte());
            client.send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

    public void stopMeasure(IClientMessage input) {
        try {
            client.setmUsbClientMessage(input);
            String cmd = ByteUtils.toHexString2(new StopMeasureReq(client.getRespose()).getByte());
            client.send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }


    public void fwUpdate(IClientMessage input, byte[] OTAFilePath) {
        try {
            client.setmUsbClientMessage(input);
            // The byte array named OTAFilePath is passed straight to FwUpdateReq; nothing here
            // opens or reads a file.
            String cmd = ByteUtils.toHexString2(new FwUpdateReq(client.getRespose(), OTAFilePath).getByte());
            client.send(cmd);
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
            client.setConnected(false);
        }
    }

}
