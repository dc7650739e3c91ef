/*
 * Reply model for goodsList. Each item has an id for goodsDetail, a name, comma-joined image
 * addresses, a VIP price, a repurchase price and a price description.
 */
package com.miradex.medicine_mall.bean;

import java.util.List;

/**
 * 商品分页（复购区、商城）。
 */
public class PageOneVipBean {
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

        /**
         * Differs from PageOneVipBeanNew.ItemsBean by carrying priceDesc instead of detail, so the
         * two types are not interchangeable.
         */
        public static class ItemsBean {
            private String id;
            private String name;
            /**
             * Split on commas to get each address, so "a.jpg,b.jpg" gives two.
             */
            private String pic;//逗号分隔的图片地址
            private String vipPrice;
            private String repurchasePrice;
            private String priceDesc;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public String getRepurchasePrice() {
                return repurchasePrice;
            }

            public String getPriceDesc() {
                return priceDesc;
            }
        }
    }
}
