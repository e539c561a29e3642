// Stand-in for the Tencent Map SDK's internal MyLocationProvider ("my location" on the map), the
// interface the project's maplayer/MyLocationController copy implements.
package com.tencent.map.sdk.maplayer;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

public interface MyLocationProvider {

    void activate();

    void deactivate();

    void setLocationSource(LocationSource locationSource);

    Location getLastLocation();

    void setStyle(MyLocationStyle style);

    boolean isActivated();
}
