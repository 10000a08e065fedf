/*
 * Shows a list of EH measurement results, one row per item with its id and its Ro value on a
 * background coloured by a threshold. The list and title come in through the constructor and are
 * bound to the views in onCreateView. Each of the three buttons only dismisses the dialog.
 */
package com.lantevik.app.water.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.DialogEhCheckResultBinding;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.eh.EHEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EhCheckDialog extends BaseDialogFragment implements View.OnClickListener {
    private final String TAG = EhCheckDialog.class.getSimpleName();

    private List<IMeasureData> m_list;
    private DialogEhCheckResultBinding mBinding = null;

    private Listener listener = null;

    private String title = "";
    private BaseQuickAdapter mAdapter;


    public EhCheckDialog() {
    }

    /**
     * The list and title are kept only in fields, not in arguments, so a dialog created through
     * the no-argument constructor has a null list and an empty title.
     */
    public EhCheckDialog(List<IMeasureData> m_list, String title) {
        this.m_list = m_list;
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_eh_check_result, container, false);
        mBinding.tvTitle.setText(title);

        mAdapter = new EhCheckDialog.Adapter(getActivity(), m_list);
        // Refreshing is turned off and the swipe gesture disabled, so the SwipeRefreshLayout only
        // wraps the list.
        mBinding.mSwipeRefresh.setRefreshing(false);
        mBinding.mSwipeRefresh.setEnabled(false);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvList.setAdapter(mAdapter);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Portrait uses 80% of the width and 50% of the height. Landscape uses 50% of the width
        // and a height of 80% of that width; for example, a 1920×1080 screen gives 960×768.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = (int) (dm.widthPixels * 0.8);
        int h = (int) (dm.heightPixels * 0.5);
        if (dm.widthPixels > dm.heightPixels) {
            w = (int) (dm.widthPixels * 0.5);
            h = (int) (w * 0.8);
        }

        Window m_window = getDialog().getWindow();
        if (m_window != null) {
            m_window.setLayout(w, h);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivClose) {
            dismiss();
        } else if (v == mBinding.tvConfirm) {
            dismiss();
        } else if (v == mBinding.tvCancel) {
            dismiss();
        }
    }

    public interface Listener {
        void onSwitch();
    }

    class Adapter extends BaseQuickAdapter<IMeasureData, BaseViewHolder> {
        public Adapter(Context context, List<IMeasureData> data) {
            super(R.layout.check_item_eh, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IMeasureData item) {
            // Every item is cast to EHEntity, so the list must hold only EHEntity objects, or
            // binding a row throws ClassCastException.
            EHEntity eh = (EHEntity) item;

            helper.setText(R.id.tvId, eh.getId() + "");
            helper.setText(R.id.tvValue, eh.getRo() + "");
            // Ro values of 3000 or more get a red background and lower values a green one; for
            // example, 2999 is green and 3000 is red.
            helper.setBackgroundRes(R.id.tvValue, eh.getRo() >= 3000 ? R.color.red : R.color.green);
        }
    }
}
