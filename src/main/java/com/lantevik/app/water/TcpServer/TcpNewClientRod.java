/*
 * Wraps one TcpNewClient to send the Rod request types. Each method stores the caller's listener
 * on the client, logs the hex bytes of the request it is about to send, and queues the request
 * only when client.checkResponse() returns true; otherwise it returns with nothing queued and
 * nothing reported. The logged request and the queued one are two separate objects built from the
 * same response object and buffer. Failures are logged by message and mark the client not
 * connected, except in checkChannel.
 */
package com.lantevik.app.water.TcpServer;

import android.util.Log;

import com.lantevik.app.water.TcpServer.request.CheckChannelReq;
import com.lantevik.app.water.TcpServer.request.MeasureRodReq;
import com.lantevik.app.water.TcpServer.request.ReadDataRodReq;
import com.lantevik.app.water.TcpServer.request.SetParamRodF0Req;
import com.lantevik.app.water.TcpServer.request.SetParamRodReq;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.ByteUtils;

public class TcpNewClientRod {
    /**
     * Target of every request sent by this wrapper.
     */
    TcpNewClient client;
    private static final String TAG = TcpNewClientRod.class.getSimpleName();

    public TcpNewClientRod(TcpNewClient client) {
        this.client = client;
    }

    /**
     * TcpNewServerRod routes command 0x32 here, with buff as the measure payload.
     */
    public void onMeasure(IClientMessage message, byte[] buff) {
        try {
            client.setmTcpClientMessage(message);
            Log.w(TAG, String.format("onMeasure - getByte: %s", ByteUtils.toHexString2(new MeasureRodReq(client.getRespose(), buff).getByte())));
            if (client.checkResponse()) {
                client.getCmdQueue().put(new MeasureRodReq(client.getRespose(), buff));
            }
        } catch (Exception eP) {
            Log.w(TAG, eP.getMessage());
            client.setConnected(false);
        }

    }

    /**
     * Carries no payload, and its catch only logs, so a failure here leaves the connected flag as
     * it was.
     */
    public void checkChannel(IClientMessage message) {
        try {
            client.setmTcpClientMessage(message);
            Log.w(TAG, String.format("checkChannel - getByte: %s", ByteUtils.toHexString2(new CheckChannelReq(client.getRespose()).getByte())));
            if (client.checkResponse()) {
                client.getCmdQueue().put(new CheckChannelReq(client.getRespose()));
            }
        } catch (Exception eP) {
            Log.w(TAG, eP.getMessage());
        }
    }

    /**
     * buff is passed unchanged as the payload of a SetParamRodReq; TcpNewServerRod routes command
     * 0x14 here.
     */
    public void setParam(IClientMessage message, byte[] buff) {
        try {
            client.setmTcpClientMessage(message);
            Log.w(TAG, String.format("setParam - getByte: %s", ByteUtils.toHexString2(new SetParamRodReq(client.getRespose(), buff).getByte())));
            if (client.checkResponse()) {
                client.getCmdQueue().put(new SetParamRodReq(client.getRespose(), buff));
            }
        } catch (Exception eP) {
            Log.w(TAG, eP.getMessage());
            client.setConnected(false);
        }

    }

    /**
     * Same flow as setParam but with SetParamRodF0Req; TcpNewServerRod routes command 0xF0 here.
     */
    public void setParamWithParamF0(IClientMessage message, byte[] buff) {
        try {
            client.setmTcpClientMessage(message);
            Log.w(TAG, String.format("setParamWithParamF0 - getByte: %s", ByteUtils.toHexString2(new SetParamRodF0Req(client.getRespose(), buff).getByte())));
            if (client.checkResponse()) {
                client.getCmdQueue().put(new SetParamRodF0Req(client.getRespose(), buff));
            }
        } catch (Exception eP) {
            Log.w(TAG, eP.getMessage());
            client.setConnected(false);
        }

    }

    /**
     * Queues a ReadDataRodReq around buff; TcpNewServerRod routes command 0x34 here.
     */
    public void readData(IClientMessage message, byte[] buff) {
        try {
            client.setmTcpClientMessage(message);
            Log.w(TAG, String.format("readData - getByte: %s", ByteUtils.toHexString2(new ReadDataRodReq(client.getRespose(), buff).getByte())));
            if (client.checkResponse()) {
                client.getCmdQueue().put(new ReadDataRodReq(client.getRespose(), buff));
            }
        } catch (Exception eP) {
            Log.w(TAG, eP.getMessage());
            client.setConnected(false);
        }
    }
}
