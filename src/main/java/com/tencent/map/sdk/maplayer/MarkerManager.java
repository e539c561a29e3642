/*
 * Keeps named marker groups in a map from group name to MarkerGroup and offers add, remove,
 * lookup, update and membership queries on each group's marker list. Every method first looks up
 * the group by name, and an unknown name makes the call change nothing and return false, null or
 * nothing. Every mutating method, and also isMarkerInGroup and isMarkerIdInGroup, ends by calling
 * refresh() on the shared renderer field, whether or not anything changed, so renderer must be set
 * before those methods are used. Markers are matched either by object identity or by comparing
 * getId() with the given string.
 */
package com.tencent.map.sdk.maplayer;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多标记管理器
 * <p>
 * 实现 {@link MarkerGroupProvider} 接口，提供对标记分组的增删改查操作。
 * 每个分组（由字符串标识符区分）包含多个 {@link Marker}，并对应一个 {@link MarkerSource}。
 * 修改分组后会通知 {@link MarkerSource} 刷新。
 * </p>
 */
public final class MarkerManager implements MarkerGroupProvider {

    private static AtomicInteger idCounter = new AtomicInteger(1);

    /** 标记源渲染器 */
    public MarkerSource renderer;

    /** 所有图层组，按组名管理 */
    private Map<String, MarkerGroup> groups;

    /**
     * 通过标记 ID 从该组的 {@link MarkerSource} 中取得标记并加入该组
     *
     * @param groupName 图层（组）名字
     * @param markerId  标记 ID
     */
    @Override
    public void addMarkerById(String groupName, String markerId) {
        // The marker is added only when the group, its source and the marker the source returns
        // for this ID are all non-null; otherwise the group is left as it was.
        MarkerGroup group = groups.get(groupName);
        if (group != null) {
            if (group.source != null) {
                Marker rendererMarker = group.source.getMarker(markerId);
                if (rendererMarker != null) {
                    group.addMarker(rendererMarker);
                }
            }
        }
        // Refresh is unconditional: it runs even when the group or the marker was not found.
        renderer.refresh();
    }

    /**
     * 将 marker对象加入到标记组中
     *
     * @param groupName 标记组(图层)名字
     * @param marker    marker对象
     */
    @Override
    public void addMarker(String groupName, Marker marker) {
        // MarkerGroup.addMarker itself ignores a null marker and a group whose list is null, so no
        // such checks are repeated here.
        MarkerGroup group = groups.get(groupName);
        if (group != null) {
            group.addMarker(marker);
        }
        renderer.refresh();
    }


    /**
     * 添加多个marker到指定组
     * @param groupName 组名
     * @param marker marker列表
     */
    @Override
    public void addMarkers(String groupName, List<Marker> marker) {
        // The given list is appended in order through addAll, with no filtering of null entries or
        // of markers already in the group.
        MarkerGroup group = groups.get(groupName);
        if (group != null) {
            if (group.markers != null && marker != null) {
                group.markers.addAll(marker);
            }
        }
        renderer.refresh();
    }

    /**
     * 从标记组移除marker
     * @param groupName 组名
     * @param marker marker对象
     * @return 移除成功，移除失败
     */
    @Override
    public boolean removeMarker(String groupName, Marker marker) {
        MarkerGroup group = groups.get(groupName);
        // result stays false for an unknown group, while a null marker counts as success (true)
        // without touching the list.
        boolean result = false;
        if (group != null) {
            if (marker != null) {
                if (group.markers != null) {
                    Iterator<Marker> iterator = group.markers.iterator();
                    while (iterator.hasNext()) {
                        Marker m = iterator.next();
                        // Matching is by identity (==), not equals, so a distinct Marker object
                        // with the same ID is not removed.
                        if (m != null && m == marker) {
                            // The loop breaks right after this list removal, so the iterator is
                            // not advanced after the list changed; the marker's own remove() is
                            // called as well as dropping it from the group.
                            group.markers.remove(m);
                            m.remove();
                            result = true;
                            break;
                        }
                    }
                }
            } else {
                result = true;
            }
        }
        renderer.refresh();
        return result;
    }

