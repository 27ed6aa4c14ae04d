/*
 * Holds one response in memory as mutable objects with no behaviour beyond reading and writing
 * fields. Five top-level values (ret, code, data, key, msg) sit beside an InfoBean. The InfoBean
 * bundles one ShopEntryBean record with four lists of lookup rows: regions, groups, levels and
 * industries. Every value except ret is kept as a String, so callers parse numbers, times and
 * flags themselves. No method validates, converts or cross-checks anything, and each getter
 * returns exactly what the matching setter last stored, or the Java default if it was never
 * called.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

/**
 * Outer holder whose fields are independent of each other: setting ret, code or msg does not touch
 * info, and nothing here checks that they agree. Instances are not synchronized, so sharing one
 * across threads while setters run needs outside coordination.
 */
public class ShopGroupLevelData {

    /**
     * The only primitive field, so it reads as 0 before setRet is called. A caller cannot tell an
     * explicit 0 from a value that was never set, unlike the String fields, which stay null until
     * assigned.
     */
    private int ret;
    /**
     * Stored as text even if it holds digits, so comparing it to a number needs a parse first; for
     * example "200".equals(code) is true but a numeric 200 never equals the String itself.
     */
    private String code;
    /**
     * A plain String kept apart from info; nothing in this class parses it or fills info from it,
     * so the two can carry unrelated content.
     */
    private String data;
    private InfoBean info;
    /**
     * Held as given; no method reads or derives anything from it, so its meaning is set entirely
     * by whoever assigns it.
     */
    private String key;
    private String msg;

    /**
     * Returns the primitive directly, never null; see the field note on why 0 is ambiguous.
     */
    public int getRet() {
        return ret;
    }

    /**
     * Overwrites the previous value with no range check; negative numbers and Integer.MIN_VALUE
     * are stored as is.
     */
    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the raw String or null; any structure inside it has to be decoded by the caller.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * May return null if setInfo was never called, so chained calls like getInfo().getShop() need
     * a null check first.
     */
    public InfoBean getInfo() {
        return info;
    }

    /**
     * Stores the reference itself, so later changes made through the caller's InfoBean are visible
     * through getInfo, and the reverse.
     */
    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns whatever text was stored, null included; there is no fallback message.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Nested static class, so it can be created without an outer instance. It groups one shop
     * record with four lists; the lists are not linked to the shop or to each other by any code
     * here.
     */
    public static class InfoBean {

        /**
         * Single record, not a list; null until setShop is called.
         */
        private ShopEntryBean shop;
        /**
         * Separate from the same-named field inside ShopEntryBean. Setting one never updates the
         * other, so the two copies can disagree.
         */
        private String is_ensure_cash;
        /**
         * Flat list of ProvinceBean rows; despite the pid field on each row, no tree is built
         * here, and callers that need parent and child order must group rows by pid themselves.
         */
        private List<ProvinceBean> region;
        /**
         * Entries keep whatever order they were added in; group_sort is not applied to this list
         * by any code here.
         */
        private List<GroupBean> shop_group;
        /**
         * May be null or empty; both cases pass through the getter unchanged, so loops over it
         * need a null guard.
         */
        private List<ShopLevelBean> shop_level;
        /**
         * Rows whose shop_industry_id can be matched against ShopEntryBean.shop_industry_id by
         * string equality; that matching is left to callers.
         */
        private List<IndustryBean> industry;

        /**
         * Returns the same ShopEntryBean reference that was stored, so edits made through it
         * change the record held here.
         */
        public ShopEntryBean getShop() {
            return shop;
        }

        public void setShop(ShopEntryBean shop) {
            this.shop = shop;
        }

        /**
         * Returns the stored list itself, not a copy; adding or removing rows through the result
         * changes what later calls see.
         */
        public List<ProvinceBean> getRegion() {
            return region;
        }

        /**
         * Keeps the caller's list reference; passing null clears the field, and an empty list
         * stays distinct from null.
         */
        public void setRegion(List<ProvinceBean> region) {
            this.region = region;
        }

        /**
         * Returns the InfoBean-level flag only; read ShopEntryBean.getIs_ensure_cash for the
         * shop's own copy.
         */
        public String getIs_ensure_cash() {
            return is_ensure_cash;
        }

        public void setIs_ensure_cash(String is_ensure_cash) {
            this.is_ensure_cash = is_ensure_cash;
        }

