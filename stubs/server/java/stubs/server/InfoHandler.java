// Replacement of the app's server, written from the app's calls: adverts, unread counts, circle
// prompt, app update (version host), dictionaries, system config, regions and departments.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubs.server.ReplacementServer.ok;

/**
 * Answers the advert, unread-count, circle-prompt, dictionary, config, region, department and
 * update-check calls from ServerStore collections; register must put these routes into the API and
 * version maps before any request is dispatched. Adverts and all() return deep copies of the
 * stored rows inside an ok envelope, and a missing positionCode or category returns every row. The
 * unread count tallies one user's unread messages for one role. checkUpdate compares
 * store.latestVersion with the app's version using compareVersions, which reads each dotted part
 * as a number.
 */
class InfoHandler {

    private final ServerStore store;

    InfoHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api, Map<String, ReplacementServer.Route> version) {
        api.put("ad/get", this::adverts);
        api.put("message/countUnReadAmount", this::unreadCount);
        api.put("circle/getPrompt", this::circlePrompt);
        api.put("dict/list", this::dictionary);
        api.put("config/querySysConfigList", call -> ok(all("sysConfigs")));
        api.put("region/getRegionJson", call -> ok(all("regions")));
        api.put("department/list", call -> ok(store.select("departments", "parentId", call.param("parentId"))));
        api.put("department/listByLevel", call -> ok(store.select("departments", "level", call.param("level"))));
        version.put("appVersion/checkUpdate", this::checkUpdate);
    }

    /** positionCode (one code or several, comma-separated) → data [{id,name,imageLink,imageUrl,positionCode}]. */
    private JsonObject adverts(ReplacementServer.Call call) {
        String codes = call.param("positionCode");
        List<String> wanted = codes == null ? null : Arrays.asList(codes.split("\\s*,\\s*"));
        JsonArray data = new JsonArray();
        for (JsonObject ad : store.rows("adverts")) {
            if (wanted == null || wanted.contains(ServerStore.text(ad, "positionCode"))) {
                data.add(ad.deepCopy());
            }
        }
        return ok(data);
    }

    /** userId, receiveRole → data {advisoryCount, systemCount} of unread messages. */
    private JsonObject unreadCount(ReplacementServer.Call call) {
        String role = call.param("receiveRole") == null ? "doctor" : call.param("receiveRole");
        int advisory = 0;
        int system = 0;
        for (JsonObject m : store.rows("messages")) {
            if (call.params.get("userId") != null && call.params.get("userId").equals(ServerStore.text(m, "receiverId"))
                    && role.equals(ServerStore.text(m, "receiveRole")) && "unread".equals(ServerStore.text(m, "readStatus"))) {
                if ("advisory".equals(ServerStore.text(m, "messageType"))) {
                    advisory++;
                } else {
                    system++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("advisoryCount", advisory);
        data.addProperty("systemCount", system);
        return ok(data);
    }

    /** id (doctor) → data {prompt}: whether the doctor's circles have something new. */
    private JsonObject circlePrompt(ReplacementServer.Call call) {
        JsonObject row = store.find("circlePrompts", "doctorId", call.param("id"));
        JsonObject data = new JsonObject();
        data.addProperty("prompt", row != null && row.get("prompt").getAsBoolean());
        return ok(data);
    }

    /** category → data [{id, category, value, text}]. */
    private JsonObject dictionary(ReplacementServer.Call call) {
        String category = call.param("category");
        return ok(category == null ? all("dictionaries") : store.select("dictionaries", "category", category));
    }

    /**
     * packageName, appCurrVersion, systemVersion, systemType, deviceModel, hardwareId, type →
     * data {isUpdate, isMustUpdate, appVersion, downloadPageUrl (the package itself), description}.
     */
    private JsonObject checkUpdate(ReplacementServer.Call call) {
        JsonObject latest = store.latestVersion;
        String version = ServerStore.text(latest, "version");
        boolean newer = compareVersions(version, call.param("appCurrVersion")) > 0;
        JsonObject data = new JsonObject();
        data.addProperty("isUpdate", newer);
        data.addProperty("isMustUpdate", newer && latest.get("mustUpdate").getAsBoolean());
        data.addProperty("appVersion", version);
        data.addProperty("downloadPageUrl", ReplacementServer.VERSION_BASE + "files/" + ServerStore.text(latest, "apkFile"));
        data.addProperty("description", ServerStore.text(latest, "description"));
        return ok(data);
    }

    private JsonArray all(String collection) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.rows(collection)) {
            out.add(row.deepCopy());
        }
        return out;
    }

    /** Compares dotted versions number by number ("1.10" > "1.9"); a missing version is lowest. */
    static int compareVersions(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] x = a.replaceAll("^\\D+", "").split("\\D+");
        String[] y = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
