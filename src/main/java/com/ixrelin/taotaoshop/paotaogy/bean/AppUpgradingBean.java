/*
 * Response envelope whose result describes an app release: an int version code, a name, a path and
 * an enforce flag.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

public class AppUpgradingBean {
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
        private int versionCode;
        private String name;
        private String path;
        /**
         * Primitive fields default rather than go null: an unset isEnforce reads false and
         * versionCode reads 0.
         */
        private boolean isEnforce;

        public int getVersionCode() {
            return versionCode;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public boolean isIsEnforce() {
            return isEnforce;
        }
    }
}
