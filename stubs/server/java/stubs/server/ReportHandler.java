// Replacement of the app's server, written from the app's calls: patient health records, reports and privacy settings.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Rows: users {id, name, gender, createDatetime, ...} (patients; user.id is the userId and memberId
 * the app sends); privacySettings {userId, authType advisory|circle, healthRecord, healthReport,
 * healthTrend, detectionRecord}: what a patient lets a doctor see, per way the doctor meets them;
 * examItems {itemId, itemName, abbreviate, unit, rationalRange "lo,hi", define}; pulseReports {id,
 * memberId, measureDate, score, pulse, bloodPressure "dia,sys", pressureIndex, fatigueIndex,
 * values {itemId: value}} (one pulse measurement; the item for blood pressure, 26, takes its value
 * from bloodPressure); pulseFeatures {name, itemIds, define, contentWriter, copywriters [3]} and
 * pulseModels {modelId, modelName, itemIds}: how a report's items are summed up; itemAdvices
 * {abbreviate, direction normal|high|low, advice}. Health levels are computed from the ranges:
 * 0 inside, 1/-1 up to a tenth of the range beyond it, 2/-2 further.
 */
class ReportHandler {

    static final String BLOOD_PRESSURE_ITEM = "26";
    private static final String[] DIASTOLIC_RANGE = {"60", "90"};
    private static final String[] SYSTOLIC_RANGE = {"90", "140"};
    private static final String[] PULSE_RANGE = {"60", "100"};

    private final ServerStore store;

    ReportHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("user/queryPrivacySetting", this::privacy);
        api.put("pulse/getReportByTime", this::curve);
        api.put("pulse/getReportListByDate", this::reportsOfMonth);
        api.put("pulse/getReport", this::report);
        api.put("pulse/getAdviceByItem", this::advice);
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

    // ---- pulse reports ------------------------------------------------------------------------

