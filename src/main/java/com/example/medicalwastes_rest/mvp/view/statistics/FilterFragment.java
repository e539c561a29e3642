/*
 * Drives a side-drawer filter panel for statistics. It loads organisations, departments, waste
 * types and links from presenters into three-column multi-choice grids, and offers preset periods
 * from a bundled JSON asset plus a custom start/end time picker. Each grid click rebuilds a
 * comma-joined label and an id list from the items' choose flags. On the ninth cell of a list
 * longer than nine, it opens SliderFragment with the whole list as JSON, and the reply comes back
 * through the SideEvent subscriber, routed by the shared click code. Confirm packs the id lists,
 * period code and dates into one ReqData JSON and posts it on EventBus. Reset, or a changed
 * FlagEvent, clears every choice and reloads the lists.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseFragment;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DateUtils;
import com.example.common.uitls.GetJsonDataUtils;
import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.DepartFilterAdapter;
import com.example.medicalwastes_rest.adapter.DepartListFilterAdapter;
import com.example.medicalwastes_rest.adapter.LinkFilterAdapter;
import com.example.medicalwastes_rest.adapter.LinkFilterAdapter2;
import com.example.medicalwastes_rest.adapter.OperationTimeFilterAdapter;
import com.example.medicalwastes_rest.adapter.WasteTypeFilterAdapter;
import com.example.medicalwastes_rest.base.BaseReq;
import com.example.medicalwastes_rest.bean.ReqFilterTime;
import com.example.medicalwastes_rest.bean.req.ReqCompany;
import com.example.medicalwastes_rest.bean.req.ReqData;
import com.example.medicalwastes_rest.bean.req.ReqExceptionLinkList;
import com.example.medicalwastes_rest.bean.resp.RespDataBagLink;
import com.example.medicalwastes_rest.bean.resp.RespDataBoxLink;
import com.example.medicalwastes_rest.bean.resp.RespDepartFilts;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinkList;
import com.example.medicalwastes_rest.bean.resp.RespExceptionLinks;
import com.example.medicalwastes_rest.event.FilterEvent3;
import com.example.medicalwastes_rest.event.FilterEvent4;
import com.example.medicalwastes_rest.event.FilterEvent5;
import com.example.medicalwastes_rest.event.FilterEvent8;
import com.example.medicalwastes_rest.event.FlagEvent;
import com.example.medicalwastes_rest.event.SideEvent;
import com.example.medicalwastes_rest.mvp.iview.TimeIView;
import com.example.medicalwastes_rest.mvp.model.TimeModel;
import com.example.medicalwastes_rest.mvp.model.ls.exception.GetListModel;
import com.example.medicalwastes_rest.mvp.presenter.TimePresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.FilterPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.exception.GetListPresenter;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterFragment extends BaseFragment implements View.OnClickListener, TimeIView, FilterPresenter.FilterIView, GetListPresenter.GetListIView {
    Unbinder unbinder;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.gvDepart)
    RecyclerView gvDepart;
    @BindView(R.id.gvWasteType)
    RecyclerView gvWasteType;
    @BindView(R.id.gvLink)
    RecyclerView gvLink;
    @BindView(R.id.gvOpTime)
    RecyclerView gvOpTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.departStr)
    TextView departStr;
    @BindView(R.id.typeStr)
    TextView typeStr;
    @BindView(R.id.linkStr)
    TextView linkStr;
    @BindView(R.id.timeStr)
    TextView timeStr;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_reset)
    Button btnReset;
    /**
     * Looked up from the host activity in initViews, not from this fragment's layout; confirm
     * closes mDrawerContent through it, and showNext swaps fragments into the same drawer_content
     * container.
     */
    private DrawerLayout mDrawerLayout;
    private FrameLayout mDrawerContent;

    @BindView(R.id.gvDepart_)
    RecyclerView gvDepart_;
    @BindView(R.id.departStr_)
    TextView departStr_;
    /**
     * Each adapter is replaced whenever its list is reloaded or initViews runs; the item listeners
     * reach the current adapter through these fields.
     */
    private WasteTypeFilterAdapter wasteTypeFilterAdapter;
    private DepartFilterAdapter departFilterAdapter;
    private LinkFilterAdapter linkFilterAdapter;
    private DepartListFilterAdapter departListFilterAdapter;
    private LinkFilterAdapter2 linkFilterAdapter2;
    /**
     * Set from SideEvent.isAll in getData; initViews reads it once, applies the "all" label for
     * the grid named by click, and resets it to false.
     */
    boolean isAlll;
    /**
     * Set from SideEvent.isRefresh in getData; initViews enters its request-building block only
     * while it is false.
     */
    private boolean refresh;

    /**
     * 获取机构参数
     */
    private String unitId;
    private TimePresenter timePresenter;
    /**
     * Comma-joined names of the chosen organisations, waste types and departments, rebuilt in
     * getData and copied into the labels by initViews when isAlll is false.
     */
    private StringBuilder departBuilder = new StringBuilder();
    private StringBuilder wasteBuilder = new StringBuilder();
    private StringBuilder linkBuilder = new StringBuilder();
    private StringBuilder departBuilderX = new StringBuilder();
    /**
     * Chosen organisation ids; getJson sends them as unitIds.
     */
    private List<String> departList = new ArrayList<>();
    /**
     * Chosen link ids, sent through ReqData.setLinkId.
     */
    private List<String> newinkList = new ArrayList<>();
    /**
     * Chosen waste type ids, sent as wasteIds.
     */
    private List<String> wasteTypeList = new ArrayList<>();
    /**
     * Chosen department ids taken from departListA; getJson receives this list as its city
     * parameter and sends it as deptIds.
     */
    private List<String> departListX = new ArrayList<>();
    /**
     * Organisation items for gvDepart; null until getCompanySuccess or a slider reply fills it,
     * and departView returns early while it is null.
     */
    private List<SortModel2.DataBean> departAllList;
    /**
     * 数据项所用的cycle
     */
    private String timeCode = "1";
    /**
     * Custom range bounds; each stays empty until picked, so dataLists can hold one empty entry.
     */
    private String startTime = "";
    private String endTime = "";
    private List<SortModel2.DataBean> wasteTypeAllList;
    /**
     * Department items for gvDepart_, which use realName instead of name; slider replies with
     * click 3 are converted into this type.
     */
    private List<RespDepartFilts.DataBean> departListA;
    private List<SortModel2.DataBean> linkAllList;
    private String linkId;
    private FilterPresenter filterPresenter;
    private String userId;
    /**
     * Set by FlagEvent; refreshData maps 1, 2 and 8 to FilterEvent3, FilterEvent4 and
     * FilterEvent8, and any other value, including the default 0, to FilterEvent5.
     */
    private int dataCount;
    private List<RespExceptionLinkList.DataBean> linkList;
    private GetListPresenter getListPresenter;
    String filterData;
    /**
     * Code of the grid that last opened SliderFragment; it is also passed to the slider as
     * filterClick, and getData and initViews read it after the reply.
     */
    int click;
    /**
     * Link items for gvLink from getExceptionLinkSuccess; getData merges slider choices back into
     * these same objects by id.
     */
    List<RespExceptionLinks.DataBean> linkData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the SideEvent and FlagEvent
        // subscribers stay registered across view recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initViews() {
        // The drawer belongs to the host activity; this fragment only fills its drawer_content.
        mDrawerLayout = mActivitySelf.findViewById(R.id.drawer_layout);
        mDrawerContent = mActivitySelf.findViewById(R.id.drawer_content);
        // Both ids come from PreferencesUtil's temp store: unitId becomes the UnitId search
        // keyword when departments are reloaded, and userId becomes the id of the waste-type
        // request.
        unitId = PreferencesUtil.getStringByTemp("unit_id");
        userId = PreferencesUtil.getStringByTemp("user_id");
        timePresenter = new TimePresenter(this, new TimeModel(mActivitySelf));
        filterPresenter = new FilterPresenter(new FilterPresenter.FilterModel(mActivitySelf), this);
        getListPresenter = new GetListPresenter(new GetListModel(mActivitySelf), this);
        if (!refresh) {
            BaseReq baseReq = new BaseReq();
            ReqExceptionLinkList reqLinkList = new ReqExceptionLinkList(1, 100);
            new ReqCompany().setUserId(userId);
            BaseReq baseReqs = new BaseReq();
            baseReqs.setId(userId);
            BaseReq.SearchBean searchBean = new BaseReq.SearchBean();
            searchBean.setCondition("UnitId");
            searchBean.setKeyword(unitId);
            List<BaseReq.SearchBean> searchBeans = new ArrayList<>();
            searchBeans.add(searchBean);
            baseReqs.setSearch(searchBeans);
        }
        //GridLayoutManager设置3列
        gvDepart.setLayoutManager(new GridLayoutManager(mActivitySelf, 3));
        gvWasteType.setLayoutManager(new GridLayoutManager(mActivitySelf, 3));
        gvLink.setLayoutManager(new GridLayoutManager(mActivitySelf, 3));
        gvOpTime.setLayoutManager(new GridLayoutManager(mActivitySelf, 3));
        gvDepart_.setLayoutManager(new GridLayoutManager(mActivitySelf, 3));
        // When coming back from SliderFragment with everything chosen, only the label of the list
        // that opened the slider changes. "click" says which one. In both cases every grid is
        // rebuilt from the cached lists, which getData may have just replaced.
        if (isAlll) {
            isAlll = false;
            switch (click) {
                case 1://机构
                    departStr.setText("全部机构");
                    break;
                case 2://类型
                    typeStr.setText("全部类型");
                    break;
                case 3://科室
                    departStr_.setText("全部科室");
                    break;
            }

        } else {
            departStr.setText(departBuilder.toString());
            typeStr.setText(wasteBuilder.toString());
            departStr_.setText(departBuilderX.toString());
        }
        // Grids are rebuilt from whatever lists are cached. Each builder except initOperTime
        // returns quietly while its list is still null, and those grids are filled later by the
        // presenter callbacks.
        initOperTime();
        wasteTypeView();
        departView();
        departViewA();
        linkView2();


        btnConfirm.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
    }

    /**
     * Binds wasteTypeAllList to gvWasteType. The loop reads the choose flags from wasteTypeAllList
     * after multipleChoose(position) runs, so the label and ids reflect whatever state the adapter
     * set.
     */
    private void wasteTypeView() {
        if (wasteTypeAllList == null) {
            return;
        }
        wasteTypeFilterAdapter = new WasteTypeFilterAdapter(wasteTypeAllList);
        gvWasteType.setAdapter(wasteTypeFilterAdapter);
        wasteTypeFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                wasteTypeList.clear();
                StringBuilder builder = new StringBuilder();
                wasteTypeFilterAdapter.multipleChoose(position);
                // Only lists longer than nine treat the ninth cell (position 8) as a "more" entry:
                // its own flag is cleared and the whole list, flags included, goes to the slider.
                // With exactly nine items, position 8 is an ordinary choice.
                if (wasteTypeAllList.size() > 9) {//条数满足九条
                    if (8 == position) {//第9项
                        click = 2;
                        wasteTypeAllList.get(position).setChoose(false);
                        String listStr = new Gson().toJson(wasteTypeAllList);
                        showNext("全部类型", listStr);
                    }
                }
                // The label and ids are rebuilt from scratch on every click, and wasteTypeList was
                // cleared above, so no id is listed twice. With A and C chosen, the builder holds
                // "A,C," and the trailing comma is dropped below.
                for (int i = 0; i < wasteTypeAllList.size(); i++) {
                    boolean chooseWasteType = wasteTypeAllList.get(i).isChoose();
                    if (chooseWasteType) {
                        String id = wasteTypeAllList.get(i).getId();
                        builder.append(wasteTypeAllList.get(i).getName() + ",");
                        wasteTypeList.add("" + id);
                    }
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                typeStr.setText(builder.toString());
            }
        });
    }

    /**
     * Recreates the period grid from filter_time.json on every call, so later calls, such as those
     * from clearData and getTime, replace the adapter along with any selection made through
     * setIsChoose on the old one.
     */
    private void initOperTime() {
        String json = GetJsonDataUtils.getJson(mActivitySelf, "filter_time.json");
        Type listType = new TypeToken<List<ReqFilterTime>>() {
        }.getType();
        final List<ReqFilterTime> reqFilterTimes = new Gson().fromJson(json, listType);
        final OperationTimeFilterAdapter operationTimeFilterAdapter = new OperationTimeFilterAdapter(reqFilterTimes);
        gvOpTime.setAdapter(operationTimeFilterAdapter);
        operationTimeFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Picking a preset period discards any custom range, because getJson sends
                // dataLists as the dates.
                startTime = "";
                endTime = "";
                dataLists.clear();
                tvEndTime.setText(null);
                tvStartTime.setText(null);
                // Ids Day, Month, Season and Years map to cycle codes 1 to 4; any other id is kept
                // as timeCode unchanged, and getJson later parses it with Integer.valueOf.
                timeCode = reqFilterTimes.get(position).getId();
                if (reqFilterTimes.get(position).getId().equals("Day")) {
                    timeCode = "1";
                } else if (reqFilterTimes.get(position).getId().equals("Month")) {
                    timeCode = "2";
                } else if (reqFilterTimes.get(position).getId().equals("Season")) {
                    timeCode = "3";
                } else if (reqFilterTimes.get(position).getId().equals("Years")) {
                    timeCode = "4";
                }
                String name = reqFilterTimes.get(position).getName();
                timeStr.setText(name);
                operationTimeFilterAdapter.setIsChoose(position);
            }
        });
    }

    /**
     * Receives the slider's reply on the main thread. It empties the three id lists that are
     * rebuilt below, parses the reply into SortModel2.DataBean items and stores them according to
     * click. Labels are only recomputed into the builders here, not written to the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(SideEvent event) {
        wasteTypeList.clear();
        departList.clear();
        departListX.clear();
        linkId = null;
        String data = event.getData();
        isAlll = event.isAll();
        refresh = event.isRefresh();
        Gson gson = new Gson();
        Type type = new TypeToken<List<SortModel2.DataBean>>() {
        }.getType();
        List<SortModel2.DataBean> dataBeans = gson.fromJson(data, type);
        // "click" was set by the item listener that opened the slider. It routes the returned
        // list: 1 for organisations, 2 for waste types, 3 for departments, 4 for links.
        if (click == 2) {
            wasteTypeAllList = dataBeans;
        } else if (click == 1) {
            departAllList = dataBeans;
        } else if (click == 3) {
            // departListA is emptied only when the reply has items, so an empty reply keeps the
            // old departments; items are copied field by field because that grid uses
            // RespDepartFilts.DataBean.
            if (dataBeans.size() > 0) {
                departListA.clear();
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                RespDepartFilts.DataBean filts = new RespDepartFilts.DataBean();
                filts.setChoose(dataBeans.get(i).isChoose());
                filts.setRealName(dataBeans.get(i).getName());
                filts.setId(dataBeans.get(i).getId());
                filts.setLetters(dataBeans.get(i).getLetters());
                departListA.add(filts);
            }
        } else if (click == 4) {
            // Links keep their own objects. Each linkData item takes the choose flag of the reply
            // item with the same id, compared as strings, and items with no match keep their flag.
            // Chosen ids go straight into newinkList because no link label is built here.
            newinkList.clear();
            for (int i = 0; i < linkData.size(); i++) {
                RespExceptionLinks.DataBean link = linkData.get(i);
                for (int j = 0; j < dataBeans.size(); j++) {
                    if (String.valueOf(link.getId()).equals(dataBeans.get(j).getId())) {
                        link.setChoose(dataBeans.get(j).isChoose());
                    }
                }
                if (link.isChoose()) {
                    newinkList.add(String.valueOf(link.getId()));
                }
            }
        }
        // The builders are replaced, not appended to, and refilled from the flags of every cached
        // list, so a reply for one grid also refreshes the other grids' label text and ids.
        wasteBuilder = new StringBuilder();
        departBuilder = new StringBuilder();
        departBuilderX = new StringBuilder();
        for (int i = 0; wasteTypeAllList != null && i < wasteTypeAllList.size(); i++) {
            SortModel2.DataBean bean = wasteTypeAllList.get(i);
            boolean flag = bean.isChoose();
            String id = bean.getId();
            String name = bean.getName();
            if (flag) {
                wasteBuilder.append(name + ",");
                wasteTypeList.add(id);
            }
        }
        for (int i = 0; departAllList != null && i < departAllList.size(); i++) {
            SortModel2.DataBean bean = departAllList.get(i);
            boolean flag = bean.isChoose();
            String id = bean.getId();
            String name = bean.getName();
            if (flag) {
                departBuilder.append(name + ",");
                departList.add(id);
            }
        }
        //科室
        for (int i = 0; departListA != null && i < departListA.size(); i++) {
            RespDepartFilts.DataBean bean = departListA.get(i);
            boolean flag = bean.isChoose();
            String id = bean.getId();
            String name = bean.getRealName();
            if (flag) {
                departBuilderX.append(name + ",");
                departListX.add(id);
            }
        }
        // Trailing commas are removed last; an empty builder stays empty.
        if (departBuilder.length() > 0) {
            departBuilder.deleteCharAt(departBuilder.length() - 1);
        }
        if (wasteBuilder.length() > 0) {
            wasteBuilder.deleteCharAt(wasteBuilder.length() - 1);
        }
        if (departBuilderX.length() > 0) {
            departBuilderX.deleteCharAt(departBuilderX.length() - 1);
        }
    }

    /**
     * A changed flag wipes all choices and reloads every list through clearData; otherwise only
     * the event routing for confirm changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDataCount(FlagEvent flag) {
        dataCount = flag.getDataCount();
        if (flag.isChanged()) {
            clearData();
        }
    }

    /**
     * Hands the slider its title, the click code and the list JSON as arguments, and replaces
     * drawer_content with it on the back stack, so going back shows this fragment again.
     * commitAllowingStateLoss commits even after the activity has saved its state, and such a
     * transaction can be lost if that state is restored.
     */
    private void showNext(String title, String filterData) {
        Fragment fragment = new SliderFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("filterTitle", title);
        mBundle.putInt("filterClick", click);
        mBundle.putString("filterJson", filterData);
        fragment.setArguments(mBundle);
        FragmentTransaction fragmentTransaction = mActivitySelf.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out);
        fragmentTransaction.replace(R.id.drawer_content, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // The start and end pickers share the minute format and the last argument 0, and differ
        // only in the 1 or 2 flag, which getTime receives back as fistecond.
        switch (v.getId()) {
            // The filter is posted before the drawer closes.
            case R.id.btn_confirm:
                refreshData();
                mDrawerLayout.closeDrawer(mDrawerContent);
                break;
            case R.id.btn_reset:
                clearData();
                break;
            case R.id.tvStartTime:
                timePresenter.initTimePicker(mActivitySelf, 1, "yyyy-MM-dd HH:mm", 0);
                break;
            case R.id.tvEndTime:
                timePresenter.initTimePicker(mActivitySelf, 2, "yyyy-MM-dd HH:mm", 0);
                break;
        }
    }

    /**
     * Dates for a custom range. Once a time is picked the list is always [start, end], with the
     * other bound empty until it is set. It is cleared when a preset period is chosen or the
     * filters are reset.
     */
    private List<String> dataLists = new ArrayList<>();

    /**
     * Resets every selection, label and time to the defaults, with timeCode 1, then asks the
     * presenters to reload organisations, departments, waste types and links; their success
     * callbacks rebuild the grids from fresh lists.
     */
    private void clearData() {
        departList.clear();
        wasteTypeList.clear();
        newinkList.clear();
        departListX.clear();
        linkId = null;
        tvEndTime.setText(null);
        tvStartTime.setText(null);
        departStr.setText(null);
        typeStr.setText(null);
        linkStr.setText(null);
        timeStr.setText(null);
        startTime = "";
        endTime = "";
        dataLists.clear();
        timeCode = "1";
        initOperTime();

        BaseReq baseReq = new BaseReq();
        BaseReq baseReqs = new BaseReq();
        baseReqs.setId(userId);
        ReqExceptionLinkList reqLinkList = new ReqExceptionLinkList(1, 100);
        new ReqCompany().setUserId(userId);
        filterPresenter.getCompany(mActivitySelf);
        // Departments are reloaded with a single UnitId search on the stored unitId, waste types
        // with a request whose id is userId, and links with an empty BaseReq.
        BaseReq baseReq1 = new BaseReq();
        BaseReq.SearchBean searchBean = new BaseReq.SearchBean();
        searchBean.setCondition("UnitId");
        searchBean.setKeyword(unitId);
        List<BaseReq.SearchBean> searchBeans = new ArrayList<>();
        searchBeans.add(searchBean);
        baseReq1.setSearch(searchBeans);
        filterPresenter.getDepartList(mActivitySelf, baseReq1);
        filterPresenter.getWasteType(mActivitySelf, baseReqs);
        BaseReq reqExcptList = new BaseReq();
        getListPresenter.getExceptionLinkLists(mActivitySelf, reqExcptList);
    }

    /**
     * Packs the filter into ReqData and serialises it with Gson. departList becomes unitIds and
     * city becomes deptIds, and refreshData passes departListX as city. timeScope must be a
     * decimal integer string, otherwise Integer.valueOf throws NumberFormatException.
     */
    private String getJson(List<String> departList, List<String> city, List<String> wasteTypeList, List<String> newinkList, String timeScope, List<String> times) {

        ReqData data = new ReqData();
        data.setCycle(Integer.valueOf(timeScope));
        data.setUnitIds(departList);
        data.setWasteIds(wasteTypeList);
        data.setLinkId(newinkList);
        data.setDeptIds(city);
        data.setDates(times);
        return new Gson().toJson(data);
    }

    @Override
    protected int setRootView() {
        return R.layout.filter_fragment;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    /**
     * Callback from TimePresenter, with fistecond 1 for start and 2 for end. The shown text is the
     * picked time reparsed to hour precision, while the stored bound keeps the text before the
     * first colon and appends :00 for a start or :59 for an end. Picks of 08:30 and 17:10 thus
     * give a range from 08:00 to 17:59.
     */
    @Override
    public void getTime(int fistecond, long timeStamp, String time) {
        Date date = DateUtils.getInstance().string2Date(time, "yyyy-MM-dd HH");
        String s = DateUtils.getInstance().date2String(date, "yyyy-MM-dd HH");
        if (fistecond == 1) {
            // dataLists is rebuilt from both bounds on each pick, so its order is always start,
            // then end.
            dataLists.clear();
            tvStartTime.setText(s);
            startTime = time.split("[:]")[0] + ":00";
            dataLists.add(startTime);
            dataLists.add(endTime);
        } else if (fistecond == 2) {
            dataLists.clear();
            tvEndTime.setText(s);
            endTime = time.split("[:]")[0] + ":59";
            dataLists.add(startTime);
            dataLists.add(endTime);
        }
        // A custom time replaces the preset: the period grid is recreated and timeCode 0 marks a
        // custom range.
        initOperTime();
        timeCode = "0";
    }

    @Override
    public void getTimeError(String message) {
        showToast(message);
    }

    private void linkView() {
        if (gvLink == null) return;
        linkFilterAdapter = new LinkFilterAdapter(linkList);
        gvLink.setAdapter(linkFilterAdapter);
        linkFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                linkId = null;
                String id = linkList.get(position).getId();
                String name = linkList.get(position).getName();

                linkStr.setText(name);
                linkFilterAdapter.setIsChoose(position);
                linkId = id;
            }
        });
    }

    /**
     * Same click flow as wasteTypeView, for departments, except that the list sent to the slider
     * is a SortModel2.DataBean copy carrying the id, realName as name, and the choose flag.
     */
    private void departViewA() {
        if (departListA == null) {
            return;
        }
        departListFilterAdapter = new DepartListFilterAdapter(departListA);
        gvDepart_.setAdapter(departListFilterAdapter);
        departListFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                departListX.clear();
                StringBuilder builder = new StringBuilder();
                departListFilterAdapter.multipleChoose(position);
                if (departListA.size() > 9) {//条数满足九条
                    if (8 == position) {//第9项
                        click = 3;
                        departListA.get(position).setChoose(false);
                        List<SortModel2.DataBean> ds = new ArrayList<>();
                        for (int i = 0; i < departListA.size(); i++) {
                            SortModel2.DataBean dataBean = new SortModel2.DataBean();
                            dataBean.setId(departListA.get(i).getId());
                            dataBean.setName(departListA.get(i).getRealName());
                            dataBean.setChoose(departListA.get(i).isChoose());
                            ds.add(dataBean);
                        }
                        String listStr = new Gson().toJson(ds);
                        showNext("全部科室", listStr);
                    }
                }
                for (int i = 0; i < departListA.size(); i++) {
                    boolean chooseWasteType = departListA.get(i).isChoose();
                    if (chooseWasteType) {
                        String id = String.valueOf(departListA.get(i).getId());
                        builder.append(departListA.get(i).getRealName() + ",");
                        departListX.add("" + id);
                    }
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                departStr_.setText(builder.toString());
            }
        });
    }

    /**
     * Multi-choice link grid on gvLink. Its slider copy carries only the id, as a string, and the
     * name; getData merges the reply back into linkData by id.
     */
    private void linkView2() {
        if (linkData == null) {
            return;
        }
        linkFilterAdapter2 = new LinkFilterAdapter2(linkData);
        gvLink.setAdapter(linkFilterAdapter2);
        linkFilterAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                newinkList.clear();
                StringBuilder builder = new StringBuilder();
                linkFilterAdapter2.multipleChoose(position);
                if (linkData.size() > 9) {//条数满足九条
                    if (8 == position) {//第9项
                        click = 4;
                        linkData.get(position).setChoose(false);
                        List<SortModel2.DataBean> ds = new ArrayList<>();
                        for (int i = 0; i < linkData.size(); i++) {
                            SortModel2.DataBean dataBean = new SortModel2.DataBean();
                            dataBean.setId(String.valueOf(linkData.get(i).getId()));
                            dataBean.setName(linkData.get(i).getName());
                            ds.add(dataBean);
                        }
                        String listStr = new Gson().toJson(ds);
                        showNext("全部环节", listStr);
                    }
                }
                for (int i = 0; i < linkData.size(); i++) {
                    boolean chooseWasteType = linkData.get(i).isChoose();
                    if (chooseWasteType) {
                        String id = String.valueOf(linkData.get(i).getId());
                        builder.append(linkData.get(i).getName() + ",");
                        newinkList.add("" + id);
                    }
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                linkStr.setText(builder.toString());
            }
        });
    }

    /**
     * Organisation grid; its slider copy carries only id and name, and getData replaces
     * departAllList wholesale with the reply.
     */
    private void departView() {
        if (departAllList == null) {
            return;
        }
        departFilterAdapter = new DepartFilterAdapter(departAllList);
        gvDepart.setAdapter(departFilterAdapter);
        departFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                departList.clear();
                StringBuilder builder = new StringBuilder();
                departFilterAdapter.multipleChoose(position);
                if (departAllList.size() > 9) {//条数满足九条
                    if (8 == position) {//第9项
                        click = 1;
                        departAllList.get(position).setChoose(false);
                        List<SortModel2.DataBean> ds = new ArrayList<>();
                        for (int i = 0; i < departAllList.size(); i++) {
                            SortModel2.DataBean dataBean = new SortModel2.DataBean();
                            dataBean.setId(departAllList.get(i).getId());
                            dataBean.setName(departAllList.get(i).getName());
                            ds.add(dataBean);
                        }
                        String listStr = new Gson().toJson(ds);
                        showNext("全部机构", listStr);
                    }
                }
                for (int i = 0; i < departAllList.size(); i++) {
                    boolean chooseWasteType = departAllList.get(i).isChoose();
                    if (chooseWasteType) {
                        String id = departAllList.get(i).getId();
                        builder.append(departAllList.get(i).getName() + ",");
                        departList.add("" + id);
                    }
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                departStr.setText(builder.toString());
            }
        });
    }

    /**
     * Builds the filter JSON from the current id lists, timeCode and dates, keeps it in
     * filterData, and posts it in the event class chosen by dataCount.
     */
    private void refreshData() {
        filterData = getJson(departList, departListX, wasteTypeList, newinkList, timeCode, dataLists);
        if (dataCount == 1) {
            EventBus.getDefault().post(new FilterEvent3(filterData));
        } else if (dataCount == 2) {
            EventBus.getDefault().post(new FilterEvent4(filterData));
        } else if (dataCount == 8) {
            EventBus.getDefault().post(new FilterEvent8(filterData));
        } else {
            EventBus.getDefault().post(new FilterEvent5(filterData));
        }
    }

    /**
     * A successful, non-empty response is copied into a new departAllList and the grid is rebuilt;
     * an empty list keeps the previous data, and an unsuccessful response goes to StatusCodeUtils.
     */
    @Override
    public void getCompanySuccess(SortModel2 respCompanyList) {
        if (respCompanyList.isSuccess()) {
            if (respCompanyList.getData() != null && !respCompanyList.getData().isEmpty()) {
                List<SortModel2.DataBean> filtCompanys = respCompanyList.getData();
                departAllList = new ArrayList<>();
                departAllList.addAll(filtCompanys);
                departView();
            }
        } else {
            StatusCodeUtils.isSuccess(mActivitySelf, respCompanyList);
        }
    }

    @Override
    public void getCompanyFail(ErrorBody errorBody) {
    }

    /**
     * Same handling as getCompanySuccess, for waste types and gvWasteType.
     */
    @Override
    public void getWasteTypeSuccess(SortModel2 respWasteType) {
        if (respWasteType.isSuccess()) {
            if (respWasteType.getData() != null && !respWasteType.getData().isEmpty()) {
                List<SortModel2.DataBean> filterWasteTypes = respWasteType.getData();
                wasteTypeAllList = new ArrayList<>();
                wasteTypeAllList.addAll(filterWasteTypes);
                wasteTypeView();
            }
        } else {
            StatusCodeUtils.isSuccess(mActivitySelf, respWasteType);
        }
    }

    @Override
    public void getWasteTypeFail(ErrorBody errorBody) {

    }

    /**
     * Only successful, non-empty responses are used; otherwise departListA and its grid stay as
     * they were, and no status handling runs.
     */
    @Override
    public void getDepartSucess(RespDepartFilts respDepartFilts) {
        if (respDepartFilts.isSuccess()) {
            if (respDepartFilts.getData() != null && respDepartFilts.getData().size() > 0) {
                List<RespDepartFilts.DataBean> departFilts = respDepartFilts.getData();
                departListA = new ArrayList<>();
                departListA.addAll(departFilts);
                departViewA();
            }
        }
    }

    @Override
    public void getLinkSuccess(RespExceptionLinks respExceptionLinks) {

    }

    @Override
    public void getLinkFail(ErrorBody errorBody) {

    }

    /**
     * linkData is replaced whenever data is non-null, even when empty, but the grid is rebuilt
     * only for a non-empty list; StatusCodeUtils is consulted only when a success flag comes with
     * null data.
     */
    @Override
    public void getExceptionLinkSuccess(RespExceptionLinks respExceptionLinks) {
        if (respExceptionLinks.isSuccess()) {
            if (respExceptionLinks.getData() != null) {
                linkData = respExceptionLinks.getData();
                if (linkData.size() > 0) {
                    linkView2();
                }
            } else {
                StatusCodeUtils.isSuccess(mActivitySelf, respExceptionLinks);
            }
        }
    }

    @Override
    public void getExceptionLinkListSuccess(RespExceptionLinkList respWasteTypeList) {

    }

    @Override
    public void getExceptionLinkListFail(ErrorBody errorBody) {
    }

    @Override
    public void getBagDataListSuccess(RespDataBagLink respDataBagLink) {
    }

    @Override
    public void getBoxDataListSuccess(RespDataBoxLink respDataBoxLink) {
    }
}
