package com.lantevik.app.water.ui.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.FragmentDataProcessingBinding;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.entity.amc.FileEntity;
import com.lantevik.app.water.network.ServicesForHOST3;
import retrofit2.HttpException;
import com.lantevik.app.water.network.call.SuccessCallBack;
import com.lantevik.app.water.network.request.ReqDeviceAdd;
import com.lantevik.app.water.network.response.BindDeviceReponse;
import com.lantevik.app.water.network.response.FixDataProcessParamServiceResponse;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.services.DeviceService;
import com.lantevik.app.water.network.services.ParamService;
import com.lantevik.app.water.ui.m.BindDevice;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.vm.DeviceViewModel;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.DeviceModelUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.view.InputNameDialog;
import com.lantevik.app.water.view.MargeFileDialog;
import com.lantevik.app.water.view.NeedLoginDialog;
import com.lantevik.app.water.view.TipDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 数据加工页面
 */

public class DataProcessingFragment extends BaseBindFragment<FragmentDataProcessingBinding> implements View.OnClickListener {



    private final String TAG = DataProcessingFragment.class.getSimpleName();


    /**
     * Static, so getFragmentType reports the PROCESSING value without needing an instance.
     */
    private static FragmentTypeEnum fragmentTypeEnum = FragmentTypeEnum.PROCESSING;

    /**
     * Public static flag that other code may set; onResume only clears it back to false.
     */
    public static boolean needRefreshFileList = false;

    /**
     * Maps each smoothing key stored in a config (0, 3, 5, 7, 35, 37) to its display label; filled
     * in initViews and read in both directions, by setData2View (key to label) and by
     * getSmoSelectionKey (label to key).
     */
    private ArrayMap<Integer, String> smoMap = new ArrayMap<>();
    /**
     * Labels of smoMap in its key iteration order, offered as the choices for the three smoothing
     * fields.
     */
    private String[] smoArray = null;
    /**
     * List currently behind the config-name picker; replaced on each successful download and
     * whenever a device model is picked.
     */
    FixDataProcessParamServiceResponse fixParamServiceResponse = null;
    /**
     * Selected config. After setData2View it is the same object as an entry of
     * fixParamServiceResponse's list, so the setters in saveFixConfig change that list entry as
     * well.
     */
    FixDataProcessParamConfig fixDataProcessParamConfig = null;

    /**
     * Shared limit in seconds for progress dialogs (times 1000 gives 120000 ms) and for the
     * Flowable timeouts.
     */
    private int timeOutSecond = 120;

    /**
     * Last file list passed to showSelectFiles; dealFileData looks the chosen file name up in it.
     */
    private List<FileDbEntity> mFilelist;
    private DeviceViewModel devicevm = new DeviceViewModel();
    /**
     * Cursor into the bound-device list while downLoadConfigLogined fetches one device's configs
     * per request; getBindList resets it to 0 before each chain.
     */
    private int loadIndex = 0;
    /**
     * Device model to its config list. downLoadConfigWithLoginType replaces it with an empty map
     * before each fetch, the logged-in chain fills it, and the device picker lists its keys.
     */
    private Map<String, List<FixDataProcessParamConfig>> configListMap;
    private String deviceType;

    public static FragmentTypeEnum getFragmentType() {
        return fragmentTypeEnum;
    }

    /**
     * Routes every tappable view to onClick, which dispatches by comparing view references.
     */
    @Override
    public void initListeners() {
        bindView.layoutTitle.ivBack.setOnClickListener(this);
        bindView.ivDownLoad.setOnClickListener(this);
        bindView.tvConfirm.setOnClickListener(this);
        bindView.tvSaveConfig.setOnClickListener(this);
        bindView.tvConfigNameKey.setOnClickListener(this);
        bindView.tvConfigName.setOnClickListener(this);
        bindView.tvXCollationKey.setOnClickListener(this);
        bindView.tvYCollationKey.setOnClickListener(this);
        bindView.tvZCollationKey.setOnClickListener(this);
        bindView.tvXsmoKey.setOnClickListener(this);
        bindView.tvYsmoKey.setOnClickListener(this);
        bindView.tvZsmoKey.setOnClickListener(this);
        bindView.tvXampKey.setOnClickListener(this);
        bindView.tvYampKey.setOnClickListener(this);
        bindView.tvZampKey.setOnClickListener(this);
        bindView.tvXthrKey.setOnClickListener(this);
        bindView.tvYthrKey.setOnClickListener(this);
        bindView.tvZthrKey.setOnClickListener(this);
        bindView.tvResiMaxValKey.setOnClickListener(this);
        bindView.tvTranModelKey.setOnClickListener(this);
        bindView.tvModelCoeKey.setOnClickListener(this);
        bindView.tvViewMore.setOnClickListener(this);
        bindView.tvAddConfig.setOnClickListener(this);
        bindView.tvUpdateConfig.setOnClickListener(this);
        bindView.tvDelConfig.setOnClickListener(this);
        bindView.tvDeviceId.setOnClickListener(this);
        bindView.tvViewMarge.setOnClickListener(this);
        bindView.tvViewMarge2.setOnClickListener(this);
        bindView.tvFileNameKey.setOnClickListener(this);
        bindView.tvFileName.setOnClickListener(this);
    }

