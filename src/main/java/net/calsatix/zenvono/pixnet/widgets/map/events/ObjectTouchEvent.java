/*
 * Holds the layer id and the object id of one touched object; both are set once in the constructor
 * and only read back.
 */
package net.calsatix.zenvono.pixnet.widgets.map.events;

/**
 * One touched object: its layer and id.
 */
public class ObjectTouchEvent {
    private final long layerId;
    private final Object objectId;

    public ObjectTouchEvent(long layerId, Object objectId) {
        this.layerId = layerId;
        this.objectId = objectId;
    }

    public long getLayerId() {
        return layerId;
    }

    public Object getObjectId() {
        return objectId;
    }
}
