/*
 * Runs one process-wide TCP listener for devices, kept entirely in static state. startServer binds
 * the socket and starts a background accept loop plus a five-second monitor timer; each accepted
 * socket becomes a TcpNewClient that either replaces the entry with the same remote host in
 * DeviceClientContainer.deviceClientList or is appended to it. The monitor marks clients with
 * stale heartbeats as not connected. stopServer clears the running flag, cancels the timer and
 * closes every client socket and then the listener. All events go to the one IServerMessage set by
 * init or startServer.
 */
package com.lantevik.app.water.TcpServer;

import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.BaseServer;
import com.lantevik.app.water.serverclient.IServerMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.TimeUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class TcpNewServer extends BaseServer {
    private static String TAG = TcpNewServer.class.getSimpleName();
    /**
     * Volatile, so assignments by startServer and stopServer are visible to the accept thread;
     * null means no listener is open.
     */
    private static volatile ServerSocket mSocket;
    /**
     * Condition of the accept loop; stopServer clears it so the loop ends instead of accepting
     * again.
     */
    private static AtomicBoolean running = new AtomicBoolean(false);
    private static IServerMessage mTcpServerMessage;
    /**
     * Replaced with a new Timer and task on each start, since a cancelled Timer or TimerTask
     * cannot be scheduled again.
     */
    private static Timer monitortimer = new Timer();
    private static MonitorTimerTask monitortimerTask = new MonitorTimerTask();


    public static Map<String, String> connectedMac = new HashMap<>();
    private static connectThread connectThread;

    public static IServerMessage getTcpServerMessage() {
        return mTcpServerMessage;
    }

    /**
     * @param mTcpServerMessage 全局设置TCP服务器的监听器
     */

    public static void init(IServerMessage mTcpServerMessage) {
        TcpNewServer.mTcpServerMessage = mTcpServerMessage;
    }

    /**
     * @param mTcpServerMessage 服务器启动时，设置TCP服务器的监听器
     */

    public static void startServer(IServerMessage mTcpServerMessage) {
        if (mTcpServerMessage != null) {
            TcpNewServer.mTcpServerMessage = mTcpServerMessage;
        }
        // When a listener is already open, binding is skipped and only onServerStart fires again.
        if (mSocket == null) {
            try {
                Log.w(TAG, String.format("开启监听服务：%s:%s", "", 8002));
                // Listens on port 8002, with up to 255 pending connections queued before they are
                // accepted. A socket that stopServer has just closed frees the port only once its
                // accept thread has woken, so a restart right after a stop waits up to a second.
                for (int tries = 1; mSocket == null; tries++) {
                    try {
                        mSocket = new ServerSocket(8002, 255);
                    } catch (BindException e) {
                        // After the tenth failed bind the BindException, which is an IOException,
                        // is rethrown to the catch below, leaving mSocket null and the server
                        // stopped.
                        if (tries == 10) {
                            throw e;
                        }
                        TimeUtils.dalay(100);
                    }
                }
                Log.w(TAG, "等待设备的连接...");
                // running is set before the accept thread is submitted, so its loop condition
                // holds on entry.
                running.set(true);
                setIsServerStarted(true);
                startMonitorTimer();
                BizThreadPoolUtils.execute(connectThread = new connectThread());
            } catch (IOException e) {
                Log.w(TAG, "服务器启动失败，Err: " + e.getMessage());
            }
        }
        // Fires on every call, also when the socket was already open or binding failed.
        if (TcpNewServer.mTcpServerMessage != null) {
            TcpNewServer.mTcpServerMessage.onServerStart();
        }
    }

    public static boolean isStarted() {
        if (mSocket == null) {
            return false;
        } else if (mSocket.isClosed()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 关闭TCP服务
     */
    public static void stopServer() {
        if (mSocket != null) {
            try {
                BizThreadPoolUtils.shutdown();
                Log.w(TAG, "停止TCP服务");
                running.set(false);
                setIsServerStarted(false);
                closeMonitorTimer();
                // Clients are closed and stopped but left in the list; a later connection from the
                // same host replaces its entry in onAcceptRemote. An IOException from any close
                // skips the rest of this block, including closing the listener and onServerStop.
                for (BaseClient bc : DeviceClientContainer.deviceClientList) {
                    TcpNewClient tcpNewClient = (TcpNewClient) bc;
                    tcpNewClient.getSocket().close();
                    tcpNewClient.running.set(false);
                }
                mSocket.close();
                mSocket = null;
                if (mTcpServerMessage != null) {
                    mTcpServerMessage.onServerStop();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides whether to admit a socket, then registers it. In ADMT-ROD mode with at least one
     * listed client, a socket is admitted only if its host address matches a listed client's: with
     * host A listed, a connection from host B is closed and dropped while another from A goes on.
     * In any other mode, with no mode, or with an empty list, every socket is admitted.
     */
    private static void onAcceptRemote(Socket socket) {
        String hostAddress = socket.getInetAddress().getHostAddress();
        String deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        String DeviceMode = DeviceModeMapConfig.getMode(deviceModeCache);
        Log.d(TAG,"onAcceptRemote - deviceModeCache= "+deviceModeCache+",deviceMode= "+DeviceMode);
        boolean canConnect;
        if (DeviceClientContainer.deviceClientList.size() == 0 || TextUtils.isEmpty(DeviceMode) || !DeviceMode.equals("ADMT-ROD")) {
            canConnect = true;
        } else {
            canConnect = false;
            for (int i = 0; i < DeviceClientContainer.deviceClientList.size(); i++) {
                TcpNewClient cacheClient = (TcpNewClient) DeviceClientContainer.deviceClientList.get(i);
                // The OR keeps canConnect true once any listed client shares the host address.
                canConnect = canConnect || cacheClient.getSocket().getInetAddress().getHostAddress().equals(hostAddress);
            }
        }
        Log.w(TAG, "onAcceptRemote - canConnect= "+canConnect);
        if (!canConnect) {
            Log.w(TAG, "onAcceptRemote - reject hostAddress= " + hostAddress);
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        boolean isReplace = false;
        TcpNewClient tcpClient = new TcpNewClient(socket);
        for (int i = 0; i < DeviceClientContainer.deviceClientList.size(); i++) {
            TcpNewClient cacheClient = (TcpNewClient) DeviceClientContainer.deviceClientList.get(i);
            // Each entry on the same host is closed and stopped, and the new client takes over its
            // mode, version, name, battery, id, heartbeat time, listener and response object,
            // keeping the old list position.
            if (cacheClient.getSocket().getInetAddress().getHostAddress().equals(hostAddress)) {
                try {
                    cacheClient.getSocket().close();
                } catch (IOException e) {
                    // A failed close is rethrown unchecked; the accept loop catches and prints it,
                    // and the rest of this registration, including the listener callback, is
                    // skipped.
                    throw new RuntimeException(e);
                }
                cacheClient.running.set(false);
                tcpClient.setDeviceMode(cacheClient.getDeviceMode());
                tcpClient.setDeviceVer(cacheClient.getDeviceVer());
                tcpClient.setDeviceName(cacheClient.getDeviceName());
                tcpClient.setBattery(cacheClient.getBattery());
                tcpClient.setDeviceId(cacheClient.getDeviceId());
                tcpClient.setLastHeartbeatTime(cacheClient.getLastHeartbeatTime());
                tcpClient.setmTcpClientMessage(cacheClient.getmTcpClientMessage());
                tcpClient.setConnected(true);
                tcpClient.setRespose(cacheClient.getRespose());
                DeviceClientContainer.deviceClientList.set(i, tcpClient);
                Log.w(TAG, String.format("onAcceptRemote replace deviceId= %s, deviceMode= %s, socket= %s", tcpClient.getDeviceId(), tcpClient.getDeviceMode(), cacheClient.getSocket().getRemoteSocketAddress().toString()));
                isReplace = true;
            }
        }
        if (!isReplace) {
            DeviceClientContainer.deviceClientList.add(tcpClient);
            Log.i(TAG, "客户端连接上来了,tcpClientList add: " + socket.getRemoteSocketAddress().toString());
        }
        Log.w(TAG, String.format("onAcceptRemote - deviceClientList size= %s", DeviceClientContainer.deviceClientList.size()));
        if (mTcpServerMessage != null) {
            mTcpServerMessage.onClientConnected(tcpClient, "2");
        }
    }

    /**
     * 开启定时任务
     */
    private static void startMonitorTimer() {
        // First run after 10 ms, then every 5000 ms, so an open client whose heartbeat stopped is
        // marked not connected at the first tick past 20 s, between 20 and 25 s after it.
        monitortimer = new Timer();
        monitortimerTask = new MonitorTimerTask();
        monitortimer.schedule(monitortimerTask, 10, 5000);
    }

    /**
     * 关闭定时任务
     */
    private static void closeMonitorTimer() {
        if (monitortimer != null) {
            monitortimer.cancel();
        }
        if (monitortimerTask != null) {
            monitortimerTask.cancel();
        }
    }

    /**
     * Closed sockets are skipped; an open one counts as live only while its last heartbeat is at
     * most 20000 ms old, else it is marked not connected but kept in the list, so one last heard
     * from 21 s ago is marked. When no client is live, including when the list is empty,
     * onClientDisConnected fires, and again on each tick until one is.
     */
    public static void refreshClient() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Log.w(TAG, "TcpNewServer refreshClient 正在运行 : " + simpleDateFormat.format(date));
        if (!isStarted()) {
            return;
        }

        boolean isAllRemoved = true;
        for (BaseClient baseClient : DeviceClientContainer.deviceClientList) {
            TcpNewClient client = (TcpNewClient) baseClient;
            boolean closed = client.getSocket().isClosed();
            Log.w(TAG, String.format("TcpNewServer refreshClient deviceId= %s,deviceMode= %s, closed= %s", client.getDeviceId(), client.getDeviceMode(), closed));
            if (!closed) {
                if (new Date(System.currentTimeMillis()).getTime() - client.getLastHeartbeatTime().getTime() > 1000 * 20) {
                    client.setConnected(false);
                } else {
                    isAllRemoved = false;
                }
            }
        }

        if (isAllRemoved) {
            if (mTcpServerMessage != null) {
                mTcpServerMessage.onClientDisConnected();
            }
        }
    }


    /**
     * Clears and refills connectedMac from the kernel ARP table: each line is split on runs of
     * spaces and, when it has at least four fields, field 0 is stored as the IP and field 3 as the
     * MAC. The header line starts with "IP", so removing that key drops it. On a read error the
     * entries parsed so far are kept.
     */
    private static Map<String, String> initConnectedMac() {
        connectedMac.clear();

        BufferedReader br = null;
        try {
            String line;
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            while ((line = br.readLine()) != null) {

                String[] splitted = line.split(" +");

                if (splitted != null && splitted.length >= 4) {
                    String mac = splitted[3];
                    String ip = splitted[0];
                    connectedMac.put(ip, mac);
                }
            }
            connectedMac.remove("IP");
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return connectedMac;

    }

    public static class MonitorTimerTask extends TimerTask {
        @Override
        public void run() {
            refreshClient();
        }
    }

    /**
     * Accept loop: blocks in accept, turns on TCP keep-alive for the socket, registers it and then
     * rebuilds the ARP map. An exception from one connection is printed and the loop goes on; once
     * the listener is closed, accept throws and the next check of running or isClosed ends the
     * loop.
     */
    public static class connectThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (running.get()) {
                try {
                    if (mSocket != null && !mSocket.isClosed()) {
                        Socket socket = mSocket.accept();
                        socket.setKeepAlive(true);

                        Log.i(TAG, "客户端连接上来了,IP: " + socket.getRemoteSocketAddress().toString());
                        onAcceptRemote(socket);
                        initConnectedMac();
                    } else {
                        break;
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }
    }
}