        /**
         * Same aliasing as getRegion: the live list comes back, and null is possible when nothing
         * was set.
         */
        public List<GroupBean> getShop_group() {
            return shop_group;
        }

        /**
         * No duplicate check; two GroupBean rows with the same shop_group_id are both kept, so a
         * lookup by id must decide which one wins.
         */
        public void setShop_group(List<GroupBean> shop_group) {
            this.shop_group = shop_group;
        }

        /**
         * Returns the live list or null; no ordering by level is applied here.
         */
        public List<ShopLevelBean> getShop_level() {
            return shop_level;
        }

        /**
         * Stores the reference unchanged; a later clear() by the caller also empties this list.
         */
        public void setShop_level(List<ShopLevelBean> shop_level) {
            this.shop_level = shop_level;
        }

        /**
         * Returns the live list or null, like the other list getters.
         */
        public List<IndustryBean> getIndustry() {
            return industry;
        }

        /**
         * Any List implementation is accepted, including unmodifiable ones, in which case callers
         * that mutate the result of getIndustry would get an exception from that list.
         */
        public void setIndustry(List<IndustryBean> industry) {
            this.industry = industry;
        }

    }

    /**
     * Two-field lookup row pairing an id with a display name; both are Strings and either may be
     * null.
     */
    public static class IndustryBean {

        /**
         * Kept as text, so matching against ShopEntryBean.shop_industry_id must use String
         * equality; "7" and "07" do not match.
         */
        private String shop_industry_id;
        private String industry_name;

        public String getShop_industry_id() {
            return shop_industry_id;
        }

        public void setShop_industry_id(String shop_industry_id) {
            this.shop_industry_id = shop_industry_id;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }
    }

    /**
     * One group row with sort key and two time fields, all Strings and all independent of each
     * other.
     */
    public static class GroupBean {

        /**
         * Key that ShopEntryBean.shop_group_id can be compared against by String equality; nothing
         * enforces uniqueness within the shop_group list.
         */
        private String shop_group_id;
        private String group_name;
        /**
         * A String, so sorting with compareTo is lexicographic: "10" sorts before "9". Parse to an
         * int first if numeric order is wanted, e.g. Integer.parseInt("10") gives 10, which sorts
         * after 9.
         */
        private String group_sort;
        /**
         * Stored as text with no format check; comparing two times needs parsing in whatever
         * format the value actually uses.
         */
        private String create_time;
        private String modify_time;

        public String getShop_group_id() {
            return shop_group_id;
        }

        public void setShop_group_id(String shop_group_id) {
            this.shop_group_id = shop_group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        /**
         * Returns the raw text; Integer.parseInt on it throws NumberFormatException when it is
         * null, empty or not a whole number.
         */
        public String getGroup_sort() {
            return group_sort;
        }

        public void setGroup_sort(String group_sort) {
            this.group_sort = group_sort;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }
    }

    /**
     * Region row with its own id, a pid and a level, all Strings; the outer region list holds
     * these rows flat.
     */
    public static class ProvinceBean {

        private String id;
        /**
         * Only a String; no code here checks that it matches the id of another row in the same
         * list.
         */
        private String pid;
        private String name;
        /**
         * Text value with no enforced set of allowed values; code that branches on it must handle
         * unexpected strings.
         */
        private String region_level;

        /**
         * Returns the row id used by ShopEntryBean.province_id, city_id and district_id only if
         * callers compare them by String equality.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegion_level() {
            return region_level;
        }

        public void setRegion_level(String region_level) {
            this.region_level = region_level;
        }
    }

    /**
     * Level row with id, name and two time fields, parallel in shape to GroupBean but without a
     * sort field.
     */
    public static class ShopLevelBean {

        /**
         * Matched by callers against ShopEntryBean.shop_level_id; no cross-check runs here.
         */
        private String shop_level_id;
        private String level_name;
        private String create_time;
        private String modify_time;

        public String getShop_level_id() {
            return shop_level_id;
        }

