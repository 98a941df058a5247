// Part of the backend stand-in (see Backend): course and activity orders, their payment, refunds and
// evaluations, and the user's coupons (ApiUrl codes 38, 39, 43-45, 48-54, 67, 68, 74).
//
// State tables this file keeps (other areas read and add records of the same shape):
//   orders       one course or activity order: {"orderId", "orderNum", "userId", "agencyId", "agencyName",
//                "orderType" (0 course, 1 activity), "commodityId", "commodityName", "commodityImg",
//                "formatId", "formatName" (activities), "commodityNum", "unitPrice", "totalPrice",
//                "couponId" (the userCoupons record used, if any), "couponMoney", "realPrice" (paid price),
//                "payMethod" (1 WeChat, 2 Alipay, 3 balance, 5 offline), "status" (0 to pay, 1 cancelled,
//                10 paid, 11 complete, 20 refund applied, 21 refund granted, 22 refund refused, 23 refunded),
//                "evaluate" (0/1), "score", "content", "refundReason", "groupOrder" (1: a course group's order at
//                its groupPrice), "groupNum" (the group joined; a new group's is its first order's id), "createTime",
//                "phone", "address", "lng", "lat"}
//   userCoupons  a coupon a user holds: {"couponId" (its own id, from state.newId()), "userId",
//                "sourceCouponId" (the "coupons" record it was received from), "agencyId" (0: any agency),
//                "agencyName", "money", "validityEnd", "status" (10 usable, 1 used; a usable one past its
//                validityEnd answers 0, expired). Receiving a coupon (73, the home screen's and the coupon
//                centre's) adds one of these.
// An order made draws its commodityNum from the course's "stock" (or the activity format's).
//
// 48 /order/list.shtml answers both the user's orders and an agency's: with "agencyId" the orders of that
// agency (the caller must be on its "agencyStaff"), else the caller's own (token). "status": null all but
// deleted, 0, 10, 11, or 20 (20-23, the refund tab); "startTime"/"endTime" ("yyyy-MM-dd HH:mm:ss" or
// "yyyy-MM-dd") bound createTime; "page"/"pageSize" (10). Newest first. Answers
// {"pageNo", "totalPage", "dataList": [OrderItem: orderId, orderNum, status, realPrice, evaluate, orderType,
// commodityImg, commodityName, commodityNum, agencyName, formatName, groupOrder]}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

// Request params (JSON body) as RequestParams writes them; the user is always the token's:
//   43 /order/confirm.shtml   commodityId, commodityType (0 course, 1 activity), formatId, commodityNum,
//        groupOrder (1: the course's groupPrice) -> offlinePay, "commodity" (OrderCommodity), "account"
//        (status 1, oddMsg, over: the balance), "coupon" (maxFaceValueCouponId, maxFaceValue: the best
//        usable coupon that fits, if any)
//   44 /order/order.shtml     the keys of 43 and couponId, payMethod -> "order": orderId, status, payMethod,
//        realPrice (the total less the coupon, at least 0; a price of 0 is paid at once: status 10)
//   45 /user/coupon/available.shtml  agencyId -> dataList of the usable coupons that fit: those of that agency
//        and those of any agency (0); agencyId 0 (an activity order) fits only the latter
//   67 /order/pay.shtml       orderId, payMethod: 3 balance lowers "over" and marks the order paid (10);
//        1 WeChat, 2 Alipay are billing services: code 2 with the request for the client (weixinRequest,
//        alipayRequest), the order stays unpaid
//   68 /order/orderPayInfo.shtml  orderId -> offlinePay, commodity, account, realPrice
//   49 /order/details.shtml   orderId -> "details" (OrderDetail); 50 applyRefund (orderId, reason): 10 -> 20;
//   51 cancelApplyRefund (orderId): 20 -> 10; 52 cancel (orderId): 0 -> 1
//   53 /order/submitOrderEvaluate.shtml  orderId, score, content: a complete (11) order, once -> evaluate 1
//   54 /user/evaluate/evaluateList.shtml  status (0 to evaluate, 1 evaluated), page, pageSize: complete
//        course orders by their evaluate flag, as OrderItem
//   38 /user/coupon/list.shtml  page, pageSize -> totalFaceValue (of the usable ones), dataList (AgencyCoupon)
//   39 /user/coupon/give.shtml  couponId, phone: a usable coupon moves to the user of that phone
//   74 /util/utilCouponList.shtml  page, pageSize -> dataList of "coupons" (Coupon) with the status for this
//        user: 0 to receive, 1 received
public class OrderApi implements Api {

