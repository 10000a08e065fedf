/*
 * Renders a list of string rows as nested grids: each outer item gets its own inner RecyclerView
 * with one column per string in that row, filled by DataViewSmoothChildAdapter.
 */
package com.lantevik.app.water.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DataViewSmoothAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public DataViewSmoothAdapter(List<List<String>> data) {
        super(R.layout.item_data_view_smooth, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        RecyclerView rv = helper.getView(R.id.rv);
        // A row of three strings gets three columns; an empty row would ask for zero spans, which
        // GridLayoutManager rejects.
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), item.size()));
        rv.setAdapter(new DataViewSmoothChildAdapter(item));
    }
}
