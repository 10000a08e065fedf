/*
 * Lets the user pick a project name, survey line and line spacing for a measurement with the
 * current device's zinc-mode configuration, then checks the project against the database and opens
 * the measurement screen. The device mode and the configuration JSON are read from preferences in
 * initViews, again each time the fragment is shown or hidden, and again on confirm, so edits made
 * elsewhere are picked up. The probe-type label is the shared state: initTv derives it from the
 * configuration, onHiddenChanged compares it with a fresh configuration to decide whether to reset
 * the form, and confirm turns it back into a sample method. Cancelling the project-name dialog
 * loads matching projects on a worker thread and hands them to the main handler, which shows a
 * list that fills the form.
 */
package com.lantevik.app.water.ui.main.fragment.zn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.lantevik.app.water.configs.DeviceADMTZnConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.constant.DBOpType;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.FragmentMeasureAdmtZnBinding;
import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.lantevik.app.water.db.util.ProjectInfoDbUtil;
import com.lantevik.app.water.entity.ProjectInfoEntity;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.MeasureADMTZnActivity;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.DBUtils;
import com.lantevik.app.water.util.MemLogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.StringUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.view.MeasureProjectNameDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MeasureADMTZnFragment extends BaseBindFragment<FragmentMeasureAdmtZnBinding> {

    /**
     * Returns the one shared instance held by LazyHolder; it is built the first time this method
     * runs, and class initialization makes sure it is built only once.
     */
    public static final MeasureADMTZnFragment getInstance() {
        return LazyHolder.INSTANCE;
    }

    private final String TAG = MeasureADMTZnFragment.class.getSimpleName();
    /**
     * Projects for the current device mode, filled by readData on a worker thread and read by
     * initFileData; it is swapped for a fresh list rather than changed in place.
     */
    private List<ProjectInfoEntity> infoList = new ArrayList<>();
    /**
     * The configuration the form was last set up or reset against, used by onHiddenChanged to tell
     * whether a reset is due.
     */
    DeviceADMTZnConfig hisConfig = null;
    /**
     * The configuration most recently read for the current device mode; it stays non-null after
     * initViews because a default is made when none is stored.
     */
    DeviceADMTZnConfig mConfig = null;
    private boolean isSort = false;
    private BroadcastReceiver broadcastReceiver;

    @Override
    public FragmentMeasureAdmtZnBinding getViewBinding(ViewGroup container) {
        return FragmentMeasureAdmtZnBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        Log.w(TAG, "initViews.....");
        MemLogUtils.logMemoryUse();
        bindView.includeTitle.tvBarTitle.setText(R.string.btn_measure);
        isSort = false;
        builder = new AlertDialog.Builder(mContext);
        // When no configuration is stored for this mode, a default object tagged with the mode
        // stands in, so the label logic below always has a configuration to read.
        String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        DeviceModeMapConfig.getMode(deviceMode);
        String configJson = PreferencesUtils.getInstance(mContext).getDeviceConfig();

        if (!TextUtils.isEmpty(configJson)) {
            DeviceConfig config = new Gson().fromJson(configJson, DeviceConfig.class);
            if (config != null) {
                mConfig = config.getZnConfig(deviceMode);
            }
        }
        if (mConfig == null) {
            mConfig = new DeviceADMTZnConfig();
            mConfig.setDeviceMode(deviceMode);
        }
        // Both fields point to the same object here, so the form starts out matching the
        // configuration it was built from.
        hisConfig = mConfig;
        initTv(hisConfig);
        initBatCurrent();
    }

    private void initBatCurrent() {
        bindView.includeTitle.tvBatCurrent.setVisibility(View.VISIBLE);
        bindView.includeTitle.ivBatCurrent.setVisibility(View.VISIBLE);
        // The rotating text is started only when the host is MainActivity; the battery icon and
        // the receiver below are set up whatever the host.
        if (requireActivity() instanceof MainActivity) {
            bindView.includeTitle.tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData(new String[0])
                    .startSwitch(4000L);
        }
        // The starting icon comes from MainActivity's static field, and later changes come from
        // the local battery broadcast.
        bindView.includeTitle.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.aidu.battery".equals(intent.getAction())) {
                    // A broadcast without the bgRes extra falls back to the white battery icon.
                    int state = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.includeTitle.ivBatCurrent.setImageResource(state);
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.aidu.battery");

        // Registered on the local manager, so only broadcasts sent inside this app reach it;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * The parameter hides the field of the same name, so the label follows whichever configuration
     * the caller passes.
     */
    private void initTv(DeviceADMTZnConfig mConfig) {
        if (mConfig != null) {
            // Method 1 shows MN; any other value, including the default of a new config, TT.
            if (mConfig.getSelectSampleMethod() == 1) {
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
        Log.w(TAG, "onHiddenChanged = " + mContext.getPackageCodePath());
        // When the stored JSON is empty, mConfig keeps its earlier value instead of being replaced
        // by a default, because the null fallback below is then skipped.
        String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        String configJson = PreferencesUtils.getInstance(mContext).getDeviceConfig();
        if (!TextUtils.isEmpty(configJson)) {
            DeviceConfig config = new Gson().fromJson(configJson, DeviceConfig.class);
            if (config != null) {
                mConfig = config.getZnConfig(deviceMode);
            }
        }
        if (mConfig == null) {
            mConfig = new DeviceADMTZnConfig();
            mConfig.setDeviceMode(deviceMode);
        }

        Log.w(TAG, String.format("onHiddenChanged - hisConfig:\n %s", hisConfig));

        boolean isCLear = false;

        if (mConfig != null && hisConfig != null) { // 如果探头方式相同，不清空配置
            // The label on screen is compared with the label the fresh configuration would
            // produce; for example, a screen showing TT while the stored sample method is now 1
            // (MN) counts as a change.
            String selectDetectorType = bindView.layoutDetectorType.getValue();
            String selectDetectorTypes = "TT";
            if (mConfig.getSelectSampleMethod() == 1) {
                selectDetectorTypes = "MN";
            }
            if (!selectDetectorTypes.equals(selectDetectorType)) {
                isCLear = true;

            }
        }
        // A reset happens only when the fragment becomes visible, so a change noticed while it is
        // hidden is handled the next time it is shown, because the label is still unchanged then.
        if (isCLear && !hidden) {
            Log.w(TAG, "onHiddenChanged isCLear = " + isCLear);
            hisConfig = mConfig;
            clearTv();
        }
    }

    @Override
    public void initListeners() {
        bindView.layoutProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeasureProjectNameDialog dialog = new MeasureProjectNameDialog(new MeasureProjectNameDialog.Listener() {
                    @Override
                    public void onClickOK(String value) {
                        bindView.layoutProjectName.setTvValue(value);
                    }

                    @Override
                    public void onClickCancel() {
                        // Cancelling the name dialog is how the user reaches the list of existing
                        // projects: readData loads them and then opens the picker.
                        readData();
                    }
                });
                dialog.show(getChildFragmentManager(), "InputNameDialog");
            }
        });
        bindView.layoutLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
                    @Override
                    public void onConfirmClick(String value) {
                        bindView.layoutLine.setTvValue(value);
                    }
                });
            }
        });

        bindView.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help button only shows a notice and opens nothing.
                confirmBuilderDialog(getString(R.string.is_coming_soon));
            }
        });
        bindView.layoutLineSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
                    @Override
                    public void onConfirmClick(String value) {
                        bindView.layoutLineSpace.setTvValue(value);
                    }
                });
            }
        });

        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The configuration is read again from preferences here, so the saved project
                // carries the latest stored settings and not the copy loaded when the form opened.
                String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                DeviceModeMapConfig.getMode(deviceMode);
                String configJson = PreferencesUtils.getInstance(mContext).getDeviceConfig();

                Log.w(TAG, String.format("tvConfirm - configJson:\n %s", configJson));
                if (!TextUtils.isEmpty(configJson)) {
                    DeviceConfig config = new Gson().fromJson(configJson, DeviceConfig.class);

                    if (config != null) {
                        mConfig = config.getZnConfig(deviceMode);
                        Log.w(TAG, String.format("tvConfirm - mConfig:\n %s", mConfig));
                    }
                    if (mConfig == null) {
                        confirmBuilderDialog(getString(R.string.please_set_configuration_parameters_first));
                        return;
                    }
                    // The sanitized name is written back to the field so the name shown matches
                    // the one saved to the database.
                    String projetName = StringUtils.handleSpecialChar(bindView.layoutProjectName.getValue());
                    String line = bindView.layoutLine.getValue();
                    String lineSpace = bindView.layoutLineSpace.getValue();
                    if (TextUtils.isEmpty(projetName)) {
                        confirmBuilderDialog(getString(R.string.please_enter_the_project_name));
                        return;
                    }
                    bindView.layoutProjectName.setTvValue(projetName);

                    if (TextUtils.isEmpty(line)) {
                        confirmBuilderDialog(getString(R.string.please_enter_which_survey_line));
                        return;
                    }
                    if (TextUtils.isEmpty(lineSpace)) {
                        confirmBuilderDialog(getString(R.string.please_enter_line_spacing));
                        return;
                    }
                    // The label becomes the stored method, the reverse of initTv: TT gives 2 and
                    // any other label gives 1, which initTv shows as MN.
                    int selectSampleMethod = 1;
                    if (bindView.layoutDetectorType.getValue().equals("TT")) {
                        selectSampleMethod = 2;
                    }

                    mConfig.setSelectSampleMethod((byte) selectSampleMethod);

                    // config is non-null at this point, so the chosen method is written into the
                    // full configuration and serialized with fastjson; the project row therefore
                    // stores JSON that includes the selected probe type.
                    if (config != null) {
                        config.setZnConfig(mConfig);
                        configJson = JSON.toJSONString(config);
                    }

                    int method = mConfig.getSelectSampleMethod();
                    // The database call runs before any result code is checked, and the result
                    // code decides whether the measurement screen opens.
                    DBOpType resultType = DBUtils.createProInfoToDB(mContext, projetName, "0",
                            method + "", line, lineSpace, "", configJson, "v1");

                    // The stored project is read back only so its own configuration can supply the
                    // depths named in the start-depth and end-depth tips below.
                    ProjectInfoDbEntity entity = ProjectInfoDbUtil.getByProjectName(mContext, projetName);

                    DeviceADMTZnConfig conf = null;
                    if (entity != null) {
                        String configName = entity.configName;
                        if (!TextUtils.isEmpty(configName)) {
                            config = new Gson().fromJson(configName, DeviceConfig.class);
                            conf = config.getZnConfig(deviceMode);
                        }
                    }

                    // Each listed result code shows its own tip and stops the launch; any code
                    // outside 2 to 8, 10 and 11 falls through and the measurement screen opens.
                    if (resultType.getCode() == 2) {
                        confirmBuilderDialog(getResources().getString(R.string.manual_measurement_tip));
                        return;
                    } else if (resultType.getCode() == 3) {
                        confirmBuilderDialog(getResources().getString(R.string.auto_measurement_tip));
                        return;
                    } else if (resultType.getCode() == 4) {
                        confirmBuilderDialog(getResources().getString(R.string.auto_measurement_over_one_tip));
                        return;
                    } else if (resultType.getCode() == 5) {
                        // The tip names the probe type opposite to the current choice: choosing TT
                        // (method 2) appends MN, and choosing MN appends TT.
                        String method2 = "  TT";
                        if (mConfig.getSelectSampleMethod() == 2) {
                            method2 = "  MN";
                        }
                        confirmBuilderDialog(getResources().getString(R.string.diff_probe_type_tip) + method2);
                        return;
                    } else if (resultType.getCode() == 6) {
                        String startDepth = "";

                        // The stored start depth is added only when the project's saved
                        // configuration could be read; otherwise the tip appears without a value.
                        if (conf != null) {
                            startDepth = "  " + conf.getStartDepth();
                        }

                        confirmBuilderDialog(getResources().getString(R.string.diff_start_depth_tip) + startDepth);
                        return;
                    } else if (resultType.getCode() == 7) {
                        String endDepth = "";
                        // The end-depth tip works the same way, adding the stored end depth only
                        // when the project's saved configuration could be read.
                        if (conf != null) {
                            endDepth = "  " + conf.getEndDepth();
                        }

                        confirmBuilderDialog(getResources().getString(R.string.diff_end_depth_tip) + endDepth);
                        return;
                    } else if (resultType.getCode() == 8) {
                        confirmBuilderDialog(getResources().getString(R.string.diff_resolution_tip));
                        return;
                    } else if (resultType.getCode() == 10) {
                        confirmBuilderDialog(getResources().getString(R.string.diff_device_type_tip));
                        return;
                    } else if (resultType.getCode() == 11) {
                        confirmBuilderDialog(getResources().getString(R.string.diff_depth_gap_mode_tip));
                        return;
                    }

                    Log.w(TAG, "tvConfirm.....");
                    MemLogUtils.logMemoryUse();
                    Intent intent = new Intent(getActivity(), MeasureADMTZnActivity.class);
                    intent.putExtra("projectName", projetName);
                    // Line and spacing are read again from the fields and passed as numbers, while
                    // the project name is passed as the sanitized text.
                    int lineNo = StringUtils.toInt(bindView.layoutLine.getValue());
                    int lineSpaceNo = StringUtils.toInt(bindView.layoutLineSpace.getValue());
                    intent.putExtra("line", lineNo);
                    intent.putExtra("lineSpace", lineSpaceNo);
                    intent.putExtra("gps", "");
                    intent.putExtra("deep", mDeep);
                    intent.putExtra("path", mSelectFilePath);
                    startActivity(intent);
                } else {
                    confirmBuilderDialog(getString(R.string.please_set_configuration_parameters_first));
                }
            }
        });

        bindView.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back changes fragments only when the host is MainActivity; under any other
                // host the button does nothing.
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            }
        });

        bindView.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button does the same as the title-bar back arrow.
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            }
        });


        bindView.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹窗
                builder.setMessage(getString(R.string.clear_edit_ask));
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        clearTv();
                    }
                });
                // Cancel only closes the dialog; setCancelable(false) and the outside-touch
                // setting mean the buttons are the only way to close it.
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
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
     * Resets the form to its starting state: a blank, editable name, line and spacing of 1, no row
     * selected and the probe label taken from mConfig.
     */
    private void clearTv() {
        Log.w(TAG, "clearTv...");
        // Clearing the selected path keeps the next launch from carrying a file path left from
        // before.
        mSelectFilePath = "";
        bindView.layoutProjectName.setEnabled(true);
        bindView.layoutProjectName.setTvValue("");
        bindView.layoutLine.setTvValue("1");
        bindView.layoutLineSpace.setTvValue("1");
        setBg(null);
        initTv(mConfig);
    }

    /**
     * Deselects all three input rows and then selects v if one is given; passing null leaves all
     * of them deselected.
     */
    private void setBg(View v) {
        bindView.layoutProjectName.setSelected(false);
        bindView.layoutLine.setSelected(false);
        bindView.layoutLineSpace.setSelected(false);
        if (v != null) {
            v.setSelected(true);
        }
    }

    private void readData() {
        BizThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread so the database query does not block the UI; the result is
                // handed over through mHandler.
                List<ProjectInfoEntity> newList = new ArrayList<>();
                String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                String type = DeviceModeMapConfig.getMode(deviceMode);
                List<ProjectInfoDbEntity> list = DBUtils.getAllProjectInfo(mContext);
                for (ProjectInfoDbEntity entity : list) {
                    // A project is kept when its stored mode equals the raw device mode or the
                    // mapped type, so rows saved under either form of the mode are listed.
                    if (deviceMode.equals(entity.deviceMode) || type.equals(entity.deviceMode)) {
                        ProjectInfoEntity pEntity = new ProjectInfoEntity();
                        newList.add(pEntity.dbEntityToProjectInfoEntity(entity));
                    }
                }
                // The whole list is assigned in one step after it is built, so the dialog reads a
                // complete list.
                infoList = newList;
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });
    }

    private String mDeep = "";
    private String mSelectFilePath = "";
    private String projectName = "";
    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that builds the fragment; what value 1 is the only message it acts on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            msg.getData();
            if (msg.what == 1) {
                initFileData();
            }
        }
    };

    private void initFileData() {
        List<ListItem> items = new ArrayList<>();
        for (ProjectInfoEntity entity : infoList) {
            // The project name is used both as the label and as the name used to find the project
            // again when an item is tapped.
            ListItem item = new ListItem(entity.getProjectName(), entity.getProjectName(), false);
            items.add(item);
        }
        DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ProjectInfoEntity entity : infoList) {
                    // Projects are matched by name, so the first project with the tapped name wins
                    // if two share it.
                    if (entity.getProjectName().equals(items.get(position).getName())) {
                        bindView.layoutProjectName.setTvValue(entity.getProjectName());
                        int index = entity.getDetailEntityList().size() - 1;
                        bindView.layoutLine.setTvValue(entity.getDetailEntityList().get(index).getLineNo() + "");
                        bindView.layoutLineSpace.setTvValue(entity.getDetailEntityList().get(index).getLineSpace() + "");
                        projectName = entity.getProjectName();
                        break;
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initBatCurrent registered, so broadcasts stop reaching
        // this fragment's views after it is destroyed.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        }
    }

    private static class LazyHolder {
        private static final MeasureADMTZnFragment INSTANCE = new MeasureADMTZnFragment();
    }
    /**
     * Built in initViews with the fragment's context and reused by the clear dialog, so initViews
     * must run before the clear button is used.
     */
    private AlertDialog.Builder builder;
}
