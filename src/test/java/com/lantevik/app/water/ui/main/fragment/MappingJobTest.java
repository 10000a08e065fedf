/*
 * Checks each kind of map the app draws from a measured file. A survey of 12 lines × 10 points × 6
 * depths is measured first. The Maps tab then draws it on its own, and the file list opens it in
 * DrawSmoothActivity. The selector fragments choose the line, depth range, depth, chart type and
 * 3D mode. Each drawn fragment's web interface is read for the arrays a page would get. The field
 * maps holds the MappingSmoothFragment in use, and shown looks up its child fragments, so maps is
 * replaced once DrawSmoothActivity opens.
 */
package com.lantevik.app.water.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.foo.SurfActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.entity.LineEntity;
import com.lantevik.app.water.entity.SmoothEntity;
import com.lantevik.app.water.ui.main.DrawSmoothActivity;
import com.lantevik.app.water.ui.vm.MappingSmoothViewModel;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The maps of a measured file, opened from the file list. No JavaScript runs here, so each
 * page's part is played by reading what the page would read from the object it is given.
 */
public class MappingJobTest extends FileJobsBase {
    /**
     * Set first from the Maps tab, then to the fragment inside DrawSmoothActivity; shown reads its
     * child fragments.
     */
    private MappingSmoothFragment maps;

    @Test
    public void everyMapIsDrawnFromTheFileAndSaved() throws Exception {
        // 12 lines × 10 points × 6 depths.
        measureSx("P1", 12, 10, 6);
        startMain();

        // The Maps tab draws the last file of the instrument's family by itself.
        maps = openTab("radio2", "MAPPING");
        MappingNewContourFragment first = shown(MappingSmoothFragment.VERTICAL_CONTOUR_FRAGMENT_TAG);
        settle(() -> first.drawWebViewInterface.zAxisList != null);
        assertEquals("P1", maps.bindView.tvProjectName.getText().toString());
        // One line's vertical contour has 10 points × 6 depths = 60 z values.
        assertEquals(60, grid(first.drawWebViewInterface.get_array_z()).length);
        pageLoaded(first.bindView.webView);

        FileListFragment list = openTab("radioFileList", "FILELIST");
        settle(() -> FileListJobTest.rows(list.bindView.rvList).size() == 1);
        tapRow(list.bindView.rvList, 0);
        // Confirm with P1 chosen opens DrawSmoothActivity, whose first fragment is taken as maps.
        tap(list.bindView.tvConfirm);
        DrawSmoothActivity draw = top(DrawSmoothActivity.class);
        maps = (MappingSmoothFragment) draw.getSupportFragmentManager().getFragments().get(0);
        // Asking the activity's provider returns the activity-scoped instance, so its data is the
        // drawing's.
        MappingSmoothViewModel vm = new ViewModelProvider(draw).get(MappingSmoothViewModel.class);

        // The vertical contour of the first line is drawn first.
        MappingNewContourFragment vertical = shown(MappingSmoothFragment.VERTICAL_CONTOUR_FRAGMENT_TAG);
        settle(() -> vertical.drawWebViewInterface.zAxisList != null);
        assertEquals("file:///android_asset/contour.html", shadowOf(vertical.bindView.webView).getLastLoadedUrl());
        assertEquals(10, list(vertical.drawWebViewInterface.get_array_x()).size());
        // Depths are -5 × 1 to -5 × 6.
        assertEquals(List.of("-5", "-10", "-15", "-20", "-25", "-30"), list(vertical.drawWebViewInterface.get_array_y()));

        // Line 11 chosen in the selector is the line drawn.
        tap(maps.bindView.tvType2Dn);
        Select2DFragment select = shown(MappingSmoothFragment.SHOW_2DN_TAG);
        pickLine(select.bindView.lstItem, "11");
        tap(select.bindView.tvConfirm);
        double line11 = valueAt(vm, 11, "-5", "1.0");
        settle(() -> grid(vertical.drawWebViewInterface.get_array_z())[0] == line11);

        // A depth range narrows the vertical contour.
        tap(maps.bindView.tvStartDepth);
        // From -10 to -25 leaves the 4 depths -10, -15, -20 and -25.
        pickInList("-10");
        tap(maps.bindView.tvEndDepth);
        pickInList("-25");
        tap(select.bindView.tvConfirm);
        settle(() -> list(vertical.drawWebViewInterface.get_array_y()).size() == 4);

        // Plane contour at a depth: x points, y lines.
        tap(select.bindView.tvPmdzxt);
        pickLine(select.bindView.lstItem, "-15");
        tap(select.bindView.tvConfirm);
        MappingNewContourFragment plane = shown(MappingSmoothFragment.PLANE_CONTOUR_FRAGMENT_TAG);
        settle(() -> plane.drawWebViewInterface.yAxisList != null);
        // A plane at -15 has one y per line, 12, and 12 × 10 = 120 z values.
        assertEquals(12, list(plane.drawWebViewInterface.get_array_y()).size());
        assertEquals(120, grid(plane.drawWebViewInterface.get_array_z()).length);

        // Vertical line chart: one curve per chosen point, in the order of the points.
        tap(maps.bindView.tvTypeLg);
        Select2DFragment lines = shown(MappingSmoothFragment.SHOW_LG_TAG);
        tap(lines.bindView.tvConfirm);
        MappingNewLineChartFragment chart = shown(MappingSmoothFragment.VERTICAL_LINE_CHART);
        settle(() -> chart.drawLineViewInterface.zList != null);
        assertEquals("file:///android_asset/portrait_line.html", shadowOf(chart.bindView.webView).getLastLoadedUrl());
        assertEquals(10, list(chart.drawLineViewInterface.get_line_x()).size());
        // One curve per point; with the default choice, all 10 points.
        assertEquals("10", chart.drawLineViewInterface.get_line_count());

        // The plane line chart, chosen twice.
        for (int i = 0; i < 2; i++) {
            tap(lines.bindView.tvPmqxt);
            tap(lines.bindView.tvConfirm);
            shown(MappingSmoothFragment.PLANE_LINE_CHART);
            settle(() -> vm.getLineData() != null);
            assertEquals(12, vm.getLineData().getDataSets().size());
        }

        // Its picture is saved in the data folder, where the file list shows it.
        MappingPlaneLineChartFragment planeChart = shown(MappingSmoothFragment.PLANE_LINE_CHART);
        tap(planeChart.bindView.tvSave);
        // The saved name starts with the project and the chosen depth -15; exactly one such
        // picture is expected.
        assertEquals(1, new File(data()).list((dir, name) -> name.startsWith("P1_-15_") && name.endsWith(".jpg")).length);

        // 3D and slices.
        tap(maps.bindView.tvType3D);
        Select3DFragment select3d = shown(MappingSmoothFragment.SHOW_3D_TAG);
        tap(select3d.bindView.tvConfirm);
        Mapping3DFragment threeD = shown(MappingSmoothFragment.MAPPING_3D_FRAGMENT_TAG);
        settle(() -> threeD.drawWebViewInterface.map3dValueList != null);
        assertEquals("file:///android_asset/3d.html", shadowOf(threeD.bindView.webView).getLastLoadedUrl());
        // 480 equals 12 lines × 10 points × the 4 depths of the chosen range.
        assertEquals(480, list(threeD.drawWebViewInterface.get_3d_value()).size());
        tap(select3d.bindView.tv3dSlices);
        tap(select3d.bindView.tvConfirm);
        Mapping3DSlicesFragment slices = shown(MappingSmoothFragment.MAPPING_3D_SLICES_FRAGMENT_TAG);
        settle(() -> slices.drawWebViewInterface.map3dLocationsList != null);
        assertEquals("y", slices.drawWebViewInterface.get_3d_slicesAxis());
        assertEquals(List.of("1", "7", "12"), list(slices.drawWebViewInterface.get_3d_locations()));

        // The old contour hands its file to the outside viewer.
        tap(maps.bindView.tvType2Do);
        Select2DFragment old = shown(MappingSmoothFragment.SHOW_2DO_TAG);
        tap(old.bindView.tvConfirm);
        SurfActivity surf = top(SurfActivity.class);
        // The outside viewer gets a URI whose file is smooth_xyz.dat.
        assertEquals("smooth_xyz.dat", surf.getIntent().getData().getLastPathSegment());
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(String tag) {
        settle(() -> maps.getChildFragmentManager().findFragmentByTag(tag) != null);
        Fragment fragment = maps.getChildFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, fragment.isVisible());
        return (T) fragment;
    }

