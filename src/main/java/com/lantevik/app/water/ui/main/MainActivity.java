/*
 * Runs the main screen that connects to a measuring device over one of four transports chosen by
 * the stored connect type: "0" serial, "1" USB, "2" Wi-Fi hotspot TCP, "3" Bluetooth.
 * homeStartServer and homeStopServer start and stop the matching server. The server and BLE
 * callbacks parse raw frames into a what code plus a Bundle and post them to mHandler, which does
 * every UI, fragment and firmware-update step on the thread that created it. Shared state lives in
 * static fields and caches: the shown fragment tag, the four navigation flags, the battery
 * drawable, UpdateVersionCache and DeviceClientContainer. Fragments are switched by showFragment,
 * which hides the fragment named by the last stored tag before it shows the new one.
 */
package com.lantevik.app.water.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.TcpServer.TcpNewClient;
import com.lantevik.app.water.TcpServer.TcpNewServer;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.ble.BleClient;
import com.lantevik.app.water.ble.BleClientListener;
import com.lantevik.app.water.ble.BleReq;
import com.lantevik.app.water.bluetooth.BluetoothClient;
import com.lantevik.app.water.bluetooth.BluetoothServer;
import com.lantevik.app.water.bluetooth.res.BaseRes;
import com.lantevik.app.water.bluetooth.res.HandShakeRes;
import com.lantevik.app.water.configs.DeviceADMTRodConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentContainer;
import com.lantevik.app.water.constant.FragmentLayoutCache;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.constant.UpdateVersionCache;
import com.lantevik.app.water.databinding.ActivityMainBottomNavNewBinding;
import com.lantevik.app.water.db.Entity.BleDeviceInfo;
import com.lantevik.app.water.db.Entity.SingleDeviceInfo;
import com.lantevik.app.water.db.util.BleDeviceDbUtil;
import com.lantevik.app.water.db.util.SingleDeviceDbUtil;
import com.lantevik.app.water.entity.UpdateEntity;
import com.lantevik.app.water.network.ServicesForHOST3;
import com.lantevik.app.water.network.call.SuccessCallBack;
import com.lantevik.app.water.network.request.ReqDevice;
import com.lantevik.app.water.network.request.ReqDeviceAdd;
import com.lantevik.app.water.network.response.FixDataProcessParamServiceResponse;
import com.lantevik.app.water.network.response.SingleDeviceInfoResponse;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.services.DeviceService;
import com.lantevik.app.water.newprotocol.res.BaseRes1;
import com.lantevik.app.water.newprotocol.res.ReadElectricityRes1;
import com.lantevik.app.water.newprotocol.res.ReadSupportModelRes1;
import com.lantevik.app.water.serial.ReadElectricityRes;
import com.lantevik.app.water.serial.ReadElectricityResttyS1;
import com.lantevik.app.water.serial.SerialRes;
import com.lantevik.app.water.serialport.SerialPort;
import com.lantevik.app.water.serialport.SerialPortClient;
import com.lantevik.app.water.serialport.SerialPortServer;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IServerMessage;
import com.lantevik.app.water.ui.m.AIConfig;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.m.BindDevice;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.ui.main.entity.RodClient;
import com.lantevik.app.water.ui.main.fragment.DeviceSettingsNoneFragment;
import com.lantevik.app.water.ui.main.fragment.goldenrod.DeviceSettingsADMTRodFragment;
import com.lantevik.app.water.ui.main.fragment.goldenrodmultiple.DeviceSettingsADMTGoldenRodMultipleFragment;
import com.lantevik.app.water.ui.main.fragment.oldv.DeviceSettingsOldVFragment;
import com.lantevik.app.water.ui.main.fragment.zn.DeviceSettingsADMTZnFragment;
import com.lantevik.app.water.ui.v.LoginChangeActivity;
import com.lantevik.app.water.ui.vm.DeviceViewModel;
import com.lantevik.app.water.usbsever.UsbClient;
import com.lantevik.app.water.usbsever.UsbServer;
import com.lantevik.app.water.util.ActivityUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DataFormatUpdateUtils;
import com.lantevik.app.water.util.DeviceModelUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.FileUtils;
import com.lantevik.app.water.util.FirmwareUpdateUtils;
import com.lantevik.app.water.util.MainThreadPoolUtils;
import com.lantevik.app.water.util.MemLogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.ToastUtil;
import com.lantevik.app.water.util.UpdateUtil;
import com.lantevik.app.water.util.UtilHelper;
import com.lantevik.app.water.util.WifiApUtils;
import com.lantevik.app.water.view.BatteryLevelReceiver;
import com.lantevik.app.water.view.BluetoothSearchDialog;
import com.lantevik.app.water.view.TipDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 底部导航
 */
