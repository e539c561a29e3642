/*
 * Statistics fragment that fills a two-column grid of per-link weights and a list of form details
 * from a RespGetData response. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView. EventBus registration runs from onCreate to onDestroy so FilterEvent2 posts reach
 * the fragment. initViews sets up both RecyclerViews and the DataPresenter. getBagData is the only
 * presenter callback with a body.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.common.base.BaseFragment;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.DataCountTopAdapter2;
import com.example.medicalwastes_rest.adapter.DetailFragmentAdapter;
import com.example.medicalwastes_rest.bean.req.ReqData;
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
import com.example.medicalwastes_rest.event.FilterEvent2;
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataDetailFragment extends BaseFragment implements DataPresenter.DataIView {
    /**
     * These filter lists are created in the constructor, so they are not null when initViews adds
     * to unitList.
     */
    private List<String> unitList;
    private List<String> dataList;
    private List<String> wasteIdList;
    private List<String> LinkId;
    private List<String> deList;
    private DataPresenter dataPresenter;
    private String unitId, userId;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.topRecycler)
    RecyclerView topRecycler;
    @BindView(R.id.CollectedWeight)
    TextView CollectedWeight;
    @BindView(R.id.CollectingWeight)
    TextView CollectingWeight;
    @BindView(R.id.savedWeight)
    TextView savedWeight;
    @BindView(R.id.savingWeight)
    TextView savingWeight;
    private int cycle = 1;


    public DataDetailFragment() {
        unitList = new ArrayList<>();
        dataList = new ArrayList<>();
        wasteIdList = new ArrayList<>();
        LinkId = new ArrayList<>();
        deList = new ArrayList<>();
    }

    @Override
    protected int setRootView() {
        return R.layout.data_detail_fragment;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The detail list scrolls as a single column, while topRecycler uses a two-column grid, so
        // the link weight tiles show two per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivitySelf));
        topRecycler.setLayoutManager(new GridLayoutManager(mActivitySelf, 2));
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        userId = PreferencesUtil.getStringByTemp("user_id");
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(mActivitySelf), this);
        ReqData reqData;
        // This local copy hides the field of the same name, and its value is added to unitList so
        // the unit list starts with the stored unit id.
        String unitId = PreferencesUtil.getStringByTemp("unit_id");//初始化数据
        unitList.add(unitId);
        if (isAdded()) {
            reqData = new ReqData();
        }

    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * Binds the annotated fields to the inflated root and keeps the Unbinder so onDestroyView can
     * clear the fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    //创建方法接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent2 event) {
        String data = event.getData();
        //把json数据转换为实体（我这里用的是gson）
        ReqData reqData = new Gson().fromJson(data, ReqData.class);
        new ReqData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the view fields, so they do not keep the
        // old view hierarchy alive.
        unbinder.unbind();
    }

    /**
     * Registration lasts until onDestroy, not onDestroyView, so events can arrive while the
     * fragment has no view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getDataFail(ErrorBody errorBody) {
    }

    /**
     * The isAdded guard drops responses that arrive after the fragment has been detached, so no
     * view or toast is used without a host activity.
     */
    @Override
    public void getBagData(RespGetData respGetData) {
        if (!isAdded()) {
            return;
        }
        if (respGetData.isSuccess()) {
            if (respGetData.getData() != null) {
                RespGetData.DataBean data = respGetData.getData();
                List<RespGetData.DataBean.FormDetailsBean> mRespGetData = respGetData.getData().getFormDetails();
                List<RespGetData.DataBean.LinkWeightBean> mLinkWeight = respGetData.getData().getLinkWeight();
                // The grid is rebuilt only when the server returned at least one link weight. If
                // the only entry was the binding entry, the grid shows just the appended inventory
                // tile.
                if (mLinkWeight.size() > 0) {
                    for (int i = 0; i < mLinkWeight.size(); i++) {
                        // Removes an entry whose name equals the binding label before the grid is
                        // built, so that link is not shown as a tile.
                        if (mLinkWeight.get(i).getName().equals("箱袋绑定")) {
                            mLinkWeight.remove(i);//删除关联绑定
                        }
                    }
                    // Adds an extra tile after the link weights whose count is the response's
                    // inventory value.
                    RespGetData.DataBean.LinkWeightBean linkWeightBean = new RespGetData.DataBean.LinkWeightBean();
                    linkWeightBean.setName("历史库存");
                    linkWeightBean.setCount(respGetData.getData().getInventory());
                    mLinkWeight.add(linkWeightBean);
                    DataCountTopAdapter2 dataCountTopAdapter = new DataCountTopAdapter2(mLinkWeight);
                    topRecycler.setAdapter(dataCountTopAdapter);
                }
                // An empty detail list hides the RecyclerView and shows a toast instead of showing
                // an empty list.
                if (mRespGetData.size() > 0) {
                    DetailFragmentAdapter adapter = new DetailFragmentAdapter(mRespGetData);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    showToast("暂无数据");
                }
            }

        } else {
            // Non-success responses are passed to StatusCodeUtils together with the host activity,
            // which handles the status code.
            StatusCodeUtils.isSuccess(mActivitySelf, respGetData);
        }

    }

    @Override
    public void getDeptCollectList(RespStatisCollectData respStatisCollectData) {

    }

    @Override
    public void getBoxTrace(RespBoxTraceData respDataBagDetail) {

    }

    @Override
    public void getDataSuccess(RespData respData) {

    }

    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail respDataBagDetail) {

    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS respDataBagDetailXS) {

    }

    @Override
    public void getDataDetailSuccess(RespDataDetail respDataDetail) {

    }

    @Override
    public void getDataUX(RespDataUX respDataUX) {
    }


    @Override
    public void getDataSuccessX(RespDataX respDataX) {

    }

    @Override
    public void getDataDetailSucessX(RespDataDetails respDataDetailX) {

    }

    @Override
    public void getDeptList(RespStatiscDeptData respStatiscDeptData) {

    }

    @Override
    public void getDataDetailFail(ErrorBody errorBody) {

    }

    @Override
    public void getDataBagDetailFail(ErrorBody errorBody) {

    }

    @Override
    public void getDataU(RespDataU respDataU) {

    }

    @Override
    public void getDataGX(RespDataGX respDataGX) {

    }

    @Override
    public void getDataG(RespDataG respDataG) {

    }
}
