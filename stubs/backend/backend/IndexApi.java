// Part of the backend stand-in (see Backend): the home screen's endpoints and the lists its tabs page
// (ApiUrl codes 2, 9, 40, 55, 58, 72, 73, 75, 115) and the update APK that 75 names.
// Request params (JSON body) as RequestParams writes them; lists answer one page (page from 1, pageSize,
// 10 a page) as {"pageNo","totalPage", the region in use: "curCityName","curCityCode","curCountyName",
// "curCountyCode", and the list}.
//   2  /course/courseList.shtml   page, pageSize, typeCode, cityId, countyId, sort ("active" popularity,
//        "money" price), agencyId, keyword, recommend (1: the home page's picks), longitude, latitude
//        -> "courseList" of CourseSummary (courses of status 1)
//   9  /agency/list.shtml         page, pageSize, typeCode, cityId, countyId, sort ("active" popularity,
//        "score" evaluation, none: nearest first), keyword -> "agencyList" of AgencyListItem
//   40 /activity/list.shtml       page, pageSize, typeCode, cityId, countyId, sort -> "dataList" of
//        PromotionActivity
//      The region in use: cityId (and countyId); without cityId, the open city nearest longitude/latitude
//      when the call gives them, else the seed's first open city (the real server placed the caller by its
//      address). With agencyId and no cityId a course list is not bound to a city. A typeCode matches its
//      own records and those of its sub-types ("agencyTypes"). Distances (km) are measured from
//      longitude/latitude when given, else from the centre of the county or city in use.
//   58 /util/indexSlide.shtml     cityId, longitude, latitude -> "dataList": the "slides" of the city,
//        "indexAd": the first "ads" record
//   115 /util/indexData.shtml     -> "newsList": "headlines" {typeId, title}, "typeList": the sub-types of
//        "agencyTypes" as {id: typeCode, name, iconUrl}, "unreadMessageNum": the caller's unread "messages"
//   55 /user/indexBasicInfo.shtml (signed in) -> "user" {nickName, avatar, roleType, real, bank,
//        unreadMessageNum}, "order" counts of the user's "orders" by status {waitp 0, already 10,
//        complete 11, refund 20-23}, "mallOrder" counts of "mallOrders" by status (10 to pay, 11 to ship, 12 to
//        receive, 13 to evaluate), "collect" counts of "collects" by type (AgencyApi's), "buyStatus" (1 once the
//        gift package is bought: the recommend code), "guestPhone", "commonProblemUrl" (/m/commonProblem.html)
//   72 /util/popCoupon.shtml      userId -> "popCoupon": the "coupons" record marked "pop", with "status"
//        0 while the caller (userId) has not received it, else 1
//   73 /util/receiveCoupon.shtml  couponId (signed in) -> adds a "userCoupons" record (see OrderApi)
//   75 /sys/newVersion.shtml      -> the newest "appVersions" record: versionCode, versionName, updateType
//        (1 must update), updateContent, downloadUrl (/apk/<apkName>)
//   /apk/<apkName>                the APK of a listed version: a zip that names its version (no real
//        build exists); 404 for a name no version lists.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class IndexApi implements Api {

    private State state;

    @Override
    public void register(Backend server) {
        state = server.state();
        server.on("/course/courseList.shtml", this::courses);
        server.on("/agency/list.shtml", this::agencies);
        server.on("/activity/list.shtml", this::activities);
        server.on("/util/indexSlide.shtml", this::slides);
        server.on("/util/indexData.shtml", this::indexData);
        server.on("/user/indexBasicInfo.shtml", this::basicInfo);
        server.on("/util/popCoupon.shtml", this::popCoupon);
        server.on("/util/receiveCoupon.shtml", this::receiveCoupon);
        server.on("/sys/newVersion.shtml", this::newVersion);
        server.onPrefix("/apk/", this::apk);
    }

    JsonObject courses(Call call) {
        Region region = call.str("agencyId") != null && call.str("cityId") == null ? null : region(call);
        String keyword = call.str("keyword");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject course : call.state.table("courses")) {
            if (course.get("status").getAsInt() == 1 && (region == null || region.holds(course))
                    && same(course, "agencyId", call.str("agencyId")) && typeMatches(course, call.str("typeCode"))
                    && (keyword == null || text(course, "courseName").contains(keyword) || text(course, "agencyName").contains(keyword))
                    && (!"1".equals(call.str("recommend")) || text(course, "recommend").equals("1"))) {
                JsonObject item = Call.pick(course, "courseId", "courseName", "agencyName", "listImg", "marketPrice",
                        "sellingPrice", "popularity");
                item.addProperty("distance", distance(call, region, course, "teachLng", "teachLat"));
                items.add(item);
            }
        }
        sort(items, call.str("sort"), "sellingPrice");
        return listed(call, region, items, "courseList");
    }

    JsonObject agencies(Call call) {
        Region region = region(call);
        String keyword = call.str("keyword");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject agency : call.state.table("agencies")) {
            if (region.holds(agency) && typeMatches(agency, call.str("typeCode"))
                    && (keyword == null || text(agency, "agencyName").contains(keyword))) {
                JsonObject item = Call.pick(agency, "agencyId", "agencyName", "logoImg", "evaluateScore", "evaluateNum",
                        "labels", "popularity");
                item.addProperty("distance", distance(call, region, agency, "longitude", "latitude"));
                items.add(item);
            }
        }
        sort(items, call.str("sort") == null ? "distance" : call.str("sort"), "distance");
        return listed(call, region, items, "agencyList");
    }

    JsonObject activities(Call call) {
        Region region = region(call);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject activity : call.state.table("activities")) {
            if (activity.get("status").getAsInt() == 1 && region.holds(activity) && typeMatches(activity, call.str("typeCode"))) {
                items.add(Call.pick(activity, "activityId", "activityName", "listImg", "marketPrice", "sellingPrice",
                        "startTime", "endTime", "sellNum", "status", "popularity"));
            }
        }
        sort(items, call.str("sort"), "sellingPrice");
        return listed(call, region, items, "dataList");
    }

    JsonObject slides(Call call) {
        Region region = region(call);
        List<JsonObject> slides = new ArrayList<>();
        for (JsonObject slide : call.state.table("slides")) {
            if (region.holds(slide)) {
                slides.add(Call.pick(slide, "imgUrl", "linkType", "linkContent"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("dataList", Call.array(slides));
        List<JsonObject> ads = call.state.table("ads");
        if (!ads.isEmpty()) {
            reply.add("indexAd", Call.pick(ads.get(0), "imgUrl", "href"));
        }
        return reply;
    }

    JsonObject indexData(Call call) {
        List<JsonObject> headlines = new ArrayList<>();
        for (JsonObject headline : call.state.table("headlines")) {
            headlines.add(Call.pick(headline, "typeId", "title"));
        }
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject parent : call.state.table("agencyTypes")) {
            for (JsonElement element : parent.getAsJsonArray("list")) {
                JsonObject type = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", text(type, "typeCode"));
                item.addProperty("name", text(type, "typeName"));
                item.addProperty("iconUrl", call.state.host + "/img/type-" + text(type, "typeCode") + ".png");
                types.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("newsList", Call.array(headlines));
        reply.add("typeList", Call.array(types));
        Long userId = call.token == null ? null : call.state.userIdOf(call.token);
        reply.addProperty("unreadMessageNum", userId == null ? 0 : count("messages", userId, "status", 0));
        return reply;
    }

    JsonObject basicInfo(Call call) throws Fail {
        JsonObject user = call.user();
        long userId = user.get("userId").getAsLong();
        JsonObject info = Call.pick(user, "nickName", "avatar", "roleType");
        info.addProperty("real", user.has("realName") ? 1 : 0);
        info.addProperty("bank", count("userBanks", userId, null, 0) > 0 ? 1 : 0);
        info.addProperty("unreadMessageNum", count("messages", userId, "status", 0));
        JsonObject order = new JsonObject();
        order.addProperty("waitp", count("orders", userId, "status", 0));
        order.addProperty("already", count("orders", userId, "status", 10));
        order.addProperty("complete", count("orders", userId, "status", 11));
        order.addProperty("refund", count("orders", userId, "status", 20, 21, 22, 23));
        JsonObject mallOrder = new JsonObject();
        mallOrder.addProperty("waitPayOrderNum", count("mallOrders", userId, "status", 10));
        mallOrder.addProperty("waitShipOrderNum", count("mallOrders", userId, "status", 11));
        mallOrder.addProperty("waitReceiptOrderNum", count("mallOrders", userId, "status", 12));
        mallOrder.addProperty("waitEvaluateOrderNum", count("mallOrders", userId, "status", 13));
        JsonObject collect = new JsonObject();
        collect.addProperty("agency", count("collects", userId, "type", 1));
        collect.addProperty("course", count("collects", userId, "type", 2));
        collect.addProperty("activity", count("collects", userId, "type", 3));
        collect.addProperty("product", count("collects", userId, "type", 4));
        JsonObject reply = new JsonObject();
        reply.add("user", info);
        reply.add("order", order);
        reply.add("mallOrder", mallOrder);
        reply.add("collect", collect);
        reply.addProperty("buyStatus", boughtGiftPackage(userId) ? 1 : 0);
        JsonObject phone = call.state.find("constants", "constantName", "servicePhone");
        reply.addProperty("guestPhone", phone == null ? null : text(phone, "content"));
        reply.addProperty("commonProblemUrl", call.state.host + "/m/commonProblem.html");
        return reply;
    }

    JsonObject popCoupon(Call call) {
        JsonObject coupon = call.state.find("coupons", "pop", 1);
        JsonObject reply = new JsonObject();
        if (coupon != null) {
            JsonObject popCoupon = Call.pick(coupon, "couponId", "faceValue", "useAgencyName", "validityEnd");
            popCoupon.addProperty("status", received(call.lng("userId"), coupon) ? 1 : 0);
            reply.add("popCoupon", popCoupon);
        }
        return reply;
    }

    JsonObject receiveCoupon(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        JsonObject coupon = call.state.find("coupons", "couponId", call.need("couponId"));
        if (coupon == null) {
            throw new Fail(1, "优惠券不存在");
        }
        if (received(userId, coupon)) {
            throw new Fail(1, "您已领取过该优惠券");
        }
        JsonObject held = new JsonObject();
        held.addProperty("couponId", call.state.newId());
        held.addProperty("userId", userId);
        held.add("sourceCouponId", coupon.get("couponId"));
        held.add("agencyId", coupon.get("agencyId"));
        held.add("agencyName", coupon.get("useAgencyName"));
        held.add("money", coupon.get("faceValue"));
        held.add("validityEnd", coupon.get("validityEnd"));
        held.addProperty("status", 10);
        call.state.table("userCoupons").add(held);
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "领取成功");
        return reply;
    }

    JsonObject newVersion(Call call) throws Fail {
        JsonObject newest = null;
        for (JsonObject version : call.state.table("appVersions")) {
            if (newest == null || version.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = version;
            }
        }
        if (newest == null) {
            throw new Fail(1, "暂无新版本");
        }
        JsonObject reply = Call.pick(newest, "versionCode", "versionName", "updateType", "updateContent");
        reply.addProperty("downloadUrl", call.state.host + "/apk/" + text(newest, "apkName"));
        return reply;
    }

    void apk(HttpExchange exchange) throws IOException {
        JsonObject version = state.find("appVersions", "apkName", exchange.getRequestURI().getPath().substring("/apk/".length()));
        if (version == null) {
            Backend.send(exchange, 404, "text/plain; charset=utf-8", "no such apk".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionCode=" + text(version, "versionCode") + "\nversionName=" + text(version, "versionName") + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        Backend.send(exchange, 200, "application/vnd.android.package-archive", apk.toByteArray());
    }

    /** The city (and county) a list is for, and the point distances are measured from. */
    private class Region {
        JsonObject city;
        JsonObject county;

        boolean holds(JsonObject record) {
            return text(record, "cityCode").equals(text(city, "code"))
                    && (county == null || text(record, "countyCode").equals(text(county, "code")));
        }
    }

    private Region region(Call call) {
        Region region = new Region();
        Long cityId = call.lng("cityId");
        Double lng = call.dbl("longitude");
        Double lat = call.dbl("latitude");
        for (JsonObject city : openCities()) {
            if (cityId != null ? cityId == city.get("code").getAsLong() : region.city == null
                    || lng != null && lat != null && km(lng, lat, city) < km(lng, lat, region.city)) {
                region.city = city;
            }
        }
        if (region.city == null) {
            region.city = openCities().get(0);
        }
        for (JsonElement county : region.city.getAsJsonArray("list")) {
            if (text(county.getAsJsonObject(), "code").equals(String.valueOf(call.lng("countyId")))) {
                region.county = county.getAsJsonObject();
            }
        }
        return region;
    }

    private List<JsonObject> openCities() {
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject province : state.table("regions")) {
            for (JsonElement city : province.getAsJsonArray("list")) {
                if ("1".equals(text(city.getAsJsonObject(), "open"))) {
                    cities.add(city.getAsJsonObject());
                }
            }
        }
        return cities;
    }

    private JsonObject listed(Call call, Region region, List<JsonObject> items, String listKey) {
        JsonObject reply = call.page(items, "page", "pageSize", 10, listKey);
        if (region != null) {
            reply.add("curCityName", region.city.get("name"));
            reply.add("curCityCode", region.city.get("code"));
            if (region.county != null) {
                reply.add("curCountyName", region.county.get("name"));
                reply.add("curCountyCode", region.county.get("code"));
            }
        }
        return reply;
    }

    /** Orders items by sort: "active" most popular first, "score" best evaluated first, else by the given field upwards. */
    private static void sort(List<JsonObject> items, String sort, String ascending) {
        final String field = "active".equals(sort) ? "popularity" : "score".equals(sort) ? "evaluateScore" : ascending;
        final int sign = "active".equals(sort) || "score".equals(sort) ? -1 : 1;
        if (sort != null) {
            Collections.sort(items, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return sign * Double.compare(a.get(field).getAsDouble(), b.get(field).getAsDouble());
                }
            });
        }
    }

    private boolean typeMatches(JsonObject record, String typeCode) {
        if (typeCode == null || typeCode.equals(text(record, "typeCode"))) {
            return true;
        }
        for (JsonObject parent : state.table("agencyTypes")) {
            if (typeCode.equals(text(parent, "typeCode"))) {
                for (JsonElement type : parent.getAsJsonArray("list")) {
                    if (text(type.getAsJsonObject(), "typeCode").equals(text(record, "typeCode"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Km from the call's longitude/latitude, else from the centre of the county or city in use, rounded to 0.1. */
    private static Double distance(Call call, Region region, JsonObject record, String lngField, String latField) {
        if (!record.has(lngField) || region == null && call.dbl("longitude") == null) {
            return null;
        }
        JsonObject centre = region == null ? null : region.county != null ? region.county : region.city;
        double lng = call.dbl("longitude") != null ? call.dbl("longitude") : centre.get("longitude").getAsDouble();
        double lat = call.dbl("latitude") != null ? call.dbl("latitude") : centre.get("latitude").getAsDouble();
        JsonObject point = new JsonObject();
        point.add("longitude", record.get(lngField));
        point.add("latitude", record.get(latField));
        return Math.round(km(lng, lat, point) * 10) / 10.0;
    }

    private static double km(double lng, double lat, JsonObject point) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(point.get("latitude").getAsDouble());
        double dLng = Math.toRadians(point.get("longitude").getAsDouble() - lng);
        double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return 6371 * Math.acos(Math.min(1, cos));
    }

    /** The user's records in table whose field is one of values (any record of the user when field is null). */
    private int count(String table, long userId, String field, int... values) {
        int count = 0;
        for (JsonObject row : state.table(table)) {
            if (text(row, "userId").equals(String.valueOf(userId))) {
                for (int value : values) {
                    if (field == null || text(row, field).equals(String.valueOf(value))) {
                        count++;
                        break;
                    }
                }
            }
        }
        return count;
    }

    /** Whether the user has paid a mall order (status 11 on) holding the gift package, product 1 (ShopApi). */
    private boolean boughtGiftPackage(long userId) {
        for (JsonObject order : state.table("mallOrders")) {
            if (text(order, "userId").equals(String.valueOf(userId)) && order.get("status").getAsInt() >= 11 && order.has("products")) {
                for (JsonElement product : order.getAsJsonArray("products")) {
                    if (text(product.getAsJsonObject(), "productId").equals("1")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean received(Long userId, JsonObject coupon) {
        for (JsonObject held : state.table("userCoupons")) {
            if (userId != null && text(held, "userId").equals(String.valueOf(userId))
                    && text(held, "sourceCouponId").equals(text(coupon, "couponId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(JsonObject record, String field, String value) {
        return value == null || text(record, field).equals(value);
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
