/*
 * Holds a payload of carousel strings, a list of Nav entries each with a name and picture, and one
 * Notice with a title, all nested under InfoBean.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class PartnerData {
    public static class InfoBean {
        /**
         * Each lists stays null when unset, so check before iterating.
         */
        private List<String> carousel;
        private List<Nav> nav;
        /**
         * This is a single Notice object, not a list, and only its title is kept.
         */
        private Notice notice;

        public List<String> getCarousel() {
            return carousel;
        }

        public List<Nav> getNav() {
            return nav;
        }

        public Notice getNotice() {
            return notice;
        }

        public static class Nav {
            private String name;
            private String picture;

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }
        }

        public static class Notice {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
