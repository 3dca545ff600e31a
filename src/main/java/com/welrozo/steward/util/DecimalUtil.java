/*
 * Converts decimal strings with BigDecimal so amounts are not rounded through binary floating
 * point.
 */
package com.welrozo.steward.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算
 */
public class DecimalUtil {

    /**
     * 元转为百分之一的整数（提交服务器），如 "12.5" -> "1250"
     */
    public static String multiply(String value) {
        // HALF_UP decides the last hundredth: "12.345" becomes 1234.5, which rounds to "1235".
        return new BigDecimal(value).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 两数相乘，保留两位小数
     */
    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 两数相加，保留两位小数；空值按 0 算（AddClothingChildFragment 从未赋值的合计开始累加）
     */
    public static String add(String v1, String v2) {
        // Only v1 may be null or empty, and then it counts as 0; for example "1.2" plus "3" gives
        // "4.20".
        return new BigDecimal(v1 == null || v1.isEmpty() ? "0" : v1).add(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
