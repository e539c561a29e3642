// Stand-in for the Tencent Map SDK engine's TappedElement (what the map engine found under a tap),
// named by the project's maplayer/OverlayRenderer copy. The stand-in map draws nothing, so nothing
// makes one; the fields are the ones OverlayRenderer reads.
package com.tencent.map.sdk.engine.jni.models;

public class TappedElement {

    /** Kind of element: 1 a map point of interest, 6 and 7 other engine elements. */
    public int type;
    public String name;
    /** Position in world pixels (see maplayer.GeoUtils). */
    public int pixelX;
    public int pixelY;
}
