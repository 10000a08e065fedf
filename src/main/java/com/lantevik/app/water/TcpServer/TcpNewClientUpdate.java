/*
 * Sends the two firmware-update requests to one client immediately rather than through the command
 * queue: each request is serialized with getByteForDPJ, turned into a hex string by
 * ByteUtils.toHexString2 and passed to client.send. The caller's listener is stored on the client
 * first, and any exception is logged by message and marks the client not connected.
 */
package com.lantevik.app.water.TcpServer;

import android.util.Log;

import com.lantevik.app.water.TcpServer.request.SetFirmWareUpdateLowerReq;
import com.lantevik.app.water.TcpServer.request.SetFirmWareUpdateMedianReq;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.ByteUtils;

public class TcpNewClientUpdate {
    TcpNewClient client;
    private static final String TAG = TcpNewClientUpdate.class.getSimpleName();

    public TcpNewClientUpdate(TcpNewClient client) {
        this.client = client;
    }

    public void setFirmWareUpdateMedian(IClientMessage message, byte[] buff) {
        try {
            client.setmTcpClientMessage(message);
            client.send(ByteUtils.toHexString2(new SetFirmWareUpdateMedianReq(client.getRespose(), buff).getByteForDPJ()));
        } catch (Exception eP) {
            Log.w(TAG, eP.getMessage());
            client.setConnected(false);
        }
    }

    public void setFirmWareUpdateLower(IClientMessage message, byte[] buff) {
        try {
            client.setmTcpClientMessage(message);
            client.send(ByteUtils.toHexString2(new SetFirmWareUpdateLowerReq(client.getRespose(), buff).getByteForDPJ()));
        } catch (Exception eP) {
            Log.w(TAG, eP.getMessage());
            client.setConnected(false);
        }
    }
}
