/*
 * Runs the serial link on /dev/ttyS3 as a single shared client, all through static state.
 * startServer stores the message listener and hands ReadDataThread to the thread pool. That task
 * opens the port once into mSerialPort1, then onAcceptRemote creates the client, registers it in
 * DeviceClientContainer, raises the running and started flags, starts it and reports it to the
 * listener. If the port cannot be obtained, the listener instead gets onClientConnected with a
 * null client. stopServer shuts the pool down and lowers the flags.
 */
package com.lantevik.app.water.serialport;

import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.serverclient.BaseServer;
import com.lantevik.app.water.serverclient.IServerMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SerialPortServer extends BaseServer {
    private static String TAG = SerialPortServer.class.getSimpleName();
    private static IServerMessage mSerialPortServerMessage;
    private static SerialPortClient client = null;
    private static ReadDataThread mReadDataThread;
    /**
     * Set when the client is started and cleared by stopServer.
     */
    private static AtomicBoolean running = new AtomicBoolean(false);
    public static IServerMessage getmSerialPortServerMessage() {
        return mSerialPortServerMessage;
    }
    public static AtomicBoolean isSerialPort = new AtomicBoolean(false);

    public static boolean isInit = false;

    /**
     * 开启服务器
     */
    public static void startServer(IServerMessage server) {
        Log.w(TAG, "startServer====>>>>");
        mSerialPortServerMessage = server;
        // 开启read线程
        mReadDataThread = new ReadDataThread();
        BizThreadPoolUtils.execute(mReadDataThread);
    }

    /**
     * accept remote client
     *
     */
    private static void onAcceptRemote() {
        Log.w(TAG, "onAcceptRemote====>>>>");
        // Reached only after mSerialPort1 is set. The client is built once with the listener
        // current at that moment and reused on later starts, so a listener passed to a later
        // startServer does not reach it.
        if (mSerialPort1 != null) {
            if (client==  null) {
                client = new SerialPortClient(mSerialPort1, mSerialPortServerMessage);
            }
        }


        // The same client is reused across starts, so it is added to the list only once.
        if (!DeviceClientContainer.deviceClientList.contains(client)) {
            DeviceClientContainer.deviceClientList.add(client);
        }
        running.set(true);
        setIsServerStarted(true);
        client.start();

        Log.w(TAG, String.format("onAcceptRemote client : %s", client));
        Log.w(TAG, "onAcceptRemote deviceClientList size = " + DeviceClientContainer.deviceClientList.size());
        if (mSerialPortServerMessage != null) {
            // The second argument is always "0", the same as in the failure paths of
            // ReadDataThread.
            mSerialPortServerMessage.onClientConnected(client, "0");
        }
    }

    /**
     * 停止服务
     */
    public static void stopServer() {
        // isInit is cleared even when no port was opened. The pool shutdown and flag reset happen
        // only if mSerialPort1 exists, and the port and client stay in their fields.
        isInit = false;
        if (mSerialPort1 != null) {
            try {
                Log.w(TAG, "停止 uart 服务");
                BizThreadPoolUtils.shutdown();
                running.set(false);
                setIsServerStarted(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the port opened on /dev/ttyS3 and is reused by later runs of ReadDataThread.
     */
    public static SerialPort mSerialPort1;
    public static SerialPort mSerialPort3;


    /**
     * 打开串口并接入客户端的线程
     */
    public static class ReadDataThread extends Thread {
        @Override
        public void run() {
            // This Thread was built without a Runnable, so super.run() does nothing. The work
            // below runs on whichever pool thread executes this object.
            super.run();
            try {
                //获取串口 ttyS3
               if (mSerialPort1 == null) {
                    // The port is opened only once. A null result or an IOException leaves the
                    // field null, so the next start tries again.
                    mSerialPort1 = IApplication.getApplication().getSerialPort("/dev/ttyS3");
                }
                if (mSerialPort1 != null) {
                    Log.w(TAG, "ReadDataThread 开启串口ttyS3数据接收线程====>>>>");
                    onAcceptRemote();
                } else {
                    if (mSerialPortServerMessage != null) {
                        mSerialPortServerMessage.onClientConnected(null, "0");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.w(TAG, "ReadDataThread 开启串口ttyS3数据接收线程 IOException : " + e.getCause());
                if (mSerialPortServerMessage != null) {
                    mSerialPortServerMessage.onClientConnected(null, "0");
                }
            }
        }
    }
}
