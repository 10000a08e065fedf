/*
 * Hands out increasing numeric IDs for each data type using two separate stores. getIdgenerator
 * keeps the counters in a static ConcurrentHashMap and rewrites the whole map to idGenerator.dat
 * after each step; read loads that file back into the map. read therefore has to run before the
 * first getIdgenerator after a restart, or counting starts again at startNum and the file is
 * overwritten. The V1 methods keep the last ID per type as a string through PreferencesUtils,
 * where an empty string means no ID has been issued yet.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据ID生成器
 */
public class IdGeneratorUtils {
    private final static String TAG = IdGeneratorUtils.class.getSimpleName();

    private static final ConcurrentHashMap<String, Long> idGenerator = new ConcurrentHashMap<>();

    /**
     * 获取数据的下一个标识ID，内存中计数并写入缓存文件
     */
    public static Long getIdgenerator(Context context, String dataType, int startNum, int stepSize) {
        // A null type returns -1 without changing the map or the file.
        if (Objects.isNull(dataType)) {
            return -1L;
        }

        // The first call for a type returns startNum, and each later call adds stepSize. For
        // example, startNum 100 with stepSize 2 gives 100, 102, 104.
        if (idGenerator.containsKey(dataType)) {
            idGenerator.put(dataType, idGenerator.get(dataType) + stepSize);
        } else {
            idGenerator.put(dataType, (long) startNum);
        }
        // The file is rewritten on every call, so it always holds the latest value of every type.
        write(context);
        return idGenerator.get(dataType);
    }


    /**
     * 获取数据的下一个标识ID，以字符串形式持久化到首选项中
     */
    public static Long getIdgeneratorV1(Context context, String dataType, int startNum, int stepSize, boolean clearFlag) {
        if (Objects.isNull(dataType)) {
            return -1L;
        }
        // Storing an empty string here makes this same call fall into the startNum branch below.
        if (clearFlag) {
            resetIdgeneratorV1(context, dataType);
        }
        Long id;
        PreferencesUtils en = PreferencesUtils.getInstance(context);
        String id_ = findIdgeneratorId(context, dataType);

        if (id_.equals("")) {
            id = (long) startNum;
        } else {
            // For example, stored "7" with stepSize 3 saves and returns 10. A stored value that is
            // not numeric throws NumberFormatException to the caller.
            id = Long.parseLong(id_) + stepSize;
        }
        en.setIdGenerator(dataType, String.valueOf(id));
        return id;
    }

    /**
     * 查询数据最后的ID
     */
    public static String findIdgeneratorId(Context context, String dataType) {
        PreferencesUtils en = PreferencesUtils.getInstance(context);
        return en.getIdGenerator(dataType);
    }

    /**
     * 重置
     */
    public static void resetIdgeneratorV1(Context context, String dataType) {
        PreferencesUtils en = PreferencesUtils.getInstance(context);
        Log.w(TAG, "resetIdgeneratorV1：" + dataType);
        en.setIdGenerator(dataType, "");
    }


    /**
     * 缓存id生成器现场数据
     */
    public static void write(Context context) {
        File fileRoot = new File(DataFileUtils.getFileRoot(context));
        // createNewFile does not create missing directories, so they are made first. Its
        // IOException is rethrown unchecked.
        File dataStoreGpsDir = new File(fileRoot, "/aidu_water/id/");
        // Both write and read build this same path, which is how the saved counters are found
        // again after a restart.
        File dataStoreGpsFile = new File(dataStoreGpsDir, "idGenerator.dat");
        if (!dataStoreGpsFile.exists()) {
            dataStoreGpsDir.mkdirs();
            try {
                dataStoreGpsFile.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // 加载所有有效数据
        StringBuffer cacheStr = new StringBuffer();
        // Each entry becomes one "type::value" line, and read splits on these same separators. A
        // type that contains "::" or a newline would not load back as it was saved.
        for (Map.Entry<String, Long> rowData : idGenerator.entrySet()) {
            cacheStr.append(rowData.getKey());
            cacheStr.append("::");
            cacheStr.append(rowData.getValue());
            cacheStr.append("\n");
        }

        // 存储数据
        try {
            // Opening with append set to false truncates the file, so it holds only the current
            // map and no older lines.
            FileOutputStream fout = new FileOutputStream(dataStoreGpsFile, false);
            byte[] bytes = cacheStr.toString().getBytes("UTF-8");
            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 打印缓存数据
        Log.w(TAG, "idGenerator=\n" + idGenerator);
    }

    /**
     * 持久化存储
     */
    public static void writeV1(Context context, String dataType, long id) {
        // Rewrites the whole counter map to the same file, in the same format as write.
        Log.w(TAG, "id生成器-执行落盘操作!!!");
        File fileRoot = new File(DataFileUtils.getFileRoot(context));
        File dataStoreGpsDir = new File(fileRoot, "/aidu_water/id/");
        File dataStoreGpsFile = new File(dataStoreGpsDir, "idGenerator.dat");
        if (!dataStoreGpsFile.exists()) {
            dataStoreGpsDir.mkdirs();
            try {
                dataStoreGpsFile.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // 加载所有有效数据
        StringBuffer cacheStr = new StringBuffer();
        for (Map.Entry<String, Long> rowData : idGenerator.entrySet()) {
            cacheStr.append(rowData.getKey());
            cacheStr.append("::");
            cacheStr.append(rowData.getValue());
            cacheStr.append("\n");
        }

        // 存储数据
        try {
            FileOutputStream fout = new FileOutputStream(dataStoreGpsFile, false);
            byte[] bytes = cacheStr.toString().getBytes("UTF-8");
            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 打印缓存数据
        Log.w(TAG, "idGenerator=\n" + idGenerator);
    }

    /**
     * 断点恢复、加载最后的有效数据
     */
    public static void read(Context context) {
        Log.w(TAG, "id生成器-执行数据恢复操作!!!");
        File fileRoot = new File(DataFileUtils.getFileRoot(context));
        File dataStoreGpsDir = new File(fileRoot, "/aidu_water/id/");
        File dataStoreGpsFile = new File(dataStoreGpsDir, "idGenerator.dat");
        try {
            FileInputStream fin = new FileInputStream(dataStoreGpsFile);
            // For a local file, available gives the remaining byte count, so the buffer is sized
            // to read the whole file in one call.
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            String rowData = new String(buffer, StandardCharsets.UTF_8);
            String[] rowDatas = rowData.split("\n");
            for (String dataType : rowDatas) {
                // An empty file splits into one empty row, which holds no entry.
                if (dataType.isEmpty()) {
                    continue;
                }
                String[] dataPair = dataType.split("::");
                // Loaded entries are merged into the map, replacing in-memory values for the same
                // type, and a later duplicate line wins. A line with no "::" throws
                // ArrayIndexOutOfBoundsException, which is not caught here.
                idGenerator.put(dataPair[0], Long.parseLong(dataPair[1]));
            }
        } catch (FileNotFoundException e) {
            // 不存在，无需处理
            Log.w(TAG, "缓存中还没有id生成器数据!!!");
        } catch (IOException e) {
            // Read errors other than a missing file propagate unchecked to the caller.
            throw new RuntimeException(e);
        }

        // 打印缓存数据
        Log.w(TAG, "idGenerator=\n" + idGenerator);
    }
}
