// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.kernel.track.EventTracker: stamps a stage of a node
// with a time, and attributes on that stamp; each is written to android.util.Log.
package com.alipay.mobile.nebulax.kernel.track;

import android.util.Log;

import com.alipay.mobile.nebulax.kernel.node.Node;

public class EventTracker {
    private static final String TAG = "NXEventTracker";

    public Stub stub(Node node, TrackId trackId, long timeMillis) {
        Log.d(TAG, node + " " + trackId + " at " + timeMillis);
        return new Stub(node, trackId);
    }

    public static class Stub {
        private final Node node;
        private final TrackId trackId;

        Stub(Node node, TrackId trackId) {
            this.node = node;
            this.trackId = trackId;
        }

        public Stub putAttr(EventAttr key, Object value) {
            Log.d(TAG, node + " " + trackId + " " + key + "=" + value);
            return this;
        }
    }
}
