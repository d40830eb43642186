/*
 * Butter Knife binding for ArticleAty. The constructor looks up each required view in source,
 * casts it, and assigns it into the activity's fields. The back icon's click is routed through a
 * debouncing listener to onViewClicked. unbind clears those fields and detaches the listener, and
 * it can run only once per binding.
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

public class ArticleAty_ViewBinding implements Unbinder {
  private ArticleAty target;

  private View ivBeBackView;

  @UiThread
  public ArticleAty_ViewBinding(ArticleAty target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleAty_ViewBinding(final ArticleAty target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with a message naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_be_back, "field 'ivBeBack' and method 'onViewClicked'");
    target.ivBeBack = Utils.castView(view, R.id.iv_be_back, "field 'ivBeBack'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    ivBeBackView = view;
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
    ArticleAty target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBeBack = null;
    target.rv = null;
    target.srlGuide = null;
    target.iv = null;
    target.rlNodata = null;

    // Detaching the listener drops the listener's reference to the activity.
    ivBeBackView.setOnClickListener(null);
    ivBeBackView = null;
  }
}
