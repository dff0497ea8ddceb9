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
 * {abbreviate, direction normal|high|low, advice}; bloodPressures {memberId, createDatetime,
 * bloodPressure "dia,sys", groupId} (readings: at home without a group, or in a 24-hour monitoring
 * session, bpGroups {id, memberId, createDatetime}); detections {id, userId, detectType, detectTypeName,
 * detectAt, bsType, bsValue, weight, hosptialName, remark, images, organizationId, refReportId}
 * (the patient's health records; an organisation's report points at organizationReports {id,
 * organizationId, userId, title, examinedAt, results [[item, value, verdict]], conclusion});
 * healthSuggests {id, suggestType diet|sport|emotion, name, practice, imageUrl, keyWords, itemIds,
 * content}: advice for the items listed (for everyone when none are). Health levels are computed from the ranges:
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
        api.put("pulse/getApiverageDate", this::monitoringsOfMonth);
        api.put("pulse/getApiverageResult", this::monitoring);
        api.put("pulse/getAvgBlood", this::week);
        api.put("detection/getDetectionList", this::detections);
        api.put("organization/report/detail", this::organizationReport);
        api.put("pulse/healthSuggest", this::suggestions);
        api.put("pulse/healthSuggestDetail", this::suggestionPage);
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
     * member's measurements of that item, newest first (a page as WorkHandler.page gives, with sum).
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
        JsonObject page = WorkHandler.page(points, call);
        page.addProperty("sum", points.size());
        return ok(page);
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
        JsonObject page = WorkHandler.page(rows, call.param("currentPage"), call.param("pagerSize"));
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

    // ---- blood pressure -------------------------------------------------------------------------

    /** memberId, date "yyyy-MM" → the member's 24-hour monitoring sessions begun that month {id, createDatetime}. */
    private JsonObject monitoringsOfMonth(ReplacementServer.Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject g : store.rows("bpGroups")) {
            if (ServerStore.text(g, "memberId").equals(call.param("memberId")) && call.param("date") != null
                    && ServerStore.text(g, "createDatetime").startsWith(call.param("date"))) {
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("createDatetime", g.get("createDatetime"));
                data.add(o);
            }
        }
        return ok(data);
    }

    private static int[] reading(JsonObject r) {
        String[] p = ServerStore.text(r, "bloodPressure").split(",");
        return new int[]{Integer.parseInt(p[1]), Integer.parseInt(p[0])};
    }

    private static int hour(JsonObject r) {
        return Integer.parseInt(ServerStore.text(r, "createDatetime").substring(11, 13));
    }

    /** Mean systolic and diastolic of the readings, {0, 0} for none. */
    private static double[] mean(List<JsonObject> readings) {
        double[] sum = new double[2];
        for (JsonObject r : readings) {
            sum[0] += reading(r)[0];
            sum[1] += reading(r)[1];
        }
        return readings.isEmpty() ? sum : new double[]{sum[0] / readings.size(), sum[1] / readings.size()};
    }

    private static String pair(double[] v) {
        return Math.round(v[0]) + "," + Math.round(v[1]);
    }

    /** Coefficient of variation (standard deviation / mean, in %) of systolic and diastolic. */
    private static String variation(List<JsonObject> readings) {
        double[] m = mean(readings);
        double[] sq = new double[2];
        for (JsonObject r : readings) {
            for (int k = 0; k < 2; k++) {
                sq[k] += (reading(r)[k] - m[k]) * (reading(r)[k] - m[k]);
            }
        }
        return readings.isEmpty() ? "0,0" : String.format("%.1f,%.1f", Math.sqrt(sq[0] / readings.size()) * 100 / m[0], Math.sqrt(sq[1] / readings.size()) * 100 / m[1]);
    }

    /** Share of readings at or above the limits, in %. */
    private static String load(List<JsonObject> readings, int sys, int dia) {
        int over = 0;
        for (JsonObject r : readings) {
            over += reading(r)[0] >= sys || reading(r)[1] >= dia ? 1 : 0;
        }
        return (readings.isEmpty() ? 0 : over * 100 / readings.size()) + "%";
    }

    /**
     * memberId, groupId → the session's readings by time and what they come to: 24-hour, daytime
     * (06:00-22:00) and night averages "sys,dia", loads over 135/85 by day and 120/70 by night,
     * the night's decline, coefficients of variation, the morning (06:00-10:00) average and a
     * summary.
     */
    private JsonObject monitoring(ReplacementServer.Call call) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        List<JsonObject> day = new ArrayList<JsonObject>();
        List<JsonObject> night = new ArrayList<JsonObject>();
        List<JsonObject> morning = new ArrayList<JsonObject>();
        for (JsonObject r : store.rows("bloodPressures")) {
            if (call.param("groupId") != null && call.param("groupId").equals(ServerStore.text(r, "groupId"))
                    && ServerStore.text(r, "memberId").equals(call.param("memberId"))) {
                all.add(r);
                (hour(r) >= 6 && hour(r) < 22 ? day : night).add(r);
                if (hour(r) >= 6 && hour(r) < 10) {
                    morning.add(r);
                }
            }
        }
        if (all.isEmpty()) {
            return fail(4001, "没有该次监测记录");
        }
        all.sort(Comparator.comparing((JsonObject r) -> ServerStore.text(r, "createDatetime")));
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject r : all) {
            JsonObject o = new JsonObject();
            o.add("bloodPressure", r.get("bloodPressure"));
            o.add("createDatetime", r.get("createDatetime"));
            list.add(o);
        }
        result.add("checkReportApiverageList", list);
        double[] d = mean(day);
        double[] n = mean(night);
        double[] a = mean(all);
        result.addProperty("apiverage24hBloodPressure", pair(a));
        result.addProperty("apiverageDaytimeBloodPressure", pair(d));
        result.addProperty("apiverageNightBloodPressure", pair(n));
        result.addProperty("daytimeBloodPressureLoadValue", load(day, 135, 85));
        result.addProperty("nightBloodPressureLoadValue", load(night, 120, 70));
        result.addProperty("nightBloodPressureDeclineRate", d[0] == 0 ? "0%,0%"
                : Math.round((d[0] - n[0]) * 100 / d[0]) + "%," + Math.round((d[1] - n[1]) * 100 / d[1]) + "%");
        result.addProperty("daytimeBloodPressureDifferentCoefficient", variation(day));
        result.addProperty("nightBloodPressureDifferentCoefficient", variation(night));
        result.addProperty("bloodPressureDifferentCoefficient", variation(all));
        result.addProperty("morningBloodPressure", pair(mean(morning)));
        result.addProperty("avgBloodPressureWirter", "24小时平均血压" + Math.round(a[0]) + "/" + Math.round(a[1]) + "mmHg，"
                + (a[0] >= 130 || a[1] >= 80 ? "高于" : "在") + "正常范围" + (a[0] >= 130 || a[1] >= 80 ? "，请遵医嘱复查。" : "内。"));
        return ok(result);
    }

    /**
     * avgType MORNING (06:00-10:00) | NIGHT (18:00-06:00) | DAY (06:00-22:00), memberId, year,
     * weekOfYear (weeks from Sunday, as the app's Calendar counts them) → the member's home
     * readings of that kind in that week "dia,sys", each day's average, the dates "start,end" and
     * a summary.
     */
    private JsonObject week(ReplacementServer.Call call) {
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.Locale.CHINA);
        c.clear();
        c.set(java.util.Calendar.YEAR, Integer.parseInt(call.param("year")));
        c.set(java.util.Calendar.WEEK_OF_YEAR, Integer.parseInt(call.param("weekOfYear")));
        c.set(java.util.Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        List<String> days = new ArrayList<String>();
        for (int i = 0; i < 7; i++, c.add(java.util.Calendar.DATE, 1)) {
            days.add(f.format(c.getTime()));
        }
        String type = call.param("avgType") == null ? "DAY" : call.param("avgType");
        List<JsonObject> readings = new ArrayList<JsonObject>();
        for (JsonObject r : store.rows("bloodPressures")) {
            int h = hour(r);
            if (ServerStore.text(r, "groupId") == null && ServerStore.text(r, "memberId").equals(call.param("memberId"))
                    && days.contains(ServerStore.text(r, "createDatetime").substring(0, 10))
                    && ("MORNING".equals(type) ? h >= 6 && h < 10 : "NIGHT".equals(type) ? h >= 18 || h < 6 : h >= 6 && h < 22)) {
                readings.add(r);
            }
        }
        readings.sort(Comparator.comparing((JsonObject r) -> ServerStore.text(r, "createDatetime")));
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        JsonArray avgs = new JsonArray();
        for (JsonObject r : readings) {
            list.add(r.get("bloodPressure"));
        }
        for (String d : days) {
            List<JsonObject> ofDay = new ArrayList<JsonObject>();
            for (JsonObject r : readings) {
                if (ServerStore.text(r, "createDatetime").startsWith(d)) {
                    ofDay.add(r);
                }
            }
            if (!ofDay.isEmpty()) {
                double[] m = mean(ofDay);
                JsonObject avg = new JsonObject();
                avg.addProperty("date", d);
                avg.addProperty("bloodAvg", Math.round(m[1]) + "," + Math.round(m[0]));
                avgs.add(avg);
            }
        }
        data.add("booldList", list);
        data.add("avgList", avgs);
        data.addProperty("dates", days.get(0) + "," + days.get(6));
        double[] m = mean(readings);
        data.addProperty("copywriter", readings.isEmpty() ? "本周没有测量记录。"
                : "本周测量" + readings.size() + "次，平均血压" + Math.round(m[0]) + "/" + Math.round(m[1]) + "mmHg，高于135/85的有"
                + load(readings, 135, 85) + "。");
        return ok(data);
    }

    // ---- health records ---------------------------------------------------------------------------

    /** userId, currentPage, pageSize, detectType and detectAt (yyyy-MM...) when given → a page of the patient's records, newest first. */
    private JsonObject detections(ReplacementServer.Call call) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject d : store.rows("detections")) {
            if (ServerStore.text(d, "userId").equals(call.param("userId"))
                    && (call.param("detectType") == null || call.param("detectType").equals(ServerStore.text(d, "detectType")))
                    && (call.param("detectAt") == null || ServerStore.text(d, "detectAt").startsWith(call.param("detectAt")))) {
                rows.add(d);
            }
        }
        rows.sort(Comparator.comparing((JsonObject d) -> ServerStore.text(d, "detectAt")).reversed());
        return ok(WorkHandler.page(rows, call));
    }

    /** id (a record's refReportId) → the URL of the organisation's report as a page the server writes from the report and serves. */
    private JsonObject organizationReport(ReplacementServer.Call call) {
        JsonObject r = store.find("organizationReports", "id", call.param("id"));
        if (r == null) {
            return fail(4001, "报告不存在");
        }
        JsonObject org = store.find("organizations", "id", ServerStore.text(r, "organizationId"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(ServerStore.text(r, "title"))
                .append("</title></head><body><h2>").append(ServerStore.text(r, "title")).append("</h2><p>")
                .append(org == null ? "" : ServerStore.text(org, "name")).append(" ").append(ServerStore.text(r, "examinedAt")).append("</p><table>");
        for (JsonElement row : r.getAsJsonArray("results")) {
            html.append("<tr>");
            for (JsonElement cell : row.getAsJsonArray()) {
                html.append("<td>").append(cell.getAsString()).append("</td>");
            }
            html.append("</tr>");
        }
        html.append("</table><p>").append(ServerStore.text(r, "conclusion")).append("</p></body></html>");
        String name = "report_" + ServerStore.text(r, "id") + ".html";
        store.putFile(name, html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JsonObject answer = ok(null);
        answer.addProperty("data", ReplacementServer.fileUrl(name));
        return answer;
    }

    // ---- health advice ----------------------------------------------------------------------------

    /** reportId → the advice for the report's items out of range, and the general advice, by kind. */
    private JsonObject suggestions(ReplacementServer.Call call) {
        JsonObject r = store.find("pulseReports", "id", call.param("reportId"));
        if (r == null) {
            return fail(4001, "报告不存在");
        }
        List<String> abnormal = new ArrayList<String>();
        for (JsonObject item : store.rows("examItems")) {
            if (value(r, ServerStore.text(item, "itemId")) != null && itemLevel(r, item) != 0) {
                abnormal.add(ServerStore.text(item, "itemId"));
            }
        }
        JsonObject data = new JsonObject();
        for (String type : new String[]{"diet", "sport", "emotion"}) {
            data.add(type + "Suggest", new JsonArray());
        }
        for (JsonObject s : store.rows("healthSuggests")) {
            boolean fits = s.getAsJsonArray("itemIds").size() == 0;
            for (JsonElement id : s.getAsJsonArray("itemIds")) {
                fits |= abnormal.contains(id.getAsString());
            }
            if (fits) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "name", "practice", "imageUrl", "keyWords"}) {
                    o.add(f, s.get(f));
                }
                data.getAsJsonArray(ServerStore.text(s, "suggestType") + "Suggest").add(o);
            }
        }
        return ok(data);
    }

    /** suggestType, id → the advice as a page (the app shows it in a WebView). */
    private JsonObject suggestionPage(ReplacementServer.Call call) {
        JsonObject s = store.find("healthSuggests", "id", call.param("id"));
        JsonObject page = new JsonObject();
        page.addProperty("html", s == null || !ServerStore.text(s, "suggestType").equals(call.param("suggestType"))
                ? "<html><body><p>没有这条建议</p></body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>" + ServerStore.text(s, "name") + "</title></head><body><h3>"
                + ServerStore.text(s, "name") + "</h3><p>" + ServerStore.text(s, "practice") + "</p><p>" + ServerStore.text(s, "content") + "</p></body></html>");
        return page;
    }
}
