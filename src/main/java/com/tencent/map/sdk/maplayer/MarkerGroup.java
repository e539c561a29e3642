package com.tencent.map.sdk.maplayer;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 标记分组
 * <p>
 * 保存一个标记分组内的 Marker 列表及其对应的 {@link MarkerSource}。
 * </p>
 */
public final class MarkerGroup {

    private static AtomicInteger idCounter = new AtomicInteger(1);

    List<Marker> markers;
    MarkerSource source;

    /**
     * 向组中添加一个标记
     *
     * @param marker 标记对象
     */
    public void addMarker(Marker marker) {
        // Null markers, or a group without a list, are ignored; duplicates are not checked.
        if (markers == null || marker == null) {
            return;
        }
        markers.add(marker);
    }
}
