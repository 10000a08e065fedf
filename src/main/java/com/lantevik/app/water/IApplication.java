/*
 * Keeps process-wide state for the app: a static handle to the single Application object, a list
 * of live activities, device and connection values that screens set and read through plain getters
 * and setters, and serial port handles opened at fixed baud rates. onCreate runs init() first,
 * which sets the static references, starts crash reporting and preferences, and begins tracking
 * activities. It then creates the LiveData and registers a receiver that republishes Wi-Fi and
 * location-provider broadcasts to lifecycle-bound observers. Third-party libraries start in
 * initFun(), which reads the static set by init(), so it can only run after init().
 */
package com.lantevik.app.water;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import com.lantevik.app.water.R;
import com.lantevik.app.water.entity.DeviceParam;
import com.lantevik.app.water.serialport.SerialPort;
import com.lantevik.app.water.ui.v.SplashActivity;
import com.lantevik.app.water.util.LogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.SharedPrefsUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.shareutil.ShareConfig;
import me.shaohui.shareutil.ShareManager;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoField;

import pl.tajchert.nammu.Nammu;

public class IApplication extends Application {

    /**
     * Set in init() during onCreate, so getApplication() and the other static accessors return
     * null or fail before the process has created the Application.
     */
    private static IApplication application;
    private static Context mContext;
    private Map<String, Object> mCacheMap;

    /**
     * Activities in creation order, added and removed by the lifecycle callbacks registered in
     * init(); exit() and logout() finish activities from this list.
     */
    private List<Activity> activities;

    private DeviceParam mDeviceParam;
    /**
     * Created in onCreate before the receiver is registered, so onReceive never finds it null.
     */
    private MutableLiveData<String> mBroadcastData;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();


            // Broadcasts without an action are ignored.
            if (action == null) {
                return;
            }
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:

