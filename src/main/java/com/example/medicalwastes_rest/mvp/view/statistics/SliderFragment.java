/*
 * Presents a letter-indexed multi-select list opened from a filter screen. initViews decodes the
 * filterJson argument into beans. filledData copies each bean and gives it a first letter from
 * CharacterParser. The result is sorted with PinyinComparator and shown through SortAdapter2.
 * Tapping a row toggles its choose flag and rebuilds checkedList. Touching a SideBar letter
 * scrolls to the first row with that letter. tvOk posts a SideEvent carrying the whole list as
 * JSON plus an isAll flag on EventBus, then pops the back stack. tvBack pops the back stack
 * without posting anything.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.base.BaseFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.event.SideEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SliderFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOk)
    TextView tvOk;

    Unbinder unbinder;
    /**
     * Rebuilt from scratch on every row tap from the choose flags in sourceDateList. tvOk compares
     * its size with the list's size.
     */
    private List<SortModel2.DataBean> checkedList = new ArrayList<>();

    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sidebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * The adapter is built on this list. The click handler reads the choose flags from it right
     * after the adapter toggles them.
     */
    private List<SortModel2.DataBean> sourceDateList;

    /**
     * 根据拼音来排列RecyclerView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    private SortAdapter2 adapter;

    boolean isAll;//选中为true,反选或未选为false
    private int filterClick;

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivitySelf);

        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly.
        String filterTitle = getArguments().getString("filterTitle");
        filterClick = getArguments().getInt("filterClick");//区分不同的filter过滤界面
        String json = getArguments().getString("filterJson");//获取传递过来的Json
        Type type = new TypeToken<List<SortModel2.DataBean>>() {
        }.getType();
        // filterJson must hold a JSON array, since filledData calls size() on the decoded list.
        List<SortModel2.DataBean> dataBeanList = new Gson().fromJson(json, type);

        if (!TextUtils.isEmpty(filterTitle)) {
            tvTitle.setText(filterTitle);
        }

        recyclerView.setLayoutManager(manager);

        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        // 设置右侧字母栏的提示框
        sidebar.setTextView(dialog);

        // filledData returns fresh copies. Toggling choose flags later does not change
        // dataBeanList.
        sourceDateList = filledData(dataBeanList);

        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
        adapter = new SortAdapter2(sourceDateList);
        recyclerView.setAdapter(adapter);


        //设置点击事件监听器
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Clearing first ensures that a row just un-chosen drops out of the list.
                checkedList.clear();
                adapter.multipleChoose(position);
                for (int i = 0; i < sourceDateList.size(); i++) {
                    if (sourceDateList.get(i).isChoose) {
                        checkedList.add(sourceDateList.get(i));
                    }
                }
            }
        });


        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (adapter != null) {
                    // The letter's char code is matched against each row's first letter. A result
                    // of -1 means no row has that letter, so nothing scrolls.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        // An offset of 0 puts the first row of the letter group at the top of the
                        // list.
                        manager.scrollToPositionWithOffset(position, 0);
                    }
                }

            }
        });
        tvBack.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    /**
     * 为RecyclerView填充数据
     */
    private List<SortModel2.DataBean> filledData(List<SortModel2.DataBean> date) {
        List<SortModel2.DataBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            // The copy takes only name, id and choose. An entry with a null or empty name is
            // skipped before it is added, so it never appears in the list or in the posted JSON.
            SortModel2.DataBean sortModel = new SortModel2.DataBean();

            sortModel.setName(date.get(i).getName());
            sortModel.setId(date.get(i).getId());
            sortModel.setChoose(date.get(i).isChoose());

            // 汉字转换成拼音
            if (date.get(i).getName() == null || "".equals(date.get(i).getName())) {
                continue;
            }

            String pinyin = characterParser.getSelling(date.get(i).getName());
            // The converted string must be non-empty, or substring throws. Example: if it begins
            // with "b", sortString becomes "B" and matches [A-Z]. If it begins with "1", the
            // letter falls back to "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    protected int setRootView() {
        return R.layout.slider_fragment;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has built the view. The returned unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having run, since unbinder is set there.
        unbinder.unbind(); // 禁用 View 绑定
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack://返回
                checkedList.clear();
                isAll = false;
                // Leaves without posting an event, so toggles made on this screen are not
                // reported.
                mActivitySelf.getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.tvOk://确认
                StringBuilder checkItems = new StringBuilder();
                // checkedList is built from sourceDateList, so this is true only when every row is
                // chosen. Example: with 5 rows, 5 chosen gives true and 4 chosen gives false. An
                // empty list gives 0 >= 0, which is also true.
                if (checkedList.size() >= sourceDateList.size()) {//判断是点击了全选还是逐个选？
                    isAll = true;
                } else {
                    isAll = false;
                }
                for (SortModel2.DataBean bean : checkedList) {
                    checkItems.append(bean.getName() + " --" + bean.getId());
                }
                // The event carries every row with its choose flag, not just the chosen rows in
                // checkedList.
                String mJson = new Gson().toJson(sourceDateList);
                EventBus.getDefault().post(new SideEvent(mJson, isAll, true));
                mActivitySelf.getSupportFragmentManager().popBackStackImmediate();
                break;
            default:
                break;
        }
    }
}
