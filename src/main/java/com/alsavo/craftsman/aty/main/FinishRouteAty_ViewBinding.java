/*
 * Connects FinishRouteAty's annotated fields to views found by id under a source view, which
 * defaults to the window's decor view. It also routes taps on the back button to onViewClicked.
 * Each required lookup throws if the id is missing or the view has the wrong type. unbind nulls
 * the fields and the click listener, and it may run only once.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class FinishRouteAty_ViewBinding implements Unbinder {
  private FinishRouteAty target;

  private View ivBackView;

  @UiThread
  public FinishRouteAty_ViewBinding(FinishRouteAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishRouteAty_ViewBinding(final FinishRouteAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rvRoute'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishRouteAty target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvRoute = null;
    target.sml = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
