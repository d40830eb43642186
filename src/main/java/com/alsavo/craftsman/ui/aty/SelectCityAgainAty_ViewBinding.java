/*
 * Connects the views of a SelectCityAgainAty to its fields and its close handler, and later
 * disconnects them. The constructor looks up each id in the source view, casts it where the field
 * has a specific view type, and assigns it to the activity. For ll_close and iv_close it also
 * keeps the view and attaches a debouncing listener that calls onViewClicked. unbind is meant to
 * run once after construction: it nulls every field, removes both listeners and rejects a second
 * call.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class SelectCityAgainAty_ViewBinding implements Unbinder {
  private SelectCityAgainAty target;

  /**
   * These are kept only so unbind can remove the click listeners set on these two views.
   */
  private View viewIvClose;

  private View viewLlClose;

  @UiThread
  public SelectCityAgainAty_ViewBinding(SelectCityAgainAty target) {
    // With no explicit source view, every lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityAgainAty_ViewBinding(final SelectCityAgainAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and the
    // method, so a layout missing either close view fails right here.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    viewLlClose = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views get no listener, so each is only looked up and assigned.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.vBrand = Utils.findRequiredView(source, R.id.v_brand, "field 'vBrand'");
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.vType = Utils.findRequiredView(source, R.id.v_type, "field 'vType'");
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvSheng = Utils.findRequiredViewAsType(source, R.id.rv_sheng, "field 'rvSheng'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.vShi = Utils.findRequiredView(source, R.id.v_shi, "field 'vShi'");
    target.llShi = Utils.findRequiredViewAsType(source, R.id.ll_shi, "field 'llShi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityAgainAty target = this.target;
    // Because target is cleared first, a second unbind hits this check instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClose = null;
    target.ivClose = null;
    target.tvBrand = null;
    target.vBrand = null;
    target.llBrand = null;
    target.tvType = null;
    target.vType = null;
    target.llType = null;
    target.rv = null;
    target.rvSheng = null;
    target.rvCity = null;
    target.tvShi = null;
    target.vShi = null;
    target.llShi = null;

    // Removing the listeners drops their references to the activity, since each one calls back
    // into target.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
  }
}
