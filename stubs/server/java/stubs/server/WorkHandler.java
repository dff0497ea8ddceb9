// Replacement of the app's server, written from the app's calls: what the screens the main screen
// opens ask for first (consultations, workload and comment statistics, schedule, service bags,
// circles, wallet overview, personal homepage).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Rows: advisories {id, doctorId, userId, advisoryType, advisoryStatus (audited, inquired,
 * finished, closed), bookingStartTime "yyyy-MM-dd HH:mm:ss", timeType, commentLevel 0-5, summary,
 * ...ConsultationListItemInfo}; calendars {doctorId, dayOfWeek 1=Sunday, timeType, advisoryType,
 * count}; serviceBags {doctorId or circleId, ...ServiceBagItem}; circles {doctorIds [..],
 * ...CommunityListViewItemInfo}; fans {doctorId, userId}.
 */
class WorkHandler {

    static final String[] SLOTS = {"morning", "afternoon", "evening"};
    static final String[] SLOT_NAMES = {"上午", "下午", "晚上"};
    static final String[] SLOT_TIMES = {"08:00-12:00", "13:00-18:00", "19:00-24:00"};
    static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] LEVEL_NAMES = {"很差", "差", "一般", "好", "很好"};

    private final ServerStore store;

    WorkHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("advisory/listByDoctor_v220", this::advisories);
        api.put("doctor/countWorkloadAccount", this::workload);
        api.put("doctor/countCommentLevel", this::commentLevels);
        api.put("doctor/calendar/querySchedule_v225", this::schedule);
        api.put("mdse/mdseAndCircleList", this::serviceBags);
        api.put("circle/doctor/list", call -> ok(page(circlesOf(call.param("doctorId")), call)));
        api.put("account/overview", this::overview);
        api.put("doctor/personalHomepage", this::homepage);
    }

    /**
     * doctorId, userId, typeCode, advisoryStatus (auditedCanCall = audited, history = finished or
     * closed), pageSize, currentPage; pageDirect up/down from startTime; summary ("summary" = with
     * a summary); commentLevel good (4-5) / normal (1-3) → a page, by booking time.
     */
    private JsonObject advisories(ReplacementServer.Call call) {
        String status = call.param("advisoryStatus");
        String start = call.param("startTime");
        boolean up = "up".equals(call.param("pageDirect"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject a : store.rows("advisories")) {
            String s = ServerStore.text(a, "advisoryStatus");
            String booked = ServerStore.text(a, "bookingStartTime");
            int level = a.has("commentLevel") ? a.get("commentLevel").getAsInt() : 0;
            if (same(a, "doctorId", call.param("doctorId")) && (call.param("userId") == null || same(a, "userId", call.param("userId")))
                    && (call.param("typeCode") == null || same(a, "advisoryType", call.param("typeCode")))
                    && (status == null || ("auditedCanCall".equals(status) ? "audited".equals(s)
                    : "history".equals(status) ? "finished".equals(s) || "closed".equals(s) : status.equals(s)))
                    && (start == null || booked != null && (up ? booked.compareTo(start) > 0 : booked.compareTo(start) <= 0))
                    && (call.param("summary") == null || ServerStore.text(a, "summary") != null && !ServerStore.text(a, "summary").isEmpty())
                    && (call.param("commentLevel") == null || ("good".equals(call.param("commentLevel")) ? level >= 4 : level >= 1 && level <= 3))) {
                rows.add(a);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparing(a -> String.valueOf(ServerStore.text(a, "bookingStartTime")));
        rows.sort(up || "audited".equals(status) || "auditedCanCall".equals(status) ? byTime : byTime.reversed());
        return ok(page(rows, call));
    }

    /** id → per year (ascending) and advisory type, the doctor's consultations month by month. */
    private JsonObject workload(ReplacementServer.Call call) {
        Map<Integer, Map<String, int[]>> years = new java.util.TreeMap<Integer, Map<String, int[]>>();
        for (JsonObject a : store.rows("advisories")) {
            String booked = ServerStore.text(a, "bookingStartTime");
            if (same(a, "doctorId", call.param("id")) && booked != null && !"closed".equals(ServerStore.text(a, "advisoryStatus"))) {
                Map<String, int[]> types = years.computeIfAbsent(Integer.parseInt(booked.substring(0, 4)), y -> new java.util.TreeMap<String, int[]>());
                types.computeIfAbsent(String.valueOf(ServerStore.text(a, "advisoryType")), t -> new int[12])[Integer.parseInt(booked.substring(5, 7)) - 1]++;
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, Map<String, int[]>> year : years.entrySet()) {
            JsonObject y = new JsonObject();
            y.addProperty("year", year.getKey());
            JsonArray accounts = new JsonArray();
            for (Map.Entry<String, int[]> type : year.getValue().entrySet()) {
                StringBuilder amounts = new StringBuilder();
                for (int n : type.getValue()) {
                    amounts.append(amounts.length() == 0 ? "" : ",").append(n);
                }
                JsonObject t = new JsonObject();
                t.addProperty("advisoryType", type.getKey());
                t.addProperty("amounts", amounts.toString());
                t.addProperty("months", "1,2,3,4,5,6,7,8,9,10,11,12");
                accounts.add(t);
            }
            y.add("workloadAccounts", accounts);
            data.add(y);
        }
        return ok(data);
    }

    /** id → levels 1-5 {commentLevel, commentLevelName, amount, proportion}; extraData.rank by good rate. */
    private JsonObject commentLevels(ReplacementServer.Call call) {
        int[] counts = levels(call.param("id"));
        int total = counts[0] + counts[1] + counts[2] + counts[3] + counts[4];
        JsonArray data = new JsonArray();
        for (int i = 0; i < 5; i++) {
            JsonObject level = new JsonObject();
            level.addProperty("commentLevel", i + 1);
            level.addProperty("commentLevelName", LEVEL_NAMES[i]);
            level.addProperty("amount", counts[i]);
            level.addProperty("proportion", total == 0 ? 0f : counts[i] / (float) total);
            data.add(level);
        }
        int rank = 1;
        for (JsonObject doctor : store.rows("doctors")) {
            if (goodRate(ServerStore.text(doctor, "id")) > goodRate(call.param("id"))) {
                rank++;
            }
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("rank", rank);
        JsonObject answer = ok(data);
        answer.add("extraData", extra);
        return answer;
    }

    /**
     * doctorId; queryDate (yyyy-MM-dd, default today), advisoryType, currentPage, daySize (default
     * 7) → data {schedule: one day each from the published weekly calendar and the bookings, timeSlot}.
     */
    private JsonObject schedule(ReplacementServer.Call call) {
        int days = call.param("daySize") == null ? 7 : Integer.parseInt(call.param("daySize"));
        int pageNo = call.param("currentPage") == null ? 1 : Integer.parseInt(call.param("currentPage"));
        Calendar day = Calendar.getInstance();
        try {
            if (call.param("queryDate") != null) {
                day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(call.param("queryDate")));
            }
        } catch (java.text.ParseException e) {
            return fail(3000, "日期格式错误");
        }
        day.add(Calendar.DAY_OF_MONTH, (pageNo - 1) * days);
        JsonArray schedule = new JsonArray();
        for (int i = 0; i < days; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            JsonObject d = new JsonObject();
            d.addProperty("calendarDate", date);
            d.addProperty("year", day.get(Calendar.YEAR));
            d.addProperty("month", day.get(Calendar.MONTH) + 1);
            d.addProperty("day", day.get(Calendar.DAY_OF_MONTH));
            d.addProperty("dayOfWeek", weekday);
            d.addProperty("dayOfWeekText", WEEKDAYS[weekday - 1]);
            for (String slot : SLOTS) {
                JsonArray types = new JsonArray();
                for (JsonObject c : ScheduleHandler.published(store, call.param("doctorId"), date, weekday)) {
                    String type = ServerStore.text(c, "advisoryType");
                    if (same(c, "timeType", slot)
                            && (call.param("advisoryType") == null || call.param("advisoryType").equals(type))) {
                        int booked = 0;
                        for (JsonObject a : store.rows("advisories")) {
                            String at = ServerStore.text(a, "bookingStartTime");
                            if (same(a, "doctorId", call.param("doctorId")) && same(a, "timeType", slot) && same(a, "advisoryType", type)
                                    && at != null && at.startsWith(date) && !"closed".equals(ServerStore.text(a, "advisoryStatus"))) {
                                booked++;
                            }
                        }
                        JsonObject t = new JsonObject();
                        t.addProperty("advisoryType", type);
                        t.addProperty("bookedCount", booked);
                        t.addProperty("totalCount", c.get("count").getAsInt());
                        t.addProperty("unbookedCount", Math.max(0, c.get("count").getAsInt() - booked));
                        types.add(t);
                    }
                }
                JsonObject time = new JsonObject();
                time.addProperty("status", types.size() == 0 ? "rest" : "work");
                time.add("doctorServiceTypes", types);
                d.add(slot, time);
            }
            schedule.add(d);
        }
        JsonObject slots = new JsonObject();
        for (int i = 0; i < SLOTS.length; i++) {
            slots.addProperty(SLOTS[i] + "Text", SLOT_TIMES[i]);
            slots.addProperty(SLOTS[i] + "BeginTime", SLOT_TIMES[i].substring(0, 5));
            slots.addProperty(SLOTS[i] + "EndTime", SLOT_TIMES[i].substring(6));
            slots.addProperty(SLOTS[i] + "Desc", SLOT_NAMES[i]);
        }
        JsonObject data = new JsonObject();
        data.add("schedule", schedule);
        data.add("timeSlot", slots);
        return ok(data);
    }

    /** doctorId, organizationId, currentPage, pageSize → the doctor's bags and those of the doctor's circles. */
    private JsonObject serviceBags(ReplacementServer.Call call) {
        List<String> circles = new ArrayList<String>();
        for (JsonObject c : circlesOf(call.param("doctorId"))) {
            circles.add(ServerStore.text(c, "id"));
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject bag : store.rows("serviceBags")) {
            if ((same(bag, "doctorId", call.param("doctorId")) || circles.contains(ServerStore.text(bag, "circleId")))
                    && (call.param("organizationId") == null || bag.get("organizationId") == null || same(bag, "organizationId", call.param("organizationId")))) {
                rows.add(bag);
            }
        }
        return ok(page(rows, call));
    }

    /** ownerId → data {cashOut, balance} from the wallet's orders and withdrawals; 3002 while the owner has no pay password. */
    private JsonObject overview(ReplacementServer.Call call) {
        JsonObject account = store.find("payPasswords", "doctorId", call.param("ownerId"));
        if (account == null || ServerStore.text(account, "pswd") == null) {
            return fail(3002, "请先设置支付密码");
        }
        JsonObject data = new JsonObject();
        java.math.BigDecimal[] totals = WalletHandler.totals(store, call.param("ownerId"));
        data.addProperty("cashOut", totals[1]);
        data.addProperty("balance", totals[2]);
        return ok(data);
    }

    /** doctorId → data {commentLevel, headUrl, fansCount, doctorName, jobTitle, registerDays, qrCodeUrl, doctorTitle}. */
    private JsonObject homepage(ReplacementServer.Call call) {
        JsonObject doctor = store.find("doctors", "id", call.param("doctorId"));
        if (doctor == null) {
            return fail(5001, "用户不存在");
        }
        int[] counts = levels(call.param("doctorId"));
        int total = 0;
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            total += counts[i];
            sum += counts[i] * (i + 1);
        }
        String created = ServerStore.text(doctor, "createDatetime");
        JsonObject data = new JsonObject();
        data.addProperty("commentLevel", total == 0 ? 0 : Math.round(sum / (float) total));
        data.addProperty("headUrl", ServerStore.text(doctor, "headUrl"));
        data.addProperty("fansCount", store.select("fans", "doctorId", call.param("doctorId")).size());
        data.addProperty("doctorName", ServerStore.text(doctor, "name"));
        data.addProperty("jobTitle", ServerStore.text(doctor, "jobTitle"));
        data.addProperty("doctorTitle", ServerStore.text(doctor, "job"));
        data.addProperty("qrCodeUrl", ServerStore.text(doctor, "qrCodeUrl"));
        data.addProperty("registerDays", created == null ? "0" : String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.parse(created.substring(0, 10)), java.time.LocalDate.now()) + 1));
        return ok(data);
    }

    private List<JsonObject> circlesOf(String doctorId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : store.rows("circles")) {
            for (JsonElement id : c.has("doctorIds") ? c.getAsJsonArray("doctorIds") : new JsonArray()) {
                if (id.getAsString().equals(doctorId)) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** How many of the doctor's consultations got each comment level 1-5. */
    private int[] levels(String doctorId) {
        int[] counts = new int[5];
        for (JsonObject a : store.rows("advisories")) {
            int level = a.has("commentLevel") ? a.get("commentLevel").getAsInt() : 0;
            if (same(a, "doctorId", doctorId) && level >= 1 && level <= 5) {
                counts[level - 1]++;
            }
        }
        return counts;
    }

    /** Share of comments at level 3 or above (what the app counts as good). */
    private float goodRate(String doctorId) {
        int[] c = levels(doctorId);
        int total = c[0] + c[1] + c[2] + c[3] + c[4];
        return total == 0 ? 0f : (c[2] + c[3] + c[4]) / (float) total;
    }

    /** currentPage (1-based), pageSize → {totalRowNumber, totalPageNumber, currentPage, pageSize, firstPage, lastPage, begin, end, dataList}. */
    static JsonObject page(List<JsonObject> rows, ReplacementServer.Call call) {
        return page(rows, call.param("currentPage"), call.param("pageSize"));
    }

    /** The same, for a request that names its page parameters otherwise. */
    static JsonObject page(List<JsonObject> rows, String currentPage, String pageSize) {
        int size = pageSize == null ? 10 : Math.max(1, Integer.parseInt(pageSize));
        int current = currentPage == null ? 1 : Math.max(1, Integer.parseInt(currentPage));
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        int begin = Math.min(rows.size(), (current - 1) * size);
        int end = Math.min(rows.size(), begin + size);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(begin, end)) {
            list.add(row.deepCopy());
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalRowNumber", rows.size());
        page.addProperty("totalPageNumber", pages);
        page.addProperty("currentPage", current);
        page.addProperty("pageSize", size);
        page.addProperty("firstPage", current == 1);
        page.addProperty("lastPage", current >= pages);
        page.addProperty("begin", begin);
        page.addProperty("end", end);
        page.add("dataList", list);
        return page;
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(ServerStore.text(row, field));
    }
}
