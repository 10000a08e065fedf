package com.lantevik.app.water.ui.wifihotspot;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.ServerPortConfig;
import com.lantevik.app.water.databinding.ActivityWifiHotspotBinding;
import com.lantevik.app.water.util.WifiApUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * The Wi-Fi hotspot the instruments join: whether it is on, and while it is, the address and port
 * they connect to. The button opens the system tethering settings, where the hotspot is switched.
 */
public class WifiHotspotActivity extends AbstractBindActivity<ActivityWifiHotspotBinding> {

    @Override
    public ActivityWifiHotspotBinding getViewBinding() {
        return ActivityWifiHotspotBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(R.string.hotspot);
        bindView.tvSettingAP.setText(R.string.wifi_hotspot_turn_on);
    }

    @Override
    public void initListeners() {
        bindView.includeTitle.ivBack.setOnClickListener(v -> finish());
        bindView.tvSettingAP.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity"))));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean open = WifiApUtils.isWifiApOpen(this);
        bindView.tvStatus.setText(open ? R.string.wifi_hotspot_on : R.string.wifi_hotspot_not_turn_on);
        bindView.llConnetInfo.setVisibility(open ? View.VISIBLE : View.GONE);
        bindView.tvServerIp.setText(open ? localAddress() : "");
        bindView.tvPort.setText(String.valueOf(ServerPortConfig.port));
    }

    /**
     * The first IPv4 address that is not loopback on a Wi-Fi or access point interface, else on any
     * interface: with the hotspot on, the one the instruments reach the server at.
     */
    private static String localAddress() {
        String fallback = "";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface networkInterface : interfaces == null ? Collections.<NetworkInterface>emptyList() : Collections.list(interfaces)) {
                String name = networkInterface.getName();
                boolean wifi = name != null && (name.startsWith("wlan") || name.startsWith("swlan")
                        || name.startsWith("ap") || name.startsWith("softap"));
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        if (wifi) {
                            return address.getHostAddress();
                        }
                        if (fallback.isEmpty()) {
                            fallback = address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return fallback;
    }
}
