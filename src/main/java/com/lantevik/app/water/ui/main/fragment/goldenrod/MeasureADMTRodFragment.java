/*
 * Collects a project name, survey line, line spacing and detector type for a rod measurement,
 * checks them against the stored project record, and sends the saved rod parameters to the
 * connected devices before opening MeasureADMTRodActivity. The stored configuration JSON comes
 * from PreferencesUtils and is narrowed to rod settings by the device mode read in initViews. The
 * confirm button validates the form and writes the project to the database, and on an accepted
 * result it calls setParam, which packs a byte command and sends it over BLE or TCP. Device
 * replies arrive on callback threads, get14 and get01 turn them into Handler messages, and the
 * Handler updates the UI and starts the measurement activity. A background read of stored projects
 * for the picker reports back through the same Handler.
 */
package com.lantevik.app.water.ui.main.fragment.goldenrod;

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

import androidx.appcompat.app.AlertDialog;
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
import com.lantevik.app.water.configs.goldenrod.RodFreqDepthDefaultConfig;
import com.lantevik.app.water.constant.DBOpType;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.FragmentMeasureAdmtRodBinding;
import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.lantevik.app.water.db.util.ProjectInfoDbUtil;
import com.lantevik.app.water.entity.ProjectDetailEntity;
import com.lantevik.app.water.entity.ProjectInfoEntity;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.MeasureADMTRodActivity;
import com.lantevik.app.water.ui.main.entity.RodClient;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DBUtils;
import com.lantevik.app.water.util.FastClickUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.StringUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.view.MeasureProjectNameDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * getInstance hands out one shared instance, so the fields below keep their values for as long as
 * that instance lives, across every show of its view.
 */
public class MeasureADMTRodFragment extends BaseBindFragment<FragmentMeasureAdmtRodBinding> {
    private final String TAG = MeasureADMTRodFragment.class.getSimpleName();

    /**
     * Projects of the current device mode. readData replaces the whole list on a worker thread,
     * and initFileData reads it after message 1 reaches the Handler, so the list is rebuilt before
     * each picker is shown.
     */
    private List<ProjectInfoEntity> infoList = new ArrayList<>();
    /**
     * Rod config last shown or applied. It is set from preferences in initViews and set to mConfig
     * once the device accepts the parameters (message 4).
     */
    DeviceADMTRodConfig hisConfig = null;
    /**
     * Working rod config. It is reloaded from preferences on every confirm and given the detector
     * type from the form, then setParam and the success branch use it. It stays null when no
     * config JSON is stored.
     */
    DeviceADMTRodConfig mConfig = null;
    /**
     * One builder shared by the clear dialog. Each use overwrites its message and both buttons
     * before create.
     */
    private AlertDialog.Builder builder;
    private boolean isSort;
    // 选中文件的路径
    private String mSelectFilePath = "";
    // 设置的探测深度
    private String mDeep = "";
    /**
     * True from the moment a TCP set-parameter command goes out until a status reply (message 101)
     * is handled. A status frame (cmd 1) is only passed on while it is true.
     */
    private boolean devceBusyFlag = false;
    // Only the first set-parameter reply of a send is passed on
    private final AtomicBoolean paramReplied = new AtomicBoolean(false);
    // 模式
    private String deviceMode = null;
    /**
     * Raw device mode string from preferences. deviceMode holds its mapped form from
     * DeviceModeMapConfig. readData matches both, and the raw value decides which detector types
     * showTestTypeDialog offers.
     */
    private String deviceModeCache = null;


