package com.app.shanghai.metro.input;

/**
 * Request of Deleting and modifying a collection both read collectStationRes, the same reply
 * class as collecting a station..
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
