// Stand-in for what the Tencent Map SDK's MapEngine.getRenderEngine() returns (the SDK's own name
// for it is not in the project; the project's maplayer/OverlayRenderer copy calls these two).
package com.tencent.map.sdk.maplayer;

import com.tencent.map.sdk.engine.jni.models.TappedElement;

public interface RenderEngine {

    /** Frees the engine ids of removed overlays: the first {@code count} entries of {@code ids}. */
    void removeIds(int[] ids, int count);

    /** What the engine drew at screen point (x, y), or null. */
    TappedElement getTappedElement(float x, float y);
}
