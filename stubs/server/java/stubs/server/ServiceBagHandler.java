// Replacement of the app's server, written from the app's calls: service bags, their templates and paid circles.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Rows: serviceTemplates {organizationId, id, mdseType, mdseName, mdseDesc, pack, pricing,
 * validDuration, maxMemberCount, spList [{code, name, times}], validDurationList, memberCountList};
 * serviceBags {doctorId, organizationId, circleId (circle types), ...ServiceBagItem}; circles
 * {doctorIds [..], mdseId, name, headUrl, description, memberMaxCount, memberCount}. Prices above
 * the configuration tcxy.sys.mdse.package.price.max are refused.
 */
class ServiceBagHandler {

    private static final String PRICE_MAX = "tcxy.sys.mdse.package.price.max";

    private final ServerStore store;

    ServiceBagHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("mdse/serviceTemplateList", this::templates);
        api.put("mdse/showServiceTemplate", call -> found(store.find("serviceTemplates", "id", call.param("id")), "模板不存在"));
        api.put("mdse/doctorAddMdse", this::add);
        api.put("mdse/mdseSingleAdd", this::add);
        api.put("mdse/doctorOperateMdse", this::operate);
        api.put("mdse/doctorDeleteMdse", this::delete);
        api.put("mdse/mdseDetail", call -> found(store.find("serviceBags", "id", call.param("mdseId")), "服务包不存在"));
        api.put("mdse/doctorEditMdse", this::edit);
        api.put("mdse/mdseSingleEdit", this::edit);
        api.put("mdse/mdsePricingEdit", this::edit);
        api.put("circle/doctor/editCircle", this::circleDetail);
        api.put("circle/doctor/save", this::saveCircle);
        api.put("circle/doctor/delete", this::deleteCircle);
        api.put("circle/uploadCircleHeadPhoto", call -> call.param("imageFile") == null ? fail(3000, "请选择图片") : ok(new JsonPrimitive(call.param("imageFile"))));
    }

    /** organizationId, isCircle "true"/"false" → the organisation's templates of circle types, or of the others. */
    private JsonObject templates(ReplacementServer.Call call) {
        boolean circle = "true".equals(call.param("isCircle"));
        JsonArray data = new JsonArray();
        for (JsonObject t : store.rows("serviceTemplates")) {
            if (isCircle(ServerStore.text(t, "mdseType")) == circle && (call.param("organizationId") == null
                    || call.param("organizationId").equals(ServerStore.text(t, "organizationId")))) {
                data.add(t.deepCopy());
            }
        }
        return ok(data);
    }

    /**
     * doctorId, organizationId, mdseType, mdseName, pricing, and for templates validDuration,
     * mdseDesc, pack [{code, times}]; circle types also headUrl, description, memberMaxCount (their
     * circle is created with the bag) → the new bag's id.
     */
    private JsonObject add(ReplacementServer.Call call) {
        if (store.find("doctors", "id", call.param("doctorId")) == null) {
            return fail(5001, "用户不存在");
        }
        if (call.param("mdseType") == null || call.param("mdseName") == null || call.param("pricing") == null) {
            return fail(3000, "服务信息不完整");
        }
        JsonObject refused = priceRefused(call.param("pricing"));
        if (refused != null) {
            return refused;
        }
        JsonObject bag = new JsonObject();
        for (String field : new String[]{"doctorId", "organizationId", "mdseType", "mdseName", "mdseDesc", "pack"}) {
            bag.addProperty(field, call.param(field));
        }
        bag.addProperty("pricing", Float.parseFloat(call.param("pricing")));
        bag.addProperty("validDuration", call.param("validDuration") == null ? -1 : Integer.parseInt(call.param("validDuration")));
        bag.addProperty("status", true);
        bag.addProperty("createDatetime", ServerStore.now());
        JsonArray spList = new JsonArray();
        if (call.param("pack") != null) {
            for (JsonElement p : JsonParser.parseString(call.param("pack")).getAsJsonArray()) {
                JsonObject sp = p.getAsJsonObject().deepCopy();
                sp.addProperty("name", serviceName(ServerStore.text(sp, "code")));
                spList.add(sp);
            }
        }
        bag.add("spList", spList);
        store.insert("serviceBags", "MD", bag);
        if (isCircle(call.param("mdseType"))) {
            JsonObject circle = new JsonObject();
            JsonArray doctors = new JsonArray();
            doctors.add(call.param("doctorId"));
            circle.add("doctorIds", doctors);
            circle.addProperty("mdseId", ServerStore.text(bag, "id"));
            circle.addProperty("name", call.param("mdseName"));
            circle.addProperty("headUrl", call.param("headUrl"));
            circle.addProperty("description", call.param("description"));
            circle.addProperty("memberMaxCount", call.param("memberMaxCount") == null ? 0 : Integer.parseInt(call.param("memberMaxCount")));
            circle.addProperty("memberCount", 0);
            circle.addProperty("updateDatetime", ServerStore.now());
            bag.addProperty("circleId", ServerStore.text(store.insert("circles", "C", circle), "id"));
        }
        return ok(bag.get("id"));
    }

    /** mdseId, doctorId, status "true"/"false" → opens or closes the doctor's bag. */
    private JsonObject operate(ReplacementServer.Call call) {
        JsonObject bag = own(call);
        if (bag == null) {
            return fail(3010, "服务包不存在");
        }
        bag.addProperty("status", "true".equals(call.param("status")));
        return ok(null);
    }

    /** mdseId, doctorId → deletes the doctor's bag, and its circle if it has one. */
    private JsonObject delete(ReplacementServer.Call call) {
        JsonObject bag = own(call);
        if (bag == null) {
            return fail(3010, "服务包不存在");
        }
        store.rows("serviceBags").remove(bag);
        store.rows("circles").remove(store.find("circles", "mdseId", ServerStore.text(bag, "id")));
        return ok(null);
    }

    /**
     * mdseId and what changes: mdseName, pricing, mdseDesc (doctorEditMdse, mdseSingleEdit,
     * mdsePricingEdit); headUrl and description go to the bag's circle.
     */
    private JsonObject edit(ReplacementServer.Call call) {
        JsonObject bag = store.find("serviceBags", "id", call.param("mdseId"));
        if (bag == null || call.param("doctorId") != null && !call.param("doctorId").equals(ServerStore.text(bag, "doctorId"))) {
            return fail(3010, "服务包不存在");
        }
        if (call.param("pricing") != null) {
            JsonObject refused = priceRefused(call.param("pricing"));
            if (refused != null) {
                return refused;
            }
            bag.addProperty("pricing", Float.parseFloat(call.param("pricing")));
        }
        for (String field : new String[]{"mdseName", "mdseDesc"}) {
            if (call.param(field) != null) {
                bag.addProperty(field, call.param(field));
            }
        }
        JsonObject circle = store.find("circles", "mdseId", ServerStore.text(bag, "id"));
        if (circle != null) {
            for (String field : new String[]{"headUrl", "description"}) {
                if (call.param(field) != null) {
                    circle.addProperty(field, call.param(field));
                }
            }
        }
        bag.addProperty("updateDatetime", ServerStore.now());
        return ok(null);
    }

    /** id, isCircle: the circle's id when "true", else its bag's id → the circle with its bag under mdse. */
    private JsonObject circleDetail(ReplacementServer.Call call) {
        JsonObject circle = "true".equals(call.param("isCircle")) ? store.find("circles", "id", call.param("id"))
                : store.find("circles", "mdseId", call.param("id"));
        JsonObject bag = circle == null ? null : store.find("serviceBags", "id", ServerStore.text(circle, "mdseId"));
        if (bag == null) {
            return fail(3011, "圈子不存在");
        }
        JsonObject data = circle.deepCopy();
        data.add("mdse", bag.deepCopy());
        return ok(data);
    }

    /** circleId, headUrl, circleName, description → updates the circle. */
    private JsonObject saveCircle(ReplacementServer.Call call) {
        JsonObject circle = store.find("circles", "id", call.param("circleId"));
        if (circle == null) {
            return fail(3011, "圈子不存在");
        }
        circle.addProperty("headUrl", call.param("headUrl"));
        circle.addProperty("name", call.param("circleName"));
        circle.addProperty("description", call.param("description"));
        circle.addProperty("updateDatetime", ServerStore.now());
        return ok(null);
    }

    /** circleId, doctorId (one of the circle's doctors) → deletes the circle and its bag. */
    private JsonObject deleteCircle(ReplacementServer.Call call) {
        JsonObject circle = store.find("circles", "id", call.param("circleId"));
        if (circle == null || !circle.has("doctorIds") || !circle.getAsJsonArray("doctorIds").contains(new JsonPrimitive(String.valueOf(call.param("doctorId"))))) {
            return fail(3011, "圈子不存在");
        }
        store.rows("circles").remove(circle);
        store.rows("serviceBags").remove(store.find("serviceBags", "id", ServerStore.text(circle, "mdseId")));
        return ok(null);
    }

    /** The bag mdseId of doctorId, or null. */
    private JsonObject own(ReplacementServer.Call call) {
        JsonObject bag = store.find("serviceBags", "id", call.param("mdseId"));
        return bag != null && call.param("doctorId") != null && call.param("doctorId").equals(ServerStore.text(bag, "doctorId")) ? bag : null;
    }

    /** An error answer when the price is not a number, below 0 or above the configured maximum; else null. */
    private JsonObject priceRefused(String pricing) {
        float price;
        try {
            price = Float.parseFloat(pricing);
        } catch (NumberFormatException e) {
            return fail(3000, "价格格式错误");
        }
        JsonObject max = store.find("sysConfigs", "varKey", PRICE_MAX);
        if (price < 0 || max != null && price > Float.parseFloat(ServerStore.text(max, "varValue"))) {
            return fail(3012, "价格超出范围");
        }
        return null;
    }

    /** The name the organisation's templates give a service code. */
    private String serviceName(String code) {
        for (JsonObject t : store.rows("serviceTemplates")) {
            for (JsonElement sp : t.has("spList") ? t.getAsJsonArray("spList") : new JsonArray()) {
                if (code != null && code.equals(ServerStore.text(sp.getAsJsonObject(), "code"))) {
                    return ServerStore.text(sp.getAsJsonObject(), "name");
                }
            }
        }
        return code;
    }

    private static boolean isCircle(String mdseType) {
        return "doctor_circle".equals(mdseType) || "doctor_charge_circle".equals(mdseType);
    }

    private static JsonObject found(JsonObject row, String missing) {
        return row == null ? fail(3010, missing) : ok(row.deepCopy());
    }
}
