package com.android.administrator.learningdrops.api;

import com.android.administrator.learningdrops.manager.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON parameters of each request. Every builder starts from defaultParams() and adds
 * its values with put; a null value leaves its key out.
 */
public class RequestParams {

    /**
     * The parameters that every request starts from; a request with nothing else sends "{}".
     */
    public static JSONObject defaultParams() {
        return new JSONObject();
    }

    /** Login (14): by phone and password, or by a WeChat openId (type 0). */
    public static JSONObject loginParams(String phone, String password, String openId, Integer type) {
        JSONObject params = put(put(defaultParams(), "phone", phone), "password", password);
        return put(put(params, "openId", openId), "type", type);
    }

    /** Login (14) that binds the WeChat openId to the phone's account. */
    public static JSONObject buildBindingParams(String phone, String password, String openId, Integer type) {
        return loginParams(phone, password, openId, type);
    }

    /** SMS code (12) sent to phone. */
    public static JSONObject buildSendCodeParams(String phone, String type, Long userId) {
        return put(put(put(defaultParams(), "phone", phone), "type", type), "userId", userId);
    }

    public static JSONObject createCodeParams(String phone, String type, Long userId) {
        return buildSendCodeParams(phone, type, userId);
    }

    /** Verify the SMS code (17). */
    public static JSONObject buildVerifyCodeParams(String phone, String code, String type) {
        return put(put(put(defaultParams(), "phone", phone), "code", code), "type", type);
    }

    /** Register (15) with the SMS code; openId and type 0 for a WeChat user. */
    public static JSONObject createRegisterParams(String phone, String password, String code, String openId, Integer type) {
        return put(loginParams(phone, password, openId, type), "code", code);
    }

    /** Reset password (16) of a phone verified by 17. */
    public static JSONObject resetPasswordParams(String phone, String password) {
        return put(put(defaultParams(), "phone", phone), "password", password);
    }

    /** WeChat authorization code to openId (79). */
    public static JSONObject openIdParams(String code) {
        return put(defaultParams(), "code", code);
    }

    /** Type list (1): parentCode, type (1). */
    public static JSONObject build(String parentCode, int type) {
        return put(put(defaultParams(), "parentCode", parentCode), "type", type);
    }

    /** Type list (1), as build(String, int). */
    public static JSONObject createWithType(String parentCode, int type) {
        return build(parentCode, type);
    }

    /**
     * Course list (2): page, pageSize, typeCode, cityId, countyId, sort, agencyId, keyword,
     * recommend (1 for the home page's picks), and the position in use.
     */
    public static JSONObject build(Integer page, Integer pageSize, String typeCode, Long cityId, Long countyId,
                                   String sort, Long agencyId, String keyword, Integer recommend) {
        JSONObject params = put(put(put(position(), "page", page), "pageSize", pageSize), "typeCode", typeCode);
        params = put(put(put(params, "cityId", cityId), "countyId", countyId), "sort", sort);
        return put(put(put(params, "agencyId", agencyId), "keyword", keyword), "recommend", recommend);
    }

    /** The position in use, ConfigManager's longitude and latitude, that places a list without a city. */
    private static JSONObject position() {
        ConfigManager config = ConfigManager.getInstance();
        return put(put(defaultParams(), "longitude", config.getLongitude()), "latitude", config.getLatitude());
    }

    /** Course list (2), as build with nine arguments. */
    public static JSONObject courseListParams(Integer page, Integer pageSize, String typeCode, Long cityId, Long countyId,
                                              String sort, Long agencyId, String keyword, Integer recommend) {
        return build(page, pageSize, typeCode, cityId, countyId, sort, agencyId, keyword, recommend);
    }

    /** Course list (2), the nine keys of build and also longitude, latitude, userId. */
    public static JSONObject build(Integer page, Integer pageSize, String typeCode, Long cityId, Long countyId,
                                   String sort, Long agencyId, String keyword, Integer recommend,
                                   Double longitude, Double latitude, Long userId) {
        JSONObject params = build(page, pageSize, typeCode, cityId, countyId, sort, agencyId, keyword, recommend);
        return put(put(put(params, "longitude", longitude), "latitude", latitude), "userId", userId);
    }

