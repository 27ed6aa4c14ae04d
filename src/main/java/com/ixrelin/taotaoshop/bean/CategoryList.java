/*
 * Describes a two-level category tree. Each InfoBean is a top category with its name and a list of
 * ChildListBean entries, and each child holds a category id, name and picture. All values are
 * strings read through getters.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class CategoryList {
    public static class InfoBean {
        private String category_name;
        private List<ChildListBean> child_list;

        public String getCategory_name() {
            return category_name;
        }

        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        public static class ChildListBean {
            private String category_id;
            private String category_name;
            private String category_pic;

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getCategory_pic() {
                return category_pic;
            }
        }
    }
}
