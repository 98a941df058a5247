// Part of the backend stand-in (see Backend): agencies, courses, activities, collects and trial lessons
// (ApiUrl codes 1, 3-7, 10, 42, 59-61). Request params (JSON body), as RequestParams writes them:
//   1  /util/type/agency.shtml          parentCode, type       -> "list": the agencyTypes tree below parentCode
//   3  /course/details.shtml            courseId               -> "details": course, "collect": 0/1, "group"
//   4  /user/collect/collect-1.shtml    collectId, type (login) collects; 5 collect-0 uncollects
//   6  /course/evaluate.shtml           courseId, page, pageSize -> "list": the course's evaluated orders
//   7  /course/courseTry.shtml          courseId, name, phone, learnInfo (login): applies for a trial lesson
//   10 /agency/details.shtml            agencyId, longitude, latitude -> "agency", its "distance" in metres
//   42 /activity/details.shtml          activityId             -> "data": activity, "collect": 0/1
//   59 /user/courseTry/list.shtml       status (null: all but cancelled), page, pageSize (login) -> "dataList"
//   60 /user/courseTry/getCourseTry.shtml tryId (login)        -> "tryDetails"
//   61 /user/courseTry/cancelApply.shtml  tryId (login): a waiting (0) application becomes cancelled (3)
// The user is the token's; the params' userId is not trusted. The course (2) and agency (9) lists, the
// search's results too, are IndexApi's.
//
// State tables this file keeps (other areas read them):
//   collects    {"userId", "type" (1 agency, 2 course, 3 activity, 4 product), "collectId" (that record's id),
//                "createTime"}
//   courseTries {"tryId", "tryNum", "userId", "courseId", "name", "phone", "tryDesc", "applyTime",
//                "status" (0 waiting, 1 replied, 2 expired, 3 cancelled, 4 complete), "auditMag" (the reply)}
// Course evaluations are OrderApi's evaluated course orders (orderType 0, evaluate 1, score, content).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AgencyApi implements Api {

    /** The table and id field of each collect type. */
    private static final String[][] COLLECTABLE = {{}, {"agencies", "agencyId"}, {"courses", "courseId"},
            {"activities", "activityId"}, {"products", "productId"}};

    @Override
    public void register(Backend server) {
        server.on("/util/type/agency.shtml", this::types);
        server.on("/course/details.shtml", this::course);
        server.on("/user/collect/collect-1.shtml", this::collect);
        server.on("/user/collect/collect-0.shtml", this::uncollect);
        server.on("/course/evaluate.shtml", this::evaluations);
        server.on("/course/courseTry.shtml", this::applyTry);
        server.on("/agency/details.shtml", this::agency);
        server.on("/activity/details.shtml", this::activity);
        server.on("/user/courseTry/list.shtml", this::tries);
        server.on("/user/courseTry/getCourseTry.shtml", this::tryDetails);
        server.on("/user/courseTry/cancelApply.shtml", this::cancelTry);
    }

    JsonObject types(Call call) {
        JsonArray list = new JsonArray();
        String parentCode = call.str("parentCode");
        for (JsonObject type : call.state.table("agencyTypes")) {
            if (parentCode == null || parentCode.isEmpty()) {
                list.add(type.deepCopy());
            } else if (parentCode.equals(type.get("typeCode").getAsString()) && type.has("list")) {
                list = type.getAsJsonArray("list").deepCopy();
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    JsonObject course(Call call) throws Fail {
        JsonObject course = call.state.find("courses", "courseId", call.need("courseId"));
        if (course == null) {
            throw new Fail(1, "课程不存在");
        }
        JsonObject reply = new JsonObject();
        reply.add("details", course.deepCopy());
        reply.addProperty("collect", collected(call, 2, course.get("courseId").getAsLong()) ? 1 : 0);
        if (course.has("fightGroup") && course.get("fightGroup").getAsInt() == 1) {
            reply.add("group", groups(call.state, course));
        }
        return reply;
    }

    /** The open groups of a group course: its paid group orders by groupNum, each still short of members. */
    private static JsonObject groups(State state, JsonObject course) {
        Map<String, List<JsonObject>> byGroup = new LinkedHashMap<>();
        for (JsonObject order : state.table("orders")) {
            if (is(order, "groupOrder", 1) && is(order, "orderType", 0) && is(order, "status", 10)
                    && order.get("commodityId").getAsLong() == course.get("courseId").getAsLong() && order.has("groupNum")) {
                String groupNum = order.get("groupNum").getAsString();
                if (!byGroup.containsKey(groupNum)) {
                    byGroup.put(groupNum, new ArrayList<JsonObject>());
                }
                byGroup.get(groupNum).add(order);
            }
        }
        int needed = course.has("groupNum") ? course.get("groupNum").getAsInt() : 0;
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> group : byGroup.entrySet()) {
            int over = needed - group.getValue().size();
            if (over > 0) {
                JsonObject head = state.user(group.getValue().get(0).get("userId").getAsLong());
                JsonObject member = head == null ? new JsonObject() : Call.pick(head, "nickName", "avatar");
                member.addProperty("groupNum", Long.parseLong(group.getKey()));
                member.addProperty("overNum", over);
                list.add(member);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("groupNumber", list.size());
        reply.add("groupList", list);
        return reply;
    }

    JsonObject collect(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        int type = collectType(call);
        long collectId = Long.parseLong(call.need("collectId"));
        if (call.state.find(COLLECTABLE[type][0], COLLECTABLE[type][1], collectId) == null) {
            throw new Fail(1, "收藏的内容不存在");
        }
        if (!collected(call, type, collectId)) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("type", type);
            record.addProperty("collectId", collectId);
            record.addProperty("createTime", System.currentTimeMillis());
            call.state.table("collects").add(record);
        }
        return message("收藏成功");
    }

    JsonObject uncollect(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        int type = collectType(call);
        long collectId = Long.parseLong(call.need("collectId"));
        for (Iterator<JsonObject> it = call.state.table("collects").iterator(); it.hasNext(); ) {
            JsonObject record = it.next();
            if (is(record, "userId", userId) && is(record, "type", type) && is(record, "collectId", collectId)) {
                it.remove();
            }
        }
        return message("已取消收藏");
    }

    private static int collectType(Call call) throws Fail {
        Integer type = call.integer("type");
        if (type == null || type < 1 || type >= COLLECTABLE.length) {
            throw new Fail(1, "收藏类型错误");
        }
        return type;
    }

    /** Whether the caller (when signed in) has collected the record; false without a valid token. */
    private static boolean collected(Call call, int type, long collectId) {
        Long userId = call.token == null ? null : call.state.userIdOf(call.token);
        if (userId == null) {
            return false;
        }
        for (JsonObject record : call.state.table("collects")) {
            if (is(record, "userId", userId) && is(record, "type", type) && is(record, "collectId", collectId)) {
                return true;
            }
        }
        return false;
    }

    JsonObject evaluations(Call call) throws Fail {
        long courseId = Long.parseLong(call.need("courseId"));
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject order : call.state.table("orders")) {
            if (is(order, "orderType", 0) && is(order, "evaluate", 1) && is(order, "commodityId", courseId)) {
                JsonObject user = call.state.user(order.get("userId").getAsLong());
                JsonObject review = new JsonObject();
                review.addProperty("nickName", user == null ? "" : user.get("nickName").getAsString());
                review.addProperty("userAvatar", user == null ? "" : user.get("avatar").getAsString());
                review.add("score", order.get("score"));
                review.add("desc", order.get("content"));
                reviews.add(0, review);
            }
        }
        return call.page(reviews, "page", "pageSize", 10, "list");
    }

    JsonObject applyTry(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        JsonObject course = call.state.find("courses", "courseId", call.need("courseId"));
        if (course == null) {
            throw new Fail(1, "课程不存在");
        }
        String phone = call.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1, "请输入正确的手机号");
        }
        JsonObject apply = new JsonObject();
        long tryId = call.state.newId();
        apply.addProperty("tryId", tryId);
        apply.addProperty("tryNum", "ST" + tryId);
        apply.addProperty("userId", userId);
        apply.add("courseId", course.get("courseId"));
        apply.addProperty("name", call.need("name"));
        apply.addProperty("phone", phone);
        apply.addProperty("tryDesc", call.need("learnInfo"));
        apply.addProperty("applyTime", System.currentTimeMillis());
        apply.addProperty("status", 0);
        apply.addProperty("auditMag", "");
        call.state.table("courseTries").add(apply);
        return message("申请已提交");
    }

    JsonObject agency(Call call) throws Fail {
        JsonObject agency = call.state.find("agencies", "agencyId", call.need("agencyId"));
        if (agency == null) {
            throw new Fail(1, "机构不存在");
        }
        JsonObject details = agency.deepCopy();
        Double longitude = call.dbl("longitude");
        Double latitude = call.dbl("latitude");
        if (longitude != null && latitude != null) {
            details.addProperty("distance", Math.round(distance(latitude, longitude,
                    agency.get("latitude").getAsDouble(), agency.get("longitude").getAsDouble())));
        }
        JsonObject reply = new JsonObject();
        reply.add("agency", details);
        return reply;
    }

    /** Metres between two positions on a sphere of the earth's mean radius. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject activity(Call call) throws Fail {
        JsonObject activity = call.state.find("activities", "activityId", call.need("activityId"));
        if (activity == null) {
            throw new Fail(1, "活动不存在");
        }
        JsonObject data = activity.deepCopy();
        data.addProperty("collect", collected(call, 3, activity.get("activityId").getAsLong()) ? 1 : 0);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    JsonObject tries(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        Integer status = call.integer("status");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject apply : call.state.table("courseTries")) {
            int own = apply.get("status").getAsInt();
            if (is(apply, "userId", userId) && (status == null ? own != 3 : own == status)) {
                JsonObject item = Call.pick(apply, "tryId", "tryNum", "status");
                JsonObject course = call.state.find("courses", "courseId", apply.get("courseId"));
                item.add("courseName", course.get("courseName"));
                item.add("agencyName", course.get("agencyName"));
                item.add("listImg", course.get("listImg"));
                list.add(0, item);
            }
        }
        return call.page(list, "page", "pageSize", 10, "dataList");
    }

    JsonObject tryDetails(Call call) throws Fail {
        JsonObject apply = ownTry(call);
        JsonObject details = Call.pick(apply, "tryNum", "courseId", "status", "applyTime", "tryDesc", "auditMag");
        JsonObject course = call.state.find("courses", "courseId", apply.get("courseId"));
        details.add("courseName", course.get("courseName"));
        details.add("agencyName", course.get("agencyName"));
        details.add("listImg", course.get("listImg"));
        details.add("price", course.get("sellingPrice"));
        details.add("teacAddress", course.get("teachAddr"));
        details.add("teacLng", course.get("teachLng"));
        details.add("teacLat", course.get("teachLat"));
        JsonObject reply = new JsonObject();
        reply.add("tryDetails", details);
        return reply;
    }

    JsonObject cancelTry(Call call) throws Fail {
        JsonObject apply = ownTry(call);
        if (apply.get("status").getAsInt() != 0) {
            throw new Fail(1, "该申请已处理，不能取消");
        }
        apply.addProperty("status", 3);
        return message("已取消试听申请");
    }

    /** The caller's application named by tryId. */
    private static JsonObject ownTry(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        JsonObject apply = call.state.find("courseTries", "tryId", call.need("tryId"));
        if (apply == null || !is(apply, "userId", userId)) {
            throw new Fail(1, "试听申请不存在");
        }
        return apply;
    }

    /** Whether record's field holds value (compared as text). */
    private static boolean is(JsonObject record, String field, Object value) {
        JsonElement own = record.get(field);
        return own != null && !own.isJsonNull() && own.getAsString().equals(String.valueOf(value));
    }

    private static JsonObject message(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", msg);
        return reply;
    }
}
