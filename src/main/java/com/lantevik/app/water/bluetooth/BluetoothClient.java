/*
 * Wraps one Bluetooth socket as a device client that talks to the instrument over one of two
 * binary frame formats. start() puts a reader thread and a handshake thread on the pool. The
 * reader feeds each received byte into readData or readDataADMT, and versionNo, taken from the
 * first byte of an early chunk, picks which one. Each completed frame goes to a handler that may
 * send the next request, store device settings in the shared BaseReq1 from BaseClient, and pass
 * data to the IClientMessage listener and the raw frame to IServerMessage. While readDataStatus is
 * true, the reader instead treats a chunk that starts at a frame boundary as bulk file data and
 * parses it with createData, using the size and line layout in currentSelectFileNum.
 */
package com.lantevik.app.water.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.TcpServer.request.BaseRequest;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.bluetooth.req.BaseReq;
import com.lantevik.app.water.bluetooth.req.HandShakeReq;
import com.lantevik.app.water.bluetooth.req.ReadFileNumsReq;
import com.lantevik.app.water.bluetooth.res.BaseRes;
import com.lantevik.app.water.bluetooth.res.HandShakeRes;
import com.lantevik.app.water.bluetooth.res.ReadFileDataRes;
import com.lantevik.app.water.bluetooth.res.ReadFileNumsRes;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.entity.DeviceParam;
import com.lantevik.app.water.newprotocol.req.BaseReq1;
import com.lantevik.app.water.newprotocol.req.HandShakeReq1;
import com.lantevik.app.water.newprotocol.req.ReadConversionTimeReq1;
import com.lantevik.app.water.newprotocol.req.ReadElectricityReq1;
import com.lantevik.app.water.newprotocol.req.ReadFrequencyReq1;
import com.lantevik.app.water.newprotocol.req.ReadModelReq1;
import com.lantevik.app.water.newprotocol.req.ReadSupportModelReq1;
import com.lantevik.app.water.newprotocol.res.BaseRes1;
import com.lantevik.app.water.newprotocol.res.HandShakeRes1;
import com.lantevik.app.water.newprotocol.res.ReadChancelStateRes1;
import com.lantevik.app.water.newprotocol.res.ReadChannelRes1;
import com.lantevik.app.water.newprotocol.res.ReadConversionTimeRes1;
import com.lantevik.app.water.newprotocol.res.ReadDataRes1;
import com.lantevik.app.water.newprotocol.res.ReadDataScheduleRes1;
import com.lantevik.app.water.newprotocol.res.ReadElectricityRes1;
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

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance per connected device; the reader thread, the init thread and pool threads all call
 * back into the same instance and share its fields.
 */
public class BluetoothClient extends BaseClient {
    private static final String TAG = BluetoothClient.class.getSimpleName();
    private BluetoothSocket mSocket = null;
    private IClientMessage mClientMessage;
    private IServerMessage mServerMessage;
    private InputStream mInputStream;
    private OutputStream mOutputStream;

    private String deviceMode = "";
    private String deviceVer = "";
    private String deviceName = "";
    private int battery = 0;

    /**
     * getProbe decodes bits 4–5 of this value.
     */
    private int measureType;       //设备类型，电极或磁化率

    private String paramJson = "";
    private DeviceParam deviceParam;
    private double longitude;     //经度
    private double latitude;      //纬度
    private long startTime = 0;
    private LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>(1024 * 1024);
    private LinkedBlockingQueue<BaseRequest> cmdQueue = new LinkedBlockingQueue<>(1024 * 1024);
    private ReadDataThread thread;
    private SimpleLocation location;
    private byte[] settingParamList;
    private PublishSubject<RequestStatus> timeout;

    /**
     * running is set by start and cleared by stop; readThreadFlag keeps the reader loop going and
     * is set back to true by every send path.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    private AtomicBoolean readThreadFlag = new AtomicBoolean(false);

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * 0 until the first chunk is seen, then 1 when it begins with 0x5A (readData format) or 2 when
     * it begins with 0x55 (readDataADMT format); bytes are dropped while it stays 0.
     */
    private int versionNo = 0;

