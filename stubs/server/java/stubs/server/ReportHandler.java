// Replacement of the app's server, written from the app's calls: patient health records, reports and privacy settings.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubs.server.ReplacementServer.ok;

/**
 * Rows: users {id, name, gender, createDatetime, ...} (patients; user.id is the userId and memberId
 * the app sends); privacySettings {userId, authType advisory|circle, healthRecord, healthReport,
 * healthTrend, detectionRecord}: what a patient lets a doctor see, per way the doctor meets them.
 */
class ReportHandler {

    private final ServerStore store;

    ReportHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("user/queryPrivacySetting", this::privacy);
    }

    /** userId, authType → the patient's grants of that type (all types when none is named); empty when unset. */
    private JsonObject privacy(ReplacementServer.Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject row : store.rows("privacySettings")) {
            if (call.param("userId") != null && call.param("userId").equals(ServerStore.text(row, "userId"))
                    && (call.param("authType") == null || call.param("authType").equals(ServerStore.text(row, "authType")))) {
                data.add(row.deepCopy());
            }
        }
        return ok(data);
    }
}
