// Stand-in for the outside library com.aidu.adlib (data processing): merges .adxyz files.
package com.aidu.adlib.service;

import com.aidu.adlib.po.config.MergeCfg;
import com.aidu.adlib.po.vo.AdxyzVo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class MergeService {

    /** The data rows of each file (header and other lines left out), keyed by the file's place in the list. */
    public Map<Integer, List<AdxyzVo>> readFile(List<File> files) throws IOException {
        Map<Integer, List<AdxyzVo>> result = new TreeMap<>();
        for (int i = 0; i < files.size(); i++) {
            List<AdxyzVo> rows = new ArrayList<>();
            for (String text : AdmtService.readText(files.get(i)).split("\r?\n")) {
                AdxyzVo row = parse(text);
                if (row != null) {
                    rows.add(row);
                }
            }
            result.put(i, rows);
        }
        return result;
    }

    /**
     * Type 1: all files become the line of the first row, their points numbered on from the start
     * point by the increment, file after file. Type 2: file i becomes line firstLineVal + i *
     * lineSpacing, its points numbered from the start point. Each distinct point of a file, in
     * ascending order, takes the next number; depths and values are kept.
     */
    public List<AdxyzVo> handleData(Map<Integer, List<AdxyzVo>> files, MergeCfg cfg) {
        int type = cfg.getMergeType();
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("Unknown merge type " + type);
        }
        List<AdxyzVo> merged = new ArrayList<>();
        int next = cfg.getStartPoint();
        int index = 0;
        Integer joinedLine = null;
        for (List<AdxyzVo> rows : new TreeMap<>(files).values()) {
            if (type == 2) {
                next = cfg.getStartPoint();
            }
            TreeMap<Double, Integer> numbers = new TreeMap<>();
            for (AdxyzVo row : rows) {
                numbers.put(row.point, 0);
            }
            for (Map.Entry<Double, Integer> number : numbers.entrySet()) {
                number.setValue(next);
                next += cfg.getPointIncrement();
            }
            for (AdxyzVo row : rows) {
                if (joinedLine == null) {
                    joinedLine = row.line;
                }
                row.point = numbers.get(row.point);
                row.line = type == 2 ? cfg.getFirstLineVal() + index * cfg.getLineSpacing() : joinedLine;
                merged.add(row);
            }
            index++;
        }
        return merged;
    }

    /** The header and one tab-separated line per row, as UTF-8. */
    public void writeFile(File file, List<AdxyzVo> rows) throws IOException {
        StringBuilder out = new StringBuilder(AdmtService.HEADER).append('\n');
        for (AdxyzVo row : rows) {
            String point = row.point == Math.rint(row.point) ? String.valueOf((long) row.point) : String.valueOf(row.point);
            out.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%d\t%s\t%s\n",
                    point, row.depth, row.value, row.project, row.line, row.gps, row.time));
        }
        AdmtService.writeText(file, out.toString());
    }

    private static AdxyzVo parse(String text) {
        String[] columns = text.split("\t", -1);
        if (columns.length < 3) {
            return null;
        }
        AdxyzVo row = new AdxyzVo();
        try {
            row.point = Double.parseDouble(columns[0]);
            row.depth = columns[1].trim();
            Double.parseDouble(row.depth);
            row.value = Double.parseDouble(columns[2]);
            row.line = columns.length > 4 ? (int) Double.parseDouble(columns[4]) : 0;
        } catch (NumberFormatException e) {
            return null;
        }
        row.project = columns.length > 3 ? columns[3] : "";
        row.gps = columns.length > 5 ? columns[5] : "0";
        row.time = columns.length > 6 ? columns[6] : "";
        return row;
    }
}
