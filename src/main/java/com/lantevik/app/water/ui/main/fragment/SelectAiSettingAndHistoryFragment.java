/*
 * Runs an embedded two-tab panel for AI contour analysis: a settings tab where the user picks a
 * device, a named config, a draw type, a survey line or depth, and min/max percentages and an area
 * count, and a history tab that lists AI records. Both tabs read and drive an AiShowViewModel that
 * must be passed in through setAiShowViewModel before initViews runs, because setup reads its
 * lists and observes its LiveData at once. Confirm validates the fields, saves them as JSON in
 * preferences and hands them to the parent; LoadParam restores that JSON on the next setup.
 * Network actions show a timed progress dialog that the LiveData observers later dismiss, and
 * results reach the parent through OnDialogListener.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.adapter.RadioSelectAdapter;
import com.lantevik.app.water.databinding.DialogAiSettingHistoryBinding;
import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.db.util.AiRecordDbUtil;
import com.lantevik.app.water.entity.BottomSelectEntity;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.entity.SmoothEntity;
import com.lantevik.app.water.network.request.ReqAiConfigAdd;
import com.lantevik.app.water.network.response.AiRecordReponse;
import com.lantevik.app.water.ui.m.AIConfig;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.view.AiShowSimpleDialog;
import com.lantevik.app.water.view.BottomSelectDialog;
import com.lantevik.app.water.view.InputNameDialog;
import com.lantevik.app.water.view.TipDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings and history views stay inside one fragment and are switched by the two radio
 * buttons, so the settings fields keep their values while the history tab is shown.
 */
public class SelectAiSettingAndHistoryFragment extends BaseBindFragment<DialogAiSettingHistoryBinding> implements LifecycleOwner {
    private static final String TAG = SelectAiSettingAndHistoryFragment.class.getSimpleName();

    /**
     * Must be called before the view is built, since initSetting and initHistory read
     * aiShowViewModel without a null check. The observer is bound to the fragment's own lifecycle,
     * not the view's, and each call adds one more observer. Whenever currentConfig changes, the
     * fields are refilled from it and any progress dialog started by update, add or remove is
     * closed.
     */
    public void setAiShowViewModel(AiShowViewModel vm) {
        aiShowViewModel = vm;
        aiShowViewModel.currentConfig.observe(this, new Observer<AIConfig>() {
            @Override
            public void onChanged(AIConfig aiConfig) {
                setValueByAiConfig(aiConfig);
                progressDismiss(null);
            }
        });
    }

    @Override
    public DialogAiSettingHistoryBinding getViewBinding(ViewGroup container) {
        return DialogAiSettingHistoryBinding.inflate(LayoutInflater.from(getActivity()), container, false);

    }

    /**
     * 0 means vertical contour map, which uses survey lines; any other value means plane contour
     * map, which uses depths. The value is the list position chosen in the draw-type dialog, where
     * the vertical entry is at 0 and the plane entry at 1.
     */
    private int radioSelected = 0;

    private AiShowViewModel aiShowViewModel;
    RadioSelectAdapter settingAdapter = new RadioSelectAdapter();


    @Override
    public void initListeners() {


    }

