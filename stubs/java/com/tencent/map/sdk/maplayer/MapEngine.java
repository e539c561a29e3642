// Stand-in for the Tencent Map SDK's internal MapEngine (the native map engine), named by the
// project's maplayer/OverlayRenderer copy. The stand-in map has no engine; this is its shape only.
package com.tencent.map.sdk.maplayer;

public interface MapEngine {

    GLRenderer getRenderer();

    RenderEngine getRenderEngine();
}
