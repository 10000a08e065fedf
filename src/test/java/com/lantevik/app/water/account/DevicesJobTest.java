package com.lantevik.app.water.account;

import static org.junit.Assert.assertTrue;

import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.v.DeviceActivity;

import backend.State;

import org.junit.Test;

/** J11: the devices bound to the account. */
public class DevicesJobTest extends BackendRun {

    @Test
    public void aDeviceBoundEarlierIsListedAndUnbound() throws Exception {
        start();
        logIn("13800138000");
        State.Binding bound = new State.Binding();
        bound.id = 50;
        bound.accountId = server.state.accounts.get(0).id;
        bound.deviceId = "ROD-0042";
        bound.deviceModel = "ADMT-ROD";
        bound.updateDate = "2024-05-01 10:00:00";
        server.state.bindings.add(bound);
        driver.run("click:id/radioSysSetting; click:" + text(R.string.device_binding));
        top(DeviceActivity.class);
        shows("ROD-0042");
        driver.run("click:ROD-0042; click:id/tvUnbind; click:" + text(R.string.confirm));
        shows(text(R.string.unbind_success));
        assertTrue(server.state.bindings.isEmpty());
    }

    @Test
    public void bindingWithNoInstrumentConnectedAsksToConnectOne() throws Exception {
        start();
        logIn("13800138000");
        driver.run("click:id/radioSysSetting; click:" + text(R.string.device_binding) + "; click:id/tvBind");
        shows(text(R.string.check_connect));
        assertTrue(server.state.bindings.isEmpty());
    }
}
