/*
 * Connects MyColleyAty's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and stores it in the activity's field. On the four
 * clickable views it installs debouncing listeners that all forward to onViewClicked. It keeps its
 * own references to those four views so that unbind can later detach their listeners and clear
 * every field.
 */
package com.alsavo.craftsman.aty.guide;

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

public class MyColleyAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyColleyAty target;

  /**
   * This and the next three view fields exist only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View ivBackView;

  private View rlMingxiView;

  private View rlTixianView;

  private View tvQuestionView;

  @UiThread
  public MyColleyAty_ViewBinding(MyColleyAty target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyColleyAty_ViewBinding(final MyColleyAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // single click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mingxi, "field 'rlMingxi' and method 'onViewClicked'");
    target.rlMingxi = Utils.castView(view, R.id.rl_mingxi, "field 'rlMingxi'", RelativeLayout.class);
    rlMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tixian, "field 'rlTixian' and method 'onViewClicked'");
    target.rlTixian = Utils.castView(view, R.id.rl_tixian, "field 'rlTixian'", RelativeLayout.class);
    rlTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
    target.mTvLeijiJine = Utils.findRequiredViewAsType(source, R.id.tv_leiji_jine, "field 'mTvLeijiJine'", TextView.class);
    target.mTvWeijiesuan = Utils.findRequiredViewAsType(source, R.id.tv_weijiesuan, "field 'mTvWeijiesuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyColleyAty target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy.
    target.ivBack = null;
    target.tvYue = null;
    target.rlMingxi = null;
    target.xian = null;
    target.rlTixian = null;
    target.tvQuestion = null;
    target.fuwu = null;
    target.mTvLeijiJine = null;
    target.mTvWeijiesuan = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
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
