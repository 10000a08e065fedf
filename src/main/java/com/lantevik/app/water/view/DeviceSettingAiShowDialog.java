/*
 * Shows and edits the display parameters of a device's AI configuration in a dialog: device model,
 * named configuration, minimum and maximum percentage, and area count. Add, remove and refresh are
 * allowed only when logged in. The dialog reads and writes configurations through an
 * AiShowViewModel, which must be supplied with setAiShowViewModel before the view is created. The
 * view model's currentConfig LiveData fills the fields and closes the progress indicator whenever
 * a new configuration arrives. Confirming checks the ranges and saves the parameters to
 * preferences as JSON, then notifies the OnDialogListener. On the next open, the saved JSON is
 * restored, or the configuration is loaded from the network when nothing is stored.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.databinding.DialogAiSettingBinding;
import com.lantevik.app.water.entity.BottomSelectEntity;
import com.lantevik.app.water.network.request.ReqAiConfigAdd;
import com.lantevik.app.water.ui.m.AIConfig;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingAiShowDialog extends BaseDialogFragment implements LifecycleOwner {

    /**
     * Receives the parameter model after a confirm passes its checks; may be null, in which case
     * confirm only updates the view model.
     */
    private OnDialogListener mlistener;
    private DialogAiSettingBinding mBinding;
    private AiShowViewModel aiShowViewModel;
    private static final String TAG = DeviceSettingAiShowDialog.class.getSimpleName();

    /**
     * Draw mode index from the draw-type picker: 0 selects the vertical contour map, which pairs
     * with survey lines from lineList; any other value selects the plane map, which pairs with
     * depths from depthList.
     */
    private int radioSelected = 0;
    /**
     * Time in milliseconds of the last accepted update request, used to refuse a new request
     * within 3000 ms.
     */
    long lastTime = 0;
    /**
     * Used both to write the parameters in saveParamFromView and to read them back in LoadParam,
     * so the two must stay in step on AiParamModel's fields.
     */
    Gson gson = new Gson();

    /**
     * Registers the observer with this fragment as lifecycle owner, so values are delivered only
     * while the fragment is started, after onCreateView has set mBinding. Each delivered value
     * refills the fields and dismisses any progress indicator shown by update, add or remove.
     */
    public void setAiShowViewModel(AiShowViewModel aiShowViewModel) {
        this.aiShowViewModel = aiShowViewModel;
        this.aiShowViewModel.currentConfig.observe(this, new Observer<AIConfig>() {
            @Override
            public void onChanged(AIConfig aiConfig) {
                setValueByAiConfig(aiConfig);
                progressDismiss(null);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every listener below, and LoadParam at the end, dereference aiShowViewModel, so
        // setAiShowViewModel has to run before this method.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_ai_setting, container, false);
        mBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap 1500 ms after an accepted request shows the tip and returns; the
                // same tap at 3200 ms goes through.
                if (System.currentTimeMillis() - lastTime < 3000) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.click_later));
                    return;
                }

                if (!Session.isLogin(requireContext())) {
                    NeedLoginDialog needLoginDialog = NeedLoginDialog.getInstance(getString(R.string.login_first_to_use));
                    needLoginDialog.show(getChildFragmentManager(), "NeedLoginDialog");
                    return;
                }

                // lastTime is stamped only after the login check, so taps made while logged out
                // never start the 3 second wait.
                lastTime = System.currentTimeMillis();
                showProgress(null, 30000, true);
                aiShowViewModel.loadFromNet(requireContext(), false, false, true);
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.tvDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> data = new ArrayList<>();
                if (aiShowViewModel.getDeviceModelList() == null || aiShowViewModel.getDeviceModelList().isEmpty()) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.no_select_item));
                    return;
                }
                for (String device : aiShowViewModel.getDeviceModelList()) {

                    Log.d(TAG, "device:" + device);
                    BottomSelectEntity entity = new BottomSelectEntity(device, device);
                    // Marks the entry matching the device currently shown so the picker opens on
                    // it.
                    entity.isSelect = device.equals(mBinding.tvDevice.getText().toString());
                    data.add(entity);
                }
                BottomSelectDialog dialog = new BottomSelectDialog(data, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity bottomSelectEntity, int selectIndedx) {
                        // An empty or null choice is ignored, and choosing the device already
                        // shown does not reset the current configuration.
                        if (null == bottomSelectEntity.value || bottomSelectEntity.value.isEmpty()) {
                            return;
                        }
                        if (!mBinding.tvDevice.getText().toString().equals(bottomSelectEntity.value)) {
                            aiShowViewModel.setCurrentConfigByModel(bottomSelectEntity.value);
                        }
                    }
                });
                dialog.showNow(getParentFragmentManager(), "select_scene");
            }
        });

        mBinding.etMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etMin);
            }
        });
        mBinding.etMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etMax);
            }
        });
        mBinding.etSliderAreaNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etSliderAreaNum);
            }
        });

        mBinding.tvConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> data = new ArrayList<>();
                // Only configurations of the device currently shown are offered; an entry is
                // preselected when its id equals the current configuration's id.
                List<AIConfig> configList = aiShowViewModel.getCurrentConfigListByDecice(mBinding.tvDevice.getText().toString());
                if (configList == null || configList.isEmpty()) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.no_select_item));
                    return;
                }
                for (AIConfig item : configList) {
                    BottomSelectEntity entity = new BottomSelectEntity((int) item.getid(), item.getConfigName(), item.getConfigName());
                    if (aiShowViewModel.currentConfig.getValue() != null)
                        entity.isSelect = item.getid() == aiShowViewModel.currentConfig.getValue().getid();
                    data.add(entity);
                }
                BottomSelectDialog dialog = new BottomSelectDialog(data, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity bottomSelectEntity, int selectIndedx) {
                        aiShowViewModel.setCurrentConfigById(bottomSelectEntity.id);
                        mBinding.tvConfig.setText(bottomSelectEntity.value);
                    }
                });
                dialog.showNow(getParentFragmentManager(), "select_scene");
            }
        });

        mBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new configuration is built from the raw text of the three fields at the
                // moment the name is confirmed, without the range checks used by the confirm
                // button.
                new InputNameDialog(requireContext().getString(R.string.input_config_name), null, new InputNameDialog.Listener() {
                    @Override
                    public void onClickOK(String name) {
                        if (aiShowViewModel == null) {
                            aiShowViewModel = new AiShowViewModel();
                            aiShowViewModel.loadData(requireContext());
                        }

                        ReqAiConfigAdd reqAiConfigAdd = new ReqAiConfigAdd(name, mBinding.etMin.getText().toString(),
                                mBinding.etMax.getText().toString(), mBinding.etSliderAreaNum.getText().toString());
                        showProgress(null, 30000, true);
                        aiShowViewModel.addCustomConfig(requireContext(), reqAiConfigAdd);

                    }


                }).show(getParentFragmentManager(), "input_name_dialog");
            }
        });
        mBinding.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting needs a current configuration; the actual removal waits for the user to
                // confirm in the tip dialog.
                if (aiShowViewModel.currentConfig.getValue() == null) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.parameter_error));
                    return;
                }
                TipDialog dialog = TipDialog.getInstance(requireContext().getString(R.string.are_you_sure_to_delete));
                dialog.setListener(new TipDialog.Listener() {
                    @Override
                    public void tipDialogClickOK() {
                        if (aiShowViewModel == null) {
                            aiShowViewModel = new AiShowViewModel();
                            aiShowViewModel.loadData(requireContext());
                        }
                        showProgress(null, 30000, true);
                        aiShowViewModel.delCurrentCustomConfig(requireContext());
                    }

                    @Override
                    public void tipDialogClickCancel() {

                    }

                    @Override
                    public void tipDialogClickClose() {

                    }
                });
                dialog.show(getParentFragmentManager(), "delDialog");
            }
        });

        mBinding.tvLineS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> data = new ArrayList<>();
                // The picker lists survey lines or depths depending on the draw mode, so switching
                // draw mode changes what this row offers.
                List<String> lineSCOrDepth = radioSelected == 0 ? aiShowViewModel.lineList : aiShowViewModel.depthList;
                for (String item : lineSCOrDepth) {
                    BottomSelectEntity entity = new BottomSelectEntity(item, item);
                    entity.isSelect = item.equals(mBinding.tvLineS.getText().toString());
                    data.add(entity);
                }
                BottomSelectDialog dialog = new BottomSelectDialog(data, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity bottomSelectEntity, int selectIndedx) {
                        mBinding.tvLineS.setText(bottomSelectEntity.value);
                    }
                });
                dialog.showNow(getParentFragmentManager(), "select_scene");
            }
        });

        //默认选择线0
        if (aiShowViewModel.lineList != null && !aiShowViewModel.lineList.isEmpty()) {
            // Picks the first survey line so tvLineS has a value before LoadParam possibly
            // replaces it.
            mBinding.tvLineS.setText(String.valueOf(aiShowViewModel.lineList.get(0)));
        }
        mBinding.tvRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog dialog = TipDialog.getInstance(getString(R.string.range_help));
                dialog.show(getChildFragmentManager(), "tvRangeHelp");
            }
        });

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parameters are written to preferences only after the range checks below
                // pass, so LoadParam restores only accepted values on the next open.
                float maxValue;
                float minValue;
                float areaNum;
                try {
                    // All three fields must parse as numbers; any parse failure shows the
                    // parameter error tip and stops before anything is saved.
                    maxValue = Float.valueOf(mBinding.etMax.getText().toString());
                    minValue = Float.valueOf(mBinding.etMin.getText().toString());
                    areaNum = Float.valueOf(mBinding.etSliderAreaNum.getText().toString());
                } catch (NumberFormatException e) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.parameter_error));
                    return;
                }

                // Example: min 20 and max 80 pass all three checks; min 0 fails here, max 100
                // fails the next check, and min 80 with max 20 fails the min < max check.
                if (minValue >= 100 || minValue <= 0) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.min_value_range));
                    return;
                }
                if (maxValue >= 100 || maxValue <= 0) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.max_value_range));
                    return;
                }
                if (minValue >= maxValue) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.min_max_value_range));
                    return;
                }
                AiParamModel param;
                try {
                    // saveParamFromView parses the line field as a long in survey-line mode, so a
                    // non-numeric line value can still fail here after the range checks pass.
                    param = saveParamFromView();
                } catch (NumberFormatException e) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.parameter_error));
                    return;
                }
                // The parsed values go to the view model only after the preferences write has
                // succeeded.
                aiShowViewModel.updateConfig(requireContext(), maxValue,
                        minValue,
                        areaNum);
                if (mlistener != null)
                    mlistener.changeConfig(param);
            }
        });


        mBinding.tvDrawType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> data = new ArrayList<>();
                BottomSelectEntity entity2 = new BottomSelectEntity(getString(R.string.vertical_contour_map), getString(R.string.vertical_contour_map));
                BottomSelectEntity entity3 = new BottomSelectEntity(getString(R.string.plane_contour_line_map), getString(R.string.plane_contour_line_map));

                // The two entries are added in this order so that selectIndedx 0 means the
                // vertical map and 1 the plane map, matching radioSelected.
                if (radioSelected == 0)
                    entity2.isSelect = true;
                else {
                    entity3.isSelect = true;
                }
                data.add(entity2);
                data.add(entity3);
                BottomSelectDialog dialog = new BottomSelectDialog(data, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity bottomSelectEntity, int selectIndedx) {
                        // Changing the draw mode also swaps the row label and resets the line
                        // value to the first entry of the matching list, so a line number never
                        // stays paired with the plane map.
                        radioSelected = selectIndedx;
                        mBinding.tvDrawType.setText(bottomSelectEntity.value);
                        if (bottomSelectEntity.value.equals(getString(R.string.vertical_contour_map))) {
                            mBinding.tvLinesKey.setText(getString(R.string.survey_line));
                            if (aiShowViewModel.lineList != null && !aiShowViewModel.lineList.isEmpty()) {
                                mBinding.tvLineS.setText(String.valueOf(aiShowViewModel.lineList.get(0)));
                            }
                        } else {
                            mBinding.tvLinesKey.setText(getString(R.string.test_depth));
                            if (aiShowViewModel.depthList != null && !aiShowViewModel.depthList.isEmpty()) {
                                mBinding.tvLineS.setText(String.valueOf(aiShowViewModel.depthList.get(0)));
                            }
                        }
                    }
                });
                dialog.showNow(getParentFragmentManager(), "select_scene");
            }
        });

        // The draw type and line rows are hidden, but their text still feeds saveParamFromView and
        // is restored by LoadParam.
        mBinding.tvDrawTypeKey.setVisibility(View.GONE);
        mBinding.tvDrawType.setVisibility(View.GONE);
        mBinding.tvLinesKey.setVisibility(View.GONE);
        mBinding.tvLineS.setVisibility(View.GONE);
        setLoginViewVisiable(Session.isLogin(requireContext()));
        // Runs last so stored values overwrite the defaults set above.
        LoadParam();
        return mBinding.getRoot();
    }

    /**
     * Builds the parameter model from the current field text and writes it to preferences as JSON.
     * Throws NumberFormatException on unparsable text, leaving preferences unchanged. The area
     * count is parsed as a float and truncated, so "12.7" is stored as 12. The configuration id is
     * set only when a current configuration exists.
     */
    private AiParamModel saveParamFromView() {
        float areaNum = Float.valueOf(mBinding.etSliderAreaNum.getText().toString());
        AiParamModel model = new AiParamModel();
        model.setModel(radioSelected);
        model.setAreaNum((int) areaNum);
        model.setMinPer(Float.valueOf(mBinding.etMin.getText().toString()));
        model.setMaxPer(Float.valueOf(mBinding.etMax.getText().toString()));
        if (aiShowViewModel.currentConfig.getValue() != null)
            model.setId(aiShowViewModel.currentConfig.getValue().getid());
        model.setDevice(mBinding.tvDevice.getText().toString());
        model.setConfigName(mBinding.tvConfig.getText().toString());
        // In survey-line mode the line is stored as a number; otherwise the depth text is stored
        // unchanged.
        if (radioSelected == 0) {
            model.setLineNo(Long.valueOf(mBinding.tvLineS.getText().toString()));
        } else {
            model.setDepth(mBinding.tvLineS.getText().toString());
        }
        String aiParam = gson.toJson(model);
        PreferencesUtils.getInstance().setAiParam(aiParam);

        return model;
    }

    @Override
    protected boolean getCancelable() {
        // The dialog can be cancelled with back but, per the next method, not by touching outside
        // it.
        return true;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized here because the dialog and its window exist by onStart. Example: a
        // 1080 px wide portrait screen gives 918 px; a 2340 x 1080 landscape screen gives 1404 px.
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * 0.85);
        if (dm.widthPixels > dm.heightPixels) {//横屏，按比例0.6
            width = (int) (dm.widthPixels * 0.6);
        }
        // 设置宽度
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Set before the user confirms; a listener set later still gets the next confirm.
     */
    public void setOnDialogListener(OnDialogListener listener) {
        this.mlistener = listener;
    }

    public interface OnDialogListener {
        void changeConfig(AiParamModel model);
    }

    /**
     * Restores the last confirmed parameters from preferences; when none are stored, it asks the
     * view model to load from the network instead, and the result arrives through the
     * currentConfig observer.
     */
    private void LoadParam() {
        String aiParam = PreferencesUtils.getInstance().getAiParam();
        if (!aiParam.isEmpty()) {
            AiParamModel aiZfParam = gson.fromJson(aiParam, AiParamModel.class);
            radioSelected = aiZfParam.getModel();
            int sliderNum = aiZfParam.getAreaNum();
            Number maxPer = aiZfParam.getMaxPer();
            Number minPer = aiZfParam.getMinPer();
            mBinding.etMin.setText(String.valueOf(minPer));
            mBinding.etMax.setText(String.valueOf(maxPer));
            mBinding.etSliderAreaNum.setText(String.valueOf(sliderNum));
            if (aiZfParam.getDevice() != null && !aiZfParam.getDevice().isEmpty()) {
                Log.d(TAG, "tvDevice.setText 2:" + aiZfParam.getDevice());
                mBinding.tvDevice.setText(aiZfParam.getDevice());
                // Sets the device first, then the stored id below, so the stored configuration is
                // the last one applied to the view model.
                aiShowViewModel.setCurrentConfigByModel(aiZfParam.getDevice());
            }
            if (aiZfParam.getConfigName() != null && !aiZfParam.getConfigName().isEmpty()) {
                mBinding.tvConfig.setText(aiZfParam.getConfigName());
            }
            aiShowViewModel.setCurrentConfigById(aiZfParam.getId());
            if (radioSelected == 0) {
                mBinding.tvDrawType.setText(getString(R.string.vertical_contour_map));
                // The stored line or depth is shown only when the matching list has entries;
                // otherwise the default set in onCreateView stays.
                if (aiShowViewModel.lineList != null && !aiShowViewModel.lineList.isEmpty()) {
                    mBinding.tvLineS.setText(String.valueOf(aiZfParam.getLineNo()));
                }
            } else {
                mBinding.tvDrawType.setText(getString(R.string.plane_contour_line_map));
                if (aiShowViewModel.depthList != null && !aiShowViewModel.depthList.isEmpty()) {
                    mBinding.tvLineS.setText(aiZfParam.getDepth());
                }
            }
        } else {
            aiShowViewModel.loadFromNet(requireContext(), false, true, false);
        }
    }

    /**
     * A null configuration leaves the fields untouched. A blank device model keeps the device
     * already shown, while the configuration name is always overwritten.
     */
    private void setValueByAiConfig(AIConfig config) {
        if (config == null)
            return;
        mBinding.etMin.setText(String.valueOf(config.getMinPer()));
        mBinding.etMax.setText(String.valueOf(config.getMaxPer()));
        mBinding.etSliderAreaNum.setText(String.valueOf(config.getTargetNum()));
        if (config.getDeviceModel() != null && !config.getDeviceModel().isEmpty()) {
            Log.d(TAG, "tvDevice.setText 3:" + config.getDeviceModel());
            mBinding.tvDevice.setText(config.getDeviceModel());
        }
        mBinding.tvConfig.setText(config.getConfigName());
        // Login state is re-read on each configuration change so the edit controls follow a login
        // made while the dialog is open.
        setLoginViewVisiable(Session.isLogin(requireContext()));
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden controls keep their space and the layout does not
     * shift when login state changes.
     */
    private void setLoginViewVisiable(boolean islogin) {
        int visiable = View.INVISIBLE;
        if (islogin)
            visiable = View.VISIBLE;
        mBinding.btnAdd.setVisibility(visiable);
        mBinding.btnRemove.setVisibility(visiable);
        mBinding.tvRange.setVisibility(visiable);
        mBinding.tvRangeHelp.setVisibility(visiable);
        mBinding.etMin.setVisibility(visiable);
        mBinding.tvTo.setVisibility(visiable);
        mBinding.etMax.setVisibility(visiable);
        mBinding.tvMarkNum.setVisibility(visiable);
        mBinding.etSliderAreaNum.setVisibility(visiable);
    }
}
