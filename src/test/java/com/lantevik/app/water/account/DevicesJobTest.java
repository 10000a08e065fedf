/*
 * Connects a rod over the hotspot and checks that its model was registered on the server. After
 * logging in, the rod is bound to the account from the system settings and then unbound, checking
 * the server's bindings at each step. A second test binds with nothing connected.
 */
package com.lantevik.app.water.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.v.DeviceActivity;

import backend.State;

import org.junit.After;
import org.junit.Test;

/** The devices bound to the account, and the registration of a model on connect. */
public class DevicesJobTest extends BackendRun {

    @After
    public void unplug() {
        Handset.reset();
    }

    @Test
    public void aRodOnTheHotspotIsRegisteredThenBoundAndUnbound() throws Exception {
        Handset.attach("ADMT-3H", "wifi");
        MainActivity main = start();
        // The rod counts as connected once it has an id and the model name shown on the page is
        // among the server's registered models.
        until("the rod connected", () -> !DeviceClientContainer.deviceClientList.isEmpty()
                && DeviceClientContainer.deviceClientList.get(0).getDeviceId() != null
                && server.state.models.containsKey(((TextView) main.findViewById(R.id.tvDeviceModel)).getText().toString()));
        // The id is kept to compare with the server's binding and to find the rod's row in the
        // bound list.
        String rod = DeviceClientContainer.deviceClientList.get(0).getDeviceId();

        logIn("13800138000");
        driver.run("click:id/radioSysSetting; click:" + text(R.string.device_binding) + "; click:id/tvBind; click:" + text(R.string.confirm));
        shows(text(R.string.bind_success));
        State.Binding binding = server.state.bindings.get(0);
        assertEquals(rod, binding.deviceId);
        assertEquals(server.state.accounts.get(0).id, binding.accountId);
        driver.run("click:" + text(R.string.confirm));
        // After the success dialog closes, the bound list must show the rod's id.
        shows(rod);

        driver.run("click:" + rod + "; click:id/tvUnbind; click:" + text(R.string.confirm));
        shows(text(R.string.unbind_success));
        assertTrue(server.state.bindings.isEmpty());
    }

    @Test
    public void bindingWithNoInstrumentConnectedAsksToConnectOne() throws Exception {
        // Nothing is attached through Handset here, so binding has no instrument to use.
        start();
        logIn("13800138000");
        driver.run("click:id/radioSysSetting; click:" + text(R.string.device_binding) + "; click:id/tvBind");
        shows(text(R.string.check_connect));
        assertTrue(server.state.bindings.isEmpty());
    }
}
