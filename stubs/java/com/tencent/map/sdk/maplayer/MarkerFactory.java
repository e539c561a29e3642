// Stand-in for the Tencent Map SDK's internal MarkerFactory (puts markers on a map), named by the
// project's maplayer/MyLocationController copy, which passes the factory itself as the second
// argument.
package com.tencent.map.sdk.maplayer;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public interface MarkerFactory {

    Marker createMarker(MarkerOptions options, MarkerFactory factory);
}
