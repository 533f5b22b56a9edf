// Stands in for mPaaS upgrade's com.alipay.mobile.android.security.upgrade.log.mainlink.MainLinkRecorder: times
// the phases of a link (such as CHECK_UPDATE) and logs them when the link is committed.
package com.alipay.mobile.android.security.upgrade.log.mainlink;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MainLinkRecorder {
    private static final MainLinkRecorder INSTANCE = new MainLinkRecorder();

    private final Map<String, Map<String, Long>> links = new HashMap<>();

    public static MainLinkRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void endLinkRecordPhase(String linkId, String phase) {
        Map<String, Long> phases = links.get(linkId);
        if (phases == null) {
            phases = new LinkedHashMap<>();
            links.put(linkId, phases);
        }
        phases.put(phase, SystemClock.elapsedRealtime());
    }

    /** Logs the link's phases (name and end time) and forgets them; false when none were recorded. */
    public synchronized boolean commitLinkRecord(String linkId) {
        Map<String, Long> phases = links.remove(linkId);
        if (phases == null) {
            return false;
        }
        Log.i("MainLinkRecorder", linkId + " " + phases);
        return true;
    }
}
