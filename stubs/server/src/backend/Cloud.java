// Stands in for the app's back-end (a server that cannot be had here): cloud files (also by the Qiniu SDK's form upload), AI and processing configurations, AI records.
package backend;

import static backend.BackendServer.blank;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

final class Cloud {

    static void register(BackendServer s) {
        State state = s.state;

        // The app's own upload: a multipart part "file" (the app may nest the file in it); fileId replaces a file.
        s.on("POST file/upload", c -> {
            State.Account me = c.account();
            Multipart.Part part = Multipart.find(c.parts(), "file");
            if (part == null || blank(part.fileName)) {
                throw fail("the upload holds no file");
            }
            State.CloudFile file = blank(c.q("fileId")) ? newFile(state, me.id) : owned(state, me, c.q("fileId"));
            String old = file.key;
            file.fileName = part.fileName;
            file.device = c.q("device");
            file.measureDate = c.q("measureDate");
            file.key = BackendServer.random(32, "0123456789abcdef");
            s.putBlob(file.key, part.data);
            dropUnused(s, old);
            return obj("id", String.valueOf(file.id));
        });
        s.on("GET file/list", c -> {
            long me = c.account().id;
            List<Object> list = new ArrayList<>();
            for (State.CloudFile file : state.files) {
                if (file.accountId == me) {
                    list.add(0, obj("id", String.valueOf(file.id), "fileName", file.fileName, "fileKey", c.base + "/files/" + file.key,
                            "measureDate", file.measureDate, "device", file.device, "sharedBy", file.sharedBy, "createDate", file.createDate));
                }
            }
            return list;
        });
        s.on("GET files", c -> {
            byte[] data = s.blob(c.tail);
            if (data == null) {
                throw new BackendServer.Fail(404, 404, "no such file");
            }
            return new BackendServer.Raw(200, "application/octet-stream", data);
        });
        s.on("POST file/del", c -> {
            State.CloudFile file = owned(state, c.account(), c.q("fileId"));
            state.files.remove(file);
            dropUnused(s, file.key);
            return null;
        });
        s.on("POST file/share", c -> {
            State.Account me = c.account();
            State.CloudFile file = owned(state, me, c.q("fileId"));
            State.Account to = blank(c.q("shareUserName")) ? null : s.findAccount(c.q("shareUserName"));
            if (to == null) {
                throw fail("no account has the number " + c.q("shareUserName"));
            }
            if (to == me) {
                throw fail("a file cannot be shared with yourself");
            }
            State.CloudFile copy = newFile(state, to.id);
            copy.fileName = file.fileName;
            copy.key = file.key;
            copy.device = file.device;
            copy.measureDate = file.measureDate;
            copy.sharedBy = me.phone != null ? me.phone : me.email;
            s.send(c.q("shareUserName"), copy.sharedBy + " shared the file " + file.fileName + " with you in the Water detector cloud.");
            return String.valueOf(copy.id);
        });
        s.on("POST send/sendEmailByFiles", c -> {
            State.Account me = c.account();
            JsonObject request = c.json();
            String to = str(request, "username");
            if (blank(to) || !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw fail("a valid e-mail address is required");
            }
            JsonArray ids = request.has("ids") ? request.getAsJsonArray("ids") : new JsonArray();
            if (ids.isEmpty()) {
                throw fail("no file is chosen");
            }
            StringBuilder text = new StringBuilder("Files from the Water detector cloud:");
            for (JsonElement id : ids) {
                State.CloudFile file = owned(state, me, id.getAsString());
                text.append("\n").append(file.fileName).append(": ").append(c.base).append("/files/").append(file.key);
            }
            s.send(to, text.toString());
            return null;
        });
        // A data file as rows of cells (tab or comma separated, UTF-8 or GBK).
        s.on("GET file/detailExcel", c -> {
            byte[] data = s.blob(owned(state, c.account(), c.q("fileId")).key);
            String text;
            try {
                text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(data)).toString();
            } catch (CharacterCodingException e) {
                text = new String(data, Charset.forName("GBK"));
            }
            List<List<String>> rows = new ArrayList<>();
            for (String line : text.split("\r?\n")) {
                if (!line.isBlank()) {
                    rows.add(Arrays.asList(line.split(line.contains("\t") ? "\t" : ",", -1)));
                }
            }
            return rows;
        });

