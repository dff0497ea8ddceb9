// Replacement of the app's server, written from the app's calls: the in-memory data it answers
// from, seeded at start from the test resources stubs/server/seed*.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Named collections of JSON rows (doctors, organizations, voipAccounts, adverts, messages,
 * circlePrompts, dictionaries, sysConfigs, regions, departments, and the rows the app sends:
 * loginHistory, smsOutbox), stored files, verification codes and the latest app version.
 * Callers lock on this object while they read or change it.
 */
public class ServerStore {

    /** A verification code stays valid this long on the server (the app only counts 60 s down). */
    static final long CODE_VALID_MS = 10 * 60 * 1000L;

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<String, List<JsonObject>>();
    private final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
    private final Map<String, Map<String, String>> lastRequests = new HashMap<String, Map<String, String>>();
    /** key operateType + ":" + account → {code, expires}. */
    private final Map<String, String[]> codes = new HashMap<String, String[]>();
    /** account → last code sent to it, whatever the operation. */
    private final Map<String, String> lastCodes = new HashMap<String, String>();
    private final Random random = new Random();
    private int nextId = 1001;
    JsonObject latestVersion = new JsonObject();

    /** Reads the seed: {"latestVersion":{..}, "collections":{name:[rows]}, "files":{name:base64}}. */
    void load(InputStream in) {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject cols = root.getAsJsonObject("collections");
        for (Map.Entry<String, JsonElement> e : cols.entrySet()) {
            List<JsonObject> rows = rows(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        // 种子里的密码是明文，服务器只保存 app 发来的形式（MD5 十六进制）
        if (cols.has("doctors")) {
            for (JsonElement doctor : cols.getAsJsonArray("doctors")) {
                doctor.getAsJsonObject().addProperty("password", md5(doctor.getAsJsonObject().get("password").getAsString()));
            }
        }
        if (root.has("files")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("files").entrySet()) {
                files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
            }
        }
        if (root.has("latestVersion")) {
            latestVersion = root.getAsJsonObject("latestVersion");
        }
    }

    /** The live list of a collection, created empty when absent. */
    List<JsonObject> rows(String collection) {
        List<JsonObject> rows = collections.get(collection);
        if (rows == null) {
            rows = new ArrayList<JsonObject>();
            collections.put(collection, rows);
        }
        return rows;
    }

    /** First row whose field equals value, or null (a null or empty value matches nothing). */
    JsonObject find(String collection, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject row : rows(collection)) {
            if (value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Copies of the rows whose field equals value (null value: rows where the field is empty). */
    JsonArray select(String collection, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows(collection)) {
            String v = text(row, field);
            if (value == null || value.isEmpty() ? v == null || v.isEmpty() : value.equals(v)) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    /** Adds the row, giving it an id (prefix + number) when it has none. */
    JsonObject insert(String collection, String idPrefix, JsonObject row) {
        if (text(row, "id") == null) {
            String id = newId(idPrefix);
            while (find(collection, "id", id) != null) { // a seeded row holds it
                id = newId(idPrefix);
            }
            row.addProperty("id", id);
        }
        rows(collection).add(row);
        return row;
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** Stores an uploaded file under a new unique name built from its own; returns that name. */
    String saveFile(String originalName, byte[] data) {
        String clean = originalName == null ? "file" : originalName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "u" + (nextId++) + "_" + clean;
        files.put(name, data);
        return name;
    }

    void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    byte[] file(String name) {
        return files.get(name);
    }

    void recordRequest(String path, Map<String, String> params) {
        lastRequests.put(path, params);
    }

    Map<String, String> lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** Makes a new 6-digit code for the account and operation, replacing any earlier one. */
    String newCode(String operateType, String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(operateType + ":" + account, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_VALID_MS)});
        lastCodes.put(account, code);
        return code;
    }

    /** True when the code matches the one sent for this account and operation and is not expired. */
    boolean checkCode(String operateType, String account, String code) {
        String[] held = codes.get(operateType + ":" + account);
        return held != null && code != null && held[0].equals(code)
                && System.currentTimeMillis() < Long.parseLong(held[1]);
    }

    void dropCode(String operateType, String account) {
        codes.remove(operateType + ":" + account);
    }

    String lastCode(String account) {
        return lastCodes.get(account);
    }

    /** Doctor by login id or cellphone (the app logs in with either). */
    JsonObject doctorByAccount(String account) {
        JsonObject doctor = find("doctors", "loginId", account);
        return doctor != null ? doctor : find("doctors", "cellphone", account);
    }

    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Lower-case MD5 hex of the UTF-8 text, the form the app sends a password in. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
