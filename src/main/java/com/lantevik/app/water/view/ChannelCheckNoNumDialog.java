/*
 * Shows a grid of channel cells that all start marked as available, and lets the caller mark
 * unavailable channels afterwards through updateChannel. It reuses the channel-check layout and
 * adapter but sends no commands itself; its buttons only report to a listener or close the dialog.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.ChanelCheckAdapter;
import com.lantevik.app.water.databinding.DialogChannelCheckNewZnBinding;
import com.lantevik.app.water.util.ToastUtil;
import com.lantevik.app.water.widget.listDailog.ListItem;

import java.util.ArrayList;
import java.util.List;

public class ChannelCheckNoNumDialog extends BaseDialogFragment implements View.OnClickListener{
    private DialogChannelCheckNewZnBinding mBinding;
    private Listener listener = null;
    private ChanelCheckAdapter adapter;
    private ArrayList<ListItem> list = null;
    private int sampleChannelCnt = 1;//采样路数
    private boolean isChecking;//设备正在检测通道中

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ChannelCheckNoNumDialog() {
        mBinding = null;
        listener = null;

        list = null;

        sampleChannelCnt = 1;

        isChecking = false;
    }

    public static ChannelCheckNoNumDialog getInstance(int sampleChannelCnt){
        ChannelCheckNoNumDialog dialog = new ChannelCheckNoNumDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("sampleChannelCnt", sampleChannelCnt);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_channel_check_new_zn, container, false);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);

        mBinding.rvChannel.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        adapter = new ChanelCheckAdapter();
        mBinding.rvChannel.setAdapter(adapter);

        list = new ArrayList<>();
        // The count comes from the getInstance arguments and defaults to 1 when absent.
        sampleChannelCnt = getArguments().getInt("sampleChannelCnt", 1);
        // Every cell starts selected; cell index i stands for channel i+1.
        for (int i = 0; i < sampleChannelCnt; i++) {
            //加入数据时需要把二查的byte数组对应的通道号减1,显示的是编号就是直接数组下标加1
            list.add(new ListItem("" + i, "", true));
        }
        adapter.setNewData(list);

        return mBinding.getRoot();
    }

    //设置尺寸
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = (int)(dm.widthPixels*0.8);
        int height = (int)(dm.heightPixels*0.5);
        if(dm.widthPixels>dm.heightPixels){
            width = (int)(dm.widthPixels*0.5);
            height = (int)(width*0.88);
        }
        Window window = getDialog().getWindow();
        if(window!=null){
            window.setLayout(width,height);
        }
    }

    /**
     * Takes a comma-separated list of 1-based channel numbers, e.g. "2,5" clears cells 1 and 4 and
     * leaves the rest selected. onCreateView must already have run, and each number must lie
     * between 1 and the channel count.
     */
    public void updateChannel(String unavailableChannel){
        String[] unableChannel = unavailableChannel.split(",");
        // All cells are reset first, so each call replaces the previous marking rather than adding
        // to it.
        for (ListItem listItem : adapter.getData()) {
            listItem.setSelected(true);
        }

        for (String cn : unableChannel) {
            try {
                // Entries that are not plain integers, such as an empty string or " 5" with a
                // leading space, are logged and skipped.
                int n = Integer.valueOf(cn);
                adapter.getData().get(n - 1).setSelected(false);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }

        // Passing the same list back makes the adapter redraw every cell.
        adapter.setNewData(adapter.getData());
    }

    @Override
    public void onClick(View v) {
        if (isChecking){
            ToastUtil.showShortToast(R.string.detection_channel_check_tip);
            return;
        }
        if (v == mBinding.tvConfirm) {
            if (listener!=null){
                listener.onConfirmClick();
            }
            dismiss();
        }else if (v == mBinding.tvCancel) {
            if (listener!=null){
                listener.onCancelClick();
            }
        }else if (v == mBinding.ivClose) {
            dismiss();
        }
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }


    public interface Listener {
        void onConfirmClick();
        void onCancelClick();
        void onFinish(List<ListItem> data);
    }

}
