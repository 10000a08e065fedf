/*
 * Sends a firmware-update command to every listed client named in a comma-separated id list.
 * sendCmd only submits a task to the BizThreadPoolUtils pool and returns at once, so the caller
 * gets no result. The task walks DeviceClientContainer.deviceClientList and, for each client whose
 * id matches and whose socket is open, sends the one-byte param through a new TcpNewClientUpdate.
 * Command 0x23 uses setFirmWareUpdateMedian, 0x25 uses setFirmWareUpdateLower, and any other byte
 * does nothing.
 */
package com.lantevik.app.water.TcpServer;

import android.util.Log;

import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;

public class TcpNewServerUpdate {
    private static String TAG = TcpNewServerUpdate.class.getSimpleName();


    public static void sendCmd(byte contrl, byte param, IClientMessage message, String deviceId) {
        BizThreadPoolUtils.execute(new Thread(new Runnable() {
            @Override
            public void run() {
                switch (contrl) {
                    case (byte) 0x23:
                        Log.w(TAG, "升级指令 FIRMWARE_UPDATE_MEDIAN_23= " + contrl);
                        // param is wrapped as a one-byte array that serves both the hex log and
                        // the request payload.
                        byte[] paramArr = new byte[1];
                        paramArr[0] = param;
                        String content = ByteUtils.toHexString2(paramArr);
                        Log.w(TAG, "升级指令 deviceClientList.size= " + DeviceClientContainer.deviceClientList.size());
                        for (BaseClient baseClient : DeviceClientContainer.deviceClientList) {
                            TcpNewClient tcpNewClient = (TcpNewClient) baseClient;
                            // This is a whole-id match on the comma-separated list. For example,
                            // deviceId "A1,B2" targets clients "A1" and "B2" only. A client with
                            // a null id throws here and ends the task.
                            if (isTargeted(deviceId, tcpNewClient.getDeviceId())) {
                                // %s on the byte param prints its signed decimal value, so 0xFF
                                // logs as -1.
                                Log.w(TAG, String.format("升级指令- FIRMWARE_UPDATE_MEDIAN_23 param= %s,content=%s", param, content));
                                if (!tcpNewClient.getSocket().isClosed()) {
                                    TcpNewClientUpdate tcpNewClientUpdate = new TcpNewClientUpdate(tcpNewClient);
                                    tcpNewClientUpdate.setFirmWareUpdateMedian(message, paramArr);
                                    Log.w(TAG, "FIRMWARE_UPDATE_MEDIAN_23 client_id:" + tcpNewClient.getDeviceId() + ", content= " + content);
                                }
                            }
                        }
                        break;
                    case (byte) 0x25:
                        Log.w(TAG, "升级指令 FIRMWARE_UPDATE_LOWER_25= " + contrl);
                        byte[] paramArr1 = new byte[1];
                        paramArr1[0] = param;
                        String content1 = ByteUtils.toHexString2(paramArr1);
                        Log.w(TAG, String.format("升级指令- FIRMWARE_UPDATE_LOWER_25 param= %s,content=%s", param, content1));
                        for (BaseClient baseClient : DeviceClientContainer.deviceClientList) {
                            TcpNewClient tcpNewClient = (TcpNewClient) baseClient;
                            // Same id match and open-socket test as for 0x23, joined into one
                            // condition.
                            if (isTargeted(deviceId, tcpNewClient.getDeviceId()) && !tcpNewClient.getSocket().isClosed()) {
                                TcpNewClientUpdate tcpNewClientUpdate = new TcpNewClientUpdate(tcpNewClient);
                                tcpNewClientUpdate.setFirmWareUpdateLower(message, paramArr1);
                                Log.w(TAG, "FIRMWARE_UPDATE_LOWER_25 client_id:" + tcpNewClient.getDeviceId() + ", content= " + content1);
                            }
                        }
                        break;
                }
            }
        }));
    }

    /**
     * Splits deviceId on commas, trims each part and compares it whole with clientId; an empty
     * clientId never matches. For example, deviceId " A1 , B2" matches "B2" but not "A" or "B",
     * and the empty part between two adjacent commas matches nothing because empty ids are
     * rejected first. A null deviceId throws NullPointerException once a non-empty clientId is
     * checked.
     */
    private static boolean isTargeted(String deviceId, String clientId) {
        if (clientId.isEmpty()) {
            return false;
        }
        for (String id : deviceId.split(",")) {
            if (id.trim().equals(clientId)) {
                return true;
            }
        }
        return false;
    }
}