        // Cloud storage as Qiniu runs it: a signed upload token, and the form upload (token, key, crc32, file) to "/".
        s.on("GET api/misc/uploadToken", c -> {
            String policy = Base64.getUrlEncoder().encodeToString(BackendServer.GSON.toJson(obj("scope", state.bucket,
                    "deadline", System.currentTimeMillis() / 1000 + 3600, "endUser", String.valueOf(c.account().id)))
                    .getBytes(StandardCharsets.UTF_8));
            return state.accessKey + ":" + Base64.getUrlEncoder().encodeToString(
                    BackendServer.hmac("HmacSHA1", state.secretKey, policy)) + ":" + policy;
        });
        s.on("POST ", c -> {
            List<Multipart.Part> parts = c.parts();
            Multipart.Part token = Multipart.find(parts, "token");
            Multipart.Part key = Multipart.find(parts, "key");
            Multipart.Part crc = Multipart.find(parts, "crc32");
            Multipart.Part file = Multipart.find(parts, "file");
            // Only the signature and the deadline of the token are checked here; the scope is
            // never read, so every upload goes into this server's single bucket, whereas Qiniu
            // stores the object in the bucket that the scope names.
            JsonObject policy = token == null ? null : policy(state, token.text());
            if (policy == null) {
                return BackendServer.Raw.json(401, obj("error", "bad token"));
            }
            if (file == null) {
                return BackendServer.Raw.json(400, obj("error", "file is required"));
            }
            CRC32 sum = new CRC32();
            sum.update(file.data);
            if (crc != null && !crc.text().equals(String.valueOf(sum.getValue()))) {
                return BackendServer.Raw.json(406, obj("error", "crc32 not match"));
            }
            String hash = etag(file.data);
            String name = key != null ? key.text() : hash;
            // An existing object under the same key is simply replaced here; with a scope that
            // names only the bucket, Qiniu refuses to overwrite a key that already holds different
            // content.
            s.putBlob(state.bucket + "/" + name, file.data);
            long owner = Long.parseLong(str(policy, "endUser"));
            // Qiniu itself only stores the object, but this stub also files it as a cloud file of
            // the account in the token's endUser, unless that account already has one with this
            // key.
            if (state.files.stream().noneMatch(f -> f.accountId == owner && f.key.equals(state.bucket + "/" + name))) {
                State.CloudFile cloudFile = newFile(state, owner);
                cloudFile.fileName = name.substring(name.lastIndexOf('/') + 1);
                cloudFile.key = state.bucket + "/" + name;
                cloudFile.measureDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
            }
            return BackendServer.Raw.json(200, obj("key", name, "hash", hash));
        });

        // AI configurations: the operator's for the model (or those for every model, given the model), then the user's.
        s.on("GET ai/initConfig", c -> defaults(state.aiConfigs, null));
        s.on("GET ai/deviceAiConfigs", c -> {
            List<JsonObject> list = defaults(state.aiConfigs, c.q("deviceModel"));
            if (c.accountOrNull() != null) {
                list.addAll(mine(state.aiConfigs, c.accountOrNull(), null));
            }
            return list;
        });
        s.on("POST ai/userConfigAdd", c -> {
            state.aiConfigs.add(aiValues(c.json(), create(state, c.account())));
            return null;
        });
        s.on("POST ai/userConfigUpdate", c -> {
            JsonObject request = c.json();
            aiValues(request, mineById(state.aiConfigs, c.account(), str(request, "id"))).addProperty("updateDate", BackendServer.now());
            return null;
        });
        s.on("POST ai/userConfigDel", c -> {
            state.aiConfigs.remove(mineById(state.aiConfigs, c.account(), c.tail));
            return null;
        });

