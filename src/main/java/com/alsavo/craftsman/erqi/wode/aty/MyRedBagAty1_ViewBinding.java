/*
 * Connects MyRedBagAty1's seven annotated fields to their views and sends clicks on four of them
 * to onViewClicked. Each clickable view is looked up once and cast to its field type. That same
 * view is then stored in a private field and given a debouncing click listener. xian, fuwu and
 * tvYue are plain field lookups with no listener. unbind clears all fields, detaches the four
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class MyRedBagAty1_ViewBinding implements Unbinder {
  private MyRedBagAty1 target;

  /**
   * These four references exist only so that unbind can detach the listeners later.
   */
  private View ivBackView;
  private View rlMingxiView;
  private View rlTixianView;
  private View tvQuestionView;

  @UiThread
  public MyRedBagAty1_ViewBinding(MyRedBagAty1 target) {
    // The decor view is the root, so ids anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedBagAty1_ViewBinding(final MyRedBagAty1 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the error text names both, which shows
    // which use failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails if the view at iv_back is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mingxi, "field 'rlMingxi' and method 'onViewClicked'");
    target.rlMingxi = Utils.castView(view, R.id.rl_mingxi, "field 'rlMingxi'", RelativeLayout.class);
    rlMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xian and fuwu get fields only and are never clickable through this binding.
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tixian, "field 'rlTixian' and method 'onViewClicked'");
    target.rlTixian = Utils.castView(view, R.id.rl_tixian, "field 'rlTixian'", RelativeLayout.class);
    rlTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    tvQuestionView = view;
    // All four listeners call the same onViewClicked, which tells the views apart by their id.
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
    MyRedBagAty1 target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvYue = null;
    target.rlMingxi = null;
    target.xian = null;
    target.rlTixian = null;
    target.fuwu = null;
    target.tvQuestion = null;

    // Detaching the listeners releases each view's reference to the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlMingxiView.setOnClickListener(null);
    rlMingxiView = null;
    rlTixianView.setOnClickListener(null);
    rlTixianView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
  }
}
