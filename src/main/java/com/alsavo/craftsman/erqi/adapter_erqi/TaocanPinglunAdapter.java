/*
 * Binds reviews: an avatar in a circular image, a nickname, a time, the star value as text and on
 * a rating bar, the review text, and a horizontal strip of pictures that JSONUtils parses from the
 * "pics" JSON string.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Map;

public class TaocanPinglunAdapter extends BaseQuickAdapter<Map<String, String>,BaseViewHolder> {
    public TaocanPinglunAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        Glide.with(mContext).load(item.get("head_img")).into((CircleImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.get("nickname"));
        helper.setText(R.id.tv_time,item.get("create_time"));
        helper.setText(R.id.tv_xing,item.get("star"));
        // star must be a parseable number. For example, "4.5" becomes 4.5f on the rating bar,
        // while a missing value or non-numeric text throws.
        Float value = Float.parseFloat(item.get("star"));
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        ratingBar.setRating(value);
        helper.setText(R.id.tv_con,item.get("info"));

        ArrayList<Map<String, String>> mapList = JSONUtils.parseKeyAndValueToMapList(item.get("pics"));
        // The picture strip is rebuilt only when parsing returns a list, and each such bind
        // creates a fresh horizontal manager and DingdanTupianAdapter.
        if(mapList!=null){
            RecyclerView recy = helper.getView(R.id.recy);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recy.setLayoutManager(linearLayoutManager);
            DingdanTupianAdapter dingdanTupianAdapter = new DingdanTupianAdapter(R.layout.item_dingdan_tupian);
            recy.setAdapter(dingdanTupianAdapter);

            dingdanTupianAdapter.setNewData(mapList);
        }
    }
}
