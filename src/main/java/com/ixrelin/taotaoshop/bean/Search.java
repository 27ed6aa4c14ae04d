/*
 * Describes one search result in InfoBean with seven string fields, among them a type field and
 * two counts held as first_num and second_num. Nothing here parses or validates them.
 */
package com.ixrelin.taotaoshop.bean;

public class Search {
    public static class InfoBean {
        private String address;
        private String first_num;
        private String id;
        private String logo;
        private String name;
        private String second_num;
        /**
         * type is a raw string; how to branch on it is left to the caller.
         */
        private String type;

        public String getAddress() {
            return address;
        }

        public String getFirst_num() {
            return first_num;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSecond_num() {
            return second_num;
        }

        public String getType() {
            return type;
        }
    }
}
