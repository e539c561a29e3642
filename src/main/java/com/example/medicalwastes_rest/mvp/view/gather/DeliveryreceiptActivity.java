/*
 * Drives the receipt screen for a medical waste handover. It loads the form's waste items and any
 * reusable signatures, collects two signatures through SignatureActivity, uploads each one and
 * saves the form with the returned URLs, and prints the receipt over Bluetooth. The intent extras
 * toDeliVery and signType select the query keyword, whether printing is allowed, the labels, how
 * signatures are mapped and which signature widgets are shown. Fields carry state between the
 * asynchronous callbacks: reqAddFormLs must arrive before any print, heirBitmap and gatherBitmap
 * gate printing and closing, and aDisPic1/aDisPic2 hold the uploaded URLs. Printing runs on worker
 * threads, and failed uploads keep the local signature paths in LitePal.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.common.base.BaseActivity;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.TransformUtils;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.ls.DeliveryGetInfoItemAdapter;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.SqliteDemo;
import com.example.medicalwastes_rest.bean.SqliteImage;
import com.example.medicalwastes_rest.bean.req.ReqAddForm;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqFormData;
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
import com.example.medicalwastes_rest.bean.test.exception.RespUploadPic;
import com.example.medicalwastes_rest.mvp.iview.exception.UploadIView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.iview.ls.form.FormIview;
import com.example.medicalwastes_rest.mvp.model.exception.UploadModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.form.FormModel;
import com.example.medicalwastes_rest.mvp.presenter.exception.UploadPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.form.FormPresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.BitmapUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;

import cpcl.PrinterHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 打印回单
 * 电子回单
 * 签字，确认收集或入库
 */
public class DeliveryreceiptActivity extends BaseActivity implements UploadIView, GatheriView, FormIview, View.OnClickListener {

    /**
     * Request codes for the two signature pads. onActivityResult compares the returned code
     * against them to tell which pad produced the image, so the two values must stay distinct.
     */
    public static int IMAGE_REQUEST_HEIRIMAGE_CODE = 0x123;
    public static int IMAGE_REQUEST_GATHERIMAGE_CODE = 0x124;

    /**
     * Presenters created in initView, each given this activity as its view. gatherPresenter
     * receives the item query and every addForm save, uploadPresenter receives the signature
     * files, and formPresenter receives the form lookup. Their answers come back through the
     * interface callbacks further down.
     */
    private GatherPresenter gatherPresenter;
    private UploadPresenter uploadPresenter;
    private FormPresenter formPresenter;
    private String oper_sign;
    /**
     * unitId comes from stored preferences, while userId and handId come from the intent. All
     * three are copied into the form lookup in initView and into every addForm request, so they
     * must be read before any upload or reuse callback runs.
     */
    private String unitId;
    private String userId, handId, title_;


    /**
     * Views injected by ButterKnife.bind in onCreate; each stays null until that bind has run.
     */
    @BindView(R.id.recyclerViewDeli)
    RecyclerView delivery_recy;
    /**
     * Filled by getDataFrom with the summed weight and count of all items in the form.
     */
    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;

