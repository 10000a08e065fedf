package com.lantevik.app.water.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lantevik.app.water.R;
import com.lantevik.app.water.account.BackendRun;
import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.db.util.AiRecordDbUtil;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.view.LayoutImputItemView;

import org.junit.After;
import org.junit.Test;

/** The AI settings from an instrument's settings page and the AI history from the analysis tab, with the back-end. */
public class AiSettingsJobTest extends BackendRun {

    /**
     * Unplugs the instrument so it does not stay attached into the next test.
     */
    @After
    public void unplug() {
        Handset.reset();
    }

    /**
     * A configuration matches only if its name is equal and it belongs to the first account; the
     * has() check skips configurations with no accountId.
     */
    private boolean configOnServer(String name) {
        return server.state.aiConfigs.stream().anyMatch(config -> name.equals(config.get("configName").getAsString())
                && config.has("accountId") && config.get("accountId").getAsLong() == server.state.accounts.get(0).id);
    }

    @Test
    public void aConfigAddedFromTheSettingsPageIsChosenAndTheHistoryIsFetchedInTheAnalysisTab() throws Exception {
        server.state.firmware.clear();
        Handset.attach("AIDU_ADMT1_300SX", "bt");
        start();
        logIn("13800138000");
        // Switches the connection type from hotspot to Bluetooth, then picks the device by the
        // model name HostBluetooth gave it.
        driver.run("click:" + text(R.string.device_connect_type_hotspot) + "; click:" + text(R.string.device_connect_type_bluetooth)
                + "; click:" + text(R.string.confirm) + "; click:AIDU_ADMT1_300SX");
        shows(text(R.string.connecting_init_device_finished_tip));
        // Binds the connected device to the logged-in account.
        driver.run("click:" + text(R.string.confirm) + "; click:id/radioSysSetting; click:" + text(R.string.device_binding) + "; click:id/tvBind; click:"
                + text(R.string.confirm));
        shows(text(R.string.bind_success));
        // Goes back to the main screen, opens the AI setting and asks the server for its
        // configurations.
        driver.run("click:" + text(R.string.confirm) + "; back; click:id/radio0; click:id/layoutAi; click:id/btnUpdate");
        until("the configurations from the server", () -> driver.find("default") != null);
        driver.run("wait:3s; click:id/btnAdd; type:id/etVFileName=Deep water; click:id/tvConfirm");
        // Waits until the new configuration is both on the server and listed on the screen.
        until("the configuration added", () -> configOnServer("Deep water") && driver.find("Deep water") != null);
        driver.run("click:id/tvConfirm");
        until("the configuration chosen", () -> "Deep water".equals(
                ((LayoutImputItemView) driver.top().findViewById(R.id.layoutAi)).getValue()));
        // The saved AI parameter is JSON text, so the chosen name shows as its configName field.
        assertTrue(PreferencesUtils.getInstance(app).getAiParam().contains("\"configName\":\"Deep water\""));

        // Id 4242 is what the local database is searched for below.
        JsonObject record = new JsonObject();
        record.addProperty("id", 4242);
        record.addProperty("accountId", server.state.accounts.get(0).id);
        record.addProperty("fileId", "7");
        record.addProperty("fileName", "P1.dat");
        record.addProperty("minPer", 10);
        record.addProperty("maxPer", 30);
        record.addProperty("targetNum", 2);
        server.state.aiLogs.add(record);
        driver.run("click:id/radio2");
        // A tip dialog can appear on switching tabs; it is confirmed only when it is the top
        // window.
        if (driver.name(driver.window()).equals("TipDialog")) driver.run("click:" + text(R.string.confirm));
        // The maps page stacks its type and action buttons below the phone screen's fold: they are pressed directly.
        driver.top().findViewById(R.id.tvTypeAI).performClick();
        driver.waitFor(500);
        driver.top().findViewById(R.id.tvHistory).performClick();
        // Opening the history fetches the server's records and keeps them on the phone.
        until("the record kept on the phone", () -> AiRecordDbUtil.getAll(app).stream().anyMatch(r -> r.getId() == 4242));
        AiRecord kept = AiRecordDbUtil.getAll(app).stream().filter(r -> r.getId() == 4242).findFirst().get();
        assertEquals("P1.dat", kept.getFileName());
    }
}
