/*
 * Holds a parsed response listing entries, each with an integer equipment number, a growUpPercent
 * and a price, plus a code and message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class ZhuangBeiBean {
    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int equipment;
        /**
         * growUpPercent and price are doubles, so fractions are kept; equipment is an int, like
         * the equipment fields in MainBean's lists.
         */
        private double growUpPercent;
        private double price;

        public int getEquipment() {
            return equipment;
        }

        public double getGrowUpPercent() {
            return growUpPercent;
        }

        public double getPrice() {
            return price;
        }
    }
}
