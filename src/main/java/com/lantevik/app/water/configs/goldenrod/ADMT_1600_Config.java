/*
 * Holds three fixed depth-to-frequency tables, selected by the codes 1, 2 and 3 (5, 10 and 20 m by
 * the list names), and answers lookups in either direction plus depth range selections. The static
 * initializer fills each depth list and its frequency list in parallel. Then init() zips each pair
 * by index into a depth-to-frequency map and a frequency-to-depth map. getFreqByDepth and
 * getDepthByFreq read only the maps, while getAllDepthList and selectDepthList read the depth
 * lists directly. All state is static and shared, and it is built once when the class is first
 * initialized.
 */
package com.lantevik.app.water.configs.goldenrod;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADMT_1600_Config {
    /**
     * Tag for the warning-level logs written during setup and by every public method, including
     * each single lookup.
     */
    private static final String TAG = ADMT_1600_Config.class.getSimpleName();

    /**
     * Depth strings are negative and listed from shallowest to deepest. Entry i of each depth list
     * pairs with entry i of the frequency list of the same spacing, so the two lists of a pair
     * must keep the same length and order.
     */
    public static List<String> DEPTH_5M_LIST = new ArrayList<>();
    public static List<String> FREQ_5M_LIST = new ArrayList<>();

    public static List<String> DEPTH_10M_LIST = new ArrayList<>();
    public static List<String> FREQ_10M_LIST = new ArrayList<>();

    public static List<String> DEPTH_20M_LIST = new ArrayList<>();
    public static List<String> FREQ_20M_LIST = new ArrayList<>();

    /**
     * Filled only by init(). While a map is empty, the lookup methods skip it and return the empty
     * string.
     */
    public static Map<String, String> DEPTH_TO_FREQ_5M_MAP = new HashMap<>();
    public static Map<String, String> DEPTH_TO_FREQ_10M_MAP = new HashMap<>();
    public static Map<String, String> DEPTH_TO_FREQ_20M_MAP = new HashMap<>();

    /**
     * Reverse maps keyed by frequency string. They rely on every frequency within one list being
     * distinct, since a repeated frequency would keep only the depth of its last occurrence.
     */
    public static Map<String, String> FREQ_TO_DEPTH_5M_MAP = new HashMap<>();
    public static Map<String, String> FREQ_TO_DEPTH_10M_MAP = new HashMap<>();
    public static Map<String, String> FREQ_TO_DEPTH_20M_MAP = new HashMap<>();

    /**
     * Zips each depth list with its frequency list by index into the two maps of that spacing. The
     * loop bound is the depth list size, so a shorter frequency list would throw
     * IndexOutOfBoundsException and a longer one would leave its tail unmapped. For the 5 m pair,
     * index 0 gives "-5" -> "4900" and the last index gives "-1600" -> "1". Running it again over
     * unchanged lists re-puts the same pairs, leaving the maps as they were.
     */
    private static void init() {
        Log.w(TAG, "init.....");

        // A pair with either list empty is skipped, leaving both of its maps empty.
        if (DEPTH_5M_LIST.size() > 0 && FREQ_5M_LIST.size() > 0) {
            for (int i = 0; i < DEPTH_5M_LIST.size(); i++) {
                // Both directions are written in the same pass, so the forward and reverse map of
                // a spacing always come from the same index pairs.
                DEPTH_TO_FREQ_5M_MAP.put(DEPTH_5M_LIST.get(i), FREQ_5M_LIST.get(i));
                FREQ_TO_DEPTH_5M_MAP.put(FREQ_5M_LIST.get(i), DEPTH_5M_LIST.get(i));
            }
        }

        if (DEPTH_10M_LIST.size() > 0 && FREQ_10M_LIST.size() > 0) {
            for (int i = 0; i < DEPTH_10M_LIST.size(); i++) {
                DEPTH_TO_FREQ_10M_MAP.put(DEPTH_10M_LIST.get(i), FREQ_10M_LIST.get(i));
                FREQ_TO_DEPTH_10M_MAP.put(FREQ_10M_LIST.get(i), DEPTH_10M_LIST.get(i));
            }
        }

        if (DEPTH_20M_LIST.size() > 0 && FREQ_20M_LIST.size() > 0) {
            for (int i = 0; i < DEPTH_20M_LIST.size(); i++) {
                DEPTH_TO_FREQ_20M_MAP.put(DEPTH_20M_LIST.get(i), FREQ_20M_LIST.get(i));
                FREQ_TO_DEPTH_20M_MAP.put(FREQ_20M_LIST.get(i), DEPTH_20M_LIST.get(i));
            }
        }

        // With the current tables, the logged sizes equal the list sizes (95, 57 and 34), because
        // no depth or frequency repeats within a list.
        Log.w(TAG, String.format("init  DEPTH_TO_FREQ_5M_MAP.size= %s,DEPTH_TO_FREQ_10M_MAP.size= %s,DEPTH_TO_FREQ_20M_MAP.size= %s",
                DEPTH_TO_FREQ_5M_MAP.size(), DEPTH_TO_FREQ_10M_MAP.size(), DEPTH_TO_FREQ_20M_MAP.size()));
        Log.w(TAG, String.format("init  FREQ_TO_DEPTH_5M_MAP.size= %s,FREQ_TO_DEPTH_10M_MAP.size= %s,FREQ_TO_DEPTH_20M_MAP.size= %s",
                FREQ_TO_DEPTH_5M_MAP.size(), FREQ_TO_DEPTH_10M_MAP.size(), FREQ_TO_DEPTH_20M_MAP.size()));
    }

    // 根据间距获取频率----两个参数、一个结果
    public static String getFreqByDepth(int gap, String depth) {
        // Chooses the map by gap: 1 for the 5 m table, 2 for 10 m, 3 for 20 m. Any other gap, or
        // an empty chosen map, returns the empty string. Otherwise the result comes straight from
        // HashMap.get, so a depth missing from the table yields null rather than "". The key must
        // match exactly: gap 2 with "-10" gives "3300", but "10" or "-10.0" gives null.
        String freq = "";
        if (gap == 1) {
            // The size check only covers the empty map; a filled map without the key still yields
            // null.
            if (DEPTH_TO_FREQ_5M_MAP.size() > 0) {
                freq = DEPTH_TO_FREQ_5M_MAP.get(depth);
            }
        } else if (gap == 2) {
            if (DEPTH_TO_FREQ_10M_MAP.size() > 0) {
                freq = DEPTH_TO_FREQ_10M_MAP.get(depth);
            }
        } else if (gap == 3) {
            if (DEPTH_TO_FREQ_20M_MAP.size() > 0) {
                freq = DEPTH_TO_FREQ_20M_MAP.get(depth);
            }
        }

        Log.w(TAG, String.format("getFreqByDepth  type= %s, depth= %s, freq= %s", gap, depth, freq));
        return freq;
    }

    // 根据间距获取深度----两个参数、一个结果
    public static String getDepthByFreq(int gap, String freq) {
        // Mirror of getFreqByDepth over the frequency-to-depth maps, with the same gap codes, the
        // same empty-string default and null on a missing key. For example, gap 3 with "1600"
        // gives "-20", and gap 1 with "4900" gives "-5".
        String depth = "";
        if (gap == 1) {
            if (FREQ_TO_DEPTH_5M_MAP.size() > 0) {
                depth = FREQ_TO_DEPTH_5M_MAP.get(freq);
            }
        } else if (gap == 2) {
            if (FREQ_TO_DEPTH_10M_MAP.size() > 0) {
                depth = FREQ_TO_DEPTH_10M_MAP.get(freq);
            }
        } else if (gap == 3) {
            if (FREQ_TO_DEPTH_20M_MAP.size() > 0) {
                depth = FREQ_TO_DEPTH_20M_MAP.get(freq);
            }
        }

        Log.w(TAG, String.format("getDepthByFreq  type= %s, depth= %s, freq= %s", gap, depth, freq));
        return depth;
    }

    // 获取（5/10/20米）间隔长度内的点----工具类
    public static List<String> getAllDepthList(int type) {
        // 获取（5/10/20米）间隔长度内的点
        Log.w(TAG, String.format("getAllDepthList  type= %s", type));
        // For type 1 to 3, returns the shared static list itself and not a copy. A caller that
        // adds or removes entries therefore changes the table that selectDepthList reads, but the
        // maps are not rebuilt. Any other type returns a fresh empty list.
        List<String> depthList = new ArrayList<>();

        if (type == 1) {
            depthList = DEPTH_5M_LIST;
        } else if (type == 2) {
            depthList = DEPTH_10M_LIST;
        } else if (type == 3) {
            depthList = DEPTH_20M_LIST;
        }
        return depthList;
    }

    // 选择（5/10/20米）间隔长度内的点----三个参数、一个结果
    public static List<String> selectDepthList(int type, String startDepth, String endDepth) {
        // Picks the depth list with the same 1/2/3 codes as the other methods; any other type
        // leaves it empty and gives an empty result. Keeps every entry whose absolute value lies
        // between the absolute start and end, both ends inclusive, in list order.
        Log.w(TAG, String.format("selectDepthList  type= %s, startDepth= %s, endDepth= %s", type, startDepth, endDepth));
        // 选择（5/10/20米）间隔长度内的点

        List<String> allDepthList = new ArrayList<>();

        List<String> resultDepthList = new ArrayList<>();

        if (type == 1) {
            allDepthList = DEPTH_5M_LIST;
        } else if (type == 2) {
            allDepthList = DEPTH_10M_LIST;
        } else if (type == 3) {
            allDepthList = DEPTH_20M_LIST;
        }

        // 深度为负数 且 开始深度是大于结束深度的
        double realStart = Math.abs(Double.parseDouble(startDepth));
        // Taking absolute values makes the sign of the bounds irrelevant, so "-10" and "10" act
        // the same. The start must be the shallower bound, since an absolute start above the
        // absolute end matches nothing. Unparseable text throws NumberFormatException, and null
        // throws NullPointerException.
        double realEnd = Math.abs(Double.parseDouble(endDepth));

        for (String depth : allDepthList) {

            // Table entries are parsed the same way, so a non-numeric string added to a depth list
            // would make this throw.
            double realDepth = Math.abs(Double.parseDouble(depth));

            // Example: type 3 with "-450" and "-520" compares against 450 and 520 and returns
            // "-470", "-490" and "-510", while "-440" and "-530" fall outside.
            if (realStart <= realDepth && realDepth <= realEnd) {
                resultDepthList.add(depth);
            }
        }

        return resultDepthList;
    }


    //-------------------- init --------------------------
    static {
        // Runs once on class initialization, after the field initializers above, so the lists
        // already exist when they are filled. Moved above the field declarations, these calls
        // would meet null lists. Every list must be filled before init() builds the maps, which is
        // why init() runs last.
        initDepth_5M_GAP();
        initFreq_5M_GAP();

        initDepth_10M_GAP();
        initFreq_10M_GAP();

        initDepth_20M_GAP();
        initFreq_20M_GAP();

        init();
    }

    /**
     * Appends the 20 m frequencies from highest to lowest. Position i must match position i of
     * DEPTH_20M_LIST, so "1600" pairs with "-20" and "1" pairs with "-1600".
     */
    private static void initFreq_20M_GAP() {
        Log.w(TAG, "initFreq_20M_GAP.....");

        FREQ_20M_LIST.add("1600");
        FREQ_20M_LIST.add("800");
        FREQ_20M_LIST.add("520");
        FREQ_20M_LIST.add("380");
        FREQ_20M_LIST.add("290");
        FREQ_20M_LIST.add("240");
        FREQ_20M_LIST.add("197");
        FREQ_20M_LIST.add("164");
        FREQ_20M_LIST.add("139");
        FREQ_20M_LIST.add("119");
        FREQ_20M_LIST.add("100");
        FREQ_20M_LIST.add("81");
        FREQ_20M_LIST.add("64");
        FREQ_20M_LIST.add("52");
        FREQ_20M_LIST.add("41");
        FREQ_20M_LIST.add("33");
        FREQ_20M_LIST.add("28");
        FREQ_20M_LIST.add("24");
        FREQ_20M_LIST.add("20");
        FREQ_20M_LIST.add("18");
        FREQ_20M_LIST.add("16");
        FREQ_20M_LIST.add("14");
        FREQ_20M_LIST.add("12");
        FREQ_20M_LIST.add("11");
        FREQ_20M_LIST.add("10");
        FREQ_20M_LIST.add("9");
        FREQ_20M_LIST.add("8");
        FREQ_20M_LIST.add("7");
        FREQ_20M_LIST.add("6");
        FREQ_20M_LIST.add("5");
        FREQ_20M_LIST.add("4");
        FREQ_20M_LIST.add("3");
        FREQ_20M_LIST.add("2");
        FREQ_20M_LIST.add("1");
    }

    /**
     * Appends 34 depths in steps of 20 down to -440, after which the spacing widens irregularly to
     * -1600. Adding or removing a depth here needs the same change at the same position in
     * initFreq_20M_GAP.
     */
    private static void initDepth_20M_GAP() {
        Log.w(TAG, "initDepth_20M_GAP.....");

        DEPTH_20M_LIST.add("-20");
        DEPTH_20M_LIST.add("-40");
        DEPTH_20M_LIST.add("-60");
        DEPTH_20M_LIST.add("-80");
        DEPTH_20M_LIST.add("-100");
        DEPTH_20M_LIST.add("-120");
        DEPTH_20M_LIST.add("-140");
        DEPTH_20M_LIST.add("-160");
        DEPTH_20M_LIST.add("-180");
        DEPTH_20M_LIST.add("-200");
        DEPTH_20M_LIST.add("-220");
        DEPTH_20M_LIST.add("-240");
        DEPTH_20M_LIST.add("-260");
        DEPTH_20M_LIST.add("-280");
        DEPTH_20M_LIST.add("-300");
        DEPTH_20M_LIST.add("-320");
        DEPTH_20M_LIST.add("-340");
        DEPTH_20M_LIST.add("-360");
        DEPTH_20M_LIST.add("-380");
        DEPTH_20M_LIST.add("-400");
        DEPTH_20M_LIST.add("-420");
        DEPTH_20M_LIST.add("-440");
        DEPTH_20M_LIST.add("-470");
        DEPTH_20M_LIST.add("-490");
        DEPTH_20M_LIST.add("-510");
        DEPTH_20M_LIST.add("-530");
        DEPTH_20M_LIST.add("-560");
        DEPTH_20M_LIST.add("-600");
        DEPTH_20M_LIST.add("-640");
        DEPTH_20M_LIST.add("-700");
        DEPTH_20M_LIST.add("-800");
        DEPTH_20M_LIST.add("-900");
        DEPTH_20M_LIST.add("-1200");
        DEPTH_20M_LIST.add("-1600");
    }

    /**
     * Appends 57 frequencies from highest to lowest, paired by index with DEPTH_10M_LIST, so
     * "3300" pairs with "-10" and "1" pairs with "-1600".
     */
    private static void initFreq_10M_GAP() {
        Log.w(TAG, "initFreq_10M_GAP.....");

        FREQ_10M_LIST.add("3300");
        FREQ_10M_LIST.add("1600");
        FREQ_10M_LIST.add("1200");

        FREQ_10M_LIST.add("800");
        FREQ_10M_LIST.add("658");
        FREQ_10M_LIST.add("520");
        FREQ_10M_LIST.add("448");
        FREQ_10M_LIST.add("380");
        FREQ_10M_LIST.add("329");
        FREQ_10M_LIST.add("290");
        FREQ_10M_LIST.add("266");
        FREQ_10M_LIST.add("240");
        FREQ_10M_LIST.add("214");
        FREQ_10M_LIST.add("197");
        FREQ_10M_LIST.add("179");
        FREQ_10M_LIST.add("164");
        FREQ_10M_LIST.add("152");
        FREQ_10M_LIST.add("139");
        FREQ_10M_LIST.add("128");
        FREQ_10M_LIST.add("119");
        FREQ_10M_LIST.add("108");
        FREQ_10M_LIST.add("100");
        FREQ_10M_LIST.add("90");
        FREQ_10M_LIST.add("81");
        FREQ_10M_LIST.add("72");
        FREQ_10M_LIST.add("64");
        FREQ_10M_LIST.add("57");
        FREQ_10M_LIST.add("52");
        FREQ_10M_LIST.add("46");
        FREQ_10M_LIST.add("41");
        FREQ_10M_LIST.add("37");
        FREQ_10M_LIST.add("33");
        FREQ_10M_LIST.add("30");
        FREQ_10M_LIST.add("28");
        FREQ_10M_LIST.add("26");
        FREQ_10M_LIST.add("24");
        FREQ_10M_LIST.add("22");
        FREQ_10M_LIST.add("20");
        FREQ_10M_LIST.add("19");
        FREQ_10M_LIST.add("18");
        FREQ_10M_LIST.add("17");
        FREQ_10M_LIST.add("16");
        FREQ_10M_LIST.add("15");
        FREQ_10M_LIST.add("14");
        FREQ_10M_LIST.add("13");
        FREQ_10M_LIST.add("12");
        FREQ_10M_LIST.add("11");
        FREQ_10M_LIST.add("10");
        FREQ_10M_LIST.add("9");
        FREQ_10M_LIST.add("8");
        FREQ_10M_LIST.add("7");
        FREQ_10M_LIST.add("6");
        FREQ_10M_LIST.add("5");
        FREQ_10M_LIST.add("4");
        FREQ_10M_LIST.add("3");
        FREQ_10M_LIST.add("2");
        FREQ_10M_LIST.add("1");
    }

    /**
     * Steps by 10 from -10 to -450, then widens irregularly and ends at -1600. Its length, 57,
     * must match FREQ_10M_LIST.
     */
    private static void initDepth_10M_GAP() {
        Log.w(TAG, "initDepth_10M_GAP.....");

        DEPTH_10M_LIST.add("-10");
        DEPTH_10M_LIST.add("-20");
        DEPTH_10M_LIST.add("-30");
        DEPTH_10M_LIST.add("-40");
        DEPTH_10M_LIST.add("-50");
        DEPTH_10M_LIST.add("-60");
        DEPTH_10M_LIST.add("-70");
        DEPTH_10M_LIST.add("-80");
        DEPTH_10M_LIST.add("-90");
        DEPTH_10M_LIST.add("-100");
        DEPTH_10M_LIST.add("-110");
        DEPTH_10M_LIST.add("-120");
        DEPTH_10M_LIST.add("-130");
        DEPTH_10M_LIST.add("-140");
        DEPTH_10M_LIST.add("-150");
        DEPTH_10M_LIST.add("-160");
        DEPTH_10M_LIST.add("-170");
        DEPTH_10M_LIST.add("-180");
        DEPTH_10M_LIST.add("-190");
        DEPTH_10M_LIST.add("-200");
        DEPTH_10M_LIST.add("-210");
        DEPTH_10M_LIST.add("-220");
        DEPTH_10M_LIST.add("-230");
        DEPTH_10M_LIST.add("-240");
        DEPTH_10M_LIST.add("-250");
        DEPTH_10M_LIST.add("-260");
        DEPTH_10M_LIST.add("-270");
        DEPTH_10M_LIST.add("-280");
        DEPTH_10M_LIST.add("-290");
        DEPTH_10M_LIST.add("-300");
        DEPTH_10M_LIST.add("-310");
        DEPTH_10M_LIST.add("-320");
        DEPTH_10M_LIST.add("-330");
        DEPTH_10M_LIST.add("-340");
        DEPTH_10M_LIST.add("-350");
        DEPTH_10M_LIST.add("-360");
        DEPTH_10M_LIST.add("-370");
        DEPTH_10M_LIST.add("-380");
        DEPTH_10M_LIST.add("-390");
        DEPTH_10M_LIST.add("-400");
        DEPTH_10M_LIST.add("-410");
        DEPTH_10M_LIST.add("-420");
        DEPTH_10M_LIST.add("-430");
        DEPTH_10M_LIST.add("-440");
        DEPTH_10M_LIST.add("-450");
        DEPTH_10M_LIST.add("-470");
        DEPTH_10M_LIST.add("-490");
        DEPTH_10M_LIST.add("-510");
        DEPTH_10M_LIST.add("-530");
        DEPTH_10M_LIST.add("-560");
        DEPTH_10M_LIST.add("-600");
        DEPTH_10M_LIST.add("-640");
        DEPTH_10M_LIST.add("-700");
        DEPTH_10M_LIST.add("-800");
        DEPTH_10M_LIST.add("-900");
        DEPTH_10M_LIST.add("-1200");
        DEPTH_10M_LIST.add("-1600");
    }

    /**
     * Appends 95 entries in strictly descending order, the first, "4900", pairing with "-5".
     * Keeping the values distinct keeps FREQ_TO_DEPTH_5M_MAP the same size as this list.
     */
    private static void initFreq_5M_GAP() {
        Log.w(TAG, "initFreq_5M_GAP.....");

        FREQ_5M_LIST.add("4900");
        FREQ_5M_LIST.add("3300");
        FREQ_5M_LIST.add("2500");

        FREQ_5M_LIST.add("1600");
        FREQ_5M_LIST.add("1400");
        FREQ_5M_LIST.add("1200");
        FREQ_5M_LIST.add("1000");

        FREQ_5M_LIST.add("800");
        FREQ_5M_LIST.add("700");
        FREQ_5M_LIST.add("658");
        FREQ_5M_LIST.add("580");
        FREQ_5M_LIST.add("520");
        FREQ_5M_LIST.add("470");
        FREQ_5M_LIST.add("448");
        FREQ_5M_LIST.add("411");
        FREQ_5M_LIST.add("380");
        FREQ_5M_LIST.add("352");
        FREQ_5M_LIST.add("329");
        FREQ_5M_LIST.add("308");
        FREQ_5M_LIST.add("290");
        FREQ_5M_LIST.add("282");
        FREQ_5M_LIST.add("266");
        FREQ_5M_LIST.add("253");
        FREQ_5M_LIST.add("240");
        FREQ_5M_LIST.add("224");
        FREQ_5M_LIST.add("214");
        FREQ_5M_LIST.add("205");
        FREQ_5M_LIST.add("197");
        FREQ_5M_LIST.add("189");
        FREQ_5M_LIST.add("179");
        FREQ_5M_LIST.add("173");
        FREQ_5M_LIST.add("164");
        FREQ_5M_LIST.add("159");
        FREQ_5M_LIST.add("152");
        FREQ_5M_LIST.add("145");
        FREQ_5M_LIST.add("139");
        FREQ_5M_LIST.add("135");
        FREQ_5M_LIST.add("128");
        FREQ_5M_LIST.add("123");
        FREQ_5M_LIST.add("119");
        FREQ_5M_LIST.add("113");
        FREQ_5M_LIST.add("108");
        FREQ_5M_LIST.add("105");
        FREQ_5M_LIST.add("100");
        FREQ_5M_LIST.add("95");
        FREQ_5M_LIST.add("90");
        FREQ_5M_LIST.add("86");
        FREQ_5M_LIST.add("81");
        FREQ_5M_LIST.add("77");
        FREQ_5M_LIST.add("72");
        FREQ_5M_LIST.add("68");
        FREQ_5M_LIST.add("64");
        FREQ_5M_LIST.add("61");
        FREQ_5M_LIST.add("57");
        FREQ_5M_LIST.add("54");
        FREQ_5M_LIST.add("52");
        FREQ_5M_LIST.add("48");
        FREQ_5M_LIST.add("46");
        FREQ_5M_LIST.add("43");
        FREQ_5M_LIST.add("41");
        FREQ_5M_LIST.add("39");
        FREQ_5M_LIST.add("37");
        FREQ_5M_LIST.add("35");
        FREQ_5M_LIST.add("33");
        FREQ_5M_LIST.add("31");
        FREQ_5M_LIST.add("30");
        FREQ_5M_LIST.add("29");
        FREQ_5M_LIST.add("28");
        FREQ_5M_LIST.add("27");
        FREQ_5M_LIST.add("26");
        FREQ_5M_LIST.add("25");
        FREQ_5M_LIST.add("24");
        FREQ_5M_LIST.add("23");
        FREQ_5M_LIST.add("22");
        FREQ_5M_LIST.add("21");

        FREQ_5M_LIST.add("20");
        FREQ_5M_LIST.add("19");
        FREQ_5M_LIST.add("18");
        FREQ_5M_LIST.add("17");
        FREQ_5M_LIST.add("16");
        FREQ_5M_LIST.add("15");
        FREQ_5M_LIST.add("14");
        FREQ_5M_LIST.add("13");
        FREQ_5M_LIST.add("12");
        FREQ_5M_LIST.add("11");
        FREQ_5M_LIST.add("10");
        FREQ_5M_LIST.add("9");
        FREQ_5M_LIST.add("8");
        FREQ_5M_LIST.add("7");
        FREQ_5M_LIST.add("6");
        FREQ_5M_LIST.add("5");
        FREQ_5M_LIST.add("4");
        FREQ_5M_LIST.add("3");
        FREQ_5M_LIST.add("2");
        FREQ_5M_LIST.add("1");
    }

    /**
     * Steps by 5 from -5 to -380, by 10 up to -450, then irregularly to -1600. Its 95 entries must
     * stay index-aligned with FREQ_5M_LIST.
     */
    private static void initDepth_5M_GAP() {
        Log.w(TAG, "initDepth_5M_GAP.....");

        DEPTH_5M_LIST.add("-5");
        DEPTH_5M_LIST.add("-10");
        DEPTH_5M_LIST.add("-15");
        DEPTH_5M_LIST.add("-20");
        DEPTH_5M_LIST.add("-25");
        DEPTH_5M_LIST.add("-30");
        DEPTH_5M_LIST.add("-35");
        DEPTH_5M_LIST.add("-40");
        DEPTH_5M_LIST.add("-45");
        DEPTH_5M_LIST.add("-50");
        DEPTH_5M_LIST.add("-55");
        DEPTH_5M_LIST.add("-60");
        DEPTH_5M_LIST.add("-65");
        DEPTH_5M_LIST.add("-70");
        DEPTH_5M_LIST.add("-75");
        DEPTH_5M_LIST.add("-80");
        DEPTH_5M_LIST.add("-85");
        DEPTH_5M_LIST.add("-90");
        DEPTH_5M_LIST.add("-95");
        DEPTH_5M_LIST.add("-100");
        DEPTH_5M_LIST.add("-105");
        DEPTH_5M_LIST.add("-110");
        DEPTH_5M_LIST.add("-115");
        DEPTH_5M_LIST.add("-120");
        DEPTH_5M_LIST.add("-125");
        DEPTH_5M_LIST.add("-130");
        DEPTH_5M_LIST.add("-135");
        DEPTH_5M_LIST.add("-140");
        DEPTH_5M_LIST.add("-145");
        DEPTH_5M_LIST.add("-150");
        DEPTH_5M_LIST.add("-155");
        DEPTH_5M_LIST.add("-160");
        DEPTH_5M_LIST.add("-165");
        DEPTH_5M_LIST.add("-170");
        DEPTH_5M_LIST.add("-175");
        DEPTH_5M_LIST.add("-180");
        DEPTH_5M_LIST.add("-185");
        DEPTH_5M_LIST.add("-190");
        DEPTH_5M_LIST.add("-195");
        DEPTH_5M_LIST.add("-200");
        DEPTH_5M_LIST.add("-205");
        DEPTH_5M_LIST.add("-210");
        DEPTH_5M_LIST.add("-215");
        DEPTH_5M_LIST.add("-220");
        DEPTH_5M_LIST.add("-225");
        DEPTH_5M_LIST.add("-230");
        DEPTH_5M_LIST.add("-235");
        DEPTH_5M_LIST.add("-240");
        DEPTH_5M_LIST.add("-245");
        DEPTH_5M_LIST.add("-250");
        DEPTH_5M_LIST.add("-255");
        DEPTH_5M_LIST.add("-260");
        DEPTH_5M_LIST.add("-265");
        DEPTH_5M_LIST.add("-270");
        DEPTH_5M_LIST.add("-275");
        DEPTH_5M_LIST.add("-280");
        DEPTH_5M_LIST.add("-285");
        DEPTH_5M_LIST.add("-290");
        DEPTH_5M_LIST.add("-295");
        DEPTH_5M_LIST.add("-300");
        DEPTH_5M_LIST.add("-305");
        DEPTH_5M_LIST.add("-310");
        DEPTH_5M_LIST.add("-315");
        DEPTH_5M_LIST.add("-320");
        DEPTH_5M_LIST.add("-325");
        DEPTH_5M_LIST.add("-330");
        DEPTH_5M_LIST.add("-335");
        DEPTH_5M_LIST.add("-340");
        DEPTH_5M_LIST.add("-345");
        DEPTH_5M_LIST.add("-350");
        DEPTH_5M_LIST.add("-355");
        DEPTH_5M_LIST.add("-360");
        DEPTH_5M_LIST.add("-365");
        DEPTH_5M_LIST.add("-370");
        DEPTH_5M_LIST.add("-375");
        DEPTH_5M_LIST.add("-380");
        DEPTH_5M_LIST.add("-390");
        DEPTH_5M_LIST.add("-400");
        DEPTH_5M_LIST.add("-410");
        DEPTH_5M_LIST.add("-420");
        DEPTH_5M_LIST.add("-430");
        DEPTH_5M_LIST.add("-440");
        DEPTH_5M_LIST.add("-450");
        DEPTH_5M_LIST.add("-470");
        DEPTH_5M_LIST.add("-490");
        DEPTH_5M_LIST.add("-510");
        DEPTH_5M_LIST.add("-530");
        DEPTH_5M_LIST.add("-560");
        DEPTH_5M_LIST.add("-600");
        DEPTH_5M_LIST.add("-640");
        DEPTH_5M_LIST.add("-700");
        DEPTH_5M_LIST.add("-800");
        DEPTH_5M_LIST.add("-900");
        DEPTH_5M_LIST.add("-1200");
        DEPTH_5M_LIST.add("-1600");
    }
}
