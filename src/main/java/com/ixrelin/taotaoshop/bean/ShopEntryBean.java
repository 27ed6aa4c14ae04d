/*
 * Carries the same ret, code, data, key and msg envelope as Shop, with an added info field. That
 * field holds a flat InfoBean of one shop's record: bank details, region ids, contact, licence,
 * status, payment and logo values. Both classes are mutable JavaBeans with no logic; getters
 * return the stored field and setters overwrite it without checks or copies. info stays null until
 * setInfo is called, so a reader must test it before calling getShop_name or any other InfoBean
 * getter on it.
 */
package com.ixrelin.taotaoshop.bean;

public class ShopEntryBean {

    /**
     * As an int, ret reads 0 if the value was never set, while the String fields around it read
     * null.
     */
    private int ret;
    private String code;
    private String data;
    /**
     * Typed as ShopEntryBean.InfoBean, which is a separate class from Shop.InfoBean despite the
     * shared simple name. Code importing both must qualify one of them, and an instance of one can
     * never be assigned to a variable of the other.
     */
    private InfoBean info;
    private String key;
    private String msg;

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
     * Every field is a String, including ids, times, money and flags, and nothing is converted on
     * the way in or out. Text comparison therefore differs from numeric order: "9".compareTo("10")
     * is positive because '9' sorts after '1'. Parse the values first when ordering or summing.
     */
    public static class InfoBean {

        /**
         * bank_id through bank_district_id describe a bank account and its own region ids. They
         * are separate from province_id, city_id and district_id further down, and no code here
         * ties the two sets together.
         */
        private String bank_id;
        private String uid;
        private String bank_account;
        private String bank_branch_name;
        private String bank_province_id;
        private String bank_city_id;
        private String bank_district_id;
        private String shop_name;
        private String shop_service_appid;
        private String shop_service_eid;
        private String province_id;
        private String city_id;
        private String district_id;
        private String shop_address;
        /**
         * Stored as plain text, so no date format is enforced and any parsing or comparison is
         * left to the caller.
         */
        private String shop_create_time;
        private String shop_group_id;
        private String shop_industry_id;
        private String shop_linkman;
        private String shop_linkman_mobile;
        private String shop_description;
        private String shop_licence_code;
        private String shop_scope;
        /**
         * shop_status and shop_state are two independent fields. Setting one never changes the
         * other.
         */
        private String shop_status;
        private String shop_state;
        private String shop_credit;
        private String out_trade_no;
        /**
         * Kept as text rather than a boolean, so callers must compare its exact string value.
         */
        private String is_ensure_cash;
        private String shop_process;
        /**
         * A money amount held as text. For example, "100.00" and "100" are different strings even
         * though they are the same number, so compare them only after parsing.
         */
        private String pay_money;
        /**
         * shop_logo and shop_qiniu_logo are stored independently, and setting one never fills the
         * other. The same holds for shop_licence_img and shop_qiniu_licence_img.
         */
        private String shop_logo;
        private String shop_qiniu_logo;
        private String shop_licence_img;
        private String shop_qiniu_licence_img;
        /**
         * free_delivery is text and is not interpreted here.
         */
        private String free_delivery;

        /**
         * The accessors follow a different order from the field list; uid, shop_process,
         * out_trade_no and pay_money, for example, come near the end. The order has no effect on
         * behaviour, since each getter and setter touches only its own field.
         */
        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public String getShop_group_id() {
            return shop_group_id;
        }

        public void setShop_group_id(String shop_group_id) {
            this.shop_group_id = shop_group_id;
        }

        public String getShop_industry_id() {
            return shop_industry_id;
        }

        public void setShop_industry_id(String shop_industry_id) {
            this.shop_industry_id = shop_industry_id;
        }

        public String getShop_create_time() {
            return shop_create_time;
        }

        public void setShop_create_time(String shop_create_time) {
            this.shop_create_time = shop_create_time;
        }

        public String getShop_linkman() {
            return shop_linkman;
        }

        public void setShop_linkman(String shop_linkman) {
            this.shop_linkman = shop_linkman;
        }

        public String getShop_linkman_mobile() {
            return shop_linkman_mobile;
        }

        public void setShop_linkman_mobile(String shop_linkman_mobile) {
            this.shop_linkman_mobile = shop_linkman_mobile;
        }

        public String getShop_description() {
            return shop_description;
        }

        public void setShop_description(String shop_description) {
            this.shop_description = shop_description;
        }

        public String getShop_licence_code() {
            return shop_licence_code;
        }

        public void setShop_licence_code(String shop_licence_code) {
            this.shop_licence_code = shop_licence_code;
        }

        public String getShop_scope() {
            return shop_scope;
        }

        public void setShop_scope(String shop_scope) {
            this.shop_scope = shop_scope;
        }

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_branch_name() {
            return bank_branch_name;
        }

        public void setBank_branch_name(String bank_branch_name) {
            this.bank_branch_name = bank_branch_name;
        }

        public String getBank_province_id() {
            return bank_province_id;
        }

        public void setBank_province_id(String bank_province_id) {
            this.bank_province_id = bank_province_id;
        }

        public String getBank_city_id() {
            return bank_city_id;
        }

        public void setBank_city_id(String bank_city_id) {
            this.bank_city_id = bank_city_id;
        }

        public String getBank_district_id() {
            return bank_district_id;
        }

        public void setBank_district_id(String bank_district_id) {
            this.bank_district_id = bank_district_id;
        }

        public String getShop_service_appid() {
            return shop_service_appid;
        }

        public void setShop_service_appid(String shop_service_appid) {
            this.shop_service_appid = shop_service_appid;
        }

        public String getShop_service_eid() {
            return shop_service_eid;
        }

        public void setShop_service_eid(String shop_service_eid) {
            this.shop_service_eid = shop_service_eid;
        }

        public String getFree_delivery() {
            return free_delivery;
        }

        public void setFree_delivery(String free_delivery) {
            this.free_delivery = free_delivery;
        }

        public String getShop_status() {
            return shop_status;
        }

        public void setShop_status(String shop_status) {
            this.shop_status = shop_status;
        }

        public String getShop_state() {
            return shop_state;
        }

        public void setShop_state(String shop_state) {
            this.shop_state = shop_state;
        }

        public String getShop_credit() {
            return shop_credit;
        }

        public void setShop_credit(String shop_credit) {
            this.shop_credit = shop_credit;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getShop_process() {
            return shop_process;
        }

        public void setShop_process(String shop_process) {
            this.shop_process = shop_process;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_qiniu_logo() {
            return shop_qiniu_logo;
        }

        public void setShop_qiniu_logo(String shop_qiniu_logo) {
            this.shop_qiniu_logo = shop_qiniu_logo;
        }

        public String getShop_licence_img() {
            return shop_licence_img;
        }

        public void setShop_licence_img(String shop_licence_img) {
            this.shop_licence_img = shop_licence_img;
        }

        public String getShop_qiniu_licence_img() {
            return shop_qiniu_licence_img;
        }

        public void setShop_qiniu_licence_img(String shop_qiniu_licence_img) {
            this.shop_qiniu_licence_img = shop_qiniu_licence_img;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getIs_ensure_cash() {
            return is_ensure_cash;
        }

        public void setIs_ensure_cash(String is_ensure_cash) {
            this.is_ensure_cash = is_ensure_cash;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
    }
}
