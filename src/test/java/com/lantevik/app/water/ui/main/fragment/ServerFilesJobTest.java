/*
 * Runs data-processing and AI jobs against a BackendServer started fresh for each test in a
 * temporary folder. Each test logs in with the SMS code read back from the server, drives the UI,
 * and then polls the server's state lists to see the requests arrive. The server is stopped after
 * every test.
 */
package com.lantevik.app.water.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantevik.app.water.R;
import com.lantevik.app.water.db.util.AiRecordDbUtil;
import com.lantevik.app.water.ui.main.DrawSmoothActivity;
import com.lantevik.app.water.ui.main.MainActivity;

import backend.BackendServer;
import backend.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.stream.Collectors;

/**
 * The parts of data processing and AI analysis that go through the back-end: processing configurations downloaded,
 * added, updated and deleted, and local AI records synchronised. The back-end's stand-in runs on a
 * free port and the app is pointed at it with the system property water.server.
 */
public class ServerFilesJobTest extends FileJobsBase {
    /**
     * Gives each test its own folder for the back-end files.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which port() then reports.
        server = BackendServer.start(0, folder.newFolder("backend"));
        // Each test starts with no releases in the server state.
        server.state.releases.clear();
        System.setProperty("water.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logged in, with the SX instrument bound to the account earlier. */
    @Test
    public void processingConfigsAreDownloadedAddedUpdatedAndDeleted() throws Exception {
        // Records an SX measurement named P1 before the app starts.
        measureSx("P1", 2, 8, 5);
        startMain();
        logIn("13800138000");
        // The binding is added after logging in, because accounts.get(0) is read here; it ties
        // model ADMT-300S-X to that account.
        State.Binding bound = new State.Binding();
        bound.id = 50;
        bound.accountId = server.state.accounts.get(0).id;
        bound.deviceId = "0A1B2C";
        bound.deviceModel = "ADMT-300S-X";
        server.state.bindings.add(bound);
        DataProcessingFragment processing = openTab("radio1", "PROCESSING");

        // The download success message names the bound model.
        String downloaded = context.getString(R.string.get_config_success, "ADMT-300S-X");
        tap(processing.bindView.ivDownLoad);
        settle(() -> downloaded.equals(shownMessage()));
        answerYes();

        tap(processing.bindView.tvAddConfig);
        enterName("mine");
        // After an add the same success message is shown again, so the test waits for both the new
        // config and the message.
        settle(() -> configs("mine").size() == 1 && downloaded.equals(shownMessage()));
        answerYes();
        assertEquals("mine", processing.bindView.tvConfigName.getText().toString());

        // Changes xamp to 2 and updates; the server's stored copy of "mine" must then read "2".
        enterNumber(processing.bindView.tvXampKey, "2");
        tap(processing.bindView.tvUpdateConfig);
        settle(() -> "2".equals(configs("mine").get(0).get("xamp").getAsString()));

        // Deleting asks for confirmation; once confirmed, the server must hold no config named
        // "mine".
        tap(processing.bindView.tvDelConfig);
        answerYes();
        settle(() -> configs("mine").isEmpty());
    }

    @Test
    public void localAiRecordsAreSentWhenTheHistoryIsSynchronised() throws Exception {
        measureSx("P1", 3, 10, 6);
        startMain();
        logIn("13800138000");
        FileListFragment list = openTab("radioFileList", "FILELIST");
        // Waits until the file list shows the one recorded measurement, then opens it for drawing.
        settle(() -> FileListJobTest.rows(list.bindView.rvList).size() == 1);
        tapRow(list.bindView.rvList, 0);
        tap(list.bindView.tvConfirm);
        DrawSmoothActivity draw = top(DrawSmoothActivity.class);
        MappingSmoothFragment maps = (MappingSmoothFragment) draw.getSupportFragmentManager().getFragments().get(0);
        tap(maps.bindView.tvTypeAI);
        MappingAIOffLineFragment ai = (MappingAIOffLineFragment) maps.getChildFragmentManager().findFragmentByTag(MappingSmoothFragment.AI_FRAGMENT_TAG);
        SelectAiSettingAndHistoryFragment settings = (SelectAiSettingAndHistoryFragment) ai.getChildFragmentManager().findFragmentByTag("aiShow");
        tap(settings.bindView.tvConfirm);
        // Waits until zAxisList is set before injecting a result.
        settle(() -> ai.drawWebViewInterface.zAxisList != null);
        // Passes a result to get_ai_result directly.
        ai.drawWebViewInterface.get_ai_result("[{\"x\":[4.0,6.0],\"y\":[-10,-20]}]");
        pageLoaded(ai.bindView.webView);
        // Waits until one AI record is stored locally.
        settle(() -> AiRecordDbUtil.getAll(context).size() == 1);

        tap(maps.bindView.tvTypeAI);
        tap(settings.bindView.rbHistory);
        tap(settings.bindView.btnSynHistory);
        // Synchronising the history must send exactly one log. Its xaxisStart is the first x
        // value, 4.0, and its fileName is P1.temp.
        settle(() -> server.state.aiLogs.size() == 1);
        JsonObject log = server.state.aiLogs.get(0);
        assertEquals("4.0", log.get("xaxisStart").getAsString());
        assertEquals("P1.temp", log.get("fileName").getAsString());
        RecyclerView history = settings.bindView.rvContent;
        // After the sync the history list shows the record, and the local record's id is no longer
        // 0.
        settle(() -> history.getAdapter().getItemCount() == 1 && AiRecordDbUtil.getAll(context).get(0).getId() != 0);
    }

    /** From the main screen: the login screen, the code texted to the number, logged in. */
    private void logIn(String number) throws Exception {
        // Each driver step is separated by "; ".
        driver.run("click:id/ivMine; type:id/account=" + number + "; click:id/codeButton");
        // The server keeps codes under the number with 86 in front, and the code is read only once
        // one exists.
        settle(() -> server.lastCode("86" + number) != null);
        driver.run("type:id/verifyCode=" + server.lastCode("86" + number) + "; click:id/cbReadPrivacy; click:id/emailSignInButton");
        top(MainActivity.class);
    }

    /** The processing configurations the user has named so on the back-end. */
    private java.util.List<JsonObject> configs(String name) {
        // Configs without a configName field are skipped.
        return server.state.fixConfigs.stream().filter(c -> c.has("configName") && name.equals(c.get("configName").getAsString()))
                .collect(Collectors.toList());
    }
}
