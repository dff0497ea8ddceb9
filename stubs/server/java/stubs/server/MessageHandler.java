// Replacement of the app's server, written from the app's calls: the "my" tab, settings, passwords and the message centre.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Pay passwords are kept in the "payPasswords" collection, one row a doctor: {doctorId, pswd (as the
 * app sends it), wrongNum, frozenUntil (ms)}. After tcxy.sys.account.passwd.wrong.num wrong tries
 * in a row the account is frozen for tcxy.sys.account.frozen.interval hours (sysConfigs). Codes:
 * 3000 missing field, 3002 wrong old password or frozen account, 3003 pay password already set,
 * 3004 new password not accepted, 3005 no pay password yet, 5001 unknown doctor or message; 501 wrong
 * old login password. Messages are the "messages" rows (seed.json and seed-account.json).
 */
class MessageHandler {

    private final ServerStore store;

    MessageHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("account/pswdStatus", this::payPasswordStatus);
        api.put("account/checkPswd", call -> checkPayPassword(store, call.param("doctorId"), call.param("pswd")));
        api.put("account/initPswd", this::initPayPassword);
        api.put("account/editPswd", this::editPayPassword);
        api.put("doctor/logout", this::logout);
        api.put("doctor/changePwd", this::changePassword);
        api.put("message/list", this::messages);
        api.put("message/detail", call -> message(call, false));
        api.put("message/read", call -> message(call, true));
        api.put("message/delete", this::deleteMessage);
    }

    // ---- login password and logout -------------------------------------------------------------

    /** userId, token → the doctor's push token is forgotten and a logoutHistory row kept. */
    private JsonObject logout(ReplacementServer.Call call) {
        JsonObject doctor = store.find("doctors", "id", call.param("userId"));
        if (doctor == null) {
            return fail(5001, "用户不存在");
        }
        doctor.remove("token");
        JsonObject row = new JsonObject();
        row.addProperty("doctorId", call.param("userId"));
        row.addProperty("token", call.param("token"));
        row.addProperty("createDatetime", ServerStore.now());
        store.insert("logoutHistory", "LO", row);
        JsonObject answer = ok(null);
        answer.addProperty("message", "已退出登录");
        return answer;
    }

    /** id, oldPassword, newPassword, isSecret ("true": both MD5 hex) → the new login password. */
    private JsonObject changePassword(ReplacementServer.Call call) {
        JsonObject doctor = store.find("doctors", "id", call.param("id"));
        if (doctor == null) {
            return fail(5001, "用户不存在");
        }
        boolean secret = "true".equals(call.param("isSecret"));
        String old = call.param("oldPassword");
        String fresh = call.param("newPassword");
        if (old == null || fresh == null) {
            return fail(3000, "请输入密码");
        }
        if (!(secret ? old.toLowerCase() : ServerStore.md5(old)).equals(ServerStore.text(doctor, "password"))) {
            return fail(501, "原密码错误");
        }
        doctor.addProperty("password", secret ? fresh.toLowerCase() : ServerStore.md5(fresh));
        JsonObject answer = ok(null);
        answer.addProperty("message", "密码修改成功");
        return answer;
    }

    // ---- message centre ---------------------------------------------------------------------

    /**
     * messageType, userId, currentPage, pageSize → a page of the receiver's messages of that type,
     * newest first. receiveRole is not a filter: the app sends "user" with its advisory tab, while
     * message/countUnReadAmount counts the doctor's advisory messages as the doctor's.
     */
    private JsonObject messages(ReplacementServer.Call call) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject m : store.rows("messages")) {
            String receiver = ServerStore.text(m, "receiverId");
            if (receiver != null && receiver.equals(call.param("userId"))
                    && String.valueOf(call.param("messageType")).equals(ServerStore.text(m, "messageType"))) {
                rows.add(m);
            }
        }
        rows.sort((a, b) -> String.valueOf(ServerStore.text(b, "sendTime")).compareTo(String.valueOf(ServerStore.text(a, "sendTime"))));
        return ok(WorkHandler.page(rows, call));
    }

    /** id → data = the message; message/read marks it read first. */
    private JsonObject message(ReplacementServer.Call call, boolean read) {
        JsonObject m = store.find("messages", "id", call.param("id"));
        if (m == null) {
            return fail(5001, "消息不存在");
        }
        if (read) {
            m.addProperty("readStatus", "read");
            m.addProperty("updateDatetime", ServerStore.now());
        }
        return ok(m.deepCopy());
    }

    /** id → the message is removed. */
    private JsonObject deleteMessage(ReplacementServer.Call call) {
        JsonObject m = store.find("messages", "id", call.param("id"));
        if (m == null) {
            return fail(5001, "消息不存在");
        }
        store.rows("messages").remove(m);
        JsonObject answer = ok(null);
        answer.addProperty("message", "删除成功");
        return answer;
    }

    // ---- pay password ------------------------------------------------------------------------

    /** doctorId → data {frozen, initPswd (true while none is set)}; a frozen answer says why. */
    private JsonObject payPasswordStatus(ReplacementServer.Call call) {
        String doctorId = call.param("doctorId");
        if (store.find("doctors", "id", doctorId) == null) {
            return fail(5001, "用户不存在");
        }
        JsonObject row = payPassword(store, doctorId);
        JsonObject data = new JsonObject();
        data.addProperty("frozen", frozen(row));
        data.addProperty("initPswd", row == null || ServerStore.text(row, "pswd") == null);
        JsonObject answer = ok(data);
        if (frozen(row)) {
            answer.addProperty("message", frozenMessage(store));
        }
        return answer;
    }

    /**
     * doctorId, pswd → data {result, num (tries allowed), pswdWrongNum, residueNum}; a wrong try
     * says how many are left, and the try that uses the last one freezes the account (3002).
     * The wallet checks a withdrawal's password the same way.
     */
    static JsonObject checkPayPassword(ServerStore store, String doctorId, String pswd) {
        if (store.find("doctors", "id", doctorId) == null) {
            return fail(5001, "用户不存在");
        }
        JsonObject row = payPassword(store, doctorId);
        if (row == null || ServerStore.text(row, "pswd") == null) {
            return fail(3005, "尚未设置支付密码");
        }
        if (frozen(row)) {
            return fail(3002, frozenMessage(store));
        }
        int allowed = config(store, "tcxy.sys.account.passwd.wrong.num", 5);
        boolean right = ServerStore.text(row, "pswd").equals(pswd);
        int wrong = right ? 0 : row.get("wrongNum").getAsInt() + 1;
        row.addProperty("wrongNum", wrong);
        if (wrong >= allowed) {
            row.addProperty("wrongNum", 0);
            row.addProperty("frozenUntil", System.currentTimeMillis() + config(store, "tcxy.sys.account.frozen.interval", 24) * 3600000L);
            return fail(3002, frozenMessage(store));
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", right);
        data.addProperty("num", allowed);
        data.addProperty("pswdWrongNum", wrong);
        data.addProperty("residueNum", allowed - wrong);
        JsonObject answer = ok(data);
        answer.addProperty("message", right ? "验证成功" : "支付密码错误，您还可以输入" + (allowed - wrong) + "次");
        return answer;
    }

    /** doctorId, pswd, againPswd → the first pay password. */
    private JsonObject initPayPassword(ReplacementServer.Call call) {
        String doctorId = call.param("doctorId");
        if (store.find("doctors", "id", doctorId) == null) {
            return fail(5001, "用户不存在");
        }
        JsonObject row = payPassword(store, doctorId);
        if (row != null && ServerStore.text(row, "pswd") != null) {
            return fail(3003, "支付密码已设置");
        }
        JsonObject refused = refusedNew(call, null);
        if (refused != null) {
            return refused;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("doctorId", doctorId);
            row.addProperty("wrongNum", 0);
            store.insert("payPasswords", "PP", row);
        }
        row.addProperty("pswd", call.param("pswd"));
        JsonObject answer = ok(null);
        answer.addProperty("message", "支付密码设置成功");
        return answer;
    }

    /** doctorId, oldPswd, pswd, againPswd → the new pay password; a wrong old one counts as a wrong try. */
    private JsonObject editPayPassword(ReplacementServer.Call call) {
        JsonObject check = checkPayPassword(store, call.param("doctorId"), call.param("oldPswd"));
        if (check.get("code").getAsInt() != ReplacementServer.OK) {
            return check;
        }
        if (!check.getAsJsonObject("data").get("result").getAsBoolean()) {
            return fail(3002, check.get("message").getAsString());
        }
        JsonObject refused = refusedNew(call, call.param("oldPswd"));
        if (refused != null) {
            return refused;
        }
        payPassword(store, call.param("doctorId")).addProperty("pswd", call.param("pswd"));
        JsonObject answer = ok(null);
        answer.addProperty("message", "支付密码修改成功");
        return answer;
    }

    /** 3000/3004 when the new pay password is missing, not repeated, or the old one again. */
    private static JsonObject refusedNew(ReplacementServer.Call call, String old) {
        String pswd = call.param("pswd");
        if (pswd == null) {
            return fail(3000, "请输入支付密码");
        }
        if (!pswd.equals(call.param("againPswd"))) {
            return fail(3004, "两次输入的密码不一致");
        }
        return pswd.equals(old) ? fail(3004, "新密码不能与原密码相同") : null;
    }

    private static JsonObject payPassword(ServerStore store, String doctorId) {
        return store.find("payPasswords", "doctorId", doctorId);
    }

    private static boolean frozen(JsonObject row) {
        String until = row == null ? null : ServerStore.text(row, "frozenUntil");
        return until != null && System.currentTimeMillis() < Long.parseLong(until);
    }

    private static String frozenMessage(ServerStore store) {
        return "密码错误次数过多，账户已冻结，请" + config(store, "tcxy.sys.account.frozen.interval", 24) + "小时后再试或联系客服";
    }

    /** A whole-number system setting (sysConfigs varKey/varValue), or the fallback when absent. */
    private static int config(ServerStore store, String key, int fallback) {
        JsonObject row = store.find("sysConfigs", "varKey", key);
        return row == null ? fallback : Integer.parseInt(ServerStore.text(row, "varValue"));
    }
}
