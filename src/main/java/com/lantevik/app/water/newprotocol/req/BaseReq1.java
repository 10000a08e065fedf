/*
 * Serializes a device request into one binary frame. Each subclass fixes the command byte through
 * the constructor and supplies its payload through getParams. getByte then writes the stored
 * header bytes, a length byte, the command, the payload and a one-byte checksum. The class also
 * carries device state between callers: frequencies, a frequency-to-depth map, AD conversion time
 * settings and channel status text. getByte never reads any of that state.
 */
package com.lantevik.app.water.newprotocol.req;

import android.content.Context;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class BaseReq1 {
    /**
     * Command codes. Each subclass passes one of these as cmd, and getByte writes it right after
     * the length byte.
     */
    public static final byte READ_ID_REPLY=0x01;//(01H) 读取ID回复
    public static final byte READ_MODEL_REPLY=0x02;//(02H) 读取模式回复
    public static final byte READ_CONVERSION_TIME_REPLY=0x03;//(03H) 读取转换时间回复
    public static final byte READ_SUPPORT_MODEL_REPLY=0x04;//(04H)读取支持模式回复
    public static final byte HEARTBEAT=0x06;//(06H) 心跳协议
    public static final byte READ_DATA_REPLY=0x07;//(07H) 读取数据回复
    public static final byte BYE=0x09;//(09H) 断开连接
    public static final byte HANDSHAKE=0x10;//(10H) 握手协议
    public static final byte READ_MODEL=0x12;//(12H) 读取模式
    public static final byte READ_ID=0x16;//(16H) 读取ID
    public static final byte READ_ELECTRICITY=0x20;//(20H) 读取电流模式
    public static final byte READ_FREQUENCY=0x50;//(50H) 读取频率
    public static final byte READ_SUPPORT_MODEL=0x40;//(40H)读取支持模式
    public static final byte READ_CONVERSION_TIME=0x30;//(30H) 读取转换时间
    public static final byte WRITE_CONVERSION_TIME=0x32;//(32H) 写入转换时间
    public static final byte READ_CHANNEL=0x68;//(68H) 读取通道
    public static final byte READ_CHANCEL_STATE=0x60;//(60H) 读取通道状态
    public static final byte READ_DATA=0x62;//(62H) 读取通道数据
    public static final byte READ_DATA_AGAIN=0x64;//(64H) 再次发起读取通道数据请求
    private byte type;
    private byte model;
    private byte selectmodel;
    private byte chancel;
    private byte selectchancel;
    private byte sampleMethod;
    private byte id;
    private byte cmd;
    private String fixedID;
    /**
     * Getters return these collections themselves, not copies, so a caller that modifies one
     * changes this object's state; setters replace the reference.
     */
    private List<Float> admt1_frequency = new ArrayList<>();
    private boolean hadSetDeviceparam;//deviceParam是否有些过了，


    private Map<Float, Double> freqDepthMap = new HashMap<>();


    /**
     * Read once per instance at construction from the "configs" preferences, falling back to the
     * default_resistivity integer resource, so the application context must be available before
     * any request object is created.
     */
    private final float mResistivity = IApplication.getAppContext()
            .getSharedPreferences("configs", Context.MODE_PRIVATE)
            .getFloat("config_depth_coefficient", IApplication
                    .getAppContext().getResources()
                    .getInteger(R.integer.default_resistivity));

    public float getmResistivity() {
        return mResistivity;
    }

    public Map<Float, Double> getFreqDepthMap() {
        return freqDepthMap;
    }

    public void setFreqDepthMap(Map<Float, Double> freqDepthMap) {
        this.freqDepthMap = freqDepthMap;
    }


    public void setType(byte type) {
        this.type = type;
    }

    public void setModel(byte model) {
        this.model = model;
    }

    public void setSelectmodel(byte selectmodel) {
        this.selectmodel = selectmodel;
    }

    public void setChancel(byte chancel) {
        this.chancel = chancel;
    }

    public void setSelectchancel(byte selectchancel) {
        this.selectchancel = selectchancel;
    }

    public void setSampleMethod(byte sampleMethod) {
        this.sampleMethod = sampleMethod;
    }

    public void setId(byte id) {
        this.id = id;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public String getFixedID() {
        return fixedID;
    }

    public void setFixedID(String fixedID) {
        this.fixedID = fixedID;
    }

    public List<Float> getAdmt1_frequency() {
        return admt1_frequency;
    }

    public void setAdmt1_frequency(List<Float> admt1_frequency) {
        this.admt1_frequency = admt1_frequency;
    }

    public boolean isHadSetDeviceparam() {
        return hadSetDeviceparam;
    }

    public void setHadSetDeviceparam(boolean hadSetDeviceparam) {
        this.hadSetDeviceparam = hadSetDeviceparam;
    }

    public List<List<byte[]>> getModelAndDepth() {
        return modelAndDepth;
    }

    public void setModelAndDepth(List<List<byte[]>> modelAndDepth) {
        this.modelAndDepth = modelAndDepth;
    }

    public int getSelectADTime() {
        return selectADTime;
    }

    public void setSelectADTime(int selectADTime) {
        this.selectADTime = selectADTime;
    }

    public int getMaxADTime() {
        return maxADTime;
    }

    public void setMaxADTime(int maxADTime) {
        this.maxADTime = maxADTime;
    }

    public int getMinADTime() {
        return minADTime;
    }

    public void setMinADTime(int minADTime) {
        this.minADTime = minADTime;
    }

    private List<List<byte[]>> modelAndDepth=new ArrayList<>();
    /**
     * Defaults are selected 4, max 16 and min 1; the setters store any value without checking it
     * against the others.
     */
    private int selectADTime = 4;
    private int maxADTime = 16;
    private int minADTime = 1;



    /**
     * Leaves every header byte and cmd at 0 until the setters run; getByte would then send a zero
     * command.
     */
    public BaseReq1() {
    }

    public BaseReq1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd) {
        this.type = type;
        this.model = model;
        this.selectmodel = selectmodel;
        this.chancel = chancel;
        this.selectchancel = selectchancel;
        this.sampleMethod = sampleMethod;
        this.id = id;
        this.cmd = cmd;
    }

    public byte getSelectmodel() {
        return selectmodel;
    }

    public byte getSelectchancel() {
        return selectchancel;
    }

    public byte getId() {
        return id;
    }

    public byte getType() {
        return type;
    }

    public byte getCmd() {
        return cmd;
    }

    public byte getChancel() {
        return chancel;
    }

    public byte getSampleMethod() {
        return sampleMethod;
    }

    public byte getModel() {
        return model;
    }


    /**
     * Frame layout: A5, type, model, selectmodel, chancel, selectchancel, sampleMethod, id, 00,
     * 5A, length, cmd, params, checksum.
     */
    public byte[] getByte() {
        byte[] params = getParams();
        // A null payload is sent as empty, giving the minimum 13-byte frame.
        if (params == null) {
            params = new byte[]{};
        }
        // Ten header bytes plus length, cmd and checksum make the fixed 13.
        ByteBuffer byteBuffer = ByteBuffer.allocate(13 + params.length);
        byteBuffer.put((byte) 0xA5);
        byteBuffer.put(type);
        byteBuffer.put(model);
        byteBuffer.put(selectmodel);
        byteBuffer.put(chancel);
        byteBuffer.put(selectchancel);
        byteBuffer.put(sampleMethod);
        byteBuffer.put(id);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x5A);
        // Length counts cmd and checksum along with the params, so an empty payload gives 2; the
        // value only fits this single byte while params stay at or below 253 bytes.
        byteBuffer.put((byte) (params.length + 2));
        byteBuffer.put(cmd);
        for (int i = 0; i < params.length; i++) {
            byteBuffer.put(params[i]);
        }
        // checksum: length + cmd + params, low byte
        int sum = params.length + 2 + cmd;
        // Bytes are added as signed values, but masking with 0xff keeps the result equal to the
        // sum mod 256 either way; e.g. cmd 0x32 with params {0x04} gives 1 + 2 + 50 + 4 = 57,
        // checksum 0x39.
        for (int i = 0; i < params.length; i++) {
            sum += params[i];
        }
        byteBuffer.put((byte) (sum & 0xff));
        ((Buffer) byteBuffer).flip();
        // array() returns the whole backing array, and flip does not trim it; the allocation was
        // sized to exactly the bytes written, so the array is the complete frame.
        byte[] array = byteBuffer.array();
        return array;
    }

    /**
     * Package-private, so classes in this package can reach these vectors directly; getByte never
     * reads them.
     */
    Vector<String> channelStateDataDJ=new Vector<>();//断线检测每个通道的状态描述
    Vector<String> channelStateDataCTT=new Vector<>();//接触阻抗每个通道的状态描述

    public Vector<String> getChannelStateDataDJ() {
        return channelStateDataDJ;
    }

    public void setChannelStateDataDJ(Vector<String> channelStateDataDJ) {
        this.channelStateDataDJ = channelStateDataDJ;
    }

    public Vector<String> getChannelStateDataCTT() {
        return channelStateDataCTT;
    }

    public void setChannelStateDataCTT(Vector<String> channelStateDataCTT) {
        this.channelStateDataCTT = channelStateDataCTT;
    }

    /**
     * Bytes placed between cmd and checksum. Called on every getByte, and a null result is treated
     * as an empty payload.
     */
    protected abstract byte[] getParams();
}
