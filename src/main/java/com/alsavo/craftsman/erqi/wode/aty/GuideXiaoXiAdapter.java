/*
 * Fills each item_msg_center row with an order message's title, creation time and content; the
 * list it is given becomes the adapter's data.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.MessageBean;

import java.util.List;

class GuideXiaoXiAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {


    public GuideXiaoXiAdapter(int layoutResId, @Nullable List<MessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {

        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_date,item.getCreate_time());
        helper.setText(R.id.tv_info,item.getContent());
    }
}
