/*
 * Connects PingJiaPhotoAty's annotated fields to views found under a root view and sends
 * tv_complete clicks to onViewClicked through a debouncing listener. unbind undoes this by nulling
 * every bound field and removing the click listener. A second unbind throws because target is
 * already null.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.erqi.wode.MyTitleBarView1;

public class PingJiaPhotoAty_ViewBinding implements Unbinder {
  private PingJiaPhotoAty target;

  private View tvCompleteView;

  @UiThread
  public PingJiaPhotoAty_ViewBinding(PingJiaPhotoAty target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaPhotoAty_ViewBinding(final PingJiaPhotoAty target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so layout and fields must match.
    target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'mMyTitle'", MyTitleBarView1.class);
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
    target.mLlPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'mLlPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    // Kept so unbind can detach the click listener after the target's field has been cleared.
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaPhotoAty target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitle = null;
    target.mEtInfo = null;
    target.mLlPic = null;
    target.mTvComplete = null;
    target.ivOrderHead = null;
    target.tvName = null;
    target.rcRate = null;
    target.tvStarNum = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
