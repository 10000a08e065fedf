/*
 * Turns a received byte frame into named header fields plus a payload slice chosen by the command
 * code. Both parse methods drop the frame's last two bytes and then read the same fixed header.
 * That header is a start byte at 0, four device-number bytes at 1–4, single channel and
 * measurement bytes at 5–9, the command code at 10, four command-parameter bytes at 11–14, and
 * two-byte data count and packet number at 15–16 and 17–18. Results are written onto this object
 * and the same instance is returned, so callers read them back through the getters.
 */
package com.lantevik.app.water.TcpServer.respose;

import android.util.Log;

import com.lantevik.app.water.util.ByteUtils;

import java.io.Serializable;

/**
 * One instance can be reused across parses: each call allocates fresh header arrays, but parameter
 * is only reassigned for the command codes that method lists.
 */
public class BaseRespose<D> implements Serializable {

    private final String TAG = BaseRespose.class.getSimpleName();
    /**
     * 起始 字节
     */
    private byte start;
    /**
     * 设备编号
     */
    private byte[] deviceNo;
    /**
     * 总通道数
     */
    private byte totalChannelCount;
    /**
     * 通道号
     */
    private byte channelCount;

    /**
     * Filled from header byte 7 by both parse methods.
     */
    private byte channelId;
    /**
     * 测量类型
     */
    private byte measureType;
    /**
     * 采样策略
     */
    private byte samplingModel;
    /**
     * 命令码
     */
    private byte cmd;
    /**
     * 命令参数
     */
    private byte[] cmdParm;
    /**
     * 数据总个数
     */
    private byte[] dataCount;
    /**
     * 数据包序号
     */
    private byte[] dataNum;
    /**
     * 对应结构体形式的数据
     */
    private byte[] parameter;

    private byte crch;

    private byte crcl;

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

    public byte[] getDataCount() {
        return dataCount;
    }

    public void setDataCount(byte[] dataCount) {
        this.dataCount = dataCount;
    }

    public byte[] getDataNum() {
        return dataNum;
    }

    public void setDataNum(byte[] dataNum) {
        this.dataNum = dataNum;
    }

    public byte[] getParameter() {
        return parameter;
    }

