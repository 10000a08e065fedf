/*
 * Binds items to channel-check rows: the left label shows a 1-based row number, marked selected to
 * match the item, and the right label shows the item's name.
 */
package com.lantevik.app.water.adapter;

import android.widget.TextView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChanelCheckAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public ChanelCheckAdapter() {
        super(R.layout.item_channel_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {
        TextView tvResult = helper.getView(R.id.tvChannelId);
        // Layout position is zero-based, so the first row shows 1.
        tvResult.setText(String.valueOf(helper.getLayoutPosition() + 1));
        tvResult.setSelected(item.isSelected());
        helper.setText(R.id.tvResult, item.getName());
    }

}
