/*
 * Connects a ReserveNoticeAty to its layout. The constructor finds the back icon, the edit text
 * and the go-xia text view under a root view and stores them in the activity's fields. Clicks on
 * the two clickable views are routed to the activity's onViewClicked. unbind reverses this once,
 * clearing fields and listeners, and a second call throws.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class ReserveNoticeAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReserveNoticeAty target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View ivBackView;
  private View goXiaView;

  @UiThread
  public ReserveNoticeAty_ViewBinding(ReserveNoticeAty target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveNoticeAty_ViewBinding(final ReserveNoticeAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etYuding = Utils.findRequiredViewAsType(source, R.id.et_yuding, "field 'etYuding'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    goXiaView = view;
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
    ReserveNoticeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etYuding = null;
    target.tvGoXia = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    goXiaView.setOnClickListener(null);
    goXiaView = null;
  }
}
