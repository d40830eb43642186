/*
 * Binds the views of the CustomizedAty layout into the activity's fields and sends clicks on the
 * back button, the car-type label and the background view to the activity's single onViewClicked
 * method. The remaining views, such as the search box, both lists and the refresh layout, are only
 * assigned to fields. The one-argument constructor searches the activity window's decor view, so
 * the activity's layout must already be set. unbind nulls the fields, then detaches and drops each
 * listener-bearing view it kept.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class CustomizedAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a repeated unbind call is
   * detected.
   */
  private CustomizedAty target;

  private View ivBackView;

  private View tvPathView;

  private View vBgView;

  @UiThread
  public CustomizedAty_ViewBinding(CustomizedAty target) {
    // Reads views from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedAty_ViewBinding(final CustomizedAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputHint = Utils.findRequiredViewAsType(source, R.id.et_input_hint, "field 'etInputHint'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'tvPath' and method 'onViewClicked'");
    target.tvPath = Utils.castView(view, R.id.tv_path, "field 'tvPath'", TextView.class);
    tvPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg' and method 'onViewClicked'");
    // vBg is declared as a plain View, so it is assigned without a type check.
    target.vBg = view;
    vBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout has to exist in the layout, because the activity sets its refresh and
    // load-more listeners without first checking for null.
    target.mSml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'mSml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedAty target = this.target;
    // A second unbind throws here rather than failing later on the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etInputHint = null;
    target.tvPath = null;
    target.rvOption = null;
    target.rvCity = null;
    target.vBg = null;
    target.mSml = null;

    // Only the three clickable views carry listeners, so only those three are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPathView.setOnClickListener(null);
    tvPathView = null;
    vBgView.setOnClickListener(null);
    vBgView = null;
  }
}
