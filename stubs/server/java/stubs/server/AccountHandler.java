// Replacement of the app's server, written from the app's calls: the doctor account endpoints
// (login, register, verification codes, password retrieval and reset, login history, VoIP, audit).
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Doctors are kept as UserInfo-shaped rows ("job", "backgroundCheckPhone" as the app's bean names
 * them) plus "password" (MD5 hex, as the app sends it with isSecret=true), "organizationId" and
 * "token". Codes: 500 unknown account, 501 wrong password (login); 3000 missing field, 3001
 * cellphone taken, 3002 login id taken, 3020 unknown login id, 3022 wrong or expired code, 3026
 * no email bound, 3027 cellphone not registered; 5001 unknown doctor id.
 */
class AccountHandler {

    private final ServerStore store;

    AccountHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> routes) {
        routes.put("doctor/login", this::login);
        routes.put("doctor/register", this::registerDoctor);
        routes.put("doctor/sendVerifyCode", this::sendVerifyCode);
        routes.put("doctor/retrievePwd", this::retrievePwd);
        routes.put("doctor/resetPwd", this::resetPwd);
        routes.put("doctor/saveLoginHistory", this::saveLoginHistory);
        routes.put("doctor/loadVoipAccount", this::loadVoipAccount);
        routes.put("doctor/completeAudit", this::completeAudit);
    }

    /** userName (login id or cellphone), password, isSecret, token → UserInfo + extraData. */
    private JsonObject login(ReplacementServer.Call call) {
        JsonObject doctor = store.doctorByAccount(call.param("userName"));
        if (doctor == null) {
            return fail(500, "账号不存在");
        }
        String sent = storedPassword(call.param("password"), call.param("isSecret"));
        if (sent == null || !sent.equalsIgnoreCase(ServerStore.text(doctor, "password"))) {
            return fail(501, "密码错误");
        }
        doctor.addProperty("token", call.params.get("token"));
        JsonObject organization = store.find("organizations", "id", ServerStore.text(doctor, "organizationId"));
        JsonObject voip = store.find("voipAccounts", "doctorId", ServerStore.text(doctor, "id"));
        JsonObject user = userInfo(doctor, organization, voip);
        JsonObject extra = new JsonObject();
        if (organization != null) {
            extra.add("organization", organization.deepCopy());
        }
        if (voip != null) {
            extra.add("voipAccount", voip.deepCopy());
        }
        JsonObject answer = ok(user);
        answer.addProperty("message", "登录成功");
        answer.add("extraData", extra);
        return answer;
    }

    /** registerType cellphoneNo (cellphone, verifyCode) or xiaoyunNo (loginId); password, isSecret. */
    private JsonObject registerDoctor(ReplacementServer.Call call) {
        String loginId = call.param("loginId");
        String cellphone = call.param("cellphone");
        String password = storedPassword(call.param("password"), call.param("isSecret"));
        if (password == null || (loginId == null && cellphone == null)) {
            return fail(3000, "注册信息不完整");
        }
        if ("cellphoneNo".equals(call.param("registerType")) || loginId == null) {
            if (cellphone == null) {
                return fail(3000, "请输入手机号");
            }
            if (store.find("doctors", "cellphone", cellphone) != null) {
                return fail(3001, "该手机号已注册");
            }
            if (!store.checkCode("register", cellphone, call.param("verifyCode"))) {
                return fail(3022, "验证码错误或已过期");
            }
            store.dropCode("register", cellphone);
        } else if (store.find("doctors", "loginId", loginId) != null) {
            return fail(3002, "该小云号已被注册");
        }
        JsonObject doctor = new JsonObject();
        doctor.addProperty("loginId", loginId);
        doctor.addProperty("cellphone", cellphone);
        doctor.addProperty("password", password);
        doctor.addProperty("auditStatus", "add_audit");
        doctor.addProperty("organizationId", "ORG0001");
        doctor.addProperty("createDatetime", ServerStore.now());
        createDoctor(store, doctor);
        JsonObject answer = ok(null);
        answer.addProperty("message", "注册成功");
        answer.addProperty("id", ServerStore.text(doctor, "id"));
        answer.addProperty("username", loginId != null ? loginId : cellphone);
        return answer;
    }

    /**
     * cellphone, operateType (register/retrieve/modify), sendType (cellphone/email), loginId,
     * newCellphone, newEmail → data {expireTime (ms the app counts down), verifyCode, cellPhone,
     * createDate}. The message itself goes to the smsOutbox collection.
     */
    private JsonObject sendVerifyCode(ReplacementServer.Call call) {
        String operateType = call.param("operateType");
        String sendType = call.param("sendType");
        String account;
        String target;
        if ("email".equals(sendType)) {
            if (call.param("newEmail") != null) {
                account = target = call.param("newEmail");
            } else {
                JsonObject doctor = store.find("doctors", "loginId", call.param("loginId"));
                if (doctor == null) {
                    return fail(3020, "该小云号不存在");
                }
                if (ServerStore.text(doctor, "email") == null || ServerStore.text(doctor, "email").isEmpty()) {
                    return fail(3026, "该账号未绑定邮箱");
                }
                account = call.param("loginId");
                target = ServerStore.text(doctor, "email");
            }
        } else {
            account = target = call.param("newCellphone") != null ? call.param("newCellphone") : call.param("cellphone");
            if (account == null) {
                return fail(3000, "请输入手机号");
            }
            JsonObject owner = store.find("doctors", "cellphone", account);
            if (("register".equals(operateType) || "modify".equals(operateType)) && owner != null) {
                return fail(3001, "该手机号已注册");
            }
            if ("retrieve".equals(operateType) && owner == null) {
                return fail(3027, "该手机号未注册");
            }
        }
        String code = store.newCode(operateType, account);
        JsonObject sms = new JsonObject();
        sms.addProperty("sendType", sendType);
        sms.addProperty("operateType", operateType);
        sms.addProperty("account", account);
        sms.addProperty("target", target);
        sms.addProperty("verifyCode", code);
        sms.addProperty("createDate", ServerStore.now());
        store.insert("smsOutbox", "SMS", sms);
        JsonObject data = new JsonObject();
        data.addProperty("expireTime", "60000");
        data.addProperty("verifyCode", code);
        data.addProperty("cellPhone", target);
        data.addProperty("createDate", ServerStore.text(sms, "createDate"));
        JsonObject answer = ok(data);
        answer.addProperty("message", "验证码已发送");
        return answer;
    }

    /** operateType cellphone (cellphone) or email (loginId), verifyCode → data = doctor id. */
    private JsonObject retrievePwd(ReplacementServer.Call call) {
        boolean byEmail = "email".equals(call.param("operateType"));
        String account = byEmail ? call.param("loginId") : call.param("cellphone");
        JsonObject doctor = byEmail ? store.find("doctors", "loginId", account) : store.find("doctors", "cellphone", account);
        if (doctor == null) {
            return byEmail ? fail(3020, "该小云号不存在") : fail(3027, "该手机号未注册");
        }
        if (!store.checkCode("retrieve", account, call.param("verifyCode"))) {
            return fail(3022, "验证码错误或已过期");
        }
        store.dropCode("retrieve", account);
        return ok(new JsonPrimitive(ServerStore.text(doctor, "id")));
    }

    /** id, password, isSecret → data = id; 5001 when no such doctor. */
    private JsonObject resetPwd(ReplacementServer.Call call) {
        JsonObject doctor = store.find("doctors", "id", call.param("id"));
        if (doctor == null) {
            return fail(5001, "用户不存在");
        }
        String password = storedPassword(call.param("password"), call.param("isSecret"));
        if (password == null) {
            return fail(3000, "请输入新密码");
        }
        doctor.addProperty("password", password);
        JsonObject answer = ok(new JsonPrimitive(ServerStore.text(doctor, "id")));
        answer.addProperty("message", "密码重置成功");
        return answer;
    }

    /** id and the Baidu location fields → one loginHistory row. */
    private JsonObject saveLoginHistory(ReplacementServer.Call call) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            row.addProperty(e.getKey(), e.getValue());
        }
        row.addProperty("doctorId", call.param("id"));
        row.remove("id");
        row.addProperty("createDatetime", ServerStore.now());
        store.insert("loginHistory", "LH", row);
        return ok(null);
    }

    /** id → the doctor's VoIP account. */
    private JsonObject loadVoipAccount(ReplacementServer.Call call) {
        JsonObject voip = store.find("voipAccounts", "doctorId", call.param("id"));
        return voip == null ? fail(5001, "未找到VoIP账号") : ok(voip.deepCopy());
    }

    /** id → an approved doctor becomes audited; data = id. */
    private JsonObject completeAudit(ReplacementServer.Call call) {
        JsonObject doctor = store.find("doctors", "id", call.param("id"));
        if (doctor == null) {
            return fail(5001, "用户不存在");
        }
        if ("approve".equals(ServerStore.text(doctor, "auditStatus"))) {
            doctor.addProperty("auditStatus", "audited");
        }
        return ok(new JsonPrimitive(ServerStore.text(doctor, "id")));
    }

    /** Adds the doctor row (id DOCnnnn) with a VoIP sub-account of its own. */
    static JsonObject createDoctor(ServerStore store, JsonObject doctor) {
        store.insert("doctors", "DOC", doctor);
        String digits = ServerStore.text(doctor, "id").replaceAll("\\D", "");
        String n = digits.isEmpty() ? "0" : digits;
        JsonObject voip = new JsonObject();
        voip.addProperty("doctorId", ServerStore.text(doctor, "id"));
        voip.addProperty("accountId", "8a48b5514a9e49b1");
        voip.addProperty("accountType", "doctor");
        voip.addProperty("dateCreated", ServerStore.now());
        voip.addProperty("subAccountSid", ServerStore.md5("sid" + n).substring(0, 16));
        voip.addProperty("subToken", ServerStore.md5("token" + n).substring(0, 16));
        voip.addProperty("voipAccount", "8001" + String.format("%010d", Long.parseLong(n)));
        voip.addProperty("voipPwd", ServerStore.md5("pwd" + n).substring(0, 6));
        store.insert("voipAccounts", "VA", voip);
        return doctor;
    }

    /** The password as stored: sent as is when isSecret is "true" (MD5 hex), else hashed here. */
    private static String storedPassword(String sent, String isSecret) {
        if (sent == null) {
            return null;
        }
        return "true".equals(isSecret) ? sent.toLowerCase() : ServerStore.md5(sent);
    }

    /** The doctor as the app's UserInfo: no password/token, organization and voipAccount inside. */
    private static JsonObject userInfo(JsonObject doctor, JsonObject organization, JsonObject voip) {
        JsonObject user = doctor.deepCopy();
        user.remove("password");
        user.remove("token");
        user.remove("organizationId");
        if (organization != null) {
            user.add("organization", organization.deepCopy());
        }
        if (voip != null) {
            user.add("voipAccount", voip.deepCopy());
        }
        return user;
    }
}
