/*
 * Immutable user-opening request: the script function to call when it is done, and its argument.
 */
package com.torderix.yisdk.webview.common.action;

/** 开通用户：完成后调脚本函数 function，参数为开通城市 */
public class CreateUserAction extends H5Event2 {
    public final String function;
    public final String param;

    public CreateUserAction(String function, String param) {
        this.function = function;
        this.param = param;
    }
}
