/*
 * Decodes a received frame into a typed response object. response reads a fixed header, a length
 * field, a command byte and the payload, then picks the subclass for that command. Each subclass
 * constructor hands the header fields to this constructor. This constructor then calls the
 * subclass's parserData on the payload to build the typed data value. The raw frame is kept next
 * to the decoded fields, and the static getters expose the command codes so other code can compare
 * them with getCmd.
 */
package com.lantevik.app.water.newprotocol.res;

import android.util.Log;

import com.lantevik.app.water.util.ByteUtils;

import java.io.Serializable;
import java.nio.ByteBuffer;

public abstract class BaseRes1<D> implements Serializable {
    /**
     * Every command code below has a case in response, which maps it to one response subclass. The
     * private codes are readable from outside only through the static getters.
     */
    private static final byte READ_MODEL = 0X13;
    public static final byte READ_ID = 0X17;
    private static final byte READ_DATA_PROGRESS = 0X16;
    private static final byte READ_CONVERSION_TIME = 0X31;
    private static final byte WRITE_CONVERSION_TIME = 0X33;
    private static final byte READ_SUPPORT_MODEL = 0X41;
    private static final byte READ_FREQUENCY = 0X51;
    private static final byte READ_DATA = 0X63;
    private static final byte READ_DATA_AGAIN = 0X65;
    private static final byte READ_CHANCEL_STATE = 0X61;

    private static final byte READ_ELECTRICITY = 0X21;
    private static final byte READ_ELECTRICITY2 = 0X22;
    public static final byte READ_CHANNEL = 0X69;


    private static final byte HANDSHAKE = 0X11;

    /**
     * The seven header bytes are copied unchanged from frame positions 1 to 7. cmd comes from the
     * byte that follows the length field.
     */
    private final byte type;
    private final byte model;
    private final byte selectmodel;
    private final byte chancel;
    private final byte selectchancel;
    private final byte sampleMethod;
    private final byte id;
    private final byte cmd;
    /**
     * Not final, because setData can replace the decoded value after construction.
     */
    private D data;
    /**
     * The whole frame exactly as passed to response, including the bytes that the parser skips.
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

    public void setData(D data){
        this.data=data;
    }

    public byte[] getBytes() {
        return bytes;
    }

    protected BaseRes1(byte type, byte model, byte selectmodel, byte chancel, byte selectchancel, byte sampleMethod, byte id, byte cmd, byte[] bytes, byte[] data) {
        this.type = type;
        this.model = model;
        this.selectmodel = selectmodel;
        this.chancel = chancel;
        this.selectchancel = selectchancel;
        this.sampleMethod = sampleMethod;
        this.id = id;
        this.cmd = cmd;
        // parserData runs inside this constructor before bytes is assigned, so an override that
        // called getBytes would see null. It also runs before any subclass field initialisers.
        this.data = parserData(data);
        this.bytes = bytes;
    }


    /**
     * Receives only the payload, never the header or cmd byte. The array may be empty.
     */
    protected abstract D parserData(byte[] data);

    public static BaseRes1 response(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Byte 0 is skipped. Bytes 1 to 7 are the seven header fields, in declaration order.
        buffer.get();
        byte type = buffer.get();
        byte model = buffer.get();
        byte selectmodel = buffer.get();
        byte chancel = buffer.get();
        byte selectchancel = buffer.get();
        byte sampleMethod = buffer.get();
        byte id = buffer.get();
        // Bytes 8 and 9 are skipped. Bytes 10 and 11 carry the length and are handed to
        // ByteUtils.byteToShort with byte 11 first.
        buffer.get();
        buffer.get();
        byte lhbyt = buffer.get();
        byte llbyt = buffer.get();
        short length = ByteUtils.byteToShort(new byte[]{llbyt, lhbyt});
        // The 2 subtracted matches the cmd byte and trailing byte read around the payload. For
        // example, length 6 gives a 4-byte payload and an 18-byte frame: 12 header bytes, 1 cmd, 4
        // payload and 1 trailing. Any length below 2, including a negative one, gives an empty
        // payload.
        byte[] data = length >= 0x02 ? new byte[length - 0x02] : new byte[0];
        byte cmd = buffer.get();
        // If the frame is shorter than the length implies, ByteBuffer.get throws
        // BufferUnderflowException here.
        buffer.get(data);
        Log.w("data byte", ByteUtils.toHexString(data));
        // The trailing byte is read but not checked. Any bytes after it are ignored.
        buffer.get();
        // Any cmd without a case throws IllegalArgumentException, so
        // callers must catch it.
        switch (cmd) {
            case READ_MODEL:
                return new ReadModelRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            case READ_CONVERSION_TIME:
                return new ReadConversionTimeRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            case WRITE_CONVERSION_TIME:
                return new WriteConversionTimeRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            case READ_FREQUENCY:
                return new ReadFrequencyRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            case READ_DATA_PROGRESS:
                return new ReadDataScheduleRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            // Both data commands share one decoder, and getCmd tells them apart.
            case READ_DATA:
            case READ_DATA_AGAIN:
                return new ReadDataRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            case READ_ID:
                return new ReadIDRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);

            case READ_ELECTRICITY:
                return new ReadElectricityRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            case READ_CHANNEL:
                Log.w("READ_CHANNEL databyte", ByteUtils.toHexString(data));
                return new ReadChannelRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);

            case READ_ELECTRICITY2:
                return new ReadElectricityRes1ttyS1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            case READ_SUPPORT_MODEL:
                return new ReadSupportModelRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            case READ_CHANCEL_STATE:
                return new ReadChancelStateRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            case HANDSHAKE:
                return new HandShakeRes1(type, model, selectmodel, chancel, selectchancel, sampleMethod, id, cmd, bytes, data);
            default:
                throw new IllegalArgumentException("cmd error:" + cmd);
        }
    }

    public static byte getReadSupportModel() {
        return READ_SUPPORT_MODEL;
    }

    public static byte getHANDSHAKE() {
        return HANDSHAKE;
    }

    public static byte getWriteConversionTime() {
        return WRITE_CONVERSION_TIME;
    }

    public static byte getReadConversionTime() {
        return READ_CONVERSION_TIME;
    }

    public static byte getReadModel() {
        return READ_MODEL;
    }

    public static byte getReadFrequency() {
        return READ_FREQUENCY;
    }

    public static byte getReadDataProgress() {
        return READ_DATA_PROGRESS;
    }

    public static byte getReadElectricity() {
        return READ_ELECTRICITY;
    }

    public static byte getReadData() {
        return READ_DATA;
    }

    public static byte getReadDataAgain() {
        return READ_DATA_AGAIN;
    }

    public static byte getReadChancelState() {
        return READ_CHANCEL_STATE;
    }

}
