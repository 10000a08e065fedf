/*
 * Collects the ids of connected devices and sends them in a device-binding request. getDeviceIds
 * builds and caches a list from the client lists in DeviceClientContainer plus the keys of its
 * battery map, skipping "SYSTEM". If any id is empty, it instead builds the list from MAC
 * addresses, read from TCP sockets or from the BLE client depending on the stored connect type.
 * isAdded compares that list with the stored added-device id once per instance. addBinding sends
 * the list with model and name data and, on success, stores the first entry.
 */
package com.lantevik.app.water.ui.vm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.TcpNewClient;
import com.lantevik.app.water.TcpServer.TcpNewServer;
import com.lantevik.app.water.ble.BleClient;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.entity.DeviceInfo;
import com.lantevik.app.water.network.ServicesForHOST3;
import com.lantevik.app.water.network.call.SuccessCallBack;
import com.lantevik.app.water.network.request.DeviceRequest;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.services.DeviceService;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.util.DeviceModelUtils;
import com.lantevik.app.water.util.PreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceViewModel {
    private static final String TAG = DeviceViewModel.class.getSimpleName();
    /**
     * A non-empty cached list is returned unchanged on later calls, so this instance never sees
     * new connections. An empty result is rebuilt on the next call.
     */
    private List<DeviceInfo> deviceIds;


    /**
     * Set by the first isAdded call; every later call returns true without checking.
     */
    private boolean isAdded = false;


    public List<DeviceInfo> getDeviceIds() {
        if (deviceIds != null && !deviceIds.isEmpty()) {
            return deviceIds;
        }
        deviceIds = new ArrayList<>();
        boolean toUpdate = false;
        // serviceClientList is read only when deviceClientList is null or empty; the two lists are
        // never merged.
        if (DeviceClientContainer.deviceClientList == null || DeviceClientContainer.deviceClientList.isEmpty()) {
            if (DeviceClientContainer.serviceClientList != null && !DeviceClientContainer.serviceClientList.isEmpty()) {
                Iterator<BaseClient> iterator = DeviceClientContainer.serviceClientList.iterator();
                while (iterator.hasNext()) {
                    BaseClient client = iterator.next();
                    String deviceId = client.getDeviceId();
                    // equals is called on each client's id, so every client must return a non-null
                    // id.
                    if (deviceId.equals("SYSTEM")) {
                        continue;
                    }
                    // A single empty id ends the scan and switches the whole result to the MAC
                    // fallback below, where any ids already collected are cleared.
                    if (deviceId.isEmpty()) {
                        toUpdate = true;
                        break;
                    }
                    DeviceInfo deviceInfo = new DeviceInfo();
                    deviceInfo.setDeviceId(deviceId);
                    deviceIds.add(deviceInfo);
                }
            }
        } else {
            Iterator<BaseClient> iterator = DeviceClientContainer.deviceClientList.iterator();
            while (iterator.hasNext()) {
                BaseClient client = iterator.next();
                String deviceId = client.getDeviceId();
                if (deviceId.equals("SYSTEM")) {
                    continue;
                }

                if (deviceId.isEmpty()) {
                    toUpdate = true;
                    break;
                }
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setDeviceId(deviceId);
                deviceIds.add(deviceInfo);
            }
        }


        // Battery-map keys add devices missing from the client lists. Clients "A","B" and keys
        // "B","C" give A, B, C; the inner loop prevents duplicates.
        Iterator<String> iterator = DeviceClientContainer.DeviceBatteryHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("SYSTEM")) {
                continue;
            }
            // An empty key triggers the same MAC fallback as an empty client id.
            if (key.isEmpty()) {
                toUpdate = true;
                break;
            }
            boolean known = false;
            for (DeviceInfo deviceInfo : deviceIds) {
                if (key.equals(deviceInfo.getDeviceId())) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                DeviceInfo newDeviceInfo = new DeviceInfo();
                newDeviceInfo.setDeviceId(key);
                deviceIds.add(newDeviceInfo);
            }
        }


        if (toUpdate) {
            deviceIds.clear();
            StringBuilder connectedIpsString = new StringBuilder();

            // The stored type is upper-cased and compared with "2" and "3"; any other value leaves
            // the list empty.
            String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType().toUpperCase();
            Log.d(TAG, "getDeviceIds - connectType = " + connectType);
            if (connectType.equals("2")) {
                // Every entry of deviceClientList is cast to TcpNewClient. For an address without
                // a host name, InetAddress.toString() gives "/" plus the IP, so the string becomes
                // a run of "/ip;" items.
                Iterator<BaseClient> tcpiterator = DeviceClientContainer.deviceClientList.iterator();
                while (tcpiterator.hasNext()) {
                    BaseClient client;
                    client = tcpiterator.next();
                    TcpNewClient tcpClient = (TcpNewClient) client;
                    Log.d(TAG, "getInetAddress:" + tcpClient.getSocket().getInetAddress());
                    connectedIpsString.append(tcpClient.getSocket().getInetAddress());
                    connectedIpsString.append(";");
                }
                Map<String, String> connectedMac = TcpNewServer.connectedMac;
                for (String ip : connectedMac.keySet()) {
                    Log.d(TAG, "ip:" + ip + ",mac:" + connectedMac.get(ip));
                    String deviceInfoString = connectedIpsString.toString();
                    // Matching the "/" and ";" around the IP stops one IP from matching a longer
                    // IP that starts with the same digits.
                    if (deviceInfoString.contains("/" + ip + ";")) {
                        DeviceInfo deviceInfo = new DeviceInfo();
                        deviceInfo.setMacAddress(connectedMac.get(ip));
                        // Fallback entries carry only a MAC address and no device id.
                        deviceIds.add(deviceInfo);
                    }
                }

            } else {
                if (connectType.equals("3")) {
                    // Only the single BLE client's address is used; a null address leaves the list
                    // empty.
                    String ble_mac = BleClient.getInstance().getAddress();
                    if (ble_mac != null) {
                        DeviceInfo deviceInfo = new DeviceInfo();
                        deviceInfo.setMacAddress(ble_mac);
                        deviceIds.add(deviceInfo);
                    }
                }
            }
        }
        return deviceIds;
    }


    public boolean isAdded() {
        if (isAdded) {
            return true;
        }
        isAdded = true;
        String addedDeviceId = PreferencesUtils.getInstance().getAddedDeviceId();
        // An empty stored id also counts as added.
        if (TextUtils.isEmpty(addedDeviceId)) {
            return true;
        }
        List<DeviceInfo> deviceIds = getDeviceIds();

        for (DeviceInfo deviceId : deviceIds) {
            // A substring match, not equality: any device whose id appears anywhere inside the
            // stored value matches. MAC-only entries have no id and never match.
            if (!TextUtils.isEmpty(addedDeviceId) && !TextUtils.isEmpty(deviceId.getDeviceId()) && addedDeviceId.contains(deviceId.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    public void addBinding(Context context, SuccessCallBack callBack) {

        String deviceMode = PreferencesUtils.getInstance().getDeviceMode();
        String deviceName = PreferencesUtils.getInstance().getDeviceName();
        DeviceModeMapConfig.getMode(deviceMode);
        // With no stored device mode, nothing is sent and the callback is never invoked.
        if (deviceMode == null || deviceMode.isEmpty()) {
            return;
        }
        DeviceRequest deviceRequest = new DeviceRequest();
        deviceRequest.setDeviceList(getDeviceIds());
        String model = DeviceModelUtils.getOutDeviceModel(deviceMode);
        deviceRequest.setDeviceModel(model);
        // Names containing "ADMT" are sent unchanged; any other name is replaced by the external
        // model string.
        deviceRequest.setDeviceName(deviceName.contains("ADMT")?deviceName:model);
        deviceRequest.setShowName(DeviceModelUtils.getShowNameString(context, deviceMode));
        // The request runs on the io scheduler and its result arrives on the main thread. A
        // non-zero code and a thrown error both report request_failed.
        ServicesForHOST3.get(DeviceService.class).bindingDevicce(deviceRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StringReponse>() {
            @Override
            public void accept(StringReponse stringReponse) {
                if (stringReponse.getCode() == 0) {
                    // Nothing is stored when getDeviceIds() returns an empty list. Entries from the
                    // MAC fallback have no device id, so the MAC is stored instead.
                    List<DeviceInfo> ids = getDeviceIds();
                    if (!ids.isEmpty()) {
                        PreferencesUtils.getInstance().setAddedDeviceId(ids.get(0).getDeviceId() != null ? ids.get(0).getDeviceId() : ids.get(0).getMacAddress());
                    }
                    callBack.onSuccess(context.getString(R.string.bind_success));
                } else {
                    callBack.onFailed(context.getString(R.string.request_failed));
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                callBack.onFailed(context.getString(R.string.request_failed));
            }
        });
    }

}
