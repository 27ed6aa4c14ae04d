/*
 * Holds a parsed response listing entries that each name two parties by nick name and role name
 * (nickName and roleName, friendName and friendRoleName), with a double count and a creation time
 * string.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class TouTaoBean {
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
        private String nickName;
        private String roleName;
        private String friendName;
        private String friendRoleName;
        /**
         * count is the only number in an entry; parties are identified by names alone, with no
         * ids.
         */
        private double count;
        private String creationTime;

        public String getNickName() {
            return nickName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getFriendName() {
            return friendName;
        }

        public String getFriendRoleName() {
            return friendRoleName;
        }

        public double getCount() {
            return count;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
