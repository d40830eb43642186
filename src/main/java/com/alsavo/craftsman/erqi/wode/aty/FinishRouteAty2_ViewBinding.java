/*
 * Looks up the back button, route list and refresh layout in the activity's view tree and assigns
 * them to the activity's fields. Back-button clicks go to onViewClicked through a debouncing
 * listener. unbind reverses this by clearing the fields and the listener, and it can succeed only
 * once per binding.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

public class FinishRouteAty2_ViewBinding implements Unbinder {
  private FinishRouteAty2 target;

  private View ivBackView;

  @UiThread
  public FinishRouteAty2_ViewBinding(FinishRouteAty2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishRouteAty2_ViewBinding(final FinishRouteAty2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still detach the click listener after the activity's field has been
    // nulled.
    ivBackView = view;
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
    FinishRouteAty2 target = this.target;
    // Because target is cleared first, a second unbind hits this exception instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvRoute = null;
    target.sml = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
