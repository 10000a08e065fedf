/*
 * Dialog fragment with two tabs: a settings tab that edits AI contour parameters (min and max
 * percentage, area count, device, named config, draw type, and survey line or depth) and a history
 * tab that lists AI records. It depends on an AiShowViewModel handed in through
 * setAiShowViewModel, and that must happen before the view is created, because initSetting and
 * initHistory read the view model directly. LiveData from the view model (currentConfig,
 * aiRecordReponse, localRecords, tempDatas) flows back into the views through observers registered
 * here. Confirmed settings are range-checked, saved as JSON in preferences and passed to
 * OnDialogListener.changeConfig, and LoadParam restores them the next time the dialog opens.
 * History actions either change a record's validity, both locally and through the view model, or
 * hand the record back to the listener and close the dialog.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AiSettingAndHistoryDialog extends BaseDialogFragment implements LifecycleOwner {
    private static final String TAG = AiSettingAndHistoryDialog.class.getSimpleName();
    private DialogAiSettingHistoryBinding mBinding;
    /**
     * Receives changeConfig from the settings tab, and aiHistoryClickDetail and aiHistoryClickOK
     * from the history tab. Every call site checks it for null first, so the dialog still works
     * when no listener is set.
     */
    private OnDialogListener mlistener;

    /**
     * Draw mode. 0 means vertical contour map, where tvLineS holds a survey line number from
     * lineList. Any other value means plane contour map, where tvLineS holds a depth from
     * depthList. It is set from the draw-type picker position or restored from saved preferences.
     */
    private int radioSelected = 0;
    private AiShowViewModel aiShowViewModel;

    /**
     * Lists the view model's lines or depths, depending on the draw mode. Its items are LineEntity
     * objects, and at most one of them is kept selected by the item click handler.
     */
    RadioSelectAdapter settingAdapter = new RadioSelectAdapter();

    /**
     * Call this before the dialog's view is created. The currentConfig observer uses this fragment
     * as its lifecycle owner. On every config change it copies the config into the edit fields and
     * closes the progress shown by the update, add and delete actions.
     */
    public void setAiShowViewModel(AiShowViewModel aiShowViewModel) {
        this.aiShowViewModel = aiShowViewModel;
        aiShowViewModel.currentConfig.observe(this, new Observer<AIConfig>() {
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

        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_ai_setting_history, container, false);


        mBinding.rbSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.rbSetting.setChecked(true);
                mBinding.rbHistory.setChecked(false);
                mBinding.clSetting.setVisibility(View.VISIBLE);
                mBinding.gpHistory.setVisibility(View.GONE);
                mBinding.btnSynHistory.setVisibility(View.GONE);
            }
        });

        mBinding.rbHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.rbSetting.setChecked(false);
                mBinding.rbHistory.setChecked(true);
                // The settings container becomes INVISIBLE rather than GONE, so it keeps its space
                // while the history group is shown. Switching back to settings hides the sync
                // button again.
                mBinding.clSetting.setVisibility(View.INVISIBLE);
                mBinding.gpHistory.setVisibility(View.VISIBLE);
                // The sync button appears only for a logged-in session, because syncing loads
                // records from the network.
                if(Session.isLogin(requireContext())) {
                    mBinding.btnSynHistory.setVisibility(View.VISIBLE);
                }
            }
        });

        initSetting();


        initHistory();

        return mBinding.getRoot();
    }

    private void initSetting(){
        // The add and remove config buttons are grouped under gpBtn and shown only when the user
        // is logged in.
        mBinding.gpBtn.setVisibility(Session.isLogin(requireContext())?View.VISIBLE:View.GONE);

        mBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttles refresh to one request per 3000 ms. For example, with lastTime at
                // 10000, a click at 12000 gives 2000 < 3000 and only shows a tip, while a click at
                // 13000 passes. lastTime is updated before the network check, so a click rejected
                // for having no network still starts a new 3 s window.
                long nowTime = System.currentTimeMillis();
                if(nowTime - lastTime < 3000){
                    DialogUtils.showTipDialog(requireContext(),null,getString(R.string.click_later));
                    return;
                }
                lastTime = nowTime;
                if(!netWork())return;
                showProgress(null,30000,true);
                // The progress shown here is closed by the currentConfig observer once the view
                // model publishes a config.
                aiShowViewModel.loadFromNet(requireContext(),false,false,false);
            }
        });

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.tvDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> list = new ArrayList<>();
                // Lists the view model's device models and pre-marks the one matching the current
                // label. With no models, only a tip is shown.
                if(aiShowViewModel.getDeviceModelList()!=null&&!aiShowViewModel.getDeviceModelList().isEmpty()) {
                    for (String device : aiShowViewModel.getDeviceModelList()) {
                        Log.d(TAG, "device:" + device);
                        BottomSelectEntity entity = new BottomSelectEntity(device, device);
                        entity.isSelect = device.equals(mBinding.tvDevice.getText().toString());
                        list.add(entity);
                    }

                    BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(list, new BottomSelectDialog.Listener() {
                        @Override
                        public void onClickOK(BottomSelectEntity entity, int position) {
                            if(entity.value == null || entity.value.isEmpty())return;
                            // Choosing the device that is already shown does nothing. Choosing
                            // another one asks the view model to switch to that device's config,
                            // and the resulting currentConfig change refills the fields through
                            // the observer.
                            if (!mBinding.tvDevice.getText().toString().equals(entity.value)) {
                                aiShowViewModel.setCurrentConfigByModel(entity.value);
                            }
                        }
                    });

                    bottomSelectDialog.showNow(getParentFragmentManager(), "select_scene");
                }else{
                    DialogUtils.showTipDialog(requireContext(),null,getString(R.string.no_select_item));
                }
            }

        });

        mBinding.etMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(),mBinding.etMin);
            }
        });

        mBinding.etMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(),mBinding.etMax);

            }
        });

        mBinding.etSliderAreaNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtils.showNumberDialogNoBackground(requireContext(),mBinding.etSliderAreaNum);

            }
        });
        //点击选择配置
        mBinding.tvConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> list = new ArrayList<>();
                // The config list comes from the device text currently shown in tvDevice, so
                // changing the device changes which configs are offered.
                List<AIConfig> configList = aiShowViewModel.getCurrentConfigListByDecice(mBinding.tvDevice.getText().toString());
                if(configList == null || configList.isEmpty()){
                    DialogUtils.showTipDialog(requireContext(),null,getString(R.string.no_select_item));
                    return;
                }
                for (AIConfig config : configList) {
                    BottomSelectEntity entity = new BottomSelectEntity((int)config.getid(),config.getConfigName(),config.getConfigName());
                    // An entry is marked selected only when its id matches the current config. If
                    // there is no current config, nothing is pre-selected.
                    if (aiShowViewModel.currentConfig.getValue() != null) {
                        entity.isSelect = config.getid() == aiShowViewModel.currentConfig.getValue().getid();
                    }
                    list.add(entity);
                }

                BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(list, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity entity, int position) {
                        // The label is set right away from the chosen entry and does not wait for
                        // the currentConfig observer, which may set it again.
                        aiShowViewModel.setCurrentConfigById(entity.id);
                        mBinding.tvConfig.setText(entity.value);
                    }
                });

                bottomSelectDialog.showNow(getParentFragmentManager(), "select_scene");

            }
        });

        //点击添加配置
        mBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!netWork())return;
                InputNameDialog dialog = new InputNameDialog(requireContext().getString(R.string.input_config_name), null, new InputNameDialog.Listener() {
                    @Override
                    public void onClickOK(String name) {
                        if(aiShowViewModel == null){
                            aiShowViewModel = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                            aiShowViewModel.loadData(requireContext());
                        }
                        // The request takes the raw text of the min, max and area fields. The
                        // range checks run by tvConfirm are not applied before adding a config.
                        ReqAiConfigAdd req = new ReqAiConfigAdd(name,mBinding.etMin.getText().toString(),mBinding.etMax.getText().toString(),mBinding.etSliderAreaNum.getText().toString());
                        // Progress stays up until the view model publishes a new currentConfig,
                        // which triggers progressDismiss in the observer.
                        showProgress(null,30000,true);


                        aiShowViewModel.addCustomConfig(requireContext(), req);
                    }
                });
                dialog.show(getParentFragmentManager(), "input_name_dialog");
            }
        });

        //点击删除配置
        mBinding.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!netWork())return;
                // Deleting needs a current config. Without one, only a parameter error tip is
                // shown and no confirmation dialog opens.
                if(aiShowViewModel.currentConfig.getValue() == null){
                    DialogUtils.showTipDialog(requireContext(),null,getString(R.string.parameter_error));
                    return;
                }
                TipDialog dialog = TipDialog.getInstance(requireContext().getString(R.string.are_you_sure_to_delete));

                dialog.setListener(new TipDialog.Listener() {
                    @Override
                    public void tipDialogClickOK() {
                        if(aiShowViewModel == null){
                            aiShowViewModel = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                            aiShowViewModel.loadData(requireContext());
                        }
                        showProgress(null,30000,true);
                        aiShowViewModel.delCurrentCustomConfig(requireContext());
                    }

                    @Override
                    public void tipDialogClickCancel() {

                    }

                    @Override
                    public void tipDialogClickClose() {

                    }
                });

                dialog.show(getParentFragmentManager(),"delDialog");
            }
        });

        mBinding.tvLineS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BottomSelectEntity> list = new ArrayList<>();
                // The picker source follows the draw mode: survey lines from lineList when
                // radioSelected is 0, otherwise depths from depthList. The entry equal to the
                // current tvLineS text is pre-marked.
                List<String> linelist = radioSelected == 0? aiShowViewModel.lineList : aiShowViewModel.depthList;
                for (String str: linelist  ) {
                    BottomSelectEntity entity = new BottomSelectEntity(str,str);
                    entity.isSelect = str.equals(mBinding.tvLineS.getText().toString());
                    list.add(entity);
                }

                BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(list, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity entity, int position) {
                        mBinding.tvLineS.setText(entity.value);
                    }
                });

                bottomSelectDialog.showNow(getParentFragmentManager(),"select_scene");

            }
        });

        // Default line is the first entry of lineList. LoadParam and the selected adapter item may
        // overwrite it further down.
        if(aiShowViewModel.lineList!=null&&!aiShowViewModel.lineList.isEmpty())
            mBinding.tvLineS.setText(String.valueOf(aiShowViewModel.lineList.get(0)));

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
                // pass, so values that fail the checks are not stored.
                float maxPer;
                float minPer;
                try {
                    // Both fields must parse as floats. Empty or non-numeric text raises
                    // NumberFormatException, and the user gets a parameter error tip.
                    maxPer = Float.valueOf(mBinding.etMax.getText().toString());
                    minPer = Float.valueOf(mBinding.etMin.getText().toString());
                } catch (NumberFormatException e) {
                    DialogUtils.showTipDialog(requireContext(),null, getString(R.string.parameter_error));
                    return;
                }
                // Both bounds must lie strictly between 0 and 100, and min must be strictly below
                // max. For example, min 20 and max 80 pass, while min 0, max 100, or min 80 with
                // max 20 each stop with their own tip.
                if (minPer >= 100 || minPer <= 0) {
                    DialogUtils.showTipDialog(requireContext(),null,getString(R.string.min_value_range));
                    return;
                }
                if (maxPer >= 100 || maxPer <= 0) {
                    DialogUtils.showTipDialog(requireContext(),null, getString(R.string.max_value_range));
                    return;
                }
                if (minPer >= maxPer) {
                    DialogUtils.showTipDialog(requireContext(),null, getString(R.string.min_max_value_range));
                    return;
                }
                AiParamModel aiParamModel;
                try {
                    // saveParamFromView can still throw NumberFormatException, either from the
                    // area count or, in line mode, from the line number. That is caught here as a
                    // parameter error.
                    aiParamModel = saveParamFromView();
                } catch (NumberFormatException e) {
                    DialogUtils.showTipDialog(requireContext(),null, getString(R.string.parameter_error));
                    return;
                }

                // The listener is notified only after the model has been persisted. Confirming
                // does not dismiss the dialog.
                if(mlistener!=null){
                    mlistener.changeConfig(aiParamModel);
                }
            }
        });

        mBinding.tvDrawType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<BottomSelectEntity> list = new ArrayList<>();
                // Always two entries, in a fixed order: index 0 is the vertical contour map and
                // index 1 is the plane contour line map. That order is why the chosen position can
                // be stored directly in radioSelected.
                BottomSelectEntity entity1 = new BottomSelectEntity(getString(R.string.vertical_contour_map),getString(R.string.vertical_contour_map));
                BottomSelectEntity entity2 = new BottomSelectEntity(getString(R.string.plane_contour_line_map),getString(R.string.plane_contour_line_map));
                if(radioSelected == 0){
                    entity1.isSelect = true;
                }else{
                    entity2.isSelect = true;
                }
                list.add(entity1);
                list.add(entity2);

                BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(list, new BottomSelectDialog.Listener() {
                    @Override
                    public void onClickOK(BottomSelectEntity entity, int position) {
                        radioSelected = position;
                        mBinding.tvDrawType.setText(entity.value);
                        // Switching mode relabels the line key, resets tvLineS to the first entry
                        // of the matching string list, and swaps the adapter data between lines
                        // and depths.
                        if(entity.value.equals(getString(R.string.vertical_contour_map))){
                            mBinding.tvLinesKey.setText(getString(R.string.survey_line));
                            if(aiShowViewModel.lineList!=null&&!aiShowViewModel.lineList.isEmpty())
                                mBinding.tvLineS.setText(String.valueOf(aiShowViewModel.lineList.get(0)));
                            settingAdapter.setNewData(aiShowViewModel.lines);
                        }else{
                            mBinding.tvLinesKey.setText(getString(R.string.test_depth));
                            if(aiShowViewModel.depthList!=null&&!aiShowViewModel.depthList.isEmpty())
                                mBinding.tvLineS.setText(String.valueOf(aiShowViewModel.depthList.get(0)));
                            settingAdapter.setNewData(aiShowViewModel.depths);
                        }

                    }
                });

                bottomSelectDialog.showNow(getParentFragmentManager(),"select_scene");

            }

        });


        mBinding.rvSetting.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rvSetting.setAdapter(settingAdapter);

        settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection. The first selected item found is cleared, then the
                // tapped item is selected and its line is shown in tvLineS. Tapping the item that
                // is already selected clears it and sets it again at the same position.
                for (int i = 0; i < settingAdapter.getData().size(); i++) {
                    LineEntity old = (LineEntity) settingAdapter.getData().get(i);
                    if(old.isSelected()){
                        old.setSelected(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }

                LineEntity entity = (LineEntity) settingAdapter.getData().get(position);
                entity.setSelected(true);
                adapter.notifyItemChanged(position);

                mBinding.tvLineS.setText(entity.getLine());
            }
        });

        // Saved parameters are restored before the adapter data is chosen, because that choice
        // reads the draw-type label that LoadParam may set.
        LoadParam();

        // The data source is decided by the draw-type label text, not by radioSelected. If no
        // parameters were saved, the label keeps its layout value.
        if(mBinding.tvDrawType.getText().toString().equals(getString(R.string.vertical_contour_map))){
            settingAdapter.setNewData(aiShowViewModel.lines);
        }else{
            settingAdapter.setNewData(aiShowViewModel.depths);
        }

        // The loop does not break, so if several items are marked selected, the last one's line
        // ends up in tvLineS.
        for (int i = 0; i < settingAdapter.getData().size(); i++) {
            LineEntity old = (LineEntity) settingAdapter.getData().get(i);
            if(old.isSelected()){
                mBinding.tvLineS.setText(old.getLine());
            }
        }
    }

    /**
     * Reads the settings fields into an AiParamModel, stores it in preferences as JSON and returns
     * it. Float.valueOf and Long.valueOf throw NumberFormatException on bad text, and the caller
     * handles that. The area count is truncated, so 12.7 becomes 12. Line mode stores lineNo as a
     * long, and plane mode stores the depth text unchanged.
     */
    private AiParamModel saveParamFromView(){
        Float value = Float.valueOf(mBinding.etSliderAreaNum.getText().toString());
        AiParamModel model = new AiParamModel();
        model.setModel(radioSelected);
        model.setAreaNum(value.intValue());
        model.setMinPer(Float.valueOf(mBinding.etMin.getText().toString()));
        model.setMaxPer(Float.valueOf(mBinding.etMax.getText().toString()));
        // The config id is stored only when a current config exists. Otherwise the model keeps
        // whatever id AiParamModel starts with.
        if(aiShowViewModel.currentConfig.getValue() != null)
            model.setId(aiShowViewModel.currentConfig.getValue().getid());
        model.setDevice(mBinding.tvDevice.getText().toString());
        model.setConfigName(mBinding.tvConfig.getText().toString());
        if(radioSelected == 0){
            model.setLineNo(Long.valueOf(mBinding.tvLineS.getText().toString()));
        }else{
            model.setDepth(mBinding.tvLineS.getText().toString());
        }
        String param = gson.toJson(model);
        PreferencesUtils.getInstance().setAiParam(param);
        return model;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog width is 85% of the screen width, so a 1080 px wide screen gives 918 px. Height
        // wraps the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnDialogListener(OnDialogListener mlistener) {
        this.mlistener = mlistener;
    }

    Gson gson = new Gson();
    /**
     * Restores the last confirmed settings from the preferences JSON. An empty string means
     * nothing was saved, and every field then keeps its current value. The line or depth text is
     * restored only when the matching list is non-empty.
     */
    private void LoadParam(){
        String param = PreferencesUtils.getInstance().getAiParam();
        if(!param.isEmpty()){
            AiParamModel model = gson.fromJson(param, AiParamModel.class);
            radioSelected = model.getModel();
            int targetNum = model.getAreaNum();
            Number maxPer = model.getMaxPer();
            Number minPer = model.getMinPer();
            mBinding.etMin.setText(String.valueOf(minPer));
            mBinding.etMax.setText(String.valueOf(maxPer));
            mBinding.etSliderAreaNum.setText(String.valueOf(targetNum));

            if(model.getDevice()!=null && !model.getDevice().isEmpty()){
                Log.d(TAG, "tvDevice.setText 2:" +model.getDevice());
                mBinding.tvDevice.setText(model.getDevice());
                // Both the device and the stored id are passed to the view model. If that
                // publishes a currentConfig, the observer overwrites min, max, area, device and
                // config name with the config's own values.
                aiShowViewModel.setCurrentConfigByModel(model.getDevice());
            }
            if(model.getConfigName()!= null && !model.getConfigName().isEmpty()){
                mBinding.tvConfig.setText(model.getConfigName());
            }
            aiShowViewModel.setCurrentConfigById(model.getId());

            if(radioSelected == 0){
                mBinding.tvDrawType.setText(getString(R.string.vertical_contour_map));
                if(aiShowViewModel.lineList!=null&&!aiShowViewModel.lineList.isEmpty())
                    mBinding.tvLineS.setText(String.valueOf(model.getLineNo()));

            }else{
                mBinding.tvDrawType.setText(getString(R.string.plane_contour_line_map));
                if(aiShowViewModel.depthList!=null&&!aiShowViewModel.depthList.isEmpty())
                    mBinding.tvLineS.setText(model.getDepth());
            }

        }
    }

    /**
     * Copies a published config into the settings fields. A null config leaves the fields
     * unchanged, and the device label is replaced only when the config has a non-empty device
     * model.
     */
    private void setValueByAiConfig(AIConfig config) {
        if(config != null) {
            mBinding.etMin.setText(String.valueOf(config.getMinPer()));
            mBinding.etMax.setText(String.valueOf(config.getMaxPer()));
            mBinding.etSliderAreaNum.setText(String.valueOf(config.getTargetNum()));
            if(config.getDeviceModel()!=null && !config.getDeviceModel().isEmpty()){
                Log.d(TAG, "tvDevice.setText 3:" + config.getDeviceModel());
                mBinding.tvDevice.setText(config.getDeviceModel());
            }
            mBinding.tvConfig.setText(config.getConfigName());

        }
    }

    /**
     * The record whose row button was tapped most recently. The tempDatas observer reads it to
     * open the preview for that record, and does nothing while it is null.
     */
    private AiRecord selectAiRecord;

    /**
     * Wires the history list. Rows go into historyAdapter, tapping Detail hands the record to the
     * listener and closes the dialog, and tapping IsRight asks whether the result is valid.
     */
    private void initHistory(){
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        historyAdapter = new Adapter();
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AiRecord entity = (AiRecord) adapter.getData().get(position);
                selectAiRecord = entity;
                if(view.getId() == R.id.tvDetail){
                    if(mlistener!=null) mlistener.aiHistoryClickDetail(entity);
                    dismiss();
                }else if(view.getId() == R.id.tvIsRight){
                    DialogUtils.showTipDialog(requireContext(),null, getString(R.string.check_available_tip), getString(R.string.tip_yes), getString(R.string.tip_no), new DialogUtils.IAiduDialogListener() {
                        @Override
                        public void onCancelClick(View view) {
                            // The negative answer marks the record as state 2, which the row shows
                            // as tip_no. The change is stored in the database and sent to the view
                            // model, then temp data for the record is loaded.
                            showProgress(null,60000,false);
                            entity.setValidState(2L);
                            aiShowViewModel.setValid(requireContext(),String.valueOf(entity.getId()),false);
                            adapter.notifyItemChanged(position);
                            AiRecordDbUtil.update(requireContext(),entity);

                            if(aiShowViewModel == null){
                                aiShowViewModel = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                                aiShowViewModel.loadData(requireContext());
                            }
                            // The local file path is used when it is non-null and either non-empty
                            // or there is no fileId to download. Otherwise the file is downloaded
                            // by record. In either case the tempDatas observer then opens the
                            // preview dialog.
                            if(entity.getFilePath() != null && (!entity.getFilePath().isEmpty() || entity.getFileId() == null|| entity.getFileId().isEmpty())){
                                aiShowViewModel.setTempPathAndData(requireContext(),entity.getFilePath());
                            }else{
                                aiShowViewModel.downAiTempFile(requireContext(),entity);
                            }

                        }
                        @Override
                        public void onConfirmClick(View view) {
                            if(aiShowViewModel == null){
                                aiShowViewModel = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
                                aiShowViewModel.loadData(requireContext());
                            }
                            // The positive answer marks the record as state 1, which the row shows
                            // as tip_yes. It updates the row and the database, and no preview
                            // follows.
                            aiShowViewModel.setValid(requireContext(),String.valueOf(entity.getId()),true);
                            entity.setValidState(1L);
                            adapter.notifyItemChanged(position);
                            AiRecordDbUtil.update(requireContext(),entity);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }
        });

        mBinding.btnSynHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!netWork())return;
                showProgress(null,60000,false);
                // The synced result arrives through the aiRecordReponse observer, which closes the
                // progress and reloads local records.
                aiShowViewModel.loadRecord(requireContext());
            }
        });

        mBinding.rvContent.setAdapter(historyAdapter);


        // Records flow through a chain: a network sync fires aiRecordReponse, that reloads local
        // records, and localRecords then replaces the adapter data.
        aiShowViewModel.aiRecordReponse.observe(this, new Observer<AiRecordReponse>() {
            @Override
            public void onChanged(AiRecordReponse aiRecordReponse) {
                progressDismiss(null);
                aiShowViewModel.loadRecordLocal(requireContext());
            }
        });

        aiShowViewModel.localRecords.observe(this, new Observer<List<AiRecord>>() {
            @Override
            public void onChanged(List<AiRecord> list) {
                setNewData(list);
            }
        });

        aiShowViewModel.tempDatas.observe(this, new Observer<List<SmoothEntity>>() {
            @Override
            public void onChanged(List<SmoothEntity> list) {
                progressDismiss(null);
                if(selectAiRecord == null) return;

                // Opens a preview for the selected record, seeded with its stored min, max and
                // target number. The user's choice is passed on through aiHistoryClickOK.
                // Integer.valueOf on the area text throws NumberFormatException if the text is not
                // an integer.
                AiShowSimpleDialog simpleDialog = AiShowSimpleDialog.getInstance(selectAiRecord.getFileId(),
                        selectAiRecord.getMinPer(), selectAiRecord.getMaxPer(), selectAiRecord.getTargetNum());
                simpleDialog.setOnDialogListener(new AiShowSimpleDialog.OnDialogListener() {
                    @Override
                    public void simpleDialogClick(String fileId, float min, float max, String area, int model, String lineNo) {
                        if(mlistener!=null)
                            mlistener.aiHistoryClickOK(selectAiRecord,min,max,Integer.valueOf(area),model,lineNo);
                        dismiss();
                    }
                });
                simpleDialog.show(getParentFragmentManager(),"aiShowSimpleDialog");
            }
        });
        // Initial fill of the history list from local storage, delivered through the localRecords
        // observer.
        aiShowViewModel.loadRecordLocal(requireContext());
    }


    public void setNewData(List<AiRecord> entities){
        historyAdapter.setNewData(entities);
    }

    /**
     * Time in milliseconds of the last accepted refresh click. Starting at 0 means the first click
     * always passes the 3000 ms throttle.
     */
    long lastTime = 0;

    // Checks Wi-Fi first, then mobile data; shows a tip when neither is connected
    private boolean netWork(){
        // Connectivity is read from the per-type network info for Wi-Fi and mobile. A missing info
        // object for a type counts as not connected.
        ConnectivityManager connectivity = (ConnectivityManager) requireActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;

        NetworkInfo mWiFiNetworkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mWiFiNetworkInfo != null) {
            isConnected = mWiFiNetworkInfo.isConnected();
            Log.d(TAG, "checkVersion mWiFiNetworkInfo isConnected = " + isConnected);
        }

        // 有网且之前没连接上
        if (mobNetInfo != null && !isConnected) {
            isConnected = mobNetInfo.isConnected();
            Log.d(TAG,"checkVersion mobNetInfo isConnected = "+isConnected);
        }
        Log.w(TAG,"checkVersion isConnected= "+isConnected);
        // When both checks fail, a blocking notice is shown and false is returned, so each caller
        // returns before starting its request.
        if(!isConnected){
            confirmBuilderDialog(requireActivity(), requireActivity().getString(R.string.network_check_tip));
            return false;
        }

        return true;
    }


    /**
     * Shows a message that cannot be cancelled with the back button or by touching outside. Only
     * the confirm button, which has an empty handler, closes it.
     */
    private void confirmBuilderDialog(Context context, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton(context.getString(R.string.confirm),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }

                });
        alertDialog.setCancelable(false);
        AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Callbacks to the host: aiHistoryClickDetail opens a record's details, aiHistoryClickOK
     * passes a record with the values chosen in the preview, and changeConfig passes the validated
     * settings.
     */
    public interface OnDialogListener {
        void aiHistoryClickDetail(AiRecord aiRecord);
        void aiHistoryClickOK(AiRecord aiRecord, float min, float max, int area, int model, String lineNo);
        void changeConfig(AiParamModel paramModel);
    }

    @Override
    protected boolean getCancelable() {
        return true;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    private Adapter historyAdapter;

    /**
     * Binds each AiRecord to an item_ai_history row. The Detail and IsRight buttons are registered
     * as child clicks and are handled by the listener in initHistory.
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
            helper.setText(R.id.tvValue, item.getMinPer() + "-" + item.getMaxPer());
            helper.setText(R.id.tvNum, String.valueOf(item.getTargetNum()));
            helper.setText(R.id.tvTime, item.getCreateDate());

            helper.setBackgroundRes(R.id.tvDetail, R.drawable.select_btn_blue);
            helper.setTextColor(R.id.tvDetail, helper.itemView.getContext().getResources().getColor(R.color.c_FFFFFF));
            helper.addOnClickListener(R.id.tvDetail);

            helper.setBackgroundRes(R.id.tvIsRight, R.drawable.select_btn_blue);
            helper.setTextColor(R.id.tvIsRight, helper.itemView.getContext().getResources().getColor(R.color.c_FFFFFF));
            helper.addOnClickListener(R.id.tvIsRight);
            // Validity display: state 1 shows tip_yes, state 2 shows tip_no, and any other value
            // shows default_value.
            if (item.getValidState() == 1) {
                helper.setText(R.id.tvIsRight, helper.itemView.getContext().getString(R.string.tip_yes));
            } else if (item.getValidState() == 2) {
                helper.setText(R.id.tvIsRight, helper.itemView.getContext().getString(R.string.tip_no));
            } else {
                helper.setText(R.id.tvIsRight, helper.itemView.getContext().getString(R.string.default_value));
            }


        }
    }

}
