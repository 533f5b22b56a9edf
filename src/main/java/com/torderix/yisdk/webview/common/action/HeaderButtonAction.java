/*
 * Describes the title-bar button the page asks for: its text or icon, and the script call that a
 * click makes.
 */
package com.torderix.yisdk.webview.common.action;

/** 标题栏右侧按钮：文字或图标，点击调脚本函数 function(param) */
public class HeaderButtonAction extends H5Event2 {
    public final String text;
    public final String function;
    public final String param;
    public final String iconUrl;

    public HeaderButtonAction(String text, String function, String param) {
        // Text-only form, which delegates with a null iconUrl.
        this(text, function, param, null);
    }

    public HeaderButtonAction(String text, String function, String param, String iconUrl) {
        this.text = text;
        this.function = function;
        this.param = param;
        this.iconUrl = iconUrl;
    }
}
