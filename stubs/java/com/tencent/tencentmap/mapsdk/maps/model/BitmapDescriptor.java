// Stand-in for the Tencent Map SDK's BitmapDescriptor (a marker icon). The stand-in map draws no
// icons, and the project creates none; the type is only passed on (MyLocationStyle -> Marker).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {

    private BitmapDescriptor() {
    }
}
