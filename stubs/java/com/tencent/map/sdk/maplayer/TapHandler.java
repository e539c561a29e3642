// Stand-in for the Tencent Map SDK's internal TapHandler; the project's maplayer/OverlayRenderer
// copy only names the type.
package com.tencent.map.sdk.maplayer;

public interface TapHandler {
}