    public void setParameter(byte[] parameter) {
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
     * Parses a frame whose payload starts at offset 22 of the shortened copy. The header reads
     * need a frame of at least 21 bytes, and the main payload branch needs at least 26 so its
     * length does not go negative.
     */
    public BaseRespose response(byte[] respose) {
        // Copies all but the final two bytes; every offset and length below is measured against
        // this copy, not the raw frame.
        byte[] dataCopy = new byte[respose.length - 2];
        System.arraycopy(respose, 0, dataCopy, 0, dataCopy.length);

        start = dataCopy[0];
        deviceNo = new byte[4];
        System.arraycopy(dataCopy, 1, deviceNo, 0, deviceNo.length);

        totalChannelCount = dataCopy[5];
        channelCount = dataCopy[6];
        channelId = dataCopy[7];
        measureType = dataCopy[8];
        samplingModel = dataCopy[9];
        cmd = dataCopy[10];
        cmdParm = new byte[4];
        System.arraycopy(dataCopy, 11, cmdParm, 0, cmdParm.length);
        dataCount = new byte[2];
        System.arraycopy(dataCopy, 15, dataCount, 0, dataCount.length);
        dataNum = new byte[2];
        System.arraycopy(dataCopy, 17, dataNum, 0, dataNum.length);

        // Bytes 19–21 of the copy are skipped and never stored; the case lists decide how much of
        // the copy's tail the payload leaves out.
        switch (cmd) {
            case 0x01:
            case 0x10:
            case 0x12:
            case 0x14:
            case 0x16:
            case 0x18:
            case 0x19:
            case 0x20:
            case 0x23:
            case 0x24:
            case 0x25:
            case 0x27:
            case 0x28:
            case 0x29:
            case 0x40:
            case 0x65:
                // Payload runs from offset 22 and stops two bytes short of the copy's end: a
                // 40-byte frame gives a 38-byte copy and a 14-byte payload at copy indices 22–35.
                parameter = new byte[dataCopy.length - 24];
                System.arraycopy(dataCopy, 22, parameter, 0, parameter.length);
                Log.w(TAG,  "数据：" + ByteUtils.toHexString(parameter));
                break;
            case 0x21:
                // Unlike the main branch, 0x21 keeps the copy's last two bytes, so a 40-byte frame
                // yields 16 payload bytes at indices 22–37; 0x66 takes the same span without
                // logging.
                parameter = new byte[dataCopy.length - 22];
                System.arraycopy(dataCopy, 22, parameter, 0, parameter.length);
                Log.w(TAG, ByteUtils.toHexString(parameter));
                break;
            case 0x30:
            case 0x31:
            case 0x32:
            case 0x34:
            case 0x35:
            case 0x36:
                parameter = new byte[dataCopy.length - 24];
                System.arraycopy(dataCopy, 22, parameter, 0, parameter.length);
                Log.w(TAG,  "数据：" + ByteUtils.toHexString(parameter));
                break;
            case 0x66:
                parameter = new byte[dataCopy.length - 22];
                System.arraycopy(dataCopy, 22, parameter, 0, parameter.length);
                break;
            // Unlisted codes leave parameter holding whatever an earlier parse stored, or null on
            // a fresh instance.
            default:
                break;
        }
        return this;
    }

    /**
     * Same header reads as response, but the payload starts at offset 24, so bytes 19–23 of the
     * copy go unstored. Here 0x01 and 0x19 fall to default, while 0x30–0x36 join the main branch;
     * that branch needs frames of at least 28 bytes.
     */
    public BaseRespose responseZn(byte[] respose) {

        byte[] dataCopy = new byte[respose.length - 2];
        System.arraycopy(respose, 0, dataCopy, 0, dataCopy.length);

        start = dataCopy[0];
        deviceNo = new byte[4];
        System.arraycopy(dataCopy, 1, deviceNo, 0, deviceNo.length);

        totalChannelCount = dataCopy[5];
        channelCount = dataCopy[6];
        channelId = dataCopy[7];
        measureType = dataCopy[8];
        samplingModel = dataCopy[9];
        cmd = dataCopy[10];
        cmdParm = new byte[4];
        System.arraycopy(dataCopy, 11, cmdParm, 0, cmdParm.length);
        dataCount = new byte[2];
        System.arraycopy(dataCopy, 15, dataCount, 0, dataCount.length);
        dataNum = new byte[2];
        System.arraycopy(dataCopy, 17, dataNum, 0, dataNum.length);

        switch (cmd) {
            case 0x10:
            case 0x12:
            case 0x14:
            case 0x16:
            case 0x18:
            case 0x20:
            case 0x23:
            case 0x24:
            case 0x25:
            case 0x27:
            case 0x28:
            case 0x29:
            case 0x30:
            case 0x31:
            case 0x32:
            case 0x34:
            case 0x35:
            case 0x36:
            case 0x40:
            case 0x65:
                // For a 40-byte frame the copy is 38 bytes and the payload is 12 bytes at indices
                // 24–35, again dropping the copy's last two bytes.
                parameter = new byte[dataCopy.length - 26];
                System.arraycopy(dataCopy, 24, parameter, 0, parameter.length);
                // Copies of 200 bytes or more skip the hex log, keeping long payloads out of it.
                if (dataCopy.length < 200) {
                    Log.w(TAG, "数据：" + ByteUtils.toHexString(parameter));
                }
                break;
            case 0x21:
                // 0x21 and 0x66 run to the end of the copy: 14 bytes at indices 24–37 for a
                // 40-byte frame.
                parameter = new byte[dataCopy.length - 24];
                System.arraycopy(dataCopy, 24, parameter, 0, parameter.length);
                Log.w(TAG, ByteUtils.toHexString(parameter));
                break;
            case 0x66:
                parameter = new byte[dataCopy.length - 24];
                System.arraycopy(dataCopy, 24, parameter, 0, parameter.length);
                break;
            default:
                break;
        }
        return this;
    }
}
