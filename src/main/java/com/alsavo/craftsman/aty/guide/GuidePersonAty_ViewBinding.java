/*
 * Binds GuidePersonAty's views: seven are stored in the activity's fields, and five tap targets,
 * two of them also stored, send clicks to one onViewClicked method; unbind clears the fields and
 * listeners and may run only once.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.alsavo.craftsman.R;

public class GuidePersonAty_ViewBinding implements Unbinder {
  private GuidePersonAty target;

  /**
   * These references exist to remove the listeners in unbind; rlGenderClickView, rlCityClickView
   * and tvRightClickView are the only references to their views.
   */
  private View ivBackClickView;
  private View rlHeadClickView;
  private View rlGenderClickView;
  private View rlCityClickView;
  private View tvRightClickView;

  @UiThread
  public GuidePersonAty_ViewBinding(GuidePersonAty target) {
    // Uses the decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePersonAty_ViewBinding(final GuidePersonAty target, View source) {
    this.target = target;

    View view;
    // Missing ids or a wrong view type make these lookups throw, with the quoted text naming the
    // field or method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivHead must be a ShapedImageView, and tvNickname and tvDesc must be EditText views in the
    // layout, or the typed lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    // Bound for clicks only, so the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    rlGenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click target calls the same method, which must branch on the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    rlCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePersonAty target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlHead = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvGender = null;
    target.tvCity = null;
    target.tvDesc = null;

    // Listeners are detached because each keeps a reference to the activity through target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
    rlGenderClickView.setOnClickListener(null);
    rlGenderClickView = null;
    rlCityClickView.setOnClickListener(null);
    rlCityClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
