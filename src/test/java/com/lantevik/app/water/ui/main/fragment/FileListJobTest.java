/*
 * Drives the file list tab from the launcher, one fresh install per test. The first test measures
 * a survey P1 and adds a header-only companion file. It then opens each listed file as a table,
 * renames the processed one, and rebuilds a blanked P1.dat. Last, it deletes everything and checks
 * that the files and database records are gone. The second test checks that the rename dialog is
 * shown anew when the activity is recreated. rows reads the adapter's data list and is shared with
 * the other file tests.
 */
package com.lantevik.app.water.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantevik.app.water.R;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.db.util.ProjectInfoDbUtil;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.MeasureADMTDataViewActivity;
import com.lantevik.app.water.ui.v.DataViewSmoothActivity;
import com.lantevik.app.water.util.FileUtils;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** The file list tab, from the main screen. */
public class FileListJobTest extends FileJobsBase {

    @Test
    public void listOpenRenameRepairSelectAllAndDelete() throws Exception {
        // 2 lines × 8 points × 5 depths gives 80 data rows in P1.dat.
        File p1 = measureSx("P1", 2, 8, 5);
        // The folder named by the project's hash code is expected to be gone after the final
        // delete.
        File cache = new File(data(), String.valueOf("P1".hashCode()));
        // This companion of P1.dat is never listed, so only P1.dat is counted below, but it must
        // go when P1.dat is deleted.
        File xyz = write(new File(data(), "P1_xyz.dat"), XYZ_HEADER);
        startMain();
        FileListFragment list = openTab("radioFileList", "FILELIST");
        RecyclerView rows = list.bindView.rvList;
        settle(() -> rows(rows).size() == 1);

        // Each file opens as a table by its kind; a processed file written meanwhile is listed,
        // newest first, when the list comes back.
        write(new File(data(), "smooth/P2.adxyz"), XYZ_HEADER + "1\t-5\t0.9\tP2\t1\t0\t20240502100000\n")
                .setLastModified(System.currentTimeMillis() + 2000);
        // Row 0 is P1.dat; its raw table should show the 80 measured rows.
        tapRow(rows, 0);
        tap(list.bindView.tvView);
        MeasureADMTDataViewActivity raw = top(MeasureADMTDataViewActivity.class);
        RecyclerView rawRows = raw.findViewById(R.id.rv_list);
        settle(() -> rawRows.getAdapter() != null && rawRows.getAdapter().getItemCount() == 80);
        // P2.adxyz was stamped 2 s ahead, so on reload it sorts above P1.dat.
        driver.run("back");
        settle(() -> rows(rows).size() == 2);
        assertEquals("P2.adxyz", rows(rows).get(0).fileName);
        assertEquals("P1.dat", rows(rows).get(1).fileName);
        tapRow(rows, 0);
        tap(list.bindView.tvView);
        DataViewSmoothActivity processed = top(DataViewSmoothActivity.class);
        RecyclerView processedRows = processed.findViewById(R.id.rv);
        settle(() -> processedRows.getAdapter() != null && processedRows.getAdapter().getItemCount() == 2);
        driver.run("back");
        // Waits for the selection to be cleared on return, so the next row tap starts from no
        // selection.
        settle(() -> rows(rows).size() == 2 && !rows(rows).get(0).isSelect);

        // Rename moves the file into the data folder under the new name.
        tapRow(rows, 0);
        // Renames P2.adxyz, which lives under smooth/; the new file is expected at the data
        // folder's top level.
        tap(list.bindView.tvRename);
        enterName("P2b");
        assertTrue(new File(data(), "P2b.adxyz").exists());
        assertEquals("P2b.adxyz", rows(rows).get(0).fileName);
        // The database holds exactly one record under the new name.
        assertEquals(1, FileDbUtil.findByFileName(context, "P2b.adxyz").size());

        // A damaged file is rebuilt from the per-line caches.
        write(p1, "");
        // Row 0 (P2b) is tapped before row 1 (P1.dat), leaving P1.dat as the file the view button
        // acts on.
        tapRow(rows, 0);
        tapRow(rows, 1);
        tap(list.bindView.tvView);
        confirm();
        settle(() -> OLD_HEADER.equals(FileUtils.readFirstLine(p1.getPath())));
        // 81 lines are the header plus the 80 rows rebuilt from the caches.
        assertEquals(81, FileUtils.readFile(p1.getPath()).split("\n").length);

        // Select all, then delete both: the files, the companion files and the records go.
        tap(list.bindView.rbAll);
        assertTrue(rows(rows).stream().allMatch(f -> f.isSelect));
        tap(list.bindView.tvDelete);
        confirm();
        assertTrue(rows(rows).isEmpty());
        // The delete removes P1.dat, its companion file, the hash-named folder and P2b.adxyz.
        assertFalse(p1.exists() || xyz.exists() || cache.exists() || new File(data(), "P2b.adxyz").exists());
        assertTrue(FileDbUtil.getAll(context).isEmpty());
        assertNull(ProjectInfoDbUtil.getByProjectName(context, "P1"));
    }

    @Test
    public void renameDialogOutlivesRotation() throws Exception {
        // 1 line × 2 points × 2 depths is enough for one listed row.
        measureSx("P1", 1, 2, 2);
        MainActivity main = startMain();
        FileListFragment list = openTab("radioFileList", "FILELIST");
        settle(() -> rows(list.bindView.rvList).size() == 1);
        tapRow(list.bindView.rvList, 0);
        tap(list.bindView.tvRename);
        Dialog before = shownDialog(R.id.etVFileName);
        // The assertion requires a different dialog instance holding the name field after
        // recreation.
        main.recreate();
        pass(500);
        assertTrue(shownDialog(R.id.etVFileName) != before);
    }

    @SuppressWarnings("unchecked")
    static List<FileDbEntity> rows(RecyclerView list) {
        return ((BaseQuickAdapter<FileDbEntity, ?>) list.getAdapter()).getData();
    }
}
