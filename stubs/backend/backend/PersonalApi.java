// Part of the backend stand-in (see Backend): the user's personal data, bank cards, balance, bills,
// collections, avatar upload and the selectors' open cities and activity types (ApiUrl codes 8, 18-29,
// 33, 34, 46, 47). Request params (JSON body) as RequestParams writes them; every one but 8, 18, 21 and
// 22 needs a signed-in user (the token), whose id stands for userId.
//    8 /util/openCity.shtml          -> "cityList": the open cities of "regions" (open 1), each
//                                       {name, code, list: its districts {name, code}}
//   21 /util/type/activity.shtml     -> "list": the "activityTypes" (typeId, typeName, typeCode)
//   18 /manage/util/file/upload.shtml  multipart/form-data: "path" and the file part -> "fileHttp" (this
//                                       server) and "src" (/upload<path>/<id>.<ext>); the file is kept
//                                       in "uploads" and served back at fileHttp + src
//   19 /user/personalInfo.shtml      -> nickName, avatar (a full address), sex, birthday
//   20 /user/updatePersonalInfo.shtml  one of nickName, avatar, sex, birthday as key with its value
//   22 /util/bankList.shtml          -> "list" of "banks": bankId, bankName, logoImg
//   23 /user/bank/list.shtml         -> "list" of the user's cards: id, bankName, cardNumber, bankIcon
//   24 /user/bank/getBank.shtml      userBankId -> "userBank": bankId, bankNo, accountName, openingBank
//   25 /user/bank/saveBank.shtml     userBankId (none: a new card), bankId, bankNo, accountName, openingBank
//   29 /user/bank/del.shtml          userBankId
//   26 /user/getRealVerify.shtml     -> realName, idCard
//   27 /user/realVerify.shtml        realName, idCard
//   28 /user/collect/collectList.shtml  type (1 agency, 2 course, 3 activity, 4 product), page, pageSize ->
//                                       {"pageNo","totalPage","list":[collectId (the collected record's
//                                       id), img, title, marketPrice, sellingPrice, popularity,
//                                       startTime, endTime, address]}, newest first, from "collects"
//   33 /user/account/getOver.shtml   -> "over": the balance (state.balance)
//   34 /user/account/list.shtml      flowType (none: all), page, pageSize -> {"pageNo","totalPage",
//                                       "dataList":[logDesc, amount, over, logType, time]}, newest first
//   46 /user/account/extractApply.shtml  amount, payMethod (4 card), userBankId, remark: the amount leaves
//                                       the balance at once and a bill (flowType -2) is written
//   47 /user/account/recharge.shtml  amount, payMethod (1 WeChat, 2 Alipay) -> "method" and the prepay
//                                       order ("weixinRequest" or "alipayRequest"); the recharge stays
//                                       unpaid in "recharges", since the billing services take no payment
//
// State tables this file keeps (other areas add records of the same shape):
//   userBanks  {"userBankId", "userId", "bankId", "bankNo", "accountName", "openingBank"}
//   bills      {"billId", "userId", "flowType" (-2 withdraw, -1 consumption, 1 recharge, 2 shareholder,
//              3 employee, 4 fans dividend), "logType" (0 out, 1 in), "amount", "over" (the balance after
//              it), "logDesc", "time"}. A payment from the balance (courses, mall) changes the balance
//              with state.setBalance and then calls PersonalApi.addBill(state, userId, -1, amount, desc).
//   recharges  {"rechargeId", "userId", "amount", "payMethod", "status" (0 unpaid)}
//   uploads    {"src", "type", "data" (the bytes, base64)}
// It reads "collects" ({"userId", "type", "collectId", "createTime"}, written by the collect calls 4/5)
// with "agencies", "courses", "activities" and "products".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public class PersonalApi implements Api {

    private State state;

    @Override
    public void register(Backend server) {
        state = server.state();
        server.on("/util/openCity.shtml", this::openCities);
        server.on("/util/type/activity.shtml", this::activityTypes);
        server.on("/manage/util/file/upload.shtml", this::upload);
        server.onPrefix("/upload/", this::uploaded);
        server.on("/user/personalInfo.shtml", this::personalInfo);
        server.on("/user/updatePersonalInfo.shtml", this::updatePersonalInfo);
        server.on("/util/bankList.shtml", this::banks);
        server.on("/user/bank/list.shtml", this::bankCards);
        server.on("/user/bank/getBank.shtml", this::bankCard);
        server.on("/user/bank/saveBank.shtml", this::saveBankCard);
        server.on("/user/bank/del.shtml", this::deleteBankCard);
        server.on("/user/getRealVerify.shtml", this::identity);
        server.on("/user/realVerify.shtml", this::verifyIdentity);
        server.on("/user/collect/collectList.shtml", this::collections);
        server.on("/user/account/getOver.shtml", this::balance);
        server.on("/user/account/list.shtml", this::bills);
        server.on("/user/account/extractApply.shtml", this::withdraw);
        server.on("/user/account/recharge.shtml", this::recharge);
    }

    JsonObject openCities(Call call) {
        JsonArray cities = new JsonArray();
        for (JsonObject province : call.state.table("regions")) {
            for (JsonElement element : province.getAsJsonArray("list")) {
                JsonObject city = element.getAsJsonObject();
                if (city.has("open") && city.get("open").getAsInt() == 1) {
                    JsonObject item = Call.pick(city, "name", "code");
                    JsonArray districts = new JsonArray();
                    for (JsonElement district : city.getAsJsonArray("list")) {
                        districts.add(Call.pick(district.getAsJsonObject(), "name", "code"));
                    }
                    item.add("list", districts);
                    cities.add(item);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("cityList", cities);
        return reply;
    }

    JsonObject activityTypes(Call call) {
        JsonObject reply = new JsonObject();
        reply.add("list", Call.array(call.state.table("activityTypes")));
        return reply;
    }

    JsonObject upload(Call call) throws Fail {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            throw new Fail(1, "请选择文件");
        }
        // The parts, split on the boundary; ISO-8859-1 keeps each byte as one char.
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        String path = "";
        String fileName = null;
        byte[] data = null;
        for (String part : body.split("--" + type.substring(at + "boundary=".length()))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            if (head.contains("filename=\"")) {
                fileName = head.substring(head.indexOf("filename=\"") + 10);
                fileName = fileName.substring(0, fileName.indexOf('"'));
                data = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (head.contains("name=\"path\"")) {
                path = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim();
            }
        }
        if (data == null || data.length == 0) {
            throw new Fail(1, "请选择文件");
        }
        int dot = fileName.lastIndexOf('.');
        String src = "/upload" + (path.startsWith("/") ? path : "/" + path).replaceAll("/+$", "")
                + "/" + call.state.newId() + (dot >= 0 ? fileName.substring(dot) : ".jpg");
        JsonObject file = new JsonObject();
        file.addProperty("src", src);
        String guessed = URLConnection.guessContentTypeFromName(src);
        file.addProperty("type", guessed != null ? guessed : "image/jpeg");
        file.addProperty("data", Base64.getEncoder().encodeToString(data));
        call.state.table("uploads").add(file);
        JsonObject reply = message("上传成功");
        reply.addProperty("fileHttp", call.state.host);
        reply.addProperty("src", src);
        return reply;
    }

    void uploaded(HttpExchange exchange) throws IOException {
        JsonObject file = state.find("uploads", "src", exchange.getRequestURI().getPath());
        if (file == null) {
            Backend.send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            Backend.send(exchange, 200, file.get("type").getAsString(), Base64.getDecoder().decode(file.get("data").getAsString()));
        }
    }

    JsonObject personalInfo(Call call) throws Fail {
        JsonObject user = call.user();
        JsonObject reply = Call.pick(user, "nickName", "sex", "birthday");
        if (user.has("avatar")) {
            String avatar = user.get("avatar").getAsString();
            reply.addProperty("avatar", avatar.startsWith("/") ? call.state.host + avatar : avatar);
        }
        return reply;
    }

    JsonObject updatePersonalInfo(Call call) throws Fail {
        JsonObject user = call.user();
        boolean changed = false;
        for (String field : new String[]{"nickName", "avatar", "birthday", "sex"}) {
            if (call.str(field) != null) {
                String value = call.need(field);
                if (field.equals("sex") && !value.matches("[01]")) {
                    throw new Fail(1, "性别错误");
                }
                if (field.equals("birthday") && !value.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw new Fail(1, "生日格式错误");
                }
                if (field.equals("sex")) {
                    user.addProperty(field, Integer.parseInt(value));
                } else {
                    user.addProperty(field, value);
                }
                changed = true;
            }
        }
        if (!changed) {
            throw new Fail(1, "没有要修改的信息");
        }
        return message("修改成功");
    }

    JsonObject banks(Call call) {
        JsonObject reply = new JsonObject();
        reply.add("list", Call.array(call.state.table("banks")));
        return reply;
    }

    JsonObject bankCards(Call call) throws Fail {
        long userId = userId(call);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : call.state.table("userBanks")) {
            if (card.get("userId").getAsLong() == userId) {
                JsonObject bank = call.state.find("banks", "bankId", card.get("bankId").getAsLong());
                JsonObject item = new JsonObject();
                item.add("id", card.get("userBankId"));
                item.add("bankName", bank.get("bankName"));
                item.add("cardNumber", card.get("bankNo"));
                item.add("bankIcon", bank.get("logoImg"));
                cards.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", Call.array(cards));
        return reply;
    }

    JsonObject bankCard(Call call) throws Fail {
        JsonObject reply = new JsonObject();
        reply.add("userBank", Call.pick(ownCard(call), "bankId", "bankNo", "accountName", "openingBank"));
        return reply;
    }

    JsonObject saveBankCard(Call call) throws Fail {
        long userId = userId(call);
        JsonObject card = call.str("userBankId") == null ? null : ownCard(call);
        if (call.state.find("banks", "bankId", call.need("bankId")) == null) {
            throw new Fail(1, "请选择银行");
        }
        String bankNo = call.need("bankNo");
        if (!bankNo.matches("\\d{12,19}")) {
            throw new Fail(1, "请输入正确银行卡");
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("userBankId", call.state.newId());
            card.addProperty("userId", userId);
            call.state.table("userBanks").add(card);
        }
        card.addProperty("bankId", call.lng("bankId"));
        card.addProperty("bankNo", bankNo);
        card.addProperty("accountName", call.need("accountName"));
        card.addProperty("openingBank", call.need("openingBank"));
        return message("保存成功");
    }

    JsonObject deleteBankCard(Call call) throws Fail {
        call.state.table("userBanks").remove(ownCard(call));
        return message("解绑成功");
    }

    private static JsonObject ownCard(Call call) throws Fail {
        JsonObject card = call.state.find("userBanks", "userBankId", call.need("userBankId"));
        if (card == null || card.get("userId").getAsLong() != userId(call)) {
            throw new Fail(1, "银行卡不存在");
        }
        return card;
    }

    JsonObject identity(Call call) throws Fail {
        return Call.pick(call.user(), "realName", "idCard");
    }

    JsonObject verifyIdentity(Call call) throws Fail {
        JsonObject user = call.user();
        String realName = call.need("realName");
        String idCard = call.need("idCard");
        if (!idCard.matches("\\d{17}[0-9Xx]|\\d{15}")) {
            throw new Fail(1, "请输入正确的身份证号");
        }
        user.addProperty("realName", realName);
        user.addProperty("idCard", idCard);
        return message("提交成功");
    }

    JsonObject collections(Call call) throws Fail {
        long userId = userId(call);
        Integer type = call.integer("type");
        List<JsonObject> collects = new ArrayList<>();
        for (JsonObject collect : call.state.table("collects")) {
            if (collect.get("userId").getAsLong() == userId && type != null && collect.get("type").getAsInt() == type) {
                collects.add(0, collect);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject collect : collects) {
            JsonObject item = collected(call.state, type, collect.get("collectId").getAsLong());
            if (item != null) {
                items.add(item);
            }
        }
        return call.page(items, "page", "pageSize", 10, "list");
    }

    /** The collected agency, course, activity or product as a collection row, or null if it is gone. */
    private static JsonObject collected(State state, int type, long id) {
        JsonObject record;
        JsonObject item = new JsonObject();
        item.addProperty("collectId", id);
        switch (type) {
            case 1:
                record = state.find("agencies", "agencyId", id);
                copy(record, item, "logoImg", "img", "agencyName", "title", "address", "address", "popularity", "popularity");
                break;
            case 2:
                record = state.find("courses", "courseId", id);
                copy(record, item, "listImg", "img", "courseName", "title", "marketPrice", "marketPrice",
                        "sellingPrice", "sellingPrice", "popularity", "popularity", "teachAddr", "address");
                break;
            case 3:
                record = state.find("activities", "activityId", id);
                copy(record, item, "listImg", "img", "activityName", "title", "marketPrice", "marketPrice",
                        "sellingPrice", "sellingPrice", "popularity", "popularity", "address", "address");
                if (record != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    item.addProperty("startTime", format.format(new Date(record.get("startTime").getAsLong())));
                    item.addProperty("endTime", format.format(new Date(record.get("endTime").getAsLong())));
                }
                break;
            case 4:
                record = state.find("products", "productId", id);
                copy(record, item, "coverImg", "img", "productTitle", "title", "originalPrice", "marketPrice",
                        "price", "sellingPrice");
                break;
            default:
                record = null;
        }
        return record == null ? null : item;
    }

    /** Copies record's fields into item under new names: pairs of (field, name). */
    private static void copy(JsonObject record, JsonObject item, String... pairs) {
        for (int i = 0; record != null && i < pairs.length; i += 2) {
            if (record.has(pairs[i])) {
                item.add(pairs[i + 1], record.get(pairs[i]));
            }
        }
    }

    JsonObject balance(Call call) throws Fail {
        JsonObject reply = new JsonObject();
        reply.addProperty("over", call.state.balance(userId(call)));
        return reply;
    }

    JsonObject bills(Call call) throws Fail {
        long userId = userId(call);
        Integer flowType = call.integer("flowType");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject bill : call.state.table("bills")) {
            if (bill.get("userId").getAsLong() == userId && (flowType == null || bill.get("flowType").getAsInt() == flowType)) {
                items.add(0, Call.pick(bill, "logDesc", "amount", "over", "logType", "time"));
            }
        }
        return call.page(items, "page", "pageSize", 10, "dataList");
    }

    JsonObject withdraw(Call call) throws Fail {
        long userId = userId(call);
        BigDecimal amount = amount(call);
        Integer payMethod = call.integer("payMethod");
        if (payMethod == null || payMethod != 4) {
            throw new Fail(1, "请选择提现方式");
        }
        JsonObject card = ownCard(call);
        double balance = call.state.balance(userId);
        if (amount.doubleValue() > balance) {
            throw new Fail(1, "您的余额不足");
        }
        call.state.setBalance(userId, BigDecimal.valueOf(balance).subtract(amount).doubleValue());
        String bankNo = card.get("bankNo").getAsString();
        addBill(call.state, userId, -2, amount.doubleValue(), "提现到尾号" + bankNo.substring(bankNo.length() - 4));
        return message("已提交申请");
    }

    JsonObject recharge(Call call) throws Fail {
        long userId = userId(call);
        BigDecimal amount = amount(call);
        Integer payMethod = call.integer("payMethod");
        if (payMethod == null || (payMethod != 1 && payMethod != 2)) {
            throw new Fail(1, "请选择支付方式");
        }
        long rechargeId = call.state.newId();
        JsonObject recharge = new JsonObject();
        recharge.addProperty("rechargeId", rechargeId);
        recharge.addProperty("userId", userId);
        recharge.addProperty("amount", amount);
        recharge.addProperty("payMethod", payMethod);
        recharge.addProperty("status", 0);
        call.state.table("recharges").add(recharge);
        JsonObject reply = new JsonObject();
        reply.addProperty("method", payMethod);
        if (payMethod == 2) {
            reply.addProperty("alipayRequest", "out_trade_no=R" + rechargeId + "&subject=recharge&total_amount=" + amount.toPlainString());
        } else {
            JsonObject order = new JsonObject();
            order.addProperty("appid", "wx-stand-in");
            order.addProperty("partnerid", "stand-in");
            order.addProperty("prepayid", "R" + rechargeId);
            order.addProperty("package", "Sign=WXPay");
            order.addProperty("noncestr", Long.toHexString(rechargeId));
            order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.addProperty("sign", "unsigned");
            reply.add("weixinRequest", order);
        }
        return reply;
    }

    /** A positive amount of money with at most two decimals. */
    private static BigDecimal amount(Call call) throws Fail {
        BigDecimal amount = call.num("amount");
        if (amount == null || amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            throw new Fail(1, "请输入正确的金额");
        }
        return amount;
    }

    /**
     * Writes a bill of the user, with the balance as it stands after the change (set the balance first).
     * flowType as the bills table says; out (flowType below 0) or in.
     */
    public static void addBill(State state, long userId, int flowType, double amount, String logDesc) {
        JsonObject bill = new JsonObject();
        bill.addProperty("billId", state.newId());
        bill.addProperty("userId", userId);
        bill.addProperty("flowType", flowType);
        bill.addProperty("logType", flowType < 0 ? 0 : 1);
        bill.addProperty("amount", amount);
        bill.addProperty("over", state.balance(userId));
        bill.addProperty("logDesc", logDesc);
        bill.addProperty("time", System.currentTimeMillis());
        state.table("bills").add(bill);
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
