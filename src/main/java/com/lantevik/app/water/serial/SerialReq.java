/*
 * Builds outgoing serial frames. A subclass supplies the parameter bytes through getParams, and
 * getByte wraps them with the eight header fields given to the constructor, a length byte, the
 * command and a one-byte checksum. The static constants are the codes written into the CMD slot.
 * For most of the same operations, the reply codes in SerialRes are one higher, such as 0x12 here
 * and 0x13 there.
 */
package com.lantevik.app.water.serial;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class SerialReq {
    private final byte type;
    private final byte model;
    private final byte selectmodel;
    private final byte chancel;
    private final byte selectchancel;
    private final byte sampleMethod;
    private final byte id;
    private final byte cmd;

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

    public SerialReq(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd) {
        this.type = type;
        this.model = model;
        this.selectmodel = selectmodel;
        this.chancel = chancel;
        this.selectchancel = selectchancel;
        this.sampleMethod = sampleMethod;
        this.id = id;
        this.cmd = cmd;
    }

    /**
     * 0xa5 TYPE MODEL SELECTMODEL CHANCEL SELECTCHANCEL SAMPLEMETHOD ID 0x00 0x5a LENGTH(PARAMS+2) CMD PARAMS CHECKSUM
     * CHECKSUM = (LENGTH + CMD + PARAMS) & 0xff
     * @return
     */
    public byte[] getByte() {
        byte[] data=getParams();
        // A subclass may return null for a command without parameters. It is then treated as an
        // empty array, which gives a 13-byte frame.
        if(data==null){
            data=new byte[0];
        }
        // There are 11 bytes from 0xa5 through LENGTH, plus CMD and CHECKSUM, so the buffer is
        // filled exactly with no spare room.
        ByteBuffer byteBuffer = ByteBuffer.allocate(data.length + 2 + 11);
        byteBuffer.put((byte) 0xa5);
        byteBuffer.put(getType());
        byteBuffer.put(getModel());
        byteBuffer.put(getSelectmodel());
        byteBuffer.put(getChancel());
        byteBuffer.put(getSelectchancel());
        byteBuffer.put(getSampleMethod());
        byteBuffer.put(getId());
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x5a);
        // LENGTH counts CMD and CHECKSUM besides the params. The cast keeps only the low 8 bits of
        // that sum.
        byteBuffer.put((byte) (data.length + 2));
        byteBuffer.put(getCmd());
        for (int i = 0; i < data.length; i++) {
            byteBuffer.put(data[i]);
        }
        int checksum = 0;

        int fixed = data.length + 2;
        // The checksum covers LENGTH, CMD and the params but none of the header bytes before them.
        checksum += fixed;
        checksum += getCmd();
        for (int i = 0; i < data.length; i++) {
            checksum += data[i];
        }
        // Bytes are added as signed values, but masking afterwards gives the same result as an
        // unsigned sum modulo 256. For example, LENGTH 3, CMD 0x20 and one param 0x01 give 3 + 32
        // + 1 = 0x24.
        checksum &= 0xff;
        byteBuffer.put((byte) checksum);
        ((Buffer) byteBuffer).flip();
        // array() returns the whole backing array regardless of the flip. Because the exact-size
        // buffer is completely written, that array is the finished frame.
        return byteBuffer.array();
    }
    protected abstract byte[] getParams();
    /**
     * 握手
     */
    public final static byte HANDSHAKE=0x10;
    /**
     * 读取ID
     */
    public final static byte READ_ID=0x16;
    /**
     * 读取机型
     */
    public final static byte READ_MODEL=0x12;
    /**
     * 读取ID返回数据
     */
    public final static byte READ_ID_REPLY=0x01;
    /**
     * 读取机型结果
     */
    public final static byte READ_MODEL_REPLY=0x02;
    /**
     * 心跳
     */
    public final static byte HEARTBEAT=0x06;
    public final static byte READ_SUPPORT_MODEL=0x40;
    public final static byte READ_SUPPORT_MODEL_REPLY=0x04;
    public final static byte READ_CHANCEL_STATE=0x60;
    public final static byte READ_DATA =0x62;
    public final static byte READ_DATA_AGAIN =0x64;
    public final static byte READ_DATA_REPLY=0x07;
    public final static byte WRITE_CONVERSION_TIME=0x32;
    public final static byte READ_CONVERSION_TIME=0x30;
    public final static byte READ_CONVERSION_TIME_REPLY=0x03;
    public final static byte READ_ELECTRICITY=0x20;
    public final static byte READ_FREQUENCY=0x50;

    public final static byte BYE=0x09;
}
