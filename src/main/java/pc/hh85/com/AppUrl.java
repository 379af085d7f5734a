/*
 * Holds the server endpoints as static strings that activities read when building requests;
 * LoginActivity posts credentials to login and MainActivity posts uid and auth to userinfo. Only
 * userinfo and login are non-final, so assigning to either one changes that endpoint for every
 * later read across the app, while the rest are fixed constants.
 */
package pc.hh85.com;

public class AppUrl {
    public static String userinfo = "https://api.service-portal.example/user/get_user_info";
    public static final String about = "https://api.service-portal.example/about.html";
    public static final String join = "https://api.service-portal.example/join.html?time=123156";
    public static final String privacy = "https://api.service-portal.example/privacy.html";
    public static final String xieyi = "https://api.service-portal.example/xieyi.html";
    public static final String api = "https://api.service-portal.example";
    public static String login = "https://api.service-portal.example/user/logins";
    public static final String reg = "https://api.service-portal.example/user/login";
    public static final String vieworder = "https://api.service-portal.example/order/vieworder";
    public static final String nearAddr = "https://api.service-portal.example/address/near";
    public static final String myorder = "https://api.service-portal.example/order/myorder";
    public static final String delorder = "https://api.service-portal.example/order/delorder";
    public static final String comment = "https://api.service-portal.example/order/comment";
}
