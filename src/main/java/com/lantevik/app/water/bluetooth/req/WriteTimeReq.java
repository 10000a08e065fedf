/*
 * Builds the WRITE_TIME (0x32) frame, whose seven parameter bytes encode the given date and time,
 * so the length byte is 9.
 */
package com.lantevik.app.water.bluetooth.req;

import com.lantevik.app.water.util.ByteUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.threeten.bp.OffsetDateTime;

public class WriteTimeReq extends BaseReq {
    private final OffsetDateTime datetime;

    public WriteTimeReq(byte model, byte sampleMethod, OffsetDateTime datetime) {
        super(model, sampleMethod, (byte) BaseReq.WRITE_TIME);
        if (datetime == null) {
            throw new IllegalArgumentException("datetime");
        }
        this.datetime = datetime;
    }

    @Override
    public byte[] getParams() {
        // Uses the local fields of the value in its own offset, with no conversion to UTC. The
        // 7-byte buffer holds two year bytes from ByteUtils.shortToByte, then one byte each for
        // month, day, hour, minute and second; for example, 59 seconds is sent as 0x3B.
        int year = datetime.getYear();
        int month = datetime.getMonthValue();
        int day = datetime.getDayOfMonth();
        int hour = datetime.getHour();
        int minute = datetime.getMinute();
        int second = datetime.getSecond();

        ByteBuffer buff;
        buff = ByteBuffer.allocate(7);
        buff.put(ByteUtils.shortToByte((short) year));
        buff.put((byte)month);
        buff.put((byte)day);
        buff.put((byte)hour);
        buff.put((byte)minute);
        buff.put((byte)second);
        ((Buffer) buff).flip();
        return buff.array();
    }
}
