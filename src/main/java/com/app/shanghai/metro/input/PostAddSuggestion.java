/*
 * Holds a kind id, content, contact and image urls as strings, set in that order by the
 * four-argument constructor. All four stay null after the empty constructor, and imageUrls is one
 * string rather than a list.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 保存用户建议 (travel.suggestion.addSuggestion.post).
 */
public class PostAddSuggestion {

    public String kindId;
    public String content;
    public String contact;
    public String imageUrls;

    public PostAddSuggestion() {
    }

    public PostAddSuggestion(String kindId, String content, String contact, String imageUrls) {
        this.kindId = kindId;
        this.content = content;
        this.contact = contact;
        this.imageUrls = imageUrls;
    }
}
