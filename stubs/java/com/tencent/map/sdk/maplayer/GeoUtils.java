// Stand-in for the Tencent Map SDK's internal GeoUtils, named by the project's
// maplayer/OverlayRenderer copy. toGeoPoint turns a world pixel position (Web Mercator, 256-pixel
// tiles at zoom 20, so the world is 2^28 pixels wide, origin at the top-left, 180 W / 85.05 N)
// into latitude and longitude.
package com.tencent.map.sdk.maplayer;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class GeoUtils {

    private static final double WORLD_SIZE = 256.0 * (1 << 20);

    private GeoUtils() {
    }

    public static LatLng toGeoPoint(int pixelX, int pixelY) {
        double longitude = pixelX / WORLD_SIZE * 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * pixelY / WORLD_SIZE);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
