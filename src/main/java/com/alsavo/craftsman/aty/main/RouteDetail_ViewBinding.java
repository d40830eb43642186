/*
 * Connects RouteDetail's @BindView fields and its back-button click to views in the layout, and
 * undoes this on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one looks up each id in source, stops with an error if a required view is
 * missing and casts it to the field's type.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class RouteDetail_ViewBinding implements Unbinder {
  private RouteDetail target;

  private View viewIvBack;

  @UiThread
  public RouteDetail_ViewBinding(RouteDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteDetail_ViewBinding(final RouteDetail target, View source) {
    this.target = target;

    View view;
    // The back view is kept in viewIvBack so unbind can remove its listener; the
    // DebouncingOnClickListener forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.rvRouteDetail = Utils.findRequiredViewAsType(source, R.id.rv_route_detail, "field 'rvRouteDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetail target = this.target;
    // Unbinding works once: it clears the stored target first, so a second call finds it null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenter = null;
    target.rvRouteDetail = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
