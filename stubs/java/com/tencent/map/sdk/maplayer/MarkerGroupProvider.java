// Stand-in for the Tencent Map SDK's internal MarkerGroupProvider (marker groups by name), the
// interface the project's maplayer/MarkerManager copy implements; no registry serves the SDK.
package com.tencent.map.sdk.maplayer;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.List;

public interface MarkerGroupProvider {

    void addMarkerById(String groupName, String markerId);

    void addMarker(String groupName, Marker marker);

    void addMarkers(String groupName, List<Marker> markers);

    boolean removeMarker(String groupName, Marker marker);

    boolean removeMarkerById(String groupName, String markerId);

    void clearGroup(String groupName);

    Marker getMarkerById(String groupName, String markerId);

    List<Marker> getMarkers(String groupName);

    List<String> getMarkerIds(String groupName);

    boolean containsMarker(String groupName, Marker marker);

    boolean containsMarkerId(String groupName, String markerId);

    boolean updateMarker(String groupName, String markerId, MarkerOptions markerOptions);

    void setEnabled(String groupName, boolean enabled);

    void refreshGroup(String groupName);

    boolean isMarkerInGroup(String groupName, Marker marker);

    boolean isMarkerIdInGroup(String groupName, String markerId);
}
