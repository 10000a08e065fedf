/*
 * Static numeric helpers. One converts a degrees-and-minutes coordinate string to decimal degrees.
 * Others compute the mean, population variance and standard deviation of a sample, each building
 * on the one before. getDeepin turns a pressure ratio into a depth and passes the raw value
 * through depthToInt, so the result is whole or half units.
 */
package com.lantevik.app.water.util;

import java.util.List;

public class MathUtils {
    private static final String TAG = "MathUtils";

    /**
     * Digits more than two places before the point are degrees; the last two integer digits plus
     * the fraction are minutes. "3015.6" splits into "30" and "15.6", giving 30 + 15.6/60 = 30.26.
     * A string with no point, or with two or fewer integer digits, is returned as parsed.
     */
    public static double WGS84toBD09(String latLng){
        double dou = Double.valueOf(latLng);
        if(latLng.contains(".")){
            int index = latLng.indexOf(".");
            if( index > 2){
                //拿到小数点后1和小数点前两位
                String bit = latLng.substring(index - 2, latLng.length());
                String A = latLng.replace(bit, "");
                double A2 = Double.valueOf(A);
                double B = Double.valueOf(bit);
                dou = A2 + B/60;
            }
        }
        return dou;
    }

    public static double average(double[] m) {
        double sum = 0;
        for(double valu : m){
            sum += valu;
        }
        // An empty array gives 0/0, which is NaN in double arithmetic.
        return sum / m.length;
    }

    public static double variance(double [] m) {
        double sum = 0;
        int number = m.length;
        double average = average(m);
        for(double valu : m){
            sum += (valu - average) * (valu - average);
        }
        // Divides by n rather than n - 1, so this is the population variance.
        return sum / number;
    }

    public static double standardDeviation(double[] m) {
        return Math.sqrt(variance(m));
    }

    public static double standardDeviation(List<Double> list) {
        double[] arr = new double[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return standardDeviation(arr);
    }

    /**
     * 计算水深
     *
     * @param baseData 气压基准值
     * @param pressure 压强值
     * @return 水深值
     */
    public static double getDeepin(Float baseData, float pressure) {
        // baseData is unboxed here, so a null value throws NullPointerException; the product is
        // negated, so depths come out negative.
        double data = 352.45f * Math.sqrt(baseData / pressure) * (-1);
        return depthToInt(data);
    }

    public static double depthToInt(double data) {
        // Rounds to one decimal first, then to a whole number unless the tenth is exactly five.
        // 3.46 becomes 3.5 and stays, while 3.44 becomes 3.4 and then 3.
        data = Math.round(data * 10) / 10d;
        double fraction = data - Math.round(data);
        if (fraction != -0.5 && fraction != 0.5) {
            data = Math.round(data);
        }
        return data;
    }

}
