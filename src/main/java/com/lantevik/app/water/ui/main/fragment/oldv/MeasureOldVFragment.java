/*
 * Runs the measurement setup screen for the old-V device configuration. It parses the device
 * config JSON saved in preferences, fills the sample method and depth fields from its old-V part,
 * and collects a project name, line number and line spacing. On confirm it reads the config again,
 * writes the chosen sample method into it, and has DBUtils create or match the project record. It
 * then either shows a mismatch dialog or saves the config and starts MeasureADMTOldVActivity. A
 * worker thread loads saved project names for a picker and hands them to mHandler, and battery
 * icon updates arrive as local broadcasts.
 */
package com.lantevik.app.water.ui.main.fragment.oldv;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.configs.DeviceADMTOldVConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.constant.DBOpType;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.FragmentMeasureAdmtOldvBinding;
import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.lantevik.app.water.db.util.ProjectInfoDbUtil;
import com.lantevik.app.water.entity.ProjectInfoEntity;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.MeasureADMTOldVActivity;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.DBUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.StringUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.view.MeasureProjectNameDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is shared through getInstance, so fields such as mConfig, hisConfig and
 * mSelectFilePath keep their values between the times the fragment is shown and hidden.
 */
public class MeasureOldVFragment extends BaseBindFragment<FragmentMeasureAdmtOldvBinding> {

    private final String TAG = MeasureOldVFragment.class.getSimpleName();

    /**
     * Replaced with the old-V part of the stored config each time the JSON is parsed into a
     * non-null DeviceConfig; the confirm handler sets it to null before parsing.
     */
    DeviceADMTOldVConfig mConfig = null;
    /**
     * The config whose values were last pushed into the fields; it is set in initViews, when
     * onHiddenChanged resets the fields, and after a confirm that succeeds.
     */
    DeviceADMTOldVConfig hisConfig = null;
    private AlertDialog.Builder builder;

    private List<ListItem> sampleMethodItems;
    private FragmentManager mManager;
    private List<ProjectInfoEntity> infoList = new ArrayList<>();
    private String projectName = "";
    /**
     * Sent to the measuring activity as the "path" extra and reset to empty by clearTv.
     */
    private String mSelectFilePath = "";
    private String mDeep = "";

    private BroadcastReceiver broadcastReceiver;

    /**
     * The LazyHolder class is initialized on the first call, which creates the instance then, and
     * the JVM's class initialization makes that happen once.
     */
    public static final MeasureOldVFragment getInstance() {
        return MeasureOldVFragment.LazyHolder.INSTANCE;
    }

    @Override
    public FragmentMeasureAdmtOldvBinding getViewBinding(ViewGroup container) {
        return FragmentMeasureAdmtOldvBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }


    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(R.string.btn_measure);
        builder = new AlertDialog.Builder(mContext);
        // The device mode chooses which old-V config getOldVConfig returns from the parsed
        // DeviceConfig.
        String curDeviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        String configJson = PreferencesUtils.getInstance(mContext).getDeviceConfig();
        Log.w(TAG, String.format("initViews - configJson:\n %s", configJson));
        if (!TextUtils.isEmpty(configJson)) {
            Gson gson = new Gson();
            DeviceConfig deviceConfig = gson.fromJson(configJson, DeviceConfig.class);
            // If the JSON parses to nothing, mConfig keeps its earlier value, which is null on the
            // first load, and initTv then leaves the fields alone.
            if (deviceConfig != null)
                mConfig = deviceConfig.getOldVConfig(curDeviceMode);
        }
        // Records the config that initTv is about to show.
        hisConfig = mConfig;
        initTv(hisConfig);