    @Override
    public void initViews() {
        // Settings stays in the layout while history shows (INVISIBLE rather than GONE), but the
        // sync button is hidden here and shown again only for logged-in users.
        bindView.rbSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindView.rbSetting.setChecked(true);
                bindView.rbHistory.setChecked(false);
                bindView.clSetting.setVisibility(View.VISIBLE);
                bindView.gpHistory.setVisibility(View.GONE);
                bindView.btnSynHistory.setVisibility(View.GONE);
            }
        });
        bindView.rbHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindView.rbSetting.setChecked(false);
                bindView.rbHistory.setChecked(true);
                bindView.clSetting.setVisibility(View.INVISIBLE);
                bindView.gpHistory.setVisibility(View.VISIBLE);
                // The sync button only appears for a logged-in session, matching the login check
                // on the settings button group.
                if (Session.isLogin(requireContext())) {
                    bindView.btnSynHistory.setVisibility(View.VISIBLE);
                }
            }
        });

        initSetting();

        initHistory();
    }

    /**
     * Time of the last accepted update click, used to throttle btnUpdate to one request per 3000
     * ms.
     */
    long lastTime = 0;

    private void initSetting() {

        // Update, add and remove act on server configs, so their group is only visible when logged
        // in.
        bindView.gpBtn.setVisibility(Session.isLogin(requireContext()) ? View.VISIBLE : View.GONE);
        bindView.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a click at 10000 ms is accepted and stored; a click at 12000 ms gives
                // 2000 < 3000 and shows a tip without touching lastTime; a click at 13500 ms
                // passes again.
                if (System.currentTimeMillis() - lastTime < 3000) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.click_later));
                    return;
                } else {
                    lastTime = System.currentTimeMillis();
                }
                if (!netWork()) {
                    return;
                }
                // The 30-second progress dialog is closed by the currentConfig observer once the
                // reload publishes a config.
                showProgress(null, 30000, true);
                aiShowViewModel.loadFromNet(requireContext(), false, false, false);
            }
        });
        bindView.tvDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one entry per device model, marking the one whose name matches the
                // current device text so the dialog opens on it.
                List<BottomSelectEntity> selectEntities = new ArrayList<>();
                if (aiShowViewModel.getDeviceModelList() == null || aiShowViewModel.getDeviceModelList().isEmpty()) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.no_select_item));
                    return;
                }
                for (String device : aiShowViewModel.getDeviceModelList()) {
                    Log.d(TAG, "device:" + device);
                    BottomSelectEntity entity = new BottomSelectEntity(device, device);
                    entity.isSelect = device.equals(bindView.tvDevice.getText().toString());
                    selectEntities.add(entity);
                }
                new BottomSelectDialog(selectEntities, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity selectedEntity, int position) {
                        // An empty choice or the device already shown is ignored, so the config is
                        // not reset for no change.
                        if (selectedEntity.value == null || selectedEntity.value.isEmpty() || bindView.tvDevice.getText().toString().equals(selectedEntity.value)) {
                            return;
                        }
                        // Changing the model updates currentConfig in the view model, and the
                        // observer then refills min, max, area count, device and config name.
                        aiShowViewModel.setCurrentConfigByModel(selectedEntity.value);
                    }
                }).showNow(getParentFragmentManager(), "select_scene");


            }
        });
        bindView.etMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a number-entry dialog that writes into etMin directly; the value is only
                // checked later when Confirm is pressed.
                TextViewUtils.showNumberDialogNoBackground(requireContext(), bindView.etMin);

            }
        });
        bindView.etMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(), bindView.etMax);

            }
        });
        bindView.etSliderAreaNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(), bindView.etSliderAreaNum);

            }
        });

        bindView.tvConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                List<BottomSelectEntity> selectEntities = new ArrayList<>();

                // Only configs belonging to the device currently shown are offered.
                List<AIConfig> selectDeviceConfigList = aiShowViewModel.getCurrentConfigListByDecice(bindView.tvDevice.getText().toString());
                if (selectDeviceConfigList == null || selectDeviceConfigList.isEmpty()) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.no_select_item));
                    return;
                }
                for (AIConfig aiConfig : selectDeviceConfigList) {
                    // The config id is cast to int to fit the entity; entries are matched back by
                    // that id when one is chosen.
                    BottomSelectEntity entity = new BottomSelectEntity((int) aiConfig.getid(), aiConfig.getConfigName(), aiConfig.getConfigName());

                    // With no current config nothing is pre-selected.
                    if (aiShowViewModel.currentConfig.getValue() != null) {
                        entity.isSelect = aiConfig.getid() == aiShowViewModel.currentConfig.getValue().getid();
                    }
                    selectEntities.add(entity);
                }
                new BottomSelectDialog(selectEntities, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity selectedEntity, int position) {

                        aiShowViewModel.setCurrentConfigById(selectedEntity.id);
                        // The label is set at once instead of waiting for the observer, so it
                        // shows the chosen name even before currentConfig changes.
                        bindView.tvConfig.setText(selectedEntity.value);
                    }
                }).showNow(getParentFragmentManager(), "select_scene");

            }
        });

        bindView.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The network check runs before the name dialog so a user offline never types a
                // name that cannot be sent.
                if (!netWork()) {
                    return;
                }

                InputNameDialog inputNameDialog = new InputNameDialog(requireContext().getString(R.string.input_config_name), null, new InputNameDialog.Listener() {
                    @Override
                    public void onClickOK(String text) {
                        // Guard for a missing view model: it is fetched from the activity scope
                        // and loaded before use.
                        if (aiShowViewModel == null) {
                            aiShowViewModel = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                            aiShowViewModel.loadData(requireContext());
                        }
                        // The new config is built from the raw text of the three fields; nothing
                        // is parsed or range-checked here, unlike Confirm.
                        ReqAiConfigAdd reqAiConfigAdd = new ReqAiConfigAdd(text, bindView.etMin.getText().toString(),
                                bindView.etMax.getText().toString(), bindView.etSliderAreaNum.getText().toString());
                        showProgress(null, 30000, true);
                        aiShowViewModel.addCustomConfig(requireContext(), reqAiConfigAdd);
                    }
                });
                inputNameDialog.show(getParentFragmentManager(), "input_name_dialog");
            }
        });
        bindView.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!netWork()) {
                    return;
                }
                // Deletion targets whatever currentConfig holds, so without one there is nothing
                // to delete and a parameter error is shown.
                if (aiShowViewModel.currentConfig.getValue() == null) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.parameter_error));
                    return;
                }
                TipDialog instance = TipDialog.getInstance(requireContext().getString(R.string.are_you_sure_to_delete));
                instance.setListener(new TipDialog.Listener() {
                    @Override
                    public void tipDialogClickOK() {
                        if (aiShowViewModel == null) {
                            aiShowViewModel = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                            aiShowViewModel.loadData(requireContext());
                        }
                        // The progress dialog is closed by the currentConfig observer when the
                        // view model publishes the next config after deletion.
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
                instance.show(getParentFragmentManager(), "delDialog");
            }
        });
        bindView.tvLineS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> selectEntities = new ArrayList<>();
                List<String> data;
                // The list offered depends on the draw type: survey line numbers for vertical,
                // depths for plane.
                if (radioSelected == 0) {
                    data = aiShowViewModel.lineList;
                } else {
                    data = aiShowViewModel.depthList;
                }
                for (String line : data) {
                    BottomSelectEntity entity = new BottomSelectEntity(line, line);
                    entity.isSelect = line.equals(bindView.tvLineS.getText().toString());
                    selectEntities.add(entity);
                }
                new BottomSelectDialog(selectEntities, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity selectedEntity, int position) {

                        bindView.tvLineS.setText(selectedEntity.value);

                    }
                }).showNow(getParentFragmentManager(), "select_scene");

            }
        });
        // Defaults the selector to the first survey line; LoadParam and the adapter selection
        // further down may replace it.
        if (aiShowViewModel.lineList != null && !aiShowViewModel.lineList.isEmpty()) {
            bindView.tvLineS.setText(String.valueOf(aiShowViewModel.lineList.get(0)));
        }

        // Title, close, cancel and divider belong to a dialog layout that is reused here as an
        // embedded panel, so they are hidden.
        bindView.tvTitle.setVisibility(View.GONE);
        bindView.ivClose.setVisibility(View.GONE);
        bindView.tvCancel.setVisibility(View.GONE);
        bindView.ivLineV.setVisibility(View.GONE);

        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Settings are written to preferences only after the checks below pass, so
                // LoadParam restores only accepted values.
                AiParamModel aiParamModel;
                float maxPercent;
                float minPercent;
                try {
                    maxPercent = Float.valueOf(bindView.etMax.getText().toString());
                    minPercent = Float.valueOf(bindView.etMin.getText().toString());
                } catch (NumberFormatException e) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.parameter_error));
                    return;
                }
                // Both percentages must lie strictly between 0 and 100, and min must be below max.
                // Example: min 20, max 80 passes; min 0 fails the first check; min 80, max 20
                // fails the third.
                if (minPercent >= 100 || minPercent <= 0) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.min_value_range));
                    return;
                }
                if (maxPercent >= 100 || maxPercent <= 0) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.max_value_range));
                    return;
                }
                if (minPercent >= maxPercent) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.min_max_value_range));
                    return;
                }
                // saveParamFromView parses the area count and, for vertical maps, the line number,
                // so bad text there is caught here too, before anything is written to preferences.
                try {
                    aiParamModel = saveParamFromView();
                } catch (NumberFormatException e) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.parameter_error));
                    return;
                }
                if (mlistener != null) {
                    mlistener.changeConfig(aiParamModel);
                }
            }
        });


        bindView.tvDrawType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> selectEntities = new ArrayList<>();

                BottomSelectEntity entity1 = new BottomSelectEntity(getString(R.string.vertical_contour_map), getString(R.string.vertical_contour_map));


                BottomSelectEntity entity2 = new BottomSelectEntity(getString(R.string.plane_contour_line_map), getString(R.string.plane_contour_line_map));

                if (radioSelected == 0) {
                    entity1.isSelect = true;
                } else {
                    entity2.isSelect = true;
                }


                selectEntities.add(entity1);
                selectEntities.add(entity2);


                new BottomSelectDialog(selectEntities, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity selectedEntity, int position) {
                        // radioSelected follows the dialog position, so entry order above decides
                        // the 0/1 meaning.
                        radioSelected = position;
                        bindView.tvDrawType.setText(selectedEntity.value);

                        // Depth visibility on the parent is only adjusted when this panel sits
                        // inside MappingAIOffLineFragment; requireParentFragment needs this to be
                        // a child fragment.
                        boolean off = requireParentFragment() instanceof MappingAIOffLineFragment;

                        if (selectedEntity.value.equals(getString(R.string.vertical_contour_map))) {
                            if (off) {
                                ((MappingAIOffLineFragment) requireParentFragment()).setDepthVisiable(View.VISIBLE);
                            }

                            // Switching to vertical relabels the selector as survey line, resets
                            // it to the first line and shows the line entries in the list.
                            bindView.tvLinesKey.setText(getString(R.string.survey_line));

                            if (aiShowViewModel.lineList != null && !aiShowViewModel.lineList.isEmpty()) {
                                bindView.tvLineS.setText(String.valueOf(aiShowViewModel.lineList.get(0)));
                            }

                            settingAdapter.setNewData(aiShowViewModel.lines);
                        } else {
                            if (off) {
                                ((MappingAIOffLineFragment) requireParentFragment()).setDepthVisiable(View.GONE);
                            }
                            // Switching to plane relabels the selector as test depth, resets it to
                            // the first depth and shows the depth entries.
                            bindView.tvLinesKey.setText(getString(R.string.test_depth));

                            if (aiShowViewModel.depthList != null && !aiShowViewModel.depthList.isEmpty()) {
                                bindView.tvLineS.setText(String.valueOf(aiShowViewModel.depthList.get(0)));
                            }
                            settingAdapter.setNewData(aiShowViewModel.depths);
                        }
                    }
                }).showNow(getParentFragmentManager(), "select_scene");

            }
        });


        bindView.rvSetting.setLayoutManager(new LinearLayoutManager(requireContext()));
        bindView.rvSetting.setAdapter(settingAdapter);
        // Keeps a single selection: clears the first selected entry found, selects the clicked one
        // and copies its line text into the selector.
        settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < settingAdapter.getData().size(); i++) {
                    LineEntity entity = settingAdapter.getData().get(i);
                    if (entity.isSelected()) {
                        entity.setSelected(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                settingAdapter.getData().get(position).setSelected(true);
                adapter.notifyItemChanged(position);

                bindView.tvLineS.setText(settingAdapter.getData().get(position).getLine());
            }
        });
        // Restoring saved params first lets tvDrawType hold the saved draw type before the list
        // data is chosen below.
        LoadParam();

        boolean off = requireParentFragment() instanceof MappingAIOffLineFragment;
        // The list content follows the draw-type label left by LoadParam: lines for vertical,
        // depths otherwise.
        if (bindView.tvDrawType.getText().toString().equals(getString(R.string.vertical_contour_map))) {

            if (off) {
                ((MappingAIOffLineFragment) requireParentFragment()).initDepthVisiable();
            }
            settingAdapter.setNewData(aiShowViewModel.lines);
        } else {
            if (off) {
                ((MappingAIOffLineFragment) requireParentFragment()).initDepthVisiable();
            }
            settingAdapter.setNewData(aiShowViewModel.depths);
        }
        // If an entry is already marked selected, its text replaces the selector; with several
        // marked, the last one wins.
        for (int i = 0; i < settingAdapter.getData().size(); i++) {
            LineEntity entity = settingAdapter.getData().get(i);
            if (entity.isSelected()) {
                bindView.tvLineS.setText(settingAdapter.getData().get(i).getLine());
            }
        }
    }

    /**
     * Builds the parameter model from the current fields and stores it as JSON in preferences; it
     * throws NumberFormatException on unparsable area count or line number, before the write.
     */
    private AiParamModel saveParamFromView() {
        float sliderAreaNum = Float.valueOf(bindView.etSliderAreaNum.getText().toString());

        AiParamModel aiParamModel = new AiParamModel();

        aiParamModel.setModel(radioSelected);
        // The area count is parsed as float and truncated, so "12.7" becomes 12.
        aiParamModel.setAreaNum(((int) sliderAreaNum));
        aiParamModel.setMinPer(Float.valueOf(bindView.etMin.getText().toString()));
        aiParamModel.setMaxPer(Float.valueOf(bindView.etMax.getText().toString()));
        // The id is left at its default when no config is current.
        if (aiShowViewModel.currentConfig.getValue() != null) {
            aiParamModel.setId(aiShowViewModel.currentConfig.getValue().getid());
        }
        aiParamModel.setDevice(bindView.tvDevice.getText().toString());
        aiParamModel.setConfigName(bindView.tvConfig.getText().toString());
        // Vertical maps store a numeric line number; plane maps store the depth text as-is.
        if (radioSelected == 0) {
            aiParamModel.setLineNo(Long.valueOf(bindView.tvLineS.getText().toString()));
        } else {
            aiParamModel.setDepth(bindView.tvLineS.getText().toString());
        }


        String json = gson.toJson(aiParamModel);
        PreferencesUtils.getInstance().setAiParam(json);
        return aiParamModel;
    }

    /**
     * Receiver of results; when null, Confirm and history actions still run but nothing is
     * forwarded.
     */
    private OnDialogListener mlistener;

    /**
     * Callbacks to the hosting screen: changeConfig after a valid Confirm, aiHistoryClickDetail
     * for a record's detail button, and aiHistoryClickOK when a record is opened from the preview
     * dialog.
     */
    public interface OnDialogListener {
        void changeConfig(AiParamModel aiParamModel);


        void aiHistoryClickDetail(AiRecord aiRecord);

        void aiHistoryClickOK(AiRecord aiRecord, float minPercent, float maxPercent, int num, int model, String reason_description);
    }

    public void setOnDialogListener(OnDialogListener mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * Last history record whose row was clicked; the tempDatas observer uses it to open the
     * preview, and does nothing while it is null.
     */
    private AiRecord selectAiRecord;

    Gson gson = new Gson();

    /**
     * Restores the last confirmed parameters; an empty saved string means nothing was ever
     * confirmed and the fields keep their defaults.
     */
    private void LoadParam() {
        String paramStr = PreferencesUtils.getInstance().getAiParam();
        if (paramStr.isEmpty()) {
            return;
        }
        AiParamModel aiParamModel = gson.fromJson(paramStr, AiParamModel.class);
        radioSelected = aiParamModel.getModel();
        int sliderAreaNum = aiParamModel.getAreaNum();
        Number maxPercent = aiParamModel.getMaxPer();
        Number minPercent = aiParamModel.getMinPer();
        bindView.etMin.setText(String.valueOf(minPercent));
        bindView.etMax.setText(String.valueOf(maxPercent));
        bindView.etSliderAreaNum.setText(String.valueOf(sliderAreaNum));

        // The device is only restored when one was saved; setting it also selects that model's
        // config in the view model.
        if (aiParamModel.getDevice() != null && !aiParamModel.getDevice().isEmpty()) {
            Log.d(TAG, "tvDevice.setText 2:" + aiParamModel.getDevice());
            bindView.tvDevice.setText(aiParamModel.getDevice());
            aiShowViewModel.setCurrentConfigByModel(aiParamModel.getDevice());
        }

        if (aiParamModel.getConfigName() != null && !aiParamModel.getConfigName().isEmpty()) {
            bindView.tvConfig.setText(aiParamModel.getConfigName());
        }
        // Called after the model-based selection, so the saved config id is the last one applied.
        aiShowViewModel.setCurrentConfigById(aiParamModel.getId());

        // The saved line or depth is only restored when the matching list has data, so a stale
        // value is not shown against an empty list.
        if (radioSelected == 0) {

            bindView.tvDrawType.setText(getString(R.string.vertical_contour_map));
            if (aiShowViewModel.lineList != null && !aiShowViewModel.lineList.isEmpty()) {
                bindView.tvLineS.setText(String.valueOf(aiParamModel.getLineNo()));
            }
        } else {
            bindView.tvDrawType.setText(getString(R.string.plane_contour_line_map));
            if (aiShowViewModel.depthList != null && !aiShowViewModel.depthList.isEmpty()) {
                bindView.tvLineS.setText(aiParamModel.getDepth());
            }
        }


    }

    /**
     * Null configs are ignored; the device text is only replaced by a non-empty model, while the
     * config name is always overwritten.
     */
    private void setValueByAiConfig(AIConfig aiConfig) {
        if (aiConfig != null) {
            bindView.etMin.setText(String.valueOf(aiConfig.getMinPer()));
            bindView.etMax.setText(String.valueOf(aiConfig.getMaxPer()));
            bindView.etSliderAreaNum.setText(String.valueOf(aiConfig.getTargetNum()));
            if (aiConfig.getDeviceModel() != null && !aiConfig.getDeviceModel().isEmpty()) {
                Log.d(TAG, "tvDevice.setText 3:" + aiConfig.getDeviceModel());
                bindView.tvDevice.setText(aiConfig.getDeviceModel());
            }
            bindView.tvConfig.setText(aiConfig.getConfigName());
        }
    }

    private Adapter historyAdapter;

    /**
     * Wires the history tab: row buttons, sync button, and three observers that chain server sync
     * into a local reload and then into the list.
     */
    private void initHistory() {
        bindView.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));

        historyAdapter = new Adapter();
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click remembers the record so a later tempDatas update knows which
                // record to preview.
                AiRecord aiRecord = (AiRecord) adapter.getData().get(position);

                selectAiRecord = aiRecord;


                // Detail forwards straight to the parent; the validity button asks whether the
                // result was right.
                if (view.getId() == R.id.tvDetail) {

                    if (mlistener != null) {
                        mlistener.aiHistoryClickDetail(aiRecord);
                    }
                } else if (view.getId() == R.id.tvIsRight) {
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.check_available_tip), getString(R.string.tip_yes), getString(R.string.tip_no), new DialogUtils.IAiduDialogListener() {
                        @Override
                        public void onConfirmClick(View v) {

                            if (aiShowViewModel == null) {
                                aiShowViewModel = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                                aiShowViewModel.loadData(requireContext());
                            }
                            // "Yes" marks the record valid (state 1) on the server and in the
                            // local database, and redraws only that row.
                            aiShowViewModel.setValid(requireContext(), String.valueOf(aiRecord.getId()), true);
                            aiRecord.setValidState(1L);
                            adapter.notifyItemChanged(position);
                            AiRecordDbUtil.update(requireContext(), aiRecord);
                        }

                        @Override
                        public void onCancelClick(View v) {
                            showProgress(null, 60000, false);
                            // "No" marks the record invalid (state 2) the same way, then loads its
                            // data so the tempDatas observer can open a preview for re-checking.
                            aiRecord.setValidState(2L);
                            aiShowViewModel.setValid(requireContext(), String.valueOf(aiRecord.getId()), false);
                            adapter.notifyItemChanged(position);
                            AiRecordDbUtil.update(requireContext(), aiRecord);

                            if (aiShowViewModel == null) {
                                aiShowViewModel = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                                aiShowViewModel.loadData(requireContext());
                            }
                            // The stored file path is used when it is non-null and either
                            // non-empty or there is no file id; in every other case the file is
                            // downloaded by the view model.
                            if (aiRecord.getFilePath() != null && (!aiRecord.getFilePath().isEmpty() || aiRecord.getFileId() == null || aiRecord.getFileId().isEmpty())) {
                                aiShowViewModel.setTempPathAndData(requireContext(), aiRecord.getFilePath());
                            } else {
                                aiShowViewModel.downAiTempFile(requireContext(), aiRecord);
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }


        });
        // Sync fetches records from the server; the aiRecordReponse observer closes the 60-second
        // progress and reloads from the local store.
        bindView.btnSynHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!netWork()) {
                    return;
                }

                showProgress(null, 60000, false);
                aiShowViewModel.loadRecord(requireContext());
            }
        });
        bindView.rvContent.setAdapter(historyAdapter);

        // Observers use the view lifecycle, so they stop when the view is destroyed and are added
        // again on each new view.
        aiShowViewModel.aiRecordReponse.observe(getViewLifecycleOwner(), new Observer<AiRecordReponse>() {
            @Override
            public void onChanged(AiRecordReponse aiRecordReponse) {
                progressDismiss(null);
                // Reloading from local storage after a server response feeds localRecords, which
                // refills the list.
                aiShowViewModel.loadRecordLocal(requireContext());
            }
        });

        aiShowViewModel.localRecords.observe(getViewLifecycleOwner(), new Observer<List<AiRecord>>() {
            @Override
            public void onChanged(List<AiRecord> aiRecords) {
                setNewData(aiRecords);
            }
        });

        // Fires when record data is ready after "No"; it closes the progress and opens a preview
        // seeded with the record's file id, percentages and target count.
        aiShowViewModel.tempDatas.observe(getViewLifecycleOwner(), new Observer<List<SmoothEntity>>() {
            @Override
            public void onChanged(List<SmoothEntity> smoothEntities) {
                progressDismiss(null);
                if (selectAiRecord == null) {
                    return;
                }
                AiShowSimpleDialog instance = AiShowSimpleDialog.getInstance(selectAiRecord.getFileId(), selectAiRecord.getMinPer(),
                        selectAiRecord.getMaxPer(), selectAiRecord.getTargetNum());

                instance.setOnDialogListener(new AiShowSimpleDialog.OnDialogListener() {
                    @Override
                    public void simpleDialogClick(String fileId, float minPercent, float maxPercent, String targetNum, int model, String device) {
                        if (mlistener != null) {

                            // The preview's target count arrives as text and is parsed to an int
                            // before being forwarded with the record.
                            mlistener.aiHistoryClickOK(selectAiRecord, minPercent, maxPercent, Integer.valueOf(targetNum), model, device);
                        }
                    }
                });
                instance.show(getParentFragmentManager(), "aiShowSimpleDialog");
            }
        });
        // Fills the list from local storage straight away, without waiting for a sync.
        aiShowViewModel.loadRecordLocal(requireContext());
    }

    /**
     * Replaces the whole history list; requires initHistory to have created historyAdapter.
     */
    public void setNewData(List<AiRecord> aiRecords) {
        historyAdapter.setNewData(aiRecords);
    }

    /**
     * Binds one AI record per row; both row buttons are registered as child clicks and handled in
     * initHistory.
     */
    private static class Adapter extends BaseQuickAdapter<AiRecord, BaseViewHolder> {

        public Adapter(List<AiRecord> data) {
            super(R.layout.item_ai_history);
            setNewData(data);
        }

        public Adapter() {
            super(R.layout.item_ai_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, AiRecord item) {

            helper.setText(R.id.tvName, item.getFileName());
            // Shows the range as min and max joined by a hyphen.
            helper.setText(R.id.tvValue, item.getMinPer() + "-" + item.getMaxPer());
            helper.setText(R.id.tvNum, String.valueOf(item.getTargetNum()));
            helper.setText(R.id.tvTime, item.getCreateDate());
            helper.setBackgroundRes(R.id.tvDetail, R.drawable.select_btn_blue);
            helper.setTextColor(R.id.tvDetail, helper.itemView.getContext().getResources().getColor(R.color.c_FFFFFF));
            helper.addOnClickListener(R.id.tvDetail);

            helper.setBackgroundRes(R.id.tvIsRight, R.drawable.select_btn_blue);
            helper.setTextColor(R.id.tvIsRight, helper.itemView.getContext().getResources().getColor(R.color.c_FFFFFF));
            helper.addOnClickListener(R.id.tvIsRight);
            // Validity state 1 shows yes, 2 shows no, and any other value shows the default text;
            // the same codes are set by the history click handlers.
            if (item.getValidState() == 1) {
                helper.setText(R.id.tvIsRight, helper.itemView.getContext().getString(R.string.tip_yes));
            } else if (item.getValidState() == 2) {
                helper.setText(R.id.tvIsRight, helper.itemView.getContext().getString(R.string.tip_no));
            } else {
                helper.setText(R.id.tvIsRight, helper.itemView.getContext().getString(R.string.default_value));
            }
        }
    }

    /**
     * 检查是否连接网络
     *
     * @return true：联网
     */
    private boolean netWork() {

        // Only Wi-Fi and mobile networks are checked; mobile is queried only when Wi-Fi is not
        // connected, and any other network type counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isWifiConn = false;
        boolean isMobileConn = false;

        NetworkInfo mWiFiNetworkInfo = connectivityManager.
                getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWiFiNetworkInfo != null) {
            isWifiConn = mWiFiNetworkInfo.isConnected();
            Log.d(TAG, "checkVersion mWiFiNetworkInfo isConnected = " + isWifiConn);
        }

        NetworkInfo mobNetInfo = connectivityManager.
                getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobNetInfo != null && !isWifiConn) {
            isMobileConn = mobNetInfo.isConnected();
            Log.d(TAG, "checkVersion mobNetInfo isConnected = " + isMobileConn);
        }

        boolean isConnected = isWifiConn || isMobileConn;

        Log.w(TAG, "checkVersion isConnected= " + isConnected);

        // Being offline shows a blocking notice as well as returning false, so callers just return
        // without a message of their own.
        if (!isConnected) {
            confirmBuilderDialog(requireActivity(), requireActivity().getString(R.string.network_check_tip));
        }
        return isConnected;
    }

    /**
     * 对话框(网络断开提示)
     */
    private void confirmBuilderDialog(final Context context, String message) {
        // The dialog cannot be closed by back or an outside touch; its confirm button does nothing
        // but close it.
        final AlertDialog.Builder BuilderDialog = new AlertDialog.Builder(context);
        BuilderDialog.setMessage(message);
        BuilderDialog.setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        BuilderDialog.setCancelable(false);
        AlertDialog alertDialog = BuilderDialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


}
