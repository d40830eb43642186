/*
 * Binds a history row: it sets the title, registers the delete icon as a child-click target for
 * the host's listener, and labels the row by its "type".
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class WodeLishiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public WodeLishiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_tile, item.get("title"));
        helper.addOnClickListener(R.id.iv_shanchu);
        // Type "1" shows 行程 and any other value shows 攻略. Every row needs a "type" key, because
        // equals is called on its value.
        if(item.get("type").equals("1")){
            helper.setText(R.id.tv,"行程");
        }else {
            helper.setText(R.id.tv,"攻略");
        }
    }
}
