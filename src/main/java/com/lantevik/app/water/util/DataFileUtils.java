/*
 * Reads and writes survey measurement files under the app's storage root, turning typed
 * measurement entities into comma-separated rows and parsing them back. Auto-save methods append
 * rows to one ".tmp" file per survey line, and mergeDataFile then rebuilds a project-wide ".dat"
 * in a data folder, ordered by the line numbers stored in the project database, and records it in
 * the file table. Most readers and writers pick their header text and entity class from the device
 * mode held in preferences, so a file must be read back under the mode it was written with. Other
 * methods build tab-separated xyz exports for plane and vertical views, run a configured
 * processing pass through the processing library, list and register files in the file database,
 * and compute AMC10 values from raw sensor readings. Two static fields hold state across calls:
 * the cached processing configuration and the list filled during a directory walk.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.aidu.adlib.po.builder.AdmtCfgBuilder;
import com.aidu.adlib.po.config.AdmtCfg;
import com.aidu.adlib.service.AdmtOldService;
import com.aidu.adlib.service.AdmtService;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.db.util.ProjectInfoDbUtil;
import com.lantevik.app.water.entity.AMC10Param;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.ProjectDetailEntity;
import com.lantevik.app.water.entity.ProjectInfoEntity;
import com.lantevik.app.water.entity.SmoothEntity;
import com.lantevik.app.water.entity.amc.AMC10Entity;
import com.lantevik.app.water.entity.amc.FileEntity;
import com.lantevik.app.water.entity.goldenrod.MultipleGodEntity;
import com.lantevik.app.water.entity.goldenrod.RodEntity;
import com.lantevik.app.water.entity.oldv.ADMTEntity;
import com.lantevik.app.water.entity.zn.ADMTZnEntity;
import com.lantevik.app.water.network.response.DeviceDepthResponse;
import com.lantevik.app.water.title.Title;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static. The only state kept between calls is the cached processing configuration
 * and the list filled by the directory walk; everything else is read from or written to files,
 * preferences and the database on each call.
 */
public class DataFileUtils {

    /**
     * The log tag comes from the class's simple name, so renaming the class changes the tag that
     * log filters must match.
     */
    private final static String TAG = DataFileUtils.class.getSimpleName();

    /**
     * Cached processing configuration, null until getFixDataProcessParamConfig loads it from disk
     * or setFixDataProcessParamConfig stores one. dealAdxyzVoWrap reads this field directly rather
     * than through the getter. If neither method has run in the current process, it sees null and
     * returns its input file unprocessed.
     */
    private static FixDataProcessParamConfig fixDataProcessParamConfig = null;

    /**
     * Loads lazily: the current-set file is read only while the cache is null. Once a value is
     * cached, later edits to that file are not seen until setFixDataProcessParamConfig replaces
     * it. A missing or empty file leaves the cache null, and the next call tries again.
     */
    public static FixDataProcessParamConfig getFixDataProcessParamConfig(Context context) {
        if (fixDataProcessParamConfig == null) {
            // This path string must match the one built in setFixDataProcessParamConfig, because
            // the two methods read and write the same file.
            String path = getFileRoot(context) + "/aidu_water/" + "/" + "processing_fix_config_current_set" + ".txt";
            if(new File(path).exists()){
                String data = FileUtils.readFile(path);
                if (!data.isEmpty()) {
                    // Parsed with fastjson into the config class. A JSON error here is not caught
                    // and reaches the caller as a runtime exception.
                    fixDataProcessParamConfig = JSON.parseObject(data, FixDataProcessParamConfig.class);
                }
            }
        }
        return fixDataProcessParamConfig;
    }

    /**
     * Passing null leaves the cached value untouched but still overwrites the file with an empty
     * string. The current process keeps the old config, while the next process start finds an
     * empty file and caches nothing.
     */
    public static void setFixDataProcessParamConfig(Context context, FixDataProcessParamConfig fixDataProcessParamConfig) {
        String data = "";
        if (fixDataProcessParamConfig != null) {
            DataFileUtils.fixDataProcessParamConfig = fixDataProcessParamConfig;
            // Serialised with fastjson, the same library the getter uses to parse it back.
            String json = JSON.toJSONString(fixDataProcessParamConfig);
            data = json;
        }
        String path = DataFileUtils.getFileRoot(context) + "/aidu_water/" + "/" + "processing_fix_config_current_set" + ".txt";
        FileUtils.writeFile(data, path);
    }

    /**
     * Stores the caller's text verbatim in a file separate from the current-set file. Nothing here
     * parses it or updates the cache.
     */
    public static void saveFixProcessingConfig(Context context, String data) {
        String path = getFileRoot(context) + "/aidu_water/" + "/" + "processing_fix_config" + ".txt";
        FileUtils.writeFile(data, path);
    }

    /**
     * Returns whatever FileUtils.readFile yields for the raw configuration file, with no parsing;
     * it pairs with saveFixProcessingConfig.
     */
    public static String getFixProcessingConfig(Context context) {
        String path = getFileRoot(context) + "/aidu_water/" + "/" + "processing_fix_config" + ".txt";
        return FileUtils.readFile(path);
    }

    /**
     * Each device gets its own file, named after macAddr followed by "_device_config.txt". The
     * address is inserted exactly as given, so reads and writes must pass the same spelling.
     */
    public static String getDeviceConfigFile(Context context, String macAddr) {
        String path = getFileRoot(context) + "/aidu_water/" + "/" + macAddr + "_device_config" + ".txt";
        return FileUtils.readFile(path);
    }

    /**
     * Writes the device config text to the same per-address path that getDeviceConfigFile reads.
     */
    public static void setDeviceConfigFile(Context context, String macAddr, String data) {
        String path = getFileRoot(context) + "/aidu_water/" + "/" + macAddr + "_device_config" + ".txt";
        FileUtils.writeFile(data, path);
    }

    /**
     * Persists the whole map at once as JSON, so each call replaces the previous contents of the
     * file.
     */
    public static void saveFixProcessingConfigMap(Context context, Map<String, List<FixDataProcessParamConfig>> fixdataMaps) {
        String path = getFileRoot(context) + "/aidu_water/" + "/" + "processing_fix_config_map" + ".txt";
        FileUtils.writeFile(JSON.toJSONString(fixdataMaps), path);
    }

