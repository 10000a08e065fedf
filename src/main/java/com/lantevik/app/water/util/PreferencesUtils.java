/*
 * Persists app settings as string and boolean values in one private SharedPreferences file,
 * reached through a single process-wide instance. Callers first obtain the instance, either via
 * initializeInstance or getInstance(Context), which create it lazily, or via getInstance() once it
 * exists; every accessor then reads or writes mPref. Most pairs use a fixed key constant, while
 * the methods taking a key parameter let the caller choose the entry, so all of them share one
 * namespace. Every write goes through commit(), which blocks until the change is stored, and the
 * setters ignore its result.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PreferencesUtils {
    private static final String TAG = PreferencesUtils.class.getSimpleName();
    private static final String PREF_NAME = "com.aidu.measure";

    private static PreferencesUtils sInstance;

    /**
     * Handle to the "com.aidu.measure" preferences file; it is the only state the accessors touch,
     * so every method below sees the same stored entries.
     */
    private final SharedPreferences mPref;

    /**
     * Keeps only the SharedPreferences obtained from the context, not the context itself;
     * MODE_PRIVATE restricts the file to this app.
     */
    private PreferencesUtils(@NonNull final Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance only when none exists; a later call with a different context has no
     * effect, because the first file handle is kept.
     */
    public static synchronized void initializeInstance(@NonNull final Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesUtils(context);
        }
    }

    /**
     * Same lazy creation as initializeInstance, but it also returns the instance, so callers
     * holding a Context need no separate initialization step.
     */
    @NonNull
    public static synchronized PreferencesUtils getInstance(@NonNull final Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesUtils(context);
        }
        return sInstance;
    }

    /**
     * Never creates the instance: it throws IllegalStateException unless initializeInstance or
     * getInstance(Context) ran earlier in this process.
     */
    @NonNull
    public static synchronized PreferencesUtils getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(PreferencesUtils.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return sInstance;
    }


    /**
     * Deletes one entry by key, whether it was written through a constant-key setter or a
     * key-parameter setter; afterwards the matching getter returns its default again.
     */
    public void remove(String tag) {
        mPref.edit().remove(tag).commit();
    }

    /**
     * Removes every entry in this file, including the added-device list and the first-time flag,
     * and returns commit()'s result, which is true when the write reached storage.
     */
    public boolean clear() {
        return mPref.edit().clear().commit();
    }


    private static final String WIFI_DEIVCE_LIST = "com.aidu.measure.wifi_deivce_list";

    /**
     * The getters return their stated default when the key was never written or was removed; here,
     * as for most string keys, that default is an empty string.
     */
    public String getWifiDeviceList() {
        return mPref.getString(WIFI_DEIVCE_LIST, "");
    }

    public void setWifiDeviceList(String value) {
        mPref.edit().putString(WIFI_DEIVCE_LIST, value).commit();
    }


    private static final String DEVICE_CONFIG = "com.aidu.measure.deviceconfig";

    public String getDeviceConfig() {
        return mPref.getString(DEVICE_CONFIG, "");
    }

    public void setDeviceConfig(String value) {
        mPref.edit().putString(DEVICE_CONFIG, value).commit();
    }


    private static final String DEVICE_NAME = "com.aidu.measure.deviceName";

    public String getDeviceName() {
        return mPref.getString(DEVICE_NAME, "");
    }

    public void setDeviceName(String value) {
        mPref.edit().putString(DEVICE_NAME, value).commit();
    }

    private static final String DEVICE_VER = "com.aidu.measure.deviceVer";

    public String getDeviceVer() {
        return mPref.getString(DEVICE_VER, "");
    }

    public void setDeviceVer(String value) {
        mPref.edit().putString(DEVICE_VER, value).commit();
    }

    private static final String DEVICE_MODE = "com.aidu.measure.deviceMode";

    public String getDeviceMode() {
        return mPref.getString(DEVICE_MODE, "");
    }

    public void setDeviceMode(String value) {
        mPref.edit().putString(DEVICE_MODE, value).commit();
    }

    private static final String CONNECT_TYPE = "com.aidu.measure.connectType";

    public String getConnectType() {
        return mPref.getString(CONNECT_TYPE, "");
    }

    public void setConnectType(String value) {
        mPref.edit().putString(CONNECT_TYPE, value).commit();
    }


    private static final String SESSIONID = "com.aidu.measure.sessionid";

    public String getSessionId() {
        return mPref.getString(SESSIONID, "");
    }

    public void setSessionId(String value) {
        mPref.edit().putString(SESSIONID, value).commit();
    }

    private static final String USERNAME = "com.aidu.measure.username";

    public String getUserName() {
        return mPref.getString(USERNAME, "");
    }

    public void setUserName(String value) {
        mPref.edit().putString(USERNAME, value).commit();
    }

    private static final String ACCOUNID = "com.aidu.measure.accounid";

    public String getAccountId() {
        return mPref.getString(ACCOUNID, "");
    }

    public void setAccountId(String value) {
        mPref.edit().putString(ACCOUNID, value).commit();
    }

    private static final String DEVICE_PARAM = "com.aidu.measure.param";

    public String getDeviceParam() {
        return mPref.getString(DEVICE_PARAM, "");
    }

    public void setDeviceParam(String value) {
        mPref.edit().putString(DEVICE_PARAM, value).commit();
    }


    private static final String DATA_PROCESS_PARAM = "com.aidu.measure.dataprocessparam";

    public String getDataProcessParam() {
        return mPref.getString(DATA_PROCESS_PARAM, "");
    }

    public void setDataProcessParam(String value) {
        mPref.edit().putString(DATA_PROCESS_PARAM, value).commit();
    }

    /**
     * Key-parameter accessors such as this one share a single namespace: setIdGenerator("k", "7")
     * followed by getNumAB("k") returns "7", since the getters differ only in their fallback
     * value.
     */
    public void setIdGenerator(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getIdGenerator(String key) {
        return mPref.getString(key, "");
    }

    public void setTestLine(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getTestLine(String key) {
        return mPref.getString(key, "");
    }

    // AB线值
    public void setNumAB(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    /**
     * Returns "1" only when the key holds nothing; the neighbouring getters differ solely in their
     * fallbacks ("2", "4", "200", "40", "60").
     */
    public String getNumAB(String key) {
        return mPref.getString(key, "1");
    }

    // MN线值
    public void setNumMN(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getNumMN(String key) {
        return mPref.getString(key, "2");
    }

    // 测量频率
    public void setMeasureFreq(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getMeasureFreq(String key) {
        return mPref.getString(key, "4");
    }

    // 采样等待时间
    public void setSampleLatency(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getSampleLatency(String key) {
        return mPref.getString(key, "200");
    }

    // 采样间隔
    public void setSampleGap(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getSampleGap(String key) {
        return mPref.getString(key, "40");
    }

    // 堆叠时间
    public void setStackTime(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getStackTime(String key) {
        return mPref.getString(key, "60");
    }

    // 最新的拒绝时间
    public void setLatestRejectTime(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getLatestRejectTime(String key) {
        return mPref.getString(key, "");
    }

    // 最新的拒绝升级版本时间
    public void setFirmwareUpdateLatestRejectTime(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getFirmwareUpdateLatestRejectTime(String key) {
        return mPref.getString(key, "");
    }


    // 最新的升级版本号
    public void setFirmwareUpdateVersion(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public String getFirmwareUpdateVersion(String key) {
        return mPref.getString(key, "");
    }


    // 是否第一次进入

    private static final String FIRST_TIME = "com.aidu.measure.firsttime";

    /**
     * Defaults to true, so a fresh install or a cleared file reads as a first entry until
     * setFirstTimeEnter(false) is stored.
     */
    public boolean getFirstTimeEnter() {
        return mPref.getBoolean(FIRST_TIME, true);
    }

    public void setFirstTimeEnter(boolean value) {
        mPref.edit().putBoolean(FIRST_TIME, value).commit();
    }


    //添加的设备Id， 关键字
    private static final String ADDED_DEVICE_ID = "AddedDeviceId";

    /**
     * Prepends the new id to the stored string with no separator: with "B" already stored,
     * setAddedDeviceId("A") stores "AB". Any delimiter between ids has to be part of DeviceIdItem
     * itself.
     */
    public void setAddedDeviceId(String DeviceIdItem) {
        String addedDeviceIdList = DeviceIdItem + getAddedDeviceId();
        mPref.edit().putString(ADDED_DEVICE_ID, addedDeviceIdList).commit();
    }

    public String getAddedDeviceId() {
        return mPref.getString(ADDED_DEVICE_ID, "");
    }


    /**
     * The stored key is PREF_NAME plus this constant with nothing between them,
     * "com.aidu.measureai_bind_devicel_list", so looking up the file by this constant alone finds
     * nothing; AI_CONFIG_LIST below is combined the same way.
     */
    public static final String AI_BIND_DEVICEL_LIST = "ai_bind_devicel_list";  // 关键字

    public String getAiBindDevicelList() {
        return mPref.getString(PREF_NAME + AI_BIND_DEVICEL_LIST, "");
    }

    public void setAiBindDevicelList(String value) {
        mPref.edit().putString(PREF_NAME + AI_BIND_DEVICEL_LIST, value).commit();
    }


    public static final String AI_CONFIG_LIST = "ai_config_list";  // 关键字

    public String getAiConfig() {
        return mPref.getString(PREF_NAME + AI_CONFIG_LIST, "");
    }

    public void setAiConfig(String value) {
        mPref.edit().putString(PREF_NAME + AI_CONFIG_LIST, value).commit();
    }

    private static final String AI_PARAM = "com.aidu.measure.aiParam";

    public void setAiParam(String value) {
        mPref.edit().putString(AI_PARAM, value).commit();
    }

    public String getAiParam() {
        return mPref.getString(AI_PARAM, "");
    }

    private static final String REGIEST_DEVICE = "com.aidu.measure.regiestDevice";

    public void setRegiestDevice(String value) {
        mPref.edit().putString(REGIEST_DEVICE, value).commit();
    }

    public String getRegiestDevice() {
        return mPref.getString(REGIEST_DEVICE, "");
    }

    private static final String LOAD_DATA_PROCESS_STATS = "com.aidu.measure.loadDataProcessStatus"; // 数据处理参数上传状态

    public void setLoadDataProcessStatus(boolean value) {
        mPref.edit().putBoolean(LOAD_DATA_PROCESS_STATS, value).commit();
    }

    /**
     * Defaults to false until setLoadDataProcessStatus(true) is committed, and getAiConfigStatus
     * behaves the same way.
     */
    public boolean getLoadDataProcessStatus() {
        return mPref.getBoolean(LOAD_DATA_PROCESS_STATS, false);
    }

    private static final String AI_CONFIG_STATUS = "com.aidu.measure.aiConfigStatus";

    public void setAiConfigStatus(boolean value) {
        mPref.edit().putBoolean(AI_CONFIG_STATUS, value).commit();
    }
    public boolean getAiConfigStatus() {
        return mPref.getBoolean(AI_CONFIG_STATUS, false);
    }

    private static final String BIND_DEVICE = "com.aidu.measure.deivceAddress";

    public void setBLEBoundDeivce(String value) {
        mPref.edit().putString(BIND_DEVICE, value).commit();
    }

    public String getBLEBoundDeivce() {
        return mPref.getString(BIND_DEVICE, "");
    }





}
