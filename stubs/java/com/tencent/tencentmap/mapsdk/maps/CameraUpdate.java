// Stand-in for the Tencent Map SDK's CameraUpdate: a change of the camera, made by
// CameraUpdateFactory and applied by TencentMap.moveCamera.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public abstract class CameraUpdate {

    abstract CameraPosition apply(CameraPosition current);
}
