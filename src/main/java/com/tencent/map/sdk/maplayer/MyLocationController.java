/*
 * Shows the user's position on the map as a marker plus an accuracy circle whose radius is the
 * fix's accuracy, fed by a LocationSource. activate() marks the controller active, shows any
 * existing shapes and hands the source the listener built by createLocationListener, while
 * deactivate() removes both shapes and stops the source. Each fix passed to that listener is
 * stored in lastLocation. The fix then creates the circle and marker through the injected
 * factories if they do not exist yet, moves them, and applies rotation or camera movement
 * according to the style's location type. setLocationSource swaps sources while keeping the active
 * state, and setStyle restyles shapes that already exist.
 */
package com.tencent.map.sdk.maplayer;

import android.graphics.Color;
import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

/**
 * 我的位置功能提供者实现
 * <p>
 * 控制精度圆和定位点的创建、更新和移除。
 * </p>
 */
public final class MyLocationController implements MyLocationProvider {

    /** 标记工厂（创建定位点） */
    public MarkerFactory markerFactory = null;
    /** 圆工厂（创建精度圆） */
    public CircleFactory circleFactory = null;
    /** 相机控制器（跟随定位） */
    public MapCamera cameraController = null;

    /** 定位变化监听器 */
    private LocationSource.OnLocationChangedListener changedListener = null;
    /** 定位数据源 */
    private LocationSource locationSource = null;
    /** 是否已激活 */
    private boolean activated = false;

    /**
     * Both shapes stay null until a fix creates them; deactivate() removes them and sets them back
     * to null so the next fix rebuilds them.
     */
    Marker locationMarker = null;
    Circle accuracyCircle = null;
    /** 定位变化监听器 */
    public TencentMap.OnMyLocationChangeListener myLocationChangeListener = null;
    /** 我的位置样式 */
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    /** 默认填充颜色 */
    private int defaultFillColor = Color.argb(0x66, 0x00, 0xa3, 0xff);
    /** 最新一次定位点的位置信息 */
    Location lastLocation = null;

    /**
     * 创建 MyLocationController
     *
     * @param markerFactory  标记工厂
     * @param circleFactory  圆工厂
     * @param cameraController 相机控制器
     */
    public MyLocationController(MarkerFactory markerFactory, CircleFactory circleFactory, MapCamera cameraController) {
        this.markerFactory = markerFactory;
        this.circleFactory = circleFactory;
        this.cameraController = cameraController;
        // The listener exists from construction so activate() can hand it to a source;
        // deactivate() nulls it and activate() then builds a new one.
        changedListener = createLocationListener();
    }

    @Override
    public void activate() {
        // Repeated activate() calls return here, so the source is not activated a second time.
        if (activated) {
            return;
        }

        activated = true;

        if (changedListener == null) {
            changedListener = createLocationListener();
        }

        if (locationMarker != null) {
            locationMarker.setVisible(true);
        }
        if (accuracyCircle != null) {
            accuracyCircle.setVisible(true);
        }

        // Without a source, activation only sets the flag; a source set later is started by
        // setLocationSource because activated is already true.
        if (locationSource != null) {
            locationSource.activate(changedListener);
        }
    }

