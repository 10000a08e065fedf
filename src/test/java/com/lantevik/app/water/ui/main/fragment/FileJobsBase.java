package com.lantevik.app.water.ui.main.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.oldv.ADMTEntity;
import com.lantevik.app.water.util.DBUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.widget.listDailog.ListItem;

import com.lantevik.app.water.host.Driver;
import com.lantevik.app.water.host.FreshApp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the file jobs share: data files made by the app's own measuring save or written in its
 * formats, the app run from its launcher through the host's Driver, and the user's taps on lists
 * and dialogs. Work on the app's io threads is waited for while the Driver lets time pass. The
 * Driver keeps a picture of each window under target/jobs/<test class>/. Each test is a fresh
 * install in a fresh process.
 */
@RunWith(FreshApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Driver.PHONE)
abstract class FileJobsBase {
    static final String SX = "AIDU_ADMT1_300SX";
    static final String OLD_HEADER = "survey-point,depth,E,project,line,spacing,gps,time,model,deviceId,channelId,sampleChannelCnt,testLineNum";
    static final String XYZ_HEADER = "survey-point\tdepth\tdata\tproject\tline\tgps\ttime\n";
    final Context context = RuntimeEnvironment.getApplication();
    static Driver driver;

    @Before
    public void driver() {
        driver = new Driver(new File("target/jobs/" + getClass().getSimpleName()));
    }

    String data() {
        return FilePath.getPathByDevice(context);
    }

    /**
     * From the launcher: the privacy consent agreed, the permissions allowed and the tip that the
     * Wi-Fi hotspot is off put aside, with an SX instrument known from an earlier connection.
     */
    MainActivity startMain() throws Exception {
        PreferencesUtils.getInstance(context).setDeviceMode(SX);
        driver.run("click:id/tvConfirm; allow");
        settle(() -> driver.top() instanceof MainActivity && driver.find(context.getString(R.string.cancel)) != null);
        driver.run("click:" + context.getString(R.string.cancel));
        return (MainActivity) driver.top();
    }

    /** A tab of the main screen, opened by its button. */
    <T extends Fragment> T openTab(String button, String tag) throws Exception {
        driver.run("click:id/" + button);
        @SuppressWarnings("unchecked")
        T fragment = (T) ((MainActivity) driver.top()).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }

    /** Lets the app run until done holds (15 s at most). */
    static void settle(BooleanSupplier done) {
        try {
            driver.until("the app", 15_000, done);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The top activity once it is of that type. */
    static <T extends Activity> T top(Class<T> type) {
        settle(() -> type.isInstance(driver.top()));
        return type.cast(driver.top());
    }

    /**
     * A survey saved as the SX measuring screen saves it: the project and each line recorded, and
     * per point one batch of depth rows appended to the line's cache and merged into
     * DATA/<project>.dat. The values have a low anomaly in the middle of each line.
     */
    File measureSx(String project, int lines, int points, int depths) {
        PreferencesUtils.getInstance(context).setDeviceMode(SX);
        String folder = "/aidu_water/data/" + project.hashCode();
        for (int line = 1; line <= lines; line++) {
            DBUtils.createProInfoToDB(context, project, "0", "0", String.valueOf(line), "5", "", "", "");
            for (int p = 1; p <= points; p++) {
                List<IMeasureData> batch = new ArrayList<>();
                for (int d = 1; d <= depths; d++) {
                    ADMTEntity row = new ADMTEntity();
                    row.set项目名称(project);
                    row.set测线编号(line);
                    row.set测线间距(5);
                    row.setGPS坐标("");
                    row.set测量时间(DateUtils.getSystemDateTime());
                    row.set测点增量(p);
                    row.set设备编号("0A1B2C");
                    row.set设备型号(SX);
                    row.setDepth(-5.0 * d);
                    row.setRawData(1 + 0.05 * line + 0.02 * p
                            - 0.4 * Math.exp(-((p - points / 2.0) * (p - points / 2.0) + (d - 3) * (d - 3)) / 4.0));
                    row.setChannelId(1);
                    row.setDeviceCnt(1);
                    row.setSampleChannelCnt(16);
                    batch.add(row);
                }
                DBUtils.updatePointNumToDB(context, project, String.valueOf(line), 1);
                DataFileUtils.autoSaveADMTOldVDataFile(context, batch, folder, project, project + "#" + line, 1, 1);
            }
        }
        return new File(data(), project + ".dat");
    }

    static File write(File file, String text) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * The page in the view finishes loading, as Android tells the app. Robolectric loads no page
     * and gives a WebView no frame, so the view first gets the frame of its parent, as on a phone.
     */
    static void pageLoaded(WebView view) {
        View parent = (View) view.getParent();
        ReflectionHelpers.setField(view, "mRight", parent.getWidth());
        ReflectionHelpers.setField(view, "mBottom", parent.getHeight());
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        pass(100);
    }

    /** Taps a view, scrolled into view and on the screen, and lets what it starts run. */
    static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        pass(50);
        assertTrue(view + " is out of reach", view.getGlobalVisibleRect(new Rect()));
        view.performClick();
        pass(100);
    }

    static void pass(long ms) {
        try {
            driver.waitFor(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps row position of a RecyclerView. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.performClick();
        pass(100);
    }

    /** The dialog shown last, once it is showing and holds a view with the given id. */
    static Dialog shownDialog(int id) {
        settle(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a row of the ListSelectDialog shown last. */
    static void pickInList(int position) {
        ListView list = shownDialog(R.id.lstItem).findViewById(R.id.lstItem);
        list.performItemClick(list, position, position);
        pass(100);
    }

    /** Picks the row shown with the given name in the ListSelectDialog shown last. */
    static void pickInList(String name) {
        ListView list = shownDialog(R.id.lstItem).findViewById(R.id.lstItem);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ListItem) list.getAdapter().getItem(i)).getName())) {
                pickInList(i);
                return;
            }
        }
        fail(name + " is not listed");
    }

    /** Taps a number field and enters the value in the number dialog it opens. */
    static void enterNumber(View field, String value) {
        tap(field);
        settle(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && editTextIn(dialog.getWindow().getDecorView()) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText(value);
        dialog.findViewById(android.R.id.button1).performClick();
        pass(100);
    }

    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types a name into the InputNameDialog shown last and confirms it. */
    static void enterName(String name) {
        Dialog dialog = shownDialog(R.id.etVFileName);
        ((TextView) dialog.findViewById(R.id.etVFileName)).setText(name);
        dialog.findViewById(R.id.tvConfirm).performClick();
        pass(100);
    }

    /** Confirms the app's own dialog shown last. */
    static void confirm() {
        shownDialog(R.id.tvConfirm).findViewById(R.id.tvConfirm).performClick();
        pass(100);
    }

    /** The message of the alert dialog showing last, or "". */
    static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Answers the alert dialog shown last with its positive button; returns its message. */
    static String answerYes() {
        Dialog dialog = shownDialog(android.R.id.button1);
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.findViewById(android.R.id.button1).performClick();
        pass(100);
        return message;
    }
}
