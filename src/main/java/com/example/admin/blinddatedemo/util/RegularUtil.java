package com.example.admin.blinddatedemo.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtil {

    /**
     * 手机号（1 开头的 11 位，第二位 3-9）
     */
    public static boolean isTelephone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 发送验证码前的号码校验（11 位数字，1 开头）
     */
    public static boolean IsTelled(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * 身份证号（15 位数字或 17 位数字加校验位）
     */
    public static boolean isCard(String card) {
        return card != null && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", card);
    }
}
