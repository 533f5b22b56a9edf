// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5EventFilter: the actions a plugin takes.
package com.alipay.mobile.h5container.api;

import java.util.ArrayList;
import java.util.List;

public class H5EventFilter {
    private final List<String> actions = new ArrayList<>();

    public void addAction(String action) {
        if (action != null && !actions.contains(action)) {
            actions.add(action);
        }
    }

    public void setEventsList(List<String> list) {
        for (String action : list) {
            addAction(action);
        }
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }
}