    public byte[] getSettingParamList() {
        return settingParamList;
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

    public IClientMessage getmClientMessage() {
        return mClientMessage;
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

    public void setDeviceParam(DeviceParam deviceParam) {
        this.deviceParam = deviceParam;
    }


    public DeviceParam getDeviceParam() {
        return deviceParam;
    }

    public void setmClientMessage(IClientMessage mClientMessage) {
        this.mClientMessage = mClientMessage;
    }

    /**
     * Takes the connect type from preferences and grabs both socket streams at once; if getting
     * them throws IOException, the exception is printed and the streams stay null.
     */
    public BluetoothClient(BluetoothSocket socket, IServerMessage serverMessage) {
        setLastHeartbeatTime(new Date());

        String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
        Log.d(TAG, "BluetoothClient - connectType = " + connectType);
        setConnectType(connectType);

        this.mSocket = socket;
        this.mServerMessage = serverMessage;
        try {
            mInputStream = mSocket.getInputStream();
            mOutputStream = mSocket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves mSocket null, so setmSocket must be called before start, because the ReadDataThread
     * constructor and its loop query the socket.
     */
    public BluetoothClient() {
    }

    private enum RequestStatus {
        REQUEST,
        RESPONSE,
        TIMEOUT
    }


    public BluetoothSocket getmSocket() {
        return mSocket;
    }

    public void setmSocket(BluetoothSocket mSocket) {
        this.mSocket = mSocket;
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

    private boolean inited = false;

    /**
     * The reader is submitted to the pool before the handshake thread, and both run on pool
     * threads, so start returns without waiting for the device.
     */
    public void start() {

        setRespose(new BaseRespose<>());

        // This empty-parameter request is the settings holder: dealDataADMT1 fills its fields from
        // replies, and later requests such as readHeartBeat copy their fields from it.
        setBaseReq1(new BaseReq1() {
            @Override
            protected byte[] getParams() {
                return new byte[0];
            }
        });

        // Location is read once here and again in dealDataADMT on each old-protocol handshake
        // reply; no other code shown here updates longitude and latitude.
        location = new SimpleLocation(IApplication.getAppContext());

        longitude = location.getLongitude();
        latitude = location.getLatitude();

        //开启线程读数据
        readThreadFlag.set(true);
        running.set(true);
        thread = new ReadDataThread();
        BizThreadPoolUtils.execute(thread);

        BizThreadPoolUtils.execute(new Thread("initThread") {
            @Override
            public void run() {
                String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
                Log.d(TAG, "start current - connectType = " + connectType);
                Log.d(TAG, "start current - model = " + IApplication.getApplication().getDeviceMode());
                // For connect type "3", waits 200 ms and then sends the old handshake if the app's
                // device mode maps to "SY", else a new-protocol handshake with all fields zero;
                // every other connect type always sends the old handshake.
                if (connectType.equals("3")) {
                    TimeUtils.dalay(200);
                    Log.d(TAG, "mSocket = " + mSocket.isConnected());
                    if("SY".equals(DeviceModeMapConfig.getMode(IApplication.getApplication().getDeviceMode())))
                    {
                        sendToBlu(new HandShakeReq((byte) 0, (byte) 0));
                    } else {
                        HandShakeReq1 req = new HandShakeReq1((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
                        send(req);
                    }

                } else {
                    sendHandShake();
                }

                Log.w(TAG, String.format("BluetoothClient - initThread finished!!!"));
            }
        });
    }

    //握手
    private void sendHandShake() {
        sendToBlu(new HandShakeReq((byte) 0, (byte) 0));
    }

    /**
     * Sends only the new-protocol handshake; its HandShakeRes1 reply restarts the request chain in
     * dealDataADMT1.
     */
    public void reconnect() {
        Log.w(TAG, String.format("reconnect===>>>"));
        send(new HandShakeReq1((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0));
    }

    //读电量，保持连接用
    public void readHeartBeat() {
        Log.w(TAG, String.format("readHeartBeat===>>>"));
        BaseReq1 tmp = getBaseReq1();
        send(new ReadElectricityReq1(tmp.getType(), tmp.getModel(), tmp.getSelectmodel(), tmp.getChancel(), tmp.getSelectchancel(), tmp.getSampleMethod(), tmp.getId()));
    }

    /**
     * Only clears flags: the socket is not closed here, and the reader checks the flag only
     * between reads, so a thread blocked in read stays there until data arrives or the stream
     * fails.
     */
    public void stop() {
        readThreadFlag.set(false);
        running.set(false);
    }

    public class ReadDataThread extends Thread {


        /**
         * Runs on the thread that calls start, not on the reader thread, and dereferences mSocket
         * there.
         */
        public ReadDataThread() {
            startTime = System.currentTimeMillis();
            Log.w(TAG, String.format("ReadDataThread inputStream init - mSocket.isConnected()= %s", mSocket.isConnected()));
        }

        @Override
        public void run() {
            super.run();
            // The loop ends when the flag is cleared, when the socket reports disconnected, on end
            // of stream, on a null stream or after any exception.
            while (readThreadFlag.get() && mSocket.isConnected()) {
                try {
                    mInputStream = mSocket.getInputStream();
                    if (mInputStream != null) {
                        Log.d("sss", "emitter.onNext .AMC_6):" + readDataStatus + ", start:" + start+", deviceMode:"+deviceMode);
                        // One read can hold part of a frame or several frames; the byte-wise
                        // assemblers below keep their state across reads, so a frame may span
                        // chunks.
                        byte[] tmpBytes = new byte[20480];
                        int count = mInputStream.read(tmpBytes);
                        Log.d("sss", "read count:" + count + ", readDataStatus:" + readDataStatus);
                        //为true表示用户选择导出文件
                        if (readDataStatus && start) {
                            start = false;
                            byte[] lis = new byte[count];
                            System.arraycopy(tmpBytes, 0, lis, 0, count);
                            ReadFileDataRes res = createData( mInputStream,lis);
                            Log.d("sss", "mClientMessage onReciveData createData:" + mClientMessage);
                            if (res != null && mClientMessage != null) {
                                mClientMessage.onReciveFileDate(BluetoothClient.this,res);
                                start = true;

                                continue;
                            }
                        }


                        startTime = System.currentTimeMillis();
                        // read returns -1 at end of stream, which ends the reader.
                        if (count == -1) break;
                        Log.w(TAG, "ReadDataThread 本次 处理 0 总共耗时: " + (System.currentTimeMillis() - startTime) + "毫秒！！！");
                        byte[] bytes = new byte[count];
                        System.arraycopy(tmpBytes, 0, bytes, 0, count);
                        Log.w(TAG, "ReadDataThread 本次 处理 1 总共耗时: " + (System.currentTimeMillis() - startTime) + "毫秒！！！");
                        Log.w(TAG, "ReadDataThread - logMemoryUse...");
                        MemLogUtils.logMemoryUse();
                        Log.i(TAG, String.format("ReadDataThread 收到 bluetooth 数据 thread name: %s", Thread.currentThread().getName()));
                        // Detection looks only at the first byte of the chunk and runs while not
                        // connected or while the format is unknown; any other first byte leaves
                        // versionNo as it was.
                        if (!isConnected() || versionNo == 0) {
                            Log.i(TAG, String.format("ReadDataThread 收到 bluetooth 数据 - bytes[0]: %s", ByteUtils.toHexString(bytes[0])));
                            if (bytes[0] == (byte) 0x5A) {
                                versionNo = 1;
                            }else if (bytes[0] == (byte) 0x55) {
                                versionNo = 2;
                            }
                        }
                        // Any received chunk, parsed or not, marks the client connected and
                        // refreshes the heartbeat time.
                        setConnected(true);
                        setLastHeartbeatTime(new Date());
                        for (int ii = 0; ii < bytes.length; ii++) {
                            if(versionNo == 1) readData(bytes[ii]);
                            else if(versionNo == 2) readDataADMT(bytes[ii]);
                        }
                        long enddd = System.currentTimeMillis();
                        Log.w(TAG, "ReadDataThread 本次 处理 总共耗时: " + (enddd - startTime) + "毫秒！！！");
                        startTime = 0;
                    } else {
                        Log.w(TAG, String.format("ReadDataThread 0 running!!!"));
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    readThreadFlag.set(false);
                }
            }
            Log.w(TAG, "ReadDataThread client is offline deviceId= " + getDeviceId());
        }
    }

    /**
     * Text variant: appends CRLF before writing; on failure it marks the client disconnected and
     * reports onError with a null second argument.
     */
    public void send(String msg) {
        try {
            Log.w(TAG, String.format("向 deviceId : %s, 发送数据 : %s", getDeviceId(), msg));
            mOutputStream.write((msg + "\r\n").getBytes());
            mOutputStream.flush();
            // Setting the flag does not restart a reader that has already left its loop.
            readThreadFlag.set(true);
        } catch (Exception e) {
            e.printStackTrace(System.out);
            setConnected(false);
            if (mClientMessage != null) {
                mClientMessage.onError(BluetoothClient.this, null);
            }
        }
    }


    /**
     * Reads the bytes as a big-endian IEEE 754 single through a bit string: bit 0 is the sign,
     * bits 1–8 the exponent with bias 127, the rest fraction bits each worth 2^-(i+1). Example: 3F
     * 80 00 00 gives sign 0, exponent 127 and fraction 0, so (1 + 0) × 2^0 = 1.0.
     */
    public float bytes2Float(byte[] b) {
        String binaryStr = bytes2BinaryStr(b);
        String head = binaryStr.substring(0, 1);
        String exponentBits = binaryStr.substring(1, 9);
        String body = binaryStr.substring(9);

        Long symbol = Long.parseLong(head);
        Long expNum = Long.parseLong(exponentBits, 2);
        float mantissa = 0;
        for (int i = 0; i < body.length(); i++) {
            mantissa += Integer.valueOf("" + body.charAt(i)) / Math.pow(2, (i + 1));
        }
        float value = (float) (Math.pow(-1, symbol) * (1 + mantissa) * Math.pow(2, expNum - 127));
        return value;
    }

    public String bytes2BinaryStr(byte[] bArr) {

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < bArr.length; i++) {

            // Adding 0x100 forces a 9-digit binary string, and dropping the first digit keeps
            // exactly 8 with leading zeros: 0x05 becomes 0x105, "100000101", then "00000101".
            buf.append(Integer.toBinaryString((bArr[i] & 0xff) + 0x100).substring(1));

        }

        return buf.toString();

    }

    /**
     * Returns a reversed copy, for example {1, 2, 3} becomes {3, 2, 1}; the input is not changed.
     */
    private byte[] organizeData(byte[] bytes) {
        byte[] dd = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            dd[i] = bytes[bytes.length - 1 - i];
        }
        return dd;
    }

    /**
     * Takes bits 4–5: for 0x25, (0x25 & 0x30) >> 4 = 2 gives MAG_PROBE, 1 gives ELC_PROBE, and 0
     * or 3 give BOTH.
     */
    public String getProbe() {
        int type = (measureType & 0x30) >> 4;
        if (type == 0x1)
            return "ELC_PROBE";
        else if (type == 0x2)
            return "MAG_PROBE";
        else
            return "BOTH";
    }

    /**
     * Frame assembly state shared by readData and readDataADMT: bytes holds the current frame,
     * dataCount is how many payload bytes to expect, currentData counts them, hi and low hold the
     * length bytes, and start is true while waiting for a header byte.
     */
    ArrayList<Byte> bytes = new ArrayList<>();
    int dataCount = 0;
    int currentData = 0;
    byte hi = 0x00;
    byte low = 0x00;
    boolean start = true;
    private ArrayList<Byte> methods;
    public byte oldMode;


    /**
     * Builds 0x55 frames one byte at a time: a header, three bytes, a high and a low length byte
     * at indexes 4 and 5, one more byte, then dataCount bytes, then one closing byte. dataCount is
     * ByteUtils.byteToShort of {low, high} minus 2; if that gives 5, dataCount is 3 and the frame
     * completes at 7 + 3 + 1 = 11 bytes. A length below 2 makes dataCount negative, so the frame
     * closes on the byte right after index 6.
     */
    private void readDataADMT(byte abyte0) {
        Log.d(TAG, "readDataADMT read:" + ByteUtils.toHexString(abyte0)+", start:"+start);
        // A 0x55 inside a frame does not restart it, because start is false until the frame
        // completes.
        if (abyte0 == (byte) 0x55 && start) {
            start = false;
            dataCount = 0;
            currentData = 0;
            Log.d(TAG, "读取到开始标记");
            bytes.clear();
            bytes.add((byte) 0x55);
        } else if (bytes.size() < 4) {
            bytes.add(abyte0);
        } else if (bytes.size() == 4) {
            hi = abyte0;
            bytes.add(abyte0);
        } else if (bytes.size() == 5) {
            low = abyte0;
            byte[] lines = new byte[]{abyte0, hi};
            dataCount = ByteUtils.byteToShort(lines);
            dataCount -= 2;
            bytes.add(abyte0);
        } else if (bytes.size() == 6) {
            bytes.add(abyte0);

            byte[] tmp = new byte[bytes.size()];
            for (int i = 0; i < bytes.size(); i++) {
                tmp[i] = bytes.get(i);
            }
            Log.d("sss", "currentData < dataCount:" + currentData+","+dataCount);
            Log.d("sss", "tmp:" + ByteUtils.toHexString(tmp));
        } else if (bytes.size() > 6 && currentData < dataCount) {
            bytes.add(abyte0);
            currentData++;
        } else {
            bytes.add(abyte0);

            byte[] tmp = new byte[bytes.size()];
            for (int i = 0; i < bytes.size(); i++) {
                tmp[i] = bytes.get(i);
            }

            BaseRes.response(tmp);
            // The frame is handled before it goes to the server listener, and the counters are
            // reset only after dealDataADMT returns.
            dealDataADMT(tmp);

            dataCount = 0;
            currentData = 0;
            start = true;

            if (mServerMessage != null)
                mServerMessage.onReceiveServerMessage(BluetoothClient.this, tmp);
        }
    }

    /**
     * Old-protocol handler: a handshake reply refreshes the location, waits 500 ms on the reader
     * thread (so no bytes are read meanwhile) and then asks for file numbers. A file-numbers reply
     * goes to the listener, and other reply types are ignored.
     */
    private void dealDataADMT(byte[] tmp) {
        Log.w(TAG, String.format("dealDataADMT data len : %s", tmp.length));
        Log.w(TAG, String.format("dealDataADMT read data:\n%s", ByteUtils.toHexString(tmp)));

        BaseRes res = BaseRes.response(tmp);
        if (res instanceof HandShakeRes) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();

            TimeUtils.dalay(500);

            sendToBlu(new ReadFileNumsReq((byte)0x00, (byte)0x00));
        } else if (res instanceof ReadFileNumsRes) {
            if (mClientMessage == null) return;
            mClientMessage.onReciveData(BluetoothClient.this, tmp);
        }
    }


    /**
     * Builds 0x5A frames the same way as readDataADMT with a longer header: bytes 1–9, length
     * bytes at indexes 10 and 11, one more byte, dataCount payload bytes, then a closing byte. If
     * byteToShort of {low, high} gives 4, dataCount is 2 and the frame completes at 13 + 2 + 1 =
     * 16 bytes.
     */
    private void readData(byte abyte0) {
        if (abyte0 == (byte) 0x5A && start) {
            start = false;
            dataCount = 0;
            currentData = 0;
            bytes.clear();
            bytes.add((byte) 0x5a);
        } else if (bytes.size() < 10) {
            bytes.add(abyte0);
        } else if (bytes.size() == 10) {
            hi = abyte0;
            bytes.add(abyte0);
        } else if (bytes.size() == 11) {
            low = abyte0;
            byte[] lines = new byte[]{abyte0, hi};
            dataCount = ByteUtils.byteToShort(lines);
            dataCount -= 2;
            bytes.add(abyte0);
        } else if (bytes.size() == 12) {
            bytes.add(abyte0);
        } else if (bytes.size() > 12 && currentData < dataCount) {
            bytes.add(abyte0);
            currentData++;
        } else {
            bytes.add(abyte0);

            byte[] tmp = new byte[bytes.size()];
            for (int i = 0; i < bytes.size(); i++) {
                tmp[i] = bytes.get(i);
            }

            // Unlike readDataADMT, the assembly state is reset only after both the handler and the
            // server listener return.
            dealDataADMT1(tmp);
            if (mServerMessage != null)
                mServerMessage.onReceiveServerMessage(BluetoothClient.this, tmp);

            dataCount = 0;
            currentData = 0;
            start = true;
        }

    }

    /**
     * New-protocol handler on the reader thread. A handshake reply stores its fields and asks for
     * the model. The model reply leads to a battery read and, 1 s later, a conversion-time read,
     * whose reply leads to a supported-model read. Data-bearing replies go to the listener as the
     * raw frame. An exception thrown here reaches ReadDataThread.run and stops the reader.
     */
    private void dealDataADMT1(byte[] tmp) {
        Log.w(TAG, String.format("dealDataADMT1 data len : %s", tmp.length));
        Log.w(TAG, String.format("dealDataADMT1 read data:\n%s", ByteUtils.toHexString(tmp)));

        BaseRes1 res = BaseRes1.response(tmp);

        byte cmd = res.getCmd();
        Log.w(TAG, String.format("dealDataADMT1 cmdByte = %s ,cmd = %s, deviceId = %s, connectType = %s", ByteUtils.toHexString(cmd), cmd, this.getDeviceId(), this.getConnectType()));

        // Settings written here persist in the shared BaseReq1 and feed every later request built
        // from its getters.
        BaseReq1 tmpReq1 = this.getBaseReq1();

        if (res instanceof HandShakeRes1) {
            // The ID is set to "BT" here and again on each model reply; a ReadIDRes1 reply
            // replaces it with the device's own ID until the next model reply.
            setDeviceId("BT");
            byte type = res.getType();
            byte model = res.getModel();
            byte chancel = res.getChancel();
            byte selectSampleMethod = res.getSampleMethod();
            byte admt1_idnum = res.getId();
            byte selectmodel = res.getSelectmodel();
            byte selectchancel = res.getSelectchancel();
            tmpReq1.setType(res.getType());
            tmpReq1.setModel(res.getModel());
            tmpReq1.setChancel(res.getChancel());
            tmpReq1.setSampleMethod(res.getSampleMethod());
            tmpReq1.setId(res.getId());
            tmpReq1.setSelectmodel(res.getSelectmodel());
            tmpReq1.setSelectchancel(res.getSelectchancel());
            Log.d(TAG, String.format("HandShakeRes1   type=%s model=%s selectmodel=%s chancel=%s selectchancel=%s selectSampleMethod=%s admt1_idnum=%s", type, model, selectmodel, chancel, selectchancel, selectSampleMethod, admt1_idnum));
            Log.w(TAG, "dealDataADMT1 - ReadModelReq1...");

            // The model request is sent with all fields zero, not with the values just stored.
            ReadModelReq1 readModelReq1 = new ReadModelReq1((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
            send(readModelReq1);
        } else if (res instanceof ReadIDRes1) {
            ReadIDRes1 res1 = (ReadIDRes1) res;
            String data = res1.getData();
            setDeviceId(data);
            tmpReq1.setFixedID(data);
            Log.d(TAG, String.format("ReadIDRes1   deviceId = %s", data));
            Log.w(TAG, "dealDataADMT1 - ReadModelReq1...");
            ReadModelReq1 readModelReq1 = new ReadModelReq1((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
            send(readModelReq1);
        } else if (res instanceof ReadChannelRes1) {
            byte chancel = res.getChancel();
            tmpReq1.setChancel(chancel);
            byte selectchancel = res.getSelectchancel();
            tmpReq1.setSelectchancel(selectchancel);
            byte selectSampleMethod = res.getSampleMethod();
            tmpReq1.setSampleMethod(selectSampleMethod);
            Log.d(TAG, String.format("ReadChannelRes1   chancel=%s selectchancel=%s selectSampleMethod=%s", chancel, selectchancel, selectSampleMethod));
        } else if (res instanceof ReadModelRes1) {
            ReadModelRes1 res1 = (ReadModelRes1) res;

            deviceMode = res1.getData();
            setDeviceId("BT");
            Log.w(TAG, String.format("dealDataADMT1 ReadModelRes1 deviceMode= %s,deviceId = %s", deviceMode, this.getDeviceId()));
            IApplication.getApplication().setDeviceMode(deviceMode);
            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceMode(deviceMode);

            byte type = res.getType();
            byte model = res.getModel();
            byte chancel = res.getChancel();
            byte selectSampleMethod = res.getSampleMethod();
            byte admt1_idnum = res.getId();
            byte selectmodel = res.getSelectmodel();
            byte selectchancel = res.getSelectchancel();
            Log.d(TAG, String.format("ReadModelRes1   type=%s model=%s selectmodel=%s chancel=%s selectchancel=%s selectSampleMethod=%s admt1_idnum=%s", type, model, selectmodel, chancel, selectchancel, selectSampleMethod, admt1_idnum));

            Log.w(TAG, "dealDataADMT1 - ReadElectricityReq1...");
            // The battery request goes out at once and uses the fields stored by the handshake
            // reply.
            send(new ReadElectricityReq1(tmpReq1.getType(), tmpReq1.getModel(), tmpReq1.getSelectmodel(), tmpReq1.getChancel(), tmpReq1.getSelectchancel(), tmpReq1.getSampleMethod(), tmpReq1.getId()));

            // 等待 1 秒后再读取转换时间
            Date sendDate = new Date(System.currentTimeMillis());
            // The wait runs on a pool thread, polling every 50 ms, so the reader thread is not
            // held; the request reads tmpReq1's fields only after the wait, so any updates made
            // during that second are included.
            BizThreadPoolUtils.execute(new Thread("ReadConversionTimeReq1") {

                @Override
                public void run() {
                    while ((new Date(System.currentTimeMillis()).getTime() - sendDate.getTime()) < 1000) {
                        TimeUtils.dalay(50);
                    }
                    send(new ReadConversionTimeReq1(tmpReq1.getType(), tmpReq1.getModel(), tmpReq1.getSelectmodel(), tmpReq1.getChancel(), tmpReq1.getSelectchancel(), tmpReq1.getSampleMethod(), tmpReq1.getId()));
                }
            });
        } else if (res instanceof ReadElectricityRes1) {
            // The reply value is narrowed to a short, then stored per device ID, the same map
            // readHeartBeat's replies refresh.
            Integer electricity = (int) ((ReadElectricityRes1) res).getData().shortValue();
            DeviceClientContainer.DeviceBatteryHashMap.put(this.getDeviceId(), electricity);
            Log.w(TAG, String.format("dealDataADMT1 ReadElectricityRes1 deviceId=%s, energy=%s", this.getDeviceId(), electricity));

            if (electricity >= 20) {
                //todo 电池电量警告
            } else if (electricity <= 15) {
                //todo 电池电量警告
            }
        } else if (res instanceof ReadConversionTimeRes1) {

            ReadConversionTimeRes1 res1 = (ReadConversionTimeRes1) res;
            // The list is read as selected, minimum and maximum conversion time at indexes 0, 1
            // and 2; a shorter list throws and, as above, stops the reader.
            int selectADTime = res1.getData().get(0);
            int minADTime = res1.getData().get(1);
            int maxADTime = res1.getData().get(2);
            tmpReq1.setSelectADTime(selectADTime);
            tmpReq1.setMinADTime(minADTime);
            tmpReq1.setMaxADTime(maxADTime);
            Log.d(TAG, String.format("ReadConversionTimeRes1   selectADTime=%s minADTime=%s maxADTime=%s", selectADTime, minADTime, maxADTime));
            Log.w(TAG, "dealDataADMT1 - ReadSupportModelReq1...");
            send(new ReadSupportModelReq1(tmpReq1.getType(), tmpReq1.getModel(), tmpReq1.getSelectmodel(), tmpReq1.getChancel(), tmpReq1.getSelectchancel(), tmpReq1.getSampleMethod(), tmpReq1.getId()));
        } else if (res instanceof ReadSupportModelRes1) {
            ReadSupportModelRes1 res1 = (ReadSupportModelRes1) res;
            List<List<byte[]>> tmpDepthList = res1.getData();
            tmpReq1.setModelAndDepth(tmpDepthList);
            Log.d(TAG, "dealDataADMT1 ReadSupportModelRes1 baseReq1.getModelAndDepth().size()= " + tmpReq1.getModelAndDepth().size());
        } else if (res instanceof WriteConversionTimeRes1) {
            WriteConversionTimeRes1 res1 = (WriteConversionTimeRes1) res;
            Byte aByte = res1.getData();
            Log.w(TAG, String.format("dealDataADMT1 WriteConversionTimeRes1 aByte=%s", aByte));
            // Only a reply byte of 0x01 leads on to the frequency read; 0x00 and any other value
            // end the chain here.
            if (aByte == 0x01) {
                Log.w(TAG, "dealDataADMT1 - ReadFrequencyReq1...");
                send(new ReadFrequencyReq1(tmpReq1.getType(), tmpReq1.getModel(), tmpReq1.getSelectmodel(), tmpReq1.getChancel(), tmpReq1.getSelectchancel(), tmpReq1.getSampleMethod(), tmpReq1.getId()));
            } else if (aByte == 0x00) {

            }
        } else if (res instanceof ReadFrequencyRes1) {
            List<Float> admt1_frequency = ((ReadFrequencyRes1) res).getData();
            Log.w(TAG, String.format("dealDataADMT1 ReadFrequencyRes1 admt1_frequency = %s", admt1_frequency));
            IClientMessage clientMessage = this.getmClientMessage();
            if (clientMessage != null) {
                clientMessage.onReciveData(this, tmp);
            }
        } else if (res instanceof ReadChancelStateRes1) {
            byte[] array = ((ReadChancelStateRes1) res).getData();
            IClientMessage clientMessage = this.getmClientMessage();
            if (clientMessage != null) {
                clientMessage.onReciveData(this, tmp);
            }
        } else if (res instanceof ReadDataScheduleRes1) {
            int scheduleNum = ((ReadDataScheduleRes1) res).getData();
            Log.w(TAG, String.format("dealDataADMT1 ReadDataScheduleRes1 scheduleNum= %s", scheduleNum));
            IClientMessage clientMessage = this.getmClientMessage();
            if (clientMessage != null) {
                clientMessage.onReciveData(this, tmp);
            }
        } else if (res instanceof ReadDataRes1) {
            ReadDataRes1 res1 = (ReadDataRes1) res;
            // The ID byte is placed first in a four-byte buffer and converted by
            // ByteUtils.byteToInt; the result is only logged.
            int currentIdNum = ByteUtils.byteToInt(ByteBuffer.wrap(new byte[]{res1.getId(), 0x00, 0x00, 0x00}));
            Log.w(TAG, String.format("dealDataADMT1 ReadDataRes1 currentIdNum= %s", currentIdNum));
            IClientMessage clientMessage = this.getmClientMessage();
            if (clientMessage != null) {
                clientMessage.onReciveData(this, tmp);
            }
        }


    }

    /**
     * Old-protocol requests serialize through BaseReq.getByte; send(BaseReq1) does the same for
     * the new protocol, and both share bt_Send.
     */
    public void sendToBlu(BaseReq req) {
        bt_Send(req.getByte());
    }

    public void send(BaseReq1 req) {
        bt_Send(req.getByte());
    }

    /**
     * Set from outside; while true, the reader treats the next chunk that arrives between frames
     * as file data for createData.
     */
    public boolean readDataStatus = false;

    /**
     * Binary send path: sets the reader flag, writes and flushes at once on the calling thread. On
     * failure it reports onError with null, but unlike send(String) it leaves the connected state
     * unchanged.
     */
    public void bt_Send(byte[] bytes) {
        try {
            Log.d("sss", "client.readDataStatus: " + readDataStatus);
            readThreadFlag.set(true);
            mOutputStream.write(bytes);
            mOutputStream.flush();
            Log.w(TAG, String.format("向 bluetooth deviceId : %s, 发送数据 : %s", getDeviceId(), ByteUtils.toHexString(bytes)));
        } catch (Exception e) {
            e.printStackTrace();
            if (mClientMessage != null) {
                mClientMessage.onError(BluetoothClient.this, null);
            }
        }
    }

    /**
     * Evaluates -352.45 × sqrt(20 / num) in double: num 20 gives -352.45 and num 5 gives sqrt(4) =
     * 2, so -704.9; num 0 makes 20 / num infinite, so the result is negative infinity.
     */
    private double getDeepin(float num) {
        //   =-352.45★SQRT(20/num)
        return -352.45f * Math.sqrt(20 / num);
    }

    /**
     * Chosen by the caller before export: its size is the byte count createData waits for, its
     * newLine the bytes per line; while it is null, createData returns null at once.
     */
    public ReadFileNumsRes.FileNum currentSelectFileNum = null;
    /**
     *
     * @param input 文件数据输入流
     * @param bytes 第一次接收到的字节
     * @return 解析出的文件数据，未选中文件或读取失败时为 null
     */
    private ReadFileDataRes createData(InputStream input, byte[] bytes){
        //文件数据解析
        Log.d(TAG,"第一次收到的字节:"+ ByteUtils.toHexString(bytes));

        // Without a selected file there is nothing to size the read, so the chunk is left to the
        // frame assemblers.
        if (currentSelectFileNum == null) {
            return null;
        }
        //总的行数
        int total = currentSelectFileNum.getNum();
        ArrayList<ReadFileDataRes.Line> lines = new ArrayList<>();
        try {

            //被选中文件的总大小
            int len = currentSelectFileNum.getSize();
            byte[] fileBuffer = new byte[len];
            int index = 0;
            // Bytes in the first chunk beyond the file size are dropped here and are not passed to
            // the frame assemblers.
            int firstLength = Math.min(bytes.length, len);
            System.arraycopy(bytes, 0, fileBuffer, index, firstLength);
            index += firstLength;

            // Blocks the reader thread until the whole file has arrived; a negative read means end
            // of stream and, through the catch below, makes the method return null.
            while(index < len){
                int read = input.read(fileBuffer,index,(len-index));
                if (read < 0) {
                    throw new EOFException("file data ended after " + index + " of " + len + " bytes");
                }
                index += read;
            }
            Log.d("sss","out.write:"+ ByteUtils.toHexString(fileBuffer));
            //创建一行数据
            //先得到每行的字节数
            int lineByteLength = currentSelectFileNum.getNewLine();
            byte[] lineByte = new byte[lineByteLength];
            int newLineIndex = 0;//换行标志位
            // Cuts the buffer into lines of getNewLine bytes, and a trailing piece shorter than a
            // full line is dropped. With a line length of 12, each line yields a 2-byte row
            // number, a 2-byte offset and two 4-byte floats.
            for (int i = 0; i < len; i++) {
                lineByte[newLineIndex] = fileBuffer[i];
                newLineIndex++;
                if(newLineIndex == lineByteLength){
                    newLineIndex = 0;
                    //一行数据的字节
                    Log.d(TAG,"每行数据 lineByte:"+ ByteUtils.toHexString(lineByte));
                    // The row number and offset are read in order from the line start, and the
                    // remaining bytes are taken 4 at a time as floats.
                    ByteBuffer data = ByteBuffer.wrap(lineByte);
                    // 行号
                    short num = ByteUtils.byteToShort(data);
                    // 偏移值
                    short offset = ByteUtils.byteToShort(data);
                    ArrayList<Float> values = new ArrayList<>();
                    // If the line length minus 4 is not a multiple of 4, the last get runs out of
                    // bytes and throws, and the whole file then returns null.
                    while (data.hasRemaining()){
                        //电阻率值，每个 4 字节
                        byte[] ff = new byte[4];
                        data.get(ff);
                        values.add(ByteUtils.byte2float(ff, 0));
                    }
                    ReadFileDataRes.Line line = new ReadFileDataRes.Line();
                    line.setNum(num);
                    line.setOffset(offset);
                    line.setValues(values);
                    lines.add(line);
                    // A fresh array for each line, because the ByteBuffer just built wraps the
                    // previous one.
                    lineByte = new byte[lineByteLength];
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any failure discards every line parsed so far; the reader then leaves start false
            // and passes the first chunk on to the frame assemblers.
            return null;
        }

        for (ReadFileDataRes.Line line1 : lines) {
            Log.d(TAG,"每行数据对象:"+ line1);
        }

        ReadFileDataRes readFileDataRes = new ReadFileDataRes(lines);


        return  readFileDataRes;
    }
}
