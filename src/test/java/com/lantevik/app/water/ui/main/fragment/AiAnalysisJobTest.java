/*
 * Checks AI analysis in the map screen of a measured SX file, driven through the FileJobsBase
 * helpers. The page's part is played by reading the x, y and z arrays from the interface object
 * and calling get_ai_result with a box. One check follows the result into the database and the
 * history list and redraws from the record; the other checks that a refused range leaves the
 * stored AI parameters unchanged.
 */
package com.lantevik.app.water.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.db.util.AiRecordDbUtil;
import com.lantevik.app.water.ui.main.DrawSmoothActivity;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.widget.DrawAIWebViewInterface;

import org.junit.Test;

import java.io.File;

/**
 * AI analysis of a measured file in the map screen. No JavaScript runs here, so the page's
 * part is played by reading the grid from the object it is given and reporting a box back.
 */
public class AiAnalysisJobTest extends FileJobsBase {

    @Test
    public void analysisIsRecordedListedAndDrawnAgain() throws Exception {
        MappingSmoothFragment maps = openMapsOfAMeasuredFile();

        tap(maps.bindView.tvTypeAI);
        MappingAIOffLineFragment ai = (MappingAIOffLineFragment) maps.getChildFragmentManager().findFragmentByTag(MappingSmoothFragment.AI_FRAGMENT_TAG);
        SelectAiSettingAndHistoryFragment settings = (SelectAiSettingAndHistoryFragment) ai.getChildFragmentManager().findFragmentByTag("aiShow");
        tap(settings.bindView.tvConfirm);
        DrawAIWebViewInterface page = ai.drawWebViewInterface;
        // Waits until the interface has been given the grid before reading it.
        settle(() -> page.zAxisList != null);
        WebView web = ai.bindView.webView;
        assertEquals("file:///android_asset/ai.html", shadowOf(web).getLastLoadedUrl());
        // 10 x values and 6 y values give the 60-cell z grid.
        assertEquals(10, MappingJobTest.list(page.get_array_x()).size());
        assertEquals(6, MappingJobTest.list(page.get_array_y()).size());
        assertEquals(60, MappingJobTest.grid(page.get_array_z()).length);
        // Reports one box spanning x 4.0 to 6.0 and y -10 to -20; the record keeps these as the
        // strings given.
        page.get_ai_result("[{\"x\":[4.0,6.0],\"y\":[-10,-20]}]");
        // Signals that the page has loaded, after which the record and its image file are
        // expected.
        pageLoaded(web);
        settle(() -> AiRecordDbUtil.getAll(context).size() == 1);
        AiRecord record = AiRecordDbUtil.getAll(context).get(0);
        assertEquals("4.0", record.getXaxisStart());
        assertEquals("-20", record.getYaxisEnd());
        assertTrue(new File(record.getFilePath()).exists());
        assertTrue(new File(record.getImgPath()).length() > 0);

        // The record is listed in the history, and drawn again from it.
        tap(maps.bindView.tvTypeAI);
        // Switches the settings fragment to its history list.
        tap(settings.bindView.rbHistory);
        tap(ai.bindView.tvHistory);
        RecyclerView history = settings.bindView.rvContent;
        settle(() -> history.getAdapter().getItemCount() == 1);
        tapRow(history, 0);
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvIsRight).performClick();
        settle(() -> true);
        // Answers the dialog with its negative button.
        shownDialog(android.R.id.button2).findViewById(android.R.id.button2).performClick();
        // Clearing the grid makes the next wait see only the one drawn from the history record.
        page.zAxisList = null;
        confirm();
        settle(() -> page.zAxisList != null);
        assertEquals(60, MappingJobTest.grid(page.get_array_z()).length);
    }

    @Test
    public void aRefusedRangeIsNotKeptInTheSettings() throws Exception {
        MappingSmoothFragment maps = openMapsOfAMeasuredFile();
        tap(maps.bindView.tvTypeAI);
        MappingAIOffLineFragment ai = (MappingAIOffLineFragment) maps.getChildFragmentManager().findFragmentByTag(MappingSmoothFragment.AI_FRAGMENT_TAG);
        SelectAiSettingAndHistoryFragment settings = (SelectAiSettingAndHistoryFragment) ai.getChildFragmentManager().findFragmentByTag("aiShow");
        // The stored AI parameters are kept to compare after the refusal.
        String kept = PreferencesUtils.getInstance(context).getAiParam();
        // A minimum of 0 is outside the allowed range and must be refused with the range message.
        settings.bindView.etMin.setText("0");
        tap(settings.bindView.tvConfirm);
        assertEquals(context.getString(R.string.min_value_range), shownMessage());
        assertEquals(kept, PreferencesUtils.getInstance(context).getAiParam());
    }

    /** Opens the maps of a measured file from the file list, as the user does. */
    private MappingSmoothFragment openMapsOfAMeasuredFile() throws Exception {
        // Measures project P1 before starting the main screen, so the file list shows exactly one
        // file.
        measureSx("P1", 3, 10, 6);
        startMain();
        FileListFragment list = openTab("radioFileList", "FILELIST");
        settle(() -> FileListJobTest.rows(list.bindView.rvList).size() == 1);
        tapRow(list.bindView.rvList, 0);
        tap(list.bindView.tvConfirm);
        MappingSmoothFragment maps = (MappingSmoothFragment) top(DrawSmoothActivity.class).getSupportFragmentManager().getFragments().get(0);
        // The maps are ready once the vertical contour fragment has been added.
        settle(() -> maps.getChildFragmentManager().findFragmentByTag(MappingSmoothFragment.VERTICAL_CONTOUR_FRAGMENT_TAG) != null);
        return maps;
    }
}
