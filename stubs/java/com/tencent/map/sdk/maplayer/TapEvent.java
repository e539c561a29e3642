// Stand-in for the Tencent Map SDK's internal TapEvent (a tap on a named map element and where it
// is), made by the project's maplayer/OverlayRenderer copy.
package com.tencent.map.sdk.maplayer;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class TapEvent {

    public final String name;
    public final LatLng position;

    public TapEvent(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }
}
