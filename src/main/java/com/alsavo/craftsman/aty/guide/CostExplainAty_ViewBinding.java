/*
 * Ties a CostExplainAty's back button, fee edit field and go-next button to its fields. The back
 * and go-next views are kept and given debouncing listeners that forward to target.onViewClicked.
 * The edit field is only assigned. unbind nulls the three fields, detaches both listeners, and
 * throws if called a second time.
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

public class CostExplainAty_ViewBinding implements Unbinder {
  private CostExplainAty target;

  private View viewIvBack;
  private View viewTvGoXia;

  @UiThread
  public CostExplainAty_ViewBinding(CostExplainAty target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostExplainAty_ViewBinding(final CostExplainAty target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The fee field gets no listener. Only the two buttons need detaching later.
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tvFeiyong'", EditText.class);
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
    CostExplainAty target = this.target;
    // A null target means unbind already ran, so repeating it fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvFeiyong = null;
    target.tvGoXia = null;

    // Listeners are removed first so the views stop referencing listeners that capture the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGoXia.setOnClickListener(null);
    viewTvGoXia = null;
  }
}
