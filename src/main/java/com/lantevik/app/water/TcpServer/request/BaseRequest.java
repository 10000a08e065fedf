/*
 * Builds the byte frames sent to a device: each subclass fixes a command code and a payload, and
 * this class wraps them in a common frame. The constructor takes the device number, channel and
 * measurement fields from a response already received, so each request repeats that response's
 * addressing. getByte and getByteForDPJ lay out a 0xAA start byte, those fields, the command, four
 * command-parameter bytes, a 0xA5 marker, a length byte and the payload. Both end with a two-byte
 * CRC, computed by makCRC over every byte before it. cmd must be set before a frame is built.
 */
package com.lantevik.app.water.TcpServer.request;

import android.util.Log;

import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.util.ByteUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class BaseRequest {
    private static final String TAG = BaseRequest.class.getSimpleName();

    private byte start;                                                 //起始符
    /**
     * Written right after the 0xAA start byte; the 17-byte header that both builders allocate fits
     * exactly when this is four bytes long, and a longer array overflows the buffer.
     */
    private byte[] deviceNo;
    private byte totalChannelCount;
    private byte channelCount;
    private byte channelId;
    private byte measureType;
    private byte samplingModel;
    private byte cmd;                                                               //命令类型
    /**
     * Starts as four zero bytes but is replaced by the response's array in the constructor; only
     * getByteForDPJ writes it to the wire, so it must then hold four bytes.
     */
    private byte[] cmdParm = new byte[4];
    private byte dataCount;
    private byte parameter;
    private byte crch;
    private byte crcl;
    /**
     * The two trailing bytes reserved for the CRC, which are left out of the checksum input.
     */
    private final int CRC_LEN = 2;

    /**
     * Supplies the payload; returning null means no payload, and the builders then send one zero
     * byte with a count of 1.
     */
    protected abstract byte[] getParams();

    /**
     * 构造方法，从响应中复制设备与通道信息
     *
     * @param baseResponse
     */
    public BaseRequest(BaseRespose baseResponse) {
        // cmd stays 0 here; every subclass calls setCmd right after super, and the builders write
        // whatever value cmd holds at call time.
        deviceNo = baseResponse.getDeviceNo();
        totalChannelCount = baseResponse.getTotalChannelCount();
        channelCount = baseResponse.getChannelCount();
        channelId = baseResponse.getChannelId();
        measureType = baseResponse.getMeasureType();
        samplingModel = baseResponse.getSamplingModel();

        cmdParm = baseResponse.getCmdParm();
    }


    public byte getStart() {
        return start;
    }

    public void setStart(byte start) {
        this.start = start;
    }

    public byte[] getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(byte[] deviceNo) {
        this.deviceNo = deviceNo;
    }

    public byte getTotalChannelCount() {
        return totalChannelCount;
    }

    public void setTotalChannelCount(byte totalChannelCount) {
        this.totalChannelCount = totalChannelCount;
    }

    public byte getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(byte channelCount) {
        this.channelCount = channelCount;
    }

    public byte getChannelId() {
        return channelId;
    }

    public void setChannelId(byte channelId) {
        this.channelId = channelId;
    }

    public byte getMeasureType() {
        return measureType;
    }

    public void setMeasureType(byte measureType) {
        this.measureType = measureType;
    }

    public byte getSamplingModel() {
        return samplingModel;
    }

    public void setSamplingModel(byte samplingModel) {
        this.samplingModel = samplingModel;
    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public byte[] getCmdParm() {
        return cmdParm;
    }

    public void setCmdParm(byte[] cmdParm) {
        this.cmdParm = cmdParm;
    }

    public byte getDataCount() {
        return dataCount;
    }

    public void setDataCount(byte dataCount) {
        this.dataCount = dataCount;
    }

    public byte getParameter() {
        return parameter;
    }

    public void setParameter(byte parameter) {
        this.parameter = parameter;
    }

    public byte getCrch() {
        return crch;
    }

    public void setCrch(byte crch) {
        this.crch = crch;
    }

    public byte getCrcl() {
        return crcl;
    }

    public void setCrcl(byte crcl) {
        this.crcl = crcl;
    }

    /**
     * Frame with the four command-parameter bytes fixed at zero; otherwise identical to
     * getByteForDPJ.
     */
    public byte[] getByte() {
        byte[] params = getParams();
        // A null payload still yields one zero byte, so the length field is never 0.
        if (params == null) {
            params = new byte[1];
        }
        // Size is header plus payload plus CRC; for a null payload that is 17 + 1 + 2 = 20 bytes,
        // for a 6-byte payload 25.
        ByteBuffer buffer = ByteBuffer.allocate(17 + params.length + CRC_LEN);
        buffer.put((byte) 0xAA);
        buffer.put(deviceNo);
        buffer.put(totalChannelCount);
        buffer.put(channelCount);
        buffer.put(channelId);
        buffer.put(measureType);
        buffer.put(samplingModel);
        buffer.put(cmd);
        // These four zeros take the slot that getByteForDPJ fills from cmdParm.
        buffer.put((byte) 0x00);
        buffer.put((byte) 0x00);
        buffer.put((byte) 0x00);
        buffer.put((byte) 0x00);
        buffer.put((byte) 0xA5);
        // Only the low 8 bits of the length survive the cast, so a correct count needs a payload
        // of at most 255 bytes.
        buffer.put((byte) params.length);

        for (int i = 0; i < params.length; i++) {
            buffer.put(params[i]);
        }
        ((Buffer) buffer).flip();

        // array() returns the whole backing array whatever flip did, with the last two CRC slots
        // still zero.
        byte[] sourceBytes = buffer.array();
        Log.w(TAG, "getByte Param: " + ByteUtils.toHexString(params));

        //获取sourceBytes中需要CRC校验的数据，并生成CRC校验码
        byte[] crcData = new byte[sourceBytes.length - CRC_LEN];
        // The checksum covers everything from the 0xAA start byte through the payload.
        System.arraycopy(sourceBytes, 0, crcData, 0, crcData.length);
        byte[] crc = makCRC(crcData);

        //把CRC校验码的高低字节颠倒放在数组数据的最后两位
        sourceBytes[sourceBytes.length - CRC_LEN] = crc[1];
        sourceBytes[sourceBytes.length - CRC_LEN + 1] = crc[0];

        return sourceBytes;
    }

    /**
     * Same frame as getByte, except that the four bytes after the command come from cmdParm. A
     * cmdParm other than four bytes long changes the header size and breaks the fixed allocation.
     */
    public byte[] getByteForDPJ() {
        byte[] params = getParams();
        if (params == null) {
            params = new byte[1];
        }
        ByteBuffer buffer = ByteBuffer.allocate(17 + params.length + CRC_LEN);
        buffer.put((byte) 0xAA);
        buffer.put(deviceNo);
        buffer.put(totalChannelCount);
        buffer.put(channelCount);
        buffer.put(channelId);
        buffer.put(measureType);
        buffer.put(samplingModel);
        buffer.put(cmd);
        for (int j = 0; j < cmdParm.length; j++) {
            buffer.put(cmdParm[j]);
        }
        buffer.put((byte) 0xA5);
        buffer.put((byte) params.length);

        for (int i = 0; i < params.length; i++) {
            buffer.put(params[i]);
        }
        ((Buffer) buffer).flip();

        byte[] sourceBytes = buffer.array();
        Log.w(TAG, "getByteForDPJ Param: " + ByteUtils.toHexString(params));

        //获取sourceBytes中需要CRC校验的数据，并生成CRC校验码
        byte[] crcData = new byte[sourceBytes.length - CRC_LEN];
        System.arraycopy(sourceBytes, 0, crcData, 0, crcData.length);
        byte[] crc = makCRC(crcData);

        //把CRC校验码的高低字节颠倒放在数组数据的最后两位
        sourceBytes[sourceBytes.length - CRC_LEN] = crc[1];
        sourceBytes[sourceBytes.length - CRC_LEN + 1] = crc[0];

        return sourceBytes;
    }

    /**
     * 计算CRC16校验码（初值0xFFFF，多项式0xA001）
     *
     * @param bytes
     * @return
     */
    private byte[] makCRC(byte[] bytes) {
        // Reflected CRC-16 with initial value 0xFFFF and polynomial 0xA001, the CRC-16/MODBUS
        // algorithm; the input array is only read.
        Log.w(TAG, "要CRC校验的数据："+ByteUtils.toHexString(bytes));
        int result = 0XFFFF;
        int poly = 0XA001;
        int temp = 0;
        byte[] sourceBytes = new byte[bytes.length];
        for (int j = 0; j < bytes.length; j++) {
            sourceBytes[j] = bytes[j];
        }
        for (int i = 0; i < sourceBytes.length; i++) {
            // Turns the signed byte into 0–255; for example, -1 becomes 255, so sign bits do not
            // leak into the XOR.
            temp = sourceBytes[i] < 0 ? sourceBytes[i] + 256 : sourceBytes[i];
            result = result ^ temp;
            for (int n = 0; n < 8; n++) {
                if ((result & 1) != 0) {
                    // Shift binds tighter than XOR, so this is (result >> 1) ^ poly; for example,
                    // for input 0x01 the register goes 0xFFFE, then 0x7FFF, then 0x3FFF ^ 0xA001 =
                    // 0x9FFE.
                    result = result >> 1 ^ poly;
                } else {
                    result = result >> 1;
                }
            }

        }
        Log.w(TAG, "CRC: " + Integer.toHexString(result));
        // result never exceeds 16 bits, since it starts at 0xFFFF, each XOR adds at most 8 bits
        // and each step shifts right.
        return ByteUtils.intToByte(result);
    }
}
