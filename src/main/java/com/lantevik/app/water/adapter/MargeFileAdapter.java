/*
 * Shows each file's name in a row and registers the delete view so taps on it reach the adapter's
 * child-click listener.
 */
package com.lantevik.app.water.adapter;

import com.lantevik.app.water.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;

public class MargeFileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public MargeFileAdapter() {
        super(R.layout.item_marge_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // Only the file name is shown, not its path.
        helper.setText(R.id.tvFileName, item.getName());
        helper.addOnClickListener(R.id.tvDel);
    }
}
