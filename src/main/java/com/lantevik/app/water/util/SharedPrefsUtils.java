/*
 * Stores language, measurement-type and energy strings in a second private SharedPreferences file,
 * behind a lazily created singleton that follows the same initialization rules as
 * PreferencesUtils: getInstance() throws until initializeInstance or getInstance(Context) has run.
 * Values are written with commit(), so each setter blocks until the write finishes.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Uses its own preferences file, "com.lantevik.app.measure", separate from the "com.aidu.measure"
 * file used by PreferencesUtils. Keys stored in one cannot be seen through the other.
 */
public final class SharedPrefsUtils {
    private static final String PREF_NAME = "com.lantevik.app.measure";
    private static SharedPrefsUtils sInstance;

    /**
     * Key names exposed to callers; the accessors below use their own private keys instead.
     */
    public static final String SP_CONFIG = "configs";

    public static final String SP_CONFIG_修正色标系数 = "color_code_coefficient";
    public static final String SP_CONFIG_值修正次数 = "median";
    public static final String SP_CONFIG_参数方案 = "config_plan";
    public static final String SP_CONFIG_X平滑系数 = "x_smoothing_coefficient";
    public static final String SP_CONFIG_Y平滑系数 = "y_smoothing_coefficient";
    public static final String SP_CONFIG_Z平滑系数 = "z_smoothing_coefficient";

    public static final String SP_CONFIG_MEASURE_MODE = "config_measure_mode";
    public static final String SP_CONFIG_RESISTIVITY = "config_resistivity";
    public static final String SP_CONFIG_DEPTH_COEFFICIENT = "config_depth_coefficient";
    public static final String SP_CONFIG_X_RANGE = "config_x_range";
    public static final String SP_CONFIG_X_THRESHOLD = "config_x_threshold";
    public static final String SP_CONFIG_Y_RANGE = "config_y_range";
    public static final String SP_CONFIG_Y_THRESHOLD = "config_y_threshold";
    public static final String SP_CONFIG_Z_RANGE = "config_z_range";
    public static final String SP_CONFIG_Z_THRESHOLD = "config_z_threshold";

    /**
     * Handle to the "com.lantevik.app.measure" file, shared by all the accessors below.
     */
    private final SharedPreferences mPref;

    private SharedPrefsUtils(@NonNull final Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first context given creates the handle; later calls keep it.
     */
    public static synchronized void initializeInstance(@NonNull final Context context) {
        if (sInstance == null) {
            sInstance = new SharedPrefsUtils(context);
        }
    }

    @NonNull
    public static synchronized SharedPrefsUtils getInstance(@NonNull final Context context) {
        if (sInstance == null) {
            sInstance = new SharedPrefsUtils(context);
        }
        return sInstance;
    }

    /**
     * Throws IllegalStateException instead of creating the instance when neither initializer has
     * run.
     */
    @NonNull
    public static synchronized SharedPrefsUtils getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(SharedPrefsUtils.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return sInstance;
    }

    public boolean clear() {
        return true;
    }

    private static final String LANGUAGE = "com.lantevik.app.measure.language";
    public void setALanguage(String value) {
        mPref.edit().putString(LANGUAGE, value).commit();
    }

    /**
     * Empty string until setALanguage has stored a value.
     */
    public String getLanguage() {
        return mPref.getString(LANGUAGE, "");
    }

    private static final String MEASURE_TYPE = "com.lantevik.app.measure.measureType";
    public void setMeasureType(String value) {
        mPref.edit().putString(MEASURE_TYPE, value).commit();
    }

    public String getMeasureType() {
        return mPref.getString(MEASURE_TYPE, "");
    }

    private static final String ENERGY = "com.lantevik.app.measure.energy";
    public void setEnergy(String value) {
        // Appends a percent sign before storing: setEnergy("85") stores "85%", so callers pass the
        // bare number and getEnergy returns the formatted text.
        mPref.edit().putString(ENERGY, value + "%").commit();
    }

    public String getEnergy() {
        // Falls back to "0%" when nothing has been stored, matching the format setEnergy writes.
        return mPref.getString(ENERGY, "0%");
    }
}
