// Stand-in for the outside library com.aidu.adlib (data processing): processes an _xyz.dat into an .adxyz.
package com.aidu.adlib.service;

import com.aidu.adlib.po.builder.AdmtCfgBuilder;
import com.aidu.adlib.po.config.AdmtCfg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rows are "survey-point, depth, value, project, line, gps, time", tab separated, after one header
 * line. Along each axis in turn (x = measure point within a line and depth, y = line within a point
 * and depth, z = depth within a line and point) the values are mirrored when arranged, despiked,
 * given gain and smoothed; then the transform model is applied. Only the value column changes.
 */
public class AdmtService {
    static final String HEADER = "survey-point\tdepth\tdata\tproject\tline\tgps\ttime";

    /** The whole file as text, read as UTF-8, or as GBK when it is not valid UTF-8. */
    public String readFile(File file) throws IOException {
        return readText(file);
    }

    /** A null config leaves the values as they are. */
    public String handleData(String content, AdmtCfg cfg) {
        if (cfg == null) {
            cfg = AdmtCfgBuilder.init().build();
        }
        String header = HEADER;
        List<Row> rows = new ArrayList<>();
        for (String text : content.split("\r?\n")) {
            if (text.trim().isEmpty()) {
                continue;
            }
            Row row = Row.parse(text);
            if (row != null) {
                rows.add(row);
            } else if (rows.isEmpty()) {
                header = text;
            }
        }
        for (int axis = 0; axis < 3; axis++) {
            for (List<Row> series : series(rows, axis)) {
                double[] values = values(series);
                if (cfg.isArranged(axis)) {
                    for (int i = 0, j = values.length - 1; i < j; i++, j--) {
                        double swap = values[i];
                        values[i] = values[j];
                        values[j] = swap;
                    }
                }
                values = despike(values, cfg.getThr(axis));
                double amp = cfg.getAmp(axis);
                if (amp != 1) {
                    double mean = mean(values);
                    for (int i = 0; i < values.length; i++) {
                        values[i] = mean + amp * (values[i] - mean);
                    }
                }
                for (char digit : String.valueOf(cfg.getSmo(axis)).toCharArray()) {
                    if (digit > '1') {
                        values = smooth(values, (digit - '0') / 2);
                    }
                }
                for (int i = 0; i < values.length; i++) {
                    series.get(i).value = values[i];
                }
            }
        }
        transform(rows, cfg.getTranModel(), cfg.getModelCoe());
        StringBuilder out = new StringBuilder(header).append('\n');
        for (Row row : rows) {
            row.columns[2] = String.format(Locale.ENGLISH, "%f", row.value);
            for (int i = 0; i < row.columns.length; i++) {
                out.append(i == 0 ? "" : "\t").append(row.columns[i]);
            }
            out.append('\n');
        }
        return out.toString();
    }

    /** Writes the text as UTF-8, making the folder when needed. */
    public void writeFile(File file, String content) throws IOException {
        writeText(file, content);
    }

    private static void transform(List<Row> rows, int model, double coefficient) {
        if (model == 1) {
            for (List<Row> series : series(rows, 0)) {
                double mean = mean(values(series));
                for (Row row : series) {
                    if (mean != 0) {
                        double ratio = row.value / mean;
                        row.value = Math.signum(ratio) * Math.pow(Math.abs(ratio), coefficient);
                    }
                }
            }
            return;
        }
        for (Row row : rows) {
            row.value = model == 2 ? Math.log10(Math.abs(row.value) + 1) * coefficient : row.value * coefficient;
        }
    }

    /** Values farther than threshold * |median| from the median of their five-sample window become that median. */
    private static double[] despike(double[] values, double threshold) {
        if (threshold <= 0) {
            return values;
        }
        double[] out = values.clone();
        for (int i = 0; i < values.length; i++) {
            double[] window = Arrays.copyOfRange(values, Math.max(0, i - 2), Math.min(values.length, i + 3));
            Arrays.sort(window);
            int half = window.length / 2;
            double median = window.length % 2 == 1 ? window[half] : (window[half - 1] + window[half]) / 2;
            if (Math.abs(values[i] - median) > threshold * Math.abs(median)) {
                out[i] = median;
            }
        }
        return out;
    }

    /** Centred moving average over 2 * half + 1 samples, fewer at the ends. */
    private static double[] smooth(double[] values, int half) {
        double[] out = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            int from = Math.max(0, i - half);
            int to = Math.min(values.length - 1, i + half);
            double sum = 0;
            for (int j = from; j <= to; j++) {
                sum += values[j];
            }
            out[i] = sum / (to - from + 1);
        }
        return out;
    }

    /** The rows grouped by the other two coordinates, each group ordered along the axis. */
    private static Collection<List<Row>> series(List<Row> rows, final int axis) {
        Map<String, List<Row>> groups = new LinkedHashMap<>();
        for (Row row : rows) {
            String key = axis == 0 ? row.line + "/" + row.depth : axis == 1 ? row.point + "/" + row.depth : row.line + "/" + row.point;
            List<Row> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(row);
        }
        for (List<Row> group : groups.values()) {
            Collections.sort(group, (a, b) -> Double.compare(a.at(axis), b.at(axis)));
        }
        return groups.values();
    }

    private static double[] values(List<Row> series) {
        double[] values = new double[series.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = series.get(i).value;
        }
        return values;
    }

    private static double mean(double[] values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return values.length == 0 ? 0 : sum / values.length;
    }

    static String readText(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        byte[] data = bytes.toByteArray();
        String text;
        try {
            text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(data)).toString();
        } catch (CharacterCodingException e) {
            text = new String(data, "GBK");
        }
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }

    static void writeText(File file, String content) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(content);
        }
    }

    private static class Row {
        final String[] columns;
        final double point;
        final double depth;
        final double line;
        double value;

        private Row(String[] columns, double point, double depth, double line, double value) {
            this.columns = columns;
            this.point = point;
            this.depth = depth;
            this.line = line;
            this.value = value;
        }

        /** Null when the line is no data row (fewer than three columns or a column that is no number). */
        static Row parse(String text) {
            String[] columns = text.split("\t", -1);
            if (columns.length < 3) {
                return null;
            }
            try {
                return new Row(columns, Double.parseDouble(columns[0]), Double.parseDouble(columns[1]),
                        columns.length > 4 ? Double.parseDouble(columns[4]) : 0, Double.parseDouble(columns[2]));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        double at(int axis) {
            return axis == 0 ? point : axis == 1 ? line : depth;
        }
    }
}
