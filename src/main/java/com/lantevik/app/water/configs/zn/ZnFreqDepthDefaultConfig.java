/*
 * Holds a fixed table that pairs depth strings with frequency strings, and answers queries that
 * pick depths by a step size, by a caller's range or by a limit tied to the stored device model.
 * When the class loads, the static block fills ZN_FREQ_LIST from one comma-separated literal. It
 * then fills ZN_DEPTH_LIST with 1000 entries from -5 to -5000 in steps of 5, and zips the two
 * lists by index into DEPTH_TO_FREQ_MAP. getAllDepthList and getDepthList each scan ZN_DEPTH_LIST
 * and compare absolute values, keeping depths that are multiples of a step chosen from a numeric
 * mode string. getFreqList runs getDepthList and maps each chosen depth through DEPTH_TO_FREQ_MAP,
 * while getFreqByDepth does a single lookup. All state is static and shared, and every query reads
 * the lists and map that the static block built.
 */
package com.lantevik.app.water.configs.zn;

import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so the class is used without instances. Its tables exist from the first
 * time any member is touched, because class initialization runs the static block before any method
 * here can execute. Because the lists and map are public and mutable, anything that changes them
 * also changes what every query below returns.
 */
public class ZnFreqDepthDefaultConfig {
    /**
     * The log tag is derived from the simple class name, so renaming the class also changes the
     * tag that log filters must match.
     */
    private static final String TAG = ZnFreqDepthDefaultConfig.class.getSimpleName();

    public static float DEFAULT_FACTOR = 1f;
    /**
     * Frequency strings in table order. The entry at index i belongs to the depth at index i of
     * ZN_DEPTH_LIST. Values stay as text, for example "24500.000", and no method in this class
     * parses them into numbers; callers receive exactly the characters written in the literal.
     */
    public static List<String> ZN_FREQ_LIST = new ArrayList<String>();
    /**
     * Depth strings, stored negative and without decimals, ordered from -5 down to -5000. The
     * query methods take Math.abs of each entry, so the sign does not matter for filtering. The
     * returned strings keep their minus sign, and that exact text is what DEPTH_TO_FREQ_MAP uses
     * as a key.
     */
    public static List<String> ZN_DEPTH_LIST = new ArrayList<String>();
    /**
     * Maps depth text to frequency text and is built once by init. Keys are matched as whole
     * strings, so "-10" finds an entry while "10", "-10.0" or " -10" do not, and HashMap.get then
     * returns null for them.
     */
    public static Map<String, String> DEPTH_TO_FREQ_MAP = new HashMap<String, String>();



    static {
        // initFreqList and initDepthList must both run before init. init builds the map only when
        // both lists are non-empty, so calling it first would leave DEPTH_TO_FREQ_MAP empty
        // without any error. getFreqByDepth would then return an empty string for every depth, and
        // getFreqList would return nulls.
        initFreqList();
        // These two fill calls do not depend on each other, since each fills its own list; only
        // init depends on both. Swapping them therefore changes nothing, but moving either one
        // below init would.
        initDepthList();
        // A static initializer runs once per class loader, and this is the only place the map is
        // filled. init is private and is called from nowhere else, so the pairing built here lasts
        // for the life of the loaded class.
        init();
        // After setup, DEPTH_TO_FREQ_MAP.size equals ZN_FREQ_LIST.size, because init puts one
        // distinct depth key per frequency index. If ZN_DEPTH_LIST.size is larger than the map
        // size, the deepest depths have no frequency and look up as null.
        Log.w(TAG, String.format("getDepthList  ZN_FREQ_LIST.size= %s, ZN_DEPTH_LIST.size= %s, DEPTH_TO_FREQ_MAP.size= %s", ZN_FREQ_LIST.size(), ZN_DEPTH_LIST.size(), DEPTH_TO_FREQ_MAP.size()));
    }

    /**
     * Pairs the two lists by position. The loop is bounded by ZN_FREQ_LIST.size(), and
     * ZN_DEPTH_LIST.get(i) supplies each key, so the depth list must hold at least as many entries
     * as the frequency list. Otherwise get(i) throws IndexOutOfBoundsException inside the static
     * initializer, which surfaces as ExceptionInInitializerError on first use of the class. If the
     * depth list is longer, the extra depths simply get no map entry.
     */
    private static void init(){
        Log.w(TAG, "init.....");
        // If either list is empty, the map stays empty. getFreqByDepth then falls back to its ""
        // result, and getFreqList fills its output with null.
        if (ZN_FREQ_LIST.size() > 0 && ZN_DEPTH_LIST.size() > 0){
            // The loop count comes from ZN_FREQ_LIST, not from ZN_DEPTH_LIST. With n frequency
            // values, the depths from -5 through -(5*n) receive map entries and nothing deeper
            // does.
            for (int i = 0;i < ZN_FREQ_LIST.size(); i++){
                // Index 0 puts "-5" -> "24500.000", index 1 puts "-10" -> "6477.112", and index 5
                // puts "-30" -> "875.036". All depth strings are distinct, so no put overwrites an
                // earlier one, even where neighbouring frequency values repeat.
                DEPTH_TO_FREQ_MAP.put(ZN_DEPTH_LIST.get(i), ZN_FREQ_LIST.get(i));
            }
        }
    }