public class MainActivity extends AbstractBindActivity<ActivityMainBottomNavNewBinding> implements IServerMessage,
        View.OnClickListener {
    public static final String ENERGY_CHANGED = "com.aidu.app.energy";
    /**
     * Local broadcast action that sendBatteryRes sends, with the current battery drawable id in
     * the "bgRes" extra.
     */
    public static final String BATTERY = "com.aidu.battery";
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * What codes for mUpdateHandler. The download runnable posts DOWN_UPDATE after each chunk and
     * DOWN_OVER once a read returns zero or less.
     */
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    /**
     * Static, so it outlives an activity instance in the same process. It is also saved in
     * onSaveInstanceState and restored in initViews. onNewIntent clears it before it recreates the
     * activity, so a stale tab is not replayed by initListeners.
     */
    private static FragmentTypeEnum currentFragmentTag;

    //是否切换程序到后台工作标志位
    private static boolean isExit = false;
    /**
     * Static manager assigned in initViews. initSettingFragment, showFragment and the handler's
     * fragment lookups all go through it, so initViews must run before any of them.
     */
    private static FragmentManager mManager;
    //设备设置、数据处理，成图页面显示控制、探头提高值
    public static AtomicBoolean deviceSettingsBool = new AtomicBoolean(true);
    /**
     * resetBool1 and resetBool2 replace these flags with new instances instead of setting them.
     * Code that kept a reference to an earlier AtomicBoolean keeps seeing the old value. onClick
     * reads deviceSettingsBool to decide whether the mapping and measuring tabs may open.
     */
    public static AtomicBoolean dataProcessingBool = new AtomicBoolean(true);
    public static AtomicBoolean mappingBool = new AtomicBoolean(true);
    public static AtomicBoolean measureBool = new AtomicBoolean(true);
    //电池
    public static int batCurrentRes = R.drawable.icon_battery_white;
    /**
     * Second serial port, opened once by SetSerialPort1. Its input stream is polled by
     * ReadThread1.
     */
    private SerialPort mSerialPort1;
    public InputStream mInputStream1;
    public OutputStream mOutputStream1;
    public ReadThread1 mReadThread1;
    private boolean isSetSerialPort1 = false;
    private boolean isSerialPortServer = false;
    /**
     * Written only by initSever00: 1 for the rod models, 3 for ZN, 2 for the serial models.
     * Because it is a field, a later call still sees the value a previous call left.
     */
    private int severState = 0;
    /**
     * startTimer replaces this timer and resets startTime. CheckConnectTask measures elapsed time
     * from startTime on every tick.
     */
    Timer timer = new Timer();
    long startTime = System.currentTimeMillis();
    /**
     * Empty text list bound to the tvBatCurrent switcher in initViews.
     */
    String[] data =new String[]{};
    /**
     * Ids "0" to "3" match the stored connect type strings. getConnectTypeName looks items up by
     * id, and clickConnectType looks them up by list position.
     */
    private List<ListItem> connectTypeItems = new ArrayList<>();
    private BatteryLevelReceiver mBatteryLevelReceiver;
    private UsbServer usbServer = null;

    private BluetoothSearchDialog searchDialog;

    NetworkInfo mWiFiNetworkInfo;
    NetworkInfo mobNetInfo;
    /**
     * Created as a field during activity construction, so it dispatches on the main thread. Codes
     * 1 to 5, 90, 91, 99 and 110 come from connection and server callbacks. Codes 10, 12, 13, 21
     * and 23 to 29 come from parsed device frames.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Messages posted with sendEmptyMessage carry no data; getData then gives an empty
            // Bundle, so deviceId is null for them.
            Bundle bundle = msg.getData();
            String deviceId = bundle.getString("deviceId");
            bundle.getString("totalChannelCount");
            // A what value with no case, such as 0 from an unrecognised new-protocol command,
            // falls through and changes nothing.
            switch (msg.what) {
                case 1:
                    Log.d(TAG, "CheckConnectTask -1- USB初始化");
                    // Posted by initSever for USB and by CheckConnectTask on every tick once more
                    // than 20 seconds have passed since startTimer. Here it only reaches
                    // closeTvBatCurrent, which logs.
                    closeTvBatCurrent();
                    break;
                case 2:
                    //uart串口初始化
                    Log.d(TAG, "CheckConnectTask -2- uart初始化");
                    break;
                case 3:
                    Log.d(TAG, "CheckConnectTask -3- hotspot初始化");
                    break;
                case 4:
                    Log.d(TAG, "CheckConnectTask -4- bluetooth初始化");
                    break;
                // Posted by onClientConnected when any of the four transports reports a non-null
                // client. It closes the connecting progress and redraws the connect-type label and
                // icon.
                case 5:
                    progressDismiss();
                    homeSetConnectType();
                    break;
                case 10:
                    //获取设备配置参数

                    String deviceModelCurrent =
                            DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
                    // The mapped family name is taken from the stored device mode, not from this
                    // message. Only samplingModel and the rod fields come from the frame.
                    String samplingMode = bundle.getString("samplingModel");
                    Log.w(TAG, "0x10 执行了： samplingModel= " + samplingMode);

                    // The rod keys are written only by rodDeviceSetting. When the frame had fewer
                    // than 15 parameter bytes it returns before writing them, so each getInt and
                    // getFloat below reads 0. The fragment is first made to exist by
                    // initSettingFragment, then looked up by the SETTING tag.
                    if (deviceModelCurrent.equals("ADMT-ROD")) {
                        //金属探针
                        initSettingFragment();
                        DeviceSettingsADMTRodFragment admtRodFragment =
                                (DeviceSettingsADMTRodFragment) mManager.findFragmentByTag(FragmentTypeEnum.SETTING.toString());
                        int connectStatus = bundle.getInt("connectStatus");
                        float probeVal = bundle.getFloat("probeVal");
                        int probeType = bundle.getInt("probeType");
                        int stackTimes = bundle.getInt("stackTimes");
                        int sampleNum = bundle.getInt("sampleNum");
                        int startIdx = bundle.getInt("startIdx");
                        int endIdx = bundle.getInt("endIdx");
                        int depthGapMode = bundle.getInt("depthGapMode");
                        if (admtRodFragment != null) {
                            admtRodFragment.initDevices(deviceId, connectStatus, probeVal, probeType, stackTimes, sampleNum, startIdx, endIdx, depthGapMode);
                        }
                    }
                    // The ZN settings fragment is refreshed through its own initDevices. No bundle
                    // values are passed to it.
                    if (deviceModelCurrent.equals("ZN")) {
                        //ZN
                        initSettingFragment();
                        DeviceSettingsADMTZnFragment admtZn =
                                (DeviceSettingsADMTZnFragment) mManager.findFragmentByTag(FragmentTypeEnum.SETTING.toString());
                        admtZn.initDevices();
                    }
                    break;
                case 12:

                    //收到设备型号及版本
                    int versionNo=bundle.getInt("versionNo");
                    // deviceSN is the raw stored mode and deviceModel its mapped family. Every
                    // branch below puts the raw string in the header.
                    String deviceSN = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                    String deviceModel =
                            DeviceModeMapConfig.getMode(deviceSN);
                    // Version 1 comes from serial cmd 65 and the Bluetooth 0x5A reply. Version 2
                    // comes from the handshake, BLE mode reads and TCP. A missing versionNo reads
                    // as 0 and takes the last branch, which is the only one that checks auth and
                    // the model.
                    if(versionNo==1){
                        // Passing an empty version and name shows the app version followed by "#".
                        // The four-argument overload with needReqModelNet true then registers the
                        // model and looks its name up online.
                        homeSetDeviceInfo(deviceSN, "", "");
                        progressDismiss();
                        Log.w(TAG, String.format("0x12 cmd v1 deviceMode= %s deviceModeCache= %s", deviceModel, deviceSN));
                        initSettingFragment();

                        // The cast relies on FragmentContainer having supplied the old-protocol
                        // settings fragment for this device. refreshClient lets it pick up the
                        // client that just answered.
                        DeviceSettingsOldVFragment fragment = (DeviceSettingsOldVFragment)mManager.findFragmentByTag(FragmentTypeEnum.SETTING.toString());
                        fragment.refreshClient();
                    }else if(versionNo==2){
                        homeSetDeviceInfo(deviceSN, "", "");
                        progressDismiss();
                        Log.w(TAG, String.format("0x12 cmd v2 deviceMode= %s deviceModeCache= %s", deviceModel, deviceSN));
                        initSettingFragment();
                    }else {
                        // "0" comes from handleNewVersionMsg when the client is in
                        // DeviceClientContainer.unAuthClientList. The return skips the header
                        // update, the tab switch and the binding below.
                        String auth = bundle.getString("auth");
                        Log.w(TAG, String.format("0x12 cmd auth= %s", auth));
                        if (auth.equals("0")) {
                            return;
                        }
                        if (TextUtils.isEmpty(deviceModel)) {
                            Log.w(TAG, "12 设备型号及版本 deviceMode：错误!!!");
                            return;
                        }
                        Log.w(TAG, String.format("0x12 cmd deviceMode= %s deviceModeCache= %s", deviceModel, deviceSN));
                        String deviceName = PreferencesUtils.getInstance(getApplicationContext()).getDeviceName();
                        String deviceVer = PreferencesUtils.getInstance(getApplicationContext()).getDeviceVer();
                        homeSetDeviceInfo(deviceSN, deviceVer, deviceName);
                        progressDismiss();

                        if (!TextUtils.isEmpty(deviceModel) && deviceModel.contains("ZN")) {
                            closeTvBatCurrent();
                        }
                    }
                    // The switch to the settings tab happens only while ActivityUtils.isActive
                    // reports this activity active. The binding request below still runs either
                    // way.
                    if (ActivityUtils.isActive(MainActivity.this)) {
                        itemSelect(bindView.radio0);
                        showFragment(FragmentTypeEnum.SETTING);
                    }
                    // A new DeviceViewModel is built for each 12 message, so isAdded is asked of
                    // that fresh instance. Both callbacks are empty, so the binding result is
                    // ignored here.
                    DeviceViewModel deviceViewModel = new DeviceViewModel();
                    if (!deviceViewModel.isAdded()) {
                        deviceViewModel.addBinding(MainActivity.this, new SuccessCallBack() {
                            @Override
                            public void onSuccess(String s) {
                            }

                            @Override
                            public void onFailed(String s) {
                            }
                        });
                    }
                    break;
                case 13: {
                    //不支持的模型
                    Log.i(TAG, "case 13");
                    bundle.getString("type");
                    // Posted by handleOldVersionMsg for command 19 when the mode is empty or
                    // unmapped. The raw mode is appended to the unsupported-type text shown as the
                    // progress dismiss message.
                    String modelVer = bundle.getString("deviceMode");
                    String title = getString(R.string.not_support_device_type_tip) + modelVer;
                    progressDismiss(title);
                }
                break;
                // 90 and 91 come from onServerStart and onServerStop. homeStopServer calls
                // onServerStop on every stop, so 91 arrives even when no server was running.
                case 90:
                    homeOnServerStart();
                    break;
                case 91:
                    homeOnServerStop();
                    break;
                // Posted by onClientConnected when a transport reports a null client.
                case 110:
                    progressDismiss(MainActivity.this.getString(R.string.connection_failed));
                    break;
                // Posted by onClientDisConnected. The header is redrawn from the stored
                // preferences, and the battery icon goes back to white if it was black.
                case 99:
                    homeSetWaitConnect();
                    break;
                case 21: {
                    //心跳
                    String auth = bundle.getString("auth");
                    // This is the client's own mode captured in handleNewVersionMsg. The frame
                    // reaches here only when its parameter had at least three bytes.
                    String clientDeviceMode = bundle.getString("clientDeviceMode");
                    Log.w(TAG, String.format("0x21 cmd auth= %s clientDeviceMode= %s", auth, clientDeviceMode));
                    if (auth.equals("0")) {
                        return;
                    }
                    if (TextUtils.isEmpty(clientDeviceMode)) {
                        return;
                    }

                    // The header is rebuilt from the stored mode, not from clientDeviceMode.
                    // clientDeviceMode only gates whether anything happens.
                    String deviceModel1 = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                    String deviceModelCurrent1 = DeviceModeMapConfig.getMode(deviceModel1);
                    Log.w(TAG, String.format("0x21 cmd deviceMode= %s deviceModeCache= %s", deviceModelCurrent1, deviceModel1));
                    String deviceVer1 = PreferencesUtils.getInstance(MainActivity.this.getApplicationContext()).getDeviceVer();
                    String deviceName1 = PreferencesUtils.getInstance(MainActivity.this.getApplicationContext()).getDeviceName();
                    if (!TextUtils.isEmpty(deviceModelCurrent1)) {
                        // contains() also matches any mapped name that includes these strings.
                        // Only these families record the heartbeat time for deviceId in
                        // DeviceClientContainer.
                        if (deviceModelCurrent1.contains("ADMT-ROD") || deviceModelCurrent1.contains("GOLDEN_ROD_MULTIPLE")) {
                            initSettingFragment();
                            DeviceClientContainer.updateHeartbeat(deviceId);
                            if (deviceModelCurrent1.contains("GOLDEN_ROD_MULTIPLE")) {
                                Fragment fragment = mManager.findFragmentByTag(FragmentTypeEnum.SETTING.toString());
                                if (fragment != null) {
                                    ((DeviceSettingsADMTGoldenRodMultipleFragment) fragment).setDeviceId();
                                }
                            }
                        }
                        // needReqModelNet is false, so repeated heartbeats refresh the header
                        // without calling addDeviceInfo or getDeviceNameByNet.
                        homeSetDeviceInfo(deviceModel1, deviceVer1, deviceName1, false);
                    }
                }
                break;
                // 23 and 25 carry firmware-update requests from the device. msg.what is passed on
                // with the samplingModel and the decoded parameter text, so FirmwareUpdateUtils
                // receives both the request kind and its content.
                case 23:
                case 25:
                    Log.w(TAG, "固件升级 执行了 msg.what：" + msg.what);
                    String deviceModel2 = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                    String deviceModelCurrent2 = DeviceModeMapConfig.getMode(deviceModel2);
                    Log.w(TAG, "固件升级 "
                            + " deviceMode= " + deviceModelCurrent2
                            + ",deviceModeCache= " + deviceModel2);
                    // Skipped when the stored mode has no mapped family, so a request arriving
                    // before the device is identified does nothing.
                    if (!TextUtils.isEmpty(deviceModelCurrent2)) {
                        String content = bundle.getString("content");
                        String samplingModel = bundle.getString("samplingModel");
                        FirmwareUpdateUtils.firmwareUpdateFunction(MainActivity.this, deviceId, samplingModel, msg.what, content);
                    }
                    break;
                case 27:
                case 29:
                    FirmwareUpdateUtils.closeLoading();
                    Log.w(TAG, "FIRMWARE_UPDATE_RESPONSE_" + msg.what + " 固件升级 执行了 1：");
                    String samplingModelKey = bundle.getString("samplingModel");
                    // Maps the result code back to the request code it answers: 29 gives "25" and
                    // 27 gives "23". The key is deviceId, samplingModel and that code joined by
                    // "_". Example: device "A1", sampling model "3" and what 29 give "A1_3_25".
                    String deviceTypeK = msg.what == 29 ? "25" : "23";
                    String deviceId1 = deviceId + "_" + samplingModelKey + "_" + deviceTypeK;
                    Log.w(TAG, "FIRMWARE_UPDATE_RESPONSE_" + "  key= " + deviceId1);
                    // Only replies whose key was registered in filterMap are counted.
                    if (!UpdateVersionCache.filterMap.containsKey(deviceId1)) {
                        return;
                    }
                    boolean canAdd = true;
                    // An entry already in noUpdateList has been counted as updated, so a second
                    // reply with the same key is dropped here. Without this, one device could be
                    // counted twice.
                    if (UpdateVersionCache.noUpdateList.size() > 0) {
                        Iterator<UpdateEntity> iterator = UpdateVersionCache.noUpdateList.iterator();
                        while (iterator.hasNext()) {
                            UpdateEntity updateEntity = iterator.next();
                            String mapKey = updateEntity.getDeviceId() + "_"
                                    + updateEntity.getSamplingModel() + "_" +
                                    updateEntity.getDeviceType();
                            Log.w(TAG, String.format("固件升级 - mapKey : %s, key : %s, noUpdateList.size : %s",
                                    mapKey, deviceId1, UpdateVersionCache.noUpdateList.size()));
                            if (mapKey.equals(deviceId1)) {
                                canAdd = false;
                                break;
                            }
                        }
                    }
                    if (!canAdd) {
                        return;
                    }

                    // Keyed by the same string, so a repeated reply from one device does not raise
                    // the size compared below.
                    UpdateVersionCache.responseMap.put(deviceId1, deviceId1);


                    PreferencesUtils.getInstance(MainActivity.this);
                    String deviceModel4 = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                    String deviceModelCurrent3 = DeviceModeMapConfig.getMode(deviceModel4);
                    // Set before the results are read. The dialog's cancel button is the only
                    // place in this class that clears it.
                    UpdateVersionCache.isRetry.set(true);
                    Log.w(TAG, "固件升级 "
                            + " deviceMode= " + deviceModelCurrent3
                            + ",deviceModeCache= " + deviceModel4);
                    if (!TextUtils.isEmpty(deviceModelCurrent3)) {
                        // Per the loop below, 0 counts as failed and any other value as success. A
                        // byte 0xFF arrives as -1, which is non-zero and so counts as success.
                        int updateResult = bundle.getInt("updateResult");
                        for (UpdateEntity updateEntity : UpdateVersionCache.updateList) {
                            // Only the entry whose id and sampling model match is updated. Result
                            // 0 marks the entry "2" and queues it for retry. Any other value marks
                            // it "1".
                            if (deviceId.equals(updateEntity.getDeviceId())
                                    && samplingModelKey.equals(updateEntity.getSamplingModel())
                                    && deviceTypeK.equals(
                                    updateEntity.getDeviceType())) {
                                if (updateResult == 0) {
                                    updateEntity.setUpdateStatus("2");
                                    UpdateVersionCache.retryList.add(updateEntity);
                                    Log.w(TAG, "本次固件升级结果 updateResult=0 updateEntity: \n" + updateEntity.toString());
                                } else {
                                    updateEntity.setUpdateStatus("1");
                                    UpdateVersionCache.noUpdateList.add(updateEntity);
                                    Log.w(TAG, "本次固件升级结果 updateResult=1 updateEntity: \n" + updateEntity.toString());
                                }
                            }
                        }

                        Log.w(TAG, "FIRMWARE_UPDATE_RESPONSE_"
                                + " UpdateVersionCache.responseMap.size()= " +
                                UpdateVersionCache.responseMap.size() + ",UpdateVersionCache.updateList.size()= " +
                                UpdateVersionCache.updateList.size());

                        // Completion is reached when every entry in updateList has produced a
                        // distinct reply key. Example: with two entries, the first reply gives
                        // size 1 of 2 and waits; the second gives 2 of 2 and shows the result.
                        if (UpdateVersionCache.responseMap.size() == UpdateVersionCache.updateList.size()) {

                            Log.w(TAG, "FIRMWARE_UPDATE_RESPONSE_" + msg.what + " 固件升级 执行了 2：" +
                                    "UpdateVersionCache.retryList.size()= " + UpdateVersionCache.retryList.size());
                            progressDismiss();
                            // Failed ids are listed one per line. The retry button restarts the
                            // transport, and homeStopServer also resets UpdateVersionCache and
                            // DeviceClientContainer before homeStartServer runs.
                            if (UpdateVersionCache.retryList.size() > 0) {
                                String deviceStr = "";
                                for (UpdateEntity entity : UpdateVersionCache.retryList) {
                                    deviceStr = deviceStr + entity.getDeviceId() + "\n";
                                }
                                String fail = getString(R.string.failed_upgrade_mid_level_machine_id);
                                // 29 answers a lower-level request and uses the lower-level title.
                                // Any other code uses the mid-level title.
                                String fail2 = msg.what == 29 ? getString(R.string.failed_upgrade_lower_machine_id) : fail;
                                new AlertDialog.Builder(MainActivity.this)
                                        .setTitle(fail2)
                                        .setMessage(deviceStr)
                                        .setCancelable(false)
                                        .setPositiveButton(getString(R.string.retry_upgrade), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                Log.w(TAG, "FIRMWARE_UPDATE_RESPONSE_" + msg.what + " 固件升级 执行了 3：");
                                                UpdateVersionCache.isRetry.set(true);
                                                // 重启服务
                                                homeStopServer();
                                                homeStartServer();
                                            }
                                        })
                                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UpdateVersionCache.isRetry.set(false);
                                                Log.w(TAG, "FIRMWARE_UPDATE_RESPONSE_" + msg.what + " 固件升级 执行了 4：");
                                                dialog.dismiss();
                                            }
                                        })
                                        .create()
                                        .show();
                            } else {
                                Log.w(TAG, "触发升级程序 - what:" + msg.what + " - " + UpdateVersionCache.updatingTitle);
                                // Copied to a final local so the listener below can test which
                                // result completed.
                                final int what = msg.what;
                                FirmwareUpdateUtils.setListener(new FirmwareUpdateUtils.Listener() {
                                    @Override
                                    public void onClickSuccess() {
                                        // After a mid-level success (27) the transport restarts
                                        // when onClickSuccess is reported. After a lower-level
                                        // success (29) it is left running.
                                        if (what != 29) {
                                            homeStopServer();
                                            homeStartServer();
                                        }
                                    }

                                    @Override
                                    public void hasNew(List<String> list, String s) {
                                    }

                                    @Override
                                    public void onDownSuccess(String s) {
                                    }
                                });
                                String string = msg.what == 27 ? getString(R.string.firmware_median_update_finish)
                                        : getString(R.string.firmware_lower_update_finish);
                                FirmwareUpdateUtils.buildDialog(getString(R.string.firmware_update_success), string);
                            }
                            // Both this return and the break after it end handleMessage, because
                            // nothing follows the switch.
                            if (!UpdateVersionCache.isRetry.get()) {
                                Log.w(TAG, "本次升级 quit retry=====>>>>");
                                return;
                            }

                        }
                    }
                    break;
                case 28:
                    // 下位机固件升级
                    int updateResult = bundle.getInt("updateResult");
                    // Handled only while UpdateVersionCache.curUpdateStatus is set. Entries are
                    // matched by deviceId alone, unlike 27 and 29.
                    Log.w(TAG, "固件升级 28 updateResult：" + updateResult);
                    if (!UpdateVersionCache.curUpdateStatus.get()) {
                        return;
                    }
                    for (UpdateEntity updateEntity : UpdateVersionCache.updateList) {
                        if (deviceId.equals(updateEntity.getDeviceId())) {
                            if (updateResult == 0) {
                                updateEntity.setUpdateStatus("2");
                                Log.w(TAG, "本次固件升级结果 updateResult=0 updateEntity: \n" + updateEntity.toString());
                            } else {
                                updateEntity.setUpdateStatus("1");
                                UpdateVersionCache.noUpdateList.add(updateEntity);
                                // On success the entry's lDV takes its wLDV value, and the entry
                                // joins noUpdateList.
                                updateEntity.setlDV(updateEntity.getwLDV());
                                Log.w(TAG, "本次固件升级结果 updateResult=1 updateEntity: \n" + updateEntity.toString());
                            }
                        }
                    }

                    //升级状态
                    int sCount = 0;
                    // Counts entries marked "1" (success) and "2" (failed). Entries with any other
                    // status block completion until they get a result.
                    int fCount = 0;
                    for (UpdateEntity updateEntity : UpdateVersionCache.updateList) {
                        if (updateEntity.getUpdateStatus().equals("1")) {
                            sCount++;
                        }
                        if (updateEntity.getUpdateStatus().equals("2")) {
                            fCount++;
                        }
                    }

                    Log.i(TAG,String.format("固件升级 28  sCount : %s, fCount : %s, updateList size : %s",
                            sCount,fCount,UpdateVersionCache.updateList.size()));

                    // Example: three entries marked "1", "2", "1" give sCount 2 and fCount 1. The
                    // sum 3 equals the size, so the failure text is shown and the cache is reset
                    // so the next check fetches update info again.
                    if (UpdateVersionCache.updateList.size() > 0 && UpdateVersionCache.updateList.size() == (sCount + fCount)) {
                        if (fCount > 0) {
                            progressDismiss(getString(R.string.firmware_update_fail));
                            //如果有的升级没有成功的就清除缓存，下次重新获取升级信息
                            UpdateVersionCache.initUpdateCache();
                        } else {
                            progressDismiss(getString(R.string.firmware_update_success));
                        }
                    }
                    break;

            }
        }
    };
    /**
     * Receives the delayed message posted by exit and clears isExit, closing the double-back
     * window two seconds after the first press.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The level extra is read and discarded.
            intent.getIntExtra("level", 0);
        }
    };

    @Override
    public ActivityMainBottomNavNewBinding getViewBinding() {
        return ActivityMainBottomNavNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the enum name is stored. initViews turns it back into a FragmentTypeEnum with
        // valueOf.
        super.onSaveInstanceState(outState);
        Log.i("test", "onSaveInstanceState："+currentFragmentTag);
        if(currentFragmentTag != null){
            outState.putString("currentFragmentTag",currentFragmentTag.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here. The caches are reset and mManager is assigned before anything looks up
     * fragments. homeStopServer then stops a transport left from an earlier instance and clears
     * the update and client caches, before the stored type is started again at the end of this
     * method.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        Log.i("test","initViews:" + savedInstanceState);
        super.initViews(savedInstanceState);
        Log.w(TAG, "initViews.....");
        MemLogUtils.logMemoryUse();
        FragmentLayoutCache.init();
        UpdateVersionCache.initUpdateCache();
        mManager = getSupportFragmentManager();
        homeStopServer();

        // On a fresh start the settings fragment is added hidden and the fragment container is
        // hidden too. The BLE listener is added only on this path; with saved state only the tab
        // tag is restored.
        if (savedInstanceState == null) {
            initSettingFragment();
            bindView.mainFrag.setVisibility(View.GONE);
            //检查大版本更新
            new UpdateUtil().checkVersion(MainActivity.this, false);
            if (BleClient.isSupportBLE(MainActivity.this)) {
                BleClient.getInstance().addListener(bleClientLinstener);
            }
        }else{
            String fFragmentTag = savedInstanceState.getString("currentFragmentTag");
            if(fFragmentTag != null && !fFragmentTag.isEmpty()){
                // valueOf throws IllegalArgumentException for a name that is not a constant of
                // FragmentTypeEnum.
                currentFragmentTag = FragmentTypeEnum.valueOf(fFragmentTag);
                Log.d("test","initViews currentFragmentTag:" + currentFragmentTag);
            }
        }


        bindView.radioSysSetting.setText(R.string.system_set);
        bindView.radioFileList.setText(R.string.file_browsing);
        bindView.radio0.setText(R.string.instrument_setup);//仪器设置
        bindView.radio1.setText(R.string.data_process);//数据处理
        bindView.radio2.setText(R.string.plot_analysis);//成图分析
        bindView.radio3.setText(R.string.btn_measure);//测量

        FragmentLayoutCache.btList.add(bindView.radio0);
        FragmentLayoutCache.btList.add(bindView.radio1);
        FragmentLayoutCache.btList.add(bindView.radio2);
        FragmentLayoutCache.btList.add(bindView.radio3);

        // Bound to the empty data array and switched every 4000 ms, using the given in and out
        // animations.
        bindView.tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation)
                .setOutAnimation(R.anim.animation_down_up_out_animation)
                .bindData(data)
                .startSwitch(4000l);


        // Ids must match the strings homeStartServer, homeStopServer and setTypeImg switch on.
        connectTypeItems = new ArrayList<>();
        connectTypeItems.add(new ListItem("0", getString(R.string.device_connect_type_uart), false));
        connectTypeItems.add(new ListItem("1", getString(R.string.device_connect_type_usb), false));
        connectTypeItems.add(new ListItem("2", getString(R.string.device_connect_type_hotspot), false));
        connectTypeItems.add(new ListItem("3", getString(R.string.device_connect_type_bluetooth), false));

        Log.w(TAG, "getVersionName= " + UtilHelper.getVersionName(MainActivity.this));
        bindView.tvVersion.setText(UtilHelper.getVersionName(MainActivity.this));
        // Tag "0" marks the white, not-connected battery icon. homeSetDeviceInfo flips it to "1",
        // and the reset paths flip it back.
        bindView.ivBatCurrent.setTag("0");
        bindView.ivBatCurrent.setImageResource(batCurrentRes);
        // homeSetConnectType stores "2" when no type is saved, so the switch below sees at least
        // that value.
        homeSetConnectType();
        homeSetWaitConnect();

        // Types "0" to "2" start their server at once. Bluetooth waits two seconds and then
        // reconnects to the last BLE device. observeOn puts onComplete on the main thread, where
        // the progress is dismissed.
        String type = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
        switch (type) {
            case "0":
            case "1":
            case "2":
                homeStartServer();
                break;
            case "3":
                showProgress(getString(R.string.connecting));
                Observable.timer(2, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Long aLong) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                BleClient.getInstance().connectLastDevice(MainActivity.this);
                                progressDismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Maps the stored type to handler codes: "0" or empty posts 2, "1" posts 1, "2" posts 3, "3"
     * posts 4. toUpperCase has no effect on these digit strings.
     */
    private void initSever() {
        String type = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType().toUpperCase();
        Log.d(TAG, "initSever "
                + " - connectType = " + type);

        if (TextUtils.isEmpty(type) || type.equals("0")) {
            //开启串行
            mHandler.sendEmptyMessage(2);
        }
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            //开启usb
            mHandler.sendEmptyMessage(1);
        }
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            //开启wifi
            mHandler.sendEmptyMessage(3);
        }
        if (!TextUtils.isEmpty(type) && type.equals("3")) {
            //开启bluetooth
            mHandler.sendEmptyMessage(4);
        }
    }

    /**
     * Picks a handler code from the mapped model. Example: "ZN" sets severState 3 and posts 1; the
     * last test then fails, because severState is no longer 0 and ZN is not a serial model. An
     * unmapped model on a first call leaves severState at 0, so the serial code 2 is posted.
     */
    private void initSever00() {
        String deviceModelInit = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        String deviceModelCurrent = DeviceModeMapConfig.getMode(deviceModelInit);
        Log.d(TAG, "initSever - deviceModeCache= " + deviceModelInit
                + ",deviceMode= " + deviceModelCurrent);

        if (!TextUtils.isEmpty(deviceModelCurrent)
                && (deviceModelCurrent.equals("ADMT-ROD")
                || deviceModelCurrent.equals("GOLDEN_ROD_MULTIPLE"))) {
            severState = 1;
            Message msg = new Message();
            msg.what = 3;
            Bundle bundle = new Bundle();
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        if (!TextUtils.isEmpty(deviceModelCurrent) && deviceModelCurrent.equals("ZN")) {
            severState = 3;
            //开启USB
            Message msg = new Message();
            msg.what = 1;
            Bundle bundle = new Bundle();
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        //OLD 支持 AX SX
        if (severState == 0 || (!TextUtils.isEmpty(deviceModelCurrent) && (deviceModelCurrent.equals("OLD")
                || deviceModelCurrent.equals("SX")
                || deviceModelCurrent.equals("AX")))) {
            // Reached either when no earlier branch set a state or when the model is one of the
            // serial families.
            severState = 2;
            //开启串行
            Message msg = new Message();
            msg.what = 2;
            Bundle bundle = new Bundle();
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindView.ivMine.setImageResource(Session.isLogin(this) ? R.drawable.user_black : R.drawable.user_white);
    }

    /**
     * A "close" extra tears down this instance and opens a new one. The tag is cleared first
     * because it is static and would otherwise be replayed by the new instance's initListeners.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isClose = intent.getBooleanExtra("close", false);
        Log.d(TAG, "onNewIntent:"+isClose);
        if(isClose){
            currentFragmentTag = null;
            // Each fragment is removed with commitNow so the manager is empty before finish. BLE
            // listeners are cleared so callbacks do not reach the finishing activity.
            for(Fragment fragment : getSupportFragmentManager().getFragments()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            }
            BleClient.getInstance().clearListener();
            BleClient.getInstance().disConnect();
            finish();
            startActivity(new Intent(this,MainActivity.class));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Read on every click, so the tab checks below use the model stored most recently.
        String modeCurrent =
                DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        switch (id) {
            case R.id.radioType:
                clickConnectType();
                break;
            case R.id.radio0:
            case R.id.bgRadio0:
                itemSelect(bindView.radio0);
                showFragment(FragmentTypeEnum.SETTING);
                break;
            case R.id.radio1:
                itemSelect(bindView.radio1);
                // Passing dataProcessingBool turns deviceSettingsBool, mappingBool and measureBool
                // into new true flags and dataProcessingBool into a new false one. Mapping and
                // measuring therefore stay allowed after a visit here.
                resetBool1(dataProcessingBool);
                showFragment(FragmentTypeEnum.PROCESSING);
                break;
            case R.id.radio2:
                itemSelect(bindView.radio2);
                // Mapping opens only when a model is stored and deviceSettingsBool is true.
                // Otherwise every flag is reset and the fragment area is hidden.
                if (!TextUtils.isEmpty(modeCurrent) && deviceSettingsBool.get()) {
                    showFragment(FragmentTypeEnum.MAPPING);
                } else {
                    resetBool2();
                    bindView.mainFrag.setVisibility(View.GONE);
                }
                break;

            case R.id.radio3:
            case R.id.bgRadio3:
                itemSelect(bindView.radio3);
                // Checked before the connection test, so an "SY" model gets the not-supported tip
                // even though a device is connected.
                if ("SY".equals(modeCurrent)) {
                    DialogUtils.showTipDialog(MainActivity.this, null, getString(R.string.measure_not_support));
                    resetBool2();
                    bindView.mainFrag.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(modeCurrent) || !deviceSettingsBool.get()) {
                    DialogUtils.showTipDialog(MainActivity.this, null, getString(R.string.btn_device_not_connect));
                    resetBool2();
                    bindView.mainFrag.setVisibility(View.GONE);
                } else {
                    showFragment(FragmentTypeEnum.MEASURING);
                }
                break;
            // Both the avatar and the version text open login, and only while signed out.
            case R.id.ivMine:
            case R.id.tvVersion:
                if(!Session.isLogin(this)){
                    startActivity(new Intent(this, LoginChangeActivity.class));
                }
                break;
            case R.id.radioSysSetting:
                showFragment(FragmentTypeEnum.SYSTEMSETTING);
                break;
            case R.id.radioFileList:
                showFragment(FragmentTypeEnum.FILELIST);
                break;
        }
    }

    /**
     * 处理成图重置
     */
    private void resetBool2() {
        // Each flag is replaced with a new true instance.
        deviceSettingsBool = new AtomicBoolean(true);
        dataProcessingBool = new AtomicBoolean(true);
        mappingBool = new AtomicBoolean(true);
        measureBool = new AtomicBoolean(true);
    }

    /**
     * 处理数据重置
     */
    public static void resetBool1(AtomicBoolean processingBool) {
        // Each flag becomes true unless it is the very instance passed in. Example: passing
        // mappingBool gives deviceSettingsBool true, dataProcessingBool true, mappingBool false
        // and measureBool true.
        deviceSettingsBool = new AtomicBoolean(processingBool != deviceSettingsBool);
        dataProcessingBool = new AtomicBoolean(processingBool != dataProcessingBool);
        mappingBool = new AtomicBoolean(processingBool != mappingBool);
        measureBool = new AtomicBoolean(processingBool != measureBool);
        // The argument is evaluated before the fields are replaced. When a caller passes one of
        // these fields, its replacement starts false as well as the instance passed in.
        processingBool.set(false);
    }

    private void checkDataFormat() {
        String deviceModelCurrent =
                DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        // Only an exactly empty mapped model stops here. A null result is not equal to "" and
        // continues to the check.
        if ("".equals(deviceModelCurrent)) {
            return;
        }

        DataFormatUpdateUtils.checkDataFormat(this);
    }

    /**
     * An existing tagged fragment is reused. Otherwise FragmentContainer supplies one, and a null
     * from it leaves the screen and the stored tag unchanged.
     */
    private void showFragment(FragmentTypeEnum type) {
        FragmentTransaction transaction = mManager.beginTransaction();
        Fragment currentFragment = mManager.findFragmentByTag(type.toString());
        if (currentFragment == null) {
            currentFragment = FragmentContainer.getFragment(type);
        }
        Log.d("test","showFragment after FragmentContainer.getFragment(type):" + currentFragment);
        if(currentFragment == null){
            return;
        }
        bindView.mainFrag.setVisibility(View.VISIBLE);
        // The fragment under the previous tag is hidden in the same transaction. If it was removed
        // meanwhile, for example by resetFragment, the lookup gives null and nothing is hidden.
        if (currentFragmentTag != null) {
            Fragment vFragment = mManager.findFragmentByTag(currentFragmentTag.toString());
            Log.d("test","currentFragment:"+currentFragment);
            if (vFragment != null) {
                transaction.hide(vFragment);
            }
        }
        currentFragmentTag = type;
        // Added only once per tag. Later calls just show it again.
        if(mManager.findFragmentByTag(type.toString()) == null){
            transaction.add(R.id.main_frag, currentFragment, type.toString());
        }
        // commitNowAllowingStateLoss applies the change at once and does not throw after
        // onSaveInstanceState. The handler relies on this when it fills the fragment right after
        // showing it.
        transaction.show(currentFragment).commitNowAllowingStateLoss();
        Log.d("test","showFragment currentFragmentTag:" + currentFragmentTag);
    }

    /**
     * Goes through performClick, so onClick's checks on the model and the flags still apply to a
     * restored tab. HOME only hides the area, and types not listed here are ignored.
     */
    public void changeFragmentWithBg(FragmentTypeEnum type) {
        Log.d("test","changeFragmentWithBg type:" + type.toString() +"," + (type == FragmentTypeEnum.SETTING));
        if (type == FragmentTypeEnum.HOME) {
            bindView.mainFrag.setVisibility(View.GONE);
        } else if (type == FragmentTypeEnum.SETTING) {
            Log.d("test","bindView.radio0:" + bindView.radio0);
            bindView.radio0.performClick();
        } else if (type == FragmentTypeEnum.PROCESSING) {
            bindView.radio1.performClick();
        } else if (type == FragmentTypeEnum.MAPPING) {
            bindView.radio2.performClick();
        } else if (type == FragmentTypeEnum.MEASURING) {
            bindView.radio3.performClick();
        }
        else if (type == FragmentTypeEnum.FILELIST) {
            bindView.radioFileList.performClick();
        }
    }


    /**
     * Removed synchronously, so the next showFragment for MAPPING builds a fresh fragment.
     */
    public void clearMappingFragment() {
        Fragment f2 = getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.MAPPING.toString());
        if (f2 != null) {
            getSupportFragmentManager().beginTransaction().remove(f2).commitNow();
        }
    }

    /**
     * Removes the four tab fragments one commitNow at a time. After a change of connect type, the
     * next show then asks FragmentContainer for fragments that match the new device.
     */
    public void resetFragment() {
        Fragment f1 = getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.SETTING.toString());
        if (f1 != null) {
            getSupportFragmentManager().beginTransaction().remove(f1).commitNow();
        }
        Fragment f2 = getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.PROCESSING.toString());
        if (f2 != null) {
            getSupportFragmentManager().beginTransaction().remove(f2).commitNow();
        }
        Fragment f3 = getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.MAPPING.toString());
        if (f3 != null) {
            getSupportFragmentManager().beginTransaction().remove(f3).commitNow();
        }
        Fragment f4 = getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.MEASURING.toString());
        if (f4 != null) {
            getSupportFragmentManager().beginTransaction().remove(f4).commitNow();
        }
    }

    @Override
    public void initListeners() {
        bindView.radio0.setOnClickListener(this);
        bindView.radio1.setOnClickListener(this);
        bindView.radio2.setOnClickListener(this);
        bindView.radio3.setOnClickListener(this);
        bindView.radioType.setOnClickListener(this);
        bindView.bgRadio0.setOnClickListener(this);
        bindView.bgRadio3.setOnClickListener(this);
        bindView.ivMine.setOnClickListener(this);
        bindView.tvVersion.setOnClickListener(this);
        bindView.radioSysSetting.setOnClickListener(this);
        bindView.radioFileList.setOnClickListener(this);

        // Each touch listener returns false, so the click listener still receives the tap.
        bindView.radio0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Like the other three, radio0 marks its icon selected on every action except
                // ACTION_UP. Returning false lets the click listener still fire.
                bindView.ivRadio0.setSelected(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        bindView.radio1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bindView.ivRadio1.setSelected(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        bindView.radio2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bindView.ivRadio2.setSelected(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        bindView.radio3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bindView.ivRadio3.setSelected(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });

        // Runs after the click listeners are set, because changeFragmentWithBg restores the tab
        // through performClick, which reaches onClick only once a listener exists.
        if(currentFragmentTag != null){
            changeFragmentWithBg(currentFragmentTag);
        }
    }

    /**
     * Starts the lower-level firmware check, then the battery receiver.
     */
    @Override
    public void initData() {
        //downfirmware
        downFirmware();
        // 初始化电池广播活动监听
        initBatteryReceiver();
    }

    /**
     * 初始化电池广播活动监听
     */
    private void initBatteryReceiver() {

        this.mBatteryLevelReceiver = new BatteryLevelReceiver();
        // BATTERY_CHANGED is a system broadcast. onDestroy unregisters this receiver.
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        registerReceiver(this.mBatteryLevelReceiver, filter);
        if (mBatteryLevelReceiver != null)
            mBatteryLevelReceiver.setData();
    }

    /**
     * 发送广播给系统，通知其扫描所选路径下的文件
     *
     * @param filePath
     */
    public void notifySystemToScan(String filePath) {
        // Asks the media scanner to scan the directory at filePath, using the action string
        // defined below.
        Intent intent = new Intent(ACTION_MEDIA_SCANNER_SCAN_DIR);
        intent.setData(Uri.fromFile(new File(filePath)));
        getApplication().sendBroadcast(intent);
    }

    public static final String ACTION_MEDIA_SCANNER_SCAN_DIR = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "onDestroy");
        MemLogUtils.logMemoryUse();
        // Cancels the connect timer, unregisters the battery receiver, stops BLE battery polling
        // and closes an open search dialog.
        closeTimer();
        if (mBatteryLevelReceiver != null) {
            unregisterReceiver(mBatteryLevelReceiver);
        }

        if (bleReadBatteryDisposable != null && !bleReadBatteryDisposable.isDisposed()) {
            bleReadBatteryDisposable.dispose();
        }

        if (searchDialog != null && searchDialog.isAdded()) {
            searchDialog.dismiss();
        }

    }

    /**
     * 内存优化相关
     */
    private void setAppMemory() {
        // Only logs the memory class reported by ActivityManager.
        Log.w(TAG, "setAppMemory");
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int memCLass = am.getMemoryClass();
        Log.e(TAG, String.format("logMemoryUse - currentLimit= %s Kb", memCLass));
    }

    @Override
    public void onServerStart() {
        // Records the connect state in the application object, then posts 90 so the UI part runs
        // on mHandler's thread.
        IApplication.getApplication().setConnectType(1);
        Message msg = new Message();
        Bundle bundle = new Bundle();
        msg.what = 90;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * Also called directly by homeStopServer and clickConnectType, so one stop can post several 91
     * messages.
     */
    @Override
    public void onServerStop() {
        IApplication.getApplication().setConnectType(0);
        Message msg = new Message();
        Bundle bundle = new Bundle();
        msg.what = 91;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }


    @Override
    public void onClientConnected(BaseClient client, String connectType) {
        String storedConnectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
        Log.d(TAG, "onClientConnected - connectType= " + connectType
                + ",type= " + storedConnectType);

        // Every listed transport maps a null client to 110 and a non-null client to 5. Any other
        // type string posts nothing.
        switch (connectType) {
            case "0": {
                if (client == null) {
                    Log.d(TAG, "onClientConnected - uart connect failed, tip reconnect connectType");
                    mHandler.sendEmptyMessage(110);
                } else {
                    Log.d(TAG, "onClientConnected - uart connect success connectType");
                    mHandler.sendEmptyMessage(5);
                }
            }
            break;
            case "1": {
                if (client == null) {
                    Log.d(TAG, "onClientConnected - usb connect failed, tip reconnect connectType");
                    mHandler.sendEmptyMessage(110);
                } else {
                    Log.d(TAG, "onClientConnected - usb connect success connectType");
                    mHandler.sendEmptyMessage(5);
                }
            }
            break;
            case "2": {
                if (client == null) {
                    Log.d(TAG, "onClientConnected - hotspot connect success connectType");
                    mHandler.sendEmptyMessage(110);
                } else {
                    mHandler.sendEmptyMessage(5);
                }
            }
            break;
            case "3": {
                if (client == null) {
                    Log.d(TAG, "onClientConnected - bluetooth connect success connectType");
                    mHandler.sendEmptyMessage(110);
                } else {
                    mHandler.sendEmptyMessage(5);
                }
            }
            break;
        }
    }

    /**
     * Posts 99 so mHandler redraws the header in its waiting state.
     */
    @Override
    public void onClientDisConnected() {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        msg.what = 99;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @Override
    public void onReceiveServerMessage(BaseClient tcpClient, byte[] buffer) {
        String connectType = tcpClient.getConnectType();
        // "0" uses the old serial protocol, "1" and "2" the new protocol over USB or TCP, and "3"
        // or "4" the Bluetooth parser. Other types are ignored.
        switch (connectType) {
            case "0":
            {
                handleOldVersionMsg(tcpClient,buffer);
            }
            break;
            case "1":
            case "2":
            {
                handleNewVersionMsg(tcpClient,buffer);
            }
            break;
            case "3":
            case "4":{
                handleBlueToothVersionMsg(tcpClient,buffer);
            }
            break;
        }
    }

    /**
     * 处理蓝牙版本信息
     * @param tcpClient
     * @param buffer
     */
    private void handleBlueToothVersionMsg(BaseClient tcpClient, byte[] buffer) {

        Log.w(TAG, String.format("handleBlueToothVersionMsg client : %s",tcpClient));

        String connectType = tcpClient.getConnectType();

        // The client is cast to BluetoothClient, so only Bluetooth clients may be routed here.
        BluetoothClient bluetoothClient = (BluetoothClient) tcpClient;

        Message msg = new Message();
        Bundle bundle = new Bundle();
        String deviceId = bluetoothClient.getDeviceId();
        bundle.putString("deviceId", deviceId);

        Log.w(TAG, "handleBlueToothVersionMsg connectType= " + connectType);
        // Checked before any parsing, so an empty read posts nothing.
        if (buffer == null || buffer.length == 0) {
            return;
        }
        // A frame whose first byte is 0x55 goes to BaseRes and one whose first byte is 0x5A goes
        // to BaseRes1. Responses of other types are ignored.
        if (buffer[0] == 0x55) {
            BaseRes baseRes = BaseRes.response(buffer);
            if (baseRes instanceof HandShakeRes) {
                // The mode comes from the client, not from the frame. The handshake reply only
                // triggers a 12 message with versionNo 2.
                String deviceMode = bluetoothClient.getDeviceMode();
                Log.w("HandShakeRes", "handleBlueToothVersionMsg deviceMode= " + deviceMode);
                Log.d(TAG, "handleBlueToothVersionMsg HandShakeRes baseReq1.getModelAndDepth().size()= "
                        + bluetoothClient.getBaseReq1().getModelAndDepth().size());

                bundle.putString("deviceMode", deviceMode);
                bundle.putString("samplingModel", "");
                bundle.putString("auth", "1");
                bundle.putString("connectType", connectType);
                bundle.putInt("versionNo", 2);
                msg.what = 12;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        } else if(buffer[0] == (byte) 0x5A){
            BaseRes1 baseRes1 = BaseRes1.response(buffer);
            Log.w(TAG, String.format("handleBlueToothVersionMsg - cmd : %s , deviceId : %s",baseRes1.getCmd(),deviceId));
            // A supported-model reply posts 12 with versionNo 1, which makes mHandler refresh the
            // old-protocol settings fragment.
            if(baseRes1 instanceof ReadSupportModelRes1){
                String deviceMode = bluetoothClient.getDeviceMode();
                Log.w("ReadModelRes1", "handleBlueToothVersionMsg deviceMode= " + deviceMode);
                Log.d(TAG, "handleBlueToothVersionMsg ReadSupportModelRes1 baseReq1.getModelAndDepth().size()= "
                        + bluetoothClient.getBaseReq1().getModelAndDepth().size());

                bundle.putString("deviceMode", deviceMode);
                bundle.putString("samplingModel", "");
                bundle.putString("auth", "1");
                bundle.putString("connectType",connectType);
                bundle.putInt("versionNo", 1);
                msg.what = 12;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 处理旧版本信息
     *
     * @param tcpClient
     * @param buffer
     */
    private void handleOldVersionMsg(BaseClient tcpClient, byte[] buffer) {

        Log.w(TAG, String.format("handleOldVersionMsg client : %s",tcpClient));

        // Cast to SerialPortClient, so only serial clients ("0") may be routed here. The buffer is
        // parsed before any length check.
        SerialPortClient SerialPortClient = (SerialPortClient) tcpClient;
        BaseRes1 baseRes1 = BaseRes1.response(buffer);

        Message msg = new Message();
        Bundle bundle = new Bundle();
        String deviceId = SerialPortClient.getDeviceId();
        bundle.putString("deviceId", deviceId);
        Log.w(TAG, String.format("handleOldVersionMsg - cmd : %s , deviceId : %s",baseRes1.getCmd(),deviceId));

        switch (baseRes1.getCmd()) {

            // Command 65 posts 12 with versionNo 1 and the client's mode.
            case 65: {
                // 获取设备模型型号
                String deviceMode = SerialPortClient.getDeviceMode();
                Log.w(TAG, "handleOldVersionMsg deviceMode= " + deviceMode);

                bundle.putString("deviceMode", deviceMode);
                bundle.putString("samplingModel", "");
                bundle.putString("auth", "1");
                bundle.putInt("versionNo", 1);
                msg.what = 12;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            break;
            // Command 19 posts only when the mode is empty or has no mapped family. A supported
            // mode posts nothing here.
            case 19: {
                //获取当前连接设备的模型型号
                String deviceMode = SerialPortClient.getDeviceMode();
                Log.w(TAG, "handleOldVersionMsg deviceMode= " + deviceMode);
                Log.w(TAG, String.format("handleOldVersionMsg  ReadModelRes1 deviceMode= %s,deviceId = %s",deviceMode,SerialPortClient.getDeviceId()));

                // A null or empty result from getMode counts as unsupported.
                String mode = DeviceModeMapConfig.getMode(deviceMode);
                boolean isList = false;
                if (mode == null || mode.isEmpty()) {
                    isList = false;
                } else {
                    isList = true;
                }

                // 型号为空或不支持时提示
                if (TextUtils.isEmpty(deviceMode) || !isList) {
                    bundle.putString("type", "uart");
                    bundle.putString("deviceMode", deviceMode);
                    msg.what = 13;
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            }
            break;
            case 33:
                // On Android 8.0 and 8.1 (O, O_MR1) the battery value from the frame is stored in
                // DeviceBatteryHashMap under deviceId. On other versions the system battery
                // receiver is registered if none is held yet.
                if(mBatteryLevelReceiver == null && !(Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)){
                    mBatteryLevelReceiver = new BatteryLevelReceiver();
                    IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    registerReceiver(mBatteryLevelReceiver, filter);
                }else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                    // The cast relies on command 33 having been parsed into ReadElectricityRes1.
                    // The short value is widened to int before it is stored.
                    Integer res = (int) ((ReadElectricityRes1) baseRes1).getData().shortValue();
                    DeviceClientContainer.DeviceBatteryHashMap.put(deviceId,res);
                }
                if(mBatteryLevelReceiver != null){
                    mBatteryLevelReceiver.setData();
                }
                break;
        }
    }

    /**
     * 处理新版本信息
     *
     * @param tcpClient
     * @param buffer
     */
    private void handleNewVersionMsg(BaseClient tcpClient, byte[] buffer) {
        // Only onReceiveServerMessage calls this, and only for "1" and "2", so one of the cases
        // below always sets baseRespose before it is used.
        String connectType = tcpClient.getConnectType();

        BaseRespose baseRespose = null;
        Message msg = new Message();
        Bundle bundle = new Bundle();
        String deviceModel = "";
        switch (connectType) {
            // USB frames go through responseZn and TCP frames through response. USB takes
            // versionNo from its client, while TCP always sends 2.
            case "1":
                baseRespose = new BaseRespose().responseZn(buffer);
                UsbClient usbClient = (UsbClient) tcpClient;
                deviceModel = usbClient.getDeviceMode();
                bundle.putString("deviceName", usbClient.getDeviceName());
                bundle.putString("deviceMode", usbClient.getDeviceMode());
                bundle.putString("deviceVer", usbClient.getDeviceVer());
                bundle.putInt("versionNo",usbClient.getVersionNo());
                break;
            case "2": {
                baseRespose = new BaseRespose().response(buffer);
                TcpNewClient newClient = (TcpNewClient) tcpClient;
                deviceModel = newClient.getDeviceMode();
                bundle.putString("deviceName", newClient.getDeviceName());
                bundle.putString("deviceMode", newClient.getDeviceMode());
                bundle.putString("deviceVer", newClient.getDeviceVer());
                bundle.putInt("versionNo",2);
            }
            break;
        }

        // The device number bytes are read as ASCII characters to form the id used in every
        // message below.
        String deviceId = ByteUtils.byteAsciiToChar(baseRespose.getDeviceNo());
        bundle.putString("deviceId", deviceId);
        Log.w(TAG, "onReciveMessage cmd：" + baseRespose.getCmd());
        // A command not listed leaves what at 0, which mHandler has no case for, so the message is
        // posted but does nothing.
        switch (baseRespose.getCmd()) {
            case 0x10: {
                //获取设备配置参数
                Log.w(TAG, "0x10 执行了：");
                msg.what = 10;

                String deviceModelCurrent =
                        DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());

                Log.w(TAG, "deviceMode: " + deviceModelCurrent);
                // Both rod families are parsed here, but mHandler's case 10 fills a fragment only
                // for ADMT-ROD.
                if (deviceModelCurrent.equals("ADMT-ROD") || deviceModelCurrent.equals("GOLDEN_ROD_MULTIPLE")) {
                    //金属探针
                    rodDeviceSetting(baseRespose, bundle);
                }
            }
            break;
            case 0x12: {
                //收到设备型号及版本。未授权的设备 auth 为 0
                boolean auth = true;
                // Membership of the client in unAuthClientList becomes "0", which makes mHandler's
                // case 12 stop early.
                if (DeviceClientContainer.unAuthClientList.contains(tcpClient)) {
                    auth = false;
                }
                bundle.putString("samplingModel", baseRespose.getSamplingModel() + "");
                bundle.putString("auth", auth ? "1" : "0");
                msg.what = 12;
            }
            break;
            case 0x21: {
                Log.w(TAG, String.format("0x21 cmd heartbeat= %s", 21));
                msg.what = 21;
                byte[] heartbeatParam = baseRespose.getParameter();
                // Frames with fewer than three parameter bytes return without posting.
                if (heartbeatParam == null || heartbeatParam.length < 3) {
                    return;
                }
                byte hModel = heartbeatParam[0];
                byte sVer = heartbeatParam[2];
                // The mode comes from the client captured above, not from the heartbeat bytes.
                bundle.putString("clientDeviceMode", deviceModel);
                boolean auth = true;
                if (DeviceClientContainer.unAuthClientList.contains(tcpClient)) {
                    auth = false;
                }
                bundle.putString("samplingModel", baseRespose.getSamplingModel() + "");
                bundle.putString("auth", auth ? "1" : "0");
            }
            break;
            case 0x23:
                //中位机升级
                Log.w(TAG, "中位机固件升级======>>>>");
                msg.what = 23;

                bundle.putString("samplingModel", baseRespose.getSamplingModel() + "");
                byte[] paramF = baseRespose.getParameter();
                Log.w(TAG, "0x23 中位机固件升级：deviceId= " + deviceId);
                Log.w(TAG, "0x23 中位机固件升级：parameter= " + paramF);
                // The parameter bytes are turned into text with byteToString2, and mHandler passes
                // that text to FirmwareUpdateUtils.
                String content2F = ByteUtils.byteToString2(paramF);
                Log.w(TAG, "0x23 中位机固件升级：\n" + content2F);
                bundle.putString("content", content2F);
                break;
            case 0x25:
                //下位机升级
                Log.w(TAG, "下位机固件升级======>>>>");
                msg.what = 25;

                bundle.putString("samplingModel", baseRespose.getSamplingModel() + "");
                byte[] paramF2 = baseRespose.getParameter();
                Log.w(TAG, "0x25 下位机固件升级：deviceId= " + deviceId);
                Log.w(TAG, "0x25 下位机固件升级：parameter= " + paramF2);
                String content2F2 = ByteUtils.byteToString2(paramF2);
                Log.w(TAG, "0x25 下位机固件升级 content：\n" + content2F2);
                bundle.putString("content", content2F2);
                break;
            case 0x27:
                //中位机升级结果回复
                Log.w(TAG, "中位机固件升级结果======>>>>");
                msg.what = 27;

                bundle.putString("samplingModel", baseRespose.getSamplingModel() + "");
                byte[] paramM = baseRespose.getParameter();
                Log.w(TAG, "0x27 中位机固件升级：deviceId= " + deviceId);
                Log.w(TAG, "0x27 中位机固件升级：parameter= " + paramM);
                // A result reply without a parameter byte posts nothing. The first byte is read as
                // a signed value.
                if (paramM == null || paramM.length < 1) {
                    return;
                }
                int updateResult = paramM[0];
                bundle.putInt("updateResult", updateResult);
                Log.w(TAG, "0x27 updateResult= " + updateResult);
                break;
            case 0x28:
                //下位机升级结果回复
                BaseRespose baseRespose2 = baseRespose;
                // The current time is formatted here only for the log line.
                Date curDate = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Log.w(TAG, "FIRMWARE_UPDATE_RESPONSE_28 下位机固件升级结果 curDate: " + simpleDateFormat.format(curDate));
                msg.what = 28;

                bundle.putString("samplingModel", baseRespose2.getSamplingModel() + "");
                byte[] param2M = baseRespose2.getParameter();
                Log.w(TAG, "0x28 下位机固件升级：deviceId= " + deviceId);
                Log.w(TAG, "0x28 下位机固件升级：parameter= " + param2M);
                if (param2M == null || param2M.length < 1) {
                    return;
                }
                int updateResult2 = param2M[0];
                bundle.putInt("updateResult", updateResult2);
                Log.w(TAG, "0x28 updateResult= " + updateResult2);
                break;
            case 0x29:
                //下位机升级结果回复
                Log.w(TAG, "下位机固件升级结果======>>>>");
                msg.what = 29;

                bundle.putString("samplingModel", baseRespose.getSamplingModel() + "");
                byte[] param2 = baseRespose.getParameter();
                Log.w(TAG, "0x29 下位机固件升级：deviceId= " + deviceId);
                Log.w(TAG, "0x29 下位机固件升级：parameter= " + param2);
                if (param2 == null || param2.length < 1) {
                    return;
                }
                int updateResult3 = param2[0];
                bundle.putInt("updateResult", updateResult3);
                Log.w(TAG, "0x29 updateResult= " + updateResult3);
                break;
        }
        msg.setData(bundle);
        mHandler.sendMessage(msg);

    }
    /**
     * 利用handler延迟发送更新消息,双击退出程序
     */
    private void exit() {
        // The first back press arms a two-second window through the delayed handler message. A
        // second press inside it finishes the activity and ends the process with System.exit.
        if (!isExit) {
            isExit = true;
            // 利用handler延迟发送更新消息
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    // 双击退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If a tab is open, back closes it instead of counting toward exit. super is not
            // called for the back key.
            if (bindView.mainFrag.getVisibility() == View.VISIBLE) {
                itemSelect(null);
                bindView.mainFrag.setVisibility(View.GONE);
            } else {
                exit();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void SetSerialPort1() {

        // The port is opened only while none is held. Each failure type clears isSetSerialPort1
        // and is logged.
        if (mSerialPort1 == null) {
            try {
                mSerialPort1 = IApplication.getApplication().getSerialPort2("/dev/ttyS1");
                mOutputStream1 = mSerialPort1.getOutputStream();
                mInputStream1 = mSerialPort1.getInputStream();
                isSetSerialPort1 = true;
                Log.w(TAG, "打开串口1：" + (mInputStream1 == null ? "true" : "false"));
            } catch (IOException e) {
                isSetSerialPort1 = false;
                e.printStackTrace();
                Log.w(TAG, "开启串口1数据接收线程 1 isSetSerialPort1 = " + isSetSerialPort1);
            } catch (SecurityException e) {
                isSetSerialPort1 = false;
                e.printStackTrace();
                Log.w(TAG, "开启串口1数据接收线程 2 isSetSerialPort1 = " + isSetSerialPort1);
            } catch (InvalidParameterException e) {
                isSetSerialPort1 = false;
                e.printStackTrace();
                Log.w(TAG, "开启串口1数据接收线程 3 isSetSerialPort1 = " + isSetSerialPort1);
            }
        }
        Log.w(TAG, "开启串口1数据接收线程 isSetSerialPort1 = " + isSetSerialPort1);
        // Every call submits a new ReadThread1 to the pool and replaces mReadThread1, even when
        // opening the port failed.
        MainThreadPoolUtils.execute(mReadThread1 = new MainActivity.ReadThread1());
    }

    class ReadThread1 extends Thread {
        @Override
        public void run() {
            super.run();
            int illegalArgumentCount = 0;
            // The loop ends on interruption or once the IllegalArgumentException count reaches 6.
            // Other exceptions are logged and the loop goes on.
            while (!isInterrupted() && illegalArgumentCount <= 5) {
                try {
                    if (mInputStream1 != null && mInputStream1.available() > 0) {
                        byte itr = (byte) mInputStream1.read();
                        readData1(itr);
                        // Sleeps 50 ms after each byte it handles.
                        sleep(50);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    illegalArgumentCount++;
                    Log.i(TAG,String.format("ReadThread1 - IllegalArgumentException : %s, cnt : %s",e.getMessage(),illegalArgumentCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class MyHandler1 extends Handler {
        /**
         * Holds the activity weakly, so a message still queued after the activity is gone does
         * nothing.
         */
        private final WeakReference<Activity> mActivity;

        public MyHandler1(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivity.get();
            super.handleMessage(msg);
            if (activity != null) {
                if (msg.what == 9527) {
                    // 接收串口数据
                    SerialRes res = SerialRes.response(((SerialRes) msg.obj).getBytes());
                    // The frame is parsed again from the bytes of the SerialRes it carries. Either
                    // battery type sets the application's electricity text.
                    if (res instanceof ReadElectricityRes) {
                        Integer res2 = (int) ((ReadElectricityRes) res).getData().shortValue();
                        IApplication.getApplication().setElectricity(String.valueOf(res2));
                    } else if (res instanceof ReadElectricityResttyS1) {
                        Integer res2 = (int) ((ReadElectricityResttyS1) res).getData().shortValue();
                        IApplication.getApplication().setElectricity(String.valueOf(res2));
                    }
                }
            }
        }
    }

    private MyHandler1 myHandler1 = new MyHandler1(this);
    /**
     * Framing state kept between single-byte calls of readData1. All of it is touched only from
     * the read thread.
     */
    ArrayList<Byte> bytes1 = new ArrayList<>();
    int dataCount1 = 0;
    int currentData1 = 0;
    byte hi1 = 0x00;
    byte low1 = 0x00;
    boolean start1 = true;

    private void readData1(byte data) {
        // A 0x5A byte starts a frame only while start1 is true. Once a frame is open, 0x5A is
        // treated as data.
        if (data == (byte) 0x5A && start1) {
            start1 = false;
            dataCount1 = 0;
            currentData1 = 0;
            bytes1.clear();
            bytes1.add((byte) 0x5A);
        } else if (bytes1.size() < 10) {
            bytes1.add(data);
        } else if (bytes1.size() == 10) {
            hi1 = data;
            bytes1.add(data);
        } else if (bytes1.size() == 11) {
            low1 = data;
            // The length is built from the twelfth byte followed by the eleventh. Two is
            // subtracted and the result is the number of payload bytes to read after the
            // thirteenth byte.
            dataCount1 = ByteUtils.byteToShort(new byte[]{data,hi1}) - 2;
            bytes1.add(data);
        } else if (bytes1.size() == 12) {
            bytes1.add(data);
        } else if (bytes1.size() > 12 && currentData1 < dataCount1) {
            bytes1.add(data);
            currentData1++;
        } else {
            bytes1.add(data);
            byte[] bs = new byte[bytes1.size()];
            for (int i = 0; i < bytes1.size(); i++) {
                bs[i] = bytes1.get(i);
            }
            // The complete frame is parsed and sent to myHandler1 as code 9527. The counters are
            // reset and start1 is set, so the next 0x5A opens a new frame.
            myHandler1.sendMessage(myHandler1.obtainMessage(9527, SerialRes.response(bs)));
            dataCount1 = 0;
            currentData1 = 0;
            start1 = true;
        }
    }

    //进度条
    private ProgressBar mProgress;
    private AlertDialog downloadDialog;
    private int progress;
    private Thread downLoadThread;
    /**
     * Set by the cancel button and read by the download loop after each chunk.
     */
    private boolean interceptFlag = false;
    private String apkUrl = "";
    private String apkName = "";
    private String apkDownPath = "";

    /**
     * Asks before downloading over mobile data. Confirm opens the download dialog with its cancel
     * button visible.
     */
    private void confirmDownloadDialog() {
       String content = getString(R.string.mobile_data_down);
        new AlertDialog.Builder(this).setMessage(content)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        showDownloadDialog(false);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();

    }

    private void showDownloadDialog(boolean hideBtn) {
        // 构建软件下载对话框
        downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        // 去自定义样式
        Window window = downloadDialog.getWindow();
        // The custom layout is set after show(), so it replaces the content the AlertDialog
        // installs when it is first shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 设置窗口内容
        // 去自定义布局文件
        window.setContentView(R.layout.layout_update_progress);
        mProgress = window.findViewById(R.id.progress);
        TextView buttonCancel = window.findViewById(R.id.buttonCancel);
        // hideBtn removes the cancel button, so the download cannot be stopped from the dialog.
        if (hideBtn) {
            buttonCancel.setVisibility(View.GONE);
        }
        buttonCancel.setText(getString(R.string.cancel));
        buttonCancel.setTextColor(0xFF1E90FF);
        // 取消更新
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏当前对话框
                downloadDialog.dismiss();
                // 设置下载状态为取消
                interceptFlag = true;
            }
        });
        // 下载文件
        downloadApk();
    }

    /**
     * The download runs on the pool. Progress comes back through mUpdateHandler.
     */
    private void downloadApk() {
        // 启动新线程下载软件
        MainThreadPoolUtils.execute(mdownApkRunnable);
    }

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            URL url;
            try {
                url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                InputStream is = conn.getInputStream();
                // The file is saved under DataFileUtils.getFileRoot with the name in apkName. Any
                // old copy is deleted first.
                String filename = "/" + apkName;

                apkDownPath = new File(DataFileUtils.getFileRoot(MainActivity.this), filename).getPath();
                Log.w(TAG, "mdownApkRunnable apkDownPath= " + apkDownPath);

                File file2 = new File(apkDownPath);
                if (file2.exists()) {
                    file2.delete();
                    Log.w(TAG, "mdownApkRunnable del apkDownPath= " + apkDownPath);
                }

                FileOutputStream fos = new FileOutputStream(file2);
                int count = 0;
                byte[] buffer = new byte[1024];
                do {
                    //读取到的数据长度
                    int numRead = is.read(buffer);
                    // Example: count 512000 of a 1024000-byte length gives progress 50. The
                    // progress message is sent before the end-of-stream test, so the final read
                    // also updates the bar.
                    count += numRead;
                    //得到当前的下载进度
                    progress = (int) (((float) count / length) * 100);
                    //更新进度条
                    mUpdateHandler.sendEmptyMessage(DOWN_UPDATE);
                    // A read of zero or less posts DOWN_OVER and leaves the loop. Otherwise the
                    // chunk is written and the loop goes on until interceptFlag is set.
                    if (numRead <= 0) {
                        //下载完毕
                        mUpdateHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(buffer, 0, numRead);
                } while (!interceptFlag);
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Runs on the main thread, so the progress bar and dialog are touched safely from the
     * download's messages.
     */
    private Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    //更新进度条
                    mProgress.setProgress(progress);
                    break;
                case DOWN_OVER:
                    // 隐藏当前下载对话框
                    downloadDialog.dismiss();
                    //下载完成后安装新的apk
                    installApk();
                    break;
            }
        }
    };

    private void installApk() {
        File apkDown = new File(apkDownPath);
        //判断文件是否存在
        if (!apkDown.exists()) {
            return;
        }
        //安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri fileUri = FileProvider.getUriForFile(this, "com.lantevik.app.water.fileProvider", apkDown);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkDown.toString()), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    private void startTimer() {
        startTime = System.currentTimeMillis();
        timer = new Timer();
        checkConnectTask = new CheckConnectTask();
        // Runs CheckConnectTask at once and then every 50 ms.
        timer.schedule(checkConnectTask, 0, 50);
    }

    private void closeTimer() {
        Log.d(TAG, "closeTimer =====>>>>");
        // A cancelled Timer cannot schedule again, which is why startTimer builds a new one.
        if (timer != null) {
            timer.cancel();
        }
        if (checkConnectTask != null) {
            checkConnectTask.cancel();
        }
    }

    private void triggerBLE() {
        Log.d(TAG, "triggerBLE =====>>>>");
    }

    private void initSettingFragment() {
        Fragment settingFragment = mManager.findFragmentByTag(FragmentTypeEnum.SETTING.toString());
        // FragmentContainer is asked for the SETTING fragment on every call, even when an existing
        // one is kept.
        Fragment newFragment = FragmentContainer.getFragment(FragmentTypeEnum.SETTING);
        // With no SETTING fragment yet, one is added hidden. A placeholder
        // DeviceSettingsNoneFragment is swapped for a device-specific one once FragmentContainer
        // supplies one. Any other existing fragment is kept as it is.
        if (settingFragment == null) {
            Log.d("sss", "initSettingFragment - fragment:" + newFragment);
            if (newFragment != null) {
                mManager.beginTransaction()
                        .add(R.id.main_frag, newFragment, FragmentTypeEnum.SETTING.toString())
                        .hide(newFragment)
                        .commitNowAllowingStateLoss();
            }
        } else if (settingFragment instanceof DeviceSettingsNoneFragment && !(newFragment instanceof DeviceSettingsNoneFragment)) {
            // 用设备对应的设置页替换空设置页
            mManager.beginTransaction()
                    .remove(settingFragment)
                    .add(R.id.main_frag, newFragment, FragmentTypeEnum.SETTING.toString())
                    .show(newFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Static, so a single BLE tip dialog is shared. Each button of the dialog sets it back to
     * null.
     */
    private static TipDialog bleConnectTipDialog;
    /**
     * A BLE event chain runs through these callbacks. Once the user closes the connected tip,
     * getMode is sent; its reply reaches onReadDeviceMode, which posts 12 and asks for parameters.
     * That reply reaches onReadDeviceSettingParam, which posts 10 and asks for the battery level.
     */
    BleClientListener bleClientLinstener = new BleClientListener() {
        @Override
        public void connectChange(BluetoothDevice device, boolean connected) {
            // On disconnect the 60-second battery polling is stopped and the battery icon is reset
            // to white.
            if (!connected) {
                if (bleReadBatteryDisposable != null && !bleReadBatteryDisposable.isDisposed()) {
                    bleReadBatteryDisposable.dispose();
                    bleReadBatteryDisposable = null;
                }

                homeOnServerStop();
            }

            // While a tip dialog is showing, a further connection event shows nothing and does not
            // redraw the connect type.
            if (bleConnectTipDialog == null || !bleConnectTipDialog.isAdded()) {
                if (connected) {
                    bleConnectTipDialog = TipDialog.getInstance(getString(R.string.bluetooth_connect));
                } else {
                    bleConnectTipDialog = TipDialog.getInstance(null,
                            getString(R.string.bluetooth_disconnect) + "\n" + getString(R.string.confirm_ble_device_connected_tip),
                            getString(R.string.retry),
                            true);
                }
                bleConnectTipDialog.show(mManager, "bluetooth_connect_tip");
                bleConnectTipDialog.setCanCancel(false);
                bleConnectTipDialog.setListener(new TipDialog.Listener() {
                    @Override
                    public void tipDialogClickOK() {
                        if (connected) {
                            BleReq.getMode(bleClientLinstener);
                            bleStartBattery();
                        } else {
                            // Retry on a disconnect drops the link and connects again to the same
                            // device.
                            BleClient.getInstance().disConnect();
                            BleClient.getInstance().connect(MainActivity.this, device);
                        }

                        if (searchDialog != null && searchDialog.isAdded()) {
                            searchDialog.dismiss();
                        }
                        bleConnectTipDialog = null;
                    }

                    @Override
                    public void tipDialogClickCancel() {
                        if (connected) {
                            BleReq.getMode(bleClientLinstener);
                            bleStartBattery();
                        }
                        bleConnectTipDialog = null;
                    }

                    @Override
                    public void tipDialogClickClose() {
                        if (connected) {
                            BleReq.getMode(bleClientLinstener);
                            bleStartBattery();
                        }
                        bleConnectTipDialog = null;
                    }
                });
                homeSetConnectType();
            }
        }

        @Override
        public void onReadDeviceMode(BaseRespose baseRespose) {
            super.onReadDeviceMode(baseRespose);
            // The mode comes from the application object. The 12 message gets no deviceId, so
            // mHandler reads null for it.
            String modelMode = IApplication.getApplication().getDeviceMode();
            Bundle bundle = new Bundle();
            bundle.putString("deviceMode", modelMode);
            bundle.putString("samplingModel", "");
            bundle.putString("auth", "1");
            bundle.putString("connectType", "3");
            bundle.putInt("versionNo", 2);
            Log.d("sss", "baseRespose.getDeviceNo:" + ByteUtils.byteAsciiToChar(baseRespose.getDeviceNo()));
            // The stored id joins mode and device number with "-". Example: mode "M1" and device
            // number "0007" give "M1-0007". It is saved with the bound device read from
            // preferences.
            String id = modelMode + "-" + ByteUtils.byteAsciiToChar(baseRespose.getDeviceNo());
            BleDeviceDbUtil.insertOne(MainActivity.this,new BleDeviceInfo(id,PreferencesUtils.getInstance().getBLEBoundDeivce()));

            Message msg = new Message();
            msg.what = 12;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
            BleReq.readParamReq(bleClientLinstener);
        }

        @Override
        public void onReadDeviceSettingParam(BaseRespose baseRespose) {
            String modelMode = IApplication.getApplication().getDeviceMode();
            String deviceModelCurrent = DeviceModeMapConfig.getMode(modelMode);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", ByteUtils.byteAsciiToChar(baseRespose.getDeviceNo()));
            // Rod parameters are parsed only for ADMT-ROD. The 10 message is posted either way,
            // followed by one battery read.
            if (deviceModelCurrent.equals("ADMT-ROD")) {
                //金属探针
                rodDeviceSetting(baseRespose, bundle);
            }
            Message msg = new Message();
            msg.what = 10;
            msg.setData(bundle);
            mHandler.sendMessage(msg);

            BleReq.readBatteryReq(null);
        }

    };

    CheckConnectTask checkConnectTask;

    private void clickConnectType() {
        // Captured when the dialog opens, so the comparison below uses the type stored at that
        // moment.
        String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
        ListSelectDialog dialog = new ListSelectDialog(MainActivity.this, getString(R.string.select_connect_type_tip), connectTypeItems, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String name = connectTypeItems.get(position).getName();
                String type = connectTypeItems.get(position).getId();
                // A different type first asks for confirmation, then clears stored presets and
                // device details before it switches.
                if (!connectType.equals(type)) {
                    DialogUtils.showTipDialog(MainActivity.this, null, getString(R.string.change_connect_type_tips), new DialogUtils.IAiduDialogListener() {
                        @Override
                        public void onConfirmClick(View view) {

                            // The fixed data-processing preset is cleared only while the
                            // load-status flag in preferences is false.
                            if(!PreferencesUtils.getInstance().getLoadDataProcessStatus()){
                                //重置匹配的预设数据处理参数
                                DataFileUtils.setFixDataProcessParamConfig(MainActivity.this,null);
                                DataFileUtils.saveFixProcessingConfig(MainActivity.this,"");
                            }

                            // The AI presets are cleared only while the AI status flag is false.
                            if(!PreferencesUtils.getInstance().getAiConfigStatus()){
                                //重置匹配的ai配置参数
                                PreferencesUtils.getInstance().setAiConfig("");
                                PreferencesUtils.getInstance().setAiBindDevicelList("");
                                PreferencesUtils.getInstance().setAiParam("");
                            }


                            resetFragment();

                            bindView.radioType.setText(name);
                            setTypeImg(type);
                            onServerStop();
                            // homeStopServer reads the stored type, and the new type is saved only
                            // afterwards, so this stops the old transport.
                            homeStopServer();
                            clearTv();
                            //清空各设备信息
                            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceMode("");
                            // Clearing the stored device fields keeps the header and later lookups
                            // from showing the previous device.
                            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceName("");
                            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceVer("");
                            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceParam("");
                            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceConfig("");
                            PreferencesUtils.getInstance(IApplication.getAppContext()).setConnectType(type);

                            // With Bluetooth disabled, this only asks to enable it; no server is
                            // started here. With Bluetooth on, the search dialog's onSwitch starts
                            // the server. When BluetoothServer already holds a device, none of
                            // these branches starts one.
                            if (type.equals("3") && BluetoothServer.getmDevice() == null) {
                                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                                    if (Build.VERSION.SDK_INT >= 31) {
                                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        // On Android 12 (API 31) and above, enabling needs
                                        // BLUETOOTH_CONNECT. Without it the confirm handler
                                        // returns without starting anything.
                                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(enableBtIntent);
                                    } else {
                                        bluetoothAdapter.enable();
                                    }
                                } else {
                                    // 弹出选择蓝牙设备
                                    searchDialog = new BluetoothSearchDialog("", new BluetoothSearchDialog.Listener() {
                                        @Override
                                        public void onSwitch() {
                                            homeStartServer();
                                        }
                                    });
                                    searchDialog.show(getSupportFragmentManager(), "BluetoothSearchDialog");
                                }
                            } else if (type.equals("0") || type.equals("1")) {
                                homeStartServer();
                            } else if (type.equals("2")) {
                                homeStartServer();
                            }
                        }

                        @Override
                        public void onCancelClick(View view) {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });


                } else {

                    // Picking the current type again skips the confirmation and the resets and
                    // just restarts that transport.
                    homeStopServer();
                    if (type.equals("3") && BluetoothServer.getmDevice() == null) {
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                            if (Build.VERSION.SDK_INT >= 31) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                    dialog.dismiss();
                                    return;
                                }
                                startActivity(enableBtIntent);
                            } else {
                                bluetoothAdapter.enable();
                            }
                        } else {
                            // 弹出选择蓝牙设备
                            searchDialog = new BluetoothSearchDialog("", new BluetoothSearchDialog.Listener() {
                                @Override
                                public void onSwitch() {
                                    homeStartServer();
                                }
                            });
                            searchDialog.show(getSupportFragmentManager(), "BluetoothSearchDialog");

                        }
                    } else if (type.equals("0") || type.equals("1")) {
                        homeStartServer();
                    } else if (type.equals("2")) {
                        homeStartServer();

                    }
                }
                // Closes the list at once; the confirmation tip runs separately.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void clearTv() {
        bindView.tvVersion.setText(UtilHelper.getVersionName(MainActivity.this));
        bindView.tvDeviceModel.setText("");
        bindView.tvDeviceName.setText("");
    }

    /**
     * On every 50 ms tick: after 20 seconds from startTime it posts 1. Until a tick sees more than
     * 200 ms, it posts 2 for serial-capable models or while SerialPortServer.isSerialPort is set.
     * After that it posts 3 at most every 300 ms.
     */
    public class CheckConnectTask extends TimerTask {
        long time = 0;
        /**
         * Flips to true on the first tick past 200 ms. Example: a tick at 250 ms sets it and
         * stamps time, so the first 3 is posted at about 550 ms.
         */
        boolean isSet = false;

        @Override
        public void run() {
            String deviceModelInit = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
            String deviceModelCurrent = DeviceModeMapConfig.getMode(deviceModelInit);
            Log.d(TAG, "CheckConnectTask - deviceModeCache= " + deviceModelInit
                    + ",deviceMode= " + deviceModelCurrent);

            Date curDate = new Date(System.currentTimeMillis());
            Log.d(TAG, "CheckConnectTask 正在运行=====>>>>> " + curDate.getTime());
            long interval = curDate.getTime() - startTime;
            if (interval > 20000) {
                //20秒
                Message msg = new Message();
                Bundle bundle = new Bundle();
                msg.what = 1;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            if (isSet) {
                //每300毫秒触发一次热点检查
                if (System.currentTimeMillis() - time >= 300L) {
                    time = System.currentTimeMillis();
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    msg.what = 3;
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            } else {
                //开启串口
                if (!TextUtils.isEmpty(deviceModelCurrent)
                        && (deviceModelCurrent.equals("ZN")
                        || deviceModelCurrent.equals("OLD")
                        || deviceModelCurrent.equals("SX")
                        || deviceModelCurrent.equals("AX"))) {
                    Log.d(TAG, "CheckConnectTask 是支持串口" + "  deviceMode=" + deviceModelCurrent);
                    Message msg = new Message();
                    msg.what = 2;
                    Bundle bundle = new Bundle();
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                // Checked independently of the model test above, so one tick can post 2 twice.
                if (SerialPortServer.isSerialPort.get()) {
                    Message msg = new Message();
                    msg.what = 2;
                    Bundle bundle = new Bundle();
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
                if (interval > 200) {
                    time = System.currentTimeMillis();
                    isSet = true;
                }
            }
        }
    }


    /**
     * ADMT-Rod 设备设置命令解析
     * @param respose
     * @param bundle
     */
    private void rodDeviceSetting(BaseRespose respose, Bundle bundle) {
        // The sampling model is always stored, even when the parameter block is too short for the
        // rest.
        byte samplingModel = respose.getSamplingModel();
        bundle.putString("samplingModel", samplingModel + "");
        Log.w(TAG, "0x10 设备的配置参数 samplingModel：" + samplingModel);

        // Expected layout: byte 0 is the connect status, bytes 1 to 4 the probe float, byte 5 the
        // probe type, bytes 7 to 10 the sample count, bytes 11 and 12 the start and end depth, and
        // bytes 13 and 14 the depth step. Byte 6 is not read.
        byte[] parameter = respose.getParameter();
        Log.w(TAG, "0x10 设备的配置参数：parameter.length = " + parameter.length);

        // 去除所有中括号
        String content = ByteUtils.toHexString(parameter).replaceAll("\\[", "").replaceAll("\\]", "");
        Log.w(TAG, "0x10 设备的配置参数 content：" + content);

        // With fewer than 15 bytes no rod values are written, so mHandler reads 0 for each of
        // them.
        if (parameter.length < 15) {
            Log.w(TAG, "0x10 JGB 配置参数数量不对 parameter.length ：" + parameter.length);
            return;
        }else{
            //ADMT-ROD 连接状态
            byte connectStatus = parameter[0];
            //常数
            float probeVal = ByteUtils.byte2float(new byte[]{parameter[1], parameter[2], parameter[3], parameter[4]}, 0);
            //金属探针类型
            byte probeType = parameter[5];
            String deviceConfig = PreferencesUtils.getInstance(this).getDeviceConfig();
            // stackTimes is not in the frame. It starts from a RodClient default and is replaced
            // by the stored DeviceConfig JSON for the current model when that config parses.
            int stackTimes = new RodClient().getStackTimes();
            if (!TextUtils.isEmpty(deviceConfig)) {
                Gson gson = new Gson();
                DeviceConfig deviceConfig1 = gson.fromJson(deviceConfig, DeviceConfig.class);
                if (deviceConfig1 != null) {
                    DeviceADMTRodConfig rodClient = deviceConfig1.getRodConfig(DeviceModeMapConfig.getMode(IApplication.getApplication().getDeviceMode()));
                    stackTimes = rodClient.getStackTimes();
                }
            }
            //有效数据个数
            int sampleNum = ByteUtils.byteToInt(ByteBuffer.wrap(new byte[]{parameter[7], parameter[8], parameter[9], parameter[10]}));
            //起始探查深度
            int startIdx = ByteUtils.hexToInt(parameter[11]);
            //结束探查深度
            int endIdx = ByteUtils.hexToInt(parameter[12]);
            //深度增量
            int depthGapMode = ByteUtils.byteToInt3(new byte[]{parameter[13], parameter[14]});
            // The signed bytes are widened to int as they are stored.
            bundle.putInt("connectStatus", connectStatus);
            bundle.putFloat("probeVal", probeVal);
            bundle.putInt("probeType", probeType);
            bundle.putInt("stackTimes", stackTimes);
            bundle.putInt("sampleNum", sampleNum);
            bundle.putInt("startIdx", startIdx);
            bundle.putInt("endIdx", endIdx);
            bundle.putInt("depthGapMode", depthGapMode);

            Log.w(TAG, "ADMT_ROD 设备的配置参数：" + String.format("connectStatus= %s,probeVal= %s,probeType= %s,stackTimes= %s,sampleNum= %s,startIdx= %s,endIdx= %s,depthGapMode= %s",
                    connectStatus,
                    probeVal, probeType, stackTimes, sampleNum, startIdx, endIdx, depthGapMode));
        }

    }

    /**
     * mDisposables, used by the network calls below, is not declared in this class.
     */
    @Override
    protected boolean needDisposable() {
        return true;
    }

    private void getDeviceNameByNet(String modelName, boolean isShowPro) {
        // An empty model shows the not-connected toast and makes no lookup.
        if (modelName == null || modelName.isEmpty() ){
            ToastUtil.showShortToast(getString(R.string.btn_device_not_connect));
            return;
        }
        // The "AIDU_" and "AIDU-" prefixes are removed. Example: "AIDU_X9" is looked up as "X9".
        try {
            modelName = modelName.replace("AIDU_","");
            modelName = modelName.replace("AIDU-","");
        }catch (Exception e){
            e.printStackTrace();
        }

        // 先从数据库查询
        SingleDeviceInfo singleDeviceInfo = SingleDeviceDbUtil.getByModel(this, modelName);
        // A cached row with a device name is used without a network call.
        if (singleDeviceInfo != null && singleDeviceInfo.getDeviceName() != null) {
            setDeviceModelTv(singleDeviceInfo.getModel());
            seDeviceName(singleDeviceInfo.getDeviceName());
            return;
        }
        // 网络查询
        if (isShowPro) {
            // Progress and error toasts appear only when isShowPro is set. homeSetDeviceInfo
            // passes false, so its lookup is silent.
            showProgress();
        }
        ReqDevice reqModel = new ReqDevice(modelName);
        ServicesForHOST3.get(DeviceService.class)
                .getDeviceInfoByModel(reqModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SingleDeviceInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(SingleDeviceInfoResponse obj) {

                        // A successful reply is cached in the database before the header is
                        // updated, so the next lookup for this model uses the cache.
                        if (obj.getCode() == 0 && obj.getData() != null && obj.getData().getDeviceName() != null) {
                            SingleDeviceDbUtil.insertOne(MainActivity.this, obj.getData());
                            if (isShowPro) {
                                progressDismiss();
                            }
                            setDeviceModelTv(obj.getData().getModel());
                            seDeviceName(obj.getData().getDeviceName());
                        } else {
                            if (isShowPro) {
                                progressDismiss();
                                ToastUtil.showShortToast(R.string.nofound_error);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isShowPro) {
                            progressDismiss();
                            ToastUtil.showShortToast(R.string.nofound_error);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    private void addDeviceInfo(String deviceModel, String deviceName) {
        String deviceRegisted = PreferencesUtils.getInstance().getRegiestDevice();
        // A model counts as registered when the stored string contains it between "," and ";".
        if (deviceRegisted.contains("," + deviceModel + ";")) {
            // 已经注册
            return;
        }
        DeviceModeMapConfig.getMode(deviceModel);
        // A name that is empty or lacks "ADMT" is replaced by the model. Example: "Probe" is sent
        // as the model string.
        if(deviceName == null || deviceName.isEmpty() || !deviceName.contains("ADMT")){
            deviceName = deviceModel;
        }
        // 注册设备
        Disposable disposable = ServicesForHOST3.get(DeviceService.class)
                .addInfo(new ReqDeviceAdd(deviceModel, deviceName, DeviceModelUtils.getShowNameString(this, deviceModel)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringReponse>() {
                    @Override
                    public void accept(StringReponse obj) {
                        // The stored marker is written only after the server accepts the request.
                        // Errors are only logged, so the next call retries.
                        PreferencesUtils.getInstance().setRegiestDevice("," + deviceModel + ";");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        // Added so the request can be disposed together with the activity's other subscriptions.
        mDisposables.add(disposable);
    }

    /**
     * The display model set in tvDeviceModel is read back and used as the key for both preset
     * lookups. Both lookups return early while a user is logged in.
     */
    private void setDeviceModelTv(String deviceModel) {
        ((ActivityMainBottomNavNewBinding)bindView).tvDeviceModel.setText(DeviceModelUtils.getOutDeviceModel(deviceModel));
        //触发设置数据处理参数
        setDataProcessingByDeviceModel(((ActivityMainBottomNavNewBinding)bindView).tvDeviceModel.getText().toString());
        //未登录:触发设置Ai分析参数
        setAiConfigByDeviceModel(((ActivityMainBottomNavNewBinding)bindView).tvDeviceModel.getText().toString());
    }

    public void  seDeviceName(String deviceName) {
        String deviceModelInit = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        String deviceModelCurrent = DeviceModeMapConfig.getMode(deviceModelInit);
        Log.d(TAG, "seDeviceName - deviceModeCache= " + deviceModelInit
                + ",deviceMode= " + deviceModelCurrent
                + ",deviceName= " + deviceName);
        // When the stored mode has no mapped family, the name view is left unchanged.
        if (TextUtils.isEmpty(deviceModelCurrent)) {
            return;
        }
        // A name resource for the model wins. With resource 0, the given name is shown, or the
        // display model when the name is empty.
        int nameRes = DeviceModelUtils.getShowNameRes(deviceModelInit);
        Log.d(TAG, "nameRes= " + nameRes);
        if (nameRes == 0) {
            bindView.tvDeviceName.setText(deviceName == null || deviceName.isEmpty() ? DeviceModelUtils.getOutDeviceModel(deviceModelInit) : deviceName);
        }else {
            bindView.tvDeviceName.setText(getString(nameRes));
        }
    }

    /**
     * An unknown id gives an empty name.
     */
    public String getConnectTypeName(String id) {
        String name = "";
        for (ListItem item : connectTypeItems) {
            if (item.getId().equals(id)) {
                name = item.getName();
                return name;
            }
        }
        return name;
    }

    private void homeStartServer() {

        // Each transport shows a connecting progress with its own timeout: 10 s for serial, 5 s
        // for USB, 10 s for TCP and 20 s for Bluetooth. When it expires, loadingDialogOnTimeOut
        // stops the server.
        String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
        Log.d(TAG, "startServer current - connectType = " + connectType);

        switch (connectType) {
            case "0":
                try {
                    //开启uart串口初始化监听
                    SerialPortServer.startServer(MainActivity.this);
                    showProgress(getString(R.string.connecting),10 * 1000,true);
                    timeOutMsg = getString(R.string.connecting_init_device_parameters_overtime_tip);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "SerialPortServer init err!!!");
                }
                break;
            case "1":
                try {
                    usbServer = new UsbServer();
                    usbServer.startServer(MainActivity.this,MainActivity.this);
                    showProgress(getString(R.string.connecting),5 * 1000,true);
                    timeOutMsg = getString(R.string.connecting_init_device_parameters_overtime_tip);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "UsbServer init err!!!");
                }
                break;
            case "2":
                    // With the hotspot off, the user is offered the tethering settings screen and
                    // no server is started.
                    if(!WifiApUtils.isWifiApOpen(MainActivity.this)){
                        DialogUtils.showTipDialog(MainActivity.this, null, getString(R.string.wifi_hotspot_not_turn_on), getString(R.string.wifi_hotspot_turn_on),null, new DialogUtils.IAiduDialogListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                Intent intent=new Intent();
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setAction(Intent.ACTION_MAIN);
                                ComponentName cn = new ComponentName("com.android.settings","com.android.settings.Settings$TetherSettingsActivity");
                                intent.setComponent(cn);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancelClick(View view) {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        return;
                    }
                    Log.w(TAG, "START");
                    TcpNewServer.startServer(MainActivity.this);
                    showProgress(getString(R.string.connecting),10 * 1000,true);

                    timeOutMsg = getString(R.string.connecting_init_device_parameters_overtime_tip);

                break;
            case "3":
                //先判断蓝牙是否打开了
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // Bluetooth that is off is only asked to be enabled; the server starts on a later
                // call.
                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(enableBtIntent);
                    } else {
                        bluetoothAdapter.enable();
                    }
                } else {
                    BluetoothDevice mDevice = BluetoothServer.getmDevice();
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    // A device that is missing or not bonded opens the search dialog, whose
                    // onSwitch calls this method again.
                    if (mDevice == null || mDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                        // 弹出选择蓝牙设备
                        searchDialog = new BluetoothSearchDialog("", new BluetoothSearchDialog.Listener() {
                            @Override
                            public void onSwitch() {
                                homeStartServer();
                            }
                        });
                        searchDialog.show(getSupportFragmentManager(), "BluetoothSearchDialog");
                    } else {
                        BluetoothServer.startServer(MainActivity.this, this);

                        showProgress(getString(R.string.connecting),20 * 1000,true);
                        timeOutMsg = getString(R.string.connecting_init_device_parameters_overtime_tip);
                    }
                }
                break;
        }
    }

    private void homeStopServer() {
        String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
        Log.d(TAG, "stopServer current - connectType = " + connectType);

        // Stops the transport of the stored type. An unknown type skips this switch, but the steps
        // after it still run.
        switch (connectType) {
            case "0":
                SerialPortServer.stopServer();
                break;
            case "1":
                UsbServer.stopServer();
                break;
            case "2":
                //停止hostop监听
                TcpNewServer.stopServer();
                break;
            case "3":

                //停止蓝牙监听
                BluetoothServer.stopServer();
                BleClient.getInstance().disConnect();
                break;
        }
        // onServerStop, the update cache reset and the client reset run for every type, so each
        // stop also clears firmware-update progress and the known clients.
        onServerStop();

        UpdateVersionCache.initUpdateCache();
        DeviceClientContainer.reset();
    }

    public void homeOnServerStart() {
        Log.w(TAG, "onServerStart");
    }

    /**
     * Resets the battery icon to white without checking the tag and broadcasts the change.
     */
    public void homeOnServerStop() {
        Log.w(TAG, "onServerStop");
        batCurrentRes = R.drawable.icon_battery_white;
        bindView.ivBatCurrent.setImageResource(batCurrentRes);
        sendBatteryRes();
        bindView.ivBatCurrent.setTag("0");
    }

    public void homeSetConnectType() {
        String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType().toUpperCase();
        Log.d(TAG, "setConnectType - connectType = " + connectType);
        // When no type is stored, "2" is saved, so later reads of the type get a value.
        if (TextUtils.isEmpty(connectType)) {
            //默认未连接任何仪器时，连接方式选择的是 “热点"
            connectType = "2";
            PreferencesUtils.getInstance(IApplication.getAppContext()).setConnectType(connectType);

        }
        bindView.radioType.setText(getConnectTypeName(connectType));
        setTypeImg(connectType);
    }

    public void homeSetWaitConnect() {
        bindView.tvVersion.setText(UtilHelper.getVersionName(MainActivity.this) + "#" + PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceVer());
        setDeviceModelTv(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        seDeviceName(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceName());
        // The icon is reset and broadcast only when it is currently black ("1"), so no broadcast
        // is sent without a change.
        if (bindView.ivBatCurrent.getTag().toString().equals("1")) {
            batCurrentRes = R.drawable.icon_battery_white;
            bindView.ivBatCurrent.setImageResource(batCurrentRes);
            sendBatteryRes();
            bindView.ivBatCurrent.setTag("0");
        }
    }

    public void homeSetDeviceInfo(String deviceModel, String deviceVer, String deviceName) {
        homeSetDeviceInfo(deviceModel,deviceVer,deviceName,true);
    }
    /**
     * The icon turns black, and a broadcast is sent, only on the first device info after a reset.
     * needReqModelNet controls the registration and online name lookup.
     */
    public void homeSetDeviceInfo(String deviceModel, String deviceVer, String deviceName,boolean needReqModelNet) {
        Log.w(TAG, "setDeviceInfo");
        if (bindView.ivBatCurrent.getTag().toString().equals("0")) {
            batCurrentRes = R.drawable.icon_battery_black;
            bindView.ivBatCurrent.setImageResource(batCurrentRes);
            sendBatteryRes();
            bindView.ivBatCurrent.setTag("1");
        }
        bindView.tvVersion.setText(UtilHelper.getVersionName(MainActivity.this) + "#" + deviceVer);
        setDeviceModelTv(deviceModel);
        seDeviceName(deviceName);


        if(needReqModelNet){
            addDeviceInfo(deviceModel,deviceName);
            getDeviceNameByNet(deviceModel,false);
        }
    }

    private void sendBatteryRes() {
        Intent intent = new Intent(BATTERY);
        intent.putExtra("bgRes",batCurrentRes);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void closeTvBatCurrent() {
        Log.d(TAG, "closeTvBatCurrent");
    }

    private Disposable bleReadBatteryDisposable;

    private void setTypeImg(String type) {
        // Types other than "0" to "3" keep the Bluetooth icon.
        int res = R.drawable.icon_main_blue_tooth;
        switch (type) {
            case "0":
                res = R.drawable.icon_main_serial;
                break;
            case "1":
                res = R.drawable.icon_main_usb;
                break;
            case "2":
                res = R.drawable.icon_main_wifi;
                break;
            case "3":
                res = R.drawable.icon_main_blue_tooth;
                break;
        }
        bindView.ivType.setImageResource(res);
    }

    /**
     * A timed-out connection stops the current transport.
     */
    @Override
    public void loadingDialogOnTimeOut() {
        super.loadingDialogOnTimeOut();
        homeStopServer();
    }

    /**
     * 未登录:从本地配置获取数据处理参数
     * @param deviceModel
     */
    private void setDataProcessingByDeviceModel(String deviceModel) {
        // Logged-in users skip the bundled presets.
        if (Session.isLogin(this)) {
            return;
        }
        String result = FileUtils.readFromAsset(this, "data_processing.json");
        if(result == null){
            return;
        }
        List<FixDataProcessParamConfig> fixDataProcessParamConfigList = JSON.parseObject(result, new TypeToken<List<FixDataProcessParamConfig>>() {}.getType());
        List<FixDataProcessParamConfig> fixDataProcessParamConfigList1 = new ArrayList<>();
        // Presets are matched by comparing display models on both sides. The first match becomes
        // active, and all matches are saved wrapped in a response object.
        for(FixDataProcessParamConfig fixDataProcessParamConfig : fixDataProcessParamConfigList){
            if(DeviceModelUtils.getOutDeviceModel(deviceModel).equals(DeviceModelUtils.getOutDeviceModel(fixDataProcessParamConfig.getDeviceModel()))){
                fixDataProcessParamConfigList1.add(fixDataProcessParamConfig);
            }
        }
        if (!fixDataProcessParamConfigList1.isEmpty()) {
            DataFileUtils.setFixDataProcessParamConfig(this,fixDataProcessParamConfigList1.get(0));
            FixDataProcessParamServiceResponse response = new FixDataProcessParamServiceResponse();
            response.setData(fixDataProcessParamConfigList1);
            DataFileUtils.saveFixProcessingConfig(this, JSON.toJSONString(response));
        }
        else if (fixDataProcessParamConfigList1.isEmpty() && !deviceModel.isEmpty()) {
            // Reached only when no preset matched and the model is not empty.
            confirmBuilderDialog(getString(R.string.no_param_config,DeviceModelUtils.getOutDeviceModel(deviceModel)));
        }
    }

    /**
     * 未登录:触发设置Ai分析参数
     */
    private void setAiConfigByDeviceModel(String deviceModel){
        // Same flow as the data-processing presets, but with the AI preset asset.
        if (Session.isLogin(this)) {
            return;
        }
        String result = FileUtils.readFromAsset(this, "ai_analysis.json");
        if(result == null){
            return;
        }
        List<AIConfig> fixDataProcessParamConfigList = JSON.parseObject(result, new TypeToken<List<AIConfig>>() {}.getType());

        List<AIConfig> fixDataProcessParamConfigList1 = new ArrayList<>();
        for(AIConfig fixDataProcessParamConfig : fixDataProcessParamConfigList){
            if(DeviceModelUtils.getOutDeviceModel(deviceModel).equals(DeviceModelUtils.getOutDeviceModel(fixDataProcessParamConfig.getDeviceModel()))){
                fixDataProcessParamConfigList1.add(fixDataProcessParamConfig);
            }
        }
        if(!fixDataProcessParamConfigList1.isEmpty()) {
            BindDevice bindDevice = new BindDevice();
            bindDevice.setDeviceModel(deviceModel);
            bindDevice.setDeviceName(deviceModel);
            List<BindDevice> bindDeviceList = new ArrayList<>();
            bindDeviceList.add(bindDevice);
            // The first match is used. The bound device list holds this model alone, with the
            // model also used as its name.
            AIConfig currentConfig = fixDataProcessParamConfigList1.get(0);
            AiParamModel model = new AiParamModel();
            model.setConfigName(currentConfig.getConfigName());
            model.setDevice(deviceModel);
            // The target number is cast to int for the area count.
            model.setAreaNum((int) currentConfig.getTargetNum());
            model.setMaxPer(currentConfig.getMaxPer());
            model.setMinPer(currentConfig.getMinPer());
            model.setId(currentConfig.getid());

            PreferencesUtils.getInstance().setAiBindDevicelList(JSON.toJSONString(bindDeviceList));
            PreferencesUtils.getInstance().setAiParam(JSON.toJSONString(model));
            PreferencesUtils.getInstance().setAiConfig(JSON.toJSONString(fixDataProcessParamConfigList1));
        }
    }

    private void bleStartBattery() {
        // An active subscription is kept, so repeated connects do not start a second poll.
        if (bleReadBatteryDisposable != null
                && !bleReadBatteryDisposable.isDisposed()) {
            return;
        }
        // Polls every 60 seconds; the first read comes after the first full interval. The
        // disposable is kept so a disconnect or onDestroy can stop it.
        Observable.interval(60, TimeUnit.SECONDS).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                bleReadBatteryDisposable = disposable;
            }

            @Override
            public void onNext(Long aLong) {
                BleReq.readBatteryReq(null);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    private void downFirmware() {

        // The check uses the mode stored from the last connected device.
        String modelMode = PreferencesUtils.getInstance().getDeviceMode();

        FirmwareUpdateUtils.checkUpdateForLDV(this, modelMode, new FirmwareUpdateUtils.Listener() {

            @Override
            public void hasNew(List<String> list, String s) {

                TipDialog tipDialog = TipDialog.getInstance(getString(R.string.new_version_found),
                        getString(R.string.new_version_lower_computer_transmitter) + s,
                        getString(R.string.download),
                        true);
                tipDialog.setListener(new TipDialog.Listener() {
                    @Override
                    public void tipDialogClickOK() {

                        // Each entry is split on "#" and needs at least four parts. Example:
                        // "a#b#c#d" downloads with a, b, c and d, while "a#b#c" is skipped.
                        for (String lString : list) {
                            String[] lStrings = lString.split("#");
                            if(lStrings.length > 3){
                                FirmwareUpdateUtils.downBin(MainActivity.this, lStrings[0], lStrings[1],
                                        lStrings[2], lStrings[3], new FirmwareUpdateUtils.Listener() {
                                            @Override
                                            public void hasNew(List<String> list, String s) {

                                            }

                                            @Override
                                            public void onClickSuccess() {

                                            }

                                            @Override
                                            public void onDownSuccess(String fName) {
                                                // The download callback is moved onto the UI thread
                                                // before it touches the progress and dialog. Any
                                                // finished download closes the shared progress.
                                                MainActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressDismiss();
                                                        DialogUtils.showTipDialog(MainActivity.this, null,
                                                                getString(R.string.download_firmware_success)
                                                                        + fName);
                                                    }
                                                });

                                            }
                                        });
                            }
                        }
                        // A single 90-second progress covers every download started above.
                        showProgress(getString(R.string.downloading),90 * 1000);
                    }

                    @Override
                    public void tipDialogClickCancel() {

                    }

                    @Override
                    public void tipDialogClickClose() {

                    }
                });
                tipDialog.show(getSupportFragmentManager(), "downfirmwareUpdate");
            }

            @Override
            public void onClickSuccess() {

            }

            @Override
            public void onDownSuccess(String s) {

            }
        });


    }

    @Override
    public void initViews() {

    }

    /**
     * The body is empty, so the calls to itemSelect in this class change nothing.
     */
    private void itemSelect(TextView textView) {
    }

}
