/*
 * Checks which files the data-folder scan lists and stores, and what viewing does for a file of
 * each kind. The scan test seeds database records whose files are absent, plus files in the
 * folder. It expects stored records and plain data files listed, and derived or temporary files
 * left out. The viewing test runs through the file list tab. A file whose model is unknown leads
 * to a tip, and a picture is handed to an outside viewer through a content URI.
 */
package com.lantevik.app.water.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.util.DataFileUtils;

import org.junit.Test;

import java.io.File;
import java.util.Set;
import java.util.stream.Collectors;

/** The scan of the data folder, and how the file list treats each kind of file. */
public class FileRulesTest extends FileJobsBase {

    @Test
    public void scanAddsEveryUnstoredFileAndLeavesDerivedFilesOut() throws Exception {
        // These records point at files that were never written, yet the scan is expected to keep
        // listing them.
        for (String gone : new String[]{"gone1.dat", "gone2.dat"}) {
            FileDbEntity row = new FileDbEntity();
            row.fileName = gone;
            row.filePath = data() + gone;
            row.time = "2024-05-01 10:00:00";
            FileDbUtil.insertOne(context, row);
        }
        write(new File(data(), "new.dat"), OLD_HEADER + "\n");
        write(new File(data(), "smooth/merged.adxyz"), XYZ_HEADER);
        // Companion, text, temp and cache files, all expected to stay out of the list and the
        // table.
        for (String derived : new String[]{"P1_xyz.dat", "notes.txt", "123/P1#1.tmp", "smooth/temp.adxyz", "AI/P1.temp"}) {
            write(new File(data(), derived), "");
        }

        // Only names are compared, so order and paths don't matter.
        Set<String> listed = DataFileUtils.loadAndInsertFile(context).stream().map(f -> f.fileName).collect(Collectors.toSet());

        assertEquals(Set.of("gone1.dat", "gone2.dat", "new.dat", "merged.adxyz"), listed);
        // Four records in all means each new file was stored once next to the two old records.
        assertEquals(4, FileDbUtil.getAll(context).size());
    }

    @Test
    public void aFileOpensByItsKindOrTellsWhyNot() throws Exception {
        // A data file whose model, XYZ-1, the app cannot show as a table.
        write(new File(data(), "other.dat"), "survey-point,depth,E,model\n1,-5,0.9,XYZ-1\n");
        File picture = write(new File(data(), "map.jpg"), "JFIF");
        // Stamped 2 s ahead so the picture sorts to row 0 and other.dat to row 1.
        picture.setLastModified(System.currentTimeMillis() + 2000);
        startMain();
        FileListFragment list = openTab("radioFileList", "FILELIST");
        RecyclerView rows = list.bindView.rvList;
        settle(() -> FileListJobTest.rows(rows).size() == 2);

        // An unknown model is named in a tip instead of opening a table.
        tapRow(rows, 1);
        tap(list.bindView.tvView);
        TextView tip = shownDialog(R.id.tvContent).findViewById(R.id.tvContent);
        // The tip names the model through the not_support_view format, and no new activity starts.
        assertEquals(context.getString(R.string.not_support_view, "XYZ-1"), tip.getText().toString());
        assertTrue(driver.top() instanceof MainActivity);

        // A picture is no table; it opens in the image viewer.
        tapRow(rows, 1);
        // Row 1 is tapped again before row 0, leaving the picture as the chosen file.
        tapRow(rows, 0);
        tap(list.bindView.tvView);
        // Viewing a picture is refused with the only_select_a_dat_file alert; the confirm button
        // then sends it out.
        assertEquals(context.getString(R.string.only_select_a_dat_file), answerYes());
        tap(list.bindView.tvConfirm);
        // The last intent the Driver saw leave the app.
        Intent viewer = driver.outside().get(driver.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        assertEquals("content", viewer.getData().getScheme());
        // Reading the content URI gives back the picture's bytes, so the URI points at map.jpg.
        assertEquals("JFIF", new String(context.getContentResolver().openInputStream(viewer.getData()).readAllBytes()));
    }
}
