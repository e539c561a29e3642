// Stand-in for the Tencent Map SDK's internal GLRenderer (draws the map into a GL surface), named
// by the project's maplayer/OverlayRenderer copy, which asks its surface to redraw.
package com.tencent.map.sdk.maplayer;

import android.opengl.GLSurfaceView;

public class GLRenderer {

    public GLSurfaceView surface;
}
