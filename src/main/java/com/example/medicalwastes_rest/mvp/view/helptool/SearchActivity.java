/*
 * Searches units by name and returns the chosen one to the calling screen. Tapping the search icon
 * builds a ReqGatherDataBean with two conditions: CreatorId equal to the stored user id, and Name
 * containing the trimmed input, joined by "and". It asks for page 1 with 10 rows through
 * GatherPresenter.unitDataList. unitDataListSuccess fills the list with a UnitAdapter, and tapping
 * a row stores that unit's name and id and copies the name into the search box. Confirm sends
 * unitName and unitId back with RESULT_OK, while cancel finishes without a result. The remaining
 * GatheriView callbacks are empty.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.ls.UnitAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位模糊查询
 */
public class SearchActivity extends BaseActivity implements GatheriView, View.OnClickListener {

    @BindView(R.id.searchRel)
    RelativeLayout searchRel;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.lisearch_sv)
    LinearLayout lisearchSv;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_sv)
    EditText searchSv;
    @BindView(R.id.search_confirm)
    TextView searchConfirm;
    @BindView(R.id.search_recy)
    RecyclerView searchRecy;
    private GatherPresenter gatherPresenter;
    /**
     * unitName and unitId stay null until a result row is tapped; confirm sends whatever they hold
     * at that moment.
     */
    private String unitName;
    private String unitId;

    @Override
    public int getRootView() {
        return R.layout.activity_search;
    }

    @Override
    public void setTitle() {
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter reports back through this activity's GatheriView callbacks; only
        // unitDataListSuccess acts on the result.
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));

        imgSearch.setOnClickListener(this);
        searchCancel.setOnClickListener(this);
        searchConfirm.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {
        // A response that is not successful is passed to StatusCodeUtils instead of updating the
        // list.
        if (respUnitDataList.isSuccess()) {
            if (respUnitDataList.getData() != null) {
                List<RespUnitDataList.DataBean> data = respUnitDataList.getData();
                // An empty list shows a toast but still installs an empty adapter, which clears
                // rows from any earlier search.
                if (data.size() <= 0) {
                    showToast("暂无相关医疗机构!!!");
                }
                // Every successful response gets a new layout manager and adapter, replacing the
                // previous results.
                searchRecy.setLayoutManager(new LinearLayoutManager(this));
                UnitAdapter adapter = new UnitAdapter(this, data);
                searchRecy.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the data list captured from this response, which is the
                        // same list the adapter displays.
                        unitName = data.get(position).getName();
                        unitId = data.get(position).getId();
                        // Putting the name in the box does not start a new search; only the search
                        // icon does that.
                        searchSv.setText(unitName);
                    }
                });
            }
        } else {
            StatusCodeUtils.isSuccess(this, respUnitDataList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSearch: //搜索
                String userId = PreferencesUtil.getStringByTemp("user_id");
                ReqGatherDataBean.SearchBean searchAreaId = new ReqGatherDataBean.SearchBean();
                // This first condition has no relation set; the relation "and" is only on the Name
                // condition that follows.
                searchAreaId.setCondition("CreatorId");
                searchAreaId.setKeyword(userId);
                searchAreaId.setOperation("Eq");//等于

                ReqGatherDataBean.SearchBean searchAreaId1 = new ReqGatherDataBean.SearchBean();
                searchAreaId1.setCondition("Name");
                // The text is trimmed, and an empty keyword is still sent as a Contain condition.
                searchAreaId1.setKeyword(searchSv.getText().toString().trim());
                searchAreaId1.setRelation("and");
                searchAreaId1.setOperation("Contain");//包含

                List<ReqGatherDataBean.SearchBean> search = new ArrayList<>();
                search.add(searchAreaId);
                search.add(searchAreaId1);

                ReqGatherDataBean bean = new ReqGatherDataBean();
                bean.setSearch(search);
                // Only the first page of at most ten rows is requested; no further pages are
                // fetched here.
                bean.setPageIndex(1);
                bean.setPageRows(10);

                gatherPresenter.unitDataList(this, bean);
                break;
            case R.id.search_cancel:
                // Without setResult, the calling screen receives RESULT_CANCELED and no extras.
                finish();
                break;
            case R.id.search_confirm:
                //向上一个界面传递参数
                Intent intent = new Intent();
                intent.putExtra("unitName", unitName);
                intent.putExtra("unitId", unitId);
                // RESULT_OK is sent even if no row was tapped, in which case both extras are null.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void getDataFrom(ReqAddFormL bash) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveForm) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {
    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG reapGatherDataBeanG) {
    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {

    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {
    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {
    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {
    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {
    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void deleteDataBagSucces(RespException resp) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom resp) {

    }

    @Override
    public void getCheckData(BaseBean resp) {

    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {

    }
}