    /**
     * Built with the no-argument constructor, so messages run on the Looper of the thread that
     * creates the fragment. Worker and device-callback threads post here so that all view work
     * happens on that one thread. Codes: 1 opens the project picker, 4 is a set-parameter success,
     * 6 is a reply carrying indices, and 101 is a device status.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case 1:
                    initFileData();
                    break;
                case 4:
                    //点击-》设置成功
                    DeviceConfig arsConfig = new DeviceConfig();
                    // Only the first entry of serviceClientList gets the new indices, depth,
                    // detector type, stack count and gap mode. With an empty list this step is
                    // skipped and only preferences are updated.
                    if (DeviceClientContainer.serviceClientList.size() > 0) {
                        RodClient rodC = (RodClient) DeviceClientContainer.serviceClientList.get(0);
                        int startIdx = mConfig.getStartIdx();
                        int endIdx = mConfig.getEndIdx();
                        rodC.setStartIdx(startIdx);
                        rodC.setEndIdx(endIdx);
                        rodC.setMeasureDepth(mConfig.getMeasureDepth());
                        rodC.setDetectorType(mConfig.getDetectorType());
                        rodC.setStackTimes(mConfig.getStackTimes());
                        rodC.setDepthGapMode(mConfig.getDepthGapMode());
                        Log.w(TAG, "set - 设备的配置参数：" + String.format("probeType= %s,stackTimes= %s,startIdx= %s,endIdx= %s,,StartFreq= %s,EndFreq= %s,DepthGapMode= %s",
                                mConfig.getDetectorType(), mConfig.getStackTimes ()
                                , startIdx, endIdx, mConfig.getStartFreq(), mConfig.getEndFreq(), mConfig.getDepthGapMode()));
                        Log.w(TAG, String.format("set - rodClient:\n%s", rodC));
                    }
                    arsConfig.setRodConfig(mConfig);
                    String[] clientIdList = DeviceClientContainer.getClientIdList();
                    // Device ids are attached only when at least one client id exists. Otherwise
                    // deviceIds is left unset on the new DeviceConfig.
                    if (clientIdList.length > 0) arsConfig.setDeviceIds(Arrays.asList(clientIdList));
                    String json = new Gson().toJson(arsConfig);
                    Log.w(TAG, "configs json= \n" + json);
                    // Saved with Gson, which is the format that initViews and the confirm button
                    // read back.
                    PreferencesUtils.getInstance(getActivity()).setDeviceConfig(json);
                    progressDismiss();


                    // Marks the sent config as the applied one and refreshes the MN/TT label from
                    // it.
                    hisConfig = mConfig;
                    initTv(mConfig);

                    // The extras carry the form values. Line and lineSpace go through
                    // StringUtils.toInt, and gps is sent empty.
                    Intent intent = new Intent(getActivity(), MeasureADMTRodActivity.class);
                    intent.putExtra("projectName", bindView.layoutProjectName.getValue());
                    intent.putExtra("line", StringUtils.toInt(bindView.layoutLine.getValue()));
                    intent.putExtra("lineSpace", StringUtils.toInt(bindView.layoutLineSpace.getValue()));
                    intent.putExtra("gps", "");
                    intent.putExtra("deep", mDeep);
                    intent.putExtra("detectorType", bindView.layoutDetectorType.getValue());
                    intent.putExtra("path", mSelectFilePath);
                    startActivity(intent);
                    //清理与其它fragment的引用
                    if (requireActivity() instanceof MainActivity) {
                        ((MainActivity) requireActivity()).clearMappingFragment();
                    }
                    break;
                case 6:
                    // Reached when the device answered the set command with a non-empty payload.
                    // get14 puts no flag key in the Bundle, so getInt returns 0 here.
                    int flag = data.getInt("flag");
                    Log.w(TAG, "6 flag = " + (flag));
                    Log.w(TAG, "paramJson= 2131821860");

                    // The two indices echoed by the device are only logged. mConfig, preferences
                    // and the RodClient are left as they were, and the measurement screen still
                    // opens with the same extras as on the success path.
                    int startIdx1 = data.getInt("startIdx");
                    int endIdx1 = data.getInt("endIdx");
                    Log.i(TAG, String.format("set failed - startIdx= %s, endIdx= %s", startIdx1, endIdx1));
                    progressDismiss();

                    Intent intent2 = new Intent(getActivity(), MeasureADMTRodActivity.class);
                    intent2.putExtra("projectName", bindView.layoutProjectName.getValue());
                    intent2.putExtra("line", StringUtils.toInt(bindView.layoutLine.getValue()));
                    intent2.putExtra("lineSpace", StringUtils.toInt(bindView.layoutLineSpace.getValue()));
                    intent2.putExtra("gps", "");
                    intent2.putExtra("deep", mDeep);
                    intent2.putExtra("detectorType", bindView.layoutDetectorType.getValue());
                    intent2.putExtra("path", mSelectFilePath);
                    startActivity(intent2);
                    //清理与其它fragment的引用
                    if (requireActivity() instanceof MainActivity) {
                        ((MainActivity) requireActivity()).clearMappingFragment();
                    }
                    break;
                case 101:
                    // get01 stores only status, so action reads as 0 and status alone decides the
                    // outcome: 1 shows the busy text, 2 shows the setting tip, and any other value
                    // reaches no branch.
                    int action = data.getInt("flag");
                    int status = data.getInt("status");
                    Log.d(TAG, "DEVICE_BUSY_1  101 - status= " + status);
                    // Cleared first so that later status frames (cmd 1) for the same send are no
                    // longer passed on.
                    devceBusyFlag = false;
                    if (action == 0) {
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
            }
        }
    };

    private static class LazyHolder {
        /**
         * Holder-class idiom: the instance is created when getInstance first touches LazyHolder,
         * and JVM class initialization makes that creation happen once.
         */
        private static final MeasureADMTRodFragment INSTANCE = new MeasureADMTRodFragment();
    }

    public static final MeasureADMTRodFragment getInstance() {
        return LazyHolder.INSTANCE;
    }

    @Override
    public FragmentMeasureAdmtRodBinding getViewBinding(ViewGroup container) {
        // Inflates with attachToRoot false, leaving it to the fragment framework to attach the
        // root view.
        return FragmentMeasureAdmtRodBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(R.string.btn_measure);

        isSort = false;
        builder = new AlertDialog.Builder(mContext);

        // The mode is read before the config because getRodConfig is given the mapped mode.
        deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        deviceMode = DeviceModeMapConfig.getMode(deviceModeCache);
        //获取设置的参数
        String configJson = PreferencesUtils.getInstance(mContext).getDeviceConfig();
        Log.w(TAG, String.format("initViews - configJson:\n %s", configJson));
        // With no stored JSON, mConfig keeps its current value (null on a fresh instance), and
        // initTv then leaves the detector label unchanged.
        if (!TextUtils.isEmpty(configJson)) {
            DeviceConfig arsConfig = new Gson().fromJson(configJson, DeviceConfig.class);
            if (arsConfig != null) {
                mConfig = arsConfig.getRodConfig(deviceMode);
            }
        }
        hisConfig = mConfig;
        initTv(hisConfig);

        initBatCurrent();
    }

    private BroadcastReceiver broadcastReceiver;

    /**
     * Shows the battery text and icon in the title bar and keeps the icon in step with local
     * "com.aidu.battery" broadcasts. onDestroy removes the receiver registered here.
     */
    private void initBatCurrent() {
        bindView.includeTitle.tvBatCurrent.setVisibility(View.VISIBLE);
        bindView.includeTitle.ivBatCurrent.setVisibility(View.VISIBLE);

        if (requireActivity() instanceof MainActivity) {
            // The text switcher animates only when the host is MainActivity. It is bound to an
            // empty array and switches every 4000 ms.
            bindView.includeTitle.tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation).setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData(new String[0]).startSwitch(4000L);
        }

        bindView.includeTitle.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.aidu.battery".equals(action)) {
                    // A broadcast without bgRes falls back to the white battery icon.
                    int bgRes = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.includeTitle.ivBatCurrent.setImageResource(bgRes);
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.aidu.battery");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Sets the detector label from a config. Type 1 shows MN and every other value shows TT, so 0
     * gives TT. A null config leaves the label as it is.
     */
    private void initTv(DeviceADMTRodConfig config) {
        Log.d("sss", "mConfig:" + config);
        if (config != null) {
            if (config.getDetectorType() == 1) {
                bindView.layoutDetectorType.setTvValue("MN");
            } else {
                bindView.layoutDetectorType.setTvValue("TT");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initListeners() {

        bindView.layoutProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK takes the typed name. Cancel instead opens the picker of stored projects
                // through readData.
                new MeasureProjectNameDialog(new MeasureProjectNameDialog.Listener() {
                    @Override
                    public void onClickOK(String content) {
                        bindView.layoutProjectName.setTvValue(content);
                    }

                    @Override
                    public void onClickCancel() {
                        // 打开项目名称选择
                        readData();
                    }
                }).show(getChildFragmentManager(), "InputNameDialog");
            }
        });

        bindView.layoutDetectorType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when FastClickUtils reports a rapid repeat tap, so one tap opens
                // one dialog.
                if (FastClickUtils.isFastClick()) return;
                // 测试类型
                showTestTypeDialog();
            }
        });

        bindView.layoutLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line number comes from an integer dialog, and the line-space row below uses
                // the same dialog.
                TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
                    @Override
                    public void onConfirmClick(String text) {
                        bindView.layoutLine.setTvValue(text);
                    }
                });
            }
        });

        bindView.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmBuilderDialog(getString(R.string.is_coming_soon));
            }
        });

        bindView.layoutLineSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
                    @Override
                    public void onConfirmClick(String text) {
                        bindView.layoutLineSpace.setTvValue(text);
                    }
                });
            }
        });

        // Confirm runs validation, then the project-record check, then setParam. Each failed check
        // shows one dialog and returns, so a tap produces at most one message.
        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) return;
                // Nothing is sent when no device config has been saved; the else branch asks the
                // user to set parameters first.
                String configJson = PreferencesUtils.getInstance(mContext).getDeviceConfig();
                Log.w(TAG, String.format("tvConfirm - configJson:\n %s", configJson));
                if (!TextUtils.isEmpty(configJson)) {
                    DeviceConfig configParam = new Gson().fromJson(configJson, DeviceConfig.class);
                    if (configParam != null) {
                        // mConfig is reloaded from preferences on each tap, so values saved since
                        // initViews are picked up and earlier in-memory changes are dropped.
                        mConfig = configParam.getRodConfig(deviceMode);
                        Log.w(TAG, String.format("tvConfirm - mConfig:\n %s", mConfig));
                    }

                    // Special characters are handled before the empty check, and the resulting
                    // name is written back to the form so it shows what will be stored.
                    String projectName = StringUtils.handleSpecialChar(bindView.layoutProjectName.getValue());
                    String line = bindView.layoutLine.getValue();
                    String lineSpace = bindView.layoutLineSpace.getValue();
                    if (TextUtils.isEmpty(projectName)) {
                        confirmBuilderDialog(getString(R.string.please_enter_the_project_name));
                        return;
                    }
                    bindView.layoutProjectName.setTvValue(projectName);

                    if (TextUtils.isEmpty(line)) {
                        confirmBuilderDialog(getString(R.string.please_enter_which_survey_line));
                        return;
                    }

                    // 设置测试类型  1 - MN, 0 - TT
                    boolean equals = bindView.layoutDetectorType.getValue().equals("TT");
                    // Label TT maps to 0 and any other label maps to 1 (MN).
                    int newDetectorType = equals ? 0 : 1;
                    mConfig.setDetectorType(newDetectorType);

                    // The database record gets the config with the new detector type, serialized
                    // with fastjson. Preferences are not updated here, only after the device
                    // accepts the parameters.
                    if (configParam != null) {
                        configParam.setRodConfig(mConfig);
                        configJson = JSON.toJSONString(configParam);
                    }
                    // createProInfoToDB returns a code. The codes checked below (2 to 7, 9, 10 and
                    // 11) each block the send with a message, and any other code goes on to
                    // setParam.
                    DBOpType dbResp = DBUtils.createProInfoToDB(mContext, projectName, "0", mConfig.getDetectorType() + "", line, lineSpace, "", configJson, "v1");

                    // The existing record for this name is read so that the conflict messages can
                    // show its stored value. When there is no record or no config in it, the value
                    // is left off.
                    ProjectInfoDbEntity byProjectName = ProjectInfoDbUtil.getByProjectName(mContext, projectName);
                    // 根据项目名称查询出来的配置参数
                    DeviceADMTRodConfig qryRodConfig = null;
                    if (byProjectName != null) {
                        String qryCfg = byProjectName.configName;
                        if (!TextUtils.isEmpty(qryCfg)) {
                            qryRodConfig = new Gson().fromJson(qryCfg, DeviceConfig.class).getRodConfig(deviceMode);
                        }
                    }
                    if (dbResp.getCode() == 2) {
                        confirmBuilderDialog(getResources().getString(R.string.manual_measurement_tip));
                        return;
                    }
                    if (dbResp.getCode() == 3) {
                        confirmBuilderDialog(getResources().getString(R.string.auto_measurement_tip));
                        return;
                    }
                    if (dbResp.getCode() == 4) {
                        confirmBuilderDialog(getResources().getString(R.string.auto_measurement_over_one_tip));
                        return;
                    }
                    if (dbResp.getCode() == 5) {
                        // Appends the label opposite to the current type: choosing TT (0) shows
                        // MN, and choosing MN (1) shows TT.
                        String text = mConfig.getDetectorType () == 0 ? "  MN" : "  TT";
                        confirmBuilderDialog(getResources().getString(R.string.diff_measure_mode_tip) + text);
                        return;
                    }
                    if (dbResp.getCode() == 6) {
                        String text = qryRodConfig == null ? "" : "  " + qryRodConfig.getStartDepth();
                        confirmBuilderDialog(getResources().getString(R.string.diff_start_depth_tip) + text);
                        return;
                    }
                    if (dbResp.getCode() == 7) {
                        String text = qryRodConfig == null ? "" : "  " + qryRodConfig.getEndDepth();
                        confirmBuilderDialog(getResources().getString(R.string.diff_end_depth_tip) + text);
                        return;
                    }
                    if (dbResp.getCode() == 9) {
                        String text = qryRodConfig == null ? "" : "  " + qryRodConfig.getMeasureDepth();
                        confirmBuilderDialog(getResources().getString(R.string.diff_measure_depth_tip) + text);
                        return;
                    }
                    if (dbResp.getCode() == 10) {
                        confirmBuilderDialog(getResources().getString(R.string.diff_device_type_tip));
                        return;
                    }
                    if (dbResp.getCode() == 11) {
                        String text = qryRodConfig == null ? "" : "  " + qryRodConfig.getDepthGapMode();
                        confirmBuilderDialog(getResources().getString(R.string.diff_depth_gap_mode_tip) + text);
                        return;
                    }

                    // 参数下发
                    setParam();
                } else {
                    confirmBuilderDialog(getString(R.string.please_set_configuration_parameters_first));
                }
            }
        });

        // Both back controls switch to the home fragment, and only when the host is MainActivity.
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

        bindView.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-cancelable confirm dialog. Only the positive button resets the form; the
                // negative one just closes it.
                builder.setMessage(getString(R.string.clear_edit_ask));
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearTv();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        });
    }

    /**
     * Resets the form to its starting state: empty name and path, line and spacing of 1, no
     * selected row, and the detector label taken again from mConfig.
     */
    private void clearTv() {
        mSelectFilePath = "";
        bindView.layoutProjectName.setEnabled(true);
        bindView.layoutProjectName.setTvValue("");
        bindView.layoutLine.setTvValue("1");
        bindView.layoutLineSpace.setTvValue("1");

        setBg(null);

        initTv(mConfig);
    }

    /**
     * Clears the selected state of the three form rows, then selects the given view if one is
     * passed.
     */
    private void setBg(View view) {
        bindView.layoutProjectName.setSelected(false);
        bindView.layoutLine.setSelected(false);
        bindView.layoutLineSpace.setSelected(false);
        if (view != null) view.setSelected(true);
    }

    /**
     * Loads all project records off the main thread and keeps those whose stored mode equals
     * either the raw or the mapped mode. It then posts message 1 so the picker is built on the
     * Handler's thread. Both mode fields must already be set by initViews.
     */
    private void readData() {
        BizThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // A fresh list is assigned instead of clearing the old one, so repeated reads do
                // not pile up entries.
                infoList = new ArrayList<>();
                List<ProjectInfoDbEntity> allProjectInfo = DBUtils.getAllProjectInfo(mContext);
                for (ProjectInfoDbEntity entity : allProjectInfo) {
                    if(deviceModeCache.equals(entity.deviceMode) || deviceMode.equals(entity.deviceMode)) {
                        ProjectInfoEntity projectInfoEntity = new ProjectInfoEntity();
                        infoList.add(projectInfoEntity.dbEntityToProjectInfoEntity(entity));
                    }
                }
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Builds the picker from infoList. Picking a name fills the form from that project's last
     * detail entry and shows its stored detector type. Each project needs at least one detail
     * entry and a stored config for this to work.
     */
    private void initFileData() {
        List<ListItem> items = new ArrayList<>();
        for (ProjectInfoEntity info : infoList) {
            items.add(new ListItem(info.getProjectName(), info.getProjectName(), false));
        }

        ListSelectDialog selectDialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        selectDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ProjectInfoEntity info : infoList) {
                    // The first project with a matching name wins, and later duplicates are
                    // ignored.
                    if (info.getProjectName().equals(items.get(position).getName())) {
                        bindView.layoutProjectName.setTvValue(info.getProjectName());
                        int index = info.getDetailEntityList().size() - 1;
                        bindView.layoutLine.setTvValue(((ProjectDetailEntity) info.getDetailEntityList().get(index)).getLineNo() + "");
                        bindView.layoutLineSpace.setTvValue(((ProjectDetailEntity) info.getDetailEntityList().get(index)).getLineSpace() + "");
                        //获取设置的参数
                        String configJson = info.getConfigName();
                        Log.w(TAG, String.format("initFileData - configName:\n %s", configJson));
                        // Only the label is refreshed from the stored config. mConfig is not
                        // changed here and is reloaded from preferences on confirm.
                        DeviceConfig arsConfig = new Gson().fromJson(configJson, DeviceConfig.class);
                        DeviceADMTRodConfig config = arsConfig.getRodConfig(deviceMode);
                        initTv(config);
                        break;
                    }
                }

                selectDialog.dismiss();
            }
        });
        selectDialog.show();
    }

    /**
     * Offers detector types for the raw mode: ADMT-3H gets only MN, and every other mode gets TT
     * then MN. The chosen name goes to the label, which confirm reads back.
     */
    private void showTestTypeDialog() {
        // 设置测试类型  1 - MN, 0 - TT
        List<ListItem> items = new ArrayList<>();
        if (deviceModeCache.equals("ADMT-3H")) {
            items.add(new ListItem("MN", "MN", false));
        } else {
            items.add(new ListItem("TT", "TT", false));
            items.add(new ListItem("MN", "MN", false));
        }

        ListSelectDialog selectDialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        selectDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bindView.layoutDetectorType.setTvValue(items.get(position).getName());
                selectDialog.dismiss();
            }
        });
        selectDialog.show();
    }

    /**
     * Packs the rod parameters into one byte array and sends it as set-parameter command 20. It
     * uses BLE when BleClient reports BLE in use, and otherwise TCP to each matching device.
     * Replies go to get14 and status frames to get01 on callback threads, while a progress dialog
     * with a 10000 ms timeout covers the wait.
     */
    private void setParam() {
        // Index list derived from the device mode, gap mode and depth range. It forms the tail of
        // the command.
        List<Integer> freqDepthIdxConfig = RodFreqDepthDefaultConfig.getIdxList(mConfig.getDeviceModeCache(), mConfig.getDepthGapMode(), mConfig.getStartDepth(), mConfig.getEndDepth());

        //设置测试类型  1 - MN，0 - TT
        byte probeType = (byte) (mConfig.getDetectorType() & 0xff);
        //叠加次数
        byte stackTimes = (byte) (mConfig.getStackTimes() & 0xff);
        // Layout: byte 0 is detector type, 1 is stack count, 2 to 5 are zero, 6 is start index, 7
        // is end index, 8 and 9 come from the gap mode, then one byte per list entry. So 5 entries
        // give 15 bytes.
        int cmdLen = freqDepthIdxConfig.size() + 10;
        byte[] params = new byte[cmdLen];
        params[0] = probeType;
        params[1] = stackTimes;
        params[2] = 0x00;
        params[3] = 0x00;
        params[4] = 0x00;
        params[5] = 0x00;
        int startIdx = mConfig.getStartIdx();
        int endIdx = mConfig.getEndIdx();
        Log.w(TAG, String.format("setParam "
                        + " startIdx= %s, endIdx= %s, StartFreq= %s, EndFreq= %s",
                startIdx, endIdx, mConfig.getStartFreq(), mConfig.getEndFreq()));
        // Casting to byte keeps the low 8 bits, so an index above 255 wraps; 300 becomes 44.
        params[6] = (byte) (startIdx);
        params[7] = (byte) (endIdx);
        // The gap mode is a numeric string, and parseInt throws NumberFormatException on anything
        // else. Only the first two of the three bytes from intToByte3 are sent.
        byte[] depthIdx = ByteUtils.intToByte3(Integer.parseInt(mConfig.getDepthGapMode()));
        params[8] = depthIdx[0];
        params[9] = depthIdx[1];
        for (int i = 0; i < freqDepthIdxConfig.size (); i++) {
            // Each list value is narrowed to its low byte, as the indices above are.
            params[i + 10] = (byte) (int) freqDepthIdxConfig.get(i);
        }
        String content = ByteUtils.toHexString2(params);
        Log.w(TAG, "setParam content= " + content);

        showProgress(getString(R.string.setting_parameters), 10000, getString(R.string.set_overtime));

        if (BleClient.getInstance().isUsingBle()) {
            // BLE path: the listener passes the set reply to get14 and a busy report to get01.
            // paramReplied is not used here.
            BleReq.setParamReq(params, new BleClientListener() {
                @Override
                public void onSendDeviceSettingParam(BaseRespose deviceRespRel) {
                    super.onSendDeviceSettingParam(deviceRespRel);
                    byte[] parameter = deviceRespRel.getParameter();
                    get14(parameter);
                }

                @Override
                public void onDeviceBusy(BaseRespose deviceRespRel) {
                    super.onDeviceBusy(deviceRespRel);
                    byte[] parameter = deviceRespRel.getParameter();
                    get01(parameter);
                }

                // Connection changes are ignored by this listener.
                @Override
                public void connectChange(BluetoothDevice device, boolean status) {

                }
            });
        } else {
            // Reset before the loop so that, across all devices sent to, only the first cmd 20
            // reply is handled.
            paramReplied.set(false);
            // Each service RodClient is matched to the device clients whose id appears as a
            // substring of its device id string, so one rod entry can reach several devices.
            for (BaseClient client : DeviceClientContainer.serviceClientList) {
                String ids = ((RodClient) client).getDeviceId();
                for (BaseClient dvc : DeviceClientContainer.deviceClientList) {
                    TcpNewClient deviceClient = (TcpNewClient) dvc;
                    if (ids.contains(deviceClient.getDeviceId())) {
                        // The channel count on the device response is set to 1 before sending, and
                        // the busy flag is raised so that a status reply can be reported.
                        deviceClient.getRespose().setChannelCount((byte) 0x01);
                        devceBusyFlag = true;
                        // 20 - 设置参数
                        TcpNewServerRod.sendCmd(deviceClient, (byte) 20, params, new IClientMessage() {
                            @Override
                            public void onReciveData(BaseClient client, byte[] data) {
                                // Each raw frame is parsed into a command byte and a payload
                                // before dispatch.
                                BaseRespose respose = new BaseRespose<>().response(data);
                                byte cmd = respose.getCmd();
                                byte[] parameter = respose.getParameter();

                                // An empty payload means the device took the parameters. In either
                                // case compareAndSet lets only one reply through, even when
                                // several devices answer on different threads.
                                if (cmd == 20) {
                                    if (parameter.length == 0) {
                                        Log.w(TAG, "deviceList client:" + client.getDeviceId() + ",设置成功");
                                    }
                                    if (paramReplied.compareAndSet(false, true)) {
                                        get14(parameter);
                                    }
                                }

                                // 1 - 设备状态
                                if (cmd == 1 && devceBusyFlag && parameter.length == 1) {
                                    get01(parameter);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Turns a set-parameter reply into a Handler message. An empty payload posts 4 (success);
     * otherwise bytes 0 and 1 are posted as startIdx and endIdx with code 6. A non-empty payload
     * must hold at least two bytes.
     */
    private void get14(byte[] parameter) {
        if (parameter.length == 0) {
            Message msg4 = new Message();
            Bundle b = new Bundle();
            msg4.setData(b);
            msg4.what = 4;
            mHandler.sendMessage(msg4);
        } else {
            Log.w(TAG, String.format("onReciveData " + " data数据:\n%s", ByteUtils.toHexString(parameter)));
            byte startIdx = parameter[0];
            byte endIdx = parameter[1];
            Message msg4 = new Message();
            Bundle b = new Bundle();
            // Bytes are signed, so a device value of 0xC8 arrives as -56.
            b.putInt("startIdx", (int) startIdx);
            b.putInt("endIdx", (int) endIdx);
            msg4.setData(b);
            msg4.what = 6;
            mHandler.sendMessage(msg4);
        }
    }

    /**
     * Posts the first payload byte as status with code 101. Callers pass a payload of at least one
     * byte.
     */
    private void get01(byte[] parameter) {
        byte deviceStatus = parameter[0];
        Log.d(TAG, "DEVICE_BUSY_1 - status= " + deviceStatus);
        Message msg1 = new Message();
        Bundle b = new Bundle();
        b.putInt("status", deviceStatus);
        msg1.setData(b);
        msg1.what = 101;
        mHandler.sendMessage(msg1);
    }

    /**
     * Unregisters the battery receiver from initBatCurrent. The null check covers the case where
     * initBatCurrent never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null)
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
    }
}
