/*
 * Shows and edits the measurement settings for a multi-rod device and saves them as one config
 * object. initViews fills the rows from the stored device mode, that mode's depth list and the
 * saved config. Each row's click opens a picker or an input dialog that writes the choice back
 * into the row's text. clickTvConfirm validates the rows, copies them into the config, saves it
 * and, once the tip is confirmed, switches MainActivity to the measuring screen. The row text is
 * the only working state, so what is saved is exactly what the rows show.
 */
package com.lantevik.app.water.ui.main.fragment.goldenrodmultiple;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.TcpNewClient;
import com.lantevik.app.water.configs.DeviceGoldMultipleConfig;
import com.lantevik.app.water.configs.DeviceGoldSingleConfigSingleInstance;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.constant.MeasurementStatusConfig;
import com.lantevik.app.water.databinding.FragmentDeviceSettingsGoldRodMultipleBinding;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.DeviceModelUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.StringUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.view.DataProcessingDialog;
import com.lantevik.app.water.view.DeviceSettingAiShowDialog;
import com.lantevik.app.water.view.LayoutImputItemView;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingsADMTGoldenRodMultipleFragment extends BaseBindFragment<FragmentDeviceSettingsGoldRodMultipleBinding> implements View.OnClickListener {

    /**
     * Accepts an optional minus sign, digits, then optionally one more character and one digit;
     * for example "12", "-3" and "1.5" match, while "" and "abc" do not.
     */
    public static final String NUM_PATTERN1 = "^-?\\d+(.\\d{1})?$";

    private final String TAG = DeviceSettingsADMTGoldenRodMultipleFragment.class.getSimpleName();

    private List<ListItem> resolutions = new ArrayList<>();

    public static FragmentTypeEnum getFragmentType() {
        return fragmentTypeEnum;
    }

    /**
     * Static, so every instance reports SETTING through getFragmentType.
     */
    private static FragmentTypeEnum fragmentTypeEnum = FragmentTypeEnum.SETTING;

    @Override
    public FragmentDeviceSettingsGoldRodMultipleBinding getViewBinding(ViewGroup root) {
        return FragmentDeviceSettingsGoldRodMultipleBinding.inflate(LayoutInflater.from(getActivity()), root, false);
    }

    /**
     * deviceModeCache is the raw mode from preferences and keys the depth lists and the model
     * label; deviceMode is its mapped value from deviceModeMap and is what gets written into the
     * saved config.
     */
    private String deviceModeCache;
    private String deviceMode;

    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(R.string.instrument_setup);

        // Both mode fields are set here and read later by the dialogs, onHiddenChanged and
        // clickTvConfirm, so initViews must run before them.
        deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        deviceMode = DeviceModeMapConfig.deviceModeMap.get(deviceModeCache);

        //入水起始深度
        final ArrayList<Integer> depthList = DeviceGoldSingleConfigSingleInstance.getDepth(deviceModeCache);
        // Defaults come from the first and last entries of the mode's depth list, so that list
        // must not be empty; a saved config below overwrites them.
        bindView.layoutStartDepth.setTvValue(String.valueOf(depthList.get(0)));
        bindView.layoutEndDepth.setTvValue(String.valueOf(depthList.get(depthList.size() - 1)));


        //定位方式
        gnssItems.clear();
        final String pad = getString(R.string.gps_source_type_pad);
        final String rtk = getString(R.string.gps_source_type_rtk);
        final String device = getString(R.string.gps_source_type_device);
        final String manual = getString(R.string.gps_source_type_manual);
        // The ids are the integer codes stored in the config (0, 2, 3); the labels are only what
        // the row shows.
        gnssItems.add(new ListItem("0", pad, false));
        gnssItems.add(new ListItem("2", device, false));
        gnssItems.add(new ListItem("3", manual, false));

        final DeviceGoldMultipleConfig mConfig = DeviceGoldSingleConfigSingleInstance.getInstance().getConfig(requireContext());
        Log.d(TAG, "mConfig:" + mConfig);
        if (mConfig != null) {
            // The trailing newline leaves room for the device id that setDeviceId and
            // onHiddenChanged append on a second line.
            bindView.layoutDeviceType.setTvValue(DeviceModelUtils.getOutDeviceModel(deviceModeCache) + "\n");
            bindView.layoutStart.setTvValue("" + mConfig.getStart());
            bindView.layoutStep.setTvValue("" + mConfig.getStep());
            bindView.layoutMeasureTimes.setTvValue("" + mConfig.getMeasureTimes());
            bindView.layoutResolution.setTvValue(mConfig.getResolution());
            bindView.layoutWaitTime.setTvValue(String.valueOf(mConfig.getRepeatWaitTime()));
            bindView.layoutStartDepth.setTvValue(mConfig.getStartDepth());
            bindView.layoutEndDepth.setTvValue(mConfig.getEndDepth());

            // Maps the saved integer code to its label, e.g. gnss 2 matches id "2" and shows the
            // device label; if no id matches, the row keeps its layout text.
            for (ListItem gnssItem : gnssItems) {
                if (gnssItem.getId().equals(String.valueOf(mConfig.getGnss()))) {
                    bindView.layoutGnss.setTvValue(gnssItem.getName());
                }
            }

        }
        // Raises the shared measurement-status flag each time the views are set up.
        MeasurementStatusConfig.setMeasurementStatus(true);

    }

    @Override
    protected boolean needDisposable() {
        return true;
    }

    @Override
    public void initListeners() {
        bindView.layoutProcessing.setOnClickListener(this);
        bindView.layoutAi.setOnClickListener(this);
        bindView.layoutStartDepth.setOnClickListener(this);
        bindView.layoutEndDepth.setOnClickListener(this);
        bindView.layoutGnss.setOnClickListener(this);
        bindView.layoutStart.setOnClickListener(this);
        bindView.layoutStep.setOnClickListener(this);
        bindView.layoutMeasureTimes.setOnClickListener(this);
        bindView.includeTitle.ivBack.setOnClickListener(this);
        bindView.layoutResolution.setOnClickListener(this);
        bindView.layoutWaitTime.setOnClickListener(this);
        bindView.tvConfirm.setOnClickListener(this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("sss", "hidden:" + hidden);
        // Every client in the shared list is cast to TcpNewClient, so any other BaseClient type
        // would throw here; when several clients have sampling model 0, the last one's id is the
        // one shown.
        for (BaseClient deviceClient : DeviceClientContainer.deviceClientList) {
            final TcpNewClient tcp = (TcpNewClient) deviceClient;
            if (tcp.getRespose().getSamplingModel() == 0) {
                bindView.layoutDeviceType.setTvValue(DeviceModelUtils.getOutDeviceModel(deviceModeCache) + "\n" + deviceClient.getDeviceId());
            }
        }
    }

    /**
     * Same refresh as onHiddenChanged, callable from outside when the client list changes while
     * the screen is visible.
     */
    public void setDeviceId(){
        for (BaseClient deviceClient : DeviceClientContainer.deviceClientList) {
            final TcpNewClient tcp = (TcpNewClient) deviceClient;
            if (tcp.getRespose().getSamplingModel() == 0) {
                bindView.layoutDeviceType.setTvValue(DeviceModelUtils.getOutDeviceModel(deviceModeCache) + "\n" + deviceClient.getDeviceId());
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Views are compared by identity against the binding, so each listener registered in
        // initListeners needs a branch here or its click is ignored.
        if (view == bindView.layoutStartDepth) {
            showDepthDialog(bindView.layoutStartDepth);
        } else if (view == bindView.layoutEndDepth) {
            showDepthDialog(bindView.layoutEndDepth);
        } else if (view == bindView.layoutGnss) {
            showGnssDialog();
        } else if (view == bindView.layoutStart) {
            showInputDialog(bindView.layoutStart, getString(R.string.input_measuring_point));

        } else if (view == bindView.layoutStep) {
            showInputDialog(bindView.layoutStep, getString(R.string.input_measure_point_delta));
        } else if (view == bindView.layoutMeasureTimes) {
            showInputDialog(bindView.layoutMeasureTimes, getString(R.string.input_measure_times));
        } else if (view == bindView.includeTitle.ivBack) {
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
            }
        } else if (view == bindView.layoutResolution) {
            showResolutionDialog();
        } else if (view == bindView.layoutWaitTime) {
            showInputDialog(bindView.layoutWaitTime, getString(R.string.input_wait_next_measure_time));
        } else if (view == bindView.tvConfirm) {
            clickTvConfirm();
        } else if (view == bindView.layoutProcessing) {
            clickProcess();
        } else if (view == bindView.layoutAi) {
            clickAi();
        }
    }

    /**
     * Created on the first AI click and kept, so loadData runs once per fragment instance; being
     * scoped to the activity, the view model outlives this fragment.
     */
    private AiShowViewModel aiVm;

    private void clickAi() {
        // A new dialog is built for each click; only the view model is reused.
        DeviceSettingAiShowDialog aiDialog = new DeviceSettingAiShowDialog();
        if (aiVm == null) {
            aiVm = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
            aiVm.loadData(requireContext());
        }

        aiDialog.setAiShowViewModel(aiVm);

        aiDialog.setOnDialogListener(new DeviceSettingAiShowDialog.OnDialogListener() {
            @Override
            public void changeConfig(AiParamModel aiParamModel) {
                // Only the chosen config's name reaches the row; nothing from the AI choice is
                // written into the saved config by clickTvConfirm.
                bindView.layoutAi.setTvValue(aiParamModel.getConfigName());
                aiDialog.dismiss();
            }

        });
        aiDialog.show(getChildFragmentManager(), "aiD");

    }

    private void clickProcess() {
        // The dialog comes from getInstance, so the listener is replaced on each click to target
        // this fragment's row.
        final DataProcessingDialog dialog = DataProcessingDialog.getInstance();
        dialog.setListener(new DataProcessingDialog.Listener() {
            @Override
            public void select(String value) {
                // A null selection leaves the row's previous text in place.
                if (value != null) {
                    bindView.layoutProcessing.setTvValue(value);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "DataProcessingDialog");
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and returns, so nothing
     * is saved until every check passes.
     */
    private void clickTvConfirm() {
        final String depthStart = bindView.layoutStartDepth.getValue();
        if (TextUtils.isEmpty(bindView.layoutStartDepth.getValue())) {
            confirmBuilderDialog(getString(R.string.starting_depth_cannot_empty));
            return;
        }

        final String depthEnd = bindView.layoutEndDepth.getValue();
        if (TextUtils.isEmpty(bindView.layoutEndDepth.getValue())) {
            confirmBuilderDialog(getString(R.string.end_depth_cannot_empty));
            return;
        }

        // Both depths must be integer text; the save goes on only when the start depth is strictly
        // greater than the end depth, e.g. start 5 with end 10, or 5 with 5, is refused.
        if (Integer.parseInt(depthStart) <= Integer.parseInt(depthEnd)) {
            confirmBuilderDialog(getString(R.string.end_depth_must_more_big));
            return;
        }

        final String start = bindView.layoutStart.getValue();
        if (TextUtils.isEmpty(start) || !start.matches(NUM_PATTERN1)) {
            confirmBuilderDialog(getString(R.string.starting_mearsure_point_incorrect_tip));
            return;
        }

        final String step = bindView.layoutStep.getValue();
        if (TextUtils.isEmpty(step) || !step.matches(NUM_PATTERN1)) {
            confirmBuilderDialog(getString(R.string.starting_mearsure_increment_incorrect_tip));
            return;
        }

        // Updates the stored config when one exists so fields this screen does not edit keep their
        // saved values; otherwise starts from a new object.
        DeviceGoldMultipleConfig mConfig = DeviceGoldSingleConfigSingleInstance.getInstance().getConfig(requireContext());
        if (mConfig == null) {
            mConfig = new DeviceGoldMultipleConfig();
        }
        mConfig.setDeviceMode(deviceMode);
        mConfig.setStart(StringUtils.toInt(bindView.layoutStart.getValue()));
        mConfig.setStep(StringUtils.toInt(bindView.layoutStep.getValue()));
        // The repeat count is always saved as 1; this screen offers no row for it.
        mConfig.setRepeatTimes(1);
        mConfig.setMeasureTimes(StringUtils.toInt(bindView.layoutMeasureTimes.getValue()));
        mConfig.setStartDepth(bindView.layoutStartDepth.getValue());
        mConfig.setEndDepth(bindView.layoutEndDepth.getValue());
        mConfig.setResolution(bindView.layoutResolution.getValue());
        // The wait time is not validated above; an empty field, like the measure count, counts
        // as 0.
        mConfig.setRepeatWaitTime(StringUtils.toInt(bindView.layoutWaitTime.getValue()));

        // Reverse of the lookup in initViews: the shown label is matched back to its id, e.g. the
        // manual label saves 3; if the label matches no item, the config keeps its earlier gnss
        // value.
        for (ListItem gnssItem : gnssItems) {
            if (bindView.layoutGnss.getValue().equals(gnssItem.getName())) {
                mConfig.setGnss(Integer.parseInt(gnssItem.getId()));
            }
        }

        // Saved before the tip appears, so dismissing or cancelling the tip still keeps the
        // settings; only confirming it navigates.
        DeviceGoldSingleConfigSingleInstance.getInstance().setConfig(requireContext(), mConfig);
        DialogUtils.showTipDialog(requireContext(), null, getString(R.string.setting_save_success), new DialogUtils.IAiduDialogListener() {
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

    }

    /**
     * The title argument is not passed on; the integer dialog's confirmed string replaces the text
     * of whichever row was passed in.
     */
    private void showInputDialog(LayoutImputItemView textView, String title) {

        TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener() {
            @Override
            public void onConfirmClick(String string) {
                textView.setTvValue(string);
            }
        });


    }

    private void showResolutionDialog() {
        // Filled once with 1 to 5 and kept in the field, so later openings reuse the same items
        // and positions.
        if (resolutions.isEmpty()) {
            for (int i = 1; i <= 5; i++) {
                resolutions.add(new ListItem(String.valueOf(i), String.valueOf(i), false));
            }
        }

        final ListSelectDialog mSelectDialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), resolutions, false);

        mSelectDialog.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the same list the dialog shows, so the row gets
                // that item's name.
                bindView.layoutResolution.setTvValue(resolutions.get(position).getName());
                mSelectDialog.dismiss();
            }
        });

        mSelectDialog.show();
    }

    /**
     * Shared by initViews (fill and show saved code), showGnssDialog (options) and clickTvConfirm
     * (label back to code).
     */
    private List<ListItem> gnssItems = new ArrayList<>();

    /**
     * Start and end depth share this picker; the row to update is passed in and captured by the
     * click handler.
     */
    private void showDepthDialog(LayoutImputItemView textView) {
        // Rebuilt from the mode's depth list on every opening, so the choices always follow
        // deviceModeCache.
        List<ListItem> items = new ArrayList<>();
        final ArrayList<Integer> depth = DeviceGoldSingleConfigSingleInstance.getDepth(deviceModeCache);
        for (Integer integer : depth) {
            items.add(new ListItem(String.valueOf(integer), String.valueOf(integer), false));
        }

        final ListSelectDialog mSelectDialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);

        mSelectDialog.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setTvValue(items.get(position).getName());
                mSelectDialog.dismiss();
            }
        });

        mSelectDialog.show();
    }

    private void showGnssDialog() {
        final ListSelectDialog mSelectDialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), gnssItems, false);
        mSelectDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is written to the row; its id is looked up again from this label on
                // confirm.
                bindView.layoutGnss.setTvValue(gnssItems.get(position).getName());
                mSelectDialog.dismiss();
            }
        });

        mSelectDialog.show();
    }
}
