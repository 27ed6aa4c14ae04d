/*
 * Validates phone numbers against a shared pattern. ID numbers are checked by pattern, by their
 * embedded birth date and, for 18-character numbers, by a check character.
 */
package com.ixrelin.taotaoshop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VerifyUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches(Constants.PHONE_REGEX);
    }

    public static boolean isIDNumber(String id) {
        if (id == null || !id.matches(Constants.ID_CARD_REGEX) || id.charAt(0) == '0') {
            return false;
        }
        // 18-character numbers hold yyyyMMdd at positions 6-13. Other lengths are read as holding
        // yyMMdd at positions 6-11, prefixed with 19.
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        if (!isDate(birth)) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted digit sum modulo 11 selects the expected check character. The comparison
        // ignores case, so a trailing x passes. For example, a remainder of 2 requires X.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as a 30th of February instead of rolling
        // them over. Dates after now or before 18000101 also fail.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date()) && yyyyMMdd.compareTo("18000101") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
