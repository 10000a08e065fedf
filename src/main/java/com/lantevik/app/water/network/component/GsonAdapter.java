/*
 * Gson serializers and deserializers that map Date and OffsetDateTime to one text pattern with
 * millisecond precision and a numeric offset, and byte arrays to Base64 text. Each adapter keeps
 * no state and builds its formatter on every call.
 */
package com.lantevik.app.water.network.component;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import org.threeten.bp.Instant;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Description: GSON自动类型转换
 */

public class GsonAdapter {

    /**
     * 日期转换
     */
    public static final class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String data = json.getAsString();
            // An empty string yields null instead of a parse error; a value not matching the
            // pattern, such as an offset written with a colon, throws DateTimeParseException
            // rather than JsonParseException.
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            // The parsed offset is used only to find the instant; the resulting Date holds just
            // epoch milliseconds.
            return new Date(OffsetDateTime.parse(data, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).toInstant().toEpochMilli());
        }

        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // 使用时区格式
            OffsetDateTime offsetDateTime = OffsetDateTime.ofInstant(Instant.ofEpochMilli(src.getTime()), ZoneId.of("Z"));
            return new JsonPrimitive(offsetDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
        }
    }

    /**
     * OffsetDateTime转换
     */
    public static final class OffsetDateTimeAdapter implements JsonSerializer<OffsetDateTime>, JsonDeserializer<OffsetDateTime> {

        @Override
        public OffsetDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String data = json.getAsString();
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            // Unlike the Date adapter, the parsed value keeps the offset that was in the text.
            return OffsetDateTime.parse(data, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        }

        /**
         * Output is moved to the zero offset first, and SSS keeps only milliseconds, so any finer
         * fraction of a second is dropped.
         */
        public JsonElement serialize(OffsetDateTime src, Type typeOfSrc, JsonSerializationContext context) {
            // 使用时区格式
            return new JsonPrimitive(src.atZoneSameInstant(ZoneId.of("Z")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
        }
    }

    /**
     * BASE64字节数组转换
     */
    public static final class ByteArrayAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // NO_WRAP means the text carries no line breaks; Android's decoder throws
            // IllegalArgumentException on malformed Base64.
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        }

        public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
        }
    }

}
