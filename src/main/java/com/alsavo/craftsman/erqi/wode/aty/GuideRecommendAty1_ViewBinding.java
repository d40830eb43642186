/*
 * Finds GuideRecommendAty1's views in a root view, which is the decor view for the one-argument
 * constructor, and assigns them to its fields. The iv_back and tv_add views both get a
 * DebouncingOnClickListener that forwards to onViewClicked, so a rapid repeat tap is ignored.
 * These two views are kept in fields so unbind can detach their listeners. Each lookup is a
 * required one and throws if the id is missing or the view has the wrong type. unbind nulls every
 * bound field and clears both listeners; a second call throws because target was already set to
 * null.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class GuideRecommendAty1_ViewBinding implements Unbinder {
  private GuideRecommendAty1 target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to tvAddView.
   */
  private View ivBackView;

  private View tvAddView;

  @UiThread
  public GuideRecommendAty1_ViewBinding(GuideRecommendAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideRecommendAty1_ViewBinding(final GuideRecommendAty1 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the view is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideRecommendAty1 target = this.target;
    // target is null after the first unbind, so this guard turns a second call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAdd = null;
    target.rv = null;
    target.sml = null;
    target.tvCenter = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