    /** Course detail (3): courseId, userId. */
    public static JSONObject create(Long courseId, Long userId) {
        return put(put(defaultParams(), "courseId", courseId), "userId", userId);
    }

    /** Course detail (3), as create(Long, Long). */
    public static JSONObject courseDetailParams(Long courseId, Long userId) {
        return create(courseId, userId);
    }

    /**
     * Collect (4) or cancel the collection (5): collectId (the id of the agency, course, activity
     * or product), userId, type (1 agency, 2 course, 3 activity, 4 product).
     */
    public static JSONObject build(Long collectId, Long userId, int type) {
        return put(put(put(defaultParams(), "collectId", collectId), "userId", userId), "type", type);
    }

    /** Collect (4) or cancel (5), as build(Long, Long, int). */
    public static JSONObject create(Long collectId, Long userId, int type) {
        return build(collectId, userId, type);
    }

    /** Collect (4) or cancel (5): collectId, userId, type. */
    public static JSONObject getCollectParams(Long collectId, Long userId, Integer type) {
        return put(put(put(defaultParams(), "collectId", collectId), "userId", userId), "type", type);
    }

    /** Cancel the collection (5), as getCollectParams. */
    public static JSONObject getCancelCollectParams(Long collectId, Long userId, Integer type) {
        return getCollectParams(collectId, userId, type);
    }

    /** Course evaluations (6): courseId, page, pageSize. */
    public static JSONObject buildEvaluateParams(Long courseId, Integer page, Integer pageSize) {
        return put(put(put(defaultParams(), "courseId", courseId), "page", page), "pageSize", pageSize);
    }

    /** Product evaluations (95): productId, page, pageSize. */
    public static JSONObject productEvaluateParams(Long productId, Integer page, Integer pageSize) {
        return put(put(put(defaultParams(), "productId", productId), "page", page), "pageSize", pageSize);
    }

    /** Apply for a trial lesson (7): courseId, userId, name, phone, learnInfo. */
    public static JSONObject buildApplyTrialParams(Long courseId, Long userId, String name, String phone, String learnInfo) {
        JSONObject params = put(put(defaultParams(), "courseId", courseId), "userId", userId);
        return put(put(put(params, "name", name), "phone", phone), "learnInfo", learnInfo);
    }

    /** Agency list (9): page, pageSize, typeCode, cityId, countyId, sort, keyword, userId, and the position in use. */
    public static JSONObject build(Integer page, Integer pageSize, String typeCode, Long cityId, Long countyId,
                                   String sort, String keyword, Long userId) {
        JSONObject params = put(put(put(position(), "page", page), "pageSize", pageSize), "typeCode", typeCode);
        params = put(put(put(params, "cityId", cityId), "countyId", countyId), "sort", sort);
        return put(put(params, "keyword", keyword), "userId", userId);
    }

    /** Agency list (9), as build with eight arguments. */
    public static JSONObject agencyListParams(Integer page, Integer pageSize, String typeCode, Long cityId, Long countyId,
                                              String sort, String keyword, Long userId) {
        return build(page, pageSize, typeCode, cityId, countyId, sort, keyword, userId);
    }

    /** Agency list (9), as build with eight arguments. */
    public static JSONObject buildAgencyListParams(Integer page, Integer pageSize, String typeCode, Long cityId,
                                                   Long countyId, String sort, String keyword, Long userId) {
        return build(page, pageSize, typeCode, cityId, countyId, sort, keyword, userId);
    }

    /** Agency detail (10): agencyId, userId, longitude, latitude. */
    public static JSONObject build(Long agencyId, Long userId, Double longitude, Double latitude) {
        JSONObject params = put(put(defaultParams(), "agencyId", agencyId), "userId", userId);
        return put(put(params, "longitude", longitude), "latitude", latitude);
    }

    /**
     * Consultation (11): advisoryType (0 agency, 1 course, 2 activity), advisoryId, userId, name,
     * title, telephone, content.
     */
    public static JSONObject buildConsultParams(int advisoryType, Long advisoryId, Long userId, String name,
                                                String title, String telephone, String content) {
        JSONObject params = put(put(defaultParams(), "advisoryType", advisoryType), "advisoryId", advisoryId);
        params = put(put(put(params, "userId", userId), "name", name), "title", title);
        return put(put(params, "telephone", telephone), "content", content);
    }

