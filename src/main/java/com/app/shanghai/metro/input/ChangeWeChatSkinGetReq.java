package com.app.shanghai.metro.input;

/**
 * Request of 更新换肤状态.
 */
public class ChangeWeChatSkinGetReq {

    public String skinId;

    public ChangeWeChatSkinGetReq() {
    }

    public ChangeWeChatSkinGetReq(String skinId) {
        this.skinId = skinId;
    }
}
