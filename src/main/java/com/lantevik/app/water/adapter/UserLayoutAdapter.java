/*
 * Shows each entry as an icon and a label, both taken from resource IDs stored on the item.
 */
package com.lantevik.app.water.adapter;

import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.m.UserLayoutItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserLayoutAdapter extends BaseQuickAdapter<UserLayoutItem, BaseViewHolder> {


    public UserLayoutAdapter() {
        super(R.layout.item_user_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLayoutItem item) {
        helper.setImageResource(R.id.iv, item.drawableId);
        // nameId is resolved through the row's context, so the label follows the current locale.
        helper.setText(R.id.tv, helper.itemView.getContext()
                .getString(item.nameId));
    }
}
