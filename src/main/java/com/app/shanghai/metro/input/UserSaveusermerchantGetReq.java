/*
 * Holds the merchant update request, whose only content is a name string.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 更新用户的商家信息 (travel.user.saveUserMerchant).
 */
public class UserSaveusermerchantGetReq {

    public String name;

    public UserSaveusermerchantGetReq() {
    }

    public UserSaveusermerchantGetReq(String name) {
        this.name = name;
    }
}
