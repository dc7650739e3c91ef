/*
 * Reply model for login and myInfo. data is the user record kept in MyApplication.user: access
 * token, profile fields, identity fields, invite code, balance, points and friend count.
 */
package com.miradex.medicine_mall.bean;

/**
 * 登录、我的信息：data 为当前用户。金额以分计。
 */
public class LoginBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String phone;
        /**
         * Matches the token field that logout, syncUserInfo, addressDelete and other ApiService
         * calls take.
         */
        private String accessToken;
        private String nickname;
        private String avatarUrl;
        private int gender;//1男2女
        /**
         * Held as a long here, while syncUserInfo sends birthday as a String.
         */
        private long birthday;
        private String idNumber;
        private String idName;
        private String inviteCode;
        private String levelDec;
        /**
         * Divide by 100 to get yuan, so 12345 shows as 123.45.
         */
        private long amount;//余额（分）
        private int integral;//积分
        private int friend;//朋友数
        /**
         * Only says whether a payment password exists. setPayPassword is the call that sets one.
         */
        private boolean pay;//是否已设置交易密码

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getGender() {
            return gender;
        }

        public long getBirthday() {
            return birthday;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdName() {
            return idName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getLevelDec() {
            return levelDec;
        }

        public long getAmount() {
            return amount;
        }

        public int getIntegral() {
            return integral;
        }

        public int getFriend() {
            return friend;
        }

        public boolean isPay() {
            return pay;
        }
    }
}
