// Stand-in for the Tencent Map SDK's internal CircleFactory (puts circles on a map), named by the
// project's maplayer/MyLocationController copy.
package com.tencent.map.sdk.maplayer;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;

public interface CircleFactory {

    Circle createCircle(CircleOptions options);
}
