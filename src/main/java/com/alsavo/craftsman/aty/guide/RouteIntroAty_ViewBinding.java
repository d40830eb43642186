/*
 * Connects RouteIntroAty's view fields to the views in its layout and sends clicks on the back,
 * add and submit views to onViewClicked. The constructor looks up each id under the source view,
 * casts it to the field's type, and keeps the three clickable views so unbind can detach their
 * listeners. unbind clears the fields and the listeners and may run only once.
 */
package com.alsavo.craftsman.aty.guide;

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
  /**
   * Becomes null after unbind, which lets a second unbind call be detected.
   */
  private RouteIntroAty target;

  private View viewIvBack;
  private View viewIvAdd;
  private View viewTvGoXia;

  @UiThread
  public RouteIntroAty_ViewBinding(RouteIntroAty target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteIntroAty_ViewBinding(final RouteIntroAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method from this
    // description in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that closely follows another, so one tap cannot start
    // the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title bar and list need no click handling, only lookup and cast.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    viewTvGoXia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteIntroAty target = this.target;
    // A repeat call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.rv = null;
    target.ivAdd = null;
    target.tvGoXia = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvGoXia.setOnClickListener(null);
    viewTvGoXia = null;
  }
}
