/*
 * Drives a device over an RS-485 serial line. start launches a reader thread, sends an ID query
 * and runs a watchdog that stops reading if no bytes arrive within 200 ms before the first reply
 * is decoded. The reader thread feeds raw chunks through readData, a byte-at-a-time state machine
 * that rebuilds 0x5a-framed packets. Each finished frame goes to dealDataOldVersion and then to
 * the server callback. dealDataOldVersion chains the startup handshake, with each reply triggering
 * the next request, and forwards data replies to the client callback. The BaseReq1 held by
 * BaseClient carries the header fields that every outgoing request copies.
 */
package com.lantevik.app.water.serialport;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.TcpServer.request.BaseRequest;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.entity.DeviceParam;
import com.lantevik.app.water.newprotocol.req.BaseReq1;
import com.lantevik.app.water.newprotocol.req.ReadConversionTimeReq1;
import com.lantevik.app.water.newprotocol.req.ReadElectricityReq1;
import com.lantevik.app.water.newprotocol.req.ReadFrequencyReq1;
import com.lantevik.app.water.newprotocol.req.ReadIDReq1;
import com.lantevik.app.water.newprotocol.req.ReadModelReq1;
import com.lantevik.app.water.newprotocol.req.ReadSupportModelReq1;
import com.lantevik.app.water.newprotocol.res.BaseRes1;
import com.lantevik.app.water.newprotocol.res.ReadChannelRes1;
import com.lantevik.app.water.newprotocol.res.ReadConversionTimeRes1;
import com.lantevik.app.water.newprotocol.res.ReadDataRes1;
import com.lantevik.app.water.newprotocol.res.ReadDataScheduleRes1;
import com.lantevik.app.water.newprotocol.res.ReadFrequencyRes1;
import com.lantevik.app.water.newprotocol.res.ReadIDRes1;
import com.lantevik.app.water.newprotocol.res.ReadModelRes1;
import com.lantevik.app.water.newprotocol.res.ReadSupportModelRes1;
import com.lantevik.app.water.newprotocol.res.WriteConversionTimeRes1;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.serverclient.IServerMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.MemLogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.TimeUtils;

