/*
 * Shows an AI-generated image and its description for the survey file currently open in the host
 * activity, using two view models scoped to that activity. When aiVm.needUpLoad fires, the
 * fragment finds the file's AI id, from its arguments or from the local file database by path. If
 * there is no id, or the emitted flag is true, it uploads the file through uploadAndShow.
 * Otherwise it requests an image through loadByPrefer. Upload success comes back through
 * aiVm.uploadFileResponse and then also reaches loadByPrefer. updateImg builds the request,
 * fetches the image bitmap on an IO thread and shows it on the main thread, with
 * requestDisposables tracking every subscription.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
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
import com.lantevik.app.water.network.response.AiRecordReponse;
import com.lantevik.app.water.network.response.ImgDetailReponse;
import com.lantevik.app.water.network.response.UploadFileResponse;
import com.lantevik.app.water.network.services.AIService;
import com.lantevik.app.water.network.services.MiscService;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.lantevik.app.water.util.BitmapUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.view.AiHistoryDialog;
import com.lantevik.app.water.view.AiSettingAndHistoryDialog;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class MappingAIFragment extends BaseBindFragment<FragmentMappingAiBinding> {
    private static final String TAG = MappingAIFragment.class.getSimpleName();
    //接主页面平滑滤波viewmodel
    public MappingSmoothViewModel vm;
    //主页面Ai展示及与UI相关 viewmodel
    public AiShowViewModel aiVm;
    private AiHistoryDialog aiHistoryDialog;
    private Gson gson = new Gson();
    /**
     * Set to false when the user cancels the retry dialog after a failed image request, and to
     * true when they choose retry.
     */
    private boolean isLoad = true;
    /**
     * The first needUpLoad emission that finds an existing file id with a false flag only clears
     * this flag and loads nothing. Every later emission like it calls loadByPrefer(true).
     */
    private boolean firstTimeShow = true;
    /**
     * Holds the subscriptions of the image-detail and history-detail requests so that
     * onDestroyView can cancel any that are still running.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();


    //获得实例
    //@param isSmooth 是否平滑处理图
    public static MappingAIFragment newInstance(boolean isSmooth) {
        // isSmooth is stored in the arguments Bundle rather than a field, so it is kept when the
        // system recreates the fragment.
        Bundle args = new Bundle();
        args.putBoolean("isSmooth", isSmooth);
        MappingAIFragment fragment = new MappingAIFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean needDisposable() {
        return true;
    }

    @Override
    public void initVm() {//获取活动界面vm对象，使该Fragment与它的存放该Fragment的Activity共享前者的vm，以此实现二者之间的数据通信。
        vm = new ViewModelProvider(requireActivity()).get(MappingSmoothViewModel.class);
        aiVm = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
    }

    @Override
    public FragmentMappingAiBinding getViewBinding(ViewGroup container) {
        return FragmentMappingAiBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        // Copies the depth and line sets from the smoothing view model into aiVm. updateImg falls
        // back to element 0 of aiVm.lineList or aiVm.depthList, so it needs these lists to be
        // non-empty before a request is built.
        aiVm.loadData(requireContext());
        aiVm.setDepthList(vm.depthSet);
        aiVm.setLineList(vm.lineSet);
        aiVm.depths = vm.depths;
        aiVm.lines = vm.lines;
        aiVm.loadRecord(requireContext());

    }

    @Override
    public void initListeners() {
        //监视上传文件
        aiVm.needUpLoad.observe(MappingAIFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A fileId in the arguments replaces the id held in aiVm on every emission. When
                // the argument is absent, the id already held in aiVm is kept.
                if (getArguments() != null) {
                    aiVm.fileId = getArguments().getString("fileId");
                }
                Log.d("sss","fileId:"+ aiVm.fileId);
                //如果id为空，说明没上传过或者上传文件路径有改变,走上传流程
                List<FileDbEntity> l = null;
                // The database is searched only when no id is known yet. The raw file path is
                // preferred over mPath when it is not null.
                if (aiVm.fileId == null || aiVm.fileId.isEmpty()) {
                    String path = vm.mPath;
                    if (vm.mRawFilePath != null)
                        path = vm.mRawFilePath;
                    l = FileDbUtil.findByPath(requireContext(), path);
                    Log.d("sss","l:"+ l);
                }

                // When several rows match the path, the aiFileId of the first row is used.
                if (l != null && !l.isEmpty()) {
                    Log.d("sss","aiVm.fileId=l.get(0).aiFileId:"+  l.get(0).aiFileId);
                    aiVm.fileId = l.get(0).aiFileId;
                }
                Log.d("sss","mRawFilePath fileId:"+  aiVm.fileId);

                // Example: an emission of false with fileId "abc" does nothing the first time and
                // calls loadByPrefer(true) after that. An emission of true always uploads, even
                // when an id is known.
                if (aiVm.fileId == null || aiVm.fileId.isEmpty() || aBoolean) {
                    uploadAndShow();
                }else{
                    if (firstTimeShow){
                        firstTimeShow = false;
                    }else {
                        loadByPrefer(true);
                    }
                }
            }
        });

        vm.fileDbEntity.observe(MappingAIFragment.this, new Observer<FileDbEntity>() {
            @Override
            public void onChanged(FileDbEntity fileDbEntity) {
                // Each new file entity published by the smoothing view model is handed to aiVm
                // together with its path, so aiVm can decide whether an upload is needed.
                aiVm.checkUploadFile(requireContext(),fileDbEntity.filePath);
            }
        });

        //上传文件响应
        aiVm.uploadFileResponse.observe(MappingAIFragment.this, new Observer<UploadFileResponse>() {
            @Override
            public void onChanged(UploadFileResponse uploadFileResponse) {
                // Passes false so that a "no AI data" reply right after an upload shows a message
                // instead of starting another upload.
                loadByPrefer(false);
            }
        });

        //获取文件对应绘加载历史记录响应
        aiVm.aiRecordReponse.observe(MappingAIFragment.this, new Observer<AiRecordReponse>() {
            @Override
            public void onChanged(AiRecordReponse aiRecordReponse) {
                // Closes the progress shown by the history button before the dialog list is
                // refreshed.
                progressDismiss();
                if (aiRecordReponse.getData() != null) {
                    Log.d("sss","aiRecordReponse:"+aiRecordReponse.getData());
                    // The tag "AiShow" matches the one used in showSettingDialog, so the list is
                    // refreshed only while that dialog is showing.
                    AiSettingAndHistoryDialog aiSettingAndHistoryDialog = (AiSettingAndHistoryDialog) getChildFragmentManager().findFragmentByTag("AiShow");
                    if (aiSettingAndHistoryDialog != null) {
                        aiSettingAndHistoryDialog.setNewData((List) aiRecordReponse.getData());
                    }
                }
            }
        });

        //修改图Ai绘图参数
        ((FragmentMappingAiBinding) bindView).tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingDialog();
            }
        });

        //获取历史记录
        ((FragmentMappingAiBinding) bindView).tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                aiVm.loadRecord(requireContext());
            }
        });

        ((FragmentMappingAiBinding) bindView).tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs both a current file entity and a project name, because the project
                // name starts the image file name.
                if (vm.fileDbEntity.getValue() == null||vm.fileDbEntity.getValue().projectName==null) {
                    confirmBuilderDialog(getString(R.string.save_pic_file_failed));
                    return;
                }
                //图文件名字
                String filename = vm.fileDbEntity.getValue().projectName +"_"+getString(R.string.ai_analysis) + "_" + DateUtils.getyyyyMMddHHmmss();
                //捕获视图当前图像
                Bitmap bitmap = BitmapUtils.getBitmapByView(((FragmentMappingAiBinding) bindView).imgAiShow);
                //保存图像本地
                BitmapUtils.savePicture(requireContext(),bitmap,filename);
            }
        });



        //上传文件失败异常监视
        vm.throwable.observe(MappingAIFragment.this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // Errors from the smoothing view model only close the progress indicator, with no
                // message.
                progressDismiss();
            }
        });

        //图Ai报错 1 没数据 其他有问题
        aiVm.throwable.observe(MappingAIFragment.this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                progressDismiss();
                confirmBuilderDialog(throwable.getMessage());
            }
        });

    }

    /**
     * 根据本地偏好设置标,若本地无设置用默认绘图
     * @param refreshList 无AI数据时是否走上传流程重试
     */

    private void loadByPrefer(boolean refreshList) {
        // With no usable stored parameters, the settings dialog is opened through a programmatic
        // click and the user is asked to set parameters first.
        if (getParam()==null){
            ((FragmentMappingAiBinding)bindView).tvSetting.performClick();
            confirmBuilderDialog(getString(R.string.set_parameters_first));
        }else {
            // Passes isUseDefault true, so updateImg ignores the stored line or depth and uses the
            // first entry of the matching list.
            updateImg(getParam(), refreshList,true);
        }

    }

    /**
     * Opens the combined settings and history dialog under the tag "AiShow". Its callbacks feed
     * parameters back into updateImg.
     */
    public void showSettingDialog() {
        //展示设置弹框，预留显示AI数据历史记录能力
        AiSettingAndHistoryDialog dialogFragment = new AiSettingAndHistoryDialog();
        //设置Viewmodel,该viewmodel有AI展示所有数据的原始数据
        dialogFragment.setAiShowViewModel(aiVm);
        //添加监听器，以获取返回处理参数
        dialogFragment.setOnDialogListener(new AiSettingAndHistoryDialog.OnDialogListener() {
            /**
             * 参数修改回调
             * @param aiParamModel 修改后的绘图参数
             */
            @Override
            public void changeConfig(AiParamModel aiParamModel) {//绘图同步请求加载
               // refreshList true means a "no AI data" reply triggers a fresh upload. isUseDefault
               // false keeps the chosen line or depth when it is in the list.
               updateImg(aiParamModel, true);
               dialogFragment.dismiss();
            }

            @Override
            public void aiHistoryClickOK(AiRecord item,float minPer, float maxPer, int areaNum, int model, String value) {//绘图按上次历史请求数据加载
                AiParamModel aiParamModel = new AiParamModel();
                //设置
                aiVm.fileId = item.getFileId();
                aiParamModel.setMinPer(minPer);
                aiParamModel.setMaxPer(maxPer);
                aiParamModel.setAreaNum(areaNum);
                aiParamModel.setModel(model);

                // Model 0 is line mode and becomes image type 8 in updateImg. In that mode value
                // must be a decimal number, or Long.valueOf throws NumberFormatException.
                if (model == 0)
                    aiParamModel.setLineNo(Long.valueOf(value));
                else
                    aiParamModel.setDepth(value);
                // Passes false so that a history entry without AI data shows a message rather than
                // uploading.
                updateImg(aiParamModel, false);

            }

            @Override
            public void aiHistoryClickDetail(AiRecord item) {//加载历史详情
                // The record id is sent as a string, and the stored image is loaded from the
                // record's image URL.
                loadHistoryDetail(String.valueOf(item.getId()));
            }

        });
        dialogFragment.show(getChildFragmentManager(), "AiShow");
    }

    private void updateImg(AiParamModel aiParamModel, boolean refreshList) {
        // Uses isUseDefault false, so the caller's line or depth is kept when the list contains
        // it.
        updateImg(aiParamModel, refreshList, false);
    }


    /**
     * 请求绘图
     * @param aiParamModel 绘图相应参数对象
     * @param isNeedGetFillList  无AI数据时是否走上传流程重试
     * @param isUseDefault 是否使用默认绘图（使用偏好默认绘图时需要）
     */
    private void updateImg(AiParamModel aiParamModel, boolean isNeedGetFillList, boolean isUseDefault) {
        //显示加载框
        showProgress();

        //填充绘图参数
        ReqImg reqImg =  new ReqImg(aiVm.fileId);
        // The image type is the model plus 8, so model 0 gives 8, the line type, and model 1 gives
        // 9. Only 8 takes the line branch below, and every other type takes the depth branch.
        reqImg.setImgType(aiParamModel.getModel() + 8);
        // The measured size of the image view is 0 if the view has not been measured yet.
        reqImg.setWidth(((FragmentMappingAiBinding)bindView).imgAiShow.getMeasuredWidth());
        reqImg.setHeight(((FragmentMappingAiBinding)bindView).imgAiShow.getMeasuredHeight());
        reqImg.setAreaNum(aiParamModel.getAreaNum());
        // Stored percentages are converted to fractions, so 25 becomes 0.25 and 100 becomes 1.0.
        reqImg.setMinPer(aiParamModel.getMinPer().floatValue() / 100.0f);
        reqImg.setMaxPer(aiParamModel.getMaxPer().floatValue() / 100.0f);

        if (reqImg.getImgType()== 8) {
            // Example: lineNo 5 with a line list of ["1","2"] requests line "1", and the stored
            // preference's lineNo is rewritten to 1 so later default loads agree.
            if (!isUseDefault&&aiVm.lineList.contains(String.valueOf(aiParamModel.getLineNo())))
                reqImg.setLineNo(String.valueOf(aiParamModel.getLineNo()));
            else {
                reqImg.setLineNo(aiVm.lineList.get(0));
                //更新偏好设置
                AiParamModel defaultAiParamModel = gson.fromJson(PreferencesUtils.getInstance().getAiParam(), AiParamModel.class);
                defaultAiParamModel.setLineNo(Long.valueOf(aiVm.lineList.get(0)));
                PreferencesUtils.getInstance().setAiParam(gson.toJson(defaultAiParamModel));
            }
        } else {
            // The depth is compared in its string form against the depth list. The fallback uses
            // the first depth and writes it back to preferences the same way.
            if (!isUseDefault&&aiVm.depthList.contains(String.valueOf(aiParamModel.getDepth())))
                reqImg.setDepth(aiParamModel.getDepth());
            else {
                reqImg.setDepth(aiVm.depthList.get(0));
                //更新偏好设置
                AiParamModel defaultAiParamModel = gson.fromJson(PreferencesUtils.getInstance().getAiParam(), AiParamModel.class);
                defaultAiParamModel.setDepth(aiVm.depthList.get(0));
                PreferencesUtils.getInstance().setAiParam(gson.toJson(defaultAiParamModel));
            }
        }

        // Rejects ranges where both limits are 0% or both are 100%. 100/100f is exactly 1.0f, so
        // exact float comparison works here. After the message, the settings dialog is reopened.
        if (reqImg.getMinPer() == 0.0f && reqImg.getMaxPer() == 0.0f||(reqImg.getMinPer() == 1.0f && reqImg.getMaxPer() == 1.0f)) {
            progressDismiss();
            confirmBuilderDialog(getString(R.string.parameter_error));
            ((FragmentMappingAiBinding)bindView).tvSetting.performClick();
            return;
        }

        // Switching to the IO scheduler before flatMap keeps the blocking getImageBitmap call off
        // the main thread. The later switch back to the main thread is needed for the view
        // updates.
        ServicesForHOST3.get(MiscService.class).getImgDetails(reqImg)
                .observeOn(Schedulers.io())
                .flatMap(new Function<ImgDetailReponse, ObservableSource<Bitmap>>() {
                    //添加处理大图方法至RX链中异步请求,需要确保获取的AI绘图详情中的文件路径对应文件能获取到
                    @Override
                    public ObservableSource<Bitmap> apply(ImgDetailReponse imgDetailReponse) throws Throwable {
                        // Code 1 is turned into an error whose message is "1", which onError
                        // checks to tell "no AI data" apart from other failures.
                        if(imgDetailReponse.getCode()==1){//返回码为1，说明该文件没有AI经时数据
                            return Observable.error(new Exception(String.valueOf(imgDetailReponse.getCode())));
                        }
                        // The response is kept on aiVm because onNext reads the description from
                        // it after the switch to the main thread.
                        aiVm.imgDetailReponse = imgDetailReponse;
                        // getImageBitmap is given the file key from the response data.
                        return Observable.just(aiVm.getImageBitmap(imgDetailReponse.getData().getFileKey()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requestDisposables.add(d);

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        //成功展示AI绘图
                        ((FragmentMappingAiBinding) bindView).imgAiShow.setImageBitmap(bitmap);
                        ((FragmentMappingAiBinding) bindView).tvAiDesc.setText(aiVm.imgDetailReponse.getData().getImgDesc().replace("<br/>", ""));
                        progressDismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progressDismiss();
                        //增加判断说明文件路径可能有问题，或者该文件内部无数据。重试走上传流程
                        Log.d("sss","needRetry:"+isNeedGetFillList+","+e.getMessage());
                        // Only the code-1 error made in flatMap carries the message "1". Network
                        // and decoding failures go to the retry dialog instead.
                        if (e.getMessage().equals("1")) {
                            //重试走上传流程(证明文件没有AI经时数据)
                            if(isNeedGetFillList)
                                uploadAndShow();
                            else {
                                confirmBuilderDialog(getString(R.string.file_no_ai_data));
                            }
                        } else {
                            //弹框提示网络错误，可能请求图像不存在

                            DialogUtils.showTipDialog(requireContext(), getString(R.string.tips), getString(R.string.nofound_error), getString(R.string.retry), getString(R.string.cancel), new DialogUtils.IAiduDialogListener() {
                                @Override
                                public void onCancelClick(View v) {
                                    isLoad=false;
                                }

                                @Override
                                public void onConfirmClick(View v) {
                                    // The retry runs with refreshList false and isUseDefault
                                    // false, reusing the same parameters.
                                    updateImg(aiParamModel, false);
                                    isLoad=true;
                                }

                                @Override
                                public void onDismiss() {
                                    // The progress is also closed when the tip dialog is dismissed
                                    // without a button choice.
                                    progressDismiss();
                                }
                            });
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Returns null when the stored string is empty or when reading or parsing it throws. The
     * exception is only logged.
     */
    private AiParamModel getParam() {
        AiParamModel aiParamModel = null;
        try {
            String sparam = PreferencesUtils.getInstance().getAiParam();
            if (!sparam.isEmpty()) {
                aiParamModel = gson.fromJson(sparam, AiParamModel.class);
            }
        } catch (Exception e) {
            Log.w(TAG,e.getMessage());
        }
        return aiParamModel;
    }

    /**
     * 请求历史记录详情
     * @param id 历史记录id
     */
    public void loadHistoryDetail(String id) {
        showProgress();
        // Runs in the same order as the image request, with the fetch on IO and display on the
        // main thread. Any failure shows the not-found message, with no retry and no upload.
        ServicesForHOST3.get(AIService.class).getAIRecordDetail(id)
                .observeOn(Schedulers.io())
                .flatMap(new Function<AiRecordDetailResponse, ObservableSource<Bitmap>>() {
                    @Override
                    public ObservableSource<Bitmap> apply(AiRecordDetailResponse imgRecordDetailReponse) throws Throwable {
                        // Kept on aiVm so that onNext can read the record's description.
                        aiVm.imgRecordDetailReponse = imgRecordDetailReponse;
                        return Observable.just(aiVm.getImageBitmap(imgRecordDetailReponse.getData().getImgUrl()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requestDisposables.add(d);

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        ((FragmentMappingAiBinding) bindView).imgAiShow.setImageBitmap(bitmap);
                        ((FragmentMappingAiBinding) bindView).tvAiDesc.setText(aiVm.imgRecordDetailReponse.getData().getImgDesc().replace("<br/>", ""));
                        progressDismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        confirmBuilderDialog(getString(R.string.nofound_error));
                        progressDismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 上传加 显示
     */
    private void uploadAndShow() {
        // The progress shown here stays until one of the observers closes it, for example when the
        // upload response leads to an image load.
        FileDbEntity entity = vm.fileDbEntity.getValue();
        Log.d("sss","entity.filePath:"+entity.filePath);
        showProgress(getString(R.string.is_loading));
        // Path choice: mRawFilePath when it is non-empty, otherwise mPath. An empty mPath becomes
        // null, so both empty gives null.
        String path = vm.mRawFilePath;
        if (path == null || path.isEmpty()) {
            path = vm.mPath;
        }
        if (path != null && path.isEmpty()) {
            path = null;
        }
        Log.d("sss","upload path:"+path);
        // The entity's stored path and the resolved working path are both passed to the upload.
        aiVm.upload(requireContext(),entity.filePath, path);
    }

    @Override
    public void onDestroyView() {
        // clear(), unlike dispose(), lets the container accept new subscriptions if the fragment
        // creates a new view later. It runs before super so pending callbacks cannot reach the
        // binding of a destroyed view.
        requestDisposables.clear();
        super.onDestroyView();
    }




}