    /**
     * Returns every table depth up to the stored device model's limit that is a multiple of the
     * step chosen by mode. Mode is parsed as an int, and an empty string means mode 2. A null mode
     * throws NullPointerException at isEmpty, and non-numeric text throws NumberFormatException.
     * Example: mode "" on an unrecognised model gives step 10 and limit 180, so the result is
     * "-10", "-20", … "-180", 18 entries.
     */
    public static List<String> getAllDepthList(String mode){
        Log.w(TAG, String.format("getAllDepthList  mode= %s", mode));
        int timeMode = 2;  // used when mode is empty
        // Only the exact empty string gets the default. Whitespace such as " 2" is neither trimmed
        // nor defaulted, and Integer.parseInt rejects it.
        if (!mode.isEmpty()){
            // Integer.parseInt accepts a leading sign. So "-1" parses, and because it is not 1, 2
            // or 3 it selects the step-40 branch below, as do "0" and "4".
            timeMode = Integer.parseInt(mode);
        }
        // step between depths: 1 -> 5, 2 -> 10, 3 -> 20, otherwise 40
        double timeSpace = 10;
        // Every step is a whole number, and every stored depth is a whole number that a double
        // holds exactly. That makes the later remainder test exact: 60 % 20 is exactly 0.0, with
        // no rounding residue to compare against.
        if (timeMode == 1){
            timeSpace = 5;
        }else if (timeMode == 2){
            timeSpace = 10;
        }else if (timeMode == 3){
            timeSpace = 20;
        }else{
            timeSpace = 40;
        }

        // maximum depth depends on the device model, 180 for unknown models
        double lastDepth = 180.0;
        // The model text is read from stored preferences on every call, so the limit follows the
        // current stored value rather than one captured when the class loaded. Matching in the
        // switch is exact and case-sensitive, so "admt-200zn" or a value with a trailing space
        // falls through to the 180 default. A null value would make the String switch throw
        // NullPointerException.
        String deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        // Models that share a limit are listed as separate cases, each ending in its own break, so
        // no case falls through into the next. To add a model, add a case that sets lastDepth and
        // ends with break; any model not listed keeps the 180 set above.
        switch (deviceModeCache) {
            // The braces around each assignment only open a block scope and do not affect control
            // flow; the break after each block is what ends the case.
            case "ADMT-180ZN": {
                lastDepth = 180.0;
            }
            break;
            case "ADMT-180ZNX": {
                lastDepth = 180.0;
            }
            break;
            case "ADMT-200ZN": {
                lastDepth = 200.0;
            }
            break;
            case "ADMT-200ZNX": {
                lastDepth = 200.0;
            }
            break;
            // Names without the hyphenated prefix are matched as well. "ADZN300" gets the same 300
            // limit as "ADMT-300ZN" and "ADMT-300ZNX", so all three return identical depth lists
            // for the same mode.
            case "ADZN300": {
                lastDepth = 300.0;
            }
            break;
            case "ADMT-300ZN": {
                lastDepth = 300.0;
            }
            break;
            case "ADMT-300ZNX": {
                lastDepth = 300.0;
            }
            break;
            case "ADMT-400ZN": {
                lastDepth = 400.0;
            }
            break;
            case "ADMT-400ZNX": {
                lastDepth = 400.0;
            }
            break;
            // The same pattern applies here: "ADZN600" shares the 600 limit with both ADMT
            // spellings.
            case "ADZN600": {
                lastDepth = 600.0;
            }
            break;
            case "ADMT-600ZN": {
                lastDepth = 600.0;
            }
            break;
            case "ADMT-600ZNX": {
                lastDepth = 600.0;
            }
            break;
            case "ADMT-800ZN": {
                lastDepth = 800.0;
            }
            break;
            case "ADMT-800ZNX": {
                lastDepth = 800.0;
            }
            break;
            case "ADMT-900ZN": {
                lastDepth = 900.0;
            }
            break;
            case "ADMT-900ZNX": {
                lastDepth = 900.0;
            }
            break;
            // Like the 300 and 600 groups, the 1200 limit is reached by three spellings, and all
            // three produce identical results.
            case "ADZN1200": {
                lastDepth = 1200.0;
            }
            break;
            case "ADMT-1200ZN": {
                lastDepth = 1200.0;
            }
            break;
            case "ADMT-1200ZNX": {
                lastDepth = 1200.0;
            }
            break;
            // "ADZN3000" has no hyphenated counterpart among these cases. Its limit cuts the table
            // at -3000, which leaves 600 of the 1000 depths eligible before the step filter is
            // applied.
            case "ADZN3000": {
                lastDepth = 3000.0;
            }
            break;
            // The bare "ZN" model gets 5000, which equals the deepest table entry. For this model
            // the limit removes nothing and only the step filter applies, so mode 1 returns all
            // 1000 depths.
            case "ZN": {
                lastDepth = 5000.0;
            }
            break;
        }
        // A new list is built on every call, so callers can add to or remove from the result
        // without changing ZN_DEPTH_LIST.
        List<String> depthList = new ArrayList<String>();
        for (String depth: ZN_DEPTH_LIST){
            // Stored depths are negative, so Math.abs turns "-180" into 180.0 before it is
            // compared with the positive limit. Without it, every depth would be below any limit
            // and would pass. The parse cannot fail on the table as built, because every entry is
            // an integer literal.
            double depthDouble = Math.abs(Double.parseDouble(depth));
            // Both conditions use the absolute value. For mode "3" with model "ADMT-200ZN", the
            // step is 20 and the limit is 200, so 20, 40, … 200 pass and 10 strings from "-20" to
            // "-200" are returned; 205 fails the limit and 30 fails the remainder test. With step
            // 40 and limit 180, only 40, 80, 120 and 160 pass, because 180 is not a multiple of
            // 40.
            if (depthDouble<= lastDepth && depthDouble % timeSpace == 0){
                // The original text with its minus sign is added, not the parsed number. That
                // keeps each result string usable as an exact key for DEPTH_TO_FREQ_MAP and
                // getFreqByDepth.
                depthList.add(depth);
            }
        }
        // With the table as built, the result is never empty: every limit is at least 180, every
        // step is at most 40, and -40 is in the table. A size of 0 in this log therefore means the
        // table or the lists were changed after loading.
        Log.w(TAG, String.format("getAllDepthList  deviceModeCache= %s, limit= %s, list.size= %s", deviceModeCache, lastDepth, depthList.size()));
        return depthList;
    }

