/*
 * Shows a two-column grid of entries taken from a StringBean of type "1" posted on the default
 * EventBus, and opens a detail screen for a tapped entry. The fragment registers for events while
 * building its views and unregisters in onDestroy, so the grid is filled only by events posted in
 * between. The response text is parsed into maps, and the "guide_advert" list under "data" becomes
 * the adapter's rows. A tap passes that row's "g_mid" value on as "g_id" when a token is present,
 * and otherwise opens the login screen.
 */
package com.alsavo.craftsman.erqi.shouye.fgt;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.CanyuCingCAdapter;
import com.alsavo.craftsman.erqi.bean.StringBean;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fgt_canyuxingcheng)
//参与行程
public class CanyuXingCFgt extends BaseFgt {


    private RecyclerView recy;

    private CanyuCingCAdapter canyuCingCAdapter;

    public static CanyuXingCFgt newInstance() {

        Bundle args = new Bundle();

        CanyuXingCFgt fragment = new CanyuXingCFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Registration happens here, not at creation, so events posted before the views exist are
        // not delivered to this fragment.
        EventBus.getDefault().register(this);
        recy = (RecyclerView) findViewById(R.id.recy);
        GridLayoutManager girdLayoutManager = new GridLayoutManager(me,2);
        recy.setLayoutManager(girdLayoutManager);
        recy.setNestedScrollingEnabled(false);
        canyuCingCAdapter = new CanyuCingCAdapter(R.layout.item_canyuxingcheng);
        recy.setAdapter(canyuCingCAdapter);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {
        canyuCingCAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a null token sends the user to login; any other value, empty included, goes
                // to the detail screen.
                if (token !=null){
                    jump(PersionAty.class,new JumpParameter().put("g_id",canyuCingCAdapter.getData().get(position).get("g_mid")));
                }else{
                    jump(LoginAty.class);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public  void shuju(StringBean bean){
        // Events of other types are ignored here. A code other than "1" also leaves the current
        // grid as it is.
        if (bean.getType().equals("1")){
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(bean.getS());
        if (map.get("code").equals("1")) {
            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            ArrayList<Map<String, String>> guide_advert = JSONUtils.parseKeyAndValueToMapList(data.get("guide_advert"));
            canyuCingCAdapter.setNewData(guide_advert);
        }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
