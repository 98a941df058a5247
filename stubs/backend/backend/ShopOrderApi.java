// Part of the backend stand-in (see Backend): shipping addresses, areas, shop orders, their payment,
// logistics and evaluations, the recommendation content and course groups (ApiUrl codes 86-90, 96, 97,
// 100-108, 111-114). The course groups' own orders are OrderApi's (43, 44, 67 with groupOrder, groupNum).
//
// State tables this file keeps (other areas read them):
//   addresses   {"addressId", "userId", "consigneeName", "consigneePhone", "addressProvince", "addressCity",
//               "addressCounty" (region codes of the seed's "regions" tree), "address", "defaultAddress" (1/0)}
//   mallOrders  {"orderId", "orderNum", "userId", "status" (10 to pay, 11 paid: to ship, 12 shipped: to receive,
//               13 received: to evaluate, 14 evaluated, 0 cancelled), "products": [{productId, specId,
//               productTitle, specName, price, num, coverImg}], "postage", "couponIds", "couponMoney",
//               "realAmount", "address": {receiver, phone, address}, "payMethod", "createTime", and once the
//               merchant ships it "transport": {transportName, singleNumber, searchUrl, transportMsgList:
//               [{time, text}]}}
// A course group is the paid (10, 11) course orders of "orders" with groupOrder 1 and one groupNum; it lasts
// GROUP_HOURS from its first order and is full at the course's groupNum members.
//
// Request params (JSON body) as RequestParams writes them; all but 90 and 112-114 need a login:
//   86 /mall/address/list.shtml     -> "list": the user's addresses (Address, with ppcName)
//   87 /mall/address/update.shtml   addressId, status (1 the default, 9 delete)
//   88 /mall/address/get.shtml      addressId -> "data": Address
//   89 /mall/address/save.shtml     addressId (none: new), consigneeName, consigneePhone, addressProvince,
//                                   addressCity, addressCounty, address, defaultAddress
//   90 /code/city.shtml             parentId (none: the provinces) -> "list": [adcode, name] of its children
//   97 /mall/order/orderData.shtml  orderSource, products (JSON text [{productId, specId, num}]) -> "data":
//                                   address (the default, else the first), deliveryMethod, postage, productList
//   96 /mall/order/order.shtml      orderSource (1: from the cart, whose lines it removes), addressId,
//                                   couponUsages (JSON text [{userCouponId: [...], product: [...]}]); coupons of
//                                   any agency only (agencyId 0) -> "data": orderId, orderNum
//   100 /pay/paymentInfo.shtml      orderId or orderNum of an order to pay -> "data": Order with account and
//                                   payMethodList (1 WeChat, 2 Alipay, 3 balance)
//   101 /pay/pay.shtml              orderId, payMethod: 3 lowers "over", writes a bill and marks the order
//                                   paid (11); 1, 2 are billing services: code 2 with the client's request, unpaid
//   102 /mall/order/list.shtml      page, pageSize, status (none: all), keyword -> pageNo, totalPage, "list"
//   103 /mall/order/cancel.shtml    orderId: 10 or 11 -> 0; the stock comes back, a balance payment too
//   104 /mall/order/receipt.shtml   orderId: 12 -> 13
//   105 /mall/order/details.shtml   orderId -> "data": OrderDetail
//   106 /mall/order/transport.shtml orderId -> "data": transport (empty until shipped), productList
//   107 /mall/order/orderProduct.shtml  orderId of an order to evaluate (13) -> "productList"
//   108 /mall/order/saveEvaluate.shtml  orderId, evaluates (JSON text [{productId, specId, score, evaluate, img:
//                                   [src of 18]}]): adds "productEvaluates" (ShopApi), the order becomes 14
//   111 /user/recommendQrCodeContent.shtml  -> "qrCode": the user's recommendation page (/m/qrCodeSpread.jsp)
//   112 /course/groupList.shtml     courseId -> "group": the open groups [groupNum, overNum, nickName, avatar]
//   113 /course/groupDetails.shtml  orderId (a group order) -> "data": member (GroupDetail), course
//   114 /course/groupMember.shtml   groupNum -> "data": GroupDetail {headName, overNum, overTime (ms left),
//                                   memberInList: [avatar]}
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ShopOrderApi implements Api {

    static final long GROUP_HOURS = 24;

    @Override
    public void register(Backend server) {
        server.on("/mall/address/list.shtml", this::addresses);
        server.on("/mall/address/update.shtml", this::updateAddress);
        server.on("/mall/address/get.shtml", this::address);
        server.on("/mall/address/save.shtml", this::saveAddress);
        server.on("/code/city.shtml", this::areas);
        server.on("/mall/order/orderData.shtml", this::orderData);
        server.on("/mall/order/order.shtml", this::order);
        server.on("/pay/paymentInfo.shtml", this::paymentInfo);
        server.on("/pay/pay.shtml", this::pay);
        server.on("/mall/order/list.shtml", this::orders);
        server.on("/mall/order/cancel.shtml", this::cancel);
        server.on("/mall/order/receipt.shtml", this::receipt);
        server.on("/mall/order/details.shtml", this::details);
        server.on("/mall/order/transport.shtml", this::transport);
        server.on("/mall/order/orderProduct.shtml", this::toEvaluate);
        server.on("/mall/order/saveEvaluate.shtml", this::saveEvaluate);
        server.on("/user/recommendQrCodeContent.shtml", this::recommendContent);
        server.on("/course/groupList.shtml", this::groups);
        server.on("/course/groupDetails.shtml", this::groupDetails);
        server.on("/course/groupMember.shtml", this::groupMembers);
    }

    JsonObject addresses(Call call) throws Fail {
        long userId = userId(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject address : call.state.table("addresses")) {
            if (address.get("userId").getAsLong() == userId) {
                list.add(withPpcName(call.state, address));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", Call.array(list));
        return reply;
    }

    JsonObject updateAddress(Call call) throws Fail {
        JsonObject address = ownAddress(call);
        Integer status = call.integer("status");
        if (status != null && status == 9) {
            call.state.table("addresses").remove(address);
            return message("删除成功");
        }
        if (status == null || status != 1) {
            throw new Fail(1, "不支持的操作");
        }
        for (JsonObject other : call.state.table("addresses")) {
            if (other.get("userId").getAsLong() == address.get("userId").getAsLong()) {
                other.addProperty("defaultAddress", other == address ? 1 : 0);
            }
        }
        return message("设置成功");
    }

    JsonObject address(Call call) throws Fail {
        JsonObject reply = new JsonObject();
        reply.add("data", withPpcName(call.state, ownAddress(call)));
        return reply;
    }

    JsonObject saveAddress(Call call) throws Fail {
        long userId = userId(call);
        JsonObject address = call.lng("addressId") == null ? new JsonObject() : ownAddress(call);
        JsonObject province = child(call.state.table("regions"), call.lng("addressProvince"));
        JsonObject city = province == null ? null : child(province.getAsJsonArray("list"), call.lng("addressCity"));
        JsonObject county = city == null ? null : child(city.getAsJsonArray("list"), call.lng("addressCounty"));
        if (province == null || (call.lng("addressCity") != null && city == null)
                || (call.lng("addressCounty") != null && county == null)) {
            throw new Fail(1, "请选择区域");
        }
        address.addProperty("consigneeName", call.need("consigneeName"));
        address.addProperty("consigneePhone", call.need("consigneePhone"));
        address.add("addressProvince", province.get("code"));
        address.add("addressCity", city == null ? null : city.get("code"));
        address.add("addressCounty", county == null ? null : county.get("code"));
        address.addProperty("address", call.need("address"));
        if (!address.has("addressId")) {
            address.addProperty("addressId", call.state.newId());
            address.addProperty("userId", userId);
            address.addProperty("defaultAddress", 0);
            call.state.table("addresses").add(address);
        }
        if (call.integer("defaultAddress") != null && call.integer("defaultAddress") == 1) {
            for (JsonObject other : call.state.table("addresses")) {
                if (other.get("userId").getAsLong() == userId) {
                    other.addProperty("defaultAddress", other == address ? 1 : 0);
                }
            }
        }
        return message("保存成功");
    }

    JsonObject areas(Call call) throws Fail {
        List<JsonObject> level = call.state.table("regions");
        Long parentId = call.lng("parentId");
        if (parentId != null) {
            JsonObject parent = find(level, parentId);
            if (parent == null) {
                throw new Fail(1, "区域不存在");
            }
            level = parent.has("list") ? list(parent.getAsJsonArray("list")) : new ArrayList<JsonObject>();
        }
        JsonArray list = new JsonArray();
        for (JsonObject region : level) {
            JsonObject item = new JsonObject();
            item.add("adcode", region.get("code"));
            item.add("name", region.get("name"));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    JsonObject orderData(Call call) throws Fail {
        long userId = userId(call);
        JsonObject data = new JsonObject();
        JsonObject chosen = null;
        for (JsonObject address : call.state.table("addresses")) {
            if (address.get("userId").getAsLong() == userId && (chosen == null || address.get("defaultAddress").getAsInt() == 1
                    && chosen.get("defaultAddress").getAsInt() != 1)) {
                chosen = address;
            }
        }
        if (chosen != null) {
            data.add("address", withPpcName(call.state, chosen));
        }
        List<JsonObject> products = products(call.state, call.str("products"));
        data.addProperty("deliveryMethod", "快递");
        data.addProperty("postage", postage(call.state, products));
        data.add("productList", Call.array(products));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    JsonObject order(Call call) throws Fail {
        long userId = userId(call);
        JsonObject address = ownAddress(call);
        List<JsonObject> products = new ArrayList<>();
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject usage : list(parse(call.need("couponUsages")))) {
            products.addAll(products(call.state, usage.has("product") ? usage.get("product").toString() : null));
            for (JsonElement couponId : usage.has("userCouponId") ? usage.getAsJsonArray("userCouponId") : new JsonArray()) {
                JsonObject coupon = call.state.find("userCoupons", "couponId", couponId.getAsLong());
                if (coupon == null || coupon.get("userId").getAsLong() != userId || coupon.get("status").getAsInt() != 10
                        || coupon.get("validityEnd").getAsLong() < System.currentTimeMillis() || coupon.get("agencyId").getAsLong() != 0) {
                    throw new Fail(1, "优惠券不可用");
                }
                coupons.add(coupon);
            }
        }
        if (products.isEmpty()) {
            throw new Fail(1, "订单数据不能为空");
        }
        double total = postage(call.state, products);
        for (JsonObject product : products) {
            JsonObject spec = spec(call.state, product);
            spec.addProperty("stockNum", spec.get("stockNum").getAsInt() - product.get("num").getAsInt());
            total += product.get("price").getAsDouble() * product.get("num").getAsInt();
            product.remove("stockNum");
        }
        double couponMoney = 0;
        JsonArray couponIds = new JsonArray();
        for (JsonObject coupon : coupons) {
            coupon.addProperty("status", 1);
            couponMoney += coupon.get("money").getAsDouble();
            couponIds.add(coupon.get("couponId"));
        }
        long orderId = call.state.newId();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderId);
        order.addProperty("userId", userId);
        order.addProperty("status", 10);
        order.add("products", Call.array(products));
        order.addProperty("postage", postage(call.state, products));
        order.add("couponIds", couponIds);
        order.addProperty("couponMoney", couponMoney);
        order.addProperty("realAmount", Math.max(0, total - couponMoney));
        JsonObject to = new JsonObject();
        to.add("receiver", address.get("consigneeName"));
        to.add("phone", address.get("consigneePhone"));
        to.addProperty("address", withPpcName(call.state, address).get("ppcName").getAsString() + address.get("address").getAsString());
        order.add("address", to);
        order.addProperty("createTime", System.currentTimeMillis());
        call.state.table("mallOrders").add(order);
        if (call.integer("orderSource") != null && call.integer("orderSource") == 1) {
            for (Iterator<JsonObject> it = call.state.table("cart").iterator(); it.hasNext(); ) {
                JsonObject line = it.next();
                for (JsonObject product : products) {
                    if (line.get("userId").getAsLong() == userId && line.get("productId").getAsLong() == product.get("productId").getAsLong()
                            && line.get("specId").getAsLong() == product.get("specId").getAsLong()) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", Call.pick(order, "orderId", "orderNum"));
        return reply;
    }

    JsonObject paymentInfo(Call call) throws Fail {
        long userId = userId(call);
        JsonObject order = ownOrder(call);
        if (order.get("status").getAsInt() != 10) {
            throw new Fail(1, "订单不是待付款状态");
        }
        JsonObject data = Call.pick(order, "orderId", "orderNum", "realAmount");
        data.addProperty("orderTypeName", "商城订单");
        data.add("time", order.get("createTime"));
        JsonObject account = new JsonObject();
        account.addProperty("status", 1);
        account.addProperty("over", call.state.balance(userId));
        data.add("account", account);
        JsonArray methods = new JsonArray();
        String[] names = {"微信支付", "支付宝支付", "余额支付"};
        for (int id = 1; id <= names.length; id++) {
            JsonObject method = new JsonObject();
            method.addProperty("id", id);
            method.addProperty("name", names[id - 1]);
            method.addProperty("ico", call.state.host + "/img/pay" + id + ".png");
            method.addProperty("on", id == 1 ? 1 : 0);
            methods.add(method);
        }
        data.add("payMethodList", methods);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    JsonObject pay(Call call) throws Fail {
        long userId = userId(call);
        JsonObject order = ownOrder(call);
        if (order.get("status").getAsInt() != 10) {
            throw new Fail(1, "订单不是待付款状态");
        }
        Integer payMethod = call.integer("payMethod");
        double price = order.get("realAmount").getAsDouble();
        String orderNum = order.get("orderNum").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("payMethod", payMethod);
        if (payMethod != null && payMethod == 3) {
            double balance = call.state.balance(userId);
            if (balance < price) {
                throw new Fail(1, "余额不足,请充值");
            }
            call.state.setBalance(userId, balance - price);
            PersonalApi.addBill(call.state, userId, -1, price, "商城订单" + orderNum);
        } else if (payMethod == null || (payMethod != 1 && payMethod != 2)) {
            throw new Fail(1, "不支持的支付方式");
        } else {
            // Billing stand-in: hands the client its payment request; nothing is paid.
            return OrderApi.billingRequest(reply, payMethod, orderNum, price);
        }
        order.addProperty("payMethod", payMethod);
        order.addProperty("status", 11);
        reply.addProperty("msg", "支付成功");
        return reply;
    }

    JsonObject orders(Call call) throws Fail {
        long userId = userId(call);
        Integer status = call.integer("status");
        String keyword = call.str("keyword");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : call.state.table("mallOrders")) {
            boolean found = keyword == null;
            for (JsonElement product : found ? new JsonArray() : order.getAsJsonArray("products")) {
                found = found || product.getAsJsonObject().get("productTitle").getAsString().contains(keyword.trim());
            }
            if (order.get("userId").getAsLong() == userId && (status == null || order.get("status").getAsInt() == status) && found) {
                JsonObject item = Call.pick(order, "orderId", "orderNum", "status");
                item.add("productList", order.get("products").deepCopy());
                items.add(0, item);
            }
        }
        return call.page(items, "page", "pageSize", 10, "list");
    }

    JsonObject cancel(Call call) throws Fail {
        long userId = userId(call);
        JsonObject order = ownOrder(call);
        int status = order.get("status").getAsInt();
        if (status != 10 && status != 11) {
            throw new Fail(1, "订单状态已改变");
        }
        for (JsonElement product : order.getAsJsonArray("products")) {
            JsonObject spec = spec(call.state, product.getAsJsonObject());
            spec.addProperty("stockNum", spec.get("stockNum").getAsInt() + product.getAsJsonObject().get("num").getAsInt());
        }
        if (status == 11 && order.get("payMethod").getAsInt() == 3) {
            double amount = order.get("realAmount").getAsDouble();
            call.state.setBalance(userId, call.state.balance(userId) + amount);
            PersonalApi.addBill(call.state, userId, 1, amount, "商城订单退款" + order.get("orderNum").getAsString());
        }
        order.addProperty("status", 0);
        return message("订单已取消");
    }

    JsonObject receipt(Call call) throws Fail {
        JsonObject order = ownOrder(call);
        if (order.get("status").getAsInt() != 12) {
            throw new Fail(1, "订单状态已改变");
        }
        order.addProperty("status", 13);
        return message("已确认收货");
    }

    JsonObject details(Call call) throws Fail {
        JsonObject order = ownOrder(call);
        JsonObject data = Call.pick(order, "orderNum", "realAmount", "postage", "createTime", "status", "address");
        data.add("productList", order.get("products").deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    JsonObject transport(Call call) throws Fail {
        JsonObject order = ownOrder(call);
        JsonObject data = new JsonObject();
        data.add("transport", order.has("transport") ? order.get("transport").deepCopy() : new JsonObject());
        data.add("productList", order.get("products").deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    JsonObject toEvaluate(Call call) throws Fail {
        JsonObject order = ownOrder(call);
        if (order.get("status").getAsInt() != 13) {
            throw new Fail(1, "该订单不能评价");
        }
        JsonArray list = order.get("products").deepCopy().getAsJsonArray();
        for (JsonElement product : list) {
            product.getAsJsonObject().add("quantity", product.getAsJsonObject().get("num"));
        }
        JsonObject reply = new JsonObject();
        reply.add("productList", list);
        return reply;
    }

    JsonObject saveEvaluate(Call call) throws Fail {
        long userId = userId(call);
        JsonObject order = ownOrder(call);
        if (order.get("status").getAsInt() != 13) {
            throw new Fail(1, "该订单不能评价");
        }
        List<JsonObject> evaluates = list(parse(call.need("evaluates")));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject evaluate : evaluates) {
            boolean ordered = false;
            for (JsonElement product : order.getAsJsonArray("products")) {
                ordered |= product.getAsJsonObject().get("productId").equals(evaluate.get("productId"))
                        && product.getAsJsonObject().get("specId").equals(evaluate.get("specId"));
            }
            String text = evaluate.has("evaluate") && !evaluate.get("evaluate").isJsonNull() ? evaluate.get("evaluate").getAsString().trim() : "";
            int score = evaluate.has("score") && !evaluate.get("score").isJsonNull() ? evaluate.get("score").getAsInt() : 0;
            if (!ordered) {
                throw new Fail(1, "订单中没有该商品");
            }
            if (text.isEmpty()) {
                throw new Fail(1, "请填写评价内容");
            }
            if (score < 1 || score > 5) {
                throw new Fail(1, "请选择评分");
            }
            JsonObject record = Call.pick(evaluate, "productId", "specId", "score");
            record.addProperty("userId", userId);
            record.addProperty("evaluate", text);
            JsonArray img = new JsonArray();
            for (JsonElement src : evaluate.has("img") ? evaluate.getAsJsonArray("img") : new JsonArray()) {
                img.add(src.getAsString().startsWith("/") ? call.state.host + src.getAsString() : src.getAsString());
            }
            record.add("img", img);
            record.addProperty("createTime", System.currentTimeMillis());
            records.add(record);
        }
        if (records.isEmpty()) {
            throw new Fail(1, "请填写评价内容");
        }
        call.state.table("productEvaluates").addAll(records);
        order.addProperty("status", 14);
        return message("评价成功");
    }

    JsonObject recommendContent(Call call) throws Fail {
        JsonObject reply = new JsonObject();
        reply.addProperty("qrCode", call.state.host + "/m/qrCodeSpread.jsp?sourceId=" + userId(call));
        return reply;
    }

    JsonObject groups(Call call) throws Fail {
        JsonObject course = call.state.find("courses", "courseId", call.need("courseId"));
        if (course == null) {
            throw new Fail(1, "课程不存在");
        }
        List<Long> seen = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (JsonObject order : call.state.table("orders")) {
            if (order.has("groupNum") && order.get("commodityId").getAsLong() == course.get("courseId").getAsLong()
                    && !seen.contains(order.get("groupNum").getAsLong())) {
                long groupNum = order.get("groupNum").getAsLong();
                seen.add(groupNum);
                JsonObject group = group(call.state, groupNum, null);
                if (group != null && state(group) == 1) {
                    JsonObject item = Call.pick(group.getAsJsonObject("head"), "nickName", "avatar");
                    item.addProperty("groupNum", groupNum);
                    item.add("overNum", group.get("overNum"));
                    list.add(item);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("group", list);
        return reply;
    }

    JsonObject groupDetails(Call call) throws Fail {
        JsonObject order = call.state.find("orders", "orderId", call.lng("orderId"));
        if (order == null || !order.has("groupNum")) {
            throw new Fail(1, "拼团订单不存在");
        }
        JsonObject group = group(call.state, order.get("groupNum").getAsLong(), order);
        JsonObject course = Call.pick(call.state.find("courses", "courseId", order.get("commodityId").getAsLong()),
                "courseName", "listImg", "groupNum", "marketPrice", "groupPrice");
        course.addProperty("participate", state(group));
        JsonObject data = new JsonObject();
        data.add("member", member(call.state, group));
        data.add("course", course);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    JsonObject groupMembers(Call call) throws Fail {
        JsonObject group = group(call.state, call.lng("groupNum") == null ? 0 : call.lng("groupNum"), null);
        if (group == null) {
            throw new Fail(1, "该拼团不存在");
        }
        JsonObject reply = new JsonObject();
        reply.add("data", member(call.state, group));
        return reply;
    }

    /**
     * A group: its paid members' orders, "head" (the first member, else the user of the order given),
     * "overNum" (members still wanted) and "overTime" (ms until it closes); null without a member or order.
     */
    private static JsonObject group(State state, long groupNum, JsonObject order) {
        JsonArray members = new JsonArray();
        for (JsonObject own : state.table("orders")) {
            int status = own.get("status").getAsInt();
            if (own.has("groupNum") && own.get("groupNum").getAsLong() == groupNum && (status == 10 || status == 11)) {
                members.add(own);
            }
        }
        JsonObject first = members.size() > 0 ? members.get(0).getAsJsonObject() : order;
        if (first == null) {
            return null;
        }
        JsonObject course = state.find("courses", "courseId", first.get("commodityId").getAsLong());
        JsonObject head = state.user(first.get("userId").getAsLong());
        JsonObject group = new JsonObject();
        group.add("members", members);
        group.add("head", head == null ? new JsonObject() : head);
        group.addProperty("overNum", Math.max(0, (course.has("groupNum") ? course.get("groupNum").getAsInt() : 0) - members.size()));
        group.addProperty("overTime", Math.max(0, first.get("createTime").getAsLong() + GROUP_HOURS * 3600000 - System.currentTimeMillis()));
        return group;
    }

    /** 1 open, 2 full, 3 expired: the course's participate in 113. */
    private static int state(JsonObject group) {
        return group.get("overNum").getAsInt() == 0 ? 2 : group.get("overTime").getAsLong() == 0 ? 3 : 1;
    }

    private static JsonObject member(State state, JsonObject group) {
        JsonObject member = Call.pick(group, "overNum", "overTime");
        member.add("headName", group.getAsJsonObject("head").get("nickName"));
        JsonArray avatars = new JsonArray();
        for (JsonElement order : group.getAsJsonArray("members")) {
            JsonObject user = state.user(order.getAsJsonObject().get("userId").getAsLong());
            avatars.add(user == null ? new JsonObject() : Call.pick(user, "avatar"));
        }
        member.add("memberInList", avatars);
        return member;
    }

    /** The products (JSON text [{productId, specId, num}]) priced from "products", each checked for sale and stock. */
    private static List<JsonObject> products(State state, String text) throws Fail {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject wanted : list(parse(text))) {
            JsonObject product = state.find("products", "productId", wanted.has("productId") ? wanted.get("productId").getAsLong() : null);
            if (product == null || product.get("status").getAsInt() != 1) {
                throw new Fail(1, "商品已下架");
            }
            JsonObject item = Call.pick(product, "productId", "productTitle", "coverImg");
            item.add("specId", wanted.get("specId"));
            JsonObject spec = spec(state, item);
            int num = wanted.has("num") ? wanted.get("num").getAsInt() : 0;
            if (num < 1) {
                throw new Fail(1, "购买商品数量不能少于1个");
            }
            if (num > spec.get("stockNum").getAsInt()) {
                throw new Fail(1, "商品库存不足");
            }
            item.add("specName", spec.get("specName"));
            item.add("price", spec.get("price"));
            item.add("stockNum", spec.get("stockNum"));
            item.addProperty("num", num);
            products.add(item);
        }
        return products;
    }

    /** The spec of "products" that an order line names; Fail when there is none. */
    private static JsonObject spec(State state, JsonObject line) throws Fail {
        JsonObject product = state.find("products", "productId", line.get("productId").getAsLong());
        for (JsonElement spec : product.getAsJsonArray("specList")) {
            if (line.has("specId") && spec.getAsJsonObject().get("specId").getAsLong() == line.get("specId").getAsLong()) {
                return spec.getAsJsonObject();
            }
        }
        throw new Fail(1, "请选择商品规格");
    }

    /** One parcel: the highest postage of the products. */
    private static double postage(State state, List<JsonObject> products) {
        double postage = 0;
        for (JsonObject product : products) {
            postage = Math.max(postage, state.find("products", "productId", product.get("productId").getAsLong()).get("postage").getAsDouble());
        }
        return postage;
    }

    /** A copy of the address with ppcName, the names of its province, city and county. */
    private static JsonObject withPpcName(State state, JsonObject address) {
        StringBuilder names = new StringBuilder();
        List<JsonObject> level = state.table("regions");
        for (String field : new String[]{"addressProvince", "addressCity", "addressCounty"}) {
            JsonObject region = address.has(field) && !address.get(field).isJsonNull() ? find(level, address.get(field).getAsLong()) : null;
            if (region != null) {
                names.append(region.get("name").getAsString());
                level = region.has("list") ? list(region.getAsJsonArray("list")) : new ArrayList<JsonObject>();
            }
        }
        JsonObject copy = address.deepCopy();
        copy.remove("userId");
        copy.addProperty("ppcName", names.toString());
        return copy;
    }

    /** The region with code among the regions of the tree below level, at any depth. */
    private static JsonObject find(List<JsonObject> level, long code) {
        for (JsonObject region : level) {
            if (region.get("code").getAsLong() == code) {
                return region;
            }
            JsonObject below = region.has("list") ? find(list(region.getAsJsonArray("list")), code) : null;
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    /** The region with code directly in level, or null. */
    private static JsonObject child(Iterable<?> level, Long code) {
        for (Object region : level) {
            JsonObject own = (JsonObject) region;
            if (code != null && own.get("code").getAsLong() == code) {
                return own;
            }
        }
        return null;
    }

    private static JsonObject ownAddress(Call call) throws Fail {
        JsonObject address = call.state.find("addresses", "addressId", call.lng("addressId"));
        if (address == null || address.get("userId").getAsLong() != userId(call)) {
            throw new Fail(1, "请选择收货地址");
        }
        return address;
    }

    /** The user's mall order by orderId, else by orderNum. */
    private static JsonObject ownOrder(Call call) throws Fail {
        JsonObject order = call.state.find("mallOrders", "orderId", call.lng("orderId"));
        if (order == null) {
            order = call.state.find("mallOrders", "orderNum", call.str("orderNum"));
        }
        if (order == null || order.get("userId").getAsLong() != userId(call)) {
            throw new Fail(1, "订单不存在");
        }
        return order;
    }

    private static JsonArray parse(String text) throws Fail {
        try {
            return text == null ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(1, "订单数据不能为空");
        }
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : array) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    private static long userId(Call call) throws Fail {
        return call.user().get("userId").getAsLong();
    }

    private static JsonObject message(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", msg);
        return reply;
    }
}
