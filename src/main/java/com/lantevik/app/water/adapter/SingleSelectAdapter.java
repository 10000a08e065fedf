/*
 * Renders items as radio buttons with the item name, using the same row layout as
 * RadioSelectAdapter; each check state just mirrors the item's selected flag, so keeping a single
 * choice is up to whoever updates the items.
 */
package com.lantevik.app.water.adapter;

import android.widget.RadioButton;

import com.lantevik.app.water.R;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 单选Item
 */
public class SingleSelectAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public SingleSelectAdapter() {
        super(R.layout.item_adapter_mapping_radio);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {
        RadioButton view = helper.getView(R.id.tvSelect);
        view.setText(item.getName());
        view.setChecked(item.isSelected());
    }
}
