/*
 * Keeps the ordered list of overlays drawn over the map, draws them each frame and routes taps to
 * them. Adding or removing an overlay takes the overlays lock and may ask the engine's surface to
 * render again. Removed overlays are also queued, so the next draw() can pass their point IDs to
 * the render engine for deletion. draw() drains that queue, copies the overlay list into drawList
 * and draws that copy outside the lock. onTap asks the overlays from last added to first and then
 * falls back to the render engine's tapped element.
 */
package com.tencent.map.sdk.maplayer;

import com.tencent.map.sdk.engine.jni.models.TappedElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 覆盖物管理器
 * 维护所有覆盖物的列表，负责覆盖物的添加/移除、依次绘制每个覆盖物以及点击事件的分发
 */
public final class OverlayRenderer {
    public GLRenderer renderer;
    private TapHandler tapHandler;
    private InfoWindowHandler infoWindowHandler;
    private List<Object> pendingTargets;
    private CopyOnWriteArrayList<Integer> idList;
    private CopyOnWriteArrayList<Overlay> pendingRemovals;
    private CopyOnWriteArrayList<Overlay> drawList;
    private CopyOnWriteArrayList<Overlay> overlays;
    public MapEngine mapEngine;

    public OverlayRenderer(MapEngine mapEngine) {
        this.mapEngine = mapEngine;
        this.overlays = new CopyOnWriteArrayList<>();
        this.drawList = new CopyOnWriteArrayList<>();
        this.pendingRemovals = new CopyOnWriteArrayList<>();
        this.idList = new CopyOnWriteArrayList<>();
    }

    public final void addOverlay(Overlay overlay) {
        synchronized (this.overlays) {
            // Adding the same overlay twice is ignored, and a render is requested only when an
            // overlay was actually added.
            if (this.overlays.contains(overlay)) {
                return;
            }

            this.overlays.add(overlay);
        }

        this.mapEngine.getRenderer().surface.requestRender();
    }

    public final void removeOverlay(Overlay obj) {
        if (obj == null) {
            return;
        }

        synchronized (this.overlays) {
            // A render is requested only if the overlay was in the list, but it is queued for ID
            // removal in either case.
            if (this.overlays.remove(obj)) {
                this.mapEngine.getRenderer().surface.requestRender();
            }

            this.pendingRemovals.add(obj);
        }
    }

    @Deprecated
    public final boolean draw(GL10 gl) {
        synchronized (this.overlays) {
            // 收集待移除覆盖物的 ID，交给渲染引擎删除
            List<Integer> ids = new ArrayList<>();
            int removalCount = this.pendingRemovals.size();
            for (int index = 0; index < removalCount; index++) {
                Overlay overlay = this.pendingRemovals.get(index);
                // For a group, only the IDs of its direct PointOverlay children are collected,
                // without descending into nested groups; negative IDs are skipped in both
                // branches.
                if (overlay instanceof GroupOverlay) {
                    GroupOverlay group = (GroupOverlay) overlay;
                    int childCount = group.size();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        Overlay child = group.getOverlay(childIndex);
                        if (child instanceof PointOverlay) {
                            int id = ((PointOverlay) child).getId();
                            if (id >= 0) {
                                ids.add(Integer.valueOf(id));
                            }
                        }
                    }
                } else if (overlay instanceof PointOverlay) {
                    int id = ((PointOverlay) overlay).getId();
                    if (id >= 0) {
                        ids.add(Integer.valueOf(id));
                    }
                }
            }

            int idCount = ids.size();
            int[] arr = new int[idCount];
            for (int index = 0; index < idCount; index++) {
                arr[index] = ids.get(index);
            }

            // Runs on every draw, with an empty array when nothing was queued; the queue is
            // cleared under the same lock, so a removal cannot be queued between sending the IDs
            // and clearing.
            this.mapEngine.getRenderEngine().removeIds(arr, idCount);
            this.pendingRemovals.clear();
        }

        // drawList is refilled each frame from overlays, and the overlays are drawn after the lock
        // is released, so overlay draw code does not run while the lock is held.
        this.drawList.clear();
        synchronized (this.overlays) {
            this.drawList.addAll(this.overlays);
        }

        for (Overlay overlay : this.drawList) {
            overlay.draw(gl);
        }

        return true;
    }

    public final boolean onTap(float x, float y) {
        synchronized (this.overlays) {
            // Scans from the end of the list, so the most recently added overlay gets the tap
            // first, and the first overlay that returns true ends the scan.
            for (int index = this.overlays.size() - 1; index >= 0; index--) {
                Overlay overlay = this.overlays.get(index);
                if (overlay != null && overlay.onTap(x, y)) {
                    return true;
                }
            }
        }

        // The engine's hit test is used only when no overlay took the tap; element types 1, 6 and
        // 7 count as handled only when the info window handler, the target list or the tap handler
        // is set, and anything else returns false.
        TappedElement element = this.mapEngine.getRenderEngine().getTappedElement(x, y);
        if (element != null) {
            if (element.type == 1 && this.infoWindowHandler != null) {
                new TapEvent(element.name, GeoUtils.toGeoPoint(element.pixelX, element.pixelY));
                return true;
            }
            if (element.type == 6) {
                List<Object> targets = this.pendingTargets;
                if (targets != null) {
                    for (Object target : targets) {
                    }
                    return true;
                }
            }
            if (element.type == 7 && this.tapHandler != null) {
                return true;
            }
        }
        return false;
    }
}
