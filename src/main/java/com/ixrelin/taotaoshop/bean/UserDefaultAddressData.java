/*
 * Holds one delivery address in the nested InfoBean: province, city and district names, the street
 * line, the consigner and a mobile number. The outer class is empty and no field has a setter.
 */
package com.ixrelin.taotaoshop.bean;

public class UserDefaultAddressData {
    public static class InfoBean {
        private String address;
        private String city_name;
        private String consigner;
        private String district_name;
        private String id;
        /**
         * is_default is a String flag, not a boolean, so callers compare it as text.
         */
        private String is_default;
        private String mobile;
        private String province_name;

        public String getAddress() {
            return address;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getId() {
            return id;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_name() {
            return province_name;
        }
    }
}
