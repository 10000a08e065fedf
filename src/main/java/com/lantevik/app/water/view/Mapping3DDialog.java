/*
 * Shows a dialog for choosing between a plain 3D mapping view and a sliced one, and for ticking
 * which slices to show along one of three axes. The view model vm must be assigned before the view
 * is created, because onCreateView reads its sliceSelectType and slice lists straight away. Slice
 * ticks are written into the LineEntity objects held by vm, so they persist after the dialog
 * closes without passing through the listener. Confirm reports only the chosen mode string to the
 * listener.
 */
package com.lantevik.app.water.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.RadioSelectAdapter;
import com.lantevik.app.water.databinding.DialogMapping3dBinding;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class Mapping3DDialog extends BaseDialogFragment {

    DialogMapping3dBinding mBinding = null;
    /**
     * The vm list that the adapter is currently showing. It is replaced whenever an axis button is
     * pressed, and item clicks index into this same list object by position.
     */
    List<LineEntity> currentList;
    public MappingSmoothViewModel vm;
    Listener listener = null;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Mode set by the caller before the dialog is shown. Any value other than "mapping_3d_slices"
     * opens in plain 3D mode with the slice group hidden.
     */
    public String type = "";

    private RadioSelectAdapter adapter = new RadioSelectAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_mapping_3d, container, false);

        switch (type){
            case "mapping_3d":
            default:
                mBinding.tv3d.setChecked(true);
                mBinding.gpSlice.setVisibility(View.GONE);
                break;
            case "mapping_3d_slices":
                mBinding.tv3dSlices.setChecked(true);
                mBinding.gpSlice.setVisibility(View.VISIBLE);
                break;
        }

        // Picks the slice list and the axis button from the axis last stored in vm. A value other
        // than x, y or z leaves currentList as it was and checks no axis button.
        switch (vm.sliceSelectType){
            case "x":
                currentList = vm.slicesEntityX;
                setCheckType(mBinding.rbPoint);
                break;
            case "y":
                currentList = vm.slicesEntityY;
                setCheckType(mBinding.rbLine);
                break;
            case "z":
                currentList = vm.slicesEntityZ;
                setCheckType(mBinding.rbDepth);
                break;
        }

        // A grid with a single column lays the rows out as a plain vertical list.
        mBinding.lstItem.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        mBinding.lstItem.setAdapter(adapter);
        adapter.setNewData(currentList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Flips the selected flag on the entity itself and redraws only that row, so the
                // choice is kept in vm's list rather than in the adapter.
                LineEntity info = currentList.get(position);
                info.setSelected(!info.isSelected());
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

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mode is read back from the radio button state rather than from type, so the
                // value reported always matches the button shown checked.
                if(mBinding.tv3d.isChecked()){
                    type = "mapping_3d";
                }else {
                    type = "mapping_3d_slices";
                }
                if (listener!=null){
                    listener.onClickConfirm(type);
                }
                dismiss();
            }
        });

        mBinding.tv3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "mapping_3d";
                setCheck(mBinding.tv3d);
                mBinding.gpSlice.setVisibility(View.GONE);
            }
        });

        mBinding.tv3dSlices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "mapping_3d_slices";
                setCheck(mBinding.tv3dSlices);
                mBinding.gpSlice.setVisibility(View.VISIBLE);
            }
        });

        // Each axis button swaps the shown list and stores its axis in vm, so the next opening
        // restores it. It then checks itself and clears the other two.
        mBinding.rbDepth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentList = vm.slicesEntityZ;
                adapter.setNewData(currentList);
                vm.sliceSelectType = "z";
                setCheckType(mBinding.rbDepth);
            }
        });

        mBinding.rbLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentList = vm.slicesEntityY;
                adapter.setNewData(currentList);
                vm.sliceSelectType = "y";
                setCheckType(mBinding.rbLine);
            }
        });

        mBinding.rbPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentList = vm.slicesEntityX;
                adapter.setNewData(currentList);
                vm.sliceSelectType = "x";
                setCheckType(mBinding.rbPoint);
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Clears both mode buttons before checking the given one, so exactly one mode is shown
     * checked.
     */
    private void setCheck(RadioButton radioButton){
        mBinding.tv3d.setChecked(false);
        mBinding.tv3dSlices.setChecked(false);
        radioButton.setChecked(true);
    }

    /**
     * Clears all three axis buttons before checking the given one, keeping a single axis checked.
     */
    private void setCheckType(RadioButton radioButton){
        mBinding.rbDepth.setChecked(false);
        mBinding.rbLine.setChecked(false);
        mBinding.rbPoint.setChecked(false);
        radioButton.setChecked(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // In portrait the window is 80% of the screen width and 1.2 times that tall, so 1080x2400
        // gives 864x1036. In landscape it is 70% of the width by 80% of the height, so 2400x1080
        // gives 1680x864.
        int width = (int) (dm.widthPixels * .8);
        int height = (int) (width * 1.2);
        if (dm.widthPixels > dm.heightPixels) {
            width = (int) (dm.widthPixels * .7);
            height = (int) (dm.heightPixels * .8);
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    /**
     * Receives "mapping_3d" or "mapping_3d_slices" when Confirm is pressed.
     */
    public interface Listener{
        void onClickConfirm(String type);
    }
}
