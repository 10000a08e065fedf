package com.lantevik.app.water.ui.main.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.entity.SmoothEntity;
import com.lantevik.app.water.util.DataFileUtils;

import org.junit.Test;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/** Merging processed files by both merge types, from the processing tab; the results are listed. */
public class MergeJobTest extends FileJobsBase {

    @Test
    public void bothMergeTypesWriteAListedFile() throws Exception {
        // Each has 48 rows; only the value differs, so B's rows are told apart by 1.1.
        processed("A", 0.9);
        processed("B", 1.1);
        startMain();
        FileListFragment list = openTab("radioFileList", "FILELIST");
        RecyclerView rows = list.bindView.rvList;
        // Both inputs must be stored before the merge dialog offers them.
        settle(() -> FileListJobTest.rows(rows).size() == 2);
        DataProcessingFragment processing = openTab("radio1", "PROCESSING");

        merge(processing.bindView.tvViewMarge, "M1");
        List<SmoothEntity> bisect = DataFileUtils.readXyzFile(new File(data(), "smooth/M1.adxyz").getPath());
        assertEquals(96, bisect.size());
        assertEquals(Set.of(1), bisect.stream().map(e -> e.line).collect(Collectors.toSet()));
        assertEquals(16, bisect.stream().map(e -> e.measurePoint).distinct().count());
        assertEquals(1.1, bisect.get(95).value, 1e-9);

        merge(processing.bindView.tvViewMarge2, "M2");
        List<SmoothEntity> area = DataFileUtils.readXyzFile(new File(data(), "smooth/M2.adxyz").getPath());
        assertEquals(Set.of(1, 3), area.stream().map(e -> e.line).collect(Collectors.toSet()));
        assertEquals(8, area.stream().map(e -> e.measurePoint).distinct().count());

        // Back in the file list, pulled to refresh.
        driver.run("click:id/radioFileList");
        // Called directly to reload the list as a pull to refresh would.
        list.initData();
        settle(() -> FileListJobTest.rows(rows).size() == 4);
        // TreeSets compare names regardless of the list's order.
        assertEquals(new TreeSet<>(List.of("A.adxyz", "B.adxyz", "M1.adxyz", "M2.adxyz")),
                FileListJobTest.rows(rows).stream().map(f -> f.fileName).collect(Collectors.toCollection(TreeSet::new)));
    }

    /** Opens a merge dialog, adds A and B, fills its numbers and name, and merges. */
    private void merge(TextView button, String name) throws Exception {
        tap(button);
        // The dialog is kept so its fields can be used after the list dialogs close.
        Dialog dialog = shownDialog(R.id.etStart);
        tap(dialog.findViewById(R.id.tvAdd));
        pickInList("A.adxyz");
        tap(dialog.findViewById(R.id.tvAdd));
        pickInList("B.adxyz");
        enterNumber(dialog.findViewById(R.id.etStart), "1");
        enterNumber(dialog.findViewById(R.id.etStep), "1");
        // These fields are filled only when this merge type shows them.
        if (dialog.findViewById(R.id.etFirstLineNum).isShown()) {
            enterNumber(dialog.findViewById(R.id.etFirstLineNum), "1");
            enterNumber(dialog.findViewById(R.id.etLineSpace), "2");
        }
        ((TextView) dialog.findViewById(R.id.etFileName)).setText(name);
        tap(dialog.findViewById(R.id.tvConfirm));
        // answerYes returns the alert's message, which must be the success text.
        assertEquals(context.getString(R.string.marge_success), answerYes());
    }

    /** A processed file DATA/smooth/<name>.adxyz: one line of 8 points by 6 depths, all of one value. */
    private void processed(String name, double value) {
        StringBuilder sb = new StringBuilder(XYZ_HEADER);
        for (int p = 1; p <= 8; p++) {
            for (int d = 1; d <= 6; d++) {
                sb.append(String.format(Locale.ENGLISH, "%d\t%d\t%f\t%s\t1\t0\t20240501100000\n", p, -5 * d, value, name));
            }
        }
        write(new File(data(), "smooth/" + name + ".adxyz"), sb.toString());
    }
}
