/*
 * Connects CraphicAty1's layout views to its fields and its click handler. The back, text and
 * picture images and the submit text each get a debounced click listener that calls onViewClicked.
 * The title bar and the recycler view are only stored. The submit view has no field and is held
 * only in tvSubmitView. unbind nulls the target and its fields, then removes each stored listener;
 * it works only once.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

public class CraphicAty1_ViewBinding implements Unbinder {
  private CraphicAty1 target;

  private View ivBackView;
  private View ivWeiziView;
  private View ivTuView;
  private View tvSubmitView;

  @UiThread
  public CraphicAty1_ViewBinding(CraphicAty1 target) {
    // When no root view is given, the activity window's decor view becomes the root that every id
    // is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CraphicAty1_ViewBinding(final CraphicAty1 target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so that a missing view or one of the
    // wrong type is reported by them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    // tv_submit is needed only for its click, so no field on the activity is set.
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
    CraphicAty1 target = this.target;
    // target is nulled on the first call, so calling unbind again throws rather than clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.ivWeizi = null;
    target.ivTu = null;
    target.rv = null;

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
