/*
 * Builds two fixed lists for the wallet screens: eight bank name and code pairs, and seven deposit
 * terms whose rates come from a server info bean. Each term reads a three-element rate list.
 * Element 0 supplies the numeric profit and the first label, element 1 feeds the "percent times
 * recharge amount" label, and element 2 feeds the last label. Each label value passes through
 * percent. Nothing is cached, so every call builds new objects.
 */
package com.ixrelin.taotaoshop.wallet;

import com.ixrelin.taotaoshop.bean.BankNameCode;
import com.ixrelin.taotaoshop.bean.ProfitTime;
import com.ixrelin.taotaoshop.bean.ReatInfoData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletData {


    /**
     * Returns a new list whose last two entries are b8 and then b7, so list position does not
     * follow the variable numbering.
     */
    public static List<BankNameCode> getBankNameCodeList(){

        BankNameCode b1 = new BankNameCode();
        b1.setCode("1002");
        b1.setName("工商银行");

        BankNameCode b2 = new BankNameCode();
        b2.setCode("1003");
        b2.setName("建设银行");

        BankNameCode b3 = new BankNameCode();
        b3.setCode("1005");
        b3.setName("农业银行");

        BankNameCode b4 = new BankNameCode();
        b4.setCode("1026");
        b4.setName("中国银行");

        BankNameCode b5 = new BankNameCode();
        b5.setCode("1020");
        b5.setName("交通银行");

        BankNameCode b6 = new BankNameCode();
        b6.setCode("1001");
        b6.setName("招商银行");

        BankNameCode b7 = new BankNameCode();
        b7.setCode("1006");
        b7.setName("民生银行");

        BankNameCode b8 = new BankNameCode();
        b8.setCode("1021");
        b8.setName("中信银行");


        List<BankNameCode> list = new ArrayList<>();
        list.add(b1);
        list.add(b2);
        list.add(b3);
        list.add(b4);
        list.add(b5);
        list.add(b6);
        list.add(b8);
        list.add(b7);

        return list;

    }

    /**
     * Each rate list must hold at least three numeric strings. A shorter list throws
     * IndexOutOfBoundsException, a non-numeric entry throws NumberFormatException, and a null list
     * or entry throws NullPointerException.
     */
    public static List<ProfitTime> getListProfitTime(ReatInfoData.InfoBean infoBean) {
        List<ProfitTime> list = new ArrayList<>(7);

        ProfitTime p1 = new ProfitTime();
        p1.setId("1");
        // Profit keeps the raw rate, while the labels show it scaled by 100.
        p1.setProfit(Double.parseDouble(infoBean.getTHREE_MONTH_RATE().get(0)));
        p1.setTime("3");
        // Scale is the term in years: 3 months gives 0.25, 24 months gives 2.0 and 48 months gives
        // 4.0.
        p1.setScale(0.25);
        p1.setName1("3");
        // Appending "" turns the double into text, so a rate of "0.07" becomes "7.0".
        p1.setName2(percent(infoBean.getTHREE_MONTH_RATE().get(0)) + "");
        // With element 1 equal to "0.07", this label reads 7.0, then %, then the recharge-amount
        // text.
        p1.setName3(percent(infoBean.getTHREE_MONTH_RATE().get(1)) + "%" + "*充值金额");
        // This first term is the only one capped at 30,000; every other term states 500,000.
        p1.setName4("最多充值3万");
        p1.setName5(percent(infoBean.getTHREE_MONTH_RATE().get(2)) + "");

        ProfitTime p2 = new ProfitTime();
        p2.setId("2");
        p2.setProfit(Double.parseDouble(infoBean.getSIX_MONTH_RATE().get(0)));
        p2.setTime("6");
        p2.setScale(0.5);
        p2.setName1("6");
        p2.setName2(percent(infoBean.getSIX_MONTH_RATE().get(0)) + "");
        p2.setName3(percent(infoBean.getSIX_MONTH_RATE().get(1)) + "%" + "*充值金额");
        p2.setName4("最多充值50万");
        p2.setName5(percent(infoBean.getSIX_MONTH_RATE().get(2)) + "");

        ProfitTime p3 = new ProfitTime();
        p3.setId("3");
        p3.setProfit(Double.parseDouble(infoBean.getNINE_MONTH_RATE().get(0)));
        p3.setTime("9");
        p3.setScale(0.75);
        p3.setName1("9");
        p3.setName2(percent(infoBean.getNINE_MONTH_RATE().get(0)) + "");
        p3.setName3(percent(infoBean.getNINE_MONTH_RATE().get(1)) + "%" + "*充值金额");
        p3.setName4("最多充值50万");
        p3.setName5(percent(infoBean.getNINE_MONTH_RATE().get(2)) + "");


        ProfitTime p4 = new ProfitTime();
        p4.setId("4");
        p4.setProfit(Double.parseDouble(infoBean.getONE_YEAR_RATE().get(0)));
        p4.setTime("12");
        p4.setScale(1.0);
        p4.setName1("12");
        p4.setName2(percent(infoBean.getONE_YEAR_RATE().get(0)) + "");
        p4.setName3(percent(infoBean.getONE_YEAR_RATE().get(1)) + "%" + "*充值金额");
        p4.setName4("最多充值50万");
        p4.setName5(percent(infoBean.getONE_YEAR_RATE().get(2)) + "");


        ProfitTime p5 = new ProfitTime();
        p5.setId("5");
        p5.setProfit(Double.parseDouble(infoBean.getTWO_YEAR_RATE().get(0)));
        p5.setTime("24");
        p5.setScale(2.0);
        p5.setName1("24");
        p5.setName2(percent(infoBean.getTWO_YEAR_RATE().get(0)) + "");
        p5.setName3(percent(infoBean.getTWO_YEAR_RATE().get(1)) + "%" + "*充值金额");
        p5.setName4("最多充值50万");
        p5.setName5(percent(infoBean.getTWO_YEAR_RATE().get(2)) + "");


        ProfitTime p6 = new ProfitTime();
        p6.setId("6");
        p6.setProfit(Double.parseDouble(infoBean.getTHREE_YEAR_RATE().get(0)));
        p6.setTime("36");
        p6.setScale(3.0);
        p6.setName1("36");
        p6.setName2(percent(infoBean.getTHREE_YEAR_RATE().get(0)) + "");
        p6.setName3(percent(infoBean.getTHREE_YEAR_RATE().get(1)) + "%" + "*充值金额");
        p6.setName4("最多充值50万");
        p6.setName5(percent(infoBean.getTHREE_YEAR_RATE().get(2)) + "");


        ProfitTime p7 = new ProfitTime();
        p7.setId("7");
        p7.setProfit(Double.parseDouble(infoBean.getFORE_YEAR_RATE().get(0)));
        p7.setTime("48");
        p7.setScale(4.0);
        p7.setName1("48");
        p7.setName2(percent(infoBean.getFORE_YEAR_RATE().get(0)) + "");
        p7.setName3(percent(infoBean.getFORE_YEAR_RATE().get(1)) + "%" + "*充值金额");
        p7.setName4("最多充值50万");
        p7.setName5(percent(infoBean.getFORE_YEAR_RATE().get(2)) + "");


        // List order follows term length, from 3 months up to 48.
        list.add(p1);
        list.add(p2);
        list.add(p3);
        list.add(p4);
        list.add(p5);
        list.add(p6);
        list.add(p7);


        return list;
    }

    /**
     * Converts a rate string to a percentage by moving the decimal point two places on a
     * BigDecimal built from the double's shortest text. For example, "0.07" gives exactly 7.0,
     * whereas 0.07 * 100 in double arithmetic gives 7.000000000000001.
     */
    private static double percent(String rate) {
        double d = Double.parseDouble(rate);
        // BigDecimal.valueOf cannot hold NaN or infinity and would throw, so those values take
        // plain multiplication and stay NaN or infinite.
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return d * 100;
        }
        return BigDecimal.valueOf(d).movePointRight(2).doubleValue();
    }
}
