/*
 * Reply model for the version check. data carries the latest version string and the address of the
 * install package.
 */
package com.miradex.medicine_mall.bean;

public class AppVersionBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionNumber;//如 1.0.3
        private String url;//安装包地址

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getUrl() {
            return url;
        }
    }
}
