package com.lantevik.app.water.host;

import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The handset's Wi-Fi with its hotspot (tethering) state, which Robolectric's WifiManager does not
 * keep: off until the host switches it on.
 */
@Implements(WifiManager.class)
public class HostWifiManager extends ShadowWifiManager {
    static volatile boolean hotspot;

    @Implementation
    protected int getWifiApState() {
        return hotspot ? WifiManager.WIFI_AP_STATE_ENABLED : WifiManager.WIFI_AP_STATE_DISABLED;
    }
}
