/*
 * Checks data processing with the local settings: a measured P1 file is smoothed under a new name,
 * the .adxyz result is compared with the raw xyz data, and the result is then found in the file
 * list and opened in the processed-data view.
 */
package com.lantevik.app.water.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.entity.SmoothEntity;
import com.lantevik.app.water.ui.v.DataViewSmoothActivity;
import com.lantevik.app.water.util.DataFileUtils;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** Data processing with the local settings, from the main screen to the processed-data view. */
public class DataProcessingJobTest extends FileJobsBase {

    @Test
    public void processedFileIsWrittenListedAndShown() throws Exception {
        measureSx("P1", 3, 10, 6);
        startMain();
        DataProcessingFragment processing = openTab("radio1", "PROCESSING");
        assertEquals("default", processing.bindView.tvConfigName.getText().toString());

        tap(processing.bindView.tvFileName);
        pickInList(0);
        assertEquals("P1.dat", processing.bindView.tvFileName.getText().toString());
        tap(processing.bindView.tvXsmoKey);
        // The third x-smoothing entry, saved as 5 in the fixed processing config.
        pickInList(2);
        tap(processing.bindView.tvConfirm);
        enterName("P1s");
        File result = new File(data(), "smooth/P1s.adxyz");
        settle(result::exists);
        assertEquals(5, DataFileUtils.getFixDataProcessParamConfig(context).getXsmo());
        List<SmoothEntity> processed = DataFileUtils.readXyzFile(result.getPath());
        List<SmoothEntity> raw = DataFileUtils.readXyzFile(new File(data(), "P1_xyz.dat").getPath());
        // Smoothing keeps the point count but must change values; row 20 is compared.
        assertEquals(raw.size(), processed.size());
        assertNotEquals(raw.get(20).value, processed.get(20).value, 1e-9);

        // "View" opens the file list, where the result is listed and opens in the processed-data view.
        assertEquals(context.getString(R.string.smooth_success), answerYes());
        MainTopNavActivity files = top(MainTopNavActivity.class);
        FileListFragment list = (FileListFragment) files.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FileListFragment).findFirst().get();
        RecyclerView rows = list.bindView.rvList;
        settle(() -> FileListJobTest.rows(rows).size() == 2);
        // The new result is listed first, ahead of P1.dat.
        assertEquals("P1s.adxyz", FileListJobTest.rows(rows).get(0).fileName);
        tapRow(rows, 0);
        tap(list.bindView.tvView);
        DataViewSmoothActivity view = top(DataViewSmoothActivity.class);
        RecyclerView table = view.findViewById(R.id.rv);
        // The processed view shows 181 rows once its adapter is set.
        settle(() -> table.getAdapter() != null && table.getAdapter().getItemCount() == 181);
        assertTrue(new File(data(), "smooth/P1s.adxyz").length() > 0);
    }
}