    /**
     * Only clears needRefreshFileList; the file list is fetched anew each time the file picker
     * opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefreshFileList) {
            needRefreshFileList = false;
        }
    }


    /**
     * Needs a file name chosen through showSelectFiles and finds its entry in mFilelist, where the
     * last entry with that name wins. It then opens InputNameDialog with that file's project name.
     * On OK, the processing runs on an io thread under a progress dialog limited to timeOutSecond;
     * success offers to view the result, and any exception or the timeout reaches onError.
     */
    private void dealFileData() {
        if (bindView.tvFileName.getText().toString().isEmpty()) {
            DialogUtils.showTipDialog(requireContext(), null, getString(R.string.select_a_file));
            return;
        }
        FileDbEntity datum = null;
        // Compares against the name shown in tvFileName; with no match datum stays null and the
        // dialog gets a null project name.
        for (int i = 0; i < mFilelist.size(); i++) {
            if (bindView.tvFileName.getText().toString().equals(mFilelist.get(i).fileName)) {
                datum = mFilelist.get(i);
            }
        }
        String projectName = null;
        if (datum != null) {
            projectName = datum.projectName;
        }
        // Effectively final copy so the lambda below can capture it.
        FileDbEntity finalDatum = datum;
        new InputNameDialog(projectName, new InputNameDialog.Listener() {
            @Override
            public void onClickOK(String inputDataName) {
                // timeOutSecond * 1000 gives the 120000 ms progress limit, matching the 120-second
                // Flowable timeout below.
                showProgress(getString(R.string.waiting), timeOutSecond * 1000);

                DisposableSubscriber<String> subscriber = new DisposableSubscriber<String>() {

                    // Runs once the background step returns its empty string; closes the progress
                    // and offers to view the result or keep processing.
                    @Override
                    public void onNext(String s) {
                        progressDismiss();
                        DialogUtils.showTipDialog(requireContext(), null, getString(R.string.smooth_success),
                                getString(R.string.viewing), getString(R.string.processing), new DialogUtils.IAiduDialogListener() {
                                    @Override
                                    public void onConfirmClick(View view) {
                                        // Confirm opens MainTopNavActivity with extra page=1;
                                        // cancel and dismiss do nothing.
                                        startActivity(new Intent(mContext, MainTopNavActivity.class)
                                                .putExtra("page", 1));
                                    }

                                    @Override
                                    public void onCancelClick(View view) {

                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });

                    }

                    // Reached by exceptions thrown during processing and by the 120-second
                    // timeout; closes the progress and shows a failure tip.
                    @Override
                    public void onError(Throwable e) {
                        progressDismiss();
                        TipDialog.getInstance(getString(R.string.deal_error)).show(getChildFragmentManager(), "deal_error");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                };
                mDisposables.add(subscriber);
                // Reads the device model from the file content, writes the processed file and its
                // database row, then stores the current config; the returned empty string only
                // serves as the signal for onNext.
                Flowable.fromCallable(() -> {
                            String modelByFileContent = DataFileUtils.getModelByFileContent(finalDatum.filePath);
                            dealByModel(inputDataName, finalDatum, modelByFileContent);
                            DataFileUtils.setFixDataProcessParamConfig(requireContext(), fixDataProcessParamConfig);
                            return "";
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timeout(timeOutSecond, TimeUnit.SECONDS)
                        .subscribe(subscriber);
            }
        }).show(getChildFragmentManager(), "InputNameDialog");
    }

    /**
     * Builds the output name from the user's input plus .adxyz (input site1 gives site1.adxyz) and
     * reads the source file. It makes a smoothed file with the generator that matches the model
     * string, then passes its path and the output name to dealAdxyzVoWrap. Finally it inserts one
     * FileDbEntity describing the result. It runs on an io thread from dealFileData, so it must
     * not touch views.
     */
    private void dealByModel(String inputDataName, FileDbEntity finalDatum, String modelByFileContent) {
        String fileName = inputDataName + ".adxyz";
        FileEntity fileEntity = DataFileUtils.readFileByFileContent(finalDatum.filePath);
        File file = null;
        // OLD, SX, SY and AX share one generator. Any other model string leaves file null.
        if (modelByFileContent.equals("OLD") || modelByFileContent.equals("SX") || modelByFileContent.equals("SY") || modelByFileContent.equals("AX")) {
            file = DataFileUtils.createOLDXYZFileSmooth(getActivity(), fileEntity);
        } else if (modelByFileContent.equals("ZN")) {
            file = DataFileUtils.createZNXYZFileSmooth(getActivity(), fileEntity);
        } else if (modelByFileContent.equals("ADMT-ROD")) {
            file = DataFileUtils.createJGBXYZFileSmooth(getActivity(), fileEntity);
        } else if (modelByFileContent.equals("GOLDEN_ROD_MULTIPLE")) {
            file = DataFileUtils.createGoldenRodMultipleFileSmooth(getActivity(), fileEntity);
        }
        // The returned file replaces the intermediate one; its path and modification time go into
        // the database row.
        file = DataFileUtils.dealAdxyzVoWrap(file.getPath(), fileName);
        List<FileDbEntity> filelist = new LinkedList<>();
        FileDbEntity f = new FileDbEntity();
        f.fileName = fileName;
        f.filePath = file.getPath();
        // Project name, line count and point count come from the source file; deviceMode records
        // the model string that chose the generator.
        f.projectName = fileEntity.get项目名称();
        f.lines = fileEntity.get测线数();
        f.points = fileEntity.get测点数();
        f.time = DateUtils.ms2DateTime(file.lastModified());
        f.deviceMode = modelByFileContent;
        filelist.add(f);
        // Inserted as a one-element list.
        FileDbUtil.insert(requireContext(), filelist);
    }

    /**
     * Copies every editable field from the views into fixDataProcessParamConfig, stores it as the
     * current config and returns its name. Smoothing fields show labels, so getSmoSelectionKey
     * turns each back into its numeric key. Needs both fixDataProcessParamConfig and
     * fixParamServiceResponse to be non-null.
     */
    private String saveFixConfig() {
        fixDataProcessParamConfig.setConfigName(bindView.tvConfigName.getText().toString());
        fixDataProcessParamConfig.setDeviceModel(bindView.tvDeviceId.getText().toString());
        fixDataProcessParamConfig.setXarrange(bindView.tvXCollation.getText().toString());
        fixDataProcessParamConfig.setYarrange(bindView.tvYCollation.getText().toString());
        fixDataProcessParamConfig.setZarrange(bindView.tvZCollation.getText().toString());
        fixDataProcessParamConfig.setXamp(tvXamp.getText().toString());
        fixDataProcessParamConfig.setYamp(tvYamp.getText().toString());
        fixDataProcessParamConfig.setZamp(tvZamp.getText().toString());
        fixDataProcessParamConfig.setXthr(tvXthr.getText().toString());
        fixDataProcessParamConfig.setYthr(tvYthr.getText().toString());
        fixDataProcessParamConfig.setZthr(tvZthr.getText().toString());
        fixDataProcessParamConfig.setXsmo(getSmoSelectionKey(bindView.tvXsmo.getText().toString()));
        fixDataProcessParamConfig.setYsmo(getSmoSelectionKey(bindView.tvYsmo.getText().toString()));
        fixDataProcessParamConfig.setZsmo(getSmoSelectionKey(bindView.tvZsmo.getText().toString()));
        fixDataProcessParamConfig.setTranModel(tvTranModel.getText().toString());
        fixDataProcessParamConfig.setModelCoe(tvModelCoe.getText().toString());

        DataFileUtils.setFixDataProcessParamConfig(requireContext(), fixDataProcessParamConfig);

        // The list is written back to the cache only when an entry has the same name. Since the
        // current config is usually that very entry, the setters above have already changed it and
        // the saved JSON carries the edits. A config under a new name leaves the cached list as it
        // was.
        List<FixDataProcessParamConfig> data = fixParamServiceResponse.getData();
        for (FixDataProcessParamConfig datum : data) {
            if (datum.getConfigName().equals(fixDataProcessParamConfig.getConfigName())) {
                // 配置列表里面已有配置时直接更新配置
                DataFileUtils.saveFixProcessingConfig(requireContext(), JSON.toJSONString(fixParamServiceResponse));
                break;
            }
        }
        Log.d(TAG, "FileListFragment.dataProcessParamConfig:" + DataFileUtils.getFixDataProcessParamConfig(requireContext()));
        return fixDataProcessParamConfig.getConfigName();
    }


    /**
     * Aliases the edited text views, shows the detail rows only when logged in, builds the
     * smoothing table and label array, then loads data. smoMap must be filled before initData,
     * because a cached list goes straight to setData2View, which looks labels up in it.
     */
    @Override
    public void initViews() {
        bindView.layoutTitle.tvBarTitle.setText(R.string.data_process);
        tvXamp = bindView.tvXamp;
        tvYamp = bindView.tvYamp;
        tvZamp = bindView.tvZamp;
        tvXthr = bindView.tvXthr;
        tvYthr = bindView.tvYthr;
        tvZthr = bindView.tvZthr;
        tvResiMaxVal = bindView.tvResiMaxVal;
        tvTranModel = bindView.tvTranModel;
        tvModelCoe = bindView.tvModelCoe;
        setDetailViewVisiable(Session.isLogin(requireContext()));
        smoMap.put(0, getString(R.string.smooth_empty));
        smoMap.put(3, getString(R.string.smooth_3));
        smoMap.put(5, getString(R.string.smooth_5));
        smoMap.put(7, getString(R.string.smooth_7));
        smoMap.put(35, getString(R.string.smooth_35));
        smoMap.put(37, getString(R.string.smooth_37));
        // Array sized from the map so each label gets one slot.
        smoArray = new String[smoMap.size()];
        int i = 0;
        for (Integer key : smoMap.keySet()) {
            smoArray[i] = smoMap.get(key);
            i++;
        }
        initData();
    }

    /**
     * Offers the smoothing labels for the three smoothing fields and 0 or 1 for the three
     * arrangement fields, then writes the picked text into the field that was passed in.
     */
    private void showSelectTextDialog(TextView tv) {
        String[] itemsStr = null;
        if (tv == bindView.tvXsmo || tv == bindView.tvYsmo || tv == bindView.tvZsmo) {
            itemsStr = smoArray;
        } else if (tv == bindView.tvXCollation || tv == bindView.tvYCollation || tv == bindView.tvZCollation) {
            itemsStr = new String[]{"0", "1"};
        }
        List<ListItem> items = new ArrayList<>();
        for (String key : itemsStr) {
            // Each item uses the same text as key and name, and none starts selected.
            items.add(new ListItem(key, key, false));
        }
        final ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        final List<ListItem> finalItems = items;
        AdapterView.OnItemClickListener l = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv.setText(finalItems.get(position).getName());
                dialog.dismiss();
            }
        };
        dialog.setItemClickListener(l);
        dialog.show();
    }

    /**
     * 未登录时按当前设备型号下载配置
     */
    private void downLoadModelConfigUnlogin() {

        // Strips the AIDU_ prefix from the stored device mode and asks for that model's configs.
        // On success it lists the distinct non-null device models found, then hands the response
        // to onDowmLoadFixParamsSuccess with no name to show, so the first entry is displayed.
        showProgress(getString(R.string.waiting), timeOutSecond * 1000);
        String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        // The stored mode minus AIDU_ is sent as it is; the mapped value from DeviceModeMapConfig
        // only decides, in unLoginLoad, that this path is taken.
        String mode = deviceMode.replace("AIDU_", "");
        Disposable d = ServicesForHOST3.get(ParamService.class).getFixDataProcessConfig(mode, "YOUR_APP_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FixDataProcessParamServiceResponse>() {
                    @Override
                    public void accept(FixDataProcessParamServiceResponse fixParamServiceResponse) {
                        progressDismiss();
                        // A set drops repeated models, so three configs for one model list that
                        // model once.
                        Set<String> configNames = new HashSet<>();
                        for (FixDataProcessParamConfig config : fixParamServiceResponse.getData()) {
                            configNames.add(config.getDeviceModel());
                        }
                        // Each kept name is prefixed with 、 and replaceFirst then drops the first
                        // one: models A and B give 、A、B and then A、B. Null and the text null are
                        // skipped, and with none left the message gets an empty string.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String configName : configNames) {
                            if (configName != null && !configName.equals("null")) {
                                stringBuilder.append("、");
                                stringBuilder.append(configName);
                            }
                        }
                        confirmBuilderDialog(getString(R.string.get_config_success, stringBuilder.toString().replaceFirst("、", "")));
                        onDowmLoadFixParamsSuccess(fixParamServiceResponse, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                        progressDismiss();

                        // HTTP 404 means no config was found for this request; other HTTP codes
                        // and non-HTTP errors share the generic message.
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 404) {
                                confirmBuilderDialog(getString(R.string.no_found_config));
                            } else {
                                confirmBuilderDialog(getString(R.string.nofound_error));
                            }
                        } else {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                    }
                });

        mDisposables.add(d);
    }

