/*
 * Shows the instrument setup page for when no instrument is connected: the device type, the status
 * dot and the confirm button all say "not connected". On start, the data-processing and AI rows
 * take their labels from stored settings. Tapping either row opens a picker dialog, and the choice
 * made there replaces that row's label. The confirm button only shows a tip.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.FragmentDeviceSettingsNoneBinding;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.view.DataProcessingDialog;
import com.lantevik.app.water.view.DeviceSettingAiShowDialog;

/**
 * The instrument setup page while no instrument is connected: it says so, and still lets the user
 * choose the data-processing and AI configurations the next measurement will use. MainActivity
 * swaps it for the model's own page once an instrument is identified.
 */
public class DeviceSettingsNoneFragment extends BaseBindFragment<FragmentDeviceSettingsNoneBinding> implements View.OnClickListener {
    /**
     * The activity-scoped AI view model. This fragment instance creates and loads it on the first
     * tap on the AI row, then reuses it for later taps so the data is not loaded again.
     */
    private AiShowViewModel aiVm;

    @Override
    public FragmentDeviceSettingsNoneBinding getViewBinding(ViewGroup container) {
        return FragmentDeviceSettingsNoneBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(R.string.instrument_setup);
        bindView.layoutDeviceType.setKey(getString(R.string.device_type));
        bindView.layoutDeviceType.setTvValue(getString(R.string.btn_device_not_connect));
        bindView.ivDeviceStatus.setImageResource(R.drawable.red_point_24_24);
        bindView.tvConfirm.setText(R.string.btn_device_not_connect);

        // A null config means nothing has been chosen yet, and the row keeps its layout default
        // text.
        FixDataProcessParamConfig param = DataFileUtils.getFixDataProcessParamConfig(requireContext());
        if (param != null) {
            bindView.layoutProcessing.setTvValue(param.getConfigName());
        }
        // The AI choice is stored in preferences as JSON. Null or empty means none is saved and
        // the row keeps its default; fastjson parses any other value into an AiParamModel.
        String aiJson = PreferencesUtils.getInstance().getAiParam();
        if (aiJson != null && !aiJson.isEmpty()) {
            AiParamModel aiParamModel = JSON.parseObject(aiJson, AiParamModel.class);
            if (aiParamModel != null) {
                bindView.layoutAi.setTvValue(aiParamModel.getConfigName());
            }
        }
    }

    @Override
    public void initListeners() {
        bindView.includeTitle.ivBack.setOnClickListener(this);
        bindView.layoutProcessing.setOnClickListener(this);
        bindView.layoutAi.setOnClickListener(this);
        bindView.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bindView.includeTitle.ivBack) {
            // Back only navigates when the host is MainActivity, which switches to the home
            // fragment; under any other host the tap does nothing.
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
            }
        } else if (v == bindView.layoutProcessing) {
            DataProcessingDialog dialog = DataProcessingDialog.getInstance();
            // The listener only updates the label, and it ignores a null name so the old text
            // stays.
            dialog.setListener(configName -> {
                if (configName != null) {
                    bindView.layoutProcessing.setTvValue(configName);
                }
            });
            dialog.show(getChildFragmentManager(), "DataProcessingDialog");
        } else if (v == bindView.layoutAi) {
            if (aiVm == null) {
                // The provider is scoped to the activity, so other users in the same activity
                // share this instance; loadData runs only when this fragment first takes its
                // reference.
                aiVm = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                aiVm.loadData(requireContext());
            }
            DeviceSettingAiShowDialog aiDialog = new DeviceSettingAiShowDialog();
            aiDialog.setAiShowViewModel(aiVm);
            // After updating the label, the fragment itself dismisses the dialog once a choice
            // arrives.
            aiDialog.setOnDialogListener(aiParamModel -> {
                bindView.layoutAi.setTvValue(aiParamModel.getConfigName());
                aiDialog.dismiss();
            });
            aiDialog.show(getChildFragmentManager(), "aiD");
        } else if (v == bindView.tvConfirm) {
            // With no instrument there is nothing to confirm, so the button just repeats the
            // not-connected text in a tip dialog.
            DialogUtils.showTipDialog(requireContext(), null, getString(R.string.btn_device_not_connect));
        }
    }
}
