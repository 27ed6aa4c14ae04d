/*
 * Holds a reply envelope whose InfoBean is eight lists of strings: RECHARGE_ACCOUNT_INFO and seven
 * *_RATE lists, from THREE_MONTH_RATE to FORE_YEAR_RATE. Each list is stored and returned as the
 * same reference, so a caller that modifies a returned list also modifies what the bean holds.
 * Nothing is parsed, so the rates stay as text until a caller converts them.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class ReatInfoData {

    private int ret;
    /**
     * code is an int here, while the other envelopes use a String, so an unset code reads 0.
     */
    private int code;
    private String msg;
    private String data;
    private InfoBean info;
    private String key;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The accessor names repeat the upper-case field names, for example getTHREE_MONTH_RATE. A
     * rename must change the field, getter and setter together to keep them matched.
     */
    public static class InfoBean {
        /**
         * Each list is null until set. Calling get(0) on an empty list throws
         * IndexOutOfBoundsException, so check both null and size before reading.
         */
        private List<String> RECHARGE_ACCOUNT_INFO;
        private List<String> THREE_MONTH_RATE;
        private List<String> SIX_MONTH_RATE;
        private List<String> NINE_MONTH_RATE;
        private List<String> ONE_YEAR_RATE;
        private List<String> TWO_YEAR_RATE;
        private List<String> THREE_YEAR_RATE;
        /**
         * FORE_YEAR_RATE keeps this spelling in getFORE_YEAR_RATE and setFORE_YEAR_RATE as well.
         */
        private List<String> FORE_YEAR_RATE;

        public List<String> getRECHARGE_ACCOUNT_INFO() {
            return RECHARGE_ACCOUNT_INFO;
        }

        public void setRECHARGE_ACCOUNT_INFO(List<String> RECHARGE_ACCOUNT_INFO) {
            this.RECHARGE_ACCOUNT_INFO = RECHARGE_ACCOUNT_INFO;
        }

        public List<String> getTHREE_MONTH_RATE() {
            return THREE_MONTH_RATE;
        }

        public void setTHREE_MONTH_RATE(List<String> THREE_MONTH_RATE) {
            this.THREE_MONTH_RATE = THREE_MONTH_RATE;
        }

        public List<String> getSIX_MONTH_RATE() {
            return SIX_MONTH_RATE;
        }

        public void setSIX_MONTH_RATE(List<String> SIX_MONTH_RATE) {
            this.SIX_MONTH_RATE = SIX_MONTH_RATE;
        }

        public List<String> getNINE_MONTH_RATE() {
            return NINE_MONTH_RATE;
        }

        public void setNINE_MONTH_RATE(List<String> NINE_MONTH_RATE) {
            this.NINE_MONTH_RATE = NINE_MONTH_RATE;
        }

        public List<String> getONE_YEAR_RATE() {
            return ONE_YEAR_RATE;
        }

        public void setONE_YEAR_RATE(List<String> ONE_YEAR_RATE) {
            this.ONE_YEAR_RATE = ONE_YEAR_RATE;
        }

        public List<String> getTWO_YEAR_RATE() {
            return TWO_YEAR_RATE;
        }

        public void setTWO_YEAR_RATE(List<String> TWO_YEAR_RATE) {
            this.TWO_YEAR_RATE = TWO_YEAR_RATE;
        }

        public List<String> getTHREE_YEAR_RATE() {
            return THREE_YEAR_RATE;
        }

        public void setTHREE_YEAR_RATE(List<String> THREE_YEAR_RATE) {
            this.THREE_YEAR_RATE = THREE_YEAR_RATE;
        }

        public List<String> getFORE_YEAR_RATE() {
            return FORE_YEAR_RATE;
        }

        public void setFORE_YEAR_RATE(List<String> FORE_YEAR_RATE) {
            this.FORE_YEAR_RATE = FORE_YEAR_RATE;
        }
    }
}
