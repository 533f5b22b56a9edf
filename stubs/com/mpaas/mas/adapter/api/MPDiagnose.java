// Stands in for mPaaS diagnosis' com.mpaas.mas.adapter.api.MPDiagnose: the channel that lets the console pull
// logs; there is no console here, so the request is only noted.
package com.mpaas.mas.adapter.api;

import android.content.Context;
import android.util.Log;

public class MPDiagnose {
    public static void initSyncChannel(Context context) {
        Log.i("MPDiagnose", "sync channel requested by " + context.getClass().getName() + "; no console to sync with");
    }
}
