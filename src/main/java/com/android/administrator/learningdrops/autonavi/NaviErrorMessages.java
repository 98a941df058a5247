/*
 * Maps an integer error code to a short Chinese message so callers can show a readable reason
 * instead of a bare number.
 */
package com.android.administrator.learningdrops.autonavi;

/**
 * 路线计算失败时的错误码说明
 */
public class NaviErrorMessages {

    /**
     * Pure lookup with no state; any code not listed, such as 1, 5 or a negative value, gets the
     * default unknown-error text, so the result is never null.
     */
    public static String getErrorInfo(int errorCode) {
        switch (errorCode) {
            case 2:
                return "网络超时或网络失败";
            case 3:
                return "起点错误";
            case 4:
                return "协议解析错误";
            case 6:
                return "终点错误";
            case 10:
                return "起点没有找到道路";
            case 11:
                return "终点没有找到道路";
            case 12:
                return "途经点没有找到道路";
            case 13:
                return "用户key非法或过期";
            case 17:
                return "请求超出配额";
            case 18:
                return "请求参数非法";
            case 20:
                return "距离太长";
            default:
                return "未知错误";
        }
    }
}
