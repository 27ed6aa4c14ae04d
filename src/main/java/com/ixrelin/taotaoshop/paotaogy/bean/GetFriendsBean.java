/*
 * Holds a parsed response with a status code, a message and a list of entries, each pairing a nick
 * name and a role name with a numeric role id.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

/**
 * No setters exist, so the fields are filled reflectively, as Gson does when it matches JSON keys
 * to field names.
 */
public class GetFriendsBean {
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
        private int roleId;

        public String getNickName() {
            return nickName;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getRoleId() {
            return roleId;
        }
    }
}
