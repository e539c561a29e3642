// Stand-in for the Tencent Map SDK's internal InfoWindowHandler; the project's
// maplayer/OverlayRenderer copy only names the type.
package com.tencent.map.sdk.maplayer;

public interface InfoWindowHandler {
}
