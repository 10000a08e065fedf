/*
 * Manages AI analysis parameters and AI records. Config lists are read from preferences or fetched
 * over the network, grouped per device model in configMap, exposed through the currentConfig
 * selection and saved by saveParam. Network loading turns a bound-device request into one config
 * request per device, driven by the shared reqIndex and isGetConfigsByDeviceList fields.
 * allConfigList, configMap and currentConfigList have to be edited together on add, delete and
 * update. Data files are compared with copies in the device's AI folder, uploaded, and recorded
 * both in the local database and on the server. A temp xyz file is parsed into tempDatas, which
 * the chart builders read, so setTempPathAndData or downAiTempFile must have posted data before
 * onMappingAIHistory runs.
 */
package com.lantevik.app.water.ui.vm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.util.AiRecordDbUtil;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.entity.SmoothEntity;
import com.lantevik.app.water.network.ServicesForHOST3;
import com.lantevik.app.water.network.request.ReqAiConfigAdd;
import com.lantevik.app.water.network.request.ReqAiUseLog;
import com.lantevik.app.water.network.request.ReqAiUseLogState;
import com.lantevik.app.water.network.response.AIConfigResponse;
import com.lantevik.app.water.network.response.AiRecordDetailResponse;
import com.lantevik.app.water.network.response.AiRecordReponse;
import com.lantevik.app.water.network.response.BindDeviceReponse;
import com.lantevik.app.water.network.response.DownloadAIFileReponse;
import com.lantevik.app.water.network.response.ImgDetailReponse;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.response.UploadFileResponse;
import com.lantevik.app.water.network.services.AIService;
import com.lantevik.app.water.network.services.DeviceService;
import com.lantevik.app.water.network.services.MiscService;
import com.lantevik.app.water.ui.m.AIConfig;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.m.BindDevice;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.MainTopNavActivity;
import com.lantevik.app.water.util.BitmapUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.FileUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.widget.DrawAIWebViewInterface;
import com.lantevik.app.water.widget.DrawWebViewInterface;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds screen state as public fields and LiveData. Most network results are observed on the main
 * thread before they touch LiveData or show dialogs. File and database work runs on Schedulers.io.
 */
public class AiShowViewModel extends BaseViewModel {

    private static final String TAG = "AiShowViewModel";
    /**
     * Turns config lists and parameter models into the JSON strings kept in preferences, and
     * parses those strings back in loadData.
     */
    private final Gson gson = new Gson();
    //总参数列表
    private List<AIConfig> allConfigList;

    /**
     * The selected config. Paths that call saveParam right after choosing a config use setValue,
     * because saveParam reads getValue and a postValue would not be visible until the main thread
     * dispatches it.
     */
    public MutableLiveData<AIConfig> currentConfig = new MutableLiveData<>();
    public MutableLiveData<Bitmap> imgBitmap = new MutableLiveData<>();
    /**
     * Result of checkUploadFile: true when the chosen file differs from the copy already kept in
     * the AI folder.
     */
    public MutableLiveData<Boolean> needUpLoad = new MutableLiveData<>();
    /**
     * Server history posted by loadRecord; null is posted when that request fails.
     */
    public MutableLiveData<AiRecordReponse> aiRecordReponse = new MutableLiveData<>();
    /**
     * Every record in the local database, posted by loadRecordLocal.
     */
    public MutableLiveData<List<AiRecord>> localRecords = new MutableLiveData<>();
    /**
     * Posted by upload after the file is sent, its id is stored and the copy is written to the AI
     * folder.
     */
    public MutableLiveData<UploadFileResponse> uploadFileResponse = new MutableLiveData<>();


    public ImgDetailReponse imgDetailReponse;
    public AiRecordDetailResponse imgRecordDetailReponse;


    public List<LineEntity> depths = null;  //  深度分组
    public List<LineEntity> lines = null;  //  线分组
    /**
     * Errors for the screen to show: the file-too-large message, the generic network message from
     * upload, or the raw failure from file parsing and chart building.
     */
    public MutableLiveData<Throwable> throwable = new MutableLiveData<Throwable>();

    /**
     * Id returned by the most recent upload. Both upload and uploadRecord write it from their
     * network callbacks.
     */
    public String fileId = null;

    /**
     * Points of the current temp file. intiVertical, initPlane and the grid builders read
     * getValue, so they only see a file once its postValue has been dispatched.
     */
    public MutableLiveData<List<SmoothEntity>> tempDatas = new MutableLiveData<>();
    /**
     * Filled by initTempLineAndDepth with one entry per distinct depth, sorted by numeric value
     * with the largest first; the first entry is marked selected.
     */
    public List<LineEntity> tempDepths = null;  //  深度分组
    /**
     * One entry per distinct line number, in HashSet order, with the first entry marked selected.
     */
    public List<LineEntity> tempLines = null;  //  线分组
    /**
     * One entry per distinct measure point, in HashSet order, with the first entry marked
     * selected.
     */
    public List<LineEntity> tempPoints = null;  //  点分组

    /**
     * Chart payload that onMappingAIHistory builds for a saved parameter set.
     */
    public MutableLiveData<DrawAIWebViewInterface> drawAIHistoryInterface = new MutableLiveData<>();


    //当前配置列表
    private List<AIConfig> currentConfigList;

    /**
     * One entry per bound device: the device name when it equals "ADMT-", otherwise the device
     * model. loadData keeps duplicates; getDeviceList adds each value once.
     */
    private List<String> deviceModelList;
    /**
     * Maps a device model to its configs. Models fetched per device are stored with the "AIDU_"
     * prefix removed. When there is no bound device, a single placeholder key from
     * R.string.smooth_empty holds every config.
     */
    private Map<String, List<AIConfig>> configMap;

    /**
     * Request of the last successful addCustomConfig. getConfigsByDeviceList uses its name to
     * select the newly added config when isAdd is true.
     */
    private ReqAiConfigAdd request;

    /**
     * Line entries for the vertical chart, built once by intiVertical and sorted by line number in
     * ascending order.
     */
    public List<LineEntity> linesMappingNewVertical;
    /**
     * Depth entries for the plane chart, built once by initPlane in the same order as
     * selectItemsNewPlane.
     */
    public List<LineEntity> linesMappingNewPlane;
    /**
     * Vertical chart choices: one item per line together with its count of distinct measure
     * points. A non-null value stops intiVertical from rebuilding, so it must be set back to null
     * before new temp data can be listed.
     */
    public ArrayList<ListItem> selectItemsNewVertical;
    /**
     * Plane chart choices, one item per depth. A non-null value likewise stops initPlane from
     * rebuilding.
     */
    public ArrayList<ListItem> selectItemsNewPlane;
    /**
     * Index in selectItemsNewVertical whose name matches firstMappingNewVerticalSelectLineName,
     * set during the build in intiVertical.
     */
    public int mappingNewVerticalSelectLine;
    /**
     * Line to preselect the next time intiVertical builds its list; it is cleared after that one
     * build.
     */
    public String firstMappingNewVerticalSelectLineName;
    public int mappingNewPlaneSelectLine;

    /**
     * Filled by setDepthList, sorted by numeric value with the largest first.
     */
    public List<String> depthList;
    /**
     * Filled by setLineList, sorted by integer value in ascending order.
     */
    public List<String> lineList;
    /**
     * Distinct values collected by initTempLineAndDepth. The lists below are built from these
     * sets, with depths sorted in descending order and lines in ascending order.
     */
    public Set<String> tempDepthSet;
    public Set<Integer> tempLineSet;
    public Set<String> tempPointSet;
    public List<String> tempDepthList;
    public List<Integer> tempLineList;
    public List<String> tempPointList;


