/*
 * Formats rows of a multi-value measurement table, casting each item to MultipleGodEntity and
 * printing its point, depth and four further values.
 */
package com.lantevik.app.water.adapter;

import android.content.Context;

import com.lantevik.app.water.R;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.goldenrod.MultipleGodEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 金花杆多
 */

public class MeasureRodMultipleAdapter extends BaseQuickAdapter<IMeasureData, BaseViewHolder> {

    public MeasureRodMultipleAdapter(Context context, List<IMeasureData> data) {
        super(R.layout.measure_item_rod_multiple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMeasureData item) {
        // The cast throws ClassCastException if the list holds any other IMeasureData
        // implementation.
        MultipleGodEntity multipleGodEntity = (MultipleGodEntity) item;
        helper.setText(R.id.tvNoRod, multipleGodEntity.getPoint() + "");
        // Depth gets one decimal and the other values four; String.format uses the default locale,
        // so the replace turns a comma decimal separator into a dot, e.g. "2,5" becomes "2.5".
        helper.setText(R.id.tvDepthRod, String.format("%.1f", multipleGodEntity.getDepth()).replace(",", "."));
        helper.setText(R.id.tvERod, String.format("%.4f", multipleGodEntity.getRo()).replace(",", "."));
        helper.setText(R.id.tvFRod, String.format("%.4f", (multipleGodEntity.getEX())).replace(",", "."));
        helper.setText(R.id.tvGRod, String.format("%.4f", (multipleGodEntity.getEY())).replace(",", "."));
        helper.setText(R.id.tvHRod, String.format("%.4f", (multipleGodEntity.getHZ())).replace(",", "."));
    }
}
