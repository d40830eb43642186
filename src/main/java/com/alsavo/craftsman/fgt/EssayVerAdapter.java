/*
 * Binds travel advert entries to rows: the title and resume go into two text views, and the cover
 * image is loaded into iv_four with Glide.
 */
package com.alsavo.craftsman.fgt;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.IndexBean;

import java.util.List;

class EssayVerAdapter extends BaseQuickAdapter<IndexBean.DataBean.TravelAdvertBean, BaseViewHolder> {

    public EssayVerAdapter(int layoutResId, @Nullable List<IndexBean.DataBean.TravelAdvertBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.DataBean.TravelAdvertBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_cotent,item.getResume());
        // Glide is tied to the application context, so the load is not bound to the lifecycle of
        // the hosting activity.
        Glide.with(mContext.getApplicationContext()).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_four));

    }
}
