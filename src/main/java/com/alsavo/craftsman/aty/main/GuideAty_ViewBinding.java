/*
 * Looks up GuideAty's back button and refresh layout by id under a source view, failing if either
 * is missing or of the wrong type. It forwards back-button taps, together with the tapped view, to
 * onViewClicked. The list view is not bound here because GuideAty finds it itself. unbind clears
 * both fields and the listener, and it throws if called a second time.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class GuideAty_ViewBinding implements Unbinder {
  private GuideAty target;

  private View ivBeBackView;

  @UiThread
  public GuideAty_ViewBinding(GuideAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAty_ViewBinding(final GuideAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_be_back, "field 'ivBeBack' and method 'onViewClicked'");
    target.ivBeBack = Utils.castView(view, R.id.iv_be_back, "field 'ivBeBack'", ImageView.class);
    ivBeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on the tapped view's id.
        target.onViewClicked(p0);
      }
    });
    target.srlGuide = Utils.findRequiredViewAsType(source, R.id.srl_guide, "field 'srlGuide'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBeBack = null;
    target.srlGuide = null;

    ivBeBackView.setOnClickListener(null);
    ivBeBackView = null;
  }
}
