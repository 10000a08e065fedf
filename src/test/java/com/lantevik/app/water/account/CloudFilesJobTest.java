package com.lantevik.app.water.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.ShareCloudFileActivity;
import com.lantevik.app.water.util.DataFileUtils;

import backend.State;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** J31: a data file backed up to the cloud, then listed, downloaded, mailed, shared and deleted. */
public class CloudFilesJobTest extends BackendRun {
    private static final String DATA = "survey-point,depth,E,detectorType,project,gps,time,model,deviceId,line,testLineNum\n"
            + "1,10.0,0.1234,0,P3,,2024-05-01 10:00:00,ADMT-ROD,ID1,1,1\n"
            + "1,20.0,0.2345,0,P3,,2024-05-01 10:00:00,ADMT-ROD,ID1,1,1\n";

    private File measured;
    private MainActivity main;

    /** A measured file on the phone, logged in, the file backed up from the file list. */
    private ShareCloudFileActivity backUpAndOpenTheCloudList() throws Exception {
        measured = new File(DataFileUtils.getFileRoot(app), "aidu_water/data/P3.dat");
        measured.getParentFile().mkdirs();
        Files.write(measured.toPath(), DATA.getBytes(StandardCharsets.UTF_8));
        main = start();
        logIn(main, "13800138000");
        click(main.findViewById(R.id.radioFileList));
        tap(main.getWindow().getDecorView(), "P3.dat");
        click(main.findViewById(R.id.tvBackup));
        dialogSaying(main.getString(R.string.upload_success));

        click(main.findViewById(R.id.tvShare));
        ShareCloudFileActivity cloud = next(main, ShareCloudFileActivity.class);
        tap(cloud.getWindow().getDecorView(), "P3.dat");
        return cloud;
    }

    @Test
    public void backUpListDownloadMailShareAndDelete() throws Exception {
        State.Account colleague = new State.Account();
        colleague.id = 99;
        colleague.phone = "8613900000000";
        server.state.accounts.add(colleague);
        ShareCloudFileActivity cloud = backUpAndOpenTheCloudList();

        Files.write(measured.toPath(), new byte[0]);
        click(cloud.findViewById(R.id.tvDownload));
        press(dialogSaying(cloud.getString(R.string.file_exists_ask, "P3.dat")), DialogInterface.BUTTON_POSITIVE);
        dialogSaying(cloud.getString(R.string.complete_download) + " P3.dat");
        assertArrayEquals(DATA.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(measured.toPath()));

        click(cloud.findViewById(R.id.tvEmail));
        answer(cloud, "InputEmailDialog", "boss@example.org");
        dialogSaying(cloud.getString(R.string.email_send_success));
        assertTrue(server.lastMessage("boss@example.org").contains("P3.dat: http://127.0.0.1:"));

        click(cloud.findViewById(R.id.tvConfirm));
        answer(cloud, "InputNameDialog", "+8613900000000");
        dialogSaying(cloud.getString(R.string.share_finished, 1, 0));
        assertTrue(server.lastMessage("8613900000000").contains("shared the file P3.dat"));

        click(cloud.findViewById(R.id.tvDelete));
        click(dialogSaying(cloud.getString(R.string.detele_backed_file_tip)).findViewById(R.id.tvConfirm));
        dialogSaying(cloud.getString(R.string.delete_succeeded) + " P3.dat");
        assertEquals(1, server.state.files.size());
        assertEquals(99, server.state.files.get(0).accountId);
    }

    @Test
    public void sharingWithANumberWithoutAnAccountFails() throws Exception {
        ShareCloudFileActivity cloud = backUpAndOpenTheCloudList();
        click(cloud.findViewById(R.id.tvConfirm));
        answer(cloud, "InputNameDialog", "+8613911112222");
        dialogSaying(cloud.getString(R.string.share_finished, 0, 1));
    }

    private static void answer(ShareCloudFileActivity cloud, String tag, String text) {
        until(tag, () -> cloud.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Dialog dialog = ((DialogFragment) cloud.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
        type(dialog.findViewById(R.id.etVFileName), text);
        click(dialog.findViewById(R.id.tvConfirm));
    }
}
