package com.lantevik.app.water.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the model name an instrument reports to its family, which picks the protocol, the screens
 * and the file format: OLD, SX, AX, SY, ZN, ADMT-ROD or GOLDEN_ROD_MULTIPLE.
 */
public class DeviceModeMapConfig {

    public static final Map<String, String> deviceModeMap = new HashMap<>();

    static {
        put("OLD", "AIDU_ADMT1_100H", "AIDU_ADMT1_300H", "AIDU_ADMT1_800H", "AIDU_ADMT1_100G");
        put("SX", "AIDU_ADMT1_150SX", "AIDU_ADMT1_300SX", "AIDU_ADMT1_400SX", "AIDU_ADMT1_600SX",
                "AIDU_ADMT1_1200SX", "AIDU_ADMT1_3000SX",
                "AIDU_ADMT1_300SX_16D", "AIDU_ADMT1_500SX_16D", "AIDU_ADMT1_1200SX_16D",
                "AIDU_ADMT1_2000SX_16D", "AIDU_ADMT1_3000SX_16D",
                "AIDU_ADMT1_400SX_32D", "AIDU_ADMT1_600SX_32D", "AIDU_ADMT1_1200SX_32D",
                "AIDU_ADMT1_3000SX_32D", "AIDU_ADMT1_4000SX_32D");
        put("AX", "AIDU_ADMT1_200AX", "AIDU_ADMT1_500AX", "AIDU_ADMT1_200AX_16D", "AIDU_ADMT1_500AX_16D");
        put("SY", "AIDU_ADMT_200S_Y", "AIDU_ADMT_300S_Y", "AIDU_WTS_600MT", "WTS 600 MT");
        put("ZN", "ADMT-180ZN", "ADMT-200ZN", "ADMT-300ZN", "ADMT-400ZN", "ADMT-600ZN", "ADMT-800ZN",
                "ADMT-900ZN", "ADMT-1200ZN",
                "ADMT-180ZNX", "ADMT-200ZNX", "ADMT-300ZNX", "ADMT-400ZNX", "ADMT-600ZNX", "ADMT-800ZNX",
                "ADMT-900ZNX", "ADMT-1200ZNX",
                "ADZN300", "ADZN600", "ADZN1200", "ADZN3000");
        put("ADMT-ROD", "ADMT-3H", "ADMT-3HT2", "ADMT-3HT3", "ADMT-8HT2", "ADMT-8HT3", "ADMT-5HE");
        put("GOLDEN_ROD_MULTIPLE", "ADMT-10HE");
    }

    private static void put(String family, String... models) {
        for (String model : models) {
            deviceModeMap.put(model, family);
        }
    }

    /**
     * The family of a model name; a family name maps to itself, and null, empty or unknown names
     * give "".
     */
    public static String getMode(String model) {
        if (model == null) {
            return "";
        }
        String family = deviceModeMap.get(model);
        if (family != null) {
            return family;
        }
        return deviceModeMap.containsValue(model) ? model : "";
    }
}
