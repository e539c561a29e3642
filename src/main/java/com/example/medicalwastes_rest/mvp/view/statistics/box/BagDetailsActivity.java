/*
 * Shows the bags bound to one box that the previous screen selected. initData takes the
 * AppBoxBindDatas passed as the serializable "boxData" extra, shows its bag count and weight in
 * the header, and hands its bag list to BagTraceAdapter. The presenter, FilterFragment drawer and
 * EventBus registration are set up the same way as in BoxDetailsActivity, but the drawer stays
 * locked closed and filterEvent is empty. As a result, the list shown is exactly what the intent
 * carried.
 */
package com.example.medicalwastes_rest.mvp.view.statistics.box;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.common.base.BaseFragmentActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.BagTraceAdapter;
import com.example.medicalwastes_rest.bean.resp.RespBoxTraceData;
import com.example.medicalwastes_rest.bean.resp.RespData;
import com.example.medicalwastes_rest.bean.resp.RespDataBagDetail;
import com.example.medicalwastes_rest.bean.resp.RespDataBagDetailXS;
import com.example.medicalwastes_rest.bean.resp.RespDataDetail;
import com.example.medicalwastes_rest.bean.resp.RespDataDetails;
import com.example.medicalwastes_rest.bean.resp.RespDataG;
import com.example.medicalwastes_rest.bean.resp.RespDataGX;
import com.example.medicalwastes_rest.bean.resp.RespDataU;
import com.example.medicalwastes_rest.bean.resp.RespDataUX;
import com.example.medicalwastes_rest.bean.resp.RespDataX;
import com.example.medicalwastes_rest.bean.resp.RespGetData;
import com.example.medicalwastes_rest.bean.resp.RespStatisCollectData;
import com.example.medicalwastes_rest.bean.resp.RespStatiscDeptData;
import com.example.medicalwastes_rest.event.FilterEvent5;
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.DataDetailsActivity;
import com.example.medicalwastes_rest.mvp.view.statistics.FilterFragment;
import com.example.medicalwastes_rest.utils.TokenUpdate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已箱袋绑定数据
 */
public class BagDetailsActivity extends BaseFragmentActivity implements DrawerLayout.DrawerListener, DataPresenter.DataIView {

    /**
     * Each bound id must exist in activity_statistics_data_detail, the layout returned by
     * getRootView.
     */
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvWeightName)
    TextView tvWeightName;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    DataPresenter dataPresenter;
    private String unitId;
    private String unitList = "";
    private String wasteIdList = "";
    private String deList = "";
    private String startTime = "";
    private String endTime = "";
    private String userId;
    private String linkId = "";
    private String linkName = "";

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus only accepts registration of a class with at least one @Subscribe method, which
        // filterEvent supplies; onDestroy removes the registration so the bus no longer holds this
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setTitle() {
        // With the right text cleared, only the filter icon shows on the right; rightClick is
        // empty, so tapping it has no effect here.
        title.setRightText(null);
        title.setRightDrawable(R.mipmap.icon_filter_fill);
        title.setLeftText(getString(R.string.back_home));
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
    public int getRootView() {
        return R.layout.activity_statistics_data_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter gets this activity both as the model's context and as the view that
        // receives its callbacks.
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(this), this);
        // Locked closed, the filter drawer cannot be swiped open, and no method in this class
        // calls openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        // The fragment is given an empty departmentName and placed in the drawer container;
        // onDrawerClosed repeats these same steps.
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        fragment.setArguments(bundle);
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, fragment).commit();
        // Writes 3 under "DataCount" in the temporary preferences, the same value
        // BoxDetailsActivity writes.
        PreferencesUtil.saveIntByTemp("DataCount", 3);
        drawerLayout.setDrawerListener(this);
        // Title and label texts are fixed here, unlike BoxDetailsActivity, which builds them from
        // the "linkname" extra.
        title.setTitle("已箱袋绑定数据");
        tvTypeName.setText("已箱袋绑定总数");
        tvWeightName.setText("总重(KG)");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The caller must put an AppBoxBindDatas under "boxData"; BoxDetailsActivity does this
        // when a box row's llCollectionInfo is tapped. The cast requires that type, and the
        // getters below require the extra to be present.
        RespBoxTraceData.Data.AppBoxBindDatas boxdata = (RespBoxTraceData.Data.AppBoxBindDatas) getIntent().getSerializableExtra("boxData");
        BagTraceAdapter adapter = new BagTraceAdapter(boxdata.getBagList());
        recyclerView.setAdapter(adapter);
        // Appending "" turns the numeric count into text, because setText with an int would be
        // looked up as a string resource id.
        tvNum.setText(boxdata.getBagCount()+"");
        tvWeight.setText(boxdata.getWeight()+"");

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // A fresh fragment replaces the old one, so the next opening starts from new fragment
        // state rather than the previous filter choices.
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", "");
        fragment.setArguments(bundle);
        mFragmentManager.beginTransaction().replace(R.id.drawer_content, fragment).commit();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void getDataSuccess(RespData data) {

    }

    @Override
    public void getDataFail(ErrorBody errorBody) {
        // The code stays 0 if errorBody is null or getErrorCode throws, and that 0 is still passed
        // to TokenUpdate below.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            // Only a 401 shows the server's message as a toast; every code, including 0, then goes
            // to TokenUpdate with LoginActivity as the target.
            if (code == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, DataDetailsActivity.mActivity, this, LoginActivity.class);
    }


    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail data) {

    }

    @Override
    public void getDataDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail: toast on 401, then the code is handed to TokenUpdate.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, DataDetailsActivity.mActivity, this, LoginActivity.class);
    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS request) {

    }

    @Override
    public void getDataBagDetailFail(ErrorBody errorBody) {
        // Same handling as getDataFail for failed bag-detail requests.
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, DataDetailsActivity.mActivity, this, LoginActivity.class);
    }

    @Override
    public void getDeptList(RespStatiscDeptData data) {

    }

    @Override
    public void getDeptCollectList(RespStatisCollectData data) {

    }

    @Override
    public void getBoxTrace(RespBoxTraceData data) {

    }

    @Override
    public void getDataU(RespDataU data) {

    }

    @Override
    public void getDataDetailSuccess(RespDataDetail dataDetail) {

    }

    @Override
    public void getDataSuccessX(RespDataX data) {

    }

    @Override
    public void getDataDetailSucessX(RespDataDetails data) {

    }

    @Override
    public void getDataUX(RespDataUX data) {

    }

    @Override
    public void getDataG(RespDataG data) {

    }

    @Override
    public void getDataGX(RespDataGX data) {

    }

    @Override
    public void getBagData(RespGetData data) {

    }

    /**
     * Runs on the main thread for each FilterEvent5 while registered, but takes no action on this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent5 event) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