    /** The member's reports, newest first. */
    private List<JsonObject> reportsOf(String memberId) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : store.rows("pulseReports")) {
            if (memberId != null && memberId.equals(ServerStore.text(r, "memberId"))) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> ServerStore.text(r, "measureDate")).reversed());
        return rows;
    }

    static int level(String value, String[] range) {
        try {
            double v = Double.parseDouble(value);
            double lo = Double.parseDouble(range[0]);
            double hi = Double.parseDouble(range[1]);
            double margin = (hi - lo) / 10;
            return v < lo ? (v < lo - margin ? -2 : -1) : v > hi ? (v > hi + margin ? 2 : 1) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int scoreLevel(JsonObject r) {
        int score = r.get("score").getAsInt();
        return score >= 60 ? 0 : score >= 50 ? -1 : -2;
    }

    private static String bloodPressureLevel(String bloodPressure) {
        String[] p = bloodPressure.split(",");
        return level(p[0], DIASTOLIC_RANGE) + "," + level(p[1], SYSTOLIC_RANGE);
    }

    /** The report's summary fields, levels computed: as the month list and the curve show them. */
    private static JsonObject summary(JsonObject r) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "memberId", "measureDate", "score", "pulse", "bloodPressure"}) {
            o.add(f, r.get(f));
        }
        o.addProperty("createDate", ServerStore.text(r, "measureDate"));
        o.addProperty("scoreHealthLevel", scoreLevel(r));
        o.addProperty("pluseHealthLevel", level(ServerStore.text(r, "pulse"), PULSE_RANGE));
        o.addProperty("bloodPressureHealthLevel", bloodPressureLevel(ServerStore.text(r, "bloodPressure")));
        return o;
    }

    /** The report's value of an exam item ("sys/dia" for blood pressure), or null. */
    private static String value(JsonObject r, String itemId) {
        if (BLOOD_PRESSURE_ITEM.equals(itemId)) {
            String[] p = ServerStore.text(r, "bloodPressure").split(",");
            return p[1] + "/" + p[0];
        }
        JsonElement v = r.getAsJsonObject("values").get(itemId);
        return v == null ? null : v.getAsString();
    }

    /** The item's health level in the report (blood pressure: the worse of its two). */
    private static int itemLevel(JsonObject r, JsonObject item) {
        String id = ServerStore.text(item, "itemId");
        if (BLOOD_PRESSURE_ITEM.equals(id)) {
            String[] levels = bloodPressureLevel(ServerStore.text(r, "bloodPressure")).split(",");
            int d = Integer.parseInt(levels[0]);
            int s = Integer.parseInt(levels[1]);
            return Math.abs(s) >= Math.abs(d) ? s : d;
        }
        return level(value(r, id), ServerStore.text(item, "rationalRange").split(","));
    }

    /**
     * memberId, itemId, currentPage, pageSize (the app's 10/20/30-day range) → one page of the
     * member's measurements of that item, newest first {dataList, lastPage, totalPageNumber}.
     */
    private JsonObject curve(ReplacementServer.Call call) {
        JsonObject item = store.find("examItems", "itemId", call.param("itemId"));
        if (item == null) {
            return fail(4001, "检查项目不存在");
        }
        List<JsonObject> points = new ArrayList<JsonObject>();
        for (JsonObject r : reportsOf(call.param("memberId"))) {
            if (value(r, call.param("itemId")) != null) {
                JsonObject p = summary(r);
                p.addProperty("itemId", call.param("itemId"));
                p.addProperty("abbreviate", ServerStore.text(item, "abbreviate"));
                p.addProperty("createDatetime", ServerStore.text(r, "measureDate"));
                p.addProperty("testValue", value(r, call.param("itemId")));
                p.addProperty("healthLevel", itemLevel(r, item));
                points.add(p);
            }
        }
        return ok(page(points, call.param("currentPage"), call.param("pageSize")));
    }

    static JsonObject page(List<JsonObject> rows, String currentPage, String pageSize) {
        int size = Math.max(1, pageSize == null ? 10 : Integer.parseInt(pageSize));
        int pageNo = Math.max(1, currentPage == null ? 1 : Integer.parseInt(currentPage));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(rows.size(), pageNo * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("dataList", list);
        page.addProperty("lastPage", pageNo * size >= rows.size());
        page.addProperty("totalPageNumber", (rows.size() + size - 1) / size);
        page.addProperty("sum", rows.size());
        return page;
    }

    /** memberId, year, month (1-12), currentPage, pagerSize → the member's reports of that month, newest first. */
    private JsonObject reportsOfMonth(ReplacementServer.Call call) {
        String month = String.format("%s-%02d", call.param("year"), Integer.parseInt(call.param("month")));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : reportsOf(call.param("memberId"))) {
            if (ServerStore.text(r, "measureDate").startsWith(month)) {
                rows.add(summary(r));
            }
        }
        JsonObject page = page(rows, call.param("currentPage"), call.param("pagerSize"));
        return ok(page.get("dataList"));
    }

    /**
     * reportId → the whole report: items with levels, the member's rate (the share of all reports
     * scoring lower), features and models summed up from the items' levels, and the evaluation.
     */
    private JsonObject report(ReplacementServer.Call call) {
        JsonObject r = store.find("pulseReports", "id", call.param("reportId"));
        if (r == null) {
            return fail(4001, "报告不存在");
        }
        JsonObject o = summary(r);
        o.add("pressureIndex", r.get("pressureIndex"));
        o.add("fatigueIndex", r.get("fatigueIndex"));
        int lower = 0;
        for (JsonObject other : store.rows("pulseReports")) {
            lower += other.get("score").getAsInt() < r.get("score").getAsInt() ? 1 : 0;
        }
        o.addProperty("memberRate", lower * 100 / store.rows("pulseReports").size());

        Map<String, Integer> levels = new java.util.HashMap<String, Integer>();
        JsonArray items = new JsonArray();
        StringBuilder evaluate = new StringBuilder();
        for (JsonObject item : store.rows("examItems")) {
            String id = ServerStore.text(item, "itemId");
            if (value(r, id) == null) {
                continue;
            }
            JsonObject i = item.deepCopy();
            int level = itemLevel(r, item);
            levels.put(id, level);
            i.addProperty("testValue", value(r, id));
            i.addProperty("healthLevel", level);
            items.add(i);
            if (level != 0) {
                evaluate.append(evaluate.length() == 0 ? "" : "；").append(ServerStore.text(item, "itemName"))
                        .append(level > 0 ? "偏高" : "偏低");
            }
        }
        o.add("checkReportRefItemList", items);

        JsonArray features = new JsonArray();
        for (JsonObject f : store.rows("pulseFeatures")) {
            int level = 0;
            for (JsonElement id : f.getAsJsonArray("itemIds")) {
                level = Math.max(level, Math.abs(levels.getOrDefault(id.getAsString(), 0)));
            }
            JsonObject feature = new JsonObject();
            feature.add("name", f.get("name"));
            feature.addProperty("level", String.valueOf(level));
            feature.add("define", f.get("define"));
            feature.add("contentWriter", f.get("contentWriter"));
            feature.add("copywriter", f.getAsJsonArray("copywriters").get(level));
            features.add(feature);
        }
        o.add("checkReportRefCategoryList", features);

        JsonArray models = new JsonArray();
        for (JsonObject m : store.rows("pulseModels")) {
            int sum = 0;
            StringBuilder names = new StringBuilder();
            for (JsonElement id : m.getAsJsonArray("itemIds")) {
                int level = Math.abs(levels.getOrDefault(id.getAsString(), 0));
                sum += level;
                if (level != 0) {
                    names.append(names.length() == 0 ? "" : "、").append(ServerStore.text(store.find("examItems", "itemId", id.getAsString()), "itemName"));
                }
            }
            JsonObject model = new JsonObject();
            model.add("modelId", m.get("modelId"));
            model.add("modelName", m.get("modelName"));
            model.addProperty("level", String.valueOf(Math.min(4, sum)));
            model.addProperty("content", sum == 0 ? "未见明显异常" : names + "异常");
            models.add(model);
        }
        o.add("checkReportRefModelList", models);

        JsonObject writer = new JsonObject();
        writer.addProperty("healthEvaluate", evaluate.length() == 0 ? "各项指标均在正常范围内" : evaluate.toString());
        writer.addProperty("healthSuggest", "异常" + (evaluate.length() == 0 ? 0 : evaluate.toString().split("；").length) + "项，请查看各项建议");
        o.add("checkReportEvaluateSuggestRefWriter", writer);
        return ok(o);
    }

    /** abbreviate, level, bloodPressure ("dia,sys", for the blood-pressure item) → the advice for that item and level. */
    private JsonObject advice(ReplacementServer.Call call) {
        int level = call.param("level") == null ? 0 : Integer.parseInt(call.param("level"));
        String direction = level > 0 ? "high" : level < 0 ? "low" : "normal";
        for (JsonObject a : store.rows("itemAdvices")) {
            if (ServerStore.text(a, "abbreviate").equals(call.param("abbreviate")) && direction.equals(ServerStore.text(a, "direction"))) {
                String bp = call.param("bloodPressure");
                boolean bloodPressureItem = ServerStore.text(store.find("examItems", "itemId", BLOOD_PRESSURE_ITEM), "abbreviate").equals(call.param("abbreviate"));
                String reading = bp == null || !bloodPressureItem ? "" : "本次血压" + bp.split(",")[1] + "/" + bp.split(",")[0] + "mmHg，";
                JsonObject answer = ok(null);
                answer.addProperty("data", reading + ServerStore.text(a, "advice"));
                return answer;
            }
        }
        return fail(4001, "暂无该项建议");
    }
}
