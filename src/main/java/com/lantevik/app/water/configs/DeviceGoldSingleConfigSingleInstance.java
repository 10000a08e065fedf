package com.lantevik.app.water.configs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lantevik.app.water.entity.FreqDepthEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the one settings object of the multi-board rod (GOLDEN_ROD_MULTIPLE) and its depth table.
 * getConfig always hands out the same cached object, so what the measuring form writes into it
 * reaches the measuring screen without another save; setConfig also stores it in the preferences.
 */
public class DeviceGoldSingleConfigSingleInstance {
    private static final String PREF_NAME = "com.aidu.measure";
    private static final String KEY_CONFIG = "com.aidu.measure.goldMultipleConfig";
    /**
     * Resistivity in ohm metres assumed when a depth is turned into a frequency, the app's default
     * (R.integer.default_resistivity).
     */
    private static final double RESISTIVITY = 100;

    /**
     * Every depth in metres the boards can be read at, negative, shallow first, every 10 m.
     */
    public static final List<Integer> depth = new ArrayList<>();

    static {
        for (int d = -20; d >= -1000; d -= 10) {
            depth.add(d);
        }
    }

    private static DeviceGoldSingleConfigSingleInstance instance;

    /**
     * Set by setConfig and cleared by the measuring form once it has cleared its fields.
     */
    public boolean isSetted;

    private DeviceGoldMultipleConfig config;

    public static synchronized DeviceGoldSingleConfigSingleInstance getInstance() {
        if (instance == null) {
            instance = new DeviceGoldSingleConfigSingleInstance();
        }
        return instance;
    }

    /**
     * The stored settings, read from the preferences on first use; null until settings were saved.
     */
    public synchronized DeviceGoldMultipleConfig getConfig(Context context) {
        if (config == null) {
            String json = prefs(context).getString(KEY_CONFIG, null);
            if (json != null) {
                config = new Gson().fromJson(json, DeviceGoldMultipleConfig.class);
            }
        }
        return config;
    }

    public synchronized void setConfig(Context context, DeviceGoldMultipleConfig config) {
        this.config = config;
        isSetted = true;
        prefs(context).edit().putString(KEY_CONFIG, new Gson().toJson(config)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The depths offered for a model: the table down to the model's reach. The number after the
     * dash gives it, in hundreds of metres below 100 (ADMT-5HE: 500 m) and in metres above. A name
     * without one, or a reach shallower than the table, gives the whole table.
     */
    public static ArrayList<Integer> getDepth(String model) {
        ArrayList<Integer> depths = new ArrayList<>();
        Matcher matcher = Pattern.compile("-(\\d+)").matcher(model == null ? "" : model);
        if (matcher.find()) {
            int reach = Integer.parseInt(matcher.group(1));
            reach = reach < 100 ? reach * 100 : reach;
            for (int d : depth) {
                if (-d <= reach) {
                    depths.add(d);
                }
            }
        }
        if (depths.isEmpty()) {
            depths.addAll(depth);
        }
        return depths;
    }

    /**
     * The frequency that reaches this depth, the inverse of MathUtils.getDeepin
     * (depth = -352.45 * sqrt(rho / f)), and r = 0.2 / f, the Cagniard factor that turns
     * ((Ex + Ey) / Hz)^2 into apparent resistivity.
     */
    public static FreqDepthEntity getEntyByDepth(int depth) {
        double freq = RESISTIVITY * Math.pow(352.45 / depth, 2);
        return new FreqDepthEntity(depth, freq, 0.2 / freq);
    }
}
