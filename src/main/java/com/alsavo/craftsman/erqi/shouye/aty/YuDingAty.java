/*
 * Booking screen with a horizontal list drawn by ShiyongRiqiAdapter and a vertical list drawn by
 * YoukeXinxiAdapter. initViews fills both with empty maps, four and three of them, so that many
 * rows are laid out with no data keys. setEvents must run after initViews because it registers on
 * xinxiAdapter, which initViews creates. The rows' tv_youke opens XinzengYoukeAty, tv_xuzhi opens
 * XuzhiAty and iv_back finishes the screen.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.ShiyongRiqiAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.YoukeXinxiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Layout(R.layout.aty_yuding)
public class YuDingAty extends BaseAty {

    private ImageView iv_back;
    private RecyclerView recy;
    private RecyclerView recy1;
    private TextView tv_xuzhi;

    @Override
    public void initViews() {
        super.initViews();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        recy = (RecyclerView) findViewById(R.id.recy);
        recy1 = (RecyclerView) findViewById(R.id.recy1);

        tv_xuzhi = (TextView) findViewById(R.id.tv_xuzhi);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        // Horizontal orientation makes recy scroll sideways, while recy1 below scrolls vertically.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(me);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recy1.setLayoutManager(linearLayoutManager1);
        ShiyongRiqiAdapter shiyongRiqiAdapter = new ShiyongRiqiAdapter(R.layout.item_shiyong_riqi);
        recy.setAdapter(shiyongRiqiAdapter);
        List<Map<String, String>> list = new ArrayList<>();
        // Four empty maps give four rows in recy; each row's content comes only from the item
        // layout.
        for (int i = 0; i < 4; i++) {
            Map<String, String> map = new HashMap<>();
            list.add(map);
        }
        shiyongRiqiAdapter.setNewData(list);
        xinxiAdapter = new YoukeXinxiAdapter(R.layout.item_youke_xinxi);
        recy1.setAdapter(xinxiAdapter);
        List<Map<String, String>> list1 = new ArrayList<>();
        // Three empty maps give three rows in recy1.
        for (int i = 0; i < 3; i++) {
            Map<String, String> map1 = new HashMap<>();
            list1.add(map1);
        }
        xinxiAdapter.setNewData(list1);

    }

    /**
     * Kept as a field, unlike shiyongRiqiAdapter, because setEvents attaches the child click
     * listener to it.
     */
    private YoukeXinxiAdapter xinxiAdapter;

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {
        xinxiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks reach this handler for any child view the adapter registers; only
                // the tv_youke id leads anywhere.
                if (view.getId() == R.id.tv_youke) {
                    jump(XinzengYoukeAty.class);
                }
            }
        });
        tv_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(XuzhiAty.class);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
