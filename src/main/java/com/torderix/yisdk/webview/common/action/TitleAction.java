/*
 * Immutable event carrying the page title the host should show.
 */
package com.torderix.yisdk.webview.common.action;

public class TitleAction extends H5Event2 {
    public final String title;

    public TitleAction(String title) {
        this.title = title;
    }
}
