/*
 * Sets up a screen titled 交接单打印 (handover slip printing) with a title bar, a list, and weight,
 * count, time and name text views, all bound through DeliveryreceiptsActivity_ViewBinding. In
 * initView it reads the operator id from preferences and creates an UploadPresenter and a
 * GatherPresenter, passing itself to each. It also takes a form data string and an int extra from
 * the launching intent. It implements UploadIView and GatheriView so the presenters have callbacks
 * to call, and View.OnClickListener for clicks.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.ls.DeliveryGetInfoItemAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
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
import com.example.medicalwastes_rest.bean.test.exception.RespUploadPic;
import com.example.medicalwastes_rest.mvp.iview.exception.UploadIView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.model.exception.UploadModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.presenter.exception.UploadPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;

import java.util.List;

/**
 * 打印交接单的Activity
 */

public class DeliveryreceiptsActivity extends BaseActivity implements UploadIView, GatheriView, View.OnClickListener {

    @BindView(R.id.title)
    TitlebarView title;
    Unbinder unbinder;

    /**
     * Bound from the id recyclerViewDeli, not from an id matching the field name.
     */
    @BindView(R.id.recyclerViewDeli)
    RecyclerView delivery_recy;
    /**
     * Set in initView from the user_id preference value; it holds nothing before initView runs.
     */
    private String oper_sign;
    private String hand_sign;

    /**
     * Created in initView, so code running before initView sees null here and in gatherPresenter.
     */
    private UploadPresenter uploadPresenter;

    @BindView(R.id.activity_rootview)
    RelativeLayout activityRootview;
    @BindView(R.id.tvPrint)
    TextView tvPrint;
    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;
    @BindView(R.id.tvdeliTime)
    TextView tvdeliTime;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvdeliType)
    TextView tvdeliType;
    @BindView(R.id.tvdelicount)
    TextView tvdelicount;
    @BindView(R.id.tvdeliWeight)
    TextView tvdeliWeight;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    /**
     * All four key and value views are required by DeliveryreceiptsActivity_ViewBinding, so the
     * layout in use must contain tvNameKey1, tvNameVal1, tvNameKey2 and tvNameVal2.
     */
    @BindView(R.id.tvNameKey1)
    TextView tvNameKey1;
    @BindView(R.id.tvNameVal1)
    TextView tvNameVal1;
    @BindView(R.id.tvNameKey2)
    TextView tvNameKey2;
    @BindView(R.id.tvNameVal2)
    TextView tvNameVal2;
    @BindView(R.id.tvHeirName)
    TextView tvHeirName;
    @BindView(R.id.tvGatherName)
    TextView tvGatherName;

    private static int IO_BUFFER_SIZE = 2 * 1024;

    private CountDownTimer timer;
    /**
     * The two request codes, 291 and 292, differ, so the two kinds of image request can be told
     * apart.
     */
    public static int IMAGE_REQUEST_HEIRIMAGE_CODE = 291;
    public static int IMAGE_REQUEST_GATHERIMAGE_CODE = 292;

    private String aDisPic1;
    private String aDisPic2;

    private int tag;
    private boolean isHeir = false;
    private boolean hasHeir;

    private String respAddFormData;
    private RespSaveForm.DataBean respSaveFormData;
    private List<RespSaveForm.DataBean.ListBean> respSaveFormDataList;
    private GatherPresenter gatherPresenter;
    private boolean isPrint;
    private DeliveryGetInfoItemAdapter deliveryGetInfoAdapter;
    private int toDeliVery;

    /**
     * The returned layout id decides which views exist. Every id required by
     * DeliveryreceiptsActivity_ViewBinding must be present in the hierarchy it binds against, or
     * binding throws IllegalStateException.
     */
    @Override
    public int getRootView() {
        return R.layout.activity_delivery_receipt1;
    }

    @Override
    public void setTitle() {
        // title is a bound view, so this method only works after binding has assigned it; called
        // earlier, it throws NullPointerException.
        title.setTitle("交接单打印");
        title.setLeftText(null);
        title.setLeftDrawable(0);
        title.setRightText(null);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void scanClick() {

            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the user_id entry through PreferencesUtil.getStringByTemp and keeps it as
        // oper_sign; hand_sign is not set here.
        oper_sign = PreferencesUtil.getStringByTemp("user_id");
        // Each presenter receives this activity as its first argument, and the activity is also
        // passed to each model. The activity is typed as both UploadIView and GatheriView, whose
        // callback methods are implemented below.
        uploadPresenter = new UploadPresenter(this, new UploadModel(this));
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        // getStringExtra returns null when the launching intent has no respAddFormData extra, so
        // code reading respAddFormData must allow for null.
        respAddFormData = getIntent().getStringExtra("respAddFormData");
        // Falls back to 0 when the toDeliVery extra is missing, so a caller that omits it looks
        // the same here as one that passes 0.
        toDeliVery = getIntent().getIntExtra("toDeliVery",0);
    }


    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void uploadSuccess(RespUploadPic body) {

    }

    @Override
    public void addFormSuccess(RespAddForm body) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG reapGatherDataBeanG) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {

    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataSucces(RespGatherDataBean bodyBeanData) {

    }

    @Override
    public void getherDataFail(ErrorBody body) {

    }

    @Override
    public void uploadFail(ErrorBody body) {

    }

    @Override
    public void saveFormFail(ErrorBody body) {

    }

    @Override
    public void addFormFail(ErrorBody body) {

    }

    @Override
    public void deleteDataBagSucces(RespException resp) {

    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }
}
