package com.lantevik.app.water.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.v.AboutActivity;
import com.lantevik.app.water.util.DataFileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

/** J4: the app's update check and the APK download. */
public class UpdateJobTest extends BackendRun {

    @Test
    public void newerReleaseIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        MainActivity main = start();
        until("new version offered", () -> main.getSupportFragmentManager().findFragmentByTag("NewVersionDialog") != null);
        DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NewVersionDialog");
        assertEquals(main.getString(R.string.new_version_v, "1.0.1"),
                ((android.widget.TextView) offer.requireView().findViewById(R.id.tvTitle)).getText().toString());
        click(offer.requireView().findViewById(R.id.tvConfirm));
        press(dialogSaying(main.getString(R.string.mobile_data_down)), DialogInterface.BUTTON_POSITIVE);

        Intent install = started(main, Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lantevik.app.water.fileProvider", install.getData().getAuthority());
        File apk = new File(DataFileUtils.getFileRoot(main), "water-1.0.1.apk");
        try (InputStream served = new URL("http://127.0.0.1:" + server.port() + "/files/app/water-1.0.1.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void noReleaseOnTheServerMeansNoNewVersion() {
        server.state.releases.clear();
        MainActivity main = start();
        click(main.findViewById(R.id.radioSysSetting));
        tap(main.getWindow().getDecorView(), main.getString(R.string.about_us));
        AboutActivity about = next(main, AboutActivity.class);
        click(about.findViewById(R.id.tvCheckVersion));
        dialogSaying(about.getString(R.string.no_new_version));
    }
}
