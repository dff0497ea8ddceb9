// Replacement of the app's server, written from the app's calls: schedule details, the weekly template and calendar.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Rows: calendars, the weekly template {id, doctorId, dayOfWeek 1=Sunday, timeType, advisoryType,
 * count, calendarBeginTime/EndTime "H:mm"}; schedules, its publications {doctorId, startDate
 * yyyy-MM-dd, auto, calendars [template rows]}: a day follows the publication with the latest
 * startDate on or before it. A saved template not yet published takes effect the coming Monday
 * (auto); publishing from a date replaces that. advisoryTypes {mdseType, mdseName}.
 */
class ScheduleHandler {

    private final ServerStore store;

    ScheduleHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("doctor/calendar/queryCalendar", this::calendar);
        api.put("doctor/calendar/setCalendar", this::setCalendar);
        api.put("doctor/calendar/createSchedule", this::createSchedule);
        api.put("doctor/calendar/queryScheduleDetail", this::detail);
        api.put("mdse/advList", call -> {
            JsonArray types = new JsonArray();
            store.rows("advisoryTypes").forEach(t -> types.add(t.deepCopy()));
            return ok(types);
        });
    }

    /** The template rows in force for the doctor on a day (yyyy-MM-dd) of this weekday. */
    static List<JsonObject> published(ServerStore store, String doctorId, String date, int dayOfWeek) {
        JsonObject inForce = null;
        for (JsonObject s : store.rows("schedules")) {
            String start = ServerStore.text(s, "startDate");
            if (doctorId != null && doctorId.equals(ServerStore.text(s, "doctorId")) && start.compareTo(date) <= 0
                    && (inForce == null || start.compareTo(ServerStore.text(inForce, "startDate")) >= 0)) {
                inForce = s;
            }
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement c : inForce == null ? new JsonArray() : inForce.getAsJsonArray("calendars")) {
            if (c.getAsJsonObject().get("dayOfWeek").getAsInt() == dayOfWeek) {
                rows.add(c.getAsJsonObject());
            }
        }
        return rows;
    }

    /** doctorId → data {calendar: Sunday to Saturday, three periods each; timeslot [{value, text, description}]}. */
    private JsonObject calendar(ReplacementServer.Call call) {
        String doctorId = call.param("doctorId");
        if (store.find("doctors", "id", doctorId) == null) {
            return fail(5001, "用户不存在");
        }
        JsonArray calendar = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            JsonObject d = new JsonObject();
            d.addProperty("doctorCalendarId", doctorId + "-" + day);
            d.addProperty("dayOfWeek", day);
            d.addProperty("dayOfWeekText", WorkHandler.WEEKDAYS[day - 1]);
            for (String slot : WorkHandler.SLOTS) {
                JsonArray details = new JsonArray();
                for (JsonObject c : template(doctorId, day, slot)) {
                    details.add(c.deepCopy());
                }
                JsonObject time = new JsonObject();
                time.addProperty("status", details.size() == 0 ? "rest" : "work");
                time.add("doctorCalendarDetails", details);
                d.add(slot, time);
            }
            calendar.add(d);
        }
        JsonArray slots = new JsonArray();
        for (int i = 0; i < WorkHandler.SLOTS.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("value", WorkHandler.SLOTS[i]);
            s.addProperty("text", WorkHandler.SLOT_TIMES[i]);
            s.addProperty("description", WorkHandler.SLOT_NAMES[i]);
            slots.add(s);
        }
        JsonObject data = new JsonObject();
        data.add("calendar", calendar);
        data.add("timeslot", slots);
        return ok(data);
    }

    /**
     * doctorId, doctorCalendarId (doctorId-dayOfWeek), calendarBeginTime/EndTime "H:mm" within the
     * period, timeType, advisoryData {"advisory":[{id, count, advisoryType, dayOfWeek, serviceSwitch
     * open|close}]} → the period of that day holds the open services, all at the given times.
     */
    private JsonObject setCalendar(ReplacementServer.Call call) {
        String doctorId = call.param("doctorId");
        String timeType = call.param("timeType");
        int slot = java.util.Arrays.asList(WorkHandler.SLOTS).indexOf(timeType);
        String begin = call.param("calendarBeginTime");
        String end = call.param("calendarEndTime");
        if (store.find("doctors", "id", doctorId) == null) {
            return fail(5001, "用户不存在");
        }
        if (slot < 0 || begin == null || end == null || minutes(begin) >= minutes(end)
                || minutes(begin) < minutes(WorkHandler.SLOT_TIMES[slot].substring(0, 5)) || minutes(end) > minutes(WorkHandler.SLOT_TIMES[slot].substring(6))) {
            return fail(3000, "出诊时间不在时间段内");
        }
        JsonArray advisory = JsonParser.parseString(call.param("advisoryData")).getAsJsonObject().getAsJsonArray("advisory");
        String calendarId = call.param("doctorCalendarId");
        int day = calendarId != null ? Integer.parseInt(calendarId.substring(calendarId.lastIndexOf('-') + 1))
                : advisory.get(0).getAsJsonObject().get("dayOfWeek").getAsInt();
        store.rows("calendars").removeAll(template(doctorId, day, timeType));
        for (JsonElement e : advisory) {
            JsonObject item = e.getAsJsonObject();
            if ("open".equals(ServerStore.text(item, "serviceSwitch")) && item.get("count").getAsInt() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("doctorId", doctorId);
                row.addProperty("dayOfWeek", day);
                row.addProperty("timeType", timeType);
                row.addProperty("advisoryType", ServerStore.text(item, "advisoryType"));
                row.addProperty("count", item.get("count").getAsInt());
                row.addProperty("calendarBeginTime", begin);
                row.addProperty("calendarEndTime", end);
                store.insert("calendars", "CAL", row);
            }
        }
        Calendar monday = Calendar.getInstance();
        do {
            monday.add(Calendar.DAY_OF_MONTH, 1);
        } while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        publish(doctorId, new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime()), true);
        return ok(null);
    }

    /** doctorId, startDate yyyy-MM-dd (today or later) → the template as it stands is in force from that day. */
    private JsonObject createSchedule(ReplacementServer.Call call) {
        String doctorId = call.param("doctorId");
        String start = call.param("startDate");
        if (store.find("doctors", "id", doctorId) == null) {
            return fail(5001, "用户不存在");
        }
        if (start == null || !start.matches("\\d{4}-\\d{2}-\\d{2}") || start.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
            return fail(3000, "生效日期不能早于今天");
        }
        publish(doctorId, start, false);
        return ok(new com.google.gson.JsonPrimitive(start));
    }

    /** Drops the doctor's pending automatic publication, then publishes the template from start. */
    private void publish(String doctorId, String start, boolean auto) {
        store.rows("schedules").removeIf(s -> doctorId.equals(ServerStore.text(s, "doctorId")) && s.has("auto") && s.get("auto").getAsBoolean());
        JsonArray rows = new JsonArray();
        for (JsonObject c : store.rows("calendars")) {
            if (doctorId.equals(ServerStore.text(c, "doctorId"))) {
                rows.add(c.deepCopy());
            }
        }
        JsonObject schedule = new JsonObject();
        schedule.addProperty("doctorId", doctorId);
        schedule.addProperty("startDate", start);
        schedule.addProperty("auto", auto);
        schedule.add("calendars", rows);
        store.insert("schedules", "SCH", schedule);
    }

    /**
     * doctorId, advisoryType, calDay yyyy-M-d, timeType → data {status, doctorServiceTypes,
     * doctorScheduleDetails}: the period's slots of each service in force that day, each booked by
     * the consultation that falls in it, or free.
     */
    private JsonObject detail(ReplacementServer.Call call) {
        String doctorId = call.param("doctorId");
        String timeType = call.param("timeType");
        String type = call.param("advisoryType");
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-M-d").parse(String.valueOf(call.param("calDay"))));
        } catch (ParseException e) {
            return fail(3000, "日期格式错误");
        }
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        JsonArray types = new JsonArray();
        JsonArray details = new JsonArray();
        for (JsonObject c : published(store, doctorId, date, day.get(Calendar.DAY_OF_WEEK))) {
            String advisoryType = ServerStore.text(c, "advisoryType");
            if (!timeType.equals(ServerStore.text(c, "timeType")) || type != null && !type.equals(advisoryType)) {
                continue;
            }
            List<JsonObject> bookings = new ArrayList<JsonObject>();
            for (JsonObject a : store.rows("advisories")) {
                String at = ServerStore.text(a, "bookingStartTime");
                if (doctorId.equals(ServerStore.text(a, "doctorId")) && timeType.equals(ServerStore.text(a, "timeType"))
                        && advisoryType.equals(ServerStore.text(a, "advisoryType")) && at != null && at.startsWith(date)
                        && !"closed".equals(ServerStore.text(a, "advisoryStatus"))) {
                    bookings.add(a);
                }
            }
            bookings.sort(Comparator.comparing(a -> ServerStore.text(a, "bookingStartTime")));
            int count = c.get("count").getAsInt();
            int begin = minutes(ServerStore.text(c, "calendarBeginTime"));
            int length = (minutes(ServerStore.text(c, "calendarEndTime")) - begin) / count;
            int booked = 0;
            for (int i = 0; i < count; i++) {
                int start = begin + i * length;
                JsonObject item = new JsonObject();
                item.addProperty("advisoryType", advisoryType);
                item.addProperty("startTime", time(start));
                item.addProperty("endTime", time(start + length));
                item.addProperty("duration", length);
                item.addProperty("booked", false);
                for (JsonObject a : bookings) {
                    int at = minutes(ServerStore.text(a, "bookingStartTime").substring(11, 16));
                    if (at >= start && at < start + length) {
                        bookings.remove(a);
                        booked++;
                        item.addProperty("id", ServerStore.text(a, "id"));
                        item.addProperty("advisoryId", ServerStore.text(a, "id"));
                        item.addProperty("booked", true);
                        item.addProperty("startTime", ServerStore.text(a, "bookingStartTime").substring(11, 16));
                        if (ServerStore.text(a, "bookingEndTime") != null) {
                            item.addProperty("endTime", ServerStore.text(a, "bookingEndTime").substring(11, 16));
                            item.addProperty("duration", minutes(ServerStore.text(a, "bookingEndTime").substring(11, 16)) - at);
                        }
                        item.addProperty("userName", a.has("user") ? ServerStore.text(a.getAsJsonObject("user"), "name") : null);
                        item.addProperty("advisoryDescription", ServerStore.text(a, "advisoryTitle"));
                        break;
                    }
                }
                details.add(item);
            }
            JsonObject t = new JsonObject();
            t.addProperty("advisoryType", advisoryType);
            t.addProperty("totalCount", count);
            t.addProperty("bookedCount", booked);
            types.add(t);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", types.size() == 0 ? "rest" : "work");
        data.add("doctorServiceTypes", types);
        data.add("doctorScheduleDetails", details);
        return ok(data);
    }

    private List<JsonObject> template(String doctorId, int day, String timeType) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject c : store.rows("calendars")) {
            if (doctorId.equals(ServerStore.text(c, "doctorId")) && c.get("dayOfWeek").getAsInt() == day && timeType.equals(ServerStore.text(c, "timeType"))) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** "H:mm" or "HH:mm" → minutes of the day. */
    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    private static String time(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }
}
