/*
 * Connects GuidePersonAty2's annotated fields to views in the layout and sends clicks on five
 * views to its onViewClicked, which tells them apart by view id. The constructor looks each view
 * up under a root view, sets the fields, and keeps every clickable view in its own field. unbind
 * later uses those fields to detach the listeners, clears the activity's fields, and can run only
 * once.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

public class GuidePersonAty2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private GuidePersonAty2 target;

  /**
   * Each of these five fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131296609;

  private View view2131297250;

  private View view2131297970;

  private View view2131297246;

  private View view2131297230;

  @UiThread
  public GuidePersonAty2_ViewBinding(GuidePersonAty2 target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePersonAty2_ViewBinding(final GuidePersonAty2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    // The debouncing listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get fields but no click handler.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    // tv_right, rl_gender and rl_city get click handlers but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePersonAty2 target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlHead = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvGender = null;
    target.tvCity = null;
    target.tvDesc = null;

    // Detaching each listener stops later clicks from reaching the activity once it is unbound.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
  }
}
