/*
 * Shows a searchable, letter-indexed list of city names loaded from string-array resources. The
 * list is built once in initView: first the session's location city under a "latest" group, then
 * the hot cities, then each lettered group. The side bar letter listener, item click listener and
 * search text watcher are each given this activity. On every search change, filterCities matches
 * names against the typed text, sorts the matches with PinyinComparator and hands them to
 * SortAdapter.
 */
package com.belvivex.funball.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.CityItem;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.view.sortlistview.CharacterParser;
import com.belvivex.funball.view.sortlistview.ClearEditText;
import com.belvivex.funball.view.sortlistview.PinyinComparator;
import com.belvivex.funball.view.sortlistview.SideBar;
import com.belvivex.funball.view.sortlistview.SortAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 城市列表页
 */
public class CityListActivity extends BaseActivity {

    private ClearEditText searchEdit;

    ListView listView;
    private TextView letterHint;
    private SideBar sideBar;

    SortAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    /**
     * This array is parallel to groupLetters: entry i is the resource array loaded under letter i,
     * so the two must stay the same length and in the same order. Letters with no group (such as
     * I, O, U, V) are left out of both.
     */
    private int[] groupResIds = new int[]{
            R.array.A, R.array.B, R.array.C, R.array.D,
            R.array.E, R.array.F, R.array.G, R.array.H,
            R.array.J, R.array.K, R.array.L, R.array.M,
            R.array.N, R.array.P, R.array.Q, R.array.R,
            R.array.S, R.array.T, R.array.W, R.array.X,
            R.array.Y, R.array.Z
    };

    private String[] groupLetters = new String[]{
            "A", "B", "C", "D", "E", "F", "G",
            "H", "J", "K", "L", "M", "N", "P",
            "Q", "R", "S", "T", "W", "X",
            "Y", "Z",
    };


    /**
     * Raw list of CityItem, in load order. SortAdapter is built on it, and an empty filter sorts
     * and shows this same list object.
     */
    private List cities = new ArrayList();

    /**
     * 初始化视图
     */
    private void initView() {
        setTitleRes(R.string.city_list);

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        letterHint = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(letterHint);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new CityLetterSelectListener(this));

        listView = (ListView) findViewById(R.id.city_list);
        listView.setOnItemClickListener(new CityItemClickListener(this));

        searchEdit = (ClearEditText) findViewById(R.id.search_filter);

        //根据输入框输入值的改变来过滤搜索
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // The "latest" entry is added only when the session has a location city, so it always
        // comes before the hot and lettered groups in load order.
        if (!CommonUtil.isNullOrEmpty(UserSession.getLocationCity())) {
            CityItem cityItem = new CityItem();
            cityItem.setLetter(activityContext.getString(R.string.group_name_latest));
            cityItem.name = UserSession.getLocationCity();
            cities.add(cityItem);
        }
        loadCities();

        adapter = new SortAdapter(activityContext, cities);
        listView.setAdapter(adapter);
    }

    /**
     * 读取城市数据
     */
    private void loadCities() {

        // Hot cities are tagged with the "hot" group name rather than a letter, so one city can
        // appear twice: once as hot and once under its letter.
        String[] hotCities = activityContext.getResources().getStringArray(R.array.hotCity);
        for (int j = 0; j < hotCities.length; j++) {
            CityItem city = new CityItem();
            city.setLetter(activityContext.getString(R.string.group_name_hot));
            city.name = hotCities[j];
            cities.add(city);
        }

        // Index i pairs groupResIds[i] with groupLetters[i]. For example, i = 0 loads R.array.A
        // and tags each name with "A".
        for (int i = 0; i < groupResIds.length; i++) {
            String letter = groupLetters[i];
            String[] array = activityContext.getResources().getStringArray(groupResIds[i]);
            for (int j = 0; j < array.length; j++) {
                CityItem city = new CityItem();
                city.setLetter(letter);
                city.name = array[j];
                cities.add(city);
            }
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    final void filterCities(String filterStr) {
        // An empty or null filter reuses the full list. Otherwise an item is kept if its name
        // contains filterStr, or if the spelling CharacterParser gives for the name starts with
        // it.
        List filterDateList = new ArrayList();

        if (TextUtils.isEmpty(filterStr)) {
            // This assigns the master list itself, not a copy, so the sort below reorders cities
            // in place.
            filterDateList = cities;
        } else {
            filterDateList.clear();
            for (Iterator iterator = cities.iterator(); iterator.hasNext(); ) {
                CityItem cityItem = (CityItem) iterator.next();
                String name = cityItem.name;
                if (name.indexOf(filterStr) != -1 || characterParser.getSpelling(name).startsWith(filterStr)) {
                    filterDateList.add(cityItem);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The search watcher is registered before the adapter is created, so this guard covers a
        // text change that arrives before initView reaches the adapter setup.
        if (adapter != null) {
            adapter.updateListView(filterDateList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.citylist_activity);
        initView();
    }
}
