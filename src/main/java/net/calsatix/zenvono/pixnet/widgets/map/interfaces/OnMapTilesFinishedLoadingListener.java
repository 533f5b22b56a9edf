package net.calsatix.zenvono.pixnet.widgets.map.interfaces;

/**
 * Called once the map has its size and can be drawn.
 */
public interface OnMapTilesFinishedLoadingListener {
    void onMapTilesFinishedLoading();
}
