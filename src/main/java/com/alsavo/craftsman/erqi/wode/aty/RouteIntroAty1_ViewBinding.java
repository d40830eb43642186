/*
 * Binds RouteIntroAty1's view fields to views found by id under a root view. The back, add and
 * submit views are routed to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as the root. unbind clears the fields and
 * listeners and may run only once.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

public class RouteIntroAty1_ViewBinding implements Unbinder {
  private RouteIntroAty1 target;

  private View ivBackView;

  private View ivAddView;

  private View tvGoXiaView;

  @UiThread
  public RouteIntroAty1_ViewBinding(RouteIntroAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteIntroAty1_ViewBinding(final RouteIntroAty1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id. The cast
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after another, so a double
    // tap calls onViewClicked once.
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
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    tvGoXiaView = view;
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
    // Clearing target first makes a second unbind throw instead of touching already cleared
    // fields.
    RouteIntroAty1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.rv = null;
    target.ivAdd = null;
    target.tvGoXia = null;

    // The listeners are removed so the views no longer keep references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvGoXiaView.setOnClickListener(null);
    tvGoXiaView = null;
  }
}
