/*
 * Shows history grouped by time. Each outer row sets tv_time from its time value and fills a
 * nested vertical list from its history value through a fresh WodeLishiAdapter. Taps on an inner
 * row, and on its iv_shanchu child, go to the Onclick set through setOnclick, together with the
 * outer row's position.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

public class BiatiLishiAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public BiatiLishiAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Must be set before any inner tap, because both forwarding listeners call it without a null
     * check.
     */
    private Onclick onclick;

    public void setOnclick(Onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * onDeleteClick fires for the delete icon and onItemClick for a row tap; both get the outer
     * row position and then the inner position.
     */
    public interface Onclick{
        void onDeleteClick(int position,int index);
        void onItemClick(int position,int index);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String,String> item) {
        RecyclerView recy=helper.getView(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        // A new inner adapter and layout manager are made on every bind, so a recycled row does
        // not keep the previous group's items or listeners.
        WodeLishiAdapter adapter = new WodeLishiAdapter(R.layout.item_wode_lishi);
        recy.setAdapter(adapter);
        TextView tv_date=helper.getView(R.id.tv_time);
        tv_date.setText(item.get("time"));

        ArrayList<Map<String, String>> maps = JSONUtils.parseKeyAndValueToMapList(item.get("history"));
        adapter.setNewData(maps);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getPosition() is read when the tap happens, not at bind time, so it gives
                // where the outer row sits at that moment.
                onclick.onItemClick(helper.getPosition(),position);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_shanchu child triggers onDeleteClick; clicks on other child views are
                // ignored.
                if (view.getId() == R.id.iv_shanchu){
                    onclick.onDeleteClick(helper.getPosition(),position);
                    Log.e("aaaaaaaaaaaaaa","aaaaaaaaaaaaaaa");
                }
            }
        });
    }
}
