/*
 * Holds three fixed depth-to-frequency tables, one for each acquisition mode (type 1, 2 and 3 for
 * 5m, 10m and 20m spacing), and answers lookups on them. A static initializer fills the depth and
 * frequency lists in code. init() then pairs the two lists of each mode by index into a forward
 * map (depth to frequency) and a reverse map (frequency to depth). getFreqByDepth and
 * getDepthByFreq read those maps, while getAllDepthList and selectDepthList work directly on the
 * depth lists. All state is public static and shared by every caller, and this class writes the
 * tables only during class initialization; values stay as strings, so lookups need exact text such
 * as "-20", not "-20.0" or "20".
 */
package com.lantevik.app.water.configs.goldenrod;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADMT_8H_Config {

    /**
     * Tag for every Log.w call in this class; all of them log at warning level.
     */
    private static final String TAG = ADMT_8H_Config.class.getSimpleName();

    // 深度值列表-5m disGap
    public static List<String> DEPTH_5M_LIST  = new ArrayList<>();

    // 深度对应的发射频率值-5m_disGap
    public static List<String> FREQ_5M_LIST  = new ArrayList<>();

    // 深度值列表-10m disGap
    public static List<String> DEPTH_10M_LIST  = new ArrayList<>();

    // 深度对应的发射频率值-10m_disGap
    public static List<String> FREQ_10M_LIST  = new ArrayList<>();

    // 深度值列表-20m disGap
    public static List<String> DEPTH_20M_LIST  = new ArrayList<>();

    // 深度对应的发射频率值-20m_disGap
    public static List<String> FREQ_20M_LIST  = new ArrayList<>();

    // 深度到发射频率值的映射，键为深度，值为发射频率值--5m
    public static Map<String, String> DEPTH_TO_FREQ_5M_MAP = new HashMap<>();

    // 深度到发射频率值的映射，键为深度，值为发射频率值--10m
    public static Map<String, String> DEPTH_TO_FREQ_10M_MAP = new HashMap<>();

    // 深度到发射频率值的映射，键为深度，值为发射频率值--20m
    public static Map<String, String> DEPTH_TO_FREQ_20M_MAP = new HashMap<>();


    // 发射频率值到深度的映射，键为发射频率值，值为深度--5m
    public static Map<String, String> FREQ_TO_DEPTH_5M_MAP = new HashMap<>();

    // 发射频率值到深度的映射，键为发射频率值，值为深度--10m
    public static Map<String, String> FREQ_TO_DEPTH_10M_MAP = new HashMap<>();

    // 发射频率值到深度的映射，键为发射频率值，值为深度--20m
    public static Map<String, String> FREQ_TO_DEPTH_20M_MAP = new HashMap<>();

    static {
        // The static block must stay after the field declarations, because Java runs static
        // initializers in textual order and the lists have to exist before these fill methods add
        // to them. The order of the six fill calls does not matter, since each one writes only its
        // own list.
        initDepth_5M_GAP();

        initFreq_5M_GAP();

        initDepth_10M_GAP();

        initFreq_10M_GAP();

        initDepth_20M_GAP();

        initFreq_20M_GAP();

        // Runs last so that every list is already populated. If it ran earlier, the maps would
        // stay empty, and the size guards in the lookups would then return "" for every query.
        init();
    }

    /**
     * 初始化步骤
     */
    static private void init(){
        // Pairs element i of a depth list with element i of the matching frequency list. The two
        // lists must therefore stay in the same order, and each frequency list must be at least as
        // long as its depth list, or get(i) throws IndexOutOfBoundsException. Extra trailing
        // frequencies would be ignored. Example for mode 1: index 0 pairs "-5" with "4900", and
        // index 3 pairs "-20" with "1600".
        Log.w(TAG, "init.....");
        // The guard skips a mode whose lists are empty, leaving both of its maps empty. If a value
        // repeated within a list, put would overwrite the earlier entry and the map would end up
        // smaller than the list. The current values have no repeats, so each map holds one entry
        // per list element: 92, 54 and 31 for the three modes.
        if(DEPTH_5M_LIST.size() > 0 && FREQ_5M_LIST.size() > 0){
            for (int i = 0; i < DEPTH_5M_LIST.size(); i++) {
                DEPTH_TO_FREQ_5M_MAP.put(DEPTH_5M_LIST.get(i), FREQ_5M_LIST.get(i));
                FREQ_TO_DEPTH_5M_MAP.put(FREQ_5M_LIST.get(i), DEPTH_5M_LIST.get(i));
            }
        }

        // Same pairing for mode 2, for example "-10" with "3300" and "-20" with "1600".
        if(DEPTH_10M_LIST.size() > 0 && FREQ_10M_LIST.size() > 0){
            for (int i = 0; i < DEPTH_10M_LIST.size(); i++) {
                DEPTH_TO_FREQ_10M_MAP.put(DEPTH_10M_LIST.get(i), FREQ_10M_LIST.get(i));
                FREQ_TO_DEPTH_10M_MAP.put(FREQ_10M_LIST.get(i), DEPTH_10M_LIST.get(i));
            }
        }

        // Same pairing for mode 3, for example "-20" with "1600" and "-40" with "800". In these
        // examples, a depth that appears in several modes gets the same frequency in each of them.
        if(DEPTH_20M_LIST.size() > 0 && FREQ_20M_LIST.size() > 0){
            for (int i = 0; i < DEPTH_20M_LIST.size(); i++) {
                DEPTH_TO_FREQ_20M_MAP.put(DEPTH_20M_LIST.get(i), FREQ_20M_LIST.get(i));
                FREQ_TO_DEPTH_20M_MAP.put(FREQ_20M_LIST.get(i), DEPTH_20M_LIST.get(i));
            }
        }
        // Logs the forward and reverse map sizes. For the current tables both lines show 92, 54
        // and 31; a reverse size smaller than its forward size would point to a repeated
        // frequency.
        Log.w(TAG, String.format("init  DEPTH_TO_FREQ_5M_MAP.size= %s,DEPTH_TO_FREQ_10M_MAP.size= %s,DEPTH_TO_FREQ_20M_MAP.size= %s",
                DEPTH_TO_FREQ_5M_MAP.size(), DEPTH_TO_FREQ_10M_MAP.size(), DEPTH_TO_FREQ_20M_MAP.size()));

        Log.w(TAG, String.format("init  FREQ_TO_DEPTH_5M_MAP.size= %s,FREQ_TO_DEPTH_10M_MAP.size= %s,FREQ_TO_DEPTH_20M_MAP.size= %s",
                FREQ_TO_DEPTH_5M_MAP.size(), FREQ_TO_DEPTH_10M_MAP.size(), FREQ_TO_DEPTH_20M_MAP.size()));
    }

    /**
     * 通过深度获取发射频率值
     * @param type 采集模式，1：5m；2：10m；3：20m
     * @param depth 深度
     * @return 发射频率值
     */
    static public String getFreqByDepth(int type, String depth){
        // Starts as "" so that a type other than 1, 2 or 3, or an empty map, returns an empty
        // string. A known type with a depth that is not a key returns null from HashMap.get
        // instead, so callers must handle both "" and null. Matching uses the exact string: type 1
        // with "-20" returns "1600", while "20" or "-20.0" returns null.
        String freq = "";
        if(type == 1){
            if(DEPTH_TO_FREQ_5M_MAP.size() > 0){
                freq = DEPTH_TO_FREQ_5M_MAP.get(depth);
            }

        }else if(type == 2){
            if(DEPTH_TO_FREQ_10M_MAP.size() > 0){
                freq = DEPTH_TO_FREQ_10M_MAP.get(depth);
            }

        }else if(type == 3){
            if(DEPTH_TO_FREQ_20M_MAP.size() > 0){
                freq = DEPTH_TO_FREQ_20M_MAP.get(depth);
            }
        }
        // A missing key shows up here as the text "null", because %s formats a null reference that
        // way.
        Log.w(TAG, String.format("selectDepthList  type= %s, depth= %s, freq= %s", type, depth, freq));
        return freq;
    }

    /**
     * 通过发射频率值获取对应的深度
     * @param type 采集模式，1：5m；2：10m；3：20m
     * @param freq 频率
     * @return 深度
     */
    static public String getDepthByFreq(int type, String freq){
        // Mirrors getFreqByDepth on the reverse maps: "" for an unknown type, and null for a
        // frequency that is not a key. Example: type 2 with "800" returns "-40", while type 3 with
        // "3300" returns null because that frequency appears only in the 5m and 10m tables.
        String depth = "";
        if(type == 1){
            if(FREQ_TO_DEPTH_5M_MAP.size() > 0){
                depth = FREQ_TO_DEPTH_5M_MAP.get(freq);
            }

        }else if(type == 2){
            if(FREQ_TO_DEPTH_10M_MAP.size() > 0){
                depth = FREQ_TO_DEPTH_10M_MAP.get(freq);
            }

        }else if(type == 3){
            if(FREQ_TO_DEPTH_20M_MAP.size() > 0){
                depth = FREQ_TO_DEPTH_20M_MAP.get(freq);
            }
        }
        Log.w(TAG, String.format("getDepthByFreq  type= %s, depth= %s, freq= %s", type, depth, freq));
        return depth;
    }

    /**
     * 获取所有深度列表
     * @param type 采集模式，1：5m；2：10m；3：20m
     * @return 所有深度列表
     */
    static public List<String> getAllDepthList(int type){
        Log.w(TAG, String.format("getAllDepthList  type= %s", type));
        // This fresh empty list is returned only for a type outside 1 to 3. For a known type the
        // method returns the static list itself, not a copy. A caller that adds or removes items
        // therefore changes what later calls of this method and selectDepthList see, though the
        // maps built by init() keep their contents.
        List<String> res = new ArrayList<>();
        if(type == 1){
            res = DEPTH_5M_LIST;
        }else if(type == 2){
            res = DEPTH_10M_LIST;
        }else if(type == 3){
            res = DEPTH_20M_LIST;
        }
        return res;
    }

    /**
     * 返回选择的开始深度到结束深度对应的深度列表
     * @param type 采集模式，1：5m；2：10m；3：20m
     * @param startDepth 开始深度
     * @param endDepth 结束深度
     * @return 深度值列表
     */
    static public List<String> selectDepthList(int type, String startDepth ,String endDepth){
        Log.w(TAG, String.format("selectDepthList  type= %s, startDepth= %s, endDepth= %s", type, startDepth, endDepth));
        // For an unknown type, list stays empty, so the loop below adds nothing and the result is
        // empty.
        List<String> res = new ArrayList<>();
        List<String> list = new ArrayList<>();

        if(type == 1){
            list = DEPTH_5M_LIST;
        }else if(type == 2){
            list = DEPTH_10M_LIST;
        }else if(type == 3){
            list = DEPTH_20M_LIST;
        }

        // Null or empty bounds return an empty list rather than throwing. Non-numeric text in
        // either bound, or in a table entry, makes Double.parseDouble throw NumberFormatException.
        if(startDepth != null && !startDepth.isEmpty() && endDepth != null && !endDepth.isEmpty()){
            // Taking absolute values lets the bounds be given with or without the minus sign:
            // "-30" and "30" both become 30.
            double ds = Math.abs(Double.parseDouble(startDepth));
            double de = Math.abs(Double.parseDouble(endDepth));
            // The range is inclusive at both ends, and the result keeps the list order, shallow to
            // deep. Example with type 2, start "-30" and end "-60": ds=30 and de=60, so "-30",
            // "-40", "-50" and "-60" are kept. If start is deeper than end (ds > de), nothing
            // matches. Bounds that fall between table steps select only the entries inside them:
            // in the 5m mode, 382 to 398 yields just "-390".
            for (String depth : list) {
                double d = Math.abs(Double.parseDouble(depth));
                if(ds <= d && d <= de){
                    res.add(depth);
                }
            }

        }
        return res;
    }

    // 深度对应的发射频率值-20m disGap
    private static void initFreq_20M_GAP() {
        // Index i here is the frequency for index i of DEPTH_20M_LIST, so any inserted or removed
        // entry needs the same change at the same position in that list. There are 31 entries,
        // strictly decreasing from "1600" to "4".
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
    }

    // 深度值列表-20m disGap
    private static void initDepth_20M_GAP() {
        // 31 negative entries from "-20" to "-800", in the form that getFreqByDepth expects as
        // keys. The step is 20 down to "-440", then varies between 20 and 100 (for example "-640",
        // "-700", "-800").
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
    }


    // 深度对应的发射频率值-10m disGap
    private static void initFreq_10M_GAP() {
        // 54 entries, strictly decreasing from "3300" to "4", paired index by index with
        // DEPTH_10M_LIST, so the two lists must change together.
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
    }

    // 深度值列表-10m disGap
    private static void initDepth_10M_GAP() {
        // 54 entries in steps of 10 down to "-450", then the same uneven tail as the other modes
        // ("-470", "-490" and so on to "-800").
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

}


    // 深度对应的发射频率值-5m disGap
    private static void initFreq_5M_GAP() {
        // 92 entries, strictly decreasing from "4900" to "4", paired index by index with
        // DEPTH_5M_LIST. The strict decrease keeps every frequency distinct, so the reverse map
        // loses nothing.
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
    }



    // 深度值列表-5m disGap
    private static void initDepth_5M_GAP() {
        // 92 entries in steps of 5 down to "-380", then steps of 10 to "-450", then the same
        // uneven tail ending at "-800" that the 10m and 20m lists use.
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

    }
}
