// Stand-in for the Tencent Map SDK's MyLocationStyle (how "my location" is shown). The project only
// reads it, so it holds the plain defaults: no colours (transparent accuracy circle), no icon,
// anchor at the icon's centre, and type 0 (marker turns with the heading and the map follows).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MyLocationStyle {

    private final int fillColor = 0;
    private final int strokeColor = 0;
    private final float strokeWidth = 0f;
    private final float anchorU = 0.5f;
    private final float anchorV = 0.5f;
    private final BitmapDescriptor myLocationIcon = null;
    private final int myLocationType = 0;

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
