/*
 * Configures a rod-type detection instrument and keeps its settings in sync between the form, the
 * device and stored JSON in preferences. The user picks gap mode, depths, stack count and detector
 * type; setParam encodes them and sends command 0x14 over TCP, or over BLE when connect type is
 * "3". Socket, BLE and timer callbacks never touch views; they post Message codes to mHandler,
 * which saves, reports or chains the next step. tmpConfig holds a pending set and mConfig the
 * accepted one; DeviceClientContainer's lists hold the live clients. A production reset deletes
 * measurement data first, then sends model defaults.
 */
package com.lantevik.app.water.ui.main.fragment.goldenrod;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.TcpNewClient;
import com.lantevik.app.water.TcpServer.TcpNewServerRod;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.ble.BleClient;
import com.lantevik.app.water.ble.BleClientListener;
import com.lantevik.app.water.ble.BleReq;
import com.lantevik.app.water.configs.DeviceADMTRodConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.configs.goldenrod.RodDepthIndexConfig;
import com.lantevik.app.water.configs.goldenrod.RodFreqDepthDefaultConfig;
import com.lantevik.app.water.constant.ADMTRodAdapter;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.constant.TimeConfig;
import com.lantevik.app.water.databinding.FragmentDeviceSettingsRodBinding;
import com.lantevik.app.water.network.ServicesForHOST3;
import retrofit2.HttpException;
import com.lantevik.app.water.network.response.DeviceDepthResponse;
import com.lantevik.app.water.network.response.ZnParamServiceResponse;
import com.lantevik.app.water.network.services.ParamService;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.BaseServer;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.ui.main.ChannelCheckADMTZnActivity;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.entity.RodClient;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DeviceModelUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.FastClickUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.SignUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.view.DataProcessingDialog;
import com.lantevik.app.water.view.DeviceSettingAiShowDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 仪器设置
 */
public class DeviceSettingsADMTRodFragment extends BaseBindFragment<FragmentDeviceSettingsRodBinding> {

    private final String TAG = DeviceSettingsADMTRodFragment.class.getSimpleName();
    /**
     * Accepted rod configuration for the current mode. It is rebuilt from preferences in
     * initSetting, isParamInit and loadEditText, rebuilt from device values in recoverConfig and
     * autoRestoreConfig, and replaced by tmpConfig only when the device accepts a set (what 4).
     */
    private DeviceADMTRodConfig mConfig;
    /**
     * Whole stored config container parsed from the preferences JSON. Every save path writes
     * mConfig into it with setRodConfig, refreshes its device id list and serialises it back, so
     * whatever else it holds is written back unchanged.
     */
    private DeviceConfig configs = new DeviceConfig();
    /**
     * Pending config filled by the Confirm handler or restoreProductionSettings and read by
     * setParam. It becomes mConfig only after an empty 0x14 reply; a failed or busy reply leaves
     * mConfig untouched.
     */
    private DeviceADMTRodConfig tmpConfig = new DeviceADMTRodConfig();
    /**
     * Static flag raised in initDevices when a device id not yet in the service list is added;
     * nothing in this class clears it.
     */
    public static boolean isReceiverSettingDataReceivedFlag;
    public static int deviceStatus;
    public static final String NUM_PATTERN1 = "^-?\\d+(.\\d{1})?$"; //可正负浮点数
    public static final String NUM_PATTERN = "^(0|[1-9][0-9]*)$"; //正整数
    /**
     * Static; set true whenever a TCP device client is picked up in initSetting or the what 1
     * handler, and never reset in this class.
     */
    public static boolean connectStatus;
    /**
     * First entry of DeviceClientContainer.deviceClientList. It stays null on Bluetooth, so
     * several paths check isBlueTooth before treating a null client as "no device".
     */
    private TcpNewClient client = null;
    /**
     * Device ids that acknowledged a 0x14 set. A fresh map is installed on each Confirm and after
     * what 5, so acknowledgements from an earlier send are not counted again.
     */
    private ConcurrentHashMap<String, String> responseMap = new ConcurrentHashMap<>();
    private boolean paramInitFlag = false;  // 参数 是否初始化
    private boolean productionInitFlag = false; // 生产参数初始化
    private boolean initFlag = false;    // 是否关闭 初始化flag
    /**
     * Raised when Confirm starts a send and cleared by the what 101 handler. setParam's callback
     * turns a 0x01 reply into a busy message only while it is set. Atomic because the send
     * callback reads it and the handler writes it.
     */
    private AtomicBoolean devceBusyFlag = new AtomicBoolean(false);
    /**
     * One builder shared by builderDialog; each call overwrites its title, message and buttons
     * before creating a new dialog.
     */
    private AlertDialog.Builder builder;
    private int minTotalChannelCnt = 1000;
    /**
     * Receiver for battery icon updates; registered in initBatCurrent and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
    private AlertDialog dialog;
    /**
     * True when the stored connect type is "3". It is re-read in productionInit and initDevices
     * and decides whether requests go through BleReq or through the TCP client lists; until one of
     * them runs it is false.
     */
    private boolean isBlueTooth;

    @Override
    public FragmentDeviceSettingsRodBinding getViewBinding(ViewGroup container) {
        return FragmentDeviceSettingsRodBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        // Set first so that what 1 device messages, which the handler drops while this is false,
        // are handled from now on.
        initFlag = true;

        ((FragmentDeviceSettingsRodBinding) bindView).includeTitle.tvBarTitle.setText(R.string.instrument_setup);
        ((FragmentDeviceSettingsRodBinding) bindView).tvRecoverConfig.setBackgroundResource(R.drawable.select_btn_blue);
        ((FragmentDeviceSettingsRodBinding) bindView).tvUpdate.setBackgroundResource(R.drawable.select_btn_blue);
        ((FragmentDeviceSettingsRodBinding) bindView).tvConfirm.setBackgroundResource(R.drawable.select_btn_blue);

        // Built once here and reused by builderDialog for the restore-production confirmation.
        builder = new AlertDialog.Builder(this.mContext);

        // Reads the stored config and may start a production reset; the processing row, AI row and
        // battery indicator set up below do not depend on it.
        initSetting();

        initProcessParamConfig();

        initBatCurrent();

    }

    /**
     * Fills the processing and AI rows from stored settings. Each row keeps its layout default
     * when nothing is stored or parsing gives null.
     */
    public void initProcessParamConfig() {
        FixDataProcessParamConfig fixDataProcessParamConfig = DataFileUtils.getFixDataProcessParamConfig(requireContext());
        if (fixDataProcessParamConfig != null) {
            ((FragmentDeviceSettingsRodBinding) bindView).layoutProcessing.setTvValue(fixDataProcessParamConfig.getConfigName());
        }
        String aiParam = PreferencesUtils.getInstance().getAiParam();
        if (aiParam != null && !aiParam.isEmpty()) {
            // The AI parameter is stored as JSON and parsed with fastjson, while the device config
            // elsewhere uses Gson.
            AiParamModel aiParamModel = JSON.parseObject(aiParam, AiParamModel.class);
            if (aiParamModel != null) {
                ((FragmentDeviceSettingsRodBinding) bindView).layoutAi.setTvValue(aiParamModel.getConfigName());
            }
        }

    }

