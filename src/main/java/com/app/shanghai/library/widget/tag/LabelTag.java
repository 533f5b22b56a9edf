package com.app.shanghai.library.widget.tag;

import java.io.Serializable;

/**
 * A tag: id, shown title, and the content it carries (e.g. "lng,lat").
 */
public class LabelTag implements Serializable {
    private String id;
    private String title;
    private String content;

    public LabelTag(String id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getContent() { return content; }
}
