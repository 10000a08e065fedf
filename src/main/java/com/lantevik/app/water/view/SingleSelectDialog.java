/*
 * Lets the user pick one entry from a list of ListItem shown in a RecyclerView, and reports the
 * chosen index on confirm. The selection lives in the isSelected flags of the items given to
 * setList. That list must be set before onCreateView, since the adapter and both click handlers
 * read it. Back presses and outside touches cannot cancel the dialog. Cancel notifies the listener
 * and dismisses, the close icon dismisses silently, and confirm hands over the index without
 * dismissing.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.SingleSelectAdapter;
import com.lantevik.app.water.databinding.DialogSingleSelectBinding;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SingleSelectDialog extends BaseDialogFragment implements View.OnClickListener {

    private SingleSelectAdapter adapter;

    private DialogSingleSelectBinding mBinding = null;
    private Listener listener = null;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The arguments Bundle is empty; the data comes only through setList.
     */
    public static SingleSelectDialog getInstance() {
        SingleSelectDialog newFragment = new SingleSelectDialog();
        Bundle args = new Bundle();
        newFragment.setArguments(args);
        return newFragment;
    }


    /**
     * Indices passed to the listener are positions in this list.
     */
    private List<ListItem> list = null;

    public void setList(List<ListItem> list) {
        this.list = list;
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_single_select, container, false);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new SingleSelectAdapter();
        mBinding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the first selected item it finds and stops, then marks the tapped row, so
                // only one flag stays set as long as at most one was set before. Tapping the
                // already-selected row clears it and sets it again, so it stays selected.
                for (int i = 0; i < list.size(); i++) {
                    ListItem item = list.get(i);
                    if (item.isSelected()) {
                        item.setSelected(false);
                        // notifyItemChanged rebinds just that row so it redraws with its new flag.
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                ListItem item = list.get(position);
                item.setSelected(true);
                adapter.notifyItemChanged(position);

            }
        });
        adapter.setNewData(this.list);
        return mBinding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 0.8);
        // Portrait uses 80% of width and 50% of height; landscape uses 50% of width and a height
        // of 88% of that, so 1920 x 1080 gives 960 x 844.
        int height = (int) (metrics.heightPixels * 0.5);
        if (metrics.widthPixels > metrics.heightPixels) {
            width = (int) (metrics.widthPixels * 0.5);
            height = (int) (width * 0.88);
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }

    }


    @Override
    public void onClick(View v) {
        if (v == mBinding.tvConfirm) {
            if (listener != null) {
                // Reports the first selected index and returns; with nothing selected or no
                // listener, the tap does nothing and the dialog stays open.
                for (int i = 0; i < list.size(); i++) {
                    ListItem item = list.get(i);
                    if (item.isSelected()) {
                        listener.onConfirmClick(i);
                        return;
                    }
                }
            }
        }else if (v == mBinding.tvCancel) {
            if (listener != null) {
                listener.onCancelClick();
            }
            dismiss();
        }else if(v == mBinding.ivClose){
            // The close icon dismisses without calling the listener.
            this.dismiss();
        }
    }


    public interface Listener {
        void onCancelClick();
        void onConfirmClick(int selectIndex);
    }

}