    /**
     * 未登录且无设备型号时下载通用配置
     */
    private void downLoadConfigUnlogin() {

        // Fetches the configs that need no device model, used when logged out and the stored mode
        // maps to nothing; result and error handling match downLoadModelConfigUnlogin.
        showProgress(getString(R.string.waiting), timeOutSecond * 1000);
        Disposable d = ServicesForHOST3.get(ParamService.class).getFixDataNoModelProcessConfig("YOUR_APP_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FixDataProcessParamServiceResponse>() {
                    @Override
                    public void accept(FixDataProcessParamServiceResponse fixParamServiceResponse) {
                        progressDismiss();
                        Set<String> configNames = new HashSet<>();
                        for (FixDataProcessParamConfig config : fixParamServiceResponse.getData()) {
                            configNames.add(config.getDeviceModel());
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String configName : configNames) {
                            if (configName != null && !configName.equals("null")) {
                                stringBuilder.append("、");
                                stringBuilder.append(configName);
                            }
                        }
                        confirmBuilderDialog(getString(R.string.get_config_success, stringBuilder.toString().replaceFirst("、", "")));
                        onDowmLoadFixParamsSuccess(fixParamServiceResponse, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                        progressDismiss();

                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 404) {
                                confirmBuilderDialog(getString(R.string.no_found_config));
                            } else {
                                confirmBuilderDialog(getString(R.string.nofound_error));
                            }
                        } else {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                    }
                });

