/*
 * Opens and keeps one RFCOMM Bluetooth link to a chosen device, then hands the connected socket to
 * a BluetoothClient. startServer stores the context and callback, sets the flags, resets the retry
 * counter and calls connectServer. If no device is set, connectServer reports a null client
 * through onClientConnected; otherwise it queues a ReadDataThread on the business thread pool.
 * That thread runs connectBt, which opens the socket, wraps it in a client, adds it to
 * DeviceClientContainer and reports it. All state is static and shared, so setmDevice must be
 * called before startServer. stopServer clears the device, socket and client, so reconnect saves
 * the device first.
 */
package com.lantevik.app.water.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.serverclient.BaseServer;
import com.lantevik.app.water.serverclient.IServerMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.TimeUtils;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class BluetoothServer extends BaseServer {
    private static String TAG = BluetoothServer.class.getSimpleName();

    private static String DEVICE_TYPE = "";

    public static final String DEVICE_ADMT = "ADMT_";
    public static final String DEVICE_ADMT1 = "ADMT1_";
    public static final String DEVICE_ADMT2 = "ADMT-";
    public static final String DEVICE_ADMT_RAW = "ADMT";

    private static boolean isADMT1BLUDevice = false;

    private static ReadDataThread mReadDataThread;
    /**
     * The well-known Serial Port Profile service UUID, used to open an RFCOMM channel to the
     * device's serial service.
     */
    public static final UUID UUID_BLUETOOTH_DEVICE = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    private static Context mContext = null;
    private static IServerMessage mServerMessage = null;

    private static BluetoothSocket mSocket = null;

    private static BluetoothAdapter bluetoothAdapter = null;
    private static BluetoothDevice mDevice = null;

    private static BluetoothGatt bluetoothGatt = null;

    private static BluetoothClient client = null;
    /**
     * Counts failed connectBt attempts since the last startServer or full stopServer and limits
     * the retries.
     */
    private static int connectBtCnt = 0;
    /**
     * stopServer clears this, so an attempt that fails after a stop does not retry; startServer
     * and reconnect set it again.
     */
    private static AtomicBoolean running = new AtomicBoolean(false);

    public static AtomicBoolean initFlag = new AtomicBoolean(false);

    public static String getDeviceType() {
        return DEVICE_TYPE;
    }

    public static void setDeviceType(String deviceType) {
        BluetoothServer.DEVICE_TYPE = deviceType;
    }


    public static BluetoothDevice getmDevice() {
        return mDevice;
    }

    public static void setmDevice(BluetoothDevice mDevice) {
        BluetoothServer.mDevice = mDevice;
    }

    public static void startServer(Context context, IServerMessage serverMessage) {
        Log.w(TAG, "startServer====>>>>");
        mContext = context;
        mServerMessage = serverMessage;

        initFlag.set(true);
        running.set(true);
        connectBtCnt = 0;
        connectServer();
    }


    /**
     * Needs setmDevice to have been called first; without a device it reports a null client
     * through onClientConnected and does not try to connect.
     */
    public static void connectServer() {

        if (mDevice != null) {

            mReadDataThread = new ReadDataThread();
            BizThreadPoolUtils.execute(mReadDataThread);



        } else {
            Log.d(TAG, "there is no bluetooth device available!!!");
            if (null != mServerMessage) {
                mServerMessage.onClientConnected(null, "3");
            }

        }
    }

    /**
     * Runs on the pool thread, because mSocket.connect blocks until the link is up or throws. The
     * client is built with mContext cast to IServerMessage, so the context given to startServer
     * must implement that interface.
     */
    public static void connectBt() {

        try {

            // From Android 12 (API 31), BLUETOOTH_CONNECT is a runtime permission. Without it the
            // method returns without connecting, counting a failure or notifying mServerMessage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    Log.w(TAG, "connectToDevice BLUETOOTH or BLUETOOTH_ADMIN 没有权限，需要请求权限!!!");
                    return;
                }
            }

            if (mDevice != null) {

                mSocket = mDevice.createRfcommSocketToServiceRecord(UUID_BLUETOOTH_DEVICE);
            }
            Log.w(TAG, String.format("ReadDataThread mDevice name : %s, address : %s, bond state : %s", mDevice.getName(), mDevice.getAddress(), mDevice.getBondState()));

            if (!mSocket.isConnected()) {
                mSocket.connect();
            }


            if (client == null) {
                client = new BluetoothClient(mSocket, (IServerMessage)mContext);
            }
            DeviceClientContainer.deviceClientList.add(client);

            setIsServerStarted(true);

            client.start();
            Log.w(TAG, "ReadDataThread deviceClientList size = " + DeviceClientContainer.deviceClientList.size());
            if (null != mServerMessage) {
                mServerMessage.onClientConnected(client, "3");
            }
        } catch (Exception e) {

            // A failed attempt closes the socket and, while running, calls connectBt again after
            // TimeUtils.dalay(500L). The count check allows three retries: failures 1, 2 and 3
            // retry and the fourth stops, so there are four attempts in all.
            connectBtCnt += 1;
            Log.w(TAG, String.format("ReadDataThread connectBtCnt : %s", connectBtCnt));
            Log.w(TAG, "ReadDataThread BLUETOOTH IOException : " + e.getCause());
            e.printStackTrace();
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (Exception closeEx) {
                    closeEx.printStackTrace();
                }
            }

            //重试 3次
            if (running.get() && connectBtCnt <= 3) {
                TimeUtils.dalay(500L);
                connectBt();
            }

        }
    }



    /**
     * Does nothing when no device is set, and clears running before anything else so connectBt
     * stops retrying. On Android 12+ without BLUETOOTH_CONNECT it returns before the socket is
     * closed, so mSocket, mDevice and connectBtCnt keep their values.
     */
    public static void stopServer() {

        if (mDevice != null) {
            try {
                BizThreadPoolUtils.shutdown();
                Log.w(TAG, "停止 bluetooth 服务");
                running.set(false);

                if (null != client) {
                    client.stop();
                }
                client = null;
                setIsServerStarted(false);

                if (null != mSocket) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            Log.w(TAG, "bluetooth PERMISSION mSocket.close()");
                            return;
                        }
                    }

                    mSocket.close();

                }
                mSocket = null;
                mDevice = null;
                connectBtCnt = 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restores the device and running flag after stopServer, so connectServer can connect again.
     */
    public static void reconnect() {

        Log.w(TAG, "reconnect bluetooth 服务");
        BluetoothDevice device = mDevice;
        stopServer();
        mDevice = device;
        // stopServer cleared running, so it is set again here to let connectBt retry failed
        // attempts.
        running.set(true);

        connectServer();

    }

    /**
     * 连接蓝牙设备的线程
     */
    public static class ReadDataThread extends Thread {

        @Override
        public void run() {
            super.run();

            // Running connectBt here keeps the blocking connect and the retry delays off the
            // caller's thread.
            connectBt();

        }
    }

}
