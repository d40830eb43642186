/*
 * Connects ScenicAty's @BindView fields and its back-button click to views in the layout, and
 * undoes this on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root; the two-argument one looks up each id in source, stops with an error if a required
 * view is missing and casts it to the field's type: list, refresh layout, image and no-data panel.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class ScenicAty_ViewBinding implements Unbinder {
  private ScenicAty target;

  private View viewIvBeBack;

  @UiThread
  public ScenicAty_ViewBinding(ScenicAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicAty_ViewBinding(final ScenicAty target, View source) {
    this.target = target;

    View view;
    // The back view is kept in viewIvBeBack so unbind can remove its listener; its
    // DebouncingOnClickListener calls onViewClicked, which closes the screen.
    view = Utils.findRequiredView(source, R.id.iv_be_back, "field 'ivBeBack' and method 'onViewClicked'");
    target.ivBeBack = Utils.castView(view, R.id.iv_be_back, "field 'ivBeBack'", ImageView.class);
    viewIvBeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srlGuide = Utils.findRequiredViewAsType(source, R.id.srl_guide, "field 'srlGuide'", SmartRefreshLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicAty target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBeBack = null;
    target.rv = null;
    target.srlGuide = null;
    target.iv = null;
    target.rlNodata = null;

    viewIvBeBack.setOnClickListener(null);
    viewIvBeBack = null;
  }
}
