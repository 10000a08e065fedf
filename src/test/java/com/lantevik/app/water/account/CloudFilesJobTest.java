/*
 * Runs a cloud-file job against the backend server that BackendRun starts. A data file written
 * under the app's file root is backed up through the UI. The cloud list's download, mail, share
 * and delete actions are then driven, and each is checked by the text shown and by the server's
 * state. The shared setup ends with P3.dat selected in the cloud list, so each test begins at its
 * action buttons.
 */
package com.lantevik.app.water.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.main.ShareCloudFileActivity;
import com.lantevik.app.water.util.DataFileUtils;

import backend.State;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** A data file backed up to the cloud, then listed, downloaded, mailed, shared and deleted. */
public class CloudFilesJobTest extends BackendRun {
    /**
     * The download step compares the restored file byte for byte against this text encoded as
     * UTF-8.
     */
    private static final String DATA = "survey-point,depth,E,detectorType,project,gps,time,model,deviceId,line,testLineNum\n"
            + "1,10.0,0.1234,0,P3,,2024-05-01 10:00:00,ADMT-ROD,ID1,1,1\n"
            + "1,20.0,0.2345,0,P3,,2024-05-01 10:00:00,ADMT-ROD,ID1,1,1\n";

    private File measured;

    /** A measured file on the phone, logged in, the file backed up from the file list, the cloud list open on it. */
    private void backUpAndOpenTheCloudList() throws Exception {
        // Each test is a fresh install, so the data directory is created before the file is
        // written.
        measured = new File(DataFileUtils.getFileRoot(app), "aidu_water/data/P3.dat");
        measured.getParentFile().mkdirs();
        Files.write(measured.toPath(), DATA.getBytes(StandardCharsets.UTF_8));
        // logIn starts from the main screen, which start() returns.
        start();
        logIn("13800138000");
        driver.run("click:id/radioFileList");
        shows("P3.dat");
        driver.run("click:P3.dat; click:id/tvBackup");
        shows(text(R.string.upload_success));
        // Confirm dismisses the upload-success dialog, which has to go before the share button can
        // be clicked.
        driver.run("click:" + text(R.string.confirm) + "; click:id/tvShare");
        top(ShareCloudFileActivity.class);
        shows("P3.dat");
        driver.run("click:P3.dat");
    }

    @Test
    public void backUpListDownloadMailShareAndDelete() throws Exception {
        // Account 99 carries the number the share step types, stored with the 86 prefix in the
        // same form logIn's code lookup uses.
        State.Account colleague = new State.Account();
        colleague.id = 99;
        colleague.phone = "8613900000000";
        server.state.accounts.add(colleague);
        backUpAndOpenTheCloudList();

        // Emptying the local file leaves a difference for the download to repair. Because the file
        // still exists, the app asks before overwriting it.
        Files.write(measured.toPath(), new byte[0]);
        driver.run("click:id/tvDownload");
        shows(text(R.string.file_exists_ask, "P3.dat"));
        driver.run("click:" + text(R.string.tip_yes));
        shows(text(R.string.complete_download) + " P3.dat");
        assertArrayEquals(DATA.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(measured.toPath()));

        driver.run("click:" + text(R.string.confirm) + "; click:id/tvEmail; type:id/etVFileName=boss@example.org; click:id/tvConfirm");
        shows(text(R.string.email_send_success));
        // The mailed text must carry a download link that points at the local server.
        assertTrue(server.lastMessage("boss@example.org").contains("P3.dat: http://127.0.0.1:"));

        driver.run("click:" + text(R.string.confirm) + "; click:id/tvConfirm; type:id/etVFileName=13900000000; click:id/tvConfirm");
        shows(text(R.string.share_finished, 1, 0));
        assertTrue(server.lastMessage("8613900000000").contains("shared the file P3.dat"));

        driver.run("click:" + text(R.string.confirm) + "; click:id/tvDelete; click:id/tvConfirm");
        shows(text(R.string.delete_succeeded) + " P3.dat");
        // After the delete, the only file left belongs to account 99. The delete removed the
        // user's own record and left the one the share gave the colleague.
        assertEquals(1, server.state.files.size());
        assertEquals(99, server.state.files.get(0).accountId);
    }

    @Test
    public void sharingWithANumberWithoutAnAccountFails() throws Exception {
        backUpAndOpenTheCloudList();
        driver.run("click:id/tvConfirm; type:id/etVFileName=13911112222; click:id/tvConfirm");
        // The counts are the reverse of the successful share's (1, 0), because no account has this
        // number.
        shows(text(R.string.share_finished, 0, 1));
    }
}
