/*
 * Serves one connected device socket with three worker threads that share the running flag.
 * ReadDataThread reads the stream and rebuilds frames: a 0xA5 byte followed 19 bytes later by
 * 0xAA, ending in CR LF. It keeps only frames that pass CRCCheckUtils.checkCRC and puts them on
 * queue. DataHandleThread takes those frames in dealData, updates the device state, replies, and
 * forwards them to listeners, while CmdSendThread writes the requests taken from cmdQueue. Both
 * send paths keep writes at least 200 ms apart, and when the socket ends the reader clears running
 * and queues StopClientReq items so threads blocked in take() wake up.
 */
package com.lantevik.app.water.TcpServer;

import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.TcpServer.request.BaseRequest;
import com.lantevik.app.water.TcpServer.request.HeartbeatReq;
import com.lantevik.app.water.TcpServer.request.ReadModeReq;
import com.lantevik.app.water.TcpServer.request.ReadParamReq;
import com.lantevik.app.water.TcpServer.request.StopClientReq;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.MeasurementStatusConfig;
import com.lantevik.app.water.entity.DeviceParam;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.CRCCheckUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.TimeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class TcpNewClient extends BaseClient {

    private static final String TAG = TcpNewClient.class.getSimpleName();

    private Socket mSocket;
    private IClientMessage mTcpClientMessage;

    /**
     * Receives only the 0x21 heartbeat frames, while mTcpClientMessage receives the other
     * dispatched commands.
     */
    private IClientMessage mHeartbeatListener;

    private String deviceMode = "";     //设备型号
    private String deviceVer = "";      //设备版本
    private String deviceName = "";
    private int battery = 0;            //电量

    /**
     * Refreshed on every read from the socket, not only when a heartbeat frame arrives.
     */
    private Date lastHeartbeatTime;    //记录最后一次心跳时间
    private ReadDataThread thread;

    /**
     * Holds the parameter bytes of the most recent 0x10 frame only, so earlier frames of a
     * multi-frame list are overwritten.
     */
    private byte[] settingParamList;

    private DeviceParam deviceParam;

    /**
     * Text of the 0x10 frames appended frame after frame; it keeps growing until setParamJson
     * replaces it.
     */
    private String paramJson = "";

    /**
     * Complete frames handed from ReadDataThread to dealData; it is bounded to 1024*1024 entries,
     * so put() blocks when it is full.
     */
    private LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>(1024 * 1024);

    /**
     * Requests waiting for CmdSendThread, which sends them one at a time in FIFO order.
     */
    private LinkedBlockingQueue<BaseRequest> cmdQueue = new LinkedBlockingQueue<>(1024 * 1024);
    /**
     * Time of the last write, shared by send and sendBytes so the two paths throttle against each
     * other.
     */
    private long lastSendTime = 0L;

    /**
     * Loop condition of all three worker threads; within this class only the reader clears it,
     * after the socket ends.
     */
    public AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Cleared by every send attempt; inside this class only setHasSended sets it true.
     */
    private AtomicBoolean hasSended = new AtomicBoolean(false);
    /**
     * Reset to null after each successful write.
     */
    private String cmdStr = "";

    /**
     * Callers enqueue requests here, and CmdSendThread sends them in order with the 200 ms
     * spacing.
     */
    public LinkedBlockingQueue<BaseRequest> getCmdQueue() {
        return cmdQueue;
    }

    /**
     * Starts serving at once, because all three workers are handed to BizThreadPoolUtils before
     * the constructor returns.
     */
    public TcpNewClient(Socket socket) {
        Log.w(TAG, "TcpNewClient - hostAddress= " + socket.getRemoteSocketAddress().toString());

        setConnected(true);
        setConnectType("2");
        lastHeartbeatTime = new Date();
        // mSocket must be set before ReadDataThread is built, since that constructor reads the
        // socket's input stream.
        mSocket = socket;
        setRespose(new BaseRespose());

        // Created here so that getThread and the reset done by CmdSendThread both reach the same
        // reader instance that runs.
        thread = new ReadDataThread();
        // Set before the workers start so their loops do not exit on their first check.
        this.running.set(true);

        BizThreadPoolUtils.execute(new DataHandleThread());
        BizThreadPoolUtils.execute(thread);
        BizThreadPoolUtils.execute(new CmdSendThread());
    }

    public String getCmdStr() {
        return cmdStr;
    }

    public void setCmdStr(String str) {
        this.cmdStr = str;
    }

    public byte[] getSettingParamList() {
        return settingParamList;
    }

    public boolean getHasSended() {
        return hasSended.get();
    }

    public void setHasSended(boolean hasSend) {
        this.hasSended.set(hasSend);
    }

    public ReadDataThread getThread() {
        return thread;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String json) {
        paramJson = json;
    }

    public Socket getmSocket() {
        return mSocket;
    }

    public void setmSocket(Socket mSocket) {
        this.mSocket = mSocket;
    }

    public IClientMessage getmTcpClientMessage() {
        return mTcpClientMessage;
    }

    public void setmTcpClientMessage(IClientMessage mTcpClientMessage) {
        this.mTcpClientMessage = mTcpClientMessage;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String val) {
        this.deviceMode = val;
    }

    public String getDeviceVer() {
        return this.deviceVer;
    }

    public void setDeviceVer(String val) {
        this.deviceVer = val;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String val) {
        this.deviceName = val;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int val) {
        this.battery = val;
    }

    @Override
    public Date getLastHeartbeatTime() {
        return lastHeartbeatTime;
    }

    @Override
    public void setLastHeartbeatTime(Date lastHeartbeatTime) {
        this.lastHeartbeatTime = lastHeartbeatTime;
    }

    public IClientMessage getmHeartbeatListener() {
        return mHeartbeatListener;
    }

    public void setmHeartbeatListener(IClientMessage listener) {
        this.mHeartbeatListener = listener;
    }


    public Socket getSocket() {
        return mSocket;
    }

    public DeviceParam getDeviceParam() {
        return deviceParam;
    }

    public void setDeviceParam(DeviceParam deviceParam) {
        this.deviceParam = deviceParam;
    }

    /**
     * Handles one queued frame per call and blocks in take() until one arrives. An interrupt or an
     * ArrayIndexOutOfBoundsException while parsing leaves response null, and the call returns
     * without doing anything.
     */
    public void dealData() {
        BaseRespose response = null;
        byte[] data = null;
        try {
            data = queue.take();
            Log.w(TAG, String.format("dealData queue.take - data len : %s", data.length));

            response = new BaseRespose<>().response(data);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        if (response == null) {
            return;
        }

        byte cmd = response.getCmd();
        // A 0x20 frame drops everything still queued and is not forwarded to any listener.
        if (cmd == (byte) 0x20) {
            Log.w(TAG, String.format("DataHandleThread STOP_CLIENT_20 - data数据 : %s", ByteUtils.toHexString(data)));
            queue.clear();
            return;
        }

        // Frame total and frame index; below they mark the last frame of a multi-frame 0x10 list.
        int dataCount = ByteUtils.byteToInt3(response.getDataCount());
        int dataNum = ByteUtils.byteToInt3(response.getDataNum());

        Log.w(TAG, String.format("dealData - data数据:\n%s", ByteUtils.toHexString(response.getParameter())));
        Log.w(TAG, String.format("dealData - frameTotal= %s,frameNum= %s", dataCount, dataNum));
        Log.w(TAG, String.format("dealData cmdByte= %s ,cmd= %s", ByteUtils.toHexString(cmd), cmd));
        switch (cmd) {
            case (byte) 0x01:
            case (byte) 0x14:
            case (byte) 0x16:
            case (byte) 0x18:
            case (byte) 0x20:
            case (byte) 0x24:
            case (byte) 0x28:
            case (byte) 0x31:
            case (byte) 0x32:
            case (byte) 0x34:
            case (byte) 0x36:
            case (byte) 0x40:
            case (byte) 0x65: {
                if (mTcpClientMessage != null) {
                    ByteUtils.toHexString(response.getParameter());
                    mTcpClientMessage.onReciveData(TcpNewClient.this, data);
                }
                break;
            }
            case (byte) 0x66: {
                Log.w(TAG, "cmd: 66");
                if (mTcpClientMessage != null) {
                    mTcpClientMessage.onReciveData(TcpNewClient.this, data);
                }
                break;
            }
            case (byte) 0x10: {  //参数列表, 可能分多帧

                // Empty parameter blocks are ignored. Every frame's text is appended to paramJson,
                // and the frame whose index equals the total only adds a log of the full text.
                if (response.getParameter().length > 0) {
                    settingParamList = response.getParameter();
                    String val = ByteUtils.byteToString(response.getParameter());

                    Log.w(TAG, String.format("dealData - content:\n%s", val));
                    if (dataCount != dataNum) {
                        paramJson = paramJson + val;
                    } else {
                        paramJson = paramJson + val;
                        Log.w(TAG, String.format("dealData 1 - 0x10 设备型号及版本 paramJson:\n%s", paramJson));
                    }
                }
                break;
            }
            case (byte) 0x12: {  //设备型号,程序版本
                String val = ByteUtils.byteToString(response.getParameter());

                Log.w(TAG, String.format("dealData 0x12 - 设备型号及版本 content:%s", val));
                if (!TextUtils.isEmpty(val)) {
                    // Splits the reply on spaces: word 0 is the model, word 1 the version, and
                    // word 2 the name with its quote marks removed; a word 3 turns the version
                    // into word3-word1. Example: "M1 V2 'Tank' B" gives model M1, name Tank and
                    // version B-V2.
                    String[] arr = val.split(" ");
                    setDeviceMode(val.split(" ")[0]);
                    if (arr.length > 1) {
                        setDeviceVer(val.split(" ")[1]);
                    }
                    if (arr.length > 2) {
                        setDeviceName(val.split(" ")[2].replace("’", "").replace("‘", "").replace("'", ""));
                    }
                    if (arr.length > 3) {
                        setDeviceVer(val.split(" ")[3] + "-" + val.split(" ")[1]);
                    }

                    // An unmapped model stops here, so nothing is stored and no parameter read is
                    // sent.
                    String deviceSeries = DeviceModeMapConfig.getMode(getDeviceMode());
                    Log.w(TAG, String.format("dealData 0x12 设备型号及版本 deviceMode= %s, getDeviceMode=%s", deviceSeries, getDeviceMode()));
                    if (TextUtils.isEmpty(deviceSeries)) {
                        Log.w(TAG, "0x12 - 设备型号及版本 错误 deviceMode：" + deviceSeries);
                        return;
                    }
                    String cacheMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                    Log.w(TAG, String.format("dealData 0x12 - 设备型号及版本 cacheMode:%s", cacheMode));
                    //检查不同设备型号, 不同系列则过滤
                    String oldSeries = DeviceModeMapConfig.getMode(cacheMode);
                    // When a series was cached and the new series does not contain it, the client
                    // is put in unAuthClientList and its model is neither stored nor persisted.
                    if(!TextUtils.isEmpty(oldSeries) && !deviceSeries.contains(oldSeries)){ // 不同系列
                        Log.w(TAG, String.format("dealData 0x12 设备型号及版本 deviceMode 不是相同系列产品 deviceMode= %s", getDeviceMode()));
                        Log.w(TAG, String.format("dealData 0x12 unAuthClientList - deviceId= %s", getDeviceId()));
                        DeviceClientContainer.unAuthClientList.add(this);
                        return;
                    }
                    // The accepted model becomes the app-wide current device and is persisted, so
                    // later 0x12 replies are checked against it at the cacheMode lookup above.
                    IApplication.getApplication().setDeviceMode(getDeviceMode());
                    IApplication.getApplication().setDeviceId(getDeviceId());
                    PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceMode(getDeviceMode());
                    PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceName(getDeviceName());
                    PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceVer(getDeviceVer());


                    // Waits 200 to 299 ms before requesting the parameter list.
                    int delaytime = new Random().nextInt(100) + 200;
                    TimeUtils.dalay(delaytime);

                    send(ByteUtils.toHexString2(new ReadParamReq(response).getByte()));

                }
                break;
            }
            case (byte) 0x21: {  //心跳: 设备号, 电量, 信号
                // The device number comes from the ASCII bytes of the header; parameter byte 0 is
                // the battery level and byte 2 is the signal.
                String deviceNo = ByteUtils.byteAsciiToChar(response.getDeviceNo());
                setDeviceId(deviceNo);
                setSamplingModel(String.valueOf(response.getSamplingModel()));
                battery = response.getParameter()[0];
                int signal = response.getParameter()[2];    //信号强度
                Log.w(TAG, String.format("dealData 21 - deviceId= %s,deviceMode= %s,battery= %s,signal= %s", deviceNo, getDeviceMode(), battery, signal));
                // The heartbeat is answered only while no measurement is running, and only after a
                // wait of 50 to 149 ms.
                if (!MeasurementStatusConfig.getMeasurementStatus()) {
                    int delay = new Random().nextInt(100) + 50;
                    TimeUtils.dalay(delay);
                    send(ByteUtils.toHexString2(new HeartbeatReq(response).getByte()));
                }
                if (TextUtils.isEmpty(getDeviceMode())) { //型号未知时读取型号
                    int delaytime = new Random().nextInt(100) + 200;
                    TimeUtils.dalay(delaytime);

                    send(ByteUtils.toHexString2(new ReadModeReq(response).getByte()));
                }
                DeviceClientContainer.DeviceBatteryHashMap.put(deviceNo, battery);

                // The battery entry of an unauthorized client is removed right after it is stored,
                // so such clients do not stay in DeviceBatteryHashMap.
                if (DeviceClientContainer.unAuthClientList.contains(this) && DeviceClientContainer.DeviceBatteryHashMap.containsKey(deviceNo)) {
                    Log.w(TAG, String.format("dealData unAuthClientList - deviceId= %s", deviceNo));
                    DeviceClientContainer.DeviceBatteryHashMap.remove(deviceNo);
                }

                if (mHeartbeatListener != null) {
                    mHeartbeatListener.onReciveData(TcpNewClient.this, data);
                }
                break;
            }
            case (byte) 0x30: {
                if (mTcpClientMessage != null) {
                    mTcpClientMessage.onReciveData(TcpNewClient.this, data);
                }
                break;
            }
            case (byte) 0x35: {
                if (mTcpClientMessage != null) {
                    mTcpClientMessage.onReciveData(TcpNewClient.this, data);
                }
                break;
            }
            default:
                break;
        }

        // Every dispatched frame also reaches the server listener, except 0x20 frames and 0x12
        // frames that returned early.
        if (data.length > 0) {
            TcpNewServer.getTcpServerMessage().onReceiveServerMessage(this, data);
        }
    }

    /**
     * Writes the string followed by CR LF in the platform default encoding. Throttle example: if
     * the last write was 50 ms ago, it first waits 150 ms. Any failure marks the client
     * disconnected instead of throwing.
     */
    public void send(String bsStr) {
        try {
            OutputStream out = null;

            long currentSendTime = System.currentTimeMillis();
            long delayTime = currentSendTime - lastSendTime;
            if(delayTime < 200){
                TimeUtils.dalay(200 - delayTime);
            }
            lastSendTime =  System.currentTimeMillis();
            // Cleared before the write, so anyone polling getHasSended sees false until
            // setHasSended(true) is called.
            hasSended.set(false);
            Log.w(TAG, String.format("向客户端：%s, deviceId：%s, 发送数据：%s", mSocket.getInetAddress().getHostAddress(), getDeviceId(), bsStr));

            out = mSocket.getOutputStream();
            out.write((bsStr + "\r\n").getBytes());  //属于阻塞式发送
            out.flush();

            cmdStr = null;
        } catch (Exception e) {
            e.printStackTrace();
            setConnected(false);
            hasSended.set(false);
        }
    }

    /**
     * Uses the same throttle and failure handling as send, but writes the raw bytes without adding
     * a line ending.
     */
    public void sendBytes(byte[] bsStr) {
        try {
            OutputStream out = null;

            long currentSendTime = System.currentTimeMillis();
            long delayTime = currentSendTime - lastSendTime;
            if(delayTime < 200){
                TimeUtils.dalay(200 - delayTime);
            }
            lastSendTime =  System.currentTimeMillis();
            hasSended.set(false);
            Log.w(TAG, String.format("向客户端：%s:%s, deviceId：%s, 发送数据：%s", mSocket.getInetAddress().getHostAddress(), mSocket.getPort(), getDeviceId(), ByteUtils.toHexString2(bsStr)));

            out = mSocket.getOutputStream();
            out.write(bsStr);  //属于阻塞式发送
            out.flush();

            cmdStr = null;
        } catch (Exception e) {
            e.printStackTrace(System.out);
            setConnected(false);
            hasSended.set(false);
        }
    }

    /**
     * Calls dealData until running is false. After the reader stops, the stop item it queues lets
     * the pending take() return.
     */
    public class DataHandleThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (running.get()) {
                dealData();
            }
        }
    }

    /**
     * Sends queued requests in order. A 0x32 request first resets the reader's reassembly state. A
     * 0x20 request is not sent: it empties the queue and ends the thread.
     */
    public class CmdSendThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (running.get()) {
                try {
                    BaseRequest baseRequest = cmdQueue.take();
                    if(baseRequest.getCmd() == (byte) 0x32) {
                        thread.reset();
                    }

                    if (baseRequest.getCmd() != (byte) 0x20) {
                        String cmd = ByteUtils.toHexString2(baseRequest.getByte());
                        send(cmd);
                    } else {
                        Log.w(TAG, String.format("CmdSendThread STOP_CLIENT_20 - data数据 : %s", ByteUtils.toHexString(baseRequest.getByte())));
                        cmdQueue.clear();
                        break;
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the socket and splits the byte stream into frames for queue.
     */
    public class ReadDataThread extends Thread {  //读取数据线程

        InputStream inputStream;
        boolean isReset = false;
        /**
         * If the input stream cannot be obtained, inputStream stays null and run ends at once,
         * marking the client offline.
         */
        public ReadDataThread(){
            try {
                inputStream = mSocket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Takes effect on the next read: receiveStatus returns to 0, so a stored partial frame is
         * dropped instead of being prepended.
         */
        public void reset(){
            this.isReset = true;
        }

        @Override
        public void run() {
            super.run();
            // Status 2 means unhandledBytes holds a tail from the previous read that must be
            // prepended.
            int receiveStatus = 0;  //0 receiveOver ;1 receiving; 2 receiveing hasUnhandledData

            int receiveDataLength = 1024 * 1024;
            byte[] buffer = new byte[receiveDataLength];
            byte[] data;

            // This array is only prepended when receiveStatus is 2, so the initial one-byte array
            // is never joined to data.
            byte[] unhandledBytes = new byte[1];
            while (TcpNewClient.this.running.get()) {
                try {
                    if (inputStream == null) {
                        break;
                    }
                    int count = inputStream.read(buffer);
                    if (count == -1) {
                        break;
                    }

                    if(this.isReset){
                        receiveStatus = 0;
                        this.isReset = false;
                    }
                    Log.w(TAG, String.format("this is a new data pack - deviceId: %s count= %d receiveStatus= %d unhandledBytes.length= %d", getDeviceId(), count, receiveStatus, unhandledBytes.length));
                    data = new byte[count];

                    // Prepends the stored tail so that a frame split across two reads is
                    // completed.
                    if (receiveStatus == 2 && unhandledBytes.length > 0) {  //有拆包的情况
                        data = new byte[unhandledBytes.length + count];
                        System.arraycopy(unhandledBytes, 0, data, 0, unhandledBytes.length);
                        System.arraycopy(buffer, 0, data, unhandledBytes.length, count);
                    } else {
                        System.arraycopy(buffer, 0, data, 0, count);
                    }
                    //向父类赋值，表示在线
                    TcpNewClient.this.setConnected(true);
                    // Any bytes received count as a sign of life for the heartbeat checks.
                    TcpNewClient.this.lastHeartbeatTime  = new Date();
                    Log.w(TAG, String.format("本次接收数据 - deviceId: %s LastHeartbeatTime: %s length= %d", getDeviceId(), TcpNewClient.this.lastHeartbeatTime.getTime(), data.length));
                    Log.i(TAG, String.format("收到客户端：%s deviceId: %s 数据:\n%s", mSocket.getInetAddress().getHostAddress(), getDeviceId(), ByteUtils.toHexString(data)));

                    boolean preHeadData = false;
                    int srcPos = 0;
                    for (int i = 0; i < data.length; i++) {
                        receiveStatus = 1;
                        // The header is recognised when byte i is 0xAA and byte i-19 is 0xA5;
                        // until then a CR LF is not treated as the end of a frame.
                        if(data[i] == (byte)0xAA && i >= 19 && data[i - 19] == (byte)0xA5){
                            preHeadData = true;
                        }
                        // The candidate frame runs from srcPos to this CR LF. If checkCRC fails,
                        // scanning goes on, so a CR LF inside the payload does not cut the frame
                        // short.
                        if(preHeadData && data[i] == (byte)0x0A && data[i-1] == (byte)0x0D) {
                            int len = i + 1 - srcPos;
                            byte[] tmpBytes = new byte[len];
                            System.arraycopy(data, srcPos, tmpBytes, 0, len);
                            if(CRCCheckUtils.checkCRC(tmpBytes)) {
                                preHeadData = false;
                                // Parsing into the client's shared response keeps getProbe and
                                // checkResponse in step with the latest valid frame before its
                                // bytes are queued for dealData.
                                TcpNewClient.this.getRespose().response(tmpBytes);
                                queue.put(tmpBytes);
                                // The status stays 0 only when a single frame covers the whole of
                                // data; otherwise the tail from srcPos, possibly empty, is saved
                                // below.
                                receiveStatus = 0;
                                if(len != data.length) {
                                    receiveStatus = 1;
                                }
                                Log.w(TAG, String.format("ReadDataThread -deviceId: %s, receiveStatus= %d, srcPos= %d, tmpBytes length= %d, total length= %d", getDeviceId(), receiveStatus, i + 1, len, data.length));

                                srcPos = i + 1;
                            }
                        }

                        //末尾未处理的数据留到下次拼接
                        if (i == data.length - 1 && receiveStatus == 1) {
                            // Keeps at most the last receiveDataLength bytes, so a 1.5 MiB tail is
                            // cut to its final 1 MiB. Example: 60 bytes with one valid frame in
                            // bytes 0-39 leave srcPos at 40, so 20 bytes are kept and
                            // receiveStatus becomes 2.
                            if (data.length - srcPos > receiveDataLength) {
                                srcPos = data.length - receiveDataLength;
                            }
                            int unhandledLen = data.length - srcPos;
                            unhandledBytes = new byte[unhandledLen];
                            receiveStatus = 2;
                            Log.w(TAG, String.format("ReadDataThread -deviceId: %s, receiveStatus= %d, srcPos= %d, unhandledBytesLen= %d,total length= %d", getDeviceId(), receiveStatus, srcPos, unhandledLen, data.length));
                            System.arraycopy(data, srcPos, unhandledBytes, 0, unhandledLen);
                            break;
                        }
                    }
                } catch (SocketTimeoutException e) {
                    //读取超时时继续接收
                } catch (IOException e) {
                    // A read failure other than a timeout ends the loop, while timeouts and parse
                    // errors let reading continue.
                    break;
                } catch (Exception e) {
                    //解析异常时继续接收
                }
            }
            // Cleared before the stop items are queued, so the threads that wake up see running as
            // false and leave their loops.
            TcpNewClient.this.setConnected(false);
            TcpNewClient.this.running.set(false);

            try {
                // One stop item per blocking queue unblocks the take() in DataHandleThread and in
                // CmdSendThread.
                queue.put(new StopClientReq(TcpNewClient.this.getRespose()).getByte());
                cmdQueue.put(new StopClientReq(TcpNewClient.this.getRespose()));
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            Log.w(TAG, "client is offline deviceId= " + getDeviceId());

        }
    }

    /**
     * Returns a new array with the byte order reversed; for example {1,2,3} becomes {3,2,1}.
     */
    private byte[] organizeData(byte[] data) {

        byte[] buffer = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            buffer[i] = data[data.length - 1 - i];
        }

        return buffer;
    }

    /**
     * Reads bits 4 and 5 of the measure type of the last parsed frame: 1 gives ELC_PROBE, 2 gives
     * MAG_PROBE, and 0 or 3 gives BOTH. Example: 0x25 & 0x30 = 0x20, which shifted right by 4 is
     * 2, so the result is MAG_PROBE.
     */
    public String getProbe() {
        int type = (getRespose().getMeasureType() & 0x30) >> 4;
        String responseType = "";
        if (type == 1) {
            responseType = "ELC_PROBE";
        } else if (type == 2) {
            responseType = "MAG_PROBE";
        } else {
            responseType = "BOTH";
        }
        return responseType;
    }


    /**
     * True only once a parsed frame has supplied a non-empty device number.
     */
    public boolean checkResponse() {
        if (getRespose().getDeviceNo() == null
                || getRespose().getDeviceNo().length == 0) {
            return false;
        }
        return true;
    }


    /**
     * Decodes 4 big-endian bytes as an IEEE 754 single by hand: one sign bit, 8 exponent bits
     * biased by 127, and 23 fraction bits summed as bit/2^(i+1). Example: 0x3F800000 gives sign 0,
     * exponent 127 and fraction 0, so (0+1)*1*2^0 = 1.0; 0xC0000000 gives -2.0.
     */
    public float bytes2Float(byte[] b) {
        // 4 bytes
        String binStr = bytes2BinaryStr(b);
        Long signByte = Long.parseLong(binStr.substring(0, 1));  //sign
        Long exponentByte = Long.parseLong(binStr.substring(1, 9), 2); //exponent

        //mantissa
        String mantissaBinStr = binStr.substring(9);
        float mantissaFloat = 0;
        for (int i = 0; i < mantissaBinStr.length(); i++) {
            float floatTemp = Integer.valueOf(mantissaBinStr.charAt(i) + "").intValue();
            mantissaFloat += floatTemp / Math.pow(2, i + 1);
        }

        float result = (float) ((mantissaFloat + 1) * Math.pow(-1, signByte) * Math.pow(2, exponentByte - 127));
        return result;
    }

    /**
     * Adding 0x100 turns every byte into a 9-digit binary string whose leading 1 is then dropped,
     * which keeps the leading zeros: 0x05 becomes 100000101 and then 00000101.
     */
    public String bytes2BinaryStr(byte[] bArray) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bArray.length; i++) {
            buffer.append(Integer.toBinaryString((bArray[i] & 0xFF) + 0x100).substring(1));
        }

        return buffer.toString();
    }
}
