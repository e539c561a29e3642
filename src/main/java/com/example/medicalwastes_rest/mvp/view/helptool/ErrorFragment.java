/*
 * Lists gathered medical-waste bag records for a chosen time range, unit, waste type and link, and
 * lets staff void a bag, reprint its label or report an exception from each row. initViews reads
 * the stored login values, fills a default time range, builds the presenters, asks for the link
 * list and the waste-type list, and runs a first query. The answers come back through the view
 * callbacks, which build the two filter spinners and the result list. The filter fields linkId,
 * wasteType and unitId are set by those spinners and by the unit picker's result, and are read
 * each time a query is built. Each print path picks a printer route from the device model and the
 * stored printer address, and does the Bluetooth work on its own thread; connection errors come
 * back to the main thread through handler.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseFragment;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.common.widget.spinner.SpinerPopWindow;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.ls.HelpBagAdapter;
import com.example.medicalwastes_rest.app.MyApplication;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseModelI;
import com.example.medicalwastes_rest.base.BasePresenter;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqDeleteProduct;
import com.example.medicalwastes_rest.bean.req.ReqExceptionLinkList;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqSaveForm;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;
import com.example.medicalwastes_rest.bean.resp.RespDataBagLink;
import com.example.medicalwastes_rest.bean.resp.RespDataBoxLink;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinkList;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinks;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespProductCommit;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.bean.test.help.RespBoxBagList;
import com.example.medicalwastes_rest.mvp.iview.TimeIView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.model.TimeModel;
import com.example.medicalwastes_rest.mvp.model.ls.collection.GatherModel;
import com.example.medicalwastes_rest.mvp.model.ls.exception.GetListModel;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;
import com.example.medicalwastes_rest.mvp.presenter.TimePresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.exception.GetListPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.ProductPresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cpcl.PrinterHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 帮助工具
 */
