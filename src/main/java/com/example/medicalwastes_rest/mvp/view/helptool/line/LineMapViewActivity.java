/*
 * Shows one location, received through intent extras, as a marker on a Tencent map and centers the
 * camera on it. initView takes the map from the bound map view and registers this activity for
 * marker clicks. initData reads the lat, lng, address and name extras, adds a marker with its info
 * window shown and moves the camera there, so it relies on tencentMap already being set. Each
 * lifecycle callback is forwarded to the map view.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

/**
 * 路线规划地图页面
 */
public class LineMapViewActivity extends BaseActivity implements TencentMap.OnMarkerClickListener {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.mapview)
    TextureMapView mapView;
    /**
     * Null until initView assigns it, and initData dereferences it directly.
     */
    protected TencentMap tencentMap; //腾讯地图管理类

    @Override
    public void setTitle() {
        title.setTitle("路线规划");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText(null);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {

            }

            @Override
            public void scanClick() {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tencentMap = mapView.getMap();
        tencentMap.setOnMarkerClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extras are read under the keys "lat", "lng", "address" and "name", which the caller
        // must set.
        Intent intent = getIntent();
        String latText = intent.getStringExtra("lat");
        String lngText = intent.getStringExtra("lng");
        String addressText = intent.getStringExtra("address");
        String nameText = intent.getStringExtra("name");
        // Both coordinates must be numeric text: Double.valueOf throws NumberFormatException
        // otherwise, and nothing here catches it.
        LatLng latLng = new LatLng(Double.valueOf(latText), Double.valueOf(lngText));
        final MarkerOptions markerOptions = new MarkerOptions(latLng);
        // The info window starts disabled in the options, then is enabled on the marker and shown,
        // so the name and "地址: " snippet appear as soon as the map opens.
        markerOptions.infoWindowEnable(false); //信息提示框默认是隐藏的
        markerOptions.title(nameText).snippet("地址: " + addressText);
        Marker marker = tencentMap.addMarker(markerOptions);
        marker.setInfoWindowEnable(true);//设置信息提示框可见
        marker.showInfoWindow();
        CameraUpdate cameraUpdate;
        // Centers on the same point at zoom 10 with no tilt or rotation, matching the first-marker
        // camera in LineMapActivity.
        CameraPosition cameraPosition = new CameraPosition(
                //地图中心点的经纬度
                new LatLng(Double.valueOf(latText), Double.valueOf(lngText)),
                //缩放级别
                10f,
                //倾斜角度
                0f,
                //旋转角度
                0f);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        // 移动地图中心
        tencentMap.moveCamera(cameraUpdate);
    }

    @Override
    public int getRootView() {
        return R.layout.activity_lines_map_view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }


    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, while every other callback forwards
        // after super.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mapView.onRestart();
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false marks the click as not consumed, so the map keeps its default marker
        // handling.
        return false;
    }
}