    /**
     * 加载参数下拉数据
     */
    public void loadData(Context context) {
        // Rebuilds deviceModelList and configMap from JSON cached by earlier network loads
        // (setAiConfig and setAiBindDevicelList). It falls back to loadFromNet when there are no
        // cached configs, or when no cached config matches a bound model.
        String aiConfig = PreferencesUtils.getInstance().getAiConfig();
        String aiBindDeviceList = PreferencesUtils.getInstance().getAiBindDevicelList();
        // A null result here sends loading to the network below.
        allConfigList = gson.fromJson(aiConfig, new TypeToken<List<AIConfig>>() {
        }.getType());
        List<BindDevice> datum = gson.fromJson(aiBindDeviceList, new TypeToken<List<BindDevice>>() {
        }.getType());

        //解析参数列表
        if (datum != null && !datum.isEmpty()) {
            deviceModelList = new ArrayList<>();
            for (BindDevice bindDevice : datum) {
                // The exact name "ADMT-" is listed by name and every other device by model.
                // Duplicates are kept here.
                if ("ADMT-".equals(bindDevice.getDeviceName())) {
                    deviceModelList.add(bindDevice.getDeviceName());
                } else {
                    deviceModelList.add(bindDevice.getDeviceModel());
                }
            }
        }

        Log.d(TAG, "init allConfigList:" + allConfigList);
        // No cached configs: reload with isFirst true, so no success tip is shown, and isClick
        // true, so the fetch runs even when a chain is marked as running.
        if (allConfigList == null) {
            loadFromNet(context, false, true, true);
            return;
        }
        //组装数据结构
        configMap = new HashMap<>();
        Log.d(TAG, "init deviceModelList:" + deviceModelList);
        if (deviceModelList != null && !deviceModelList.isEmpty()) {
            // allConfigList is read as runs: a config with a device model, followed by configs
            // with an empty model that belong to it. j keeps the index where the previous model's
            // scan stopped. Example: configs [A(X), B(""), C(Y), D("")] with models [X, Y] give
            // X→[A, B] (the scan breaks at C, so j=2) and Y→[C, D]. Models must come in the same
            // order as their runs: with models [Y, X], the scan for Y breaks at A at once, and Y
            // gets no entry.
            int j = 0;
            for (String s : deviceModelList) {
                List<AIConfig> list = null;
                for (int i = 0; i < allConfigList.size(); i++) {
                    if (i >= j) {
                        AIConfig aiConfig1 = allConfigList.get(i);
                        if (s.equals(aiConfig1.getDeviceModel())) {
                            list = new ArrayList<>();
                            list.add(aiConfig1);
                            configMap.put(s, list);
                        } else {
                            if (aiConfig1.getDeviceModel() != null && !aiConfig1.getDeviceModel().isEmpty()) {
                                j = i;
                                break;
                            } else {
                                if (list != null) {
                                    list.add(aiConfig1);
                                }
                            }
                        }
                    }
                }
            }
            Log.d(TAG, "deviceModelList!=null init configMap:" + configMap);
            // No bound model matched any cached config, so the configs are fetched again.
            if (configMap == null || configMap.isEmpty()) {
                loadFromNet(context, false, true, true);
            }
        } else {
            // Without bound devices, every config is listed under the placeholder key and becomes
            // the current list.
            configMap.put(context.getString(R.string.smooth_empty), allConfigList);
            currentConfigList = allConfigList;
            Log.d(TAG, "init configMap:" + configMap);
        }

    }


    /**
     * 根据机型获取参数列表
     */
    public List<AIConfig> getCurrentConfigListByDecice(String deviceModel) {
        // Returns null before any map has been built, and also for a model with no entry.
        if (configMap == null) {
            return null;
        }
        Log.d(TAG, "getCurrentConfigListByDecice:" + deviceModel);
        // The key must match configMap exactly, so models fetched over the network are looked up
        // without the "AIDU_" prefix.
        return configMap.get(deviceModel);
    }

    /**
     * 获取机型列表
     */
    public List<String> getDeviceModelList() {
        return deviceModelList;
    }

    /**
     * Makes the model's list current and selects its first config. An unknown model or an empty
     * list leaves both unchanged.
     */
    public void setCurrentConfigByModel(String s) {
        Log.d(TAG, "setCurrentConfigByModel:" + configMap);
        if (configMap == null || configMap.isEmpty()) {
            return;
        }
        List<AIConfig> list = configMap.get(s);
        if (list != null && !list.isEmpty()) {
            currentConfigList = list;
            // Because this is postValue, currentConfig.getValue() still returns the old config
            // until the main thread dispatches the change.
            currentConfig.postValue(list.get(0));
        }
    }

    public void setCurrentConfigById(long configId) {
        // An id of 0 counts as no selection.
        if (configId == 0) {
            return;
        }
        // Only currentConfigList is searched, so the id must belong to the current model's list;
        // otherwise nothing changes.
        if (currentConfigList != null) {
            for (AIConfig aiConfig : currentConfigList) {
                if (configId == aiConfig.getid()) {
                    currentConfig.postValue(aiConfig);
                    break;
                }
            }
        }
    }

