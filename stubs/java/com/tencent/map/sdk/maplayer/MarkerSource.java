// Stand-in for the Tencent Map SDK's internal MarkerSource (where a marker group's markers come
// from), named by the project's maplayer copies; no registry serves the SDK.
package com.tencent.map.sdk.maplayer;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public abstract class MarkerSource {

    /** Whether the source's markers are shown; MarkerManager.setEnabled writes it. */
    boolean enabled = true;

    public abstract Marker getMarker(String markerId);

    /** Redraws the source's markers after a change. */
    public abstract void refresh();
}