        // AI records: the analysis of an uploaded file with its picture.
        s.on("POST ai/addUseLog", c -> {
            State.Account me = c.account();
            JsonObject request = c.json();
            State.CloudFile file = owned(state, me, str(request, "fileId"));
            JsonObject log = new JsonObject();
            log.addProperty("id", state.nextId++);
            log.addProperty("accountId", String.valueOf(me.id));
            log.addProperty("userId", String.valueOf(me.id));
            log.addProperty("fileId", String.valueOf(file.id));
            log.addProperty("fileName", blank(str(request, "fileName")) ? file.fileName : str(request, "fileName"));
            long min = Math.round(number(request, "minPer") * 100);
            long max = Math.round(number(request, "maxPer") * 100);
            long targets = Math.round(number(request, "targetNum"));
            log.addProperty("minPer", min);
            log.addProperty("maxPer", max);
            log.addProperty("targetNum", targets);
            JsonArray details = request.has("logDetails") ? request.getAsJsonArray("logDetails") : new JsonArray();
            JsonObject detail = details.isEmpty() ? new JsonObject() : details.get(0).getAsJsonObject();
            for (String axis : new String[] {"xaxisStart", "xaxisEnd", "yaxisStart", "yaxisEnd"}) {
                log.addProperty(axis, str(detail, axis));
            }
            if (!blank(str(request, "fileData"))) {
                String key = "ai/" + BackendServer.random(32, "0123456789abcdef") + ".png";
                s.putBlob(key, Base64.getMimeDecoder().decode(str(request, "fileData")));
                log.addProperty("imgQnFileKey", key);
            }
            log.addProperty("imgDesc", String.format(Locale.ROOT, "%d target(s) at %d%%-%d%% confidence, x %s to %s, y %s to %s",
                    targets, min, max, str(detail, "xaxisStart"), str(detail, "xaxisEnd"), str(detail, "yaxisStart"), str(detail, "yaxisEnd")));
            log.addProperty("validState", 0);
            log.addProperty("state", 1);
            log.addProperty("createDate", BackendServer.now());
            log.addProperty("updateDate", BackendServer.now());
            state.aiLogs.add(log);
            return String.valueOf(log.get("id"));
        });
        s.on("GET ai/useLogs", c -> mine(state.aiLogs, c.account(), null));
        s.on("POST ai/useLogValidState", c -> {
            JsonObject request = c.json();
            JsonObject log = mineById(state.aiLogs, c.account(), str(request, "id"));
            if (!"1".equals(str(request, "validState")) && !"2".equals(str(request, "validState"))) {
                throw fail("validState is 1 (valid) or 2 (not valid)");
            }
            log.addProperty("validState", Long.parseLong(str(request, "validState")));
            log.addProperty("updateDate", BackendServer.now());
            return null;
        });
        s.on("GET ai/useLogDetail", c -> {
            JsonObject log = mineById(state.aiLogs, c.account(), c.tail);
            return obj("imgUrl", picture(c, log), "imgDesc", str(log, "imgDesc"));
        });
        // The AI picture of a file: code 1 when no record has one.
        s.on("POST image/detail", c -> {
            JsonObject request = c.json();
            State.Account me = c.accountOrNull();
            JsonObject found = null;
            for (JsonObject log : state.aiLogs) {
                if (String.valueOf(str(request, "fileId")).equals(str(log, "fileId")) && (me == null || owner(log) == me.id)) {
                    found = log;
                }
            }
            if (found == null) {
                throw fail("no AI data for this file");
            }
            return obj("id", found.get("id"), "fileId", str(found, "fileId"), "fileKey", picture(c, found),
                    "imgDesc", str(found, "imgDesc"), "imgType", request.get("imgType"),
                    "createDate", str(found, "createDate"), "updateDate", str(found, "updateDate"));
        });

