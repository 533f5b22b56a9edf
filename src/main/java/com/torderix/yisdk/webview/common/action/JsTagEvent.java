/*
 * Immutable request to run a script function with args on another page chosen by tag. The four
 * values are set once and exposed only through getters, and id is passed through unchanged.
 */
package com.torderix.yisdk.webview.common.action;

/** 调某个已登记页面（tag）的脚本函数；id 是发出页面的打开时刻 */
public class JsTagEvent extends H5Event2 {
    private final String tag;
    private final String function;
    private final String args;
    private final long id;

    public JsTagEvent(String tag, String function, String args, long id) {
        this.tag = tag;
        this.function = function;
        this.args = args;
        this.id = id;
    }

    public String getTag() { return tag; }
    public String getFunction() { return function; }
    public String getArgs() { return args; }
    public long getId() { return id; }
}
