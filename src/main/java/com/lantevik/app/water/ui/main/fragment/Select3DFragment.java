/*
 * Lets the user choose between a 3D map and 3D slices, pick slice entries along one of three axes,
 * and then reports the kind string to a listener. initViews reads the stored type and
 * vm.sliceSelectType ("x", "y" or "z") to check the buttons and bind the matching vm slice list to
 * a one-column multi-select grid. The axis buttons swap that list and write the axis back to vm.
 * Confirm first asks the parent's checkDepth, then takes the kind from the tv3d button state.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.adapter.RadioSelectAdapter;
import com.lantevik.app.water.databinding.DialogMapping3dBinding;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class Select3DFragment extends BaseBindFragment<DialogMapping3dBinding> {

    Listener listener = null;
    public String type = "";
    /**
     * Created with the fragment and reused, so each axis switch only rebinds its data with
     * setNewData.
     */
    private RadioSelectAdapter adapter = new RadioSelectAdapter();

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Dereferenced in initViews, so it must be set before the views are initialised.
     */
    public MappingSmoothViewModel vm;

    List<LineEntity> currentList;

    public interface Listener {
        void onClickConfirm(String type);
    }

    @Override
    public void initViews() {
        // An empty or unknown type falls to the plain 3D map, which hides the slice group.
        switch (type) {
            case "mapping_3d_slices":
                bindView.tv3dSlices.setChecked(true);
                bindView.gpSlice.setVisibility(View.VISIBLE);
                break;
            case "mapping_3d":
            default:
                bindView.tv3d.setChecked(true);
                bindView.gpSlice.setVisibility(View.GONE);
                break;
        }

        // Restores the last axis stored in the view model; any other value binds no list and
        // checks no axis button.
        switch (vm.sliceSelectType) {
            case "x":
                currentList = vm.slicesEntityX;
                setCheckType(bindView.rbPoint);
                break;
            case "y":
                currentList = vm.slicesEntityY;
                setCheckType(bindView.rbLine);
                break;
            case "z":
                currentList = vm.slicesEntityZ;
                setCheckType(bindView.rbDepth);
                break;
            default:
                break;
        }

        bindView.lstItem.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        bindView.lstItem.setAdapter(adapter);
        adapter.setNewData(currentList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles independently, so any number of slice entries may be selected at once.
                LineEntity entity = currentList.get(position);
                entity.setSelected(!entity.isSelected());
                adapter.notifyItemChanged(position);
            }
        });


        bindView.tvTitle.setVisibility(View.GONE);
        bindView.ivClose.setVisibility(View.GONE);
        bindView.tvCancel.setVisibility(View.GONE);
        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the 2D chooser, the depth check applies to both 3D kinds, and a false
                // result cancels confirmation.
                if (requireParentFragment() instanceof MappingSmoothFragment) {
                    if (!((MappingSmoothFragment) requireParentFragment()).checkDepth()) {
                        return;
                    }
                }
                // The kind comes from the button state, so anything that is not the 3D map counts
                // as slices.
                if (bindView.tv3d.isChecked()) {
                    type = "mapping_3d";
                } else {
                    type = "mapping_3d_slices";
                }
                if (listener != null) {
                    listener.onClickConfirm(type);
                }
            }
        });

        bindView.tv3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "mapping_3d";
                setCheck(bindView.tv3d);
                bindView.gpSlice.setVisibility(View.GONE);
            }
        });
        bindView.tv3dSlices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "mapping_3d_slices";
                setCheck(bindView.tv3dSlices);
                bindView.gpSlice.setVisibility(View.VISIBLE);
            }
        });

        bindView.rbDepth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentList = vm.slicesEntityZ;
                adapter.setNewData(currentList);
                // Writing the axis back to vm lets the next initViews restore the same list and
                // button.
                vm.sliceSelectType = "z";
                setCheckType(bindView.rbDepth);
            }
        });
        bindView.rbLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentList = vm.slicesEntityY;
                adapter.setNewData(currentList);
                vm.sliceSelectType = "y";
                setCheckType(bindView.rbLine);
            }
        });
        bindView.rbPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentList = vm.slicesEntityX;
                adapter.setNewData(currentList);
                vm.sliceSelectType = "x";
                setCheckType(bindView.rbPoint);
            }
        });

    }

    @Override
    public DialogMapping3dBinding getViewBinding(ViewGroup container) {
        return DialogMapping3dBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }
    @Override
    public void initListeners() {

    }

    /**
     * Makes the two kind buttons exclusive by clearing both before checking one.
     */
    private void setCheck(RadioButton button) {
        bindView.tv3d.setChecked(false);
        bindView.tv3dSlices.setChecked(false);
        button.setChecked(true);
    }

    /**
     * Makes the three axis buttons exclusive in the same way, independently of the kind buttons.
     */
    private void setCheckType(RadioButton button) {
        bindView.rbDepth.setChecked(false);
        bindView.rbLine.setChecked(false);
        bindView.rbPoint.setChecked(false);
        button.setChecked(true);
    }
}
