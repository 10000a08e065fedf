/*
 * Runs a settings screen for a USB-connected multi-channel measuring device. It shows the saved
 * acquisition settings, lets the user pick each value from list or number dialogs, and writes them
 * to the device. Saved settings are Gson JSON in preferences. loadEditText reads them into mConfig
 * and the labels; when none exist it builds defaults for the model and pushes them at once through
 * productionInit. Confirm validates the labels into tmpConfig, and setParam sends them to every
 * client; the first acknowledgement saves tmpConfig as mConfig. Device and network callbacks do
 * not update views themselves: they post numbered messages to mHandler, whose switch updates
 * labels, closes progress and starts the next step.
 */
package com.lantevik.app.water.ui.main.fragment.zn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.configs.DeviceADMTZnConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.configs.zn.ZnFreqDepthDefaultConfig;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.constant.UpdateVersionCache;
import com.lantevik.app.water.constant.TimeConfig;
import com.lantevik.app.water.databinding.FragmentDeviceSettingsZnBinding;
import com.lantevik.app.water.entity.UpdateEntity;
import com.lantevik.app.water.network.ServicesForHOST3;
import retrofit2.HttpException;
import com.lantevik.app.water.network.response.DeviceDepthResponse;
import com.lantevik.app.water.network.response.ZnParamServiceResponse;
import com.lantevik.app.water.network.services.ParamService;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.ui.main.ChannelCheckADMTZnActivity;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.entity.ZnClient;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.usbsever.UsbClient;
import com.lantevik.app.water.usbsever.UsbServerZn;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DeviceModelUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.FastClickUtils;
import com.lantevik.app.water.util.FirmwareUpdateUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.SignUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.view.AmountInputView;
import com.lantevik.app.water.view.DataProcessingDialog;
import com.lantevik.app.water.view.DeviceSettingAiShowDialog;
import com.lantevik.app.water.view.LayoutImputItemView;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.alibaba.fastjson.JSON;
import com.codingending.popuplayout.PopupLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Several flags below are static, so they outlive this fragment, and a new instance sees whatever
 * an earlier one left in them.
 */
public class DeviceSettingsADMTZnFragment extends BaseBindFragment<FragmentDeviceSettingsZnBinding> {
    private final String TAG = DeviceSettingsADMTZnFragment.class.getSimpleName();
    /**
     * Settings last acknowledged by the device or loaded from preferences. setParam replaces it
     * with tmpConfig only after a successful command-20 reply, and onUpdateChannel updates its
     * channel total and sample method from device replies.
     */
    DeviceADMTZnConfig mConfig;
    /**
     * 防抖动标识
     */
    private static boolean isWorking = false;
    /**
     * Candidate settings built from the labels before a write; setParam encodes this object. After
     * loadEditText it points at the same object as mConfig, which is why productionInit and
     * confirm create a new one before editing.
     */
    DeviceADMTZnConfig tmpConfig;
    /**
     * Whole stored configuration: the per-model settings are put back into it with setZnConfig
     * before it is serialized to preferences again.
     */
    DeviceConfig configs = new DeviceConfig();
    /**
     * Channel-count picker built by message 3; kept in a field so its own click listener can
     * dismiss it.
     */
    private ListSelectDialog chanceldialog;
    private String deviceMode;
    /**
     * Raw model code from preferences; it picks defaults, dialog choices and the config lookup,
     * while deviceMode holds its mapped form and is only logged here.
     */
    private String deviceModeCache;
    private FragmentManager mManager;

    /**
     * First USB client from the shared device list, set by loadEditText and initDevices; stays
     * null until a device appears and keeps its old value when the list later empties.
     */
    UsbClient client = null;

    /**
     * Device ids that answered the current channel query; replaced with an empty map before each
     * new request and after each handled reply.
     */
    private ConcurrentHashMap<String, String> responseMap = new ConcurrentHashMap<String, String>();
    /**
     * Non-negative integer without leading zeros: "0" and "12" match, "012", "-1" and "" do not.
     */
    public static final String NUM_PATTERN = "^(0|[1-9][0-9]*)$";
    /**
     * Integer with an optional leading minus, such as "-5" or "40"; confirm checks the start and
     * step labels against it before parsing them.
     */
    public static final String NUM_PATTERN1 = "^-?\\d+(.\\d{1})?$";
    /**
     * Starts at 1000 and is set to 0 when the user starts a channel update; in this class it is
     * only written to the log.
     */
    private int minTotalChannelCnt = 1000;
    /**
     * Created on the first AI dialog and scoped to the activity, so its data is loaded once and
     * reused by every later dialog.
     */
    private AiShowViewModel aiVm = null;
    /**
     * Item list behind the channel picker; initChancelItems clears and refills it in place, so a
     * picker built afterwards shows the newest count.
     */
    private ArrayList<ListItem> chancelItems = new ArrayList<ListItem>();

    /**
     * 配置广播
     */
    private BroadcastReceiver broadcastReceiver;

    private static boolean paramInitFlag = false;

    /**
     * Set when no saved config exists, so loadEditText pushes generated defaults to the device; it
     * is cleared before productionInit runs, so each missing config triggers one push.
     */
    private static boolean productionInitFlag = false;

    /**
     * Public and static; set by initViews and checked by message 1 before it refreshes the total
     * channel label.
     */
    public static boolean initFlag = false;

    private static boolean isFirstGetChannel = true;
    /**
     * Static, so once loadEditText has reset the saved sample channel count on its first run,
     * later runs in the same process skip that reset.
     */
    private static boolean isFirstIn = true;

    @Override
    public FragmentDeviceSettingsZnBinding getViewBinding(ViewGroup container) {
        // Inflated with attachToRoot false; the fragment machinery adds the returned root to the
        // container itself.
        return FragmentDeviceSettingsZnBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        Log.w(TAG, "initViews");
        // Marks the views as ready for handler message 1.
        initFlag = true;
        bindView.includeTitle.tvBarTitle.setText(R.string.instrument_setup);
        // The model code is read before initTV and the loaders below, which depend on it.
        deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        deviceMode = DeviceModeMapConfig.getMode(deviceModeCache);
        // Normal blue marks an action not yet done; download and channel update success later
        // switch their buttons to dark blue.
        bindView.tvUpdate.setBackgroundResource(R.drawable.select_btn_blue);
        bindView.tvConfirm.setBackgroundResource(R.drawable.select_btn_blue);
        initTV();
        initProcessParamConfig();
        initBatCurrent();
    }
    /**
     * Shows the names of the saved data-processing config and the saved AI config; each label
     * keeps its current text when nothing is stored for it.
     */
    public void initProcessParamConfig() {
        String fixDataProcessParamName = "";
        FixDataProcessParamConfig config = DataFileUtils.getFixDataProcessParamConfig(requireContext());
        if (config != null){
            fixDataProcessParamName = config.getConfigName();
            bindView.layoutProcessing.setTvValue(fixDataProcessParamName);
        }

        String aiParam = PreferencesUtils.getInstance().getAiParam();
        if (aiParam != null && !aiParam.isEmpty()){
            // The AI config is stored as a JSON string in preferences and parsed here only to read
            // its name.
            AiParamModel aiParamModel = JSON.parseObject(aiParam, AiParamModel.class);
            if (aiParamModel != null){
                String aiParamName = aiParamModel.getConfigName();
                bindView.layoutAi.setTvValue(aiParamName);
            }
        }

    }

