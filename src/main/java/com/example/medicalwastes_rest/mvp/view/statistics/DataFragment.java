/*
 * Fragment that shows department output statistics: a two-column grid of category counts and a
 * list of unit groups with their weights, filled by DataPresenter's getDataSuccessX callback.
 * initViews creates the presenter with this fragment as its view and seeds unitList with the
 * stored unit id. onCreateView binds the views and registers with EventBus, and onDestroyView
 * undoes both, so bound views and event delivery share one lifetime. getDataSuccessX edits the
 * returned category list, adds a history-inventory entry, and sets up item clicks that copy the
 * clicked unit and department into the filter lists and serialize them as ReqData JSON. Failures
 * pass the error code to TokenUpdate.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.os.Bundle;
import android.util.Log;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseFragment;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.DataCountTopAdapter;
import com.example.medicalwastes_rest.adapter.DepartListAdapter;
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
import com.example.medicalwastes_rest.event.FilterEvent;
import com.example.medicalwastes_rest.mvp.presenter.ls.DataPresenter;
import com.example.medicalwastes_rest.mvp.view.casebig.CaseBigActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataFragment extends BaseFragment implements DataPresenter.DataIView {
//不是dialog的fragment activity和fragment的通信，通过eventbus进行通信
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.CollectedWeight)
    TextView CollectedWeight;
    @BindView(R.id.CollectingWeight)
    TextView CollectingWeight;
    @BindView(R.id.savedWeight)
    TextView savedWeight;
    @BindView(R.id.savingWeight)
    TextView savingWeight;
    @BindView(R.id.tv)
    TextView tv;
    Unbinder unbinder;
    @BindView(R.id.topRecycler)
    RecyclerView topRecycler;


    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;


    private List<RespData.DataBeanX.DataBean.DeptsBean.ListBean> list = new ArrayList<>();
    private DataPresenter dataPresenter;
    private List<String> departList = new ArrayList<>();
    private DepartListAdapter departListAdapter;
    private String timeCode = "Day";

    /**
     * Filter lists copied into the ReqData built on an item click. When dataList is not empty,
     * cycle is sent as 0 instead.
     */
    private List<String> wasteTyeist = new ArrayList<>();
    private List<String> linkIdList = new ArrayList<>();
    private List<String> unitList = new ArrayList<>();
    private List<String> dataList = new ArrayList<>();

    private List<String> wasteIdList = new ArrayList<>();
    private String linkId;
    private List<String> LinkId = new ArrayList<>();
    private List<String> deList = new ArrayList<>();
    /**
     * Period code placed in ReqData on a click when no explicit dates are held.
     */
    private int cycle = 1;
    private String userId;
    private String unitId;
    String data;

    @Override
    protected int setRootView() {
        return R.layout.data_fragment;
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivitySelf));
        topRecycler.setLayoutManager(new GridLayoutManager(mActivitySelf, 2));
        // The presenter gets this fragment as its view, so its results arrive in the DataIView
        // callbacks here.
        dataPresenter = new DataPresenter(new DataPresenter.DataModel(mActivitySelf), DataFragment.this);
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        userId = PreferencesUtil.getStringByTemp("user_id");
        String reqUnitId = PreferencesUtil.getStringByTemp("unit_id");
        // Starts with the logged-in unit id. An item click replaces it with the clicked group's
        // unit id.
        unitList.add(reqUnitId);
        tv.setText("科室产出量");
        if (isAdded()) {


        }

    }

    @Override
    public void init() {

    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void initData() {
    }

    /**
     * Keeps the raw JSON in the data field and parses it into a ReqData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent dataString) {


        data = dataString.getData();
        Gson gson = new Gson();
        ReqData reqData = gson.fromJson(data, ReqData.class);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registered here rather than in onCreate, so each newly created view registers again
        // after the previous onDestroyView unregistered.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; after this, any view access from a late callback would hit null
        // fields.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getDataSuccess(RespData data) {
        // A response can arrive after the fragment is detached, so it is ignored then instead of
        // touching views.
        if (!isAdded()) return;
        if (data.isSuccess()) {

        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void getDataFail(ErrorBody errorBody) {
        // code stays 0 if reading errorBody throws. A 401 shows a fixed re-login message. The
        // static CaseBigActivity.mActivity and the host activity go to TokenUpdate with the code.
        int code = 0;
        try {
            code = errorBody.getErrorCode();

            if (code == 401) {
                showToast("token失效：请重新登录！");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, CaseBigActivity.mActivity, getActivity(), LoginActivity.class);

    }

    @Override
    public void getDataSuccessX(RespDataX data) {

        // Same detach guard as getDataSuccess.
        if (!isAdded()) return;

        // A null payload only hides the unit list; the totals and the grid keep their previous
        // content.
        if (data.getData() != null) {
            double storage = data.getData().getInventory();
            List<String> deptList = new ArrayList<>();
            List<RespDataX.DataBean.ComBean> respComBean = data.getData().getCom();
            List<RespDataX.DataBean.GrpBean> respGrpBean = data.getData().getGrp();
            // Removes the entry with the binding name and appends a history-inventory entry
            // counted from inventory. For example, [A, binding, B] becomes [A, B, history] before
            // it fills the two-column grid.
            if (respComBean.size() > 0) {
                for (int i = 0; i < respComBean.size(); i++) {
                    if (respComBean.get(i).getName().equals("箱袋绑定")) {
                        respComBean.remove(i);
                    }
                }
                RespDataX.DataBean.ComBean bean = new RespDataX.DataBean.ComBean();
                bean.setName("历史库存");
                bean.setCount(storage);
                respComBean.add(bean);
                DataCountTopAdapter dataCountTopAdapter = new DataCountTopAdapter(respComBean);
                topRecycler.setAdapter(dataCountTopAdapter);
            }

            if (respGrpBean.size() >= 0) {
                // Displayed as the raw double, so 12.5 shows "12.5".
                double totalWeight = data.getData().getSumWeight();//总重量
                tvTotalWeight.setText(totalWeight + "");
                // Only groups with a non-null unitName are counted. Five groups with one null name
                // show 4, yet the adapter still gets all five.
                for (int i = 0; i < respGrpBean.size(); i++) {
                    if (respGrpBean.get(i).getUnitName() != null) {
                        deptList.add(respGrpBean.get(i).getUnitName());
                    }
                }

                tvTotalNum.setText(deptList.size() + "");

                if (deptList.size() >= 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    Log.e("Resp", "getDataSuccess: " + new Gson().toJson(deptList) + "--------" + new Gson().toJson(list));
                    // The adapter takes the full group list and the total weight; each response
                    // installs a new adapter.
                    departListAdapter = new DepartListAdapter(respGrpBean, totalWeight);
                    recyclerView.setAdapter(departListAdapter);
                    //列表item的监听
                    departListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The click replaces unitList and deList with the clicked group's unit
                            // and department ids. cycle becomes 0 if explicit dates are held. The
                            // ReqData refers to these same list objects, then goes into a Bundle
                            // as JSON under "dataJson".
                            departList.clear();
                            unitList.clear();
                            unitList.add(respGrpBean.get(position).getUnitId());
                            ReqData reqData = new ReqData();
                            if (dataList.size() > 0) {
                                reqData.setCycle(0);

                            } else {
                                reqData.setCycle(cycle);
                            }
                            deList.clear();
                            deList.add(respGrpBean.get(position).getDeptId());
                            reqData.setDates(dataList);
                            reqData.setUnitIds(unitList);
                            reqData.setWasteIds(wasteIdList);
                            reqData.setLinkId(LinkId);
                            reqData.setDeptIds(deList);
                            String json = new Gson().toJson(reqData);
                            Bundle bundle = new Bundle();
                            bundle.putString("dataJson", json);
                        }
                    });
                }
            }


        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataDetailSuccess(RespDataDetail data) {

    }

    @Override
    public void getDataDetailFail(ErrorBody errorBody) {

    }

    @Override
    public void getDataBagDetailSuccess(RespDataBagDetail data) {

    }

    @Override
    public void getDataBagDetailFail(ErrorBody errorBody) {

    }

    @Override
    public void getDataGX(RespDataGX data) {

    }

    @Override
    public void getDataUX(RespDataUX data) {

    }

    @Override
    public void getDataU(RespDataU data) {

    }

    @Override
    public void getDataG(RespDataG data) {

    }

    @Override
    public void getDataBagDetailSuccessX(RespDataBagDetailXS data) {

    }

    @Override
    public void getDataDetailSucessX(RespDataDetails data) {

    }

    @Override
    public void getBagData(RespGetData data) {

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
}
