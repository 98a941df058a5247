/*
 * Checks strings against regular expressions chosen by the TYPE constants, among them URL, mobile
 * and landline phone numbers, and identity card numbers, and also tests a Luhn check digit.
 * createPattern compiles a fresh Pattern on every call. The is methods reject null or empty input
 * first, then use matches(), which requires the whole string to match. hasValidCheckDigit takes
 * its expected last digit from computeCheckDigit.
 */
package com.android.administrator.shawbeframe.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class Validator {

    public static final int TYPE_EMAIL = 0;

    public static final int TYPE_IMAGE = 1;

    public static final int TYPE_URL = 2;

    public static final int TYPE_PHONE = 3;

    public static final int TYPE_IDCARD = 4;

    public static final int TYPE_NUMBER = 5;

    public static final int TYPE_TELPHONE = 6;

    public static final int TYPE_CHINESE = 7;


    private static Pattern createPattern(int type) {
        // An unknown type leaves this empty pattern, which matches only an empty string.
        String pattern = "";
        switch (type) {
            case TYPE_EMAIL:
                pattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
                break;
            case TYPE_IMAGE:
                pattern = ".*?(gif|jpeg|png|jpg|bmp)";
                break;
            case TYPE_URL:
                pattern = "^(https|http)://[^\\s/]+\\S*?(net|com|.com.cn|org|me|)$";
                break;
            case TYPE_PHONE:
                // Eleven digits in all: a prefix of 13, 15 other than 154, 17, 18 or 19, then
                // eight more digits.
                pattern = "^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
                break;
            case TYPE_TELPHONE:
                // The first branch takes an optional 2 to 4 digit area code, a 3 to 8 digit number
                // and up to two more digit groups, each optionally joined by one of several dash
                // characters. The second branch takes 11 digits starting 13 or 15, with an
                // optional leading 0.
                pattern = "(^(\\d{2,4}[-_－—]?)?\\d{3,8}([-_－—]?\\d{3,8})?([-_－—]?\\d{1,7})?$)|(^0?1[35]\\d{9}$)";
                break;
            case TYPE_IDCARD:
                // The 18-character form is: a six-digit area code starting 1 to 9, a year
                // beginning 18, 19, 2 or 3, then month, day, three digits and a digit or X. The
                // other branch is a 15-character form with a two-digit year. Only the layout is
                // checked here, not the check digit.
                pattern = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
                break;
            case TYPE_NUMBER:
                pattern = "[0-9]*";
                break;
            case TYPE_CHINESE:
                // With matches() this accepts exactly one character from the range.
                pattern = "[\\u4e00-\\u9fa5]";
                break;
            default:
                break;
        }
        return Pattern.compile(pattern);
    }

    public static boolean isNotNull(Object object) {
        return null != object;
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNull(Object object) {
        return null == object;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isUrl(String value) {
        if (!isEmpty(value)) {
            return createPattern(TYPE_URL).matcher(value).matches();
        }
        return false;
    }

    public static boolean isMobile(String value) {
        if (!isEmpty(value)) {
            return createPattern(TYPE_PHONE).matcher(value).matches();
        }
        return false;
    }

    /**
     * True for a mobile number or for the looser landline pattern.
     */
    public static boolean isPhoneNumber(String value) {
        if (!isEmpty(value)) {
            return createPattern(TYPE_PHONE).matcher(value).matches() || createPattern(TYPE_TELPHONE).matcher(value).matches();
        }
        return false;
    }

    public static boolean isIdCard(String value) {
        if (!isEmpty(value)) {
            return createPattern(TYPE_IDCARD).matcher(value).matches();
        }
        return false;
    }

    public static boolean isNotMobile(String value) {
        return !isMobile(value);
    }

    public static boolean hasValidCheckDigit(String paramString) {
        boolean bool;
        if (isNotEmpty(paramString)) {
            // The last character is the claimed check digit and is compared with the digit
            // computed from everything before it. A one-character string leaves an empty prefix,
            // which yields 'N' and so false.
            char c = computeCheckDigit(paramString.substring(0, -1 + paramString.length()));
            if (c == 'N') {
                bool = false;
            } else {
                bool = (paramString.charAt(-1 + paramString.length()) == c);
            }
        } else {
            bool = false;
        }
        return bool;
    }

    // Luhn check digit of a digit string, or 'N' if the input is not all digits
    public static char computeCheckDigit(String paramString) {
        if ((paramString == null) || (paramString.trim().length() == 0) || (!paramString.matches("\\d+"))) {
            return 'N';
        }
        char[] arrayOfChar = paramString.trim().toCharArray();
        int sum = 0;
        int j = arrayOfChar.length - 1;
        // Walks from the rightmost digit, doubling every second digit starting with that one and
        // summing the digits of each product. Example: 7992739871 sums to 67, so m is 7 and the
        // check digit is 3.
        for (int i = 0; j >= 0; i++) {
            int k = arrayOfChar[j] - '0';
            if (i % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            sum += k;
            j--;
        }
        int m = sum % 10;
        return (m != 0) ? (char) (48 + (10 - m)) : '0';
    }
}
