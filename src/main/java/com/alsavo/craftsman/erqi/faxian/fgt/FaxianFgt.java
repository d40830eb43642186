/*
 * Builds a discovery screen: an auto-turning banner, a tabbed pager with one TuijianFgt per forum
 * type, and a hidden panel that holds a grid of the same types plus a search field. The type
 * request fills the tab titles, the pages and the grid from one list, so pager index and list
 * index always match. The grid and search handlers depend on that match. The banner is fetched
 * again on every resume. Picking a grid type posts a FanxianBean on the default EventBus before
 * switching tabs, and each TuijianFgt page receives it.
 */
package com.alsavo.craftsman.erqi.faxian.fgt;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.FaxianSouSAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.FragmentAdp;
import com.alsavo.craftsman.erqi.bean.FanxianBean;
import com.alsavo.craftsman.erqi.faxian.aty.FaxianSousuoAty;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.LocalImageHolderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@DarkStatusBarTheme(true)
@Layout(R.layout.fgt_faxian)
public class FaxianFgt extends BaseFgt {

    /**
     * Pager whose adapter is set only after the forum types arrive, so it stays empty until then.
     */
    private CustomViewpager viewPager;
    private XTabLayout xTablayout;
    /**
     * Tab titles, kept parallel to list: entry i of each comes from type i of data.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> list = new ArrayList<>();
    /**
     * Forum types from the last successful type request; the grid click searches it for the index
     * to show.
     */
    private ArrayList<Map<String, String>> data;
    private ConvenientBanner banner;
    /**
     * Banner entries, read again by index when a banner page is shown or clicked.
     */
    private ArrayList<Map<String, String>> bannerData;
    private TextView tv;
    private TextView tv1;
    /**
     * Picture values handed to the banner, cleared and rebuilt on each banner load so repeated
     * resumes do not pile up entries.
     */
    private List<String> strings = new ArrayList<>();
    private ImageView iv_gengduo;
    private RecyclerView recy;
    private FaxianSouSAdapter faxianSouSAdapter;
    /**
     * Type id of the grid cell clicked most recently.
     */
    private String forum_type_id;
    /**
     * Overlay panel with the type grid and search field: iv_gengduo shows it, and view, a grid
     * pick or a search hides it.
     */
    private LinearLayout ll_sousuo;
    private View view;
    private EditText et_shuru;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static FaxianFgt newInstance() {
        Bundle args = new Bundle();

        FaxianFgt fragment = new FaxianFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
            et_shuru = findViewById(R.id.et_shuru);
        tv = findViewById(R.id.tv);
        tv1 = findViewById(R.id.tv1);
        banner = findViewById(R.id.banner);
        view = findViewById(R.id.view);
        viewPager = findViewById(R.id.viewPager);
        xTablayout = findViewById(R.id.xTablayout);
        iv_gengduo = findViewById(R.id.iv_gengduo);
        ll_sousuo = findViewById(R.id.ll_sousuo);
        recy = findViewById(R.id.recy);
            // The request is asynchronous, so the grid adapter created below is already in place
            // when its response fills the grid.
            http();
        // Four type cells per row.
        GridLayoutManager manager = new GridLayoutManager(me, 4);
        recy.setLayoutManager(manager);
        faxianSouSAdapter = new FaxianSouSAdapter(R.layout.item_sousuo);
        recy.setAdapter(faxianSouSAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loads the forum types and builds the tabs, the pages and the grid from them. Only a code of
     * "1" leads to any change. Other codes do nothing, and a transport error shows a toast.
     */
    private void http() {
        HttpRequest.POST(me, ForumPst.getForumType, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (stringStringMap.get("code").equals("1")) {
                        data = JSONUtils.parseKeyAndValueToMapList(stringStringMap.get("data"));
                        if (data != null) {
                            // For each type, in order, this adds the title and a page whose
                            // argument is the type's forum_type_id. A freshly created fragment is
                            // not added yet, so every type gets a page and list.size() equals
                            // data.size().
                            for (int i = 0; i < data.size(); i++) {
                                listTitle.add(data.get(i).get("title"));
                                if (!TuijianFgt.newInstance(data.get(i).get("forum_type_id")).isAdded()) {
                                    list.add(TuijianFgt.newInstance(data.get(i).get("forum_type_id")));
                                }
                            }
                            FragmentAdp fragmentAdp = new FragmentAdp(getChildFragmentManager(), list, listTitle);
                            viewPager.setAdapter(fragmentAdp);
                            // With the limit set to the page count, every page stays in memory
                            // once it has been created, so no tab is rebuilt when the user moves
                            // between tabs.
                            viewPager.setOffscreenPageLimit(list.size());
                            xTablayout.setupWithViewPager(viewPager);
                            // The grid gets the same maps as the tabs, so grid position i and tab
                            // i are the same type.
                            faxianSouSAdapter.setNewData(data);
                        }
                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the banner each time the fragment resumes, so banner content fetched while it
        // was hidden shows up.
        lunbo();
    }


    @Override
    public void initDatas() {
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fetches banner entries from the wheel endpoint and rebuilds the banner pages from each
     * entry's pic value. The banner auto-turns every 3000 ms, shows centred indicators and can
     * also be swiped by hand.
     */
    private void lunbo() {
        HttpRequest.POST(me, wheel, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (stringStringMap.get("code").equals("1")) {
                        bannerData = JSONUtils.parseKeyAndValueToMapList(stringStringMap.get("data"));
                        strings.clear();
                        for (int i = 0; i < bannerData.size(); i++) {
                            strings.add(bannerData.get(i).get("pic"));
                        }
                        banner.setPages(
                                new CBViewHolderCreator() {
                                    @Override
                                    public Object createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, strings)
                                //设置指示器是否可见
                                .setPointViewVisible(true).startTurning(3000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                                // The tapped entry's id is passed to TuijianInfoAty
                                                // as forum_id and is also saved in Preferences under
                                                // the key "forum_id".
                                                jump(TuijianInfoAty.class, new JumpParameter().put("forum_id", bannerData.get(position).get("id")));
                                                Preferences.getInstance().set(me,"forum_id","forum_id",bannerData.get(position).get("id"));
                                    }
                                })
                                .setManualPageable(true);
                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    @Override
    public void setEvents() {
        // Shows the title and nickname of the banner entry on screen, looked up by the same index
        // the banner pages were built from.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.e("aaaaaaa", position + "");
                tv.setText(bannerData.get(position).get("title"));
                tv1.setText(bannerData.get(position).get("nickname"));
                Log.e("title", bannerData.get(position).get("title"));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                Log.e("onStateChanged", arg0 + "");
            }

        });

        faxianSouSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a type: the bean carries its forum_type_id, and the loop finds that id
                // in data and switches to the tab with the same index. For example, clicking the
                // third cell selects tab 2.
                Map<String, String> entity = faxianSouSAdapter.getData().get(position);
                forum_type_id = entity.get("forum_type_id");
                // Every registered TuijianFgt receives this; the page of the chosen type clears
                // its search title.
                EventBus.getDefault().post(new FanxianBean(forum_type_id));
                for (int i = 0; i < data.size(); i++) {
                    if (forum_type_id.equals(data.get(i).get("forum_type_id"))) {
                        viewPager.setCurrentItem(i);
                    }
                }
                ll_sousuo.setVisibility(View.GONE);
            }
        });
        et_shuru.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ll_sousuo.setVisibility(View.GONE);
                    hideKeyboard(et_shuru);
                    // The text is read before the field is cleared, so FaxianSousuoAty receives
                    // the typed query as "name".
                    jump(FaxianSousuoAty.class,new JumpParameter().put("name",et_shuru.getText().toString()));
                    et_shuru.setText("");
                    return true;
                }
                return false;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_sousuo.setVisibility(View.GONE);

            }
        });
        iv_gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_sousuo.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Hides the soft keyboard for the window that holds v, using that view's window token.
     */
    private void hideKeyboard(View v)
    {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);
    }
}
