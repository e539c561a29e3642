/*
 * Shows one handover form and its waste lines, and lets the user save the form as an image.
 * initView reads the form id from the intent extra "respFormData", and requestList asks
 * GatherPresenter for forms with that Id. getFromDataSucess acts only when exactly one form comes
 * back. It fills the header and picks role labels by formType, merges signatures stored locally
 * through LitePal over the ones from the server, and passes them to setSwitchReal. It then asks
 * for the detail rows by ParentId and LinkId. getDataFrom fills the list and the totals, and Save
 * is only accepted once both totals are shown.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.ls.DeliveryGetInfoItemAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.SqliteImage;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespFormList;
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
import com.example.medicalwastes_rest.mvp.iview.ls.form.FormIview;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.form.FormModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.form.FormPresenter;
import com.example.medicalwastes_rest.utils.photoImg.DownloadPhotoUtil;
import com.example.medicalwastes_rest.utils.photoImg.ImageUtil;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Implements both the gather and the form view interfaces. Only getFromDataSucess and getDataFrom
 * act on a reply; every other callback is empty.
 */
public class DeliveryDetailActivity extends BaseActivity implements GatheriView, FormIview, View.OnClickListener {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.detailDelivery)
    LinearLayout detailDelivery;
    private String userId;     //用户userId
    private RespSaveGForm respSaveGFormData;
    @BindView(R.id.imgHeirName)
    ImageView imgHeirName;
    @BindView(R.id.imgGatherName)
    ImageView imgGatherName;
    @BindView(R.id.recyclerViewDeli)
    RecyclerView delivery_recy;

    @BindView(R.id.activity_rootview)
    RelativeLayout activityRootview;
    @BindView(R.id.leView)
    LinearLayout leView;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;
    @BindView(R.id.tvdeliTime)
    TextView tvdeliTime;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvdeliType)
    TextView tvdeliType;
    @BindView(R.id.tvdelicount)
    TextView tvdelicount;
    @BindView(R.id.tvdeliWeight)
    TextView tvdeliWeight;

    private GatherPresenter gatherPresenter;
    private FormPresenter formPresenter;
    /**
     * Form id taken from the intent in initView; requestList uses it as the keyword of the single
     * "Id" search condition.
     */
    private String respFormData;
    Unbinder unbinder;
    private RespSaveForm.DataBean respSaveFormData;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvCollectValue)
    TextView tvCollectValue;
    @BindView(R.id.tvGather)
    TextView tvGather;
    @BindView(R.id.tvGatherValue)
    TextView tvGatherValue;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvTitleTime)
    TextView tvTitleTime;
    @BindView(R.id.llSignHeir)
    LinearLayout llSignHeir;
    @BindView(R.id.llSignGather)
    LinearLayout llSignGather;
    @BindView(R.id.rlCollect)
    RelativeLayout rlCollect;
    @BindView(R.id.rlGather)
    RelativeLayout rlGather;
    @BindView(R.id.tvHeirName)
    TextView tvHeirName;
    @BindView(R.id.tvGatherName)
    TextView tvGatherName;

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setTitle() {
        title.setTitle("交接单信息");
        title.setLeftText(getString(R.string.back_tree));
        // Passes 0 as the drawable, and setRightText gets null, so only the left back text is set
        // up; leftClick is the only handler with a body and it closes the screen.
        title.setLeftDrawable(0);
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
    public int getRootView() {
        return R.layout.activity_gather_deliver_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stored here but not read again anywhere in this class.
        userId = PreferencesUtil.getStringByTemp("user_id");
        // Both presenters and respFormData must be ready before requestList runs, because it reads
        // respFormData and calls gatherPresenter.
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        formPresenter = new FormPresenter(new FormModel(this), this);
        respFormData = getIntent().getStringExtra("respFormData");
        requestList();
        tvSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                // The totals are filled only by getDataFrom, so a blank one means the detail rows
                // have not been shown yet. That happens while waiting, on a failed reply or on an
                // empty list, and the click is turned away with a waiting toast.
                String trim = tvTotalWeight.getText().toString().trim();
                String trim1 = tvTotalCount.getText().toString().trim();
                if (trim.equals("") || trim1.equals("")) {
                    showToast("正在查询交接单信息，请稍等！");
                    return;
                }
                //判断是否多次点击
                if (!isFastDoubleClick()) {
                    // Snapshots the leView layout into a bitmap and hands it, with the activity,
                    // to DownloadPhotoUtil.requestPermission.
                    DownloadPhotoUtil.requestPermission(this, ImageUtil.createBitmapFromView(leView));
                } else {
                    showToast("正在下载图片，请不要连续点击！");
                }
                break;
        }
    }

    /**
     * Starts at 0, so the first click's timeD is the whole epoch time in milliseconds, far above
     * 2000, and it is never treated as a repeat.
     */
    private long lastClickTimes = 0;//上一次点击的时间

    /**
     * 判断是否多次点击
     *
     * @return 两秒内重复点击时返回 true
     */
    public boolean isFastDoubleClick() {
        // Example: an accepted click at 10000 ms stores 10000. A click at 11500 gives timeD 1500
        // and returns true without updating the stored time. A click at 12100 gives timeD 2100, is
        // accepted and is stored. A timeD of 0 or less, from the same millisecond or a clock set
        // back, also counts as not repeated.
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTimes;
        if (0 < timeD && timeD < 2000) {
            return true;
        }
        lastClickTimes = currentTime;
        Log.e("timeD = " + timeD, "lastClickTimes = " + lastClickTimes + ".. time =" + currentTime);
        return false;
    }

    /**
     * 按 Id 查询交接单
     */
    private void requestList() {
        // The reply is handled by getFromDataSucess. It is asked for page 1 with up to 1000 rows,
        // newest CreateTime first, although a search by Id is only used when exactly one form
        // matches.
        ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
        searchBean.setCondition("Id");
        searchBean.setKeyword(respFormData);

        List<ReqGatherDataBean.SearchBean> list = new ArrayList<>();
        list.add(searchBean);

        ReqGatherDataBean reqGatherBean = new ReqGatherDataBean();
        reqGatherBean.setSearch(list);
        reqGatherBean.setPageIndex(1);
        reqGatherBean.setPageRows(1000);
        reqGatherBean.setSortField("CreateTime");
        reqGatherBean.setSortType("DESC");
        gatherPresenter.getFromData(this, reqGatherBean);
    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {
        // Nothing is shown unless the call succeeded and exactly one form matched. With zero or
        // several forms the header stays empty, no detail request is made, and Save keeps showing
        // the waiting toast.
        if (respGetFrom.isSuccess()) {
            if (respGetFrom.getData().size() == 1) {
                //查询表单内容
                String id = respGetFrom.getData().get(0).getId();
                String formType = respGetFrom.getData().get(0).getFormType();
                int signType = respGetFrom.getData().get(0).getSignType();
                String createTime = respGetFrom.getData().get(0).getCreateTime();
                String deptRealName = respGetFrom.getData().get(0).getDeptRealName();
                String storageName = respGetFrom.getData().get(0).getStorageName();
                // Cuts createTime at the first ".000" and drops it and everything after it. A
                // value without ".000" is kept whole, and a null createTime leaves an empty title
                // time.
                String time = "";
                if (createTime != null) {
                    int end = createTime.indexOf(".000");
                    time = end >= 0 ? createTime.substring(0, end) : createTime;
                }
                //操作人身份
                String creatorRoleId = respGetFrom.getData().get(0).getCreatorRoleId();
                //医疗机构
                String handUserName = respGetFrom.getData().get(0).getHandUserName();
                //收集人
                String creator = respGetFrom.getData().get(0).getCreator();

                String sign0 = respGetFrom.getData().get(0).getSign0();
                String sign1 = respGetFrom.getData().get(0).getSign1();
                //表头部分赋值
                if ("1".equals(formType)) {
                    tvTitleName.setText(deptRealName);
                } else if ("2".equals(formType)) {
                    tvTitleName.setText(storageName);
                } else if ("3".equals(formType)) {
                    tvTitleName.setText(storageName);
                } else {
                    tvTitleName.setText(deptRealName);
                }
                tvTitleTime.setText(time);
                //交接单部分-出库人
                if ("1".equals(formType)) {
                    tvHeirName.setText("交接人");
                } else if ("2".equals(formType)) {
                    tvHeirName.setText("入库人");
                } else if ("3".equals(formType)) {
                    tvHeirName.setText("出库人");
                } else {
                    tvHeirName.setText("收集人");
                }
                //交接单部分，处置点，下方签名栏栏名
                if ("1".equals(formType)) {
                    tvGatherName.setText("收集人");
                } else if ("2".equals(formType)) {
                    tvGatherName.setText("库管");
                } else if ("3".equals(formType)) {
                    tvGatherName.setText("处置人");
                } else {
                    tvGatherName.setText("交接人");
                }
                // Copies the label just set, so the signature caption and the name row caption
                // beneath it always match.
                tvGather.setText(tvGatherName.getText().toString());
                //交接单部分-收集栏名
                if ("1".equals(formType)) {
                    tvCollect.setText("交接人");
                } else if ("2".equals(formType)) {
                    tvCollect.setText("入库人");
                } else if ("3".equals(formType)) {
                    tvCollect.setText("出库人");
                } else {
                    tvCollect.setText("收集人");
                }


                //本地保存的签名，为空时使用接口返回的签名
                String localSign0 = null;
                String localSign1 = null;
                String isSign0 = null;
                String isSign1 = null;
                List<SqliteImage> all = LitePal.findAll(SqliteImage.class);
                for (int i = 0; i < all.size(); i++) {
                    if (id.equals(all.get(i).getRespFormId())) {
                        //第一张交接单收集人在左，医院在右
                        if (formType.equals("1")) {
                            //收集人在
                            if (all.get(i).getSign0() != null) {
                                if (all.get(i).getSign1() == null) {
                                    localSign0 = all.get(i).getSign0();
                                } else {
                                    localSign0 = all.get(i).getSign0();
                                }
                                isSign0 = "1";
                            }
                            //医院
                            if (all.get(i).getSign1() != null) {
                                if (all.get(i).getSign0() == null) {
                                    localSign0 = all.get(i).getSign1();
                                } else {
                                    localSign1 = all.get(i).getSign1();
                                }
                                isSign1 = "1";
                            }
                        } else {
                            //收集人在
                            if (all.get(i).getSign0() != null) {
                                localSign0 = all.get(i).getSign0();
                                isSign0 = "1";
                            }
                            //医院
                            if (all.get(i).getSign1() != null) {
                                localSign1 = all.get(i).getSign1();
                                isSign1 = "1";
                            }
                        }
                    }
                }

                // Each local signature takes priority over the server value in its own slot. The
                // flags tell setSwitchReal for form type "1" whether to swap the two images.
                setSwitchReal(signType, formType, handUserName, creator, localSign0 != null ? localSign0 : sign0, localSign1 == null ? sign1 : localSign1, isSign0, isSign1, creatorRoleId);


                //请求底下详情内容
                ReqGatherDataBean.SearchBean searchBeanL = new ReqGatherDataBean.SearchBean();
                searchBeanL.setCondition("ParentId");
                searchBeanL.setKeyword(id);

                ReqGatherDataBean.SearchBean searchBeanM = new ReqGatherDataBean.SearchBean();
                searchBeanM.setCondition("LinkId");
                switch (formType) {
                    case "1":
                        searchBeanM.setKeyword("2");
                        break;
                    case "2":
                        searchBeanM.setKeyword("3");
                        break;
                    case "3":
                        searchBeanM.setKeyword("4");
                        break;
                }

                List<ReqGatherDataBean.SearchBean> listL = new ArrayList<>();
                listL.add(searchBeanL);
                listL.add(searchBeanM);

                ReqGatherDataBean reqGatherBeanL = new ReqGatherDataBean();
                reqGatherBeanL.setSearch(listL);
                reqGatherBeanL.setPageIndex(1);
                reqGatherBeanL.setPageRows(1000);
                gatherPresenter.getFromDataL(this, reqGatherBeanL);


            }

        }
    }


    /**
     * signType 1 hides both signature blocks. Type 2 hides the name rows and loads the signature
     * images. Type 3 hides the signatures and writes the names. Any other value changes nothing.
     */
    private void setSwitchReal(int signType, String formType, String handUserName, String creator, String sign0, String sign1, String isSign0, String isSign1, String creatorRoleId) {
        switch (signType) {
            case 1:
                //1不显示签名
                llSignHeir.setVisibility(View.GONE);
                llSignGather.setVisibility(View.GONE);
                break;
            case 2:
                //2显示签名
                rlCollect.setVisibility(View.GONE);
                rlGather.setVisibility(View.GONE);
                // Glide replaces an earlier request on the same ImageView, so only the pair from
                // the inner if/else is kept. Example: only a local sign1 exists. It was moved into
                // sign0 and isSign0 is null, so the else branch puts that image into imgGatherName
                // and the server sign1 into imgHeirName.
                if (formType.equals("1")) {
                    Glide.with(DeliveryDetailActivity.this).load(sign0).into(imgHeirName);
                    Glide.with(DeliveryDetailActivity.this).load(sign1).into(imgGatherName);
                    if (isSign0 != null && isSign1 != null) {
                        Glide.with(DeliveryDetailActivity.this).load(sign0).into(imgHeirName);
                        Glide.with(DeliveryDetailActivity.this).load(sign1).into(imgGatherName);
                    } else {
                        Glide.with(DeliveryDetailActivity.this).load(sign0).into(imgGatherName);
                        Glide.with(DeliveryDetailActivity.this).load(sign1).into(imgHeirName);
                    }
                } else if (formType.equals("2")) {
                    // For form type "2", a creator with this fixed role id gets the two images
                    // swapped compared with every other creator.
                    if (creatorRoleId.equals("1384723997211496448")) {
                        Glide.with(DeliveryDetailActivity.this).load(sign0).into(imgGatherName);
                        Glide.with(DeliveryDetailActivity.this).load(sign1).into(imgHeirName);
                    } else {
                        Glide.with(DeliveryDetailActivity.this).load(sign0).into(imgHeirName);
                        Glide.with(DeliveryDetailActivity.this).load(sign1).into(imgGatherName);
                    }
                } else {
                    Glide.with(DeliveryDetailActivity.this).load(sign0).into(imgHeirName);
                    Glide.with(DeliveryDetailActivity.this).load(sign1).into(imgGatherName);
                }
                break;
            case 3:
                //3显示用户名称
                llSignHeir.setVisibility(View.GONE);
                llSignGather.setVisibility(View.GONE);
                // For form type "2" with the same fixed role id, handUserName goes on the collect
                // side and creator on the gather side; any other role reverses this. All other
                // form types use handUserName then creator.
                if (formType.equals("2")) {
                    if (creatorRoleId.equals("1384723997211496448")) {
                        tvCollectValue.setText(handUserName);
                        tvGatherValue.setText(creator);
                    } else {
                        tvCollectValue.setText(creator);
                        tvGatherValue.setText(handUserName);
                    }

                } else {
                    tvCollectValue.setText(handUserName);
                    tvGatherValue.setText(creator);
                }
                break;
            default:
                break;
        }

    }

    /**
     * This and the following GatheriView callbacks up to saveFromSucces have no body; this screen
     * uses only getFromDataSucess from that interface.
     */
    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {

    }

    /**
     * A failed form request does nothing here. The totals stay blank, so Save keeps answering with
     * the waiting toast.
     */
    @Override
    public void getherDataFail(ErrorBody error) {

    }

    @Override
    public void deleteDataBagSucces(RespException baseBean) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void getherBDataList(RespGetBData respUnitDataList) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    /**
     * Returns null and leaves the barcode reader hook empty; this screen has no action bar text or
     * scanner setup of its own.
     */
    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void initBarCodeReader() {

    }

    /**
     * Fills the list and totals only when the reply succeeded and the data list has at least one
     * row. Example: rows with count 2, weight 1.5 and count 3, weight 0.25 give "5" and "1.75KG".
     * The weight is formatted to two decimals before the unit is added.
     */
    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {
        if (reqAddFormL.isSuccess()) {
            if (reqAddFormL.getData() != null) {
                if (reqAddFormL.getData() != null) {
                    if (reqAddFormL.getData().size() != 0) {
                        delivery_recy.setLayoutManager(new LinearLayoutManager(this));
                        DeliveryGetInfoItemAdapter deliveryItemAdapter = new DeliveryGetInfoItemAdapter(this, reqAddFormL.getData());
                        delivery_recy.setAdapter(deliveryItemAdapter);
                        //计算数量和重量和
                        int cout = 0;
                        double weight = 0;
                        for (int i = 0; i < reqAddFormL.getData().size(); i++) {
                            cout += reqAddFormL.getData().get(i).getCount();
                            weight += reqAddFormL.getData().get(i).getWeight();
                        }
                        tvTotalWeight.setText(String.format("%.2f", weight) + "KG");
                        tvTotalCount.setText(cout + "");

                    }
                }
            }
        } else {
            // A reply that is not successful is passed to StatusCodeUtils.isSuccess; its return
            // value is ignored, and the totals keep their earlier text.
            StatusCodeUtils.isSuccess(this, reqAddFormL);
        }
    }

    /**
     * The FormIview callbacks from here on have no body; getDataFrom is the only one this screen
     * acts on.
     */
    @Override
    public void addFormSuccess(RespAddForm respAddForm) {

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }

    @Override
    public void getFormFail(ErrorBody errorBody) {

    }

    @Override
    public void getCheckData(BaseBean reqGatherDataBox) {

    }

    @Override
    public void getFormImg(RespFormList bean) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

}