        mDisposables.add(d);
    }

    /**
     * Deletes a config on the server by its id. On success the full reload through
     * downLoadConfigWithLoginType(null) shows the refreshed list from its first entry; errors
     * close the progress and show a message.
     */
    private void delCustomConfig(String configId) {
        showProgress(getString(R.string.waiting), timeOutSecond * 1000);
        Disposable d = ServicesForHOST3.get(ParamService.class).delFixDataProcessConfig(configId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringReponse>() {
                    @Override
                    public void accept(StringReponse stringReponse) {
                        // The progress dialog is left open here; the reload's own callbacks close
                        // it.
                        confirmBuilderDialog(getString(R.string.delete_succeeded));
                        downLoadConfigWithLoginType(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                        progressDismiss();

                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 404) {
                                confirmBuilderDialog(getString(R.string.no_found_config));
                            } else {
                                confirmBuilderDialog(getString(R.string.nofound_error));
                            }
                        } else {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                    }
                });
        mDisposables.add(d);
    }

    /**
     * Sends fixDataProcessParamConfig, already filled from the views by the caller's
     * saveFixConfig, to the server; on success it saves again locally.
     */
    private void updateCustomConfig() {
        showProgress(getString(R.string.waiting), timeOutSecond * 1000);
        Disposable d = ServicesForHOST3.get(ParamService.class).updateFixDataProcessConfig(fixDataProcessParamConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringReponse>() {
                    @Override
                    public void accept(StringReponse stringReponse) {
                        progressDismiss();
                        // Shows the message text the server returned.
                        confirmBuilderDialog(stringReponse.getMsg());
                        saveFixConfig();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                        progressDismiss();

                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 404) {
                                confirmBuilderDialog(getString(R.string.no_found_config));
                            } else {
                                confirmBuilderDialog(getString(R.string.nofound_error));
                            }
                        } else {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                    }
                });
        mDisposables.add(d);

    }

    /**
     * Posts the config copy built in the add dialog. On success it saves locally and reloads,
     * passing the new name so onDowmLoadFixParamsSuccess selects the added entry if the reloaded
     * list holds it. The progress dialog stays up until that reload closes it.
     */
    private void addCustomConfig() {
        showProgress(getString(R.string.waiting), timeOutSecond * 1000);
        Disposable d = ServicesForHOST3.get(ParamService.class).addFixDataProcessConfig(fixDataProcessParamConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringReponse>() {
                    @Override
                    public void accept(StringReponse stringReponse) {
                        confirmBuilderDialog(getString(R.string.add_success));
                        saveFixConfig();
                        downLoadConfigWithLoginType(fixDataProcessParamConfig.getConfigName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                        progressDismiss();

                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 404) {
                                confirmBuilderDialog(getString(R.string.no_found_config));
                            } else {
                                confirmBuilderDialog(getString(R.string.nofound_error));
                            }
                        } else {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                    }
                });
        mDisposables.add(d);
    }

    /**
     * Fetches configs for the bound device at loadIndex, stores them in configListMap under that
     * device's model, then calls itself for the next index, so the requests run one after another.
     * After the last device it reports the distinct models across all lists and shows the last
     * response's list. With devices of models A then B, two requests run and B's configs are
     * displayed. An error ends the chain there and closes the progress.
     */
    private void downLoadConfigLogined(String showConfigName, List<BindDevice> data) {

        String deviceMode = data.get(loadIndex).getDeviceModel();
        Disposable d = ServicesForHOST3.get(ParamService.class).getFixDataProcessConfigLogined(deviceMode, "YOUR_APP_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FixDataProcessParamServiceResponse>() {
                    @Override
                    public void accept(FixDataProcessParamServiceResponse fixParamServiceResponse) {
                        // Two devices with the same model share one key, so the later response
                        // replaces the earlier one.
                        configListMap.put(deviceMode, fixParamServiceResponse.getData());

                        loadIndex += 1;
                        if (loadIndex < data.size()) {
                            downLoadConfigLogined(showConfigName, data);
                        } else {
                            Set<String> configNames = new HashSet<>();
                            for (String key : configListMap.keySet()) {
                                for (FixDataProcessParamConfig config : configListMap.get(key)) {
                                    configNames.add(config.getDeviceModel());
                                }
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String configName : configNames) {
                                if (configName != null && !configName.equals("null")) {
                                    stringBuilder.append("、");
                                    stringBuilder.append(configName);
                                }
                            }
                            confirmBuilderDialog(getString(R.string.get_config_success, stringBuilder.toString().replaceFirst("、", "")));
                            // showConfigName is looked up in this last response only.
                            onDowmLoadFixParamsSuccess(fixParamServiceResponse, showConfigName);
                            progressDismiss();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                        progressDismiss();
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 404) {
                                confirmBuilderDialog(getString(R.string.no_found_config));
                            } else {
                                confirmBuilderDialog(getString(R.string.nofound_error));
                            }
                        } else {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }

                    }
                });
        mDisposables.add(d);
    }

    /**
     * Caches the list, picks the config to show, fills the views, and marks the processing config
     * as loaded. With an empty list no entry is selected or shown.
     */
    private void onDowmLoadFixParamsSuccess(FixDataProcessParamServiceResponse fixParamServiceResponse, String showConfigName) {
        // The whole response is cached as JSON, so initData can show it next time without a
        // request.
        String json = JSON.toJSONString(fixParamServiceResponse);
        DataFileUtils.saveFixProcessingConfig(requireContext(), json);

        // Stores the first entry as current only when no current config has been stored yet; an
        // existing choice is kept.
        if (DataFileUtils.getFixDataProcessParamConfig(requireContext()) == null && !fixParamServiceResponse.getData().isEmpty()) {
            DataFileUtils.setFixDataProcessParamConfig(requireContext(), fixParamServiceResponse.getData().get(0));
        }
        // configListMap is saved alongside; on the device-picker and cached paths it is the map
        // already held.
        DataFileUtils.saveFixProcessingConfigMap(requireContext(), configListMap);
        this.fixParamServiceResponse = fixParamServiceResponse;
        int adapterIndex = 0;

        // Finds the index of showConfigName in the list; the last entry with that name wins, and
        // with no match or no name index 0 is shown.
        if (showConfigName != null && fixParamServiceResponse != null) {
            for (int i = 0; i < this.fixParamServiceResponse.getData().size(); i++) {
                if (this.fixParamServiceResponse.getData().get(i).getConfigName().equals(showConfigName)) {
                    adapterIndex = i;
                }
            }
        }


        if (this.fixParamServiceResponse != null) {
            if (fixParamServiceResponse.getData() != null && !fixParamServiceResponse.getData().isEmpty() &&
                    fixParamServiceResponse.getData().get(0).getDeviceModel() != null && !fixParamServiceResponse.getData().get(0).getDeviceModel().isEmpty()) {

                // The device label follows the first entry's model, mapped for display by
                // getOutDeviceModel; without one it shows the empty label.
                bindView.tvDeviceId.setText(DeviceModelUtils.getOutDeviceModel(fixParamServiceResponse.getData().get(0).getDeviceModel()));
            } else {
                bindView.tvDeviceId.setText(getString(R.string.smooth_empty));
            }
            setData2View(adapterIndex);
            // Marks that a processing config has been loaded, then reapplies the login-based
            // visibility of the detail rows.
            PreferencesUtils.getInstance().setLoadDataProcessStatus(true);
            setDetailViewVisiable(Session.isLogin(requireContext()));
        } else {
            confirmBuilderDialog(getString(R.string.get_failed));
        }

    }

    /**
     * Makes the entry at position the current config and copies its fields into the views. Numeric
     * fields become text through + "". Smoothing keys become labels through smoMap, which gives
     * null for a key not in the table. Position must be a valid index into the list.
     */
    private void setData2View(int position) {
        if (fixParamServiceResponse == null || fixParamServiceResponse.getData().isEmpty()) {
            return;
        }
        fixDataProcessParamConfig = fixParamServiceResponse.getData().get(position);
        Log.w(TAG, "selectParamDesc fixDataProcessParamConfig:\n" + fixDataProcessParamConfig);
        bindView.tvConfigName.setText(fixDataProcessParamConfig.getConfigName());

        bindView.tvXamp.setText(fixDataProcessParamConfig.getXamp() + "");
        bindView.tvYamp.setText(fixDataProcessParamConfig.getYamp() + "");
        bindView.tvZamp.setText(fixDataProcessParamConfig.getZamp() + "");
        bindView.tvXCollation.setText(fixDataProcessParamConfig.getXarrange() + "");
        bindView.tvYCollation.setText(fixDataProcessParamConfig.getYarrange() + "");
        bindView.tvZCollation.setText(fixDataProcessParamConfig.getZarrange() + "");
        bindView.tvXthr.setText(fixDataProcessParamConfig.getXthr() + "");
        bindView.tvYthr.setText(fixDataProcessParamConfig.getYthr() + "");
        bindView.tvZthr.setText(fixDataProcessParamConfig.getZthr() + "");
        bindView.tvXsmo.setText(smoMap.get(fixDataProcessParamConfig.getXsmo()));
        bindView.tvYsmo.setText(smoMap.get(fixDataProcessParamConfig.getYsmo()));
        bindView.tvZsmo.setText(smoMap.get(fixDataProcessParamConfig.getZsmo()));
        bindView.tvTranModel.setText(fixDataProcessParamConfig.getTranModel() + "");
        bindView.tvModelCoe.setText(fixDataProcessParamConfig.getModelCoe() + "");
    }


    /**
     * Shows progress, then reads the cached list JSON, the device-model map and the current
     * config. A cached list with entries is shown at once, reselecting the stored config by name,
     * and no request is made. Otherwise the flow goes through checkAddDevice to the network, whose
     * callbacks close the progress.
     */
    private void initData() {
        showProgress(getString(R.string.waiting), timeOutSecond * 1000);
        // 读取本地保存的参数配置
        String fixProcessingConfig = DataFileUtils.getFixProcessingConfig(requireContext());
        configListMap = DataFileUtils.getFixProcessingConfigMap(requireContext());
        this.fixDataProcessParamConfig = DataFileUtils.getFixDataProcessParamConfig(requireContext());
        Log.d(TAG, "paramJson= " + fixProcessingConfig);
        Log.d(TAG, "fixDataProcessParamConfig= " + fixDataProcessParamConfig);
        Log.d(TAG, "configListMap= " + configListMap);
        if (!TextUtils.isEmpty(fixProcessingConfig)) {
            // fastjson parses the text using the generic type taken from a Gson TypeToken.
            fixParamServiceResponse = JSON.parseObject(fixProcessingConfig, new TypeToken<FixDataProcessParamServiceResponse>() {
            }.getType());

            // An empty or missing cached list is handled like no cache at all.
            if (fixParamServiceResponse != null && fixParamServiceResponse.getData() != null && !fixParamServiceResponse.getData().isEmpty()) {
                onDowmLoadFixParamsSuccess(fixParamServiceResponse, fixDataProcessParamConfig == null ? null : fixDataProcessParamConfig.getConfigName());

                progressDismiss();
            } else {
                checkAddDevice();
            }
        } else {
            checkAddDevice();
        }
    }

    /**
     * Tries a device binding before downloading. When the view model reports none added,
     * addBinding runs first and the download follows whether it succeeds or fails; otherwise the
     * download starts at once.
     */
    private void checkAddDevice() {
        if (!devicevm.isAdded()) {
            devicevm.addBinding(requireContext(), new SuccessCallBack() {
                @Override
                public void onSuccess(String s) {
                    downLoadConfigWithLoginType(null);
                }

                @Override
                public void onFailed(String s) {
                    downLoadConfigWithLoginType(null);
                }
            });
        } else {
            downLoadConfigWithLoginType(null);

        }
    }

    /**
     * Chooses the logged-out download: a stored device mode that DeviceModeMapConfig maps to null
     * or empty gets the general configs, and any other gets the model-specific ones.
     */
    private void unLoginLoad() {
        String mode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        if (mode == null || mode.isEmpty()) {
            downLoadConfigUnlogin();
        } else {
            downLoadModelConfigUnlogin();
        }
    }

    /**
     * Fetches the user's bound devices. A null or empty list falls back to the logged-out
     * downloads, even when logged in; otherwise the cursor goes back to 0 and the per-device chain
     * starts. On an error the progress closes and only HTTP errors show a message.
     */
    private void getBindList(String showConfigName) {
        Disposable d = ServicesForHOST3.get(DeviceService.class).getBindingDevicceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindDeviceReponse>() {
                    @Override
                    public void accept(BindDeviceReponse reponse) {
                        if (reponse.getData() == null || reponse.getData().isEmpty()) {
                            unLoginLoad();
                        } else {
                            loadIndex = 0;
                            downLoadConfigLogined(showConfigName, reponse.getData());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                        progressDismiss();

                        if (e instanceof HttpException) {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                    }
                });

        mDisposables.add(d);
    }

    /**
     * Starting point of config downloads. It clears configListMap; with no stored device mode it
     * goes to the bound-device list when logged in, or to the logged-out downloads when not. With
     * a mode it first registers the device through addInfo, then takes that same branch on success
     * and on failure alike.
     */
    private void downLoadConfigWithLoginType(String showConfigName) {
        String deviceMode = PreferencesUtils.getInstance(requireContext()).getDeviceMode();
        deviceMode = deviceMode.replace("AIDU_", "");

        String name = PreferencesUtils.getInstance(requireContext()).getDeviceName();
        configListMap = new HashMap<>();
        if (deviceMode == null || deviceMode.isEmpty()) {
            if (Session.isLogin(requireContext())) {
//                数据掉接口
                getBindList(showConfigName);
                return;
            } else {
                unLoginLoad();
                return;
            }
        }
        // The name sent is the stored device name only when it contains ADMT; otherwise the mode
        // itself is sent, so mode X with stored name Foo sends X. The third value is the display
        // name DeviceModelUtils gives for the mode.
        Disposable dis = ServicesForHOST3.get(DeviceService.class).addInfo(new ReqDeviceAdd(deviceMode, name == null || name.isEmpty() ||
                        !name.contains("ADMT") ? deviceMode : name, DeviceModelUtils.getShowNameString(requireContext(), deviceMode)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringReponse>() {
                    @Override
                    public void accept(StringReponse stringReponse) throws Throwable {
                        // The login state is read again at callback time to choose the branch.
                        if (Session.isLogin(requireContext())) {
//                数据掉接口
                            getBindList(showConfigName);
                        } else {
                            unLoginLoad();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                        if (Session.isLogin(requireContext())) {
//                数据掉接口
                            getBindList(showConfigName);
                        } else {
                            unLoginLoad();
                        }
                    }
                });
        mDisposables.add(dis);

    }

    /**
     * Loads the file list on an io thread through loadAndInsertFile and opens the picker with it
     * on the main thread, within the 120-second timeout. Names containing any of the plane,
     * vertical or .adxyz markers are dropped, so a.dat is offered and a.adxyz is not.
     */
    private void loadFileList() {
        DisposableSubscriber<List<FileDbEntity>> subscriber = new DisposableSubscriber<List<FileDbEntity>>() {

            @Override
            public void onNext(List<FileDbEntity> files) {
                showSelectFiles(files);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // onComplete closes any open progress dialog; errors are only printed.
                progressDismiss();
            }
        };
        mDisposables.add(subscriber);
        Flowable.fromCallable(() -> {
                    List<FileDbEntity> filelist = DataFileUtils.loadAndInsertFile(requireContext());
                    List<FileDbEntity> ret = new LinkedList<>();
                    for (FileDbEntity f : filelist) {
                        if (!f.fileName.contains(".vertical") && !f.fileName.contains(".plane") && !f.fileName.contains(".x_plane") &&
                                !f.fileName.contains(".y_plane") &&
                                !f.fileName.contains(".z_plane") && !f.fileName.contains(".h_plane") && !f.fileName.contains(".t_plane")
                                && !f.fileName.contains(".adxyz")
                        ) {
                            ret.add(f);
                        }
                    }
                    return ret;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeOutSecond, TimeUnit.SECONDS)
                .subscribe(subscriber);
    }

    /**
     * Keeps the list for dealFileData even when it is empty, shows a no-items message when there
     * is nothing to pick, and otherwise opens a picker. Picking only sets tvFileName; dealFileData
     * matches the name back to an entry later.
     */
    private void showSelectFiles(List<FileDbEntity> filelist) {
        this.mFilelist = filelist;
        if (filelist == null || filelist.isEmpty()) {
            confirmBuilderDialog(getString(R.string.no_select_item));
            return;
        }
        List<ListItem> listItems = new ArrayList<>();
        for (FileDbEntity item : filelist) {
            // The third argument is true only for the entry whose name is already in tvFileName.
            listItems.add(new ListItem("0", item.fileName, bindView.tvFileName.getText().toString().equals(item.fileName)));
        }
        final ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), listItems, false);
        AdapterView.OnItemClickListener l = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bindView.tvFileName.setText(listItems.get(position).getName());
                dialog.dismiss();
            }
        };
        dialog.setItemClickListener(l);
        dialog.show();
    }

    /**
     * Reverse lookup from a smoothing label to its key by scanning smoMap; the last matching key
     * wins and an unknown label gives 0. For the label stored under 35 it returns 35.
     */
    private int getSmoSelectionKey(String value) {
        int key = 0;
        for (Integer k : smoMap.keySet()) {
            if (smoMap.get(k).equals(value)) {
                key = k;
            }
        }
        return key;
    }

    /**
     * Aliases of binding views, set in initViews and read by saveFixConfig.
     */
    private TextView tvXamp;
    private TextView tvYamp;
    private TextView tvZamp;
    private TextView tvXthr;
    private TextView tvYthr;
    private TextView tvZthr;
    private TextView tvResiMaxVal;//不需设置参数
    private TextView tvTranModel;
    private TextView tvModelCoe;


    /**
     * Dispatches by view identity. Key labels open the picker or number dialog for their value
     * field. The download, config-name, add, update and delete actions need a login and show
     * NeedLoginDialog otherwise.
     */
    @Override
    public void onClick(View v) {
        if (v == bindView.tvXCollationKey) {
            showSelectTextDialog(bindView.tvXCollation);
        } else if (v == bindView.tvYCollationKey) {
            showSelectTextDialog(bindView.tvYCollation);
        } else if (v == bindView.tvZCollationKey) {
            showSelectTextDialog(bindView.tvZCollation);
        } else if (v == bindView.tvXampKey) {
            TextViewUtils.showNumberDialogNoBackground(mContext, bindView.tvXamp);
        } else if (v == bindView.tvYampKey) {
            TextViewUtils.showNumberDialogNoBackground(mContext, bindView.tvYamp);
        } else if (v == bindView.tvZampKey) {
            TextViewUtils.showNumberDialogNoBackground(mContext, bindView.tvZamp);
        } else if (v == bindView.tvXthrKey) {
            TextViewUtils.showNumberDialogNoBackground(mContext, bindView.tvXthr);
        } else if (v == bindView.tvYthrKey) {
            TextViewUtils.showNumberDialogNoBackground(mContext, bindView.tvYthr);
        } else if (v == bindView.tvZthrKey) {
            TextViewUtils.showNumberDialogNoBackground(mContext, bindView.tvZthr);
        } else if (v == bindView.tvResiMaxValKey) {
            TextViewUtils.showNumberDialogNoBackground(mContext, bindView.tvResiMaxVal);
        } else if (v == bindView.tvTranModelKey) {
            TextViewUtils.showNumberDialogNoBackground(mContext, bindView.tvTranModel);
        } else if (v == bindView.tvModelCoeKey) {
            TextViewUtils.showNumberDialogNoBackground(mContext, bindView.tvModelCoe);
        } else if (v == bindView.ivDownLoad) {
            // With a login it shows progress and runs the same binding check and reload as
            // initData's network path.
            if (!Session.isLogin(requireContext())) {
                NeedLoginDialog.getInstance(getString(R.string.login_first_to_use)).show(getChildFragmentManager(), "NeedLoginDialog");
            } else {
                showProgress(getString(R.string.waiting), timeOutSecond * 1000);
                checkAddDevice();
            }
        } else if (v == bindView.layoutTitle.ivBack) {
            // Back only acts when hosted by MainActivity, switching it to the home fragment.
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
            }
        } else if (v == bindView.tvConfigNameKey || v == bindView.tvConfigName) {
            if (!Session.isLogin(requireContext())) {
                NeedLoginDialog.getInstance(getString(R.string.login_first_to_use)).show(getChildFragmentManager(), "NeedLoginDialog");
            } else {
                // Without a loaded list there is nothing to pick.
                if (fixParamServiceResponse == null || fixParamServiceResponse.getData() == null || fixParamServiceResponse.getData().isEmpty()) {
                    confirmBuilderDialog(getString(R.string.please_check_the_network_and_download_configuration_parameters_first));
                    return;
                }
                List<ListItem> items = new ArrayList<>();
                for (FixDataProcessParamConfig key : fixParamServiceResponse.getData()) {
                    // Items are built in list order, so the clicked position is also the index
                    // setData2View needs.
                    items.add(new ListItem(key.getConfigName(), key.getConfigName(), key.getConfigName().equals(bindView.tvConfigName.getText().toString())));
                }
                final ListSelectDialog dialog = new ListSelectDialog(requireContext(), getString(R.string.select_tip), items, false);
                AdapterView.OnItemClickListener l = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        setData2View(position);
                        dialog.dismiss();
                    }
                };
                dialog.setItemClickListener(l);
                dialog.show();
            }
        } else if (v == bindView.tvXsmoKey) {
            showSelectTextDialog(bindView.tvXsmo);
        } else if (v == bindView.tvYsmoKey) {
            showSelectTextDialog(bindView.tvYsmo);
        } else if (v == bindView.tvZsmoKey) {
            showSelectTextDialog(bindView.tvZsmo);
        } else if (v == bindView.tvAddConfig) {
            if (!Session.isLogin(requireContext())) {
                NeedLoginDialog.getInstance(null).show(getChildFragmentManager(), "NeedLoginDialog");
            } else {
                new InputNameDialog(getString(R.string.please_enter_configuration), getString(R.string.custom), new InputNameDialog.Listener() {
                    @Override
                    public void onClickOK(String inputConfigName) {
                        // A JSON round trip makes a separate copy, so renaming and posting it
                        // leave the listed entry unchanged; the copy keeps every other field,
                        // which saveFixConfig then refreshes from the views.
                        fixDataProcessParamConfig = JSON.parseObject(JSON.toJSONString(fixDataProcessParamConfig), FixDataProcessParamConfig.class);
                        // The name goes into the view first because saveFixConfig reads the config
                        // name from tvConfigName.
                        bindView.tvConfigName.setText(inputConfigName);
                        saveFixConfig();
                        addCustomConfig();
                    }
                }).show(getChildFragmentManager(), "InputConfigNameDialog");
            }

        } else if (v == bindView.tvDelConfig) {
            if (!Session.isLogin(requireContext())) {
                NeedLoginDialog.getInstance(null).show(getChildFragmentManager(), "NeedLoginDialog");
            } else {
                DialogUtils.showTipDialog(requireContext(), getString(R.string.tips), getString(R.string.del_scene_ask), new DialogUtils.IAiduDialogListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        // Deletes by the id of the config currently shown.
                        delCustomConfig(fixDataProcessParamConfig.getId());
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }

        } else if (v == bindView.tvUpdateConfig) {
            if (!Session.isLogin(requireContext())) {
                NeedLoginDialog.getInstance(null).show(getChildFragmentManager(), "NeedLoginDialog");
            } else {
                //            更新配置
                saveFixConfig();
                // saveFixConfig runs first so the request carries the values now in the views.
                updateCustomConfig();
            }

        } else if (v == bindView.tvFileNameKey || v == bindView.tvFileName) {
            loadFileList();
        } else if (v == bindView.tvViewMore) {
            // The toggle reads the button's current label to tell which state it is in.
            if (bindView.tvViewMore.getText().toString().equals(getString(R.string.view_more_parameters))) {
                setDetailViewVisiable(true);
                bindView.tvViewMore.setText(getString(R.string.view_concise_parameters));
            } else {
                setDetailViewVisiable(false);
                bindView.tvViewMore.setText(getString(R.string.view_more_parameters));
            }
        } else if (v == bindView.tvConfirm) {
            // Processing needs a config; saving it first makes the run use the values now in the
            // views.
            if (fixDataProcessParamConfig == null) {
                confirmBuilderDialog(getString(R.string.please_check_the_network_and_download_configuration_parameters_first));
            } else {
                saveFixConfig();
                dealFileData();
            }
        } else if (v == bindView.tvSaveConfig) {
            saveConfig();
        } else if (v == bindView.tvDeviceId) {
            // configListMap is filled only by the logged-in download chain or the cache, so it may
            // be empty.
            if (configListMap == null || configListMap.isEmpty()) {
                confirmBuilderDialog(getString(R.string.no_select_item));
                return;
            }
            List<ListItem> items = new ArrayList<>();
            for (String key : configListMap.keySet()) {
                items.add(new ListItem(key, key, false));
            }
            ListSelectDialog dialog = new ListSelectDialog(requireContext(), getString(R.string.select_tip), items, false);
            final List<ListItem> finalItems = items;
            AdapterView.OnItemClickListener l = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String s = finalItems.get(position).getName();
                    // Wraps the chosen model's list in a new response and shows it from its first
                    // entry; this also replaces the cached list JSON with that model's list.
                    FixDataProcessParamServiceResponse temp = new FixDataProcessParamServiceResponse();
                    temp.setData(configListMap.get(s));
                    onDowmLoadFixParamsSuccess(temp, null);
                    dialog.dismiss();
                }
            };
            dialog.setItemClickListener(l);
            dialog.show();
        } else if (v == bindView.tvViewMarge) {
            // true and false open the two MargeFileDialog variants under different tags.
            MargeFileDialog.getInstance(true).show(getChildFragmentManager(), "margeBisectDialog");
        } else if (v == bindView.tvViewMarge2) {
            MargeFileDialog.getInstance(false).show(getChildFragmentManager(), "margeSurveyDialog");
        }
    }

    /**
     * Hides the whole title bar layout, back button included.
     */
    public void dialogHideUI() {
        bindView.layoutTitle.getRoot().setVisibility(View.GONE);
    }

    /**
     * Stores the view values as the current config and returns its name, or returns null with a
     * prompt when no config is loaded. The success tip goes on the activity's fragment manager
     * before the save runs.
     */
    public String saveConfig() {
        if (fixDataProcessParamConfig == null) {
            confirmBuilderDialog(getString(R.string.please_check_the_network_and_download_configuration_parameters_first));
            return null;
        }
        TipDialog.getInstance(getString(R.string.save_smooth_config_success)).show(requireActivity().getSupportFragmentManager(), "save_smooth_config_success");
        String s = saveFixConfig();
        return s;
    }

    /**
     * Shows or hides the divider, the extra-parameter group and the add, update and delete buttons
     * together; GONE also frees their layout space.
     */
    private void setDetailViewVisiable(boolean isVisible) {
        int v;
        if (isVisible) {
            v = View.VISIBLE;
        } else {
            v = View.GONE;
        }
        bindView.slLine.setVisibility(v);
        bindView.gpViewMore.setVisibility(v);
        bindView.tvAddConfig.setVisibility(v);
        bindView.tvUpdateConfig.setVisibility(v);
        bindView.tvDelConfig.setVisibility(v);
    }


    /**
     * Inflates the layout with attachToRoot false, leaving the caller to add the view to
     * container.
     */
    @Override
    public FragmentDataProcessingBinding getViewBinding(ViewGroup container) {
        return FragmentDataProcessingBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    protected boolean needDisposable() {
        return true;
    }
}
