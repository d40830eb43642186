/*
 * Shows a vertical list of city names in a fragment, with a located-city label and a reselect row.
 * initViews binds the annotated views and keeps the Unbinder. initDatas, which uses mRv and so
 * depends on that binding, fills the list through TestAdapter. onDestroyView releases the
 * bindings.
 */
package com.alsavo.craftsman.ui.fgt;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.ui.adapter.TestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The class annotations choose the layout resource and set the status and navigation bar styling
 * for this screen.
 */
@Layout(R.layout.fgt_select_city1)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class SelectCity1Fragment extends BaseFgt {
    @BindView(R.id.rv)
    RecyclerView mRv;
    private TestAdapter mAdapter;
    private List<String> mList;
    Unbinder unbinder;
    @BindView(R.id.tv_location_city)
    TextView mTvLocationCity;
    @BindView(R.id.tv_reselect)
    TextView mTvReselect;
    @BindView(R.id.rl_reselect)
    RelativeLayout mRlReselect;

    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas() {
        // The seven names are a fixed list, copied into mList one by one and handed to the adapter
        // with setNewData.
        String[] str = {"北京", "秦皇岛", "长沙", "上海", "青岛","成都","西安"};
        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mAdapter = new TestAdapter(R.layout.item_text_label_small);
        mRv.setAdapter(mAdapter);
        mList = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            mList.add(str[i]);
        }
        mAdapter.setNewData(mList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_reselect)
    public void onViewClicked() {

    }
}