    /**
     * Shows the title-bar battery indicator with the current icon from MainActivity.batCurrentRes,
     * then listens for later icon changes.
     */
    private void initBatCurrent() {
        ((FragmentDeviceSettingsRodBinding) bindView).includeTitle.tvBatCurrent.setVisibility(View.VISIBLE);
        ((FragmentDeviceSettingsRodBinding) bindView).includeTitle.ivBatCurrent.setVisibility(View.VISIBLE);


        // The text switcher is bound to an empty array and switches every 4000 ms; in any other
        // host activity the animation setup is skipped.
        if (requireActivity() instanceof MainActivity) {
            ((FragmentDeviceSettingsRodBinding) bindView).includeTitle.tvBatCurrent
                    .setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation).bindData(new String[0]).startSwitch(4000L);
        }
        ((FragmentDeviceSettingsRodBinding) bindView).includeTitle.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);

        // Only the battery action is handled. The icon comes from the bgRes extra and falls back
        // to the white battery icon when the extra is missing.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.aidu.battery".equals(intent.getAction())) {
                    int res = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    ((FragmentDeviceSettingsRodBinding) bindView).includeTitle.ivBatCurrent.setImageResource(res);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.aidu.battery");
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // reach it.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter);


    }

    @SuppressLint("LongLogTag")
    private void initSetting() {
        // Defaults to the first TCP device client. With an empty list, client keeps its previous
        // value, which is null on the first call.
        if (DeviceClientContainer.deviceClientList.size() > 0) {
            client = (TcpNewClient) DeviceClientContainer.deviceClientList.get(0);  // 默认第一个
            connectStatus = true;
        }
        // paramInitFlag only says whether any config JSON is stored, not whether it belongs to the
        // connected device; the device id check below decides that.
        paramInitFlag = isParamInit();

        Log.w(TAG, String.format("initSetting  paramInitFlag= %s", paramInitFlag));

        // deviceModeCache is the raw stored mode string such as ADMT-3H, used for string
        // comparisons and the depth tables. deviceMode is its mapped form, used to pick the config
        // entry.
        deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        deviceMode = DeviceModeMapConfig.getMode(deviceModeCache);

        // The config is read again now that deviceMode is set, so mConfig comes from the entry for
        // this mode. An empty JSON leaves a blank DeviceADMTRodConfig.
        String configJson = PreferencesUtils.getInstance(getActivity()).getDeviceConfig();
        Log.w(TAG, "initSetting - configJson - " + configJson);
        mConfig = new DeviceADMTRodConfig();
        if (!TextUtils.isEmpty(configJson)) {
            Gson gson = new Gson();
            configs = gson.fromJson(configJson, DeviceConfig.class);
            if (configs != null) {
                mConfig = configs.getRodConfig(deviceMode);
            }
        }

        // With a stored config, the device rows are filled and the connected id is checked against
        // the stored ids. Example: stored [A1] with client A2 starts a reset, while client A1
        // keeps the stored settings. Without a stored config a reset starts at once.
        if (paramInitFlag) {
            if (client != null) {
                ((FragmentDeviceSettingsRodBinding) bindView).layoutDevice.setTvValue(client.getDeviceId() + "");
                ((FragmentDeviceSettingsRodBinding) bindView).layoutDeviceType.setTvValue(DeviceModelUtils.getOutDeviceModel(deviceModeCache) + "\n" + client.getDeviceId());
                List<String> deviceIds = configs.getDeviceIds();

                if (!deviceIds.contains(client.getDeviceId())) {
                    Log.d(TAG, "initSetting - deviceIds= " + deviceIds + ", client.getDeviceId()= " + client.getDeviceId());
                    // 更换了设备
                    productionInitFlag = false;
                    Log.w(TAG, String.format("initSetting 1 paramInitFlag= %s, productionInitFlag= %s", paramInitFlag, productionInitFlag));

                    // productionInitFlag was cleared just above, so a changed device always runs
                    // productionInit here.
                    if (!productionInitFlag) {
                        // 初始化
                        productionInit();
                    }
                }
            } else {
                Log.d("sss", "paramInitFlag layoutDeviceType");
                ((FragmentDeviceSettingsRodBinding) bindView).layoutDeviceType.setTvValue(DeviceModelUtils.getOutDeviceModel(deviceModeCache));
            }
            // loadEditText fills the settings rows from storage and the live RodClient; initTV
            // then fills empty device rows from the service list.
            loadEditText();
            initTV();
        } else {
            Log.w(TAG, String.format("initSetting 2 paramInitFlag= %s, productionInitFlag= %s", paramInitFlag, productionInitFlag));
            // productionInit sets the flag first. The what 1 handler calls initSetting on every
            // device report, so this check stops a reset already under way from starting again.
            if (!productionInitFlag) {
                productionInit();
            }

        }

    }

    /***
     * 判断配置参数文件是否完整  直接判断文件是否存在
     *
     * @return
     */
    private boolean isParamInit() {
        // Besides the return value, this parses the JSON into configs and mConfig. The what 1
        // handler relies on that, reading configs.getDeviceIds() right after the call.
        String json = PreferencesUtils.getInstance(getActivity()).getDeviceConfig();
        Log.d("sss", "isParamInit:" + json + ", " + !TextUtils.isEmpty(json));
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            configs = gson.fromJson(json, DeviceConfig.class);
            if (configs != null) {
                mConfig = configs.getRodConfig(deviceMode);
            }
            // Returns true whenever the string is non-empty, even when parsing gives null configs.
            return true;
        }

        return false;
    }


    /***
     * 生产设置初始化
     */
    private void productionInit() {
        // Set before any command is sent, so initSetting won't start a second reset while this one
        // runs.
        productionInitFlag = true;

        String connectType = PreferencesUtils.getInstance().getConnectType();
        // Connect type "3" selects the Bluetooth path for this and later requests.
        isBlueTooth = "3".equals(connectType);
        Log.d("sss", "productionInit：" + isBlueTooth);
        // tipFlag 1 marks the connect-time reset. BLE callbacks copy it into their messages, so
        // the final what 4 or 6 handler shows the init-finished or init-failed text.
        tipFlag = 1;

        // Both paths first delete measurement data. Their reply posts what 9, which calls
        // restoreProductionSettings(1) to send the defaults.
        if (isBlueTooth) {
            BleReq.delectMeasuereData(bleListener);
        } else {
            delData(1);
        }

    }


    /**
     * Rebuilds the settings rows from the stored config. When a live RodClient exists, its
     * detector type and gap mode win over the stored ones, since initDevices and each accepted set
     * write the device's current values there.
     */
    private void loadEditText() {
        String configJson = PreferencesUtils.getInstance(getActivity()).getDeviceConfig();
        Log.w(TAG, "loadEditText - configJson - " + configJson);
        mConfig = new DeviceADMTRodConfig();
        if (!TextUtils.isEmpty(configJson)) {
            Gson gson = new Gson();
            configs = gson.fromJson(configJson, DeviceConfig.class);
            if (configs != null) {
                mConfig = configs.getRodConfig(deviceMode);
            }
        }
        int detectorType = mConfig.getDetectorType();
        String DepthGapMode = mConfig.getDepthGapMode();
        if (DeviceClientContainer.serviceClientList.size() > 0) {
            RodClient rodClient = (RodClient) (DeviceClientContainer.serviceClientList.get(0));
            detectorType = rodClient.getDetectorType();
            DepthGapMode = rodClient.getDepthGapMode();
        }

        ((FragmentDeviceSettingsRodBinding) bindView).layoutDepthGapMode.setTvValue(DepthGapMode);

        ((FragmentDeviceSettingsRodBinding) bindView).layoutStart.setTvValue(String.valueOf(mConfig.getStart()));
        ((FragmentDeviceSettingsRodBinding) bindView).layoutStep.setTvValue(String.valueOf(mConfig.getStep()));
        ((FragmentDeviceSettingsRodBinding) bindView).layoutStackTimes.setTvValue(String.valueOf(mConfig.getStackTimes()));
        ((FragmentDeviceSettingsRodBinding) bindView).layoutStartDepth.setTvValue(mConfig.getStartDepth());
        ((FragmentDeviceSettingsRodBinding) bindView).layoutEndDepth.setTvValue(mConfig.getEndDepth());

        // Detector type 1 shows MN and any other value shows TT; the Confirm handler maps TT back
        // to 0 and everything else to 1.
        if (detectorType == 1) {
            ((FragmentDeviceSettingsRodBinding) bindView).layoutDetectorType.setTvValue("MN");
        } else {
            ((FragmentDeviceSettingsRodBinding) bindView).layoutDetectorType.setTvValue("TT");
        }

        // ADMT-3H only supports MN, the only choice showTestTypeDialog offers for it, so the label
        // and value are forced whatever was stored.
        if (deviceModeCache.equals("ADMT-3H")) {
            ((FragmentDeviceSettingsRodBinding) bindView).layoutDetectorType.setTvValue("MN");
            detectorType = 1;
        }

        // Writes the possibly overridden detector type back into the in-memory mConfig only;
        // nothing is saved here.
        mConfig.setDetectorType(detectorType);

    }

    @Override
    public void initListeners() {
        // A fresh task runs every 2000 ms after a first 2000 ms delay. It posts what 3 so
        // refreshClient runs on the handler, not on the Timer thread.
        monitorTimerTask = new MonitorTimerTask();
        mainTimer.schedule(monitorTimerTask, 2 * 1000, 2 * 1000);

        ((FragmentDeviceSettingsRodBinding) bindView).includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps; every click handler below starts with the
                // same check.
                if (FastClickUtils.isFastClick()) return;

                ((FragmentDeviceSettingsRodBinding) bindView).tvUpdate.setBackgroundResource(R.drawable.select_btn_blue);
                ((FragmentDeviceSettingsRodBinding) bindView).tvConfirm.setBackgroundResource(R.drawable.select_btn_blue);

                // Navigation back to HOME only happens inside MainActivity; in any other host the
                // click just resets the button backgrounds.
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }

            }
        });
        ((FragmentDeviceSettingsRodBinding) bindView).layoutProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared dialog instance; a null name from the listener leaves the processing row
                // unchanged.
                DataProcessingDialog dialog = DataProcessingDialog.getInstance();
                dialog.setListener(new DataProcessingDialog.Listener() {
                    @Override
                    public void select(String name) {
                        if (name != null) {
                            ((FragmentDeviceSettingsRodBinding) bindView).layoutProcessing.setTvValue(name);
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "DataProcessingDialog");
            }
        });

        ((FragmentDeviceSettingsRodBinding) bindView).layoutAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceSettingAiShowDialog dialog = new DeviceSettingAiShowDialog();
                // The AI view model is scoped to the activity and loaded once, on the first open;
                // later opens reuse it.
                if (aiVm == null) {
                    aiVm = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                    aiVm.loadData(requireContext());
                }
                dialog.setAiShowViewModel(aiVm);
                dialog.setOnDialogListener(new DeviceSettingAiShowDialog.OnDialogListener() {
                    @Override
                    public void changeConfig(AiParamModel aiParamModel) {
                        ((FragmentDeviceSettingsRodBinding) bindView).layoutAi.setTvValue(aiParamModel.getConfigName());
                        // Choosing a config updates the row and closes the dialog in one step.
                        dialog.dismiss();
                    }
                });
                dialog.show(getChildFragmentManager(), "aiD");
            }
        });


        // 退出返回
        ((FragmentDeviceSettingsRodBinding) bindView).tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;

                ((FragmentDeviceSettingsRodBinding) bindView).tvUpdate.setBackgroundResource(R.drawable.select_btn_blue);
                ((FragmentDeviceSettingsRodBinding) bindView).tvConfirm.setBackgroundResource(R.drawable.select_btn_blue);


                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }

            }
        });

        ((FragmentDeviceSettingsRodBinding) bindView).layoutStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;

                // The value is written to the row first and validated afterwards, so an invalid
                // entry stays visible behind the error dialog. Confirm validates it again before
                // anything is sent.
                TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
                    @Override
                    public void onConfirmClick(String text) {
                        ((FragmentDeviceSettingsRodBinding) bindView).layoutStart.setTvValue(text);
                        text = ((FragmentDeviceSettingsRodBinding) bindView).layoutStart.getValue();
                        if (TextUtils.isEmpty(text) || !text.matches(NUM_PATTERN1)) {
                            confirmBuilderDialog(getString(R.string.int_input_incorrect_tip));
                            return;
                        }
                    }
                });
            }
        });

        ((FragmentDeviceSettingsRodBinding) bindView).layoutStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;

                // Same write-then-validate flow as the start row; this check only warns, and
                // Confirm enforces it.
                TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
                    @Override
                    public void onConfirmClick(String text) {
                        ((FragmentDeviceSettingsRodBinding) bindView).layoutStep.setTvValue(text);
                        text = ((FragmentDeviceSettingsRodBinding) bindView).layoutStep.getValue();

                        if (TextUtils.isEmpty(text) || !text.matches(NUM_PATTERN1)) {
                            confirmBuilderDialog(getString(R.string.int_input_incorrect_tip));
                            return;
                        }
                    }
                });
            }
        });

        ((FragmentDeviceSettingsRodBinding) bindView).layoutDepthGapMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // The depth rows are cleared if the mode actually changes; see
                // showDepthGapModeDialog.
                showDepthGapModeDialog();
            }
        });

        ((FragmentDeviceSettingsRodBinding) bindView).layoutStartDepth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // The depth choices depend on the gap mode, so the mode currently shown is passed
                // to showDepthDialog.
                String DepthGapMode = ((FragmentDeviceSettingsRodBinding) bindView).layoutDepthGapMode.getValue().toString();
                showDepthDialog(true, DepthGapMode);
            }
        });

        ((FragmentDeviceSettingsRodBinding) bindView).layoutEndDepth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                String DepthGapMode = ((FragmentDeviceSettingsRodBinding) bindView).layoutDepthGapMode.getValue().toString();
                showDepthDialog(false, DepthGapMode);
            }
        });

        ((FragmentDeviceSettingsRodBinding) bindView).layoutStackTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // Offers the fixed stack-count choices from ADMTRodAdapter.stackTimesArray;
                // Confirm later requires the chosen text to match NUM_PATTERN.
                showSelectDialog(ADMTRodAdapter.stackTimesArray);
            }
        });


        ((FragmentDeviceSettingsRodBinding) bindView).layoutDetectorType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // The choices offered depend on the model; ADMT-3H gets MN only.
                showTestTypeDialog();
            }
        });

        /**
         * 恢复配置
         */
        ((FragmentDeviceSettingsRodBinding) bindView).tvRecoverConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // An empty device type row means no device has been shown yet, so there is nothing
                // to recover from.
                if (TextUtils.isEmpty(((FragmentDeviceSettingsRodBinding) bindView).layoutDeviceType.getValue())) {
                    confirmBuilderDialog(getString(R.string.confirm_device_connected_tip));
                    return;
                }

                // The progress times out after 3000 ms; the what 8 message from recoverConfig
                // dismisses it earlier with the result.
                showProgress(getString(R.string.recovering), 3000);

                // Bluetooth asks the device for its settings and continues in
                // onReadDeviceSettingParam. TCP reuses the values cached on the first RodClient by
                // initDevices or by an accepted set. On TCP with no RodClient nothing follows, and
                // the progress times out.
                if (isBlueTooth) {
                    BleReq.readParamReq(bleListener);
                } else {
                    if (!DeviceClientContainer.serviceClientList.isEmpty()) {
                        RodClient rodClient = (RodClient) DeviceClientContainer.serviceClientList.get(0);
                        Log.w(TAG, String.format("tvRecoverConfig - rodClient:\n%s", rodClient));
                        recoverConfig(rodClient.getStartIdx(), rodClient.getEndIdx(), rodClient.getDetectorType(), rodClient.getStackTimes(), rodClient.getDepthGapMode());
                    }
                }
            }
        });

        ((FragmentDeviceSettingsRodBinding) bindView).tvRestoreProduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;

                if (TextUtils.isEmpty(((FragmentDeviceSettingsRodBinding) bindView).layoutDeviceType.getValue())) {
                    confirmBuilderDialog(getString(R.string.confirm_device_connected_tip));
                    return;
                }

                // Battery gate. The SYSTEM key holds the phone's own level and every other key a
                // device's level. A value of 20 or less stops the action: a device at 20 blocks
                // it, 21 passes. The first low entry met decides which message is shown.
                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    Iterator it = DeviceClientContainer.DeviceBatteryHashMap.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        if (!key.equals("SYSTEM")) {
                            Integer batteryDv = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (batteryDv != null && batteryDv <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                                return;
                            }
                        }

                        if (key.equals("SYSTEM")) {
                            Integer batteryApp = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (batteryApp != null && batteryApp <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                                return;
                            }
                        }

                    }
                }

                // Only asks for confirmation. Confirming posts what 7, which starts the
                // delete-then-restore sequence with flag 2.
                builderDialog(getString(R.string.restore_production_params), getString(R.string.restore_production_risk_tip));
            }
        });

        /**
         * 更新通道
         */
        ((FragmentDeviceSettingsRodBinding) bindView).tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // Checks the device id row, while the recover and restore buttons check the device
                // type row.
                if (TextUtils.isEmpty(((FragmentDeviceSettingsRodBinding) bindView).layoutDevice.getValue())) {
                    confirmBuilderDialog(getString(R.string.confirm_device_connected_tip));
                    return;
                }

                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    Iterator it = DeviceClientContainer.DeviceBatteryHashMap.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        if (!key.equals("SYSTEM")) {
                            Integer batteryDv = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (batteryDv != null && batteryDv <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                                return;
                            }
                        }

                        if (key.equals("SYSTEM")) {
                            Integer batteryApp = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (batteryApp != null && batteryApp <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                                return;
                            }
                        }

                    }
                }

                ((FragmentDeviceSettingsRodBinding) bindView).tvUpdate.setBackgroundResource(R.drawable.select_btn_blue);

                // After the checks the click shows a progress with a 10 * 1000 ms timeout; what 5
                // is the handler code that reports a finished channel update and dismisses it.
                showProgress(getString(R.string.updating_channel), 10 * 1000);
            }
        });

        /**
         * 查看通道
         */
        ((FragmentDeviceSettingsRodBinding) bindView).tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // Passes the detector type label, TT or MN, to the channel view.
                Intent checkChannel = new Intent(getContext(), ChannelCheckADMTZnActivity.class);
                checkChannel.putExtra("testType", ((FragmentDeviceSettingsRodBinding) bindView).layoutDetectorType.getValue());
                startActivity(checkChannel);
            }
        });
        /**
         * 下发
         */
        ((FragmentDeviceSettingsRodBinding) bindView).tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // A service client is required. On Bluetooth an active BLE link is also required,
                // and its absence adds a second hint line.
                if (DeviceClientContainer.serviceClientList.size() == 0 || (isBlueTooth && !BleClient.getInstance().isUsingBle())) {
                    if (isBlueTooth && !BleClient.getInstance().isUsingBle()) {
                        confirmBuilderDialog(getString(R.string.confirm_device_connected_tip) + "\n" + getString(R.string.confirm_ble_device_connected_tip));
                    } else {
                        confirmBuilderDialog(getString(R.string.confirm_device_connected_tip));
                    }
                    return;
                }

                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    Iterator it = DeviceClientContainer.DeviceBatteryHashMap.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        if (!key.equals("SYSTEM")) {
                            Integer batteryDv = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (batteryDv != null && batteryDv <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                                return;
                            }
                        }

                        if (key.equals("SYSTEM")) {
                            Integer batteryApp = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (batteryApp != null && batteryApp <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                                return;
                            }
                        }

                    }
                }
                // Each send starts from a blank pending config and an empty acknowledgement map.
                // The busy flag is raised so that a 0x01 reply to this send is reported.
                tmpConfig = new DeviceADMTRodConfig();
                responseMap = new ConcurrentHashMap<String, String>();
                devceBusyFlag.set(true);

                tmpConfig.setDeviceMode(deviceMode);
                tmpConfig.setDeviceModeCache(deviceModeCache);

                // Each of the following checks returns before anything is sent, so a rejected form
                // leaves mConfig and the stored JSON unchanged.
                String depthGapMode = ((FragmentDeviceSettingsRodBinding) bindView).layoutDepthGapMode.getValue().toString();
                if (TextUtils.isEmpty(depthGapMode)) {
                    confirmBuilderDialog(getString(R.string.depth_gap_mode_cannot_empty));
                    return;
                }

                tmpConfig.setDepthGapMode(depthGapMode);

                String text = ((FragmentDeviceSettingsRodBinding) bindView).layoutStartDepth.getValue();
                if (TextUtils.isEmpty(text)) {
                    confirmBuilderDialog(getString(R.string.starting_depth_cannot_empty));
                    return;
                }
                tmpConfig.setStartDepth(text);

                String text2 = ((FragmentDeviceSettingsRodBinding) bindView).layoutEndDepth.getValue();
                if (TextUtils.isEmpty(text2)) {
                    confirmBuilderDialog(getString(R.string.end_depth_cannot_empty));
                    return;
                }
                tmpConfig.setEndDepth(text2);

                // Depths are compared as numbers, and the start must be strictly greater than the
                // end. Example: start -10 and end -100 passes because -10 > -100; -100 to -10, or
                // two equal values, is rejected.
                if (Double.parseDouble(text) <= Double.parseDouble(text2)) {
                    confirmBuilderDialog(getString(R.string.end_depth_must_more_big));
                    return;
                }

                // Turns the depth range into frequency indices for this model and gap mode. Only
                // the first and last index are kept here; setParam rebuilds the full list from the
                // same inputs.
                List<Integer> idxList = RodFreqDepthDefaultConfig.getIdxList(deviceModeCache, depthGapMode, text, text2);
                tmpConfig.setStartIdx(idxList.get(0));
                tmpConfig.setEndIdx(idxList.get(idxList.size() - 1));

                String startValue = ((FragmentDeviceSettingsRodBinding) bindView).layoutStart.getValue().toString();
                // Start point and increment must match NUM_PATTERN1 before they are parsed as int.
                if (TextUtils.isEmpty(startValue) || !startValue.matches(NUM_PATTERN1)) {
                    confirmBuilderDialog(getString(R.string.starting_mearsure_point_incorrect_tip));
                    return;
                }

                tmpConfig.setStart(Integer.parseInt(startValue));

                String stepValue = ((FragmentDeviceSettingsRodBinding) bindView).layoutStep.getValue().toString();
                if (TextUtils.isEmpty(stepValue) || !stepValue.matches(NUM_PATTERN1)) {
                    confirmBuilderDialog(getString(R.string.starting_mearsure_increment_incorrect_tip));
                    return;
                }

                tmpConfig.setStep(Integer.parseInt(stepValue));

                // NUM_PATTERN accepts 0 or a number without leading zeros: 4 and 16 pass, while 04
                // and an empty value fail.
                if (!((FragmentDeviceSettingsRodBinding) bindView).layoutStackTimes.getValue().matches(NUM_PATTERN)) {
                    confirmBuilderDialog(getString(R.string.stacking_times_format_incorrect_tip));
                    return;
                }

                int stackTimes = Integer.parseInt(((FragmentDeviceSettingsRodBinding) bindView).layoutStackTimes.getValue());
                tmpConfig.setStackTimes(stackTimes);

                // TT maps to 0 and any other label to 1, the inverse of the label mapping in
                // loadEditText.
                int inDetectorType = 1;
                if (((FragmentDeviceSettingsRodBinding) bindView).layoutDetectorType.getValue().equals("TT")) {
                    inDetectorType = 0;
                }

                tmpConfig.setDetectorType(inDetectorType);

                // The measure frequency is copied unchanged from the first RodClient; this screen
                // has no row to edit it.
                int measureFreq = ((RodClient) DeviceClientContainer.serviceClientList.get(0)).getMeasureFreq();
                tmpConfig.setMeasureFreq(measureFreq);


                // 10 * 1000 ms timeout with the set_overtime text; a what 4, 6 or 101 message
                // dismisses it earlier.
                showProgress(getString(R.string.setting_parameters), 10 * 1000, getString(R.string.set_overtime));

                // Flag 0 marks a user-started set, so success shows the save dialog that leads to
                // the measuring screen.
                setParam(0);
            }
        });
    }


    /**
     * Encodes tmpConfig into a payload: byte 0 detector type, 1 stack count, 2-5 zero, 6 start
     * index, 7 end index, 8-9 the first two bytes of ByteUtils.intToByte3(gap mode), then one byte
     * per frequency index. A 5-index list gives a 15-byte payload.
     */
    private void setParam(int flag) {

        // 频点转换
        List<Integer> idxList = RodFreqDepthDefaultConfig.getIdxList(tmpConfig.getDeviceModeCache(), tmpConfig.getDepthGapMode(), tmpConfig.getStartDepth(), tmpConfig.getEndDepth());

        // Only the low byte of each value is kept, so a stack count of 300 would be sent as 44.
        byte probeType = (byte) (tmpConfig.getDetectorType() & 0xff);
        byte stackTimes = (byte) (tmpConfig.getStackTimes() & 0xff);
        byte[] parameter = new byte[10 + idxList.size()];
        parameter[0] = probeType;
        parameter[1] = stackTimes;
        parameter[2] = 0;
        parameter[3] = 0;
        parameter[4] = 0;
        parameter[5] = 0;


        int startIdx = tmpConfig.getStartIdx();
        int endIdx = tmpConfig.getEndIdx();
        Log.w(TAG, String.format("setParam  startIdx= %s, endIdx= %s, StartFreq= %s, EndFreq= %s", startIdx, endIdx, tmpConfig.getStartFreq(), tmpConfig.getEndFreq()));
        parameter[6] = (byte) startIdx;
        parameter[7] = (byte) endIdx;

        // Integer.parseInt throws NumberFormatException on non-numeric text, so the gap mode must
        // be a plain number like the 1, 2 and 3 the mode dialog offers.
        int depthGapInt = Integer.parseInt(tmpConfig.getDepthGapMode());
        byte[] ints = ByteUtils.intToByte3(depthGapInt);
        parameter[8] = ints[0];
        parameter[9] = ints[1];
        for (int i = 0; i < idxList.size(); i++) {
            // Each index is cut to its low byte, so indices above 255 wrap.
            parameter[i + 10] = (byte) (idxList.get(i) & 0xff);
        }

        String content = ByteUtils.toHexString2(parameter);
        Log.w(TAG, "setParam content= " + content);

        // A BLE request can't carry the flag, so it is parked in tipFlag for the BLE callbacks.
        // The TCP loop below still runs over whatever clients the lists hold.
        if (isBlueTooth) {
            tipFlag = flag;
            BleReq.setParamReq(parameter, bleListener);
        }

        // Sends to every TCP device client whose id is contained in a service client's id. The
        // callback captures that service id and the flag for its messages.
        for (BaseClient deviceClient1 : DeviceClientContainer.serviceClientList) {
            String deviceId = ((RodClient) deviceClient1).getDeviceId();
            for (BaseClient deviceClient : DeviceClientContainer.deviceClientList) {
                TcpNewClient client = (TcpNewClient) deviceClient;
                if (deviceId.contains(client.getDeviceId())) {
                    client.getRespose().setChannelCount((byte) 1);
                    TcpNewServerRod.sendCmd(client, (byte) 0x14, parameter, new IClientMessage() {
                        @Override
                        public void onReciveData(BaseClient bc, byte[] data) {
                            BaseRespose baseRespose = new BaseRespose<>().response(data);
                            byte cmd = baseRespose.getCmd();
                            byte[] parameter = baseRespose.getParameter();
                            // An empty 0x14 reply means the device accepted the set and posts what
                            // 4. A non-empty reply carries the device's own start and end index
                            // and posts what 6, the failure path.
                            if (cmd == (byte) 0x14) {
                                Log.w(TAG, "deviceList client:" + bc.getDeviceId() + ",设置成功");
                                responseMap.put(deviceId, deviceId);
                                if (parameter.length == 0) {
                                    // 本地文件设置
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    message.setData(bundle);
                                    bundle.putInt("flag", flag);
                                    message.what = 4;
                                    mHandler.sendMessage(message);
                                } else {
                                    Log.w(TAG, String.format("onReciveData  data数据:\n%s", ByteUtils.toHexString(parameter)));
                                    // The bytes are widened as signed, so an index byte 0x9D (157)
                                    // reads as -99; what 6 only logs these values.
                                    int startIdx = parameter[0];
                                    int endIdx = parameter[1];

                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("startIdx", startIdx);
                                    bundle.putInt("endIdx", endIdx);
                                    bundle.putInt("flag", flag);
                                    message.setData(bundle);
                                    message.what = 6;
                                    mHandler.sendMessage(message);
                                }
                            }

                            // A 0x01 reply counts as a busy status only while a Confirm send is in
                            // flight and the payload is exactly one byte.
                            if (cmd == (byte) 0x01) {
                                if (devceBusyFlag.get() && parameter.length == 1) {
                                    int status = parameter[0];

                                    Log.d(TAG, "DEVICE_BUSY_1 - status= " + status);
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("status", status);
                                    bundle.putInt("flag", flag);
                                    message.setData(bundle);
                                    message.what = 101;
                                    mHandler.sendMessage(message);
                                }
                            }

                        }
                    });
                }
            }
        }
    }


    /**
     * Called from what 1 when the stored config belongs to the connected device, or on Bluetooth.
     * It rebuilds mConfig from the values the device reported to initDevices, turning indices into
     * frequencies and then depths, and saves it.
     */
    private void autoRestoreConfig(Bundle data) {
        // On TCP with no service client there are no reported values to restore from.
        if (!isBlueTooth && DeviceClientContainer.serviceClientList.isEmpty()) return;
        mConfig = new DeviceADMTRodConfig();

        String deviceId = data.getString("deviceId");

        int startIdx = data.getInt("startIdx");
        int endIdx = data.getInt("endIdx");

        int detectorType = data.getInt("detectorType");
        int stackTimes = data.getInt("stackTimes");
        String depthGapMode = data.getString("depthGapMode");

        // Index to frequency, then frequency to depth for this model and gap mode; the depth
        // strings fill the depth rows on the next loadEditText.
        String startFreq = RodFreqDepthDefaultConfig.getFreqByIdx(startIdx);
        String endFreq = RodFreqDepthDefaultConfig.getFreqByIdx(endIdx);
        String startDepth = RodFreqDepthDefaultConfig.transformFreqToDepth(deviceModeCache, depthGapMode, startFreq);
        String endDepth = RodFreqDepthDefaultConfig.transformFreqToDepth(deviceModeCache, depthGapMode, endFreq);

        Log.w(TAG, String.format("autoRestoreConfig - 设备的配置参数： probeType= %s,stackTimes= %s,startIdx= %s,endIdx= %s,depthGapMode= %s,startDepth= %s,endDepth= %s,startFreq= %s,endFreq= %s",
                detectorType, stackTimes, startIdx, endIdx, depthGapMode, startDepth, endDepth, startFreq, endFreq));

        mConfig.setDeviceMode(deviceMode);
        mConfig.setDeviceModeCache(deviceModeCache);

        mConfig.setStartIdx(startIdx);
        mConfig.setEndIdx(endIdx);
        mConfig.setDepthGapMode(depthGapMode);
        mConfig.setStartDepth(startDepth);
        mConfig.setEndDepth(endDepth);
        mConfig.setStartFreq(startFreq);
        mConfig.setEndFreq(endFreq);


        mConfig.setStackTimes(stackTimes);
        mConfig.setDetectorType(detectorType);


        configs.setRodConfig(mConfig);

        // The stored ids come from the live client list. On Bluetooth with an empty list the
        // reported id is stored instead, so a later connection with that id counts as the same
        // device.
        String[] clientIdList = DeviceClientContainer.getClientIdList();
        if (clientIdList.length > 0) {
            configs.setDeviceIds(Arrays.asList(clientIdList));
        } else {
            if (isBlueTooth) {
                List<String> strings = new ArrayList<>();
                strings.add(deviceId);
                configs.setDeviceIds(strings);
            }
        }


        Gson gson = new Gson();
        String json = gson.toJson(configs);
        Log.w(TAG, "autoRestoreConfig - configs json= \n" + json);
        PreferencesUtils.getInstance(getActivity()).setDeviceConfig(json);
    }


    /**
     * Builds the factory defaults for the current model into tmpConfig and sends them with
     * setParam(flag). It is reached through what 9, after measurement data has been deleted.
     */
    private void restoreProductionSettings(int flag) {
        tmpConfig = new DeviceADMTRodConfig();
        // TCP needs a client; Bluetooth continues without one.
        if (!isBlueTooth && client == null) return;

        if (client != null) {
            Log.w(TAG, String.format("restoreProductionSettings - deviceId : %s", client.getDeviceId()));
        }

        // Defaults are indices 2 to 157, stack count 4, detector type 0 (TT) and gap mode 2.
        // Example: ADMT-8HT3 gets 2 to 194, while ADMT-3H keeps 157 but switches to detector type
        // 1 (MN).
        int startIdx = 2;   // 默认
        int endIdx = 157;   // 默认
        int stackTimes = 4;  // 默认叠加次数
        int detectorType = 0;

        if (deviceModeCache.equals("ADMT-3H") || deviceModeCache.equals("ADMT-3HT2") || deviceModeCache.equals("ADMT-3HT3")) {
            endIdx = 157;
        } else if (deviceModeCache.equals("ADMT-8HT2") || deviceModeCache.equals("ADMT-8HT3")) {
            endIdx = 194;
        }

        // The HE models take the end index from the depth table: the index of -510 for ADMT-5HE
        // and of -1200 for ADMT-10HE.
        if (deviceModeCache.equals("ADMT-5HE")) {
            endIdx = RodDepthIndexConfig.getInstance().getIndexByDepth("-510");
        } else if (deviceModeCache.equals("ADMT-10HE")) {
            endIdx = RodDepthIndexConfig.getInstance().getIndexByDepth("-1200");
        }


        if (deviceModeCache.equals("ADMT-3H")) {
            detectorType = 1;
        }

        // 根据最大最小索引 计算具体的频率
        String startFreq = RodFreqDepthDefaultConfig.getFreqByIdx(startIdx);
        String endFreq = RodFreqDepthDefaultConfig.getFreqByIdx(endIdx);

        Log.d("sss", "startFreq:" + startFreq + ", endFreq:" + endFreq);

        // Depths are derived with gap mode 2 to match the default gap mode written to tmpConfig
        // below.
        String startDepth = RodFreqDepthDefaultConfig.transformFreqToDepth(deviceModeCache, "2", startFreq);
        String endDepth = RodFreqDepthDefaultConfig.transformFreqToDepth(deviceModeCache, "2", endFreq);


        Log.d("sss", "startDepth:" + startDepth + ", endDepth:" + endDepth);
        Log.w(TAG, String.format("tvRecoverConfig - 设备的配置参数： probeType= %s,stackTimes= %s,startIdx= %s,endIdx= %s,depthGapMode= %s",
                detectorType, stackTimes, startIdx, endIdx, "2"));
        tmpConfig.setDeviceMode(deviceMode);
        tmpConfig.setDeviceModeCache(deviceModeCache);

        tmpConfig.setStartIdx(startIdx);
        tmpConfig.setEndIdx(endIdx);
        tmpConfig.setDepthGapMode("2");
        tmpConfig.setStartDepth(startDepth);
        tmpConfig.setEndDepth(endDepth);
        tmpConfig.setStartFreq(startFreq);
        tmpConfig.setEndFreq(endFreq);

        tmpConfig.setStackTimes(stackTimes);
        tmpConfig.setDetectorType(detectorType);

        // The device's reply leads to what 4 (save and report) or what 6 (report failure), both
        // carrying this flag.
        setParam(flag);
    }

    /**
     * First step of a production reset: sends the delete-data command after a 500 ms delay on
     * mHandler.
     */
    private void delData(int flag) {
        // 第一个发送删除data 命令
        byte[] parameter = new byte[]{0};

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                readCMDSend(parameter, flag);

            }
        }, 500);

    }

    /**
     * Sends 0x34 to each TCP device client whose id equals a service client id exactly, where
     * setParam uses contains. A 0x01 reply posts what 101 without checking the busy flag; a 0x34
     * reply posts what 9, which continues with restoreProductionSettings.
     */
    private void readCMDSend(byte[] parameter, int flag) {
        for (BaseClient deviceClient1 : DeviceClientContainer.serviceClientList) {
            for (BaseClient deviceClient : DeviceClientContainer.deviceClientList) {
                TcpNewClient client = (TcpNewClient) deviceClient;
                if (deviceClient1.getDeviceId().equals(client.getDeviceId())) {
                    TcpNewServerRod.sendCmd(client, (byte) 0x34, parameter, new IClientMessage() {
                        @Override
                        public void onReciveData(BaseClient bc, byte[] data) {
                            BaseRespose baseRespose = new BaseRespose<>().response(data);
                            byte cmd = baseRespose.getCmd();
                            byte[] parameter = baseRespose.getParameter();

                            Log.d(TAG, "onReciveData - cmd = " + cmd);
                            Log.d(TAG, "onReciveData - parameter = " + ByteUtils.toHexString(parameter));

                            if (cmd == (byte) 0x01) {
                                // The first payload byte is read as the status, so the reply needs
                                // at least one byte.
                                int status = parameter[0];
                                Log.d(TAG, "DEVICE_BUSY_1 - status= " + status);

                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", status);
                                bundle.putInt("flag", flag);
                                message.setData(bundle);
                                message.what = 101;
                                mHandler.sendMessage(message);
                            } else if (cmd == (byte) 0x34) {
                                Log.w(TAG, "delData success");
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                message.setData(bundle);
                                bundle.putInt("flag", flag);
                                message.what = 9;
                                mHandler.sendMessage(message);
                            }

                        }
                    });
                }
            }
        }
    }


    /**
     * Registers a device that has reported itself. It is accepted when canConnect allows it or on
     * Bluetooth, then added to the service list or has its heartbeat refreshed. Finally what 1 is
     * posted with the reported settings, to be checked against the stored config.
     */
    @SuppressLint("LongLogTag")
    public void initDevices(String deviceId, int deviceState, float probeVal, int probeType, int stackTimes, int sampleNum, int startIdx, int endIdx, int depthGapMode) {
        String connectType = PreferencesUtils.getInstance().getConnectType();
        // The connect type is re-read so that a Bluetooth device is accepted even when canConnect
        // would refuse it.
        isBlueTooth = "3".equals(connectType);
        Log.w(TAG, "initDevices deviceId= " + deviceId + "," + canConnect(deviceId));

        if (canConnect(deviceId) || isBlueTooth) {
            if (isBlueTooth) {
                // The same listener instance is added on each accepted report; onDestroyView
                // removes it.
                BleClient.getInstance().addListener(bleListener);
            }
            RodClient deviceInfo = new RodClient();
            deviceInfo.setDeviceId(deviceId);
            deviceInfo.setConnected(true);
            Date date = new Date(System.currentTimeMillis());
            deviceInfo.setLastHeartbeatTime(date);
            // 检查 deviceClientList列表中否存在该设备
            boolean exist = false;
            // A known id only gets its connected state and heartbeat refreshed; the settings
            // cached on that client are not overwritten by the new report.
            if (DeviceClientContainer.serviceClientList.size() > 0) {
                for (BaseClient deviceClient : DeviceClientContainer.serviceClientList) {
                    if ((deviceClient.getDeviceId()).equals(deviceId)) {
                        deviceClient.setConnected(true);
                        deviceClient.setLastHeartbeatTime(date);
                        exist = true;
                    }
                }
            }

            if (!exist) {  // 不存在就把该设备添加到服务列表
                // sortNo is the list position at insertion, so the first device gets 0 and the
                // second 1.
                deviceInfo.setSortNo(DeviceClientContainer.serviceClientList.size());
                DeviceClientContainer.serviceClientList.add(deviceInfo);

                deviceInfo.setConnectStatus(deviceState);
                deviceInfo.setProbeVal(probeVal);
                deviceInfo.setDetectorType(probeType);
                deviceInfo.setSampleNum(sampleNum);
                deviceInfo.setStackTimes(stackTimes);
                deviceInfo.setStartIdx(startIdx);
                deviceInfo.setEndIdx(endIdx);
                deviceInfo.setDepthGapMode(String.valueOf(depthGapMode));

                isReceiverSettingDataReceivedFlag = true;
                Log.w(TAG, "device 上线了 deviceId= " + deviceInfo.getDeviceId() + ",sortNo= " + deviceInfo.getSortNo());

                Log.w(TAG, "initDevices 设备的配置参数：" + String.format("connectStatus= %s,probeVal= %s,probeType= %s,stackTimes= %s,sampleNum= %s,startIdx= %s,endIdx= %s,depthGapMode= %s",
                        deviceState, probeVal, probeType, stackTimes, sampleNum, startIdx, endIdx, depthGapMode));
            }

            Message message = new Message();
            Bundle bundle = new Bundle();
            message.setData(bundle);
            bundle.putString("deviceId", deviceId);
            bundle.putInt("probeType", probeType);
            bundle.putInt("sampleNum", sampleNum);
            bundle.putInt("stackTimes", stackTimes);
            bundle.putInt("startIdx", startIdx);
            bundle.putInt("endIdx", endIdx);
            // The probe type goes out under two keys, probeType and detectorType;
            // autoRestoreConfig reads detectorType.
            bundle.putInt("detectorType", probeType);
            bundle.putString("depthGapMode", String.valueOf(depthGapMode));
            message.what = 1;
            mHandler.sendMessage(message);

        }

    }

    /**
     * Accepts an id when no service client exists yet, or when there is exactly one and its id
     * contains the new id; stored AB12 accepts both AB12 and B12. An empty id, a non-matching id,
     * or two or more service clients are refused.
     */
    private boolean canConnect(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Log.w(TAG, "reject deviceId= " + deviceId);
            return false;
        }

        boolean connect = false;
        if (DeviceClientContainer.serviceClientList.size() == 1) {
            BaseClient deviceClient = DeviceClientContainer.serviceClientList.get(0);
            if (deviceClient.getDeviceId().contains(deviceId)) {
                connect = true;
            }
        }

        if (DeviceClientContainer.serviceClientList.size() == 0) {
            connect = true;
        }

        return connect;
    }


    /**
     * Fills empty device rows from the first service client and leaves a row that already shows an
     * id. On Bluetooth the type row and status dot come from setDiveceName instead.
     */
    private void initTV() {

        if (DeviceClientContainer.serviceClientList.size() > 0) {
            String[] clientList = DeviceClientContainer.getClientIdList();
            String deviceId = ((FragmentDeviceSettingsRodBinding) bindView).layoutDevice.getValue();
            if (clientList.length > 0 && TextUtils.isEmpty(deviceId)) {
                ((FragmentDeviceSettingsRodBinding) bindView).layoutDevice.setTvValue(DeviceClientContainer.serviceClientList.get(0).getDeviceId());
                ((FragmentDeviceSettingsRodBinding) bindView).layoutDeviceType.setTvValue(deviceModeCache + "\n" + DeviceClientContainer.serviceClientList.get(0).getDeviceId());
            }
        }

        if (isBlueTooth) {
            setDiveceName();
        }

    }

    /**
     * Copies the device ids into a new array in list order, sized from the list before the copy.
     */
    public static String[] toClientList(CopyOnWriteArrayList<RodClient> deviceClientList1) {
        String[] clientList = new String[deviceClientList1.size()];
        int index = 0;
        for (RodClient rodClient : deviceClientList1
        ) {
            clientList[index++] = rodClient.getDeviceId();
        }

        return clientList;
    }

    /**
     * Runs every 2 s through what 3 on TCP. It marks clients offline when their heartbeat is too
     * old and colours the status dot for the client shown in the device row.
     */
    @SuppressLint("LongLogTag")
    public void refreshClient() {
        DeviceClientContainer.getClientIdList();
        Date date = new Date(System.currentTimeMillis());

        // On Bluetooth the status comes from setDiveceName and the BLE connect callback, so the
        // heartbeat check is skipped.
        if (isBlueTooth) {
            return;
        }


        if (DeviceClientContainer.serviceClientList.size() > 0) {
            String deviceId = ((FragmentDeviceSettingsRodBinding) bindView).layoutDevice.getValue();
            // empty is computed once, so when the row starts empty each client overwrites it in
            // turn and the last one in the list stays shown.
            boolean empty = TextUtils.isEmpty(deviceId);
            for (BaseClient deviceClient : DeviceClientContainer.serviceClientList) {
                if (empty) {
                    ((FragmentDeviceSettingsRodBinding) bindView).layoutDevice.setTvValue(deviceClient.getDeviceId());
                    ((FragmentDeviceSettingsRodBinding) bindView).layoutDeviceType.setTvValue(deviceModeCache + "\n" + deviceClient.getDeviceId());
                }
                // The heartbeat age in ms is compared with TimeConfig.heartBeatOverTime. This only
                // ever sets a client offline; initDevices sets it connected again on the next
                // report.
                long deltaTime = date.getTime() - deviceClient.getLastHeartbeatTime().getTime();
                if (deltaTime > TimeConfig.heartBeatOverTime) {// 超过20秒 下线
                    deviceClient.setConnected(false);
                    Log.w(TAG, "一个 device 下线了 deviceId : " + deviceClient.getDeviceId());
                    if (deviceClient.getDeviceId().equals(deviceId)) {
                        ((FragmentDeviceSettingsRodBinding) bindView).ivDeviceStatus.setImageResource(R.drawable.red_point_24_24);
                    }
                } else {
                    if (deviceClient.getDeviceId().equals(deviceId)) {
                        ((FragmentDeviceSettingsRodBinding) bindView).ivDeviceStatus.setImageResource(R.drawable.green_point_24_24);
                    }
                }
            }
        } else {
            ((FragmentDeviceSettingsRodBinding) bindView).layoutDevice.setTvValue("");
            ((FragmentDeviceSettingsRodBinding) bindView).ivDeviceStatus.setImageResource(R.drawable.red_point_24_24);
        }


        // With no TCP device client the row is cleared and the dot turned red, even if service
        // clients remain.
        if (DeviceClientContainer.deviceClientList.size() == 0) {
            ((FragmentDeviceSettingsRodBinding) bindView).layoutDevice.setTvValue("");
            ((FragmentDeviceSettingsRodBinding) bindView).ivDeviceStatus.setImageResource(R.drawable.red_point_24_24);
        }
    }


    /**
     * Timer task behind the 2 s refresh. It posts what 3 only while the server reports started.
     * Otherwise it cancels itself and the whole Timer, and a cancelled Timer can't schedule again,
     * so refreshing stops for this fragment instance.
     */
    public class MonitorTimerTask extends TimerTask {
        @Override
        public void run() {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeStringBySdf = dateFormat.format(date);
            Log.w(TAG, "TimerTaskTest 正在运行 : " + timeStringBySdf);

            if (BaseServer.getIsServerStarted()) {
                // 实时刷新 在线设备
                if (DeviceClientContainer.serviceClientList.size() > 0) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    message.setData(bundle);
                    message.what = 3;
                    mHandler.sendMessage(message);
                }
            } else {
                if (monitorTimerTask != null) {
                    monitorTimerTask.cancel();
                }

                if (mainTimer != null) {
                    mainTimer.cancel();
                }
                Log.w(TAG, "TimerTaskTest monitorTimerTask.cancel()");
            }
        }
    }


    /**
     * Field initialisers run at construction, so both exist before initListeners replaces the task
     * and schedules it.
     */
    private Timer mainTimer = new Timer();
    private MonitorTimerTask monitorTimerTask = new MonitorTimerTask();


    /**
     * Offers gap modes 1 to 3 as plain strings, which setParam later parses as an int.
     */
    private void showDepthGapModeDialog() {

        List<ListItem> items = new ArrayList<>();
        items.add(new ListItem("1", "1", false));
        items.add(new ListItem("2", "2", false));
        items.add(new ListItem("3", "3", false));

        ListSelectDialog dialog2 = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog2.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String DepthGapMode = ((FragmentDeviceSettingsRodBinding) bindView).layoutDepthGapMode.getValue();
                ((FragmentDeviceSettingsRodBinding) bindView).layoutDepthGapMode.setTvValue(items.get(position).getName());
                dialog2.dismiss();

                // Changing the gap mode clears both depths, because showDepthDialog's list depends
                // on the mode and the old values may not appear in the new list.
                if (!DepthGapMode.equals(((FragmentDeviceSettingsRodBinding) bindView).layoutDepthGapMode.getValue())) {
                    ((FragmentDeviceSettingsRodBinding) bindView).layoutStartDepth.setTvValue("");
                    ((FragmentDeviceSettingsRodBinding) bindView).layoutEndDepth.setTvValue("");
                }

            }
        });
        dialog2.show();
    }


    /**
     * 检测器类型
     */
    private void showTestTypeDialog() {
        List<ListItem> items = new ArrayList<>();
        // ADMT-3H offers only MN, which matches the forced value in loadEditText; other models
        // offer TT and MN.
        if (deviceModeCache.equals("ADMT-3H")) {
            items.add(new ListItem("MN", "MN", false));
        } else {
            items.add(new ListItem("TT", "TT", false));
            items.add(new ListItem("MN", "MN", false));
        }

        ListSelectDialog dialog2 = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog2.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((FragmentDeviceSettingsRodBinding) bindView).layoutDetectorType.setTvValue(items.get(position).getName());
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }


    /**
     * Builds the list from any string array, but the choice is always written to the stack-count
     * row.
     */
    private void showSelectDialog(String[] data) {
        List<ListItem> items = new ArrayList<>();
        for (String name : data) {
            items.add(new ListItem(name, name, false));
        }

        ListSelectDialog dialog2 = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog2.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((FragmentDeviceSettingsRodBinding) bindView).layoutStackTimes.setTvValue(items.get(position).getName());
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }

    /**
     * Fetches depth parameters for a model. The model and the current millisecond time are signed
     * with SignUtils.checkSign and sent with the sign to ParamService.depthConfig. Results are
     * observed on the Android main thread.
     */
    private void downlaodParam(String deviceMode) {
        showProgress(requireContext().getString(R.string.is_loading));

        long time = System.currentTimeMillis();
        String sign = SignUtils.checkSign(deviceMode, ("" + time));
        ServicesForHOST3.get(ParamService.class)
                .depthConfig(deviceMode, sign, "" + time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ZnParamServiceResponse>() {
                    @Override
                    public void accept(ZnParamServiceResponse znParamServiceResponse) {
                        List<DeviceDepthResponse> data = (List) znParamServiceResponse.getData();
                        // An empty list returns without saving or posting, so the loading progress
                        // is not dismissed here.
                        if (data.size() == 0) return;

                        // The list is stored as device param JSON; what 2 then reads it back, logs
                        // it and dismisses the progress with a success text.
                        PreferencesUtils.getInstance(mContext).setDeviceParam(new Gson().toJson(data));
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        message.setData(bundle);
                        message.what = 2;
                        mHandler.sendMessage(message);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // Only an HTTP 404 gets a toast; any other error is only printed.
                        if (throwable instanceof HttpException) {
                            HttpException exception = (HttpException) throwable;
                            int code = exception.code();
                            if (code == 404) {
                                Toast.makeText(mContext, "没有发现可用参数", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }


    /**
     * The second argument receives the gap mode shown in the form. No dialog opens when the model
     * string is empty or the depth table returns no entries.
     */
    private void showDepthDialog(boolean sdSelect, String deviceMode) {
        List<ListItem> items = new ArrayList<>();
        if (!TextUtils.isEmpty(deviceModeCache)) {
            List<String> depthList = RodFreqDepthDefaultConfig.getAllDepthList(deviceModeCache, deviceMode);
            for (String s : depthList) {
                items.add(new ListItem(s, s, false));
            }
        }

        if (items.size() > 0) {
            ListSelectDialog dialog2 = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
            dialog2.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (sdSelect) {
                        ((FragmentDeviceSettingsRodBinding) bindView).layoutStartDepth.setTvValue(items.get(position).getName());
                    } else {
                        ((FragmentDeviceSettingsRodBinding) bindView).layoutEndDepth.setTvValue(items.get(position).getName());
                    }

                    dialog2.dismiss();
                }
            });
            dialog2.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The BLE link may have changed while the fragment was hidden, so the name and status dot
        // are refreshed.
        if (isBlueTooth) {
            setDiveceName();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener that initDevices added, but only when the connect type is still
        // Bluetooth at this point.
        if (isBlueTooth) {
            BleClient.getInstance().removeListener(bleListener);
        }
    }

    /**
     * Shows the model plus the id held by the application, with a green or red dot depending on
     * BleClient.isUsingBle().
     */
    private void setDiveceName() {
        ((FragmentDeviceSettingsRodBinding) bindView).layoutDeviceType.setTvValue(deviceModeCache + "\n" + IApplication.getApplication().getDeviceId_2());
        ((FragmentDeviceSettingsRodBinding) bindView).ivDeviceStatus.setImageResource(
                BleClient.getInstance().isUsingBle() ? R.drawable.green_point_24_24 : R.drawable.red_point_24_24
        );
    }

    /*************************蓝牙设置**************************************************/


    private String deviceMode;
    /**
     * Flag for the BLE path, where callbacks can't carry one per request: 0 user set, 1
     * connect-time reset, 2 production restore. It is set by productionInit, by setParam on
     * Bluetooth and by the what 7 handler.
     */
    private int tipFlag = 0;
    private String deviceModeCache;
    private AiShowViewModel aiVm;

    @SuppressLint("LongLogTag")
    private BleClientListener bleListener = new BleClientListener() {
        @Override
        public void connectChange(BluetoothDevice device, boolean isConnected) {
            Log.d("sss", "connectChange:" + isConnected);
            setDiveceName();
        }

        @Override
        public void onReadMeasuereData(BaseRespose respose) {
            super.onReadMeasuereData(respose);
            Message message = new Message();
            Bundle bundle = new Bundle();
            message.setData(bundle);
            bundle.putInt("flag", tipFlag);
            message.what = 9;
            mHandler.sendMessage(message);
        }

        @Override
        public void onReadDeviceSettingParam(BaseRespose respose) {
            super.onReadDeviceSettingParam(respose);

            byte[] parameter = respose.getParameter();
            Log.w(TAG, "0x10 设备的配置参数：" + "parameter.length = " + parameter.length);
            String content = ByteUtils.toHexString(parameter).replaceAll("\\[", "").replaceAll("\\]", "");
            Log.w(TAG, "0x10 设备的配置参数 content：" + content);

            // A reply shorter than 15 bytes can't hold the fields read below, which go up to index
            // 14. It is logged and ignored, and the recover progress times out.
            if (parameter.length < 15) {
                Log.w(TAG, "0x10 JGB 配置参数数量不对 parameter.length ：" + parameter.length);
                return;
            }

            // byte[5] 检测器类型, byte[6] 叠加次数, byte[11]/byte[12] 起止索引, byte[13..14] 深度间隔模式
            byte detectorType = parameter[5];

            byte stackTimes = parameter[6];

            int startIdx = ByteUtils.hexToInt(parameter[11]);
            int endIdx = ByteUtils.hexToInt(parameter[12]);

            byte[] bytes1 = new byte[]{parameter[13], parameter[14]};
            int depthGapMode = ByteUtils.byteToInt3(bytes1);

            // The device's own values go through recoverConfig, which saves them and posts what 8.
            recoverConfig(startIdx, endIdx, detectorType, stackTimes, String.valueOf(depthGapMode));

        }

        @Override
        public void onSendDeviceSettingParam(BaseRespose respose) {
            super.onSendDeviceSettingParam(respose);

            byte[] parameter = respose.getParameter();
            Log.d("sss", "onSendDeviceSettingParam:" + parameter.length);
            // Same accept/reject split as the TCP 0x14 callback in setParam: empty means accepted
            // (what 4), anything else rejected (what 6).
            if (parameter.length == 0) {
                // 本地文件设置
                Message message = new Message();
                Bundle bundle = new Bundle();
                message.setData(bundle);
                bundle.putInt("flag", tipFlag);
                message.what = 4;
                mHandler.sendMessage(message);
            } else {
                Log.w(TAG, String.format("onReciveData  data数据:\n%s", ByteUtils.toHexString(parameter)));

                int startIdx = parameter[0];
                int endIdx = parameter[1];

                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("startIdx", startIdx);
                bundle.putInt("endIdx", endIdx);
                bundle.putInt("flag", tipFlag);
                message.setData(bundle);
                message.what = 6;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onDeviceBusy(BaseRespose respose) {
            super.onDeviceBusy(respose);
            // The first payload byte is the busy status; the handler tells 1 and 2 apart only for
            // a user set.
            int status = respose.getParameter()[0];

            Log.d(TAG, "DEVICE_BUSY_1 - status= " + status);

            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("status", status);
            bundle.putInt("flag", tipFlag);
            message.setData(bundle);
            message.what = 101;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Turns device-reported indices into frequencies and depths, stores them as mConfig, saves
     * configs with the live client ids and posts what 8 with flag 1. On TCP with no service client
     * it posts flag 0 and saves nothing, though mConfig has already been replaced by a blank
     * config.
     */
    private void recoverConfig(int startIdx, int endIdx, int detectorType, int stackTimes, String depthGapMode) {
        Message message5 = new Message();
        Bundle bundle5 = new Bundle();
        message5.setData(bundle5);
        message5.what = 8;

        mConfig = new DeviceADMTRodConfig();
        if (DeviceClientContainer.serviceClientList.size() > 0 || isBlueTooth) {
            String startFreq = RodFreqDepthDefaultConfig.getFreqByIdx(startIdx);
            String endFreq = RodFreqDepthDefaultConfig.getFreqByIdx(endIdx);
            String startDepth = RodFreqDepthDefaultConfig.transformFreqToDepth(deviceModeCache, depthGapMode, startFreq);
            String endDepth = RodFreqDepthDefaultConfig.transformFreqToDepth(deviceModeCache, depthGapMode, endFreq);

            Log.w(TAG, String.format("tvRecoverConfig - 设备的配置参数： probeType= %s,stackTimes= %s,startIdx= %s,endIdx= %s,depthGapMode= %s",
                    detectorType, stackTimes, startIdx, endIdx, depthGapMode));

            mConfig.setDeviceMode(deviceMode);
            mConfig.setDeviceModeCache(deviceModeCache);

            mConfig.setStartIdx(startIdx);
            mConfig.setEndIdx(endIdx);
            mConfig.setDepthGapMode(depthGapMode);
            mConfig.setStartDepth(startDepth);
            mConfig.setEndDepth(endDepth);
            mConfig.setStartFreq(startFreq);
            mConfig.setEndFreq(endFreq);

            mConfig.setStackTimes(stackTimes);
            mConfig.setDetectorType(detectorType);

            configs.setRodConfig(mConfig);

            String[] clientIdList = DeviceClientContainer.getClientIdList();
            // With no client ids, as on Bluetooth, the stored id list is left as it was.
            if (clientIdList.length > 0) {
                configs.setDeviceIds(Arrays.asList(clientIdList));
            }

            Gson gson2 = new Gson();
            String json2 = gson2.toJson(configs);
            Log.w(TAG, "tvRecoverConfig - configs json= \n" + json2);
            PreferencesUtils.getInstance(getActivity()).setDeviceConfig(json2);
            bundle5.putInt("flag", 1);
        } else {
            bundle5.putInt("flag", 0);
        }

        mHandler.sendMessage(message5);
    }


    /**********************************BUILDER*************************************************/

    protected void builderDialog(String title, String message) {
        // Builds a non-cancelable confirmation that can't be dismissed by an outside touch;
        // confirm posts what 7 and cancel does nothing.
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Message message1 = new Message();
                Bundle bundle1 = new Bundle();
                message1.setData(bundle1);
                message1.what = 7;
                mHandler.sendMessage(message1);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setCancelable(false);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**********************************End BUILDER*************************************************/


    /**********************************Handler*************************************************/
    @SuppressLint({"LongLogTag", "NonConstantResourceId"})
    private Handler mHandler = new Handler() {
        // All UI follow-up runs here; socket, BLE and timer callbacks only build a Message with a
        // what code and a Bundle. The flag values in the bundle are 0 for a user Confirm, 1 for
        // the connect-time reset and 2 for a production restore.
        @SuppressLint({"SetTextI18n", "SimpleDateFormat", "LongLogTag"})
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case 1: // 查询通道设备是否连接
                    // Device reports that arrive before initViews has run are dropped.
                    if (!initFlag) {
                        // 还未初始化
                        break;
                    }

                    if (DeviceClientContainer.deviceClientList.size() > 0) {
                        client = (TcpNewClient) DeviceClientContainer.deviceClientList.get(0); // 默认第一个
                        connectStatus = true;
                    }

                    // Reloads configs from preferences so that getDeviceIds below sees the stored
                    // list.
                    paramInitFlag = isParamInit();

                    Log.w(TAG, String.format("1 - paramInitFlag = %s", paramInitFlag));

                    if (paramInitFlag) {
                        if (client != null) {
                            // A stored id list that contains the connected client means the device
                            // is unchanged, so its reported settings are saved by
                            // autoRestoreConfig. A different device only clears
                            // productionInitFlag, and initSetting below starts the reset.
                            List<String> deviceIds = configs.getDeviceIds();
                            if (!deviceIds.contains(client.getDeviceId())) {
                                // 更换了设备
                                productionInitFlag = false;
                            } else {
                                autoRestoreConfig(data);
                            }

                        } else {
                            if (isBlueTooth) {
                                // 蓝牙没有client
                                autoRestoreConfig(data);
                            }
                        }
                    }

                    // Re-runs the form setup with the current client; this is also where a
                    // production reset starts for a changed or unconfigured device.
                    initSetting();

                    break;
                case 2: // 下载参数完成
                    String paramJson = PreferencesUtils.getInstance(mContext).getDeviceParam();
                    Log.w(TAG, "paramJson= " + paramJson);
                    String successMsg = getString(R.string.param_download_success_complete);
                    Log.w(TAG, successMsg);

                    progressDismiss(successMsg);

                    break;
                case 3:
                    refreshClient();
                    break;
                case 4: // 更新到本地参数文件
                    int flag4 = data.getInt("flag");
                    Log.w(TAG, "set 4 flag = " + flag4);
                    if (configs == null) {
                        configs = new DeviceConfig();
                    }

                    // The pending config is accepted only now, after the device's empty 0x14
                    // reply.
                    mConfig = tmpConfig;

                    // The first RodClient is updated as well, because loadEditText and the recover
                    // button read detector type, gap mode and indices from it.
                    if (DeviceClientContainer.serviceClientList.size() > 0) {
                        RodClient rodClient = (RodClient) (DeviceClientContainer.serviceClientList.get(0));

                        int startIdx = mConfig.getStartIdx();
                        int endIdx = mConfig.getEndIdx();

                        rodClient.setStartIdx(startIdx);
                        rodClient.setEndIdx(endIdx);

                        rodClient.setMeasureDepth(mConfig.getMeasureDepth());
                        rodClient.setDetectorType(mConfig.getDetectorType());
                        rodClient.setStackTimes(mConfig.getStackTimes());
                        rodClient.setDepthGapMode(mConfig.getDepthGapMode());

                        Log.w(TAG, "set - 设备的配置参数：" + String.format("probeType= %s,stackTimes= %s,startIdx= %s,endIdx= %s,,StartFreq= %s,EndFreq= %s,DepthGapMode= %s", mConfig.getDetectorType(), mConfig.getStackTimes(), startIdx, endIdx, mConfig.getStartFreq(), mConfig.getEndFreq(), mConfig.getDepthGapMode()));
                        Log.w(TAG, String.format("set - rodClient:\n%s", rodClient));
                    }

                    configs.setRodConfig(mConfig);


                    String[] clientIdList = DeviceClientContainer.getClientIdList();
                    if (clientIdList.length > 0) {
                        configs.setDeviceIds(Arrays.asList(clientIdList));
                    }

                    Gson gson = new Gson();
                    String json = gson.toJson(configs);

                    Log.w(TAG, "configs json= \n" + json);

                    PreferencesUtils.getInstance(getActivity()).setDeviceConfig(json);


                    // Flag 0 shows a tip dialog whose confirm opens the measuring screen; flags 1
                    // and 2 only dismiss the progress, each with its own text.
                    if (flag4 == 0) {
                        String setParam = getString(R.string.setting_save_success);
                        progressDismiss();
                        DialogUtils.showTipDialog(requireContext(), null, setParam, new DialogUtils.IAiduDialogListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                if (requireActivity() instanceof MainActivity) {
                                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.MEASURING);
                                }
                            }

                            @Override
                            public void onCancelClick(View view) {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    } else if (flag4 == 1) {
                        String successTip = getString(R.string.connecting_init_device_finished_tip);
                        progressDismiss(successTip);
                    } else {
                        String successTip = getString(R.string.restore_production_params_success_tip);
                        progressDismiss(successTip);
                    }

                    refreshClient();

                    // Reloads the form from what was just saved.
                    loadEditText();
                    break;
                case 5: // 更新通道数
                    String sampleMethod2 = data.getString("sampleMethod2");

                    // The value 00000001 selects the first label and any other value the second.
                    if (sampleMethod2.equals("00000001")) {
                        ((FragmentDeviceSettingsRodBinding) bindView).layoutDetectorType.setTvValue(mContext.getString(R.string.dianji_tantou));
                    } else {
                        ((FragmentDeviceSettingsRodBinding) bindView).layoutDetectorType.setTvValue(mContext.getString(R.string.citan_tou));
                    }

                    refreshClient();
                    String successMsg2 = getString(R.string.update_channel_success);
                    progressDismiss(successMsg2);

                    responseMap = new ConcurrentHashMap<String, String>();
                    break;

                // Set rejected: reports per flag; the indices returned by the device are only
                // logged.
                case 6:
                    int flag6 = data.getInt("flag");
                    Log.w(TAG, "6 flag = " + flag6);
                    Log.w(TAG, "paramJson= " + R.string.set_parameters_failed);
                    int startIdx = data.getInt("startIdx");
                    int endIdx = data.getInt("endIdx");

                    Log.i(TAG,String.format("set failed - startIdx= %s, endIdx= %s", startIdx, endIdx));

                    if (flag6 == 0) {
                        String failedMsg = getString(R.string.set_parameters_failed);
                        progressDismiss(failedMsg);
                    } else if (flag6 == 1) {
                        String failedTip = getString(R.string.connecting_init_device_failed_tip);
                        progressDismiss(failedTip);
                    } else {
                        String failedTip = getString(R.string.restore_production_params_failed_tip);
                        progressDismiss(failedTip);
                    }

                    // Reloads the form from storage, dropping the values that failed to set.
                    loadEditText();
                    break;
                case 7:
                    // 20 s timeout for the whole delete-then-set sequence; tipFlag 2 tags the BLE
                    // replies as a production restore.
                    showProgress(getString(R.string.restore_production_parameters_tip),20 * 1000, getString(R.string.confirm_device_connected_tip));
                    tipFlag = 2;

                    if (isBlueTooth) {
                        BleReq.delectMeasuereData(bleListener);
                    } else {
                        delData(2);
                    }

                    break;
                case 8:
                    int flag8 = data.getInt("flag");
                    Log.w(TAG, "onRecoverConfig flag = " + flag8);
                    // Flag 1 means recoverConfig saved the device values, so the form is reloaded
                    // before the success text appears.
                    if (flag8 == 1) {

                        loadEditText();
                        String successMsg84 = getString(R.string.recover_config_success);
                        Log.d(TAG, successMsg84);
                        progressDismiss(successMsg84);
                    } else {
                        String successMsg84 = getString(R.string.recover_config_failed);
                        Log.d(TAG, successMsg84);
                        progressDismiss(successMsg84);
                    }

                    break;
                case 9: // 删除数据后恢复生产设置
                    int flag = data.getInt("flag");

                    Log.w(TAG, "delData flag = " + flag);

                    // Second step of the reset: sends the model defaults with the flag carried
                    // through from the delete request.
                    restoreProductionSettings(flag);
                    break;
                case 101: // 设备 Busy
                    int flag101 = data.getInt("flag");

                    int status = data.getInt("status");

                    Log.d(TAG, "DEVICE_BUSY_1  101 - status= " + status);

                    // Clearing the flag stops later 0x01 replies in setParam's callback from being
                    // reported again.
                    devceBusyFlag.set(false);
                    if (flag101 == 0) {
                        // For a user set, status 1 and 2 each get their own text and any other
                        // status leaves the progress to time out; a reset always reports busy.
                        if (status == 1) {
                            Log.d(TAG, "1 - device busy :" + getString(R.string.device_busy));
                            progressDismiss(getString(R.string.device_busy));
                        } else if (status == 2) {

                            Log.d(TAG, "1 - device setting :" + getString(R.string.device_setting_tip));
                            progressDismiss(getString(R.string.device_setting_tip));
                        }
                    } else {
                        progressDismiss(getString(R.string.device_busy));
                    }

                    break;

                default:
                    break;
            }
        }
    };

    /**********************************End Handler*************************************************/


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the battery receiver registered in initBatCurrent.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        }
        // Stops the refresh timer, and pending what 3 messages are removed below, so refreshClient
        // does not run against this fragment's views after it is destroyed.
        if (monitorTimerTask != null) {
            monitorTimerTask.cancel();
        }
        if (mainTimer != null) {
            mainTimer.cancel();
        }
        mHandler.removeMessages(3);
    }
}
