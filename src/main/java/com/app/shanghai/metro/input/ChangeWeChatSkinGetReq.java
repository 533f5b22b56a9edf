/*
 * Holds the id of the skin to make the default; without the argument it is null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 更新换肤状态 (travel.advBanner.changeWechatSkinDefault).
 */
public class ChangeWeChatSkinGetReq {

    public String skinId;

    public ChangeWeChatSkinGetReq() {
    }

    public ChangeWeChatSkinGetReq(String skinId) {
        this.skinId = skinId;
    }
}
