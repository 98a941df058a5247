/*
 * Maps each integer API type to a server path and prefixes the host, producing the URL that
 * ApiRequest sends to. A type is only a switch label here, so the numbers must stay in step with
 * whatever callers pass; renumbering or reusing a case changes which endpoint every such caller
 * reaches. An unknown type yields no path, so the result is the bare host.
 */
package com.android.administrator.learningdrops.api;

/**
 *
 * api 地址管理
 *
 *
 */
public class ApiUrl {

    /**
     * Builds the URL from the path the switch selects; for example getApiUrl(14) returns the host
     * followed by /sys/login.shtml, and getApiUrl(0) or any negative value falls to default and
     * returns the host alone.
     */
    public static String getApiUrl(int apiType){
        // Only two appends follow, host then path, once the switch has chosen the path.
        StringBuilder builder = new StringBuilder();
        String url;
        // Case labels run from 1 to 116 without a gap, each a distinct constant, and a few labels
        // share one path by falling through.
        switch (apiType){

            // The first label; 0 has no case, so numbering starts at 1 and a zero-initialized type
            // value reaches the default branch.
            case 1:
                url = "/util/type/agency.shtml";
                break;
            case 2:
                url = "/course/courseList.shtml";
                break;
            case 3:
                url = "/course/details.shtml";
                break;
            // Types 4 and 5 differ only in the trailing digit of the path, collect-1 against
            // collect-0; swapping the two numbers at a call site swaps which endpoint is hit.
            case 4:
                url = "/user/collect/collect-1.shtml";
                break;
            case 5:
                url = "/user/collect/collect-0.shtml";
                break;
            case 6:
                url = "/course/evaluate.shtml";
                break;
            case 7:
                url = "/course/courseTry.shtml";
                break;
            case 8:
                url = "/util/openCity.shtml";
                break;
            case 9:
                url = "/agency/list.shtml";
                break;
            case 10:
                url = "/agency/details.shtml";
                break;
            case 11:
                url = "/agency/sendAdvisory.shtml";
                break;
            // getApiUrl(12) resolves to the host plus /util/sms/getSms.shtml, while type 17 below
            // resolves to the codeVerify path under the same /util/sms/ prefix.
            case 12:
                url = "/util/sms/getSms.shtml";
                break;
            case 13:
                url = "/sys/isPhoneExist.shtml";
                break;
            case 14:
                url = "/sys/login.shtml";
                break;
            case 15:
                url = "/sys/register.shtml";
                break;
            case 16:
                url = "/sys/resetPwd.shtml";
                break;
            case 17: // 验证短信验证码
                url = "/util/sms/codeVerify.shtml";
                break;
            // The only path under /manage/; it still gets the same host prefix as the rest, so
            // pointing learningdrops.host elsewhere moves this endpoint too.
            case 18:
                url = "/manage/util/file/upload.shtml";
                break;
            case 19:
                url = "/user/personalInfo.shtml";
                break;
            case 20:
                url = "/user/updatePersonalInfo.shtml";
                break;
            case 21:
                url = "/util/type/activity.shtml";
                break;
            case 22:
                url = "/util/bankList.shtml";
                break;
            case 23:
                url = "/user/bank/list.shtml";
                break;
            case 24:
                url = "/user/bank/getBank.shtml";
                break;
            case 25:
                url = "/user/bank/saveBank.shtml";
                break;
            case 26:
                url = "/user/getRealVerify.shtml";
                break;
            case 27:
                url = "/user/realVerify.shtml";
                break;
            case 28:
                url = "/user/collect/collectList.shtml";
                break;
            case 29:
                url = "/user/bank/del.shtml";
                break;
            case 30:
                url = "/user/msg/list.shtml";
                break;
            case 31:
                url = "/user/msg/update/read.shtml";
                break;
            case 32:
                url = "/user/msg/update/del.shtml";
                break;
            case 33:
                url = "/user/account/getOver.shtml";
                break;
            case 34:
                url = "/user/account/list.shtml";
                break;
            case 35:
                url = "/user/fansList.shtml";
                break;
            case 36:
                url = "/user/dividends/total.shtml";
                break;
            case 37:
                url = "/user/dividends/list.shtml";
                break;
            case 38:
                url = "/user/coupon/list.shtml";
                break;
            case 39:
                url = "/user/coupon/give.shtml";
                break;
            case 40:
                url = "/activity/list.shtml";
                break;
            case 41:
                url = "/user/fansNum.shtml";
                break;
            case 42:
                url = "/activity/details.shtml";
                break;
            // Types 43, 44, 48 to 53, 67 and 68 sit under /order/, while 96, 97 and 102 to 108 sit
            // under /mall/order/; the two sets are separate paths and their numbers are not
            // interchangeable.
            case 43:
                url = "/order/confirm.shtml";
                break;
            case 44:
                url = "/order/order.shtml";
                break;
            case 45:
                url = "/user/coupon/available.shtml";
                break;
            case 46:
                url = "/user/account/extractApply.shtml";
                break;
            case 47:
                url = "/user/account/recharge.shtml";
                break;
            case 48:
                url = "/order/list.shtml";
                break;
            case 49:
                url = "/order/details.shtml";
                break;
            case 50:
                url = "/order/applyRefund.shtml";
                break;
            case 51:
                url = "/order/cancelApplyRefund.shtml";
                break;
            case 52:
                url = "/order/cancel.shtml";
                break;
            case 53:
                url = "/order/submitOrderEvaluate.shtml";
                break;
            case 54:
                url = "/user/evaluate/evaluateList.shtml";
                break;
            case 55:
                url = "/user/indexBasicInfo.shtml";
                break;
            case 56:
                url = "/user/agency/myAgency.shtml";
                break;
            case 57:
                url = "/user/agency/agencyClient.shtml";
                break;
            case 58:
                url = "/util/indexSlide.shtml";
                break;
            case 59:
                url = "/user/courseTry/list.shtml";
                break;
            case 60:
                url = "/user/courseTry/getCourseTry.shtml";
                break;
            case 61:
                url = "/user/courseTry/cancelApply.shtml";
                break;
            case 62:
                url = "/util/submitOpinionFeedback.shtml";
                break;
            case 63:
                url = "/news/typeList.shtml";
                break;
            case 64:
                url = "/news/list.shtml";
                break;
            case 65:
                url = "/news/details.shtml";
                break;
            case 66:
                url = "/user/agency/employeeClient.shtml";
                break;
            case 67:
                url = "/order/pay.shtml";
                break;
            case 68:
                url = "/order/orderPayInfo.shtml";
                break;
            // Type 69 shares this path with 76, 77 and 78 below, so these four types yield the
            // identical URL and the address alone cannot tell them apart.
            case 69:
                url = "/util/getSystemConstant.shtml";
                break;
            case 70:
                url = "/util/submitSpecific.shtml";
                break;
            case 71:
                url = "/user/agency/salesReport.shtml";
                break;
            case 72:
                url = "/util/popCoupon.shtml";
                break;
            case 73:
                url = "/util/receiveCoupon.shtml";
                break;
            case 74:
                url = "/util/utilCouponList.shtml";
                break;
            case 75:
                url = "/sys/newVersion.shtml";
                break;
            // 76 and 77 have no statements and fall through to 78's assignment; adding a body and
            // break to either would give it its own path.
            case 76:
            case 77:
            case 78:
                url = "/util/getSystemConstant.shtml";
                break;
            case 79:
                url = "/sys/weixinGetOpenIdByCode.shtml";
                break;
            // Types 80, 81, 82 and 84 end in '?', so whatever a caller appends to the returned URL
            // starts its query string without another separator.
            case 80:
                url = "/m/course.jsp?";
                break;
            case 81:
                url = "/m/activity.jsp?";
                break;
            case 82:
                url = "/m/agency.jsp?";
                break;
            case 83:
                url = "/sys/appStartAd.shtml";
                break;
            case 84:
                url = "/m/qrCodeSpread.jsp?";
                break;
            // Together with 80 to 82, 84 and 116, this addresses a page file (.html or .jsp) under
            // /m/ rather than a .shtml endpoint.
            case 85:
                url = "/m/register-pact.html";
                break;
            // Types 86 to 89 and 91 to 99 all lie under /mall/; 90, between them, is the only path
            // under /code/.
            case 86:
                url = "/mall/address/list.shtml";
                break;
            case 87:
                url = "/mall/address/update.shtml";
                break;
            case 88:
                url = "/mall/address/get.shtml";
                break;
            case 89:
                url = "/mall/address/save.shtml";
                break;
            case 90:
                url = "/code/city.shtml";
                break;
            case 91:
                url = "/mall/product/list.shtml";
                break;
            case 92:
                url = "/mall/type/list.shtml";
                break;
            case 93:
                url = "/mall/product/details.shtml";
                break;
            case 94:
                url = "/mall/car/addAndUpdateNum.shtml";
                break;
            case 95:
                url = "/mall/product/evaluateList.shtml";
                break;
            case 96:
                url = "/mall/order/order.shtml";
                break;
            case 97:
                url = "/mall/order/orderData.shtml";
                break;
            case 98:
                url = "/mall/car/list.shtml";
                break;
            case 99:
                url = "/mall/car/del.shtml";
                break;
            // 100 and 101 use /pay/, apart from the /order/pay.shtml of type 67, so which payment
            // path is reached depends only on the number passed.
            case 100:
                url = "/pay/paymentInfo.shtml";
                break;
            case 101: // 支付
                url = "/pay/pay.shtml";
                break;
            case 102:
                url = "/mall/order/list.shtml";
                break;
            case 103:
                url = "/mall/order/cancel.shtml";
                break;
            case 104:
                url = "/mall/order/receipt.shtml";
                break;
            case 105:
                url = "/mall/order/details.shtml";
                break;
            case 106:
                url = "/mall/order/transport.shtml";
                break;
            case 107:
                url = "/mall/order/orderProduct.shtml";
                break;
            case 108:
                url = "/mall/order/saveEvaluate.shtml";
                break;
            case 109:
                url = "/sales/addReferrer.shtml";
                break;
            case 110:
                url = "/util/constant.shtml";
                break;
            case 111:
                url = "/user/recommendQrCodeContent.shtml";
                break;
            case 112:
                url = "/course/groupList.shtml";
                break;
            case 113:
                url = "/course/groupDetails.shtml";
                break;
            case 114:
                url = "/course/groupMember.shtml";
                break;
            case 115:
                url="/util/indexData.shtml";
                break;
            // The highest label; a new endpoint needs a new number above 116 here and the same
            // number at its call sites.
            case 116:
                url = "/m/courseGroup.jsp";
                break;
            // Any number outside 1 to 116 lands here; the empty path leaves the URL as just the
            // host, so a mistyped type returns without throwing.
            default:
                url = "";
                break;
        }
        // The host is prefixed here only. Every path above must start with "/". The system property
        // learningdrops.host points the app at another host.
        builder.append(System.getProperty("learningdrops.host", "https://api.coursehub.example")).append(url);
        // For type 64 this returns the host followed by /news/list.shtml; for the default case,
        // the host unchanged.
        return builder.toString();
    }
}
