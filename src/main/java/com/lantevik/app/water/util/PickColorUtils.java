/*
 * Stores colour-scale settings in the "color_seek" preferences and maps a 0–1 position to a
 * colour. Offsets are saved as key$$value## entries and stop positions as value## entries, and the
 * getters parse them back. getPositionArray writes evenly spaced stops whenever the stored ones
 * are missing or don't match the colour count. pickColor blends the two neighbouring colours whose
 * stops bracket the position.
 */
package com.lantevik.app.water.util;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

public class PickColorUtils {
    public static void setPathOffset(Context mContext, SparseArray<Float> mPosition) {
        SharedPreferences mPositionXZ = mContext.getSharedPreferences("color_seek", Context.MODE_PRIVATE);
        StringBuffer sBuf = new StringBuffer();
        for(int i =0; i < mPosition.size(); i++){
            int key = mPosition.keyAt(i);
            // Each entry is written as key$$value##; key 3 with value 0.25 gives "3$$0.25##".
            sBuf.append(key).append("$$").append(mPosition.get(key, 0f)).append("##");
        }
        mPositionXZ.edit().putString("pathOffset",sBuf.toString()).apply();
    }

    public static SparseArray<Float> getPathOffset(Context mContext) {
        SharedPreferences mPositionXZ = mContext.getSharedPreferences("color_seek", Context.MODE_PRIVATE);
        String posX = mPositionXZ.getString("pathOffset", "");
        // A missing or empty string yields an empty array. String.split drops the trailing empty
        // piece after the last ##, so each item holds one entry. An item without $$ makes it[1]
        // throw ArrayIndexOutOfBoundsException.
        if(TextUtils.isEmpty(posX) || posX.split("##").length <=0){
            return new SparseArray<>();
        }
        SparseArray<Float> mPosition = new SparseArray<>();
        for (String item : posX.split("##")){
            String[] it = item.split("\\$\\$");
            String key = it[0];
            String av = it[1];
            int keyi = Integer.parseInt(key);
            float avf = Float.parseFloat(av);
            mPosition.put(keyi, avf);
        }
        return mPosition;
    }


    //根据偏移量获取因定的颜色
    public static int pickColor(float x, int[] mColors,float[] mPosition, boolean isColorGradient) {
        int sX = 0, eX = 0;

        float sL = 0, eL = 0;
        // Positions at or below 0 return the first colour, and at or above 1 the last. Otherwise
        // the loop finds i with mPosition[i] <= x < mPosition[i + 1]. With stops 0.25 and 0.5, x =
        // 0.3 gives rp = 0.05 / 0.25 = 0.2.
        if (x <= 0.0) {
            return mColors[0];
        } else if (x >= 1) {
            return mColors[mColors.length - 1];
        } else {
            for (int i = 0; i < mPosition.length - 1; i++) {
                if (x >= mPosition[i] && x < mPosition[i + 1]) {
                    sX = mColors[i];
                    sL = mPosition[i];
                    eX = mColors[i + 1];
                    eL = mPosition[i + 1];
                    break;
                }
            }
        }
        float rp = (x - sL) / (eL - sL);
        // ArgbEvaluator interpolates each ARGB channel separately by the fraction rp.
        return (int) new ArgbEvaluator().evaluate(rp, sX, eX);
    }

    public static float[] getPositionArray(Context mContext, int[] mColors, boolean isColorGradient) {
        //获得当前的色标
        float cPositions[];
        SharedPreferences mPositionXZ = mContext.getSharedPreferences("color_seek", Context.MODE_PRIVATE);
        String posX = mPositionXZ.getString("positionArray", "");
        // Stored stops are used only when their count equals mColors.length. Otherwise even stops
        // are built and saved, so 5 colours give 0, 0.25, 0.5, 0.75 and 1.
        if(TextUtils.isEmpty(posX) || posX.split("##").length <=0 ||posX.split("##").length != mColors.length){
            cPositions = new float[mColors.length];//初始化默认
            for (int k = 1; k < mColors.length - 1; k++) {
                cPositions[k] = k * 1.0f / (mColors.length - 1);
            }
            cPositions[0] = 0f;
            cPositions[mColors.length - 1] = 1f;
            setPositionArray(mContext, cPositions);
        }else{//正常
            cPositions = new float[posX.split("##").length];
            int n = 0;
            for (String item : posX.split("##")){
                cPositions[n++] = Float.parseFloat(item);
            }
        }
        return cPositions;
    }

    public static void setPositionArray(Context mContext, float[] mPosition) {
        SharedPreferences mPositionXZ = mContext.getSharedPreferences("color_seek", Context.MODE_PRIVATE);
        StringBuffer sBuf = new StringBuffer();
        for(float i : mPosition){
            // Three stops are written as "0.0##0.5##1.0##", which getPositionArray splits on ##
            // and compares with the colour count.
            sBuf.append(i).append("##");
        }
        mPositionXZ.edit().putString("positionArray",sBuf.toString()).apply();
    }
}
