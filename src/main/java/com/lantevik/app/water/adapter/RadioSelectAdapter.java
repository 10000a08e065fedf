/*
 * Renders monitoring lines as radio buttons labelled with the line value. Each button's check
 * state mirrors the item's selected flag, and this adapter does not itself limit how many are
 * checked.
 */
package com.lantevik.app.water.adapter;

import android.widget.RadioButton;

import com.lantevik.app.water.R;
import com.lantevik.app.water.entity.LineEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 单选adapter
 */
public class RadioSelectAdapter extends BaseQuickAdapter<LineEntity, BaseViewHolder> {

    public RadioSelectAdapter() {
        super(R.layout.item_adapter_mapping_radio);
    }

    @Override
    protected void convert(BaseViewHolder helper, LineEntity item) {
        RadioButton tvSelect = helper.getView(R.id.tvSelect);
        tvSelect.setText(item.getLine());
        tvSelect.setChecked(item.isSelected());
    }
}
