package com.app.shanghai.metro.bean;

import java.io.Serializable;

/**
 * A page to show in the web screen: its title and its HTML content (or address).
 */
public class HtmlBean implements Serializable {

    public String title;
    public String content;

    public HtmlBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
