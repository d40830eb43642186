/*
 * Binds rows of the user's comments with a time, a title, an info text and a picture, and
 * registers reply and delete taps for the host's child-click listener. A type value set once on
 * the adapter decides whether the ll block is hidden.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class PinglunWodeAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder> {
    /**
     * Starts as the empty string so convert can call equals even if setType is never called, and
     * in that case ll is hidden.
     */
    private String type = "";
    public void setType(String type) {
        this.type = type;
    }

    public PinglunWodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        LinearLayout ll = helper.getView(R.id.ll);
        helper.addOnClickListener(R.id.ll_huifu);
        // Both branches bind the same fields and the same delete target; only a type other than
        // "1" hides ll.
        if(type.equals("1")){
            helper.setText(R.id.tv_time,item.get("create_time"));
            helper.setText(R.id.tv_nei,item.get("title"));
            helper.setText(R.id.tv_na,item.get("info"));
            Glide.with(mContext).load(item.get("pic")).into((ImageView)helper.getView(R.id.iv_tu));
            helper.addOnClickListener(R.id.iv_shanchu);
        }else{
            helper.setText(R.id.tv_time,item.get("create_time"));
            helper.setText(R.id.tv_nei,item.get("title"));
            helper.setText(R.id.tv_na,item.get("info"));
            Glide.with(mContext).load(item.get("pic")).into((ImageView)helper.getView(R.id.iv_tu));
            helper.addOnClickListener(R.id.iv_shanchu);
            ll.setVisibility(View.GONE);
        }


    }
}
