/*
 * Shows order reviews. Each row gets the reviewer's head image, nickname, text and time, plus a
 * score derived from star. It also gets a horizontal strip of review pictures, parsed from the
 * path value and shown through DingdanTupianAdapter.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

public class DingdanPingjiaWodeAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public DingdanPingjiaWodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        RecyclerView recy=helper.getView(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the pictures sit side by side in a single scrolling line.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(linearLayoutManager);
        ArrayList<Map<String, String>> maps = JSONUtils.parseKeyAndValueToMapList(item.get("path"));
        DingdanTupianAdapter adapter=new DingdanTupianAdapter(R.layout.item_dingdan_tupian);
        recy.setAdapter(adapter);
        adapter.setNewData(maps);
        ImageView iv_head=helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.get("head_img")).into(iv_head);
        helper.setText(R.id.tv_nae,item.get("nickname"));
        helper.setText(R.id.tv_ping,item.get("info"));
        helper.setText(R.id.tv_te,item.get("create_time"));
        // star must be numeric, because Double.parseDouble throws on a missing or non-numeric
        // value. For example, "90" is shown as "4.5".
        helper.setText(R.id.tv_xing,(Double.parseDouble(item.get("star"))/20)+"");
        RatingBar bar = helper.itemView.findViewById(R.id.ratingbar);
        String star = item.get("star");
        // Here star is parsed with Integer.parseInt, so it must be a whole-number string. For
        // example, "80" gives a rating of 4.
        bar.setRating(Integer.parseInt(item.get("star"))/20);
    }
}
