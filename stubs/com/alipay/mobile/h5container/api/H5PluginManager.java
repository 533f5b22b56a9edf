// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5PluginManager: the page's plugins and
// the dispatch of events to them.
package com.alipay.mobile.h5container.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class H5PluginManager {
    private final H5CoreNode node;
    private final Map<H5Plugin, H5EventFilter> plugins = new LinkedHashMap<>();

    public H5PluginManager(H5CoreNode node) {
        this.node = node;
    }

    public boolean register(H5Plugin plugin) {
        if (plugin == null || plugins.containsKey(plugin)) {
            return false;
        }
        H5EventFilter filter = new H5EventFilter();
        plugin.onPrepare(filter);
        plugins.put(plugin, filter);
        plugin.onInitialize(node);
        return true;
    }

    public boolean register(List<H5Plugin> list) {
        boolean all = true;
        for (H5Plugin plugin : list) {
            all &= register(plugin);
        }
        return all;
    }

    public boolean unregister(List<H5Plugin> list) {
        boolean all = true;
        for (H5Plugin plugin : list) {
            if (plugins.remove(plugin) != null) {
                plugin.onRelease();
            } else {
                all = false;
            }
        }
        return all;
    }

    /** Every plugin whose filter names the action may intercept it first, then handle it; true once one took it. */
    public boolean dispatch(H5Event event, H5BridgeContext context) {
        List<H5Plugin> takers = new ArrayList<>();
        for (Map.Entry<H5Plugin, H5EventFilter> entry : plugins.entrySet()) {
            if (entry.getValue().hasAction(event.getAction())) {
                takers.add(entry.getKey());
            }
        }
        for (H5Plugin plugin : takers) {
            if (plugin.interceptEvent(event, context)) {
                return true;
            }
        }
        for (H5Plugin plugin : takers) {
            if (plugin.handleEvent(event, context)) {
                return true;
            }
        }
        return false;
    }

    public void releaseAll() {
        for (H5Plugin plugin : plugins.keySet()) {
            plugin.onRelease();
        }
        plugins.clear();
    }
}
