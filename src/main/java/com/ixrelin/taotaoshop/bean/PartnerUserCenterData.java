/*
 * Holds a user-centre summary in a nested InfoBean: capital and direct_money amounts, avatar, nick
 * name, phone and two partner status strings.
 */
package com.ixrelin.taotaoshop.bean;

public class PartnerUserCenterData {
    public static class InfoBean {
        private String capital;
        private String direct_money;
        private String headimg;
        /**
         * nickName is camelCase and headimg has no user_ prefix. Renaming either changes the name
         * that reflection sees.
         */
        private String nickName;
        /**
         * partner_status and partner_status2 are independent strings, and neither is derived from
         * the other.
         */
        private String partner_status;
        private String partner_status2;
        private String user_tel;

        public String getCapital() {
            return capital;
        }

        public String getDirect_money() {
            return direct_money;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPartner_status() {
            return partner_status;
        }

        public String getPartner_status2() {
            return partner_status2;
        }

        public String getUser_tel() {
            return user_tel;
        }
    }
}
