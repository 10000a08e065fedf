/*
 * Checks the app's update path against the backend server. A release published on the server is
 * offered at launch, downloaded, and handed to the system installer as an outgoing intent. The
 * downloaded bytes are compared with what the server serves. With no release published, the about
 * page's check reports no new version.
 */
package com.lantevik.app.water.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lantevik.app.water.R;
import com.lantevik.app.water.util.DataFileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

/** The app's update check and the APK download. */
public class UpdateJobTest extends BackendRun {

    @Test
    public void newerReleaseIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        server.state.release(server, "YOUR_APP_KEY", "1.0.1", "Faster cloud backup.");
        // Only consent and permissions are handled here, not start(), so the update offer is met
        // as launch shows it.
        driver.run("click:id/tvConfirm; allow");
        shows(text(R.string.new_version_v, "1.0.1"));
        driver.run("click:id/tvConfirm");
        shows(text(R.string.mobile_data_down));
        driver.run("click:" + text(R.string.confirm));
        // outside() collects the intents that leave the app. The installer is the first one.
        until("the installer", () -> !driver.outside().isEmpty());
        Intent install = driver.outside().get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lantevik.app.water.fileProvider", install.getData().getAuthority());
        // The saved APK must equal, byte for byte, the file the server serves at this path.
        File apk = new File(DataFileUtils.getFileRoot(app), "water-1.0.1.apk");
        try (InputStream served = new URL("http://127.0.0.1:" + server.port() + "/files/app/water-1.0.1.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void noReleaseOnTheServerMeansNoNewVersion() throws Exception {
        // BackendRun cleared the server's releases, so nothing newer exists.
        start();
        driver.run("click:id/radioSysSetting; click:" + text(R.string.about_us) + "; click:id/tvCheckVersion");
        shows(text(R.string.no_new_version));
    }
}
