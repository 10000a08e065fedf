/*
 * Reads a date-time payload: a year through ByteUtils.byteToShort, then month, day, hour, minute
 * and second as one byte each. The result is fixed at UTC with zero nanoseconds.
 */
package com.lantevik.app.water.bluetooth.res;

import com.lantevik.app.water.util.ByteUtils;

import java.nio.ByteBuffer;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;

/**
 * 读取有效期
 */
public class ReadExpiryRes extends BaseRes<OffsetDateTime> {

    protected ReadExpiryRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected OffsetDateTime parserData(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        short year = ByteUtils.byteToShort(buffer);
        byte month = buffer.get();
        byte day = buffer.get();
        byte hour = buffer.get();
        byte minute = buffer.get();
        byte second = buffer.get();
        // OffsetDateTime.of throws DateTimeException for any out-of-range field, such as month 0;
        // too few bytes throw BufferUnderflowException earlier.
        return OffsetDateTime.of(year, month, day, hour, minute, second, 0, ZoneOffset.UTC);
    }
}
