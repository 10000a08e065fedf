/*
 * Static helpers that turn a caller's command into a request object and put it on a TcpNewClient's
 * command queue; sendFirmwareFile instead writes its bytes straight through sendBytes. Each helper
 * first stores the caller's IClientMessage listener on the client, skipping a null one, except
 * stopMeasure, which stores it unconditionally. Every queued request is built around the client's
 * own response object from getRespose. Any exception is caught and marks the client as not
 * connected.
 */
package com.lantevik.app.water.TcpServer;

import android.util.Log;

import com.lantevik.app.water.TcpServer.request.CheckChannelReq;
import com.lantevik.app.water.TcpServer.request.FwUpdateReq;
import com.lantevik.app.water.TcpServer.request.MeasureCommonReq;
import com.lantevik.app.water.TcpServer.request.SetParamCommonReq;
import com.lantevik.app.water.TcpServer.request.StopMeasureReq;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.ByteUtils;

public class TcpNewClientMultiple {
    private static final String TAG = TcpNewClientMultiple.class.getSimpleName();
    /**
     * The single control byte becomes a one-byte payload, so a contrl of 0x05 is sent as the
     * payload {0x05}.
     */
    public static void setParam(TcpNewClient client, byte contrl,
                                IClientMessage message) {
        try {
            byte userCmdRequest[] = new byte[1];
            userCmdRequest[0] = contrl;
            if (message != null) {
                client.setmTcpClientMessage(message);
            }
            client.getCmdQueue().put(new SetParamCommonReq(client.getRespose(), userCmdRequest));
        } catch (Exception eP) {
            eP.printStackTrace();
            client.setConnected(false);
        }
    }

    public static void setChannlCheck(TcpNewClient client,
                                      IClientMessage message) {
        try {
            if (message != null) {
                client.setmTcpClientMessage(message);
            }
            client.getCmdQueue().put(new CheckChannelReq(client.getRespose()));
        } catch (Exception eP) {
            eP.printStackTrace();
            client.setConnected(false);
        }
    }

    public static void measure(TcpNewClient client,
                               IClientMessage message) {
        try {
            Log.d("sss","measure client:"+client.getDeviceId());
            // The measure request always carries the single byte 0 as its payload.
            byte userCmdRequest[] = new byte[1];
            userCmdRequest[0] = (byte) 0;

            if (message != null) {
                client.setmTcpClientMessage(message);
            }
            client.getCmdQueue().put(new MeasureCommonReq(client.getRespose(), userCmdRequest));
        } catch (Exception eP) {
            eP.printStackTrace();
            client.setConnected(false);
        }
    }

    /**
     * Builds a six-byte payload: the four bytes ByteUtils.intToByte4 makes from the decimal
     * length, then the first two bytes decoded from the hex checksum, with any further checksum
     * bytes ignored. Integer.parseInt throws NumberFormatException on a non-numeric length, and a
     * checksum that decodes to fewer than two bytes throws ArrayIndexOutOfBoundsException; either
     * one lands in the catch and marks the client not connected.
     */
    public static void updateFirmware(TcpNewClient client,
                                      String length, String checkSum,
                                      IClientMessage message) {
        try {
            if (message != null) {
                client.setmTcpClientMessage(message);
            }
            byte userCmdRequest[] = new byte[6];
            byte fileSize[] = ByteUtils.intToByte4(Integer.parseInt(length));
            byte fileChk[] = ByteUtils.hexToByteArray(checkSum);

            userCmdRequest[0] = fileSize[0];
            userCmdRequest[1] = fileSize[1];
            userCmdRequest[2] = fileSize[2];
            userCmdRequest[3] = fileSize[3];
            userCmdRequest[4] = fileChk[0];
            userCmdRequest[5] = fileChk[1];
            client.getCmdQueue().put(new FwUpdateReq(client.getRespose(), userCmdRequest));
        } catch (Exception eP) {
            eP.printStackTrace();
            client.setConnected(false);
        }

    }

    public static void sendFirmwareFile(TcpNewClient client, byte[] bytes, IClientMessage message) {
        try {
            if (message != null) {
                client.setmTcpClientMessage(message);
            }
            // Not queued: the file bytes go through sendBytes at once, without a request object.
            client.sendBytes(bytes);
        } catch (Exception eP) {
            eP.printStackTrace();
            client.setConnected(false);
        }
    }

    public static void stopMeasure(TcpNewClient client,
                                   IClientMessage message) {
        try {
            client.setmTcpClientMessage(message);
            client.getCmdQueue().put(new StopMeasureReq(client.getRespose()));
        } catch (Exception eP) {
            // Only the exception message is logged here, where the other helpers print the stack
            // trace.
            Log.w(TAG, eP.getMessage());
            client.setConnected(false);
        }

    }
}
