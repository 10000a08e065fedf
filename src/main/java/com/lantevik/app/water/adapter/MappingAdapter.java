/*
 * Lists items by name for line mapping, drawing a divider under every row except the last.
 */
package com.lantevik.app.water.adapter;

import android.widget.TextView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 测线映射 adapter
 */
public class MappingAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public MappingAdapter() {
        super(R.layout.item_adapter_mapping);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {
        TextView tvSelect = helper.getView(R.id.tvSelect);
        tvSelect.setText(item.getName());
        // Only the final position hides the divider; the else branch restores it on recycled views
        // that were last rows before.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
