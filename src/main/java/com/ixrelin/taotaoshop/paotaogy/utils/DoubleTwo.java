/*
 * Static helpers that reduce a double to two decimal places, returned either as a double or as a
 * string, by rounding or by truncating.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DoubleTwo {
    //四舍五入到小数点后2位
    public static double formatDouble4(double d) {
        // 2代表小数的保留位数
        return (double) Math.round(d * 100) / 100;
    }

    /**
     * BigDecimal.valueOf works from the double's shortest string form, and DOWN truncates toward
     * zero, so 2.679 gives 2.67 and -2.679 gives -2.67.
     */
    public static double formatDouble5(double d) {
        // 舍弃保留小数点后两位,后边的去除
        BigDecimal bigDecimal = BigDecimal.valueOf(d).setScale(2, RoundingMode.DOWN);
        return bigDecimal.doubleValue();
    }
    //double转String(直接截取)

    public static String formatDouble1(double d) {
        // The default locale sets the separator and grouping, and trailing zeros are dropped, so
        // in an English locale 1234.567 gives 1,234.56 and 2.5 gives 2.5.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);

        // 如果不需要四舍五入，可以使用RoundingMode.DOWN
        nf.setRoundingMode(RoundingMode.DOWN);
        return nf.format(d);
    }

    public static String formatDouble3(double d) {
        // The pattern always pads to two decimals, so 2.5 gives 2.50, and it rounds with
        // DecimalFormat's default HALF_EVEN.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(d);
    }

    /**
     * 保留2位小数，四舍五入
     */
    public static String formatDouble2(double number) {
        String s = String.format("%.2f", number);
        return s;
    }

    /**
     * 保留2位小数，四舍五入
     */
    public static String formatDouble(double number) {
        String s = String.format("%.2f", number);
        return s;
    }



}
