/*
 * Shows a two-tab statistics screen whose tab labels swap DataLinkFragment and DataDeptFragment
 * into fl_content, with a FilterFragment in a side drawer. Each tab switch recolours the two
 * labels and stores the tab's number, 1 or 8, under "DataCount" in temp preferences. The title's
 * right button works out that same number from the fragment on screen, posts it in a FlagEvent,
 * then opens the drawer. Each time the drawer closes, its FilterFragment is replaced by a new one.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.common.base.BaseFragmentActivity;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.event.FlagEvent;
import com.example.medicalwastes_rest.mvp.view.statistics.frag.DataDeptFragment;
import com.example.medicalwastes_rest.mvp.view.statistics.frag.DataLinkFragment;
import com.example.medicalwastes_rest.utils.ChangeColorUtils;

import org.greenrobot.eventbus.EventBus;

public class StatisticActivity extends BaseFragmentActivity implements View.OnClickListener, DrawerLayout.DrawerListener {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llChanged)
    LinearLayout llChanged;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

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
                // Taken from the visible tab (1 links, 8 departments), not from "DataCount", which
                // the detail pages overwrite. The value is posted before the drawer opens so the
                // filter can match the visible tab.
                int tem = mFragmentManager.findFragmentById(R.id.fl_content) instanceof DataDeptFragment ? 8 : 1;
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
        llChanged.setVisibility(View.VISIBLE);
        tvLeft.setText("各环节数据统计");
        tvRight.setText("科室收集量统计");
        // Locked closed, the drawer cannot be swiped open; it opens only through openDrawer in
        // rightClick, which the lock does not block.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer's filter is installed before any tab so it exists by the time rightClick
        // first opens the drawer.
        Fragment filterFragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        filterFragment.setArguments(bundle);
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, filterFragment).commit();
        // Seeded to 1 so the stored value matches the link tab shown by default, the same value
        // the left tab click writes.
        PreferencesUtil.saveIntByTemp("DataCount", 1);
        // The selected label gets the white style and the other the blue style; onClick repeats
        // this pairing, mirrored for each tab.
        ChangeColorUtils.getInstance().setTvColorWhite(this, tvLeft);
        ChangeColorUtils.getInstance().setTvColorBlue(this, tvRight);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content, new DataLinkFragment());
        transaction.commit();
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Registering the activity is what makes onDrawerClosed run and reset the filter after
        // each use.
        drawerLayout.setDrawerListener(this);
    }

    @Override
    public void onClick(View view) {
        // A transaction is begun for every click but committed only in a matching case; for any
        // other id it is simply dropped.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.tvLeft:
                PreferencesUtil.saveIntByTemp("DataCount", 1);
                ChangeColorUtils.getInstance().setTvColorWhite(this, tvLeft);
                ChangeColorUtils.getInstance().setTvColorBlue(this, tvRight);
                transaction.replace(R.id.fl_content, new DataLinkFragment());
                transaction.commit();
                break;
            case R.id.tvRight:
                // 8 is the department tab's number, the same one rightClick derives when
                // DataDeptFragment is on screen.
                PreferencesUtil.saveIntByTemp("DataCount", 8);
                ChangeColorUtils.getInstance().setTvColorWhite(this, tvRight);
                ChangeColorUtils.getInstance().setTvColorBlue(this, tvLeft);
                // replace removes the current tab fragment, so each switch builds the tab from
                // scratch rather than restoring earlier state.
                transaction.replace(R.id.fl_content, new DataDeptFragment());
                transaction.commit();
                break;
        }
    }

    @Override
    public int getRootView() {
        return R.layout.activity_statistic;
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
        // A new FilterFragment with the same arguments as in initView replaces the old one, so
        // selections left in the drawer are gone the next time it opens.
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
