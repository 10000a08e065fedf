/*
 * Binds stored file records to file-list rows, optionally turning the first row into a column
 * header. With the header flag set, position 0 hides the selector and shows localized column
 * titles instead of its record. Every other row shows the record's select state, file name,
 * project name, line and point counts, and time, putting a localized unknown label in place of
 * missing values.
 */
package com.lantevik.app.water.adapter;

import android.util.Log;

import com.lantevik.app.water.R;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 文件列表
 */

public class FileDbAdapter extends BaseQuickAdapter<FileDbEntity, BaseViewHolder> {

    /***
     * 首可以为列的标题
     */
    private boolean firstRowIsNull;

    /**
     * Leaves the header flag false, so every row, including the first, shows record data.
     */
    public FileDbAdapter( List<FileDbEntity> data) {
        super(R.layout.file_item, data);
    }

    /**
     * With isHead true, the record bound at position 0 is not displayed; its slot shows column
     * titles instead.
     */
    public FileDbAdapter( boolean isHead) {
        super(R.layout.file_item);
        firstRowIsNull = isHead;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileDbEntity item) {
        Log.w(TAG, "FileListFragment-convert 项目名称= " + item.projectName);
        if (helper.getLayoutPosition() == 0 && firstRowIsNull) {
            helper.setVisible(R.id.rb_select, false);
            helper.setText(R.id.tvFileName, helper.itemView.getContext().getString(R.string.file_name));
            helper.setText(R.id.tv_name, helper.itemView.getContext().getString(R.string.project_name));
            helper.setText(R.id.tv_lines, helper.itemView.getContext().getString(R.string.number_of_lines));
            helper.setText(R.id.tv_point, helper.itemView.getContext().getString(R.string.measuring_points));
            helper.setText(R.id.tv_time, helper.itemView.getContext().getString(R.string.time));
        } else {
            helper.setVisible(R.id.rb_select, true);
            String name = helper.itemView.getContext().getString(R.string.unknown);
            helper.setChecked(R.id.rb_select, item.isSelect);
            helper.setText(R.id.tvFileName, item.fileName);
            // A null or empty project name shows the unknown label.
            if (item.projectName != null && !item.projectName.isEmpty()) {
                helper.setText(R.id.tv_name, item.projectName);
            } else {
                helper.setText(R.id.tv_name, name);
            }
            if (item.lines > 0) {
                helper.setText(R.id.tv_lines, "" + item.lines);
            } else {
                helper.setText(R.id.tv_lines, name);
            }
            if (item.points > 0) {
                helper.setText(R.id.tv_point, "" + item.points);
            } else {
                helper.setText(R.id.tv_point, name);
            }
            // Time has no unknown fallback and is shown however it converts to text.
            helper.setText(R.id.tv_time, "" + item.time);
        }
    }
}
