/*
 * Carries one address, holding the province, city and district each as two fields, a plain one and
 * a _name one, all read through getters with no setters.
 */
package com.ixrelin.taotaoshop.bean;

/**
 * Like AddressData, the outer class only wraps InfoBean.
 */
public class AddressInfoData {
    public static class InfoBean {
        private String address;
        private String city;
        private String city_name;
        private String consigner;
        private String district;
        private String district_name;
        /**
         * An Integer, not a String as in AddressData, and it may be null, so unboxing it to int
         * needs a null check first.
         */
        private Integer is_default;
        private String mobile;
        private String province;
        private String province_name;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public Integer getIs_default() {
            return is_default;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getProvince_name() {
            return province_name;
        }
    }
}