    /**
     * The two signature pads. Tapping one opens SignatureActivity. The pad then shows either the
     * image returned from that screen or a reused signature loaded in getFormImg.
     */
    @BindView(R.id.imgHeirName)
    ImageView imgHeirName;
    @BindView(R.id.imgGatherName)
    ImageView imgGatherName;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.tvPrint)
    TextView tvPrint;

    /**
     * Containers of the two signature pads. They are hidden when signType is 1 or 3, where no
     * handwritten signature is taken.
     */
    @BindView(R.id.llSignGather)
    LinearLayout llSignGather;
    @BindView(R.id.llSignHeir)
    LinearLayout llSignHeir;

    @BindView(R.id.tvHeirName)
    TextView tvHeirName;
    @BindView(R.id.tvGatherName)
    TextView tvGatherName;
    /**
     * Name values shown when signType is 3. Which of Operator and Collector goes into which view
     * depends on toDeliVery.
     */
    @BindView(R.id.tvGatherValue)
    TextView tvGatherValue;
    @BindView(R.id.tvCollectValue)
    TextView tvCollectValue;

    @BindView(R.id.tvdeliType)
    TextView tvdeliType;

    @BindView(R.id.tvdeliWeight)
    TextView tvdeliWeight;

    @BindView(R.id.tvdelicount)
    TextView tvdelicount;

    @BindView(R.id.tvdeliTime)
    TextView tvdeliTime;

    @BindView(R.id.tvGather)
    TextView tvGather;
    @BindView(R.id.tvCollect)
    TextView tvCollect;

    //标题包括当前时间
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvTitleTime)
    TextView tvTitleTime;

    @BindView(R.id.activity_rootview)
    RelativeLayout activityRootview;

    Unbinder unbinder;

    private boolean isPrint;
    /**
     * Records which pad produced the upload now in flight. uploadSuccess receives only the
     * returned URL and needs this flag to decide whether the URL becomes aDisPic1 or aDisPic2. It
     * is set just before each uploadPic call.
     */
    private boolean isHeir = false;
    /**
     * Local file paths of the two signature images, as returned by SignatureActivity.
     * onActivityResult writes them to SqliteImage. The upload failure paths write them to
     * SqliteDemo, but only once both paths are present.
     */
    private String heirBitURL;
    private String gatherBitURL;
    /**
     * Decoded signature bitmaps used by the print code. When signType is 2, both printing and
     * closing the screen require both bitmaps to be non-null. They are filled either from the
     * signed files in onActivityResult or from reused signature URLs on getFormImg's worker
     * thread.
     */
    private Bitmap heirBitmap;
    private Bitmap gatherBitmap;

    /**
     * Created in getDataFrom over beanList, and only when the item list is non-empty.
     */
    private DeliveryGetInfoItemAdapter deliveryGetInfoAdapter;

    double w = 0.0;

    @Override
    public int getRootView() {
        return R.layout.activity_delivery_receipt;
    }

    /**
     * respAddFormData is the value used as the item query's ParentId and as the respFormId of
     * locally stored signatures. Every print path also requires it to be non-null. Operator and
     * Collector are the names shown on screen and printed when signType is 3.
     */
    private String respAddFormData, Operator, Collector;
    /**
     * Receipt kind from the intent, handled as 1, 2 or 3. Any other value, including the default
     * 0, has these effects: the LinkId keyword is left unset, the print-preference check is
     * skipped and no reused signature images or bitmaps are loaded.
     */
    private int toDeliVery;

    /**
     * Rows holding the name values. They are hidden when signType is 2, where handwritten
     * signatures replace the names.
     */
    @BindView(R.id.rlCollect)
    RelativeLayout rlCollect;
    @BindView(R.id.rlGather)
    RelativeLayout rlGather;
    /**
     * Header, row and total data that printCollection reads when building its printout.
     */
    private RespSaveForm.DataBean respSaveFormData;
    private List<RespSaveForm.DataBean.ListBean> respSaveFormDataList;
    private RespSaveGForm respSaveGFormData;
    private List<RespSaveGForm.DataBean> respSaveGFormDataList;
    private int tag;


    /**
     * Clears every title bar text and icon and installs click handlers that do nothing, so the
     * title bar offers no way back. Together with onKeyDown, this leaves the confirm dialog behind
     * tvFinish as the only exit from the screen.
     */
    @Override
    public void setTitle() {
        title.setTitle("");
        title.setLeftText(null);
        title.setLeftDrawable(0);
        title.setRightText(null);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {

            }

            @Override
            public void scanClick() {

            }
        });
    }

    @BindView(R.id.title)
    TitlebarView title;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    /**
     * Form id copied into every addForm request built by uploadSuccess and getFormImg.
     */
    private String id;
    private String hand_sign;
    /**
     * Lockout timer for the print button; timerCountDown replaces it on each print.
     */
    private CountDownTimer timer;

    /**
     * Reads the launch extras and stored user data, creates the presenters and sends two requests:
     * the item query and the form lookup. It then adapts the screen to the receipt kind and the
     * signature mode, and wires the pads, the finish button and the print button. Both requests
     * leave before this setup finishes, and their answers arrive later through this class's view
     * callbacks.
     */
    @Override
    protected void initView(Bundle mSavedInstanceState) {
        oper_sign = PreferencesUtil.getStringByTemp("user_id");

        uploadPresenter = new UploadPresenter(this, new UploadModel(this));
        gatherPresenter = new GatherPresenter(this, new GatherModel(this));
        formPresenter = new FormPresenter(new FormModel(this), this);
        respAddFormData = getIntent().getStringExtra("respAddFormData");
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        getIntent().getStringExtra("codes");
        //回单类型
        toDeliVery = getIntent().getIntExtra("toDeliVery", 0);
        //是否需要签字
        signType = getIntent().getIntExtra("signType", 0);
        //表单
        id = getIntent().getStringExtra("");
        //操作人、收集人
        Operator = getIntent().getStringExtra("Operator");
        Collector = getIntent().getStringExtra("Collector");
        //标题
        title_ = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        handId = getIntent().getStringExtra("handId");

        tvTitleName.setText(title_);
        // The item query carries two conditions. The first is ParentId equal to the form value
        // from the intent. The second is LinkId, whose keyword depends on the receipt kind.
        ReqGatherDataBean.SearchBean parentId = new ReqGatherDataBean.SearchBean();
        parentId.setCondition("ParentId");
        parentId.setKeyword(respAddFormData);

        ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
        searchBean.setCondition("LinkId");

        // Maps the receipt kind to the LinkId keyword: kind 1 gives "2", kind 2 gives "3" and kind
        // 3 gives "4". When no case matches, the second condition is sent without a keyword.
        switch (toDeliVery) {
            case 1:
                searchBean.setKeyword("2");
                break;
            case 2:
                searchBean.setKeyword("3");
                break;
            case 3:
                searchBean.setKeyword("4");
                break;
        }

        List<ReqGatherDataBean.SearchBean> searchBeans = new ArrayList<>();
        searchBeans.add(parentId);
        searchBeans.add(searchBean);
        ReqGatherDataBean reqBean = new ReqGatherDataBean();
        reqBean.setSearch(searchBeans);
        // Requests a single page of up to 1000 rows, so a form with up to that many items arrives
        // in one response; this screen does no paging.
        reqBean.setPageIndex(1);
        reqBean.setPageRows(1000);

        gatherPresenter.getFromDataL(this, reqBean);

        // The form lookup is keyed by unit, creator and hand-over user. getFormImg reads
        // isSignReuse from the answer to decide whether earlier signatures replace new signing.
        ReqFormData reqFormData = new ReqFormData();

        reqFormData.setUnitId(unitId);
        reqFormData.setCreatorId(userId);
        reqFormData.setHandUserId(handId);

        formPresenter.getFormList(this, reqFormData);


        /**
         * 单据签字是否需要判断
         * 医疗收集  是否需要签字
         * 站点入库
         * 处置中心
         */
        //初始化显示不同信息
        switch (toDeliVery) {
            // Each kind hides the print button when its own stored preference flag is false, so a
            // kind can be configured not to print at all. The name and label texts are reset the
            // same way for every kind.
            case 1:
                //医疗机构收集  及显示状态
                if (!PreferencesUtil.getBooleanByTemp("IsPrintCollectionForm")) {
                    tvPrint.setVisibility(View.GONE);
                }

                tvHeirName.setText("");
                tvGatherName.setText("");

                tvCollect.setText("");
                tvGather.setText("");

                break;
            case 2:
                //站点入库
                if (!PreferencesUtil.getBooleanByTemp("IsPrintInForm")) {
                    tvPrint.setVisibility(View.GONE);
                }
                tvHeirName.setText("");
                tvGatherName.setText("");

                tvCollect.setText("");
                tvGather.setText("");

                break;
            case 3:
                //处置中心入库
                if (!PreferencesUtil.getBooleanByTemp("IsPrintOutForm")) {
                    tvPrint.setVisibility(View.GONE);
                }
                tvHeirName.setText("");
                tvGatherName.setText("");

                tvCollect.setText("");
                tvGather.setText("");
                break;
        }

        // signType 1 hides both signature pads. signType 2 hides the name rows so only the pads
        // show. signType 3 hides the pads and fills the name rows. Any other value leaves pads and
        // name rows visible.
        switch (signType) {
            case 1:
                //不需要签字  隐藏签名
                llSignHeir.setVisibility(View.GONE);
                llSignGather.setVisibility(View.GONE);


                break;
            case 2:
                //需要
                rlCollect.setVisibility(View.GONE);
                rlGather.setVisibility(View.GONE);

                break;
            case 3:
                //复用签名，显示人名
                llSignHeir.setVisibility(View.GONE);
                llSignGather.setVisibility(View.GONE);

                String rolename = PreferencesUtil.getStringByTemp("rolename");
                switch (toDeliVery) {
                    case 1:
                        tvCollectValue.setText(Operator);
                        tvGatherValue.setText(Collector);
                        break;
                    // For kind 2 the names are placed the opposite way from kinds 1 and 3:
                    // Collector goes into tvCollectValue and Operator into tvGatherValue.
                    case 2:

                        if (rolename.equals("")) {
                            tvCollectValue.setText(Collector);
                            tvGatherValue.setText(Operator);
                        } else {
                            tvCollectValue.setText(Collector);
                            tvGatherValue.setText(Operator);
                        }
                        break;
                    default:

                        tvCollectValue.setText(Operator);
                        tvGatherValue.setText(Collector);
                        break;
                }

        }

        // The on-screen header time is stamped once when the screen opens, to the minute. Printed
        // receipts take a fresh time when they print instead.
        long millis = System.currentTimeMillis();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String date = format.format(millis);
        tvTitleTime.setText(date);

        //签字名
        hand_sign = getIntent().getStringExtra("hand_sign");
        tag=getIntent().getIntExtra("tag",0);

        // Each pad opens SignatureActivity with its own request code, and the signed image comes
        // back in onActivityResult.
        imgHeirName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, SignatureActivity.class);
                startActivityForResult(intent, IMAGE_REQUEST_HEIRIMAGE_CODE);
            }
        });
        imgGatherName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, SignatureActivity.class);
                startActivityForResult(intent, IMAGE_REQUEST_GATHERIMAGE_CODE);

            }
        });

        // tvFinish goes through this activity's onClick, which refuses to close while a required
        // signature is missing.
        tvFinish.setOnClickListener(this);

        tvFinish.setTextColor(mActivity.getResources().getColor(R.color.blue_03a3e8));
        // Without a stored printer MAC, the user is sent to BindDeviceActivity to pair a printer.
        // Otherwise printing needs the form value, plus both signature bitmaps when signType is 2.
        // The stored print type picks the engine: "0" uses PrinterHelper through printOrder, and
        // any other value uses zpBluetoothPrinter through printOrderBy. After a print thread is
        // started, timerCountDown locks the button for about three and a half seconds.
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //蓝牙打印

                String printMac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
                //判断是否有mac地址
                if (printMac == null || "".equals(printMac)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "no_print");
                    bundle.putInt("select_link", 0);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                } else {

                    if (signType == 2) {
                        //需要签字的，当签字后才能打印
                        if (heirBitmap != null && gatherBitmap != null) {

                            if (respAddFormData != null) {
                                if (PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE).equals("0")) {
                                    printOrder(signType);
                                } else {
                                    printOrderBy(signType);
                                }
                                //对打印按钮防抖定时器
                                timerCountDown();
                            } else {
                                showToast("");
                            }

                        } else {
                            showToast("");
                        }
                    } else {
                        if (respAddFormData != null) {
                            if (PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE).equals("0")) {
                                printOrder(signType);
                            } else {
                                printOrderBy(signType);
                            }
                            //对打印按钮防抖定时器
                            timerCountDown();
                        } else {
                            showToast("");
                        }
                    }
                }
            }
        });

    }

    /**
     * No barcode reader is used on this screen.
     */
    @Override
    public void initBarCodeReader() {

    }

    /**
     * Handles the answer to one signature upload. On success, the returned URL becomes aDisPic1 or
     * aDisPic2 according to isHeir. An addForm request is then built from both current URLs, so
     * the first upload saves one side and the second saves both. On an unsuccessful answer, the
     * local paths are stored through getImgSqLite once both pads have been signed. Only after that
     * does StatusCodeUtils handle the response.
     */
    @Override
    public void uploadSuccess(RespUploadPic bean) {

        if (bean.isSuccess()) {
            RespUploadPic.DataBean data1 = bean.getData();

            if (data1 != null) {
                if (data1.getUrl() != null) {
                    String datu = data1.getUrl();
                    //图片地址
                    if (TextUtils.isEmpty(aDisPic1)) {

                    }
                    Log.e("", "" + datu);

                    String sign = PreferencesUtil.getStringByTemp("rolename");
                    // Example: the heir pad is signed first, so aDisPic1 receives its URL while
                    // aDisPic2 is still null, and the form is saved with the gather side empty.
                    // When the gather pad's upload returns, aDisPic2 is set and the next save
                    // carries both.
                    if (isHeir) {
                        //入库保存  数据请求
                        aDisPic1 = datu;
                        ReqAddForm reqAddForm = new ReqAddForm();


                        // Kind 1 puts the gather signature in sign0 and the heir signature in
                        // sign1. Kind 3 and all other kinds use the reverse. Kind 2 picks one of
                        // the two orders from the stored role name. getFormImg fills aDisPic1 and
                        // aDisPic2 with the same mapping, so uploaded and reused signatures land
                        // in the same fields.
                        ReqAddForm.FormMainBean formMainBean = new ReqAddForm.FormMainBean();

                        //服务器上传成功地址

                        //回收单类型----也就是交接单得签字状态问题
                        switch (toDeliVery) {
                            case 1:

                                formMainBean.setSign0(aDisPic2);
                                formMainBean.setSign1(aDisPic1);
                                break;
                            case 2:
                                if (sign.equals("") && toDeliVery == 2) {
                                    formMainBean.setSign0(aDisPic2);
                                    formMainBean.setSign1(aDisPic1);
                                } else {
                                    formMainBean.setSign0(aDisPic1);
                                    formMainBean.setSign1(aDisPic2);
                                }
                                break;
                            default:

                                if (sign.equals("") && toDeliVery == 3) {
                                    formMainBean.setSign0(aDisPic1);
                                    formMainBean.setSign1(aDisPic2);
                                } else {
                                    formMainBean.setSign0(aDisPic1);
                                    formMainBean.setSign1(aDisPic2);
                                }


                                break;
                        }
                        // Id, unit, creator and hand-over user are sent with every save; the last
                        // three are the same values used for the form lookup.
                        formMainBean.setId(id);
                        formMainBean.setUnitId(unitId);
                        formMainBean.setCreatorId(userId);
                        formMainBean.setHandUserId(handId);

                        reqAddForm.setFormMain(formMainBean);


                        gatherPresenter.addForm(this, reqAddForm);

                    } else {
                        aDisPic2 = datu;
                        ReqAddForm reqAddForm = new ReqAddForm();


                        ReqAddForm.FormMainBean formMainBean = new ReqAddForm.FormMainBean();

                        // Same request as in the heir branch, built after the gather URL is
                        // stored. This mapping switch must stay identical to the one above, or the
                        // two signatures would trade places between the first and second save.
                        switch (toDeliVery) {
                            case 1:

                                formMainBean.setSign0(aDisPic2);
                                formMainBean.setSign1(aDisPic1);
                                break;
                            case 2:
                                if (sign.equals("") && toDeliVery == 2) {
                                    formMainBean.setSign0(aDisPic2);
                                    formMainBean.setSign1(aDisPic1);
                                } else {
                                    formMainBean.setSign0(aDisPic1);
                                    formMainBean.setSign1(aDisPic2);
                                }
                                break;
                            default:

                                if (sign.equals("") && toDeliVery == 3) {
                                    formMainBean.setSign0(aDisPic1);
                                    formMainBean.setSign1(aDisPic2);
                                } else {
                                    formMainBean.setSign0(aDisPic1);
                                    formMainBean.setSign1(aDisPic2);
                                }


                                break;
                        }
                        formMainBean.setId(id);
                        formMainBean.setUnitId(unitId);
                        formMainBean.setCreatorId(userId);
                        formMainBean.setHandUserId(handId);

                        reqAddForm.setFormMain(formMainBean);


                        gatherPresenter.addForm(this, reqAddForm);
                    }
                }
            }

        } else {
            // Local storage only happens when both local paths exist. A failed upload while one
            // pad is still unsigned stores nothing here.
            Log.e("url===================", "sqlite");
            //上传失败，签名保存到数据库
            if (heirBitURL != null && !"".equals(heirBitURL)) {
                if (gatherBitURL != null && !"".equals(gatherBitURL)) {

                    Log.e("url===================", "sqlite1");
                    getImgSqLite();
                }
            }
            // StatusCodeUtils reacts to the unsuccessful response only after the local copy has
            // been queued.
            StatusCodeUtils.isSuccess(this, bean);
        }
    }

    /**
     * Handles a failed upload request. The error code defaults to 0 if reading it throws, a 401
     * shows a toast, and the code is passed to TokenUpdate.GoActivity together with LoginActivity.
     * As in uploadSuccess, both local signature paths are then kept through getImgSqLite when both
     * are present.
     */
    @Override
    public void uploadFail(ErrorBody bean) {

        int code = 0;
        try {
            code = bean.getErrorCode();
            if (code == 401) {
                showToast("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);

        Log.e("url===================", "sqlite2");
        if (heirBitURL != null && !"".equals(heirBitURL)) {
            if (gatherBitURL != null && !"".equals(gatherBitURL)) {
                Log.e("url===================", "sqlite3");
                getImgSqLite();
            }
        }
    }

    /**
     * The save answer is not used; the screen shows no confirmation after a successful save.
     */
    @Override
    public void addFormSuccess(RespAddForm bean) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }


    /**
     * All setup for this screen happens in initView.
     */
    @Override
    protected void initData(Bundle mSavedInstanceState) {

    }

    private String aDisPic1;
    private String aDisPic2;

    /**
     * Handles a successful result from either pad; RESULT_OK is -1. The steps are: remember the
     * local path, show the image, decode a bitmap for printing, clear that side's URL and upload
     * the file. Because the URL is cleared first, any addForm sent by the other pad before this
     * upload returns carries null for this side, not the previous signature.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_HEIRIMAGE_CODE && resultCode == -1) {

            List<File> file1 = new ArrayList<>();
            try {
                String path = data.getStringExtra("path");


                heirBitURL = data.getStringExtra("path");
                File file = new File(path);

                // Glide shows the file in the pad, while MediaStore decodes a full bitmap from the
                // same file for the thermal printer.
                Glide.with(this).load(path).into(imgHeirName);

                Uri uri = Uri.fromFile(file);
                //热敏打印机直接获取比特位
                heirBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                file1.add(file);

                List<MultipartBody.Part> fileToFilePart = TransformUtils.filesToMultipartBodyParts(file1, "file");

                aDisPic1 = null;
                // isHeir must be set before uploadPic, so that uploadSuccess files the returned
                // URL under the heir side.
                isHeir = true;
                uploadPresenter.uploadPic(this, fileToFilePart);
            } catch (IOException e) {
                // If decoding the bitmap throws, the path and preview are kept but no upload is
                // made for this pad.
                e.printStackTrace();
            }

        } else if (requestCode == IMAGE_REQUEST_GATHERIMAGE_CODE && resultCode == -1) {
            List<File> file2 = new ArrayList<>();
            try {

                String path = data.getStringExtra("path");
                //库房签字
                gatherBitURL = data.getStringExtra("path");
                File file = new File(path);
                Glide.with(this).load(path).into(imgGatherName);

                Uri uri = Uri.fromFile(file);
                gatherBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                file2.add(file);

                List<MultipartBody.Part> fileToFilePart = TransformUtils.filesToMultipartBodyParts(file2, "file");
                aDisPic2 = null;
                isHeir = false;
                uploadPresenter.uploadPic(this, fileToFilePart);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs after any result, including a cancelled one, whenever at least one path is known.
        // The form's SqliteImage row is then written or refreshed with the paths known so far,
        // which may leave one of them null.
        if (heirBitURL != null || gatherBitURL != null) {
            //保存 数据库
            saveFromImage(respAddFormData, heirBitURL, gatherBitURL);
        }
    }

    /**
     * Prints two copies of a receipt through MyApplication on its own thread. It uses
     * respSaveFormData for the header and totals and respSaveFormDataList for the rows. Signature
     * images are downloaded first, but only when both URLs are non-empty; otherwise the bitmap
     * fields stay null when they are printed.
     */
    private void printCollection() {
        new Thread(new Runnable() {
            private Bitmap handBitmap;
            private Bitmap operBitmap;

            @Override
            public void run() {
                // The downloads run here because Android refuses network access on the main
                // thread, and returnBitmap blocks until the image is fetched.
                if (aDisPic1 != null && aDisPic2 != null && !"".equals(aDisPic1) && !"".equals(aDisPic2)) {
                    handBitmap = returnBitmap(aDisPic1);
                    operBitmap = returnBitmap(aDisPic2);
                }
                try {
                    // Short pause before the first copy is sent to the printer.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //打印两联
                for (int copy = 0; copy < 2; copy++) {
                    MyApplication.send(new byte[]{});
                    String date = getDate();
                    // Kind 1 prints the clinic name as the header, and other kinds print the
                    // parent unit name. A missing name prints as a blank line.
                    if (toDeliVery != 1) {
                        MyApplication.printText(1, 1, respSaveFormData.getParentUnitName() != null ? respSaveFormData.getParentUnitName() : "\n");
                        Log.e("<<<<<<<<<<<<<<", "sign=getParentUnitName=" + respSaveFormData.getParentUnitName());
                    } else {
                        MyApplication.printText(1, 1, respSaveFormData.getClinicName() != null ? respSaveFormData.getClinicName() : "\n");
                    }
                    MyApplication.printText(1, 1, date + "\n");
                    MyApplication.printText(1, 0, "");
                    if (respSaveFormDataList.size() > 0 & respSaveFormDataList != null) {
                        for (int i = 0; i < respSaveFormDataList.size(); i++) {
                            // Rows without a waste name or with a zero count are left off the
                            // printout.
                            if (respSaveFormDataList.get(i).getWaste() != null && respSaveFormDataList.get(i).getCount() != 0) {
                                MyApplication.printText(1, 0, respSaveFormDataList.get(i).getWaste() + "         " + respSaveFormDataList.get(i).getCount() + "       " + respSaveFormDataList.get(i).getWeight() + "");
                            }
                        }
                    }
                    MyApplication.printText(1, 0, "" + respSaveFormData.getTotalCount() + "       " + respSaveFormData.getTotal() + "");
                    // Kinds 1, 2 and 3 print the same signature block: a label line followed by a
                    // bitmap, once for each of the two signatures. Any other kind prints no
                    // signatures.
                    if (toDeliVery == 1) {
                        MyApplication.printText(1, 0, "");
                        MyApplication.printBitmap(0, 200, 100, handBitmap);
                        MyApplication.printText(1, 0, "");
                        MyApplication.printBitmap(0, 200, 100, operBitmap);
                    } else if (toDeliVery == 2) {
                        MyApplication.printText(1, 0, "");
                        MyApplication.printBitmap(0, 200, 100, handBitmap);
                        MyApplication.printText(1, 0, "");
                        MyApplication.printBitmap(0, 200, 100, operBitmap);
                    } else if (toDeliVery == 3) {
                        MyApplication.printText(1, 0, "");
                        MyApplication.printBitmap(0, 200, 100, handBitmap);
                        MyApplication.printText(1, 0, "");
                        MyApplication.printBitmap(0, 200, 100, operBitmap);
                    }
                    MyApplication.printText(1, 1, "\n");
                    MyApplication.send(new byte[]{});
                    MyApplication.send(new byte[]{});
                    Log.e("<<<<<<<<<<<<<<", "sign=sign=MyApplication");
                }
            }
        }).start();
    }

    //从网络地址获取签名图片
    private Bitmap returnBitmap(String url) {
        // Fetches an image over HTTP and decodes it with BitmapFactory. It returns null when the
        // download throws an IOException or when the stream cannot be decoded. It blocks on the
        // network, so it may only be called from a worker thread such as the one in
        // printCollection.
        Bitmap bitmap = null;
        URL imageUrl;
        try {
            imageUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            imageUrl = null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the form's signature paths to SqliteImage, keyed by form value. It scans every stored
     * row for a matching respFormId. If one matches, the new values update all matching rows;
     * otherwise a new row is saved asynchronously, with a toast if that fails. Example: the first
     * signature finds no match and inserts a row, and the second signature finds it and updates it
     * with both paths.
     */
    private void saveFromImage(String formId, String url1, String url2) {

        List<SqliteImage> sqliteList = LitePal.findAll(SqliteImage.class);
        // Set to 1 when any stored row matches formId; 0 means a new row is inserted.
        int ture = 0;
        for (int i = 0; i < sqliteList.size(); i++) {
            if (formId.equals(sqliteList.get(i).getRespFormId())) {
                ture = 1;
            }

        }

        SqliteImage sqliteDemo = new SqliteImage();

        sqliteDemo.setRespFormId(formId);
        sqliteDemo.setSign0(url1);
        sqliteDemo.setSign1(url2);

        // Stamped with the current date only, in yyyy-MM-dd form.
        sqliteDemo.setTime(DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd"));

        if (ture == 0) {
            sqliteDemo.saveAsync().listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    if (!success) {
                        showToast("");
                    }
                }
            });
        } else {
            // Unlike saveAsync, updateAll runs synchronously on the calling thread, which here is
            // the main thread.
            sqliteDemo.updateAll("respFormId=?", formId);

        }
    }


    private static int IO_BUFFER_SIZE = 2 * 1024;


    /**
     * Stores the form value and both local signature paths in a SqliteDemo row without looking for
     * an existing one. Each failed upload after both pads are signed therefore adds another row.
     * The save is asynchronous and reports only failure, with a toast.
     */
    private void getImgSqLite() {
        SqliteDemo sqliteDemo = new SqliteDemo();

        sqliteDemo.setRespAddFormData(respAddFormData);
        sqliteDemo.setSign0(heirBitURL);
        sqliteDemo.setSign1(gatherBitURL);
        sqliteDemo.saveAsync().listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                if (!success) {
                    showToast("");
                }
            }
        });
    }


    private boolean hasHeir;


    /**
     * Created on the main thread when the activity is built, so messages posted from printing
     * threads run their toasts on the UI thread. The PrinterHelper print paths post 20 when an
     * exception escapes. They post any non-zero return of portOpenBT as the message code.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case -1:
                    showToast("");
                    break;
                case -2:
                    showToast("蓝牙地址错误");
                    break;
                // A message with code 1 is ignored; every code not listed here gets the default
                // toast.
                case 1:
                    break;
                case 20:
                    showToast("");
                    break;
                default:
                    showToast("");
            }
        }
    };


    /**
     * Builds the same PrinterHelper receipt as printOrder, but closes the Bluetooth port after
     * printing and again in the exception path, so every call has to reconnect with portOpenBT.
     * printOrder leaves the port open for the next print instead, and onDestroy closes it.
     */
    private void printOrderClose(int type) {

        //在子线程中进行打印
        String BtAddress = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        Log.e("", "printMac=" + BtAddress);
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // An already open port is used directly. Otherwise portOpenBT is tried with
                    // the stored MAC, and a non-zero result is posted to handler.
                    if (PrinterHelper.IsOpened()) {

                        Log.e("", "openBT=true");
                        // The page height grows with the rows: 160 plus 50 for each item. Above
                        // 600, the computed value replaces the fixed 800 in the area call; this
                        // happens with nine or more items (160 + 450 = 610). Example: 3 items give
                        // 310 and keep the fixed size, while 10 items give 660, which is used as
                        // it is.
                        int startY = 160;
                        for (int i = 0; i < reqAddFormLs.getData().size(); i++) {
                            startY = startY + 50;
                        }
                        if (startY > 600){
                            PrinterHelper.printAreaSize("0", "700", startY + "", "1000",
                                    "2");
                        }else {
                            PrinterHelper.printAreaSize("0", "700", "800", "700",
                                    "2");
                        }
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.SetBold("0");

                        PrinterHelper.SetBold("1");
                        //文字坐标，自定义
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "20", title_ + "");

                        PrinterHelper.SetBold("0");
                        //时间打印
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "70", DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm"));
                        PrinterHelper.SetBold("0");

                        //左对齐打印
                        PrinterHelper.Align(PrinterHelper.LEFT);

                        // The column header line sits at y 120, with columns at x 60, 250 and 400;
                        // the item rows below use the same three x positions.
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", "120", "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", "120", "");

                        PrinterHelper.SetBold("0");
                        // Each row is drawn 50 below the previous one, starting at 160. Count and
                        // weight are summed at the same time for the totals line, which lands just
                        // below the last row.
                        double countW = 0;
                        int countC = 0;
                        int startYY = 160;
                        for (int i = 0; i < reqAddFormLs.getData().size(); i++) {
                            countC = countC + reqAddFormLs.getData().get(i).getCount();
                            countW = countW + reqAddFormLs.getData().get(i).getWeight();
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", startYY + "", reqAddFormLs.getData().get(i).getWasteName());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", startYY + "", reqAddFormLs.getData().get(i).getCount() + "");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", startYY + "", reqAddFormLs.getData().get(i).getWeight() + "");
                            startYY = startYY + 50;
                        }
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", startYY + "", countC + "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", startYY + "", String.format("", countW) + "");
                        Log.e("", "count=" + countC + "==weight=" + countW);

                        PrinterHelper.SetBold("0");
                        //签字标题在合计行下方
                        switch (toDeliVery) {
                            // The signature labels are printed 50 below the totals line, and each
                            // receipt kind has its own pair.
                            case 1:
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "交接人签字：");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "收集人签字：");
                                break;
                            case 2:
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "入库人签字：");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "");
                                break;
                            case 3:
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "出库人签字：");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "处置人签字：");
                                break;

                        }

                        // type is the signType passed by the caller. Type 2 prints the two
                        // signature bitmaps side by side, 70 below the totals. Type 3 prints the
                        // names 100 below the totals. Type 1 prints the labels only. Example with
                        // two items: rows at 160 and 210, totals at 260, labels at 310, then
                        // bitmaps at 330 or names at 360.
                        if (type == 2) {
                            //获取签字图片比特位
                            Bitmap heirBitmap2 = BitmapUtils.getBitmap(heirBitmap);
                            Bitmap gatherBitmap2 = BitmapUtils.getBitmap(gatherBitmap);
                            startYY = startYY + 70;
                            PrinterHelper.printBitmapCPCL(heirBitmap2, 100, startYY, 0, 1, 1);
                            PrinterHelper.printBitmapCPCL(gatherBitmap2, 350, startYY, 0, 1, 1);
                            Log.e("", "");
                        } else if (type == 3) {
                            String sign = PreferencesUtil.getStringByTemp("rolename");
                            switch (toDeliVery) {
                                case 1:
                                    startYY = startYY + 100;
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Operator);
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Collector);
                                    break;
                                case 2:
                                    if (sign.equals("")) {
                                        startYY = startYY + 100;
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Collector);
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Operator);
                                    } else {
                                        startYY = startYY + 100;
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Collector);
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Operator);

                                    }
                                    break;
                                default:
                                    startYY = startYY + 100;
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Operator);
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Collector);
                                    break;

                            }

                            Log.e("", "");
                        }
                        // Form and Print send the finished page, and portClose then drops the
                        // connection before the thread ends.
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    } else {
                        int iRet = PrinterHelper.portOpenBT(BtAddress);
                        Log.e("<<<<<<<<<<<", "openBT=" + iRet);
                        // Only a return value of 0 from portOpenBT goes on to build the page. If
                        // the port still does not report as open after that, nothing is printed
                        // and no message is posted.
                        if (iRet == 0) {
                            if (PrinterHelper.IsOpened()) {

                                Log.e("", "openBT=true");
                                int startY = 160;
                                for (int i = 0; i < reqAddFormLs.getData().size(); i++) {
                                    startY = startY + 50;
                                }
                                if (startY > 600){
                                    PrinterHelper.printAreaSize("0", "700", startY + "", "1000",
                                            "2");
                                }else {
                                    PrinterHelper.printAreaSize("0", "700", "800", "700",
                                            "2");
                                }
                                PrinterHelper.Align(PrinterHelper.CENTER);
                                PrinterHelper.SetBold("1");
                                PrinterHelper.SetBold("0");

                                PrinterHelper.SetBold("1");
                                //文字坐标，自定义
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "20", title_ + "");

                                PrinterHelper.SetBold("0");
                                //时间打印
                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "70", DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm"));
                                PrinterHelper.SetBold("0");

                                //左对齐打印
                                PrinterHelper.Align(PrinterHelper.LEFT);

                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", "");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", "120", "");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", "120", "");

                                PrinterHelper.SetBold("0");
                                double countW = 0;
                                int countC = 0;
                                int startYY = 160;
                                for (int i = 0; i < reqAddFormLs.getData().size(); i++) {
                                    countC = countC + reqAddFormLs.getData().get(i).getCount();
                                    countW = countW + reqAddFormLs.getData().get(i).getWeight();
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", startYY + "", reqAddFormLs.getData().get(i).getWasteName());
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", startYY + "", reqAddFormLs.getData().get(i).getCount() + "");
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", startYY + "", reqAddFormLs.getData().get(i).getWeight() + "");
                                    startYY = startYY + 50;
                                }
                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", "");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", startYY + "", countC + "");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", startYY + "", String.format("", countW) + "");
                                Log.e("", "count=" + countC + "==weight=" + countW);

                                PrinterHelper.SetBold("0");
                                switch (toDeliVery) {
                                    case 1:
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "交接人签字：");
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "收集人签字：");
                                        break;
                                    case 2:
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "入库人签字：");
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "");
                                        break;
                                    case 3:
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "出库人签字：");
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "处置人签字：");
                                        break;

                                }

                                Log.e("", aDisPic1 + "");
                                Log.e("", aDisPic2 + "");
                                if (type == 2) {
                                    //获取签字图片比特位
                                    Bitmap heirBitmap2 = BitmapUtils.getBitmap(heirBitmap);
                                    Bitmap gatherBitmap2 = BitmapUtils.getBitmap(gatherBitmap);
                                    startYY = startYY + 70;
                                    PrinterHelper.printBitmapCPCL(heirBitmap2, 100, startYY, 0, 1, 1);
                                    PrinterHelper.printBitmapCPCL(gatherBitmap2, 350, startYY, 0, 1, 1);
                                    Log.e("", "");
                                } else if (type == 3) {
                                    String sign = PreferencesUtil.getStringByTemp("rolename");
                                    switch (toDeliVery) {
                                        case 1:
                                            startYY = startYY + 100;
                                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Operator);
                                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Collector);
                                            break;
                                        case 2:
                                            if (sign.equals("")) {
                                                startYY = startYY + 100;
                                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Collector);
                                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Operator);
                                            } else {
                                                startYY = startYY + 100;
                                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Collector);
                                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Operator);

                                            }
                                            break;
                                        default:
                                            startYY = startYY + 100;
                                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Operator);
                                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Collector);
                                            break;

                                    }

                                    Log.e("", "");
                                }
                                PrinterHelper.Form();
                                PrinterHelper.Print();
                                PrinterHelper.portClose();
                            } else {
                                handler.sendEmptyMessage(iRet);
                            }

                        }
                    }

                } catch (Exception e) {
                    // Any exception first tries to close the port, with that close guarded
                    // separately. It then posts 20 so the UI thread shows a toast.
                    e.printStackTrace();
                    //关闭打印机
                    try {
                        PrinterHelper.portClose();
                    } catch (Exception mE) {
                        mE.printStackTrace();

                    }
                    handler.sendEmptyMessage(20);
                }
            }
        }).start();
    }

    /**
     * Data for the item adapter; getDataFrom replaces it with the received list.
     */
    List<ReqAddFormL.DataBean> beanList = new ArrayList<>();
    /**
     * Signature mode from the intent (1, 2 or 3). It is also passed to the print methods as their
     * type argument.
     */
    int signType;

    /**
     * The last successful item list. Every print path reads its rows and totals from here, so
     * getDataFrom must have set it before printing. An empty list still prints a header and zero
     * totals.
     */
    ReqAddFormL reqAddFormLs;

    /**
     * Prints the PrinterHelper receipt on a worker thread. If the port is already open, it prints
     * straight away. Otherwise it opens the stored MAC first and prints once the port reports as
     * open. The page holds the title, the time, a three-column item table, totals, kind-specific
     * signature labels, then the bitmaps or names chosen by type.
     */
    private void printOrder(int type) {

        //在子线程中进行打印
        String BtAddress = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        Log.e("", "printMac=" + BtAddress);
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Reusing an open port skips the Bluetooth connect, which is what lets a
                    // second print start without pairing again.
                    if (PrinterHelper.IsOpened()) {

                        Log.e("", "openBT=true");
                        int startY = 160;
                        for (int i = 0; i < reqAddFormLs.getData().size(); i++) {
                            startY = startY + 50;
                        }
                        if (startY > 600){
                            PrinterHelper.printAreaSize("0", "700", startY + "", "1000",
                                    "2");
                        }else {
                            PrinterHelper.printAreaSize("0", "700", "800", "700",
                                    "2");
                        }
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.SetBold("0");

                        PrinterHelper.SetBold("1");
                        //文字坐标，自定义
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "20", title_ + "");

                        PrinterHelper.SetBold("0");
                        //时间打印
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "70", DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm"));
                        PrinterHelper.SetBold("0");

                        //左对齐打印
                        PrinterHelper.Align(PrinterHelper.LEFT);

                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", "120", "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", "120", "");

                        PrinterHelper.SetBold("0");
                        double countW = 0;
                        int countC = 0;
                        int startYY = 160;
                        for (int i = 0; i < reqAddFormLs.getData().size(); i++) {
                            countC = countC + reqAddFormLs.getData().get(i).getCount();
                            countW = countW + reqAddFormLs.getData().get(i).getWeight();
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", startYY + "", reqAddFormLs.getData().get(i).getWasteName());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", startYY + "", reqAddFormLs.getData().get(i).getCount() + "");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", startYY + "", reqAddFormLs.getData().get(i).getWeight() + "");
                            startYY = startYY + 50;
                        }
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", startYY + "", countC + "");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", startYY + "", String.format("", countW) + "");
                        Log.e("", "count=" + countC + "==weight=" + countW);

                        PrinterHelper.SetBold("0");
                        //签字标题在合计行下方
                        switch (toDeliVery) {
                            case 1:
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "交接人签字：");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "收集人签字：");
                                break;
                            case 2:
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "入库人签字：");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "");
                                break;
                            case 3:
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "出库人签字：");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "处置人签字：");
                                break;

                        }

                        if (type == 2) {
                            //获取签字图片比特位
                            Bitmap heirBitmap2 = BitmapUtils.getBitmap(heirBitmap);
                            Bitmap gatherBitmap2 = BitmapUtils.getBitmap(gatherBitmap);
                            startYY = startYY + 70;
                            PrinterHelper.printBitmapCPCL(heirBitmap2, 100, startYY, 0, 1, 1);
                            PrinterHelper.printBitmapCPCL(gatherBitmap2, 350, startYY, 0, 1, 1);
                            Log.e("", "");
                        } else if (type == 3) {
                            String sign = PreferencesUtil.getStringByTemp("rolename");
                            switch (toDeliVery) {
                                case 1:
                                    startYY = startYY + 100;
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Operator);
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Collector);
                                    break;
                                case 2:
                                    if (sign.equals("")) {
                                        startYY = startYY + 100;
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Collector);
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Operator);
                                    } else {
                                        startYY = startYY + 100;
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Collector);
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Operator);

                                    }
                                    break;
                                default:
                                    startYY = startYY + 100;
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Operator);
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Collector);
                                    break;

                            }

                            Log.e("", "");
                        }
                        // No portClose follows Print. The next call finds IsOpened true and reuses
                        // the connection, and onDestroy releases it.
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                    } else {
                        // Only a return value of 0 proceeds to the page; any other value is posted
                        // to handler for a toast.
                        int iRet = PrinterHelper.portOpenBT(BtAddress);
                        Log.e("<<<<<<<<<<<", "openBT=" + iRet);
                        if (iRet == 0) {
                            if (PrinterHelper.IsOpened()) {

                                Log.e("", "openBT=true");
                                int startY = 160;
                                for (int i = 0; i < reqAddFormLs.getData().size(); i++) {
                                    startY = startY + 50;
                                }
                                if (startY > 600){
                                    PrinterHelper.printAreaSize("0", "700", startY + "", "1000",
                                            "2");
                                }else {
                                    PrinterHelper.printAreaSize("0", "700", "800", "700",
                                            "2");
                                }
                                PrinterHelper.Align(PrinterHelper.CENTER);
                                PrinterHelper.SetBold("1");
                                PrinterHelper.SetBold("0");

                                PrinterHelper.SetBold("1");
                                //文字坐标，自定义
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "20", title_ + "");

                                PrinterHelper.SetBold("0");
                                //时间打印
                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "10", "70", DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm"));
                                PrinterHelper.SetBold("0");

                                //左对齐打印
                                PrinterHelper.Align(PrinterHelper.LEFT);

                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", "");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", "120", "");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", "120", "");

                                PrinterHelper.SetBold("0");
                                double countW = 0;
                                int countC = 0;
                                int startYY = 160;
                                for (int i = 0; i < reqAddFormLs.getData().size(); i++) {
                                    countC = countC + reqAddFormLs.getData().get(i).getCount();
                                    countW = countW + reqAddFormLs.getData().get(i).getWeight();
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", startYY + "", reqAddFormLs.getData().get(i).getWasteName());
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", startYY + "", reqAddFormLs.getData().get(i).getCount() + "");
                                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", startYY + "", reqAddFormLs.getData().get(i).getWeight() + "");
                                    startYY = startYY + 50;
                                }
                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", "");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "250", startYY + "", countC + "");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "400", startYY + "", String.format("", countW) + "");
                                Log.e("", "count=" + countC + "==weight=" + countW);

                                PrinterHelper.SetBold("0");
                                switch (toDeliVery) {
                                    case 1:
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "交接人签字：");
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "收集人签字：");
                                        break;
                                    case 2:
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "入库人签字：");
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "");
                                        break;
                                    case 3:
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", (startYY + 50) + "", "出库人签字：");
                                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", (startYY + 50) + "", "处置人签字：");
                                        break;

                                }

                                Log.e("", aDisPic1 + "");
                                Log.e("", aDisPic2 + "");
                                if (type == 2) {
                                    //获取签字图片比特位
                                    Bitmap heirBitmap2 = BitmapUtils.getBitmap(heirBitmap);
                                    Bitmap gatherBitmap2 = BitmapUtils.getBitmap(gatherBitmap);
                                    startYY = startYY + 70;
                                    PrinterHelper.printBitmapCPCL(heirBitmap2, 100, startYY, 0, 1, 1);
                                    PrinterHelper.printBitmapCPCL(gatherBitmap2, 350, startYY, 0, 1, 1);
                                    Log.e("", "");
                                } else if (type == 3) {
                                    String sign = PreferencesUtil.getStringByTemp("rolename");
                                    switch (toDeliVery) {
                                        case 1:
                                            startYY = startYY + 100;
                                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Operator);
                                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Collector);
                                            break;
                                        case 2:
                                            if (sign.equals("")) {
                                                startYY = startYY + 100;
                                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Collector);
                                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Operator);
                                            } else {
                                                startYY = startYY + 100;
                                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Collector);
                                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Operator);

                                            }
                                            break;
                                        default:
                                            startYY = startYY + 100;
                                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "80", startYY + "", Operator);
                                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", startYY + "", Collector);
                                            break;

                                    }

                                    Log.e("", "");
                                }
                                PrinterHelper.Form();
                                PrinterHelper.Print();
                            } else {
                                handler.sendEmptyMessage(iRet);
                            }

                        }
                    }
                } catch (Exception e) {
                    // Unlike printOrderClose, this exception path leaves the port as it is and
                    // only posts 20.
                    e.printStackTrace();
                    handler.sendEmptyMessage(20);
                }
            }
        }).start();
    }

    /**
     * Prints the receipt with the zpBluetoothPrinter on a worker thread. It connects to the stored
     * MAC on every call, sets up the page, draws the content, prints and disconnects. When the
     * connection fails it calls showToast directly from this thread, and any exception is only
     * logged.
     */
    private void printOrderBy(int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    zpBluetoothPrinter mPrinter = new zpBluetoothPrinter(DeliveryreceiptActivity.this);
                    //蓝牙打印
                    boolean printer = mPrinter.connect(PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC));

                    if (printer) {
                        mPrinter.pageSetup(550, 750, 0, 1);
                        mPrinter.setPrintTime(2);
                        mPrinter.alignCenter();
                        mPrinter.drawText(0, 0, title_ + "", 3, 3, 0, 1, false, false);

                        mPrinter.drawText(0, 0, "", 2, 0, 2, false, false);
                        mPrinter.drawText(50, 70, DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm"), 2, 0, 0, false, false);
                        mPrinter.alignLeft();
                        mPrinter.drawText(50, 120, "", 2, 0, 0, false, false);
                        mPrinter.alignCenter();
                        mPrinter.drawText(0, 120, "", 2, 0, 0, false, false);
                        mPrinter.alignLeft();
                        mPrinter.drawText(400, 120, "", 2, 0, 0, false, false);
                        double countW = 0;
                        int countC = 0;
                        // Rows start at 170 and step by 50, and the totals line leaves one extra
                        // gap of 50 after the last row. Example: 3 items are drawn at 170, 220 and
                        // 270, and the totals at 370.
                        int startYY = 170;
                        for (int i = 0; i < reqAddFormLs.getData().size(); i++) {
                            mPrinter.alignLeft();
                            mPrinter.drawText(50, startYY, reqAddFormLs.getData().get(i).getWasteName(), 2, 0, 0, false, false);
                            mPrinter.alignCenter();
                            mPrinter.drawText(20, startYY, reqAddFormLs.getData().get(i).getCount() + "", 2, 0, 0, false, false);
                            //合计
                            countC = countC + reqAddFormLs.getData().get(i).getCount();
                            double weinhy = reqAddFormLs.getData().get(i).getWeight();
                            countW = countW + reqAddFormLs.getData().get(i).getWeight();
                            mPrinter.alignLeft();
                            mPrinter.drawText(400, startYY, String.format("", weinhy) + "", 2, 0, 0, false, false);
                            startYY = startYY + 50;
                        }
                        mPrinter.alignLeft();
                        startYY = startYY + 50;

                        mPrinter.drawText(50, startYY, "", 2, 0, 0, false, false);
                        mPrinter.alignCenter();
                        mPrinter.drawText(20, startYY, countC + "", 2, 0, 0, false, false);
                        mPrinter.alignLeft();
                        mPrinter.drawText(400, startYY, String.format("", countW) + "", 2, 0, 0, false, false);

                        // The signature labels sit at a fixed 580 and the images or names at 620,
                        // whatever the number of rows.
                        switch (toDeliVery) {
                            case 1:
                                mPrinter.alignLeft();
                                mPrinter.drawText(50, 580, "", 2, 0, 0, false, false);
                                mPrinter.drawText(400, 580, "", 2, 0, 0, false, false);

                                break;
                            case 2:
                                mPrinter.alignLeft();
                                mPrinter.drawText(50, 580, "", 2, 0, 0, false, false);
                                mPrinter.drawText(400, 580, "", 2, 0, 0, false, false);
                                break;
                            case 3:
                                mPrinter.alignLeft();
                                mPrinter.drawText(50, 580, "", 2, 0, 0, false, false);
                                mPrinter.drawText(400, 580, "", 2, 0, 0, false, false);
                                break;
                        }

                        if (type == 2) {
                            //获取签字图片比特位
                            Bitmap heirBitmap2 = BitmapUtils.getBitmap(heirBitmap);
                            Bitmap gatherBitmap2 = BitmapUtils.getBitmap(gatherBitmap);
                            mPrinter.drawGraphic(50, 620, 100, 100, heirBitmap2);//①左上角横坐标②左上角纵坐标③宽(坐标）④高（坐标）⑤图片
                            mPrinter.drawGraphic(400, 620, 100, 100, gatherBitmap2);
                            Log.e("", "");
                        } else if (type == 3) {
                            String sign = PreferencesUtil.getStringByTemp("rolename");
                            switch (toDeliVery) {
                                case 1:

                                    mPrinter.drawText(50, 620, Operator, 2, 0, 0, false, false);
                                    mPrinter.drawText(400, 620, Collector, 2, 0, 0, false, false);

                                    break;
                                case 2:
                                    if (sign.equals("")) {
                                        mPrinter.drawText(50, 620, Collector, 2, 0, 0, false, false);
                                        mPrinter.drawText(400, 620, Operator, 2, 0, 0, false, false);
                                    } else {
                                        mPrinter.drawText(50, 620, Collector, 2, 0, 0, false, false);
                                        mPrinter.drawText(400, 620, Operator, 2, 0, 0, false, false);
                                    }
                                    break;
                                default:

                                    mPrinter.drawText(50, 620, Operator, 2, 0, 0, false, false);
                                    mPrinter.drawText(400, 620, Collector, 2, 0, 0, false, false);
                                    break;

                            }

                            Log.e("", "");
                        }
                        // Printing then disconnecting closes the link after every receipt, unlike
                        // printOrder.
                        mPrinter.print(0, 1);
                        mPrinter.disconnect();
                    } else {
                        // Reached when connect returns false; nothing is drawn and the printer
                        // object is dropped.
                        showToast("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * Current time to the second; printCollection uses it as the time line of each copy.
     */
    private String getDate() {
        long millis = System.currentTimeMillis();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String date = format.format(millis);
        return date;
    }


    /**
     * Stores a successful item list in reqAddFormLs even when it is empty, so printing can still
     * run. Only a non-empty list sets up the RecyclerView and the totals. Example: counts 2 and 3
     * with weights 1.5 and 0.5 sum to a total count of 5 and a total weight of 2.0. An
     * unsuccessful response goes to StatusCodeUtils.
     */
    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {
        if (reqAddFormL.isSuccess()) {
            if (reqAddFormL.getData() != null) {

                reqAddFormLs = reqAddFormL;
                if (reqAddFormL.getData() != null) {
                    if (reqAddFormL.getData().size() != 0) {
                        beanList = reqAddFormL.getData();
                        delivery_recy.setLayoutManager(new LinearLayoutManager(this));

                        deliveryGetInfoAdapter = new DeliveryGetInfoItemAdapter(this, beanList);
                        delivery_recy.setAdapter(deliveryGetInfoAdapter);
                        double countWeight1 = 0;
                        int countCont = 0;
                        for (int i = 0; i < reqAddFormL.getData().size(); i++) {

                            countCont = countCont + reqAddFormL.getData().get(i).getCount();
                            countWeight1 = countWeight1 + reqAddFormL.getData().get(i).getWeight();
                        }
                        tvTotalWeight.setText(String.format("", countWeight1) + "");
                        tvTotalCount.setText(countCont + "");
                    }
                }
            }
        } else {
            StatusCodeUtils.isSuccess(this, reqAddFormL);
        }

    }

    /**
     * Same handling as the other failure callbacks. The code defaults to 0 if reading it throws, a
     * 401 shows a toast, and the code then goes to TokenUpdate.GoActivity with LoginActivity.
     */
    @Override
    public void getherDataFail(ErrorBody bean) {

        int code = 0;
        try {
            code = bean.getErrorCode();
            if (code == 401) {
                showToast("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    /**
     * This screen takes no action on these gather results.
     */
    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    /**
     * A failed save is not retried. Only the error code is checked, with 0 as the default when
     * reading it throws, and the code is passed on to TokenUpdate.GoActivity.
     */
    @Override
    public void addFormFail(ErrorBody bean) {

        int code = 0;
        try {
            code = bean.getErrorCode();
            if (code == 401) {
                showToast("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

    /**
     * Same error-code handling as addFormFail, with a toast on 401.
     */
    @Override
    public void saveFormFail(ErrorBody bean) {

        int code = 0;
        try {
            code = bean.getErrorCode();
            if (code == 401) {
                showToast("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    /**
     * Handles the form lookup. When its answer allows reuse, the creator and hand-over signatures
     * replace new signing, with null read as empty. They are saved straight to the form, shown in
     * the pads and turned into bitmaps on a worker thread, which lets printing and closing pass
     * when signType is 2. An unsuccessful answer, or one that does not allow reuse, changes
     * nothing.
     */
    @Override
    public void getFormImg(RespFormList bean) {
        //单据再次签字问题，是否曾经存储签名图片
        if (bean.isSuccess()) {
            RespFormList.DataBean data = bean.getData();
            // 创建人   和交接人
            String sign = PreferencesUtil.getStringByTemp("rolename");

            if(data.isSignReuse()){
                String sign0 = data.getCreatorSign() != null ? data.getCreatorSign() : "";
                String sign1 = data.getHandUserSign() != null ? data.getHandUserSign() : "";
                ReqAddForm reqAddForm = new ReqAddForm();
                ReqAddForm.FormMainBean formMainBean = new ReqAddForm.FormMainBean();
                // In the request, sign0 is always the creator signature and sign1 the hand-over
                // one. Only the assignment to aDisPic1 (heir) and aDisPic2 (gather) changes with
                // the kind, matching uploadSuccess. In kind 1 the creator signature is the gather
                // side and the hand-over signature the heir side. In kind 3 and other kinds the
                // creator signature is the heir side.
                switch (toDeliVery) {
                    case 1:
                        formMainBean.setSign0(sign0);
                        formMainBean.setSign1(sign1);
                        aDisPic1 = sign1;
                        aDisPic2 = sign0;
                        break;
                    case 2:
                        if (sign.equals("") && toDeliVery == 2) {
                            formMainBean.setSign0(sign0);
                            formMainBean.setSign1(sign1);
                            aDisPic1 = sign1;
                            aDisPic2 = sign0;

                        } else {
                            formMainBean.setSign0(sign0);
                            formMainBean.setSign1(sign1);
                            aDisPic1 = sign0;
                            aDisPic2 = sign1;
                        }
                        break;
                    default:
                        if (sign.equals("") && toDeliVery == 3) {
                            formMainBean.setSign0(sign0);
                            formMainBean.setSign1(sign1);
                            aDisPic1 = sign0;
                            aDisPic2 = sign1;
                        } else {
                            formMainBean.setSign0(sign0);
                            formMainBean.setSign1(sign1);
                            aDisPic1 = sign0;
                            aDisPic2 = sign1;
                        }
                        break;
                }
                // The same id, unit, creator and hand-over values as in uploadSuccess, so a reuse
                // save and a fresh-signature save address the same form.
                formMainBean.setId(id);
                formMainBean.setUnitId(unitId);
                formMainBean.setCreatorId(userId);
                formMainBean.setHandUserId(handId);
                reqAddForm.setFormMain(formMainBean);

                gatherPresenter.addForm(this, reqAddForm);


                //显示复用的签名
                try {
                    // Images are loaded only for non-empty URLs, each into the pad that matches
                    // the mapping above. For kinds other than 1, 2 and 3, no image is shown.
                    if (!"".equals(sign0)) {
                        switch (toDeliVery) {
                            case 1:
                                Glide.with(this).load(sign0).into(imgGatherName);
                                break;
                            case 2:
                                if (sign.equals("")) {
                                    Glide.with(this).load(sign0).into(imgGatherName);
                                } else {
                                    Glide.with(this).load(sign0).into(imgHeirName);
                                }
                                break;
                            case 3:
                                Glide.with(this).load(sign0).into(imgHeirName);
                                break;
                        }


                    }
                    if (!"".equals(sign1)) {
                        //非空后才加载
                        switch (toDeliVery) {
                            case 1:
                                Glide.with(this).load(sign1).into(imgHeirName);
                                break;
                            case 2:
                                if (sign.equals("")) {
                                    Glide.with(this).load(sign1).into(imgHeirName);
                                } else {
                                    Glide.with(this).load(sign1).into(imgGatherName);
                                }
                                break;
                            case 3:
                                Glide.with(this).load(sign1).into(imgGatherName);
                                break;
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                //子线程中获取签名图片比特位，用于打印
                String finalSign = sign0;
                String finalSign1 = sign1;
                // The bitmaps are built off the main thread and written to heirBitmap and
                // gatherBitmap when ready; until then the print and finish checks still see null.
                // Each side has its own try block, so a failure on one side still lets the other
                // be set. Kinds other than 1, 2 and 3 leave both unset.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            switch (toDeliVery) {
                                case 1:
                                    gatherBitmap = BitmapUtils.getBitmap(finalSign);
                                    break;
                                case 2:
                                    if (sign.equals("")) {
                                        gatherBitmap = BitmapUtils.getBitmap(finalSign);
                                    } else {
                                        gatherBitmap = BitmapUtils.getBitmap(finalSign1);
                                    }
                                    break;
                                case 3:
                                    gatherBitmap = BitmapUtils.getBitmap(finalSign1);
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        try {
                            switch (toDeliVery) {
                                case 1:
                                    heirBitmap = BitmapUtils.getBitmap(finalSign1);
                                    break;
                                case 2:
                                    if (sign.equals("")) {
                                        heirBitmap = BitmapUtils.getBitmap(finalSign1);
                                    } else {
                                        heirBitmap = BitmapUtils.getBitmap(finalSign);
                                    }
                                    break;
                                case 3:
                                    heirBitmap = BitmapUtils.getBitmap(finalSign);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();


            }
        }


    }

    @Override
    public void getFormFail(ErrorBody bean) {
        int code = 0;
        try {
            code = bean.getErrorCode();
            if (code == 401) {
                showToast("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    /**
     * Greys out and disables the print button for 3.5 seconds, showing the remaining whole
     * seconds, for example 2499 ms shown as 2. It then restores the blue background and enables
     * the button again. The grey locked drawable and the blue ready drawable are both built before
     * the timer starts, so the callbacks only swap them.
     */
    private void timerCountDown() {
        String grayBe = getString(R.string.gray_be);
        // Color.parseColor throws IllegalArgumentException for a string that is not a colour, so
        // both string resources must hold colour values.
        int colorGray = Color.parseColor(grayBe);
        String blue = getString(R.string.blue);
        int colorGreen = Color.parseColor(blue);


        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(this.getResources().getDimension(R.dimen.x12));//角度
        drawable.setStroke(1, colorGray);//线条颜色
        drawable.setColor(colorGray);//背景色

        GradientDrawable drawableNo = new GradientDrawable();
        drawableNo.setCornerRadius(this.getResources().getDimension(R.dimen.x12));//角度
        drawableNo.setStroke(1, colorGreen);//线条颜色
        drawableNo.setColor(colorGreen);//背景色


        // The timer starts with a tick right away, so the button is disabled before the first
        // second has passed. Its views are checked for null because the callbacks can run while
        // the screen is closing.
        timer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//倒计时
                Log.e("---", "onTick: " + millisUntilFinished);
                if (tvPrint != null) {
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(drawable);
                    tvPrint.setText(millisUntilFinished / 1000 + "");

                }

            }

            @Override
            public void onFinish() {//倒计时结束
                if (tvPrint != null) {
                    tvPrint.setEnabled(true);//设置控件可用（防抖）
                    tvPrint.setBackgroundDrawable(drawableNo);
                    tvPrint.setText("");

                }
            }
        }.start();
    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * Closes any port that printOrder left open before the activity goes away. Errors while
     * closing are only logged, so destruction always continues.
     */
    @Override
    protected void onDestroy() {

        try {
            PrinterHelper.portClose();
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * When signType is 2, closing needs both bitmaps. Otherwise a confirm dialog asks first: Yes
     * calls finishSelf and No does nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tvFinish:
                //需要签字时，未签字不能关闭
                if (!(signType == 2 && (heirBitmap == null || gatherBitmap == null))){

                    try {

                        CommonDialogFragment.init().setType(CommonDialogFragment.TYPE_SURE).setTitle("").setContent("确定要关闭吗？").setImage(R.mipmap.icon_alert_yellow).setShowYes("").setShowNo("").setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                            @Override
                            public void clickYes() {
                                finishSelf();
                            }

                            @Override
                            public void clickNo() {

                            }
                        }).show(getSupportFragmentManager());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    showToast("");
                }

                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This screen needs no action on these results.
     */
    @Override
    public void deleteDataBagSucces(RespException resp) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {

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
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    /**
     * Returning true for the back key consumes it, so back never closes the screen. Every other
     * key returns false, and the superclass handling is not called for them either.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }
}
