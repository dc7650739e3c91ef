/*
 * Holds the base URL and the relative paths for the login and upload requests.
 */
package com.miradex.medicine_mall.httpUtils.api;

public class API {

    public static final String base_url = "https://api.mall.example/";
    public static final String LOGIN = "api/front/mobile/login";//登录
    public static final String uploadAdmin = "upload/admin";//上传

}
