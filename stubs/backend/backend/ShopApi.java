// Part of the backend stand-in (see Backend): the shop's products, cart and gift recommendation
// (ApiUrl codes 91-95, 98, 99, 109, 110). Collecting a product (4/5, type 4) is AgencyApi's, in the
// table "collects" {"userId", "type", "collectId"}; the detail (93) reads it.
//
// State tables this file keeps (other areas read and change records of the same shape):
//   products      seed: {"productId", "typeId", "productTitle", "productViceTitle", "postage", "coverImg",
//                 "revealImg": [...], "contentDetails": [...], "status" (1 on sale), "price", "originalPrice",
//                 "specList": [{"specId", "specName", "price", "stockNum"}]}. Product 1 is the gift package
//                 (the app's string gift_package_product_id).
//   productTypes  seed: {"typeId", "typeName"}
//   cart          one line of a user's cart: {"carProductId" (state.newId()), "userId", "productId", "specId",
//                 "num"}; one line per user, product and spec (adding again raises num). Title, image, spec
//                 name, price and stock are read from "products" when listed. An order made from the cart
//                 removes its lines from this table.
//   productEvaluates  one evaluation of a product (95 lists them; an evaluated shop order adds them):
//                 {"productId", "specId", "userId", "score", "evaluate", "img": [...], "createTime"}
//   constants     1115, the gift package's: {"constantId", "imgUrl", "defaultSourceUserId"}
// The gift recommendation (109) sets the user's "sourceUserId" (users), which the fans lists read.
//
// Request params (JSON body), as RequestParams writes them; every call but 91-93, 95 and 110 needs a login:
//   91 /mall/product/list.shtml      page, pageSize, typeId, keyword (in the title) -> {"pageNo","totalPage",
//                                    "list":[productId, productTitle, coverImg, price, originalPrice]}
//   92 /mall/type/list.shtml         -> "list": productTypes
//   93 /mall/product/details.shtml   productId, specId (else the first spec) -> "data": the product with
//                                    curSpecId, curSpecName, collect, carProductNum, referrerStatus (1: the user
//                                    has a recommender, sourceUserId), buyStatus (the user's gift package order
//                                    in "mallOrders" {userId, status, products: [{productId, ...}]}: 0 none or
//                                    cancelled (status 0), 1 to pay (10), 2 bought (any other))
//   95 /mall/product/evaluateList.shtml  productId, page, pageSize -> "list": [nickName, avatar, score, evaluate,
//                                    evaluateImg, time, specName], newest first
//   94 /mall/car/addAndUpdateNum.shtml  carProductId + num sets a line's count; else productId, specId, num adds
//                                    to the user's line of that spec; at most the spec's stock -> "carProductNum"
//   98 /mall/car/list.shtml          -> "productList": [carProductId, productId, specId, num, productTitle,
//                                    coverImg, specName, price, stockNum], newest first
//   99 /mall/car/del.shtml           carProductIds (JSON array text) removes the user's lines
//   109 /sales/addReferrer.shtml     sourceUserId: the user's recommender, once (users.sourceUserId)
//   110 /util/constant.shtml         constantId -> the fields of that "constants" record
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopApi implements Api {

    /** The gift package's productId, the app's string gift_package_product_id. */
    static final long GIFT_PACKAGE = 1;

    @Override
    public void register(Backend server) {
        server.on("/mall/product/list.shtml", this::products);
        server.on("/mall/type/list.shtml", this::types);
        server.on("/mall/product/details.shtml", this::details);
        server.on("/mall/product/evaluateList.shtml", this::evaluations);
        server.on("/mall/car/addAndUpdateNum.shtml", this::addToCart);
        server.on("/mall/car/list.shtml", this::cart);
        server.on("/mall/car/del.shtml", this::removeFromCart);
        server.on("/sales/addReferrer.shtml", this::addReferrer);
        server.on("/util/constant.shtml", this::constant);
    }

    JsonObject products(Call call) {
        Long typeId = call.lng("typeId");
        String keyword = call.str("keyword");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject product : call.state.table("products")) {
            if (is(product, "status", 1) && (typeId == null || is(product, "typeId", typeId))
                    && (keyword == null || product.get("productTitle").getAsString().contains(keyword.trim()))) {
                items.add(Call.pick(product, "productId", "productTitle", "coverImg", "price", "originalPrice"));
            }
        }
        return call.page(items, "page", "pageSize", 10, "list");
    }

    JsonObject types(Call call) {
        JsonObject reply = new JsonObject();
        reply.add("list", Call.array(call.state.table("productTypes")));
        return reply;
    }

    JsonObject details(Call call) throws Fail {
        JsonObject product = product(call.state, call.lng("productId"));
        JsonObject spec = spec(product, call.lng("specId"));
        if (spec == null) {
            spec = product.getAsJsonArray("specList").get(0).getAsJsonObject();
        }
        Long userId = call.token == null ? null : call.state.userIdOf(call.token);
        JsonObject data = product.deepCopy();
        data.add("curSpecId", spec.get("specId"));
        data.add("curSpecName", spec.get("specName"));
        data.addProperty("collect", 0);
        data.addProperty("carProductNum", 0);
        data.addProperty("referrerStatus", 0);
        data.addProperty("buyStatus", 0);
        if (userId != null) {
            for (JsonObject collect : call.state.table("collects")) {
                if (is(collect, "userId", userId) && is(collect, "type", 4) && is(collect, "collectId", product.get("productId"))) {
                    data.addProperty("collect", 1);
                }
            }
            data.addProperty("carProductNum", cartCount(call.state, userId));
            data.addProperty("referrerStatus", call.state.user(userId).has("sourceUserId") ? 1 : 0);
            if (is(product, "productId", GIFT_PACKAGE)) {
                data.addProperty("buyStatus", giftPackageBuyStatus(call.state, userId));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    JsonObject evaluations(Call call) throws Fail {
        JsonObject product = product(call.state, call.lng("productId"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject evaluate : call.state.table("productEvaluates")) {
            if (is(evaluate, "productId", product.get("productId"))) {
                JsonObject user = call.state.user(evaluate.get("userId").getAsLong());
                JsonObject spec = spec(product, evaluate.get("specId").getAsLong());
                JsonObject item = user == null ? new JsonObject() : Call.pick(user, "nickName", "avatar");
                item.add("score", evaluate.get("score"));
                item.add("evaluate", evaluate.get("evaluate"));
                item.add("evaluateImg", evaluate.has("img") ? evaluate.get("img") : new JsonArray());
                item.add("time", evaluate.get("createTime"));
                if (spec != null) {
                    item.add("specName", spec.get("specName"));
                }
                items.add(0, item);
            }
        }
        return call.page(items, "page", "pageSize", 10, "list");
    }

    JsonObject addToCart(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        Integer num = call.integer("num");
        if (num == null || num < 1) {
            throw new Fail(1, "商品数量不少于1件");
        }
        JsonObject line;
        Long carProductId = call.lng("carProductId");
        if (carProductId != null) {
            line = call.state.find("cart", "carProductId", carProductId);
            if (line == null || !is(line, "userId", userId)) {
                throw new Fail(1, "购物车中没有该商品");
            }
        } else {
            JsonObject product = product(call.state, call.lng("productId"));
            if (!is(product, "status", 1)) {
                throw new Fail(1, "商品已下架");
            }
            if (is(product, "productId", GIFT_PACKAGE)) {
                throw new Fail(1, "礼包不能加入购物车");
            }
            Long specId = call.lng("specId");
            if (spec(product, specId) == null) {
                throw new Fail(1, "请选择商品规格");
            }
            line = null;
            for (JsonObject own : call.state.table("cart")) {
                if (is(own, "userId", userId) && is(own, "productId", product.get("productId")) && is(own, "specId", specId)) {
                    line = own;
                }
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("carProductId", call.state.newId());
                line.addProperty("userId", userId);
                line.add("productId", product.get("productId"));
                line.addProperty("specId", specId);
                line.addProperty("num", 0);
                call.state.table("cart").add(line);
            }
            num += line.get("num").getAsInt();
        }
        JsonObject spec = spec(product(call.state, line.get("productId").getAsLong()), line.get("specId").getAsLong());
        if (spec == null || num > spec.get("stockNum").getAsInt()) {
            if (line.get("num").getAsInt() == 0) {
                call.state.table("cart").remove(line);
            }
            throw new Fail(1, "商品库存不足");
        }
        line.addProperty("num", num);
        JsonObject reply = new JsonObject();
        reply.addProperty("carProductNum", cartCount(call.state, userId));
        return reply;
    }

    JsonObject cart(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject line : call.state.table("cart")) {
            if (is(line, "userId", userId)) {
                JsonObject product = call.state.find("products", "productId", line.get("productId"));
                JsonObject spec = product == null ? null : spec(product, line.get("specId").getAsLong());
                if (spec != null) {
                    JsonObject item = Call.pick(line, "carProductId", "productId", "specId", "num");
                    item.add("productTitle", product.get("productTitle"));
                    item.add("coverImg", product.get("coverImg"));
                    item.add("specName", spec.get("specName"));
                    item.add("price", spec.get("price"));
                    item.add("stockNum", spec.get("stockNum"));
                    list.add(0, item);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("productList", Call.array(list));
        return reply;
    }

    JsonObject removeFromCart(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        JsonArray ids;
        try {
            ids = JsonParser.parseString(call.need("carProductIds")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(1, "请选择要删除的商品");
        }
        List<String> chosen = new ArrayList<>();
        for (JsonElement id : ids) {
            chosen.add(id.getAsString());
        }
        for (Iterator<JsonObject> it = call.state.table("cart").iterator(); it.hasNext(); ) {
            JsonObject line = it.next();
            if (is(line, "userId", userId) && chosen.contains(line.get("carProductId").getAsString())) {
                it.remove();
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "删除成功");
        return reply;
    }

    JsonObject addReferrer(Call call) throws Fail {
        JsonObject user = call.user();
        Long sourceUserId = call.lng("sourceUserId");
        if (user.has("sourceUserId")) {
            throw new Fail(1, "您已绑定推荐人");
        }
        if (sourceUserId == null || call.state.user(sourceUserId) == null) {
            throw new Fail(1, "推荐人不存在");
        }
        if (sourceUserId == user.get("userId").getAsLong()) {
            throw new Fail(1, "不能推荐自己");
        }
        user.addProperty("sourceUserId", sourceUserId);
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "绑定成功");
        return reply;
    }

    JsonObject constant(Call call) throws Fail {
        JsonObject constant = call.state.find("constants", "constantId", call.need("constantId"));
        if (constant == null) {
            throw new Fail(1, "没有这个常量");
        }
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> field : constant.entrySet()) {
            if (!field.getKey().equals("constantId")) {
                reply.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        return reply;
    }

    private static JsonObject product(State state, Long productId) throws Fail {
        JsonObject product = state.find("products", "productId", productId);
        if (product == null) {
            throw new Fail(1, "商品不存在");
        }
        return product;
    }

    /** The spec of product with specId, or null. */
    private static JsonObject spec(JsonObject product, Long specId) {
        for (JsonElement spec : product.getAsJsonArray("specList")) {
            if (is(spec.getAsJsonObject(), "specId", specId)) {
                return spec.getAsJsonObject();
            }
        }
        return null;
    }

    /** The number of pieces in the user's cart: the badge on the product page. */
    private static int cartCount(State state, long userId) {
        int count = 0;
        for (JsonObject line : state.table("cart")) {
            if (is(line, "userId", userId)) {
                count += line.get("num").getAsInt();
            }
        }
        return count;
    }

    /** The user's gift package order: 0 none, 1 one waits to be paid, 2 bought. */
    private static int giftPackageBuyStatus(State state, long userId) {
        int status = 0;
        for (JsonObject order : state.table("mallOrders")) {
            if (is(order, "userId", userId) && order.has("products")) {
                for (JsonElement product : order.getAsJsonArray("products")) {
                    if (is(product.getAsJsonObject(), "productId", GIFT_PACKAGE)) {
                        int orderStatus = order.get("status").getAsInt();
                        if (orderStatus == 10) {
                            status = Math.max(status, 1);
                        } else if (orderStatus != 0) {
                            status = 2;
                        }
                    }
                }
            }
        }
        return status;
    }

    private static boolean is(JsonObject record, String field, Object value) {
        JsonElement own = record.get(field);
        return value != null && own != null && !own.isJsonNull()
                && own.getAsString().equals(value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value));
    }
}
