/*
 * Holds a parsed response whose result is one profile: image URL, user number, real name, role
 * name, sex type name, mobile, WeChat and Alipay account strings, nick name and a role id.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

public class UserInfoBean {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String imageUrl;
        private String userNo;
        private String realName;
        private String roleName;
        private String sexTypeName;
        private String mobile;
        private String weChatNo;
        private String alipayNo;
        private String nickName;
        /**
         * The only non-string field; the role appears both as roleName text and as this number,
         * and nothing here ties the two together.
         */
        private int roleId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getRealName() {
            return realName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getSexTypeName() {
            return sexTypeName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeChatNo() {
            return weChatNo;
        }

        public String getAlipayNo() {
            return alipayNo;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRoleId() {
            return roleId;
        }
    }
}
