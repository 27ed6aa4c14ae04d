/*
 * Pairs a pay_money string with a list of PayTypeBean entries, each giving a description, image,
 * name and unique key. InfoBeanX is the wrapper and holds its own nested InfoBean, so the X keeps
 * the two names apart. All values are read through getters only.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class CollageOrderPayData {
    public static class InfoBeanX {
        private InfoBean info;
        private List<PayTypeBean> pay_type;

        public InfoBean getInfo() {
            return info;
        }

        public List<PayTypeBean> getPay_type() {
            return pay_type;
        }

        public static class PayTypeBean {
            private String desc;
            private String img;
            private String name;
            private String unique;

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getUnique() {
                return unique;
            }
        }

        public static class InfoBean {
            private String pay_money;

            public String getPay_money() {
                return pay_money;
            }
        }
    }
}
