/*
 * Shows an outer list whose rows each hold a nested vertical list. convert parses the row's info
 * value into maps and puts them in a fresh WodeYoujiAdapter. It forwards that adapter's clicks to
 * the OnClickk set through setOnclick, adding the outer row position.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

public class BiatiAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public BiatiAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Must be set before any inner item is tapped, because the forwarded click calls it without a
     * null check.
     */
    private OnClickk onclick;

    public void setOnclick(OnClickk onclick) {
        this.onclick = onclick;
    }

    public interface OnClickk{
        void onItemClick(int position,int charposition,int p);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String,String> item) {
        ArrayList<Map<String, String>> maps = JSONUtils.parseKeyAndValueToMapList(item.get("info"));
        RecyclerView recy=helper.getView(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        WodeYoujiAdapter adapter = new WodeYoujiAdapter(R.layout.item_wode_youji);
        recy.setAdapter(adapter);
        adapter.setNewData(maps);
        adapter.setOnclick(new WodeYoujiAdapter.OnClick() {
            @Override
            public void onItemClick(int position,int index) {
                Log.e("posss",helper.getPosition()+"      "+position+"     "+index);

              // The argument order shifts here. The outer position goes to position, the inner
              // callback's index to charposition, and its position to p. helper.getPosition() is
              // read when the tap happens.
              onclick.onItemClick(helper.getPosition(),index,position);
            }
        });
    }
}
