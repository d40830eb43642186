/*
 * Lists topics by writing each map's "talk_name" into tv; a missing key passes null to setText,
 * which shows empty text.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class FaxianTalkAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public FaxianTalkAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {



        helper.setText(R.id.tv,item.get("talk_name"));
    }
}