        // Processing configurations: as the AI ones, but the user's name a model; 404 when there is none.
        s.on("GET admt/initConfigNoToken", c -> found(defaults(state.fixConfigs, null)));
        s.on("GET admt/initConfig", c -> {
            List<JsonObject> list = defaults(state.fixConfigs, null);
            list.addAll(mine(state.fixConfigs, c.account(), null));
            return found(list);
        });
        s.on("GET admt/fixConfigs", c -> found(defaults(state.fixConfigs, c.q("deviceModel"))));
        s.on("GET admt/userFixConfigs", c -> {
            List<JsonObject> list = defaults(state.fixConfigs, c.q("deviceModel"));
            list.addAll(mine(state.fixConfigs, c.account(), c.q("deviceModel")));
            return found(list);
        });
        s.on("POST admt/userFixAdd", c -> {
            state.fixConfigs.add(fixValues(c.json(), create(state, c.account())));
            return null;
        });
        s.on("POST admt/userFixUpdate", c -> {
            JsonObject request = c.json();
            fixValues(request, mineById(state.fixConfigs, c.account(), str(request, "id"))).addProperty("updateDate", BackendServer.now());
            return null;
        });
        s.on("POST admt/userFixDel", c -> {
            state.fixConfigs.remove(mineById(state.fixConfigs, c.account(), c.tail));
            return null;
        });
    }

    private static State.CloudFile newFile(State state, long accountId) {
        State.CloudFile file = new State.CloudFile();
        file.id = state.nextId++;
        file.accountId = accountId;
        file.createDate = BackendServer.now();
        state.files.add(file);
        return file;
    }

    private static State.CloudFile owned(State state, State.Account me, String id) {
        for (State.CloudFile file : state.files) {
            if (file.accountId == me.id && String.valueOf(file.id).equals(id)) {
                return file;
            }
        }
        throw new BackendServer.Fail(404, 404, "no such file");
    }

    private static void dropUnused(BackendServer s, String key) {
        if (key != null && s.state.files.stream().noneMatch(file -> key.equals(file.key))) {
            s.dropBlob(key);
        }
    }

    /** The policy of an upload token that this server signed and that has not expired, else null. */
    private static JsonObject policy(State state, String token) throws Exception {
        String[] part = token.split(":");
        if (part.length != 3 || !part[0].equals(state.accessKey) || !part[1].equals(
                Base64.getUrlEncoder().encodeToString(BackendServer.hmac("HmacSHA1", state.secretKey, part[2])))) {
            return null;
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(part[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() >= System.currentTimeMillis() / 1000 ? policy : null;
    }

    /** Qiniu's hash: SHA-1 of the data, or of the SHA-1s of its 4 MiB blocks, after a marker byte. */
    private static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (data.length <= block) {
            out.write(0x16);
            out.write(BackendServer.digest("SHA-1", data));
        } else {
            ByteArrayOutputStream sums = new ByteArrayOutputStream();
            for (int at = 0; at < data.length; at += block) {
                sums.write(BackendServer.digest("SHA-1", Arrays.copyOfRange(data, at, Math.min(at + block, data.length))));
            }
            out.write(0x96);
            out.write(BackendServer.digest("SHA-1", sums.toByteArray()));
        }
        return Base64.getUrlEncoder().encodeToString(out.toByteArray());
    }

    private static String picture(BackendServer.Call c, JsonObject log) {
        return log.has("imgQnFileKey") ? c.base + "/files/" + str(log, "imgQnFileKey") : null;
    }

    private static long owner(JsonObject config) {
        return config.has("accountId") ? config.get("accountId").getAsLong() : 0;
    }

    /** The operator's configurations of the model, else those for every model given the model. */
    private static List<JsonObject> defaults(List<JsonObject> all, String model) {
        List<JsonObject> own = new ArrayList<>();
        List<JsonObject> any = new ArrayList<>();
        for (JsonObject config : all) {
            if (owner(config) == 0 && !blank(model) && model.equals(str(config, "deviceModel"))) {
                own.add(config);
            } else if (owner(config) == 0 && blank(str(config, "deviceModel"))) {
                JsonObject copy = config.deepCopy();
                copy.addProperty("deviceModel", blank(model) ? "" : model);
                any.add(copy);
            }
        }
        return own.isEmpty() ? any : own;
    }

    private static List<JsonObject> mine(List<JsonObject> all, State.Account me, String model) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject config : all) {
            if (owner(config) == me.id && (model == null || model.equals(str(config, "deviceModel")))) {
                list.add(config);
            }
        }
        return list;
    }

    private static JsonObject mineById(List<JsonObject> all, State.Account me, String id) {
        for (JsonObject config : mine(all, me, null)) {
            if (String.valueOf(config.get("id")).equals(id)) {
                return config;
            }
        }
        throw fail("only your own records and configurations can be changed");
    }

    private static JsonObject create(State state, State.Account me) {
        JsonObject config = new JsonObject();
        config.addProperty("id", state.nextId++);
        config.addProperty("accountId", me.id);
        config.addProperty("configType", 2);
        config.addProperty("state", 1);
        config.addProperty("createDate", BackendServer.now());
        config.addProperty("updateDate", BackendServer.now());
        return config;
    }

    private static List<JsonObject> found(List<JsonObject> list) {
        if (list.isEmpty()) {
            throw new BackendServer.Fail(404, 404, "no processing configuration");
        }
        return list;
    }

    private static double number(JsonObject request, String key) {
        try {
            return Double.parseDouble(str(request, key));
        } catch (RuntimeException e) {
            throw fail(key + " must be a number");
        }
    }

    /** Name, confidence range in percent (0 to 100, min not above max) and number of targets (at least 1). */
    private static JsonObject aiValues(JsonObject request, JsonObject config) {
        long min = Math.round(number(request, "minPer"));
        long max = Math.round(number(request, "maxPer"));
        long targets = Math.round(number(request, "targetNum"));
        if (blank(str(request, "configName")) || min < 0 || min > max || max > 100 || targets < 1) {
            throw fail("a name, a confidence range within 0-100 and at least one target are required");
        }
        config.addProperty("configName", str(request, "configName"));
        config.addProperty("minPer", min);
        config.addProperty("maxPer", max);
        config.addProperty("targetNum", targets);
        return config;
    }

    /** Takes every field the app sends but the ones the server keeps. */
    private static JsonObject fixValues(JsonObject request, JsonObject config) {
        if (blank(str(request, "configName"))) {
            throw fail("a configuration name is required");
        }
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            if (!List.of("id", "accountId", "configType", "state", "select", "createDate", "updateDate").contains(field.getKey())) {
                config.add(field.getKey(), field.getValue());
            }
        }
        return config;
    }
}