    /**
     * Works like getAllDepthList but is bounded by an inclusive range given by the caller instead
     * of the device limit. It has no empty-mode default, so an empty mode throws
     * NumberFormatException here. Start and end are parsed as doubles and made absolute, so "-50"
     * and "50" mean the same bound and decimals are accepted. Example: mode "1", start "-50", end
     * "-70" yields "-50", "-55", "-60", "-65", "-70".
     */
    public static List<String> getDepthList(String mode, String startDepth, String endDepth){
        Log.w(TAG, String.format("getDepthList  mode= %s, startDepth= %s, endDepth= %s", mode, startDepth, endDepth));
        // Unlike getAllDepthList, there is no isEmpty check, so "" reaches parseInt and throws. A
        // null mode also throws NumberFormatException from Integer.parseInt.
        int timeMode = Integer.parseInt(mode);
        // step between depths: 1 -> 5, 2 -> 10, 3 -> 20, otherwise 40
        double timeSpace = 10;
        if (timeMode == 1){
            timeSpace = 5;
        }else if (timeMode == 2){
            timeSpace = 10;
        }else if (timeMode == 3){
            timeSpace = 20;
        }else{
            timeSpace = 40;
        }

        // As in getAllDepthList, a fresh list per call means changes to the result leave
        // ZN_DEPTH_LIST untouched.
        List<String> depthList = new ArrayList<String>();
        // The bounds are not reordered, so start must have the smaller absolute value. Start "-70"
        // with end "-50" requires 70 <= d <= 50, which no depth satisfies, and the method returns
        // an empty list. Unparseable text or null throws from Double.parseDouble before the scan
        // starts.
        double startDepthDouble = Math.abs(Double.parseDouble(startDepth));
        double endDepthDouble = Math.abs(Double.parseDouble(endDepth));
        // All 1000 entries are scanned on every call. The table is ordered by increasing absolute
        // depth, so the result comes out in the same order, shallowest first.
        for (String depth: ZN_DEPTH_LIST){
            double depthDouble = Math.abs(Double.parseDouble(depth));
            // Bounds are inclusive and need not be multiples of the step. Mode "2" with start
            // "-12" and end "-38" keeps only 20 and 30, because 10 is below 12 and 40 is above 38.
            // The device-model limit is not consulted, so a range past the connected model's limit
            // still returns those deeper depths.
            if (depthDouble % timeSpace == 0 && startDepthDouble <= depthDouble && depthDouble <= endDepthDouble){
                depthList.add(depth);
            }
        }
        Log.w(TAG, "getDepthList list.size = " + depthList.size());
        return depthList;
    }

    /**
     * Returns the frequency strings for the depths that getDepthList selects, in the same order
     * and of the same length, so index k here belongs to index k of the depth list for the same
     * arguments. Example: mode "2", start "-10", end "-30" selects "-10", "-20", "-30" and returns
     * "6477.112", "1794.565", "875.036". Parsing exceptions from getDepthList propagate unchanged.
     */
    public static List<String> getFreqList(String mode,String startDepth, String endDepth){
        Log.w(TAG, String.format("getFreqList  mode= %s, startDepth= %s, endDepth= %s", mode, startDepth, endDepth));
        // Depths are recomputed here rather than passed in. A caller that also needs the depth
        // list should call getDepthList with identical arguments so that the two lists stay
        // aligned.
        List<String> depthList = getDepthList(mode, startDepth, endDepth);
        Log.w(TAG, "getFreqList depthList.size = " + depthList.size());
        List<String> freqList = new ArrayList<String>();
        // The size check only skips the loop: an empty depth list yields an empty frequency list,
        // never null.
        if(depthList.size()>0){
            for(String depth: depthList){
                // Keys come straight from ZN_DEPTH_LIST, so any depth that init paired is found. A
                // depth beyond the end of the frequency table would add null at that position,
                // which keeps later positions aligned instead of shifting them.
                freqList.add(DEPTH_TO_FREQ_MAP.get(depth));
            }
        }
        Log.w(TAG, "getFreqList list.size = " + freqList.size());
        return freqList;
    }

