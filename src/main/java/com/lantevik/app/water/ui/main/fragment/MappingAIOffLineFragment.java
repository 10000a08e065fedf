/*
 * Drives an AI analysis view for one survey data file. It borrows two activity-scoped view models:
 * MappingSmoothViewModel supplies the file paths, depth and line sets and the offline computation,
 * and AiShowViewModel holds the server file id, upload, history records and image fetching; initVm
 * must run before initViews and initListeners because both read them. When aiVm.needUpLoad fires,
 * the fragment resolves a server file id from its arguments or the local file database, then
 * either uploads the local file or reuses the id. Drawing results from either view model are
 * copied into one shared JavaScript bridge and rendered by a WebView that loads a bundled HTML
 * page, while history records appear as a bitmap read from disk or downloaded from the server.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.FragmentMappingAiBinding;
import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.network.ServicesForHOST3;
import com.lantevik.app.water.network.request.ReqImg;
import com.lantevik.app.water.network.response.AiRecordDetailResponse;
import com.lantevik.app.water.network.response.ImgDetailReponse;
import com.lantevik.app.water.network.services.AIService;
import com.lantevik.app.water.network.services.MiscService;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.lantevik.app.water.util.BitmapUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.view.InputNameDialog;
import com.lantevik.app.water.view.TipDialog;
import com.lantevik.app.water.widget.DrawAIWebViewInterface;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Every view is reached by casting the base class's bindView to FragmentMappingAiBinding.
 */
public class MappingAIOffLineFragment extends BaseBindFragment<FragmentMappingAiBinding> {

    /**
     * Parses the AI parameter JSON stored in preferences, in getParam and getAIImgFromNet.
     */
    private Gson gson = new Gson();

    private static final String TAG = MappingAIOffLineFragment.class.getSimpleName();

    public MappingSmoothViewModel vm;
    public AiShowViewModel aiVm;

    private boolean isLoad = true;

    /**
     * Makes the first needUpLoad event that finds an existing file id do nothing; each later such
     * event calls loadByPrefer.
     */
    private boolean firstTimeShow = true;

    /**
     * Kept so onDestroyView can dispose the history-detail request.
     */
    private Disposable historyDetailDisposable;

    /**
     * Cached depth-switch visibility, true meaning View.VISIBLE; initDepthVisiable replays it to
     * the parent.
     */
    public boolean isDepthVisiable = true;

