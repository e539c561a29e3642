// Stand-in for the Tencent Map SDK's internal GroupOverlay (an overlay made of child overlays),
// named by the project's maplayer/OverlayRenderer copy.
package com.tencent.map.sdk.maplayer;

public abstract class GroupOverlay extends Overlay {

    public abstract int size();

    public abstract Overlay getOverlay(int index);
}
