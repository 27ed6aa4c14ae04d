/*
 * Holds a reply with ret, code, msg, data and key around an InfoBean of balance figures, two int
 * counters and a list of Promote entries. Promote is a static class nested in ProfitRecordData
 * rather than in InfoBean, so other code names it as ProfitRecordData.Promote. Nothing is computed
 * here, and values are stored and returned as given.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class ProfitRecordData {

    private InfoBean info;
    private int ret;
    /**
     * code is a String here, unlike the int code in ReatInfoData.
     */
    private String code;
    private String data;
    private String key;
    private String msg;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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

    public static class InfoBean {

        /**
         * The balances are Strings and need parsing before any arithmetic. The int counters below
         * read 0 when unset.
         */
        private String promote_balance;
        private String total_promote_balance;
        private String yes_promote_balance;
        private int total_promote;
        private int tdy_promote;
        /**
         * This is null when unset, so check it before iterating. An empty list simply yields no
         * Promote rows.
         */
        private List<Promote> list;

        public String getPromote_balance() {
            return promote_balance;
        }

        public void setPromote_balance(String promote_balance) {
            this.promote_balance = promote_balance;
        }

        public String getTotal_promote_balance() {
            return total_promote_balance;
        }

        public void setTotal_promote_balance(String total_promote_balance) {
            this.total_promote_balance = total_promote_balance;
        }

        public String getYes_promote_balance() {
            return yes_promote_balance;
        }

        public void setYes_promote_balance(String yes_promote_balance) {
            this.yes_promote_balance = yes_promote_balance;
        }

        public int getTotal_promote() {
            return total_promote;
        }

        public void setTotal_promote(int total_promote) {
            this.total_promote = total_promote;
        }

        public int getTdy_promote() {
            return tdy_promote;
        }

        public void setTdy_promote(int tdy_promote) {
            this.tdy_promote = tdy_promote;
        }

        public List<Promote> getList() {
            return list;
        }

        public void setList(List<Promote> list) {
            this.list = list;
        }


    }

    /**
     * Each entry is a flat record with no link back to the InfoBean that lists it.
     */
    public static class Promote {

        private String user_tel;
        private String reg_time;
        /**
         * amount is an int, so it cannot hold a fractional value.
         */
        private int amount;
        /**
         * add_time is a long while reg_time is a String, so each time value must be read through
         * its own type.
         */
        private long add_time;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }


        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }
    }
}