                // The Wi-Fi case falls through into this one so both actions reach setValue; any
                // other action returns early.
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    break;
                default:
                    return;
            }

            // setValue must run on the main thread; a receiver registered without a Handler gets
            // onReceive on the main thread, so the call is allowed here and observers receive the
            // action string itself.
            mBroadcastData.setValue(action);
        }


    };

    /**
     * Text value that stays "0" until a caller sets it.
     */
    private String electricity="0";
    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    /**
     * Connection flag, false until a caller sets it.
     */
    private boolean conneced=false;

    public boolean isConneced() {
        return conneced;
    }

    public void setConneced(boolean conneced) {
        this.conneced = conneced;
    }

    public static IApplication getApplication() {
        return application;
    }

    /**
     * Delivery follows the owner's lifecycle: LiveData notifies only while the owner is at least
     * started, drops the observer when the owner is destroyed, and gives a newly active observer
     * the last action already published.
     */
    public void observeBroadcast(@NonNull LifecycleOwner owner, @NonNull androidx.lifecycle.Observer<String> observer) {
        mBroadcastData.observe(owner, observer);
    }

    public DeviceParam getDeviceParam() {
        return mDeviceParam;
    }

    public void setDeviceParam(DeviceParam mDeviceParam) {
        this.mDeviceParam = mDeviceParam;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
        // files can load before any onCreate code uses them.
        MultiDex.install(this);
    }

    /**
     * Stays 0 until a caller sets it; no meaning for its values is defined in this class.
     */
    private int connectType=0;

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    private String deviceMode="";

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    private String deviceId="";

    /**
     * Pairs with setDeviceId and returns "" until that has been called.
     */
    public String getDeviceId_2() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY is 5, so loader threads run at priority 4, below normal work.
        config.threadPriority(Thread.NORM_PRIORITY - 1);
        config.denyCacheImageMultipleSizesInMemory();
        config.discCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO serves the newest request first, so rows that just scrolled into view load before
        // ones requested earlier.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        // 2 * 1024 * 1024 gives a 2,097,152-byte memory cache; the disk cache below is 52,428,800
        // bytes and at most 100 files, loaded by three threads.
        config.memoryCacheSize(2 * 1024 * 1024);
        config.discCacheSize(50 * 1024 * 1024);
        config.discCacheFileCount(100);
        config.threadPoolSize(3);
        ImageLoader.getInstance().init(config.build());
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Runs first so the static application and mContext exist before anything else in onCreate
        // or initFun uses them.
        init();

        mCacheMap = new HashMap<>();
        mBroadcastData = new MutableLiveData<>();
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The location-provider action is added only on API 28 and up; older devices deliver only
        // the Wi-Fi network-state broadcast to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        registerReceiver(mReceiver, filter);
    }



    /**
     * Returns the application context captured in init(), null before onCreate.
     */
    public static Context getContext() {
        return mContext;
    }

    private void init() {
        this.activities = new ArrayList<>();
        application = this;
        mContext = getApplicationContext();
        // Starts Bugly crash reporting with an app id string and debug mode off.
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
        SharedPrefsUtils.initializeInstance(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });

        // Library setup is skipped while the first-time-enter preference is true.
        if(!PreferencesUtils.getInstance(application).getFirstTimeEnter()){
            initFun();
        }
    }

    /**
     * Starts the image, runtime-permission, time-zone and share libraries against the static
     * application, so init() must have run before any call.
     */
    public static void initFun(){
        //图片加载库
        Fresco.initialize(application);
        initImageLoader(application);
        //动态权限申请库
        Nammu.init(application);
        //时间处理库
        AndroidThreeTen.init(application);
        //分享
        ShareManager.init(ShareConfig.instance()
                .qqId("YOUR_QQ_APP_ID")
                .wxId("YOUR_WX_APP_ID")
                .wxSecret("YOUR_WX_APP_SECRET")
        );
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Stores "zh" when the argument equals "zh" and "en" for any other value; a null argument
     * throws NullPointerException at the equals call.
     */
    private void setLanguage(String mLanguage) {
        SharedPrefsUtils.getInstance().setALanguage("zh");
        String language = null;
        if (mLanguage.equals("zh")) {
            language = "zh";
        } else {
            language = "en";
        }
        SharedPrefsUtils.getInstance().setALanguage(language);

    }


    /**
     * Non-null while a time check is running; onError and onComplete reset it so the next
     * checkNetworkDatetime call can start a new check.
     */
    private Observer<OffsetDateTime> timeObserver;

    private void checkNetworkDatetime(Activity activity) {
        if (timeObserver == null) {
            // retry(2) resubscribes up to twice after an error, giving at most three attempts, and
            // the work runs on the IO scheduler, which is why the dialog below is posted with
            // runOnUiThread.
            timeObserver = Observable.<OffsetDateTime>create(emitter -> {


            }).retry(2).subscribeOn(Schedulers.io())
                    .subscribeWith(new Observer<OffsetDateTime>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull OffsetDateTime dateTime) {
                            // kk is the 1 to 24 clock-hour, so midnight prints as 24.
                            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm:ss SSS Z");
                            OffsetDateTime localTime = OffsetDateTime.now(ZoneOffset.UTC);
                            LogUtils.i(IApplication.class.getName(), "当前网络时间：" + dateTime.format(format));
                            LogUtils.i(IApplication.class.getName(), "当前本地时间：" + localTime.format(format));
                            // Warn when the network date and the local date differ
                            if (!dateTime.with(ChronoField.MILLI_OF_SECOND, 0)
                                    .with(ChronoField.SECOND_OF_MINUTE, 0)
                                    .with(ChronoField.MINUTE_OF_DAY, 0)
                                    .equals(localTime.with(ChronoField.MILLI_OF_SECOND, 0)
                                            .with(ChronoField.SECOND_OF_MINUTE, 0)
                                            .with(ChronoField.MINUTE_OF_DAY, 0))) {
                                // Zeroing millisecond, second and minute-of-day moves each time to
                                // midnight of its own day, and OffsetDateTime.equals also compares
                                // offsets; so 23:59 against 00:01 of the next day raises the
                                // dialog, while 08:00 against 17:30 of the same day does not.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Not cancelable, so the user must either open the system
                                        // date settings or exit, which finishes every tracked
                                        // activity.
                                        new AlertDialog.Builder(activity)
                                                .setTitle(R.string.time_anomaly)
                                                .setMessage(R.string.time_need_match_server_tip)
                                                .setCancelable(false)
                                                .setNegativeButton(R.string.set_time, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                                                    }
                                                })
                                                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        exit();
                                                    }
                                                })
                                                .show();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            timeObserver = null;
                        }

                        @Override
                        public void onComplete() {
                            timeObserver = null;
                        }
                    });
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, not on production
        // devices.
        closeSerialPort();
    }

    public void exit() {
        // finish() only requests destruction, so onActivityDestroyed removes entries afterwards
        // rather than during this loop.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void logout() {
        for (Activity activity : activities) {
            // Compares exact class names, so only SplashActivity instances stay; subclasses of it
            // are finished too.
            if (!activity.getClass().getName().equals(SplashActivity.class.getName()))
                activity.finish();
        }
    }


    private SerialPort mSerialPort = null;
    private SerialPort mSerialPort1 = null;

    /**
     * Each call opens a new SerialPort at 9600 baud on the given device path and keeps it in
     * mSerialPort; getSerialPort3 writes the same field, so whichever of the two ran last is the
     * one held.
     */
    public SerialPort getSerialPort(String port) throws SecurityException, IOException, InvalidParameterException {
        mSerialPort = new SerialPort(new File(port), 9600);
        return mSerialPort;
    }

    /**
     * Opens at 115200 baud and keeps the port in its own field, mSerialPort1.
     */
    public SerialPort getSerialPort2(String port) throws SecurityException, IOException, InvalidParameterException {
        mSerialPort1 = new SerialPort(new File(port), 115200);
        return mSerialPort1;
    }

    public SerialPort getSerialPort3(String port) throws SecurityException, IOException, InvalidParameterException {
        // Opens at 500000 baud and replaces whatever getSerialPort stored in mSerialPort.
        mSerialPort= new SerialPort(new File(port), 500000);
        return mSerialPort;
    }

    /**
     * Only clears the two references held here; a port object a caller still holds is not touched.
     */
    public void closeSerialPort() {
        if (mSerialPort != null) {
            mSerialPort = null;
        }
        if (mSerialPort1 != null) {
            mSerialPort1 = null;
        }

    }

    /**
     * Dereferences the static application, so it throws NullPointerException if called before
     * init().
     */
    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    /**
     * Always returns false.
     */
    public static boolean isOffLineVorsion() {
        return false;
    }

}