        initBatCurrent();
    }

    private void initBatCurrent() {
        bindView.includeTitle.tvBatCurrent.setVisibility(View.VISIBLE);
        bindView.includeTitle.ivBatCurrent.setVisibility(View.VISIBLE);
        // The text switcher is animated, cycling every 4000 ms, only when the host is
        // MainActivity; the icon below is set in every case.
        if (requireActivity() instanceof MainActivity){
            bindView.includeTitle.tvBatCurrent
                    .setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData().startSwitch(4000);
        }
        // Starts from the battery image MainActivity holds now; later changes come only through
        // the broadcast.
        bindView.includeTitle.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 接收电池广播并更新电池图标
                if ("com.aidu.battery".equals(intent.getAction())) {
                    // If the broadcast has no "bgRes" extra, the white battery icon is used.
                    int bgRes = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.includeTitle.ivBatCurrent.setImageResource(bgRes);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.aidu.battery");
        // Registered with the local broadcast manager, so only broadcasts sent inside the app
        // reach it; onDestroy removes it.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * The parameter hides the field of the same name. A sample method of 1 shows "MN" and 2 shows
     * "TT". Any other value leaves that field unchanged, while depth is always written as text
     * when the config is non-null.
     */
    private void initTv(DeviceADMTOldVConfig mConfig) {
        if (mConfig != null) {
            byte sampleMethod2 = mConfig.getSelectSampleMethod();
            Log.d(TAG, "initTv sampleMethod2= " + sampleMethod2);
            if (sampleMethod2 == 1) {
                bindView.layoutSampleMethod.setTvValue("MN");
            } else if (sampleMethod2 == 2) {
                bindView.layoutSampleMethod.setTvValue("TT");
            }
            bindView.layoutDepth.setTvValue(mConfig.getDepth() + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The config is read again on every show or hide, so mConfig is updated even when the
        // fragment is being hidden.
        String curDeviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        String configJson = PreferencesUtils.getInstance(mContext).getDeviceConfig();
        Log.w(TAG, String.format("onHiddenChanged - configJson:\n %s", configJson));
        if (!TextUtils.isEmpty(configJson)) {
            Gson gson = new Gson();
            DeviceConfig deviceConfig = gson.fromJson(configJson, DeviceConfig.class);
            if (deviceConfig != null)
                mConfig = deviceConfig.getOldVConfig(curDeviceMode);
        }

        Log.w(TAG, String.format("onHiddenChanged - hisConfig:\n %s", hisConfig));
        boolean isClear = false;
        // Compares the on-screen values with the freshly read config, not with hisConfig.
        // Fields never filled from a config differ from it too, so they get filled here.
        if (mConfig != null) {
            String sampleMethod1 = bindView.layoutSampleMethod.getValue();
            String layoutDepth1 = bindView.layoutDepth.getValue();
            byte sampleMethod = mConfig.getSelectSampleMethod();
            Log.w(TAG, String.format("onHiddenChanged - layoutSampleMethod= %s, sampleMethod= %d, layoutDepth= %s, mConfig.glayoutDepth()= %s", sampleMethod1, sampleMethod, layoutDepth1, mConfig.getDepth()));
            // Maps the stored byte to the text initTv would show; for example 2 gives "TT", and 3
            // gives "", which matches only an empty field.
            String expectedMethod = sampleMethod == 1 ? "MN" : sampleMethod == 2 ? "TT" : "";
            if (!expectedMethod.equals(sampleMethod1)) {
                isClear = true;
            }
            if (!mConfig.getDepth().equals(layoutDepth1))
                isClear = true;
        }
        // The fields are reset only when the fragment becomes visible. Hiding updates mConfig but
        // leaves the entered values as they are.
        if (isClear && !hidden) {
            hisConfig = mConfig;
            clearTv();
        }
    }

    @Override
    public void initListeners() {
        bindView.layoutProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK writes the typed name. Cancel loads the saved projects of the current mode so
                // one can be picked from a list.
                new MeasureProjectNameDialog(new MeasureProjectNameDialog.Listener() {
                    @Override
                    public void onClickOK(String value) {
                        bindView.layoutProjectName.setTvValue(value);
                    }

                    @Override
                    public void onClickCancel() {
                        readData();
                    }
                }).show(getChildFragmentManager(), "InputNameDialog");
            }
        });

        bindView.layoutLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Line and line spacing both come from an integer input dialog, so the later
                // StringUtils.toInt calls receive text from it.
                TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
                    @Override
                    public void onConfirmClick(String str) {
                        bindView.layoutLine.setTvValue(str);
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
                    public void onConfirmClick(String str) {
                        bindView.layoutLineSpace.setTvValue(str);
                    }
                });
            }
        });

        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mConfig is cleared before the config is parsed again, so a config parsed earlier
                // cannot pass the null check if the stored JSON is now empty.
                String curDeviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                String configJson = PreferencesUtils.getInstance(mContext).getDeviceConfig();
                DeviceConfig deviceConfig = null;
                mConfig = null;
                if (!TextUtils.isEmpty(configJson)) {
                    Gson gson = new Gson();
                    deviceConfig = gson.fromJson(configJson, DeviceConfig.class);
                    if (deviceConfig != null)
                        mConfig = deviceConfig.getOldVConfig(curDeviceMode);
                }
                if (mConfig == null) {
                    confirmBuilderDialog(getString(R.string.empty_setting_configuration_tips));
                    return;
                }

                // The cleaned name is written back to the field so the screen shows the same name
                // that is saved and sent on.
                String projectName = StringUtils.handleSpecialChar(bindView.layoutProjectName.getValue());
                String line = bindView.layoutLine.getValue();
                String lineSpace = bindView.layoutLineSpace.getValue();

                // Checks run in this order: config, project name, line, line spacing. The first
                // one that fails shows its dialog and stops the confirm.
                if (TextUtils.isEmpty(projectName)) {
                    confirmBuilderDialog(getString(R.string.please_enter_the_project_name));
                    return;
                }
                bindView.layoutProjectName.setTvValue(projectName);

                if (TextUtils.isEmpty(line)) {
                    confirmBuilderDialog(getString(R.string.please_enter_which_survey_line));
                    return;
                }
                if (TextUtils.isEmpty(lineSpace)) {
                    confirmBuilderDialog(getString(R.string.please_enter_line_spacing));
                    return;
                }

                //微调后保存
                String sampleMethod1 = bindView.layoutSampleMethod.getValue();
                // Any text other than "TT", including an empty field, is saved as 1; for example
                // "MN" gives 1 and "TT" gives 2.
                byte sampleMethod = 1;
                if ("TT".equals(sampleMethod1))
                    sampleMethod = 2;
                mConfig.setSelectSampleMethod(sampleMethod);
                // deviceConfig is non-null here because mConfig is set only after a successful
                // parse; the JSON is rebuilt so it holds the adjusted method.
                if (deviceConfig != null) {
                    deviceConfig.setOldVConfig(mConfig);
                    configJson = new Gson().toJson(deviceConfig);
                }

                // configJson carries the adjusted sample method, since mConfig is only set when
                // it parsed.
                DBOpType dbOpType = DBUtils.createProInfoToDB(mContext, projectName, "0",
                        mConfig.getSelectSampleMethod() + "", line, lineSpace, "", configJson, "v1");

                // The saved record's config is parsed with the current device mode so its depth
                // can be shown in the depth-mismatch dialog.
                DeviceADMTOldVConfig dbDeviceADMTOldVConfig = null;
                ProjectInfoDbEntity dbEntity = ProjectInfoDbUtil.getByProjectName(mContext, projectName);
                if (dbEntity != null) {
                    if (!TextUtils.isEmpty(dbEntity.configName)) {
                        DeviceConfig dbDeviceConfig = new Gson().fromJson(dbEntity.configName, DeviceConfig.class);
                        dbDeviceADMTOldVConfig = dbDeviceConfig.getOldVConfig(curDeviceMode);
                    }
                }

                // Codes 9, 10 and 5 each show their own dialog and do not start a measurement.
                if (dbOpType.getCode() == 9) {//测量深度不一致，提示历史配置深度
                    String depthStr = "";
                    if (dbDeviceADMTOldVConfig != null)
                        depthStr += "  " + dbDeviceADMTOldVConfig.getDepth();
                    confirmBuilderDialog(getResources().getString(R.string.diff_measure_depth_tip) + depthStr);
                } else if (dbOpType.getCode() == 10) {//设备型号不一致
                    confirmBuilderDialog(getResources().getString(R.string.diff_device_type_tip));
                } else if (dbOpType.getCode() == 5) {//探头类型不一致
                    String type = mConfig.getSelectSampleMethod() == 2 ? "  MN" : "  TT";
                    confirmBuilderDialog(getResources().getString(R.string.diff_probe_type_tip) + type);
                } else {
                    // Any other code counts as accepted: the adjusted config is saved to
                    // preferences, the fields are refreshed from it, and the measuring activity is
                    // started.
                    hisConfig = mConfig;
                    deviceConfig.setOldVConfig(mConfig);
                    Log.d("sss", "mConfig:" + mConfig);
                    PreferencesUtils mPreferencesUtils = PreferencesUtils.getInstance(getActivity());
                    mPreferencesUtils.setDeviceConfig(new Gson().toJson(deviceConfig));
                    initTv(mConfig);

                    Intent intent = new Intent(getActivity(), MeasureADMTOldVActivity.class);
                    intent.putExtra("projectName", projectName);
                    // Line and line spacing are read from the views again and converted to int for
                    // the extras.
                    intent.putExtra("line", StringUtils.toInt(bindView.layoutLine.getValue()));
                    intent.putExtra("lineSpace", StringUtils.toInt(bindView.layoutLineSpace.getValue()));
                    intent.putExtra("deep", mDeep);
                    intent.putExtra("path", mSelectFilePath);
                    startActivity(intent);
                }
            }
        });

        bindView.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requireActivity() instanceof MainActivity){
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            }
        });


        bindView.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requireActivity() instanceof MainActivity){
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            }
        });

        bindView.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same builder is reused, so each click sets the message and both buttons
                // again before a new dialog is created.
                builder.setMessage(getString(R.string.clear_edit_ask));
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        clearTv();
                        setBg(null);
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                // The dialog can be closed only with its two buttons, not with back or a tap
                // outside it.
                builder.setCancelable(false);
                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            }
        });
    }

    /**
     * Resets the form to its defaults: an empty, editable project name, line "1" and spacing "1".
     * Sample method and depth are filled from mConfig again, and if mConfig is null they keep
     * their current text.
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
     * Clears the selected state of all three input rows, then selects the given view if there is
     * one; passing null only clears.
     */
    private void setBg(View view) {
        bindView.layoutProjectName.setSelected(false);
        bindView.layoutLine.setSelected(false);
        bindView.layoutLineSpace.setSelected(false);
        if (view != null) view.setSelected(true);
    }

    //获取所有项目
    private void readData() {
        // The database is read off the main thread, and the result reaches the UI only through the
        // message to mHandler.
        BizThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // A new list is assigned rather than the old one cleared, so initFileData uses the
                // list built by the most recent run.
                infoList = new ArrayList<>();
                String curDeviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                // The result of this call is not used.
                DeviceModeMapConfig.getMode(curDeviceMode);

                List<ProjectInfoDbEntity> projectInfoList = DBUtils.getAllProjectInfo(mContext);
                for (ProjectInfoDbEntity entity : projectInfoList) {
                    Log.w(TAG, String.format("createProInfoToDB - deviceModeCache: %s, deviceMode: %s", curDeviceMode, entity.deviceMode));
                    // Only projects saved under the current device mode are offered; for example,
                    // projects saved under another mode are skipped.
                    if (curDeviceMode.equals(entity.deviceMode)) {
                        ProjectInfoEntity infoEntity = new ProjectInfoEntity();
                        infoList.add(infoEntity.dbEntityToProjectInfoEntity(entity));
                    }
                }
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Acts only on message what 1, which readData sends after infoList is filled; other codes are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            msg.getData();
            switch (msg.what) {
                case 1:
                    initFileData();
                    break;
            }
        }
    };

    /**
     * Each project name is passed as both of the first two ListItem arguments, and the last
     * argument is false for every item.
     */
    private void initFileData() {
        List<ListItem> list = new ArrayList<>();
        for (ProjectInfoEntity entity : infoList) {
            list.add(new ListItem(entity.getProjectName(), entity.getProjectName(), false));
        }
        String curDeviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        Log.w(TAG, String.format("initFileData - deviceModeCache : %s", curDeviceMode));

        ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), list, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ProjectInfoEntity entity : infoList) {
                    // Matches by name, and the loop breaks at the first match, so if two projects
                    // share a name the first one in infoList is used.
                    if (entity.getProjectName().equals(list.get(position).getName())) {
                        bindView.layoutProjectName.setTvValue(entity.getProjectName());
                        // Takes the last detail entry, so the project must have at least one; with
                        // none, selPos is -1 and get throws.
                        int selPos = entity.getDetailEntityList().size() - 1;
                        String line = entity.getDetailEntityList().get(selPos).getLineNo();
                        bindView.layoutLine.setTvValue(line + "");
                        String lineSpace = entity.getDetailEntityList().get(selPos).getLineSpace();
                        bindView.layoutLineSpace.setTvValue(lineSpace + "");
                        projectName = entity.getProjectName();
                        break;
                    }
                }
                // The picker is dismissed even when no project name matches, which leaves the
                // fields unchanged.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastReceiver is null only if initBatCurrent never ran, and in that case nothing was
        // registered.
        if (broadcastReceiver != null){
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Holds the single instance that getInstance returns.
     */
    private static class LazyHolder {
        private static final MeasureOldVFragment INSTANCE = new MeasureOldVFragment();
    }
}
