/*
 * Response envelope listing friend entries, each with a user id, a nick name, a double valid count
 * and a manure id; TouTaoAdapter shows each entry's nick name and formatted count.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class CaiMiFriendsBean {
    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int userId;
        private String nickName;
        private double validCount;
        private int manureId;

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public double getValidCount() {
            return validCount;
        }

        /**
         * The only setter, letting code adjust the count in place; the adapter reads the new value
         * on the next row bind.
         */
        public void setValidCount(double validCount) {
            this.validCount = validCount;
        }

        public int getManureId() {
            return manureId;
        }
    }
}