    private void initBatCurrent() {
        // The battery text and icon are shown on every host, but the text only cycles, every 4000
        // ms, when the host is MainActivity.
        bindView.includeTitle.tvBatCurrent.setVisibility(View.VISIBLE);
        bindView.includeTitle.ivBatCurrent.setVisibility(View.VISIBLE);
        if (requireActivity() instanceof MainActivity) {
            bindView.includeTitle.tvBatCurrent
                    .setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData()
                    .startSwitch(4000);
        }

        // Starts from the icon MainActivity last stored statically, then follows the local battery
        // broadcast below.
        bindView.includeTitle.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);
        // 实例化广播
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.aidu.battery".equals(intent.getAction())) {
                    // A broadcast without the extra falls back to the white battery icon.
                    int bgRes = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.includeTitle.ivBatCurrent.setImageResource(bgRes);
                }
            }
        };
        // 注册本地广播
        IntentFilter filter = new IntentFilter("com.aidu.battery");
        // Registered with the local manager, so only broadcasts sent inside this app arrive;
        // onDestroy removes it again.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Rebuilds every label from the device and the saved config. Message 4 runs it after each
     * write and message 6 via initDevices, so it must not start a second write: once setParam has
     * saved JSON, the saved branch is taken and productionInit is not repeated.
     */
    private void loadEditText() {
        // Takes the first shared client; with an empty list the previous client is kept.
        if (DeviceClientContainer.deviceClientList.size() > 0) {
            client = (UsbClient) DeviceClientContainer.deviceClientList.get(0);
            Log.w(TAG, "loadEditText SerialPortClient client load success!!!");
        }
        Log.w(TAG, "loadEditText");
        deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        deviceMode = DeviceModeMapConfig.getMode(deviceModeCache);
        bindView.layoutDeviceType.setTvValue(DeviceModelUtils.getOutDeviceModel(deviceModeCache));

        String configJson = PreferencesUtils.getInstance(getActivity())
                .getDeviceConfig();
        Log.w(TAG, "initViews-configJson- " + configJson);
        // Saved branch: the per-model config is taken from the stored JSON for this model code.
        if (!TextUtils.isEmpty(configJson)) {
            productionInitFlag = false;
            DeviceConfig config = new Gson().fromJson(configJson,
                    DeviceConfig.class);
            configs = config;
            if (config != null) {
                mConfig = configs.getZnConfig(deviceModeCache);
                // On the first load in the process only, the saved sample channel count is reset
                // to 1 and written back to preferences.
                if (isFirstIn) {
                    isFirstIn = false;
                    mConfig.setSampleChannelCnt(1);
                    configs.setZnConfig(mConfig);
                    String configJson2 = new Gson().toJson(configs);
                    PreferencesUtils.getInstance(getActivity())
                            .setDeviceConfig(configJson2);
                }

                Log.w(TAG, "initViews-configJson-" + "config-------");
            }
        } else {
            // No saved config: build defaults for this model and flag them, so productionInit
            // sends them to the device below.
            Log.w(TAG, "initViews" + "configs == null");
            configs = new DeviceConfig();
            mConfig = new DeviceADMTZnConfig();
            mConfig.setDeviceMode(deviceModeCache);
            productionInitFlag = true;
            String endDepth = "";
            // The default end depth comes from the number in the listed model codes, for example a
            // 600 model gets -600 and a 3000 model gets -3000. Depths are negative, so the end
            // lies below the start, and any unlisted code falls back to -100.
            if (deviceModeCache.equals("ADZN3000")) {
                endDepth = "-3000";
            } else if (deviceModeCache.equals("ADMT-1200ZN") || deviceModeCache.equals("ADMT-1200ZNX") || deviceModeCache.equals("ADZN1200")) {
                endDepth = "-1200";
            } else if (deviceModeCache.equals("ADMT-900ZN") || deviceModeCache.equals("ADMT-900ZNX")) {
                endDepth = "-900";
            } else if (deviceModeCache.equals("ADMT-800ZN") || deviceModeCache.equals("ADMT-800ZNX")) {
                endDepth = "-800";
            } else if (deviceModeCache.equals("ADMT-600ZN") || deviceModeCache.equals("ADMT-600ZNX") || deviceModeCache.equals("ADZN600")) {
                endDepth = "-600";
            } else if (deviceModeCache.equals("ADMT-400ZN") || deviceModeCache.equals("ADMT-400ZNX")) {
                endDepth = "-400";
            } else if (deviceModeCache.equals("ADMT-300ZN") || deviceModeCache.equals("ADMT-300ZNX") || deviceModeCache.equals("ADZN300")) {
                endDepth = "-300";
            } else if (deviceModeCache.equals("ADMT-200ZN") || deviceModeCache.equals("ADMT-200ZNX")) {
                endDepth = "-200";
            } else if (deviceModeCache.equals("ADMT-180ZN") || deviceModeCache.equals("ADMT-180ZNX")) {
                endDepth = "-180";
            } else {
                endDepth = "-100";
            }
            mConfig.setEndDepth(endDepth);
        }

        // Without a client the sample method falls back to 1, which is shown as MN.
        // With a client, the value stored in mConfig is used.
        byte textResId = 1;
        // Device values come first here: the id, the model plus the id on a second line, and the
        // total channel count cut to 0..255, so a signed byte of -56 shows as 200 and the picker
        // gets 200 items.
        if (client != null) {
            textResId = mConfig.getSelectSampleMethod();
            bindView.layoutDevice.setTvValue("" + client.getDeviceId());
            bindView.layoutDeviceType.setTvValue(DeviceModelUtils.getOutDeviceModel(deviceModeCache) + "\n" + client.getDeviceId());
            Log.w(TAG, "loadEditText selectSampleMethod=" + textResId);
            client.getRespose();
            bindView.layoutTotalChannel.setTvValue("" + (client.getRespose().getTotalChannelCount() & 0xff));
            bindView.layoutChannelId.setTvValue(client.getRespose().getChannelCount() + "");
            initChancelItems(client.getRespose().getTotalChannelCount() & 0xff);
        }

        // Saved settings fill the remaining labels. The channel count label is overwritten with
        // the saved sample channel count, replacing the device value set above.
        bindView.layoutDepthGapMode.setTvValue(mConfig.getDepthGapMode() + "");
        bindView.layoutRepeatTimes.setTvValue(mConfig.getStackTimes() + "");
        bindView.layoutStartDepth.setTvValue(mConfig.getStartDepth());
        bindView.layoutEndDepth.setTvValue(mConfig.getEndDepth());
        bindView.layoutChannelId.setTvValue(mConfig.getSampleChannelCnt() + "");
        bindView.layoutResolution.setTvValue(mConfig.getResolution());

        int sampleMethod = textResId; // 采样方式
        // Writes the chosen method back into mConfig, so with no client mConfig ends up holding
        // method 1.
        mConfig.setSelectSampleMethod((byte) sampleMethod);
        Log.d(TAG, "sampleMethod2= " + sampleMethod);
        // Only the value 0x01 maps to MN. Every other value, including 0, shows TT.
        if (sampleMethod == 0x01) {
            bindView.layoutSampleMethod.setTvValue("MN");
        } else {
            bindView.layoutSampleMethod.setTvValue("TT");
        }
        // From here tmpConfig and mConfig are the same object until a new tmpConfig is created.
        tmpConfig = mConfig;
        // Runs once for a freshly built default config; the flag is cleared before the push
        // starts.
        if (productionInitFlag) {
            productionInitFlag = false;
            productionInit();
        }
        isFirstGetChannel = false;
        // The firmware check is set up only with a client, no update running and an empty update
        // list, so it is queued at most once while the list keeps its entry.
        if (client != null && !UpdateVersionCache.curUpdateStatus.get() && UpdateVersionCache.updateList.size() == 0) {
            initUpdate();
        }
    }
    /**
     * Queues one update entry for the connected device and hands the host activity to the firmware
     * helper; mContext must be an AbstractBindActivity for the cast to succeed.
     */
    private void initUpdate() {
        Log.d(TAG, "initUpdate =====>>>>");
        UpdateEntity entity = new UpdateEntity();
        entity.setDeviceId(client.getDeviceId());
        entity.setDeviceMode(deviceModeCache);
        String deviceVer = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceVer();
        Log.d(TAG, "initUpdate deviceVer = " + deviceVer);
        // These three versions skip the update and leave the list empty, so a later loadEditText
        // checks again.
        if (deviceVer.equals("V1.0") || deviceVer.equals("V1.1") || deviceVer.equals("V1.2")) {
            Log.d(TAG, "initUpdate ignore update deviceVer = " + deviceVer);
        } else {
            // Removes every ASCII letter from the version, so "V2.3" becomes "2.3".
            entity.setlDV(deviceVer.replaceAll("[a-zA-Z]", ""));
            // 固件版本号
            UpdateVersionCache.updateList.clear();
            UpdateVersionCache.updateList.add(entity);
            FirmwareUpdateUtils.initLowerDeviceUpdateHW((AbstractBindActivity) mContext);
        }
    }
    /**
     * Builds tmpConfig from the labels loadEditText just filled with defaults and writes it with
     * flag 1, which message 4 treats as an initial push rather than a user confirm. The channel,
     * start, step and repeat labels must hold integers or parsing throws.
     */
    private void productionInit() {
        responseMap = new ConcurrentHashMap<String, String>();
        tmpConfig = new DeviceADMTZnConfig();
        tmpConfig.setDeviceMode(deviceModeCache);

        String tvChannelId = bindView.layoutChannelId.getValue();
        tmpConfig.setSampleChannelCnt(Integer.parseInt(tvChannelId));
        Log.w(TAG, "productionInit tmpConfig.getSampleChannelCnt: " + tmpConfig.getSampleChannelCnt());

        String depthGapMode = bindView.layoutDepthGapMode.getValue();
        tmpConfig.setDepthGapMode(depthGapMode);
        Log.d(TAG, "productionInit - tvDepthGapMode= " + depthGapMode);

        String tvStartDepth = bindView.layoutStartDepth.getValue();
        tmpConfig.setStartDepth(tvStartDepth);
        String tvEndDepth = bindView.layoutEndDepth.getValue();
        tmpConfig.setEndDepth(tvEndDepth);

        int start = Integer.parseInt(bindView.layoutStart.getValue());
        tmpConfig.setStart(start);
        int tvStep = Integer.parseInt(bindView.layoutStep.getValue());
        tmpConfig.setStep(tvStep);
        tmpConfig.setStackTimes(Integer.parseInt(bindView.layoutRepeatTimes.getValue()));

        String tvSampleMethod = bindView.layoutSampleMethod.getValue();
        Log.w(TAG, "productionInit tmpConfigs tvSampleMethod= " + tvSampleMethod);
        // A label other than MN or TT keeps the sample method a new config starts with.
        if (tvSampleMethod.equals("MN")) {
            tmpConfig.setSelectSampleMethod((byte) 0x01);
        } else if (tvSampleMethod.equals("TT")) {
            tmpConfig.setSelectSampleMethod((byte) 0x02);
        }
        Log.w(TAG, "productionInit tmpConfigs SampleMethod= " + tmpConfig.getSelectSampleMethod());
        String tvResolution = bindView.layoutResolution.getValue();
        tmpConfig.setResolution(tvResolution);
        Log.w(TAG, "productionInit tmpConfigs resolution= " + tvResolution);
        // Passes 60000 here, while the confirm and update paths pass 10000.
        showProgress(getString(R.string.connecting_init_device_parameters_tip), 60000, getString(R.string.confirm_device_connected_tip));
        // The write starts one second later, after the progress dialog is up.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setParam(1);
            }
        }, 1000);
    }

    @Override
    public void initListeners() {

        bindView.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FastClickUtils reports as too close together are ignored.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Resets all three action buttons to normal blue before leaving, clearing the dark
                // blue done marks left by a download or channel update.
                bindView.tvUpdate.setBackgroundResource(R.drawable.select_btn_blue);
                bindView.tvConfirm.setBackgroundResource(R.drawable.select_btn_blue);
                bindView.tvDownLoad.setBackgroundResource(R.drawable.select_btn_blue);
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            }
        });
        bindView.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                bindView.tvUpdate.setBackgroundResource(R.drawable.select_btn_blue);
                bindView.tvConfirm.setBackgroundResource(R.drawable.select_btn_blue);
                bindView.tvDownLoad.setBackgroundResource(R.drawable.select_btn_blue);
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            }
        });
        bindView.layoutProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the shared dialog instance; a null name from it leaves the label unchanged.
                DataProcessingDialog instance = DataProcessingDialog.getInstance();
                instance.setListener(new DataProcessingDialog.Listener() {
                    @Override
                    public void select(String name) {
                        if (name != null)
                            bindView.layoutProcessing.setTvValue(name);
                    }
                });
                instance.show(getChildFragmentManager(), "DataProcessingDialog");
            }
        });

        bindView.layoutAi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DeviceSettingAiShowDialog aiDialog = new DeviceSettingAiShowDialog();
                // The view model is created and loaded only on the first tap; later dialogs reuse
                // it.
                if (aiVm == null){
                    aiVm = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                    aiVm.loadData(requireContext());
                }
                aiDialog.setAiShowViewModel(aiVm);

                aiDialog.setOnDialogListener(new DeviceSettingAiShowDialog.OnDialogListener() {
                    @Override
                    public void changeConfig(AiParamModel aiParamModel) {
                        String configName = aiParamModel.getConfigName();
                        bindView.layoutAi.setTvValue(configName);
                        // The dialog closes itself once a config is chosen; only the label changes
                        // here.
                        aiDialog.dismiss();
                    }
                });

                aiDialog.show(getChildFragmentManager(), "aiD");


            }
        });
        // Tapping the channel count runs the update button's handler, whose device reply opens the
        // channel picker.
        bindView.layoutChannelId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindView.tvUpdate.performClick();
            }
        });

        bindView.layoutDepthGapMode.setOnClickListener(v -> {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            showDepthGapModeDialog();
        });
        bindView.layoutStartDepth.setOnClickListener(v -> {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            // Depth choices depend on the gap mode currently shown, so it is read at tap time.
            String depthGapMode = bindView.layoutDepthGapMode.getValue();
            showDepthDialog(bindView.layoutStartDepth, depthGapMode);
        });
        bindView.layoutEndDepth.setOnClickListener(v -> {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            String depthGapMode = bindView.layoutDepthGapMode.getValue();
            showDepthDialog(bindView.layoutEndDepth, depthGapMode);
        });
        bindView.layoutStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Integer dialogs fill the start and step labels unchecked; confirm validates them
                // later.
                TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
                    @Override
                    public void onConfirmClick(String value) {
                        bindView.layoutStart.setTvValue(value);
                    }
                });
            }
        });
        bindView.layoutStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
                    @Override
                    public void onConfirmClick(String value) {
                        bindView.layoutStep.setTvValue(value);
                    }
                });
            }
        });
        bindView.layoutRepeatTimes.setOnClickListener(v -> {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            showRepeatTimesDialog();
        });
        bindView.layoutResolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                showResolutionDialog();
            }
        });
        bindView.tvDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // The device id label is empty when no device is shown, so the download needs a
                // device even though it sends none of its values.
                String tvDeviceId = bindView.layoutDevice.getValue();
                Log.w(TAG, "tvDownLoad deviceId: " + tvDeviceId);
                if (TextUtils.isEmpty(tvDeviceId)) {
                    confirmBuilderDialog(getString(R.string.confirm_device_connected_tip));
                    return;
                }

                // Only wifi and mobile data count as connected here.
                ConnectivityManager conMan = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // 设备可能没有对应的网络类型
                boolean isConnected = ((wifiNetInfo != null && wifiNetInfo.isConnected())
                        || (mobileNetInfo != null && mobileNetInfo.isConnected()));
                Log.w(TAG, "tvDownLoad isConnected= " + isConnected);
                if (!isConnected) {
                    confirmBuilderDialog(getString(R.string.network_check_tip));
                    return;
                }
                // Reset to normal blue; message 2 turns it dark blue on success.
                bindView.tvDownLoad.setBackgroundResource(R.drawable.select_btn_blue);
                showProgress(getString(R.string.update_config), 10000);
                // Requests the depth list for a fixed identifier, not the connected device's id.
                downloadParam("ZN-1HZ");


            }

        });


        bindView.tvUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                String tvDeviceId = bindView.layoutDevice.getValue();
                Log.w(TAG, "tvDownLoad deviceId: " + tvDeviceId);
                if (TextUtils.isEmpty(tvDeviceId)) {
                    confirmBuilderDialog(getString(R.string.confirm_device_connected_tip));
                    return;
                }
                // Blocks the action when any stored battery level is 20 or below: keys other than
                // SYSTEM get the device tip, SYSTEM gets the app tip. A level of 20 blocks, 21
                // passes, a null level is skipped, and map order decides which tip appears when
                // both are low.
                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    for (String key : DeviceClientContainer.DeviceBatteryHashMap.keySet()) {
                        if (!key.equals("SYSTEM")) {
                            Integer v2 = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (v2 != null && v2 <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                                return;
                            }
                        }
                        if (key.equals("SYSTEM")) {
                            Integer v2 = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (v2 != null && v2 <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                                return;
                            }
                        }

                    }
                }
                // Queries the device 500 ms later with flag true, so its reply opens the channel
                // picker.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onUpdateChannel(true);
                    }
                }, 500);


            }
        });

        bindView.tvCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }


                // Same battery guard as the update button.
                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    for (String key : DeviceClientContainer.DeviceBatteryHashMap.keySet()) {
                        if (!key.equals("SYSTEM")) {
                            Integer v2 = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (v2 != null && v2 <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                                return;
                            }
                        }
                        if (key.equals("SYSTEM")) {
                            Integer v2 = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (v2 != null && v2 <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                                return;
                            }
                        }

                    }
                }
                // Hands the sample method label and the channel count label to the check screen as
                // strings.
                Intent intent = new Intent(getContext(), ChannelCheckADMTZnActivity.class);
                intent.putExtra("testType", bindView.layoutSampleMethod.getValue());//串联，并联
                intent.putExtra("sampleChannelCnt", bindView.layoutChannelId.getValue());
                startActivity(intent);

            }
        });
        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Same battery guard before any write.
                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    for (String key : DeviceClientContainer.DeviceBatteryHashMap.keySet()) {
                        if (!key.equals("SYSTEM")) {
                            Integer v2 = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (v2 != null && v2 <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                                return;
                            }
                        }
                        if (key.equals("SYSTEM")) {
                            Integer v2 = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (v2 != null && v2 <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                                return;
                            }
                        }

                    }
                }
                // A new tmpConfig and reply map, so a validation failure below leaves mConfig and
                // the saved config as they were.
                responseMap = new ConcurrentHashMap<String, String>();
                tmpConfig = new DeviceADMTZnConfig();
                Log.w(TAG, "deviceMode: " + deviceMode);
                tmpConfig.setDeviceMode(deviceModeCache);
                String tvChannelId = bindView.layoutChannelId.getValue();
                Log.w(TAG, "tvChannelId: " + tvChannelId);
                // The empty check comes after the label was read but before it is parsed.
                if (TextUtils.isEmpty(bindView.layoutChannelId.getValue())) {
                    confirmBuilderDialog(getString(R.string.the_number_of_sampling_channels_cannot_be_empty));
                    return;
                }
                tmpConfig.setSampleChannelCnt(Integer.parseInt(tvChannelId));
                Log.w(TAG, "tmpConfig.getSampleChannelCnt: " + tmpConfig.getSampleChannelCnt());

                String depthGapMode = bindView.layoutDepthGapMode.getValue();
                if (TextUtils.isEmpty(depthGapMode)) {
                    confirmBuilderDialog(getString(R.string.depth_gap_mode_cannot_empty));
                    return;
                }
                tmpConfig.setDepthGapMode(depthGapMode);
                Log.d(TAG, "tvConfirm - tvDepthGapMode= " + depthGapMode);

                String tvStartDepth = bindView.layoutStartDepth.getValue();
                if (TextUtils.isEmpty(tvStartDepth)) {
                    confirmBuilderDialog(getString(R.string.starting_depth_cannot_empty));
                    return;
                }
                tmpConfig.setStartDepth(tvStartDepth);
                String tvEndDepth = bindView.layoutEndDepth.getValue();
                if (TextUtils.isEmpty(tvEndDepth)) {
                    confirmBuilderDialog(getString(R.string.end_depth_cannot_empty));
                    return;
                }
                tmpConfig.setEndDepth(tvEndDepth);

                // Depths are negative and the start must lie above the end: start -100 with end
                // -300 passes, while start -300 with end -100, or equal depths, are refused.
                if (Double.parseDouble(tvStartDepth) <= Double.parseDouble(tvEndDepth)) {
                    confirmBuilderDialog(getString(R.string.end_depth_must_more_big));
                    return;
                }
                String tvStart = bindView.layoutStart.getValue();
                // Start and step must be present and match NUM_PATTERN1 before parsing; a failure
                // on either shows the same tip.
                if (TextUtils.isEmpty(tvStart) || !tvStart.matches(NUM_PATTERN1)) {
                    confirmBuilderDialog(getString(R.string.starting_mearsure_point_incorrect_tip));
                    return;
                }
                int start = Integer.parseInt(tvStart);
                tmpConfig.setStart(start);

                String tvStep = bindView.layoutStep.getValue();
                if (TextUtils.isEmpty(tvStep) || !tvStep.matches(NUM_PATTERN1)) {
                    confirmBuilderDialog(getString(R.string.starting_mearsure_point_incorrect_tip));
                    return;
                }
                int step = Integer.parseInt(tvStep);
                tmpConfig.setStep(step);
                // Repeat times is parsed without a pattern check; its picker offers 1 to 100.
                tmpConfig.setStackTimes(Integer.parseInt(bindView.layoutRepeatTimes.getValue()));

                String tvSampleMethod = bindView.layoutSampleMethod.getValue();
                Log.w(TAG, "tmpConfigs tvSampleMethod= " + tvSampleMethod);
                // MN maps to 1 and TT to 2, the codes loadEditText and message 3 read back.
                if (tvSampleMethod.equals("MN")) {
                    tmpConfig.setSelectSampleMethod((byte) 0x01);
                } else if (tvSampleMethod.equals("TT")) {
                    tmpConfig.setSelectSampleMethod((byte) 0x02);
                }
                Log.w(TAG, "tmpConfigs SampleMethod= " + tmpConfig.getSelectSampleMethod());

                String tvResolution = bindView.layoutResolution.getValue();
                tmpConfig.setResolution(tvResolution);
                Log.w(TAG, "tmpConfigs resolution= " + tvResolution);

                // The write runs 500 ms later with flag 0, so message 4 shows the success dialog.
                showProgress(getString(R.string.setting_parameters), 10000, getString(R.string.set_overtime));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setParam(0);
                    }
                }, 500);


            }
        });


    }

    /**
     * Encodes tmpConfig into an 11-byte payload and sends it as command 20 to every client in the
     * shared list. Byte 0 is 1, byte 1 the sample method, byte 2 the repeat count, bytes 3 to 6
     * the ADNum value as ByteUtils.intToByte orders it, and bytes 7 to 10 the resolution from
     * ByteUtils.float2byte. flag is carried to message 4.
     */
    private void setParam(int flag) {
        // Only the low 8 bits are kept, so 300 channels becomes 44. This count goes into each
        // client's response object, not into the payload.
        byte totalChannelCnt = (byte) ((tmpConfig.getSampleChannelCnt()) & (0xff));
        int adNum = tmpConfig.getADNum();
        byte[] adNumArr = ByteUtils.intToByte(adNum);
        //循环次数
        byte stackTimes = (byte) ((tmpConfig.getStackTimes()) & (0xff));
        //分辨率
        String resolution = tmpConfig.getResolution();
        // The resolution label must parse as a float, for example "3" gives 3.0.
        byte[] resolutionByte = ByteUtils.float2byte(Float.parseFloat(resolution));

        byte[] cmdParam = new byte[11];
        cmdParam[0] = 1;
        cmdParam[1] = tmpConfig.getSelectSampleMethod();
        cmdParam[2] = stackTimes;

        cmdParam[3] = adNumArr[0];
        cmdParam[4] = adNumArr[1];
        cmdParam[5] = adNumArr[2];
        cmdParam[6] = adNumArr[3];

        cmdParam[7] = resolutionByte[0];
        cmdParam[8] = resolutionByte[1];
        cmdParam[9] = resolutionByte[2];
        cmdParam[10] = resolutionByte[3];


        String content = ByteUtils.toHexString2(cmdParam);
        Log.w(TAG, "setParam content= " + content);
        // Static guard set before sending; the first command-20 reply clears it, so only one reply
        // saves and posts message 4 even when several clients answer.
        isWorking = true;
        for (BaseClient baseClient : DeviceClientContainer.deviceClientList) {
            // Each client's cached response is set to channel 1 and the new count before its
            // command goes out.
            baseClient.getRespose().setChannelId((byte) 1);
            baseClient.getRespose().setChannelCount(totalChannelCnt);
            UsbServerZn.sendCmd((UsbClient) baseClient, (byte) 20, cmdParam, new IClientMessage() {
                @Override
                public void onReciveData(BaseClient serialPortClient, byte[] bytes) {
                    try {
                        BaseRespose response = new BaseRespose<>().responseZn(bytes);
                        // Replies to other commands, and any reply after the guard is cleared, are
                        // dropped.
                        if (isWorking && response.getCmd() == 20) {
                            isWorking = false;
                            Log.w(TAG, "deviceList client:" + serialPortClient.getDeviceId() + "," + "设置成功");
                            if (configs == null) {
                                Log.w(TAG, "configs == null");
                                configs = new DeviceConfig();
                            }
                            // The stored sample method is the one mConfig already held, not the
                            // MN/TT value taken from the label and sent above.
                            tmpConfig.setSelectSampleMethod(mConfig.getSelectSampleMethod());

                            Log.w(TAG, String.format("set - tmpConfig:\n%s", tmpConfig));
                            mConfig = tmpConfig;
                            Log.w(TAG, String.format("set - mConfig:\n%s", mConfig));
                            configs.setZnConfig(mConfig);
                            // Device ids are stored only when some exist, so an empty list keeps
                            // the ids saved before.
                            String[] ids = DeviceClientContainer.getClientIdList();
                            if (ids.length > 0) {
                                configs.setDeviceIds(Arrays.asList(ids));
                            }
                            String configJson = new Gson().toJson(configs);
                            Log.w(TAG, "configs json= \n" + configJson);
                            // Saving before message 4 lets its loadEditText find the JSON and skip
                            // productionInit.
                            PreferencesUtils.getInstance(getActivity())
                                    .setDeviceConfig(configJson);
                            // The result goes to mHandler as message 4 instead of updating views
                            // in this callback.
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putInt("flag", flag);
                            message.setData(bundle);
                            message.what = 4;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.w(TAG, "UsbServerZn onReciveData err!!!");
                    }
                }
            });
        }


    }

    private void showRepeatTimesDialog() {
        Log.w(TAG, "showRepeatTimesDialog====>>>>>");
        List<ListItem> items = new ArrayList<ListItem>();
        // Offers 1 to 100, each as both name and value.
        for (int i = 1; i <= 100; i++) {
            items.add(new ListItem(String.valueOf(i), String.valueOf(i), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.w(TAG, "showRepeatTimesDialog items.get(position).getName()= " + items.get(position).getName());
                bindView.layoutRepeatTimes.setTvValue(items.get(position).getName());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showDepthGapModeDialog() {
        Log.w(TAG, "showTestTypeDialog====>>>>>");
        List<ListItem> items = new ArrayList<ListItem>();
        Log.w(TAG, "showTestTypeDialog - deviceModeCache : " + deviceModeCache);
        // The six listed model codes get gap modes 1 to 3; every other code gets 1 to 4.
        if (deviceModeCache.equals("ADMT-180ZN") || deviceModeCache.equals("ADMT-300ZN") || deviceModeCache.equals("ADMT-900ZN")
                || deviceModeCache.equals("ADMT-180ZNX") || deviceModeCache.equals("ADMT-300ZNX") || deviceModeCache.equals("ADMT-900ZNX")) {
            items.add(new ListItem(String.valueOf(1), String.valueOf(1), false));
            items.add(new ListItem(String.valueOf(2), String.valueOf(2), false));
            items.add(new ListItem(String.valueOf(3), String.valueOf(3), false));
        } else {
            items.add(new ListItem(String.valueOf(1), String.valueOf(1), false));
            items.add(new ListItem(String.valueOf(2), String.valueOf(2), false));
            items.add(new ListItem(String.valueOf(3), String.valueOf(3), false));
            items.add(new ListItem(String.valueOf(4), String.valueOf(4), false));
        }


        ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.w(TAG, "showTestTypeDialog items.get(position).getName()= " + items.get(position).getName());
                // The old mode is captured before the label changes so it can be compared
                // afterwards.
                String previousGapMode = bindView.layoutDepthGapMode.getValue();

                bindView.layoutDepthGapMode.setTvValue(items.get(position).getName());
                dialog.dismiss();
                // A different gap mode clears both depths, because the depth choices come from the
                // gap mode and the old values need not be among the new ones.
                if (!previousGapMode.equals(bindView.layoutDepthGapMode.getValue())) {
                    bindView.layoutStartDepth.setTvValue("");
                    bindView.layoutEndDepth.setTvValue("");
                }

            }
        });
        dialog.show();
    }

    private void showDepthDialog(LayoutImputItemView textView, String depthGapMode) {
        List<ListItem> items = new ArrayList<ListItem>();
        Log.w(TAG, "showDepthDialog - deviceModeCache : " + deviceModeCache);

        // Lists every depth ZnFreqDepthDefaultConfig returns for the gap mode; with no model code,
        // or an empty list, no dialog opens.
        if (!TextUtils.isEmpty(deviceModeCache)) {
            List<String> allDepthList = ZnFreqDepthDefaultConfig.getAllDepthList(depthGapMode);
            for (String index : allDepthList) {
                items.add(new ListItem(index, index, false));
            }
        }
        Log.d(TAG, "allDepthList : " + items.size());
        if (items.size() > 0) {
            ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    textView.setTvValue(items.get(position).getName());
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Asks the client for its channel state with command 0x31 and a one-byte zero payload. flag
     * true comes from the update button: it resets the reply map, shows a red status dot and later
     * opens the picker. flag false comes from onHiddenChanged or after an initial push and only
     * refreshes the labels.
     */
    private void onUpdateChannel(boolean flag) {
        // Returns without progress when no device is listed; otherwise the client field is used,
        // not the list.
        if (DeviceClientContainer.deviceClientList.size() == 0) {
            return;
        }
        showProgress(getString(R.string.updating_channel), 10000, getString(R.string.updating_channel_overtime));

        if (flag) {
            minTotalChannelCnt = 0;
            responseMap = new ConcurrentHashMap<String, String>();
            bindView.ivChannelUpdateStatus.setImageResource(R.drawable.red_point_24_24);
        }
        byte cmd = 0x31;
        byte[] cmdParam = new byte[1];
        // The id is captured now; a reply is accepted only from a client whose id is contained in
        // it.
        String deviceId = client.getDeviceId();
        UsbServerZn.sendCmd(client, cmd, cmdParam, new IClientMessage() {
            @Override
            public void onReciveData(BaseClient serialPortClient, byte[] bytes) {
                // Progress closes on any reply, even one ignored below.
                progressDismiss();
                BaseRespose response = new BaseRespose<>().responseZn(bytes);
                byte[] parameter = response.getParameter();
                if (response.getCmd() == cmd && deviceId.contains(serialPortClient.getDeviceId())) {
                    int totalChannelCnt = response.getTotalChannelCount() & (0xff);
                    // The second byte of the reply's parameter is taken as the sample method code.
                    byte sampleMethod = parameter[1];
                    Log.w(TAG, "deviceList client:" + deviceId + "," + "totalChannelCnt= " + totalChannelCnt
                            + ",minTotalChannelCnt= " + minTotalChannelCnt);
                    // mConfig changes here in the callback, while the labels wait for message 3.
                    mConfig.setTotalChannelCnt(totalChannelCnt);
                    initChancelItems(totalChannelCnt);
                    mConfig.setSelectSampleMethod(sampleMethod);
                    Log.w(TAG, "onReciveData configs SampleMethod= " + sampleMethod);
                    responseMap.put(deviceId, deviceId);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("totalChannelCnt", "" + totalChannelCnt);
                    // Tells message 3 whether to open the channel picker.
                    bundle.putBoolean("isShowUi", flag);
                    bundle.putInt("sampleMethod2", sampleMethod);
                    message.setData(bundle);
                    message.what = 3;
                    mHandler.sendMessage(message);
                }

            }
        });


    }

    private void showResolutionDialog() {
        Log.w(TAG, "showResolutionDialog====>>>>>");
        List<ListItem> items = new ArrayList<ListItem>();
        // Model codes containing the checked family prefix get resolutions 1 to 4; all other codes
        // get only 3 and 4.
        if (deviceModeCache.contains("ADZN")) {
            items.add(new ListItem(String.valueOf(1), String.valueOf(1), false));
            items.add(new ListItem(String.valueOf(2), String.valueOf(2), false));
        }
        items.add(new ListItem(String.valueOf(3), String.valueOf(3), false));
        items.add(new ListItem(String.valueOf(4), String.valueOf(4), false));
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.w(TAG, "showResolutionDialog items.get(position).getName()= " + items.get(position).getName());
                bindView.layoutResolution.setTvValue(items.get(position).getName());
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void downloadParam(String deviceId) {
        Log.w(TAG, "downlaodParam deviceId= " + deviceId);
        showProgress(requireContext().getString(R.string.is_loading));
        // One timestamp is used for both the signature and the request, so the two always match.
        long timestamp = System.currentTimeMillis();
        String md5Str = SignUtils.checkSign(deviceId, timestamp + "");
        Log.w(TAG, "readDeviceParam md5Str= " + md5Str);
        ServicesForHOST3.get(ParamService.class)
                .depthConfig(deviceId, md5Str, timestamp + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ZnParamServiceResponse>() {
                               @Override
                               public void accept(ZnParamServiceResponse response) {
                                   Log.w(TAG, "accept1=====>>>>");
                                   // The data is treated as a plain list; an empty one posts
                                   // message 5 and stores nothing.
                                   List depthList = (List) response.getData();
                                   Log.w(TAG, "readDeviceParam depthList:\n " + depthList);
                                   if (depthList.size() == 0) {
                                       Message message = new Message();
                                       Bundle bundle = new Bundle();
                                       message.setData(bundle);
                                       message.what = 5;
                                       mHandler.sendMessage(message);
                                   } else {
                                       Log.w(TAG, "depthList cnt= " + depthList.size());
                                       String res = new Gson().toJson(depthList);
                                       Log.w(TAG, "res= " + res);
                                       // This JSON is what showDepthDialog(TextView) later reads
                                       // back as DeviceDepthResponse entries.
                                       PreferencesUtils.getInstance(mContext).setDeviceParam(new Gson().toJson(depthList));
                                       Message message = new Message();
                                       Bundle bundle = new Bundle();
                                       message.setData(bundle);
                                       message.what = 2;
                                       mHandler.sendMessage(message);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) {
                        Log.w(TAG, "accept2=====>>>>");
                        throwable.printStackTrace();
                        progressDismiss();
                        // Only HTTP 404 and 504 get a toast. The loading progress is dismissed for every error.
                        if (throwable instanceof HttpException) {
                            HttpException ex = (HttpException) throwable;
                            if (ex.code() == 404) {
                                Toast.makeText(mContext, R.string.download_param_server_not_exist, Toast.LENGTH_SHORT).show();
                            }
                            if (ex.code() == 504) {
                                Toast.makeText(mContext, R.string.download_param_server_not_work, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Runs the numbered steps posted by device callbacks, the network call and initDevices: 1
     * refreshes total channels, 2 ends a download, 3 shows a channel query result, 4 finishes a
     * parameter write, 5 reports an empty download and 6 reloads the screen.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String json = bundle.getString("json");
            String deviceNo = bundle.getString("deviceNo");
            Log.w(TAG, "json = " + json);
            Log.w(TAG, "deviceNo = " + deviceNo);
            switch (msg.what) {
                case 1:
                    // Only refreshes after initViews has set initFlag and while a client exists.
                    if (initFlag) {
                        String deviceId = bundle.getString("deviceId");
                        if (client != null) {
                            bindView.layoutTotalChannel.setTvValue((client.getRespose().getTotalChannelCount() & 0xff) + "");

                        }
                    }


                    break;
                case 2:// 处理深度配置
                    String paramJson = PreferencesUtils.getInstance(mContext).getDeviceParam();
                    Log.w(TAG, "paramJson= " + paramJson);

                    // Dark blue marks the download as done until a back button resets it.
                    bindView.tvDownLoad.setBackgroundResource(R.drawable.select_btn_blue_dark);
                    Log.w(TAG, getString(R.string.param_download_success_complete));
                    progressDismiss(getString(R.string.param_download_success_complete));
                    break;
                case 3:
                    String totalChannelCnt = bundle.getString("totalChannelCnt");
                    int sampleMethod2 = bundle.getInt("sampleMethod2");
                    boolean isShowUi = bundle.getBoolean("isShowUi");
                    Log.w(TAG, "3 sampleMethod2= " + sampleMethod2);

                    // Both the total and the selected channel count take the reported total, so
                    // all channels are selected by default.
                    bindView.layoutTotalChannel.setTvValue(totalChannelCnt + "");
                    bindView.layoutChannelId.setTvValue(totalChannelCnt + "");
                    bindView.ivChannelUpdateStatus.setImageResource(R.drawable.green_point_24_24);
                    bindView.tvUpdate.setBackgroundResource(R.drawable.select_btn_blue_dark);
                    // 测量方式获取处理
                    if (sampleMethod2 == 0x01) {
                        bindView.layoutSampleMethod.setTvValue("MN");
                    } else {
                        bindView.layoutSampleMethod.setTvValue("TT");
                    }
                    progressDismiss();
                    // Cleared so the next query starts from an empty reply map.
                    responseMap = new ConcurrentHashMap<String, String>();

                    // The picker opens only for a user update and uses chancelItems, refilled from
                    // the same reply.
                    if (isShowUi) {
                        chanceldialog = new ListSelectDialog(mContext, mContext.getResources().getString(R.string.chancelnum), chancelItems, false);
                        chanceldialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                bindView.layoutChannelId.setTvValue(chancelItems.get(position).getName());
                                chanceldialog.dismiss();
                            }
                        });

                        chanceldialog.show();
                    }

                    break;
                case 4:
                    progressDismiss();
                    int flag = bundle.getInt("flag");
                    // flag 0 is a user confirm: after the tip, MainActivity switches to the
                    // measuring screen.
                    if (flag == 0) {
                        DialogUtils.showTipDialog(requireContext(), null, getString(R.string.setting_save_success), new DialogUtils.IAiduDialogListener() {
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
                    } else {
                        // 已开始更新，不执行下面逻辑
                        if (!UpdateVersionCache.curUpdateStatus.get()) {
                            // After an initial push, if no firmware update is running, the channel
                            // state is read again 300 ms later without the picker.
                            progressDismiss(getString(R.string.connecting_init_device_finished_tip));
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onUpdateChannel(false);
                                }
                            }, 300);
                        }
                    }
                    // Both paths reload the labels from the config setParam saved.
                    loadEditText();
                    break;
                case 5:
                    Log.w(TAG, getString(R.string.empty_check_background_configuration));
                    // The download reply held no depth entries.
                    progressDismiss(getString(R.string.empty_check_background_configuration));
                    break;
                case 6:
                    Log.w(TAG, "6 - initDevices ====>>> ");
                    // Deferred reload posted by initDevices.
                    loadEditText();
                    break;
            }
        }
    };

    /**
     * Public entry for device list changes: it takes the first client and defers the label reload
     * to message 6, so loadEditText runs on the handler's thread.
     */
    public void initDevices() {
        Log.w(TAG, "initDevices...");

        if (DeviceClientContainer.deviceClientList.size() > 0) {
            client = (UsbClient) DeviceClientContainer.deviceClientList.get(0);
            Log.w(TAG, "initDevices SerialPortClient client load success!!!");
        }
        mHandler.sendEmptyMessage(6);
    }


    /**
     * Copies each client's device id in list order; an empty list gives an empty array.
     */
    public static String[] toZnClientList(CopyOnWriteArrayList<ZnClient> list) {
        int index = 0;
        String[] array = new String[list.size()];
        for (ZnClient client : list) {
            array[index] = client.getDeviceId();
            index++;
        }
        return array;
    }


    /**
     * 设备更新心跳检测.
     */
    public void updateHeartbeat(String deviceId) {
        // Marks each service client with this id as connected and stamps the current time, which
        // refreshClient compares with the heartbeat timeout.
        Date now = new Date(System.currentTimeMillis());
        if (DeviceClientContainer.serviceClientList.size() > 0) {
            for (BaseClient client : DeviceClientContainer.serviceClientList) {
                if (client.getDeviceId().equals(deviceId)) {
                    client.setConnected(true);
                    client.setLastHeartbeatTime(now);
                    Log.w(TAG, "updateHeartbeat device 在线" + " deviceId= " + client.getDeviceId()
                            + ",sortNo= " + client.getSortNo());
                }
            }
        }
    }

    /**
     * 刷新设备.
     */
    public void refreshClient() {
        Log.w(TAG, "refreshClient 正在运行=====>>>>> serviceClientList.size= " + DeviceClientContainer.serviceClientList.size());
        // Clients silent for more than TimeConfig.heartBeatOverTime milliseconds are marked
        // offline; only the status dot of the client shown in the device label changes.
        Date now = new Date(System.currentTimeMillis());
        if (DeviceClientContainer.serviceClientList.size() > 0) {
            String deviceId = bindView.layoutDevice.getValue();
            for (BaseClient client : DeviceClientContainer.serviceClientList) {
                if ((now.getTime() - client.getLastHeartbeatTime().getTime()) > TimeConfig.heartBeatOverTime) {
                    client.setConnected(false);
                    Log.w(TAG, "一个 device 下线了 deviceId= " + client.getDeviceId());
                    if (client.getDeviceId().equals(deviceId)) {
                        bindView.ivDeviceStatus.setImageResource(R.drawable.red_point_24_24);
                    }
                } else {
                    if (client.getDeviceId().equals(deviceId)) {
                        bindView.ivDeviceStatus.setImageResource(R.drawable.green_point_24_24);
                    }
                }
            }
        } else {
            // With no service clients, the device label clears and both channel counts show 0.
            bindView.layoutDevice.setTvValue("");
            bindView.ivDeviceStatus.setImageResource(R.drawable.red_point_24_24);
            bindView.layoutTotalChannel.setTvValue("0");
            bindView.layoutChannelId.setTvValue("0");
        }
    }

    public void initTV() {
        Log.w(TAG, "initTV");
        // Fills the device and channel labels from the first service client only while the device
        // label is empty, so a device already shown is not replaced; that first entry must be a
        // ZnClient.
        if (DeviceClientContainer.serviceClientList.size() > 0) {
            ZnClient client = (ZnClient) DeviceClientContainer.serviceClientList.get(0);
            String[] deviceIds = DeviceClientContainer.getClientIdList();
            String tvDeviceId = bindView.layoutDevice.getValue();
            if ((deviceIds.length > 0) && (TextUtils.isEmpty(tvDeviceId))) {
                bindView.layoutDevice.setTvValue(DeviceClientContainer.serviceClientList.get(0).getDeviceId());
                Log.w(TAG, "initTV tvChannelId= " + client.getChannelId());
                bindView.layoutChannelId.setTvValue(client.getChannelId() + "");
                bindView.layoutTotalChannel.setTvValue(client.getTotalChannelCnt() + "");
                initChancelItems(client.getTotalChannelCnt());
            }
        }

        // Repeats the processing and AI name lookup that initProcessParamConfig also does.
        String fixDataProcessParamName = "";
        FixDataProcessParamConfig config = DataFileUtils.getFixDataProcessParamConfig(requireContext());
        if (config != null){
            fixDataProcessParamName = config.getConfigName();
            bindView.layoutProcessing.setTvValue(fixDataProcessParamName);
        }

        String aiParam = PreferencesUtils.getInstance().getAiParam();
        if (aiParam != null && !aiParam.isEmpty()){
            AiParamModel aiParamModel = JSON.parseObject(aiParam, AiParamModel.class);
            if (aiParamModel != null){
                String aiParamName = aiParamModel.getConfigName();
                bindView.layoutAi.setTvValue(aiParamName);
            }
        }

    }

    /** 只用于更新可选择点的通道
     * @param totalChannelCnt 总通道数
     */
    private void initChancelItems(int totalChannelCnt) {
        // Refills the list with 1 through totalChannelCnt; 0 or a negative count leaves the picker
        // empty.
        chancelItems.clear();
        for (int i = 1; i <= totalChannelCnt; i++) {
            chancelItems.add(new ListItem(String.valueOf(i), String.valueOf(i), ""));
        }
    }

    /**
     * Number popup for the channel count. With flag "1" the input must match NUM_PATTERN, be above
     * 0 and not exceed the device total, so 12 of 24 is accepted and 30 of 24 refused; without a
     * client the popup closes and the label stays. Any other flag takes the value as typed.
     */
    private void showNumberDialog(String flag) {
        AmountInputView inputView = new AmountInputView(getContext());
        PopupLayout popupLayout = PopupLayout.init(getContext(), inputView);
        popupLayout.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_300), false);
        popupLayout.show(PopupLayout.POSITION_CENTER);
        popupLayout.show();
        inputView.setUnitVisibility(View.GONE);
        inputView.setListener(new AmountInputView.Listener() {
            @Override
            public void onConfirmClick(String value) {
                if (flag.equals("1")) {
                    Log.w(TAG, "tvSet  onClick=====>>>>>");
                    if (!value.matches(NUM_PATTERN)) {
                        confirmBuilderDialog(getString(R.string.channel_setting_incorrect_re_enter));
                        return;
                    }
                    int curChannelNum = Integer.parseInt(value);
                    Log.w(TAG, "tvSet  curChannelNum= " + curChannelNum);
                    // "0" passes the pattern, so zero is rejected here.
                    if (curChannelNum <= 0) {
                        confirmBuilderDialog(getString(R.string.channel_setting_cannot_be_less_than_0));
                        return;
                    }
                    if (client != null) {
                        // Cut to 0..255 like the other total channel reads.
                        int totalChannelCount = client.getRespose().getTotalChannelCount() & 0xff;
                        Log.w(TAG, "tvSet totalChannelCount= " + totalChannelCount + ",curChannelNum= " + curChannelNum + ",deviceId= " + client.getDeviceId());

                        if ((curChannelNum > totalChannelCount)) {
                            confirmBuilderDialog(getString(R.string.channel_setting_cannot_be_greater_than_the_total_number_of_channels));
                            return;
                        }
                        bindView.layoutChannelId.setTvValue(value);
                    }
                } else {
                    bindView.layoutChannelId.setTvValue(value);
                }
                popupLayout.dismiss();
            }

            @Override
            public void onCloseClick() {
                popupLayout.dismiss();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs; refreshing on later appearances is done in onHiddenChanged.
        Log.d(TAG, "onResume第一次展示执行");


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged:" + hidden + ", 第二次及以后展示执行");
        // When shown again, the channel state is read 300 ms later without opening the picker.
        if (!hidden) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onUpdateChannel(false);
                }
            }, 300);


        }
    }

    private void showDepthDialog(TextView textView) {
        // Reads the depth list downloadParam saved; with nothing stored, Gson returns null and
        // only a log line follows.
        List<DeviceDepthResponse> depthList = new Gson().fromJson(PreferencesUtils.getInstance(getActivity()).getDeviceParam(),
                new TypeToken<List<DeviceDepthResponse>>() {
                }.getType());
        if (depthList != null) {
            Log.w(TAG, "showDepthDialog1====>>>>>");
            List<ListItem> items = new ArrayList<ListItem>();
            for (DeviceDepthResponse depth : depthList) {
                items.add(new ListItem("" + depth.getDepthNum(), "" + depth.getDepthNum(), false));
            }
            ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    textView.setText(items.get(position).getName());
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            Log.w(TAG, "showDepthDialog2====>>>>>");
        }
    }

    /**
     * Writes the chosen name into textView; with mode "2", a name equal to the first service
     * client's id also copies that client's channel id and total into the labels.
     */
    private void showSelectDialogForDevice(TextView textView, String[] names, String mode) {
        List<ListItem> items = new ArrayList<ListItem>();
        for (String name : names) {
            items.add(new ListItem(name, name, false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = items.get(position).getName();
                textView.setText(name);
                if (mode.equals("2") && DeviceClientContainer.serviceClientList.size() > 0) {
                    ZnClient znClient = (ZnClient) DeviceClientContainer.serviceClientList.get(0);
                    if (name.equals(znClient.getDeviceId())) {
                        bindView.layoutChannelId.setTvValue("" + znClient.getChannelId());
                        bindView.layoutTotalChannel.setTvValue("" + znClient.getTotalChannelCnt());
                        znClient.isConnected();
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public class MonitorTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs off the main thread as a timer task; it posts to mHandler instead of updating
            // views.
            Date now = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Log.w(TAG, "TimerTaskTest 正在运行===>>> " + dateFormat.format(now));
            // Sends message 3 only while service clients exist; the empty bundle leaves isShowUi
            // false, so no picker opens.
            if (DeviceClientContainer.serviceClientList.size() > 0) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                message.setData(bundle);
                message.what = 3;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * 释放之前注册的广播
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver that initBatCurrent registered, so no broadcast reaches this
        // fragment's views after it is destroyed.
        if (broadcastReceiver != null) {
            // 释放广播
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        }
    }

}
