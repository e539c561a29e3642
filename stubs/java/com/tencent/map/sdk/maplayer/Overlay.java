// Stand-in for the Tencent Map SDK's internal Overlay (something drawn over the map), named by the
// project's maplayer/OverlayRenderer copy.
package com.tencent.map.sdk.maplayer;

import javax.microedition.khronos.opengles.GL10;

public abstract class Overlay {

    public abstract void draw(GL10 gl);

    /** Whether the overlay takes a tap at screen point (x, y). */
    public abstract boolean onTap(float x, float y);
}
