// Stand-in for the Tencent Map SDK's internal PointOverlay (an overlay the engine draws under an
// id), named by the project's maplayer/OverlayRenderer copy.
package com.tencent.map.sdk.maplayer;

public abstract class PointOverlay extends Overlay {

    /** The engine's id of this overlay, negative while it has none. */
    public abstract int getId();
}
