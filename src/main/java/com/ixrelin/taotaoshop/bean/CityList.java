/*
 * Holds one city id and name as read-only strings.
 */
package com.ixrelin.taotaoshop.bean;

public class CityList {
    public static class InfoBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
