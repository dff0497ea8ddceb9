// Replacement of the app's server, written from the app's calls: the doctor community: circle home, articles, broadcasts, members and chat.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubs.server.ReplacementServer.fail;
import static stubs.server.ReplacementServer.ok;

/**
 * Rows: circles (WorkHandler) {id, name, headUrl, description, memberMaxCount, groupChatId,
 * doctorIds}; circleMembers {circleId, userId, memberName, userSubName, headUrl, voipAccount,
 * loginId, cellphone, userCreateDateTime}; circleArticles {id, circleId, authorId, articleTitle,
 * articleContent, pictureList, readCount, favoriteCount, createDatetime, updateDatetime};
 * circleBroadcasts {id, circleId, broadcastContent, creatorId, createDatetime, updateDatetime};
 * broadcastMessages and circleMessages {msgId, circleId, senderVoip, receiverVoip, content,
 * userVoip, sendTime yyyyMMddHHmmss; circleMessages also received: the receiver has taken it};
 * users (seed-reports.json) {id, gender, age}; healthInfos {userId, height, weight, lifeStyle,
 * disease, medicine: [{name, text, healthVaule}]}; the circle's service bag is the serviceBags row with its circleId; its fans
 * are the fans rows with its circleId.
 */
class CommunityHandler {

    private final ServerStore store;

    CommunityHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
        api.put("circle/doctor/doctorCircleHome", this::home);
        api.put("circle/queryDoctorByArticleList", call -> ok(WorkHandler.page(newestFirst(store.select("circleArticles", "circleId", call.param("circleId"))), call)));
        api.put("circle/articledetails", this::article);
        api.put("circle/createarticle", this::createArticle);
        api.put("circle/updatearticle", this::updateArticle);
        api.put("circle/deletearticle", this::deleteArticle);
        api.put("circle/uploadartclephoto", this::uploadPhoto);
        api.put("circle/querybroadcast", call -> ok(WorkHandler.page(newestFirst(store.select("circleBroadcasts", "circleId", call.param("circleId"))), call)));
        api.put("circle/createCircleBroadcast", this::createBroadcast);
        api.put("circle/uploadBroadcastMessagge", call -> upload(call, "broadcastMessages"));
        api.put("circle/doctor/messageList", this::messageList);
        api.put("circle/doctor/circleMemberList", this::messageList);
        api.put("circle/uploadDocUserMessagge", call -> upload(call, "circleMessages"));
        api.put("circle/downloadDocUserMessagge", this::download);
        api.put("advisory/userHealthInfo", this::healthInfo);
    }

    /** circleId → the circle with its counts, its service bag (free: pricing 0, validDuration -1) and whether members wrote unread messages. */
    private JsonObject home(ReplacementServer.Call call) {
        JsonObject circle = store.find("circles", "id", call.param("circleId"));
        if (circle == null) {
            return fail(2001, "圈子不存在");
        }
        String id = call.param("circleId");
        JsonObject data = circle.deepCopy();
        JsonArray articles = store.select("circleArticles", "circleId", id);
        int favorites = 0;
        for (JsonElement a : articles) {
            favorites += number(a.getAsJsonObject(), "favoriteCount");
        }
        data.addProperty("memberCount", store.select("circleMembers", "circleId", id).size());
        data.addProperty("fansCount", store.select("fans", "circleId", id).size());
        data.addProperty("articleCount", articles.size());
        data.addProperty("favoriteCount", favorites);
        JsonObject bag = store.find("serviceBags", "circleId", id);
        JsonObject mdse = bag != null ? bag.deepCopy() : new JsonObject();
        if (bag == null) {
            mdse.addProperty("pricing", 0);
            mdse.addProperty("validDuration", -1);
        }
        data.add("mdse", mdse);
        boolean unread = false;
        for (JsonElement m : store.select("circleMembers", "circleId", id)) {
            unread |= !unreceived(id, ServerStore.text(m.getAsJsonObject(), "voipAccount"), null).isEmpty();
        }
        data.addProperty("memberMsgPrompt", unread);
        return ok(data);
    }

    /** id → the article, read once more. */
    private JsonObject article(ReplacementServer.Call call) {
        JsonObject article = store.find("circleArticles", "id", call.param("id"));
        if (article == null) {
            return fail(2001, "文章不存在");
        }
        article.addProperty("readCount", number(article, "readCount") + 1);
        return ok(article.deepCopy());
    }

    private JsonObject createArticle(ReplacementServer.Call call) {
        if (call.param("articleTitle") == null || call.param("articleContent") == null || store.find("circles", "id", call.param("circleId")) == null) {
            return fail(3000, "文章标题、内容和圈子不能为空");
        }
        JsonObject article = new JsonObject();
        for (String field : new String[]{"circleId", "authorId", "articleTitle", "articleContent"}) {
            article.addProperty(field, call.param(field));
        }
        article.addProperty("pictureList", call.param("pictureList") == null ? "" : call.param("pictureList"));
        article.addProperty("readCount", 0);
        article.addProperty("favoriteCount", 0);
        article.addProperty("createDatetime", ServerStore.now());
        article.addProperty("updateDatetime", ServerStore.now());
        store.insert("circleArticles", "ART", article);
        return ok(null);
    }

    private JsonObject updateArticle(ReplacementServer.Call call) {
        JsonObject article = store.find("circleArticles", "id", call.param("id"));
        if (article == null) {
            return fail(2001, "文章不存在");
        }
        if (call.param("articleTitle") == null || call.param("articleContent") == null) {
            return fail(3000, "文章标题和内容不能为空");
        }
        article.addProperty("articleTitle", call.param("articleTitle"));
        article.addProperty("articleContent", call.param("articleContent"));
        article.addProperty("pictureList", call.param("pictureList") == null ? "" : call.param("pictureList"));
        article.addProperty("updateDatetime", ServerStore.now());
        return ok(null);
    }

    private JsonObject deleteArticle(ReplacementServer.Call call) {
        JsonObject article = store.find("circleArticles", "id", call.param("id"));
        if (article == null || !call.params.getOrDefault("circleId", "").equals(ServerStore.text(article, "circleId"))) {
            return fail(2001, "文章不存在");
        }
        store.rows("circleArticles").remove(article);
        return ok(null);
    }

    /** Multipart imageFile → data = the picture's URL (.jpg); its 160x160 thumbnail is kept beside it. */
    private JsonObject uploadPhoto(ReplacementServer.Call call) {
        String stored = call.files.get("imageFile");
        if (stored == null) {
            return fail(3000, "没有图片");
        }
        byte[] data = store.file(stored);
        String name = stored.endsWith(".jpg") ? stored : stored + ".jpg";
        store.putFile(name, data);
        store.putFile(name.replace(".jpg", ".160X160.jpg"), thumbnail(data));
        JsonObject answer = ok(null);
        answer.addProperty("data", ReplacementServer.fileUrl(name));
        return answer;
    }

    private static byte[] thumbnail(byte[] data) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) {
                return data;
            }
            BufferedImage small = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
            small.getGraphics().drawImage(image, 0, 0, 160, 160, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "jpg", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            return data;
        }
    }

    private JsonObject createBroadcast(ReplacementServer.Call call) {
        if (call.param("broadcastContent") == null || store.find("circles", "id", call.param("circleId")) == null) {
            return fail(3000, "广播内容和圈子不能为空");
        }
        JsonObject broadcast = new JsonObject();
        for (String field : new String[]{"circleId", "broadcastContent", "creatorId"}) {
            broadcast.addProperty(field, call.param(field));
        }
        broadcast.addProperty("createDatetime", ServerStore.now());
        broadcast.addProperty("updateDatetime", ServerStore.now());
        store.insert("circleBroadcasts", "BRC", broadcast);
        return ok(null);
    }

    /** message = JSON [MsgInfo]: each new msgId is kept; one already kept is marked received by its uploader. */
    private JsonObject upload(ReplacementServer.Call call, String collection) {
        if (call.param("message") == null) {
            return fail(3000, "消息不能为空");
        }
        for (JsonElement e : JsonParser.parseString(call.param("message")).getAsJsonArray()) {
            JsonObject info = e.getAsJsonObject();
            JsonObject held = store.find(collection, "msgId", ServerStore.text(info, "msgId"));
            if (held == null) {
                info.addProperty("id", ServerStore.text(info, "msgId"));
                info.addProperty("received", false);
                store.insert(collection, "MSG", info);
            } else if (ServerStore.text(held, "receiverVoip") != null && ServerStore.text(held, "receiverVoip").equals(ServerStore.text(info, "userVoip"))) {
                held.addProperty("received", true);
            }
        }
        return ok(null);
    }

    /** sendTime, circleId, senderVoip (the member), receiverVoip (the doctor) → the member's messages up to sendTime the doctor has not taken yet. */
    private JsonObject download(ReplacementServer.Call call) {
        String until = call.params.getOrDefault("sendTime", "");
        JsonObject member = null;
        for (JsonElement m : store.select("circleMembers", "circleId", call.param("circleId"))) {
            member = call.params.getOrDefault("senderVoip", "").equals(ServerStore.text(m.getAsJsonObject(), "voipAccount")) ? m.getAsJsonObject() : member;
        }
        JsonArray data = new JsonArray();
        for (JsonObject msg : unreceived(call.param("circleId"), call.param("senderVoip"), call.param("receiverVoip"))) {
            if (String.valueOf(ServerStore.text(msg, "sendTime")).compareTo(until) <= 0) {
                JsonObject item = new JsonObject();
                item.addProperty("id", ServerStore.text(msg, "msgId"));
                item.addProperty("message", ServerStore.text(msg, "content"));
                item.addProperty("sendTime", ServerStore.text(msg, "sendTime"));
                if (member != null) {
                    item.addProperty("userSubName", ServerStore.text(member, "userSubName"));
                    item.addProperty("userSubId", ServerStore.text(member, "userId"));
                    item.addProperty("headUrl", ServerStore.text(member, "headUrl"));
                    item.addProperty("userCreateDateTime", ServerStore.text(member, "userCreateDateTime"));
                }
                data.add(item);
            }
        }
        return ok(data);
    }

    /** circleId, doctorId (messageList only), page → members, each with its latest message and whether some is unread; latest first. */
    private JsonObject messageList(ReplacementServer.Call call) {
        String doctorVoip = null;
        JsonObject voip = store.find("voipAccounts", "doctorId", call.param("doctorId"));
        if (voip != null) {
            doctorVoip = ServerStore.text(voip, "voipAccount");
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement e : store.select("circleMembers", "circleId", call.param("circleId"))) {
            JsonObject member = e.getAsJsonObject();
            JsonObject last = null;
            for (JsonObject msg : store.rows("circleMessages")) {
                if (same(msg, "circleId", call.param("circleId")) && same(msg, "senderVoip", ServerStore.text(member, "voipAccount"))
                        && (doctorVoip == null || same(msg, "receiverVoip", doctorVoip))
                        && (last == null || String.valueOf(ServerStore.text(msg, "sendTime")).compareTo(ServerStore.text(last, "sendTime")) >= 0)) {
                    last = msg;
                }
            }
            member.addProperty("message", last == null ? "" : ServerStore.text(last, "content"));
            member.addProperty("updateDatetime", last == null ? ServerStore.text(member, "userCreateDateTime") : dateTime(ServerStore.text(last, "sendTime")));
            member.addProperty("prompt", !unreceived(call.param("circleId"), ServerStore.text(member, "voipAccount"), doctorVoip).isEmpty());
            rows.add(member);
        }
        rows.sort(Comparator.comparing((JsonObject m) -> String.valueOf(ServerStore.text(m, "updateDatetime"))).reversed());
        return ok(WorkHandler.page(rows, call));
    }

    /** userId → data {gender, age (users), height, weight (healthInfos), advTimesFromDoctor}, extraData.uHealthInfo {user_health, take_drug, health_chronic_disease}. */
    private JsonObject healthInfo(ReplacementServer.Call call) {
        JsonObject person = store.find("users", "id", call.param("userId"));
        JsonObject info = store.find("healthInfos", "userId", call.param("userId"));
        if (person == null || info == null) {
            return fail(5001, "用户不存在");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", call.param("userId"));
        user.add("gender", person.get("gender"));
        user.add("age", person.get("age"));
        user.add("height", info.get("height"));
        user.add("weight", info.get("weight"));
        user.addProperty("advTimesFromDoctor", store.select("advisories", "userId", call.param("userId")).size());
        JsonObject health = new JsonObject();
        health.add("user_health", info.get("lifeStyle"));
        health.add("take_drug", info.get("medicine"));
        health.add("health_chronic_disease", info.get("disease"));
        JsonObject extra = new JsonObject();
        extra.add("uHealthInfo", health);
        JsonObject answer = ok(user);
        answer.add("extraData", extra);
        return answer;
    }

    /** The circle's messages from senderVoip (to receiverVoip, when given) not yet received, oldest first. */
    private List<JsonObject> unreceived(String circleId, String senderVoip, String receiverVoip) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject msg : store.rows("circleMessages")) {
            if (same(msg, "circleId", circleId) && same(msg, "senderVoip", senderVoip)
                    && (receiverVoip == null || same(msg, "receiverVoip", receiverVoip)) && !"true".equals(ServerStore.text(msg, "received"))) {
                out.add(msg);
            }
        }
        out.sort(Comparator.comparing((JsonObject m) -> String.valueOf(ServerStore.text(m, "sendTime"))));
        return out;
    }

    private static List<JsonObject> newestFirst(JsonArray rows) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : rows) {
            out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparing((JsonObject r) -> String.valueOf(ServerStore.text(r, "updateDatetime"))).reversed());
        return out;
    }

    /** yyyyMMddHHmmss → yyyy-MM-dd HH:mm:ss. */
    private static String dateTime(String stamp) {
        return stamp == null || stamp.length() < 14 ? stamp : stamp.substring(0, 4) + "-" + stamp.substring(4, 6) + "-" + stamp.substring(6, 8)
                + " " + stamp.substring(8, 10) + ":" + stamp.substring(10, 12) + ":" + stamp.substring(12, 14);
    }

    private static int number(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsInt() : 0;
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(ServerStore.text(row, field));
    }
}