    /** Personal info (19): userId. */
    public static JSONObject forUser(Long userId) {
        return put(defaultParams(), "userId", userId);
    }

    /** Personal info (19) and fan counts (41): userId. */
    public static JSONObject ofUser(Long userId) {
        return forUser(userId);
    }

    /** Personal info (19): userId. */
    public static JSONObject userParams(Long userId) {
        return forUser(userId);
    }

    /** Personal info (19): userId. */
    public static JSONObject profile(Long userId) {
        return forUser(userId);
    }

    /** Update one field of the personal info (20): userId and the field's name as key with its value. */
    public static JSONObject forUserField(Long userId, String key, String value) {
        return put(forUser(userId), key, value);
    }

    /** Bank cards of the user (23): userId. */
    public static JSONObject bankCardListParams(Long userId) {
        return forUser(userId);
    }

    /** One bank card (24): userBankId. */
    public static JSONObject userBank(Long userBankId) {
        return put(defaultParams(), "userBankId", userBankId);
    }

    /**
     * Save a bank card (25), new when userBankId is null: userId, userBankId, bankId, bankNo,
     * accountName, openingBank.
     */
    public static JSONObject saveBankCard(Long userId, Long userBankId, Long bankId, String bankNo,
                                          String accountName, String openingBank) {
        JSONObject params = put(put(put(defaultParams(), "userId", userId), "userBankId", userBankId), "bankId", bankId);
        return put(put(put(params, "bankNo", bankNo), "accountName", accountName), "openingBank", openingBank);
    }

    /** Collections (28): userId, type (1 agency, 2 course, 3 activity, 4 product), page, pageSize. */
    public static JSONObject build(Long userId, int type, Integer page, Integer pageSize) {
        return getCollectListParams(userId, type, page, pageSize);
    }

    /** Collections (28): userId, type, page, pageSize. */
    public static JSONObject getCollectListParams(Long userId, Integer type, Integer page, Integer pageSize) {
        JSONObject params = put(put(defaultParams(), "userId", userId), "type", type);
        return put(put(params, "page", page), "pageSize", pageSize);
    }

    /** Delete a bank card (29): userId, userBankId. */
    public static JSONObject forUserItem(Long userId, Long userBankId) {
        return put(forUser(userId), "userBankId", userBankId);
    }

    /** Messages (30): userId, page, pageSize, startTime, endTime. */
    public static JSONObject build(Long userId, Integer page, Integer pageSize, String startTime, String endTime) {
        JSONObject params = put(put(put(defaultParams(), "userId", userId), "page", page), "pageSize", pageSize);
        return put(put(params, "startTime", startTime), "endTime", endTime);
    }

    /** Mark a message read (31): userId, messageId. */
    public static JSONObject buildWithId(Long userId, Long messageId) {
        return put(forUser(userId), "messageId", messageId);
    }

    /** Delete messages (32): userId, messageIds (comma-separated). */
    public static JSONObject build(Long userId, String messageIds) {
        return put(forUser(userId), "messageIds", messageIds);
    }

    /** Balance (33) and the home page's user info (55): userId. */
    public static JSONObject buildUserParams(Long userId) {
        return forUser(userId);
    }

    /**
     * Bills (34): userId, agencyId, flowType (null all, -2 withdraw, -1 consumption, 1 recharge,
     * 2-4 dividends), page, pageSize.
     */
    public static JSONObject build(Long userId, Long agencyId, Integer flowType, Integer page, Integer pageSize) {
        JSONObject params = put(put(put(defaultParams(), "userId", userId), "agencyId", agencyId), "flowType", flowType);
        return put(put(params, "page", page), "pageSize", pageSize);
    }

    /** Fans (35): userId, level (1 or 2), page, pageSize. */
    public static JSONObject ofLevelPage(Long userId, int level, Integer page, Integer pageSize) {
        JSONObject params = put(put(defaultParams(), "userId", userId), "level", level);
        return put(put(params, "page", page), "pageSize", pageSize);
    }

