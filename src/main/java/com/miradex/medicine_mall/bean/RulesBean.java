/*
 * Reply model for rules: desc is the HTML text for the requested type, and charge is a separate
 * fee note.
 */
package com.miradex.medicine_mall.bean;

public class RulesBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String desc;//HTML
        private String charge;//提现手续费说明

        public String getDesc() {
            return desc;
        }

        public String getCharge() {
            return charge;
        }
    }
}