import im.delight.android.location.SimpleLocation;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class SerialPortClient extends BaseClient {
    private OutputStream mOutputStream;
    private IServerMessage mSerialPortServerMessage;
    private IClientMessage mSerialPortClientMessage;

    private byte[] settingParamList;
    private String deviceMode = "";
    private String deviceVer = "";
    private String deviceName = "";
    private int battery = 0;

    private SerialPort mSerialPort;
    private InputStream mInputStream;
    private static final String TAG = SerialPortClient.class.getSimpleName();
    private ReadDataThread thread;
    private DeviceParam deviceParam;
    private String paramJson = "";
    /**
     * Holds the time of the last read that returned, or of ReadDataThread construction. The
     * watchdog in start compares against it, so a gap of 200 ms or more before the first decoded
     * frame ends the session.
     */
    private long startTime = 0;
    private PublishSubject<RequestStatus> timeout;

    private LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>(1024 * 1024);
    private LinkedBlockingQueue<BaseRequest> cmdQueue = new LinkedBlockingQueue<BaseRequest>(1024 * 1024);


    /**
     * Only bits 4 and 5 (mask 0x30) are read, by getProbe. The default 1 has both bits clear, so
     * getProbe returns BOTH.
     */
    private int measureType = 1;
    /**
     * Cleared by the watchdog on timeout, which ends the watchdog loop; callers can observe it
     * through getRunning.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Keeps ReadDataThread looping; in this class only the watchdog clears it.
     */
    private AtomicBoolean readThreadFlag = new AtomicBoolean(false);
    /**
     * Set by dealDataOldVersion on every decoded frame. Once it is true the watchdog exits, so the
     * 200 ms limit applies only until the first complete frame.
     */
    private AtomicBoolean initFlag = new AtomicBoolean(false);
    private int versionNo = 0; //0旧版 1新版
    //新版数据解析变量
    ArrayList<Byte> bytes = new ArrayList<>();
    /**
     * Parser state for readData, kept across calls because a frame can span several reads.
     * dataCount is the number of body bytes expected after the 13-byte header, and currentData
     * counts the ones received. hi and low hold the length bytes at positions 10 and 11, and start
     * is true while waiting for a 0x5a start byte.
     */
    int dataCount = 0;
    int currentData = 0;
    byte hi = 0;
    byte low = 0;
    /**
     * ReadDataThread also resets this to true whenever a read or frame handler throws, which
     * discards the partial frame.
     */
    boolean start = true;

    /**
     * Position is read once in the constructor and not refreshed.
     */
    private SimpleLocation location;
    private double longitude;
    private double latitude;

    /**
     * Leaves mSerialPort, mInputStream and mSerialPortServerMessage null; setters exist only for
     * the first two.
     */
    public SerialPortClient() {
    }

    public byte[] getSettingParamList() {
        return settingParamList;
    }

    public boolean getIsSerialPort() {
        // Reads a static flag shared by all clients. dealDataOldVersion sets it to true on each
        // decoded frame.
        boolean isSerialPort = SerialPortServer.isSerialPort.get();
        return isSerialPort;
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

    public void setmSerialPortClientMessage(IClientMessage mSerialPortClientMessage) {
        this.mSerialPortClientMessage = mSerialPortClientMessage;
    }

    public SerialPort getmSerialPort() {
        return mSerialPort;
    }

    public void setmSerialPort(SerialPort mSerialPort) {
        this.mSerialPort = mSerialPort;
    }

    public InputStream getmInputStream() {
        return mInputStream;
    }

    public void setmInputStream(InputStream mInputStream) {
        this.mInputStream = mInputStream;
    }

    public OutputStream getmOutputStream() {
        return mOutputStream;
    }

    public void setmOutputStream(OutputStream mOutputStream) {
        this.mOutputStream = mOutputStream;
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

    public IClientMessage getmSerialPortClientMessage() {
        return mSerialPortClientMessage;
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

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public DeviceParam getDeviceParam() {
        return deviceParam;
    }

    public void setDeviceParam(DeviceParam deviceParam) {
        this.deviceParam = deviceParam;
    }

    /**
     * Only the input stream is cached here; every write fetches the output stream from the serial
     * port again. Latitude and longitude hold the snapshot taken through SimpleLocation at this
     * point until the setters change them.
     */
    public SerialPortClient(SerialPort serialPort, IServerMessage serialPortServerMessage) {
        this.setLastHeartbeatTime(new Date());
        mSerialPort = serialPort;
        setConnectType("0");
        // 给 mSerialPortServerMessage 赋值后
        // 才能在mSerialPortServerMessage.onReceiveServerMessage捕获到 ClientMessage
        mSerialPortServerMessage = serialPortServerMessage;
        mInputStream = mSerialPort.getInputStream();
        location = new SimpleLocation(IApplication.getAppContext());
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    /**
     * Must follow the two-argument constructor, since the watchdog and reader use mInputStream and
     * mSerialPortServerMessage. A fresh BaseReq1 with no parameters is installed each time, so
     * header fields learned in an earlier session are dropped before the ID query goes out.
     */
    public void start() {
        setRespose(new BaseRespose<>());
        setBaseReq1(new BaseReq1() {
            @Override
            protected byte[] getParams() {
                return new byte[0];
            }
        });
        initFlag.set(false);
        readThreadFlag.set(true);
        running.set(true);

        // Constructing ReadDataThread stamps startTime, which starts the watchdog's 200 ms clock
        // before anything is sent.
        thread = new ReadDataThread();
        BizThreadPoolUtils.execute(thread);

        BizThreadPoolUtils.execute(new Thread("initThread") {
            @Override
            public void run() {
                // Every header byte is zero because the device's values are not known yet. The
                // reply with command 23 fills them into BaseReq1.
                send(new ReadIDReq1((byte) 0, (byte) 0,
                        (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0));
                Log.w(TAG, String.format("SerialPortClient - initThread finished!!!"));
            }
        });

        // The watchdog polls every 50 ms until a frame has been decoded or running is cleared. If
        // 200 ms or more have passed since startTime (startTime 1000 and now 1210 gives 210), it
        // clears both flags, calls onClientConnected with a null client and "0", and closes the
        // input stream. The reader loop can then end once its blocked read returns or throws.
        BizThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                while (running.get()) {
                    if (initFlag.get()) {
                        break;
                    }

                    long t = System.currentTimeMillis() - startTime;
                    if (t >= 200) {
                        Log.e(TAG, String.format("监控 ReadDataThread 超时 currentTimeMillis : %s", t));
                        running.set(false);
                        readThreadFlag.set(false);
                        mSerialPortServerMessage.onClientConnected(null, "0");
                        try {
                            mInputStream.close();
                        } catch (IOException e) {
                            // A failed close is rethrown unchecked, which ends this pool task.
                            throw new RuntimeException(e);
                        }
                    }
                    TimeUtils.dalay(50);
                }
            }
        });
    }


    //------------------------------------------新版协议方法----------------------------------------
    public void readHeartBeat() {
        // Sends a ReadElectricityReq1 that carries whatever header fields BaseReq1 holds now. They
        // match the device only after the ID reply (command 23) has been handled.
        Log.w(TAG, String.format("readHeartBeat===>>>"));
        BaseReq1 baseReq1 = getBaseReq1();
        //发送心跳
        send(new ReadElectricityReq1(baseReq1.getType(), baseReq1.getModel(), baseReq1.getSelectmodel(), baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
    }

    /**
     * This is the text path: it appends CRLF, encodes with the platform default charset and
     * flushes. Unlike Uart_Send it does not toggle the RS-485 line, and a failure marks the client
     * disconnected.
     */
    public void send(String str) {
        try {
            Log.w(TAG, String.format("向 串口ttyS3 deviceId : %s, 发送数据 : %s", this.getDeviceId(), str));
            OutputStream os = mSerialPort.getOutputStream();
            byte[] bytes = (str + "\r\n").getBytes();
            os.write(bytes);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace(System.out);
            setConnected(false);
        }
    }

    /**
     * Decodes an IEEE 754 single-precision value from big-endian bytes by hand: bit 0 is the sign,
     * bits 1 to 8 are the biased exponent, and the rest are fraction bits. For {0x3F,0x80,0,0} the
     * sign is 0, the exponent is 127 and the fraction is 0, which gives 1.0. Input shorter than 2
     * bytes makes substring throw.
     */
    public float bytes2Float(byte[] data) {
        String str = bytes2BinaryStr(data);

        Long sign = Long.parseLong(str.substring(0, 1));
        Long exponent = Long.parseLong(str.substring(1, 9), 2);
        String tail = str.substring(9);

        float fraction = 0;
        for (int i = 0; i < tail.length(); i++) {
            // Fraction bit i, counted from 0, weighs 2^-(i+1). {0x3F,0xC0,0,0} therefore has a
            // fraction of 0.5 and decodes to 1.5.
            fraction += Float.valueOf("" + tail.charAt(i)) / Math.pow(2, i + 1);
        }

        float retVal = (float) (Math.pow(-1, sign) * (1 + fraction) * Math.pow(2, exponent - 127));
        return retVal;
    }

    public String bytes2BinaryStr(byte[] bArray) {
        StringBuffer strbuf = new StringBuffer();
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF removes sign extension, and adding 0x100 forces a ninth leading 1
            // so every byte yields nine digits. Dropping that digit leaves eight zero-padded bits:
            // 0x05 becomes 100000101 and then 00000101.
            strbuf.append((Integer.toBinaryString((bArray[i] & 0xFF) + 0x100)).substring(1));
        }
        return strbuf.toString();
    }

    /**
     * Returns a new array in reverse byte order, so {1,2,3,4} becomes {4,3,2,1}; the input array
     * is left unchanged.
     */
    private byte[] organizeData(byte[] data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = data[data.length - 1 - i];
        }
        return bytes;
    }

    public String getProbe() {
        // Bits 4 and 5 select the probe. 0x10 gives 1 (ELC_PROBE) and 0x20 gives 2 (MAG_PROBE),
        // while 0 or 3 fall through to BOTH.
        int type = (this.measureType & 0x30) >> 4;
        String probe = "";
        if (type == 1) {
            probe = "ELC_PROBE";
        } else if (type == 2) {
            probe = "MAG_PROBE";
        } else {
            probe = "BOTH";
        }
        return probe;
    }

    /**
     * Feeds a chunk one byte at a time, so readData's state handles frames split across reads and
     * several frames in one read.
     */
    private void readBytes(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            readData(data[i]);
        }
    }

    /**
     * In the frame layout rebuilt here, byte 0 is 0x5a and bytes 10 and 11 carry a length. Byte 12
     * completes the 13-byte header, then come length - 2 body bytes and one final byte, so a frame
     * is 12 + length bytes. A length of 5 gives dataCount 3, and the frame closes at its 17th
     * byte. Bytes that arrive while start is true and are not 0x5a are dropped.
     */
    private void readData(byte data) {
        // A 0x5a seen mid-frame is kept as data, because start is false then.
        if (data == (byte) 0x5a && start) {
            start = false;
            dataCount = 0;
            currentData = 0;
            bytes.clear();
            bytes.add(data);
        } else if (!start) {
            if (bytes.size() < 10) {
                bytes.add(data);
            } else if (bytes.size() == 10) {
                hi = data;
                bytes.add(data);
            } else if (bytes.size() == 11) {
                low = data;
                byte[] b = {low, hi};
                // A decoded length below 2 makes dataCount zero or negative, so the byte right
                // after the header closes the frame at 14 bytes.
                dataCount = ByteUtils.byteToShort(b) - 2;
                bytes.add(data);
            } else if (bytes.size() == 12) {
                bytes.add(data);
            } else if (bytes.size() > 12 && currentData < dataCount) {
                bytes.add(data);
                currentData++;
            } else {
                // On the final byte, the frame is copied into an array, decoded, and then handed
                // to the server callback together with this client.
                bytes.add(data);
                byte[] blist = new byte[bytes.size()];
                for (int j = 0; j < bytes.size(); j++) {
                    blist[j] = (byte) bytes.get(j);
                }

                //解析数据
                dealDataOldVersion(blist);

                //通知服务端消息回调
                if (mSerialPortServerMessage != null) {
                    mSerialPortServerMessage.onReceiveServerMessage(this, blist);
                }

                // Bytes that arrive before the next 0x5a are now ignored. The bytes list is
                // cleared only when that start byte arrives.
                dataCount = 0;
                currentData = 0;
                start = true;
            }
        }
    }

    /**
     * Decodes one frame and acts on its command byte; each cast relies on BaseRes1.response having
     * built the subclass for that command. In the startup chain, 23 sends a model read, and 19
     * sends an electricity read and, a second later, a conversion-time read. 49 stores the AD
     * times and sends a supported-model read, and 65 stores that result. Exceptions propagate to
     * ReadDataThread, which resets the parser.
     */
    private void dealDataOldVersion( byte[] bytes) {
        Log.w(TAG, String.format("dealDataOldVersion read data:\n%s", ByteUtils.toHexString(bytes)));
        Log.w(TAG, String.format("dealDataOldVersion this : %s", this));
        Log.w(TAG, String.format("dealDataOldVersion thread name = %s", Thread.currentThread().getName()));
        BaseRes1 baseRes1 = BaseRes1.response(bytes);
        byte cmdByte = baseRes1.getCmd();
        // cmd comes from a signed byte, so command bytes of 0x80 and above become negative and can
        // only reach the default branch.
        int cmd = cmdByte;
        Log.w(TAG, String.format("dealDataOldVersion cmdByte = %s ,cmd = %s, deviceId = %s, connectType = %s", ByteUtils.toHexString(cmdByte), cmd, this.getDeviceId(), getConnectType()));

        this.initFlag.set(true);
        SerialPortServer.isSerialPort.set(true);

        // BaseReq1 is shared state from BaseClient. Cases 23 and 105 write header fields into it,
        // and later requests read them back.
        BaseReq1 baseReq1 = getBaseReq1();

        switch (cmd) {
            case 81:
                ReadFrequencyRes1 readFrequencyRes1 = (ReadFrequencyRes1) baseRes1;
                List<Float> frequencyList = readFrequencyRes1.getData();
                Log.w(TAG, String.format("dealDataOldVersion ReadFrequencyRes1 type=%s model=%s selectmodel=%s chancel=%s selectchancel=%s selectSampleMethod=%s admt1_idnum=%s", baseReq1.getType(), baseReq1.getModel(), baseReq1.getSelectmodel(), baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
                Log.w(TAG, String.format("dealDataOldVersion ReadFrequencyRes1 admt1_frequency = %s", frequencyList));

                if (mSerialPortClientMessage != null) {
                    mSerialPortClientMessage.onReciveData(this, bytes);
                }
                break;
            case 65:
                ReadSupportModelRes1 readSupportModelRes1 = (ReadSupportModelRes1) baseRes1;
                List<List<byte[]>> modelAndDepth = readSupportModelRes1.getData();
                Log.w(TAG, String.format("dealDataOldVersion ReadSupportModelRes1 type=%s model=%s selectmodel=%s chancel=%s selectchancel=%s selectSampleMethod=%s admt1_idnum=%s", baseReq1.getType(), baseReq1.getModel(), baseReq1.getSelectmodel(), baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
                baseReq1.setModelAndDepth(modelAndDepth);
                Log.d(TAG, String.format("dealDataOldVersion baseReq1.getModelAndDepth().size()= %s", baseReq1.getModelAndDepth().size()));
                break;
            case 19:
                ReadModelRes1 readModelRes1 = (ReadModelRes1) baseRes1;
                String readModel = readModelRes1.getData();
                deviceMode = readModel;
                Log.w(TAG, String.format("dealDataOldVersion ReadModelRes1 deviceMode= %s,deviceId = %s", deviceMode, this.getDeviceId()));
                // 收到数据立刻下发下一条请求
                String deviceMode2 = DeviceModeMapConfig.getMode(deviceMode);
                // A model counts only if DeviceModeMapConfig maps it to a non-empty value.
                // Otherwise the handshake stops here and no further request is sent.
                boolean isJsonStr = deviceMode2 != null && !deviceMode2.isEmpty();
                if (TextUtils.isEmpty(deviceMode) || !isJsonStr) {
                    return;
                }

                // For models that map to SX or AX, a repeated model reply after isInit is set is
                // only forwarded to the client callback. Other models rerun the setup below on
                // every model reply.
                boolean isSXAX = "SX".equals(deviceMode2) || "AX".equals(deviceMode2);
                if (isSXAX && SerialPortServer.isInit) {
                    // 已经初始化过了，重复解析 model
                    if (mSerialPortClientMessage != null) {
                        mSerialPortClientMessage.onReciveData(this, bytes);
                    }
                    return;
                }
                // isInit is static, so every client instance shares it.
                SerialPortServer.isInit = true;

                IApplication.getApplication().setDeviceMode(deviceMode);
                PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceMode(deviceMode);

                send(new ReadElectricityReq1(baseReq1.getType(), baseReq1.getModel(), baseReq1.getSelectmodel(),
                        baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
                // The conversion-time read waits on a pool thread until 1000 ms after the
                // electricity read, polling every 50 ms. A thread that starts 30 ms after sendDate
                // loops about 20 times. Both branches below run the same code.
                Date sendDate = new Date(System.currentTimeMillis());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    BizThreadPoolUtils.execute(new Thread("ReadConversionTimeReq1") {
                        @Override
                        public void run() {
                            Date now = new Date(System.currentTimeMillis());
                            long nowTimmer = now.getTime();
                            long lastRequestTime = sendDate.getTime();
                            long delayTimmer = nowTimmer - lastRequestTime;
                            while (delayTimmer < 1000) {
                                TimeUtils.dalay(50);
                                now = new Date(System.currentTimeMillis());
                                nowTimmer = now.getTime();
                                lastRequestTime = sendDate.getTime();
                                delayTimmer = nowTimmer - lastRequestTime;
                            }
                            send(new ReadConversionTimeReq1(baseReq1.getType(), baseReq1.getModel(), baseReq1.getSelectmodel(),
                                    baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
                        }
                    });
                } else {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            Date now = new Date(System.currentTimeMillis());
                            long nowTimmer = now.getTime();
                            long lastRequestTime = sendDate.getTime();
                            long delayTimmer = nowTimmer - lastRequestTime;
                            while (delayTimmer < 1000) {
                                TimeUtils.dalay(50);
                                now = new Date(System.currentTimeMillis());
                                nowTimmer = now.getTime();
                                lastRequestTime = sendDate.getTime();
                                delayTimmer = nowTimmer - lastRequestTime;
                            }
                            send(new ReadConversionTimeReq1(baseReq1.getType(), baseReq1.getModel(), baseReq1.getSelectmodel(),
                                    baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
                        }
                    };
                    Thread thread = new Thread(runnable, "ReadConversionTimeReq1");
                    BizThreadPoolUtils.execute(thread);
                }
                break;
            case 51:
                WriteConversionTimeRes1 writeConversionTimeRes1 = (WriteConversionTimeRes1) baseRes1;
                Byte data = writeConversionTimeRes1.getData();
                Log.w(TAG, String.format("dealDataOldVersion WriteConversionTimeRes1 type=%s model=%s selectmodel=%s chancel=%s selectchancel=%s selectSampleMethod=%s admt1_idnum=%s", baseReq1.getType(), baseReq1.getModel(), baseReq1.getSelectmodel(), baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
                Log.w(TAG, String.format("dealDataOldVersion WriteConversionTimeRes1 aByte=%s", data));
                // 1 moves on to a frequency read; 0 or any other value sends nothing.
                if (data == 1){
                    send(new ReadFrequencyReq1(baseReq1.getType(),  baseReq1.getModel(), baseReq1.getSelectmodel(),
                            baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
                }else if (data == 0){

                }
                break;
            case 49:
                ReadConversionTimeRes1 readConversionTimeRes1 = (ReadConversionTimeRes1) baseRes1;
                List<Integer> conversionTimeList = readConversionTimeRes1.getData();
                // The list must hold at least three entries: selected, minimum and maximum.
                // Otherwise get throws, the exception reaches ReadDataThread's handler, and the
                // server callback for this frame is skipped.
                baseReq1.setSelectADTime(conversionTimeList.get(0));
                baseReq1.setMinADTime(conversionTimeList.get(1));
                baseReq1.setMaxADTime(conversionTimeList.get(2));
                Log.w(TAG, String.format("dealDataOldVersion ReadConversionTimeRes1 type=%s model=%s selectmodel=%s chancel=%s selectchancel=%s selectSampleMethod=%s admt1_idnum=%s", baseRes1.getType(), baseRes1.getModel(), baseRes1.getSelectmodel(), baseRes1.getChancel(), baseRes1.getSelectchancel(), baseRes1.getSampleMethod(), baseRes1.getId()));
                send(new ReadSupportModelReq1(baseReq1.getType(), baseReq1.getModel(), baseReq1.getSelectmodel(),
                        baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
                break;
            case 22:
                ReadDataScheduleRes1 readDataScheduleRes1 = (ReadDataScheduleRes1) baseRes1;
                int scheduleNum = readDataScheduleRes1.getData();
                Log.w(TAG, String.format("dealDataOldVersion ReadDataScheduleRes1 scheduleNum= %s", scheduleNum));

                if (mSerialPortClientMessage != null) {
                    mSerialPortClientMessage.onReciveData(this, bytes);
                }
                break;
            case 99:
                ReadDataRes1 readDataRes1 = (ReadDataRes1) baseRes1;
                // The one-byte ID is placed first in a 4-byte buffer and read back as an int; the
                // value is only logged.
                byte[] byteId = {readDataRes1.getId(), 0x00, 0x00, 0x00};
                ByteBuffer wrap = ByteBuffer.wrap(byteId);
                int currentIdNum = ByteUtils.byteToInt(wrap);
                Log.w(TAG, String.format("dealDataOldVersion ReadDataRes1 currentIdNum= %s", currentIdNum));
                if (mSerialPortClientMessage != null) {
                    mSerialPortClientMessage.onReciveData(this, bytes);
                }
                break;
            case 105:
                ReadChannelRes1 readChannelRes1 = (ReadChannelRes1) baseRes1;
                Log.w("READ_CHANNEL databyte", ByteUtils.toHexString(readChannelRes1.getData()));
                byte chancelA = readChannelRes1.getChancel();
                byte selectchancelA = readChannelRes1.getSelectchancel();
                byte sampleMethodA = readChannelRes1.getSampleMethod();
                Log.w(TAG, String.format("dealDataOldVersion READ_CHANNEL chancel= %s, selectchancel= %s, sampleMethod= %s", ByteUtils.toHexString(chancelA), ByteUtils.toHexString(selectchancelA), ByteUtils.toHexString(sampleMethodA)));

                // Channel values from this reply replace those in BaseReq1, so later requests such
                // as readHeartBeat carry them.
                baseReq1.setChancel(chancelA);
                baseReq1.setSelectchancel(selectchancelA);
                baseReq1.setSampleMethod(sampleMethodA);

                if (mSerialPortClientMessage != null) {
                    mSerialPortClientMessage.onReciveData(this, bytes);
                }
                break;
            case 97:
                if (mSerialPortClientMessage != null) {
                    mSerialPortClientMessage.onReciveData(this, bytes);
                }
                break;
            case 23:
                ReadIDRes1 readIDRes1 = (ReadIDRes1) baseRes1;
                // The ID reply supplies every header field. Copying them into BaseReq1 lets all
                // later requests carry the device's own values instead of the zeros sent by start.
                this.setDeviceId(readIDRes1.getData());

                baseReq1.setType(baseRes1.getType());
                baseReq1.setModel(baseRes1.getModel());
                baseReq1.setSelectmodel(baseRes1.getSelectmodel());
                baseReq1.setChancel(baseRes1.getChancel());
                baseReq1.setSelectchancel(baseRes1.getSelectchancel());
                baseReq1.setSampleMethod(baseRes1.getSampleMethod());
                baseReq1.setId(baseRes1.getId());

                Log.w(TAG, String.format("dealDataOldVersion ReadIDRes1 SampleMethodByte = %s, SampleMethod = %s, Chancel = %s, deviceId = %s",
                        ByteUtils.toHexString(baseRes1.getSampleMethod()), baseRes1.getSampleMethod(), baseRes1.getChancel(), this.getDeviceId()));
                Log.w(TAG, String.format("dealDataOldVersion ReadIDRes1 type=%s model=%s selectmodel=%s chancel=%s selectchancel=%s selectSampleMethod=%s admt1_idnum=%s", baseRes1.getType(), baseRes1.getModel(), baseRes1.getSelectmodel(), baseRes1.getChancel(), baseRes1.getSelectchancel(), baseRes1.getSampleMethod(), baseRes1.getId()));
                // Next step of the chain; the reply arrives as command 19.
                send(new ReadModelReq1(baseReq1.getType(), baseReq1.getModel(), baseReq1.getSelectmodel(),
                        baseReq1.getChancel(), baseReq1.getSelectchancel(), baseReq1.getSampleMethod(), baseReq1.getId()));
                break;
            default:
                break;
        }
    }

    /**
     * Serializes through getByte and writes through Uart_Send, which swallows any write failure.
     */
    public void send(BaseReq1 req) {
        Uart_Send(req.getByte());
    }

    /**
     * Sets the RS-485 control for ttyS3 to 1 for the write, holds it 10 ms, then sets it back to 0
     * and waits 2 ms. The local stream shadows the mOutputStream field, which is not touched.
     * Exceptions are ignored, so the caller gets no sign of a failed send and the connected state
     * stays as it was.
     */
    public void Uart_Send(byte[] buf) {
        Log.w(TAG, String.format("向 串口ttyS3 deviceId : %s, 发送数据 : %s", this.getDeviceId(), ByteUtils.toHexString(buf)));
        try {
            XrdSerialPort.setRS485ttyS3(1);
            OutputStream mOutputStream = mSerialPort.getOutputStream();
            mOutputStream.write(buf);
            TimeUtils.dalay(10);
            XrdSerialPort.setRS485ttyS3(0);
            TimeUtils.dalay(2);
        } catch (Exception e) {
        }
    }

    private enum RequestStatus {
        /**
         * Request status.
         */
        REQUEST,
        /**
         * Response status.
         */
        RESPONSE,
        /**
         * Time out status.
         */
        TIMEOUT;
    }

    /**
     * The reader loop blocks on the input stream, stamps startTime after each read, and parses
     * data only when versionNo is 1. It runs until readThreadFlag is cleared or the stream is
     * null, and an exception only resets the parser's start flag before the loop continues.
     */
    public class ReadDataThread extends Thread {
        public ReadDataThread() {
            // Constructing the thread, not running it, starts the watchdog clock.
            startTime = System.currentTimeMillis();
            Log.w(TAG, String.format("ReadDataThread inputStream init!!!"));
        }


        @Override
        public void run() {
            super.run();
            byte[] buffer = null;
            int size = 0;
            while (readThreadFlag.get()) {
                try {
                    if (mInputStream != null) {
                        // Allocates a new 20 KB buffer for each read; only the first size bytes
                        // are copied out.
                        buffer = new byte[1024 * 20];

                        Log.w(TAG, String.format("ReadDataThread running!!!"));
                        size = mInputStream.read(buffer);
                        // Stamped right after read returns, so the watchdog measures silence
                        // between reads.
                        SerialPortClient.this.startTime = System.currentTimeMillis();
                        // End of stream (-1) skips processing and goes back to reading.
                        if (size == -1) {
                            continue;
                        }
                        Log.w(TAG, "ReadDataThread 本次 处理 " + 0 + " 总共耗时: " + (System.currentTimeMillis() - SerialPortClient.this.startTime) + "毫秒！！！");

                        // 将buffer中size个字节复制到bytes数组0-size
                        byte[] bytes = new byte[size];
                        System.arraycopy(buffer, 0, bytes, 0, size);
                        Log.w(TAG, "ReadDataThread 本次 处理 " + 1 + " 总共耗时: " + (System.currentTimeMillis() - SerialPortClient.this.startTime) + "毫秒！！！");

                        Log.w(TAG, "ReadDataThread SerialPortClient - logMemoryUse...");
                        MemLogUtils.logMemoryUse();

                        Log.i(TAG, String.format("ReadDataThread 收到 串口ttyS3 thread name: %s", Thread.currentThread().getName()));

                        // Protocol detection runs only while the client is not yet connected: a
                        // chunk starting with 0x5a selects the new protocol. Once
                        // setConnected(true) below has run, this check no longer applies.
                        if (!isConnected() && bytes[0] == 90) {
                            Log.i(TAG, String.format("ReadDataThread 收到 串口ttyS3 - bytes[0]: %s", ByteUtils.toHexString(bytes[0])));
                            // 收到 0x5a 开头的数据时判定为新版协议
                            versionNo = 1;
                        }

                        setConnected(true);
                        setLastHeartbeatTime(new Date());

                        // With versionNo still 0, a chunk only refreshes the connection and
                        // heartbeat state and is otherwise discarded.
                        if (versionNo == 1) {
                            readBytes(bytes);
                        }

                        long endTime2 = System.currentTimeMillis();
                        Log.w(TAG, "ReadDataThread 本次 处理 总共耗时: " + (endTime2 - SerialPortClient.this.startTime) + "毫秒！！！");
                        SerialPortClient.this.startTime = System.currentTimeMillis();
                    } else {
                        Log.w(TAG, String.format("ReadDataThread 0 running!!!"));
                        break;
                    }
                } catch (Exception e) {
                    // Returning to the wait for 0x5a discards a partly built frame; dataCount and
                    // currentData are reset when the next start byte arrives. If the watchdog
                    // closed the stream and the read throws, the cleared readThreadFlag ends the
                    // loop here.
                    start = true;
                }
            }
            // 断开连接
            Log.w(TAG, "ReadDataThread client is offline deviceId= " + getDeviceId());
        }
    }
}
