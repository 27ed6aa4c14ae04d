/*
 * Holds a user's account profile in the nested InfoBean; the outer class is empty. msg_number is
 * the only field with a setter, so code holding the bean can change that value in place while
 * every other field stays as received.
 */
package com.ixrelin.taotaoshop.bean;

public class User {
    public static class InfoBean {
        /**
         * Balance, coin, level and flags such as have_address, is_guoyuan and is_prize are all
         * Strings; numeric use needs parsing, and nothing here gives the flag values a meaning.
         */
        private String balance;
        private String coin;
        private String have_address;
        private String is_guoyuan;
        private String is_prize;
        private String msg_number;
        private String nick_name;
        private String user_headimg;
        private String user_level;
        private String user_name;
        private String user_tel;
        private String uid;

        public String getBalance() {
            return balance;
        }

        public String getCoin() {
            return coin;
        }

        public String getHave_address() {
            return have_address;
        }

        public String getIs_guoyuan() {
            return is_guoyuan;
        }

        public String getIs_prize() {
            return is_prize;
        }

        public String getMsg_number() {
            return msg_number;
        }

        public void setMsg_number(String msg_number) {
            this.msg_number = msg_number;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getUser_level() {
            return user_level;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public String getUid() {
            return uid;
        }
    }
}
