/*
 * Describes one team member with partner status, avatar, name and phone strings. Team is the only
 * nested type, and the outer class holds no list of them.
 */
package com.ixrelin.taotaoshop.bean;

public class PartnerTeamData {
    public static class Team {
        /**
         * partner_status is text, not an enum, so compare it as a string.
         */
        private String partner_status;
        private String user_headimg;
        private String user_name;
        private String user_tel;

        public String getPartner_status() {
            return partner_status;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_tel() {
            return user_tel;
        }
    }
}
