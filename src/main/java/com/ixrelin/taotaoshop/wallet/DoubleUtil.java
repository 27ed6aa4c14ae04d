/*
 * Formats amounts as text with exactly two decimals. Doubles and numeric strings are first rounded
 * half up to two places with BigDecimal, then printed with the "0.00" pattern, whose decimal
 * separator follows the default locale.
 */
package com.ixrelin.taotaoshop.wallet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DoubleUtil {

    /**
     * 功能描述：格式化金额，保留2位小数 例如: 1->1.00 1.0->1.00 1.01->1.01 1.0456->1.05
     *
     * @param needFormatNumberData
     *            需要格式化的数据
     * @return String 格式化后的值
     */

    public static String formatToNumber(BigDecimal needFormatNumberData) {
        DecimalFormat fnum = new DecimalFormat("0.00");
        //是否为0，是返回0.00
        if (needFormatNumberData.compareTo(BigDecimal.ZERO) == 0) {
            return "0.00";
        }
        // 校验数字大小范围
        if (needFormatNumberData.compareTo(BigDecimal.ZERO) > 0
                && needFormatNumberData.compareTo(new BigDecimal(1)) < 0) {
            return (fnum.format(needFormatNumberData)).toString();
        }
        return (fnum.format(needFormatNumberData)).toString();
    }

    public static String getDoubleFromDouble(double xx){
        // Rounding first matters: 2.345 becomes 2.35 here, while the pattern alone rounds half to
        // even and would print 2.34.
        return formatToNumber(BigDecimal.valueOf(xx).setScale(2, RoundingMode.HALF_UP));
    }
    public static String getDouble(String x){
        // Text that is not a number makes parseDouble throw NumberFormatException.
        return getDoubleFromDouble(Double.parseDouble(x));
    }
}
