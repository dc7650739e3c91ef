/*
 * Reply model for getActiveAd: a list of entries that each carry only an image address.
 */
package com.miradex.medicine_mall.bean;

import java.util.List;

public class HomeBannerBean {
    private String errno;
    private String errmsg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
