/*
 * Shows a list of data-processing configurations with single selection and reports the chosen
 * position on confirm. The list and listener are passed to the constructor and kept in fields.
 * Taps on the list move the select flag between items and record selectPosition, which the confirm
 * button hands to the listener.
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
import com.lantevik.app.water.databinding.DialogDataProcessConfigListBinding;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DataProcessConfigListDialog extends BaseDialogFragment implements View.OnClickListener {

    Listener listener = null;

    Adapter adapter;
    DialogDataProcessConfigListBinding mBinding = null;
    List<FixDataProcessParamConfig> datas;

    /**
     * Stays -1 until a tap selects an item, so an item already selected in the data is not
     * reported unless it is tapped.
     */
    int selectPosition = -1;//当前选中的配置位置

    public DataProcessConfigListDialog(){

    }

    /**
     * The data lives only in fields, not in the arguments; an instance built with the empty
     * constructor has null data and shows no list.
     */
    public DataProcessConfigListDialog(
            List<FixDataProcessParamConfig> datas,
            Listener listener
    ){
        this.listener = listener;
        this.datas = datas;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_data_process_config_list, container, false);
        if(datas!=null){
            mBinding.rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
            adapter = new Adapter(datas);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//条目的点击事件
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clears the first other selected item and stops, which keeps at most one item
                    // selected as long as the data started with at most one.
                    for(int i = 0; i < datas.size();i++) {
                        FixDataProcessParamConfig temp = datas.get(i);
                        if(temp.isSelect() && i!=position){
                            temp.setSelect(false);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    FixDataProcessParamConfig temp = datas.get(position);
                    // Tapping the already selected item changes nothing and leaves selectPosition
                    // as it was.
                    if(!temp.isSelect()){
                        datas.get(position).setSelect(true);
                        adapter.notifyItemChanged(position);
                        selectPosition = position;
                    }

                }
            });
            mBinding.rvList.setAdapter(adapter);
        }
        mBinding.listTitle.ivSelect.setVisibility(View.INVISIBLE);

        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivClose || v == mBinding.tvCancel) {
            dismiss();
        } else if (v == mBinding.tvConfirm) {
            // Confirm with no selection just closes without calling the listener.
            if(listener != null && selectPosition != -1){
                listener.onClickOK(selectPosition);
            }
            dismiss();
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    private static class Adapter extends BaseQuickAdapter<FixDataProcessParamConfig, BaseViewHolder> {

        public Adapter(List<FixDataProcessParamConfig> datas){
            super(R.layout.item_data_process_config);
            setNewData(datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, FixDataProcessParamConfig item) {
            // Each row shows the name, the select flag as a checked state and the update date.
            helper.setText(R.id.tvName, item.getConfigName())
                    .setChecked(R.id.ivSelect, item.isSelect())
                    .setText(R.id.tvUpdateTime, item.getUpdateDate());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width is 80% of the screen in portrait and 60% in landscape, and height is 0.8 of the
        // width, e.g. a 1080-wide portrait screen gives 864x691.
        int width = (int) (dm.widthPixels * 0.8);
        if (dm.widthPixels > dm.heightPixels) {
            width = (int) (dm.widthPixels * 0.6);
        }

        int height = (int) (width * 0.8);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismiss();
    }

    public interface Listener {
        void onClickOK(int selectPosition);
    }
}