    /**
     * 加载网络参数
     */
    public void loadFromNet(Context context, boolean isAdd, boolean isFirst, boolean isClick) {
        // Logged-in users go through their bound devices. Otherwise the stored device mode is
        // mapped by DeviceModeMapConfig, and the default configs are fetched when there is no
        // mapping.
        if (Session.isLogin(context)) {
            getDeviceList(context, isAdd, isFirst, isClick);
        } else {
            String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance().getDeviceMode());
            if (deviceMode == null || deviceMode.isEmpty()) {
                getInitConfigUnlogin(context, isFirst);
                return;
            }
            // The flag is set while a per-device chain runs, and a second load is skipped unless
            // isClick is true. configMap and reqIndex are reset because the chain fills them step
            // by step from index 0.
            if (!isGetConfigsByDeviceList || isClick) {
                isGetConfigsByDeviceList = true;
                configMap = new HashMap<>();
                reqIndex = 0;
                // Builds a one-device list from the stored mode and name. The raw stored mode, not
                // the mapped one, becomes the requested model.
                List<BindDevice> datum = new ArrayList<>();
                BindDevice bindDevice = new BindDevice();
                bindDevice.setDeviceModel(PreferencesUtils.getInstance().getDeviceMode());
                bindDevice.setDeviceName(PreferencesUtils.getInstance().getDeviceName());
                datum.add(bindDevice);
                getConfigsByDeviceList(context, datum, isAdd, isFirst);
            }
        }
    }

    /**
     * Fetches the default configs and makes them both the full and the current list (the same list
     * object). It then selects the first config, persists the list and files it under the
     * placeholder key.
     */
    private void getInitConfigUnlogin(Context context, boolean isFirst) {
        ServicesForHOST3.get(AIService.class).getAIConfigsInit("YOUR_AI_CONFIG_KEY")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AIConfigResponse>() {
                    @Override

                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AIConfigResponse aiInitConfigsResponse) {
                        // From here on allConfigList and currentConfigList are one list, so
                        // removing from one also removes from the other.
                        allConfigList = aiInitConfigsResponse.getData();
                        currentConfigList = allConfigList;
                        AIConfig aiConfig = currentConfigList.get(0);
                        aiConfig.isSelect = true;
                        // setValue before saveParam, so the saved parameters are those of this new
                        // selection.
                        currentConfig.setValue(aiConfig);
                        PreferencesUtils.getInstance().setAiConfig(gson.toJson(allConfigList));
                        //组装数据结构
                        configMap = new HashMap<>();
                        configMap.put(context.getString(R.string.smooth_empty), currentConfigList);
                        saveParam();
                        // isFirst marks automatic loads, which show no success tip.
                        if (!isFirst) {
                            toast(context, context.getString(R.string.update_param_success));
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        toast(context, context.getString(R.string.nofound_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getDeviceList(Context context, boolean isAdd, boolean isFirst, boolean isClick) {
        ServicesForHOST3.get(DeviceService.class).getBindingDevicceList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindDeviceReponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BindDeviceReponse baseReponse) {
                        // A missing or empty device list falls back to the default configs.
                        if (baseReponse.getData() == null || baseReponse.getData().isEmpty()) {
                            //获取无数据
                            getInitConfigUnlogin(context, isFirst);
                        } else {
                            List<BindDevice> datum = baseReponse.getData();
                            // Cached so that loadData can rebuild the model list without a request
                            // next time.
                            PreferencesUtils.getInstance().setAiBindDevicelList(gson.toJson(datum));
                            deviceModelList = new ArrayList<>();
                            for (BindDevice datum1 : baseReponse.getData()) {
                                Log.d(TAG, "datum:" + datum1);
                                // Same rule as in loadData, but each name or model is added only
                                // once.
                                if ("ADMT-".equals(datum1.getDeviceName())) {
                                    if (!deviceModelList.contains(datum1.getDeviceName())) {
                                        deviceModelList.add(datum1.getDeviceName());
                                    }
                                } else {
                                    if (!deviceModelList.contains(datum1.getDeviceModel())) {
                                        deviceModelList.add(datum1.getDeviceModel());
                                    }
                                }
                            }

                            //获取参数列表成功
                            if (deviceModelList != null && !deviceModelList.isEmpty()) {
                                // Same guard and reset as in loadFromNet. A load skipped here
                                // still leaves the refreshed deviceModelList in place.
                                if (!isGetConfigsByDeviceList || isClick) {
                                    isGetConfigsByDeviceList = true;
                                    configMap = new HashMap<>();
                                    reqIndex = 0;
                                    getConfigsByDeviceList(context, datum, isAdd, isFirst);
                                }

                            } else {
                                // This branch runs only if the loop added nothing.
                                getInitConfigUnlogin(context, isFirst);
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        toast(context, context.getString(R.string.nofound_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Index into the device list of the next config request, shared between the steps of one
     * chain.
     */
    int reqIndex = 0;
    /**
     * True while a chain of per-device requests is in progress. It is cleared when a request fails
     * or after the final step selects a config.
     */
    boolean isGetConfigsByDeviceList = false;

    /**
     * Sends one request per device, in order. Each success stores that model's configs, advances
     * reqIndex and calls this method again; when reqIndex reaches the list size, the final branch
     * selects a config. Example with models "AIDU_A" and "B": requests go out for "A" then "B",
     * reqIndex goes 0→1→2, and the first config of configMap.get("A") is chosen. A failed request
     * stops the chain and leaves the earlier models in configMap.
     */
    private void getConfigsByDeviceList(Context context, List<BindDevice> datum, boolean isAdd, boolean isFirst) {
        Log.d(TAG, "getConfigsByDeviceList index: " + reqIndex + "," + datum.size());
        if (reqIndex < datum.size()) {
            // Strips "AIDU_" so the request and the configMap key both use the bare model.
            final String deviceModel = datum.get(reqIndex).getDeviceModel().replace("AIDU_", "");
            ServicesForHOST3.get(AIService.class).getAIConfigsByDevice("YOUR_AI_CONFIG_KEY", deviceModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AIConfigResponse>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull AIConfigResponse aiConfigsByDeviceResponse) {
                            // The first response replaces allConfigList with the response's own
                            // list. Later responses are appended to it, so it ends up holding
                            // every device's configs.
                            if (reqIndex == 0) {
                                allConfigList = aiConfigsByDeviceResponse.getData();
                            } else {
                                allConfigList.addAll(aiConfigsByDeviceResponse.getData());
                            }
                            Log.d(TAG, "configMap.put: " + deviceModel + ", " + aiConfigsByDeviceResponse.getData());
                            // The map gets its own copy of the list, so removing an element from
                            // allConfigList does not remove it here. The AIConfig objects
                            // themselves are shared by both.
                            configMap.put(deviceModel, new ArrayList<>(aiConfigsByDeviceResponse.getData()));
                            reqIndex++;
                            // The next request is sent only from this success callback, so
                            // requests never overlap.
                            getConfigsByDeviceList(context, datum, isAdd, isFirst);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Log.e(TAG, "onError: " + e.getMessage());
                            toast(context, context.getString(R.string.nofound_error));
                            isGetConfigsByDeviceList = false;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (datum.size() > 0 && reqIndex == datum.size()) {
            final String firstModel = datum.get(0).getDeviceModel().replace("AIDU_", "");
            Log.d(TAG, "deviceList: " + firstModel);
            Log.d(TAG, "configMap: " + configMap);
            Log.d(TAG, "configMap: " + configMap.get(firstModel));
            // The selection always comes from the first device in datum.
            currentConfigList = configMap.get(firstModel);
            if (currentConfigList == null) {
                return;
            }
            Log.d(TAG, "currentConfigList:" + currentConfigList.size());
            AIConfig aiConfig = currentConfigList.get(0);
            // After an add, the config whose name equals the added request's name is selected.
            // With several matches the last one wins; with none, the first config stays selected.
            if (isAdd) {
                for (AIConfig aiConfigsByDevice : currentConfigList) {
                    if (request.getConfigName().equals(aiConfigsByDevice.getConfigName())) {
                        aiConfig = aiConfigsByDevice;
                    }
                }
            } else if (!isFirst) {
                toast(context, context.getString(R.string.update_param_success));
            }
            // Marks the chosen config as selected before publishing it.
            aiConfig.isSelect = true;
            currentConfig.setValue(aiConfig);
            saveParam();
            // Persists the merged list of every device, so loadData can rebuild from it later.
            PreferencesUtils.getInstance().setAiConfig(gson.toJson(allConfigList));
            isGetConfigsByDeviceList = false;
        }
    }

    /**
     * 添加参数
     */
    public void addCustomConfig(Context context, ReqAiConfigAdd request) {
        // On success the request is kept and configs are reloaded with isAdd true, so the new
        // config becomes current once the chain ends. isClick true lets the reload run even if a
        // chain is marked as running.
        Observer<StringReponse> observer = new Observer<StringReponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull StringReponse baseReponse) {
                toast(context, context.getString(R.string.add_success));
                AiShowViewModel.this.request = request;
                loadFromNet(context, true, false, true);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: " + e.getMessage());
                // A failed add drops the kept request.
                AiShowViewModel.this.request = null;
                toast(context, context.getString(R.string.nofound_error));
            }

            @Override
            public void onComplete() {

            }
        };
        // The add request is sent here; the observer above handles its result.
        ServicesForHOST3.get(AIService.class).addConfig(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除当前配置
     */
    public void delCurrentCustomConfig(Context context) {
        // Requires a current config, because its id is read when the request is built below.
        Observer<StringReponse> observer = new Observer<StringReponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull StringReponse baseReponse) {
                // The server message is always shown. A non-zero code ends here without touching
                // the local lists.
                toast(context, baseReponse.getMsg());
                if(baseReponse.getCode()!=0){
                    return;
                }
                // The deleted config is removed from the current list by equality, and from
                // allConfigList and every configMap list by id. currentConfig still holds the
                // deleted config during these loops, because the new selection is only posted
                // afterwards.
                currentConfigList.remove(currentConfig.getValue());
                // Indices run from the end, so removing one element does not shift the next one
                // still to be checked.
                for (int n = allConfigList.size() - 1; n >= 0; n--) {
                    if (allConfigList.get(n).getid() == currentConfig.getValue().getid()) {
                        allConfigList.remove(n);
                    }
                }

                Set<String> keys = configMap.keySet();
                for (String key : keys) {
                    List<AIConfig> aiConfigList = configMap.get(key);
                    for (int n = aiConfigList.size() - 1; n >= 0; n--) {
                        if (currentConfig.getValue().getid() == aiConfigList.get(n).getid()) {
                            aiConfigList.remove(n);
                        }
                    }
                }
                // If the current list is now empty, no new selection is posted and currentConfig
                // keeps the deleted config.
                if (!currentConfigList.isEmpty()) {
                    currentConfig.postValue(currentConfigList.get(0));
                }
                // Persists the list without the deleted config, so loadData will not bring it
                // back.
                PreferencesUtils.getInstance().setAiConfig(gson.toJson(allConfigList));

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: " + e.getMessage());
                toast(context, context.getString(R.string.nofound_error));
            }

            @Override
            public void onComplete() {

            }
        };
        ServicesForHOST3.get(AIService.class).delConfig(String.valueOf(currentConfig.getValue().getid()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads every stored record on an io thread and posts the list. The read is given 30 seconds,
     * and a failure is only printed.
     */
    public void loadRecordLocal(Context context) {
        Flowable.fromCallable(() -> {
                    List<AiRecord> all = AiRecordDbUtil.getAll(context);
                    return all;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<List<AiRecord>>() {

                    @Override
                    public void onNext(List<AiRecord> aiRecordReponse) {
                        localRecords.postValue(aiRecordReponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the server history. Before the history reaches the screen, each local record with id
     * 0 is sent in the background; the server records are then written to the database with their
     * ids and posted.
     */
    public void loadRecord(Context context) {
        Observer<AiRecordReponse> observer = new Observer<AiRecordReponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull AiRecordReponse aiRecordReponse) {
                // Runs on the main thread, because of the observeOn below.
                AiRecordDbUtil.insertWithId(context, aiRecordReponse.getData());
                AiShowViewModel.this.aiRecordReponse.postValue(aiRecordReponse);
                toast(context, context.getString(R.string.complete));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // Posting null lets the screen tell a failed load from a load that has not
                // finished.
                aiRecordReponse.postValue(null);
                toast(context, context.getString(R.string.nofound_error));
            }

            @Override
            public void onComplete() {

            }
        };

        // The observeOn to an io thread moves the next step off the main thread, so the database
        // read and the upload setup do not block it.
        ServicesForHOST3.get(AIService.class).loadHistory()
                .observeOn(Schedulers.io()) //用于之后线程等flow
                .flatMap(new Function<AiRecordReponse, ObservableSource<AiRecordReponse>>() {
                    @Override
                    public ObservableSource<AiRecordReponse> apply(AiRecordReponse aiRecordReponse) throws Throwable {
                        List<AiRecord> localDatum = AiRecordDbUtil.getAll(context);
                        Iterator<AiRecord> iterator = localDatum.iterator();
                        while (iterator.hasNext()) {
                            AiRecord next = iterator.next();
                            // Id 0 marks a record that has not been sent; uploadRecord sets it to
                            // 1 after success. Uploads start without waiting, so the history is
                            // posted before they finish.
                            if (next.getId() == 0) {
                                uploadRecord(context, next);
                            }
                        }
                        // The server response passes through unchanged.
                        return Observable.just(aiRecordReponse);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends a record's data file, then adds a server history entry that carries the new file id,
     * then marks the record as sent in the database. Files over 15 MB are refused with a message:
     * 16,000,000 bytes is 16,000,000 / 1024 / 1024 ≈ 15.26, which is more than 15.
     */
    private void uploadRecord(Context context, AiRecord aiRecord) {
        File file = new File(aiRecord.getFilePath());
        double unit = 1024.0;
        double fileSize = file.length() / unit / unit;
        if (fileSize > 15) {
            throwable.postValue(new Throwable(context.getString(R.string.file_is_large)));
            return;
        }

        String uploadFileName = file.getName();
        MultipartBody filePart = getMultipartBody(aiRecord.getFilePath(), uploadFileName);
        // A missing file is skipped without any message.
        if (filePart == null) {
            return;
        }
        Log.d("sss", "uploadFileName:" + uploadFileName);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", uploadFileName, filePart);

        // Arguments: the part, the model read from the file's content, an empty string, and
        // today's date as yyyyMMdd.
        ServicesForHOST3.get(MiscService.class).upload(part,
                        DataFileUtils.getModelByFileContent(aiRecord.getFilePath()), "",
                        new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<UploadFileResponse, ObservableSource<StringReponse>>() {
                    @Override
                    public ObservableSource<StringReponse> apply(UploadFileResponse uploadFileResponse) throws Throwable {
                        // The new file id is stored on the record before the history entry is
                        // built from that record.
                        fileId = uploadFileResponse.getData().getid();
                        aiRecord.setFileId(fileId);
                        ReqAiUseLog reqAiUseLog = new ReqAiUseLog();
                        reqAiUseLog.getInstanceWithAIRecord(aiRecord);
                        return ServicesForHOST3.get(AIService.class).addHistory(reqAiUseLog);
                    }
                }).subscribeOn(Schedulers.io()).flatMap(new Function<StringReponse, ObservableSource<StringReponse>>() {
                    @Override
                    public ObservableSource<StringReponse> apply(StringReponse stringReponse) throws Throwable {
                        // 1 is only a sent marker, not the server's id; it keeps loadRecord from
                        // sending this record again.
                        aiRecord.setId(1L);
                        AiRecordDbUtil.update(context, aiRecord);
                        return Observable.just(stringReponse);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), false).subscribe(new Consumer<StringReponse>() {
                    @Override
                    public void accept(StringReponse stringReponse) {
                        Log.d("sss", "上传记录成功：" + aiRecord.getFilePath());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 设置是否有效
     */
    public void setValid(Context context, String id, boolean isValid) {
        // Sets a history entry's validity on the server; the reply is ignored and errors are only
        // printed.
        ReqAiUseLogState reqAiUseLogState = new ReqAiUseLogState();
        reqAiUseLogState.setid(id);
        // A valid entry is sent as "1" and an invalid one as "2".
        reqAiUseLogState.setValidState(isValid ? "1" : "2");

        Observer<StringReponse> observer = new Observer<StringReponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull StringReponse baseReponse) {


            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
        ServicesForHOST3.get(AIService.class).setValid(reqAiUseLogState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 更新参数值
     */
    public void updateConfig(Context context, float maxPer, float minPer, float targetNum) {
        // Without a selected config nothing is sent.
        if (currentConfig == null || currentConfig.getValue() == null) {
            return;
        }
        // The casts truncate, so 12.9 becomes 12. The current config holds the new values from
        // this point, even if the request later fails.
        currentConfig.getValue().setMaxPer((long) maxPer);
        currentConfig.getValue().setMinPer((long) minPer);
        currentConfig.getValue().setTargetNum((long) targetNum);
        Observer<StringReponse> observer = new Observer<StringReponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull StringReponse baseReponse) {
                // On success the values are copied to every config with the same id in
                // allConfigList, persisted, and then copied into each configMap list.
                for (AIConfig aiConfig : allConfigList) {
                    if (aiConfig.getid() == currentConfig.getValue().getid()) {
                        aiConfig.setMaxPer(currentConfig.getValue().getMaxPer());
                        aiConfig.setMinPer(currentConfig.getValue().getMinPer());
                        aiConfig.setTargetNum(currentConfig.getValue().getTargetNum());
                    }
                }
                PreferencesUtils.getInstance().setAiConfig(gson.toJson(allConfigList));
                Set<String> keys = configMap.keySet();
                for (String key : keys) {
                    List<AIConfig> aiConfigList = configMap.get(key);
                    for (AIConfig aiConfig : aiConfigList) {
                        if (aiConfig.getid() == currentConfig.getValue().getid()) {
                            aiConfig.setMaxPer(currentConfig.getValue().getMaxPer());
                            aiConfig.setMinPer(currentConfig.getValue().getMinPer());
                            aiConfig.setTargetNum(currentConfig.getValue().getTargetNum());
                        }
                    }
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
        // The update request sends the current id, name and the three values as strings.
        ReqAiConfigAdd reqAiUseLogAdd = new ReqAiConfigAdd();

        reqAiUseLogAdd.setid(String.valueOf(currentConfig.getValue().getid()));
        reqAiUseLogAdd.setConfigName(currentConfig.getValue().getConfigName());
        reqAiUseLogAdd.setMaxPer(String.valueOf(currentConfig.getValue().getMaxPer()));
        reqAiUseLogAdd.setMinPer(String.valueOf(currentConfig.getValue().getMinPer()));
        reqAiUseLogAdd.setTargetNum(String.valueOf(currentConfig.getValue().getTargetNum()));
        ServicesForHOST3.get(AIService.class).updateConfig(reqAiUseLogAdd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Saves the selected config as an AiParamModel and sets the config status flag; nothing is
     * saved when no config is selected.
     */
    private void saveParam() {
        if (currentConfig.getValue() != null) {
            AiParamModel aiParamModel = new AiParamModel();
            // Model 0 is the value onMappingAIHistory treats as the vertical view. The target
            // number is cast to int and stored as the area number.
            aiParamModel.setModel(0);
            aiParamModel.setAreaNum((int) currentConfig.getValue().getTargetNum());
            aiParamModel.setMinPer(currentConfig.getValue().getMinPer());
            aiParamModel.setMaxPer(currentConfig.getValue().getMaxPer());
            aiParamModel.setId(currentConfig.getValue().getid());
            aiParamModel.setDevice(currentConfig.getValue().getDeviceModel());
            aiParamModel.setConfigName(currentConfig.getValue().getConfigName());
            String s = gson.toJson(aiParamModel);
            PreferencesUtils.getInstance().setAiParam(s);
            PreferencesUtils.getInstance().setAiConfigStatus(true);
        }
    }

    /**
     * Tells the screen through needUpLoad whether the file should be uploaded again. Files ending
     * in ".adxyz" always give false. For other files, the first five lines of the file and of the
     * same-named copy in the AI folder are turned into fingerprints via SmoothEntity.getExtString;
     * the result is true when the lengths differ, or when both fingerprints are non-empty and
     * differ.
     */
    public void checkUploadFile(Context context, String adxyzFilePath) {
        File file = new File(adxyzFilePath);
        Flowable.fromCallable(() -> {
                    if (adxyzFilePath.endsWith(".adxyz")) {
                        return false;
                    }
                    String newDelData = "";
                    String oldDelData = "";
                    try (BufferedReader buf = new BufferedReader(new FileReader(file))) {
                        String line;
                        int i = 0;
                        while ((line = buf.readLine()) != null) {
                            // Only the first five lines count. A line that fails to parse is
                            // logged but still takes one of the five slots.
                            if (i < 5) {
                                try {
                                    SmoothEntity smoothEntity = new SmoothEntity(line);
                                    newDelData += smoothEntity.getExtString();
                                } catch (Exception e) {
                                    Log.w("test", e.getMessage());
                                }

                                i++;
                            } else {
                                break;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // The copy compared against is the one that upload writes into the AI folder.
                    String pathByDevice = FilePath.getPathByDevice(context);
                    File filePathByDevice = new File(pathByDevice, "/AI/");
                    File oldFile = new File(filePathByDevice, file.getName());
                    // If there is no saved copy, opening it fails with an IOException that is
                    // printed and oldDelData stays empty. File.length() of a missing file is 0, so
                    // any non-empty new file gives true.
                    try (BufferedReader buf = new BufferedReader(new FileReader(oldFile))) {
                        String line;
                        int i = 0;
                        while ((line = buf.readLine()) != null) {
                            if (i < 5) {
                                try {
                                    SmoothEntity smoothEntity = new SmoothEntity(line);
                                    oldDelData += smoothEntity.getExtString();
                                } catch (Exception e) {
                                    Log.w("test", e.getMessage());
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    Log.d("sss", "file.length():" + file.length());
                    Log.d("sss", "oldFile.length():" + oldFile.length());
                    Log.d("sss", "newDelData:" + newDelData);
                    Log.d("sss", "oldDelData:" + oldDelData);
                    Log.d("sss", "equals:" + oldDelData.equals(newDelData));
                    // Examples with equal lengths: fingerprints "ab" and "ab" give false, "ab" and
                    // "ac" give true, and a case where one fingerprint is empty gives false.
                    boolean b = file.length() != oldFile.length()
                            || (!newDelData.isEmpty() && !oldDelData.isEmpty() && !newDelData.equals(oldDelData));
                    return b;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<Boolean>() {

                    // Errors, including the 30-second timeout, post nothing to needUpLoad.
                    @Override
                    public void onNext(Boolean bitmap) {
                        needUpLoad.postValue(bitmap);
                    }


                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Reads the file's model on an io thread, then checks the size, renames the file, uploads it,
     * stores the returned id on the file's database entry, copies the file into the AI folder and
     * posts the response. Upload failures reach the screen as the network-check message.
     */
    public void upload(Context context, String selectFilePath, String file) {
        File selectFile = new File(selectFilePath);
        Flowable.fromCallable(() -> {
                    String newDelData = "";
                    String oldDelData = "";
                    String pathByDevice = FilePath.getPathByDevice(context);
                    File filePathByDevice = new File(pathByDevice, "/AI/");
                    File oldFile = new File(filePathByDevice, selectFile.getName());
                    try (BufferedReader buf = new BufferedReader(new FileReader(selectFile))) {

                        String line;
                        int i = 0;
                        while ((line = buf.readLine()) != null) {
                            if (i < 4) {
                                try {
                                    newDelData += line.replaceAll("\t", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try (BufferedReader buf = new BufferedReader(new FileReader(oldFile))) {

                        String line;
                        int i = 0;
                        while ((line = buf.readLine()) != null) {
                            if (i < 4) {
                                try {
                                    oldDelData += line.replaceAll("\t", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    boolean b = selectFile.length() == oldFile.length()
                            && !newDelData.isEmpty() && !oldDelData.isEmpty() && newDelData.equals(oldDelData);
                    // The model read from the file content is what is passed to the upload below.
                    return DataFileUtils.getModelByFileContent(selectFilePath);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(300, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<String>() {

                    @Override
                    public void onNext(String fileModel) {
                        double unit = 1024.0;
                        double fileSize = selectFile.length() / unit / unit;
                        // Same 15 MB limit as in uploadRecord, checked on the main thread before
                        // anything is sent.
                        if (fileSize > 15) {
                            throwable.postValue(new Throwable(context.getString(R.string.file_is_large)));
                            return;
                        }
                        String uploadFileName = "";
                        // "site.adxyz" becomes "site_<timestamp>ai_xyz.dat", and "site_xyz.dat"
                        // and "site.dat" both become "site_<timestamp>ai_xyz.dat". A name with
                        // none of these endings, such as "site.txt", is sent unchanged.
                        if (selectFile.getName().endsWith(".adxyz")) {
                            uploadFileName = selectFile.getName().replace(".adxyz", "_" + DateUtils.getyyyyMMddHHmmss() + "ai_xyz.dat");
                        } else if (selectFile.getName().endsWith("xyz.dat")) {
                            uploadFileName = selectFile.getName().replace("_xyz.dat", "_" + DateUtils.getyyyyMMddHHmmss() + "ai_xyz.dat");
                        } else {
                            uploadFileName = selectFile.getName().replace(".dat", "_" + DateUtils.getyyyyMMddHHmmss() + "ai_xyz.dat");
                        }
                        // The body uses the new name, while the bytes still come from
                        // selectFilePath.
                        MultipartBody filePart = getMultipartBody(selectFilePath, uploadFileName);
                        if (filePart == null) {
                            return;
                        }
                        Log.d("sss", "uploadFileName:" + uploadFileName);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", uploadFileName, filePart);

                        ServicesForHOST3.get(MiscService.class).upload(part,
                                        fileModel, "",
                                        new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())))
                                .flatMap(new Function<UploadFileResponse, ObservableSource<UploadFileResponse>>() {
                                    @Override
                                    public ObservableSource<UploadFileResponse> apply(UploadFileResponse uploadFileResponse) throws Throwable {
                                        fileId = uploadFileResponse.getData().getid();
                                        // file is the path used to find the database entry. When
                                        // it is null this step is skipped, and otherwise only the
                                        // first matching entry gets the id.
                                        if (file != null) {
                                            List<FileDbEntity> fileDbEntities = FileDbUtil.findByPath(context, file);
                                            if (fileDbEntities != null && !fileDbEntities.isEmpty()) {
                                                FileDbEntity fileDbEntity = fileDbEntities.get(0);
                                                fileDbEntity.aiFileId = fileId;
                                                FileDbUtil.update(context, fileDbEntity);
                                            }
                                        }
                                        // Creates the AI folder if needed before copying into it.
                                        String pathByDevice = FilePath.getPathByDevice(context);
                                        File filePathByDevice = new File(pathByDevice, "/AI/");
                                        if(!filePathByDevice.exists()){
                                            filePathByDevice.mkdirs();
                                        }
                                        // The copy keeps the original name and is what
                                        // checkUploadFile compares against next time, so uploading
                                        // the same file again looks unchanged.
                                        FileUtils.copy(selectFile, new File(filePathByDevice, selectFile.getName()));

                                        return Observable.just(uploadFileResponse);
                                    }
                                }).observeOn(AndroidSchedulers.mainThread(), false).subscribe(new Consumer<UploadFileResponse>() {
                                    @Override
                                    public void accept(UploadFileResponse uploadFileResponse) {
                                        AiShowViewModel.this.uploadFileResponse.postValue(uploadFileResponse);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        // The real error is printed and then replaced by the
                                        // network-check message before it reaches the screen.
                                        throwable = new Throwable(context.getString(R.string.network_check_tip));
                                        AiShowViewModel.this.throwable.postValue(throwable);
                                    }
                                });
                    }

                    // Failures before the upload starts, such as reading the model or the
                    // 300-second timeout, are posted as they are.
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        throwable.postValue(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps a file in a multipart body with a single "file" part. The name falls back to the
     * file's own name when fileName is null, and a missing file gives null, which callers treat as
     * nothing to upload.
     */
    private MultipartBody getMultipartBody(String filePath, String fileName) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        return new MultipartBody.Builder()
                .addFormDataPart(
                        "file", //字段名称
                        fileName == null ? file.getName() : fileName, //文件名称
                        requestBody)
                .build();
    }


    /**
     * Shows a tip dialog. Any exception raised while showing it is printed and swallowed.
     */
    private void toast(Context context, String msg) {
        try {
            // Messages are dropped when the context is MainActivity or MainTopNavActivity.
            if (context instanceof MainActivity) {
                return;
            }
            if (context instanceof MainTopNavActivity) {
                return;
            }
            DialogUtils.showTipDialog(context, null, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads and decodes an image with blocking calls; Android rejects network access on the
     * main thread, so call this from a background thread. It returns null when the connection or
     * the read fails, or when BitmapFactory cannot decode the stream.
     */
    public Bitmap getImageBitmap(String url) {
        URL imgUrl;
        Bitmap bitmap = null;
        try {
            imgUrl = new URL(url);

            // Open a connection to that URL.
            URLConnection ucon = imgUrl.openConnection();
            ucon.connect();

            // Define InputStreams to read from the URLConnection.
            InputStream is = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);

            // buffer image.
            bitmap = BitmapFactory.decodeStream(bis);

            // The buffered stream is closed first, then the connection's stream.
            bis.close();
            is.close();
        } catch (IOException e) {
            Log.e(TAG, "Error getting bitmap", e);
        }
        return bitmap;
    }

    /**
     * Replaces depthList with the set's values sorted by numeric value, largest first: {"1.5",
     * "10", "3"} gives ["10", "3", "1.5"]. A null or empty set keeps the previous list, and a
     * non-numeric value throws NumberFormatException.
     */
    public void setDepthList(Set<String> depthSet) {
        if (depthSet == null || depthSet.isEmpty()) {
            return;
        }
        depthList = new ArrayList<>();
        for (String s : depthSet) {
            depthList.add(String.valueOf(s));
        }
        Collections.sort(depthList, new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                // Comparing second against first gives descending order.
                double d1 = Double.valueOf(second);
                double d2 = Double.valueOf(first);
                return Double.compare(d1, d2);
            }
        });
    }

    /**
     * Replaces lineList with the set's values as strings in ascending numeric order: {10, 2, 7}
     * gives ["2", "7", "10"], where plain string order would put "10" first. A null or empty set
     * keeps the previous list.
     */
    public void setLineList(Set<Integer> lineSet) {
        if (lineSet == null || lineSet.isEmpty()) {
            return;
        }
        lineList = new ArrayList<>();
        Iterator iterator = lineSet.iterator();
        while (iterator.hasNext()) {
            lineList.add(String.valueOf(iterator.next()));
        }
        Collections.sort(lineList, new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                return Integer.compare(Integer.valueOf(first), Integer.valueOf(second));
            }
        });
    }

    /**
     * Builds chart data for a saved parameter set from tempDatas on an io thread, then posts it to
     * drawAIHistoryInterface; failures go to throwable. Model 0 draws the vertical view of one
     * line, and any other model draws the plane view of one depth.
     */
    public void onMappingAIHistory(AiParamModel aiParamModel, Context context) {
        Flowable.fromCallable(() -> {
                    DrawAIWebViewInterface drawWebViewInterface = new DrawAIWebViewInterface();
                    if (aiParamModel.getModel() == 0) {
                        //mapping new vertical
                        intiVertical();
                        // The record's line number picks the item. If no item matches, the first
                        // one is used; an empty list throws inside the callable, and that arrives
                        // as an error.
                        ListItem selected = null;
                        if (selectItemsNewVertical != null) {
                            for (ListItem listItem : selectItemsNewVertical) {
                                if (listItem.getName().equals(String.valueOf(aiParamModel.getLineNo()))) {
                                    selected = listItem;
                                    break;
                                }
                            }
                            if (selected == null) {
                                selected = selectItemsNewVertical.get(0);
                            }

                        }
                        DrawWebViewInterface data = getDataVertical(selected);
                        drawWebViewInterface.fromDrawWebViewInterface(data);
                    } else {
                        //mapping new plane
                        initPlane(context);
                        // Same choice for the plane view, made by the record's depth.
                        ListItem selected = null;
                        if (selectItemsNewPlane != null) {
                            for (ListItem listItem : selectItemsNewPlane) {
                                if (listItem.getName().equals(String.valueOf(aiParamModel.getDepth()))) {
                                    selected = listItem;
                                    break;
                                }
                            }
                            if (selected == null) {
                                selected = selectItemsNewPlane.get(0);
                            }
                        }
                        DrawWebViewInterface data = getDataPlane(selected);
                        drawWebViewInterface.fromDrawWebViewInterface(data);
                    }
                    // Stored values are percentages, so maxPer 85 becomes "0.85".
                    drawWebViewInterface.max = String.valueOf(aiParamModel.getMaxPer().floatValue() / 100f);
                    drawWebViewInterface.min = String.valueOf(aiParamModel.getMinPer().floatValue() / 100f);
                    // The target number is passed through as the area value.
                    drawWebViewInterface.area = String.valueOf(aiParamModel.getAreaNum());
                    return drawWebViewInterface;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<DrawAIWebViewInterface>() {

                    @Override
                    public void onNext(DrawAIWebViewInterface bitmap) {
                        drawAIHistoryInterface.postValue(bitmap);
                    }


                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        throwable.postValue(t);
                    }


                    @Override
                    public void onComplete() {

                    }
                });


    }

    private void intiVertical() {
        if (selectItemsNewVertical != null) {
            return;
        }
        selectItemsNewVertical = new ArrayList<ListItem>();
        Set<String> line = new HashSet<>();
        linesMappingNewVertical = new ArrayList<LineEntity>();
        Map<String, Integer> linePoints = new HashMap<>();
        HashSet<String> linePointsSet = new HashSet<>();
        for (SmoothEntity smoothEntity : tempDatas.getValue()) {
            line.add(String.valueOf(smoothEntity.line));
            linePointsSet.add(smoothEntity.line + "_" + smoothEntity.measurePoint);
        }
        Iterator<String> iterator1 = line.iterator();

        while (iterator1.hasNext()) {
            LineEntity lineEntity = new LineEntity(iterator1.next());
            linesMappingNewVertical.add(lineEntity);
        }
        // Only linesMappingNewVertical is sorted; selectItemsNewVertical follows HashMap key
        // order.
        Collections.sort(linesMappingNewVertical, new Comparator<LineEntity>() {
            @Override
            public int compare(LineEntity line1, LineEntity line2) {
                return Integer.compare(Integer.valueOf(line1.getLine()), Integer.valueOf(line2.getLine()));
            }
        });

        // count distinct measure points per line
        Iterator<String> iterator = linePointsSet.iterator();
        while (iterator.hasNext()) {
            // The part before "_" is the line number.
            String key = iterator.next().split("_")[0];
            if (linePoints.get(key) == null) {
                linePoints.put(key, 1);
            } else {
                linePoints.put(key, linePoints.get(key) + 1);
            }
        }

        Set<String> keys = linePoints.keySet();
        for (String key : keys) {
            ListItem listItem = new ListItem(key, linePoints.get(key) + "", "");
            selectItemsNewVertical.add(listItem);
        }
        // Turns a preselected line name into an index. Names are compared as integers, so "03"
        // matches "3"; a name that is not a number throws NumberFormatException.
        if (firstMappingNewVerticalSelectLineName != null && !firstMappingNewVerticalSelectLineName.isEmpty()) {
            for (int i = 0; i < selectItemsNewVertical.size(); i++) {
                ListItem listItem = selectItemsNewVertical.get(i);
                if (Integer.valueOf(firstMappingNewVerticalSelectLineName).equals(Integer.valueOf(listItem.getName()))) {
                    mappingNewVerticalSelectLine = i;
                }
            }
        }
        // Cleared so the preselection applies to this one build only.
        firstMappingNewVerticalSelectLineName = null;
    }

    /**
     * Built only once. It throws with the need-more-lines message unless there are at least two
     * distinct line numbers, which are collected in the set named depths. The depth strings are
     * sorted numerically, largest first, and each one becomes both a LineEntity and an item whose
     * name and second field are the depth.
     */
    private void initPlane(Context context) throws Exception {
        if (selectItemsNewPlane != null) {
            return;
        }
        Set<Integer> depths = new HashSet<>();
        HashSet<String> depthsSet = new HashSet<>();
        for (SmoothEntity smoothEntity : tempDatas.getValue()) {
            depths.add(smoothEntity.line);
            depthsSet.add(smoothEntity.depth);
        }
        List<String> depthsList = new ArrayList<>(depthsSet);

        // The check runs before anything is assigned, so a failure leaves selectItemsNewPlane null
        // and a later call tries again.
        if (depths.size() < 2) {
            throw new Exception(context.getString(R.string.need_more_lines_to_draw));
        }

        Collections.sort(depthsList, new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                double d1 = Double.valueOf(obj2);
                double d2 = Double.valueOf(obj1);
                return Double.compare(d1, d2);
            }
        });
        selectItemsNewPlane = new ArrayList<ListItem>();
        linesMappingNewPlane = new ArrayList<LineEntity>();
        for (String depth : depthsList) {
            LineEntity lineEntity = new LineEntity(depth);
            linesMappingNewPlane.add(lineEntity);
            ListItem listItem = new ListItem(String.valueOf(depth), String.valueOf(depth), "");
            selectItemsNewPlane.add(listItem);
        }
    }

    /**
     * Builds the grid for one line: x holds the measure points, y the depths, and z the values row
     * by row. Sorting by depth in descending order, then by measure point in ascending order,
     * makes z follow the y rows and x columns. For depths 2 and 1 with points 1 and 2, z is
     * ordered (2,1), (2,2), (1,1), (1,2).
     */
    private DrawWebViewInterface getDataVertical(ListItem selected) {
        for (SmoothEntity s : tempDatas.getValue()) {
        }
        List<SmoothEntity> list = organizePointByDepth(tempDatas.getValue(), selected.getName());
        DrawWebViewInterface drawWebViewInterface = new DrawWebViewInterface();
        drawWebViewInterface.xAxisList = new ArrayList<>();
        drawWebViewInterface.yAxisList = new ArrayList<>();
        drawWebViewInterface.zAxisList = new ArrayList<>();

        Collections.sort(list, new Comparator<SmoothEntity>() {
            @Override
            public int compare(SmoothEntity obj1, SmoothEntity obj2) {
                double d1 = Double.valueOf(obj2.depth);
                double d2 = Double.valueOf(obj1.depth);
                int compare = Double.compare(d1, d2);
                if (compare == 0) {
                    d1 = obj1.measurePoint;
                    d2 = obj2.measurePoint;
                    compare = Double.compare(d1, d2);
                }
                return compare;
            }
        });

        // contains keeps each axis value once in order of first appearance, while z gets one value
        // per entry.
        for (SmoothEntity smoothEntity : list) {
            String line = String.valueOf(smoothEntity.measurePoint);
            String point = String.valueOf(smoothEntity.depth);
            if (!drawWebViewInterface.xAxisList.contains(line)) {
                drawWebViewInterface.xAxisList.add(line);
            }
            if (!drawWebViewInterface.yAxisList.contains(point)) {
                drawWebViewInterface.yAxisList.add(point);
            }
            drawWebViewInterface.zAxisList.add(String.valueOf(smoothEntity.value));
        }

        // When the item's id, parsed as an integer, is below 6, the x axis is left empty.
        if (Integer.valueOf(selected.getId()) < 6) {
            drawWebViewInterface.xAxisList.clear();
        }

        return drawWebViewInterface;
    }

    /**
     * Builds the grid for one depth: x holds the measure points, y the line numbers in descending
     * order, and z the values row by row per line.
     */
    private DrawWebViewInterface getDataPlane(ListItem selected) {
        List<SmoothEntity> list = organizePointByLine(tempDatas.getValue(), selected.getName());
        DrawWebViewInterface drawWebViewInterface = new DrawWebViewInterface();
        drawWebViewInterface.xAxisList = new ArrayList<>();
        drawWebViewInterface.yAxisList = new ArrayList<>();
        drawWebViewInterface.zAxisList = new ArrayList<>();

        Collections.sort(list, new Comparator<SmoothEntity>() {
            @Override
            public int compare(SmoothEntity obj1, SmoothEntity obj2) {
                // Lines are compared with the second argument first, which gives descending order;
                // measure points then break ties in ascending order.
                int compare = Integer.compare(obj2.line, obj1.line);
                if (compare == 0) {
                    double d1 = obj1.measurePoint;
                    double d2 = obj2.measurePoint;
                    compare = Double.compare(d1, d2);
                }
                return compare;
            }
        });
        for (SmoothEntity smoothEntity : list) {
            String line = String.valueOf(smoothEntity.measurePoint);
            String point = String.valueOf(smoothEntity.line);
            if (!drawWebViewInterface.xAxisList.contains(line)) {
                drawWebViewInterface.xAxisList.add(line);
            }
            if (!drawWebViewInterface.yAxisList.contains(point)) {
                drawWebViewInterface.yAxisList.add(point);
            }
            drawWebViewInterface.zAxisList.add(String.valueOf(smoothEntity.value));
        }

        return drawWebViewInterface;
    }

    /**
     * Keeps the entries of line name whose measure point appears at every depth, so the grid has
     * no gaps. Example: depth 1 has points {1, 2, 3} and depth 2 has {1, 2}; the shared set is {1,
     * 2}, and the entry at depth 1, point 3 is dropped. If no entry lies on the line, the result
     * is empty.
     */
    private List<SmoothEntity> organizePointByDepth(List<SmoothEntity> smoothEntityList, String name) {
        Map<String, ArrayList<String>> linePoints = new ArrayMap<>();
        List<SmoothEntity> temp = new LinkedList<>();
        for (SmoothEntity smoothEntity : smoothEntityList) {
            String line = String.valueOf(smoothEntity.line);
            String point = String.valueOf(smoothEntity.measurePoint);
            if (!name.equals(line)) {
                continue;
            }
            if (linePoints.get(smoothEntity.depth) == null) {
                linePoints.put(smoothEntity.depth, new ArrayList<String>());
            }
            // Each depth lists a measure point once, however many entries share it.
            if (linePoints.get(smoothEntity.depth) != null && !linePoints.get(smoothEntity.depth).contains(point)) {
                linePoints.get(smoothEntity.depth).add(point);
            }

            temp.add(smoothEntity);
        }


        // keep only the measure points present at every depth
        ArrayList<String> sharedPoints = null;
        Set<String> keys = linePoints.keySet();
        for (String key : keys) {
            if (sharedPoints == null) {
                sharedPoints = linePoints.get(key);
            } else {
                // retainAll edits the first depth's list in place; that list exists only inside
                // this call.
                sharedPoints.retainAll(linePoints.get(key));
            }
        }

        List<SmoothEntity> smoothEntities = new LinkedList<>();

        for (SmoothEntity smoothEntity : temp) {
            if (!sharedPoints.contains(String.valueOf(smoothEntity.measurePoint))) {
                continue;
            }
            smoothEntities.add(smoothEntity);
        }
        return smoothEntities;
    }


    /**
     * After a 2-second delay, on an io thread, this turns the shown max and min back into
     * percentages, copies the clip file into the AI folder under a ".temp" name, saves a picture
     * of mChartView, reads the selection box from jsonStr and inserts the record. Errors are only
     * printed.
     */
    public void saveToLocalRecord(Context context, WebView mChartView, String clipFilePath, DrawAIWebViewInterface drawAiWebViewInterface) {
        Flowable.fromCallable(() -> {
                    return "";
                }).delay(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<String>>() {
                    @Override
                    public Flowable<String> apply(String s) throws Throwable {
                        AiRecord aiRecord = new AiRecord();
                        // Scaling by 100 and casting truncates, for example "0.5" gives 50. max,
                        // min and area must be numeric strings, or parsing throws.
                        long maxPer = (long) (Float.valueOf(drawAiWebViewInterface.max) * 100);
                        long minPer = (long) (Float.valueOf(drawAiWebViewInterface.min) * 100);
                        aiRecord.setMaxPer(maxPer);
                        aiRecord.setMinPer(minPer);
                        aiRecord.setTargetNum(Long.valueOf(drawAiWebViewInterface.area));
                        aiRecord.setCreateDate(DateUtils.ms2DateTime(System.currentTimeMillis()));
                        String pathByDevice = FilePath.getPathByDevice(context);
                        File file = new File(pathByDevice, "/AI/");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String s1 = "ai_" + DateUtils.getyyyyMMddHHmmss();
                        String fileName = new File(clipFilePath).getName();
                        // "site.adxyz" and "site_xyz.dat" both become "site.temp", and the picture
                        // is named "site_ai_<timestamp>" from s1.
                        fileName = fileName.replace(".adxyz", ".temp");
                        fileName = fileName.replace("_xyz.dat", ".temp");
                        aiRecord.setFileName(fileName);
                        aiRecord.setFilePath(file.getPath() + "/" + fileName);
                        // The record's path points at this copy, so later uploads and re-reads use
                        // the copy rather than the clip file.
                        FileUtils.copy(clipFilePath, aiRecord.getFilePath());
                        // The chart is captured only after the 2-second delay above.
                        Bitmap bitmap = BitmapUtils.getBitmapByView(mChartView);
                        String imgPath = BitmapUtils.saveAIPicture(context, bitmap, fileName.replace(".temp", "_" + s1));
                        aiRecord.setImgPath(imgPath);
                        // A null jsonStr leaves the four axis fields unset, while "[]" stores
                        // empty strings.
                        if (drawAiWebViewInterface.jsonStr != null) {
                            if (drawAiWebViewInterface.jsonStr.equals("[]")) {
                                aiRecord.setXaxisEnd("");
                                aiRecord.setXaxisStart("");
                                aiRecord.setYaxisEnd("");
                                aiRecord.setYaxisStart("");
                            } else {
                                // Example: [{"x":[1,5],"y":[2,8]}] becomes "1,5,2,8", giving x
                                // from 1 to 5 and y from 2 to 8. With fewer than four parts the
                                // axes stay unset.
                                String substring = drawAiWebViewInterface.jsonStr.replace("[{\"x\":[", "");
                                String replace = substring.replace("],\"y\":[", ",");
                                String replace1 = replace.replace("]}]", "");
                                String[] split = replace1.split(",");
                                if (split.length >= 4) {
                                    aiRecord.setXaxisStart(split[0]);
                                    aiRecord.setXaxisEnd(split[1]);
                                    aiRecord.setYaxisStart(split[2]);
                                    aiRecord.setYaxisEnd(split[3]);
                                }
                            }
                        }
                        Log.d("sss", "aiRecord:" + aiRecord);
                        AiRecordDbUtil.insertOne(context, aiRecord);
                        return Flowable.just("");
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String drawAIWebViewInterface) {
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable t) {
                                   t.printStackTrace();
                               }
                           }
                );
    }

    /**
     * Parses the xyz file on an io thread, builds the temp depth, line and point lists, then posts
     * the points. An empty path, parse failures and the 60-second timeout go to throwable.
     */
    public void setTempPathAndData(Context context, String tempPath) {
        Flowable.fromCallable(() -> {
                    Log.d("sss", "mPath:" + tempPath);
                    if (TextUtils.isEmpty(tempPath)) {
                        throw new Exception(context.getString(R.string.file_not_exists));
                    }
                    List<SmoothEntity> smoothEntities = DataFileUtils.readXyzFile(tempPath);
                    // The temp lists are filled on the io thread before tempDatas is posted, so
                    // they are ready when observers of tempDatas run.
                    initTempLineAndDepth(smoothEntities);
                    return smoothEntities;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(60, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<List<SmoothEntity>>() {
                               @Override
                               public void onNext(List<SmoothEntity> data) {
                                   tempDatas.postValue(data);
                               }

                               @Override
                               public void onError(Throwable t) {
                                   t.printStackTrace();
                                   throwable.postValue(t);
                               }


                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    private List<SmoothEntity> organizePointByLine(List<SmoothEntity> smoothEntityList, String name) {
        Map<String, ArrayList<String>> pointLines = new ArrayMap<>();
        List<SmoothEntity> temp = new LinkedList<>();
        for (SmoothEntity smoothEntity : smoothEntityList) {
            String line = String.valueOf(smoothEntity.line);
            String point = String.valueOf(smoothEntity.measurePoint);

            // Depth is compared as an exact string, so "1.0" does not match "1".
            if (!name.equals(smoothEntity.depth)) {
                continue;
            }
            if (pointLines.get(line) == null) {
                pointLines.put(line, new ArrayList<String>());
            }
            if (pointLines.get(line) != null && !pointLines.get(line).contains(point)) {
                pointLines.get(line).add(point);
            }

            temp.add(smoothEntity);
        }


        // keep only the measure points present on every line
        ArrayList<String> sharedPoints = null;
        Set<String> keys = pointLines.keySet();
        for (String key : keys) {
            if (sharedPoints == null) {
                sharedPoints = pointLines.get(key);
            } else {
                // retainAll edits the first line's list in place; that list exists only inside
                // this call.
                sharedPoints.retainAll(pointLines.get(key));
            }
        }

        List<SmoothEntity> smoothEntities = new LinkedList<>();

        for (SmoothEntity smoothEntity : temp) {
            if (!sharedPoints.contains(String.valueOf(smoothEntity.measurePoint))) {
                continue;
            }
            smoothEntities.add(smoothEntity);
        }

        return smoothEntities;
    }


    /**
     * Rebuilds the temp sets, LineEntity lists and sorted lists from the points, and marks the
     * first entry of each LineEntity list as selected. Null input leaves every earlier value; an
     * empty list makes get(0) throw, which reaches the caller's error path.
     */
    private void initTempLineAndDepth(List<SmoothEntity> smoothEntityList) {
        if (smoothEntityList == null) {
            return;
        }

        tempDepthSet = new HashSet<>();
        tempLineSet = new HashSet<>();
        tempPointSet = new HashSet<>();

        tempDepths = new ArrayList<LineEntity>();
        tempLines = new ArrayList<LineEntity>();
        tempPoints = new ArrayList<LineEntity>();
        for (SmoothEntity smoothEntity : smoothEntityList) {
            // Depths and measure points are kept as strings, line numbers as integers.
            tempDepthSet.add(String.valueOf(smoothEntity.depth));
            tempLineSet.add(smoothEntity.line);
            tempPointSet.add(String.valueOf(smoothEntity.measurePoint));
        }
        Iterator<String> iteratorDepth = tempDepthSet.iterator();
        while (iteratorDepth.hasNext()) {
            LineEntity lineEntity = new LineEntity(iteratorDepth.next(), new ArrayList<SmoothEntity>());
            tempDepths.add(lineEntity);
        }
        Iterator<Integer> iteratorLine = tempLineSet.iterator();
        while (iteratorLine.hasNext()) {
            LineEntity lineEntity = new LineEntity(String.valueOf(iteratorLine.next()), new ArrayList<SmoothEntity>());
            tempLines.add(lineEntity);
        }
        Iterator<String> iteratorPoint = tempPointSet.iterator();
        while (iteratorPoint.hasNext()) {
            LineEntity lineEntity = new LineEntity(String.valueOf(iteratorPoint.next()), new ArrayList<SmoothEntity>());
            tempPoints.add(lineEntity);
        }

        tempDepthList = new ArrayList<>(tempDepthSet);
        tempLineList = new ArrayList<>(tempLineSet);
        tempPointList = new ArrayList<>(tempPointSet);


        // Depth strings are sorted by numeric value, largest first; line numbers are sorted in
        // ascending order.
        Collections.sort(tempDepthList, new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                double d1 = Double.valueOf(obj2);
                double d2 = Double.valueOf(obj1);
                return Double.compare(d1, d2);
            }
        });
        Collections.sort(tempLineList, new Comparator<Integer>() {
            @Override
            public int compare(Integer obj1, Integer obj2) {
                return Integer.compare(obj1, obj2);
            }
        });
        // Depth entries come largest first, like tempDepthList, while line and point entries stay
        // in HashSet order.
        Collections.sort(tempDepths, new Comparator<LineEntity>() {
            @Override
            public int compare(LineEntity line1, LineEntity line2) {
                return Float.compare(Float.valueOf(line2.getLine()), Float.valueOf(line1.getLine()));
            }
        });


        // Marks only the first entry of each list; earlier selections are lost because the lists
        // are new.
        tempDepths.get(0).setSelected(true);
        tempLines.get(0).setSelected(true);
        tempPoints.get(0).setSelected(true);

    }

    /**
     * Downloads a record's rows and turns every row after the first into a point, then rebuilds
     * the temp lists. It writes all rows, the first included, to a temp file named after the
     * record, stores that path on the record in the database and posts the points. Failures are
     * only printed.
     */
    public void downAiTempFile(Context context, AiRecord item) {
        ServicesForHOST3.get(MiscService.class).downLoadAIFile(item.getFileId())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<DownloadAIFileReponse, ObservableSource<List<SmoothEntity>>>() {
                    @Override
                    public ObservableSource<List<SmoothEntity>> apply(DownloadAIFileReponse downloadAIFileReponse) throws Throwable {
                        List<SmoothEntity> smoothEntityList = new ArrayList<>();
                        // the first row is skipped
                        for (int i = 1; i < downloadAIFileReponse.getData().size(); i++) {
                            smoothEntityList.add(new SmoothEntity(downloadAIFileReponse.getData().get(i)));
                        }
                        initTempLineAndDepth(smoothEntityList);
                        // The saved file gets every downloaded row, while the posted points do not
                        // include the first row.
                        File savedFile = DataFileUtils.createAITempFile(context, downloadAIFileReponse.getData(), item.getFileName());
                        item.setFilePath(savedFile.getPath());
                        AiRecordDbUtil.update(context, item);
                        return Observable.just(smoothEntityList);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SmoothEntity>>() {
                    @Override
                    public void accept(List<SmoothEntity> smoothEntities) {
                        // Posting tempDatas lets the chart code build from the downloaded file,
                        // just as after setTempPathAndData.
                        tempDatas.postValue(smoothEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