    /** Dividend totals (36): userId. */
    public static JSONObject bonusSummary(Long userId) {
        return forUser(userId);
    }

    /** Dividend totals (36): userId. */
    public static JSONObject bonusStat(Long userId) {
        return forUser(userId);
    }

    /**
     * Dividends (37): userId, type, settledState (0 unsettled, 1 settled), startTime, endTime, page,
     * pageSize, agencyId.
     */
    public static JSONObject bonusList(Long userId, Integer type, Integer settledState, String startTime, String endTime,
                                       Integer page, Integer pageSize, Long agencyId) {
        JSONObject params = put(put(put(defaultParams(), "userId", userId), "type", type), "settledState", settledState);
        params = put(put(params, "startTime", startTime), "endTime", endTime);
        return put(put(put(params, "page", page), "pageSize", pageSize), "agencyId", agencyId);
    }

    /** Coupons of the user (38): userId, page, pageSize. */
    public static JSONObject getCouponListParams(Long userId, Integer page, Integer pageSize) {
        return put(put(forUser(userId), "page", page), "pageSize", pageSize);
    }

    /** Give a coupon to another member (39): userId, couponId, phone. */
    public static JSONObject buildCouponGiveParams(Long userId, Long couponId, String phone) {
        return put(put(forUser(userId), "couponId", couponId), "phone", phone);
    }

    /** Activity list (40): page, pageSize, typeCode, cityId, countyId, sort. */
    public static JSONObject build(Integer page, Integer pageSize, String typeCode, Long cityId, Long countyId, String sort) {
        JSONObject params = put(put(put(defaultParams(), "page", page), "pageSize", pageSize), "typeCode", typeCode);
        return put(put(put(params, "cityId", cityId), "countyId", countyId), "sort", sort);
    }

    /** Activity detail (42): activityId, userId. */
    public static JSONObject activityDetailParams(Long activityId, Long userId) {
        return put(put(defaultParams(), "activityId", activityId), "userId", userId);
    }

    /** Activity detail (42), as activityDetailParams. */
    public static JSONObject getActivityDetailParams(Long activityId, Long userId) {
        return activityDetailParams(activityId, userId);
    }

    /**
     * Order preview (43): userId, commodityId, commodityType (0 course, 1 class), formatId,
     * commodityNum, groupOrder (1 for a group course), groupNum.
     */
    public static JSONObject buildOrderParams(Long userId, Long commodityId, Integer commodityType, Integer formatId,
                                              Integer commodityNum, Integer groupOrder, Long groupNum) {
        JSONObject params = put(put(defaultParams(), "userId", userId), "commodityId", commodityId);
        params = put(put(put(params, "commodityType", commodityType), "formatId", formatId), "commodityNum", commodityNum);
        return put(put(params, "groupOrder", groupOrder), "groupNum", groupNum);
    }

    /** Order preview (43), as buildOrderParams with seven arguments. */
    public static JSONObject previewParams(Long userId, Long commodityId, Integer commodityType, Integer formatId,
                                           Integer commodityNum, Integer groupOrder, Long groupNum) {
        return buildOrderParams(userId, commodityId, commodityType, formatId, commodityNum, groupOrder, groupNum);
    }

    /** Create an order (44): the keys of the preview (43) and couponId, payMethod. */
    public static JSONObject buildPaymentParams(Long userId, Long commodityId, Integer commodityType, Integer formatId,
                                                Long couponId, Integer payMethod, Integer commodityNum,
                                                Integer groupOrder, Long groupNum) {
        JSONObject params = buildOrderParams(userId, commodityId, commodityType, formatId, commodityNum, groupOrder, groupNum);
        return put(put(params, "couponId", couponId), "payMethod", payMethod);
    }

    /** Create an order (44), as buildPaymentParams. */
    public static JSONObject createOrderParams(Long userId, Long commodityId, Integer commodityType, Integer formatId,
                                               Long couponId, Integer payMethod, Integer commodityNum,
                                               Integer groupOrder, Long groupNum) {
        return buildPaymentParams(userId, commodityId, commodityType, formatId, couponId, payMethod, commodityNum,
                groupOrder, groupNum);
    }

