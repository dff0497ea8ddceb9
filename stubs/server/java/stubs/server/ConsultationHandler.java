// Replacement of the app's server, written from the app's calls: consultation details, cancel, summary and calls.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Rows: users (patients, as ReportHandler keeps them) {id, name, gender, age, height, weight,
 * cellphone, headUrl, healthInfo {user_health, health_chronic_disease, take_drug: [{name,
 * healthVaule, text}]}}; advisories (see
 * WorkHandler) with bookingEndTime, revocationReason; voipRecords {advisoryId, caller, called,
 * starttime_Date, duration}. An advisory goes out with its patient (user, userCellphone), its call
 * records and its call status against now: going (more than 15 min before the booking), nowpre,
 * now (within the booked slot), nowpast (up to 30 min after it), forbid (later); callStatusMin is
 * the minutes to its start or past its end.
 */
class ConsultationHandler {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final ServerStore store;

    ConsultationHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        // the list is WorkHandler's; its rows go out as the app reads them, as in the details
        ReplacementServer.Route list = api.get("advisory/listByDoctor_v220");
        api.put("advisory/listByDoctor_v220", call -> {
            JsonObject answer = list.handle(call);
            if (answer.has("data")) {
                for (JsonElement row : answer.getAsJsonObject("data").getAsJsonArray("dataList")) {
                    view(row.getAsJsonObject());
                }
            }
            return answer;
        });
        api.put("advisory/detail", call -> {
            JsonObject a = store.find("advisories", "id", call.param("id"));
            return a == null ? fail(5001, "咨询不存在") : ok(view(a.deepCopy()));
        });
        api.put("advisory/cancel", this::cancel);
        api.put("advisory/summarize", this::summarize);
        api.put("voip/bind", this::bind);
        api.put("advisory/getNextAudited_v220", this::next);
    }

    /** advisoryId, cancelReson, updaterId → the advisory closed with the reason; only an open one (audited or inquired). */
    private JsonObject cancel(ReplacementServer.Call call) {
        JsonObject a = open(call.param("advisoryId"));
        if (a == null) {
            return fail(5001, "咨询不存在或已结束");
        }
        a.addProperty("advisoryStatus", "closed");
        a.addProperty("revocationReason", call.param("cancelReson"));
        a.addProperty("updaterId", call.param("updaterId"));
        a.addProperty("updateDatetime", ServerStore.now());
        return ok(view(a.deepCopy()));
    }

    /** advisoryId, content → the summary stored. */
    private JsonObject summarize(ReplacementServer.Call call) {
        JsonObject a = store.find("advisories", "id", call.param("advisoryId"));
        if (a == null || call.param("content") == null) {
            return fail(5001, a == null ? "咨询不存在" : "小结不能为空");
        }
        a.addProperty("summary", call.param("content"));
        a.addProperty("summaryDatetime", ServerStore.now());
        return ok(new JsonPrimitive(ServerStore.text(a, "id")));
    }

    /** advisoryId, caller (the doctor's VoIP account), called (the patient's phone) → a call record of the open advisory. */
    private JsonObject bind(ReplacementServer.Call call) {
        JsonObject a = open(call.param("advisoryId"));
        JsonObject voip = store.find("voipAccounts", "voipAccount", call.param("caller"));
        if (a == null || voip == null || !ServerStore.text(voip, "doctorId").equals(ServerStore.text(a, "doctorId"))
                || call.param("called") == null || "forbid".equals(timing(a)[0])) {
            return fail(5001, "不能呼叫该咨询");
        }
        JsonObject record = new JsonObject();
        record.addProperty("advisoryId", ServerStore.text(a, "id"));
        record.addProperty("caller", call.param("caller"));
        record.addProperty("called", call.param("called"));
        record.addProperty("starttime_Date", ServerStore.now());
        record.addProperty("duration", 0);
        record.addProperty("createDatetime", ServerStore.now());
        return ok(new JsonPrimitive(ServerStore.text(store.insert("voipRecords", "VR", record), "id")));
    }

    /**
     * currentAdvId, successCall, doctorId → an answered call makes the current advisory inquired;
     * the answer is the doctor's next audited advisory that may still be called, earliest booking
     * first, or a failure when there is none.
     */
    private JsonObject next(ReplacementServer.Call call) {
        JsonObject current = store.find("advisories", "id", call.param("currentAdvId"));
        if (current != null && "true".equals(call.param("successCall")) && "audited".equals(ServerStore.text(current, "advisoryStatus"))) {
            current.addProperty("advisoryStatus", "inquired");
        }
        JsonObject next = null;
        for (JsonObject a : store.rows("advisories")) {
            String booked = ServerStore.text(a, "bookingStartTime");
            if (a != current && "audited".equals(ServerStore.text(a, "advisoryStatus")) && call.param("doctorId") != null
                    && call.param("doctorId").equals(ServerStore.text(a, "doctorId")) && !"forbid".equals(timing(a)[0])
                    && (next == null || booked.compareTo(ServerStore.text(next, "bookingStartTime")) < 0)) {
                next = a;
            }
        }
        return next == null ? fail(5001, "没有待呼叫的咨询") : ok(view(next.deepCopy()));
    }

    /** The advisory if it is still open (audited or inquired), else null. */
    private JsonObject open(String id) {
        JsonObject a = store.find("advisories", "id", id);
        String status = a == null ? null : ServerStore.text(a, "advisoryStatus");
        return "audited".equals(status) || "inquired".equals(status) ? a : null;
    }

    /** Adds to a copy of an advisory what the app reads with it: patient, phone, call records, call status. */
    private JsonObject view(JsonObject a) {
        JsonObject patient = store.find("users", "id", ServerStore.text(a, "userId"));
        if (patient != null) {
            JsonObject user = patient.deepCopy();
            user.addProperty("userId", ServerStore.text(patient, "id"));
            int times = 0;
            for (JsonObject other : store.rows("advisories")) {
                if (ServerStore.text(patient, "id").equals(ServerStore.text(other, "userId"))
                        && String.valueOf(ServerStore.text(a, "doctorId")).equals(ServerStore.text(other, "doctorId"))) {
                    times++;
                }
            }
            user.addProperty("advTimesFromDoctor", times);
            a.add("user", user);
            if (ServerStore.text(a, "userCellphone") == null) {
                a.addProperty("userCellphone", ServerStore.text(patient, "cellphone"));
            }
        }
        a.add("voipRecordList", store.select("voipRecords", "advisoryId", ServerStore.text(a, "id")));
        if (ServerStore.text(a, "bookingStartTime") != null) {
            String[] timing = timing(a);
            a.addProperty("callStatus", timing[0]);
            a.addProperty("callStatusMin", Long.parseLong(timing[1]));
        }
        return a;
    }

    /** {callStatus, callStatusMin} of a booked advisory at this moment. */
    private static String[] timing(JsonObject a) {
        LocalDateTime begin = LocalDateTime.parse(ServerStore.text(a, "bookingStartTime"), TIME);
        String endText = ServerStore.text(a, "bookingEndTime");
        LocalDateTime end = endText == null ? begin.plusMinutes(15) : LocalDateTime.parse(endText, TIME);
        LocalDateTime now = LocalDateTime.now();
        long toStart = Duration.between(now, begin).toMinutes();
        long pastEnd = Duration.between(end, now).toMinutes();
        String status = toStart > 15 ? "going" : now.isBefore(begin) ? "nowpre" : !now.isAfter(end) ? "now" : pastEnd <= 30 ? "nowpast" : "forbid";
        return new String[]{status, String.valueOf(now.isBefore(begin) ? toStart : now.isAfter(end) ? pastEnd : 0)};
    }
}
