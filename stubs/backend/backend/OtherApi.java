// Part of the backend stand-in (see Backend): messages, headlines, fans, bonus, feedback and service
// (ApiUrl codes 11, 30-32, 35-37, 41, 62, 64, 65, 69, 70). Request params (JSON body) as RequestParams
// writes them; lists answer {"pageNo","totalPage","dataList":[...]} (page, pageSize; 10 a page).
//   30 /user/msg/list.shtml            userId, page, pageSize, startTime, endTime -> the user's "messages",
//                                      newest first: messageId, title, msg, createTime, status (0 unread)
//   31 /user/msg/update/read.shtml     messageId                 -> the message's status becomes 1
//   32 /user/msg/update/del.shtml      messageIds ("3,5")        -> those messages of the user are removed
//   35 /user/fansList.shtml            level (1, 2), page, pageSize -> "level", "totalNum", dataList of
//                                      nickname, avatar, registerTime: level 1 the users whose
//                                      sourceUserId is the user, level 2 the users recommended by those
//   41 /user/fansNum.shtml             -> "num1", "num2": the counts of both levels
//   36 /user/dividends/total.shtml     -> "settled", "unsettlement": sums of the user's "dividends"
//   37 /user/dividends/list.shtml      type (0 shareholder, 1 employee, 2 fans), settledState (1 settled,
//                                      0 not), startTime, endTime ("yyyy-MM-dd HH:mm:ss"), agencyId, page,
//                                      pageSize -> dataList of commodityName, createTime, money, newest
//                                      first, with "settled" and "unsettlement" of the user (in agencyId,
//                                      when given); a null key does not filter
//   62 /util/submitOpinionFeedback.shtml  content               -> kept in "feedbacks"
//   64 /news/list.shtml                typeId (none: all), page, pageSize -> dataList of "news": newsId,
//                                      title, listImg, createTime
//   65 /news/details.shtml             newsId                    -> "newsDetails": title, content, createTime
//   69 /util/getSystemConstant.shtml   (no keys)                 -> "content": the service phone, the
//                                      "constants" record named servicePhone
//   70 /util/submitSpecific.shtml      name, sex, phone, city, age, typeId -> kept in "customServices"
//   11 /agency/sendAdvisory.shtml      advisoryType (0 agency, 1 course, 2 activity), advisoryId, userId,
//                                      name, title, telephone, content -> kept in "advisories"
// Every one but 64, 65, 69 and 11 needs a signed-in user (the token), whose id stands for userId.
package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OtherApi implements Api {

    @Override
    public void register(Backend server) {
        server.on("/user/msg/list.shtml", this::messages);
        server.on("/user/msg/update/read.shtml", this::readMessage);
        server.on("/user/msg/update/del.shtml", this::deleteMessages);
        server.on("/user/fansList.shtml", this::fans);
        server.on("/user/fansNum.shtml", this::fansCount);
        server.on("/user/dividends/total.shtml", this::bonusTotal);
        server.on("/user/dividends/list.shtml", this::bonusList);
        server.on("/util/submitOpinionFeedback.shtml", this::feedback);
        server.on("/news/list.shtml", this::headlines);
        server.on("/news/details.shtml", this::headline);
        server.on("/util/getSystemConstant.shtml", this::servicePhone);
        server.on("/util/submitSpecific.shtml", this::customService);
        server.on("/agency/sendAdvisory.shtml", this::consult);
    }

    JsonObject messages(Call call) throws Fail {
        long userId = userId(call);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject message : newestFirst(call.state.table("messages"))) {
            if (message.get("userId").getAsLong() == userId && inTime(call, message)) {
                items.add(Call.pick(message, "messageId", "title", "msg", "createTime", "status"));
            }
        }
        return call.page(items, "page", "pageSize", 10, "dataList");
    }

    JsonObject readMessage(Call call) throws Fail {
        message(call, call.need("messageId")).addProperty("status", 1);
        return new JsonObject();
    }

    JsonObject deleteMessages(Call call) throws Fail {
        List<JsonObject> messages = call.state.table("messages");
        for (String id : call.need("messageIds").split(",")) {
            messages.remove(message(call, id.trim()));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "删除成功");
        return reply;
    }

    private static JsonObject message(Call call, String messageId) throws Fail {
        JsonObject message = call.state.find("messages", "messageId", messageId);
        if (message == null || message.get("userId").getAsLong() != userId(call)) {
            throw new Fail(1, "消息不存在");
        }
        return message;
    }

    JsonObject fans(Call call) throws Fail {
        Integer level = call.integer("level");
        if (level == null || level < 1 || level > 2) {
            throw new Fail(1, "粉丝等级错误");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject fan : fansOf(call, level)) {
            JsonObject item = Call.pick(fan, "avatar", "registerTime");
            item.add("nickname", fan.get("nickName"));
            items.add(item);
        }
        JsonObject reply = call.page(items, "page", "pageSize", 10, "dataList");
        reply.addProperty("level", level);
        reply.addProperty("totalNum", items.size());
        return reply;
    }

    JsonObject fansCount(Call call) throws Fail {
        JsonObject reply = new JsonObject();
        reply.addProperty("num1", fansOf(call, 1).size());
        reply.addProperty("num2", fansOf(call, 2).size());
        return reply;
    }

    /** The users the signed-in user recommended (level 1), or those recommended by them (level 2). */
    private static List<JsonObject> fansOf(Call call, int level) throws Fail {
        Set<Long> sources = new HashSet<>();
        sources.add(userId(call));
        List<JsonObject> fans = new ArrayList<>();
        for (int i = 1; i <= level; i++) {
            fans = new ArrayList<>();
            for (JsonObject user : call.state.table("users")) {
                if (user.has("sourceUserId") && sources.contains(user.get("sourceUserId").getAsLong())) {
                    fans.add(user);
                }
            }
            sources.clear();
            for (JsonObject fan : fans) {
                sources.add(fan.get("userId").getAsLong());
            }
        }
        return fans;
    }

    JsonObject bonusTotal(Call call) throws Fail {
        return bonusSums(call, null);
    }

    JsonObject bonusList(Call call) throws Fail {
        Long agencyId = call.lng("agencyId");
        Integer type = call.integer("type");
        Integer settled = call.integer("settledState");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject dividend : newestFirst(dividends(call, agencyId))) {
            if ((type == null || dividend.get("type").getAsInt() == type)
                    && (settled == null || dividend.get("settled").getAsInt() == settled) && inTime(call, dividend)) {
                items.add(Call.pick(dividend, "commodityName", "createTime", "money"));
            }
        }
        JsonObject reply = call.page(items, "page", "pageSize", 10, "dataList");
        JsonObject sums = bonusSums(call, agencyId);
        reply.add("settled", sums.get("settled"));
        reply.add("unsettlement", sums.get("unsettlement"));
        return reply;
    }

    private static JsonObject bonusSums(Call call, Long agencyId) throws Fail {
        double settled = 0;
        double unsettled = 0;
        for (JsonObject dividend : dividends(call, agencyId)) {
            if (dividend.get("settled").getAsInt() == 1) {
                settled += dividend.get("money").getAsDouble();
            } else {
                unsettled += dividend.get("money").getAsDouble();
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("settled", settled);
        reply.addProperty("unsettlement", unsettled);
        return reply;
    }

    /** The signed-in user's dividends, only those of agencyId when it is given. */
    private static List<JsonObject> dividends(Call call, Long agencyId) throws Fail {
        long userId = userId(call);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject dividend : call.state.table("dividends")) {
            if (dividend.get("userId").getAsLong() == userId
                    && (agencyId == null || agencyId == dividend.get("agencyId").getAsLong())) {
                items.add(dividend);
            }
        }
        return items;
    }

    JsonObject feedback(Call call) throws Fail {
        long userId = userId(call);
        JsonObject feedback = new JsonObject();
        feedback.addProperty("feedbackId", call.state.newId());
        feedback.addProperty("userId", userId);
        feedback.addProperty("content", call.need("content"));
        feedback.addProperty("createTime", System.currentTimeMillis());
        call.state.table("feedbacks").add(feedback);
        return new JsonObject();
    }

    JsonObject headlines(Call call) {
        Long typeId = call.lng("typeId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject news : newestFirst(call.state.table("news"))) {
            if (typeId == null || typeId == news.get("typeId").getAsLong()) {
                items.add(Call.pick(news, "newsId", "title", "listImg", "createTime"));
            }
        }
        return call.page(items, "page", "pageSize", 10, "dataList");
    }

    JsonObject headline(Call call) throws Fail {
        JsonObject news = call.state.find("news", "newsId", call.need("newsId"));
        if (news == null) {
            throw new Fail(1, "该头条不存在");
        }
        JsonObject reply = new JsonObject();
        reply.add("newsDetails", Call.pick(news, "title", "content", "createTime"));
        return reply;
    }

    JsonObject servicePhone(Call call) throws Fail {
        JsonObject constant = call.state.find("constants", "constantName", "servicePhone");
        if (constant == null) {
            throw new Fail(1, "客服电话未设置");
        }
        return Call.pick(constant, "content");
    }

    JsonObject customService(Call call) throws Fail {
        long userId = userId(call);
        call.need("name");
        phone(call, "phone");
        call.need("city");
        JsonObject request = Call.pick(call.params, "name", "sex", "phone", "city", "age", "typeId");
        request.addProperty("userId", userId);
        request.addProperty("requestId", call.state.newId());
        request.addProperty("createTime", System.currentTimeMillis());
        call.state.table("customServices").add(request);
        return new JsonObject();
    }

    JsonObject consult(Call call) throws Fail {
        Integer type = call.integer("advisoryType");
        String[] tables = {"agencies", "courses", "activities"};
        String[] ids = {"agencyId", "courseId", "activityId"};
        if (type == null || type < 0 || type > 2 || call.state.find(tables[type], ids[type], call.str("advisoryId")) == null) {
            throw new Fail(1, "咨询的对象不存在");
        }
        call.need("name");
        phone(call, "telephone");
        call.need("title");
        call.need("content");
        JsonObject advisory = Call.pick(call.params, "advisoryType", "advisoryId", "userId", "name", "title", "telephone", "content");
        advisory.addProperty("consultId", call.state.newId());
        advisory.addProperty("createTime", System.currentTimeMillis());
        call.state.table("advisories").add(advisory);
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "提交成功，我们会尽快与您联系");
        return reply;
    }

    private static long userId(Call call) throws Fail {
        return call.user().get("userId").getAsLong();
    }

    private static void phone(Call call, String name) throws Fail {
        if (!call.need(name).matches("1\\d{10}")) {
            throw new Fail(1, "请输入正确的手机号");
        }
    }

    /** Whether the record's createTime lies within the params startTime and endTime (each optional). */
    private static boolean inTime(Call call, JsonObject record) throws Fail {
        long time = record.get("createTime").getAsLong();
        Long start = millis(call, "startTime");
        Long end = millis(call, "endTime");
        return (start == null || time >= start) && (end == null || time <= end);
    }

    private static Long millis(Call call, String name) throws Fail {
        String text = call.str(name);
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new Fail(1, "时间格式错误: " + text);
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparingLong((JsonObject record) -> record.get("createTime").getAsLong()).reversed());
        return sorted;
    }
}
