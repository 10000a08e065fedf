// Stands in for the app's back-end (a server that cannot be had here): app update, device binding and registration, depth factors, firmware.
package backend;

import static backend.BackendServer.blank;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Devices {

    static void register(BackendServer s) {
        State state = s.state;

        s.on("GET app/checkVersion", c -> {
            State.Release release = state.releases.get(c.q("appId"));
            if (release == null) {
                throw new BackendServer.Fail(404, 404, "no release of this app");
            }
            return obj("verStr", release.verStr, "verDesc", release.verDesc, "mustUpdate", release.mustUpdate,
                    "url", c.base + "/files/" + release.key, "apkName", release.apkName);
        });

        // Devices bound to the signed-in account, each by its id, or by its MAC address when it has none.
        s.on("GET device/list", c -> {
            long me = c.account().id;
            List<Object> list = new ArrayList<>();
            for (State.Binding b : state.bindings) {
                if (b.accountId == me) {
                    list.add(obj("id", String.valueOf(b.id), "deviceModel", b.deviceModel, "deviceName", b.deviceName,
                            "showName", b.showName, "deviceId", b.deviceId, "macAddress", b.macAddress, "updateDate", b.updateDate));
                }
            }
            return list;
        });
        s.on("POST device/info", c -> {
            State.Account me = c.account();
            JsonObject request = c.json();
            List<JsonObject> devices = new ArrayList<>();
            if (request.has("deviceList")) {
                for (JsonElement device : request.getAsJsonArray("deviceList")) {
                    devices.add(device.getAsJsonObject());
                }
            }
            if (devices.isEmpty()) {
                throw fail("no device to bind");
            }
            for (JsonObject device : devices) {
                State.Binding bound = find(state, device);
                if (blank(name(device))) {
                    throw fail("a device needs an id or a MAC address");
                }
                if (bound != null && bound.accountId != me.id) {
                    throw fail("device " + name(device) + " is bound to another account");
                }
            }
            for (JsonObject device : devices) {
                State.Binding binding = find(state, device);
                if (binding == null) {
                    binding = new State.Binding();
                    binding.id = state.nextId++;
                    binding.accountId = me.id;
                    binding.deviceId = str(device, "deviceId");
                    binding.macAddress = str(device, "macAddress");
                    state.bindings.add(binding);
                }
                binding.deviceModel = str(request, "deviceModel");
                binding.deviceName = str(request, "deviceName");
                binding.showName = str(request, "showName");
                binding.updateDate = BackendServer.now();
            }
            return null;
        });
        s.on("POST device/del", c -> {
            long me = c.account().id;
            if (!state.bindings.removeIf(b -> b.accountId == me && String.valueOf(b.id).equals(c.q("id")))) {
                throw new BackendServer.Fail(404, 404, "no such bound device");
            }
            return null;
        });

        // Model registration and lookup, signed by the app.
        s.on("POST device/addInfo", c -> {
            JsonObject request = c.json();
            s.checkHmac(request, "deviceModel", "deviceName");
            if (blank(str(request, "deviceModel"))) {
                throw fail("deviceModel is required");
            }
            State.DeviceModel model = new State.DeviceModel();
            model.deviceModel = str(request, "deviceModel");
            model.deviceName = str(request, "deviceName");
            model.showName = str(request, "showName");
            state.models.put(model.deviceModel, model);
            return null;
        });
        s.on("POST device/device", c -> {
            JsonObject request = c.json();
            s.checkHmac(request, "deviceModel");
            State.DeviceModel model = state.models.get(str(request, "deviceModel"));
            if (model == null) {
                throw fail("unknown device model " + str(request, "deviceModel"));
            }
            return obj("model", model.deviceModel, "deviceName", model.deviceName, "showName", model.showName);
        });

        // Depth factors of a device number, signed MD5(deviceNo&timeStamp); none configured gives an empty list.
        s.on("GET device/depthConfig", c -> {
            String text = c.q("deviceNo") + "&" + c.q("timeStamp");
            if (c.q("deviceNo") == null || c.q("timeStamp") == null
                    || !BackendServer.hex(BackendServer.digest("MD5", text.getBytes(StandardCharsets.UTF_8))).equals(c.q("sign"))) {
                throw new BackendServer.Fail(403, 403, "invalid signature");
            }
            return state.depthFactors.getOrDefault(c.q("deviceNo"), List.of());
        });

        s.on("GET firmware/checkVersion", c -> {
            State.Firmware firmware = state.firmware.get(c.q("deviceModel"));
            if (firmware == null) {
                throw new BackendServer.Fail(404, 404, "no firmware for " + c.q("deviceModel"));
            }
            return obj("id", firmware.id, "firmwareInfoId", firmware.id, "instrumentCode", c.q("deviceModel"),
                    "versionCode", firmware.versionCode, "versionLog", firmware.versionLog, "versionLogEn", firmware.versionLog,
                    "versionMust", firmware.versionMust, "versionUpdateCode", firmware.versionMust,
                    "crcCode", firmware.crcCode, "fileLength", String.valueOf(firmware.fileLength),
                    "downloadUrl", c.base + "/files/" + firmware.key, "createDate", firmware.createDate);
        });
    }

    /** The binding of a device: by id when it has one, else by MAC address. */
    private static State.Binding find(State state, JsonObject device) {
        String id = str(device, "deviceId");
        String mac = str(device, "macAddress");
        for (State.Binding binding : state.bindings) {
            if (!blank(id) ? id.equals(binding.deviceId) : !blank(mac) && blank(binding.deviceId) && mac.equals(binding.macAddress)) {
                return binding;
            }
        }
        return null;
    }

    private static String name(JsonObject device) {
        return blank(str(device, "deviceId")) ? str(device, "macAddress") : str(device, "deviceId");
    }
}
