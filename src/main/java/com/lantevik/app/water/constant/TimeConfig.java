/*
 * Groups timing constants for connections, heartbeats, firmware updates and measurements as static
 * finals. latestRejectTime is a String key name rather than a duration, and the two Days fields
 * count days.
 */
package com.lantevik.app.water.constant;

public class TimeConfig {
    /**
     * 蓝牙和串口连接的超时时长
     */
    public static final long connectOverTime = 20000;
    /**
     * netty心跳维持的超时时长
     */
    public static final long heartBeatOverTime = 20000;


    /**
     * 串口程序自动获取时长倒退（只针对AMC10、AMC12)
     * */
    public static final long checkOverTimeAMC = 10000;
    /**
     * Read-data timeout for the same devices, twice checkOverTimeAMC: 20000 against 10000.
     */
    public static final long readDataOverTimeAMC = 20000;

    /**
     * 设备列表数据定期进行全部更新，需要的时间戳
     */
    public static final String latestRejectTime = "LatestRejectTime";
    /**
     * 设备列表数据定期进行全部更新，时长（天）
     */
    public static final long latestRejectDays = 20;
    /**
     * Same unit as latestRejectDays, but 1 instead of 20.
     */
    public static final long latestFirmwareUpdateRejectDays = 1;
    /**
     * 固件升级中的严格等待型程序中，长时间等待超时时长
     */
    public static final long firmwareUpdateWaitingTime = 120000;
    /**
     * 给Netty中发送指令强行检测通道的时长
     */
    public static final long checkOverTime = 10000;
    /**
     * TCP每次重连的间隔时长
     */
    public static final long reconnectTimeTCP = 300;
    /**
     * 串口每次重连的间隔时长
     */
    public static final long reconnectTimeSerialPort = 200;

    /**
     * 100000, which is below firmwareUpdateWaitingTime's 120000.
     */
    public static final long firmwareUpdate6BTime = 100000;


    /**
     * 老装置设计的超时等待时长*
     */
    public static final long chechOverTimeOldZn = 8000;


    /**
     * 测量EH时长
     */

    public static final long measureOverTimeEH = 30000;


    /**
     * 测量老装置/Zn等时长
     */

    public static final long measureOverTimeOldZn = 40000;


    /**
     * 测量ROD时长
     */

    public static final long measureOverTimeRod = 45000;


    /**
     * 测量知能时长
     */

    public static final long measureOverTimeZn = 120000;

    /**
     * 重新测量ROD时长
     */

    public static final long remeasureOverTimeRod = 20000;
}
