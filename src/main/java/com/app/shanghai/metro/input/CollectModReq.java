package com.app.shanghai.metro.input;

/**
 * A change to a saved place or line: the saved item's id, its type ("01" home, "02" company, "03"
 * a line's reminder), and either the new place or the new reminder time.
 */
public class CollectModReq {

    public String collectId;
    public String collectType;
    public String collectName;
    public String collectDesc;
    public String location;
    public String reminderTime;

    public CollectModReq() {
    }

    public CollectModReq(String collectId, String collectType, String collectName, String collectDesc, String location) {
        this.collectId = collectId;
        this.collectType = collectType;
        this.collectName = collectName;
        this.collectDesc = collectDesc;
        this.location = location;
    }

    public CollectModReq(String collectId, String collectType, String reminderTime) {
        this.collectId = collectId;
        this.collectType = collectType;
        this.reminderTime = reminderTime;
    }
}