    /**
     * Looks up one frequency by exact depth text. The empty string is returned only when the map
     * itself is empty. With a populated map, a depth that is not a key, such as "10" without the
     * minus sign or "-12", returns null. Example: "-200" returns "47.770" and "-5" returns
     * "24500.000".
     */
    public static String getFreqByDepth(String depth){
        // This initial value survives only when the map is empty. Otherwise it is replaced by the
        // get result, so callers must be prepared for both "" and null.
        String freq = "";
        // The map is filled once in the static block, so this branch matters only if that fill was
        // skipped because one of the lists was empty.
        if (DEPTH_TO_FREQ_MAP.size() > 0){
            // HashMap.get returns null rather than throwing for an absent key. A null depth looks
            // up the null key, which is never stored, so it also returns null.
            freq = DEPTH_TO_FREQ_MAP.get(depth);
        }
        // String.format renders a failed lookup as the text null. In the log this separates it
        // from the empty-map case, which prints nothing after freq=.
        Log.w(TAG, String.format("getFreqByDepth - depth= %s, freq= %s", depth, freq));
        return freq;
    }
    
    /**
     * Builds the frequency column from one literal string. Entry order is the rule that matters:
     * the n-th value is paired with the n-th depth, so inserting or removing a value moves every
     * deeper depth onto a different frequency. Some neighbouring values repeat, such as "0.170"
     * twice; this does no harm because values are never used as keys.
     */
    private static void initFreqList() {
        Log.w(TAG, "initFreqList.....");
        // Keep this as one sequence separated by a comma and a single space. Values are handed to
        // callers exactly as written, three decimals included, so reformatting a value here
        // changes what getFreqList and getFreqByDepth return.
        String freqListStr = "24500.000, 6477.112, 3034.755, 1794.565, 1204.368, 875.036, 671.210, 535.518, 440.161, 370.288, 317.359, 276.168, 243.383, 216.792, 194.874, 176.555, 161.057, 147.805, 136.366, 126.409, 117.676, 109.963, 103.110, 96.987, 91.488, 86.525, 82.028, 77.936, 74.199, 70.774, 67.625, 64.722, 62.037, 59.548, 57.235, 55.081, 53.070, 51.188, 49.425, 47.770, 46.212, 44.746, 43.361, 42.053, 40.815, 39.642, 38.530, 37.472, 36.467, 35.509, 34.597, 33.726, 32.894, 32.099, 31.338, 30.609, 29.911, 29.241, 28.598, 27.980, 27.385, 26.813, 26.263, 25.732, 25.221, 24.728, 24.251, 23.791, 23.347, 22.917, 22.502, 22.099, 21.710, 21.332, 20.966, 20.612, 20.268, 19.934, 19.609, 19.294, 18.988, 18.691, 18.401, 18.120, 17.846, 17.579, 17.320, 17.067, 16.820, 16.580, 16.346, 16.117, 15.894, 15.677, 15.464, 15.257, 15.054, 14.856, 14.663, 14.474, 14.289, 14.108, 13.932, 13.759, 13.589, 13.424, 13.261, 13.103, 12.947, 12.795, 12.645, 12.499, 12.355, 12.215, 12.077, 11.942, 11.809, 11.679, 11.551, 11.425, 11.302, 11.182, 11.063, 10.946, 10.832, 10.719, 10.609, 10.500, 10.394, 10.289, 10.186, 10.084, 9.985, 9.887, 9.790, 9.695, 9.602, 9.510, 9.420, 9.331, 9.243, 9.157, 9.072, 8.989, 8.906, 8.825, 8.745, 8.667, 8.589, 8.513, 8.437, 8.363, 8.290, 8.218, 8.147, 8.077, 8.008, 7.940, 7.873, 7.806, 7.741, 7.677, 7.613, 7.550, 7.488, 7.427, 7.367, 7.307, 7.249, 7.191, 7.134, 7.077, 7.021, 6.966, 6.912, 6.858, 6.805, 6.752, 6.701, 6.650, 6.599, 6.549, 6.500, 6.451, 6.403, 6.355, 6.308, 6.262, 6.216, 6.170, 6.125, 6.081, 6.037, 5.994, 5.951, 5.908, 5.866, 5.825, 5.784, 5.743, 5.703, 5.663, 5.624, 5.585, 5.546, 5.508, 5.471, 5.433, 5.396, 5.360, 5.324, 5.288, 5.253, 5.218, 5.183, 5.149, 5.115, 5.081, 5.048, 5.015, 4.982, 4.950, 4.918, 4.886, 4.854, 4.823, 4.792, 4.762, 4.732, 4.702, 4.672, 4.643, 4.614, 4.585, 4.556, 4.528, 4.500, 4.472, 4.445, 4.417, 4.390, 4.363, 4.337, 4.311, 4.285, 4.259, 4.233, 4.208, 4.182, 4.157, 4.133, 4.108, 4.084, 4.060, 4.036, 4.012, 3.989, 3.965, 3.942, 3.919, 3.897, 3.874, 3.852, 3.830, 3.808, 3.786, 3.764, 3.743, 3.721, 3.700, 3.679, 3.659, 3.638, 3.618, 3.597, 3.577, 3.557, 3.538, 3.518, 3.498, 3.479, 3.460, 3.441, 3.422, 3.403, 3.385, 3.366, 3.348, 3.330, 3.312, 3.294, 3.276, 3.258, 3.241, 3.223, 3.206, 3.189, 3.172, 3.155, 3.138, 3.122, 3.105, 3.089, 3.073, 3.056, 3.040, 3.025, 3.009, 2.993, 2.977, 2.962, 2.947, 2.931, 2.916, 2.901, 2.886, 2.871, 2.857, 2.842, 2.827, 2.813, 2.799, 2.784, 2.770, 2.756, 2.742, 2.728, 2.715, 2.701, 2.687, 2.674, 2.660, 2.647, 2.634, 2.621, 2.608, 2.595, 2.582, 2.569, 2.556, 2.544, 2.531, 2.519, 2.506, 2.494, 2.482, 2.470, 2.458, 2.446, 2.434, 2.422, 2.410, 2.398, 2.387, 2.375, 2.364, 2.352, 2.341, 2.330, 2.318, 2.307, 2.296, 2.285, 2.274, 2.263, 2.253, 2.242, 2.231, 2.221, 2.210, 2.200, 2.189, 2.179, 2.169, 2.158, 2.148, 2.138, 2.128, 2.118, 2.108, 2.098, 2.088, 2.079, 2.069, 2.059, 2.050, 2.040, 2.031, 2.021, 2.012, 2.003, 1.993, 1.984, 1.975, 1.966, 1.957, 1.948, 1.939, 1.930, 1.921, 1.912, 1.904, 1.895, 1.886, 1.878, 1.869, 1.861, 1.852, 1.844, 1.835, 1.827, 1.819, 1.810, 1.802, 1.794, 1.786, 1.778, 1.770, 1.762, 1.754, 1.746, 1.738, 1.731, 1.723, 1.715, 1.707, 1.700, 1.692, 1.685, 1.677, 1.670, 1.662, 1.655, 1.647, 1.640, 1.633, 1.626, 1.618, 1.611, 1.604, 1.597, 1.590, 1.583, 1.576, 1.569, 1.562, 1.555, 1.548, 1.542, 1.535, 1.528, 1.521, 1.515, 1.508, 1.501, 1.495, 1.488, 1.482, 1.475, 1.469, 1.462, 1.456, 1.450, 1.443, 1.437, 1.431, 1.425, 1.419, 1.412, 1.406, 1.400, 1.394, 1.388, 1.382, 1.376, 1.370, 1.364, 1.358, 1.352, 1.347, 1.341, 1.335, 1.329, 1.324, 1.318, 1.312, 1.307, 1.301, 1.295, 1.290, 1.284, 1.279, 1.273, 1.268, 1.262, 1.257, 1.252, 1.246, 1.241, 1.236, 1.230, 1.225, 1.220, 1.215, 1.209, 1.204, 1.199, 1.194, 1.189, 1.184, 1.179, 1.174, 1.169, 1.164, 1.159, 1.154, 1.149, 1.144, 1.139, 1.135, 1.130, 1.125, 1.120, 1.115, 1.111, 1.106, 1.101, 1.097, 1.092, 1.087, 1.083, 1.078, 1.074, 1.069, 1.065, 1.060, 1.056, 1.051, 1.047, 1.042, 1.038, 1.034, 1.029, 1.025, 1.021, 1.016, 1.012, 1.008, 1.003, 0.999, 0.995, 0.991, 0.987, 0.983, 0.978, 0.974, 0.970, 0.966, 0.962, 0.958, 0.954, 0.950, 0.946, 0.942, 0.938, 0.934, 0.930, 0.926, 0.922, 0.918, 0.915, 0.911, 0.907, 0.903, 0.899, 0.896, 0.892, 0.888, 0.884, 0.881, 0.877, 0.873, 0.870, 0.866, 0.862, 0.859, 0.855, 0.852, 0.848, 0.844, 0.841, 0.837, 0.834, 0.830, 0.827, 0.823, 0.820, 0.816, 0.813, 0.810, 0.806, 0.803, 0.799, 0.796, 0.793, 0.789, 0.786, 0.783, 0.780, 0.776, 0.773, 0.770, 0.766, 0.763, 0.760, 0.757, 0.754, 0.751, 0.747, 0.744, 0.741, 0.738, 0.735, 0.732, 0.729, 0.726, 0.723, 0.720, 0.717, 0.713, 0.710, 0.707, 0.705, 0.702, 0.699, 0.696, 0.693, 0.690, 0.687, 0.684, 0.681, 0.678, 0.675, 0.673, 0.670, 0.667, 0.664, 0.661, 0.658, 0.656, 0.653, 0.650, 0.647, 0.645, 0.642, 0.639, 0.636, 0.634, 0.631, 0.628, 0.626, 0.623, 0.620, 0.618, 0.615, 0.613, 0.610, 0.607, 0.605, 0.602, 0.600, 0.597, 0.595, 0.592, 0.589, 0.587, 0.584, 0.582, 0.579, 0.577, 0.575, 0.572, 0.570, 0.567, 0.565, 0.562, 0.560, 0.558, 0.555, 0.553, 0.550, 0.548, 0.546, 0.543, 0.541, 0.539, 0.536, 0.534, 0.532, 0.530, 0.527, 0.525, 0.523, 0.520, 0.518, 0.516, 0.514, 0.512, 0.509, 0.507, 0.505, 0.503, 0.501, 0.498, 0.496, 0.494, 0.492, 0.490, 0.488, 0.486, 0.483, 0.481, 0.479, 0.477, 0.475, 0.473, 0.471, 0.469, 0.467, 0.465, 0.463, 0.461, 0.459, 0.457, 0.455, 0.453, 0.451, 0.449, 0.447, 0.445, 0.443, 0.441, 0.439, 0.437, 0.435, 0.433, 0.431, 0.429, 0.427, 0.426, 0.424, 0.422, 0.420, 0.418, 0.416, 0.414, 0.413, 0.411, 0.409, 0.407, 0.405, 0.403, 0.402, 0.400, 0.398, 0.396, 0.395, 0.393, 0.391, 0.389, 0.388, 0.386, 0.384, 0.382, 0.381, 0.379, 0.377, 0.375, 0.374, 0.372, 0.370, 0.369, 0.367, 0.365, 0.364, 0.362, 0.360, 0.359, 0.357, 0.356, 0.354, 0.352, 0.351, 0.349, 0.348, 0.346, 0.344, 0.343, 0.341, 0.340, 0.338, 0.337, 0.335, 0.333, 0.332, 0.330, 0.329, 0.327, 0.326, 0.324, 0.323, 0.321, 0.320, 0.318, 0.317, 0.315, 0.314, 0.312, 0.311, 0.310, 0.308, 0.307, 0.305, 0.304, 0.302, 0.301, 0.299, 0.298, 0.297, 0.295, 0.294, 0.292, 0.291, 0.290, 0.288, 0.287, 0.286, 0.284, 0.283, 0.282, 0.280, 0.279, 0.278, 0.276, 0.275, 0.274, 0.272, 0.271, 0.270, 0.268, 0.267, 0.266, 0.264, 0.263, 0.262, 0.261, 0.259, 0.258, 0.257, 0.256, 0.254, 0.253, 0.252, 0.251, 0.249, 0.248, 0.247, 0.246, 0.245, 0.243, 0.242, 0.241, 0.240, 0.239, 0.237, 0.236, 0.235, 0.234, 0.233, 0.232, 0.230, 0.229, 0.228, 0.227, 0.226, 0.225, 0.224, 0.222, 0.221, 0.220, 0.219, 0.218, 0.217, 0.216, 0.215, 0.214, 0.213, 0.211, 0.210, 0.209, 0.208, 0.207, 0.206, 0.205, 0.204, 0.203, 0.202, 0.201, 0.200, 0.199, 0.198, 0.197, 0.196, 0.195, 0.194, 0.193, 0.192, 0.191, 0.190, 0.189, 0.188, 0.187, 0.186, 0.185, 0.184, 0.183, 0.182, 0.181, 0.180, 0.179, 0.178, 0.177, 0.176, 0.175, 0.174, 0.173, 0.172, 0.171, 0.170, 0.170, 0.169, 0.168, 0.167, 0.166, 0.165, 0.164, 0.163, 0.162, 0.161, 0.161, 0.160, 0.159, 0.158, 0.157, 0.156, 0.155, 0.154, 0.154, 0.153, 0.152, 0.151, 0.150, 0.149, 0.149, 0.148, 0.147, 0.146, 0.145, 0.144, 0.144, 0.143, 0.142, 0.141, 0.140, 0.140, 0.139, 0.138, 0.137, 0.136, 0.136, 0.135, 0.134, 0.133, 0.132, 0.132, 0.131, 0.130, 0.129, 0.129, 0.128, 0.127, 0.126, 0.126, 0.125, 0.124, 0.123, 0.123, 0.122, 0.121, 0.120";
        // The separator is exactly a comma followed by one space, and no trimming is done. A value
        // written with two spaces, or with none after its comma, would carry extra text into the
        // list or stay joined to its neighbour.
        String[] freqStrArray = freqListStr.split(", ");
        // addAll copies the elements of the fixed-size Arrays.asList view into the existing
        // ArrayList, so ZN_FREQ_LIST remains a growable ArrayList and the field is never
        // reassigned.
        ZnFreqDepthDefaultConfig.ZN_FREQ_LIST.addAll(Arrays.asList(freqStrArray));
    }

