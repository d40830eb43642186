/*
 * Shows one image URL per cell in a post's horizontal strip, sized so three cells fit across the
 * screen. Glide loads each URL, and any exception while sizing or loading is printed and the cell
 * is left as it is. Each position gets its own view type.
 */
package com.alsavo.craftsman.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.Settings;
import com.alsavo.craftsman.uitl.ToolKit;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            // 三列图片的边长
            int size = (Settings.displayWidth - ToolKit.dip2px(mContext, 55)) / 3;

            // Only the width goes through the layout params; the height is bounded by the min and
            // max calls below, which set both dimensions to size.
            ViewGroup.LayoutParams linearParams = ((ImageView) helper.getView(R.id.iv)).getLayoutParams(); //取控件当前的布局参数
            linearParams.width = size;
            ((ImageView) helper.getView(R.id.iv)).setLayoutParams(linearParams); //使设置好的布局参数应用到控件上

            ((ImageView) helper.getView(R.id.iv)).setMinimumWidth(size);
            ((ImageView) helper.getView(R.id.iv)).setMaxWidth(size);

            ((ImageView) helper.getView(R.id.iv)).setMaxHeight(size);
            ((ImageView) helper.getView(R.id.iv)).setMinimumHeight(size);

            // The URL is loaded with the application context, so it is not tied to a screen's
            // lifecycle.
            Glide.with(mContext.getApplicationContext()).load(item).into((ImageView) helper.getView(R.id.iv));
        } catch (Exception e) {
            // The error is only printed, so a failed cell keeps its earlier size and image and
            // does not stop the rest of the list.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every cell a distinct view type, so RecyclerView never
        // reuses one position's holder for another.
        return position;
    }
}
