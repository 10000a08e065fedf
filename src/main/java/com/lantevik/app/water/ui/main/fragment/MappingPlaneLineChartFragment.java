/*
 * Shows a line chart for one selectable depth entry, with a list of entries to switch between and
 * a button that saves the chart as an image. Chart data comes from a view model shared with the
 * host activity. Loading starts in initViews. Each change of mapping3SelectIndex makes its
 * observer pick the matching data sets, refill the list from vm.depths and redraw the chart.
 * Tapping an entry marks it selected and posts its position to that same index. initVm must run
 * before initViews and initListeners, because both dereference vm.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.LineAdapter;
import com.lantevik.app.water.databinding.FragmentMappingContourBinding;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;
import com.lantevik.app.water.util.BitmapUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * 等深面线图
 */

public class MappingPlaneLineChartFragment extends BaseBindFragment<FragmentMappingContourBinding> {

    private LineAdapter lineAdapter;
    private int mappingSelectLine = 0;
    public boolean isSmooth = false;
    /**
     * Scoped to the activity, so every fragment of that activity sees the same selection index and
     * chart data.
     */
    public MappingSmoothViewModel vm;

    public static MappingPlaneLineChartFragment newInstance(boolean isSmooth, int index) {
        // Values go into the arguments bundle so they survive fragment recreation; initViews reads
        // isSmooth back from it.
        Bundle args = new Bundle();
        args.putBoolean("isSmooth", isSmooth);
        args.putInt("index", index);
        MappingPlaneLineChartFragment fragment = new MappingPlaneLineChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setSmooth(boolean smooth) {
        isSmooth = smooth;
    }

    @Override
    public void initVm() {
        vm = new ViewModelProvider(requireActivity()).get(MappingSmoothViewModel.class);
    }

    @Override
    protected boolean needDisposable() {
        return true;
    }

    @Override
    public FragmentMappingContourBinding getViewBinding(ViewGroup container) {
        return FragmentMappingContourBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        isSmooth = getArguments().getBoolean("isSmooth");
        // Landscape lists the entries vertically, portrait horizontally.
        if (ScreenUtils.isLandscape(requireContext())) {
            bindView.rvLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            bindView.rvLine.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        }
        lineAdapter= new LineAdapter(null);
        lineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LineEntity entity = lineAdapter.getItem(position);
                for (LineEntity item : lineAdapter.getData()) {
                    // Selection is matched by line value rather than position, so every entry with
                    // the tapped line is marked and all others are cleared.
                    item.setSelected(item.getLine().equals(entity.getLine()));
                }
                lineAdapter.notifyDataSetChanged();

                List<ILineDataSet> dataSets = entity.getData();
                // LiveData's setValue notifies the active observer at once, which loads data from
                // lineDataSetsListMapping3; the next two lines then set the tapped entry's own
                // data sets, so those are what the chart shows.
                vm.mapping3SelectIndex.setValue(position);
                vm.setLineData(dataSets);
                bindView.chart1.setData(vm.getLineData());
                // setChart reapplies the axis and legend styling after every setData; invalidate
                // then redraws.
                setChart();
                bindView.chart1.invalidate();
            }
        });

        bindView.rvLine.setAdapter(lineAdapter);
        bindView.webView.setVisibility(View.GONE);
        bindView.tvTestCaption.setText(getString(R.string.test_depth));

        // The adapter starts empty and the chart has no data until the index observer or an item
        // tap fills them.
        onMappingPlane(mappingSelectLine);
    }

    @Override
    public void initListeners() {
        bindView.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vm.fileDbEntity.getValue()!=null && vm.fileDbEntity.getValue().projectName!=null){
                    String projectName = vm.fileDbEntity.getValue().projectName;
                    // Falls back to "0" when no entry is selected; if several are selected, the
                    // last one in list order names the file.
                    String selectLine = "0";
                    List<LineEntity> lineEntities = lineAdapter.getData();
                    for (LineEntity lineEntity : lineEntities){
                        if (lineEntity.isSelected()){
                            selectLine = lineEntity.getLine();
                        }
                    }
                    // For example, project "P1" with line "2" gives "P1_2_", followed by the
                    // localized chart title and a timestamp.
                    String prefix  = projectName + "_" + selectLine+"_"+getString(R.string.plane_line_chart)+"_"+ DateUtils.getyyyyMMddHHmmss();
                    Bitmap bitmap = BitmapUtils.getBitmapByView(bindView.chart1);
                    BitmapUtils.savePicture(requireContext(), bitmap, prefix);
                }else{
                    // Without a loaded file entity or project name, nothing is saved and an error
                    // dialog is shown.
                    confirmBuilderDialog(getString(R.string.save_pic_file_failed));
                }
            }
        });

        vm.throwable.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // Any error from the view model only hides the progress indicator.
                progressDismiss();
            }
        });

        vm.mapping3SelectIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Ignores the index while the data lists are missing, empty or too short; for
                // example, index 3 with 3 lists returns here.
                if (vm.lineDataSetsListMapping3==null || vm.lineDataSetsListMapping3.isEmpty() || vm.lineDataSetsListMapping3.size()<=integer){
                    return;
                }
                progressDismiss();
                // An index beyond depths falls back to entry 0; for example, 2 depths and index 4
                // with 5 lists selects depth 0 and list 0.
                if (integer<vm.depths.size() && vm.depths.size()>0){
                    vm.depths.get(integer).setSelected(true);
                    vm.setLineData(vm.lineDataSetsListMapping3.get(integer));
                }else{
                    vm.depths.get(0).setSelected(true);
                    vm.setLineData(vm.lineDataSetsListMapping3.get(0));
                }

                lineAdapter.setNewData(vm.depths);

                bindView.chart1.setData(vm.getLineData());
                setChart();
                bindView.chart1.invalidate();
            }
        });
    }

    public void reLoadData() {
        onMappingPlane(0);
    }

    private void onMappingPlane(int index) {
        vm.onMappingPlaneLineChart();
    }

    private void setChart() {
        Legend l3 = bindView.chart1.getLegend();
        // Hides the legend shape and the description label.
        l3.setForm(Legend.LegendForm.NONE);
        l3.setFormToTextSpace(0f);
        Description description = new Description();
        description.setEnabled(false);
        bindView.chart1.setDescription(description);

        // The X axis and the right axis are hidden entirely; only the left axis keeps its value
        // labels, with no grid or axis lines.
        XAxis xAxis3 = bindView.chart1.getXAxis();
        xAxis3.setDrawGridLines(false);//x轴网格线
        xAxis3.setDrawAxisLine(false);//x轴线
        xAxis3.setDrawLabels(false);//x轴Label
        xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis3 = bindView.chart1.getAxisRight();
        rightAxis3.setDrawGridLines(false);
        rightAxis3.setDrawAxisLine(false);
        rightAxis3.setDrawZeroLine(false);
        rightAxis3.setDrawLabels(false);

        YAxis leftAxis3 = bindView.chart1.getAxisLeft();
        leftAxis3.setDrawGridLines(false);
        leftAxis3.setDrawAxisLine(false);
        leftAxis3.setDrawZeroLine(false);
        leftAxis3.setDrawLabels(true);
    }

}
