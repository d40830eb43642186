/*
 * Binds no item data; each row only registers tv_youke as a child-click target, so taps reach the
 * host's item-child click listener along with the row position.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class YoukeXinxiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public YoukeXinxiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {

        helper.addOnClickListener(R.id.tv_youke);

    }
}
