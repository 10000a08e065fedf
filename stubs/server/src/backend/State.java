// Stands in for the app's back-end (a server that cannot be had here): what it keeps, and the seed an operator would configure.
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Everything the server knows; saved as JSON to the state folder after each request. Tests may change it. */
public class State {
    public long nextId = 1;
    public List<Account> accounts = new ArrayList<>();
    /** Login token to account id. */
    public Map<String, Long> tokens = new HashMap<>();
    /** Phone number or e-mail address to the code last sent to it. */
    public Map<String, Code> codes = new HashMap<>();
    public Set<String> submitTokens = new HashSet<>();
    /** QR login text to the token of the terminal that shows it ("" until an app scans it). */
    public Map<String, String> qrLogins = new HashMap<>();
    public List<Binding> bindings = new ArrayList<>();
    /** Device models the app registered, by model. */
    public Map<String, DeviceModel> models = new HashMap<>();
    public List<CloudFile> files = new ArrayList<>();
    /** AI and processing configurations: the operator's have no accountId; deviceModel "" fits every model. */
    public List<JsonObject> aiConfigs = new ArrayList<>();
    public List<JsonObject> fixConfigs = new ArrayList<>();
    public List<JsonObject> aiLogs = new ArrayList<>();
    /** The newest release of each app, by appId. */
    public Map<String, Release> releases = new HashMap<>();
    /** The newest firmware of each device model. */
    public Map<String, Firmware> firmware = new HashMap<>();
    /** Depth factors [{depthNum, depthFactor}] of each device number. */
    public Map<String, List<Map<String, String>>> depthFactors = new HashMap<>();
    /** Signing secret of each appId. */
    public Map<String, String> signSecrets = new HashMap<>();
    /** The cloud storage bucket the upload tokens are for, and its keys. */
    public String bucket;
    public String accessKey;
    public String secretKey;

    public static class Account {
        public long id;
        public String phone;
        public String email;
        public String password;
        public String openid;
        public String wxToken;
        public String nickName;
        public String userName;
        public String companyName;
        public String address;
        public String headImgUrl;
    }

    public static class Code {
        public String code;
        public long expires;
    }

    public static class Binding {
        public long id;
        public long accountId;
        public String deviceId;
        public String macAddress;
        public String deviceModel;
        public String deviceName;
        public String showName;
        public String updateDate;
    }

    public static class DeviceModel {
        public String deviceModel;
        public String deviceName;
        public String showName;
    }

    public static class CloudFile {
        public long id;
        public long accountId;
        public String fileName;
        public String key;
        public String device;
        public String measureDate;
        public String createDate;
        public String sharedBy;
    }

    public static class Release {
        public String verStr;
        public String verDesc;
        public boolean mustUpdate;
        public String apkName;
        public String key;
    }

    public static class Firmware {
        public long id;
        public String versionCode;
        public String versionLog;
        public boolean versionMust;
        public String key;
        public String crcCode;
        public long fileLength;
        public String createDate;
    }

    void seed(BackendServer server) throws IOException {
        signSecrets.put("YOUR_APP_ID", "YOUR_SIGN_SECRET");
        bucket = "water-cloud";
        accessKey = BackendServer.random(20, "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
        secretKey = BackendServer.random(40, "abcdefghijklmnopqrstuvwxyz0123456789");
        release(server, "YOUR_APP_KEY", "1.0.1", "Faster cloud backup and bug fixes.");
        for (String model : new String[] {"ADMT-300ZN", "ADMT-10HE-A", "ADMT-10HE-B"}) {
            firmware(server, model, "V1.1", "Steadier readings at depth.");
        }
        List<Map<String, String>> factors = new ArrayList<>();
        for (int depth = 5; depth <= 500; depth += 5) {
            factors.add(Map.of("depthNum", "-" + depth, "depthFactor", String.format(Locale.ROOT, "%.3f", 1 + depth / 2000.0)));
        }
        depthFactors.put("ZN-1HZ", factors);
        aiConfigs.add(BackendServer.GSON.toJsonTree(BackendServer.obj("id", nextId++, "configName", "default",
                "appId", "YOUR_AI_CONFIG_KEY", "deviceModel", "", "configType", 1, "minPer", 10, "maxPer", 30,
                "targetNum", 2, "state", 1, "createDate", BackendServer.now(), "updateDate", BackendServer.now())).getAsJsonObject());
        fixConfigs.add(BackendServer.GSON.toJsonTree(BackendServer.obj("id", nextId++, "configName", "default",
                "configDesc", "default", "configType", 1, "deviceModel", "", "xarrange", "0", "yarrange", "0",
                "zarrange", "0", "xamp", "1", "yamp", "1", "zamp", "1", "xthr", "0", "ythr", "0", "zthr", "0",
                "xsmo", 3, "ysmo", 0, "zsmo", 3, "tranModel", "0", "modelCoe", "1", "state", 1,
                "createDate", BackendServer.now(), "updateDate", BackendServer.now())).getAsJsonObject());
    }

    /** Publishes a release of an app with its APK (a zip naming the version). */
    public void release(BackendServer server, String appId, String version, String description) throws IOException {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(("Water detector " + version + "\n").getBytes(StandardCharsets.UTF_8));
        }
        Release release = new Release();
        release.verStr = version;
        release.verDesc = description;
        release.apkName = "water-" + version + ".apk";
        release.key = "app/" + release.apkName;
        server.putBlob(release.key, apk.toByteArray());
        releases.put(appId, release);
    }

    /** Publishes a firmware image of a model; its CRC is CRC-16/MODBUS, high byte first. */
    public void firmware(BackendServer server, String model, String version, String log) throws IOException {
        byte[] image = new byte[16 * 1024];
        byte[] head = (model + " " + version + "\n").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < image.length; i++) {
            image[i] = i < head.length ? head[i] : (byte) (i * 31 + model.hashCode());
        }
        int crc = 0xFFFF;
        for (byte b : image) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        Firmware firmware = new Firmware();
        firmware.id = nextId++;
        firmware.versionCode = version;
        firmware.versionLog = log;
        firmware.key = "firmware/" + model + "-" + version + ".bin";
        firmware.crcCode = String.format("%04X", crc);
        firmware.fileLength = image.length;
        firmware.createDate = BackendServer.now();
        server.putBlob(firmware.key, image);
        this.firmware.put(model, firmware);
    }
}
