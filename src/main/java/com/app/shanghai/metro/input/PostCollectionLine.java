package com.app.shanghai.metro.input;

import com.app.shanghai.metro.output.lineCollectDetailRes;

/**
 * Request of (travel.collection.collectLine.post, travel.collection.collectLine2.post): a
 * route to save, with its detail as a nested object, the reminder flag and times, and the type.
 */
public class PostCollectionLine {

    public String collectName;
    public String collectDesc;
    public lineCollectDetailRes transitMap;
    public String isReminder;
    public String reminderTime;
    public String departureTime;
    public String collectType;

    public PostCollectionLine() {
    }

    public PostCollectionLine(String collectName, String collectDesc, lineCollectDetailRes transitMap, String isReminder, String reminderTime, String departureTime, String collectType) {
        this.collectName = collectName;
        this.collectDesc = collectDesc;
        this.transitMap = transitMap;
        this.isReminder = isReminder;
        this.reminderTime = reminderTime;
        this.departureTime = departureTime;
        this.collectType = collectType;
    }
}
