/*
 * Static null and empty checks, plus formatters that turn integer amounts stored in hundredths and
 * integer discounts into display text. Discount text is built in two steps: the one-argument
 * isDiscount gives the bare number or "", and the two-argument form adds the "折" suffix or a fixed
 * label.
 */
package com.welrozo.steward.util;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

/**
 * 判空与数值显示
 */
public class CheckUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * null 转为 ""
     */
    public static String isEmptyString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 以分（百分之一）保存的数值转为两位小数，如 1250 -> "12.50"，85 -> "0.85"
     */
    public static String isEmptyNumber(int number) {
        // Dividing by 100 always terminates, so the exact divide cannot throw; 1250 gives 12.5,
        // which setScale turns into "12.50", and -5 gives "-0.05".
        return new BigDecimal(number).divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String isEmptyNumber(Integer number) {
        // A null amount is shown as "0.00".
        return isEmptyNumber(number == null ? 0 : number.intValue());
    }

    /**
     * 折扣显示：0 或 100 为无折扣返回 ""，否则如 85 -> "8.5"，80 -> "8"
     */
    public static String isDiscount(int discount) {
        if (discount == 0 || discount == 100) {
            return "";
        }
        // Dividing by 10 is exact. stripTrailingZeros drops a trailing ".0", and toPlainString
        // prevents exponent form, so 200 shows as "20", not "2E+1".
        return new BigDecimal(discount).divide(new BigDecimal(10)).stripTrailingZeros().toPlainString();
    }

    /**
     * 会员卡折扣：discountType 非0为多折扣
     */
    public static String isDiscount(int cardDiscount, int discountType) {
        if (discountType != 0) {
            return "多折扣";
        }
        String discount = isDiscount(cardDiscount);
        // For example 85 gives "8.5折", while 100 gives "" from isDiscount and so shows "无折扣".
        return isEmpty(discount) ? "无折扣" : discount + "折";
    }

    /**
     * 非空且不为0
     */
    public static boolean isEmptyInterExist(Integer number) {
        // The null check must come first, because comparing with 0 unboxes the Integer.
        return number != null && number != 0;
    }

    /**
     * 是否商米一体机（带打印机与读卡器的收银终端）
     */
    public static boolean isSunmiDevice() {
        // Checks both MANUFACTURER and BRAND, ignoring case, so either field alone is enough for a
        // match.
        return "SUNMI".equalsIgnoreCase(Build.MANUFACTURER) || "SUNMI".equalsIgnoreCase(Build.BRAND);
    }
}
