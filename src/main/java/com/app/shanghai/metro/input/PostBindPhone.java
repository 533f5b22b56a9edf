/*
 * Holds the phone-binding request as five public string fields. They can be set one by one after
 * the empty constructor, or all at once through the full constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 快速登录绑定; 快速登录绑定（新）; 快速登录绑定检查 (travel.user.quickLoginBind.post,
 * travel.user.quickLoginBindNew.post, travel.user.quickLoginBindCheck.post).
 */
public class PostBindPhone {

    public String loginKey;
    public String loginSource;
    public String countryCode;
    public String mobile;
    public String verifCode;

    public PostBindPhone() {
    }

    /**
     * Each argument is stored exactly as given, with no checks, so a null argument leaves that
     * field null.
     */
    public PostBindPhone(String loginKey, String loginSource, String countryCode, String mobile, String verifCode) {
        this.loginKey = loginKey;
        this.loginSource = loginSource;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.verifCode = verifCode;
    }
}
