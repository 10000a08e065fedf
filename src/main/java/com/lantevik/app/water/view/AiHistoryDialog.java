/*
 * Shows a dialog fragment that lists AI recognition records and lets the user open a record's
 * details or mark its result as right or wrong. onCreateView builds the list and wires the row
 * buttons. setNewData fills the list and onStart sizes the window. The Detail button reports the
 * record id to the listener and closes the dialog. The validity button asks a yes/no question and
 * stores the answer through the view model. A "no" answer also opens AiShowSimpleDialog with the
 * record's settings, and the values chosen there go to the listener's aiHistoryClickOK.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogAiHistoryBinding;
import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiHistoryDialog extends BaseDialogFragment implements View.OnClickListener {

    private DialogAiHistoryBinding mBinding = null;
    private Adapter adapter;
    /**
     * Stores the validity answers. If none is supplied through the setter, the first validity
     * click creates one and loads it before use.
     */
    private AiShowViewModel aiShowViewModel = null;
    /**
     * The listener is optional, and each callback checks it for null before calling it.
     */
    private OnDialogListener listener = null;

    public void setAiShowViewModel(AiShowViewModel aiShowViewModel) {
        this.aiShowViewModel = aiShowViewModel;
    }

    public interface OnDialogListener {
        /**
         * Receives the record's file id, not its row id, together with the parameters chosen in
         * AiShowSimpleDialog.
         */
        void aiHistoryClickOK(String recogId, float minPer,float maxPer,int outputCount,int outputMode);
        void aiHistoryClickDetail(String recogId);
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new adapter is also created below each time the view is built, so any list set earlier
        // is replaced by an empty one.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.dialog_ai_history,container,false);
        //取消按钮，关闭弹窗，不做任何操作
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //初始化列表
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new Adapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record and position are captured here and used later by the tip dialog's
                // callbacks, after the user answers.
                AiRecord aiRecord = (AiRecord) adapter.getData().get(position);
                if (view.getId() == R.id.tvDetail) {
                    if (listener != null) {
                        listener.aiHistoryClickDetail(String.valueOf(aiRecord.getId()));
                    }
                    dismiss();
                } else if (view.getId() == R.id.tvIsRight) {
                    //打开弹窗提醒
                    DialogUtils.showTipDialog(requireContext(),
                            null, getString(R.string.check_available_tip),
                            getString(R.string.tip_yes), getString(R.string.tip_no),
                            new DialogUtils.IAiduDialogListener() {
                                @Override
                                public void onCancelClick(View dialog) {
                                    // The cancel side of the tip dialog carries the "no" label, so
                                    // this path marks the record wrong. It sets state 2 and
                                    // redraws the row, then stores false through the view model.
                                    aiRecord.setValidState(2L);
                                    adapter.notifyItemChanged(position);
                                    if (aiShowViewModel == null) {
                                        aiShowViewModel = new AiShowViewModel();
                                        aiShowViewModel.loadData(requireContext());
                                    }
                                    aiShowViewModel.setValid(
                                            requireContext(),String.valueOf(aiRecord.getId()),false);
                                    // The follow-up dialog is pre-filled with the record's file
                                    // id, percentage range and target count.
                                    AiShowSimpleDialog dialog1 = AiShowSimpleDialog.getInstance(
                                            aiRecord.getFileId(),aiRecord.getMinPer(),aiRecord.getMaxPer(),aiRecord.getTargetNum());
                                    dialog1.setOnDialogListener(new AiShowSimpleDialog.OnDialogListener() {
                                        @Override
                                        public void simpleDialogClick(String name, float minPer, float maxPer, String outputCount, int outputMode,String value) {
                                            if (listener != null) {
                                                // outputCount arrives as text and is parsed with
                                                // Integer.valueOf, which throws
                                                // NumberFormatException if the text is not a whole
                                                // number.
                                                listener.aiHistoryClickOK(aiRecord.getFileId(),minPer,maxPer,Integer.valueOf(outputCount),outputMode);
                                            }
                                            // Closes this history dialog as well once the new
                                            // parameters have been forwarded.
                                            dismiss();
                                        }
                                    });
                                    dialog1.show(getParentFragmentManager(),"aiShowSimpleDialog");

                                }

                                @Override
                                public void onConfirmClick(View dialog) {
                                    if (aiShowViewModel == null) {
                                        aiShowViewModel = new AiShowViewModel();
                                        aiShowViewModel.loadData(requireContext());
                                    }
                                    aiShowViewModel.setValid(
                                            requireContext(),String.valueOf(aiRecord.getId()),true);
                                    // The "yes" path stores true first, then sets state 1 locally
                                    // so the row shows the yes label.
                                    aiRecord.setValidState(1L);
                                    adapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onDismiss() {
                                }
                            });
                }
            }
        });
        mBinding.rvContent.setAdapter(adapter);
        return mBinding.getRoot();
    }

    public void setNewData(List<AiRecord> aiRecordList) {
        // Call this only after onCreateView, because the adapter is created there.
        adapter.setNewData(aiRecordList);
        Log.d("sss","setNewData:"+adapter.getData().size());
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        //Dialog窗口的大小为屏幕宽度*0.9
        int dialogWidth = (int) (metrics.widthPixels * 0.9);
        if (metrics.widthPixels > metrics.heightPixels) {
            dialogWidth = (int) (metrics.widthPixels * 0.6);
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(dialogWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Binds each AiRecord to a row. Both buttons are registered as child-click views so that their
     * taps reach onItemChildClick.
     */
    private static class Adapter extends BaseQuickAdapter<AiRecord, BaseViewHolder> {

        public Adapter(@Nullable List<AiRecord> data) {
            super(R.layout.item_ai_history);
            setNewData(data);
        }

        public Adapter() {
            super(R.layout.item_ai_history);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AiRecord item) {
            helper.setText(R.id.tvName,item.getFileName());
            // The range is shown as the minimum and maximum values joined by a hyphen.
            helper.setText(R.id.tvValue,item.getMinPer()+"-"+item.getMaxPer());
            helper.setText(R.id.tvNum,String.valueOf(item.getTargetNum()));
            helper.setText(R.id.tvTime,item.getCreateDate());

            helper.setBackgroundRes(R.id.tvDetail,R.drawable.select_btn_blue );
            helper.setTextColor(R.id.tvDetail,helper.itemView.getContext().getResources().getColor(R.color.c_FFFFFF));
            helper.addOnClickListener(R.id.tvDetail);

            helper.setBackgroundRes(R.id.tvIsRight,R.drawable.select_btn_blue );
            helper.setTextColor(R.id.tvIsRight,helper.itemView.getContext().getResources().getColor(R.color.c_FFFFFF));
            helper.addOnClickListener(R.id.tvIsRight);
            // validState 1 shows the yes label and 2 shows the no label. Any other value shows the
            // default text.
            if (item.getValidState() == 1) {
                helper.setText(R.id.tvIsRight,helper.itemView.getContext().getString(R.string.tip_yes));
            } else if (item.getValidState() == 2) {
                helper.setText(R.id.tvIsRight,helper.itemView.getContext().getString(R.string.tip_no));
            } else {
                helper.setText(R.id.tvIsRight,helper.itemView.getContext().getString(R.string.default_value));
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismisses the dialog when the fragment is detached from its host.
        dismiss();
    }
}
