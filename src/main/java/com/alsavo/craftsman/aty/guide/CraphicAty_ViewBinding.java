/*
 * Binds the views of the CraphicAty layout into the activity's fields and sends clicks on the
 * back, weizi, tu and submit views to the activity's single onViewClicked method. unbind undoes
 * both steps. The one-argument constructor searches the activity window's decor view, so the
 * activity's layout must already be set when it runs. Each clickable view is also held in this
 * class, so unbind can detach its listener after the target's fields have been nulled.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class CraphicAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CraphicAty target;

  private View ivBackView;

  private View ivWeiziView;

  private View ivTuView;

  private View tvSubmitView;

  @UiThread
  public CraphicAty_ViewBinding(CraphicAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CraphicAty_ViewBinding(final CraphicAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, naming the field and method in
    // its message. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked; every
    // bound view shares that one handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_weizi, "field 'ivWeizi' and method 'onViewClicked'");
    target.ivWeizi = Utils.castView(view, R.id.iv_weizi, "field 'ivWeizi'", ImageView.class);
    ivWeiziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tu, "field 'ivTu' and method 'onViewClicked'");
    target.ivTu = Utils.castView(view, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    ivTuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The submit view is bound only for its click, so no activity field receives it. It is still
    // kept in tvSubmitView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    CraphicAty target = this.target;
    // A second unbind throws here rather than failing later on the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.ivWeizi = null;
    target.ivTu = null;
    target.rv = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivWeiziView.setOnClickListener(null);
    ivWeiziView = null;
    ivTuView.setOnClickListener(null);
    ivTuView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
