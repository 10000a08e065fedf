/*
 * Builds a file list from tab-separated ASCII text. Each byte is mapped to a char with
 * ByteUtils.byteAsciiToChar, and each tab-delimited piece becomes a FileNum that holds only a
 * filename.
 */
package com.lantevik.app.water.bluetooth.res;

import com.lantevik.app.water.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class ClyReadFileNumsRes extends BaseRes<List<ReadFileNumsRes.FileNum>> {
    protected ClyReadFileNumsRes(byte model, byte sampleMethod, byte cmd, byte[] bytes, byte[] datas) {
        super(model, sampleMethod, cmd, bytes, datas);
    }

    @Override
    protected List<ReadFileNumsRes.FileNum> parserData(byte[] data) {
        List<ReadFileNumsRes.FileNum> fileNums = new ArrayList<>();
        char[] chars = new char[data.length];
        for (int i = 0; i < data.length; i++) {
            chars[i] = ByteUtils.byteAsciiToChar(data[i]);
        }
        String s = String.valueOf(chars);
        String[] split = s.split("\t");
        for (String str : split) {
            // A piece that is exactly a carriage return is dropped, so a.txt TAB b.txt TAB CR
            // yields two entries. String.split also discards trailing empty strings, so a final
            // tab adds nothing.
            if (!str.equals("\r")) {
                ReadFileNumsRes.FileNum fileNum = new ReadFileNumsRes.FileNum();
                fileNum.setFilename(str);
                fileNums.add(fileNum);
            }
        }
        return fileNums;
    }
}
