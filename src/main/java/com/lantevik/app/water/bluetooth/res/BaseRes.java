/*
 * Parses device reply frames into typed response objects. The static response method reads the
 * fixed frame header, cuts out the payload using the declared length, and picks a subclass by the
 * command byte. response2 instead lets the caller choose the subclass with a mode value and hands
 * it the whole frame. Every subclass constructor funnels into the protected constructor, which
 * stores the header fields and runs the subclass's parserData on the payload to fill the typed
 * data value.
 */
package com.lantevik.app.water.bluetooth.res;

import android.util.Log;

import com.lantevik.app.water.util.ByteUtils;

import java.io.Serializable;
import java.nio.ByteBuffer;

public abstract class BaseRes<D> implements Serializable {

    /**
     * 型号 1字节
     */
    private final byte model;

    /**
     * 采样方式
     */
    private final byte sampleMethod;

    private final byte cmd;

    private D data;
    /**
     * The whole frame as received; response passes the full frame here, while ReadFileDataRes and
     * ClyReadFileDataRes pass null.
     */
    private final byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public static final byte CLY_READ_FILE_NUMS = 0x75;

    public static final byte CLY_READ_FILE_DATA = 0x77;

    public static final byte CLY_HANDSHAKE = 0x73;

    /**
     * parserData runs inside this constructor, before any subclass field initializer or
     * constructor body, so an override may only use its argument and not its own class's fields. A
     * parser that throws, for example on an empty payload, aborts construction.
     */
    protected BaseRes(byte model, byte sampleMethod, byte cmd, byte[] bytes, byte[] data) {
        this.model = model;
        this.sampleMethod = sampleMethod;
        this.cmd = cmd;
        this.data = parserData(data);
        this.bytes = bytes;
    }

    /**
     * @param data byte[] 指令头 - 型号 - 采样方式 - 命令模式 - data length 2字节 - cmd - data - 结尾
     */
    public static BaseRes response(byte[] data) {
        // Frame layout: header byte, model, sample method, command mode, two length bytes, command
        // byte, payload, one trailing byte. A frame shorter than its declared length makes a get
        // call throw BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.get();// 指令头
        byte model = buffer.get();
        byte sampleMethod = buffer.get();
        buffer.get();//命令模式（假设都是透传数据，只需要返回数据）
        // The two length bytes are stored swapped into pLength before ByteUtils.byteToShort
        // converts them.
        byte[] pLength = new byte[2];
        pLength[1] = buffer.get();
        pLength[0] = buffer.get();
        short dataLength = ByteUtils.byteToShort(pLength);

        // The declared length counts two bytes beyond the payload, so a length of 6 gives a 4-byte
        // payload in a 12-byte frame. A length under 2, including a negative short, gives an empty
        // payload.
        byte[] datas = null;
        if (dataLength >= 2) {
            datas = new byte[dataLength - 2];
        } else {
            datas = new byte[0];
        }
        byte cmd = buffer.get();
        buffer.get(datas);
        // Consumes the trailing byte without checking its value.
        buffer.get();
        Log.w("cmd", ByteUtils.toHexString(cmd));
        // An unknown command byte ends in IllegalArgumentException. Each subclass receives the
        // full frame as bytes and the cut payload for parsing.
        switch (cmd) {
            case HANDSHAKE: // 握手
                return new HandShakeRes(model, sampleMethod, cmd, data, datas);

            case READ_TIME: // 读取时间
                return new ReadTimeRes(model, sampleMethod, cmd, data, datas);

            case WRITE_TIME: // 写入时间
                return new WriteTimeRes(model, sampleMethod, cmd, data, datas);

            case READ_DATA_SCHEDULE: // 读取频率采集进度
                return new ReadDataScheduleRes(model, sampleMethod, cmd, data, datas);

            case READ_DATA: // 读取频率数据
                return new ReadDataRes(model, sampleMethod, cmd, data, datas);

            case READ_DATA_RETRY: // 重传读取频率数据
                return new ReadDataRetryRes(model, sampleMethod, cmd, data, datas);

            case READ_DATA_COMPLETE: // 更新采集进度
                return new ReadDataCompleteRes(model, sampleMethod, cmd, data, datas);

            case READ_SAMPLE: // 读取频率采集频率
                return new ReadFrequencyRes(model, sampleMethod, cmd, data, datas);

            case READ_EXPIRY: // 读取有效期
                return new ReadExpiryRes(model, sampleMethod, cmd, data, datas);

            case WRITE_EXPIRY: // 写入有效期
                return new WriteExpiryRes(model, sampleMethod, cmd, data, datas);

            case READ_SAMPLE_METHOD: // 读取采样方式

                return new ReadSampleMethodRes(model, sampleMethod, cmd, data, datas);

            case WRITE_SAMPLE_METHOD: // 写入采样方式
                return new WriteSampleMethodRes(model, sampleMethod, cmd, data, datas);

            // READ_ELECTRICITY and READ_ELECTRICITY2 share one parser, and the three codes below
            // share ReadFileNumsRes.
            case READ_ELECTRICITY: // 读取电量
            case READ_ELECTRICITY2:
                return new ReadElectricityRes(model, sampleMethod, cmd, data, datas);

            case READ_MODEL: // 读取型号
                return new ReadModelRes(model, sampleMethod, cmd, data, datas);

            case WRITE_MODEL: // 写入型号
                return new WriteModelRes(model, sampleMethod, cmd, data, datas);

            case CLY_READ_FILE_NUMS:
            case CLY_HANDSHAKE:
            case READ_FILE_NUMS:
                return new ReadFileNumsRes(model, sampleMethod, cmd, data, datas);

            default:
                throw new IllegalArgumentException("cmd error:" + cmd);
        }
    }

