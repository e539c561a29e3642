/*
 * Lists the storage points returned by the presenter and opens a single-point map for the row the
 * user picks. initData builds the presenter and requests the list. Each successful response
 * installs a new layout manager and adapter on the recycler. The adapter's child-click listener
 * reads the tapped row back from that same response and sends its lat, lng, address and name to
 * LineMapViewActivity as string extras.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.htlp.HtlpToolAdapter;
import com.example.medicalwastes_rest.bean.resp.RespStorageDataList;
import com.example.medicalwastes_rest.mvp.iview.ls.htlp.HtlpTooliView;
import com.example.medicalwastes_rest.mvp.model.ls.htlp.HtlpToolModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.htlp.HtlpToolPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;

public class LineMapListActivity extends BaseActivity implements HtlpTooliView {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created first because the request below goes through it.
        ininPersenter();
        //获取收集点列表
        htlpToolPresenter.getStorageDataList(this);
    }

    private void ininPersenter() {
        htlpToolPresenter = new HtlpToolPresenter(this, new HtlpToolModel(this));
    }

    /**
     * Replaced on every successful response rather than updated in place.
     */
    private HtlpToolAdapter htlpToolAdapter;

    @Override
    public int getRootView() {
        return R.layout.activity_line_map_list;
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void getStorageList(RespStorageDataList storageDataList) {
        if (storageDataList.isSuccess()) {
            // Null data returns before any adapter is set, leaving the list blank.
            if (storageDataList.getData() == null) {
                return;
            }
            // The layout manager is set here instead of in initView, so the recycler gets one only
            // once data arrives.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            htlpToolAdapter = new HtlpToolAdapter(storageDataList.getData());
            recyclerView.setAdapter(htlpToolAdapter);
            htlpToolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the tvDetail child open the map; taps on other child views of
                    // the row do nothing.
                    if (R.id.tvDetail == view.getId()) {
                        Intent intent = new Intent(LineMapListActivity.this, LineMapViewActivity.class);
                        // LineMapViewActivity reads these four keys and parses lat and lng with
                        // Double.valueOf, so key names and numeric text must match on both sides.
                        intent.putExtra("lat", storageDataList.getData().get(position).getLat());
                        intent.putExtra("lng", storageDataList.getData().get(position).getLng());
                        intent.putExtra("address", storageDataList.getData().get(position).getAddress());
                        intent.putExtra("name", storageDataList.getData().get(position).getName());
                        startActivity(intent);

                    }
                }
            });
        } else {
            StatusCodeUtils.isSuccess(this, storageDataList);
        }
    }

    @Override
    public void getStorageFail(ErrorBody errorBody) {
        // Stays 0 if reading the error body throws. A 401 shows a fixed re-login toast instead of
        // the server's message. GoActivity is called for every code.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }
}