public class ErrorFragment extends BaseFragment implements View.OnClickListener, TimeIView, GatheriView, GetListPresenter.GetListIView, BasePresenter.BaseIView, ProductPresenter.ProductIView {
    /**
     * Link filter from the link spinner. 0 means no link filter, because getExceptionLinkSuccess
     * puts a sentinel with id 0 at the top of that spinner.
     */
    int linkId = 0;
    Unbinder unbinder;
    /**
     * Waste id from the container-type spinner. It stays null until a pick, and picking the "全部类型"
     * sentinel sets it to "". Queries send either case as an empty WasteId keyword.
     */
    String wasteType;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Request code for SearchActivity; onActivityResult only acts on results that carry this code
     * together with RESULT_OK.
     */
    public static int REQUEST_HEIRIMAGE_CODE = 0x126;
    private GatherPresenter gatherPresenter;
    /**
     * Logged-in unit id from the "unit_id" preference. It is the unit filter for the first load,
     * and the search button falls back to it when no unit has been picked.
     */
    private String uid;
    private HelpBagAdapter helpBagAdapter;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.llSelector)
    LinearLayout llSelector;
    @BindView(R.id.llSpinner)
    LinearLayout llSpinner;
    @BindView(R.id.tvContainerType)
    TextView tvContainerType;
    @BindView(R.id.tvLink)
    TextView tvLink;
    @BindView(R.id.tvWasteType)
    TextView tvWasteType;
    private String user_name;
    private GetListPresenter getListPresenter;
    private BasePresenter basePresenter;
    /**
     * Each spinner stays null until its list request succeeds, so onClick checks for null before
     * showing it.
     */
    private SpinerPopWindow<String> containerTypeSpinner, linkSpinner, wasteTypeSpinner;
    private CountDownTimer timer;
    /**
     * Shown during a Bluetooth print and dismissed when timerCountDown finishes, so it stays up
     * for the fixed countdown however long the print takes.
     */
    private LoadingDialog loadingDialog;
    private List<RespBoxBagList.DataBeanX.DataBean> boxBagList = new ArrayList<>();
    /**
     * Unit picked in SearchActivity, or the user's own unit for the fixed role in initViews. When
     * set, it takes precedence over uid in the search query.
     */
    private String unitId;
    private String unitName;
    private TimePresenter timePresenter;
    int conArr = 1;
    /**
     * Names shown by the spinners. Each list is rebuilt in its success callback, and each name
     * lines up by index with the response list that callback enlarged.
     */
    List<String> wasteTypeNameList = new ArrayList<>();
    List<String> linkNameList = new ArrayList<>();
    List<String> typeList = new ArrayList<>();
    @BindView(R.id.rbDay)
    RadioButton rbDay;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.rg)
    RadioGroup rg;
    private long timestamp;
    private ProductPresenter productPresenter;

    //蓝牙打印机连接失败时的提示
    Handler handler = new Handler() {
        // Runs on the looper of the thread that built the fragment, so the print threads can raise
        // toasts here by sending portOpenBT's non-zero result as msg.what.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // -2 and -1 get their own messages. Any other non-zero code gets the generic
            // printer-error text.
            switch (msg.what) {
                case -2:
                    showToast("蓝牙地址错误");
                    break;
                case -1:
                    showToast("连接异常");
                    break;
                default:
                    showToast("打印机出错");
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, onCreateView);
        if (savedInstanceState != null) {
            // The saved "time" value is only logged here; nothing is restored from it.
            Log.e("============", "onCreateView: " + savedInstanceState.getLong("time"));
        }
        return onCreateView;
    }

    @Override
    protected int setRootView() {
        return R.layout.help_tools_fragment;
    }

    @Override
    public void init() {
    }

    /**
     * Order matters here. The time fields must hold text before getDataList reads them, and the
     * presenters must exist before the requests below use them.
     */
    @Override
    public void initViews() {
        // This local shadows the field unitId and reaches the field only in the role branch below.
        // It reads the same preference key as uid.
        String unitId = PreferencesUtil.getStringByTemp("unit_id");
        recycler.setLayoutManager(new LinearLayoutManager(mActivitySelf));
        user_name = PreferencesUtil.getStringByTemp("user_name");
        uid = PreferencesUtil.getStringByTemp("unit_id");
        String roleId = PreferencesUtil.getStringByTemp("roleId");
        String unitName = PreferencesUtil.getStringByTemp("unit_name");
        // The start field gets what DateUtils.getBeforeDay derives from today's midnight string,
        // and the end field gets the current time. Both use "yyyy-MM-dd HH:mm", the same pattern
        // the time picker uses.
        String format = DateUtils.getTodayZero("yyyy-MM-dd HH:mm");
        String beforeDay = DateUtils.getInstance().getBeforeDay(format, "yyyy-MM-dd HH:mm");
        tvStartTime.setText(beforeDay);
        String currentDateTimeString = DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm");
        tvEndTime.setText(currentDateTimeString);
        tvLink.setText("全部环节");
        tvContainerType.setText("全部类型");
        getListPresenter = new GetListPresenter(new GetListModel(mActivitySelf), this);
        basePresenter = new BasePresenter(new BaseModelI(mActivitySelf), this);
        gatherPresenter = new GatherPresenter(ErrorFragment.this, new GatherModel(mActivitySelf));
        productPresenter = new ProductPresenter(new ProductModel(mActivitySelf), ErrorFragment.this);
        ReqExceptionLinkList reqExceptionLinkList = new ReqExceptionLinkList(1, 100);
        BaseReq baseReq = new BaseReq();
        // Sends an empty BaseReq. The answer reaches getExceptionLinkSuccess, which builds the
        // link spinner that sets linkId.
        getListPresenter.getExceptionLinkLists(mActivitySelf, baseReq);

        BaseReq baseReq1 = new BaseReq();
        baseReq1.setId(uid);
        // Asks for the list named by the link_str_waste_type resource for the user's unit.
        // getBaseSuccess turns the answer into the container-type spinner, and that spinner is
        // what sets wasteType.
        basePresenter.getBaseList(mActivitySelf, baseReq1, getString(R.string.link_str_waste_type));
        // Runs before timePresenter exists, which is fine because this query only reads the time
        // fields and uid.
        getDataList();
        timePresenter = new TimePresenter(this, new TimeModel(mActivitySelf));
        // A user whose stored roleId equals this fixed id is pinned to their own unit. The label
        // shows the unit name, unitId is set for searches, and no click listener is attached, so
        // the unit picker cannot open. Every other role starts at "all institutions" and can tap
        // to pick.
        if ("1348477787765215232".equals(roleId)) {
            tvWasteType.setText(unitName);
            this.unitId = unitId;
        } else {
            tvWasteType.setText("全部机构");
            tvWasteType.setOnClickListener(this);
        }
        tvContainerType.setOnClickListener(this);
        tvLink.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }


    /**
     * 获取当天日期
     *
     * @return yyyy-MM-dd
     */
    private String getDate() {
        // Uses the device's default time zone and locale, and builds a new SimpleDateFormat per
        // call, so the result is the local calendar day.
        long time = System.currentTimeMillis();//获得当前时间戳
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = format.format(time);
        return strDate;
    }

    /**
     * First load: records created between the two shown times, limited to the logged-in unit. It
     * sets no link or waste-type filter and no relation on the beans, unlike the search button's
     * query.
     */
    private void getDataList() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString();
        ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
        searchBean.setCondition("CreateTime");
        searchBean.setKeyword(startTime);
        // MoreEq on the start time and LessEq on the end time make both ends of the range
        // inclusive.
        searchBean.setOperation("MoreEq");

        ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
        searchBean1.setCondition("CreateTime");
        searchBean1.setKeyword(endTime);
        searchBean1.setOperation("LessEq");

        ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
        searchBean2.setCondition("UnitId");
        searchBean2.setKeyword(uid);
        List<ReqGatherDataBean.SearchBean> list = new ArrayList<>();
        list.add(searchBean);
        list.add(searchBean1);
        list.add(searchBean2);
        ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
        reqGatherDataBean.setSearch(list);
        reqGatherDataBean.setPageIndex(1);
        // Only page 1 with up to 1000 rows, newest first, is ever asked for, so older records past
        // that count are not fetched.
        reqGatherDataBean.setPageRows(1000);
        reqGatherDataBean.setSortField("CreateTime");
        reqGatherDataBean.setSortType("DESC");
        gatherPresenter.getQrCode(mActivitySelf, reqGatherDataBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initRefresh has an empty body, so coming back to the fragment does not reload the list.
        // Data is only fetched from initViews, the search button and a unit pick.
        initRefresh();
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators of smartRefresh.
     */
    private void finishRefresh() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    /**
     * Builds the fragment with no arguments; everything it needs comes from the stored preferences
     * in initViews.
     */
    public static Fragment newInstance() {
        return new ErrorFragment();
    }

    @Override
    public void initData() {
    }

    @Override
    public String initActionBar() {
        return null;
    }


    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings before the view goes away, so the bound fields must
        // not be touched after this point.
        unbinder.unbind();
        try {
            // Closes any printer port left open by a print thread. A failure here is only logged,
            // so teardown still reaches super.onDestroyView.
            PrinterHelper.portClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Inflates a fresh copy of the fragment layout on every click. It is used only as the
        // anchor view passed to showAtLocation for the spinners.
        View contentView = LayoutInflater.from(mActivitySelf).inflate(R.layout.help_tools_fragment, null);
        // Read before the switch but used only by the tvSearch case. The start text is trimmed and
        // the end text is not.
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString();

        switch (v.getId()) {
            case R.id.tvStartTime:
                // Tag 1 tells getTime to write the picked value into the start field; tag 2 below
                // targets the end field.
                timePresenter.initTimePicker(mActivitySelf, 1, "yyyy-MM-dd HH:mm");
                break;
            case R.id.tvContainerType:
                if (containerTypeSpinner != null) {
                    containerTypeSpinner.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.tvLink:
                if (linkSpinner != null) {
                    linkSpinner.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.tvWasteType:
                // The picked unit comes back in onActivityResult under the "unitName" and "unitId"
                // extras.
                Intent switchIntent = new Intent(mActivitySelf, SearchActivity.class);
                startActivityForResult(switchIntent, REQUEST_HEIRIMAGE_CODE);
                break;
            case R.id.tvEndTime:
                timePresenter.initTimePicker(mActivitySelf, 2, "yyyy-MM-dd HH:mm");
                break;
            case R.id.tvSearch:
                // Builds the full filter set, with every bean joined by "and". For example,
                // picking link id 5 gives the order LinkId, CreateTime ≥ start, CreateTime ≤ end,
                // UnitId, WasteId. Choosing "all links" leaves LinkId out, so four beans are sent.
                List<ReqGatherDataBean.SearchBean> list = new ArrayList<>();
                ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
                searchBean.setCondition("CreateTime");
                searchBean.setKeyword(startTime);
                searchBean.setOperation("MoreEq");
                searchBean.setRelation("and");

                ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
                searchBean1.setCondition("CreateTime");
                searchBean1.setKeyword(endTime);
                searchBean1.setOperation("LessEq");
                searchBean1.setRelation("and");

                //单位ID，唯一标识
                ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                searchBean2.setCondition("UnitId");
                // The unit picked in SearchActivity, else the logged-in unit_id. A null id is
                // sent as "".
                searchBean2.setKeyword(unitId != null ? unitId : uid == null ? "" : uid);
                searchBean2.setRelation("and");

                //医废类型筛选
                ReqGatherDataBean.SearchBean searchBean3 = new ReqGatherDataBean.SearchBean();
                searchBean3.setCondition("WasteId");
                searchBean3.setKeyword(wasteType == null ? "" : wasteType);
                searchBean3.setRelation("and");

                // linkId 0 is the "all links" sentinel, so the LinkId condition is only added for
                // a real link.
                if (linkId != 0) {
                    ReqGatherDataBean.SearchBean link = new ReqGatherDataBean.SearchBean();
                    link.setCondition("LinkId");
                    link.setKeyword(String.valueOf(linkId));
                    link.setRelation("and");
                    list.add(link);
                }
                list.add(searchBean);
                list.add(searchBean1);
                list.add(searchBean2);
                list.add(searchBean3);
                ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
                reqGatherDataBean.setSearch(list);
                reqGatherDataBean.setPageIndex(1);
                reqGatherDataBean.setPageRows(1000);
                reqGatherDataBean.setSortField("CreateTime");
                reqGatherDataBean.setSortType("DESC");
                // Uses the same paging and sort as getDataList, so re-running a search replaces
                // the list with the newest 1000 matches.
                gatherPresenter.getQrCode(mActivitySelf, reqGatherDataBean);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks fall through with no change to the filters or
        // the list.
        if (requestCode == REQUEST_HEIRIMAGE_CODE && resultCode == Activity.RESULT_OK) {
            unitName = data.getStringExtra("unitName");
            // unitId takes the returned extra even when no name comes back. A null id then makes
            // the search button fall back to uid.
            unitId = data.getStringExtra("unitId");
            if (unitName != null) {
                tvWasteType.setText(unitName);
                ReqGatherDataBean.SearchBean searchBean = new ReqGatherDataBean.SearchBean();
                searchBean.setCondition("CreateTime");
                searchBean.setKeyword(tvStartTime.getText().toString().trim());
                searchBean.setOperation("MoreEq");

                ReqGatherDataBean.SearchBean searchBean1 = new ReqGatherDataBean.SearchBean();
                searchBean1.setCondition("CreateTime");
                searchBean1.setKeyword(tvEndTime.getText().toString());
                searchBean1.setOperation("LessEq");

                //机构ID
                ReqGatherDataBean.SearchBean searchBean2 = new ReqGatherDataBean.SearchBean();
                // This query filters by ClinicId with the picked unit, while the search button
                // filters by UnitId with it.
                searchBean2.setCondition("ClinicId");
                // The unit id is sent as returned, with no fallback to uid or "".
                searchBean2.setKeyword(unitId);

                //医废类型筛选
                ReqGatherDataBean.SearchBean searchBean3 = new ReqGatherDataBean.SearchBean();
                searchBean3.setCondition("WasteId");
                searchBean3.setKeyword(wasteType == null ? "" : wasteType);

                //环节筛选
                ReqGatherDataBean.SearchBean searchBean4 = new ReqGatherDataBean.SearchBean();
                searchBean4.setCondition("LinkId");
                // Unlike the search button, LinkId is always included here. When no link is chosen
                // it carries "0".
                searchBean4.setKeyword(String.valueOf(linkId));

                List<ReqGatherDataBean.SearchBean> list = new ArrayList<>();
                list.add(searchBean);
                list.add(searchBean1);
                list.add(searchBean2);
                list.add(searchBean3);
                list.add(searchBean4);
                // No page index, page size or sort is set on this request, so it takes whatever
                // ReqGatherDataBean starts with.
                ReqGatherDataBean reqGatherDataBean = new ReqGatherDataBean();
                reqGatherDataBean.setSearch(list);
                gatherPresenter.getQrCode(mActivitySelf, reqGatherDataBean);
            } else {
                // A result without a name only resets the label and runs no new query.
                tvWasteType.setText("全部机构");
            }
        }
    }


    @Override
    public void getTime(int time_tag, long timeMillis, String formatTime) {
        // time_tag matches the tag passed to initTimePicker in onClick. Any other tag is ignored.
        if (time_tag == 1) {
            tvStartTime.setText(formatTime);
        } else if (time_tag == 2) {
            tvEndTime.setText(formatTime);
        }

    }

    @Override
    public void getTimeError(String msg) {
        // Picker errors are only shown as a toast, and both time fields keep their current text.
        showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Locks the tapped print button for three seconds so one tap cannot start overlapping print
     * jobs. The button is gray and counting down while locked, then turns blue and enabled again.
     * Each call replaces timer without cancelling the previous one.
     */
    private void timerCountDown(final TextView view) {
        int gray = Color.parseColor(getString(R.string.gray_be));
        int blue = Color.parseColor(getString(R.string.blue));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawable.setStroke(1, gray);
        drawable.setColor(gray);

        GradientDrawable drawableNo = new GradientDrawable();
        drawableNo.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawableNo.setStroke(1, blue);
        drawableNo.setColor(blue);

        // 3000 ms total with a tick every 1000 ms. The label shows the whole seconds left, so 2999
        // ms shows "2 重新打印" because of integer division.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (view != null) {
                    view.setEnabled(false);
                    view.setBackgroundDrawable(drawable);
                    view.setText(millisUntilFinished / 1000 + " 重新打印");
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.setEnabled(true);
                    // The rounded blue background and the fixed reprint text mark the button as
                    // usable again.
                    view.setBackgroundDrawable(drawableNo);
                    view.setText("重新打印二维码");
                    // Closes the "printing" dialog at the end of the fixed wait, not when the
                    // print thread finishes. A print that is still running or has failed does not
                    // keep the dialog open.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        }.start();
    }


    /**
     * On failure containerTypeSpinner stays null, so tapping tvContainerType does nothing.
     */
    @Override
    public void getBaseFail(ErrorBody errorBody) {

    }

    @Override
    public void getBaseSuccess(BaseResp baseResp) {
        // Failed responses go to StatusCodeUtils.isSuccess, and its return value is ignored. An
        // empty successful list leaves the old spinner in place.
        if (baseResp.isSuccess()) {
            if (baseResp.getData() != null && !baseResp.getData().isEmpty()) {
                List<BaseResp.DataBean> linkList = baseResp.getData();
                BaseResp.DataBean tempBaseBean = new BaseResp.DataBean();
                tempBaseBean.setId("");
                tempBaseBean.setName("全部类型");
                // Puts the "all types" sentinel, with an empty id, at index 0 of the response list
                // itself, so spinner positions match list positions. For example, the answer [A,
                // B] becomes ["全部类型", A, B], and picking position 2 sets wasteType to B's id.
                linkList.add(0, tempBaseBean);
                typeList.clear();
                for (BaseResp.DataBean dataBean : linkList) {
                    String name = dataBean.getName();
                    typeList.add(name);
                }
                // A new spinner is built on every non-empty success. It keeps references to
                // typeList and this call's linkList.
                containerTypeSpinner = new SpinerPopWindow<>(mActivitySelf, typeList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        containerTypeSpinner.dismiss();
                        tvContainerType.setText(typeList.get(position));
                        // The id is looked up in linkList, not typeList, because only the response
                        // beans carry ids.
                        wasteType = linkList.get(position).getId();
                    }
                });
            }
        } else {
            StatusCodeUtils.isSuccess(mActivitySelf, baseResp);
        }
    }

    @Override
    public void addFormSuccess(RespAddForm respGatherData) {

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm savaPassBean) {

    }

    @Override
    public void saveFromSucces(RespSaveForm savaBagBean) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm upLoadPicBean) {

    }

    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {
        // Renders a query result. A successful non-empty answer replaces the adapter, and a
        // success with no data hides the list. A failed answer goes to StatusCodeUtils and leaves
        // the current list on screen.
        if (reapGatherDataBean.isSuccess()) {
            if (reapGatherDataBean.getData() != null && !reapGatherDataBean.getData().isEmpty()) {
                List<RespGatherDataBean.DataBean> data = reapGatherDataBean.getData();
                if (data != null && !data.isEmpty()) {
                    recycler.setVisibility(View.VISIBLE);
                    recycler.setLayoutManager(new LinearLayoutManager(mActivitySelf));
                    // A new adapter is built around this response's list on every successful
                    // query. The click handler below keeps references to that list and to this
                    // response.
                    helpBagAdapter = new HelpBagAdapter(mActivitySelf, data);
                    recycler.setAdapter(helpBagAdapter);

                    // One listener serves all three row buttons and tells them apart by the
                    // clicked child's id. position indexes both the displayed list and the
                    // response data.
                    helpBagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                            //删除按钮
                            if (view.getId() == R.id.tvDelete) {
                                // Only rows whose link id is "1" can be voided. Any other row's
                                // delete button opens BindDeviceActivity instead.
                                if (data.get(position).getLinkId().equals("1")) {
                                    CommonDialogFragment.init()
                                            .setType(CommonDialogFragment.TYPE_SURE)
                                            .setTitle("友情提示")
                                            .setContent("此二维码是否作废？")
                                            .setImage(R.mipmap.icon_alert_yellow)
                                            .setShowYes("是")
                                            .setShowNo("否")
                                            .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                                @Override
                                                public void clickYes() {
                                                    // The cancel request carries a one-element id array
                                                    // holding this row's id.
                                                    ReqDeleteProduct reqDeleteProduct = new ReqDeleteProduct();
                                                    String[] ids = new String[1];
                                                    ids[0] = data.get(position).getId();
                                                    reqDeleteProduct.setIds(ids);
                                                    productPresenter.productCancel(getActivity(), reqDeleteProduct);
                                                    ReqSaveForm reqSaveForm = new ReqSaveForm();
                                                    reqSaveForm.setId(data.get(position).getId());
                                                    // The row is removed from the list as soon as the
                                                    // cancel request is sent, not after its answer comes
                                                    // back.
                                                    data.remove(position);
                                                    helpBagAdapter.notifyDataSetChanged();
                                                    helpBagAdapter.notifyItemRemoved(position);
                                                }

                                                @Override
                                                public void clickNo() {

                                                }
                                            }).show(mActivitySelf.getSupportFragmentManager());
                                } else if (!data.get(position).getLinkId().equals("1") && reapGatherDataBean.getData() != null && !reapGatherDataBean.getData().isEmpty()) {
                                    List<RespGatherDataBean.DataBean> data = reapGatherDataBean.getData();
                                    String blueName = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                                    Bundle bundle = new Bundle();
                                    // Tells BindDeviceActivity whether a weighing-scale address is
                                    // stored. A null or empty value counts as none.
                                    if (blueName != null && !"".equals(blueName)) {
                                        bundle.putString("link", "has_fr_weight");
                                    } else {
                                        bundle.putString("link", "no_fr_weight");
                                    }
                                    RespGatherDataBean.DataBean dataBean = reapGatherDataBean.getData().get(position);
                                    String bagId = dataBean.getId();
                                    bundle.putString("bagId", bagId);
                                    String code = dataBean.getCode();
                                    bundle.putString("bagCode", code);
                                    String linkId = data.get(position).getLinkId();
                                    if (linkId == null) {
                                        linkId = "";
                                    }
                                    bundle.putString("linkId", linkId);
                                    // select_link 4 is the mode opened from the delete button; the
                                    // exception button below passes 7, and a missing printer
                                    // passes 0.
                                    bundle.putInt("select_link", 4);
                                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                                }
                            }
                            //打印按钮
                            if (view.getId() == R.id.tvPrint) {
                                // Stored printer address. It matters only for devices whose model
                                // does not match the check below.
                                String mac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
                                if (reapGatherDataBean.getData() != null && !reapGatherDataBean.getData().isEmpty()) {
                                    String model = Build.MODEL;
                                    // Devices whose Build.MODEL contains the str_5501 resource
                                    // text take their own branch, and the stored printer address
                                    // is never checked for them. Of the four fixed link ids, only
                                    // the first prints, through printOutPut. The other three only
                                    // run the countdown, and a row with any other link id gets
                                    // neither.
                                    if (model.contains(getString(R.string.str_5501))) {
                                        if (data.get(position).getLinkId().equals("1387299234801258496")) {
                                            printOutPut(reapGatherDataBean.getData(), position);
                                            timerCountDown((TextView) view);
                                        } else if (data.get(position).getLinkId().equals("1346065249840664576")) {
                                            timerCountDown((TextView) view);
                                        } else if (data.get(position).getLinkId().equals("1349711058998136832")) {
                                            timerCountDown((TextView) view);
                                        } else if (data.get(position).getLinkId().equals("1349711086491799552")) {
                                            timerCountDown((TextView) view);
                                        }
                                    } else if (mac != null && !"".equals(mac)) {
                                        if (data.get(position).getLinkId().equals("1")) {
                                            printBagInfo1(reapGatherDataBean.getData(), position);
                                        } else if (data.get(position).getLinkId().equals("2")) {
                                            printBagInfo(reapGatherDataBean.getData(), position);
                                        } else if (data.get(position).getLinkId().equals("3")) {
                                            printBagInfo2(reapGatherDataBean.getData(), position);
                                        } else if (data.get(position).getLinkId().equals("4")) {
                                            printBagInfo3(reapGatherDataBean.getData(), position);
                                        }
                                        // The dialog cannot be cancelled by back or by an outside
                                        // tap. Only the countdown's onFinish dismisses it.
                                        LoadingDialog.Builder builder = new LoadingDialog.Builder(mActivitySelf).setMessage("正在打印，请稍后...").setCancelable(false).setCancelOutside(false);
                                        loadingDialog = builder.create();
                                        loadingDialog.show();
                                        timerCountDown((TextView) view);
                                    } else {
                                        // With no printer address stored, the user is sent to the
                                        // device-binding screen in "no_print" mode instead of
                                        // printing.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("link", "no_print");
                                        bundle.putInt("select_link", 0);
                                        goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                                    }
                                } else {
                                    // Shown when the response data is gone by the time the button
                                    // is tapped.
                                    showToast("服务器数据返回错误，请找相关人员查看！！！");
                                }
                            }
                            //异常按钮
                            if (view.getId() == R.id.tvException) {
                                if (reapGatherDataBean.getData() != null && !reapGatherDataBean.getData().isEmpty()) {
                                    List<RespGatherDataBean.DataBean> data = reapGatherDataBean.getData();
                                    String blueName = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                                    Bundle bundle = new Bundle();
                                    if (blueName != null && !"".equals(blueName)) {
                                        bundle.putString("link", "has_fr_weight");
                                    } else {
                                        bundle.putString("link", "no_fr_weight");
                                    }
                                    RespGatherDataBean.DataBean dataBean = reapGatherDataBean.getData().get(position);
                                    String bagId = dataBean.getId();
                                    bundle.putString("bagId", bagId);
                                    String code = dataBean.getCode();
                                    bundle.putString("bagCode", code);
                                    String linkId = data.get(position).getLinkId();
                                    if (linkId == null) {
                                        linkId = "";
                                    }
                                    bundle.putString("linkId", linkId);
                                    bundle.putInt("select_link", 7);
                                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                                }
                            }
                        }
                    });
                } else {
                    // Only the adapter's refresh is requested here. It still holds its previous
                    // list, and the hidden view means that list is not shown.
                    recycler.setVisibility(View.GONE);
                    showToast("暂无数据");
                    if (helpBagAdapter != null) helpBagAdapter.notifyDataSetChanged();
                }
            } else {
                recycler.setVisibility(View.GONE);
                showToast("暂无数据");
                if (helpBagAdapter != null) helpBagAdapter.notifyDataSetChanged();
            }
        } else {
            // Failed responses go to StatusCodeUtils.isSuccess, and its return value is ignored.
            StatusCodeUtils.isSuccess(mActivitySelf, reapGatherDataBean);
        }
    }

    /**
     * Prints a bag label through MyApplication's printer helpers, not over the Bluetooth port.
     * Clinic, handover person, waste type, time, code and QR are each printed only when non-null
     * and non-empty. The weight line and the fixed trailer line are printed every time.
     */
    private void printOutPut(List<RespGatherDataBean.DataBean> data, int position) {
        if (data.get(position).getClinicName() != null && !"".equals(data.get(position).getClinicName())) {
            MyApplication.printText(1, 1, data.get(position).getClinicName() + "\n");
        }

        //交接人
        if (data.get(position).getOperator() != null && !"".equals(data.get(position).getOperator())) {
            MyApplication.printText(1, 0, "交接人:" + data.get(position).getOperator() + "\n");
        }
        //重量
        MyApplication.printText(1, 0, "重量:" + data.get(position).getWeight() + "KG\n");
        if (data.get(position).getWasteTypeName() != null && !"".equals(data.get(position).getWasteTypeName())) {
            MyApplication.printText(1, 0, "医废类型: " + data.get(position).getWasteTypeName() + "\n");
        }
        if (data.get(position).getCreateTime() != null && !"".equals(data.get(position).getCreateTime())) {
            // Expects the create time to contain ".000" and keeps everything before it. Without
            // that suffix, indexOf returns -1 and substring throws on the calling thread.
            MyApplication.printText(1, 0, "产出时间: " + data.get(position).getCreateTime().substring(0, data.get(position).getCreateTime().indexOf(".000")) + "\n");
        }
        if (data.get(position).getCode() != null && !"".equals(data.get(position).getCode())) {
            MyApplication.printText(1, 0, "医废袋识别码: " + data.get(position).getCode() + "\n");
        }
        if (data.get(position).getQrCode() != null && !"".equals(data.get(position).getQrCode())) {
            // The QR payload is the record's QR string with a newline added to it.
            MyApplication.printQRCode(1, 280, 280, data.get(position).getQrCode() + "\n");
        }
        MyApplication.printText(1, 1, "样例企业\n");
        // The label ends with this fixed two-byte command, sent raw through MyApplication.send.
        byte[] data1 = {0x1D, 0x0C};
        MyApplication.send(data1);
    }

    /**
     * 收集标签打印
     */
    private void printBagInfo(List<RespGatherDataBean.DataBean> data, int position) {
        // The address is read on the calling thread. All port work then runs on a new thread so
        // the blocking Bluetooth connect stays off the main thread.
        String mac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                // Any port left open by an earlier job is closed first so that portOpenBT can
                // connect afresh.
                PrinterHelper.portClose();
                // 0 means connected. Any other code goes to handler for a toast, and nothing is
                // drawn.
                int openBT = PrinterHelper.portOpenBT(mac);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        // Sets up the label page before drawing anything. Text below uses two
                        // columns at x 60 and x 330, with rows from y 90 down, and every field has
                        // a caption followed by a bold value.
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");//1：加粗，0取消
                        // Null text fields print as "" here. A null create time is also guarded,
                        // but a time without ".000" still makes substring throw. The catch below
                        // swallows that, and the label is then never sent.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", data.get(position).getClinicName() != null ? data.get(position).getClinicName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "交接人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", data.get(position).getOperator() != null ? data.get(position).getOperator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "收集人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", data.get(position).getCreator() != null ? data.get(position).getCreator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "收集时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", data.get(position).getCreateTime() != null ? data.get(position).getCreateTime().substring(0, data.get(position).getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", data.get(position).getWasteName() != null ? data.get(position).getWasteName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");

                        // A checkWeightStatus of 0 prints the recorded weight. Any other status
                        // prints the check weight instead.
                        if (data.get(position).getCheckWeightStatus() == 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", data.get(position).getWeight() + " KG");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", data.get(position).getCheckWeight() + " KG");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != data.get(position).getCode() ? data.get(position).getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        // The QR holds the QR string when there is one, else the bag code. When
                        // both are null it holds "".
                        if (data.get(position).getQrCode() == null) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", data.get(position).getCode() != null ? data.get(position).getCode() : "");
                        }else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", data.get(position).getQrCode() != null ? data.get(position).getQrCode() : "");

                        }
                        // Form closes the page, Print sends it, and portClose frees the printer
                        // for the next job. Skipping portClose would leave the next job's
                        // portClose to release it.
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    // The failure code is passed as msg.what, and handleMessage picks the toast
                    // text from it.
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private int openBT = 0;
    /**
     * 入库标签打印
     */
    private void printBagInfo2(List<RespGatherDataBean.DataBean> data, int position) {
        String mac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int openBT = PrinterHelper.portOpenBT(mac);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", data.get(position).getClinicName() != null ? data.get(position).getClinicName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "库管姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", data.get(position).getOperator() != null ? data.get(position).getOperator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "入库人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", data.get(position).getCreator() != null ? data.get(position).getCreator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "入库时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", data.get(position).getCreateTime() != null ? data.get(position).getCreateTime().substring(0, data.get(position).getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", data.get(position).getWasteName() != null ? data.get(position).getWasteName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");

                        if (data.get(position).getCheckWeightStatus() == 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", data.get(position).getWeight() + " KG");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", data.get(position).getCheckWeight() + " KG");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != data.get(position).getCode() ? data.get(position).getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        if (data.get(position).getQrCode() == null) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", data.get(position).getCode() != null ? data.get(position).getCode() : "");
                        }else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", data.get(position).getQrCode() != null ? data.get(position).getQrCode() : "");

                        }
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 出库标签打印
     */
    private void printBagInfo3(List<RespGatherDataBean.DataBean> data, int position) {
        String mac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);

        new Thread(() -> {
            try {
                PrinterHelper.portClose();
                int openBT = PrinterHelper.portOpenBT(mac);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", data.get(position).getClinicName() != null ? data.get(position).getClinicName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "处置人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", data.get(position).getOperator() != null ? data.get(position).getOperator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "出库人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", data.get(position).getCreator() != null ? data.get(position).getCreator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "出库时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", data.get(position).getCreateTime() != null ? data.get(position).getCreateTime().substring(0, data.get(position).getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", data.get(position).getWasteName() != null ? data.get(position).getWasteName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");
                        if (data.get(position).getCheckWeightStatus() == 0) {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", data.get(position).getWeight() + " KG");
                        } else {
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", data.get(position).getCheckWeight() + " KG");
                        }
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != data.get(position).getCode() ? data.get(position).getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        if (data.get(position).getQrCode() == null) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", data.get(position).getCode() != null ? data.get(position).getCode() : "");
                        } else {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", data.get(position).getQrCode() != null ? data.get(position).getQrCode() : "");
                        }
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * 产出打印
     */
    private void printBagInfo1(List<RespGatherDataBean.DataBean> data, int position) {
        String mac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            // Declared outside the try so the value is still in scope after the call, though only
            // the branch inside the try reads it.
            int openBT = 0;
            try {
                PrinterHelper.portClose();
                Log.e("<<<<<<<<<<<", "portClose1");
                openBT = PrinterHelper.portOpenBT(mac);
                Log.e("<<<<<<<<<<<", "openBT=" + openBT);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", data.get(position).getDeptRealName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "实际科室代码");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", data.get(position).getDeptRealId());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "产出人名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", data.get(position).getCreator());
                        PrinterHelper.SetBold("0");
                        // The create time goes through NumberUtils.strToDateLong instead of
                        // cutting at ".000", so this label does not need that suffix.
                        String format = NumberUtils.strToDateLong(data.get(position).getCreateTime());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "产出时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", format);
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "废物类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", data.get(position).getWasteName());
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "重量");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", data.get(position).getWeight() + " KG");
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + data.get(position).getCode());
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        if (data.get(position).getQrCode() == null) {
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", data.get(position).getCode() != null ? data.get(position).getCode() : "");

                        } else {

                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", data.get(position).getQrCode() != null ? data.get(position).getQrCode() : "");
                        }
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 收集标签打印（只打印二维码内容）
     */
    private void printBagGather(List<RespGatherDataBean.DataBean> data, int position) {
        String mac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            int openBT = 0;
            try {
                PrinterHelper.portClose();
                openBT = PrinterHelper.portOpenBT(mac);
                if (openBT == 0) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", data.get(position).getClinicName() != null ? data.get(position).getClinicName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "交接人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", data.get(position).getOperator() != null ? data.get(position).getOperator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "收集人姓名");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", data.get(position).getCreator() != null ? data.get(position).getCreator() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "收集时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", data.get(position).getCreateTime() != null ? data.get(position).getCreateTime().substring(0, data.get(position).getCreateTime().indexOf(".000")) : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "医废类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", data.get(position).getWasteName() != null ? data.get(position).getWasteName() : "");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "重量");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", data.get(position).getWeight() + " KG");
                        PrinterHelper.SetBold("0");
                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + (null != data.get(position).getCode() ? data.get(position).getCode() : ""));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                        PrinterHelper.SetBold("0");
                        // A null QR string is printed as an empty QR payload.
                        PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", data.get(position).getQrCode() != null ? data.get(position).getQrCode() : "");
                        PrinterHelper.Form();
                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    handler.sendEmptyMessage(openBT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 产出标签打印（zp蓝牙打印机）
     */
    private void printBagProduct(List<RespGatherDataBean.DataBean> data, int position) {
        String mac = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            zpBluetoothPrinter printer = new zpBluetoothPrinter(getActivity());
            if (printer.connect(mac)) {
                // Page setup comes first. Text then goes in two columns at x 50 and x 400 with
                // rows 40 apart, and the QR and footer lines are centred below them.
                printer.pageSetup(550, 750, 0, 1);
                printer.setPrintTime(1);
                printer.alignLeft();
                printer.drawText(50, 10, "实际科室名称", 2, 0, 0, false, false);
                printer.drawText(50, 50, data.get(position).getDeptRealName(), 2, 0, 0, false, false);
                printer.drawText(400, 10, "实际科室代码", 2, 0, 0, false, false);
                printer.drawText(400, 50, data.get(position).getDeptRealId(), 2, 0, 0, false, false);
                printer.drawText(50, 90, "产出人名称", 2, 0, 0, false, false);
                printer.drawText(50, 130, data.get(position).getCreator(), 2, 0, 0, false, false);
                printer.drawText(400, 90, "产出时间", 2, 0, 0, false, false);
                printer.drawText(400, 130, NumberUtils.strToDateLong(data.get(position).getCreateTime()), 2, 0, 0, false, false);
                printer.drawText(50, 170, "废物类型", 2, 0, 0, false, false);
                printer.drawText(50, 210, data.get(position).getWasteName(), 2, 0, 0, false, false);
                printer.drawText(400, 170, "重量", 2, 0, 0, false, false);
                printer.drawText(400, 210, data.get(position).getWeight() + "KG", 2, 0, 0, false, false);
                printer.alignCenter();
                // A null QR string gives an empty QR. There is no fallback to the bag code here.
                printer.drawQrCode(0, 240, data.get(position).getQrCode() != null ? data.get(position).getQrCode() : "", 0, 6, 5);
                printer.drawText(0, 490, "医废袋识别码：" + (null != data.get(position).getCode() ? data.get(position).getCode() : ""), 2, 0, 0, false, false);
                printer.drawText(0, 520, getString(R.string.technical_support), 2, 0, 0, false, false);
                printer.drawText(0, 550, getString(R.string.service_hotline), 2, 0, 0, false, false);
                // Sends the page, then disconnects so the next job can connect again.
                printer.print(0, 1);
                printer.disconnect();
            } else {
                // Shown when connect returns false, and nothing is drawn.
                showToast("连接失败------");
            }
        }).start();
    }


    /**
     * A failed gather query changes nothing on screen, so the previous list or empty state stays.
     */
    @Override
    public void getherDataFail(ErrorBody errorBody) {

    }

    @Override
    public void commitSuccess(RespProduct reqGetCityList) {

    }

    @Override
    public void commitFail(ErrorBody errorBody) {

    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }

    @Override
    public void getDataSuccess(ReqGetProduct reqGetProduct) {

    }

    @Override
    public void getExceptionLinkSuccess(RespExceptionLinks respExceptionLinks) {
        // The failure case goes to StatusCodeUtils. A successful answer first clears the names, so
        // an empty success leaves linkNameList empty while keeping any older spinner.
        if (respExceptionLinks.isSuccess()) {
            linkNameList.clear();
            if (respExceptionLinks.getData() != null && !respExceptionLinks.getData().isEmpty()) {
                List<RespExceptionLinks.DataBean> linkList = respExceptionLinks.getData();
                RespExceptionLinks.DataBean tempBaseBean = new RespExceptionLinks.DataBean();
                // The sentinel's id 0 is what onClick reads as "no link filter". For example,
                // picking it sets linkId to 0, and the search then omits the LinkId condition.
                tempBaseBean.setId(0);
                tempBaseBean.setName("全部环节");
                // It is inserted into the response list itself, so spinner position n maps to
                // linkList.get(n).
                linkList.add(0, tempBaseBean);
                for (RespExceptionLinks.DataBean dataBean : linkList) {
                    String name = dataBean.getName();
                    linkNameList.add(name);
                }
                linkSpinner = new SpinerPopWindow<>(mActivitySelf, linkNameList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        linkSpinner.dismiss();
                        tvLink.setText(linkList.get(position).getName());
                        // Only linkId and the label change here. The list is not queried again
                        // until the search button is pressed.
                        linkId = linkList.get(position).getId();
                    }
                });
            }
        } else {
            StatusCodeUtils.isSuccess(mActivitySelf, respExceptionLinks);
        }
    }

    @Override
    public void getExceptionLinkListFail(ErrorBody errorBody) {

    }

    @Override
    public void getExceptionLinkListSuccess(RespExceptionLinkList respData) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean savaDataBean) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet respData) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void deleteDataBagSucces(RespException respException) {
        // Shows a success toast. A failed answer is passed to StatusCodeUtils.isSuccess, and the
        // list is left as it is.
        if (respException.isSuccess()) {
            showToast("作废成功!");
        } else {
            StatusCodeUtils.isSuccess(mActivitySelf, respException);
        }
    }

    @Override
    public void getBagDataListSuccess(RespDataBagLink respDataBagLink) {

    }

    @Override
    public void getBoxDataListSuccess(RespDataBoxLink respDataBoxLink) {

    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {

    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean reqSaveForm) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getSubsetWasteSuccess(RespSubsetWasteData subsetWasteData) {

    }

    @Override
    public void getCheckData(BaseBean respCheckData) {

    }

    @Override
    public void getFromDataSucess(RespGetFrom reqSaveForm) {

    }

    @Override
    public void getBaseNewSuccess(BaseResps baseResps) {

    }

    @Override
    public void commitGetSuccess(RespProductCommit reqGetProduct) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList reqSaveForm) {

    }

    @Override
    public void getBaseUnitSuccess(RespBaseUnitList baseResps) {

    }

    @Override
    public void commitCancel(RespProduct respProduct) {

    }

    @Override
    public void commitSuccessp(RespProduct reqGetProduct) {

    }

    /**
     * Called from onResume, but its body is empty.
     */
    private void initRefresh() {
    }

}
