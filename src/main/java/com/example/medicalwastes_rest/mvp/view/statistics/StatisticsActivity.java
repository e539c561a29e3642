/*
 * Shows a two-tab statistics screen whose tab labels swap DataFragment and DataDetailFragment into
 * fl_content, with a FilterFragment in a side drawer. Each tab switch recolours the labels and
 * stores 1 or 2 under "DataCount" in temp preferences. The title's right button reads that stored
 * value back, posts it in a FlagEvent and then opens the drawer. Each time the drawer closes, its
 * FilterFragment is replaced by a new one.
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
import com.example.medicalwastes_rest.utils.ChangeColorUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 统计一级页面
 *
 */
public class StatisticsActivity extends BaseFragmentActivity implements View.OnClickListener, DrawerLayout.DrawerListener {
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
                // Whatever wrote "DataCount" last decides the value: 1 or 2 from this screen's
                // tabs, or anything another screen stored since, since the key is shared. The
                // default of -1 applies only if nothing was stored.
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
        llChanged.setVisibility(View.VISIBLE);
        tvLeft.setText("各环节数据统计");
        tvRight.setText("科室收集量统计");
        // Swiping cannot open the drawer; only openDrawer in rightClick can.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        Fragment filterFragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        filterFragment.setArguments(bundle);
        // The filter is installed before the first tab so the drawer already holds it the first
        // time it opens.
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, filterFragment).commit();
        // Set to 1 to match DataFragment, the tab shown first, so an early press of the filter
        // button reports the right tab.
        PreferencesUtil.saveIntByTemp("DataCount", 1);
        ChangeColorUtils.getInstance().setTvColorWhite(this, tvLeft);
        ChangeColorUtils.getInstance().setTvColorBlue(this, tvRight);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The left tab's fragment is shown first, in step with the stored 1 and the left label's
        // white style.
        transaction.replace(R.id.fl_content, new DataFragment());
        transaction.commit();
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        drawerLayout.setDrawerListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Begun for every click, but committed only for the two tab ids.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.tvLeft:
                PreferencesUtil.saveIntByTemp("DataCount", 1);
                ChangeColorUtils.getInstance().setTvColorWhite(this, tvLeft);
                ChangeColorUtils.getInstance().setTvColorBlue(this, tvRight);
                transaction.replace(R.id.fl_content, new DataFragment());
                transaction.commit();
                break;
            case R.id.tvRight:
                // 2 marks the detail tab and is what rightClick posts while this tab was last
                // chosen.
                PreferencesUtil.saveIntByTemp("DataCount", 2);
                ChangeColorUtils.getInstance().setTvColorWhite(this, tvRight);
                ChangeColorUtils.getInstance().setTvColorBlue(this, tvLeft);
                transaction.replace(R.id.fl_content, new DataDetailFragment());
                transaction.commit();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getRootView() {
        return R.layout.activity_statistics;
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
        // A new FilterFragment with an empty "departmentName" replaces the old one, so the next
        // opening starts without the previous selections.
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
