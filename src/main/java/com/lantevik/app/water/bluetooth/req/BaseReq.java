/*
 * Builds a request frame from a command byte and subclass parameters, in this order: 0xAA, model,
 * sampleMethod, 0x55, a length byte, the command, the parameters and a one-byte checksum. Each
 * subclass only chooses the command and supplies getParams, so every frame is 7 + n bytes long for
 * n parameter bytes.
 */
package com.lantevik.app.water.bluetooth.req;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class BaseReq {

    public static final byte CLY_HANDSHAKE = 0x72;//读握手
    public static final byte CLY_READ_FILE_NUMS = 0x74;//读文件数量
    public static final byte CLY_READ_FILE_DATA = 0x76;//读文件
    public static final byte READ_METHODS = 0x50;//读模式
    public static final byte READ_DATA = 0x60;//读数据
    public static final byte READ_DATA_RETRY = 0x64;//读重传
    public static final byte READ_DATA_FORCE = 0x62;//读强制上报
    public static final byte READ_DATA_OFFLINE = 0x66;//读离线上报

    public static final byte HANDSHAKE = 0x10;
    public static final byte READ_ELECTRICITY = 0x20;
    public static final byte READ_TIME = 0x30;
    public static final byte WRITE_TIME = 0x32;
    public static final byte READ_EXPIRY = 0x34;
    public static final byte WRITE_EXPIRY = 0x36;
    public static final byte READ_MODEL = 0x40;
    public static final byte WRITE_MODEL = 0x42;

    public static final byte READ_SAMPLE_METHOD = 0x52;
    public static final byte WRITE_SAMPLE_METHOD = 0x54;

    public static final byte READ_FILE_NUMS = 0x70;
    public static final byte READ_FILE_DATA = 0x68;


    private final byte cmd;
    private final byte sampleMethod;

    private final byte model;

    public byte getCmd() {
        return cmd;
    }

    public byte getSampleMethod() {
        return sampleMethod;
    }

    public byte getModel() {
        return model;
    }

    public BaseReq(byte model, byte sampleMethod, byte cmd) {

        this.model = model;
        this.sampleMethod = sampleMethod;
        this.cmd = cmd;
    }

    protected abstract byte[] getParams();

    public byte[] getByte() {

        byte[] params = getParams();
        // A null result from getParams is treated as no parameters, so the frame is 7 bytes.
        if (params == null) {
            params = new byte[0];
        }

        // 数据包有效部分
        ByteBuffer buff = ByteBuffer.allocate(7 + params.length);

        buff.put((byte) 0xAA);  // 帧头
        buff.put(model);      // 设备类型
        buff.put(sampleMethod);      // 通讯类型
        buff.put((byte) 0x55);
        // The length byte counts the command and checksum plus the parameters, e.g. 2 for none. It
        // wraps past 255, e.g. 254 parameters give 256, sent as 0.
        buff.put((byte) (2 + params.length));
        buff.put(cmd);       // 命令
        for (int i = 0; i < params.length; i++) {
            buff.put(params[i]);
        }

        // 校验和: 长度 + 命令 + 参数
        int checkSum = 2 + params.length + cmd;
        for (int i = 0; i < params.length; i++) {
            checkSum += params[i];
        }
        buff.put((byte) (checkSum & 0xff));

        ((Buffer) buff).flip();
        // array() returns the whole backing array, which is exactly filled, so flip does not
        // change the result.
        return buff.array();
    }
}
