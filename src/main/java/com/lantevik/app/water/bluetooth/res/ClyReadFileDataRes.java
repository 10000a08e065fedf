/*
 * Wraps raw file-data bytes without decoding them. The constructor hands the array to BaseRes as
 * the payload, where parserData returns it unchanged as the data value, and it also keeps the
 * array in its own field.
 */
package com.lantevik.app.water.bluetooth.res;

import java.util.ArrayList;
import java.util.List;

public class ClyReadFileDataRes extends BaseRes<Object> {
    private final byte[] data;

    public ClyReadFileDataRes(byte[] bytes) {
        // Model and sample method are fixed at zero, and the raw-bytes slot is null so getBytes
        // returns null. CLY_READ_FILE_NUMS is recorded as the command.
        super((byte) 0, (byte) 0, BaseRes.CLY_READ_FILE_NUMS, null, bytes);
        data = bytes;
    }

    private final List<Line> lines = null;

    /**
     * 内容
     */
    public static class Line {

        /**
         * 行数
         */
        private int num;

        /**
         * 开始位置
         */
        private int offset;

        /**
         * 数据
         */
        private ArrayList<Float> values;

        @Override
        public String toString() {
            return "Line{" +
                    "num=" + num +
                    ", offset=" + offset +
                    ", values=" + values +
                    '}';
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public ArrayList<Float> getValues() {
            return values;
        }

        public void setValues(ArrayList<Float> values) {
            this.values = values;
        }
    }


    /**
     * 获取数据
     *
     * @return 获取内容
     */
    public List<Line> getLines() {
        return lines;
    }

    @Override
    public String toString() {
        return "ReadFileDataRes{" +
                "lines=" + lines +
                '}';
    }

    @Override
    protected byte[] parserData(byte[] data) {
        return data;
    }

}
