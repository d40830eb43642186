/*
 * Binds a row with its content and creation time and registers the delete icon iv_shanchu as a
 * child-click target, leaving the deletion to the host's listener.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class ZhuyeAdapter extends BaseQuickAdapter<Map<String, String>,BaseViewHolder> {
    public ZhuyeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_in,item.get("content"));
        helper.setText(R.id.tv_tim,item.get("create_time"));
        helper.addOnClickListener(R.id.iv_shanchu);
    }
}
