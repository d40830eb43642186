/*
 * Shows a list of strings, one row per item, using the BaseQuickAdapter library.
 */
package com.alsavo.craftsman.ui.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Each row is inflated from this layout resource by the superclass.
     */
    public TestAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextUtils.isEmpty(item);

    }
}
