/*
 * A chart-type picker dialog with three radio buttons and a single-choice list of LineEntity rows
 * taken from the shared MappingSmoothViewModel. The public type field picks the initial radio
 * button and list, each radio click swaps the list between vm.lines and vm.depths, and confirm
 * writes the selected row index back into the view model before calling the Listener with the
 * chosen type. Both vm and, if wanted, type must be set before the view is created, because
 * onCreateView reads vm immediately.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.RadioSelectAdapter;
import com.lantevik.app.water.databinding.DialogMapping2dBinding;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class Mapping2DDialog extends BaseDialogFragment {
    DialogMapping2dBinding mBinding = null;
    public MappingSmoothViewModel vm;
    List<LineEntity> currentList;
    Listener listener = null;
    /**
     * One of "plane_line_chart", "plane_contour_map" or "vertical_contour_map"; any other value,
     * including the empty default, opens on the vertical option.
     */
    public String type = "";

    public interface Listener {
        void onClickConfirm(String type);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_mapping_2d, container, false);
        switch (type){
            // Both plane options list depths, while the vertical option lists lines.
            case "plane_line_chart":
                mBinding.tvPmqxt.setChecked(true);
                currentList = vm.depths;
                break;
            case "plane_contour_map":
                mBinding.tvPmdzxt.setChecked(true);
                currentList = vm.depths;
                break;
            default:
                mBinding.tvCxdzxt.setChecked(true);
                currentList = vm.lines;
        }
        RadioSelectAdapter adapter = new RadioSelectAdapter();
        mBinding.lstItem.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        mBinding.lstItem.setAdapter(adapter);
        adapter.setNewData(currentList);
        // Keeps a single row selected by clearing the first selected row it finds and then marking
        // the tapped one. Selection flags live in the LineEntity objects, so they persist when the
        // list is swapped out and shown again.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < currentList.size(); i++) {
                    LineEntity dt = currentList.get(i);
                    if (dt.isSelected()) {
                        dt.setSelected(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                currentList.get(position).setSelected(true);
                adapter.notifyItemChanged(position);
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The type is read back from the checked radio button rather than from the field. The
        // first selected row's index goes to all three view-model fields, and the listener is
        // called only when some row is selected, while the dialog closes either way.
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (mBinding.tvPmqxt.isChecked()) {
                        type = "plane_line_chart";
                    } else if (mBinding.tvPmdzxt.isChecked()) {
                        type = "plane_contour_map";
                    } else {
                        type = "vertical_contour_map";
                    }
                    for (int i = 0; i < currentList.size(); i++) {
                        LineEntity dt = currentList.get(i);
                        if (dt.isSelected()) {
                            vm.mappingNewVerticalSelectLine = i;
                            vm.mappingNewPlaneSelectLine = i;
                            vm.mapping3SelectIndex.setValue(i);
                            listener.onClickConfirm(type);
                            break;
                        }
                    }
                }
                dismiss();
            }
        });
        // Each radio click sets type, checks only its own button through setCheck and gives the
        // adapter the matching list.
        mBinding.tvCxdzxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "vertical_contour_map";
                setCheck(mBinding.tvCxdzxt);
                currentList = vm.lines;
                adapter.setNewData(currentList);
            }
        });
        mBinding.tvPmdzxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "plane_contour_map";
                setCheck(mBinding.tvPmdzxt);
                currentList = vm.depths;
                adapter.setNewData(currentList);
            }
        });
        mBinding.tvPmqxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "plane_line_chart";
                setCheck(mBinding.tvPmqxt);
                currentList = vm.depths;
                adapter.setNewData(currentList);
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Unchecks all three buttons before checking v, so v ends up as the only checked one.
     */
    private void setCheck(RadioButton v) {
        mBinding.tvCxdzxt.setChecked(false);
        mBinding.tvPmdzxt.setChecked(false);
        mBinding.tvPmqxt.setChecked(false);
        v.setChecked(true);
    }

    // 弹窗size,宽度是屏幕80%,高度是宽度的 1.2倍
    @Override
    public void onStart() {
        super.onStart();
        int screenWidth;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;

        // On a 1080 px wide portrait screen this gives 864 by 1036 px after truncation.
        int width = (int) (screenWidth * 0.8);
        int height = (int) (1.2 * width);

        // In landscape the size switches to half the screen width and 0.8 of that: a 2340 by 1080
        // screen gives 1170 by 936 px.
        if(dm.widthPixels > dm.heightPixels) {
            width = (int) (dm.widthPixels * 0.5);
            height =(int) (width * 0.8);
        }
        // Sizing is done in onStart because the dialog's window exists by then; setLayout takes
        // the width and height in pixels.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }
}
