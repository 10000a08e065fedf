/*
 * Shows a list of ListItem choices in a dialog and hands the tapped item to a listener, leaving
 * the dialog open. The list and listener arrive through the constructors. The title text is
 * replaced only when a title was given. A switch in the layout can be set from outside through
 * setSwitch.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.MappingAdapter;
import com.lantevik.app.water.databinding.DialogMappingBinding;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MappingDialog extends BaseDialogFragment {

    DialogMappingBinding mBinding = null;
    List<ListItem> list = null;
    Listener listener = null;
    String title = null;

    /**
     * Starts with an empty list and no listener.
     */
    public MappingDialog() {
        this(new ArrayList<>(), null);
    }

    public MappingDialog(List<ListItem> list, Listener listener) {
        this.list = list;
        this.listener = listener;
    }

    public MappingDialog(String title, List<ListItem> list, Listener listener) {
        this.title = title;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Works only after onCreateView has inflated mBinding; before that mBinding is null.
     */
    public void setSwitch(boolean state){
        mBinding.switchWarp.setChecked(state);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_mapping, container, false);

        if (title != null) {
            mBinding.tvTitle.setText(title);
        }

        MappingAdapter adapter = new MappingAdapter();
        mBinding.lstItem.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.lstItem.setAdapter(adapter);
        // The caller's list is appended into the adapter, and clicks index back into that same
        // list by position, so the two must stay in the same order.
        adapter.addData(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onClickItem(list.get(position));
            }
        });

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width is 80% of the screen width in portrait or 50% in landscape, and height is 80% of
        // that width. A 1080-wide portrait screen gives 864x691.
        int width = (int) (dm.widthPixels * .8);
        if (dm.widthPixels > dm.heightPixels) {
            width = (int) (dm.widthPixels * .5);
        }
        int height = (int) (width * .8);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    public interface Listener {
        void onSwitch(boolean state);
        void onClickItem(ListItem item);
    }
}
