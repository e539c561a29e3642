// Stand-in for the Tencent Map SDK's internal MapCamera (reads and moves the camera), named by the
// project's maplayer/MyLocationController copy.
package com.tencent.map.sdk.maplayer;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public interface MapCamera {

    CameraPosition getPosition();

    void move(CameraUpdate update);
}
