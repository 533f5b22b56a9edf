// Stand-in for the AMap (Gaode) Android SDK (com.amap.api), not served by Maven Central:
// a marker kept by the map.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final java.util.List<Marker> owner;
    private LatLng position;
    private String title;
    private String snippet;
    private Object object;
    private boolean visible;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, java.util.List<Marker> owner) {
        this.options = options;
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    /**
     * Only sets a flag, whereas the SDK draws the info window, using the map's InfoWindowAdapter
     * when one is set.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }

    public void destroy() {
        remove();
    }
}
