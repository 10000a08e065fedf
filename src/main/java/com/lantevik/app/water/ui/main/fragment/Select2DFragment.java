/*
 * Lets the user pick one of six 2D chart kinds with radio buttons and one entry from either the
 * depth list or the line list, then reports the chosen kind string to a listener. initViews reads
 * the stored type string, checks the matching button, shows one of three view groups and binds
 * currentList to a single-select grid: vm.depths for plane kinds and vm.lines for vertical kinds.
 * Each kind button later swaps currentList and rebinds the same adapter. The vertical line chart
 * also gets a multi-select grid of points, built once from vm.points sorted by numeric line value.
 * On confirm, the selected index goes into three view-model fields and the listener is called. vm
 * must be assigned before initViews runs, and the parent fragment decides depth visibility and may
 * block confirmation.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.RadioSelectAdapter;
import com.lantevik.app.water.databinding.DialogMapping2dBinding;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.lantevik.app.water.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Select2DFragment extends BaseBindFragment<DialogMapping2dBinding> {

    /**
     * Holds vm.depths or vm.lines itself, not a copy, so selection flags are stored on the shared
     * entities and remain after switching kinds.
     */
    List<LineEntity> currentList;
    /**
     * Stays null until the vertical line chart is first built, then is reused so the user's point
     * toggles survive switching away and back.
     */
    List<LineEntity> points;
    Listener listener = null;
    /**
     * Holds one of the six kind strings; an empty or unknown value falls to the vertical contour
     * case in initViews.
     */
    public String type = "";

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Read throughout initViews and the click handlers, so it must be set before the views are
     * initialised.
     */
    public MappingSmoothViewModel vm;

    public interface Listener {
        void onClickConfirm(String type);
    }

    @Override
    public DialogMapping2dBinding getViewBinding(ViewGroup container) {
        return DialogMapping2dBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }


    @Override
    public void initViews() {
        // Hides all three groups and the point grid first, so only the group chosen by the switch
        // below ends up visible.
        bindView.gpNew.setVisibility(View.GONE);
        bindView.gpOld.setVisibility(View.GONE);
        bindView.gpLine.setVisibility(View.GONE);
        bindView.lstSelectItem.setVisibility(View.GONE);

        // Called before the switch so the parent shows depth controls only when type is one of the
        // two vertical contour kinds.
        setDepthVisiable();
        switch (type) {
            case "plane_line_chart"://平面曲线图
                bindView.tvPmqxt.setChecked(true);
                currentList = vm.depths;
                bindView.gpLine.setVisibility(View.VISIBLE);
                break;
            case "vertical_line_chart"://垂向曲线图
                bindView.tvCxqxt.setChecked(true);
                currentList = vm.lines;
                bindView.gpLine.setVisibility(View.VISIBLE);
                bindView.lstSelectItem.setVisibility(View.VISIBLE);

                RadioSelectAdapter selectAdapter = new RadioSelectAdapter();
                // The point grid uses 5 columns in portrait and 8 in landscape.
                int spanCount = 5;
                if (ScreenUtils.isLandscape(requireContext())) {
                    spanCount = 8;
                }
                bindView.lstSelectItem.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
                bindView.lstSelectItem.setAdapter(selectAdapter);
                // A second pass through this case keeps the existing list, so earlier toggles are
                // not reset to the default 20.
                if (points == null) {
                    points = new ArrayList<>();
                    // Sorts vm.points in place by the float value of getLine, so "9.5" comes
                    // before "10", unlike string order.
                    Collections.sort(vm.points, new Comparator<LineEntity>() {
                        @Override
                        public int compare(LineEntity lhs, LineEntity rhs) {
                            return Float.valueOf(lhs.getLine()).compareTo(Float.valueOf(rhs.getLine()));
                        }
                    });
                    // the first 20 points are selected by default
                    for (int i = 0; i < vm.points.size(); i++) {
                        LineEntity entity = vm.points.get(i);
                        // A new entity is built from the line value, so toggling points here never
                        // changes the selection flags in vm.points.
                        LineEntity lineEntity = new LineEntity(entity.getLine());
                        if (i < 20) {
                            lineEntity.setSelected(true);
                        }
                        points.add(lineEntity);
                    }
                }
                selectAdapter.setNewData(points);
                selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Toggles with no limit; the 1 to 20 range is enforced only when confirm
                        // is pressed.
                        points.get(position).setSelected(!points.get(position).isSelected());
                        adapter.notifyItemChanged(position);

                    }
                });
                break;
            case "old_plane_contour_map":
                bindView.tvOldPmdzxt.setChecked(true);
                currentList = vm.depths;
                bindView.gpOld.setVisibility(View.VISIBLE);
                break;
            case "old_vertical_contour_map":
                bindView.tvOldCxdzxt.setChecked(true);
                currentList = vm.lines;
                bindView.gpOld.setVisibility(View.VISIBLE);
                break;
            case "plane_contour_map":
                bindView.tvPmdzxt.setChecked(true);
                currentList = vm.depths;
                bindView.gpNew.setVisibility(View.VISIBLE);
                break;
            case "vertical_contour_map":
            default:
                bindView.tvCxdzxt.setChecked(true);
                currentList = vm.lines;
                bindView.gpNew.setVisibility(View.VISIBLE);
                break;
        }

        RadioSelectAdapter adapter = new RadioSelectAdapter();
        // The main grid uses 3 columns in landscape and 2 in portrait.
        int spanCount = 3;
        if (!ScreenUtils.isLandscape(requireContext())) {
            spanCount = 2;
        }

        bindView.lstItem.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        bindView.lstItem.setAdapter(adapter);
        adapter.setNewData(currentList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the first selected entry, then selects the tapped one, which keeps the
                // list single-select. Tapping the already selected entry clears it and then sets
                // it again, so it stays selected.
                for (int i = 0; i < currentList.size(); i++) {
                    LineEntity entity = currentList.get(i);
                    if (entity.isSelected()) {
                        entity.setSelected(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                currentList.get(position).setSelected(true);
                adapter.notifyItemChanged(position);
            }
        });


        bindView.tvTitle.setVisibility(View.GONE);
        bindView.ivClose.setVisibility(View.GONE);
        bindView.tvCancel.setVisibility(View.GONE);
        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the two vertical contour kinds ask the parent's checkDepth, and a false
                // result stops confirmation before anything is written.
                if (bindView.tvOldCxdzxt.isChecked() || bindView.tvCxdzxt.isChecked()) {//垂向等值线图需要检查深度
                    if (requireParentFragment() instanceof MappingSmoothFragment) {
                        if (!((MappingSmoothFragment) requireParentFragment()).checkDepth()) {
                            return;
                        }
                    }
                }
                // Without a listener, nothing is written to vm and nothing is reported.
                if (listener != null) {
                    if (bindView.tvPmqxt.isChecked()) {
                        type = "plane_line_chart";
                    } else if (bindView.tvCxqxt.isChecked()) {
                        type = "vertical_line_chart";
                        ArrayList<String> filter = new ArrayList<>();
                        for (LineEntity entity : points) {
                            if (entity.isSelected()) {
                                filter.add(entity.getLine());
                            }
                        }
                        // Example: 0 selected points shows the select_point dialog, 21 shows the
                        // over-20 dialog, and 5 stores those 5 lines in vm.filterPoints in sorted
                        // order.
                        if (filter.size() == 0) {
                            confirmBuilderDialog(getString(R.string.select_point));
                            return;
                        } else if (filter.size() > 20) {
                            confirmBuilderDialog(getString(R.string.select_more_than_20_point));
                            return;
                        } else {
                            vm.filterPoints = filter;
                        }
                    } else if (bindView.tvOldPmdzxt.isChecked()) {
                        type = "old_plane_contour_map";
                    } else if (bindView.tvOldCxdzxt.isChecked()) {
                        type = "old_vertical_contour_map";
                    } else if (bindView.tvPmdzxt.isChecked()) {
                        type = "plane_contour_map";
                    } else {
                        type = "vertical_contour_map";
                    }
                    // Only the first selected index is used; the listener fires inside this loop,
                    // so it is not called when no entry is selected, although type has already
                    // been updated.
                    for (int i = 0; i < currentList.size(); i++) {
                        LineEntity entity = currentList.get(i);
                        if (entity.isSelected()) {
                            vm.mappingNewVerticalSelectLine = i;
                            vm.mappingNewPlaneSelectLine = i;
                            vm.mapping3SelectIndex.setValue(i);
                            listener.onClickConfirm(type);
                            break;
                        }
                    }
                }
            }
        });

        bindView.tvCxdzxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is assigned before setDepthVisiable so the parent sees the new kind when it
                // decides whether depth controls are shown.
                type = "vertical_contour_map";
                setDepthVisiable();
                setCheck(bindView.tvCxdzxt);
                currentList = vm.lines;
                adapter.setNewData(currentList);
            }
        });
        bindView.tvPmdzxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "plane_contour_map";
                setDepthVisiable();
                setCheck(bindView.tvPmdzxt);
                currentList = vm.depths;
                adapter.setNewData(currentList);
            }
        });
        bindView.tvOldCxdzxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "old_vertical_contour_map";
                setDepthVisiable();
                setCheck(bindView.tvOldCxdzxt);
                currentList = vm.lines;
                adapter.setNewData(currentList);
            }
        });
        bindView.tvOldPmdzxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "old_plane_contour_map";
                setDepthVisiable();
                setCheck(bindView.tvOldPmdzxt);
                currentList = vm.depths;
                adapter.setNewData(currentList);
            }
        });
        bindView.tvPmqxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "plane_line_chart";
                setCheck(bindView.tvPmqxt);
                currentList = vm.depths;
                adapter.setNewData(currentList);
                // Switching to the plane line chart hides the point grid but keeps points, so the
                // toggles return with it.
                bindView.lstSelectItem.setVisibility(View.GONE);

            }
        });
        bindView.tvCxqxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "vertical_line_chart";
                setCheck(bindView.tvCxqxt);
                // The first time this kind is chosen without the points list built, initViews is
                // run again for the new type to build the point grid and rebind every handler; the
                // return skips the rebind below.
                if (points == null) {
                    initViews();
                    return;
                }
                currentList = vm.lines;
                adapter.setNewData(currentList);
                bindView.lstSelectItem.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initListeners() {

    }

    /**
     * Unchecks all six kind buttons and then checks the given one, so the buttons behave as one
     * group even though they sit in separate view groups.
     */
    private void setCheck(RadioButton button) {
        bindView.tvCxdzxt.setChecked(false);
        bindView.tvPmdzxt.setChecked(false);
        bindView.tvPmqxt.setChecked(false);
        bindView.tvCxqxt.setChecked(false);
        bindView.tvOldPmdzxt.setChecked(false);
        bindView.tvOldCxdzxt.setChecked(false);
        button.setChecked(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the depth visibility is applied again for the current type.
        if (!hidden) {
            setDepthVisiable();
        }
    }

    /**
     * Does nothing unless the parent is a MappingSmoothFragment; otherwise shows depth controls
     * for the vertical contour kinds and hides them for all others.
     */
    private void setDepthVisiable() {
        if (requireParentFragment() instanceof MappingSmoothFragment) {
            if ("vertical_contour_map".equals(type) || "old_vertical_contour_map".equals(type)) {
                ((MappingSmoothFragment) requireParentFragment()).setDepthVisiable(View.VISIBLE);
            } else {
                ((MappingSmoothFragment) requireParentFragment()).setDepthVisiable(View.GONE);
            }
        }
    }
}
