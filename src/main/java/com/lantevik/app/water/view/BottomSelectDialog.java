/*
 * Shows a bottom sheet listing BottomSelectEntity items. A tap reports the item and its position
 * to the Listener and closes the sheet. The items and listener are passed to the constructor and
 * kept only in fields, so the no-argument constructor gives an empty sheet. The inner Adapter
 * shows each item's key and uses the item's isSelect flag for color and weight.
 */
package com.lantevik.app.water.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.BottomDialogFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogBottomSelectBinding;
import com.lantevik.app.water.entity.BottomSelectEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomSelectDialog extends BottomDialogFragment implements View.OnClickListener {
    DialogBottomSelectBinding mBinding = null;
    Listener listener = null;
    List<BottomSelectEntity> datas;
    Adapter adapter;

    public BottomSelectDialog() {
    }

    /**
     * Keeps the caller's list as it is, so the item objects and their isSelect flags are the
     * caller's own.
     */
    public BottomSelectDialog(List<BottomSelectEntity> datas, Listener listener) {
        this.listener = listener;
        this.datas = datas;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_select, container, false);
        // With no items, no adapter is set and the list stays empty.
        if (datas != null) {
            mBinding.rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
            adapter = new Adapter(datas);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        // Reports the list position, which callers use as an index, before closing
                        // the sheet.
                        listener.onClickOK(datas.get(position), position);
                    }
                    dismiss();
                }
            });
            mBinding.rvList.setAdapter(adapter);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {

    }

    public interface Listener {
        public void onClickOK(BottomSelectEntity s, int num);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Also dismisses when the sheet is detached from its host, which on a configuration
        // change happens after the state is saved.
        dismissAllowingStateLoss();
    }

    private static class Adapter extends BaseQuickAdapter<BottomSelectEntity, BaseViewHolder> {


        /**
         * Both typefaces are made once per adapter and reused for every row.
         */
        Typeface typefaceBold = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        Typeface typefaceNORMAL = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

        public Adapter(List<BottomSelectEntity> datas) {
            super(R.layout.item_data_process_device);
            setNewData(datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, BottomSelectEntity item) {
            // Shows the item's key, not its value; the selected item is drawn bold in the primary
            // color and the others in regular weight.
            helper.setText(R.id.tvName, item.key);
            helper.setTextColor(R.id.tvName, helper.itemView.getContext().getResources().getColor(item.isSelect ? R.color.colorPrimary : R.color.c_333333));
            helper.setTypeface(R.id.tvName, item.isSelect ? typefaceBold : typefaceNORMAL);
        }
    }

}