    @Override
    public void deactivate() {
        // The shapes are removed before the activated check, so this cleanup also happens on a
        // controller that was never activated.
        if (locationMarker != null) {
            locationMarker.setVisible(false);
            locationMarker.remove();
            locationMarker = null;
        }
        if (accuracyCircle != null) {
            accuracyCircle.setVisible(false);
            accuracyCircle.remove();
            accuracyCircle = null;
        }

        if (!activated) {
            return;
        }
        activated = false;
        // Nulling the listener makes the next activate() build a fresh one.
        changedListener = null;

        if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    /**
     * 设置定位数据源
     *
     * @param locationSource 定位数据源
     */
    @Override
    public void setLocationSource(LocationSource locationSource) {
        // The old source is stopped and the new one started with the current listener only while
        // active, so an inactive controller just records the source.
        if (activated && this.locationSource != null) {
            this.locationSource.deactivate();
        }
        this.locationSource = locationSource;
        if (activated && locationSource != null) {
            locationSource.activate(changedListener);
        }
    }

    /**
     * 创建定位变化监听器
     *
     * @return OnLocationChangedListener
     */
    private LocationSource.OnLocationChangedListener createLocationListener() {
        return new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location == null) {
                    return;
                }
                if (lastLocation == null) {
                    // The first fix is copied so later updates change this object rather than the
                    // caller's. Every field of this copy is refreshed from each later fix.
                    lastLocation = new Location(location);
                } else {
                    lastLocation.set(location);
                }

                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // Circle and marker are created lazily on the first fix with the current
                    // style; later style changes go through setStyle(). A null style defers creation.
                    if (accuracyCircle == null && myLocationStyle != null) {
                        CircleOptions circleOptions = new CircleOptions();
                        // The radius is set straight from getAccuracy(), which Android reports in
                        // meters.
                        circleOptions.radius(location.getAccuracy())
                                .center(latLng)
                                .fillColor(myLocationStyle.getFillColor())
                                .strokeColor(myLocationStyle.getStrokeColor())
                                .strokeWidth(myLocationStyle.getStrokeWidth());
                        accuracyCircle = circleFactory.createCircle(circleOptions);
                    }
                    if (locationMarker == null && myLocationStyle != null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()))
                                .anchor(myLocationStyle.getAnchorU(), myLocationStyle.getAnchorV())
                                .icon(myLocationStyle.getMyLocationIcon());
                        locationMarker = markerFactory.createMarker(markerOptions, markerFactory);
                        // If the factory returns null, locationMarker stays null and the next fix
                        // tries to create it again.
                        if (locationMarker != null) {
                            locationMarker.setInfoWindowEnable(false);
                        }
                    }
                    // The style is read into a local once, so the whole update below uses a single
                    // style object.
                    MyLocationStyle style = myLocationStyle;
                    if (location != null && style != null) {
                        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        // Both shapes are moved and the circle resized on every fix, including the
                        // fix that just created them.
                        if (accuracyCircle != null) {
                            accuracyCircle.setCenter(currentLatLng);
                            accuracyCircle.setRadius(location.getAccuracy());
                        }
                        if (locationMarker != null) {
                            locationMarker.setPosition(currentLatLng);
                        }
                        int type = style.getMyLocationType();
                        // Type 2 leaves rotation and camera unchanged; only the position update
                        // above applies.
                        switch (type) {
                            case 1:
                                // 只旋转定位点
                                if (locationMarker != null) {
                                    locationMarker.setRotation(location.getBearing());
                                }
                                break;
                            case 2:
                                break;
                            case 3:
                                // 按方向旋转地图
                                if (cameraController != null) {
                                    CameraPosition cameraPosition = cameraController.getPosition();
                                    // The current tilt is read first and passed back, so rotating
                                    // the map to the bearing keeps the tilt it had.
                                    cameraController.move(CameraUpdateFactory.rotateTo(location.getBearing(), cameraPosition.tilt));
                                }
                                break;
                            default:
                                // 旋转定位点并将地图中心移到定位点
                                if (locationMarker != null) {
                                    locationMarker.setRotation(location.getBearing());
                                }
                                if (cameraController != null) {
                                    // The camera is recentred on every fix of this type, so the
                                    // view follows the position.
                                    cameraController.move(CameraUpdateFactory.newLatLng(currentLatLng));
                                }
                        }
                    }
                }
                // 通知定位变化监听器
                if (myLocationChangeListener != null) {
                    // The app listener receives the caller's Location object, not the stored copy,
                    // and is called for every non-null fix even when no style is set.
                    myLocationChangeListener.onMyLocationChange(location);
                }
            }
        };
    }

    /**
     * 获取最新定位信息
     * <p>
     * 获取最新一次定位点的位置信息。
     * </p>
     *
     * @return Location，未定位时返回null
     */
    @Override
    public Location getLastLocation() {
        if (lastLocation == null) {
            return null;
        }
        // A copy is returned, so callers cannot change the stored fix that later updates write
        // into.
        return new Location(lastLocation);
    }

    /**
     * 设置定位点样式
     *
     * @param style 定位样式
     */
    @Override
    public void setStyle(MyLocationStyle style) {
        // Shapes not yet created pick up this style at the next fix, and existing ones are
        // restyled now; position and circle radius are not changed here.
        myLocationStyle = style;
        if (accuracyCircle != null) {
            accuracyCircle.setFillColor(style.getFillColor());
            accuracyCircle.setStrokeColor(style.getStrokeColor());
            accuracyCircle.setStrokeWidth(style.getStrokeWidth());
        }
        if (locationMarker != null) {
            locationMarker.setIcon(style.getMyLocationIcon());
            locationMarker.setAnchor(style.getAnchorU(), style.getAnchorV());
        }
    }

    /**
     * 是否已激活
     *
     * @return 是否已激活
     */
    @Override
    public boolean isActivated() {
        return activated;
    }
}
