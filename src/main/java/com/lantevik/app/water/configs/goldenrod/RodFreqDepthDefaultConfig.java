/*
 * Holds a fixed table of rod frequency strings and converts between frequencies, their 1-based
 * positions in that table, and depth values for a given product type and depth-gap mode. The
 * static initializer fills ROD_FREQ_LIST and then builds two mirror maps from it, so every lookup
 * depends on that order having finished during class loading. The list-building methods share one
 * path: the type string becomes a product code, which picks ADMT_3H_Config for the three 3H names
 * or ADMT_8H_Config for the other three, and that class supplies depths for a start and end which
 * are then turned into frequencies or indices. All state is static and shared, and no method here
 * writes to it after initialization.
 */
package com.lantevik.app.water.configs.goldenrod;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RodFreqDepthDefaultConfig {
    private static final String TAG = RodFreqDepthDefaultConfig.class.getSimpleName();


    public static float DEFAULT_FACTOR = 1.0f;
    /**
     * Ordered from highest to lowest frequency as initFreqList appends them; an entry's list
     * position plus one is its index in both maps, for example "4900" is 1 and "1" is 197.
     */
    public static List<String> ROD_FREQ_LIST = new ArrayList<>();
    /**
     * Frequency string to 1-based position. Keys must match the list strings exactly, so "100"
     * finds 98 but "100.0" or " 100" finds nothing.
     */
    public static Map<String, Integer> ROD_FREQ_TO_IDX_MAP = new HashMap<>();
    /**
     * Inverse of the map above: 1-based position to frequency string, with keys 1 through 197 and
     * never 0.
     */
    public static Map<Integer, String> ROD_IDX_TO_FREQ_MAP = new HashMap<>();

    static {
        // initFreqList must run before init, because init builds both maps from whatever the list
        // holds at that moment. With the calls swapped, both maps would stay empty and every
        // lookup would fall back to its default.
        initFreqList();
        init();
    }

    /**
     * Populates both index maps from ROD_FREQ_LIST in one pass. Every list entry is distinct, so
     * each map ends with 197 entries, the same as the list, which the second log line reports.
     */
    private static void init(){
        Log.w(TAG,"init.....");

        if (ROD_FREQ_LIST.size() > 0){
            // Counting from 1 keeps 0 free, so the 0 that getIdxByFreq returns for an empty map
            // never matches a real position; i-1 converts back to the list's 0-based get.
            for(int i = 1;i <= ROD_FREQ_LIST.size();i++){
                ROD_FREQ_TO_IDX_MAP.put(ROD_FREQ_LIST.get(i-1), i);
                ROD_IDX_TO_FREQ_MAP.put(i, ROD_FREQ_LIST.get(i-1));
            }
        }

        Log.w(TAG, String.format("init  ROD_FREQ_LIST.size= %s,ROD_FREQ_TO_IDX_MAP.size= %s,ROD_IDX_TO_FREQ_MAP.size= %s", ROD_FREQ_LIST.size(),ROD_FREQ_TO_IDX_MAP.size(),ROD_IDX_TO_FREQ_MAP.size()));


    }

    /**
     * Returns the 1-based position of freq, such as 98 for "100". freq must be one of the list
     * strings: for any other key HashMap.get gives null, and assigning that to the int value
     * throws a NullPointerException.
     */
    public static int getIdxByFreq(String freq) {
        int value = 0;
        // The 0 fallback applies only while the map is empty, which is not the case once the
        // static initializer has run.
        if (ROD_FREQ_TO_IDX_MAP.size() > 0){
            value = ROD_FREQ_TO_IDX_MAP.get(freq);
        }
        return value;
    }

    /**
     * Returns the frequency at a 1-based position, for example 1 gives "4900" and 99 gives "99".
     * An idx outside 1 to 197, including 0, makes HashMap.get return null, because the
     * empty-string default is used only when the map is empty.
     */
    public static String getFreqByIdx(int idx) {
        String value = "";
        if (ROD_IDX_TO_FREQ_MAP.size() > 0){
            value = ROD_IDX_TO_FREQ_MAP.get(idx);
        }
        return value;
    }






    /**
     * @param mode 深度间隔模式
     * @param startDepth 起始深度
     * @param endDepth 结束深度
     */
    public static List<Integer> getIdxList(String type, String mode, String startDepth, String endDepth) {
        // mode must hold a decimal integer. Integer.parseInt throws NumberFormatException for
        // null, empty or non-numeric text before the type is checked, so a bad mode fails even
        // when the type is unknown.
        int mode_i = Integer.parseInt(mode);
        Log.w(TAG,"getIdxList - mode : " + mode);

        // 深度列表转成对应频率序号列表
        List<String> depthStrList = new ArrayList<>();
        List<Integer> idxList = new ArrayList<>();
        String startFreq = "";
        String endFreq = "";
        // A null or empty type skips both switches and returns an empty list. A non-empty type
        // outside the six listed names leaves product at -1, which matches no case in the second
        // switch, so that result is empty too.
        if (!TextUtils.isEmpty(type)){
            int product = -1;
            switch (type){
                case "ADMT-3H":
                    product = 0;
                    break;
                case "ADMT-3HT2":
                    product = 1;
                    break;
                case "ADMT-3HT3":
                    product = 2;
                    break;
                case "ADMT-5HE":
                    product = 3;
                    break;
                case "ADMT-8HT2":
                    product = 4;
                    break;
                case "ADMT-8HT3":
                    product = 5;
                    break;
            }
            // The six names fall into two groups: codes 0 to 2 read ADMT_3H_Config and codes 3 to
            // 5 read ADMT_8H_Config, and the code has no other use.
            switch (product){
                case 0:
                case 1:
                case 2:
                    depthStrList = ADMT_3H_Config.selectDepthList(mode_i, startDepth, endDepth);
                    if (depthStrList.size() > 0){
                        // startFreq and endFreq feed only the log line after the switch; they play
                        // no part in the returned indices.
                        startFreq = ADMT_3H_Config.getFreqByDepth(mode_i, startDepth);
                        endFreq = ADMT_3H_Config.getFreqByDepth(mode_i, endDepth);
                        // Each depth in the range becomes a frequency through the chosen table and
                        // then a position through ROD_FREQ_TO_IDX_MAP, so the table must return
                        // strings written exactly as in ROD_FREQ_LIST.
                        for (String depthStr : depthStrList){
                            String freq = ADMT_3H_Config.getFreqByDepth(mode_i, depthStr);
                            int idxVal = RodFreqDepthDefaultConfig.getIdxByFreq(freq);
                            // 去重添加
                            if (!idxList.contains(idxVal)){
                                // contains gets the boxed int and compares with Integer.equals,
                                // and the first occurrence wins: depths whose frequencies come out
                                // as "100", "100", "99" give [98, 99], in order of first
                                // appearance.
                                idxList.add(idxVal);
                            }
                        }
                    }
                    break;
                case 3:
                case 4:
                case 5:
                    // Same steps as the 3H branch, against ADMT_8H_Config, with the same
                    // exact-string rule for the frequencies it returns.
                    depthStrList = ADMT_8H_Config.selectDepthList(mode_i, startDepth, endDepth);
                    if (depthStrList.size() > 0){
                        startFreq = ADMT_8H_Config.getFreqByDepth(mode_i, startDepth);
                        endFreq = ADMT_8H_Config.getFreqByDepth(mode_i, endDepth);
                        for (String depthStr : depthStrList){
                            String freq = ADMT_8H_Config.getFreqByDepth(mode_i, depthStr);
                            int idxVal = RodFreqDepthDefaultConfig.getIdxByFreq(freq);
                            // 去重添加
                            if (!idxList.contains(idxVal)){
                                idxList.add(idxVal);
                            }
                        }
                    }
                    break;
            }
        }

        // startFreq and endFreq are logged as empty strings when the type was unrecognized or the
        // range held no depths, because only the non-empty branches set them.
        Log.w(TAG,String.format("getIdxList mode= %s, depthStrList.size= %s, StartDepth= %s, EndDepth= %s, startFreq= %s, endFreq= %s", mode, depthStrList.size(), startDepth, endDepth, startFreq, endFreq));
        Log.w(TAG,"getIdxList idxList.size = " + idxList.size());
        Log.w(TAG,"getIdxList idxList:\n " + idxList);

        return idxList;
    }



    /**
     * 获取所有深度值
     */
    public static List<String> getAllDepthList(String type, String mode) {
        List<String> depthStrList = new ArrayList<>();

        // This method checks mode for null or empty before parsing and returns an empty list in
        // that case, where the other list methods throw; text such as "a" still reaches
        // Integer.parseInt and throws.
        if (mode == null || mode.isEmpty()){
            return depthStrList;
        }

        int mode_i = Integer.parseInt(mode);
        Log.w(TAG,"getAllDepthList - mode : " + mode);

        // The chosen table returns the full depth list for the mode, with no start or end filter;
        // an unrecognized type returns the empty list created above.
        if (!TextUtils.isEmpty(type)){
            int product = -1;
            switch (type){
                case "ADMT-3H":
                    product = 0;
                    break;
                case "ADMT-3HT2":
                    product = 1;
                    break;
                case "ADMT-3HT3":
                    product = 2;
                    break;
                case "ADMT-5HE":
                    product = 3;
                    break;
                case "ADMT-8HT2":
                    product = 4;
                    break;
                case "ADMT-8HT3":
                    product = 5;
                    break;
            }
            switch (product){
                case 0:
                case 1:
                case 2:
                    depthStrList = ADMT_3H_Config.getAllDepthList(mode_i);
                    break;
                case 3:
                case 4:
                case 5:
                    depthStrList = ADMT_8H_Config.getAllDepthList(mode_i);
                    break;
            }
        }

        Log.w(TAG,"getAllDepthList depthStrList.size = " + depthStrList.size());
        Log.w(TAG,"getAllDepthList depthStrList:\n " + depthStrList);

        return depthStrList;
    }

    /**
     * @param mode  深度间隔模式
     * @param startDepth  起始深度
     * @param endDepth  结束深度
     */
    public static List<String> getDepthList(String type, String mode, String startDepth, String endDepth) {
        // Same mode parsing and type grouping as getIdxList, but the depths go back as the table
        // gives them, with no conversion and no removal of repeats; a null or empty mode throws
        // here rather than returning an empty list.
        int mode_i = Integer.parseInt(mode);
        Log.w(TAG,"getDepthList - mode : " + mode);

        List<String> depthStrList = new ArrayList<>();

        // Never assigned in this method, so both are always logged as empty strings.
        String startFreq = "";
        String endFreq = "";
        if (!TextUtils.isEmpty(type)){
            int product = -1;
            switch (type){
                case "ADMT-3H":
                    product = 0;
                    break;
                case "ADMT-3HT2":
                    product = 1;
                    break;
                case "ADMT-3HT3":
                    product = 2;
                    break;
                case "ADMT-5HE":
                    product = 3;
                    break;
                case "ADMT-8HT2":
                    product = 4;
                    break;
                case "ADMT-8HT3":
                    product = 5;
                    break;
            }
            switch (product){
                case 0:
                case 1:
                case 2:
                    depthStrList = ADMT_3H_Config.selectDepthList(mode_i, startDepth, endDepth);
                    break;
                case 3:
                case 4:
                case 5:
                    depthStrList = ADMT_8H_Config.selectDepthList(mode_i, startDepth, endDepth);
                    break;
            }
        }

        Log.w(TAG,String.format("getDepthList mode= %s, depthStrList.size= %s, StartDepth= %s, EndDepth= %s, startFreq= %s, endFreq= %s", mode, depthStrList.size(), startDepth, endDepth, startFreq, endFreq));
        Log.w(TAG,"getDepthList depthStrList.size = " + depthStrList.size());
        Log.w(TAG,"getDepthList depthStrList:\n " + depthStrList);

        return depthStrList;
    }

    /**
     * Returns one frequency string per depth in the selected range, in depth order. Unlike
     * getIdxList it keeps repeats, so the result has exactly as many entries as the depth list,
     * and two depths that both map to "100" give ["100", "100"].
     */
    public static List<String> getFreqList(String type, String mode, String startDepth, String endDepth) {
        int mode_i = Integer.parseInt(mode);
        Log.w(TAG,"getFreqList - mode : " + mode);

        // 深度列表转成对应频率列表
        List<String> depthStrList = new ArrayList<>();
        List<String> freqList = new ArrayList<>();

        String startFreq = "";
        String endFreq = "";
        if (!TextUtils.isEmpty(type)){
            int product = -1;
            switch (type){
                case "ADMT-3H":
                    product = 0;
                    break;
                case "ADMT-3HT2":
                    product = 1;
                    break;
                case "ADMT-3HT3":
                    product = 2;
                    break;
                case "ADMT-5HE":
                    product = 3;
                    break;
                case "ADMT-8HT2":
                    product = 4;
                    break;
                case "ADMT-8HT3":
                    product = 5;
                    break;
            }
            switch (product){
                case 0:
                case 1:
                case 2:
                    depthStrList = ADMT_3H_Config.selectDepthList(mode_i, startDepth, endDepth);
                    if (depthStrList.size() > 0){
                        for (String depthStr : depthStrList){
                            String freq = ADMT_3H_Config.getFreqByDepth(mode_i, depthStr);
                            freqList.add(freq);
                        }
                    }
                    break;
                case 3:
                case 4:
                case 5:
                    depthStrList = ADMT_8H_Config.selectDepthList(mode_i, startDepth, endDepth);
                    if (depthStrList.size() > 0){
                        for (String depthStr : depthStrList){
                            String freq = ADMT_8H_Config.getFreqByDepth(mode_i, depthStr);
                            freqList.add(freq);
                        }
                    }
                    break;
            }
        }

        Log.w(TAG,String.format("getFreqList mode= %s, depthStrList.size= %s, StartDepth= %s, EndDepth= %s, startFreq= %s, endFreq= %s", mode, depthStrList.size(), startDepth, endDepth, startFreq, endFreq));
        Log.w(TAG,"getFreqList freqList.size = " + freqList.size());
        Log.w(TAG,"getFreqList freqList:\n " + freqList);

        return freqList;
    }



    /**
     * 频率 转 深度 按照深度差模式（间隔）
     */
    public static String transformFreqToDepth(String type, String mode, String freq){
        // Goes the other way: one frequency to its depth for the given mode, read from
        // ADMT_3H_Config or ADMT_8H_Config by the same type grouping. The result stays "" for a
        // null, empty or unrecognized type, and because mode is parsed first, non-numeric mode
        // text throws whatever the type.
        int dm = Integer.parseInt(mode);
        Log.w(TAG, String.format("transformFreqToDepth  depthGapMode= %s, freq= %s", mode, freq));

        // 频率转深度
        String depth = "";
        if (!TextUtils.isEmpty(type)){
            int product = -1;
            switch (type){
                case "ADMT-3H":
                    product = 0;
                    break;
                case "ADMT-3HT2":
                    product = 1;
                    break;
                case "ADMT-3HT3":
                    product = 2;
                    break;
                case "ADMT-5HE":
                    product = 3;
                    break;
                case "ADMT-8HT2":
                    product = 4;
                    break;
                case "ADMT-8HT3":
                    product = 5;
                    break;
            }
            switch (product){
                case 0:
                case 1:
                case 2:
                    depth = ADMT_3H_Config.getDepthByFreq(dm, freq);
                    break;
                case 3:
                case 4:
                case 5:
                    depth = ADMT_8H_Config.getDepthByFreq(dm, freq);
                    break;
            }
        }
        // The value labelled type in this log line is the parsed mode number dm, not the type
        // string.
        Log.w(TAG, String.format("transformFreqToDepth  type= %s, depth= %s, freq= %s", dm, depth, freq));

        return depth;
    }

    /**
     * Fills the table in strictly descending order with no repeats: widely spaced values at the
     * top (4900, 3300, 2500, ...), smaller steps through the hundreds, and every integer from 100
     * down to 1 at the bottom. Appending order sets each entry's index, so inserting or removing a
     * value shifts the index of every entry after it and changes what any stored index refers to.
     */
    private static void initFreqList(){
        Log.w(TAG,"initFreqList.....");

        ROD_FREQ_LIST.add("4900");
        ROD_FREQ_LIST.add("3300");
        ROD_FREQ_LIST.add("2500");
        ROD_FREQ_LIST.add("2000");
        ROD_FREQ_LIST.add("1600");
        ROD_FREQ_LIST.add("1400");
        ROD_FREQ_LIST.add("1200");
        ROD_FREQ_LIST.add("1100");
        ROD_FREQ_LIST.add("1000");
        ROD_FREQ_LIST.add("900");
        ROD_FREQ_LIST.add("800");
        ROD_FREQ_LIST.add("750");
        ROD_FREQ_LIST.add("700");
        ROD_FREQ_LIST.add("658");
        ROD_FREQ_LIST.add("616");
        ROD_FREQ_LIST.add("580");
        ROD_FREQ_LIST.add("550");
        ROD_FREQ_LIST.add("520");
        ROD_FREQ_LIST.add("493");
        ROD_FREQ_LIST.add("470");
        ROD_FREQ_LIST.add("448");
        ROD_FREQ_LIST.add("429");
        ROD_FREQ_LIST.add("411");
        ROD_FREQ_LIST.add("395");
        ROD_FREQ_LIST.add("380");
        ROD_FREQ_LIST.add("366");
        ROD_FREQ_LIST.add("352");
        ROD_FREQ_LIST.add("340");
        ROD_FREQ_LIST.add("329");
        ROD_FREQ_LIST.add("318");
        ROD_FREQ_LIST.add("308");
        ROD_FREQ_LIST.add("299");
        ROD_FREQ_LIST.add("290");
        ROD_FREQ_LIST.add("282");
        ROD_FREQ_LIST.add("276");
        ROD_FREQ_LIST.add("266");
        ROD_FREQ_LIST.add("260");
        ROD_FREQ_LIST.add("253");
        ROD_FREQ_LIST.add("246");
        ROD_FREQ_LIST.add("240");
        ROD_FREQ_LIST.add("235");
        ROD_FREQ_LIST.add("229");
        ROD_FREQ_LIST.add("224");
        ROD_FREQ_LIST.add("219");
        ROD_FREQ_LIST.add("214");
        ROD_FREQ_LIST.add("210");
        ROD_FREQ_LIST.add("205");
        ROD_FREQ_LIST.add("200");
        ROD_FREQ_LIST.add("197");
        ROD_FREQ_LIST.add("193");
        ROD_FREQ_LIST.add("189");
        ROD_FREQ_LIST.add("186");
        ROD_FREQ_LIST.add("182");
        ROD_FREQ_LIST.add("179");
        ROD_FREQ_LIST.add("176");
        ROD_FREQ_LIST.add("173");
        ROD_FREQ_LIST.add("170");
        ROD_FREQ_LIST.add("167");
        ROD_FREQ_LIST.add("164");
        ROD_FREQ_LIST.add("161");
        ROD_FREQ_LIST.add("159");
        ROD_FREQ_LIST.add("157");
        ROD_FREQ_LIST.add("155");
        ROD_FREQ_LIST.add("152");
        ROD_FREQ_LIST.add("150");
        ROD_FREQ_LIST.add("147");
        ROD_FREQ_LIST.add("145");
        ROD_FREQ_LIST.add("143");
        ROD_FREQ_LIST.add("141");
        ROD_FREQ_LIST.add("139");
        ROD_FREQ_LIST.add("137");
        ROD_FREQ_LIST.add("135");
        ROD_FREQ_LIST.add("133");
        ROD_FREQ_LIST.add("131");
        ROD_FREQ_LIST.add("130");
        ROD_FREQ_LIST.add("128");
        ROD_FREQ_LIST.add("126");
        ROD_FREQ_LIST.add("125");
        ROD_FREQ_LIST.add("123");
        ROD_FREQ_LIST.add("122");
        ROD_FREQ_LIST.add("120");
        ROD_FREQ_LIST.add("119");
        ROD_FREQ_LIST.add("117");
        ROD_FREQ_LIST.add("116");
        ROD_FREQ_LIST.add("115");
        ROD_FREQ_LIST.add("113");
        ROD_FREQ_LIST.add("112");
        ROD_FREQ_LIST.add("111");
        ROD_FREQ_LIST.add("110");
        ROD_FREQ_LIST.add("108");
        ROD_FREQ_LIST.add("107");
        ROD_FREQ_LIST.add("106");
        ROD_FREQ_LIST.add("105");
        ROD_FREQ_LIST.add("104");
        ROD_FREQ_LIST.add("103");
        ROD_FREQ_LIST.add("102");
        ROD_FREQ_LIST.add("101");
        ROD_FREQ_LIST.add("100");
        ROD_FREQ_LIST.add("99");
        ROD_FREQ_LIST.add("98");
        ROD_FREQ_LIST.add("97");
        ROD_FREQ_LIST.add("96");
        ROD_FREQ_LIST.add("95");
        ROD_FREQ_LIST.add("94");
        ROD_FREQ_LIST.add("93");
        ROD_FREQ_LIST.add("92");
        ROD_FREQ_LIST.add("91");
        ROD_FREQ_LIST.add("90");
        ROD_FREQ_LIST.add("89");
        ROD_FREQ_LIST.add("88");
        ROD_FREQ_LIST.add("87");
        ROD_FREQ_LIST.add("86");
        ROD_FREQ_LIST.add("85");
        ROD_FREQ_LIST.add("84");
        ROD_FREQ_LIST.add("83");
        ROD_FREQ_LIST.add("82");
        ROD_FREQ_LIST.add("81");
        ROD_FREQ_LIST.add("80");
        ROD_FREQ_LIST.add("79");
        ROD_FREQ_LIST.add("78");
        ROD_FREQ_LIST.add("77");
        ROD_FREQ_LIST.add("76");
        ROD_FREQ_LIST.add("75");
        ROD_FREQ_LIST.add("74");
        ROD_FREQ_LIST.add("73");
        ROD_FREQ_LIST.add("72");
        ROD_FREQ_LIST.add("71");
        ROD_FREQ_LIST.add("70");
        ROD_FREQ_LIST.add("69");
        ROD_FREQ_LIST.add("68");
        ROD_FREQ_LIST.add("67");
        ROD_FREQ_LIST.add("66");
        ROD_FREQ_LIST.add("65");
        ROD_FREQ_LIST.add("64");
        ROD_FREQ_LIST.add("63");
        ROD_FREQ_LIST.add("62");
        ROD_FREQ_LIST.add("61");
        ROD_FREQ_LIST.add("60");
        ROD_FREQ_LIST.add("59");
        ROD_FREQ_LIST.add("58");
        ROD_FREQ_LIST.add("57");
        ROD_FREQ_LIST.add("56");
        ROD_FREQ_LIST.add("55");
        ROD_FREQ_LIST.add("54");
        ROD_FREQ_LIST.add("53");
        ROD_FREQ_LIST.add("52");
        ROD_FREQ_LIST.add("51");
        ROD_FREQ_LIST.add("50");
        ROD_FREQ_LIST.add("49");
        ROD_FREQ_LIST.add("48");
        ROD_FREQ_LIST.add("47");
        ROD_FREQ_LIST.add("46");
        ROD_FREQ_LIST.add("45");
        ROD_FREQ_LIST.add("44");
        ROD_FREQ_LIST.add("43");
        ROD_FREQ_LIST.add("42");
        ROD_FREQ_LIST.add("41");
        ROD_FREQ_LIST.add("40");
        ROD_FREQ_LIST.add("39");
        ROD_FREQ_LIST.add("38");
        ROD_FREQ_LIST.add("37");
        ROD_FREQ_LIST.add("36");
        ROD_FREQ_LIST.add("35");
        ROD_FREQ_LIST.add("34");
        ROD_FREQ_LIST.add("33");
        ROD_FREQ_LIST.add("32");
        ROD_FREQ_LIST.add("31");
        ROD_FREQ_LIST.add("30");
        ROD_FREQ_LIST.add("29");
        ROD_FREQ_LIST.add("28");
        ROD_FREQ_LIST.add("27");
        ROD_FREQ_LIST.add("26");
        ROD_FREQ_LIST.add("25");
        ROD_FREQ_LIST.add("24");
        ROD_FREQ_LIST.add("23");
        ROD_FREQ_LIST.add("22");
        ROD_FREQ_LIST.add("21");
        ROD_FREQ_LIST.add("20");
        ROD_FREQ_LIST.add("19");
        ROD_FREQ_LIST.add("18");
        ROD_FREQ_LIST.add("17");
        ROD_FREQ_LIST.add("16");
        ROD_FREQ_LIST.add("15");
        ROD_FREQ_LIST.add("14");
        ROD_FREQ_LIST.add("13");
        ROD_FREQ_LIST.add("12");
        ROD_FREQ_LIST.add("11");
        ROD_FREQ_LIST.add("10");
        ROD_FREQ_LIST.add("9");
        ROD_FREQ_LIST.add("8");
        ROD_FREQ_LIST.add("7");
        ROD_FREQ_LIST.add("6");
        ROD_FREQ_LIST.add("5");
        ROD_FREQ_LIST.add("4");
        ROD_FREQ_LIST.add("3");
        ROD_FREQ_LIST.add("2");
        ROD_FREQ_LIST.add("1");
    }






}
