/*
 * Places a Tencent map marker for each storage point returned by the presenter that has parseable
 * coordinates, and centers the camera on the first point. initView takes the map from the bound
 * map view and registers this activity as the marker click listener. initData builds the presenter
 * and asks it for the storage list, which comes back through getStorageList on a response or
 * getStorageFail on an error. Each lifecycle callback is forwarded to the map view so it starts,
 * pauses, stops and is destroyed together with the activity.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespStorageDataList;
import com.example.medicalwastes_rest.mvp.iview.ls.htlp.HtlpTooliView;
import com.example.medicalwastes_rest.mvp.model.ls.htlp.HtlpToolModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.htlp.HtlpToolPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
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
public class LineMapActivity extends BaseActivity implements TencentMap.OnMarkerClickListener, HtlpTooliView {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.mapview)
    TextureMapView mapView;
    /**
     * Stays null until initView runs, and getStorageList adds markers through it, so the map must
     * be taken before any response is drawn.
     */
    protected TencentMap tencentMap; //腾讯地图管理类
    private HtlpToolPresenter htlpToolPresenter;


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
        // The presenter must exist before the request below, because that call goes through it.
        ininPersenter();
        //获取收集点列表
        htlpToolPresenter.getStorageDataList(this);
    }

    private void ininPersenter() {
        // The presenter pairs this activity, as the view receiving results, with a model built on
        // the same activity.
        htlpToolPresenter = new HtlpToolPresenter(this, new HtlpToolModel(this));
    }

    private void setMapView() {
        Intent intent = getIntent();
        String latText = intent.getStringExtra("lat");
        String lngText = intent.getStringExtra("lng");
        String addressText = intent.getStringExtra("address");
        String nameText = intent.getStringExtra("name");
        LatLng latLng = new LatLng(Double.valueOf(latText), Double.valueOf(lngText));
        final MarkerOptions markerOptions = new MarkerOptions(latLng);
        markerOptions.infoWindowEnable(false); //信息提示框默认是隐藏的
        markerOptions.title(nameText).snippet("地址: " + addressText);
        Marker marker = tencentMap.addMarker(markerOptions);
        marker.setInfoWindowEnable(true);//设置信息提示框可见
        marker.showInfoWindow();
        CameraPosition cameraPosition = new CameraPosition(new LatLng(Double.valueOf(latText), Double.valueOf(lngText)), 19f, 45f, 45f);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        tencentMap.moveCamera(cameraUpdate);
    }


    @Override
    public int getRootView() {
        return R.layout.activity_line_map_view;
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
        // The map view is torn down before super.onDestroy, while every other callback forwards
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
        // Returning false reports the click as not consumed, so the map keeps its own handling of
        // marker taps.
        return false;
    }

    @Override
    public void getStorageList(RespStorageDataList storageDataList) {
        // Only a successful response draws markers; any other response is passed to
        // StatusCodeUtils.
        if (storageDataList.isSuccess()) {
            // Null data returns without touching the map, which then shows no markers.
            if (storageDataList.getData() == null) {
                return;
            }

            for (int i = 0; i < storageDataList.getData().size(); i++) {
                LatLng latLng = null;
                try {
                    // Coordinates arrive as strings. An item whose lat or lng does not parse, such
                    // as lng "abc", is logged and skipped, so it gets no marker.
                    latLng = new LatLng(Double.valueOf(storageDataList.getData().get(i).getLat()), Double.valueOf(storageDataList.getData().get(i).getLng()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    continue;
                }

                final MarkerOptions markerOptions = new MarkerOptions(latLng);
                // The info window is disabled in the options, then enabled on the created marker
                // and shown, so each marker opens with its name and address snippet visible.
                markerOptions.infoWindowEnable(false); //信息提示框默认是隐藏的
                markerOptions.title(storageDataList.getData().get(i).getName()).snippet("地址: " + storageDataList.getData().get(i).getAddress());
                Marker marker = tencentMap.addMarker(markerOptions);
                marker.setInfoWindowEnable(true);//设置信息提示框可见
                marker.showInfoWindow();
                //将地图中心设到第一个点
                CameraUpdate cameraUpdate = null;
                // Only index 0 moves the camera: zoom 10 with no tilt or rotation. If item 0 was
                // skipped for bad coordinates, no later item moves it.
                if (i == 0) {
                    CameraPosition cameraPosition = null;
                    try {
                        cameraPosition = new CameraPosition(
                                //地图中心点的经纬度
                                new LatLng(Double.valueOf(storageDataList.getData().get(i).getLat()), Double.valueOf(storageDataList.getData().get(i).getLng())),
                                //缩放级别
                                10f,
                                //倾斜角度
                                0f,
                                //旋转角度
                                0f);
                        // These are the same strings that already parsed above, so this catch is
                        // reached only if parsing gives a different result the second time.
                        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // 移动地图中心

                    tencentMap.moveCamera(cameraUpdate);
                }
            }

        } else {
            StatusCodeUtils.isSuccess(this, storageDataList);
        }
    }

    @Override
    public void getStorageFail(ErrorBody errorBody) {
        // Starts at 0 so that, if reading the error body throws, GoActivity below still receives a
        // defined code.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            // Only a 401 shows a toast, and that toast uses the server's message.
            if (errorCode == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for every error code, including 0. What it does with the code is decided inside
        // TokenUpdate.
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }
}