    /**
     * Reads only the header, model and sample-method bytes; the mode argument, not a byte in the
     * frame, selects the class. ClyReadFileNumsRes gets the entire frame as both its raw bytes and
     * the data to parse, and ClyReadFileDataRes gets only the frame.
     */
    public static BaseRes response2(byte[] data, byte mode) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.get();// 指令头
        byte model = buffer.get();
        byte sampleMethod = buffer.get();
        switch (mode) {
            case CLY_READ_FILE_NUMS:
            case CLY_HANDSHAKE:
                return new ClyReadFileNumsRes(model, sampleMethod, mode, data, data);
            case CLY_READ_FILE_DATA:
                return new ClyReadFileDataRes(data);
            default:
                throw new IllegalArgumentException("cmd error:" + mode);
        }
    }

    /**
     * Command codes matched by response; READ_FILE_DATA is protected for use by ReadFileDataRes
     * and has no case in response.
     */
    private static final byte HANDSHAKE = 0x11; // 握手

    private static final byte READ_TIME = 0x31; // 读取时间

    private static final byte WRITE_TIME = 0x33; // 写入时间

    private static final byte READ_FILE_NUMS = 0x71;

    protected static final byte READ_FILE_DATA = (byte) 0x69;

    private static final byte READ_DATA_SCHEDULE = 0x16; // 读取频率采集进度

    private static final byte READ_DATA = 0x63; // 读取频率数据

    private static final byte READ_DATA_RETRY = 0x65; // 重传读取频率数据

    private static final byte READ_DATA_COMPLETE = 0x61; // 更新采集进度

    private static final byte READ_SAMPLE = 0x51; // 读取频率采集频率

    private static final byte READ_EXPIRY = 0x35; // 读取有效期

    private static final byte WRITE_EXPIRY = 0x37; // 写入有效期

    private static final byte READ_SAMPLE_METHOD = 0x53; // 读取采样方式

    private static final byte WRITE_SAMPLE_METHOD = 0x55; // 写入采样方式

    private static final byte READ_ELECTRICITY = 0x21; // 读取电量

    private static final byte READ_ELECTRICITY2 = 0x22; // 读取电量

    private static final byte READ_MODEL = 0x41; // 读取型号

    private static final byte WRITE_MODEL = 0x43; // 写入型号

    /**
     * Turns the payload into D; it is called once, from the constructor.
     */
    protected abstract D parserData(byte[] data);

    public byte getModel() {
        return model;
    }

    public byte getSampleMethod() {
        return sampleMethod;
    }

    public byte getCmd() {
        return cmd;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
