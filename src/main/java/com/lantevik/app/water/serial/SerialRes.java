/*
 * Decodes incoming serial frames into typed responses. response reads the header fields, a
 * two-byte length, the command, the data bytes and the trailing checksum from a raw frame, then
 * picks a subclass by command. Each subclass turns the data bytes into its payload type through
 * parserData, which the base constructor calls, and the raw frame is kept alongside. The static
 * constants are reply command codes, several of which are exposed by the static getters.
 */
package com.lantevik.app.water.serial;

import com.lantevik.app.water.util.ByteUtils;

import java.io.Serializable;
import java.nio.ByteBuffer;

public abstract class SerialRes<D> implements Serializable {
    private final byte type;
    private final byte model;
    private final byte selectmodel;
    private final byte chancel;
    private final byte selectchancel;
    private final byte sampleMethod;
    private final byte id;
    private final byte cmd;

    /**
     * Parsed payload, set from parserData at construction and replaceable later through setData.
     */
    private D data;

    /**
     * The raw frame passed to response, stored as the same array reference.
     */
    private final byte[] bytes;

    public byte getType() {
        return type;
    }

    public byte getModel() {
        return model;
    }

    public byte getSelectmodel() {
        return selectmodel;
    }

    public byte getChancel() {
        return chancel;
    }

    public byte getSelectchancel() {
        return selectchancel;
    }

    public byte getSampleMethod() {
        return sampleMethod;
    }

    public byte getId() {
        return id;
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
    public byte[] getBytes() {
        return bytes;
    }
    protected SerialRes(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        this.type = type;
        this.model = model;
        this.selectmodel = selectmodel;
        this.chancel = chancel;
        this.selectchancel = selectchancel;
        this.sampleMethod = sampleMethod;
        this.id = id;
        this.cmd = cmd;
        // parserData runs inside the base constructor, before any subclass field initializers. An
        // implementation must therefore rely only on its argument.
        this.data=parserData(data);
        this.bytes=bytes;
    }

    /**
     * Needs at least 14 bytes plus the data bytes. A shorter array makes one of the get calls
     * throw BufferUnderflowException.
     */
    public static SerialRes response(byte[] bytes) {
        ByteBuffer byteBuffer=ByteBuffer.wrap(bytes);
        byteBuffer.get();
        byte type = byteBuffer.get();
        byte model = byteBuffer.get();
        byte selectmodel = byteBuffer.get();
        byte chancel = byteBuffer.get();
        byte selectchancel = byteBuffer.get();
        byte sampleMethod = byteBuffer.get();
        byte id = byteBuffer.get();
        // Skips the two bytes at the positions where a request carries 0x00 and 0x5a. Their values
        // are not checked.
        byteBuffer.get();
        byteBuffer.get();
        byte b1 = byteBuffer.get();
        byte b2 = byteBuffer.get();
        // length is read with the second byte as the high byte
        byte[] bytes2 = new byte[]{b2, b1};
        short length = ByteUtils.byteToShort(bytes2);
        byte[] data;
        // LENGTH includes CMD and CHECKSUM, so data gets LENGTH-2 bytes. For example, LENGTH 3
        // gives one data byte, and any value below 2, including a negative short, gives none.
        if (length >= 2) {
           data = new byte[length - 2];
        } else {
            data = new byte[0];
        }
        byte cmd = byteBuffer.get();
        byteBuffer.get(data);
        // Consumes the checksum byte without storing it anywhere.
        byteBuffer.get();
        // Only 0x22, READ_ELECTRICITY2, yields a response object. Every other command throws
        // IllegalArgumentException with the signed command value in its message.
        switch (cmd){
            case 0x22:
                return  new ReadElectricityResttyS1( type,  model,  selectmodel,  chancel,  selectchancel, sampleMethod, id,  cmd,  bytes,  data);
            default:
                throw new IllegalArgumentException("cmd error:"+cmd);
        }
    }

    protected abstract D parserData(byte[] data);

    /**
     * Reply codes, most of them the matching SerialReq request code plus one.
     */
    private final static byte READ_MODEL=0x13;
    private final static byte HANDSHAKE=0x11;
    public final static byte READ_ID=0x17;
    private final static byte READ_CHANCEL_STATE=0x61;
    private final static byte READ_DATA =0x63;
    private final static byte READ_DATA_AGAIN =0x65;
    private final static byte READ_DATA_PROGRESS=0x16;
    private final static byte READ_SUPPORT_MODEL=0x41;
    private final static byte WRITE_CONVERSION_TIME=0x33;
    private final static byte READ_CONVERSION_TIME=0x31;
    private final static byte READ_ELECTRICITY=0x21;
    private final static byte READ_ELECTRICITY2=0x22;
    private final static byte READ_FREQUENCY=0x51;

    public static byte getHANDSHAKE() {
        return HANDSHAKE;
    }

    public static byte getReadChancelState() {
        return READ_CHANCEL_STATE;
    }

    public static byte getReadConversionTime() {
        return READ_CONVERSION_TIME;
    }

    public static byte getReadData() {
        return READ_DATA;
    }

    public static byte getReadDataAgain() {
        return READ_DATA_AGAIN;
    }

    public static byte getReadDataProgress() {
        return READ_DATA_PROGRESS;
    }

    public static byte getReadElectricity() {
        return READ_ELECTRICITY;
    }

    public static byte getReadFrequency() {
        return READ_FREQUENCY;
    }

    public static byte getReadModel() {
        return READ_MODEL;
    }

    public static byte getReadSupportModel() {
        return READ_SUPPORT_MODEL;
    }

    public static byte getWriteConversionTime() {
        return WRITE_CONVERSION_TIME;
    }
}