    public static MappingAIOffLineFragment newInstance(boolean smooth) {
        Bundle args = new Bundle();
        // The flag is stored under the "isSmooth" argument key.
        args.putBoolean("isSmooth", smooth);
        MappingAIOffLineFragment fragment = new MappingAIOffLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVm() {
        // Both view models are scoped to the activity, so other fragments of the same activity get
        // the same instances and share their state.
        vm = new ViewModelProvider(requireActivity()).get(MappingSmoothViewModel.class);
        aiVm = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
    }

    @Override
    public FragmentMappingAiBinding getViewBinding(ViewGroup container) {
        return FragmentMappingAiBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        // Copies the depth and line sets and arrays from the mapping view model into the AI view
        // model before loadData runs.
        aiVm.setDepthList(vm.depthSet);
        aiVm.setLineList(vm.lineSet);
        aiVm.depths = vm.depths;
        aiVm.lines = vm.lines;

        aiVm.loadData(requireContext());
    }

    @Override
    public void initListeners() {

        // Each event resolves a server file id and then chooses between uploading and reusing it;
        // a true value forces an upload even when an id is found.
        aiVm.needUpLoad.observe(this, aBoolean -> {

            // A present argument bundle overwrites the view model's id, with null when the
            // "fileId" key is absent.
            if (getArguments() != null) {
                aiVm.fileId = getArguments().getString("fileId");
            }
            Log.d("sss", "fileId:" + aiVm.fileId);

            List<FileDbEntity> l = null;
            // With no id yet, the file is looked up in the local database by path; the raw path
            // wins whenever it is non-null, even if it is empty.
            if (aiVm.fileId == null || aiVm.fileId.isEmpty()) {
                String path = null;
                path = vm.mPath;
                // prefer the raw file path when there is one
                if (vm.mRawFilePath != null) {
                    path = vm.mRawFilePath;
                }

                l = FileDbUtil.findByPath(requireContext(), path);
                Log.d("sss", "l:" + l);
            }

            // The first matching row's aiFileId becomes the id; it may itself be null or empty,
            // which still leads to an upload below.
            if (l != null && !l.isEmpty()) {
                Log.d("sss", "aiVm.fileId=l.get(0).aiFileId:" + l.get(0).aiFileId);
                aiVm.fileId = l.get(0).aiFileId;
            }

            Log.d("sss", "mRawFilePath fileId:" + aiVm.fileId);

            // Example: id null gives an upload; id "abc" with aBoolean false does nothing on the
            // first event and calls loadByPrefer(true) on later ones.
            if (aiVm.fileId == null || aiVm.fileId.isEmpty() || aBoolean) {
                //本地文件上传服务器
                uploadAndShow();
            } else {
                if (firstTimeShow) {
                    firstTimeShow = false;
                } else {
                    loadByPrefer(true);
                }
            }
        });

        vm.fileDbEntity.observe(this, fileDbEntity -> {

        });

        // History results first make the WebView visible again, since opening a record's detail
        // hides it.
        aiVm.drawAIHistoryInterface.observe(this, drawInterface -> {
            ((FragmentMappingAiBinding) bindView).webView.setVisibility(View.VISIBLE);

            if (drawInterface == null) {
                confirmBuilderDialog(getString(R.string.deal_error));
            } else {
                // Fewer than six x values counts as too few points: a tip is shown and the
                // progress is closed instead of drawing.
                if (drawInterface.xAxisList.size() < 6) {
                    TipDialog.getInstance(getString(R.string.need_more_points_to_draw)).show(getChildFragmentManager(), "tip");
                    progressDismiss();
                } else {
                    // The fields are copied into the single bridge object rather than replacing
                    // it, because the WebView holds that instance as its "Android" JavaScript
                    // interface.
                    drawWebViewInterface.xAxisList = drawInterface.xAxisList;
                    drawWebViewInterface.yAxisList = drawInterface.yAxisList;
                    drawWebViewInterface.zAxisList = drawInterface.zAxisList;
                    drawWebViewInterface.max = drawInterface.max;
                    drawWebViewInterface.min = drawInterface.min;
                    drawWebViewInterface.area = drawInterface.area;

                    // The first result configures the WebView and loads the page; later ones
                    // reload it so the page runs again against the updated bridge fields.
                    if (!initWebView) {
                        initWebView();
                    } else {
                        showProgress();
                        ((FragmentMappingAiBinding) bindView).webView.reload();
                    }
                }
            }
        });

        aiVm.uploadFileResponse.observe(this, uploadFileResponse -> {
        });

        ((FragmentMappingAiBinding) bindView).tvSetting.setOnClickListener(v -> {
        });

        ((FragmentMappingAiBinding) bindView).tvHistory.setOnClickListener(v -> {
            // The spinner stays up until the view model answers through one of the observed
            // results.
            showProgress();
            aiVm.loadRecord(requireContext());
        });

        ((FragmentMappingAiBinding) bindView).tvSave.setOnClickListener(v -> {
            // The saved file name is built from the project name, so without one only an error
            // dialog is shown.
            if (vm.fileDbEntity.getValue() == null || vm.fileDbEntity.getValue().projectName == null) {
                confirmBuilderDialog(getString(R.string.save_pic_file_failed));
                return;
            }
            // Example: project "Lake" gives "Lake_", the localized analysis label, "_" and the
            // timestamp; the user can edit it in InputNameDialog.
            String projectName = vm.fileDbEntity.getValue().projectName + "_" + getString(R.string.ai_analysis) + "_" + DateUtils.getyyyyMMddHHmmss();

            new InputNameDialog(projectName, name -> {
                // The image view is captured as a bitmap only after the user confirms the name.
                Bitmap bitmap = BitmapUtils.getBitmapByView(((FragmentMappingAiBinding) bindView).imgAiShow);
                BitmapUtils.savePicture(requireContext(), bitmap, name);
            }).show(getChildFragmentManager(), "savepic");
        });

        // Errors from the mapping view model only close the progress; errors from the AI view
        // model also show their message.
        vm.throwable.observe(this, throwable -> {
            progressDismiss();
        });

        aiVm.throwable.observe(this, throwable -> {
            progressDismiss();
            confirmBuilderDialog(throwable.getMessage());
        });

        // Offline results follow the same path as history results, except that the WebView
        // visibility is not changed and a null result also closes the progress.
        vm.drawAIInterface.observe(this, drawInterface -> {
            if (drawInterface == null) {
                confirmBuilderDialog(getString(R.string.deal_error));
                progressDismiss();
            } else {
                if (drawInterface.xAxisList.size() < 6) {
                    TipDialog.getInstance(getString(R.string.need_more_points_to_draw)).show(getChildFragmentManager(), "tip");
                    progressDismiss();
                } else {
                    drawWebViewInterface.xAxisList = drawInterface.xAxisList;
                    drawWebViewInterface.yAxisList = drawInterface.yAxisList;
                    drawWebViewInterface.zAxisList = drawInterface.zAxisList;
                    drawWebViewInterface.max = drawInterface.max;
                    drawWebViewInterface.min = drawInterface.min;
                    drawWebViewInterface.area = drawInterface.area;

                    if (!initWebView) {
                        initWebView();
                    } else {
                        showProgress();
                        ((FragmentMappingAiBinding) bindView).webView.reload();
                    }
                }
            }
        });
    }

    /**
     * Set on the first initWebView call so settings, bridge and client are installed once and
     * later results reload instead.
     */
    boolean initWebView = false;

    private void initWebView() {
        initWebView = true;
        WebSettings webSettings = ((FragmentMappingAiBinding) bindView).webView.getSettings();
        // ai.html needs JavaScript enabled to call the "Android" bridge; DOM storage is also
        // enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        ((FragmentMappingAiBinding) bindView).webView.addJavascriptInterface(drawWebViewInterface, "Android");

        ((FragmentMappingAiBinding) bindView).webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("sss", "saveToLocalRecord");
                // Every finished load, including each reload, hands the WebView, the file path and
                // the bridge to saveToLocalRecord and then closes the progress.
                aiVm.saveToLocalRecord(requireContext(), ((FragmentMappingAiBinding) bindView).webView, vm.mPath, drawWebViewInterface);
                progressDismiss();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error only closes the progress; nothing is saved.
                super.onReceivedError(view, errorCode, description, failingUrl);
                progressDismiss();
            }
        });

        ((FragmentMappingAiBinding) bindView).webView.loadUrl("file:///android_asset/ai.html");
    }

    /**
     * Single bridge shared by both drawing observers and exposed to the page as "Android"; getDesc
     * returns the localized description text.
     */
    DrawAIWebViewInterface drawWebViewInterface = new DrawAIWebViewInterface() {

        @Override
        public String getDesc() {
            return getString(R.string.ai_desc);
        }
    };

    /**
     * Reads the stored parameters; when none are stored or they fail to parse, opens the settings
     * panel and asks the user to set them first.
     */
    private void loadByPrefer(boolean needRetry) {
        AiParamModel aiParamModel = getParam();
        if (aiParamModel == null) {
            showSettingDialog();
            confirmBuilderDialog(getString(R.string.set_parameters_first));
        }
    }

    /**
     * Hides every child fragment, reveals the selection container and shows the "aiShow" child,
     * which is created and wired only once so later calls find it by tag.
     */
    public void showSettingDialog() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.hide(fragment);
        }
        ((FragmentMappingAiBinding) bindView).selectLayout.setVisibility(View.VISIBLE);
        Fragment aiShow = fm.findFragmentByTag("aiShow");
        if (aiShow == null) {
            aiShow = new SelectAiSettingAndHistoryFragment();
            ((SelectAiSettingAndHistoryFragment) aiShow).setAiShowViewModel(aiVm);
            ((SelectAiSettingAndHistoryFragment) aiShow).setOnDialogListener(new SelectAiSettingAndHistoryFragment.OnDialogListener() {
                @Override
                public void changeConfig(AiParamModel aiParamModel) {
                    ((FragmentMappingAiBinding) bindView).webView.setVisibility(View.VISIBLE);
                    ((FragmentMappingAiBinding) bindView).selectLayout.setVisibility(View.GONE);
                    showProgress();
                    // Applying a configuration hides the panel and runs the offline computation
                    // with hasParam true; its result arrives through vm.drawAIInterface.
                    onMappingAIOffLine(aiParamModel, true);
                }

                @Override
                public void aiHistoryClickOK(AiRecord aiRecord, float minPer, float maxPer, int areaNum, int modeType, String depth) {
                    // Builds parameters from the chosen record and switches the server file id to
                    // the record's before the history computation runs.
                    AiParamModel aiParamModel = new AiParamModel();
                    aiVm.fileId = aiRecord.getFileId();
                    aiParamModel.setMinPer(minPer);
                    aiParamModel.setMaxPer(maxPer);
                    aiParamModel.setAreaNum(areaNum);
                    aiParamModel.setModel(modeType);
                    // The depth string holds a line number when modeType is 0 and a depth
                    // otherwise; Long.valueOf throws NumberFormatException for text such as
                    // "12.5".
                    if (modeType == 0) {
                        aiParamModel.setLineNo(Long.valueOf(depth));
                    } else {
                        aiParamModel.setDepth(depth);
                    }
                    onMappingAIHistory(aiParamModel);
                }

                @Override
                public void aiHistoryClickDetail(AiRecord aiRecord) {
                    ((FragmentMappingAiBinding) bindView).webView.setVisibility(View.GONE);
                    // A record with a local image path is shown straight from disk with the
                    // description hidden; otherwise the image is fetched from the server by record
                    // id.
                    if (aiRecord.getImgPath() != null && !aiRecord.getImgPath().isEmpty()) {
                        Log.d("sss", "aiRecord.getImgPath():" + aiRecord.getImgPath());
                        // try-with-resources closes the stream whatever happens; decodeStream
                        // returns null for unreadable data, which leaves the image view empty
                        // instead of throwing.
                        try (FileInputStream in = new FileInputStream(aiRecord.getImgPath())) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            ((FragmentMappingAiBinding) bindView).tvAiDesc.setVisibility(View.GONE);
                            ((FragmentMappingAiBinding) bindView).imgAiShow.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            confirmBuilderDialog(getString(R.string.read_data_failed_tip));
                        }
                    } else {
                        loadHistoryDetail(String.valueOf(aiRecord.getId()));
                    }
                }
            });

            transaction.add(((FragmentMappingAiBinding) bindView).selectLayout.getId(), aiShow, "aiShow");
        }
        // commitNow applies the hide, add and show synchronously, so the panel is showing when
        // this method returns.
        transaction.show(aiShow).commitNow();
    }

    /**
     * 读取预存参数，不存在或解析失败时返回null
     */
    private AiParamModel getParam() {
        AiParamModel aiParamModel = null;
        try {
            String param = PreferencesUtils.getInstance().getAiParam();
            // An empty string skips parsing; a null string throws at isEmpty and, like malformed
            // JSON, is caught so null is returned.
            if (!param.isEmpty()) {
                aiParamModel = gson.fromJson(param, AiParamModel.class);
            }
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
        }
        return aiParamModel;
    }

    private void onMappingAIOffLine(AiParamModel params, boolean hasParam) {
        vm.onMappingAIOffLine(params, hasParam, requireContext());
    }

    private void onMappingAIHistory(AiParamModel params) {
        aiVm.onMappingAIHistory(params, requireContext());
    }

    public void loadHistoryDetail(String id) {
        //ai记录获取服务器图片。
        showProgress();
        // Fetches the record details, downloads the image on the IO scheduler inside flatMap, then
        // switches to the main thread to update the views.
        ServicesForHOST3.get(AIService.class).getAIRecordDetail(id)
                .observeOn(Schedulers.io())
                .flatMap((Function<AiRecordDetailResponse, ObservableSource<Bitmap>>) imgRecordDetailReponse -> {
                    // The response is stored on the view model so onNext can read its description
                    // after the thread switch.
                    aiVm.imgRecordDetailReponse = imgRecordDetailReponse;
                    // getImageBitmap runs on an IO thread because observeOn comes before flatMap.
                    return Observable.just(aiVm.getImageBitmap(imgRecordDetailReponse.getData().getImgUrl()));
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        historyDetailDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        ((FragmentMappingAiBinding) bindView).imgAiShow.setImageBitmap(bitmap);
                        ((FragmentMappingAiBinding) bindView).tvAiDesc.setVisibility(View.VISIBLE);
                        ((FragmentMappingAiBinding) bindView).tvAiDesc.setText(aiVm.imgRecordDetailReponse.getData().getImgDesc().replace("<br/>", ""));
                        progressDismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure in either the detail request or the image download shows the
                        // not-found dialog.
                        confirmBuilderDialog(getString(R.string.nofound_error));
                        progressDismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts aiVm.upload with the entity's stored path and a source path chosen as the non-empty
     * raw path, else the non-empty mPath, else null; vm.fileDbEntity must hold a value.
     */
    private void uploadAndShow() {

        FileDbEntity fileDbEntity = vm.fileDbEntity.getValue();
        Log.d("sss", "entity.filePath:" + fileDbEntity.filePath);

        //本地文件上传服务器。
        showProgress(getString(R.string.is_loading));
        String path = null;
        if (vm.mRawFilePath != null && !vm.mRawFilePath.isEmpty()) {
            path = vm.mRawFilePath;
        } else {
            if (vm.mPath != null && !vm.mPath.isEmpty()) {
                path = vm.mPath;
            }
        }
        Log.d("sss", "upload path:" + path);

        aiVm.upload(requireContext(), fileDbEntity.filePath, path);
    }

    /**
     * Requests a server-rendered AI image for the current file id, sized to the image view, and
     * shows it with its description.
     */
    private void getAIImgFromNet(AiParamModel aiParamModel, boolean needRetry, boolean resetParam) {
        showProgress();
        ReqImg reqImg = new ReqImg(aiVm.fileId);

        // Type is model plus 8, so model 0 gives type 8, which selects a line number below; any
        // other model selects a depth.
        reqImg.setImgType(aiParamModel.getModel() + 8);

        // Measured sizes stay zero until the image view has been laid out.
        int measuredWidth = ((FragmentMappingAiBinding) bindView).imgAiShow.getMeasuredWidth();
        int measuredHeight = ((FragmentMappingAiBinding) bindView).imgAiShow.getMeasuredHeight();
        reqImg.setWidth(measuredWidth);
        reqImg.setHeight(measuredHeight);
        reqImg.setAreaNum(aiParamModel.getAreaNum());
        // Percent values become fractions, e.g. 25 becomes 0.25.
        reqImg.setMinPer(aiParamModel.getMinPer().floatValue() / 100f);
        reqImg.setMaxPer(aiParamModel.getMaxPer().floatValue() / 100f);
        if (reqImg.getImgType() == 8) {
            // A forced reset or a line number missing from lineList falls back to its first entry;
            // get(0) throws when the list is empty.
            if (resetParam || !aiVm.lineList.contains(String.valueOf(aiParamModel.getLineNo()))) {
                reqImg.setLineNo(aiVm.lineList.get(0));
                gson.fromJson(PreferencesUtils.getInstance().getAiParam(), AiParamModel.class)
                        .setLineNo(Long.valueOf(aiVm.lineList.get(0)));
            } else {
                reqImg.setLineNo(String.valueOf(aiParamModel.getLineNo()));
            }
        } else {
            // The same fallback applies to depths, using the first entry of depthList.
            if (resetParam || !aiVm.depthList.contains(String.valueOf(aiParamModel.getDepth()))) {
                reqImg.setDepth(aiVm.depthList.get(0));
                gson.fromJson(PreferencesUtils.getInstance().getAiParam(), AiParamModel.class)
                        .setDepth(aiVm.depthList.get(0));
            } else {
                reqImg.setDepth(aiParamModel.getDepth());
            }
        }

        // Both bounds 0 or both 1 (inputs 0 and 0, or 100 and 100) are rejected: the user is told
        // and the settings click handler is triggered.
        if ((reqImg.getMinPer() == 0f && reqImg.getMaxPer() == 0f) || (reqImg.getMinPer() == 1f && reqImg.getMaxPer() == 1f)) {
            progressDismiss();
            confirmBuilderDialog(getString(R.string.parameter_error));
            ((FragmentMappingAiBinding) bindView).tvSetting.performClick();
            return;
        }

        ServicesForHOST3.get(MiscService.class).getImgDetails(reqImg).observeOn(Schedulers.io()).flatMap((Function<ImgDetailReponse, ObservableSource<Bitmap>>) imgDetailReponse -> {

            // Code 1 becomes an error whose message is "1", which onError uses to tell a missing
            // AI result from other failures.
            if (imgDetailReponse.getCode() == 1) {
                return Observable.error(new Exception(String.valueOf(imgDetailReponse.getCode())));
            }
            aiVm.imgDetailReponse = imgDetailReponse;
            return Observable.just(aiVm.getImageBitmap(imgDetailReponse.getData().getFileKey()));
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Bitmap bitmap) {
                ((FragmentMappingAiBinding) bindView).imgAiShow.setImageBitmap(bitmap);
                ((FragmentMappingAiBinding) bindView).tvAiDesc.setVisibility(View.VISIBLE);
                ((FragmentMappingAiBinding) bindView).tvAiDesc.setText(aiVm.imgDetailReponse.getData().getImgDesc().replace("<br/>", ""));
                progressDismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                progressDismiss();

                Log.d("sss", "needRetry:" + needRetry + "," + e.getMessage());
                // Code 1 means this id has no AI data: with needRetry the file is uploaded again,
                // otherwise the user is told.
                if ("1".equals(e.getMessage())) {
                    if (needRetry) {
                        uploadAndShow();
                    } else {
                        confirmBuilderDialog(getString(R.string.file_no_ai_data));
                    }
                } else {
                    // Any other failure offers a retry dialog.
                    DialogUtils.showTipDialog(requireContext(), getString(R.string.tips), getString(R.string.nofound_error), getString(R.string.retry), getString(R.string.cancel), new DialogUtils.IAiduDialogListener() {

                        @Override
                        public void onDismiss() {
                            progressDismiss();
                        }

                        @Override
                        public void onCancelClick(View v) {
                            isLoad = false;
                        }

                        @Override
                        public void onConfirmClick(View v) {
                            // The retry passes needRetry false, so a code-1 answer afterwards ends
                            // in a message rather than another upload.
                            getAIImgFromNet(aiParamModel, false, false);
                            isLoad = true;
                        }
                    });
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected boolean needDisposable() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Stops the history-detail request so its onNext cannot reach views after they are
        // destroyed.
        if (historyDetailDisposable != null) {
            historyDetailDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * 设置深度切换项的显隐，并同步给父页面。
     */
    public void setDepthVisiable(int visibility) {
        isDepthVisiable = visibility == View.VISIBLE;

        // Only a MappingSmoothFragment parent receives the value; requireParentFragment throws
        // IllegalStateException when there is no parent fragment.
        if (requireParentFragment() instanceof MappingSmoothFragment) {
            ((MappingSmoothFragment) requireParentFragment()).setDepthVisiable(visibility);
        }
    }

    /**
     * 将缓存的显隐状态同步给父页面。
     */
    public void initDepthVisiable() {
        // A false flag is replayed as View.GONE, not View.INVISIBLE.
        if (requireParentFragment() instanceof MappingSmoothFragment) {
            ((MappingSmoothFragment) requireParentFragment()).setDepthVisiable(isDepthVisiable ? View.VISIBLE : View.GONE);
        }
    }
}
