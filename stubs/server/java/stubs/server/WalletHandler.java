// Replacement of the app's server, written from the app's calls: the wallet: withdrawals, bound accounts, income and orders.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Rows: orders {id, orderNo, doctorId, buyerUserName, mdseName, mdseType, pricing, validDuration,
 * spList [..PackageDetail], continueMinit, totalAmount, orderCreateDatetime, paySuccessDatetime,
 * expirationDate, incomeStatus "2" credited / "1" pending, creditDatetime}; bindAccounts {id,
 * doctorId, bindType pay_bank|pay_ali, accountNum, accountName, bankName, prov, city};
 * withdrawals {id, doctorId, accountBindingId, bindType, accountNum, accountName, amount, date,
 * status, statusName}. The balance is the credited income less the withdrawals.
 */
class WalletHandler {

    private final ServerStore store;

    WalletHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("account/accBinding", this::binding);
        api.put("account/cashOutAdd", this::cashOut);
        api.put("account/cashOutList", call -> ok(WorkHandler.page(newestFirst(records(call.param("doctorId")), "date"), call)));
        api.put("account/accLogList", this::incomes);
        api.put("order/detail", this::order);
        api.put("account/bankBindList", call -> ok(bound(call.param("doctorId"), "pay_bank")));
        api.put("account/alipayBindList", call -> ok(bound(call.param("doctorId"), "pay_ali")));
        api.put("account/bindBank", call -> bind(call, "pay_bank"));
        api.put("account/bindAlipay", call -> bind(call, "pay_ali"));
        api.put("account/bindDelete", call -> store.rows("bindAccounts").remove(store.find("bindAccounts", "id", call.param("bindId")))
                ? ok(null) : fail(3001, "账户不存在"));
    }

    /** The doctor's credited income, the withdrawn total and the balance (credited less withdrawn). */
    static BigDecimal[] totals(ServerStore store, String doctorId) {
        WalletHandler h = new WalletHandler(store);
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (JsonObject o : h.rows("orders", doctorId)) {
            if ("2".equals(ServerStore.text(o, "incomeStatus"))) {
                income = income.add(o.get("totalAmount").getAsBigDecimal());
            }
        }
        for (JsonObject w : h.rows("withdrawals", doctorId)) {
            withdrawn = withdrawn.add(w.get("amount").getAsBigDecimal());
        }
        return new BigDecimal[]{income, withdrawn, income.subtract(withdrawn)};
    }

    /** doctorId → data {balance, bindData: the bound accounts}. */
    private JsonObject binding(ReplacementServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("balance", totals(store, call.param("doctorId"))[2]);
        JsonArray all = bound(call.param("doctorId"), "pay_bank");
        all.addAll(bound(call.param("doctorId"), "pay_ali"));
        data.add("bindData", all);
        return ok(data);
    }

    /**
     * doctorId, accountBindingId, amount, pswd → 3001 no such account, 3002 frozen (too many wrong
     * passwords), 3006 wrong password, 3003 below the minimum, 3004 above the maximum, 3005 above
     * the balance; else the withdrawal is recorded.
     */
    private JsonObject cashOut(ReplacementServer.Call call) {
        String doctorId = call.param("doctorId");
        JsonObject account = store.find("bindAccounts", "id", call.param("accountBindingId"));
        if (account == null || !doctorId.equals(ServerStore.text(account, "doctorId"))) {
            return fail(3001, "提现账户不存在");
        }
        JsonObject refusal = payPasswordRefusal(doctorId, call.param("pswd"));
        if (refusal != null) {
            return refusal;
        }
        BigDecimal amount = new BigDecimal(call.param("amount") == null ? "0" : call.param("amount"));
        BigDecimal min = config("tcxy.sys.account.cashout.per.min");
        BigDecimal max = config("tcxy.sys.account.cashout.per.max");
        if (amount.signum() <= 0 || min != null && amount.compareTo(min) < 0) {
            return fail(3003, "单次提现金额不能低于" + (min == null ? "0" : min.toPlainString()) + "元");
        }
        if (max != null && amount.compareTo(max) > 0) {
            return fail(3004, "单次提现金额不能超过" + max.toPlainString() + "元");
        }
        if (amount.compareTo(totals(store, doctorId)[2]) > 0) {
            return fail(3005, "提现金额超过账户余额");
        }
        JsonObject w = new JsonObject();
        w.addProperty("doctorId", doctorId);
        w.addProperty("accountBindingId", ServerStore.text(account, "id"));
        for (String field : new String[]{"bindType", "accountNum", "accountName"}) {
            w.addProperty(field, ServerStore.text(account, field));
        }
        w.addProperty("amount", amount);
        w.addProperty("date", ServerStore.now());
        w.addProperty("status", "request");
        w.addProperty("statusName", "申请中");
        store.insert("withdrawals", "W", w);
        return ok(null);
    }

    /** Null when the pay password is right; else 3006 (wrong, tries left) or the check's failure (3002 frozen). */
    private JsonObject payPasswordRefusal(String doctorId, String pswd) {
        JsonObject check = MessageHandler.checkPayPassword(store, doctorId, pswd);
        if (check.get("code").getAsInt() != ReplacementServer.OK) {
            return check;
        }
        return check.getAsJsonObject("data").get("result").getAsBoolean() ? null : fail(3006, check.get("message").getAsString());
    }

    private BigDecimal config(String key) {
        JsonObject c = store.find("sysConfigs", "varKey", key);
        return c == null ? null : new BigDecimal(ServerStore.text(c, "varValue"));
    }

    /** The doctor's withdrawals as the app lists them: {date, bindType, accountNumMask, amount, status, statusName}. */
    private List<JsonObject> records(String doctorId) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject w : rows("withdrawals", doctorId)) {
            w.addProperty("accountNumMask", mask(ServerStore.text(w, "accountNum")));
            w.remove("accountNum");
            rows.add(w);
        }
        return rows;
    }

    /** doctorId, status "2" credited / "1" pending, pageSize, currentPage → a page of the doctor's orders as income records. */
    private JsonObject incomes(ReplacementServer.Call call) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : rows("orders", call.param("doctorId"))) {
            if (ServerStore.text(o, "incomeStatus").equals(call.param("status"))) {
                JsonObject r = new JsonObject();
                for (String field : new String[]{"orderNo", "orderCreateDatetime", "buyerUserName", "mdseName", "mdseType", "paySuccessDatetime"}) {
                    r.add(field, o.get(field));
                }
                r.add("sourceId", o.get("id"));
                r.add("updateDatetime", o.get("creditDatetime"));
                r.add("changesAmount", o.get("totalAmount"));
                rows.add(r);
            }
        }
        return ok(WorkHandler.page(newestFirst(rows, "paySuccessDatetime"), call));
    }

    /** orderId → the order: {orderNo, paySuccessDatetime, expirationDate, totalAmount, remainDay, user, advisoryList, merchandise}. */
    private JsonObject order(ReplacementServer.Call call) {
        JsonObject o = store.find("orders", "id", call.param("orderId"));
        if (o == null) {
            return fail(3001, "订单不存在");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"orderNo", "paySuccessDatetime", "expirationDate", "totalAmount"}) {
            data.add(field, o.get(field));
        }
        String end = ServerStore.text(o, "expirationDate");
        data.addProperty("remainDay", end == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)))));
        JsonObject user = new JsonObject();
        user.add("name", o.get("buyerUserName"));
        data.add("user", user);
        JsonArray advisories = new JsonArray();
        if (o.has("continueMinit")) {
            JsonObject a = new JsonObject();
            a.add("continueMinit", o.get("continueMinit"));
            advisories.add(a);
        }
        data.add("advisoryList", advisories);
        JsonObject mdse = new JsonObject();
        for (String field : new String[]{"mdseName", "mdseType", "pricing", "validDuration", "spList"}) {
            if (o.has(field)) {
                mdse.add(field, o.get(field).deepCopy());
            }
        }
        data.add("merchandise", mdse);
        return ok(data);
    }

    /** The doctor's accounts of one type, with the masked number and name the app shows. */
    private JsonArray bound(String doctorId, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject a : rows("bindAccounts", doctorId)) {
            if (type.equals(ServerStore.text(a, "bindType"))) {
                a.addProperty("accountNumMask", mask(ServerStore.text(a, "accountNum")));
                String name = ServerStore.text(a, "accountName");
                a.addProperty("accountNameMask", name == null || name.isEmpty() ? name : "*" + name.substring(1));
                out.add(a);
            }
        }
        return out;
    }

    /** bindingId (absent: a new account), doctorId, accountNum, accountName; for a bank also openBank, prov, city (a field not sent stays). */
    private JsonObject bind(ReplacementServer.Call call, String type) {
        JsonObject a = call.param("bindingId") == null ? null : store.find("bindAccounts", "id", call.param("bindingId"));
        if (call.param("bindingId") != null && a == null) {
            return fail(3001, "账户不存在");
        }
        if (a == null) {
            a = store.insert("bindAccounts", "BA", new JsonObject());
        }
        a.addProperty("bindType", type);
        String[][] fields = {{"doctorId", "doctorId"}, {"accountNum", "accountNum"}, {"accountName", "accountName"}, {"bankName", "openBank"}, {"prov", "prov"}, {"city", "city"}};
        for (String[] f : fields) {
            if (call.param(f[1]) != null) {
                a.addProperty(f[0], call.param(f[1]));
            }
        }
        return ok(null);
    }

    /** Copies of the doctor's rows of a collection. */
    private List<JsonObject> rows(String collection, String doctorId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        store.select(collection, "doctorId", doctorId).forEach(r -> out.add(r.getAsJsonObject()));
        return out;
    }

    /** The first three and the last four characters, stars between. */
    private static String mask(String number) {
        if (number == null || number.length() <= 7) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(ServerStore.text(r, field))).reversed());
        return rows;
    }
}
