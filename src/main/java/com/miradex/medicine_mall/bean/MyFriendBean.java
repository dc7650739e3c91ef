/*
 * Shared by queryMyFriend and queryMyFriendNew. The friend list sits at data.page.items, beside
 * the two counters.
 */
package com.miradex.medicine_mall.bean;

import java.util.List;

/**
 * 我的朋友：好友的 VIP 单、复购单数量和好友分页。
 */
public class MyFriendBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * vipNumer and repurNumer keep the reply's spelling. Renaming them breaks Gson's match to
         * the JSON keys, because there is no SerializedName.
         */
        private int vipNumer;
        private int repurNumer;
        private PageBean page;

        public int getVipNumer() {
            return vipNumer;
        }

        public int getRepurNumer() {
            return repurNumer;
        }

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {
            /**
             * Gson leaves items null when the key is absent, so check it before iterating.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String nickname;
                private String phone;
                private String avatarUrl;
                private long gmtCreate;

                public String getNickname() {
                    return nickname;
                }

                public String getPhone() {
                    return phone;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public long getGmtCreate() {
                    return gmtCreate;
                }
            }
        }
    }
}
