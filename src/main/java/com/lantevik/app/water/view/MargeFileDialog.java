/*
 * Collects .adxyz files and numbering settings, then merges the files into one new .adxyz file
 * under the device's smooth folder. The getInstance flag picks bisect merge (margeType 1) or
 * survey area merge (margeType 2); survey area merge also shows the first-line-number and
 * line-spacing fields. The add button offers the .adxyz entries from the file database, and the
 * chosen files go into the adapter, which is the only source of files for the merge. Confirm
 * checks the inputs, then runs MergeService's read, handle and write steps on an IO thread behind
 * a loading dialog and reports the result in a tip.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aidu.adlib.po.config.MergeCfg;
import com.aidu.adlib.po.vo.AdxyzVo;
import com.aidu.adlib.service.MergeService;
import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.MargeFileAdapter;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.databinding.DialogMargeFileBinding;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MargeFileDialog extends BaseDialogFragment implements View.OnClickListener {

    private DialogMargeFileBinding mBinding = null;
    private Listener listener = null;

    // 1: bisect merge, 2: survey area merge
    private int margeType = 1;
    /**
     * Holds the File objects to merge. Child clicks on a row remove entries, and confirm passes
     * this data list straight to MergeService.readFile.
     */
    private MargeFileAdapter adapter = new MargeFileAdapter();
    /**
     * Database entries ending in .adxyz, loaded on the first add and reused for as long as the
     * dialog lives. Files recorded later are not offered until the dialog is opened again.
     */
    private List<FileDbEntity> smoothFiles;

    /**
     * The mode is stored in the arguments Bundle so it survives fragment re-creation. Passing
     * false selects survey area merge.
     */
    public static MargeFileDialog getInstance(boolean isBisect){
        MargeFileDialog dialog = new MargeFileDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBisect", isBisect);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_marge_file, container, false);

        // A missing arguments bundle or a missing key counts as bisect, because the default given
        // to getBoolean is true.
        if (getArguments()!=null && getArguments().getBoolean("isBisect", true) == false){
            margeType = 2;
            mBinding.gp.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(getString(R.string.survey_area_marge));
        }else {
            mBinding.tvTitle.setText(getString(R.string.bisect_marge));
        }

        mBinding.etStart.setOnClickListener(this);
        mBinding.etStep.setOnClickListener(this);
        mBinding.etLineSpace.setOnClickListener(this);
        mBinding.etFirstLineNum.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvAdd.setOnClickListener(this);

        mBinding.rvFiles.setLayoutManager(new LinearLayoutManager(requireContext()));

        mBinding.rvFiles.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the entry from the adapter's own list and animates only that row.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * .8);
        // Portrait uses 80% of the width by 70% of the height, so 1080x2400 gives 864x1680.
        // Landscape uses 50% of the width and a height of 80% of that, so 2400x1080 gives
        // 1200x960.
        int height = (int) (dm.heightPixels * .7);
        if (dm.widthPixels > dm.heightPixels) {
            width = (int) (dm.widthPixels * .5);
            height = (int) (width * .8);
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public void onClick(View v) {

        if (v==mBinding.etStart){
            TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etStart);
        }else if (v==mBinding.etStep){
            TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etStep);
        }else if (v==mBinding.etLineSpace){
            TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etLineSpace);
        }else if (v==mBinding.etFirstLineNum){
            TextViewUtils.showNumberDialogNoBackground(requireContext(), mBinding.etFirstLineNum);
        }else if (v==mBinding.tvCancel){
            dismiss();
        }else if (v==mBinding.ivClose){
            dismiss();
        }else if (v==mBinding.tvAdd){

            List<ListItem> items = new ArrayList<>();
            if (smoothFiles==null){

                smoothFiles = new ArrayList<>();
                List<FileDbEntity> datas = FileDbUtil.getAll(requireContext());
                for (FileDbEntity data:datas){
                    // endsWith is case-sensitive, so a path ending in .ADXYZ is not offered.
                    if (data.filePath.endsWith(".adxyz")){
                        smoothFiles.add(data);
                    }
                }
            }

            // With no candidates a tip is shown and no selection dialog opens.
            if (smoothFiles.isEmpty()){
                TipDialog.getInstance(getString(R.string.no_adxyz_processing_first)).show(getChildFragmentManager(), "no_file");
                return;
            }

            for (FileDbEntity file : smoothFiles){
                // The click handler builds a File from the item's id, so the path passed here must
                // be what getId returns.
                items.add(new ListItem(file.filePath, file.fileName, false));
            }
            ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.addData(new File(items.get(position).getId()));
                    dialog.dismiss();

                    // The scroll is posted so it runs after the current work, once the new row has
                    // been added, and brings the bottom of the form into view.
                    mBinding.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            });
            dialog.show();
        }else if (v==mBinding.tvConfirm){

            // The checks run in a fixed order and stop at the first empty field: start point,
            // increment, file name, then first line number and line spacing for survey merges, and
            // finally the file list.
            if (mBinding.etStart.getText().toString().isEmpty()){
                DialogUtils.showTipDialog(requireContext(), null, getString(R.string.measure_starting_point_cannot_empty));
                return;
            }

            if (mBinding.etStep.getText().toString().isEmpty()){
                DialogUtils.showTipDialog(requireContext(), null, getString(R.string.measure_increment_cannot_empty));
                return;
            }

            if (mBinding.etFileName.getText().toString().isEmpty()){
                DialogUtils.showTipDialog(requireContext(), null, getString(R.string.input_file_name_tip));
                // Moving focus into the name field and calling showSoftInput puts the cursor there
                // and raises the keyboard.
                mBinding.etFileName.requestFocus();
                ((InputMethodManager)requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mBinding.etFileName, 0);
                return;
            }

            if (margeType == 2) {
                if (mBinding.etFirstLineNum.getText().toString().isEmpty()){
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.input_first_line_num));
                    return;
                }

                if (mBinding.etLineSpace.getText().toString().isEmpty()){
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.please_enter_line_spacing));
                    return;
                }
            }

            List<File> datas = adapter.getData();
            if (datas.isEmpty()){
                DialogUtils.showTipDialog(requireContext(), null, getString(R.string.add_a_file));
                return;
            }

            //合并文件
            LoadingDialog loadingDialog = LoadingDialog.getInstance(getString(R.string.processing_data), 30000);
            // showNow adds the loading dialog synchronously, so it is on screen before the
            // background work begins.
            loadingDialog.showNow(getChildFragmentManager(), "LoadingDialog");
            Flowable.fromCallable(()->{
                MergeService margeService = new MergeService();
                Map<Integer, List<AdxyzVo>> readVo = margeService.readFile(adapter.getData());
                MergeCfg config = new MergeCfg();
                config.setMergeType(margeType);
                // Integer.valueOf runs on the IO thread. Text that is not a whole number throws
                // there, the error is delivered to onError, and the failure tip is shown.
                config.setStartPoint(Integer.valueOf(mBinding.etStart.getText().toString()));
                config.setPointIncrement(Integer.valueOf(mBinding.etStep.getText().toString()));
                if (margeType == 2){
                    config.setFirstLineVal(Integer.valueOf(mBinding.etFirstLineNum.getText().toString()));
                    config.setLineSpacing(Integer.valueOf(mBinding.etLineSpace.getText().toString()));
                }
                List<AdxyzVo> margeVo = margeService.handleData(readVo, config);

                // mkdirs creates the smooth folder and any missing parent folders before the
                // write.
                File dir = new File(FilePath.getPathByDevice(requireContext()) + "/smooth/");
                if (!dir.exists()){
                    dir.mkdirs();
                }
                // The output name is the typed text with .adxyz appended, placed in the same
                // smooth folder.
                File file = new File(FilePath.getPathByDevice(requireContext()) + "/smooth/" + mBinding.etFileName.getText().toString() + ".adxyz");
                margeService.writeFile(file, margeVo);

                // The empty string only carries completion to onNext; fromCallable emits this one
                // item and then completes.
                return "";
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(30, TimeUnit.SECONDS)
                    .subscribe(new DisposableSubscriber<String>() {

                        // Runs on the main thread because of observeOn. It shows the success tip
                        // and closes both the loading dialog and this dialog.
                        @Override
                        public void onNext(String s) {

                            DialogUtils.showTipDialog(requireContext(), null, getString(R.string.marge_success));
                            loadingDialog.dismiss();
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable t) {
                            t.printStackTrace();
                            loadingDialog.dismiss();
                            DialogUtils.showTipDialog(requireContext(), null, getString(R.string.marge_failed));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }


    public interface Listener {
        void onSwitch();
    }
}