    @Override
    public void register(Backend server) {
        server.on("/order/confirm.shtml", this::confirm);
        server.on("/order/order.shtml", this::order);
        server.on("/user/coupon/available.shtml", this::availableCoupons);
        server.on("/order/pay.shtml", this::pay);
        server.on("/order/orderPayInfo.shtml", this::payInfo);
        server.on("/order/list.shtml", this::list);
        server.on("/order/details.shtml", this::details);
        server.on("/order/applyRefund.shtml", this::applyRefund);
        server.on("/order/cancelApplyRefund.shtml", this::cancelRefund);
        server.on("/order/cancel.shtml", this::cancel);
        server.on("/order/submitOrderEvaluate.shtml", this::evaluate);
        server.on("/user/evaluate/evaluateList.shtml", this::evaluateList);
        server.on("/user/coupon/list.shtml", this::myCoupons);
        server.on("/user/coupon/give.shtml", this::giveCoupon);
        server.on("/util/utilCouponList.shtml", this::couponCentre);
    }

    JsonObject confirm(Call call) throws Fail {
        long userId = id(call.user());
        JsonObject order = newOrder(call, userId);
        JsonObject reply = new JsonObject();
        reply.addProperty("offlinePay", 0);
        reply.add("commodity", commodity(order));
        reply.add("account", account(call.state, userId));
        JsonObject best = null;
        for (JsonObject coupon : fitting(call.state, userId, couponAgency(order))) {
            if (best == null || coupon.get("money").getAsDouble() > best.get("money").getAsDouble()) {
                best = coupon;
            }
        }
        if (best != null) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("maxFaceValueCouponId", best.get("couponId").getAsLong());
            coupon.addProperty("maxFaceValue", best.get("money").getAsDouble());
            reply.add("coupon", coupon);
        }
        return reply;
    }

    JsonObject order(Call call) throws Fail {
        long userId = id(call.user());
        JsonObject order = newOrder(call, userId);
        double total = order.get("totalPrice").getAsDouble();
        Long couponId = call.lng("couponId");
        if (couponId != null) {
            JsonObject coupon = call.state.find("userCoupons", "couponId", couponId);
            if (coupon == null || !fitting(call.state, userId, couponAgency(order)).contains(coupon)) {
                throw new Fail(1, "优惠券不可用");
            }
            coupon.addProperty("status", 1);
            order.addProperty("couponId", couponId);
            order.addProperty("couponMoney", coupon.get("money").getAsDouble());
            total -= coupon.get("money").getAsDouble();
        }
        long orderId = call.state.newId();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderId);
        order.addProperty("realPrice", Math.max(0, total));
        order.addProperty("payMethod", call.integer("payMethod"));
        order.addProperty("status", total > 0 ? 0 : 10);
        if (order.get("groupOrder").getAsInt() == 1) {
            Long groupNum = call.lng("groupNum");
            order.addProperty("groupNum", groupNum != null && groupNum > 0 ? groupNum : orderId);
        }
        order.addProperty("createTime", System.currentTimeMillis());
        JsonObject stockHolder = stockHolder(call.state, order);
        stockHolder.addProperty("stock", stockHolder.get("stock").getAsInt() - order.get("commodityNum").getAsInt());
        call.state.table("orders").add(order);
        JsonObject reply = new JsonObject();
        reply.add("order", Call.pick(order, "orderId", "status", "payMethod", "realPrice"));
        return reply;
    }

    JsonObject availableCoupons(Call call) throws Fail {
        long agencyId = call.lng("agencyId") == null ? 0 : call.lng("agencyId");
        JsonObject reply = new JsonObject();
        reply.add("dataList", coupons(fitting(call.state, id(call.user()), agencyId)));
        return reply;
    }

    JsonObject pay(Call call) throws Fail {
        long userId = id(call.user());
        JsonObject order = ownOrder(call, userId);
        if (order.get("status").getAsInt() != 0) {
            throw new Fail(1, "订单不是待付款状态");
        }
        Integer payMethod = call.integer("payMethod");
        double price = order.get("realPrice").getAsDouble();
        JsonObject reply = new JsonObject();
        reply.addProperty("payMethod", payMethod);
        if (payMethod != null && payMethod == 3) {
            double balance = call.state.balance(userId);
            if (balance < price) {
                throw new Fail(1, "余额不足,请充值");
            }
            call.state.setBalance(userId, balance - price);
        } else if (payMethod == null || (payMethod != 1 && payMethod != 2)) {
            throw new Fail(1, "不支持的支付方式");
        } else {
            // Billing stand-in: hands the client its payment request; nothing is paid.
            return billingRequest(reply, payMethod, order.get("orderNum").getAsString(), price);
        }
        order.addProperty("payMethod", payMethod);
        order.addProperty("status", 10);
        reply.addProperty("msg", "支付成功");
        return reply;
    }

    /** The answer of a WeChat (1) or Alipay (2) payment: code 2 with the client's request; nothing is paid. */
    static JsonObject billingRequest(JsonObject reply, int payMethod, String orderNum, double price) {
        if (payMethod == 1) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "stand-in");
            wx.addProperty("prepayid", "prepay" + orderNum);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", orderNum);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "unsigned");
            reply.add("weixinRequest", wx);
        } else {
            reply.addProperty("alipayRequest", "out_trade_no=" + orderNum + "&total_amount=" + price);
        }
        reply.addProperty("code", 2);
        reply.addProperty("msg", "待支付");
        return reply;
    }

    JsonObject payInfo(Call call) throws Fail {
        long userId = id(call.user());
        JsonObject order = ownOrder(call, userId);
        JsonObject reply = new JsonObject();
        reply.addProperty("offlinePay", 0);
        reply.add("commodity", commodity(order));
        reply.add("account", account(call.state, userId));
        reply.add("realPrice", order.get("realPrice"));
        return reply;
    }

    JsonObject list(Call call) throws Fail {
        long userId = id(call.user());
        Long agencyId = call.lng("agencyId");
        if (agencyId != null && !isStaff(call.state, userId, agencyId)) {
            throw new Fail(1, "您不是该机构的员工");
        }
        Integer status = call.integer("status");
        long from = time(call.str("startTime"), Long.MIN_VALUE);
        long to = time(call.str("endTime"), Long.MAX_VALUE);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : call.state.table("orders")) {
            long owner = agencyId != null ? order.get("agencyId").getAsLong() : order.get("userId").getAsLong();
            int own = order.get("status").getAsInt();
            long created = order.get("createTime").getAsLong();
            if (owner == (agencyId != null ? agencyId : userId) && created >= from && created <= to
                    && (status == null ? own >= 0 : status == 20 ? own >= 20 && own <= 23 : own == status)) {
                items.add(item(order));
            }
        }
        Collections.reverse(items);
        return call.page(items, "page", "pageSize", 10, "dataList");
    }

    JsonObject details(Call call) throws Fail {
        JsonObject order = ownOrder(call, id(call.user()));
        JsonObject details = Call.pick(order, "orderNum", "orderType", "groupOrder", "realPrice", "evaluate", "status",
                "createTime", "commodityId", "commodityImg", "commodityName", "commodityNum", "agencyName", "phone",
                "address", "lng", "lat", "unitPrice");
        JsonObject reply = new JsonObject();
        reply.add("details", details);
        return reply;
    }

    JsonObject applyRefund(Call call) throws Fail {
        JsonObject order = ownOrder(call, id(call.user()));
        String reason = call.str("reason");
        if (reason == null || reason.trim().isEmpty()) {
            throw new Fail(1, "请填写退款原因");
        }
        move(order, 10, 20);
        order.addProperty("refundReason", reason.trim());
        return message("退款申请已提交");
    }

    JsonObject cancelRefund(Call call) throws Fail {
        move(ownOrder(call, id(call.user())), 20, 10);
        return message("已取消退款申请");
    }

    JsonObject cancel(Call call) throws Fail {
        move(ownOrder(call, id(call.user())), 0, 1);
        return message("订单已取消");
    }

    JsonObject evaluate(Call call) throws Fail {
        JsonObject order = ownOrder(call, id(call.user()));
        String content = call.str("content");
        Integer score = call.integer("score");
        if (order.get("status").getAsInt() != 11 || order.get("evaluate").getAsInt() != 0) {
            throw new Fail(1, "该订单不能评价");
        }
        if (content == null || content.trim().isEmpty()) {
            throw new Fail(1, "请输入评价内容");
        }
        if (score == null || score < 1 || score > 5) {
            throw new Fail(1, "请选择评分");
        }
        order.addProperty("evaluate", 1);
        order.addProperty("score", score);
        order.addProperty("content", content.trim());
        return message("评价成功");
    }

    JsonObject evaluateList(Call call) throws Fail {
        long userId = id(call.user());
        int evaluated = call.integer("status") == null ? 0 : call.integer("status");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : call.state.table("orders")) {
            if (order.get("userId").getAsLong() == userId && order.get("orderType").getAsInt() == 0
                    && order.get("status").getAsInt() == 11 && order.get("evaluate").getAsInt() == evaluated) {
                items.add(item(order));
            }
        }
        Collections.reverse(items);
        return call.page(items, "page", "pageSize", 10, "dataList");
    }

    JsonObject myCoupons(Call call) throws Fail {
        long userId = id(call.user());
        List<JsonObject> held = new ArrayList<>();
        double total = 0;
        for (JsonObject coupon : call.state.table("userCoupons")) {
            if (coupon.get("userId").getAsLong() == userId) {
                held.add(coupon);
                if (status(coupon) == 10) {
                    total += coupon.get("money").getAsDouble();
                }
            }
        }
        Collections.reverse(held);
        JsonObject reply = call.page(held, "page", "pageSize", 10, "dataList");
        reply.add("dataList", coupons(list(reply.getAsJsonArray("dataList"))));
        reply.addProperty("totalFaceValue", total);
        return reply;
    }

    JsonObject giveCoupon(Call call) throws Fail {
        long userId = id(call.user());
        JsonObject coupon = call.state.find("userCoupons", "couponId", call.lng("couponId"));
        if (coupon == null || coupon.get("userId").getAsLong() != userId || status(coupon) != 10) {
            throw new Fail(1, "优惠券不可赠送");
        }
        JsonObject friend = call.state.userByPhone(call.need("phone"));
        if (friend == null) {
            throw new Fail(1, "该手机号不是会员");
        }
        if (id(friend) == userId) {
            throw new Fail(1, "不能赠送给自己");
        }
        coupon.addProperty("userId", id(friend));
        return message("已赠送给" + friend.get("phone").getAsString());
    }

    JsonObject couponCentre(Call call) throws Fail {
        long userId = id(call.user());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject coupon : call.state.table("coupons")) {
            JsonObject item = Call.pick(coupon, "couponId", "faceValue", "useAgencyName", "validityEnd");
            boolean received = false;
            for (JsonObject held : call.state.table("userCoupons")) {
                received |= held.get("userId").getAsLong() == userId && held.has("sourceCouponId")
                        && held.get("sourceCouponId").getAsLong() == coupon.get("couponId").getAsLong();
            }
            item.addProperty("status", received ? 1 : 0);
            items.add(item);
        }
        return call.page(items, "page", "pageSize", 10, "dataList");
    }

    /** An order not yet saved, priced from the course or the activity format the params name. */
    private static JsonObject newOrder(Call call, long userId) throws Fail {
        int type = call.integer("commodityType") == null ? 0 : call.integer("commodityType");
        Long commodityId = call.lng("commodityId");
        int num = call.integer("commodityNum") == null ? 0 : call.integer("commodityNum");
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("orderType", type);
        order.addProperty("commodityId", commodityId);
        order.addProperty("commodityNum", num);
        order.addProperty("groupOrder", call.integer("groupOrder") != null && call.integer("groupOrder") == 1 ? 1 : 0);
        order.addProperty("evaluate", 0);
        JsonObject agency;
        double price;
        if (type == 0) {
            JsonObject course = call.state.find("courses", "courseId", commodityId);
            if (course == null) {
                throw new Fail(1, "课程不存在");
            }
            agency = call.state.find("agencies", "agencyId", course.get("agencyId").getAsLong());
            order.addProperty("commodityName", course.get("courseName").getAsString());
            order.add("commodityImg", course.get("listImg"));
            order.add("address", course.get("teachAddr"));
            order.add("lng", course.get("teachLng"));
            order.add("lat", course.get("teachLat"));
            price = order.get("groupOrder").getAsInt() == 1 && course.has("groupPrice")
                    ? course.get("groupPrice").getAsDouble() : course.get("sellingPrice").getAsDouble();
        } else {
            JsonObject activity = call.state.find("activities", "activityId", commodityId);
            JsonObject format = activity == null ? null : format(activity, call.integer("formatId"));
            if (format == null) {
                throw new Fail(1, "活动不存在");
            }
            agency = call.state.find("agencies", "agencyId", activity.get("agencyId").getAsLong());
            order.addProperty("commodityName", activity.get("activityName").getAsString());
            order.add("commodityImg", activity.get("listImg"));
            order.add("formatId", format.get("formatId"));
            order.add("formatName", format.get("formatName"));
            order.add("address", activity.get("address"));
            order.add("lng", activity.get("longitude"));
            order.add("lat", activity.get("latitude"));
            price = format.get("sellingPrice").getAsDouble();
        }
        order.add("agencyId", agency.get("agencyId"));
        order.add("agencyName", agency.get("agencyName"));
        order.add("phone", agency.get("phone"));
        order.addProperty("unitPrice", price);
        order.addProperty("totalPrice", price * num);
        int stock = stockHolder(call.state, order).get("stock").getAsInt();
        if (num < 1 || num > stock) {
            throw new Fail(1, "库存不足");
        }
        return order;
    }

    /** The course, or the activity's format, whose "stock" an order draws on. */
    private static JsonObject stockHolder(State state, JsonObject order) {
        if (order.get("orderType").getAsInt() == 0) {
            return state.find("courses", "courseId", order.get("commodityId").getAsLong());
        }
        JsonObject activity = state.find("activities", "activityId", order.get("commodityId").getAsLong());
        return format(activity, order.get("formatId").getAsInt());
    }

    private static JsonObject format(JsonObject activity, Integer formatId) {
        for (JsonElement format : activity.getAsJsonArray("formatList")) {
            if (formatId != null && format.getAsJsonObject().get("formatId").getAsInt() == formatId) {
                return format.getAsJsonObject();
            }
        }
        return null;
    }

    /** The agency whose coupons fit an order: the course's; 0 (coupons of any agency only) for an activity. */
    private static long couponAgency(JsonObject order) {
        return order.get("orderType").getAsInt() == 0 ? order.get("agencyId").getAsLong() : 0;
    }

    /** The user's usable coupons for orders of agencyId. */
    private static List<JsonObject> fitting(State state, long userId, long agencyId) {
        List<JsonObject> fit = new ArrayList<>();
        for (JsonObject coupon : state.table("userCoupons")) {
            long own = coupon.get("agencyId").getAsLong();
            if (coupon.get("userId").getAsLong() == userId && status(coupon) == 10 && (own == 0 || own == agencyId)) {
                fit.add(coupon);
            }
        }
        return fit;
    }

    /** A held coupon's status, 0 once its validity has ended. */
    private static int status(JsonObject coupon) {
        int status = coupon.get("status").getAsInt();
        return status == 10 && coupon.get("validityEnd").getAsLong() < System.currentTimeMillis() ? 0 : status;
    }

    private static JsonArray coupons(List<JsonObject> held) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject coupon : held) {
            JsonObject item = Call.pick(coupon, "couponId", "agencyId", "agencyName", "validityEnd", "money");
            item.addProperty("status", status(coupon));
            items.add(item);
        }
        return Call.array(items);
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : array) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    private static JsonObject commodity(JsonObject order) {
        JsonObject commodity = Call.pick(order, "commodityName", "formatId", "formatName", "agencyId", "commodityNum",
                "totalPrice");
        commodity.add("img", order.get("commodityImg"));
        commodity.add("commodityType", order.get("orderType"));
        commodity.add("price", order.get("unitPrice"));
        commodity.add("business", order.get("agencyName"));
        return commodity;
    }

    private static JsonObject account(State state, long userId) {
        JsonObject account = new JsonObject();
        account.addProperty("status", 1);
        account.addProperty("oddMsg", "");
        account.addProperty("over", state.balance(userId));
        return account;
    }

    private static JsonObject item(JsonObject order) {
        return Call.pick(order, "orderId", "orderNum", "status", "realPrice", "evaluate", "orderType", "commodityImg",
                "commodityName", "commodityNum", "agencyName", "formatName", "groupOrder");
    }

    private static JsonObject ownOrder(Call call, long userId) throws Fail {
        JsonObject order = call.state.find("orders", "orderId", call.lng("orderId"));
        if (order == null || order.get("userId").getAsLong() != userId) {
            throw new Fail(1, "订单不存在");
        }
        return order;
    }

    /** Moves an order from one status to the next; Fail when it is in another. */
    private static void move(JsonObject order, int from, int to) throws Fail {
        if (order.get("status").getAsInt() != from) {
            throw new Fail(1, "订单状态已改变");
        }
        order.addProperty("status", to);
    }

    private static boolean isStaff(State state, long userId, long agencyId) {
        for (JsonObject staff : state.table("agencyStaff")) {
            if (staff.get("userId").getAsLong() == userId && staff.get("agencyId").getAsLong() == agencyId) {
                return true;
            }
        }
        return false;
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" time; otherwise the given default. */
    private static long time(String text, long otherwise) {
        if (text != null) {
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
                try {
                    return new SimpleDateFormat(pattern).parse(text.trim()).getTime();
                } catch (ParseException e) {
                    // try the next pattern
                }
            }
        }
        return otherwise;
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static JsonObject message(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", msg);
        return reply;
    }
}
