/*
 * Fragment for viewing and editing the acquisition settings of the devices in
 * DeviceClientContainer.deviceClientList: depth/model, selected channel, sample method and
 * stacking count. refreshClient takes the first client, clears the saved config and posts message
 * 3. The handler then calls loadEditText, which merges any saved JSON config with the client's
 * BaseReq1 values into mConfig, rebuilds the pick lists and fills the fields, then pushes the
 * settings automatically once through productionInit. The confirm button and productionInit both
 * call setParam, which sends the settings to every client. Each reply goes through handelData,
 * which saves the config to preferences and posts message 1 so the handler can show the result and
 * reload the fields.
 */
package com.lantevik.app.water.ui.main.fragment.oldv;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.configs.DeviceADMTOldVConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.FragmentDeviceSettingsOldvBinding;
import com.lantevik.app.water.db.Entity.SingleDeviceInfo;
import com.lantevik.app.water.db.util.SingleDeviceDbUtil;
import com.lantevik.app.water.newprotocol.req.BaseReq1;
import com.lantevik.app.water.newprotocol.res.BaseRes1;
import com.lantevik.app.water.newprotocol.res.ReadChannelRes1;
import com.lantevik.app.water.newprotocol.res.ReadFrequencyRes1;
import com.lantevik.app.water.serialport.SerialPortClient;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.serverclient.ServerOldV;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.entity.ZnClient;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DeviceModelUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.MathUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.view.DataProcessingDialog;
import com.lantevik.app.water.view.DeviceSettingAiShowDialog;
import com.lantevik.app.water.view.cb.ProgressListener;
import com.lantevik.app.water.widget.HProgressBar;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class DeviceSettingsOldVFragment extends BaseBindFragment<FragmentDeviceSettingsOldvBinding> {
    private final String TAG = DeviceSettingsOldVFragment.class.getSimpleName();

    /**
     * Accepts "0" or a digit string with no leading zero, such as "12". It rejects "012", "-3" and
     * the empty string, so parseInt only ever sees unsigned digits.
     */
    public static final String NUM_PATTERN = "^(0|[1-9][0-9]*)$";
    /**
     * Model suffixes for which loadEditText forces the sample method to "MN" and offers only that
     * choice. For example, a cached mode ending in "300H" matches.
     */
    private static final String[] DEVICE_TYPE_MN_ARR = {"100H", "300H", "800H", "100G"};
    private static final String DEVICE_NAME = "ADMT1";

    private TextView tvTitle;
    private TextView tvProcess;
    private HProgressBar hProgressBar;

    private Spinner spType;
    /**
     * Index into depthItems. It is set by the depth dialog, restored from the saved config, or
     * moved to the last entry. Saving reads the model code from the item at this index.
     */
    int modelSelectPosition;

    private android.app.AlertDialog dialogSettingProgress;
    /* 界面数据 */
    private String deviceModeCache;
    /**
     * Result of DeviceModeMapConfig.getMode on deviceModeCache. "SX" and "AX" change the channel
     * update and sample-method list behaviour.
     */
    private String deviceMode;// 设备型号 型号
    /**
     * Container that handelData serializes to preferences as JSON. loadEditText reads it back from
     * there.
     */
    DeviceConfig configs = new DeviceConfig();
    /**
     * Config shown in the fields. After loadEditText or a confirm click, tmpConfig refers to this
     * same object, so edits made through tmpConfig change mConfig too.
     */
    DeviceADMTOldVConfig mConfig = null;
    DeviceADMTOldVConfig tmpConfig = null;
    /**
     * Each depthItems entry has the depth as its name and the model code as its third field.
     * Saving parses that third field back into selectmodel.
     */
    final List<ListItem> adTimeItems = new ArrayList<ListItem>();// 叠加次数
    final List<ListItem> depthItems = new ArrayList<ListItem>();
    final List<ListItem> sampleMethodItems = new ArrayList<ListItem>();
    List<ListItem> chancelItems = new ArrayList<ListItem>();// 探头
    private ListSelectDialog chanceldialog;
    public static boolean isReceiverSettingDataReceivedFlag = false;
    private ConcurrentHashMap<String, String> responseMap = new ConcurrentHashMap<String, String>();

    public static boolean connectStatus = false;

    /**
     * One-shot flag set by refreshClient. When set, the next loadEditText rebuilds the depth,
     * channel and stacking lists and then clears it.
     */
    private boolean paramInitFlag = false;
    /**
     * One-shot flag set by refreshClient. When set, the next loadEditText picks the last depth and
     * calls productionInit, and clears the flag first so the reload after the push does not repeat
     * it.
     */
    private boolean productionInitFlag = false;
    /**
     * Set in initViews. refreshClient does nothing until the views exist.
     */
    private boolean initFlag = false;
    private int minTotalChannelCnt = 1000;

    private FragmentManager mManager;
    private AlertDialog.Builder builder;

    /**
     * First client in the container, set by refreshClient. While it is null, loadEditText fills
     * the fields only from the saved config.
     */
    private BaseClient client = null;

    /**
     * Created on the first AI click with activity scope, and loadData runs only at that point.
     * Later dialogs reuse the same loaded model.
     */
    private AiShowViewModel aiVm;


    @Override
    public FragmentDeviceSettingsOldvBinding getViewBinding(ViewGroup container) {
        return FragmentDeviceSettingsOldvBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(R.string.instrument_setup);
        initFlag = true;
        builder = new AlertDialog.Builder(mContext);
        deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        deviceMode = DeviceModeMapConfig.getMode(deviceModeCache);
        String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
        Log.d(TAG, "initViews current - connectType = " + connectType);
        connectType.equals("3");
        initProcessParamConfig();
        initBatCurrent();
    }

    public void initProcessParamConfig() {
        // Shows the data-processing config name and the AI config name parsed with fastjson. A
        // missing file, an empty AI string or a null parse leaves that label unchanged.
        FixDataProcessParamConfig fpd = DataFileUtils.getFixDataProcessParamConfig(requireContext());
        if (fpd != null) {
            bindView.layoutProcessing.setTvValue(fpd.getConfigName());
        }
        String aiParam = PreferencesUtils.getInstance().getAiParam();
        if (aiParam != null && !aiParam.isEmpty()) {
            AiParamModel mAiModel = JSON.parseObject(aiParam, AiParamModel.class);
            if (mAiModel != null) {
                bindView.layoutAi.setTvValue(mAiModel.getConfigName());
            }
        }
    }

    /**
     * Registered in initBatCurrent and unregistered in onDestroy, so the icon only follows
     * broadcasts while the fragment lives.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Shows the battery text and icon. The text switcher rotates every 4000 ms, but only when
     * hosted in MainActivity. The icon starts from MainActivity.batCurrentRes and then follows
     * local "com.aidu.battery" broadcasts. Their "bgRes" extra names the drawable, with the white
     * battery icon as the default.
     */
    private void initBatCurrent() {
        bindView.includeTitle.tvBatCurrent.setVisibility(View.VISIBLE);
        bindView.includeTitle.ivBatCurrent.setVisibility(View.VISIBLE);
        if (requireActivity() instanceof MainActivity) {
            bindView.includeTitle.tvBatCurrent
                    .setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData(new String[0])
                    .startSwitch(4000L);
        }
        bindView.includeTitle.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.aidu.battery".equals(action)) {
                    int bgRes = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.includeTitle.ivBatCurrent.setImageResource(bgRes);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.aidu.battery");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Automatic push used after a refresh. It applies the same checks as the confirm button, but
     * sends with flag 1 and a 60 s progress, so the handler shows the finish tip instead of the
     * success dialog. tmpConfig must already be set, which loadEditText does just before calling
     * it.
     */
    private void productionInit() {
        tmpConfig.setDeviceMode(deviceModeCache);
        String tvChannelId = bindView.layoutChannelId.getValue();
        if (TextUtils.isEmpty(bindView.layoutChannelId.getValue())) {
            confirmBuilderDialog(getString(R.string.the_number_of_sampling_channels_cannot_be_empty));
            return;
        }
        // The channel number is cast to a byte, so 12 stays 12 but 200 becomes -56.
        int chancelNum = Integer.parseInt(tvChannelId);
        tmpConfig.setSelectchancel((byte) chancelNum);

        String depthValue = bindView.layoutDepth.getValue();
        if (TextUtils.isEmpty(depthValue)) {
            confirmBuilderDialog(getString(R.string.measure_depth_cannot_empty));
            return;
        }
        tmpConfig.setDepth(depthValue);

        // The selected depth item's third field is parsed as an int and passed to
        // ByteUtils.intToByte, and only the first byte of the result is sent as the model.
        byte[] selectModelByte = ByteUtils.intToByte(Integer.valueOf(depthItems.get(modelSelectPosition).getImgUrl()));
        byte selectModel = selectModelByte[0];
        tmpConfig.setSelectmodel(selectModel);
        tmpConfig.setModelSelectPosition(modelSelectPosition);

        String tvSampleMethod = bindView.layoutSampleMethod.getValue();
        // "MN" is stored as 1 and "TT" as 2. Any other text leaves the earlier selected sample
        // method in place.
        if (tvSampleMethod.equals("MN")) {
            tmpConfig.setSelectSampleMethod((byte) 1);
        } else if (tvSampleMethod.equals("TT")) {
            tmpConfig.setSelectSampleMethod((byte) 2);
        }

        String adTimeStr = bindView.layoutStackTimes.getValue();
        if (!adTimeStr.matches(NUM_PATTERN)) {
            confirmBuilderDialog(getString(R.string.stacking_times_format_incorrect_tip));
            return;
        }

        int selectADTimeData = Integer.parseInt(adTimeStr);
        tmpConfig.setSelectADTime(selectADTimeData);
        // Recreates the container if it was lost, so setOldVConfig has a target.
        if (configs == null) {
            Log.w(TAG, "configs == null");
            configs = new DeviceConfig();
        }
        configs.setOldVConfig(tmpConfig);
        showProgress(getString(R.string.connecting_init_device_parameters_tip), 60000, getString(R.string.confirm_device_connected_tip));
        setParam(1);
    }

    /**
     * Rebuilds the view state. First it resolves the device label from the database. It then loads
     * the saved config, or starts empty when none is stored, and overlays the live values from the
     * client's BaseReq1 when a client exists. The lists are rebuilt on request, after which the
     * fields are filled and tmpConfig is aliased. When productionInitFlag is set it ends by
     * pushing the settings.
     */
    private void loadEditText() {
        Log.w(TAG, "loadEditText");
        String deviceLabel = DeviceModelUtils.getOutDeviceModel(deviceModeCache);
        SingleDeviceInfo selectedDevice = SingleDeviceDbUtil.getByModel(requireContext(), deviceLabel);
        // The key shows the type and the id joined by "#", matching the two-line value set below.
        bindView.layoutDeviceType.setKey(getString(R.string.device_type) + "#" + getString(R.string.device_id));
        if (selectedDevice != null && selectedDevice.getDeviceName() != null) {
            deviceLabel = selectedDevice.getDeviceName();
        }
        String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
        Log.d(TAG, "loadEditText current - connectType = " + connectType);
        connectType.equals("3");
        Log.w(TAG, "loadEditText - client==null: " + (client == null));
        String configJson = PreferencesUtils.getInstance(getActivity()).getDeviceConfig();
        Log.w(TAG, "loadEditText-configJson- " + configJson);
        // refreshClient clears this preference, so the first load after a refresh takes the else
        // branch and starts from a new DeviceADMTOldVConfig.
        if (!TextUtils.isEmpty(configJson)) {
            configs = new Gson().fromJson(configJson, DeviceConfig.class);
            if (configs != null) {
                mConfig = configs.getOldVConfig(deviceModeCache);
                modelSelectPosition = mConfig.getModelSelectPosition();
                Log.w(TAG, "loadEditText-configJson-config-------");
            }
        } else {
            Log.w(TAG, "loadEditText configs == null");
            configs = new DeviceConfig();
            mConfig = new DeviceADMTOldVConfig();
        }
        if (client != null) {
            int textSize = getResources().getDimensionPixelSize(R.dimen.sp_18);
            // Labels longer than 13 characters use the smaller size. A 14-character label gets
            // sp_14 and a 13-character one keeps sp_18.
            if (deviceLabel.length() > 13) {
                textSize = getResources().getDimensionPixelSize(R.dimen.sp_14);
            }
            bindView.layoutDeviceType.setTvValueSize(textSize);
            bindView.layoutDeviceType.setTvValue(deviceLabel + '\n' + client.getDeviceId());
            bindView.layoutDevice.setTvValue(client.getDeviceId());

            // Live device values override the saved ones. These include the stacking range, model
            // table, channel counts and sample method.
            mConfig.setMaxADTime(client.getBaseReq1().getMaxADTime());
            mConfig.setMinADTime(client.getBaseReq1().getMinADTime());
            mConfig.setSelectADTime(client.getBaseReq1().getSelectADTime());
            mConfig.setSelectmodel(client.getBaseReq1().getSelectmodel());
            mConfig.setModelAndDepth(client.getBaseReq1().getModelAndDepth());
            mConfig.setChancel(client.getBaseReq1().getChancel());
            mConfig.setSelectchancel(client.getBaseReq1().getSelectchancel());
            mConfig.setSampleMethod(client.getBaseReq1().getSampleMethod());
            // Both the available and the selected sample method take the device's single
            // sample-method value.
            mConfig.setSelectSampleMethod(client.getBaseReq1().getSampleMethod());
            mConfig.setDeviceId(client.getDeviceId());
            Log.d(TAG, "loadEditText 00 config.getModelAndDepth().size()= " + mConfig.getModelAndDepth().size());
        }

        Log.d(TAG, "loadEditText config.getModelAndDepth().size()= " + mConfig.getModelAndDepth().size());
        if (paramInitFlag) {
            paramInitFlag = false;
            depthItems.clear();
            // Each row of modelAndDepth holds two byte arrays. Element 1 is decoded with
            // byteToInt2 as the displayed depth, and element 0 with byteToInt as the model code
            // kept in the item's third field.
            for (int i = 0; i < mConfig.getModelAndDepth().size(); i++) {
                List<byte[]> row = mConfig.getModelAndDepth().get(i);
                String depth = String.valueOf(ByteUtils.byteToInt2(ByteBuffer.wrap(row.get(1))));
                depthItems.add(new ListItem(depth, "", String.valueOf(ByteUtils.byteToInt(ByteBuffer.wrap(row.get(0))))));
                int lastIndex = mConfig.getModelAndDepth().size() - 1;
                // When no depth is saved, the last row's depth becomes the default. A saved
                // position of -1 is then moved to the last item, so with 5 rows it becomes 4.
                if (TextUtils.isEmpty(mConfig.getDepth()) && i == lastIndex) {
                    mConfig.setDepth(depth);
                    if (mConfig.getModelSelectPosition() == -1) {
                        modelSelectPosition = depthItems.size() - 1;
                    }
                }
            }
            sampleMethodItems.clear();
            Log.d(TAG, "loadEditText sampleMethod2= " + mConfig.getSelectSampleMethod());
            chancelItems.clear();
            // Offers channels 1 to chancel. A count of 0 or a negative byte leaves the list empty.
            for (int i = 1; i <= mConfig.getChancel(); i++) {
                chancelItems.add(new ListItem(i + "", "", ""));
            }
            adTimeItems.clear();
            // Offers every stacking count from min to max inclusive, so 2..5 gives 4 items and min
            // greater than max gives none.
            for (int i = mConfig.getMinADTime(); i <= mConfig.getMaxADTime(); i++) {
                Log.d(TAG, "loadEditText minADTime maxADTime i= " + i);
                adTimeItems.add(new ListItem(i + "", i + "", ""));
            }

        }
        // ttOrMn also refills sampleMethodItems as a side effect. The suffix check below may
        // replace that list again.
        String tvSampleMethod = ttOrMn(mConfig.getSelectSampleMethod());
        ((FragmentDeviceSettingsOldvBinding) bindView).layoutSampleMethod.setTvValue(tvSampleMethod);
        // For matching models the field is forced to "MN" and the list is reduced to that single
        // entry, whatever the device reported.
        for (String deviceType : DEVICE_TYPE_MN_ARR) {
            if (deviceModeCache.endsWith(deviceType)) {
                ((FragmentDeviceSettingsOldvBinding) bindView).layoutSampleMethod.setTvValue("MN");
                sampleMethodItems.clear();
                sampleMethodItems.add(new ListItem("MN", "MN", ""));
                break;
            }
        }
        ((FragmentDeviceSettingsOldvBinding) bindView).layoutDepth.setTvValue(mConfig.getDepth() + "");
        ((FragmentDeviceSettingsOldvBinding) bindView).layoutStackTimes.setTvValue(mConfig.getSelectADTime() + "");
        ((FragmentDeviceSettingsOldvBinding) bindView).layoutChannelId.setTvValue(mConfig.getSelectchancel() + "");
        // From here tmpConfig and mConfig refer to the same object.
        tmpConfig = mConfig;
        if (productionInitFlag) {
            productionInitFlag = false;
            // With no depth rows the push is skipped. The flag is already cleared, so nothing is
            // retried until the next refreshClient.
            if (depthItems.isEmpty()) {
                return;
            }
            modelSelectPosition = depthItems.size() - 1;
            ((FragmentDeviceSettingsOldvBinding) bindView).layoutDepth.setTvValue(depthItems.get(modelSelectPosition).getName());
            productionInit();
        }
    }

    @Override
    public void initListeners() {
        // Both back controls return to HOME, but only when hosted in MainActivity.
        bindView.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            }
        });
        bindView.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            }
        });
        bindView.layoutProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the dialog's shared instance. The label changes only on a non-null
                // selection.
                DataProcessingDialog dialog = DataProcessingDialog.getInstance();
                dialog.setListener(new DataProcessingDialog.Listener() {
                    @Override
                    public void select(String s) {
                        if (s != null) {
                            bindView.layoutProcessing.setTvValue(s);
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "DataProcessingDialog");
            }
        });
        bindView.layoutAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceSettingAiShowDialog aiDialog = new DeviceSettingAiShowDialog();
                if (aiVm == null) {
                    aiVm = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                    aiVm.loadData(requireContext());
                }
                aiDialog.setAiShowViewModel(aiVm);
                aiDialog.setOnDialogListener(new DeviceSettingAiShowDialog.OnDialogListener() {
                    @Override
                    public void changeConfig(AiParamModel mAiModel) {
                        bindView.layoutAi.setTvValue(mAiModel.getConfigName());
                        aiDialog.dismiss();
                    }
                });
                aiDialog.show(getChildFragmentManager(), "aiD");
            }
        });
        bindView.layoutSampleMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a different method writes the method byte into every client's BaseReq1:
                // 50 for "TT" and 49 otherwise. It then sends command 18 with no payload to each
                // client. Each reply's channel counts go to the handler as message 12. Picking the
                // current value only closes the dialog.
                final ListSelectDialog dialog = new ListSelectDialog(mContext, mContext.getResources().getString(R.string.activity_label_input_modeTip), sampleMethodItems, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        if (!((FragmentDeviceSettingsOldvBinding) bindView).layoutSampleMethod.getValue().equals(sampleMethodItems.get(position).getId())) {
                            ((FragmentDeviceSettingsOldvBinding) bindView).layoutSampleMethod.setTvValue(sampleMethodItems.get(position).getId());
                            for (BaseClient client : DeviceClientContainer.deviceClientList) {
                                BaseReq1 baseReq1 = client.getBaseReq1();
                                if (((FragmentDeviceSettingsOldvBinding) bindView).layoutSampleMethod.getValue().equals("TT")) {
                                    baseReq1.setSampleMethod((byte) 50);
                                } else {
                                    baseReq1.setSampleMethod((byte) 49);
                                }
                                ServerOldV.sendCmd(client, (byte) 18, null, new IClientMessage() {

                                    @Override
                                    public void onReciveData(BaseClient client, byte[] data) {
                                        BaseRes1 responseOld = BaseRes1.response(data);
                                        byte chancel = responseOld.getChancel();
                                        byte selectchancel = responseOld.getSelectchancel();
                                        // The reply is handed to mHandler so the view changes run
                                        // on the thread that created the fragment, not in the
                                        // callback.
                                        Message msg = new Message();
                                        msg.what = 12;
                                        Bundle b = new Bundle();
                                        b.putInt("chancel", chancel);
                                        b.putInt("selectchancel", selectchancel);
                                        msg.setData(b);
                                        mHandler.sendMessage(msg);
                                    }
                                });
                            }
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        bindView.layoutChannelId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the channel field runs the same path as the update button.
                bindView.tvUpdate.performClick();
            }
        });
        bindView.layoutDepth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is only offered when the config has model/depth rows. The chosen index
                // becomes modelSelectPosition, which saving uses.
                if (mConfig != null && mConfig.getModelAndDepth().size() > 0) {
                    final ListSelectDialog dialog = new ListSelectDialog(mContext, mContext.getResources().getString(R.string.model), depthItems, false);
                    dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                            ((FragmentDeviceSettingsOldvBinding) bindView).layoutDepth.setTvValue(depthItems.get(position).getName());
                            modelSelectPosition = position;
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                }
            }
        });
        bindView.layoutStackTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the chosen count's name into the field. The NUM_PATTERN check on save
                // still applies.
                final ListSelectDialog dialog = new ListSelectDialog(mContext, mContext.getResources().getString(R.string.ad_time), adTimeItems, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        ((FragmentDeviceSettingsOldvBinding) bindView).layoutStackTimes.setTvValue(adTimeItems.get(position).getName());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Only configs with measure type 1 and modes other than "SX"/"AX" poll the device. The
        // other cases open the current channel list right away, and measure types other than 1
        // also show a notice.
        bindView.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfig == null) {
                    return;
                }
                if (mConfig.getMeasureType() != 1) {
                    confirmBuilderDialog("需要连接串口设备");
                    showChanceldialog();
                    return;
                }
                if (deviceMode.equals("SX") || deviceMode.equals("AX")) {
                    showChanceldialog();
                    return;
                }
                showProgress(getString(R.string.updating_channel));
                // Poll for up to 10 s; the channel read is sent on the second tick
                Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                        .take(20)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Keeping the subscription in mDisposables ties its lifetime to
                                // the fragment's disposable set.
                                mDisposables.add(d);
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Ticks run 0 to 19, and only tick 1, at about 500 ms, sends the
                                // read. The remaining ticks just give replies time to arrive
                                // before onComplete.
                                if (aLong == 1) {
                                    onUpdateChannel(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // Runs after the 20th tick, about 9.5 s. It closes the progress
                                // and opens the channel list, whether or not a reply came.
                                progressDismiss();
                                showChanceldialog();
                            }
                        });
            }
        });
        // Validates and collects the fields into mConfig through the tmpConfig alias, then sends
        // them with flag 0. A 10 s timeout posts message 3, which reloads the fields from the
        // saved config. A successful reply shows the success dialog, which leads to the measuring
        // screen.
        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w(TAG, "deviceModeCache: " + deviceModeCache);
                if (mConfig == null) {
                    return;
                }

                tmpConfig = mConfig;
                tmpConfig.setDeviceMode(deviceModeCache);

                String tvChannelId = bindView.layoutChannelId.getValue();
                Log.w(TAG, "tvChannelId: " + tvChannelId);
                if (TextUtils.isEmpty(bindView.layoutChannelId.getValue())) {
                    confirmBuilderDialog(getString(R.string.the_number_of_sampling_channels_cannot_be_empty));
                    return;
                }
                int chancelNum = Integer.parseInt(tvChannelId);
                tmpConfig.setSelectchancel((byte) chancelNum);
                Log.w(TAG, "config.getSelectchancel: " + tmpConfig.getSelectchancel());

                String tvDepth = bindView.layoutDepth.getValue();

                if (TextUtils.isEmpty(tvDepth)) {
                    confirmBuilderDialog(getString(R.string.measure_depth_cannot_empty));
                    return;
                }
                tmpConfig.setDepth(tvDepth);
                Log.w(TAG, "config tvDepth: " + tvDepth);

                byte[] selectModelByte = ByteUtils.intToByte(Integer.valueOf(depthItems.get(modelSelectPosition).getImgUrl()));
                byte selectModel = selectModelByte[0];
                tmpConfig.setSelectmodel(selectModel);
                tmpConfig.setModelSelectPosition(modelSelectPosition);
                Log.w(TAG, "configs selectModel= " + selectModel);

                String tvSampleMethod = bindView.layoutSampleMethod.getValue();
                Log.w(TAG, "configs tvSampleMethod= " + tvSampleMethod);
                if (tvSampleMethod.equals("MN")) {
                    tmpConfig.setSelectSampleMethod((byte) 1);
                } else if (tvSampleMethod.equals("TT")) {
                    tmpConfig.setSelectSampleMethod((byte) 2);
                }

                String adTimeStr = bindView.layoutStackTimes.getValue();
                if (!adTimeStr.matches(NUM_PATTERN)) {
                    confirmBuilderDialog(getString(R.string.stacking_times_format_incorrect_tip));
                    return;
                }

                int selectADTimeData = Integer.parseInt(adTimeStr);
                tmpConfig.setSelectADTime(selectADTimeData);
                showProgress(getString(R.string.setting_parameters), 10000, getString(R.string.set_overtime), new ProgressListener() {
                    @Override
                    public void onTimeOut() {
                        mHandler.sendEmptyMessage(3);
                    }
                });
                setParam(0);
            }
        });
    }

    /**
     * Sends command 104 with a one-byte zero payload to every client. Each reply is treated as a
     * ReadChannelRes1 from a SerialPortClient. mConfig takes its channel and sample values from
     * the client's BaseReq1, while the reply's own counts and the sample-method text go to the
     * handler as message 2.
     */
    private void onUpdateChannel(boolean method4) {
        byte[] data = new byte[1];
        for (BaseClient client2 : DeviceClientContainer.deviceClientList) {
            String deviceId = client2.getDeviceId();
            ServerOldV.sendCmd(client2, (byte) 104, data, new IClientMessage() {

                @Override
                public void onReciveData(BaseClient mClient, byte[] data) {
                    SerialPortClient baseClient = (SerialPortClient) mClient;
                    BaseRes1 responseOld = BaseRes1.response(data);
                    byte[] chanceldata = ((ReadChannelRes1) responseOld).getData();
                    byte chancel = responseOld.getChancel();
                    byte selectchancel = responseOld.getSelectchancel();
                    byte sampleMethod = responseOld.getSampleMethod();
                    Log.w(TAG, String.format("onReciveData READ_CHANNEL deviceId= %s, chancel= %s, selectchancel= %s, sampleMethod= %s"
                            , deviceId, ByteUtils.toHexString(chancel), ByteUtils.toHexString(selectchancel), ByteUtils.toHexString(sampleMethod)));
                    mConfig.setChancel((baseClient.getBaseReq1()).getChancel());
                    mConfig.setSelectchancel(baseClient.getBaseReq1().getSelectchancel());
                    mConfig.setSampleMethod(baseClient.getBaseReq1().getSampleMethod());
                    // ttOrMn refills the list right after this clear, so the clear only matters if
                    // that call fails.
                    sampleMethodItems.clear();
                    String tvSampleMethod = ttOrMn(mConfig.getSampleMethod());
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putString("sampleMethod2", tvSampleMethod);
                    b.putInt("chancel", chancel);
                    b.putInt("selectchancel", selectchancel);
                    msg.setData(b);
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Maps a sample-method byte to "MN" or "TT" using its value modulo 16, and refills
     * sampleMethodItems with the choices to offer. For example, 49 % 16 = 1 gives "MN" and 50 % 16
     * = 2 gives "TT". Java keeps the sign, so -14 % 16 = -14, which gives "MN" with both choices
     * listed.
     */
    private String ttOrMn(byte sampleMethod) {
        int st = sampleMethod % 16;
        Log.d("sss", "sampleMethod ttOrMn= " + sampleMethod + ", " + st);
        String tvSampleMethod = "MN";
        if (st == 2) {
            tvSampleMethod = "TT";
        }
        sampleMethodItems.clear();
        // "SX"/"AX" modes always get both choices. Otherwise a remainder of 1 offers only MN, 2
        // only TT, and any other value both.
        if (deviceMode.equals("SX") || deviceMode.equals("AX")) {
            sampleMethodItems.add(new ListItem(mContext.getString(R.string.dianji_tantou), "MN", ""));
            sampleMethodItems.add(new ListItem(mContext.getString(R.string.citan_tou), "TT", ""));
        } else if (st == 1) {
            sampleMethodItems.add(new ListItem(mContext.getString(R.string.dianji_tantou), "MN", ""));
        } else if (st == 2) {
            sampleMethodItems.add(new ListItem(mContext.getString(R.string.citan_tou), "TT", ""));
        } else {
            sampleMethodItems.add(new ListItem(mContext.getString(R.string.dianji_tantou), "MN", ""));
            sampleMethodItems.add(new ListItem(mContext.getString(R.string.citan_tou), "TT", ""));
        }
        return tvSampleMethod;
    }

    /**
     * Copies the selected model, channel, sample method and stacking count from tmpConfig into
     * every client's BaseReq1. It then sends command 50 with the stacking count encoded by
     * ByteUtils.intToByte. Each reply is handled by handelData with the same flag. An empty client
     * list sends nothing, so only the progress timeout ends the wait.
     */
    private void setParam(int flag) {
        Log.d("sss", "deviceClientList:" + DeviceClientContainer.deviceClientList.size());
        for (BaseClient client2 : DeviceClientContainer.deviceClientList) {
            BaseReq1 b = client2.getBaseReq1();
            b.setSelectmodel(tmpConfig.getSelectmodel());
            b.setSelectchancel(tmpConfig.getSelectchancel());
            b.setSampleMethod(tmpConfig.getSelectSampleMethod());
            b.setSelectADTime(tmpConfig.getSelectADTime());
            Log.w(TAG, String.format("setParam deviceId= %s, chancel= %s, selectchancel= %s, sampleMethod= %s"
                    , client2.getDeviceId(), ByteUtils.toHexString(b.getChancel()), ByteUtils.toHexString(b.getSelectchancel()), ByteUtils.toHexString(b.getSampleMethod())));

            ServerOldV.sendCmd(client2, (byte) 50, ByteUtils.intToByte(tmpConfig.getSelectADTime()), new IClientMessage() {
                @Override
                public void onReciveData(BaseClient client, byte[] data) {
                    Log.w(TAG, String.format("onReciveData ReadFrequencyRes1 read data:\n%s", ByteUtils.toHexString(data)));
                    handelData(client, data, flag);
                }
            });
        }
    }

    /**
     * Turns one client's reply into the saved config. It reads the frequency list from a
     * ReadFrequencyRes1, computes a depth for each frequency from the client's resistivity, and
     * stores the reply's channel and sample values in tmpConfig. It then persists the whole
     * container as JSON and posts message 1 with the flag. With several clients this runs once per
     * reply, and each run overwrites the saved config and the device id list.
     */
    private void handelData(BaseClient client, byte[] data, int flag) {
        String deviceId = client.getDeviceId();
        BaseReq1 b = client.getBaseReq1();
        BaseRes1 responseOld = BaseRes1.response(data);
        byte chancel = responseOld.getChancel();
        byte selectchancel = responseOld.getSelectchancel();
        // Keeps only the remainder modulo 16, the same reduction ttOrMn applies, so the saved
        // value is 1 or 2 for the known methods.
        byte sampleMethod = (byte) (responseOld.getSampleMethod() % 16);
        Log.w(TAG, String.format("onReciveData READ_CHANNEL deviceId= %s, chancel= %s, selectchancel= %s, sampleMethod= %s"
                , deviceId, ByteUtils.toHexString(chancel), ByteUtils.toHexString(selectchancel), ByteUtils.toHexString(responseOld.getSampleMethod())));
        Log.w(TAG, "sampleMethod= " + sampleMethod);

        List<Float> list = ((ReadFrequencyRes1) responseOld).getData();
        b.setAdmt1_frequency(list);
        tmpConfig.setAdmt1_frequency(list);
        Log.w(TAG, String.format("dealDataOldVersion ReadFrequencyRes1 admt1_frequency=%s", list));

        // The map is keyed by frequency, so repeated frequencies collapse. For example, [10.0,
        // 10.0, 20.0] gives 2 entries.
        Map<Float, Double> mapDepth = new HashMap<Float, Double>();
        for (int i = 1; i <= list.size(); i++) {

            Float frequencyValue = list.get(i - 1);
            double depth = MathUtils.getDeepin(b.getmResistivity(), frequencyValue) * 10.0d / 10.0d;
            Log.w(TAG, String.format("dealDataOldVersion ReadFrequencyRes1 getDeepin frequencyValue= %s, depth= %.2f", frequencyValue, depth));
            mapDepth.put(frequencyValue, depth);
        }

        // 更新到deviceClientList里面的item
        if (mapDepth.size() > 0) {
            // An empty frequency list leaves the client's previous depth map in place.
            b.setFreqDepthMap(mapDepth);
            Log.w(TAG, String.format("dealDataOldVersion ReadFrequencyRes1 freqDepthMap updated size= %s", mapDepth.size()));
        }

        tmpConfig.setChancel(chancel);
        tmpConfig.setSelectchancel(selectchancel);
        tmpConfig.setSampleMethod(sampleMethod);
        tmpConfig.setSelectSampleMethod(sampleMethod);
        tmpConfig.setDeviceId(client.getDeviceId());
        if (configs == null) {
            Log.w(TAG, "configs == null");
            configs = new DeviceConfig();
        }
        configs.setOldVConfig(tmpConfig);
        // From here mConfig and tmpConfig are the same object, which now holds the reply's values.
        mConfig = tmpConfig;
        List<String> DeviceIDs = new ArrayList<>();
        // The list holds only the id of the client whose reply arrived last.
        DeviceIDs.add(deviceId);
        configs.setDeviceIds(DeviceIDs);

        String configJson = new Gson().toJson(configs);
        Log.w(TAG, "configs json= \n" + configJson);
        // loadEditText reads this JSON back on the next reload.
        PreferencesUtils.getInstance(getActivity()).setDeviceConfig(new Gson().toJson(configs));

        Message msg = new Message();
        Bundle b2 = new Bundle();
        b2.putInt("flag", flag);
        msg.setData(b2);
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w(TAG, "onResume");
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * created the fragment. Device callbacks post here so field and dialog updates run there.
     * Message 1 is the save result, 2 the channel read, 3 a reload and 12 the channel counts after
     * a sample-method change.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Bundle data = msg.getData();
            String json = data.getString("json");
            String deviceId = data.getString("deviceNo");
            Log.w(TAG, "json = " + json);
            Log.w(TAG, "deviceNo = " + deviceId);
            switch (msg.what) {
                case 1: {
                    progressDismiss();
                    int flag = data.getInt("flag");
                    // Flag 0 comes from the confirm button and shows the success dialog, whose
                    // confirm goes to MEASURING. Flag 1 comes from productionInit and only closes
                    // the progress with the finish tip.
                    if (flag == 0) {
                        DialogUtils.showTipDialog(requireContext(),
                                null,
                                getString(R.string.setting_save_success),
                                new DialogUtils.IAiduDialogListener() {
                                    @Override
                                    public void onConfirmClick(View v) {
                                        if (requireActivity() instanceof MainActivity) {
                                            ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.MEASURING);
                                        }
                                    }

                                    @Override
                                    public void onCancelClick(View v) {

                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                    } else {
                        progressDismiss(getString(R.string.connecting_init_device_finished_tip));
                    }
                    // Refreshes the fields from the config just saved. Both one-shot flags are
                    // already cleared, so this neither rebuilds the lists nor pushes again.
                    loadEditText();
                    break;
                }
                case 2:
                    String strSampleMethod = data.getString("sampleMethod2");
                    final int chancel = data.getInt("chancel");
                    int selectchancel2 = data.getInt("selectchancel");
                    Log.w(TAG, String.format("onReciveData READ_CHANNEL sampleMethod2= %s, chancel= %s, selectchancel= %s", strSampleMethod, chancel, selectchancel2));

                    ((FragmentDeviceSettingsOldvBinding) bindView).layoutSampleMethod.setTvValue(strSampleMethod);
                    // A positive count replaces the channel field and rebuilds the list 1..count.
                    // Otherwise the current field and list stay as they are, and the dialog still
                    // opens.
                    if (chancel > 0) {
                        ((FragmentDeviceSettingsOldvBinding) bindView).layoutChannelId.setTvValue(chancel + "");

                        chancelItems.clear();
                        for (int i = 1; i <= chancel; i++) {
                            chancelItems.add(new ListItem(i + "", "", ""));
                        }
                    }
                    showChanceldialog();
                    break;
                case 3:
                    loadEditText();
                    break;
                case 12:
                    final int chancel2 = data.getInt("chancel");
                    int selectchancel3 = data.getInt("selectchancel");
                    // Unlike message 2, the list is rebuilt even for a count of 0, which leaves it
                    // empty.
                    chancelItems.clear();
                    for (int i = 1; i <= chancel2; i++) {
                        chancelItems.add(new ListItem(i + "", "", ""));
                    }
                    ((FragmentDeviceSettingsOldvBinding) bindView).layoutChannelId.setTvValue(chancel2 + "");
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Builds a new dialog over the current chancelItems on each call. The chosen entry's name
     * becomes the channel field value.
     */
    private void showChanceldialog() {
        chanceldialog = new ListSelectDialog(mContext, mContext.getResources().getString(R.string.chancelnum), chancelItems, false);
        chanceldialog.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((FragmentDeviceSettingsOldvBinding) bindView).layoutChannelId.setTvValue(chancelItems.get(position).getName());
                chanceldialog.dismiss();
            }
        });
        chanceldialog.show();
    }

    /**
     * Returns the device ids in the list's iteration order. An empty list gives an empty array.
     */
    public static String[] toClientList(CopyOnWriteArrayList<ZnClient> deviceClientList) {
        String[] d = new String[deviceClientList.size()];
        int i = 0;
        for (ZnClient c : deviceClientList) {
            d[i++] = c.getDeviceId();
        }
        return d;
    }

    /**
     * Does nothing before initViews or while there are no clients. Otherwise it takes the first
     * client, clears the saved config so the next load starts from live device values, arms both
     * one-shot flags and posts message 3 to start the reload.
     */
    public void refreshClient() {
        Log.w(TAG, "refreshClient 正在运行=====>>>>> deviceClientList.size= " + DeviceClientContainer.deviceClientList.size());
        if (initFlag && DeviceClientContainer.deviceClientList.size() > 0) {
            if (DeviceClientContainer.deviceClientList.size() > 0) {
                client = DeviceClientContainer.deviceClientList.get(0);
                Log.d(TAG, "handleBlueToothVersionMsg ReadSupportModelRes1 baseReq1.getModelAndDepth().size()= " + client.getBaseReq1().getModelAndDepth().size());
            }
            PreferencesUtils.getInstance(IApplication.getAppContext()).setDeviceConfig("");
            paramInitFlag = true;
            productionInitFlag = true;
            Message msg = new Message();
            msg.setData(new Bundle());
            msg.what = 3;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Each run logs the time and, when any client exists, posts message 3 so the fields are
     * reloaded from the saved config.
     */
    public class MonitorTimerTask extends TimerTask {
        @Override
        public void run() {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Log.w(TAG, "TimerTaskTest 正在运行===>>> " + sdf.format(date));
            if (DeviceClientContainer.deviceClientList.size() > 0) {
                Message msg = new Message();
                msg.setData(new Bundle());
                msg.what = 3;
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initBatCurrent created the receiver.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected boolean needDisposable() {
        return true;
    }
}
