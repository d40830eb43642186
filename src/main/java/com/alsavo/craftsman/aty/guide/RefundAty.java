/*
 * Shows a refund order list filled with three blank MainHorBean entries. Tapping any row opens
 * OrderRefundDetailsAty, and the back icon finishes the screen. initViews finds rv directly and
 * creates mList, and initDatas fills the list and builds the adapter. ivBack is bound through
 * ButterKnife in onCreate.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.main.MainHorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单退款
 */
@Layout(R.layout.aty_order_refund)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class RefundAty extends BaseAty {

    /**
     * Created in initViews before initDatas adds to it.
     */
    private List<MainHorBean> mList;
    /**
     * Found with findViewById in initViews rather than through a binding annotation.
     */
    RecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView ivBack;



    @Override
    public void initViews() {
        super.initViews();
        rv = findViewById(R.id.rv);
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Adds three empty entries so the list shows three rows; no request supplies data.
        for (int i = 0; i < 3; i++) {
            MainHorBean mainHor = new MainHorBean();
            mList.add(mainHor);
        }
        initAdapter();
    }

    @Override
    public void setEvents() {

    }
    public void initAdapter() {
        // The adapter is local, and each initDatas call builds a new one over the same growing
        // list.
        OrderAdapter adapter = new OrderAdapter(R.layout.item_refund_order, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not passed on, so every row opens the same details
                // screen.
                jump(OrderRefundDetailsAty.class);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The only bound click is the back icon, which closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