    /**
     * 从标记组移除marker
     * @param groupName 组名
     * @param polygonId Marker的ID
     * @return 移除成功，移除失败
     */
    @Override
    public boolean removeMarkerById(String groupName, String polygonId) {
        MarkerGroup group = groups.get(groupName);
        boolean result = false;
        if (group != null) {
            // An ID that StringUtils2.isEmpty rejects gives true without scanning the list.
            if (!StringUtils2.isEmpty(polygonId)) {
                if (group.markers != null) {
                    int count = group.markers.size();
                    int index = -1;
                    // Finds the index of the first marker whose getId() equals polygonId, skipping
                    // null slots; for example, with IDs [a, null, b] and polygonId b, index
                    // becomes 2.
                    for (int i = 0; i < count; i++) {
                        if (group.markers.get(i) == null) {
                            continue;
                        }
                        if (group.markers.get(i).getId().equals(polygonId)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        // remove(int) returns the Marker it took out of the list, and that
                        // marker's own remove() is then called.
                        group.markers.remove(index).remove();
                        result = true;
                    }
                }
            } else {
                result = true;
            }
        }
        renderer.refresh();
        return result;
    }

    /**
     * 清空标记组
     * <p>
     * 移除指定图层中的所有标记。
     * </p>
     *
     * @param groupName 要清空的标记组名字
     */
    @Override
    public void clearGroup(String groupName) {
        MarkerGroup group = groups.get(groupName);
        if (group != null) {
            if (group.markers != null) {
                // Each non-null marker gets its own remove() call before the list is cleared, so
                // the markers are not only dropped from the group's list.
                for (Marker marker : group.markers) {
                    if (marker != null) {
                        marker.remove();
                    }
                }
                group.markers.clear();
            }
        }
        renderer.refresh();
    }

    /**
     * 标记组中通过ID查找marker
     * @param groupName 组名
     * @param polygonId 标记ID
     * @return Marker实例，没找到返回NULL
     */
    @Override
    public Marker getMarkerById(String groupName, String polygonId) {
        MarkerGroup group = groups.get(groupName);
        // Returns null for an unknown group, an empty ID or a null list; otherwise it runs the
        // same first-match search by ID as removeMarkerById.
        if (group != null && !StringUtils2.isEmpty(polygonId) && group.markers != null) {
            int count = group.markers.size();
            int index = -1;
            for (int i = 0; i < count; i++) {
                if (group.markers.get(i) == null) {
                    continue;
                }
                if (group.markers.get(i).getId().equals(polygonId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                return group.markers.get(index);
            }
        }
        return null;
    }

    /**
     * 获取标记组中所有的标记
     * <p>
     * 根据图层名获取指定图层中的所有标记列表。
     * </p>
     *
     * @param groupName 标记组名字
     * @return 该图层中的标记列表
     */
    @Override
    public List<Marker> getMarkers(String groupName) {
        MarkerGroup group = groups.get(groupName);
        if (group != null && group.markers != null) {
            // The group's own list is returned, so a caller that changes it changes the group
            // directly, with no refresh.
            return group.markers;
        }
        return null;
    }

    /**
     * 获取标记组中所有的标记ID
     * @param groupName 组名
     * @return 标记ID列表
     */
    @Override
    public List<String> getMarkerIds(String groupName) {
        MarkerGroup group = groups.get(groupName);
        List<String> result = null;
        // Null markers are skipped, so the ID list can be shorter than the group; an unknown group
        // gives null rather than an empty list.
        if (group != null && group.markers != null) {
            String marker;
            int size = group.markers.size();
            result = new ArrayList<String>(size);
            for (Marker m : group.markers) {
                if (m != null) {
                    marker = m.getId();
                    result.add(marker);
                }
            }
        }
        return result;
    }

    /**
     * 检查标记组中是否存在Marker
     * @param groupName 组名
     * @param marker Marker对象
     * @return 是否存在
     */
    @Override
    public boolean containsMarker(String groupName, Marker marker) {
        MarkerGroup group = groups.get(groupName);
        boolean result = false;
        if (group != null) {
            if (marker != null) {
                if (group.markers != null) {
                    // Unlike isMarkerInGroup, this uses List.contains, which compares with equals
                    // rather than ==, and it does not call refresh.
                    result = group.markers.contains(marker);
                }
            }
        }
        return result;
    }

    /**
     * 检查标记组中是否存在Marker
     * @param groupName 组名
     * @param polygonId 标记ID
     * @return 是否存在
     */
    @Override
    public boolean containsMarkerId(String groupName, String polygonId) {
        MarkerGroup group = groups.get(groupName);
        boolean result = false;
        if (group != null) {
            // Same test as isMarkerIdInGroup, but without the refresh call.
            if (!StringUtils2.isEmpty(polygonId)) {
                if (group.markers != null) {
                    Iterator<Marker> iterator = group.markers.iterator();
                    while (iterator.hasNext()) {
                        Marker m = iterator.next();
                        if (m != null && m.getId().equals(polygonId)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 更新标记组中的标记
     * @param groupName 组名
     * @param polygonId 标记ID
     * @param markerOptions 标记设置
     */
    @Override
    public boolean updateMarker(String groupName, String polygonId, MarkerOptions markerOptions) {
        MarkerGroup group = groups.get(groupName);
        boolean result = false;
        if (group != null) {
            // Needs a non-empty ID and non-null options; only the first marker with that ID gets
            // setMarkerOptions.
            if (!StringUtils2.isEmpty(polygonId)) {
                if (markerOptions != null) {
                    if (group.markers != null) {
                        Iterator<Marker> iterator = group.markers.iterator();
                        while (iterator.hasNext()) {
                            Marker marker = iterator.next();
                            if (marker != null && marker.getId().equals(polygonId)) {
                                marker.setMarkerOptions(markerOptions);
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Refresh runs whether or not a marker was updated.
        renderer.refresh();
        return result;
    }

    /**
     * 设置标记组的 {@link MarkerSource} 是否启用
     *
     * @param groupName 标记组名字
     * @param enabled   是否启用
     */
    @Override
    public void setEnabled(String groupName, boolean enabled) {
        MarkerGroup markerGroup = groups.get(groupName);
        if (markerGroup != null) {
            if (markerGroup.source != null) {
                // Writes the source's enabled field directly; a group without a source is left
                // unchanged, but refresh still runs.
                markerGroup.source.enabled = enabled;
            }
        }
        renderer.refresh();
    }

    /**
     * 刷新标记组
     *
     * @param groupName 图层名字
     */
    @Override
    public void refreshGroup(String groupName) {
        groups.get(groupName);
        renderer.refresh();
    }

    /**
     * 判断某个 Marker 是否在指定标记组中
     * 查询指定组中是否存在该 Marker 对象
     *
     * @param groupName 标记组名字
     * @param marker    要判断的 Marker 对象
     * @return true 表示该 Marker 在标记组中，false 表示不在或参数无效
     */
    @Override
    public boolean isMarkerInGroup(String groupName, Marker marker) {
        MarkerGroup group = groups.get(groupName);
        boolean result = false;
        if (group != null) {
            if (marker != null) {
                if (group.markers != null) {
                    Iterator<Marker> iterator = group.markers.iterator();
                    while (iterator.hasNext()) {
                        Marker m = iterator.next();
                        // Identity match as in removeMarker; although this only reads the group,
                        // refresh is still called before returning.
                        if (m != null && m == marker) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        }
        renderer.refresh();
        return result;
    }

    /**
     * Reports whether any non-null marker in the group has getId() equal to markerid; an empty ID
     * or an unknown group gives false, and renderer.refresh() runs in every case.
     */
    @Override
    public boolean isMarkerIdInGroup(String groupName, String markerid) {
        MarkerGroup group = groups.get(groupName);
        boolean result = false;
        if (group != null) {
            if (!StringUtils2.isEmpty(markerid)) {
                if (group.markers != null) {
                    Iterator<Marker> iterator = group.markers.iterator();
                    while (iterator.hasNext()) {
                        Marker m = iterator.next();
                        if (m != null && m.getId().equals(markerid)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        }
        renderer.refresh();
        return result;
    }
}
