/*
 * Holds a request to delete a collection, named by collectName, collectId and collectType, with no
 * logic of its own.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.collection.delCollection.post.
 */
public class PostDelCollection {

    public String collectName;
    public String collectId;
    public String collectType;

    public PostDelCollection() {
    }

    public PostDelCollection(String collectName, String collectId, String collectType) {
        this.collectName = collectName;
        this.collectId = collectId;
        this.collectType = collectType;
    }
}