    /** Coupons usable for an agency's order (45): userId, agencyId (0 for any). */
    public static JSONObject getAgencyCouponParams(Long userId, Long agencyId) {
        return put(forUser(userId), "agencyId", agencyId);
    }

    /** Withdraw (46): userId, amount, payMethod (4 bank card), userBankId, remark. */
    public static JSONObject withdrawParams(Long userId, Double amount, int payMethod, Long userBankId, String remark) {
        JSONObject params = put(put(put(forUser(userId), "amount", amount), "payMethod", payMethod), "userBankId", userBankId);
        return put(params, "remark", remark);
    }

    /** Recharge (47): userId, amount, payMethod. */
    public static JSONObject rechargeParams(Long userId, Double amount, int payMethod) {
        return put(put(forUser(userId), "amount", amount), "payMethod", payMethod);
    }

    /**
     * Orders (48): userId, status (null all, 0 to pay, 10 paid, 11 complete, 20 refund), orderType,
     * startTime, endTime, page, pageSize.
     */
    public static JSONObject buildParams(Long userId, Integer status, Integer orderType, String startTime, String endTime,
                                         Integer page, Integer pageSize) {
        JSONObject params = put(put(put(forUser(userId), "status", status), "orderType", orderType), "startTime", startTime);
        return put(put(put(params, "endTime", endTime), "page", page), "pageSize", pageSize);
    }

    /** Orders (48), as buildParams. */
    public static JSONObject orderList(Long userId, Integer status, Integer orderType, String startTime, String endTime,
                                       Integer page, Integer pageSize) {
        return buildParams(userId, status, orderType, startTime, endTime, page, pageSize);
    }

    /** Orders (48): token, status, orderType, startTime, endTime, page, pageSize. */
    public static JSONObject buildOrderListParams(String token, Integer status, Integer orderType, String startTime,
                                                  String endTime, Integer page, Integer pageSize) {
        JSONObject params = put(put(put(defaultParams(), "token", token), "status", status), "orderType", orderType);
        params = put(put(params, "startTime", startTime), "endTime", endTime);
        return put(put(params, "page", page), "pageSize", pageSize);
    }

    /** Orders of an agency (48), as buildOrderParams with agencyId first. */
    public static JSONObject buildOrderListParams(Long agencyId, Integer status, Integer orderType, String startTime,
                                                  String endTime, Integer page, Integer pageSize) {
        return buildOrderParams(agencyId, status, orderType, startTime, endTime, page, pageSize);
    }

    /** Orders of an agency (48): agencyId, status, orderType, startTime, endTime, page, pageSize. */
    public static JSONObject buildOrderParams(Long agencyId, Integer status, Integer orderType, String startTime,
                                              String endTime, Integer page, Integer pageSize) {
        JSONObject params = put(put(put(defaultParams(), "agencyId", agencyId), "status", status), "orderType", orderType);
        params = put(put(params, "startTime", startTime), "endTime", endTime);
        return put(put(params, "page", page), "pageSize", pageSize);
    }

    /** Order detail (49): userId, orderId, orderType. */
    public static JSONObject buildOrderDetailParams(Long userId, Long orderId, Integer orderType) {
        return put(put(forUser(userId), "orderId", orderId), "orderType", orderType);
    }

    /** Order detail (49), as buildOrderDetailParams. */
    public static JSONObject orderDetail(Long userId, Long orderId, int orderType) {
        return buildOrderDetailParams(userId, orderId, orderType);
    }

    /** Apply for a refund (50): userId, orderId, reason. */
    public static JSONObject buildApplyRefundParams(Long userId, Long orderId, String reason) {
        return put(put(forUser(userId), "orderId", orderId), "reason", reason);
    }

    /** Cancel the refund (51): userId, orderId. */
    public static JSONObject cancelRefund(Long userId, Long orderId) {
        return put(forUser(userId), "orderId", orderId);
    }

    /** Cancel an order (52): token, orderId. */
    public static JSONObject buildCancelOrderParams(String token, Long orderId) {
        return put(put(defaultParams(), "token", token), "orderId", orderId);
    }

