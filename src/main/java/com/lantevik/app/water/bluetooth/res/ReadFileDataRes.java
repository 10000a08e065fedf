/*
 * Holds file content already split into Line records, built directly from a list rather than
 * parsed from a frame.
 */
package com.lantevik.app.water.bluetooth.res;

import java.util.ArrayList;
import java.util.List;

public class ReadFileDataRes extends BaseRes<Object> {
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

    private final List<Line> lines;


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

    public ReadFileDataRes(List<Line> lines) {
        // Both byte arrays are null, so parserData returns null and getData and getBytes return
        // null. Model and sample method are zero, and the command is READ_FILE_DATA.
        super((byte) 0, (byte) 0, BaseRes.READ_FILE_DATA, null, null);
        this.lines = lines;
    }

    @Override
    protected byte[] parserData(byte[] data) {
        return data;
    }

}
