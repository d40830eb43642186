/*
 * Connects RouteIntroAty's fields to views in its layout and sends clicks on the back, add and
 * go-xia views to the activity's single onViewClicked handler, which tells them apart by view id.
 * Lookups fail when an id is absent, so the layout must hold all of these views; unbind undoes the
 * work and may run only once.
 */
package com.alsavo.craftsman.aty.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class RouteIntroAty_ViewBinding implements Unbinder {
  private RouteIntroAty target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131296609;

  private View view2131296606;

  private View view2131297821;

  @UiThread
  public RouteIntroAty_ViewBinding(RouteIntroAty target) {
    // Searches from the window's decor view, so ids anywhere in the activity's hierarchy are found
    // once its content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteIntroAty_ViewBinding(final RouteIntroAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field when the id is missing,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteIntroAty target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.rv = null;
    target.ivAdd = null;
    target.tvGoXia = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
  }
}