    /** Evaluate an order (53): userId, orderId, score, content. */
    public static JSONObject build(Long userId, Long orderId, int score, String content) {
        return put(put(put(forUser(userId), "orderId", orderId), "score", score), "content", content);
    }

    /** Evaluations of the user (54): userId, status (0 waiting, 1 done), page, pageSize. */
    public static JSONObject evaluateListParams(Long userId, int status, Integer page, Integer pageSize) {
        return put(put(put(forUser(userId), "status", status), "page", page), "pageSize", pageSize);
    }

    /** Agencies of the user (56): userId. */
    public static JSONObject buildAgencyList(Long userId) {
        return forUser(userId);
    }

    /** Clients of an agency (57): agencyId, page, pageSize. */
    public static JSONObject agencyCustomerParams(Long agencyId, Integer page, Integer pageSize) {
        return put(put(put(defaultParams(), "agencyId", agencyId), "page", page), "pageSize", pageSize);
    }

    /** Banners (58): cityId, longitude, latitude. */
    public static JSONObject bannerParams(Long cityId, Double longitude, Double latitude) {
        return put(put(put(defaultParams(), "cityId", cityId), "longitude", longitude), "latitude", latitude);
    }

    /** Trial lessons of the user (59): userId, status (null all, 0, 1, 4), page, pageSize. */
    public static JSONObject buildTryCourseListParams(Long userId, Integer status, Integer page, Integer pageSize) {
        return put(put(put(forUser(userId), "status", status), "page", page), "pageSize", pageSize);
    }

    /** Trial lessons of the user (59), as buildTryCourseListParams. */
    public static JSONObject trialListParams(Long userId, int status, Integer page, Integer pageSize) {
        return buildTryCourseListParams(userId, status, page, pageSize);
    }

    /** One trial lesson (60): userId, tryId. */
    public static JSONObject buildTryDetailsParams(Long userId, Long tryId) {
        return put(forUser(userId), "tryId", tryId);
    }

    /** Cancel a trial lesson (61): userId, tryId. */
    public static JSONObject buildCancelTryCourseParams(Long userId, Long tryId) {
        return put(forUser(userId), "tryId", tryId);
    }

    /** Cancel a trial lesson (61), as buildCancelTryCourseParams. */
    public static JSONObject cancelTrialParams(Long userId, Long tryId) {
        return buildCancelTryCourseParams(userId, tryId);
    }

    /** Feedback (62): userId, content. */
    public static JSONObject createParams(Long userId, String content) {
        return put(forUser(userId), "content", content);
    }

    /** Headlines (64): typeId, page, pageSize. */
    public static JSONObject headlineList(Long typeId, Integer page, Integer pageSize) {
        return put(put(put(defaultParams(), "typeId", typeId), "page", page), "pageSize", pageSize);
    }

    /** Headline detail (65): newsId. */
    public static JSONObject newsDetail(Long newsId) {
        return put(defaultParams(), "newsId", newsId);
    }

    /** Clients of the user in an agency (66): userId, agencyId, page, pageSize. */
    public static JSONObject customerParams(Long userId, Long agencyId, Integer page, Integer pageSize) {
        return put(put(put(forUser(userId), "agencyId", agencyId), "page", page), "pageSize", pageSize);
    }

    /** Pay an order (67): orderId, payMethod. */
    public static JSONObject buildPayParams(Long orderId, Integer payMethod) {
        return put(put(defaultParams(), "orderId", orderId), "payMethod", payMethod);
    }

    /** Pay an order (67), as buildPayParams. */
    public static JSONObject payOrderParams(Long orderId, Integer payMethod) {
        return buildPayParams(orderId, payMethod);
    }

    /** Pay an order (67), as buildPayParams. */
    public static JSONObject orderPay(Long orderId, Integer payMethod) {
        return buildPayParams(orderId, payMethod);
    }

    /** Payment info of an order (68): orderId. */
    public static JSONObject orderDetails(Long orderId) {
        return put(defaultParams(), "orderId", orderId);
    }

    /** Service hotline (69): no keys. */
    public static JSONObject createEmpty() {
        return defaultParams();
    }

