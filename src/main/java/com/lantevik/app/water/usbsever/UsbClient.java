/*
 * Drives one USB-attached measuring device over a bulk IN/OUT endpoint pair, cutting its replies
 * into frames and dispatching them by command byte. start launches three threads: a reader that
 * splits the incoming bytes into frames ending in CR LF and queues them, a handler that takes each
 * frame and acts on it in dealData, and a one-off thread that sends a mode request. The reader
 * only waits for data while sendFlag is set; each send sets it and each completed frame clears it.
 * Handled frames go to the IClientMessage and IServerMessage listeners, and stop ends both loops.
 */
package com.lantevik.app.water.usbsever;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;
import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.TcpServer.request.BaseRequest;
import com.lantevik.app.water.TcpServer.request.HeartbeatReq;
import com.lantevik.app.water.TcpServer.request.ReadModeReq;
import com.lantevik.app.water.TcpServer.request.ReadParamReq;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.entity.DeviceParam;
import com.lantevik.app.water.newprotocol.req.BaseReq1;
import com.lantevik.app.water.serialport.SerialPortServer;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.serverclient.IServerMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.TimeUtils;

import im.delight.android.location.SimpleLocation;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class UsbClient extends BaseClient {

    private final static String TAG = UsbClient.class.getSimpleName();
    private String deviceMode = "";
    private String deviceVer ="";
    private String deviceName ="";
    /**
     * Filled from the ASCII device number of 0x12 and 0x21 frames.
     */
    private String deviceId = "";
    /**
     * Parameter byte 0 of the latest 0x12 or 0x21 frame.
     */
    private int battery = 0;
    /**
     * Text of every 0x10 frame, appended in arrival order.
     */
    private String paramJson = "";

    /**
     * Hands complete frames from the reader thread to dealData on the handler thread. The capacity
     * is 1024*1024 frames, and an empty array is the stop signal that dealData returns on.
     */
    private LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>(1024 * 1024);//测量数据队列
    private LinkedBlockingQueue<BaseRequest> cmdQueue = new LinkedBlockingQueue<>(1024 * 1024);//命令字队列
    private IClientMessage mUsbClientMessage;
    /**
     * 测量状态 0 准备 1：结束 2：开始测量
     */
    private int measureType = 1;
    private SimpleLocation location;
    private double longitude;
    private double latitude;
    /**
     * running keeps the DataHandleThread loop alive and readThreadFlag keeps the ReadDataThread
     * loop alive. start sets both before launching the threads so neither loop exits at once.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    private AtomicBoolean readThreadFlag = new AtomicBoolean(false);
    private AtomicBoolean initFlag = new AtomicBoolean(false);
    /**
     * Set by both send methods and cleared when the reader queues a finished frame. While it is
     * false the reader skips requestWait, so data is only awaited after a request has gone out.
     */
    private AtomicBoolean sendFlag = new AtomicBoolean(false);
    private int versionNo = 0x00;
    private ReadDataThread thread;
    /**
     * Copy of the parameter bytes of the latest 0x10 frame.
     */
    private byte[] settingParamList;

    ArrayList<Byte> bytes = new ArrayList<>();
    int dataCount = 0;
    int currentData = 0;
    byte hi = 0;
    byte low = 0;
    boolean start = true;

    public byte[] getSettingParamList() {
        return settingParamList;
    }

    private enum RequestStatus {

        REQUEST,//请求瞬间
        RESPONSE,//响应瞬间
        TIMEOUT,//超时
    }

    private PublishSubject<RequestStatus> timeout;

    public IClientMessage getmUsbClientMessage() {
        return mUsbClientMessage;
    }

    public void setmUsbClientMessage(IClientMessage mUsbClientMessage) {
        this.mUsbClientMessage = mUsbClientMessage;
    }

    /**
     * Reads a static flag of SerialPortServer that dealData sets to true for every parsed frame,
     * so the result is shared by all clients.
     */
    public boolean getIsSerialPort() {
        return SerialPortServer.isSerialPort.get();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }

    public AtomicBoolean getRunning() {
        return running;
    }

    public ReadDataThread getThread() {
        return thread;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        Log.w(TAG, "设备型号及版本 deviceMode：" + deviceMode);
        this.deviceMode = deviceMode;
    }

    public String getDeviceVer() {
        return deviceVer;
    }

    public void setDeviceVer(String deviceVer) {
        Log.w(TAG, "设备型号及版本 deviceVer：" + deviceVer);
        this.deviceVer = deviceVer;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        Log.w(TAG, "设备型号及版本 deviceName：" + deviceName);
        this.deviceName = deviceName;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    @Override
    public Date getLastHeartbeatTime() {
        return lastHeartbeatTime;
    }

    @Override
    public void setLastHeartbeatTime(Date lastHeartbeatTime) {
        this.lastHeartbeatTime = lastHeartbeatTime;
    }

    /**
     * 设备参数
     */
    private DeviceParam deviceParam;

    public DeviceParam getDeviceParam() {
        return deviceParam;
    }

    public void setDeviceParam(DeviceParam deviceParam) {
        this.deviceParam = deviceParam;
    }


    /**
     * 最后的一次心跳时间
     */
    private Date lastHeartbeatTime;

    /**
     * These are static, so every instance reads and writes through the connection and endpoints
     * set by the most recent constructor or setter call.
     */
    private static volatile UsbDeviceConnection mConnection = null;
    static volatile UsbEndpoint mEndpointIN = null;
    static volatile UsbEndpoint mEndpointOUT = null;

    /**
     * Receive buffer of 16384 bytes that usbRequest fills. The reader copies out the filled part,
     * then clears the buffer and queues the request again on it.
     */
    private ByteBuffer buffer;
    private UsbRequest usbRequest;

    public static UsbDeviceConnection getmConnection() {
        return mConnection;
    }

    public static void setmConnection(UsbDeviceConnection mConnection) {
        UsbClient.mConnection = mConnection;
    }

    public static UsbEndpoint getmEndpointIN() {
        return mEndpointIN;
    }

    public static void setmEndpointIN(UsbEndpoint mEndpointIN) {
        UsbClient.mEndpointIN = mEndpointIN;
    }

    public static UsbEndpoint getmEndpointOUT() {
        return mEndpointOUT;
    }

    public static void setmEndpointOUT(UsbEndpoint mEndpointOUT) {
        UsbClient.mEndpointOUT = mEndpointOUT;
    }

    private IServerMessage mUsbServerMessage;


    /**
     * Stores the connection and endpoints in the static fields, takes a one-time location snapshot
     * for longitude and latitude, and binds a single UsbRequest to the IN endpoint. The request is
     * only queued once ReadDataThread runs.
     */
    public UsbClient(IServerMessage usbServerInterface, UsbDeviceConnection mUsbConnection, UsbEndpoint mUsbEndpointIN, UsbEndpoint mUsbEndpointOUT) {

        setConnectType("1");
        this.mUsbServerMessage = usbServerInterface;
        lastHeartbeatTime = new Date();
        setmConnection(mUsbConnection);
        setmEndpointIN(mUsbEndpointIN);
        setmEndpointOUT(mUsbEndpointOUT);

        location = new SimpleLocation(IApplication.getAppContext());
        longitude = location.getLongitude();
        latitude = location.getLatitude();

        usbRequest = new UsbRequest();//初始化一个UsbRequest
        usbRequest.initialize(mUsbConnection, mUsbEndpointIN);//UsbRequest初始化
        Log.d("sss", "getMaxPacketSize:" + mUsbEndpointIN.getMaxPacketSize());
        buffer = ByteBuffer.allocateDirect(16384);//创建byteBuffer，收数据的时候需要用到

    }

    /**
     * 发送心跳
     */
    public void sendHeartbeat() {
        Log.w(TAG, String.format("sendHeartbeat===>>>"));
        // Runs on the pool. After a 50 ms delay it builds a HeartbeatReq around a header whose
        // device number, channel fields, measure type, sampling model and command parameter are
        // all zero, then sends it as a hex string, to which send appends CR LF.
        BizThreadPoolUtils.execute(new Thread("sendHeartbeat") {

            @Override
            public void run() {

                TimeUtils.dalay(50);

                BaseRespose baseRespose = new BaseRespose();
                baseRespose.setDeviceNo(new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00});
                baseRespose.setTotalChannelCount((byte) 0x00);
                baseRespose.setChannelCount((byte) 0x00);
                baseRespose.setChannelId((byte) 0x00);
                baseRespose.setMeasureType((byte) 0x00);
                baseRespose.setSamplingModel((byte) 0x00);
                baseRespose.setCmdParm(new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00});

                HeartbeatReq heartbeatReq = new HeartbeatReq(baseRespose);

                send(ByteUtils.toHexString2(heartbeatReq.getByte()));
                Log.w(TAG, String.format("UsbClient - initThread finished!!!"));
            }
        });
    }

    /**
     * 开启read线程
     */
    public void start() {

        Log.w(TAG, String.format("UsbClient - start ===>>>"));

        // Sets a fresh shared response object and an empty-parameter BaseReq1 for this session.
        // The reader passes every frame to this response object's responseZn.
        setRespose(new BaseRespose());
        setBaseReq1(new BaseReq1() {
            @Override
            protected byte[] getParams() {
                return new byte[0];
            }
        });

        readThreadFlag.set(true);
        running.set(true);

        // The reader instance is kept in thread so getThread can return it.
        BizThreadPoolUtils.execute(thread = new ReadDataThread());
        BizThreadPoolUtils.execute(new DataHandleThread());

        // One-off request sent 50 ms after the loops are launched. Its send sets sendFlag, which
        // is what lets the reader start waiting for data. The handler thread re-sends the same
        // ReadModeReq on a heartbeat while deviceMode is still empty.
        BizThreadPoolUtils.execute(new Thread("initThread") {
            @Override
            public void run() {

                TimeUtils.dalay(50);

                BaseRespose baseRespose = new BaseRespose();
                baseRespose.setDeviceNo(new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00});
                baseRespose.setTotalChannelCount((byte) 0x00);
                baseRespose.setChannelCount((byte) 0x00);
                baseRespose.setChannelId((byte) 0x00);
                baseRespose.setMeasureType((byte) 0x00);
                baseRespose.setSamplingModel((byte) 0x00);
                baseRespose.setCmdParm(new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00});

                ReadModeReq readModeReq = new ReadModeReq(baseRespose);

                send(ByteUtils.toHexString2(readModeReq.getByte()));
                Log.w(TAG, String.format("UsbClient - initThread finished!!!"));
            }
        });
    }

    /**
     * 读取线程
     */
    public class ReadDataThread extends Thread {

        public ReadDataThread() {
            Log.w(TAG, String.format("ReadDataThread inputStream init!!!"));
        }

        @Override
        public void run() {
            super.run();

            // Holds the unfinished tail of the previous read. It is only prepended when
            // receiveStatus is 2, which is set together with it, so its initial one-byte content
            // is never used.
            byte[] bufferTemp = new byte[1];
            long startTime = System.currentTimeMillis();//获取开始时间
            // The request is queued once here. After each completed request the loop clears the
            // buffer and queues the request again before the next requestWait.
            usbRequest.queue(buffer);

            // receiveStatus values: 0 means no leftover, 1 means bytes after the last cut frame,
            // and 2 means a leftover is saved in bufferTemp for the next read. receiveFinished is
            // 1 between a detected header and its CR LF and survives across reads, so a frame can
            // span several transfers.
            int receiveStatus = 0;
            int number = -1;
            int receiveFinished = 0;

            while (readThreadFlag.get()) {
                try {

                    if (mConnection == null) {
                        Log.w(TAG, String.format("ReadDataThread mConnection == null!!!"));
                        break;
                    }

                    // Until a send sets sendFlag, iterations pass without calling requestWait.
                    // sendFlag is cleared again once a complete frame is queued.
                    if (!sendFlag.get()) {
                        continue;
                    }

                    // Blocks until a queued request on this connection completes. flip then
                    // exposes the bytes written into buffer for copying into byteBuf.
                    UsbRequest response = mConnection.requestWait();
                    byte[] tmpBytes = null;
                    if (response == usbRequest) {
                        buffer.flip();
                        byte[] byteBuf = new byte[buffer.remaining()];
                        buffer.get(byteBuf);
                        number = byteBuf.length;
                        tmpBytes = byteBuf;
                    }

                    long endTime = System.currentTimeMillis(); //获取结束时间

                    // An empty transfer is not processed. After 10 ms the buffer is queued again,
                    // or the loop ends if stop has cleared readThreadFlag.
                    if (tmpBytes != null && tmpBytes.length == 0) {
                        if (!readThreadFlag.get()) {
                            break;
                        }
                        TimeUtils.dalay(10);
                        buffer.clear();
                        usbRequest.queue(buffer);
                        continue;
                    }

                    Log.w(TAG, "本次 处理 count: " + number);
                    initFlag.set(true);

                    byte[] btBytes = new byte[number];

                    // 拼接上次未处理完的剩余数据
                    if (receiveStatus == 2 && bufferTemp.length > 0) {
                        // Example: a 10-byte leftover and a 64-byte read give a 74-byte btBytes
                        // with the leftover first. The status drops back to 1 so the same leftover
                        // is not prepended twice.
                        btBytes = new byte[bufferTemp.length + number];
                        System.arraycopy(bufferTemp, 0, btBytes, 0, bufferTemp.length);
                        System.arraycopy(tmpBytes, 0, btBytes, bufferTemp.length, number);
                        receiveStatus = 1;
                    } else {
                        System.arraycopy(tmpBytes, 0, btBytes, 0, number);
                    }

                    // Any non-empty read marks the client connected and refreshes the heartbeat
                    // time.
                    setConnected(true);
                    setLastHeartbeatTime(new Date());

                    if (btBytes.length < 200) {
                        Log.i(TAG, String.format("收到 mConnection - count= %d, length= %d, 数据:\n%s", number, btBytes.length, ByteUtils.toHexString(btBytes)));
                    } else {
                        Log.i(TAG, String.format("收到 mConnection - count= %d, length= %d", number, btBytes.length));
                    }

                    // srcPos marks where the next frame starts within btBytes and moves past each
                    // CR LF that closes a frame.
                    int srcPos = 0;
                    int dataLen = 0;
                    for (int i = 0; i < btBytes.length; i++) {

                        // A frame start is 0xAA with 0xA5 exactly 19 bytes before it, so i must be
                        // at least 19. The length field is read from those of absolute offsets 20
                        // to 23 that are present, which assumes the header sits at the start of
                        // this buffer. A length
                        // field of 100 gives a dataLen of 128. dataLen is only logged; the frame
                        // end is found by the CR LF check below.
                        if (receiveFinished == 0 && btBytes[i] == (byte) 0xaa && i >= 19 && btBytes[i - 19] == (byte) 0xa5) {
                            byte[] dataBytes = new byte[4];
                            for (int j = 0; j < 4 && j + 20 < btBytes.length; j++) {
                                dataBytes[j] = btBytes[j + 20];
                            }
                            dataLen = ByteUtils.byteToInt2ByByteBuffer2(dataBytes) + 28;
                            Log.i(TAG, String.format("收到 mConnection dataLen: %s,lenBytes:\n%s", dataLen, ByteUtils.toHexString(dataBytes)));
                            receiveFinished = 1;
                            startTime = System.currentTimeMillis();//获取开始时间
                        }

                        // A CR LF only closes a frame after a header has been seen, that is, while
                        // receiveFinished is not 0.
                        if (receiveFinished != 0 && btBytes[i] == (byte) 0x0a && btBytes[i - 1] == (byte) 0x0d) {
                            // For a buffer of exactly 65535 bytes, or of 100028 bytes when the CR
                            // LF is not its last two bytes, the terminator is ignored and scanning
                            // goes on with the data treated as incomplete.
                            if (btBytes.length == 65535 || (btBytes.length == 100028 && i != btBytes.length - 1)) {

                                receiveStatus = 1;//接收未完成
                                continue;
                            }

                            Log.d(TAG, "0D0A index：" + i + "/" + btBytes.length);
                            // Cuts srcPos..i inclusive, so the frame keeps its CR LF. Example:
                            // srcPos 0 and a CR LF at indices 28 and 29 give a 30-byte frame.
                            int destLen = i + 1;
                            byte[] desBytes = new byte[destLen - srcPos];
                            System.arraycopy(btBytes, srcPos, desBytes, 0, desBytes.length);
                            receiveStatus = 1;
                            receiveFinished = 0;

                            //处理业数据
                            BaseRespose tempBaseRespose = getRespose();
                            // The shared response object parses the frame here on the reader
                            // thread, and dealData later parses it again into its own BaseRespose.
                            tempBaseRespose.responseZn(desBytes);
                            setLastHeartbeatTime(new Date());

                            // put blocks if the queue is full. Clearing sendFlag makes the reader
                            // stop waiting until the next send.
                            queue.put(desBytes);
                            sendFlag.set(false);

                            Log.w(TAG, String.format("ReadDataThread -deviceId: %s, receiveStatus= %d, srcPos= %d, tmpBytes length= %d, total length= %d", deviceId, receiveStatus, destLen, desBytes.length, btBytes.length));
                            Log.w(TAG, "本次 处理 finished 总共耗时: " + (System.currentTimeMillis() - startTime) + "毫秒！！！");
                            startTime = System.currentTimeMillis();//获取开始时间

                            //若btBytes总长度与desBytes长度一致，表示取到结束处，跳出0D0A尾。继续循环接收
                            if (desBytes.length == btBytes.length) {
                                receiveStatus = 0;
                            }
                            srcPos = destLen;
                        } else {
                            // Every byte that does not close a frame marks the buffer as holding
                            // unconsumed data.
                            receiveStatus = 1;
                        }

                        // At the last byte, anything after srcPos is kept for the next read.
                        // Example: a 30-byte buffer whose frame ends at index 19 leaves 10 bytes
                        // in bufferTemp with status 2. If a second frame ends exactly at the
                        // buffer end, the saved tail is empty and nothing is prepended next time.
                        if (i == btBytes.length - 1 && receiveStatus == 1) {
                            tmpBytes = new byte[btBytes.length - srcPos];
                            System.arraycopy(btBytes, srcPos, tmpBytes, 0, tmpBytes.length);
                            bufferTemp = tmpBytes;
                            receiveStatus = 2;
                            Log.i(TAG, String.format("remained data deviceId: %s, length= %d", deviceId, tmpBytes.length));
                            continue;
                        }
                    }

                    Log.w(TAG, "本次 处理 总共耗时: " + (System.currentTimeMillis() - endTime) + "毫秒！！！");
                    buffer.clear();
                    usbRequest.queue(buffer);//buffer data
                } catch (Exception e) {
                    e.printStackTrace();
                    buffer.clear();
                    usbRequest.queue(buffer);
                    continue;
                }
            }
            // Reached when stop clears readThreadFlag or the static connection is null.
            Log.w(TAG, "client is offline deviceId= " + deviceId);
        }
    }

    /**
     * 停止线程
     */
    public void stop() {

        // The pending request is cancelled so a reader waiting in requestWait returns, and an
        // empty frame wakes the handler.
        readThreadFlag.set(false);
        running.set(false);
        usbRequest.cancel();
        queue.offer(new byte[0]);

    }

    /**
     * 处理数据
     */
    public class DataHandleThread extends Thread {

        @Override
        public void run() {
            super.run();
            // Each pass blocks in queue.take inside dealData. The empty frame from stop returns at
            // once so the running check can end the loop.
            while (running.get()) {
                dealData();
            }
        }
    }

    /**
     * 从队列取出一帧数据并按命令字处理
     */
    public void dealData() {

        byte[] data;
        try {
            data = queue.take();
            if (data.length == 0) {
                return;
            }

            // Frames of 200 bytes or more are logged as their first 50 and last 4 bytes, and such
            // a frame always has enough bytes for both.
            if (data.length < 200) {
                Log.w(TAG, String.format("dealData queue.take - data数据:\n%s", ByteUtils.toHexString(data)));
            } else {
                byte[] newData = new byte[54];
                for (int i = 0; i < 50; i++) {
                    newData[i] = data[i];
                }

                newData[50] = data[data.length - 4];
                newData[51] = data[data.length - 3];
                newData[52] = data[data.length - 2];
                newData[53] = data[data.length - 1];

                Log.d(TAG, "dealData queue.take - data数据:" + ByteUtils.toHexString(newData));
            }

            BaseRespose baseRespose = new BaseRespose();
            // Parsed independently of the reader's shared object. A null result drops the frame
            // without notifying any listener.
            baseRespose = baseRespose.responseZn(data);
            if (null == baseRespose) {
                return;
            }

            // Frame total and frame number of a multi-frame reply. The 0x10 branch uses them to
            // spot the last part.
            int dataCount = ByteUtils.byteToInt3(baseRespose.getDataCount());
            int dataNum = ByteUtils.byteToInt3(baseRespose.getDataNum());

            if (data.length < 200) {
                String content = ByteUtils.toHexString(baseRespose.getParameter());
                Log.w(TAG, String.format("dealData - data数据:\n%s", content));
            }
            Log.w(TAG, String.format("dealData - frameTotal= %s,frameNum= %s", dataCount, dataNum));

            byte cmdByte = baseRespose.getCmd();
            Log.w(TAG, String.format("dealData cmdByte= %s ,cmd= %s", ByteUtils.toHexString(cmdByte), cmdByte));

            // Any parsed frame sets these flags, including the static SerialPortServer one that
            // getIsSerialPort reads.
            initFlag.set(true);
            SerialPortServer.isSerialPort.set(true);

            // The byte is signed, but every case value is at most 101 (0x65), so each case matches
            // its positive command code.
            switch (cmdByte) {

                case 16://读取设备设置参数 0x10

                    settingParamList = new byte[baseRespose.getParameter().length];
                    System.arraycopy(baseRespose.getParameter(), 0, settingParamList, 0, baseRespose.getParameter().length);
                    Log.w(TAG, String.format("dealData READ_DEVICE_SETTING_PARAM_10 - settingParamList:\n%s", ByteUtils.toHexString(settingParamList)));

                    // Each 0x10 frame's text is appended to paramJson in both branches. Only the
                    // last part, where frame number equals frame total, logs the accumulated text.
                    // Example: a reply in 3 frames appends three times and logs after frame 3 of
                    // 3.
                    String content = ByteUtils.byteToString(settingParamList);
                    Log.w(TAG, String.format("dealData - frameTotal= %s,frameNum= %s", dataCount, dataNum));
                    Log.w(TAG, String.format("dealData - content:\n%s", content));

                    if (dataCount != dataNum) {
                        paramJson += content;
                    } else {
                        paramJson += content;
                        Log.w(TAG, String.format("dealData - 0x10 设备型号及版本 paramJson:\n%s", paramJson));
                    }
                    break;

                case 18://读取设备型号及版本 0x12

                    // Battery is parameter byte 0 and signal is byte 2, so the parameter needs at
                    // least three bytes or the exception handler drops the frame. The device id is
                    // the ASCII device number.
                    battery = baseRespose.getParameter()[0];
                    int signal = baseRespose.getParameter()[2];
                    deviceId = ByteUtils.byteAsciiToChar(baseRespose.getDeviceNo());
                    Log.w(TAG, String.format("dealData READ_DEVICE_MODE_PARAM_12 - deviceId= %s,battery= %s,signal= %s", deviceId, battery, signal));

                    Log.w(TAG, String.format("dealData 0x12 - 设备型号及版本 baseRespose.getParameter().length : %s", baseRespose.getParameter().length));

                    String hstr = ByteUtils.toHexString(baseRespose.getParameter());
                    Log.w(TAG, String.format("dealData 0x12 - data数据:\n%s", hstr));

                    String str = ByteUtils.byteToString(baseRespose.getParameter());
                    Log.w(TAG, String.format("dealData 0x12 - 设备型号及版本 content:%s", str));

                    if (!TextUtils.isEmpty(str)) {
                        // The text is split on single spaces into the model, then an optional
                        // version and name, with quote characters removed from the name. Example:
                        // "A B 'C'" gives model A, version B and name C. The model field is set
                        // even if the mapping below rejects it.
                        String[] strings = str.split(" ");
                        setDeviceMode(strings[0]);
                        if (strings.length > 1) {
                            setDeviceVer(str.split(" ")[1]);
                        }
                        if (strings.length > 2) {
                            setDeviceName(str.split(" ")[2].replace("’","").replace("‘","").replace("'",""));
                        }
                        // This local shadows the deviceMode field and holds the mapped model. An
                        // empty mapping returns from dealData, which also skips the server
                        // listener at the end.
                        String deviceMode = DeviceModeMapConfig.getMode(getDeviceMode());
                        if(TextUtils.isEmpty(deviceMode)){
                            Log.w(TAG,"0x12 - 设备型号及版本 deviceMode："+"错误!!!");
                            return;
                        }

                        String cacheMode =PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                        Log.w(TAG,String.format("dealData 0x12 - 设备型号及版本 cacheMode:%s",cacheMode));
                        String cacheModeStr = DeviceModeMapConfig.getMode(cacheMode);

                        // The cached model's mapping must be contained in the new one. If not, the
                        // client goes into unAuthClientList and nothing is saved or requested.
                        if (!TextUtils.isEmpty(cacheModeStr) && !deviceMode.contains(cacheModeStr)) {
                            Log.w(TAG,String.format("dealData 0x12 设备型号及版本 deviceMode 不是相同系列产品 deviceMode= %s", getDeviceMode()));
                            Log.w(TAG, String.format("dealData 0x12 unAuthClientList - deviceId= %s", deviceId));
                            // The return also skips the final server notification. Later
                            // heartbeats from this client have their battery entry removed again.
                            DeviceClientContainer.unAuthClientList.add(this);
                            return;
                        }

                        Log.w(TAG,String.format("dealData 0x12 设备型号及版本 deviceMode= %s, getDeviceMode=%s",deviceMode,getDeviceMode()));
                        // Only an accepted model is published to the application and saved in
                        // preferences, after which a ReadParamReq built from this frame is sent.
                        IApplication.getApplication().setDeviceMode(getDeviceMode());
                        IApplication.getApplication().setDeviceId(deviceId);
                        PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceMode(getDeviceMode());
                        PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceName(getDeviceName());
                        PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceVer(getDeviceVer());

                        //设备参数
                        send(ByteUtils.toHexString2(new ReadParamReq(baseRespose).getByte()));
                    }
                    break;

                case 48:
                    Log.d(TAG, "0x30 mUsbClientMessage:" + mUsbClientMessage);
                    if (mUsbClientMessage != null) {
                        // 0x30 frames go whole to the client listener when one is set; unlike the
                        // measurement group, no parameter dump is logged.
                        mUsbClientMessage.onReciveData(this, data);
                    }
                    break;

                case 20:
                case 22:
                case 24:
                case 32:
                case 36:
                case 40:
                case 49:
                case 50:
                case 52:
                case 53:
                case 54:
                case 64:
                case 101://测量数据

                    // These commands are forwarded only when a client listener is set; without one
                    // they reach only the server listener below.
                    if (mUsbClientMessage != null) {
                        if (data.length < 200) {
                            String hexString = ByteUtils.toHexString(baseRespose.getParameter());
                            Log.w(TAG, String.format("dealData - 读取测量数据 content:\n%s", hexString));
                        }
                        mUsbClientMessage.onReciveData(this, data);
                    }

                    break;
                case 33://心跳 0x21
                    // Each heartbeat is answered at once. While the deviceMode field is still
                    // empty, a ReadModeReq follows after 100 ms, so the model is requested again
                    // until a non-empty 0x12 reply sets it.
                    send(ByteUtils.toHexString2(new HeartbeatReq(baseRespose).getByte()));

                    if (TextUtils.isEmpty(deviceMode)) {
                        TimeUtils.dalay(100);
                        send(ByteUtils.toHexString2(new ReadModeReq(baseRespose).getByte()));
                    }

                    battery = baseRespose.getParameter()[0];
                    int netStrength = baseRespose.getParameter()[2];
                    deviceId = ByteUtils.byteAsciiToChar(baseRespose.getDeviceNo());

                    Log.w(TAG, String.format("dealData HEART_BEAT_21 - deviceId= %s,battery= %s,signal= %s", deviceId, battery, netStrength));
                    // The battery is always stored, then removed at once for a client in
                    // unAuthClientList, so only clients outside that list keep an entry.
                    DeviceClientContainer.DeviceBatteryHashMap.put(deviceId, battery);

                    if (DeviceClientContainer.unAuthClientList.contains(this) && DeviceClientContainer.DeviceBatteryHashMap.containsKey(deviceId)) {
                        Log.w(TAG, String.format("dealData unAuthClientList - deviceId= %s", deviceId));
                        DeviceClientContainer.DeviceBatteryHashMap.remove(deviceId);
                    }

                    break;

            }

            // Every frame that reaches this point, except command 0x32, goes to the server
            // listener; the early returns above skip it.
            if (cmdByte != 50 && null != mUsbServerMessage) {
                mUsbServerMessage.onReceiveServerMessage(this, data);
            }

        } catch (Exception e) {
            // Exceptions, including index errors on short parameters, end handling of this frame
            // only, and the handler loop takes the next one.
            e.printStackTrace();
        }
    }

    /**
     * 发送字符串数据
     *
     * @param reqBytes 数据内容
     */
    public void send(String reqBytes) {
        try {

            Log.w(TAG, String.format("向 mConnection 发送数据 : %s", reqBytes));
            // Setting sendFlag before the transfer lets the reader start waiting for the reply.
            sendFlag.set(true);

            // The string is sent as text plus CR LF in the platform default charset. bulkTransfer
            // waits up to 200 ms and its returned count is only logged; only an exception marks
            // the client disconnected.
            byte[] bytes = (reqBytes + "\r\n").getBytes();
            int count = mConnection.bulkTransfer(mEndpointOUT, bytes, bytes.length, 200);

            Log.w(TAG, String.format("向 mConnection 发送数据 finished - count : %s", count));
        } catch (Exception e) {
            e.printStackTrace(System.out);
            setConnected(false);
        }
    }

    /**
     * 发送字节流
     */
    public void send(byte[] buffer) {
        try {
            Log.w(TAG, String.format("向 mConnection 发送数据 buffer length : %s", buffer.length));
            sendFlag.set(true);
            // Sends the bytes as given, without the CR LF that the String overload appends.
            int count = mConnection.bulkTransfer(mEndpointOUT, buffer, buffer.length, 200);
            Log.w(TAG, String.format("向 mConnection 发送数据 finished - count : %s", count));
        } catch (Exception e) {
            e.printStackTrace(System.out);
            setConnected(false);
        }
    }

    /**
     * byte[] to float
     */
    public float bytes2Float(byte[] bytes) {
        // Decodes an IEEE 754 single-precision pattern from big-endian bytes: bit 0 is the sign,
        // bits 1-8 are the biased exponent, and the rest form a fraction summed bit by bit.
        // Example: 3F 80 00 00 gives s 0, e 127, m 0, so 1.0, and C0 00 00 00 gives s 1, e 128, so
        // -2.0.
        String binaryStr = bytes2BinaryStr(bytes);
        long s = Long.parseLong(binaryStr.substring(0, 1));
        long e = Long.parseLong(binaryStr.substring(1, 9), 2);
        String mStr = binaryStr.substring(9);
        float m = 0;
        for (int i = 0; i < mStr.length(); i++) {
            int temp = Integer.valueOf("" + mStr.charAt(i));
            m += ((float) temp) / ((float) Math.pow((double) 2, (i + 1)));
        }
        float result = (float) (Math.pow(-1, s) * (1 + m) * Math.pow(2, e - 127));
        return result;
    }

    /**
     * byte[] to 二进制 string
     */
    public String bytes2BinaryStr(byte[] bytes) {

        StringBuffer binaryStringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int n = bytes[i];
            n = (n < 0 ? n + 256 : n);
            // Adding 0x100 forces nine binary digits, and dropping the first keeps exactly eight
            // with leading zeros. Example: 5 becomes 261, then "100000101", then "00000101". Byte
            // -1 becomes 255, then "11111111".
            String str = Integer.toBinaryString(n + 0x100);
            str = str.substring(1);
            binaryStringBuffer.append(str);
        }
        return binaryStringBuffer.toString();

    }

    /**
     * 将数组颠倒过来
     */
    private byte[] organizeData(byte[] arrayData) {
        // Returns a new reversed copy, for example {1,2,3,4} becomes {4,3,2,1}. The input array is
        // left unchanged.
        byte[] newArray = new byte[arrayData.length];

        for (int i = 0; i < arrayData.length; i++) {
            newArray[i] = arrayData[arrayData.length - 1 - i];
        }

        return newArray;
    }

    public String getProbe() {
        // Uses bits 4-5 of the measure type held by the shared response object. Example: 0x10
        // gives 1, so ELC_PROBE; 0x20 gives 2, so MAG_PROBE; 0x00 or 0x30 give BOTH.
        int measureType = (getRespose().getMeasureType() & 0x30) >> 4;
        return measureType == 1 ? "ELC_PROBE" : (measureType == 2 ? "MAG_PROBE" : "BOTH");
    }
}
