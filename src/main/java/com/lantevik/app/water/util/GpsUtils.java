/*
 * Keeps the device's latest GPS position in static fields that every caller shares. init registers
 * a GNSS status callback that stores the satellite count, and a location listener that overwrites
 * latitude, longitude and altitude on each fix; it then asks for GPS updates. getGps calls init
 * only while initFlag is false, refreshes the fields from the last known GPS location when one
 * exists, and copies them with the satellite count and the current system time into a new
 * GpsEntity. cancel removes both registrations and clears the flag, so the next getGps registers
 * again. Until a fix is seen, every coordinate reads 0.
 */
package com.lantevik.app.water.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.lantevik.app.water.entity.GpsEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 获取经纬度以及位置
 */
public class GpsUtils {
    public static final String TAG = GpsUtils.class.getSimpleName();


    private static String dirEW = "";
    private static double longitude = 0;
    private static String dirSN = "";
    private static double latitude = 0;

    private static double altitude = 0;
    /**
     * Holds the total number of satellites in the latest GnssStatus, counting those not used in
     * the fix, and stays 0 until the first status arrives.
     */
    private static int satelliteNum = 0;
    /**
     * Set only after requestLocationUpdates returns without throwing, so an init that fails leaves
     * it false and getGps tries init again on its next call.
     */
    private static AtomicBoolean initFlag = new AtomicBoolean(false);

    public String getDirEW() {
        return dirEW;
    }

    public String getDirSN() {
        return dirSN;
    }


    public static double getLongitude() {
        return longitude;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static double getAltitude() {
        return altitude;
    }

    private static LocationManager locationManager = null;
    private static LocationListener locationListener = null;
    private static GnssStatus.Callback gnssStatusCallback = null;


    private static void requestPermission(Context context) {
    }

    /**
     * When a permission is missing, this only logs and calls requestPermission before going on, so
     * the registration calls below can throw SecurityException. The catch then logs it and
     * initFlag stays false.
     */
    public static void init(Context context) {
        try {
            // 检查定位权限
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.w(TAG, "init ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION 没有权限，需要请求权限!!!");
                requestPermission(context);
            }

            // 获取卫星数量
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // GnssStatus.Callback exists only from API 24 (N), so the satellite count is
                // tracked only on those versions.
                gnssStatusCallback = new GnssStatus.Callback() {
                    @Override
                    public void onStarted() {
                        super.onStarted();
                        Log.w(TAG, "Gps GNSS 已启动!!!");
                    }

                    @Override
                    public void onStopped() {
                        super.onStopped();
                        Log.w(TAG, "Gps GNSS onStopped!!!");
                    }

                    @Override
                    public void onFirstFix(int ttffMillis) {
                        super.onFirstFix(ttffMillis);
                        Log.w(TAG, "Gps GNSS onFirstFix!!!");
                    }

                    @Override
                    public void onSatelliteStatusChanged(GnssStatus status) {
                        super.onSatelliteStatusChanged(status);
                        // Replaced on each status change, so the count follows the latest status
                        // rather than adding up.
                        satelliteNum = status.getSatelliteCount();
                    }
                };
                // 注册卫星状态监听
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                locationManager.registerGnssStatusCallback(gnssStatusCallback);
                // 定位监听回调
                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Each fix overwrites the three shared fields that getGps later copies, so
                        // readers always see the most recent fix.
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        altitude = location.getAltitude();
                        Log.w(TAG, String.format("locationListener onLocationChanged - latitude : %s, longitude : %s, altitude: %s, satelliteNum: %s", latitude, longitude, altitude, satelliteNum));
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                };
            }
            // The minimum interval is 500 ms and the minimum distance is 0 m, so updates arrive
            // even when the device has not moved.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 0, locationListener);
            initFlag.set(true);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "Gps init err!!!");
        }

    }

    /**
     * Removes the listener before the manager reference is nulled, because removeUpdates and
     * unregisterGnssStatusCallback both call through that reference.
     */
    public static void cancel() {
        Log.w(TAG, "Gps cancel!!!");
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (gnssStatusCallback != null) {
                locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
                gnssStatusCallback = null;
            }
        }
        if (locationManager != null) {
            locationManager = null;
        }
        // Clearing the flag makes the next getGps run init again and register new callbacks.
        initFlag.set(false);
    }

    public static GpsEntity getGps(Context context) {
        try {
            if (!initFlag.get()) {
                init(context);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.w(TAG, "getGps ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION 没有权限，需要请求权限!!!");
                requestPermission(context);
            }
            // Returns null when the GPS provider has no cached fix. The fields then keep the
            // values from the listener or an earlier call, or 0 if no fix has been seen.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                altitude = location.getAltitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "getGps Gps init err!!!");
        }
        // 使用经纬度
        Log.w(TAG, String.format("getGps - latitude : %.9f, longitude : %.9f, altitude : %.2f, satelliteNum : %s", latitude, longitude, altitude, satelliteNum));


        // Built even when init or the lookup threw, so the caller always gets an entity holding
        // the last stored values.
        GpsEntity gpsEntity = new GpsEntity();
        gpsEntity.setLatitude(latitude);
        gpsEntity.setLongitude(longitude);
        gpsEntity.setAltitude(altitude);
        gpsEntity.setSatelliteNum(satelliteNum);


        // Holds the time of this call, not the time of the fix the coordinates came from.
        gpsEntity.setTime(DateUtils.getSystemDateTime());
        return gpsEntity;
    }
}
