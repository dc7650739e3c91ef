/*
 * Reply model for a category list. Each entry has a server id and title plus a checked flag kept
 * on the object itself.
 */
package com.miradex.medicine_mall.bean;

import java.util.List;

public class CategoryBean {
    private String errno;
    private String errmsg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private boolean checked;//本地选中状态

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * The only setter in the file. A freshly parsed list starts unchecked unless the reply
         * itself carries checked.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
