// Replacement of the app's server, written from the app's calls: consultation history and the doctor's patients.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.ReplacementServer.ok;

/**
 * The doctor's patients are the users of the doctor's advisories (rows as in WorkHandler, each with
 * its patient under "user"); the history list itself is advisory/listByDoctor_v220 in WorkHandler.
 */
class HistoryHandler {

    private final ServerStore store;

    HistoryHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("advisory/listPatientByDoctor", this::patients);
    }

    /**
     * doctorId, currentPage, pageSize → a page of distinct patients {userId, name, headUrl, ...user,
     * advTimesFromDoctor, lastAdvisoryTime and updateDatetime (their last booking)}, last consulted first.
     */
    private JsonObject patients(ReplacementServer.Call call) {
        Map<String, JsonObject> byUser = new LinkedHashMap<String, JsonObject>();
        for (JsonObject a : store.rows("advisories")) {
            String userId = ServerStore.text(a, "userId");
            String booked = ServerStore.text(a, "bookingStartTime");
            if (userId == null || booked == null || !String.valueOf(call.param("doctorId")).equals(ServerStore.text(a, "doctorId"))) {
                continue;
            }
            JsonObject patient = byUser.get(userId);
            if (patient == null) {
                patient = a.has("user") && a.get("user").isJsonObject() ? a.getAsJsonObject("user").deepCopy() : new JsonObject();
                patient.addProperty("userId", userId);
                patient.addProperty("advTimesFromDoctor", 0);
                patient.addProperty("lastAdvisoryTime", booked);
                byUser.put(userId, patient);
            }
            patient.addProperty("advTimesFromDoctor", patient.get("advTimesFromDoctor").getAsInt() + 1);
            if (booked.compareTo(ServerStore.text(patient, "lastAdvisoryTime")) > 0) {
                patient.addProperty("lastAdvisoryTime", booked);
            }
            // the list shows updateDatetime as the time of the last consultation
            patient.addProperty("updateDatetime", ServerStore.text(patient, "lastAdvisoryTime"));
        }
        List<JsonObject> rows = new ArrayList<JsonObject>(byUser.values());
        rows.sort((x, y) -> ServerStore.text(y, "lastAdvisoryTime").compareTo(ServerStore.text(x, "lastAdvisoryTime")));
        return ok(WorkHandler.page(rows, call));
    }
}
