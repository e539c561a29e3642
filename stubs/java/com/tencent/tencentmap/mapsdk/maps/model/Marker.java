// Stand-in for the Tencent Map SDK's Marker (a pin on the map), which no registry serves. It keeps
// its state readably (position, title, snippet, visibility, whether its info window shows);
// remove() takes it off its map.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class Marker {

    private static final AtomicInteger ids = new AtomicInteger();

    private final String id = "Marker" + ids.incrementAndGet();
    private final List<Marker> map;
    private LatLng position;
    private String title;
    private String snippet;
    private float anchorU;
    private float anchorV;
    private BitmapDescriptor icon;
    private float rotation;
    private boolean visible = true;
    private boolean infoWindowEnable;
    private boolean infoWindowShown;

    /** Made by TencentMap.addMarker; {@code map} is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        setMarkerOptions(options);
    }

    public String getId() {
        return id;
    }

    public void setMarkerOptions(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        icon = options.getIcon();
        setInfoWindowEnable(options.isInfoWindowEnable());
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) {
            infoWindowShown = false;
        }
    }

    /** Opens the info window (title and snippet) when info windows are enabled for this marker. */
    public void showInfoWindow() {
        infoWindowShown = infoWindowEnable;
    }

    public void remove() {
        if (map != null) {
            map.remove(this);
        }
        infoWindowShown = false;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
