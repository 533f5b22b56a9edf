/*
 * Holds a request to modify a collection in six public string fields. The empty constructor leaves
 * all of them null for the caller to fill in.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.collection.modCollection.post.
 */
public class PostModCollection {

    public String collectId;
    public String collectType;
    public String collectName;
    public String collectDesc;
    public String location;
    public String reminderTime;

    public PostModCollection() {
    }

    /**
     * Sets all six fields in the order they are declared; any argument passed as null stays null.
     */
    public PostModCollection(String collectId, String collectType, String collectName, String collectDesc, String location, String reminderTime) {
        this.collectId = collectId;
        this.collectType = collectType;
        this.collectName = collectName;
        this.collectDesc = collectDesc;
        this.location = location;
        this.reminderTime = reminderTime;
    }
}
