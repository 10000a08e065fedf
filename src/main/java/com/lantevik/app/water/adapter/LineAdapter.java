/*
 * Shows each monitoring line's number in a single button-style label whose background and text
 * colour follow the item's selected flag.
 */
package com.lantevik.app.water.adapter;

import com.lantevik.app.water.R;
import com.lantevik.app.water.entity.LineEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 监测线
 */
public class LineAdapter extends BaseQuickAdapter<LineEntity, BaseViewHolder> {

    public LineAdapter(List<LineEntity> data) {
        super(R.layout.draw_line_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LineEntity item) {
        helper.setText(R.id.tv_line, "" + item.getLine());
        // Both branches set background and colour because recycled views keep the previous row's
        // look: selected gets the alternate background with white text, unselected the default
        // background with the primary colour.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.tv_line, R.drawable.draw_button_background2);
            helper.setTextColor(R.id.tv_line, helper.itemView.getContext().getResources().getColor(R.color.c_FFFFFF));
        } else {
            helper.setBackgroundRes(R.id.tv_line, R.drawable.draw_button_background);
            helper.setTextColor(R.id.tv_line, helper.itemView.getContext().getResources().getColor(R.color.colorPrimary));
        }
    }
}