        public void setShop_level_id(String shop_level_id) {
            this.shop_level_id = shop_level_id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        /**
         * Same text-only time handling as GroupBean.create_time.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }
    }

    /**
     * The shop record itself: over a hundred String fields, each with a plain getter and setter.
     * Nothing validates, trims or converts them, and none depends on another.
     */
    public static class ShopEntryBean {

        /**
         * Identifier held as text; an unset value is null rather than 0.
         */
        private String shop_id;
        private String shop_name;
        private String shop_type;
        private String uid;
        /**
         * These three ids are the only link from the shop to the group, level and industry lists
         * in InfoBean, and the link exists only if callers compare the strings.
         */
        private String shop_group_id;
        private String shop_level_id;
        private String shop_industry_id;
        private String shop_company_name;
        private String shop_linkman;
        private String shop_linkman_mobile;
        /**
         * Province, city and district ids can be looked up in the region list by ProvinceBean.id;
         * no code here resolves them to names.
         */
        private String province_id;
        private String city_id;
        private String district_id;
        private String shop_address;
        private String shop_zip;
        private String shop_licence_code;
        private String shop_qiniu_licence_img;
        private String shop_licence_img;
        private String shop_licence_name;
        private String shop_licence_username;
        private String shop_mangement_place;
        /**
         * Stored as text with no date parsing; an empty string and null are different states the
         * caller must treat separately.
         */
        private String shop_licence_effective_time;
        private String shop_scope;
        /**
         * Independent of shop_status further down; updating one leaves the other unchanged.
         */
        private String shop_state;
        private String shop_close_info;
        private String shop_sort;
        private String shop_create_time;
        private String shop_end_time;
        private String shop_qiniu_logo;
        private String shop_logo;
        private String shop_qiniu_banner;
        private String shop_banner;
        private String shop_avatar;
        private String shop_keywords;
        private String shop_description;
        private String shop_qq;
        private String shop_ww;
        private String shop_phone;
        private String shop_domain;
        private String shop_domain_times;
        private String shop_recommend;
        /**
         * All four credit values are Strings; adding them needs parsing first, e.g. "4" + "5"
         * concatenates to "45" instead of giving 9.
         */
        private String shop_credit;
        private String shop_desccredit;
        private String shop_servicecredit;
        private String shop_deliverycredit;
        private String shop_collect;
        private String shop_comment;
        private String shop_stamp;
        private String shop_printdesc;
        /**
         * Sales, account, cash and coin amounts are text; for decimal values such as "12.50" new
         * BigDecimal gives exact arithmetic, while a null value throws NullPointerException there.
         */
        private String shop_sales;
        private String shop_account;
        private String shop_cash;
        private String shop_coin;
        private String shop_workingtime;
        private String live_store_name;
        private String live_store_address;
        private String live_store_tel;
        private String live_store_bus;
        private String shop_vrcode_prefix;
        private String store_qtian;
        private String shop_zhping;
        private String shop_erxiaoshi;
        private String shop_tuihuo;
        private String shop_shiyong;
        private String shop_shiti;
        private String shop_xiaoxie;
        private String shop_huodaofk;
        private String shop_free_time;
        private String shop_region;
        private String recommend_uid;
        private String shop_qrcode;
        /**
         * Coordinates as text; Double.parseDouble("120.5") gives 120.5, but a null value throws
         * NullPointerException and an empty one NumberFormatException.
         */
        private String lng;
        private String lat;
        private String office_hours;
        private String bank_id;
        private String bank_account;
        private String bank_branch_name;
        /**
         * Bank location ids are separate from province_id, city_id and district_id and are not
         * checked against them.
         */
        private String bank_province_id;
        private String bank_city_id;
        private String bank_district_id;
        private String shop_service_appid;
        private String shop_service_eid;
        /**
         * See shop_state; the two status fields are stored apart.
         */
        private String shop_status;
        private String shop_process;
        private String id_card_z;
        private String id_card_z_qiniu;
        private String id_card_f;
        private String id_card_f_qiniu;
        private String shop_username;
        private String id_card_no;
        private String reason;
        /**
         * Kept apart from shop_city_list_str; setting one does not rebuild the other.
         */
        private String shop_city_list;
        private String shop_city_list_str;
        private String free_delivery;
        /**
         * The shop's own copy; see InfoBean.is_ensure_cash for the separate outer one.
         */
        private String is_ensure_cash;
        /**
         * Payment amount as text, so the same parsing caveats as the cash fields apply.
         */
        private String pay_money;
        private String pay_time;
        private String out_trade_no;
        private String pay_status;
        private String pay_type;

        /**
         * Returns null until setShop_id is called; no default id exists.
         */
        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Returns the raw group id for comparison with GroupBean.getShop_group_id.
         */
        public String getShop_group_id() {
            return shop_group_id;
        }

        public void setShop_group_id(String shop_group_id) {
            this.shop_group_id = shop_group_id;
        }

        public String getShop_level_id() {
            return shop_level_id;
        }

        public void setShop_level_id(String shop_level_id) {
            this.shop_level_id = shop_level_id;
        }

        public String getShop_industry_id() {
            return shop_industry_id;
        }

        public void setShop_industry_id(String shop_industry_id) {
            this.shop_industry_id = shop_industry_id;
        }

        public String getShop_company_name() {
            return shop_company_name;
        }

        public void setShop_company_name(String shop_company_name) {
            this.shop_company_name = shop_company_name;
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

        /**
         * Returns the id only; mapping it to a region name requires searching InfoBean.getRegion.
         */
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

        public String getShop_zip() {
            return shop_zip;
        }

        public void setShop_zip(String shop_zip) {
            this.shop_zip = shop_zip;
        }

        public String getShop_licence_code() {
            return shop_licence_code;
        }

        public void setShop_licence_code(String shop_licence_code) {
            this.shop_licence_code = shop_licence_code;
        }

        public String getShop_qiniu_licence_img() {
            return shop_qiniu_licence_img;
        }

        public void setShop_qiniu_licence_img(String shop_qiniu_licence_img) {
            this.shop_qiniu_licence_img = shop_qiniu_licence_img;
        }

        public String getShop_licence_img() {
            return shop_licence_img;
        }

        public void setShop_licence_img(String shop_licence_img) {
            this.shop_licence_img = shop_licence_img;
        }

        public String getShop_licence_name() {
            return shop_licence_name;
        }

        public void setShop_licence_name(String shop_licence_name) {
            this.shop_licence_name = shop_licence_name;
        }

        public String getShop_licence_username() {
            return shop_licence_username;
        }

        public void setShop_licence_username(String shop_licence_username) {
            this.shop_licence_username = shop_licence_username;
        }

        public String getShop_mangement_place() {
            return shop_mangement_place;
        }

        public void setShop_mangement_place(String shop_mangement_place) {
            this.shop_mangement_place = shop_mangement_place;
        }

        public String getShop_licence_effective_time() {
            return shop_licence_effective_time;
        }

        public void setShop_licence_effective_time(String shop_licence_effective_time) {
            this.shop_licence_effective_time = shop_licence_effective_time;
        }

        public String getShop_scope() {
            return shop_scope;
        }

        public void setShop_scope(String shop_scope) {
            this.shop_scope = shop_scope;
        }

        public String getShop_state() {
            return shop_state;
        }

        public void setShop_state(String shop_state) {
            this.shop_state = shop_state;
        }

        public String getShop_close_info() {
            return shop_close_info;
        }

        public void setShop_close_info(String shop_close_info) {
            this.shop_close_info = shop_close_info;
        }

        public String getShop_sort() {
            return shop_sort;
        }

        public void setShop_sort(String shop_sort) {
            this.shop_sort = shop_sort;
        }

        public String getShop_create_time() {
            return shop_create_time;
        }

        public void setShop_create_time(String shop_create_time) {
            this.shop_create_time = shop_create_time;
        }

        public String getShop_end_time() {
            return shop_end_time;
        }

        public void setShop_end_time(String shop_end_time) {
            this.shop_end_time = shop_end_time;
        }

        public String getShop_qiniu_logo() {
            return shop_qiniu_logo;
        }

        public void setShop_qiniu_logo(String shop_qiniu_logo) {
            this.shop_qiniu_logo = shop_qiniu_logo;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_qiniu_banner() {
            return shop_qiniu_banner;
        }

        public void setShop_qiniu_banner(String shop_qiniu_banner) {
            this.shop_qiniu_banner = shop_qiniu_banner;
        }

        public String getShop_banner() {
            return shop_banner;
        }

        public void setShop_banner(String shop_banner) {
            this.shop_banner = shop_banner;
        }

        public String getShop_avatar() {
            return shop_avatar;
        }

        public void setShop_avatar(String shop_avatar) {
            this.shop_avatar = shop_avatar;
        }

        public String getShop_keywords() {
            return shop_keywords;
        }

        public void setShop_keywords(String shop_keywords) {
            this.shop_keywords = shop_keywords;
        }

        public String getShop_description() {
            return shop_description;
        }

        public void setShop_description(String shop_description) {
            this.shop_description = shop_description;
        }

        public String getShop_qq() {
            return shop_qq;
        }

        public void setShop_qq(String shop_qq) {
            this.shop_qq = shop_qq;
        }

        public String getShop_ww() {
            return shop_ww;
        }

        public void setShop_ww(String shop_ww) {
            this.shop_ww = shop_ww;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }

        public String getShop_domain() {
            return shop_domain;
        }

        public void setShop_domain(String shop_domain) {
            this.shop_domain = shop_domain;
        }

        public String getShop_domain_times() {
            return shop_domain_times;
        }

        public void setShop_domain_times(String shop_domain_times) {
            this.shop_domain_times = shop_domain_times;
        }

        public String getShop_recommend() {
            return shop_recommend;
        }

        public void setShop_recommend(String shop_recommend) {
            this.shop_recommend = shop_recommend;
        }

        /**
         * Text value; parse before any numeric comparison.
         */
        public String getShop_credit() {
            return shop_credit;
        }

        public void setShop_credit(String shop_credit) {
            this.shop_credit = shop_credit;
        }

        public String getShop_desccredit() {
            return shop_desccredit;
        }

        public void setShop_desccredit(String shop_desccredit) {
            this.shop_desccredit = shop_desccredit;
        }

        public String getShop_servicecredit() {
            return shop_servicecredit;
        }

        public void setShop_servicecredit(String shop_servicecredit) {
            this.shop_servicecredit = shop_servicecredit;
        }

        public String getShop_deliverycredit() {
            return shop_deliverycredit;
        }

        public void setShop_deliverycredit(String shop_deliverycredit) {
            this.shop_deliverycredit = shop_deliverycredit;
        }

        public String getShop_collect() {
            return shop_collect;
        }

        public void setShop_collect(String shop_collect) {
            this.shop_collect = shop_collect;
        }

        public String getShop_comment() {
            return shop_comment;
        }

        public void setShop_comment(String shop_comment) {
            this.shop_comment = shop_comment;
        }

        public String getShop_stamp() {
            return shop_stamp;
        }

        public void setShop_stamp(String shop_stamp) {
            this.shop_stamp = shop_stamp;
        }

        public String getShop_printdesc() {
            return shop_printdesc;
        }

        public void setShop_printdesc(String shop_printdesc) {
            this.shop_printdesc = shop_printdesc;
        }

        public String getShop_sales() {
            return shop_sales;
        }

        public void setShop_sales(String shop_sales) {
            this.shop_sales = shop_sales;
        }

        public String getShop_account() {
            return shop_account;
        }

        public void setShop_account(String shop_account) {
            this.shop_account = shop_account;
        }

        /**
         * Returns the stored text; a caller summing cash and coin must parse both.
         */
        public String getShop_cash() {
            return shop_cash;
        }

        public void setShop_cash(String shop_cash) {
            this.shop_cash = shop_cash;
        }

        public String getShop_coin() {
            return shop_coin;
        }

        public void setShop_coin(String shop_coin) {
            this.shop_coin = shop_coin;
        }

        public String getShop_workingtime() {
            return shop_workingtime;
        }

        public void setShop_workingtime(String shop_workingtime) {
            this.shop_workingtime = shop_workingtime;
        }

        public String getLive_store_name() {
            return live_store_name;
        }

        public void setLive_store_name(String live_store_name) {
            this.live_store_name = live_store_name;
        }

        public String getLive_store_address() {
            return live_store_address;
        }

        public void setLive_store_address(String live_store_address) {
            this.live_store_address = live_store_address;
        }

        public String getLive_store_tel() {
            return live_store_tel;
        }

        public void setLive_store_tel(String live_store_tel) {
            this.live_store_tel = live_store_tel;
        }

        public String getLive_store_bus() {
            return live_store_bus;
        }

        public void setLive_store_bus(String live_store_bus) {
            this.live_store_bus = live_store_bus;
        }

        public String getShop_vrcode_prefix() {
            return shop_vrcode_prefix;
        }

        public void setShop_vrcode_prefix(String shop_vrcode_prefix) {
            this.shop_vrcode_prefix = shop_vrcode_prefix;
        }

        public String getStore_qtian() {
            return store_qtian;
        }

        public void setStore_qtian(String store_qtian) {
            this.store_qtian = store_qtian;
        }

        public String getShop_zhping() {
            return shop_zhping;
        }

        public void setShop_zhping(String shop_zhping) {
            this.shop_zhping = shop_zhping;
        }

        public String getShop_erxiaoshi() {
            return shop_erxiaoshi;
        }

        public void setShop_erxiaoshi(String shop_erxiaoshi) {
            this.shop_erxiaoshi = shop_erxiaoshi;
        }

        public String getShop_tuihuo() {
            return shop_tuihuo;
        }

        public void setShop_tuihuo(String shop_tuihuo) {
            this.shop_tuihuo = shop_tuihuo;
        }

        public String getShop_shiyong() {
            return shop_shiyong;
        }

        public void setShop_shiyong(String shop_shiyong) {
            this.shop_shiyong = shop_shiyong;
        }

        public String getShop_shiti() {
            return shop_shiti;
        }

        public void setShop_shiti(String shop_shiti) {
            this.shop_shiti = shop_shiti;
        }

        public String getShop_xiaoxie() {
            return shop_xiaoxie;
        }

        public void setShop_xiaoxie(String shop_xiaoxie) {
            this.shop_xiaoxie = shop_xiaoxie;
        }

        public String getShop_huodaofk() {
            return shop_huodaofk;
        }

        public void setShop_huodaofk(String shop_huodaofk) {
            this.shop_huodaofk = shop_huodaofk;
        }

        public String getShop_free_time() {
            return shop_free_time;
        }

        public void setShop_free_time(String shop_free_time) {
            this.shop_free_time = shop_free_time;
        }

        public String getShop_region() {
            return shop_region;
        }

        public void setShop_region(String shop_region) {
            this.shop_region = shop_region;
        }

        public String getRecommend_uid() {
            return recommend_uid;
        }

        public void setRecommend_uid(String recommend_uid) {
            this.recommend_uid = recommend_uid;
        }

        public String getShop_qrcode() {
            return shop_qrcode;
        }

        public void setShop_qrcode(String shop_qrcode) {
            this.shop_qrcode = shop_qrcode;
        }

        /**
         * Returned as stored; see the field note for the parse behaviour on null and empty input.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getOffice_hours() {
            return office_hours;
        }

        public void setOffice_hours(String office_hours) {
            this.office_hours = office_hours;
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

        /**
         * Reads shop_status only, never shop_state.
         */
        public String getShop_status() {
            return shop_status;
        }

        public void setShop_status(String shop_status) {
            this.shop_status = shop_status;
        }

        public String getShop_process() {
            return shop_process;
        }

        public void setShop_process(String shop_process) {
            this.shop_process = shop_process;
        }

        public String getId_card_z() {
            return id_card_z;
        }

        public void setId_card_z(String id_card_z) {
            this.id_card_z = id_card_z;
        }

        public String getId_card_z_qiniu() {
            return id_card_z_qiniu;
        }

        public void setId_card_z_qiniu(String id_card_z_qiniu) {
            this.id_card_z_qiniu = id_card_z_qiniu;
        }

        public String getId_card_f() {
            return id_card_f;
        }

        public void setId_card_f(String id_card_f) {
            this.id_card_f = id_card_f;
        }

        public String getId_card_f_qiniu() {
            return id_card_f_qiniu;
        }

        public void setId_card_f_qiniu(String id_card_f_qiniu) {
            this.id_card_f_qiniu = id_card_f_qiniu;
        }

        public String getShop_username() {
            return shop_username;
        }

        public void setShop_username(String shop_username) {
            this.shop_username = shop_username;
        }

        public String getId_card_no() {
            return id_card_no;
        }

        public void setId_card_no(String id_card_no) {
            this.id_card_no = id_card_no;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Returns the raw list string; splitting it into cities is left to the caller.
         */
        public String getShop_city_list() {
            return shop_city_list;
        }

        public void setShop_city_list(String shop_city_list) {
            this.shop_city_list = shop_city_list;
        }

        public String getShop_city_list_str() {
            return shop_city_list_str;
        }

        public void setShop_city_list_str(String shop_city_list_str) {
            this.shop_city_list_str = shop_city_list_str;
        }

        public String getFree_delivery() {
            return free_delivery;
        }

        public void setFree_delivery(String free_delivery) {
            this.free_delivery = free_delivery;
        }

        /**
         * Returns this record's flag, which can differ from the InfoBean one.
         */
        public String getIs_ensure_cash() {
            return is_ensure_cash;
        }

        public void setIs_ensure_cash(String is_ensure_cash) {
            this.is_ensure_cash = is_ensure_cash;
        }

        /**
         * Text amount; "0.10" and "0.1" are unequal as Strings but equal numerically when compared
         * with BigDecimal.compareTo.
         */
        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        /**
         * Compared as text; branch on it with equals rather than ==, since == checks identity.
         */
        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_type() {
            return pay_type;
        }

        /**
         * Last setter; like all the others it overwrites with no check and accepts null.
         */
        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }
}