    /** Custom service (70): userId, name, sex (1 male), phone, city, age, typeId (the interest picked). */
    public static JSONObject createCustomService(Long userId, String name, int sex, String phone, String city, int age,
                                                 long typeId) {
        JSONObject params = put(put(put(forUser(userId), "name", name), "sex", sex), "phone", phone);
        return put(put(put(params, "city", city), "age", age), "typeId", typeId);
    }

    /** Sales report of an agency (71): agencyId, date, days. */
    public static JSONObject build(Long agencyId, String date, Integer days) {
        return put(put(put(defaultParams(), "agencyId", agencyId), "date", date), "days", days);
    }

    /** Coupon offered on start (72): userId. */
    public static JSONObject popCoupon(Long userId) {
        return forUser(userId);
    }

    /** Receive a coupon (73): userId, couponId. */
    public static JSONObject receiveCoupon(Long userId, Integer couponId) {
        return put(forUser(userId), "couponId", couponId);
    }

    /** Receive a coupon (73), as receiveCoupon. */
    public static JSONObject buildCouponUseParams(Long userId, Integer couponId) {
        return receiveCoupon(userId, couponId);
    }

    /** Coupon centre (74): userId, page, pageSize. */
    public static JSONObject buildCouponListParams(Long userId, Integer page, Integer pageSize) {
        return put(put(forUser(userId), "page", page), "pageSize", pageSize);
    }

    /** Set an address (87): status (1 default, 9 delete), addressId. */
    public static JSONObject handleAddress(int status, Long addressId) {
        return put(put(defaultParams(), "status", status), "addressId", addressId);
    }

    /** One address (88): addressId. */
    public static JSONObject addressDetail(Long addressId) {
        return put(defaultParams(), "addressId", addressId);
    }

    /**
     * Save an address (89), new when addressId is null: addressId, consigneeName, consigneePhone,
     * addressProvince, addressCity, addressCounty, address, defaultAddress.
     */
    public static JSONObject saveAddress(Long addressId, String consigneeName, String consigneePhone, Long addressProvince,
                                         Long addressCity, Long addressCounty, String address, int defaultAddress) {
        JSONObject params = put(put(defaultParams(), "addressId", addressId), "consigneeName", consigneeName);
        params = put(put(params, "consigneePhone", consigneePhone), "addressProvince", addressProvince);
        params = put(put(params, "addressCity", addressCity), "addressCounty", addressCounty);
        return put(put(params, "address", address), "defaultAddress", defaultAddress);
    }

    /** Areas (90): parentId (null for the provinces). */
    public static JSONObject getAreaParams(Long parentId) {
        return put(defaultParams(), "parentId", parentId);
    }

    /** Products (91): page, pageSize, sort, typeId, keyword, userId, recommend. */
    public static JSONObject build(Integer page, Integer pageSize, String sort, Long typeId, String keyword, Long userId,
                                   Integer recommend) {
        JSONObject params = put(put(put(defaultParams(), "page", page), "pageSize", pageSize), "sort", sort);
        params = put(put(put(params, "typeId", typeId), "keyword", keyword), "userId", userId);
        return put(params, "recommend", recommend);
    }

    /** Products (91), as build with seven arguments. */
    public static JSONObject buildProductListParams(Integer page, Integer pageSize, String sort, Long typeId, String keyword,
                                                    Long userId, Integer recommend) {
        return build(page, pageSize, sort, typeId, keyword, userId, recommend);
    }

    /** Product detail (93): productId, specId, userId. */
    public static JSONObject getProductDetailParams(Long productId, Long specId, Long userId) {
        return put(put(put(defaultParams(), "productId", productId), "specId", specId), "userId", userId);
    }

    /** Add to the cart, or set a cart line's num when carProductId is given (94): carProductId, num, productId, specId. */
    public static JSONObject getOrderParams(Long carProductId, Integer num, Long productId, Long specId) {
        JSONObject params = put(put(defaultParams(), "carProductId", carProductId), "num", num);
        return put(put(params, "productId", productId), "specId", specId);
    }

    /** Cart line quantity (94), as getOrderParams. */
    public static JSONObject cartQuantityParams(Long carProductId, int num, Long productId, Long specId) {
        return getOrderParams(carProductId, num, productId, specId);
    }

