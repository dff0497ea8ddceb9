// Replacement of the app's server, written from the app's calls: the doctor's profile, verification, hospitals, photos and speciality.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Hospitals are rows {id, code, name, province, address}; uploaded certificates are docImages rows
 * {id, doctorId?, imageUrl, thumbnailUrl, docType}. Codes: 3000 missing field, 3022 wrong or
 * expired code, 5001 unknown doctor.
 */
class ProfileHandler {

    /** doctor/update form keys and the doctor row's field each is stored in. */
    private static final String[][] PROFILE_FIELDS = {{"headUrl", "headUrl"}, {"loginId", "loginId"}, {"name", "name"},
            {"gender", "gender"}, {"identityName", "identityName"}, {"identityType", "identityType"},
            {"identityCode", "identityCode"}, {"province", "province"}, {"city", "city"}, {"district", "county"},
            {"hospitalCode", "hospitalCode"}, {"hospitalName", "hospitalName"}, {"departmentId", "departmentId"},
            {"departmentName", "departmentName"}, {"workingTime", "workingTime"}, {"jobTitleCode", "jobTitleCode"},
            {"jobTitle", "jobTitle"}, {"job", "job"}, {"certificateInfo", "certificateInfo"},
            {"backgroundCheckPhone", "backgroundCheckPhone"}};

    private final ServerStore store;

    ProfileHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("hospital/list", call -> ok(hospitals(null)));
        api.put("hospital/findHospital", this::findHospital);
        api.put("doctor/update", this::update);
        api.put("doctor/uploadHeadPhoto", this::uploadHeadPhoto);
        api.put("doctor/uploadDocImage", this::uploadDocImage);
        api.put("doctor/changeCellphoneOrEmail", this::changeCellphoneOrEmail);
        api.put("doctor/updateSpecialityAndProfile", this::updateSpeciality);
    }

    /** name (part of it; none = all), currentPage (from 1), pageSize → one page {dataList, lastPage, ...}. */
    private JsonObject findHospital(ReplacementServer.Call call) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement h : hospitals(call.param("name"))) {
            found.add(h.getAsJsonObject());
        }
        return ok(WorkHandler.page(found, call));
    }

    /** Copies of the hospitals whose name holds the text (null: all). */
    private JsonArray hospitals(String name) {
        JsonArray found = new JsonArray();
        for (JsonObject h : store.rows("hospitals")) {
            if (name == null || ServerStore.text(h, "name").contains(name)) {
                found.add(h.deepCopy());
            }
        }
        return found;
    }

    /**
     * id and the profile fields sent → stored (a hospital name without a code clears the old code);
     * the profile goes to audit; data = the new auditStatus.
     */
    private JsonObject update(ReplacementServer.Call call) {
        JsonObject doctor = store.find("doctors", "id", call.param("id"));
        if (doctor == null) {
            return fail(5001, "用户不存在");
        }
        for (String[] field : PROFILE_FIELDS) {
            if (call.params.containsKey(field[0])) {
                doctor.addProperty(field[1], call.params.get(field[0]));
            }
        }
        if (call.params.containsKey("hospitalName") && !call.params.containsKey("hospitalCode")) {
            doctor.remove("hospitalCode"); // a hospital added by name has no code yet
        }
        doctor.addProperty("auditStatus", "update_audit");
        return ok(new JsonPrimitive("update_audit"));
    }

    /** id, file → the doctor's headUrl; data = its URL. */
    private JsonObject uploadHeadPhoto(ReplacementServer.Call call) {
        JsonObject doctor = store.find("doctors", "id", call.param("id"));
        if (doctor == null) {
            return fail(5001, "用户不存在");
        }
        if (call.uploads.isEmpty()) {
            return fail(3000, "请选择头像");
        }
        String url = ReplacementServer.fileUrl(call.uploads.get(0));
        doctor.addProperty("headUrl", url);
        return ok(new JsonPrimitive(url));
    }

    /** n files → data [{id, imageUrl, thumbnailUrl, docType}], one per file in order. */
    private JsonObject uploadDocImage(ReplacementServer.Call call) {
        JsonArray data = new JsonArray();
        for (String stored : call.uploads) {
            JsonObject image = new JsonObject();
            image.addProperty("imageUrl", ReplacementServer.fileUrl(stored));
            image.addProperty("thumbnailUrl", ReplacementServer.fileUrl(stored));
            image.addProperty("docType", -1);
            data.add(store.insert("docImages", "IMG", image).deepCopy());
        }
        return ok(data);
    }

    /**
     * toolType cellphone|email, loginId, cellphone (the doctor's account), newCellphone or
     * newEmail, verifyCode (sent to the new one with operateType modify) → stored on the doctor.
     */
    private JsonObject changeCellphoneOrEmail(ReplacementServer.Call call) {
        JsonObject doctor = store.find("doctors", "loginId", call.param("loginId"));
        if (doctor == null) {
            doctor = store.find("doctors", "cellphone", call.param("cellphone"));
        }
        if (doctor == null) {
            return fail(5001, "用户不存在");
        }
        boolean email = "email".equals(call.param("toolType"));
        String value = call.param(email ? "newEmail" : "newCellphone");
        if (value == null) {
            return fail(3000, email ? "请输入邮箱" : "请输入手机号");
        }
        if (!store.checkCode("modify", value, call.param("verifyCode"))) {
            return fail(3022, "验证码错误或已过期");
        }
        store.dropCode("modify", value);
        doctor.addProperty(email ? "email" : "cellphone", value);
        return ok(null);
    }

    /** speciality, profile, id → stored on the doctor; data = id. */
    private JsonObject updateSpeciality(ReplacementServer.Call call) {
        JsonObject doctor = store.find("doctors", "id", call.param("id"));
        if (doctor == null) {
            return fail(5001, "用户不存在");
        }
        doctor.addProperty("speciality", call.params.get("speciality"));
        doctor.addProperty("profile", call.params.get("profile"));
        return ok(new JsonPrimitive(ServerStore.text(doctor, "id")));
    }
}
