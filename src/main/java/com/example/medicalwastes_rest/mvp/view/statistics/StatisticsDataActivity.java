/*
 * Shows a data-detail layout with a filter drawer and no tabs. initView locks the drawer, installs
 * a FilterFragment and stores 1 under "DataCount" in temp preferences. The title's right button
 * posts a FlagEvent with the stored "DataCount" and opens the drawer. Each time the drawer closes,
 * its FilterFragment is replaced by a new one.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.common.base.BaseFragmentActivity;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.event.FlagEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 统计-数据详情
 */
public class StatisticsDataActivity extends BaseFragmentActivity implements DrawerLayout.DrawerListener {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.recyclerViewNew)
    RecyclerView recyclerViewNew;
    @BindView(R.id.recyclerViewAge)
    RecyclerView recyclerViewAge;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;


    @Override
    public void setTitle() {
        title.setTitle("统计查询");
        title.setRightText("筛选");
        title.setRightDrawable(R.mipmap.icon_filter_fill);
        title.setLeftText(getString(R.string.back_home));
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void scanClick() {

            }

            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {
                // initView stored 1, so this reads 1 unless another screen writes the shared key
                // while this one is open.
                int tem = PreferencesUtil.getIntByTemp("DataCount", -1);
                EventBus.getDefault().post(new FlagEvent(tem, true));
                drawerLayout.openDrawer(drawerContent);
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With the drawer locked closed, swiping cannot open it; the filter button's openDrawer
        // call still does.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        Fragment filterFragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        filterFragment.setArguments(bundle);
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, filterFragment).commit();
        // Written after the filter is installed, so the first FlagEvent from this screen carries
        // 1.
        PreferencesUtil.saveIntByTemp("DataCount", 1);
        // Without this registration onDrawerClosed would never run and the filter would keep its
        // last selections.
        drawerLayout.setDrawerListener(this);
    }

    @Override
    public int getRootView() {
        return R.layout.activity_statistics_data;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Rebuilding the filter on every close discards whatever was chosen in the drawer.
        Fragment filterFragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        filterFragment.setArguments(bundle);
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, filterFragment).commit();

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