    /**
     * Appends 1000 depths, from -5 to -5000 in steps of 5, with one add per entry. The entry at
     * index i is -(5 * (i + 1)), so -5 is index 0 and -5000 is index 999, and init uses this index
     * to pick each frequency. The text has no decimals or plus sign, which fixes the exact key
     * format that callers of getFreqByDepth must use.
     */
    private static void initDepthList(){
        Log.w(TAG, "initDepthList.....");
        // Index 0, paired with the first frequency value "24500.000". Depth 5 is a multiple of
        // step 5 only, so it appears only in mode 1 results of the two depth queries.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-5");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-10");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-15");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-20");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-25");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-30");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-35");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-40");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-45");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-50");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-55");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-60");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-65");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-70");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-75");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-80");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-85");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-90");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-95");
        // Index 19, paired with "126.409". 100 is a multiple of 5, 10 and 20 but not of 40, so it
        // appears in modes 1, 2 and 3 and is skipped in every step-40 mode.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-100");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-105");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-110");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-115");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-120");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-125");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-130");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-135");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-140");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-145");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-150");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-155");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-160");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-165");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-170");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-175");
        // Index 35, paired with "55.081". This is the deepest entry that getAllDepthList returns
        // for "ADMT-180ZN", "ADMT-180ZNX" and unrecognised models. It passes steps 5, 10 and 20
        // but not 40, so step-40 results for those models end at -160 with 4 entries.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-180");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-185");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-190");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-195");
        // Index 39, paired with "47.770", and the limit for both 200 models. 200 divides by every
        // step including 40, so every mode reaches it when the limit allows: step 40 gives 5
        // entries and step 5 gives 40.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-200");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-205");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-210");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-215");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-220");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-225");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-230");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-235");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-240");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-245");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-250");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-255");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-260");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-265");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-270");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-275");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-280");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-285");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-290");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-295");
        // Index 59, the limit for the three 300 models. 300 divided by 40 leaves 20, so with step
        // 40 these models stop at -280 with 7 entries, while steps 5, 10 and 20 reach -300.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-300");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-305");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-310");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-315");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-320");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-325");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-330");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-335");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-340");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-345");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-350");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-355");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-360");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-365");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-370");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-375");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-380");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-385");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-390");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-395");
        // Index 79, the limit for both 400 models. It is a multiple of 40, so every step reaches
        // it; step 10 gives these models 40 entries, from -10 to -400.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-400");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-405");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-410");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-415");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-420");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-425");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-430");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-435");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-440");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-445");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-450");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-455");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-460");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-465");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-470");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-475");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-480");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-485");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-490");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-495");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-500");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-505");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-510");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-515");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-520");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-525");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-530");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-535");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-540");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-545");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-550");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-555");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-560");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-565");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-570");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-575");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-580");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-585");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-590");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-595");
        // Index 119, the limit for the three 600 models. Up to and including this entry, step 20
        // gives 30 entries and step 40 gives 15.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-600");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-605");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-610");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-615");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-620");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-625");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-630");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-635");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-640");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-645");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-650");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-655");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-660");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-665");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-670");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-675");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-680");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-685");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-690");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-695");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-700");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-705");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-710");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-715");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-720");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-725");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-730");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-735");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-740");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-745");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-750");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-755");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-760");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-765");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-770");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-775");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-780");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-785");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-790");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-795");
        // Index 159, the limit for both 800 models. Step 5 returns 160 entries up to and including
        // this one, and step 40 returns 20.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-800");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-805");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-810");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-815");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-820");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-825");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-830");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-835");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-840");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-845");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-850");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-855");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-860");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-865");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-870");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-875");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-880");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-885");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-890");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-895");
        // Index 179, the limit for both 900 models. 900 is not a multiple of 40, so step 40 ends
        // at -880 with 22 entries, while step 20 reaches -900 with 45.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-900");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-905");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-910");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-915");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-920");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-925");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-930");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-935");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-940");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-945");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-950");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-955");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-960");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-965");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-970");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-975");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-980");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-985");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-990");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-995");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1000");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1005");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1010");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1015");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1020");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1025");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1030");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1035");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1040");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1045");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1050");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1055");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1060");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1065");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1070");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1075");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1080");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1085");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1090");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1095");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1100");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1105");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1110");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1115");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1120");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1125");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1130");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1135");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1140");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1145");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1150");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1155");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1160");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1165");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1170");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1175");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1180");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1185");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1190");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1195");
        // Index 239, the limit for the three 1200 models. It is a multiple of every step, so step
        // 40 gives 30 entries and step 10 gives 120.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1200");
        // Index 240, the first depth beyond every limit below 3000. From here on, getAllDepthList
        // returns entries only for "ADZN3000" and "ZN", while getDepthList reaches them for any
        // range that covers them, whatever the model.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1205");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1210");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1215");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1220");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1225");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1230");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1235");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1240");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1245");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1250");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1255");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1260");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1265");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1270");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1275");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1280");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1285");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1290");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1295");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1300");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1305");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1310");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1315");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1320");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1325");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1330");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1335");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1340");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1345");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1350");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1355");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1360");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1365");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1370");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1375");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1380");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1385");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1390");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1395");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1400");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1405");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1410");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1415");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1420");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1425");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1430");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1435");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1440");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1445");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1450");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1455");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1460");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1465");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1470");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1475");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1480");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1485");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1490");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1495");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1500");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1505");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1510");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1515");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1520");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1525");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1530");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1535");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1540");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1545");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1550");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1555");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1560");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1565");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1570");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1575");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1580");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1585");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1590");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1595");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1600");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1605");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1610");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1615");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1620");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1625");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1630");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1635");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1640");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1645");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1650");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1655");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1660");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1665");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1670");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1675");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1680");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1685");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1690");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1695");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1700");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1705");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1710");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1715");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1720");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1725");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1730");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1735");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1740");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1745");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1750");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1755");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1760");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1765");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1770");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1775");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1780");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1785");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1790");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1795");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1800");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1805");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1810");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1815");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1820");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1825");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1830");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1835");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1840");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1845");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1850");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1855");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1860");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1865");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1870");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1875");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1880");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1885");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1890");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1895");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1900");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1905");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1910");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1915");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1920");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1925");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1930");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1935");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1940");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1945");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1950");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1955");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1960");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1965");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1970");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1975");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1980");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1985");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1990");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-1995");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2000");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2005");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2010");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2015");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2020");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2025");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2030");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2035");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2040");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2045");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2050");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2055");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2060");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2065");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2070");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2075");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2080");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2085");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2090");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2095");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2100");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2105");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2110");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2115");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2120");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2125");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2130");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2135");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2140");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2145");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2150");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2155");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2160");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2165");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2170");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2175");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2180");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2185");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2190");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2195");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2200");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2205");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2210");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2215");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2220");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2225");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2230");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2235");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2240");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2245");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2250");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2255");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2260");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2265");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2270");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2275");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2280");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2285");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2290");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2295");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2300");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2305");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2310");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2315");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2320");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2325");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2330");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2335");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2340");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2345");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2350");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2355");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2360");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2365");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2370");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2375");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2380");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2385");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2390");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2395");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2400");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2405");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2410");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2415");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2420");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2425");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2430");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2435");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2440");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2445");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2450");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2455");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2460");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2465");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2470");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2475");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2480");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2485");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2490");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2495");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2500");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2505");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2510");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2515");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2520");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2525");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2530");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2535");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2540");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2545");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2550");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2555");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2560");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2565");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2570");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2575");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2580");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2585");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2590");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2595");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2600");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2605");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2610");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2615");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2620");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2625");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2630");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2635");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2640");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2645");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2650");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2655");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2660");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2665");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2670");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2675");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2680");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2685");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2690");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2695");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2700");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2705");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2710");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2715");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2720");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2725");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2730");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2735");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2740");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2745");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2750");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2755");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2760");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2765");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2770");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2775");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2780");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2785");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2790");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2795");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2800");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2805");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2810");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2815");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2820");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2825");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2830");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2835");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2840");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2845");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2850");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2855");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2860");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2865");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2870");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2875");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2880");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2885");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2890");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2895");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2900");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2905");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2910");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2915");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2920");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2925");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2930");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2935");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2940");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2945");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2950");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2955");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2960");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2965");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2970");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2975");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2980");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2985");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2990");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-2995");
        // Index 599, the limit for "ADZN3000". Every step divides 3000, so all modes reach it;
        // step 40 gives 75 entries and step 5 gives 600.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3000");
        // Index 600. From here to the end of the table, only the "ZN" model reaches entries
        // through getAllDepthList.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3005");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3010");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3015");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3020");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3025");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3030");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3035");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3040");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3045");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3050");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3055");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3060");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3065");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3070");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3075");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3080");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3085");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3090");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3095");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3100");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3105");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3110");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3115");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3120");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3125");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3130");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3135");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3140");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3145");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3150");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3155");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3160");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3165");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3170");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3175");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3180");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3185");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3190");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3195");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3200");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3205");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3210");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3215");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3220");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3225");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3230");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3235");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3240");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3245");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3250");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3255");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3260");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3265");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3270");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3275");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3280");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3285");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3290");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3295");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3300");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3305");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3310");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3315");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3320");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3325");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3330");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3335");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3340");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3345");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3350");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3355");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3360");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3365");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3370");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3375");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3380");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3385");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3390");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3395");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3400");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3405");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3410");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3415");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3420");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3425");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3430");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3435");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3440");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3445");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3450");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3455");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3460");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3465");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3470");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3475");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3480");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3485");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3490");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3495");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3500");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3505");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3510");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3515");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3520");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3525");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3530");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3535");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3540");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3545");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3550");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3555");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3560");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3565");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3570");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3575");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3580");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3585");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3590");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3595");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3600");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3605");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3610");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3615");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3620");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3625");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3630");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3635");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3640");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3645");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3650");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3655");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3660");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3665");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3670");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3675");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3680");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3685");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3690");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3695");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3700");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3705");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3710");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3715");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3720");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3725");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3730");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3735");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3740");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3745");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3750");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3755");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3760");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3765");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3770");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3775");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3780");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3785");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3790");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3795");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3800");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3805");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3810");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3815");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3820");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3825");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3830");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3835");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3840");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3845");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3850");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3855");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3860");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3865");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3870");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3875");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3880");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3885");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3890");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3895");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3900");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3905");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3910");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3915");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3920");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3925");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3930");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3935");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3940");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3945");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3950");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3955");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3960");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3965");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3970");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3975");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3980");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3985");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3990");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-3995");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4000");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4005");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4010");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4015");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4020");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4025");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4030");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4035");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4040");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4045");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4050");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4055");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4060");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4065");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4070");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4075");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4080");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4085");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4090");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4095");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4100");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4105");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4110");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4115");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4120");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4125");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4130");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4135");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4140");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4145");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4150");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4155");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4160");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4165");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4170");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4175");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4180");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4185");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4190");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4195");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4200");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4205");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4210");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4215");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4220");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4225");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4230");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4235");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4240");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4245");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4250");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4255");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4260");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4265");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4270");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4275");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4280");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4285");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4290");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4295");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4300");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4305");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4310");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4315");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4320");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4325");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4330");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4335");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4340");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4345");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4350");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4355");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4360");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4365");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4370");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4375");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4380");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4385");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4390");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4395");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4400");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4405");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4410");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4415");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4420");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4425");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4430");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4435");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4440");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4445");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4450");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4455");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4460");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4465");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4470");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4475");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4480");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4485");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4490");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4495");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4500");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4505");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4510");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4515");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4520");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4525");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4530");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4535");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4540");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4545");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4550");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4555");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4560");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4565");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4570");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4575");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4580");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4585");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4590");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4595");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4600");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4605");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4610");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4615");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4620");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4625");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4630");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4635");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4640");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4645");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4650");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4655");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4660");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4665");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4670");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4675");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4680");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4685");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4690");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4695");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4700");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4705");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4710");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4715");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4720");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4725");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4730");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4735");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4740");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4745");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4750");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4755");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4760");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4765");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4770");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4775");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4780");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4785");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4790");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4795");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4800");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4805");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4810");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4815");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4820");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4825");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4830");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4835");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4840");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4845");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4850");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4855");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4860");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4865");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4870");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4875");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4880");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4885");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4890");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4895");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4900");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4905");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4910");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4915");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4920");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4925");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4930");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4935");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4940");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4945");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4950");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4955");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4960");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4965");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4970");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4975");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4980");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4985");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4990");
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-4995");
        // Index 999, the last entry and the "ZN" limit. If the frequency string holds fewer than
        // 1000 values, the deepest depths have no map entry and look up as null. A new depth must
        // be appended in order, together with a matching frequency at the same position, to keep
        // the pairing built by init.
        ZnFreqDepthDefaultConfig.ZN_DEPTH_LIST.add("-5000");
    }

}
