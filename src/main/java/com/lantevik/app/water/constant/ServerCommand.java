/*
 * Defines the one-byte command codes exchanged between the app and the terminal. Each constant's
 * name ends with its own hex value, for example READ_TIME_16 is 0x16. They are plain byte
 * constants, so code writes them directly and compares incoming bytes against them.
 */
package com.lantevik.app.water.constant;

/**
 * app和终端通信的协议
 */
public class ServerCommand {
    // 设备忙
    public static final byte DEVICE_BUSY_1 = 0x01;

    // 读取时间
    public static final byte READ_TIME_16 = 0x16;

    // 同步时间
    public static final byte SYNC_TIME_18 = 0x18;

    // 读取电池信息
    public static final byte READ_BATTERY_19 = 0x19;

    // 读取设备参数设置
    public static final byte READ_DEVICE_SETTING_PARAM_10 = 0x10;

    // 设置设备参数设置
    public static final byte SET_DEVICE_SETTING_PARAM_14 = 0x14;

    // 获取设备模式参数设置
    public static final byte READ_DEVICE_MODE_PARAM_12 = 0x12;

    // 心跳
    public static final byte HEART_BEAT_21 = 0x21;

    // 停止和终端交互
    public static final byte STOP_CLIENT_20 = 0x20;

    // 固件升级指令
    public static final byte FIRMWARE_UPDATE_24 = 0x24;
    /**
     * The firmware-update replies sit four above their requests by name: median 0x23 pairs with
     * 0x27, plain 0x24 with 0x28, and lower 0x25 with 0x29.
     */
    public static final byte FIRMWARE_UPDATE_MEDIAN_23 = 0x23;
    public static final byte FIRMWARE_UPDATE_LOWER_25 = 0x25;
    public static final byte FIRMWARE_UPDATE_MEDIAN_RESPONSE_27 = 0x27;
    public static final byte FIRMWARE_UPDATE_RESPONSE_28 = 0x28;
    public static final byte FIRMWARE_UPDATE_LOWER_RESPONSE_29 = 0x29;

    /***************************************** 测量 开始 ******************************************/

    /**
     * 测点通道（check channel）指令
     */
    public static final byte CHECK_CHANNEL_30 = 0x30;

    /**
     * 更新通道（update channel）指令
     */
    public static final byte UPDATE_CHANNEL_31 = 0x31;

    /**
     * 测量（measure）指令
     */
    public static final byte MEASUERE_32 = 0x32;

    /**
     * 0xF0 is 240, which is outside the byte range, so the cast is required and the stored value
     * is -16. Compare received bytes with this constant, not with the int literal 0xF0.
     */
    public static final byte CALIBRATE_F0 = (byte) 0xF0;

    public static final byte READ_MEASUERE_DATA_34 = 0x34;
    /**
     * READ_MEASUERE_PROCESS_35 and READ_BLE_MEASUERE_DATA_35 share 0x35, so a received byte cannot
     * tell them apart, and both cannot be case labels in one switch.
     */
    public static final byte READ_MEASUERE_PROCESS_35 = 0x35;
    public static final byte READ_BLE_MEASUERE_DATA_35 = 0x35;
    public static final byte READ_PROJECRT_MEASUERE_DATA_36 = 0x36;
    /**
     * REREAD_MEASUERE_DATA_38 and STOP_MEASURE_38 share 0x38; a received 0x38 matches both, and
     * they cannot both be case labels in one switch.
     */
    public static final byte REREAD_MEASUERE_DATA_38 = 0x38;

    /**
     * 测量结束
     */
    public static final byte STOP_MEASURE_38 = 0x38;

    /**
     * 数据读取
     */
    public static final byte READ_DATA_40 = 0x40;

}
