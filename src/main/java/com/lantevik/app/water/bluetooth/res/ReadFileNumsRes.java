/*
 * Parses a binary file listing into FileNum records, each read with three ByteUtils helpers that
 * advance one shared buffer. FileNum also serves the text-based ClyReadFileNumsRes, which sets
 * only the filename. This parser instead sets the number, size and newLine fields and leaves the
 * filename null, so toString falls back to the number.
 */
package com.lantevik.app.water.bluetooth.res;

import com.lantevik.app.water.util.ByteUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ReadFileNumsRes extends BaseRes<List<ReadFileNumsRes.FileNum>> {

    /**
     * As a CharSequence it exposes the decimal digits of num: num 1234 has length 4 and charAt(0)
     * is '1'. toString prefers the filename, so the two views differ once a filename is set.
     */
    public static class FileNum implements CharSequence {
        /**
         * 文件ID
         */
        private int num;
        /**
         * 文件大小
         */
        private int size;
        /**
         * 文件名称
         */
        private String filename;
        /**
         *
         * 是否未读
         */
        private int newLine;

        public int getNewLine() {
            return newLine;
        }

        public void setNewLine(int newLine) {
            this.newLine = newLine;
        }

        /**
         * Used by ClyReadFileNumsRes, which then sets only the filename; the numeric fields stay
         * 0.
         */
        public FileNum() {
        }

        public FileNum(int num, int size, int newLine) {
            this.num = num;
            this.size = size;
            this.newLine = newLine;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        @Override
        public int length() {
            return String.valueOf(num).length();
        }

        @Override
        public char charAt(int index) {
            return String.valueOf(num).charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return String.valueOf(num).subSequence(start, end);
        }

        @Override
        public String toString() {
            return filename != null ? filename : String.valueOf(num);
        }

    }

    protected ReadFileNumsRes(byte M, byte A, byte C, byte[] bytes, byte[] data) {
        super(M, A, C, bytes, data);
    }

    @Override
    protected List<FileNum> parserData(byte[] data) {
        List<FileNum> list = new ArrayList<>();
        ByteBuffer buffer = ByteBuffer.wrap(data);
        // Reads records until the buffer is empty, so the payload must hold whole records as the
        // three helpers read them; an empty payload gives an empty list.
        while (buffer.hasRemaining()) {
            int num = ByteUtils.byteToInt(buffer);
            int size = ByteUtils.byteToInt2(buffer);
            int newLine = ByteUtils.byteToShort(buffer);
            list.add(new FileNum(num, size, newLine));
        }
        return list;
    }
}
