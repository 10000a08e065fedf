/*
 * Finds an attached USB serial device, opens it with bulk endpoints, and wraps it in a UsbClient
 * that the rest of the app uses. startServer stores the context and callback in static fields and
 * runs a background task that registers a USB-permission receiver and calls connectUsb. A later
 * permission broadcast can call connectUsb once more if the server is still idle. connectUsb
 * records its progress in runningStatus, which the receiver checks. reConnect reopens the same
 * device in place and pushes the new connection and endpoints into UsbClient, and stopServer stops
 * the client and closes the connection. All of this state is static, so there is one USB device
 * session per process.
 */
package com.lantevik.app.water.usbsever;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.serverclient.BaseServer;
import com.lantevik.app.water.serverclient.IServerMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class UsbServer extends BaseServer {

    // 调试
    private static String TAG = UsbServer.class.getSimpleName();
    /**
     * The device's product name is compared with this string. connectUsb also accepts a
     * vendor/product id pair, while reConnect matches on this name only.
     */
    private static final String mProductName = "STM32 Virtual ComPort";
    private static int connectCnt = 0;
    public static boolean isConnect = false;
    private static UsbBroadcastReceiver usbBroadcastReceiver;
    private static Context mContext = null;
    /**
     * Set only after a device has been opened with both bulk endpoints. While it is non-null,
     * connectUsb skips discovery and just re-registers this client; stopServer clears it.
     */
    public static UsbClient client = null;
    private static volatile UsbManager mManager = null;
    private static volatile UsbDevice mDevice = null;
    private static volatile UsbInterface mInterface = null;
    private static volatile UsbEndpoint mEndpointIN = null;
    private static volatile UsbEndpoint mEndpointOUT = null;
    private static volatile UsbDeviceConnection mConnection = null;
    private static IServerMessage mServerMessage;
    private static ReadDataThread mReadDataThread;
    private static BroadcastReceiver mReceiver;
    /**
     * stopServer sets 0. The permission receiver acts only at 1, and a connectUsb that returns
     * early stays at 2.
     */
    private static int runningStatus = 0; // 1：空闲中，2: 尝试连接中, 3:已连接
    private static final String ACTION_USB_PERMISSION = "ACTION.USB_PERMISSION";
    /**
     * Set by the first permission broadcast that starts a connect, so later permission broadcasts
     * do not start another one while it stays set.
     */
    private static AtomicBoolean broadcastReceiverInit = new AtomicBoolean(false);



    /**
     * Returns the callback stored by startServer; it is null until startServer has run.
     */
    public static IServerMessage getTcpServerMessage() {
        return mServerMessage;
    }

    /**
     * Must run before connectUsb, reConnect or initBroadcast, because they read the context and
     * callback stored here. The connection itself is made on a pool thread, so this method returns
     * before any device is opened.
     */
    public void startServer(Context mContext, IServerMessage mServerMessage) {
        Log.w(TAG, "startServer====>>>>");
        connectCnt = 0;
        UsbServer.mContext = mContext;
        UsbServer.mServerMessage = mServerMessage;
        runningStatus = 1;
        mReadDataThread = new ReadDataThread();
        BizThreadPoolUtils.execute(mReadDataThread);
    }


    public class ReadDataThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                // Waits 200 ms before discovery. The receiver is registered only while no client
                // exists, so a restart with a live client skips re-registration.
                TimeUtils.dalay(200);
                if (client == null) {
                    initBroadcast();
                }
                connectUsb();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Connects in one of two ways. With no client, it enumerates the devices, opens the first
     * match and builds a new UsbClient. With an existing client, it only adds that client to the
     * shared device list again. In both cases the client is then started and reported to the
     * callback with "1". Any exception resets runningStatus to 1, so the permission receiver may
     * try again.
     */
    private static void connectUsb() {
        Log.w(TAG, "connectUsb ===>>");
        try {
            runningStatus = 2;
            if (client == null) {
                mManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
                HashMap<String, UsbDevice> deviceList = mManager.getDeviceList();
                if (deviceList.size() > 0) {
                    for (Map.Entry<String, UsbDevice> usbDeviceEntry : deviceList.entrySet()) {
                        Log.d(TAG ,"usbDeviceEntry.getValue():" + usbDeviceEntry.getValue());
                        // A device matches on vendor id 1155 together with product id 22352, or on
                        // the product name alone. The first match in the map's iteration order is
                        // used.
                        if (usbDeviceEntry.getValue() != null
                                &&  (usbDeviceEntry.getValue().getVendorId() == 1155 && usbDeviceEntry.getValue().getProductId()== 22352
                                    || mProductName.equals(usbDeviceEntry.getValue().getProductName()))) {
                            mDevice = usbDeviceEntry.getValue();
                            break;
                        }
                    }
                    if(mDevice != null) {
                        Log.w(TAG, String.format("startServer mDevice != null : %s", mDevice.getDeviceId()));

                        // The permission request is asynchronous: its result arrives later as the
                        // ACTION_USB_PERMISSION broadcast handled by UsbBroadcastReceiver, while
                        // this method opens the device straight away.
                        PendingIntent permissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
                        mManager.requestPermission(mDevice, permissionIntent);
                        mConnection = mManager.openDevice(mDevice);

                        int count = mDevice.getInterfaceCount();
                        // A device with no interfaces ends the attempt with runningStatus still at
                        // 2.
                        if (count <= 0) {
                            return;
                        }
                        // Every interface is claimed with force=true, which detaches any kernel
                        // driver. Endpoints are overwritten as they are found, so the last bulk IN
                        // and last bulk OUT across all interfaces are kept. All interfaces are
                        // claimed on one connection, opened again here only if it is still null.
                        for (int i = 0; i < count; i++) {
                            mInterface = mDevice.getInterface(i);
                            if(mInterface == null) continue;
                            if (mConnection == null) mConnection = mManager.openDevice(mDevice);
                            mConnection.claimInterface(mInterface, true);
                            int count_end = mInterface.getEndpointCount();
                            for (int j = 0; j < count_end; j++) {
                                if(mInterface.getEndpoint(j).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK){
                                    if(mInterface.getEndpoint(j).getDirection() == UsbConstants.USB_DIR_IN)
                                        mEndpointIN = mInterface.getEndpoint(j);
                                    else if(mInterface.getEndpoint(j).getDirection() == UsbConstants.USB_DIR_OUT)
                                        mEndpointOUT = mInterface.getEndpoint(j);
                                }
                            }
                        }


                        // Without a connection or without both endpoint directions, no client is
                        // built and runningStatus stays at 2.
                        if(mConnection == null || mEndpointIN == null || mEndpointOUT == null){
                            return;
                        } else {
                            client = new UsbClient(mServerMessage, mConnection, mEndpointIN, mEndpointOUT);
                            DeviceClientContainer.deviceClientList.add(client);
                        }
                    }
                }
            } else { // 断开重连
                // Reconnect path: the existing client is added to the device list again without
                // reopening the device.
                DeviceClientContainer.deviceClientList.add(client);
            }
            // runningStatus becomes 3 before client.start, so a permission broadcast that arrives
            // from here on is ignored by the receiver.
            if (client != null) {
                runningStatus = 3;
                client.start();
                BaseServer.setIsServerStarted(true);
                mServerMessage.onClientConnected(client, "1");
            }

        } catch (Exception e) {
            runningStatus = 1;
            e.printStackTrace();
        }

    }

    /**
     * Reopens the current device without replacing the UsbClient object. It finds the device by
     * product name, releases interface 1 and closes the connection, waits 2 s, reopens the device,
     * claims interface 1 again and rescans its bulk endpoints, then installs them through
     * UsbClient's static setters. It needs connectUsb to have set mManager and mConnection first.
     * Any exception, for example from a device with fewer than two interfaces, is printed, and the
     * fields stay as far as the method got.
     */
    public static void reConnect(){
        Log.w(TAG, "reConnect USB ===>>");
        TimeUtils.dalay(200);
        try {
            HashMap<String, UsbDevice> deviceList = mManager.getDeviceList();
            if (deviceList.size() > 0) {
                for (Map.Entry<String, UsbDevice> usbDeviceEntry : deviceList.entrySet()) {
                    if (usbDeviceEntry.getValue() != null && mProductName.equals(usbDeviceEntry.getValue().getProductName())) {
                        mDevice = usbDeviceEntry.getValue();
                        break;
                    }
                }
                if(mDevice != null) {
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
                    mManager.requestPermission(mDevice, permissionIntent);
                    int count = mDevice.getInterfaceCount();
                    if (count <= 0) {
                        return;
                    }
                    // Only interface index 1 is released and claimed here, whereas connectUsb
                    // claims every interface.
                    mInterface = mDevice.getInterface(1);
                    if (mInterface != null) {
                        mConnection.releaseInterface(mInterface);
                        mConnection.close();
                        // Blocks the calling thread for 2 s between closing the connection and
                        // opening the device again.
                        TimeUtils.dalay(2000);
                        mConnection = mManager.openDevice(mDevice);
                        mInterface = mDevice.getInterface(1);
                        mConnection.claimInterface(mInterface, true);
                        int count_end = mInterface.getEndpointCount();
                        for (int j = 0; j < count_end; j++) {
                            if (mInterface.getEndpoint(j).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                if (mInterface.getEndpoint(j).getDirection() == UsbConstants.USB_DIR_IN)
                                    mEndpointIN = mInterface.getEndpoint(j);
                                else if (mInterface.getEndpoint(j).getDirection() == UsbConstants.USB_DIR_OUT)
                                    mEndpointOUT = mInterface.getEndpoint(j);
                            }
                        }
                    }

                    // The new connection and endpoints are installed only when a client exists and
                    // all three were found.
                    if (client != null && mConnection != null && mEndpointIN != null && mEndpointOUT != null) {
                        UsbClient.setmConnection(mConnection);
                        UsbClient.setmEndpointIN(mEndpointIN);
                        UsbClient.setmEndpointOUT(mEndpointOUT);
                        Log.w(TAG, "reConnect client updated ===>>");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless connectUsb has set mManager. The steps run in order and stop at the
     * first exception, so a failure in client.stop leaves the server flag, status and connection
     * unchanged. Only mInterface, the last interface claimed, is released before the connection
     * closes. Clearing client makes the next connectUsb discover the device again.
     */
    public static void stopServer() {
        if (null != mManager) {
            try {
                Log.w(TAG, "停止 usb 服务");
                BizThreadPoolUtils.shutdown();
                if (client != null)
                    client.stop();
                BaseServer.setIsServerStarted(false);
                runningStatus = 0;
                client = null;
                mConnection.releaseInterface(mInterface);
                mConnection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unregisters any earlier receiver first, so at most one is registered. Unregistering a
     * receiver that is no longer registered throws IllegalArgumentException, which is caught here.
     */
    private static void initBroadcast() {
        if (usbBroadcastReceiver != null) {
            try {
                mContext.unregisterReceiver(usbBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        usbBroadcastReceiver = new UsbBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_USB_PERMISSION);
        mContext.registerReceiver(usbBroadcastReceiver, intentFilter);
    }

    private static class UsbBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "UsbBroadcastReceiver onReceive action = " + action);
            if (ACTION_USB_PERMISSION.equals(action)) {
                    //检验操作连接是否为USB权限的
                    // 仅在空闲且服务未启动时连接一次
                if (!broadcastReceiverInit.get() && runningStatus == 1 && !BaseServer.getIsServerStarted()) {
                    broadcastReceiverInit.set(true);
                    connectUsb();
                }
            }
        }
    }
}
