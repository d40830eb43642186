/*
 * Connects CostExplainAty1's views from its layout to the activity. The back image and the go-down
 * text are each looked up, stored in the activity's fields and given a debounced click listener
 * that calls onViewClicked. The fee edit field is only stored. unbind reverses this: it nulls the
 * fields and detaches both listeners.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

public class CostExplainAty1_ViewBinding implements Unbinder {
  private CostExplainAty1 target;

  private View ivBackView;
  private View tvGoXiaView;

  @UiThread
  public CostExplainAty1_ViewBinding(CostExplainAty1 target) {
    // When no root view is given, the activity window's decor view becomes the root that every id
    // is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostExplainAty1_ViewBinding(final CostExplainAty1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable views are kept here so that unbind can still detach their listeners after the
    // activity's fields are cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tvFeiyong'", EditText.class);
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
    CostExplainAty1 target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvFeiyong = null;
    target.tvGoXia = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoXiaView.setOnClickListener(null);
    tvGoXiaView = null;
  }
}