    @SuppressWarnings("unchecked")
    private static void pickLine(RecyclerView items, String name) {
        List<LineEntity> entities = ((com.chad.library.adapter.base.BaseQuickAdapter<LineEntity, ?>) items.getAdapter()).getData();
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getLine().equals(name)) {
                tapRow(items, i);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /**
     * Linear search; the point is matched on String.valueOf(measurePoint), which is why callers
     * pass "1.0".
     */
    private static double valueAt(MappingSmoothViewModel vm, int line, String depth, String point) {
        for (SmoothEntity e : vm.planeDatas) {
            if (e.line == line && e.depth.equals(depth) && String.valueOf(e.measurePoint).equals(point)) {
                return e.value;
            }
        }
        throw new AssertionError("no sample");
    }

    /**
     * Drops the first and last character and splits on commas with any spaces: "[1, 2]" gives "1"
     * and "2", "[]" gives an empty list.
     */
    static List<String> list(String text) {
        String inner = text.substring(1, text.length() - 1).trim();
        return inner.isEmpty() ? List.of() : Arrays.asList(inner.split(",\\s*"));
    }

    /**
     * "[0.5, 1]" becomes {0.5, 1.0}.
     */
    static double[] grid(String text) {
        return list(text).stream().mapToDouble(Double::parseDouble).toArray();
    }
}