    /**
     * Returns null when the file has no content or fails to parse. A parse failure is printed and
     * swallowed rather than thrown.
     */
    public static Map<String, List<FixDataProcessParamConfig>> getFixProcessingConfigMap(Context context) {
        String path = getFileRoot(context) + "/aidu_water/" + "/" + "processing_fix_config_map" + ".txt";
        String data = FileUtils.readFile(path);
        Map<String, List<FixDataProcessParamConfig>> fixProcessingMap = null;
        if (data != null && !data.isEmpty()) {
            try {
                // The Gson TypeToken only supplies the generic Map<String, List<...>> Type.
                // fastjson does the parsing with that Type, so list elements come back as
                // FixDataProcessParamConfig objects rather than raw JSON objects.
                fixProcessingMap = JSON.parseObject(data, new TypeToken<Map<String, List<FixDataProcessParamConfig>>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return fixProcessingMap;
    }


    //获取储存Environment
    public static String getFileRoot(Context context) {
        // Prefers the app-specific external files directory when external storage is mounted, and
        // falls back to the internal files directory. Every path in this class hangs off this
        // root, so data written under one root is not found when a later call resolves to the
        // other.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);//app专属存储,SD卡:/Android/data/包名/files/
            // getExternalFilesDir can return null even when the state reads mounted, hence this
            // check before using it.
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();//返回内存路径 data/包名/files/
    }


    /**
     * 保存测量数据文件（AMC 型号写入内容）
     */
    public static String saveDataFile(Context context, List<IMeasureData> datas, String sFileName, boolean isReset) {
        Log.w(TAG, "saveDataFile-datas.size=== " + datas.size());
        String sTime = DateUtils.getSystemDate();
        File destDir = new File(getFileRoot(context), "/aidu_measure/");
        String model = datas.get(0).get设备型号();
        if (!destDir.exists()) {//判断目录是否存在
            try {
                destDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The name is passed in without an extension, and ".dat" is always appended here.
        File file = new File(destDir, sFileName + ".dat");

        if (!file.exists()) {//判断文件是否存在
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String content = "";
                // Only models containing "AMC-" produce rows. Any other model leaves content
                // empty, so the file is written with zero bytes.
                if (model.contains("AMC-")) {
                    content = DataFileUtils.createAMCDataFile(datas);
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(content.getBytes("UTF-8"));
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//文件存在，需要去重

            List<IMeasureData> localDatas;
            if (!isReset) {
                // readDataFile picks the entity class from the device mode in preferences, not
                // from this file's model, so the merge depends on that mode matching what was
                // written.
                localDatas = DataFileUtils.readDataFile(file);
                for (IMeasureData newData : datas) {
                    // Iterates backwards so that remove(i) does not shift the indices still to be
                    // visited.
                    for (int i = localDatas.size() - 1; i >= 0; i--) {
                        if (localDatas.get(i).get测线编号() == newData.get测线编号() &&
                                localDatas.get(i).get测点增量() == newData.get测点增量()) {//测点/测线都相同，删除已有的数据
                            localDatas.remove(i);
                        }
                    }
                }
                localDatas.addAll(datas);
                Collections.sort(localDatas);
            } else {
                // With isReset, the stored records are ignored and the file is rebuilt from datas
                // alone.
                localDatas = datas;
            }

            try {
                String content = "";
                if (model.contains("AMC-")) {
                    content = DataFileUtils.createAMCDataFile(localDatas);
                }
                // Opened without append, so the stream truncates the file and the full merged
                // content replaces it.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(content.getBytes("UTF-8"));
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Asks the media scanner to index the file so that other apps and USB file transfer can
        // see it.
        Uri uri1 = Uri.fromFile(file);
        Intent mounted = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1);
        context.sendBroadcast(mounted);
        return file.getAbsolutePath();
    }


    //删除测线临时文件中最新测点的数据
    public static String deleteDataFile(Context context, String pathPre, String fileName, int mStartSpace, int mStep) {
        // The mode from preferences picks the row builder for the rewrite, so it must be the mode
        // the file was written with.
        String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());

        File destDir = new File(getFileRoot(context), pathPre);
        Log.w(TAG, "deleteDataFile deviceMode：" + deviceMode);
        if (!destDir.exists()) {//判断目录是否存在
            return null;
        }

        File file = new File(destDir, fileName + ".tmp");
        String sProjectName = fileName.split("#")[0];
        String sLineNo = fileName.split("#")[1];
        Log.w(TAG, "deleteDataFile-读取的文件： " + file.getAbsolutePath() + ",读取的文件名： " + fileName + ".tmp");
        if (!file.exists()) {//判断文件是否存在
            return null;
        }
        try {
            Log.w(TAG, "deleteDataFile-准备读取： " + file.getAbsolutePath() + ",读取的文件名： " + fileName + ".tmp");
            List<IMeasureData> dataFiles = DataFileUtils.readDataFile(file);

            // A null list means the mode was empty or the read failed. Files of 10000 records or
            // more are left alone.
            if (dataFiles == null || dataFiles.size() >= 10000) {
                return null;
            }
            Log.w(TAG, "deleteDataFile-删除前 数量： " + dataFiles.size() + ", dataFiles： " + dataFiles);
            // The project's stored point count is lowered by one here, before any row is removed
            // from the file.
            DBUtils.updatePointNumToDB(context, sProjectName, sLineNo, -1);

            List<IMeasureData> datas = new ArrayList<>();
            if (dataFiles.size() > 0) {
                // The newest point is the last row's point increment, and every row carrying it is
                // dropped, since one point can span several depth rows. Example: increments
                // 1,1,2,2,2 keep only the two rows of point 1.
                int lastZ = dataFiles.get(dataFiles.size() - 1).get测点增量();
                for (int j = 0; j < dataFiles.size(); j++) {//删除 最新的一条数据
                    if (lastZ != dataFiles.get(j).get测点增量()) {
                        datas.add(dataFiles.get(j));
                    }
                }
            }
            // The rewrite passes isReset true. The builder therefore emits a header and hands true
            // to the id generator on its first call, so the file is regenerated rather than
            // appended. Ids in the rewritten rows come from the generator, not from the old rows.
            if (datas.size() >= 1) {
                Log.w(TAG, "deleteDataFile-删除后 数量： " + datas.size() + "\n dataFiles： " + datas);
                String content = "";
                if (deviceMode.equals("ZN")) {
                    content = DataFileUtils.createADMTZnDataAppendFile(context, datas, fileName, mStartSpace, mStep, true);
                } else if (deviceMode.equals("OLD") ||
                        deviceMode.equals("SX") ||
                        deviceMode.equals("SY") ||
                        deviceMode.equals("AX")) {
                    content = DataFileUtils.createADMTOldVDataAppendFile(context, datas, fileName, mStartSpace, mStep, true);
                } else if (deviceMode.equals("ADMT-ROD") ||
                        deviceMode.equals("GOLDEN_ROD_MULTIPLE")) {
                    content = DataFileUtils.createRodDataAppendFile(context, datas, fileName, mStartSpace, mStep, true);
                } else {
                    return null;
                }

                // append=false truncates the file before the rebuilt content is written.
                FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                fileOutputStream.write(content.getBytes("UTF-8"));
                fileOutputStream.close();

            } else if (datas.size() == 0) {
                delDataFile(context, file.getAbsolutePath());//删除文件

                // Clears the id generator entry under the same name that the row builders check
                // before writing a header, so the next save for this line starts as a new file.
                IdGeneratorUtils.resetIdgeneratorV1(context, fileName);//删除最后一个点后，删除对应idgenerator缓存文件
                Log.w(TAG, "deleteDataFile-删除文件= " + fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the rewrite threw, because the exception is caught above. The merged file
        // is rebuilt from whatever line files now exist.
        mergeDataFile(context, destDir.getPath(), sProjectName);
        Uri uri1 = Uri.fromFile(file);
        Intent mounted = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1);
        context.sendBroadcast(mounted);
        return file.getAbsolutePath();
    }


    /**
     * ADMT old 自动保存(本次保存的数据datas)
     * tmp文件
     *
     * @param pathPre
     * @param fileName
     * @param mStartSpace
     * @param mStep
     * @return
     */
    public static String autoSaveADMTOldVDataFile(Context context, List<IMeasureData> datas, String pathPre, String sProjectName, String fileName, int mStartSpace, int mStep) {
        Log.w(TAG, "autoSaveADMTOldVDataFile-datas.size=== " + datas.size());
        File destDir = new File(getFileRoot(context), pathPre);//"/aidu_measure/3d/0101-3"
        if (!destDir.exists()) {//判断目录是否存在
            try {
                destDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File file = new File(destDir, fileName + ".tmp");//创建新的文件
        Log.w(TAG, "autoSaveADMTOldVDataFile-写入的路径： " + destDir + " ,写入的文件名： " + fileName + ".tmp");
        if (!file.exists()) {//判断文件是否存在
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // With isReset false, the builder decides on a header from the generator's stored id,
            // and ids continue from the generator's current state.
            String content = DataFileUtils.createADMTOldVDataAppendFile(context, datas, fileName, mStartSpace, mStep, false);
            // Append mode, so each call adds its rows after those of earlier calls.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            fileOutputStream.write(content.getBytes("UTF-8"));
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every save regenerates the whole merged project file, so its cost grows with the total
        // number of rows in the project.
        mergeDataFile(context, destDir.getPath(), sProjectName);

        Uri uri1 = Uri.fromFile(file);
        Intent mounted = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1);
        context.sendBroadcast(mounted);
        return file.getAbsolutePath();

    }


    /**
     * ADMT sy 自动保存(本次保存的数据datas)
     *
     * @param dat
     * @param path
     * @param fileName
     * @return
     */
    public static String autoSaveADMTSYDataFile(Context context, List<IMeasureData> dat, String path, String sProjectName, String fileName) {
        Log.w(TAG, "autoSaveEHDataFile-datas.size=== " + dat.size());

        File file = new File(path);
        // getParentFile returns null for a path without a directory part, so path must include
        // one.
        File destDir = file.getParentFile();

        if (!destDir.exists()) {//判断目录是否存在
            try {
                destDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (!file.exists()) {//判断文件是否存在
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            Log.w(TAG, "autoSaveADMTSYDataFile,本次保存的数据大小= " + dat.size());
            StringBuilder sb = new StringBuilder();
            // Same column list as the OLD-family header in createMergedDataFile, so rows written
            // here line up with the merged format.
            sb.append("survey-point,depth,E,project,line,spacing,gps,time,model,deviceId,channelId,sampleChannelCnt,testLineNum\n");
            for (IMeasureData data : dat) {
                ADMTEntity entity = (ADMTEntity) data;
                int pointId = entity.get测点增量();
                double depth = entity.getDepth();
                double e = entity.getRawData();
                String time = entity.get测量时间();
                String model = entity.get设备型号();
                // Locale.ENGLISH keeps '.' as the decimal separator, so numbers never add commas
                // in locales that use a decimal comma. Depth keeps two decimals and E six.
                String gpsStr = String.format(Locale.ENGLISH, "%d,%.2f,%.6f,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s\n",
                        pointId,
                        depth,
                        e,
                        entity.get项目名称(),
                        entity.get测线编号(),
                        entity.get测线间距(),
                        entity.getGPS坐标(),
                        time,
                        model,
                        entity.get设备编号(),
                        entity.getChannelId(),
                        entity.getSampleChannelCnt(),
                        entity.getTestLineNum()
                );
                sb.append(gpsStr);

            }
            Log.w(TAG, "autoSaveADMTSYDataFile：\n" + sb.toString());

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Encoded as GBK, whereas the line-file and merged-file writers in this class use
            // UTF-8.
            fileOutputStream.write(sb.toString().getBytes("GBK"));
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri1 = Uri.fromFile(file);
        Intent mounted = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1);
        context.sendBroadcast(mounted);
        return file.getAbsolutePath();
    }


    /**
     * ADMT zn 自动保存(本次保存的数据datas)
     *
     * @param context
     * @param datas
     * @param pathPre
     * @param fileName
     * @param mStartSpace
     * @param mStep
     * @return
     */
    public static String autoSaveADMTZnDataFile(Context context, List<IMeasureData> datas, String pathPre, String sProjectName, String fileName, int mStartSpace, int mStep) {

        Log.w(TAG, "autoSaveEHDataFile-datas.size=== " + datas.size());
        File destDir = new File(getFileRoot(context), pathPre);//"/aidu_measure/3d/0101-3"
        if (!destDir.exists()) {//判断目录是否存在
            try {
                destDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File file = new File(destDir, fileName + ".tmp");//创建新的文件
        Log.w(TAG, "autoSaveEHDataFile-写入的路径： " + destDir + " ,写入的文件名： " + fileName + ".tmp");
        if (!file.exists()) {//判断文件是否存在
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            // The header and ids are decided inside the builder, exactly as for the OLD family.
            String content = DataFileUtils.createADMTZnDataAppendFile(context, datas, fileName, mStartSpace, mStep, false);
            fileOutputStream = new FileOutputStream(file, true);
            fileOutputStream.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        mergeDataFile(context, destDir.getPath(), sProjectName);

        Uri uri1 = Uri.fromFile(file);
        Intent mounted = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1);
        context.sendBroadcast(mounted);
        return file.getAbsolutePath();
    }

    /**
     * jgb 自动保存
     *
     * @param context
     * @param datas
     * @param pathPre
     * @param fileName
     * @param mStartSpace
     * @param mStep
     * @return
     */
    public static String autoSaveRodDataFile(Context context, List<IMeasureData> datas, String pathPre, String sProjectName, String fileName, int mStartSpace, int mStep) {
        Log.w(TAG, "autoSaveRodDataFile-datas.size=== " + datas.size());

        File destDir = new File(getFileRoot(context), pathPre);//"/aidu_measure/3d/0101-3"
        if (!destDir.exists()) {//判断目录是否存在
            try {
                destDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File file = new File(destDir, fileName + ".tmp");//创建新的文件
        Log.w(TAG, "autoSaveRodDataFile-写入的路径： " + destDir + " ,写入的文件名： " + fileName + ".tmp");
        if (!file.exists()) {//判断文件是否存在
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            String content = DataFileUtils.createRodDataAppendFile(context, datas, fileName, mStartSpace, mStep, false);
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            fileOutputStream.write(content.getBytes("UTF-8"));
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mergeDataFile(context, destDir.getPath(), sProjectName);

        Uri uri1 = Uri.fromFile(file);
        Intent mounted = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1);
        context.sendBroadcast(mounted);
        return file.getAbsolutePath();
    }

    //合并文件
    public static void mergeDataFile(Context context, String path, String sProjectName) {
        Log.w(TAG, "mergeDataFile：合并读取文件的路径： " + path + ",项目名称： " + sProjectName + ".dat");
        String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        if (TextUtils.isEmpty(deviceMode)) {
            Log.w(TAG, " deviceMode：null!!!");
            return;
        }
        File dir = new File(path);
        Log.w(TAG, "deviceMode：" + deviceMode);
        // This output folder is not created here, so createNewFile below succeeds only when the
        // folder already exists.
        File exportFile = new File(getFileRoot(context), "/aidu_water/data/");
        File mergedFile = new File(exportFile, sProjectName + ".dat");
        // The old merged file is removed first. If anything after this fails, no merged file
        // exists until the next successful merge.
        if (mergedFile.exists()) {//全部删除，再合并
            try {
                mergedFile.delete();
                Log.w(TAG, "mergeDataFile-mergedFile 删除了： " + mergedFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //获取所有测线
        ProjectInfoDbEntity projectInfoDbEntity = ProjectInfoDbUtil.getByProjectName(context, sProjectName);
        ProjectInfoEntity projectInfoEntity = new ProjectInfoEntity();
        projectInfoEntity.dbEntityToProjectInfoEntity(projectInfoDbEntity);
        List<ProjectDetailEntity> detailEntityList = projectInfoEntity.getDetailEntityList();
        List<Integer> lineList = new ArrayList<>();
        if (detailEntityList != null && detailEntityList.size() > 0) {
            for (ProjectDetailEntity detailEntity : detailEntityList) {
                lineList.add(Integer.valueOf(detailEntity.getLineNo()));
            }
        }
        Log.w(TAG, "mergeDataFile - lineList： " + lineList);
        Collections.sort(lineList);//从小到大排序

        StringBuilder mergedLine = new StringBuilder();
        // When the folder does not exist, listFiles returns null and the block is skipped, so the
        // write below runs with an empty buffer.
        File[] list = new File(dir + "").listFiles();
        if (list != null ) {
            Log.w(TAG, "mergeDataFile-准备读取数据-list大小=" + list.length);
            for (Integer sLineNo : lineList) {
                for (File f : list) {
                    // File names must look like "<project>#<line>.<ext>"; for "survey#12.tmp" the
                    // line part is "12". A name without '#' makes index 1 throw.
                    String fileLineNo = f.getName().split("#")[1].split("\\.")[0];
                    // The first file whose line part matches is used and the inner loop stops, so
                    // only one file per line contributes rows.
                    if (fileLineNo.equals(String.valueOf(sLineNo))) {
                        // readLineDataFile drops each file's first line, which is where a builder
                        // writes its header, and ends every kept row with "\n".
                        String lineData = DataFileUtils.readLineDataFile(f.getPath());//读取每条测线的数据
                        if (!lineData.isEmpty()) {
                            mergedLine.append(lineData);
                        }
                        break;
                    }
                }
            }
            // With no rows at all, the file-table entry for the merged path is removed and nothing
            // is written; the merged file was already deleted above.
            if ("".equals(mergedLine.toString())) {
                Log.w(TAG, "mergeDataFile-当前没有数据可以合并"+mergedFile.getPath());
                FileDbUtil.deleteByPath(IApplication.getAppContext(), mergedFile.getPath());
                return;
            }
        }


        FileOutputStream fileOutputStream = null;
        if (!mergedFile.exists()) {
            try {
                mergedFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.w(TAG, "mergeDataFile-写入的路径： /aidu_water/data/ ,合并写入的文件名： " + sProjectName + ".dat");
        Log.w(TAG, "mergeDataFile-写入的文件getAbsolutePath： " + mergedFile.getAbsolutePath());
        try {
            // The builder adds the header and overwrites the last field of each row with the
            // number of lines in the project.
            String mergedStr = DataFileUtils.createMergedDataFile(mergedLine.toString(), deviceMode, lineList.size());
            fileOutputStream = new FileOutputStream(mergedFile, false);
            fileOutputStream.write(mergedStr.getBytes("UTF-8"));
            // The line count is the number of lines in the project record, and the point count is
            // the project's stored total, not counts taken from the merged rows.
            DataFileUtils.insertInFileDb(IApplication.getAppContext(),
                    mergedFile.getName(),
                    mergedFile.getAbsolutePath(), sProjectName,
                    DateUtils.getSystemDateTime(),
                    lineList.size(), projectInfoEntity.getTotalPointNum(), deviceMode);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Prefixes the header for deviceMode, then copies each row with its last comma-separated field
     * replaced by lineNum. Example: row "5,1.00,0.123456,...,1" with lineNum 3 becomes
     * "5,1.00,0.123456,...,3". An unknown mode gets no header, and input with at most one row
     * yields null.
     */
    private static String createMergedDataFile(String data, String deviceMode, int lineNum) {
        StringBuilder sb = new StringBuilder();
        if (deviceMode.equals("ZN")) {
            sb.append("survey-point,depth,E,detectorType,project,gps,time,model,deviceId,channelId,sampleChannelCnt,line,testLineNum\n");
        } else if (deviceMode.equals("OLD") ||
                deviceMode.equals("SX") ||
                deviceMode.equals("SY") ||
                deviceMode.equals("AX")) {
            sb.append("survey-point,depth,E,project,line,spacing,gps,time,model,deviceId,channelId,sampleChannelCnt,testLineNum\n");
        } else if (deviceMode.equals("ADMT-ROD")){
            sb.append("survey-point,depth,E,detectorType,project,gps,time,model,deviceId,line,testLineNum\n");
        } else if (deviceMode.equals("GOLDEN_ROD_MULTIPLE")){
            sb.append("survey-point,depth,Ro,Ex,Ey,Hz,project,loc,time,model,line,testLineNum\n");
        }
        // String.split drops trailing empty strings, so the final newline of the input does not
        // add an empty row.
        String[] strArray = data.split("\n");
        Log.w(TAG, "createMergedDataFile-lines.length= " + strArray.length);
        if (strArray.length <= 1) {
            return null;
        }

        Log.w(TAG, "createMergedDataFile-deviceMode= " + deviceMode);
        for (int i = 0; i < strArray.length; i++) {
            String line = strArray[i];
            String[] split = line.split(",");
            // Every builder in this class ends its rows with the line-count column, so this
            // overwrites it with the project-wide count instead of the per-line value.
            split[split.length - 1] = "" + lineNum;
            sb.append(String.join(",", split));
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * Builds CSV rows for ADMTEntity records in the OLD-family column order. A header is prepended
     * when the id generator has no stored id for sFileName, or when isReset is set. Ids are shared
     * by consecutive rows of one point, as traced below, so each batch should list a point's
     * depths in the same order, starting from the same depth.
     */
    public static String createADMTOldVDataAppendFile(Context context, List<IMeasureData> datas, String sFileName, int mStartSpace, int mStep, boolean isReset) {
        Log.w(TAG, "createADMTOldVDataAppendFile,本次保存的数据大小= " + datas.size() + " ,mStartSpace= " + mStartSpace + " ,step= " + mStep + " ,reset= " + isReset);
        StringBuilder sb = new StringBuilder();
        // findIdgeneratorId returning "" means nothing has been stored for this file yet. The
        // first batch therefore carries the header and later batches do not.
        if (IdGeneratorUtils.findIdgeneratorId(context, sFileName).equals("") || isReset) {
            sb.append("survey-point,depth,E,project,line,spacing,gps,time,model,deviceId,channelId,sampleChannelCnt,testLineNum\n");
        }
        double id_initZ = 0;
        boolean isFirst = true;
        Long id = 0L;
        for (IMeasureData data : datas) {
            ADMTEntity entity = (ADMTEntity) data;
            if (isFirst) {
                // The first record's depth becomes the marker that starts each new point.
                id_initZ = entity.getDepth();
                isFirst = false;
            }
            //id设置，同一个深度用同一个id
            if (id_initZ == entity.getDepth()) {
                id = IdGeneratorUtils.getIdgeneratorV1(context, sFileName, mStartSpace, mStep, isReset);
                Log.w(TAG, String.format("createADMTOldVDataAppendFile  id = %s, depth = %s", id, id_initZ));
                // Only the first generator call in a batch receives the caller's isReset; every
                // later call passes false.
                isReset = false;
            }
            // Column order matches the header above. Locale.ENGLISH keeps '.' as the decimal
            // separator; depth has two decimals and E six.
            String content = String.format(Locale.ENGLISH, "%s,%.2f,%.6f,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s\n",
                    String.valueOf(id),
                    entity.getDepth(),
                    entity.getRawData(),
                    entity.get项目名称(),
                    entity.get测线编号(),
                    entity.get测线间距(),
                    entity.getGPS坐标(),
                    entity.get测量时间(),
                    entity.get设备型号(),
                    entity.get设备编号(),
                    entity.getChannelId(),
                    entity.getSampleChannelCnt(),
                    entity.getTestLineNum()
            );
            sb.append(content);
        }
        Log.w(TAG, "createADMTOldVDataAppendFile：\n" + sb.toString());

        return sb.toString();
    }

    /**
     * Same header rule and id scheme as the OLD-family builder, but for ADMTZnEntity rows in the
     * ZN column order, where detectorType follows E and the line number comes second to last.
     */
    public static String createADMTZnDataAppendFile(Context context, List<IMeasureData> datas, String sFileName, int mStartSpace, int mStep, boolean isReset) {
        Log.w(TAG, "createADMTZnDataAppendFile,本次保存的数据大小= " + datas.size() + " ,mStartSpace= " + mStartSpace + " ,step= " + mStep + " ,reset= " + isReset);
        StringBuilder sb = new StringBuilder();
        if (IdGeneratorUtils.findIdgeneratorId(context, sFileName).equals("") || isReset) {
            sb.append("survey-point,depth,E,detectorType,project,gps,time,model,deviceId,channelId,sampleChannelCnt,line,testLineNum\n");
        }
        double id_initZ = 0;
        boolean isFirst = true;
        Long id = 0L;
        for (IMeasureData data : datas) {
            ADMTZnEntity item = (ADMTZnEntity) data;
            if (isFirst) {
                id_initZ = item.getDepth();
                isFirst = false;
            }

            // A new id only at the first record's depth, with other depths reusing it, as in
            // createADMTOldVDataAppendFile.
            if (id_initZ == item.getDepth()) {
                id = IdGeneratorUtils.getIdgeneratorV1(context, sFileName, mStartSpace, mStep, isReset);
                isReset = false;
            }

            String line = String.format(Locale.ENGLISH, "%s,%.2f,%.6f,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s\n",
                    String.valueOf(id),
                    item.getDepth(),
                    item.getRawData(),
                    item.getDetectorType(),
                    item.get项目名称(),
                    item.getGPS坐标(),
                    item.get测量时间(),
                    item.get设备型号(),
                    item.get设备编号(),
                    item.getChannelId(),
                    item.getSampleChannelCnt(),
                    item.get测线编号(),
                    item.getTestLineNum()
            );
            sb.append(line);
        }

        return sb.toString();
    }
    /**
     * Rod rows use the same header rule and depth-grouped id scheme as the other append builders.
     */
    public static String createRodDataAppendFile(Context context, List<IMeasureData> datas, String sFileName, int mStartSpace, int mStep, boolean isReset) {
        Log.w(TAG, "autoSaveRodDataFile,本次保存的数据大小= " + datas.size() + " ,mStartSpace= " + mStartSpace + " ,step= " + mStep + " ,reset= " + isReset);
        StringBuilder sb = new StringBuilder();
        if (IdGeneratorUtils.findIdgeneratorId(context, sFileName).equals("") || isReset) {
            sb.append("survey-point,depth,E,detectorType,project,gps,time,model,deviceId,line,testLineNum\n");
        }
        double id_initZ = 0;
        boolean isFirst = true;
        Long id = 0L;
        for (IMeasureData data : datas) {
            RodEntity entity = (RodEntity) data;
            if (isFirst) {
                id_initZ = entity.getDepth();
                isFirst = false;
            }
            Log.w(TAG, String.format("autoSaveRodDataFile   depth = %s", entity.getDepth()));
            //id设置，同一个深度用同一个id
            if (id_initZ == entity.getDepth()) {
                id = IdGeneratorUtils.getIdgeneratorV1(context, sFileName, mStartSpace, mStep, isReset);
                Log.w(TAG, String.format("autoSaveRodDataFile  id = %s, depth = %s", id, id_initZ));
                isReset = false;
            }

            // Depth is printed with one decimal and E with four, both with '.' as separator. A
            // testLineNum of 0 is written as 1, so the last column is never 0 in these rows.
            String content = String.format(Locale.ENGLISH, "%s,%.1f,%.4f,%s,%s,%s,%s,%s,%s,%s,%s\n",
                    String.valueOf(id),
                    entity.getDepth(),
                    entity.getRawData(),
                    entity.getDetectorType(),
                    entity.get项目名称(),
                    entity.getGPS坐标(),
                    entity.get测量时间(),
                    entity.get设备型号(),
                    entity.get设备编号(),
                    entity.get测线编号(),
                    entity.getTestLineNum() != 0 ? entity.getTestLineNum() : 1
            );
            sb.append(content);

        }
        Log.w(TAG, "autoSaveRodDataFile：\n" + sb.toString());

        return sb.toString();
    }


    /**
     * Builds a complete AMC file: one header, then one row per record, each record cast to
     * AMC10Entity. The header names 24 columns while each row has 25 fields, the last always
     * empty, so every row ends in a comma. Numeric fields are printed with four decimals and '.'
     * as separator.
     */
    public static String createAMCDataFile(List<IMeasureData> datas) {
        StringBuilder sb = new StringBuilder();
        sb.append("测点增量,测线编号,ΔZ,ΔX,ΔY,ΔH,ΔT,X∠,Y∠,旋转角,偏航角,测量时间,项目名称,测线间距,测区,方位,GPS坐标,设备型号,设备编号,原始值X,原始值Y,原始值Z,原始值X∠,原始值Y∠\n");
        for (IMeasureData data : datas) {
            AMC10Entity amc10Entity = (AMC10Entity) data;
            sb.append(String.format(Locale.ENGLISH, "%s,%s,%.4f,%.4f,%.4f,%.4f,%.4f,%.4f,%.4f,%.4f,%.4f,%s,%s,%s,%s,%s,%s,%s,%s,%.4f,%.4f,%.4f,%.4f,%.4f,%s\n",
                    amc10Entity.get测点增量(),
                    amc10Entity.get测线编号(),
                    amc10Entity.getZ(),
                    amc10Entity.getX(),
                    amc10Entity.getY(),
                    amc10Entity.getH(),
                    amc10Entity.getT(),
                    amc10Entity.getXangle(),
                    amc10Entity.getYangle(),
                    amc10Entity.getAn(),
                    amc10Entity.getYaw(),
                    amc10Entity.get测量时间(),
                    amc10Entity.get项目名称(),
                    amc10Entity.get测线间距(),
                    amc10Entity.get测区(),
                    amc10Entity.get方位(),
                    amc10Entity.getGPS坐标(),
                    amc10Entity.get设备型号(),
                    amc10Entity.get设备编号(),
                    amc10Entity.getOriginalX(),
                    amc10Entity.getOriginalY(),
                    amc10Entity.getOriginalZ(),
                    amc10Entity.getOriginalXangle(),
                    amc10Entity.getOriginalYangle(),
                    ""));
        }

        return sb.toString();
    }

    /**
     * Builds AMC10 rows in which every record takes its own id from the generator, unlike the
     * depth-grouped builders. A header, which adds a testLineNum column, is emitted only when the
     * returned id equals mStartSpace. Example: with mStartSpace 0 and ids 0, 1, 2 returned, the
     * header precedes the id 0 row only; with ids 5, 6, no header is written.
     */
    public static String createAMC10DataAppendFile(Context context, List<IMeasureData> datas, String sFileName, int mStartSpace, int mStep, boolean isReset) {
        Log.w(TAG, "createAMC10DataAppendFile,本次保存的数据大小= " + datas.size() + " ,mStartSpace= " + mStartSpace + " ,step= " + mStep + " ,reset= " + isReset);
        StringBuilder sb = new StringBuilder();
        for (IMeasureData data : datas) {
            AMC10Entity amc10Entity = (AMC10Entity) data;
            Long id = IdGeneratorUtils.getIdgeneratorV1(context, sFileName, mStartSpace, mStep, isReset);
            //第一个测点时写入表头
            if (id.longValue() == mStartSpace) {
                sb.append("测点增量,测线编号,ΔZ,ΔX,ΔY,ΔH,ΔT,X∠,Y∠,旋转角,偏航角,测量时间,项目名称,测线间距,测区,方位,GPS坐标,设备型号,设备编号,原始值X,原始值Y,原始值Z,原始值X∠,原始值Y∠,testLineNum\n");
            }
            sb.append(String.format(Locale.ENGLISH, "%s,%s,%.4f,%.4f,%.4f,%.4f,%.4f,%.4f,%.4f,%.4f,%.4f,%s,%s,%s,%s,%s,%s,%s,%s,%.4f,%.4f,%.4f,%.4f,%.4f,%s\n",
                    String.valueOf(id),
                    amc10Entity.get测线编号(),
                    amc10Entity.getZ(),
                    amc10Entity.getX(),
                    amc10Entity.getY(),
                    amc10Entity.getH(),
                    amc10Entity.getT(),
                    amc10Entity.getXangle(),
                    amc10Entity.getYangle(),
                    amc10Entity.getAn(),
                    amc10Entity.getYaw(),
                    amc10Entity.get测量时间(),
                    amc10Entity.get项目名称(),
                    amc10Entity.get测线间距(),
                    amc10Entity.get测区(),
                    amc10Entity.get方位(),
                    amc10Entity.getGPS坐标(),
                    amc10Entity.get设备型号(),
                    amc10Entity.get设备编号(),
                    amc10Entity.getOriginalX(),
                    amc10Entity.getOriginalY(),
                    amc10Entity.getOriginalZ(),
                    amc10Entity.getOriginalXangle(),
                    amc10Entity.getOriginalYangle(),
                    amc10Entity.getTestLineNum()));
            // Only the first generator call sees the caller's isReset.
            isReset = false;
        }
        return sb.toString();
    }


    /**
     * Reads a whole data file and parses every line after the first into the entity class for the
     * mode in preferences: ZN, the OLD family or ADMT-ROD. Any other mode yields an empty list.
     * Returns null when the mode is empty or the file cannot be read.
     */
    public static List<IMeasureData> readDataFile(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            // For a local file, available() reports the remaining length, so one buffer is sized
            // for the whole file.
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            String content = EncodingUtils.getString(data, "UTF-8");

            String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
            if (TextUtils.isEmpty(deviceMode)) {
                Log.w(TAG, " deviceMode：null!!!");
                return null;
            }
            Log.w(TAG, "readDataFile-content：\n" + content);
            List<IMeasureData> list = new ArrayList<>();
            String[] mergedPointStr = content.split("\n");
            // Starts at index 1 to skip the header. split drops only trailing empty strings, so a
            // blank line in the middle still reaches an entity constructor.
            for (int i = 1; i < mergedPointStr.length; ++i) {
                String line = mergedPointStr[i];
                Log.w("AIDU", line);
                if (deviceMode.equals("ZN")) {
                    list.add(new ADMTZnEntity(line));
                } else if (deviceMode.equals("OLD") ||
                        deviceMode.equals("SX") ||
                        deviceMode.equals("SY") ||
                        deviceMode.equals("AX")) {
                    list.add(new ADMTEntity(line));
                } else if (deviceMode.equals("ADMT-ROD")){
                    list.add(new RodEntity(line));
                }
            }
            return list;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns every line except the first, each followed by "\n"; this is how mergeDataFile strips
     * per-file headers. Returns null for an empty device mode or a missing file. On a read error
     * it returns the lines gathered before the error.
     */
    public static String readLineDataFile(String path) {
        String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        if (TextUtils.isEmpty(deviceMode)) {
            Log.w(TAG, " deviceMode：null!!!");
            return null;
        }

        Log.w(TAG, "readFile-读取的路径： " + path);
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        int num = 0;
        List<IMeasureData> dataFile = new ArrayList<>();


        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        StringBuilder builder = new StringBuilder();
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            String lineDate;
            while ((lineDate = bufferedReader.readLine()) != null) {
                num++;
                if (num == 1) {
                    continue;
                }
                builder.append(lineDate);
                builder.append("\n");
            }
            bufferedReader.close();
            fileReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();

    }

    /**
     * Collects the entries of "<root>/aidu_water/data/" followed by those of
     * "<root>/aidu_water/export/", with no recursion or filtering, so subfolders appear as File
     * entries too. An empty device mode returns an empty list before either folder is listed.
     */
    public static List<File> getAllFile(Context context) {
        List<File> infos = new ArrayList<>();
        File filePath = new File(getFileRoot(context), "/aidu_water/data/");

        String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        if (TextUtils.isEmpty(deviceMode)) {
            Log.w(TAG, " deviceMode：null!!!");
            return infos;
        }

        Log.w(TAG, "getAllFile filePath= " + filePath.getAbsolutePath());
        File[] dataFiles = filePath.listFiles();
        if (dataFiles != null) {
            List<File> list = Arrays.asList(dataFiles);
            if (list.size() > 0) {
                for (File f : list) {
                    Log.w(TAG, "getAllFile filePath file name= " + f.getName());
                    infos.add(f);
                }
            }
        }
        File exportFile = new File(getFileRoot(context), "/aidu_water/export/");
        Log.w(TAG, "getAllFile exportFile= " + exportFile.getAbsolutePath());
        File[] exportFiles = exportFile.listFiles();
        if (exportFiles != null) {
            List<File> exportList = Arrays.asList(exportFiles);
            if (exportList.size() > 0) {
                for (File f : exportList) {
                    Log.w(TAG, "getAllFile exportFile file name= " + f.getName());
                    infos.add(f);
                }
            }
        }
        return infos;
    }

    /**
     * For a path containing ".dat", it also clears the project's line-file folder and id generator
     * entries and deletes the companion "_xyz.dat" file. It then deletes the file itself. Example:
     * "/d/survey.dat" also removes "/d/survey_xyz.dat".
     */
    public static void delDataFile(Context context, String filePath) {
        Log.w(TAG, "delDataFile - filePath= " + filePath);
        File deleteFile = new File(filePath);
        if (filePath.contains(".dat")) {
            delTmpDataFile(context, deleteFile.getName());
            // replace changes every ".dat" in the string, including any inside folder names.
            String xyzPath = filePath.replace(".dat", "_xyz.dat");
            File xyzFile = new File(xyzPath);
            xyzFile.delete();
        }
        deleteFile.delete();//删除文件
    }

    //删除 测量所有点 的对应idgenerator缓存文件
    public static void delTmpDataFile(Context context, String fileName) {

        Log.w(TAG, "delTmpDataFile - filePath= " + fileName);
        String adxyzTmpName = fileName.replace(".dat", "");
        Log.w(TAG, "delTmpDataFile-resetIdgeneratorV1 删除对应的id缓存文件： " + adxyzTmpName);
        IdGeneratorUtils.resetIdgeneratorV1(context, adxyzTmpName);
        String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        if (TextUtils.isEmpty(deviceMode)) {
            Log.w(TAG, " deviceMode：null!!!");
            return;
        }


        // The folder name is the decimal hashCode of the project name, which can be negative. For
        // GOLDEN_ROD_MULTIPLE the project name itself is used.
        String filePathStr = "/aidu_water/data/" + adxyzTmpName.hashCode();
        if (deviceMode.equals("GOLDEN_ROD_MULTIPLE")) {
            filePathStr = filePathStr.replace(String.valueOf(adxyzTmpName.hashCode()), adxyzTmpName);
        }

        Log.w(TAG, "delTmpDataFile - filePathStr= " + filePathStr);
        File pFile = new File(getFileRoot(context), filePathStr);
        File[] files = pFile.listFiles();
        if (files != null && files.length > 0) {
            Log.w(TAG, "delTmpDataFile - pFile 数量= " + pFile.listFiles().length);
            for (File f : files) {
                // Strips ".tmp" so the reset uses the same key the row builders used; for example
                // "survey#2.tmp" resets "survey#2".
                String name = f.getName().replace(".tmp", "");
                Log.w(TAG, "delTmpDataFile-resetIdgeneratorV1 删除对应的id 临时缓存文件： " + name);
                IdGeneratorUtils.resetIdgeneratorV1(context, name);
                f.delete();

            }
        }
        // File.delete removes a folder only when it is empty, so a folder that still holds
        // subfolders stays.
        pFile.delete();//删除文件夹
    }

    // 拿到指定文件对应的测线与测点信息
    public static FileEntity readFile(String path) {
        String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        Log.w(TAG, "readFile - deviceMode：" + deviceMode);
        if (TextUtils.isEmpty(deviceMode)) {
            Log.w(TAG, " deviceMode：null!!!");
            return null;
        }

        Log.w(TAG, "readFile-读取的路径： " + path);
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        int num = 0;
        List<IMeasureData> dataFile = new ArrayList<>();
        HashSet<String> pointIds = new HashSet<>();

        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        int lineTotal = 0;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            String lineDate;
            while ((lineDate = bufferedReader.readLine()) != null) {
                // The check runs before the increment, so the header and 200000 rows are processed
                // and the line after them triggers the break.
                if (num > 200000) {
                    break;
                }
                num++;
                if (num == 1) {
                    continue;
                }
                // Blank lines are skipped before parsing so they never reach an entity
                // constructor.
                if (lineDate.trim().isEmpty()) {
                    continue;
                }
                if (deviceMode.equals("ZN")) {
                    // intern() lets identical row strings share one instance, which saves memory
                    // when rows repeat.
                    ADMTZnEntity measureData = new ADMTZnEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.get测点增量());
                    dataFile.add(measureData);
                } else if (deviceMode.equals("OLD") ||
                        deviceMode.equals("SX") ||
                        deviceMode.equals("SY") ||
                        deviceMode.equals("AX")) {
                    ADMTEntity measureData = new ADMTEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.get测点增量());
                    dataFile.add(measureData);
                } else if (deviceMode.equals("ADMT-ROD") || deviceMode.equals("GOLDEN_ROD_MULTIPLE")) {
                    RodEntity measureData = new RodEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.get测点增量());
                    dataFile.add(measureData);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fileReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dataFile.size() == 0) {
            return null;
        }
        FileEntity fileInfo = new FileEntity();
        fileInfo.setPath(path);
        // The time and project name come from the first parsed row only.
        fileInfo.set测量时间(dataFile.get(0).get测量时间());
        fileInfo.set项目名称(dataFile.get(0).get项目名称());
        fileInfo.set测点数(pointIds.size());
        // 测线数
        fileInfo.set测线数(lineTotal);
        fileInfo.setDatas(dataFile);
        Log.d(TAG, "readFile-list.size()： " + dataFile.size());
        return fileInfo;
    }

    // 拿到指定文件对应的测线与测点信息
    public static FileEntity readFile(String filePath, String deviceMode, String loc) {

        Log.w(TAG, "readFile - deviceMode：" + deviceMode);
        if (TextUtils.isEmpty(deviceMode)) {
            Log.w(TAG, " deviceMode：null!!!");
            return null;
        }

        Log.w(TAG, "readFile-读取的路径： " + filePath);
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        int num = 0;
        List<IMeasureData> dataFile = new ArrayList<>();
        HashSet<String> pointIds = new HashSet<>();

        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        int lineTotal = 0;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            String lineDate;
            while ((lineDate = bufferedReader.readLine()) != null) {
                if (num > 200000) {
                    break;
                }
                num++;
                if (num == 1) {
                    continue;
                }

                if (lineDate.trim().isEmpty()) {
                    continue;
                }

                if (deviceMode.equals("ZN")) {
                    ADMTZnEntity measureData = new ADMTZnEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.get测点增量());
                    dataFile.add(measureData);
                } else if (deviceMode.equals("OLD") ||
                        deviceMode.equals("SX") ||
                        deviceMode.equals("AX") ||
                        deviceMode.equals("SY")) {
                    ADMTEntity measureData = new ADMTEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.get测点增量());
                    dataFile.add(measureData);
                } else if (deviceMode.equals("ADMT-ROD")) {
                    RodEntity measureData = new RodEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.get测点增量());
                    dataFile.add(measureData);
                } else if (deviceMode.equals("GOLDEN_ROD_MULTIPLE")) {
                    MultipleGodEntity measureData = new MultipleGodEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    // Multiple-rod points are keyed by getPoint, the same field
                    // createGoldenRodMultipleFileSmooth sorts by.
                    pointIds.add(measureData.get测线编号() + "_" + measureData.getPoint());
                    dataFile.add(measureData);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fileReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dataFile.size() == 0) {
            return null;
        }
        FileEntity fileInfo = new FileEntity();
        fileInfo.setPath(filePath);
        fileInfo.set测量时间(dataFile.get(0).get测量时间());
        fileInfo.set项目名称(dataFile.get(0).get项目名称());
        fileInfo.set测点数(pointIds.size());
        // 测线数
        fileInfo.set测线数(lineTotal);
        fileInfo.setDatas(dataFile);
        Log.d(TAG, "readFile-list.size()： " + dataFile.size());
        return fileInfo;
    }


    // 按文件内容中的设备型号读取测线与测点信息
    public static FileEntity readFileByFileContent(String filePath) {
        String model = getModelByFileContent(filePath);

        Log.d("test", "readFileByFile model" + model);
        if (TextUtils.isEmpty(model)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        int num = 0;
        List<IMeasureData> dataFile = new ArrayList<>();
        HashSet<String> pointIds = new HashSet<>();

        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        int lineTotal = 0;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            String lineDate;
            while ((lineDate = bufferedReader.readLine()) != null) {
                if (num > 200000) {
                    break;
                }
                num++;
                if (num == 1) {
                    continue;
                }

                if (lineDate.trim().isEmpty()) {
                    continue;
                }

                // The detected model, not the preference, picks the entity class for each row.
                if (model.equals("ZN")) {
                    ADMTZnEntity measureData = new ADMTZnEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.get测点增量());
                    dataFile.add(measureData);
                } else if (model.equals("OLD") ||
                        model.equals("SX") ||
                        model.equals("SY") ||
                        model.equals("AX")) {
                    ADMTEntity measureData = new ADMTEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.get测点增量());
                    dataFile.add(measureData);
                } else if (model.equals("ADMT-ROD")) {
                    RodEntity measureData = new RodEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.get测点增量());
                    dataFile.add(measureData);
                } else if (model.equals("GOLDEN_ROD_MULTIPLE")) {
                    MultipleGodEntity measureData = new MultipleGodEntity(lineDate.intern());
                    lineTotal = measureData.getTestLineNum();
                    pointIds.add(measureData.get测线编号() + "_" + measureData.getPoint());
                    dataFile.add(measureData);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fileReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dataFile.size() == 0) {
            return null;
        }
        FileEntity fileInfo = new FileEntity();
        fileInfo.setPath(filePath);
        fileInfo.set测量时间(dataFile.get(0).get测量时间());
        fileInfo.set项目名称(dataFile.get(0).get项目名称());
        fileInfo.set测点数(pointIds.size());
        // 测线数
        fileInfo.set测线数(lineTotal);
        fileInfo.setDatas(dataFile);
        Log.d("test", "entity:" + fileInfo);
        return fileInfo;
    }


    /**
     * Parses each line into a SmoothEntity, decoding with the charset FileUtils.getCharset reports
     * for the file. A line that fails to parse is logged and skipped instead of ending the read,
     * so a header that does not parse is simply dropped. At most 200001 lines are examined, and an
     * empty result is returned as null.
     */
    public static List<SmoothEntity> readXyzFile(String filePath) {
        Log.d(TAG, "readXyzFile-读取的路径： " + filePath);
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        int num = 0;
        List<SmoothEntity> list = new ArrayList<>();

        String charsetName = FileUtils.getCharset(file);

        try (FileInputStream fis = new FileInputStream(filePath);
             InputStreamReader isr = new InputStreamReader(fis, charsetName);

             BufferedReader bufferedReader = new BufferedReader(isr)) {

            String lineData;
            while ((lineData = bufferedReader.readLine()) != null) {
                if (num > 200000) {
                    break;
                }
                try {
                    SmoothEntity point = new SmoothEntity(lineData.intern());
                    list.add(point);
                } catch (Exception e) {
                    Log.d(TAG, "第" + num + "行转换失败:" + e.getMessage());
                }
                // num counts every line, parsed or not, and drives both the limit and the log
                // message.
                num++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (list.size() == 0) {
            return null;
        }
        return list;
    }


    /**
     * 读取dat文件的原始行数据，并更新数据库中的测线数与测点数
     *
     * @param context
     * @param filePath
     * @return
     */
    public static List<String> readRawFile(Context context, String filePath) {
        Log.d(TAG, "readRawFile-读取的路径： " + filePath);
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        int num = 0;
        List<String> list = new ArrayList<>();

        String projectName = "";
        Set<Integer> lineSet = new HashSet<>();
        Set<String> pointsSet = new HashSet<>();

        String charsetName = FileUtils.getCharset(file);

        try (FileInputStream fis = new FileInputStream(filePath);
             InputStreamReader isr = new InputStreamReader(fis, charsetName);

             BufferedReader bufferedReader = new BufferedReader(isr)) {

            String lineData;
            while ((lineData = bufferedReader.readLine()) != null) {
                if (num > 200000) {
                    break;
                }
                try {
                    SmoothEntity point = new SmoothEntity(lineData);
                    lineSet.add(point.line);
                    pointsSet.add(point.line + "_" + point.depth + "_" + point.measurePoint);
                    // Overwritten on every parsed row, so the last parseable row sets the project
                    // name.
                    projectName = point.projectName;
                    if (num == 4) {
                        Log.d("test", "projectName:" + projectName);
                        Log.d("test", "line:" + lineData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list.add(lineData);
                num++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<FileDbEntity> fileDbEntities = FileDbUtil.findByPath(context, filePath);
        File tmpFile = new File(filePath);

        FileDbEntity dbEntity;
        // An existing row keeps its stored time; a new row takes the file's last-modified time.
        if (fileDbEntities != null && !fileDbEntities.isEmpty()) {
            dbEntity = fileDbEntities.get(0);
        } else {
            dbEntity = new FileDbEntity();
            dbEntity.filePath = filePath;
            dbEntity.time = DateUtils.ms2DateTime(tmpFile.lastModified());
        }
        dbEntity.lines = lineSet.size();
        dbEntity.fileName = tmpFile.getName();
        dbEntity.projectName = projectName;
        dbEntity.points = pointsSet.size();
        FileDbUtil.update(context, dbEntity);

        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    /**
     * Computes an AMC10 reading from three raw field channels (xData, yData, zData) and two tilt
     * channels (bxData, byData) with the coefficients in amc10Param. It works in four stages: tilt
     * to corrected angles, linear calibration of the field, rotation into horizontal axes, then
     * higher-order correction. Only X, Y, Z, H, T and the two angles are set on the returned
     * entity.
     */
    public static AMC10Entity calcAMC10(double xData, double yData, double zData, double bxData, double byData, AMC10Param amc10Param) {
        double kX = amc10Param.getKX();
        double kY = amc10Param.getKY();
        double cX = amc10Param.getCX();
        double cY = amc10Param.getCY();
        double dX = amc10Param.getDX();
        double dY = amc10Param.getDY();
        //传感器 X 系数
        double c0 = amc10Param.getC0();
        double c1 = amc10Param.getC1();
        double c2 = amc10Param.getC2();
        double c3 = amc10Param.getC3();
        double c4 = amc10Param.getC4();
        double c5 = amc10Param.getC5();
        double c6 = amc10Param.getC6();
        double c7 = amc10Param.getC7();
        double c8 = amc10Param.getC8();
        double c9 = amc10Param.getC9();
        double c10 = amc10Param.getC10();
        double c11 = amc10Param.getC11();
        double c12 = amc10Param.getC12();
        double c13 = amc10Param.getC13();
        double c14 = amc10Param.getC14();
        double c15 = amc10Param.getC15();
        //传感器 Y 系数
        double d0 = amc10Param.getD0();
        double d1 = amc10Param.getD1();
        double d2 = amc10Param.getD2();
        double d3 = amc10Param.getD3();
        double d4 = amc10Param.getD4();
        double d5 = amc10Param.getD5();
        double d6 = amc10Param.getD6();
        double d7 = amc10Param.getD7();
        double d8 = amc10Param.getD8();
        double d9 = amc10Param.getD9();
        double d10 = amc10Param.getD10();
        double d11 = amc10Param.getD11();
        double d12 = amc10Param.getD12();
        double d13 = amc10Param.getD13();
        double d14 = amc10Param.getD14();
        double d15 = amc10Param.getD15();

        //传感器 Z 系数
        double e0 = amc10Param.getE0();
        double e1 = amc10Param.getE1();
        double e2 = amc10Param.getE2();
        double e3 = amc10Param.getE3();
        double e4 = amc10Param.getE4();
        double e5 = amc10Param.getE5();
        double e6 = amc10Param.getE6();
        double e7 = amc10Param.getE7();
        double e8 = amc10Param.getE8();
        double e9 = amc10Param.getE9();
        double e10 = amc10Param.getE10();
        double e11 = amc10Param.getE11();
        double e12 = amc10Param.getE12();
        double e13 = amc10Param.getE13();
        double e14 = amc10Param.getE14();
        double e15 = amc10Param.getE15();

        //开始计算1, 倾角换算为弧度并校正, 得到AX,AY
        double axu = kX * bxData * Math.PI / 180;
        double ayu = kY * byData * Math.PI / 180;
        double temp = ayu + cY;
        double dXY = dX * dY;
        // Cross-axis correction of the two tilts. With cX, cY, dX and dY all 0, the numerators
        // reduce to axu and ayu and the denominators to 1, so AX = axu and AY = ayu.
        double AX = (axu + Math.cos(temp) * cX + Math.sin(temp) * dX) / (cX * dY * Math.sin(temp) + 1 - Math.cos(temp) * dXY);
        double temp1 = axu + cX;
        double AY = (ayu + Math.cos(temp1) * cY + dY * Math.sin(temp1)) / (dX * cY * Math.sin(temp1) + 1 - dXY * Math.cos(temp1));

        //开始计算2, 计算Hx,Hy,Hz
        double hx = c1 * xData + c2 * yData + c3 * zData + c0;
        double hy = d1 * xData + d2 * yData + d3 * zData + d0;
        double hz = e1 * xData + e2 * yData + e3 * zData + e0;
        double h1 = Math.sqrt(Math.pow(hx, 2) + Math.pow(hy, 2));
        double h = Math.sqrt(Math.pow(hx, 2) + Math.pow(hy, 2) + Math.pow(hz, 2));

        //开始计算3, 按倾角旋转到水平坐标
        double t = Math.cos(AX) * hx + Math.sin(AX) * hy * Math.sin(AY) / Math.cos(AX) + Math.sin(AX) * hz * Math.sqrt(1 - Math.pow(Math.sin(AY) / Math.cos(AX), 2));
        double r = Math.sqrt(1 - Math.pow(Math.sin(AY) / Math.cos(AX), 2)) * hy - Math.sin(AY) * hz / Math.cos(AX);
        double s = -1 * hx * Math.sin(AX) + hy * Math.sin(AY) + hz * Math.cos(AX) * Math.sqrt(1 - Math.pow(Math.sin(AY) / Math.cos(AX), 2));
        // h2, the horizontal magnitude of the rotated field, is a divisor below, so t = r = 0
        // makes X, Y and Z non-finite.
        double h2 = Math.sqrt(Math.pow(t, 2) + Math.pow(r, 2));
        double h3 = Math.sqrt(Math.pow(t, 2) + Math.pow(r, 2) + Math.pow(s, 2));
        double cosX = Math.cos(AX);
        double sinX = Math.sin(AX);
        double cosY = Math.cos(AY);
        double sinY = Math.sin(AY);
        double tanXY = Math.tan(AX) * Math.tan(AY);
        double tanRoot = Math.sqrt(1 - tanXY * tanXY);
        // tr2 = t² − r² feeds the higher-order terms, which use coefficients 4..15 of each set
        // weighted by the tilt sines and cosX·cosY. With both angles 0, sinX and sinY vanish and X
        // reduces to t − (c8·r + c9·t) − (c14·t·r + c15·tr2)/h2.
        double tr2 = t * t - r * r;

        //开始计算4, 系数修正, 得到X,Y,Z
        double X = t - (c4 * r + c5 * t) * s * sinX / h2 - (c6 * r + c7 * t) * s * sinY / h2
                - (c8 * r + c9 * t) * cosX * cosY - (c10 * t * r + c11 * tr2) * s * sinX / h2 / h2
                - (c12 * t * r + c13 * tr2) * s * sinY / h2 / h2
                - (c14 * t * r + c15 * tr2) * cosX * cosY / h2;
        // Y mirrors X with the d coefficients and r as its base value.
        double Y = r - (d4 * r + d5 * t) * s * sinX / h2 - (d6 * r + d7 * t) * s * sinY / h2
                - (d8 * r + d9 * t) * cosX * cosY - (d10 * t * r + d11 * tr2) * s * sinX / h2 / h2
                - (d12 * t * r + d13 * tr2) * s * sinY / h2 / h2
                - (d14 * t * r + d15 * tr2) * cosX * cosY / h2;
        // Z uses the e coefficients with s as base. Unlike X and Y, its first tilt terms are not
        // scaled by s/h2, while its cosX·cosY terms are.
        double Z = s - (e4 * r + e5 * t) * sinX - (e6 * r + e7 * t) * sinY
                - (e8 * r + e9 * t) * s * cosX * cosY / h2 - (e10 * t * r + e11 * tr2) * sinX / h2
                - (e12 * t * r + e13 * tr2) * sinY / h2
                - (e14 * t * r + e15 * tr2) * s * cosX * cosY / h2 / h2;

        // H is the horizontal magnitude of the corrected field and T its total magnitude.
        double H = Math.sqrt((Math.pow(X, 2) + Math.pow(Y, 2)));
        double T = Math.sqrt((Math.pow(X, 2) + Math.pow(Y, 2) + Math.pow(Z, 2)));

        //针对弧度进行四舍五入,结果转换为角度
        X = ByteUtils.roundHalfDown(X, 4);
        Y = ByteUtils.roundHalfDown(Y, 4);
        Z = ByteUtils.roundHalfDown(Z, 4);
        H = ByteUtils.roundHalfDown(H, 4);
        T = ByteUtils.roundHalfDown(T, 4);
        double XANGLE = ByteUtils.roundHalfDown(AX, 4);
        double YANGLE = ByteUtils.roundHalfDown(AY, 4);


        AMC10Entity entity = new AMC10Entity();
        entity.setX(X);
        entity.setY(Y);
        entity.setZ(Z);
        entity.setH(H);
        entity.setT(T);
        entity.setXangle(XANGLE * 180 / Math.PI);
        entity.setYangle(YANGLE * 180 / Math.PI);

        return entity;

    }

    /*
        * oldV generateXYZFile Plane
        * */
    public static File createXYZFilePlaneSmoothFile(Context context,
                                                    ArrayList<SmoothEntity> data,
                                                    String depth,
                                                    int tl_total) {

        StringBuffer sb = new StringBuffer();
        List<Set<Float>> lineMp = new LinkedList<>();

        Set<Float> ls = null;
        List<SmoothEntity> af = new LinkedList<>();
        int tmp = 0;
        for (SmoothEntity entity : data) {
            if (depth.equals("")) {
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\n", entity.measurePoint, entity.line, entity.value, entity.time));
            } else {
                double eDepth = Double.parseDouble(entity.depth);
                // Depth strings are parsed before the exact comparison, so "1.0" and "1" match but
                // 1.0 and 1.00001 do not.
                if (eDepth == Double.parseDouble(depth)) {//同一个深度的点位
                    // A new point set starts whenever the line number differs from the previous
                    // matching row, so rows should arrive grouped by line; a line that reappears
                    // later opens a second set.
                    if (tmp != entity.line) {
                        tmp = entity.line;
                        ls = new HashSet<>();
                        lineMp.add(ls);
                    }
                    ls.add(entity.measurePoint);
                    af.add(entity);
                }
            }

        }

        // Each group stands for one line. Fewer groups than tl_total means some line has no row at
        // this depth, and no file is written.
        if (lineMp.size() < tl_total) {//过滤测线缺失
            return null;
        }

        for (int index1 = 0; index1 < lineMp.size() - 1; index1++) {//过滤测点缺失
            ls.retainAll(lineMp.get(index1));
        }
        for (SmoothEntity entity : af) {
            if (ls.contains(entity.measurePoint)) {
                // 2.147483647e9 equals Integer.MAX_VALUE, and larger values are clamped to it
                // before printing.
                double value = entity.value > 2.147483647e9 ? 2.147483647e9 : entity.value;
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\n", entity.measurePoint, entity.line, value, entity.time));
            }
        }

        // The fixed name means each call overwrites the previous smooth export.
        return createXyzData(context, sb.toString(), "smooth_xyz.dat", "GBK");
    }

    /*
 * oldV generateXYZFile Vertical
 * */
    public static File createXYZFileVerticalSmoothFile(Context context,
                                                       ArrayList<SmoothEntity> data, String depth) {
        StringBuffer sb = new StringBuffer();
        for (SmoothEntity entity : data) {
            if (depth.equals("")) {
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\n", entity.measurePoint, entity.depth, entity.value, entity.time));
            } else {
                // Integer.parseInt throws for a non-integer value such as "1.5".
                if (entity.line == Integer.parseInt(depth)) {//同一个测线的算法
                    double value = entity.value > 2.147483647e9 ? 2.147483647e9 : entity.value;
                    sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\n", entity.measurePoint, entity.depth, value, entity.time));
                }
            }

        }

        return createXyzData(context, sb.toString(), "smooth_xyz.dat", "GBK");
    }

    /*
    * oldV Generate XYZ File Smooth
    * */
    public static File createOLDXYZFileSmooth(Context context, FileEntity fileEntity) {

        StringBuffer sb = new StringBuffer();
        sb.append("survey-point" + "\t");
        sb.append("depth" + "\t");
        sb.append("data" + "\t");
        sb.append("project" + "\t");
        sb.append("line" + "\t");
        sb.append("gps" + "\t");
        sb.append("time" + "\n");

        Collections.sort(fileEntity.getDatas(), new Comparator<IMeasureData>() {
            @Override
            public int compare(IMeasureData o1, IMeasureData o2) {
                ADMTEntity entity1 = (ADMTEntity) o1;
                ADMTEntity entity2 = (ADMTEntity) o2;

                int lineComparison = Integer.compare(entity1.get测线编号(), entity2.get测线编号());

                if (lineComparison == 0) {
                    // If "测线编号" values are the same, compare "depth" values
                    return Double.compare(entity2.getDepth(), entity1.getDepth());
                } else {
                    // Otherwise, return the result of "测线编号" comparison
                    return lineComparison;
                }
            }
        });
        String filename = "";
        int row = 0;
        for (IMeasureData data : fileEntity.getDatas()) {
            ADMTEntity entity = (ADMTEntity) data;
            // Recomputed on every row, but the name is the same each time.
            filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
            // Values are clamped to Integer.MAX_VALUE as a double before %f formatting.
            double value = entity.getRawData() > 2.147483647e9 ? 2.147483647e9 : entity.getRawData();
            // Depth goes through MathUtils.depthToInt and removeTrailingZeros, so whole depths
            // print without decimals. A null or empty GPS string is written as "0".
            sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                    entity.get测点增量(),
                    removeTrailingZeros(MathUtils.depthToInt(entity.getDepth())),
                    value,
                    entity.get项目名称(),
                    entity.get测线编号(),
                    entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                    DateUtils.getyyyyMMddHHmmss()));
            // row only triggers a single debug log of the buffer after the eleventh row.
            if (row == 10) {
                Log.d("test", "entity:" + sb);
            }
            row++;
        }
        return createXyzData(context, sb.toString(), filename);
    }

    /**
     * Same layout and ordering as createOLDXYZFileSmooth, but for ADMTZnEntity rows. The raw depth
     * goes through removeTrailingZeros without MathUtils.depthToInt, and the sort also changes the
     * caller's list.
     */
    public static File createZNXYZFileSmooth(Context context, FileEntity fileEntity) {
        StringBuffer sb = new StringBuffer();
        sb.append("survey-point" + "\t");
        sb.append("depth" + "\t");
        sb.append("data" + "\t");
        sb.append("project" + "\t");
        sb.append("line" + "\t");
        sb.append("gps" + "\t");
        sb.append("time" + "\n");
        Collections.sort(fileEntity.getDatas(), new Comparator<IMeasureData>() {
            @Override
            public int compare(IMeasureData o1, IMeasureData o2) {
                ADMTZnEntity entity1 = (ADMTZnEntity) o1;
                ADMTZnEntity entity2 = (ADMTZnEntity) o2;

                int lineComparison = Integer.compare(entity1.get测线编号(), entity2.get测线编号());

                if (lineComparison == 0) {
                    // If "测线编号" values are the same, compare "depth" values
                    return Double.compare(entity2.getDepth(), entity1.getDepth());
                } else {
                    // Otherwise, return the result of "测线编号" comparison
                    return lineComparison;
                }
            }
        });
        String filename = "";
        for (IMeasureData data : fileEntity.getDatas()) {
            ADMTZnEntity entity = (ADMTZnEntity) data;
            filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
            double value = entity.getRawData() > 2.147483647e9 ? 2.147483647e9 : entity.getRawData();
            sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                    entity.get测点增量(),
                    removeTrailingZeros(entity.getDepth()),
                    value,
                    entity.get项目名称(),
                    entity.get测线编号(),
                    entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                    DateUtils.getyyyyMMddHHmmss()));
        }
        return createXyzData(context, sb.toString(), filename);
    }

    /*
     * ROD Generate XYZ File Smooth
     * */
    public static File createJGBXYZFileSmooth(Context context, FileEntity fileEntity) {
        StringBuffer sb = new StringBuffer();
        sb.append("survey-point" + "\t");
        sb.append("depth" + "\t");
        sb.append("data" + "\t");
        sb.append("project" + "\t");
        sb.append("line" + "\t");
        sb.append("gps" + "\t");
        sb.append("time" + "\n");
        Collections.sort(fileEntity.getDatas(), new Comparator<IMeasureData>() {
            @Override
            public int compare(IMeasureData o1, IMeasureData o2) {
                RodEntity entity1 = (RodEntity) o1;
                RodEntity entity2 = (RodEntity) o2;

                int lineComparison = Integer.compare(entity1.get测线编号(), entity2.get测线编号());

                if (lineComparison == 0) {
                    // If "测线编号" values are the same, compare "depth" values
                    return Double.compare(entity2.getDepth(), entity1.getDepth());
                } else {
                    // Otherwise, return the result of "测线编号" comparison
                    return lineComparison;
                }
            }
        });
        String filename = "";
        for (IMeasureData data : fileEntity.getDatas()) {
            RodEntity entity = (RodEntity) data;
            filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
            double value = entity.getRawData() > 2.147483647e9 ? 2.147483647e9 : entity.getRawData();
            sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                    entity.get测点增量(),
                    removeTrailingZeros(entity.getDepth()),
                    value,
                    entity.get项目名称(),
                    entity.get测线编号(),
                    entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                    DateUtils.getyyyyMMddHHmmss()));
        }
        return createXyzData(context, sb.toString(), filename, "GBK");
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal form, and toPlainString avoids
     * exponent notation: 2.5 gives "2.5", 3.0 gives "3", and 10.0 gives "10" rather than "1E+1".
     */
    public static String removeTrailingZeros(double value) {
        BigDecimal bd = BigDecimal.valueOf(value);
        return bd.stripTrailingZeros().toPlainString();
    }

    /**
     * create Rod Plane xyz file
     *
     * @param context
     * @param fileEntity
     * @param depth
     * @return
     */
    public static File createRodXYZFilePlane(Context context, FileEntity fileEntity, String depth) {
        Log.w(TAG, "createRodXYZFilePlane depth= " + depth);
        StringBuffer sb = new StringBuffer();
        java.util.List<java.util.Set<Integer>> lineMp = new LinkedList<>();
        java.util.Set<Integer> ls = null;
        java.util.List<RodEntity> af = new LinkedList<>();
        int tmp = 0;
        String filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
        for (IMeasureData data : fileEntity.getDatas()) {
            RodEntity entity = (RodEntity) data;
            if (depth.equals("")) {
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                        entity.get测点增量(),
                        entity.get测线编号(),
                        entity.getRawData(),
                        entity.get项目名称(),
                        entity.get测线编号(),
                        entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                        DateUtils.getyyyyMMddHHmmss()));
            } else {
                double eDepth = entity.getDepth();
                // The depth string is parsed on every row, so "2" matches rows stored as 2.0.
                if (eDepth == Double.parseDouble(depth)) {//同一个深度的点位
                    if (tmp != entity.get测线编号()) {
                        tmp = entity.get测线编号();
                        ls = new HashSet<>();
                        lineMp.add(ls);
                    }
                    ls.add(entity.get测点增量());
                    af.add(entity);
                }
            }

        }

        // Returns null when some line has no row at this depth.
        if (lineMp.size() < fileEntity.get测线数()) {//过滤测线缺失
            return null;
        }

        // Intersects the last line's point set with all earlier ones; for example {1,2} and {2,3}
        // leave {2}.
        for (int index1 = 0; index1 < lineMp.size() - 1; index1++) {//过滤测点缺失
            ls.retainAll(lineMp.get(index1));
        }
        for (RodEntity entity : af) {
            if (ls.contains(entity.get测点增量())) {
                double value = entity.getRawData() > 2.147483647e9 ? 2.147483647e9 : entity.getRawData();
                Log.w(TAG, "depth= " + depth + " createRodXYZFilePlane= " + String.format("%s\t%s\t%f\n", entity.get测点增量(), entity.get测线编号(), value));
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                        entity.get测点增量(),
                        entity.get测线编号(),
                        value,
                        entity.get项目名称(),
                        entity.get测线编号(),
                        entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                        DateUtils.getyyyyMMddHHmmss()));
            }
        }
        Log.w(TAG, "createRodXYZFilePlane= \n" + sb.toString());
        return createXyzData(context, sb.toString(), filename);
    }

    /**
     * create Zn Plane xyz file
     *
     * @param context
     * @param fileEntity
     * @param depth
     * @return
     */
    public static File createZnXYZFilePlane(Context context, FileEntity fileEntity, String depth) {
        Log.w(TAG, "createZnXYZFilePlane depth= " + depth);
        StringBuffer sb = new StringBuffer();
        java.util.List<java.util.Set<Integer>> lineMp = new LinkedList<>();
        java.util.Set<Integer> ls = null;
        java.util.List<ADMTZnEntity> af = new LinkedList<>();
        int tmp = 0;
        String filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
        for (IMeasureData data : fileEntity.getDatas()) {
            ADMTZnEntity entity = (ADMTZnEntity) data;
            if (depth.equals("")) {
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                        entity.get测点增量(),
                        entity.get测线编号(),
                        entity.getRawData(),
                        entity.get项目名称(),
                        entity.get测线编号(),
                        entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                        DateUtils.getyyyyMMddHHmmss()));
            } else {
                double eDepth = entity.getDepth();
                if (eDepth == Double.parseDouble(depth)) {//同一个深度的点位
                    if (tmp != entity.get测线编号()) {
                        tmp = entity.get测线编号();
                        ls = new HashSet<>();
                        lineMp.add(ls);
                    }
                    ls.add(entity.get测点增量());
                    af.add(entity);
                }
            }

        }

        // The required count is fileEntity's 测线数, which readFile takes from the last row's
        // testLineNum.
        if (lineMp.size() < fileEntity.get测线数()) {//过滤测线缺失
            return null;
        }

        for (int index1 = 0; index1 < lineMp.size() - 1; index1++) {//过滤测点缺失
            ls.retainAll(lineMp.get(index1));
        }
        for (ADMTZnEntity entity : af) {
            if (ls.contains(entity.get测点增量())) {
                double value = entity.getRawData() > 2.147483647e9 ? 2.147483647e9 : entity.getRawData();
                Log.w(TAG, "depth= " + depth + " createZnXYZFilePlane= " + String.format("%s\t%s\t%f\n", entity.get测点增量(), entity.get测线编号(), value));
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                        entity.get测点增量(),
                        entity.get测线编号(),
                        value,
                        entity.get项目名称(),
                        entity.get测线编号(),
                        entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                        DateUtils.getyyyyMMddHHmmss()));
            }
        }
        Log.w(TAG, "createZnXYZFilePlane= \n" + sb.toString());
        return createXyzData(context, sb.toString(), filename);
    }

    /**
     * create Plane xyz file
     *
     * @param context
     * @param data
     * @return
     */
    private static File createXyzData(Context context, String data, String fileName) {
        return createXyzData(context, data, fileName, "UTF-8");
    }

    // 写入 xyz 文件
    public static File createXyzData(Context context, String data, String fileName, String charsetName) {
        Log.w(TAG, "createXyzData data= \n" + data);
        String filePathStr = FilePath.getPathByDevice(context);
        File pFile = new File(filePathStr);
        if (!pFile.exists()) {
            try {
                pFile.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File file = new File(pFile, fileName);
        try {
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dataStr = data;
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), charsetName);
             BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
            // 分批写入字符串，每批的大小可以根据实际情况进行调整
            final int batchSize = 4096;
            // Writes in 4096-character slices back to back, so the file content equals data.
            for (int i = 0; i < dataStr.length(); i += batchSize) {
                int end = Math.min(i + batchSize, dataStr.length());
                String batch = dataStr.substring(i, end);
                bufferedWriter.write(batch);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Same as the three-argument form, with no separate output folder.
     */
    public static File dealAdxyzVoWrap(String adxyz, String savePath) {
        return dealAdxyzVoWrap(adxyz, savePath, null);
    }

    /**
     * 用配置文件处理 adxyz 并输出
     *
     * @param adxyz      原始文件路径
     * @param savePath   输出文件名, 为空时覆盖原始文件
     * @param smoothPath 输出目录
     * @return
     */
    public static File dealAdxyzVoWrap(String adxyz, String savePath, String smoothPath) {
        File originFile = new File(adxyz);

        Log.d("test", "fixDataProcessParamConfig:" + fixDataProcessParamConfig);
        if (fixDataProcessParamConfig == null) {
            return originFile;
        }

        // Copies each per-axis setting and the model settings from the cached config into an
        // AdmtCfg for the library.
        AdmtCfg admtCfg = AdmtCfgBuilder.init()
                .xArrange(fixDataProcessParamConfig.getXarrange())
                .yArrange(fixDataProcessParamConfig.getYarrange())
                .zArrange(fixDataProcessParamConfig.getZarrange())
                .xAmp(fixDataProcessParamConfig.getXamp())
                .yAmp(fixDataProcessParamConfig.getYamp())
                .zAmp(fixDataProcessParamConfig.getZamp())
                .xThr(fixDataProcessParamConfig.getXthr())
                .yThr(fixDataProcessParamConfig.getYthr())
                .zThr(fixDataProcessParamConfig.getZthr())
                .xSmo(fixDataProcessParamConfig.getXsmo())
                .ySmo(fixDataProcessParamConfig.getYsmo())
                .zSmo(fixDataProcessParamConfig.getZsmo())
                .tranModel(fixDataProcessParamConfig.getTranModel())
                .modelCoe(fixDataProcessParamConfig.getModelCoe())
                .build();
        if (smoothPath != null) {
            File smoothDir = new File(smoothPath);
            if (!smoothDir.exists()) {
                smoothDir.mkdirs();
            }
        }
        if (savePath != null && !savePath.isEmpty()) {
            adxyz = originFile.getParent() + "/smooth/" + savePath;
            if (smoothPath != null) {
                // Plain string concatenation, so smoothPath needs a trailing separator: "/out/"
                // with "a.adxyz" gives "/out/a.adxyz", while "/out" gives "/outa.adxyz".
                adxyz = smoothPath + savePath;
            }
            // The "smooth" folder beside the input is created whenever savePath is set, even when
            // output goes to smoothPath.
            File smoothDir = new File(originFile.getParent() + "/smooth/");
            if (!smoothDir.exists()) {
                smoothDir.mkdirs();
            }
        }

        File saveFile1 = new File(adxyz);

        try {
            // Config type 2 selects AdmtOldService, called with a null config; every other type
            // uses AdmtService with the built config.
            if (fixDataProcessParamConfig.getConfigType() == 2) {
                AdmtOldService admtService = new AdmtOldService();
                String old = admtService.readFile(originFile);
                String dealOld = admtService.handleData(old, null);
                admtService.writeFile(saveFile1, dealOld);
            } else {
                AdmtService admtService = new AdmtService();
                String origin = admtService.readFile(originFile);
                String dealed = admtService.handleData(origin, admtCfg);
                admtService.writeFile(saveFile1, dealed);
            }
            return saveFile1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getFileCreateTime(File file) {
        String time = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BasicFileAttributes attributes = Files.readAttributes(Paths.get(file.getAbsolutePath()), BasicFileAttributes.class);
                FileTime creationTime = attributes.creationTime();//创建时间
                Date date = new Date(creationTime.toMillis());
                time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Shared list filled by listFilesInDirectory. Each getMeasureFileList call assigns a new list
     * here before walking, and the walk appends to whatever list this field holds.
     */
    private static List<File> result = null;

    /**
     * 递归列出测量目录中的数据文件（跳过 AI 目录及临时文件）
     */
    public static List<File> getMeasureFileList(Context context) {
        result = new LinkedList<>();
        String pathByDevice = FilePath.getPathByDevice(context);
        if (pathByDevice != null) {
            listFilesInDirectory(new File(pathByDevice));
        }

        return result;
    }

    private static void listFilesInDirectory(File directory) {
        // Stops a walk started before getMeasureFileList has set up the list.
        if (result == null) {
            return;
        }

        File[] files = directory.listFiles();
        // listFiles returns null for a non-folder or an unreadable one, and either case ends this
        // branch.
        if (files == null || files.length == 0) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                // Evaluates to "AI", the folder createAITempFile writes into, so its temp files
                // never appear in the list.
                String filename = "/AI/".replace("/", "");
                if (!file.getName().equals(filename)) {
                    listFilesInDirectory(file); // 递归调用，继续遍历子文件夹
                }
            } else {
                // contains rather than endsWith, so any name holding these fragments anywhere is
                // skipped, for example "a.txt.bak".
                if (file.getName().contains("_xyz.dat")) {
                    continue;
                }
                if (file.getName().contains(".txt")) {
                    continue;
                }
                if (file.getName().contains(".tmp")) {
                    continue;
                }
                if (file.getName().equals("temp.adxyz")) {
                    continue;
                }
                result.add(file); // 将文件路径添加到集合中
            }
        }
    }


    /**
     * Files on disk whose path is not stored yet are added. The list is returned newest first, by
     * its stored time string.
     */
    public static List<FileDbEntity> loadAndInsertFile(Context context) {

        // Starts from every stored row, not only rows whose files still exist. Disk files not yet
        // stored are added below, so the result covers both.
        List<FileDbEntity> allMeasureFile = FileDbUtil.getAll(context);
        List<File> files = DataFileUtils.getMeasureFileList(context);
        List<FileDbEntity> dbEntities = new LinkedList<>();
        for (File tmpFile : files) {
            List<FileDbEntity> db = FileDbUtil.findByPath(context, tmpFile.getPath());
            Log.d("test", "findByPath:" + db);
            // A non-empty lookup means the path is already in the table, and the file is skipped.
            if (!db.isEmpty()) {
                continue;
            }
            FileDbEntity dbEntity;
            dbEntity = new FileDbEntity();
            dbEntity.fileName = tmpFile.getName();
            dbEntity.filePath = tmpFile.getPath();
            dbEntity.time = DateUtils.ms2DateTime(tmpFile.lastModified());
            // Reads the first two lines of each new file to detect its mode; "unknow" is stored
            // when detection fails.
            dbEntity.deviceMode = DataFileUtils.getModelByFileContent(tmpFile.getPath());
            dbEntities.add(dbEntity);
            allMeasureFile.add(dbEntity);
        }
        if (!dbEntities.isEmpty()) {
            // One batch insert for all new rows, skipped when there are none.
            FileDbUtil.insert(context, dbEntities);
        }
        if (allMeasureFile != null && !allMeasureFile.isEmpty()) {//按时间倒序排序
            Collections.sort(allMeasureFile, new Comparator<FileDbEntity>() {
                @Override
                public int compare(FileDbEntity o1, FileDbEntity o2) {
                    // Both times are parsed with the dfy_M_d_Hms pattern. Long.compare with
                    // swapped operands puts larger, newer times first.
                    long mso1 = DateUtils.getMsFromString(o1.time, DateUtils.dfy_M_d_Hms);
                    long mso2 = DateUtils.getMsFromString(o2.time, DateUtils.dfy_M_d_Hms);
                    return Long.compare(mso2, mso1);//时间越新,越靠前
                }
            });
        }
        return allMeasureFile;
    }


    /**
     * Always builds a fresh row from the given values and inserts it. updateFileDbMeasure is the
     * variant that looks for an existing row first.
     */
    public static void insertInFileDb(Context context, String name, String path, String project, String time, int line, int point, String deviceMode) {
        FileDbEntity dbEntity;
        dbEntity = new FileDbEntity();
        dbEntity.projectName = project;
        dbEntity.fileName = name;
        dbEntity.filePath = path;
        dbEntity.time = time;
        dbEntity.points = point;
        dbEntity.lines = line;
        dbEntity.deviceMode = deviceMode;
        FileDbUtil.insertOne(context, dbEntity);
    }


    /**
     * fileEntity2DBEntity is an instance method, so a throwaway FileDbEntity is created just to
     * call it; the object it returns is what gets inserted.
     */
    public static void insertInFileDb(Context context, FileEntity fileEntity) {

        FileDbEntity dbEntity = new FileDbEntity();
        FileDbEntity fileDbEntity = dbEntity.fileEntity2DBEntity(fileEntity);
        FileDbUtil.insertOne(context, fileDbEntity);
    }

    /**
     * 获取深度对应的系数
     *
     * @param depth
     * @return
     */
    public static float getDepthFactor(Context context, double depth) {
        List<DeviceDepthResponse> deviceDepthResponseList = new Gson().fromJson(
                PreferencesUtils.getInstance(context).getDeviceParam(),
                new TypeToken<List<DeviceDepthResponse>>() {
                }.getType()
        );
        // Gson returns null for a null or empty preference string, which ends here with the 0
        // result.
        if (deviceDepthResponseList != null) {
            for (DeviceDepthResponse param : deviceDepthResponseList) {
                double paramDepth = StringUtils.toDouble(param.getDepthNum());
                if (paramDepth == depth) {
                    // The factor goes through BigDecimal before it is narrowed to float.
                    BigDecimal calibrationCoefficientBD = new BigDecimal(param.getDepthFactor());
                    return calibrationCoefficientBD.floatValue();
                }
            }
        }

        return 0.0f;
    }

    /**
     * Writes every ADMTEntity row to "<project>_xyz.dat" in UTF-8 with point, raw depth, raw
     * value, project, line, GPS and the current time. No row is filtered and no value is clamped.
     * Depth prints through %s, so 1.0 appears as "1.0".
     */
    public static File createOldVXYZFileVertical(Context context,
                                                 FileEntity fileEntity,
                                                 String depth) {
        StringBuffer sb = new StringBuffer();
        String filename = "";
        for (IMeasureData data : fileEntity.getDatas()) {
            ADMTEntity entity = (ADMTEntity) data;
            filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
            sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                    entity.get测点增量(),
                    entity.getDepth(),
                    entity.getRawData(),
                    entity.get项目名称(),
                    entity.get测线编号(),
                    entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                    DateUtils.getyyyyMMddHHmmss()));
        }
        Log.w(TAG, "createOldVXYZFileVertical= \n" + sb.toString());
        return createXyzData(context, sb.toString(), filename);
    }

    /**
     * Writes AI input rows, tab-separated in GBK, into the "AI" folder under the device folder,
     * the folder getMeasureFileList skips. Each inner list needs at least four entries (z, x, y,
     * e). Entries five to seven are optional and written as empty strings when absent.
     */
    public static File createAITempFile(Context context, List<List<String>> aiTempData, String adxyzFilename) {
        StringBuffer sb = new StringBuffer();
        for (List<String> list : aiTempData) {
            String z = list.get(0);
            String x = list.get(1);
            String y = list.get(2);
            String e = list.get(3);
            String projectName = list.size() > 4 ? list.get(4) : "";
            String lineNo = list.size() > 5 ? list.get(5) : "";
            String pointDelta = list.size() > 6 ? list.get(6) : "";
            sb.append(String.format("%s\t%s\t%s\t%s\t%s\t%s\t%s\n", z, x, y, e, projectName, lineNo, pointDelta));
        }

        String filePathStr = FilePath.getPathByDevice(context);
        File pFile = new File(filePathStr, "/AI/");

        if (!pFile.exists()) {
            pFile.mkdirs();
        }
        String time = DateUtils.getyyyyMMddHHmmss();
        // Examples: "survey.adxyz" gives "survey.temp", "survey.dat" gives "survey.temp", and
        // "survey_xyz.dat" gives "survey_xyz.temp".
        String filename = adxyzFilename.replace(".adxyz", ".temp").replace(".dat", ".temp").replace("_xyz.dat", ".temp");
        File file = new File(pFile, filename);
        Log.d("sss", "createAITempFile path:" + file.getPath());
        // createNewFile keeps an existing file, and the stream opened below truncates it, so each
        // call replaces the earlier temp file of the same name.
        try {
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dataStr = sb.toString();
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), "GBK");
             BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
            // 分批写入字符串，每批的大小可以根据实际情况进行调整
            final int batchSize = 4096;
            for (int i = 0; i < dataStr.length(); i += batchSize) {
                int end = Math.min(i + batchSize, dataStr.length());
                String batch = dataStr.substring(i, end);
                bufferedWriter.write(batch);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Old_V 处理创建测量文件
     *
     * @param context
     * @param fileEntity
     * @param depth
     * @return
     */
    public static File createOldVXYZFilePlane(Context context, FileEntity fileEntity, String depth) {
        StringBuffer sb = new StringBuffer();
        java.util.List<java.util.Set<Integer>> lineMp = new LinkedList<>();
        java.util.Set<Integer> ls = null;
        java.util.List<ADMTEntity> af = new LinkedList<>();
        int tmp = 0;
        String filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
        for (IMeasureData data : fileEntity.getDatas()) {
            ADMTEntity entity = (ADMTEntity) data;
            if (depth.equals("")) {
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                        entity.get测点增量(),
                        entity.get测线编号(),
                        entity.getRawData(),
                        entity.get项目名称(),
                        entity.get测线编号(),
                        entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                        DateUtils.getyyyyMMddHHmmss()));
            } else {
                double eDepth = entity.getDepth();
                // Exact comparison with the parsed depth string; rows at any other depth are
                // ignored.
                if (eDepth == Double.parseDouble(depth)) {//同一个深度的点位
                    if (tmp != entity.get测线编号()) {
                        tmp = entity.get测线编号();
                        ls = new HashSet<>();
                        lineMp.add(ls);
                    }
                    ls.add(entity.get测点增量());
                    af.add(entity);
                }
            }

        }

        if (lineMp.size() < fileEntity.get测线数()) {//过滤测线缺失
            return null;
        }

        // Keeps only points measured on every line at this depth.
        for (int index1 = 0; index1 < lineMp.size() - 1; index1++) {//过滤测点缺失
            ls.retainAll(lineMp.get(index1));
        }
        for (ADMTEntity entity : af) {
            if (ls.contains(entity.get测点增量())) {
                double value = entity.getRawData() > 2.147483647e9 ? 2.147483647e9 : entity.getRawData();
                Log.w(TAG, "depth= " + depth + " createOldVXYZFilePlane= " + String.format("%s\t%s\t%f\n", entity.get测点增量(), entity.get测线编号(), value));
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                        entity.get测点增量(),
                        entity.get测线编号(),
                        value,
                        entity.get项目名称(),
                        entity.get测线编号(),
                        entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                        DateUtils.getyyyyMMddHHmmss()));
            }
        }
        Log.w(TAG, "createOldVXYZFilePlane= \n" + sb.toString());
        return createXyzData(context, sb.toString(), filename);
    }

    /**
     * create Rod Vertical xyz file
     *
     * @param context
     * @param fileEntity
     * @param depth
     * @return
     */
    public static File createRodXYZFileVertical(Context context, FileEntity fileEntity, String depth) {
        StringBuffer sb = new StringBuffer();
        String filename = "";
        for (IMeasureData data : fileEntity.getDatas()) {
            RodEntity entity = (RodEntity) data;
            filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
            if (depth.equals("")) {
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                        entity.get测点增量(),
                        entity.getDepth(),//深度占位
                        entity.getRawData(),
                        entity.get项目名称(),
                        entity.get测线编号(),
                        entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                        DateUtils.getyyyyMMddHHmmss()));
            } else {
                if (entity.get测线编号() == Integer.parseInt(depth)) {
                    double value = entity.getRawData() > 2.147483647e9 ? 2.147483647e9 : entity.getRawData();
                    sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                            entity.get测点增量(),
                            entity.getDepth(),//深度占位
                            value,
                            entity.get项目名称(),
                            entity.get测线编号(),
                            entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                            DateUtils.getyyyyMMddHHmmss()));
                }
            }

        }

        Log.w(TAG, "createRodXYZFileVertical= \n" + sb.toString());
        return createXyzData(context, sb.toString(), filename);
    }

    /**
     * Same as createRodXYZFileVertical, for ADMTZnEntity rows.
     */
    public static File createZnXYZFileVertical(Context context, FileEntity fileEntity, String depth) {
        StringBuffer sb = new StringBuffer();
        String filename = "";
        for (IMeasureData data : fileEntity.getDatas()) {
            ADMTZnEntity entity = (ADMTZnEntity) data;
            filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
            if (depth.equals("")) {
                sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                        entity.get测点增量(),
                        entity.getDepth(),//深度占位
                        entity.getRawData(),
                        entity.get项目名称(),
                        entity.get测线编号(),
                        entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                        DateUtils.getyyyyMMddHHmmss()));
            } else {
                if (entity.get测线编号() == Integer.parseInt(depth)) {
                    double value = entity.getRawData() > 2.147483647e9 ? 2.147483647e9 : entity.getRawData();
                    sb.append(String.format(Locale.ENGLISH, "%s\t%s\t%f\t%s\t%s\t%s\t%s\n",
                            entity.get测点增量(),
                            entity.getDepth(),//深度占位
                            value,
                            entity.get项目名称(),
                            entity.get测线编号(),
                            entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标(),
                            DateUtils.getyyyyMMddHHmmss()));
                }
            }

        }

        Log.w(TAG, "createZnXYZFileVertical= \n" + sb.toString());
        return createXyzData(context, sb.toString(), filename);
    }

    /**
     * Appends content to "<root>/<pathPre>/<strTime>.log", creating the folder and file when
     * needed, so calls with the same strTime share one file. content is written as is, so callers
     * supply their own line breaks.
     */
    public static void logSave(Context context, String content, String pathPre, String level, String strTime) {
        File destDir = new File(getFileRoot(context), pathPre);
        if (!destDir.exists()) {//判断目录是否存在
            try {
                destDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File file = new File(destDir, strTime + ".log");//创建新的文件
        Log.w(TAG, "logSave-写入的路径： " + destDir + " ,写入的文件名： " + strTime + ".log");
        if (!file.exists()) {//判断文件是否存在
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            fileOutputStream.write(content.getBytes("UTF-8"));
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Detects a file's device mode from its first two lines. The header must name a "model" or
     * "设备型号" column, and the second line's value in that column is mapped through
     * DeviceModeMapConfig.getMode; the raw value is kept when the mapping is empty. Tabs become
     * commas, so tab- and comma-separated files both work. Returns "unknow" when the file is
     * unreadable, the column is absent or the value is empty.
     */
    public static String getModelByFileContent(String filePath) {
        String model = "unknow";
        // 读取表头与第一行数据，取设备型号列
        try (BufferedReader reader = new BufferedReader(
                new FileReader(filePath))) {
            String line;
            int index = 0;
            List<String> contents;
            Log.d("test", "entity.filePath:" + filePath);

            int modelColumnIndex = -1;
            // 逐行读取文件的内容，只读前两行
            while ((line = reader.readLine()) != null && index < 2) {
                Log.d("test", "lineData:" + line);
                if (index == 0) {
                    if (line.contains("model") || line.contains("设备型号")) {
                        line = line.replace("\t", ",");
                        String[] firstLines = line.split(",");
                        if (firstLines.length > 1) {
                            for (int i = 0; i < firstLines.length; i++) {
                                // There is no break, so if the header names the column twice, the
                                // last match wins.
                                if (firstLines[i].equals("model") || firstLines[i].equals("设备型号")) {
                                    modelColumnIndex = i;
                                }
                            }
                        }
                    }
                } else if (index == 1) {
                    if (modelColumnIndex >= 0) {
                        String content = line.replace("\t", ",");
                        contents = Arrays.asList(content.split(","));
                        // A data line with fewer fields than the header throws here, and the catch
                        // leaves the model as "unknow".
                        String tmpModel = contents.get(modelColumnIndex);
                        if (tmpModel != null && tmpModel.length() > 0) {
                            model = tmpModel;
                            String mapModel = DeviceModeMapConfig.getMode(model);
                            if (mapModel != null && !mapModel.isEmpty()){
                                model = mapModel;
                            }
                        }
                    }
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("test", "final model:" + model);
        return model;
    }


    /**
     * Same two-line scan as getModelByFileContent, but for the "project" column and with no
     * mapping; returns "unknow" when nothing is found.
     */
    public static String getProjectNameByFileContent(String filePath) {
        String projectName = "unknow";
        // 读取表头与第一行数据，取项目名称列
        BufferedReader reader = null;
        FileReader fileReader = null;

        try {
            Log.d("test", "entity.filePath:" + filePath);

            fileReader = new FileReader(filePath);
            reader = new BufferedReader(fileReader);
            String line;
            int index = 0;
            List<String> contents;
            int projectNameColumnIndex = -1;
            // 逐行读取文件的内容，只读前两行
            while ((line = reader.readLine()) != null && index < 2) {
                Log.d("test", "lineData:" + line);
                if (index == 0) {
                    if (line.contains("project")) {
                        line = line.replace("\t", ",");
                        String[] firstLines = line.split(",");
                        if (firstLines.length > 1) {
                            for (int i = 0; i < firstLines.length; i++) {
                                if (firstLines[i].equals("project")) {
                                    projectNameColumnIndex = i;
                                }
                            }
                        }
                    }
                } else if (index == 1) {
                    if (projectNameColumnIndex >= 0) {
                        String content = line.replace("\t", ",");
                        contents = Arrays.asList(content.split(","));
                        String tmpProjectName = contents.get(projectNameColumnIndex);
                        if (tmpProjectName != null && tmpProjectName.length() > 0) {
                            projectName = tmpProjectName;
                        }
                    }
                }
                index++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭文件读取器
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.d("test", "final projectName:" + projectName);
        return projectName;
    }


    /**
     * Plain concatenation: device path "/base" with pathPre "/m/0101-3" and point 1 gives
     * "/base/m/0101-3/1.tmp", so pathPre is expected to start with a separator.
     */
    public static String getLineTmpPath(Context context, String pathPre, int point) {
        String filePathStr = FilePath.getPathByDevice(context);
        return filePathStr + pathPre + "/" + point + ".tmp";

    }



    /**
     * Appends datas to the line file for one point, writing the title for deviceMode first only
     * when the file does not exist yet. datas is appended as given, so it must carry its own line
     * breaks. Returns the line file's path.
     */
    public static String autoSaveMultipleDataFile(Context context,
                                                  String deviceMode,
                                                  String tempPathPre,
                                                  int point, String datas) {
        String filePathStr = DataFileUtils.getLineTmpPath(context, tempPathPre, point);//"/aidu_measure/3d/0101-3/1.tmp"
        String startTitle = Title.getTitleByModel(deviceMode);
        String appendContent = "";
        if (!new File(filePathStr).exists()) {
            appendContent = startTitle + datas;
        } else {
            appendContent = datas;
        }
        Log.d("sss", "temp path:" + filePathStr);
        FileUtils.appendFile(appendContent, filePathStr);
        return filePathStr;
    }

    /**
     * Merges every file in the folder that holds pathTmp into a sibling "<folder>.dat", writing
     * the title once and suffixing each row with the number of files. Returns a FileDbEntity with
     * lines, path and name filled in, but does not store it in the table.
     */
    public static FileDbEntity mergeGoldenRodMultipleDataFile(String deviceMode,
                                                              String pathTmp) {
        FileDbEntity dbEntity = new FileDbEntity();
        String startTitle = Title.getTitleByModel(deviceMode);
        File tmpFile = new File(pathTmp);
        File mergeFileDir = tmpFile.getParentFile();
        File[] tmpFiles = mergeFileDir.listFiles();
        String mergePath = mergeFileDir.getPath() + ".dat";

        // Sorted by name as text, so "10.tmp" comes before "2.tmp", and rows follow that order.
        Arrays.sort(tmpFiles, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                return file1.getName().compareTo(file2.getName());
            }
        });
        for (int i = 0, len = tmpFiles.length; i < len; i++) {
            File f = tmpFiles[i];
            Log.d("sss", "f:" + f.getName());
        }
        // The file count is the line count appended to every row; three line files add ",3".
        mergeFilesFilterEveryLineAppend(startTitle, tmpFiles, mergePath, String.valueOf(tmpFiles.length));
        dbEntity.lines = tmpFiles.length;
        dbEntity.filePath = mergePath;
        dbEntity.fileName = mergeFileDir.getName() + ".dat";
        return dbEntity;
    }

    /**
     * Writes startTitle once, then every line of each file except its first. Each line gets
     * ",<prefixWithSpace>" when that value is non-empty, then a line break. startTitle is written
     * as is, so it must end with its own line break. Returns true once the output was written,
     * even if some inputs could not be read; their errors are only printed.
     */
    public static boolean mergeFilesFilterEveryLineAppend(String startTitle, File[] files, String outputFilePath, String prefixWithSpace) {

        boolean success = false;

        File outputFile = new File(outputFilePath);
        // FileWriter and FileReader use the platform default charset for both output and input.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile))) {
            // 写入起始标题
            writer.write(startTitle);

            for (File file : files) {
                // 读取文件内容并追加到输出文件中
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String line;
                    boolean isFirstLine = true; // 标志是否为文件的第一行

                    while ((line = reader.readLine()) != null) {
                        if (isFirstLine) {
                            isFirstLine = false;
                            continue; // 跳过第一行
                        }

                        writer.write(line);

                        if (prefixWithSpace != null && !prefixWithSpace.isEmpty()) {
                            // Example: "3,1.5,0.2" with prefixWithSpace "4" becomes "3,1.5,0.2,4".
                            writer.write("," + prefixWithSpace); // 拼接增量的值
                        }
                        writer.newLine(); // 写入换行符

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Updates or inserts the file-table row for path. An empty lookup inserts a new row. Otherwise
     * the first row found has point added to its stored count, and its line count, time and mode
     * replaced. Example: stored points 20 with point 5 give 25, while lines takes the given value
     * rather than being added to.
     */
    public static void updateFileDbMeasure(Context context, String name, String path, String project, int line, int point, String deviceMode) {
        List<FileDbEntity> dbList = FileDbUtil.findByPath(context, path);
        Log.d("sss", "updateFileDbMeasure dbList:" + dbList);
        if (dbList != null && dbList.isEmpty()) {
            DataFileUtils.insertInFileDb(context, name, path, project, DateUtils.getSystemDateTime(), line, point, deviceMode);
        } else {
            FileDbEntity dbEntity;
            dbEntity = dbList.get(0);
            dbEntity.points += point;
            dbEntity.lines = line;
            dbEntity.time = DateUtils.getSystemDateTime();
            dbEntity.deviceMode = deviceMode;
            FileDbUtil.update(context, dbEntity);
        }
    }

    /**
     * Writes "<project>_xyz.dat" in UTF-8 for multiple-rod data, sorted in place by point, then
     * depth. Each row holds point, depth without trailing zeros, getRo clamped to
     * Integer.MAX_VALUE, project, line, GPS or "0", and the current time.
     */
    public static File createGoldenRodMultipleFileSmooth(Context context, FileEntity fileEntity) {
        StringBuffer sb = new StringBuffer();
        sb.append("survey-point" + "\t");
        sb.append("depth" + "\t");
        sb.append("data" + "\t");
        sb.append("project" + "\t");
        sb.append("line" + "\t");
        sb.append("gps" + "\t");
        sb.append("time" + "\n");
        Collections.sort(fileEntity.getDatas(), new Comparator<IMeasureData>() {
            @Override
            public int compare(IMeasureData o1, IMeasureData o2) {
                MultipleGodEntity entity1 = (MultipleGodEntity) o1;
                MultipleGodEntity entity2 = (MultipleGodEntity) o2;

                int lineComparison = Integer.compare(entity1.getPoint(), entity2.getPoint());

                // When both depths are positive they sort ascending; otherwise descending.
                // Example: depths 1,2 stay 1,2 and -1,-2 stay -1,-2, so for all-positive or
                // all-negative depths rows run away from zero.
                if (lineComparison == 0) {
                    // 测点相同时按深度排序
                    if (entity1.getDepth() > 0 && entity2.getDepth() > 0) {
                        return Double.compare(entity1.getDepth(), entity2.getDepth());
                    }
                    return Double.compare(entity2.getDepth(), entity1.getDepth());
                } else {
                    // 否则按测点排序
                    return lineComparison;
                }
            }
        });
        String filename = "";
        int row = 0;
        for (IMeasureData data : fileEntity.getDatas()) {
            MultipleGodEntity entity = (MultipleGodEntity) data;
            filename = String.format("%s_xyz.dat", fileEntity.get项目名称());
            double value = entity.getRo() > 2.147483647e9 ? 2.147483647e9 : entity.getRo();
            sb.append(entity.getPoint());
            sb.append("\t");
            sb.append(removeTrailingZeros(entity.getDepth()));
            sb.append("\t");
            // StringBuffer.append(double) uses Double.toString, so this column can appear in
            // exponent form such as 1.0E7, unlike the %f columns of the other exports.
            sb.append(value);
            sb.append("\t");
            sb.append(entity.get项目名称());
            sb.append("\t");
            sb.append(entity.get测线编号());
            sb.append("\t");
            sb.append(entity.getGPS坐标() == null || entity.getGPS坐标().isEmpty() ? "0" : entity.getGPS坐标());
            sb.append("\t");
            // The current time when the export is written, not the measurement time.
            sb.append(DateUtils.getyyyyMMddHHmmss());
            sb.append("\n");

            if (row == 10) {
                Log.d("test", "entity:" + sb);
            }
            row++;
        }

        return createXyzData(context, sb.toString(), filename);
    }
}
