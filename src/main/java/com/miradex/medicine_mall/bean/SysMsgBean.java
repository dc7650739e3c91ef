/*
 * Reply model for infromList. data.items is a page of messages, each with an HTML body and a long
 * creation time.
 */
package com.miradex.medicine_mall.bean;

import java.util.List;

public class SysMsgBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String content;//HTML
            /**
             * A long, unlike OrderDetailBean.gmtCreate, which is a String.
             */
            private long createTime;

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
