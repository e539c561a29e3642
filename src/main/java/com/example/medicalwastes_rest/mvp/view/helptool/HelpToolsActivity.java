/*
 * Builds a tabbed help screen from a JSON list of tab configs. initView reads the int "intoHelp"
 * from the "help_tools_tag" bundle, loads one of two JSON files, and collects one tab title per
 * entry. It then fills a fragment list whose size decides whether the tab strip is shown. The
 * titles and fragments go to a BaseViewpagerAdapter, which is attached to the ViewPager and linked
 * back to the TabLayout. A tab listener derives linkId from the stored person type and the
 * selected position.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.uitls.DataPreferences;
import com.example.common.uitls.GetJsonDataUtils;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.base.BaseViewpagerAdapter;
import com.example.medicalwastes_rest.bean.test.help.RespToolsConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Title bar clicks come back to this class; only leftClick does anything.
 */
public class HelpToolsActivity extends BaseActivity implements TitlebarView.onViewClick {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    private BaseViewpagerAdapter fragmentPagerAdapter;

    //Fragment
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    //Tab
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Integer> tab_id_list = new ArrayList<>();
    private String json;
    /**
     * Set only by the tab listener, so it stays null until the user selects a tab.
     */
    String linkId;

    @Override
    public int getRootView() {
        return R.layout.activity_help_tools;
    }

    @Override
    public void setTitle() {
        title.setLeftText(getString(R.string.back_home));
        // This screen has no right-side action, which is why rightClick is empty.
        title.setRightText(null);
        title.setOnViewClick(this);
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read once here and captured by the tab listener, so a later change to the stored person
        // type is not seen until the screen is rebuilt.
        int perType = DataPreferences.getPerType();
        Bundle help_tools_bundle = getIntent().getBundleExtra("help_tools_tag");
        // Without the bundle the method returns before any tab, fragment or adapter is set up,
        // leaving an empty pager.
        if (help_tools_bundle == null) return;

        // A missing "intoHelp" key reads as 0 and so takes the three-page branch below.
        int mTag = help_tools_bundle.getInt("intoHelp");
        // The anonymous subclass keeps the generic List<RespToolsConfig> type so Gson can build
        // typed elements.
        Type type = new TypeToken<List<RespToolsConfig>>() {
        }.getType();
        /** 添加所有的fragment */
        Fragment errorFragment = ErrorFragment.newInstance();
        Fragment printOrderFragment = PrintOrderFragment.newInstance();
        Fragment personInfoFragment = PersonInfoFragment.newInstance();
        // Tag 1 loads help_tools2.json for a single person-info page; any other value loads
        // help_tools.json for the three-page set.
        if (1 == mTag) {
            json = GetJsonDataUtils.getJson(HelpToolsActivity.this, "help_tools2.json");
            title.setTitle("个人二维码");
        } else {
            json = GetJsonDataUtils.getJson(HelpToolsActivity.this, "help_tools.json");
            title.setTitle("辅助工具");
        }
        //解析json
        Gson gson = new Gson();
        List<RespToolsConfig> config = gson.fromJson(json, type);
        // Titles are added in JSON order and handed to the adapter, so entry i names page i.
        for (int i = 0; i < config.size(); i++) {

            int id = config.get(i).getId();
            String name = config.get(i).getName();
            tab_title_list.add(name);
            tab_id_list.add(id);
            tabTitle.addTab(tabTitle.newTab().setText(tab_title_list.get(i)));
        }

        // The adapter pairs titles and fragments by index, so this order (person info, error,
        // print order) must match the entries in the JSON file.
        if (1 == mTag) {
            fragment_list.add(personInfoFragment);
        } else {
            fragment_list.add(personInfoFragment);
            fragment_list.add(errorFragment);
            fragment_list.add(printOrderFragment);
        }

        //只有一个tab时不显示标签栏
        if (fragment_list.size() == 1) {
            tabTitle.setVisibility(View.GONE);
        } else if (fragment_list.size() > 1) {
            tabTitle.setTabGravity(119);
            tabTitle.setTabMode(TabLayout.MODE_FIXED);
        }

        //动态更改标题
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // For person type 2, position 1 gives "8", position 2 gives "0", and position 0
                // (or any other) falls to default and gives "7"; default being written first does
                // not stop the later cases from matching.
                if (perType == 2) {
                    switch (position) {
                        default:
                            linkId = "7";
                            title.setRightText(null);
                            title.setOnViewClick(HelpToolsActivity.this);
                            break;
                        case 1:
                            linkId = "8";
                            title.setRightText(null);
                            title.setOnViewClick(HelpToolsActivity.this);
                            break;
                        case 2:
                            linkId = "0";
                            title.setRightText(null);
                            break;
                    }
                } else if (perType == 3) {
                    linkId = "15";
                    switch (position) {
                        case 1:
                            title.setRightText(null);
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        fragmentPagerAdapter = new BaseViewpagerAdapter(getSupportFragmentManager(), tab_title_list, fragment_list);
        myViewpager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count keeps every fragment alive, so switching tabs does not
        // rebuild pages.
        myViewpager.setOffscreenPageLimit(fragment_list.size());
        myViewpager.setCurrentItem(0);
        // Tabs are rebuilt from the adapter's page titles, which come from tab_title_list.
        tabTitle.setupWithViewPager(myViewpager);//将TabLayout和ViewPager关联起来。
        tabTitle.setTabsFromPagerAdapter(fragmentPagerAdapter);//给Tabs设置适配器

    }


    @Override
    public void initBarCodeReader() {
    }

    @Override
    public void leftClick() {
        // The back button on the left closes this screen.
        finishSelf();
    }

    @Override
    public void rightClick() {
    }

    @Override
    public void scanClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
