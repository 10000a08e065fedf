/*
 * Holds three fixed tables that pair depth strings with frequency strings, one for each of the 5,
 * 10 and 20 metre steps chosen by type codes 1, 2 and 3. When the class loads, the static
 * initializer fills each depth list and its frequency list, then init pairs them by index into a
 * depth-to-frequency map and a frequency-to-depth map. The public getters read those maps or the
 * depth lists. All state is static and built once, and lookups match strings exactly.
 */
package com.lantevik.app.water.configs.goldenrod;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADMT_3H_Config {
	private static final String TAG = ADMT_3H_Config.class.getSimpleName();

	/*---------深度频率-----------*/
	/**
	 * 5M-->-5~-300
	 */
	public static List<String> DEPTH_5M_LIST = new ArrayList<String>();
	/**
	 * Kept index-aligned with DEPTH_5M_LIST: 60 values falling strictly from 4900 to 41, so entry
	 * 0, "4900", belongs to depth "-5" and the last, "41", to "-300".
	 */
	public static List<String> FREQ_5M_LIST = new ArrayList<String>();
	
	/**
	 * 10M-->-10~-300
	 */
	public static List<String> DEPTH_10M_LIST = new ArrayList<String>();
	/**
	 * 30 values, index-aligned with DEPTH_10M_LIST (-10 to -300); for example "3300" pairs with
	 * "-10".
	 */
	public static List<String> FREQ_10M_LIST = new ArrayList<String>();
	
	/**
	 * 20M-->-20~-300
	 */
	public static List<String> DEPTH_20M_LIST = new ArrayList<String>();
	/**
	 * 15 values, index-aligned with DEPTH_20M_LIST (-20 to -300); for example "1600" pairs with
	 * "-20".
	 */
	public static List<String> FREQ_20M_LIST = new ArrayList<String>();


	
	/**
	 * 5M-->-5~-300
	 */
	public static Map<String, String> DEPTH_TO_FREQ_5M_MAP = new HashMap<String, String>();
	
	/**
	 * 10M-->-10~-300
	 */
	public static Map<String, String> DEPTH_TO_FREQ_10M_MAP = new HashMap<String, String>();
	
	/**
	 * 20M-->-20~-300
	 */
	public static Map<String, String> DEPTH_TO_FREQ_20M_MAP = new HashMap<String, String>();
	
	
	
	/**
	 * Reverse lookups built by init. No frequency list repeats a value, so each reverse map ends
	 * up with as many entries as its forward map.
	 */
	public static Map<String, String> FREQ_TO_DEPTH_5M_MAP = new HashMap<String, String>();
	public static Map<String, String> FREQ_TO_DEPTH_10M_MAP = new HashMap<String, String>();
	public static Map<String, String> FREQ_TO_DEPTH_20M_MAP = new HashMap<String, String>();

	// Runs after the lists and maps above are created
	static{
		initDepth_5M_GAP();
		initFreq_5M_GAP();
		initDepth_10M_GAP();
		initFreq_10M_GAP();
		initDepth_20M_GAP();
		initFreq_20M_GAP();
		
		// Must run after all six fills. init pairs entries by index and skips any table whose
		// lists are still empty, so calling it earlier would leave those maps empty and every
		// lookup would return an empty string.
		init();
	}
	
	/**
	 * Pairs each depth list with its frequency list, position by position, into the forward and
	 * reverse maps. The loop runs to the depth list's size, so each frequency list must be at
	 * least as long as its depth list; here both sides have 60, 30 and 15 entries. If a key
	 * repeated, only its last pairing would be kept.
	 */
	private static void init(){
		Log.w(TAG, "init.....");
		if(DEPTH_5M_LIST.size() > 0 && FREQ_5M_LIST.size() > 0 ){
			for(int i = 0; i < DEPTH_5M_LIST.size(); i++){
				DEPTH_TO_FREQ_5M_MAP.put(DEPTH_5M_LIST.get(i), FREQ_5M_LIST.get(i));
				FREQ_TO_DEPTH_5M_MAP.put(FREQ_5M_LIST.get(i), DEPTH_5M_LIST.get(i));
			}
		}
		
		if(DEPTH_10M_LIST.size() > 0 && FREQ_10M_LIST.size() > 0 ){
			for(int i = 0; i < DEPTH_10M_LIST.size(); i++){
				DEPTH_TO_FREQ_10M_MAP.put(DEPTH_10M_LIST.get(i), FREQ_10M_LIST.get(i));
				FREQ_TO_DEPTH_10M_MAP.put(FREQ_10M_LIST.get(i), DEPTH_10M_LIST.get(i));
			}
		}
		
		if(DEPTH_20M_LIST.size() > 0 && FREQ_20M_LIST.size() > 0 ){
			for(int i = 0; i < DEPTH_20M_LIST.size(); i++){
				DEPTH_TO_FREQ_20M_MAP.put(DEPTH_20M_LIST.get(i), FREQ_20M_LIST.get(i));
				FREQ_TO_DEPTH_20M_MAP.put(FREQ_20M_LIST.get(i), DEPTH_20M_LIST.get(i));
			}
		}
		
		// For the tables as filled, both log lines should report sizes 60, 30 and 15.
		Log.w(TAG, String.format("init  DEPTH_TO_FREQ_5M_MAP.size= %s,DEPTH_TO_FREQ_10M_MAP.size= %s,DEPTH_TO_FREQ_20M_MAP.size= %s",
				DEPTH_TO_FREQ_5M_MAP.size(), DEPTH_TO_FREQ_10M_MAP.size(), DEPTH_TO_FREQ_20M_MAP.size() ) );
		
		Log.w(TAG, String.format("init  FREQ_TO_DEPTH_5M_MAP.size= %s,FREQ_TO_DEPTH_10M_MAP.size= %s,FREQ_TO_DEPTH_20M_MAP.size= %s",
				FREQ_TO_DEPTH_5M_MAP.size(), FREQ_TO_DEPTH_10M_MAP.size(), FREQ_TO_DEPTH_20M_MAP.size() ) );
	}
	
	
	/*-----------------获取频率------------------*/
	
	/**
	 * 获取频率
	 * @param type 段类型
	 * 			   1--->5M
	 * 			   2--->10M
	 * 			   3--->20M
	 * @param depth 深度
	 * @return 频率
	 */
	public static String getFreqByDepth(int type, String depth){
		// Stays empty for a type other than 1, 2 or 3. For a depth absent from the chosen map,
		// HashMap.get gives null instead, so callers can receive either value.
		String freq = "";
		if(type == 1){
			if(DEPTH_TO_FREQ_5M_MAP.size() > 0){
				// Keys are the exact strings from the depth list: "-5" finds "4900", but "5" or
				// "-5.0" find nothing.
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
		Log.w(TAG, String.format("getFreqByDepth  type= %s, depth= %s, freq= %s", type, depth, freq ));
		return freq;
	}
	
	/**
	 * 获取深度
	 * @param type 段类型
	 * 			   1--->5M
	 * 			   2--->10M
	 * 			   3--->20M
	 * @param freq 频率
	 * @return 深度
	 */
	public static String getDepthByFreq(int type, String freq){
		// Same rules as getFreqByDepth in reverse: an empty string for an unknown type, and null
		// for a frequency not in the table. A frequency shared across types maps to the same
		// depth; for example "800" gives "-40" for types 1, 2 and 3.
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
		
		Log.w(TAG, String.format("getDepthByFreq  type= %s, depth= %s, freq= %s", type, depth, freq ));
		return depth;
	}
	
	/**
	 * 获取所有D深度值
	 * @param type 段类型
	 * 			   1--->5M
	 * 			   2--->10M
	 * 			   3--->20M
	 * @return  deptharrays
	 */
	public static List<String> getAllDepthList(int type){
		Log.w(TAG, String.format("getAllDepthList  type= %s", type ));
		// Returns the shared static list itself, not a copy. A caller that changes it changes what
		// later calls and selectDepthList see, while the maps built by init keep their entries. An
		// unknown type returns this new empty list.
		List<String> list = new ArrayList<String>();
		if(type == 1){
			list = DEPTH_5M_LIST;
		}else if(type == 2){
			list = DEPTH_10M_LIST;
		}else if(type == 3){
			list = DEPTH_20M_LIST;
		}
		return list;
	}
	
	/**
	 * 筛选深度段
	 * @param type 段类型
	 * 			   1--->5M
	 * 			   2--->10M
	 * 			   3--->20M
	 * @param startDepth 起始深度
	 * @param endDepth 结束深度
	 * @return  deptharrays
	 */
	public static List<String> selectDepthList(int type, String startDepth, String endDepth){
		Log.w(TAG, String.format("selectDepthList  type= %s, startDepth= %s, endDepth= %s", type, startDepth, endDepth ));
		List<String> list = new ArrayList<String>();
		// Left empty for an unknown type, which makes the result empty.
		List<String> typelist = new ArrayList<String>();
		
		if(type == 1){
			typelist = DEPTH_5M_LIST;
		}else if(type == 2){
			typelist = DEPTH_10M_LIST;
		}else if(type == 3){
			typelist = DEPTH_20M_LIST;
		}
		
		// Both bounds and every entry are compared by absolute value, so "-30" and "30" give the
		// same bound. The range is inclusive, and the start must not be deeper than the end. For
		// type 2 with "-30" and "-60" the result is "-30", "-40", "-50" and "-60"; swapping the
		// bounds gives an empty list. A null or non-numeric bound throws from Double.parseDouble.
		double start = Math.abs( Double.parseDouble(startDepth) );
		double end = Math.abs( Double.parseDouble(endDepth) );
		
		// Keeps the table's order, shallowest first, and returns the original strings with their
		// minus signs.
		for(String str : typelist){
			double value = Math.abs( Double.parseDouble(str) );
			if(start <= value && value <= end ){
				list.add(str);
			}
		}
		
		return list;
	}


	/*-------------初始化各个段类型中的深度值和对应的频率值---------------*/
	
	
	private static void initFreq_20M_GAP(){
		Log.w(TAG, "initFreq_20M_GAP.....");
		// These 15 values must keep the order and count of initDepth_20M_GAP, since init pairs
		// them by position.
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
		FREQ_20M_LIST.add("51");
		FREQ_20M_LIST.add("41");
	}
	
	/**
	 * Depths are stored negative, 20 apart; selectDepthList compares them by absolute value.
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
	}
	
	
	/**
	 * 30 frequencies in the order of initDepth_10M_GAP. Values shared with the 5M table sit at the
	 * same depth; for example "658" is -50 in both.
	 */
	private static void initFreq_10M_GAP(){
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
		FREQ_10M_LIST.add("51");
		FREQ_10M_LIST.add("46");
		FREQ_10M_LIST.add("41");
	}
	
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
	}
	
	/**
	 * 60 frequencies, one per 5 metre step, in the order of initDepth_5M_GAP. Inserting or
	 * removing one shifts every later pairing made by init.
	 */
	private static void initFreq_5M_GAP(){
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
		FREQ_5M_LIST.add("51");
		FREQ_5M_LIST.add("48");
		FREQ_5M_LIST.add("46");
		FREQ_5M_LIST.add("43");
		FREQ_5M_LIST.add("41");
	}
	
	/**
	 * Called first by the static initializer; its 60 negative depths, 5 apart, are the keys of
	 * both 5M lookups once init has run.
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
	}
}