    /**
     * Place a shop order (96): orderSource (0 product page, 1 cart), couponUsages (JSON array text:
     * each entry's userCouponId and product), addressId.
     */
    public static JSONObject build(Integer orderSource, String couponUsages, Long addressId) {
        return put(put(put(defaultParams(), "orderSource", orderSource), "couponUsages", couponUsages), "addressId", addressId);
    }

    /** Shop order preview (97): orderSource, products (JSON array text of productId, specId, num). */
    public static JSONObject build(Integer orderSource, String products) {
        return put(put(defaultParams(), "orderSource", orderSource), "products", products);
    }

    /** Remove cart lines (99): carProductIds (JSON array text). */
    public static JSONObject cartRemoveParams(String carProductIds) {
        return put(defaultParams(), "carProductIds", carProductIds);
    }

    /** Payment info (100) and detail (105) of a shop order: orderId, orderNum. */
    public static JSONObject orderDetailParams(Long orderId, String orderNum) {
        return put(put(defaultParams(), "orderId", orderId), "orderNum", orderNum);
    }

    /** Pay a shop order (101): orderId, orderNum, payMethod, userId, couponId. */
    public static JSONObject payParams(Long orderId, String orderNum, Integer payMethod, Long userId, Long couponId) {
        JSONObject params = put(put(put(defaultParams(), "orderId", orderId), "orderNum", orderNum), "payMethod", payMethod);
        return put(put(params, "userId", userId), "couponId", couponId);
    }

    /** Shop orders (102): page, pageSize, userId, status (null all), keyword. */
    public static JSONObject orderListParams(Integer page, Integer pageSize, Long userId, Integer status, String keyword) {
        JSONObject params = put(put(put(defaultParams(), "page", page), "pageSize", pageSize), "userId", userId);
        return put(put(params, "status", status), "keyword", keyword);
    }

    /** Cancel a shop order (103): orderId. */
    public static JSONObject cancelOrderParams(Long orderId) {
        return put(defaultParams(), "orderId", orderId);
    }

    /** Confirm the receipt of a shop order (104): orderId. */
    public static JSONObject confirmReceiptParams(Long orderId) {
        return put(defaultParams(), "orderId", orderId);
    }

    /** Logistics of a shop order (106): orderId, orderNum. */
    public static JSONObject buildLogisticsParams(Long orderId, String orderNum) {
        return orderDetailParams(orderId, orderNum);
    }

    /** Products of a shop order to evaluate (107): orderId. */
    public static JSONObject buildOrderParams(Long orderId) {
        return put(defaultParams(), "orderId", orderId);
    }

    /** Evaluate a shop order (108): orderId, evaluates (JSON array text of productId, specId, evaluate, score, img). */
    public static JSONObject buildEvaluateParams(Long orderId, String evaluates) {
        return put(put(defaultParams(), "orderId", orderId), "evaluates", evaluates);
    }

    /** Bind a recommender (109): sourceUserId. */
    public static JSONObject setSourceUserIdParams(Long sourceUserId) {
        return put(defaultParams(), "sourceUserId", sourceUserId);
    }

    /** A system constant (110): constantId. */
    public static JSONObject getParams(Long constantId) {
        return put(defaultParams(), "constantId", constantId);
    }

    /** A system constant (110), as getParams. */
    public static JSONObject getDefaultSourceUserIdParams(Long constantId) {
        return getParams(constantId);
    }

    /** Groups of a course (112): courseId. */
    public static JSONObject groupListParams(Long courseId) {
        return put(defaultParams(), "courseId", courseId);
    }

    /** Group detail of an order (113): orderId. */
    public static JSONObject getGroupDetailParams(Long orderId) {
        return put(defaultParams(), "orderId", orderId);
    }

    /** Members of a group (114): groupNum. */
    public static JSONObject groupDetailParams(Long groupNum) {
        return put(defaultParams(), "groupNum", groupNum);
    }

    private static JSONObject put(JSONObject params, String key, Object value) {
        try {
            return params.put(key, value);
        } catch (JSONException e) {
            // only a NaN or infinite number gets here
            throw new IllegalArgumentException(key + ": " + value, e);
        }
    }
}
