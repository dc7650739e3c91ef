/*
 * Reply model for goodsDetail. data has the name, comma-joined images, both prices, points, price
 * text and detail HTML, but no goods id.
 */
package com.miradex.medicine_mall.bean;

public class ShopDetailBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String pic;//逗号分隔的图片地址
        private String vipPrice;
        private String repurchasePrice;
        /**
         * A String here, while OrderDetailBean holds goodsIntegral as an int, so parse it before
         * doing arithmetic.
         */
        private String integral;
        private String priceDesc;
        private String detail;//HTML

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

        public String getIntegral() {
            return integral;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getDetail() {
            return detail;
        }
    }
}
