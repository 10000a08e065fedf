/*
 * Returns the first payload byte as a signed Integer, so 0xC8 reads as -56; an empty payload
 * throws.
 */
package com.lantevik.app.water.bluetooth.res;

/**
 * 频率数据采集进度
 */
public class ReadDataScheduleRes extends BaseRes<Integer> {

    public ReadDataScheduleRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected Integer parserData(byte[] data) {
        return Integer.valueOf(data[0]);
    }
}
