/*
 * Connects a QuestionAty's views to its fields and sends clicks on five of them to its single
 * onViewClicked, which tells them apart by view id. The constructor looks up each view under a
 * source view and stores it in the target. It keeps each clickable view locally so its listener
 * can be removed later. unbind clears the target's six fields and the five listeners. The binding
 * belongs on the UI thread, after the layout is inflated.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class QuestionAty_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value means the binding was already undone.
   */
  private QuestionAty target;

  private View viewIvBack;

  private View viewTvQuestion;

  private View viewTvUserRule;

  private View viewTvLiaxiKefu;

  private View viewTvChaxun;

  @UiThread
  public QuestionAty_ViewBinding(QuestionAty target) {
    // Searches the whole decor view, so the activity's content view must be set before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAty_ViewBinding(final QuestionAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each listener forwards the clicked view, so onViewClicked's switch on its id selects the
    // action. Repeat clicks that arrive before the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rv has no click handler, so it is found and cast in one call and no view reference is kept.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chaxun, "field 'tvChaxun' and method 'onViewClicked'");
    target.tvChaxun = Utils.castView(view, R.id.tv_chaxun, "field 'tvChaxun'", TextView.class);
    viewTvChaxun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    viewTvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "field 'tvUserRule' and method 'onViewClicked'");
    target.tvUserRule = Utils.castView(view, R.id.tv_user_rule, "field 'tvUserRule'", TextView.class);
    viewTvUserRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liaxi_kefu, "field 'tvLiaxiKefu' and method 'onViewClicked'");
    target.tvLiaxiKefu = Utils.castView(view, R.id.tv_liaxi_kefu, "field 'tvLiaxiKefu'", TextView.class);
    viewTvLiaxiKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAty target = this.target;
    // Throwing here prevents a second unbind from calling setOnClickListener on the views that the
    // first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops them from holding views once the binding is released.
    target.ivBack = null;
    target.rv = null;
    target.tvChaxun = null;
    target.tvQuestion = null;
    target.tvUserRule = null;
    target.tvLiaxiKefu = null;

    // Listeners are detached through the locally kept views because the target's fields are
    // already null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvChaxun.setOnClickListener(null);
    viewTvChaxun = null;
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
    viewTvUserRule.setOnClickListener(null);
    viewTvUserRule = null;
    viewTvLiaxiKefu.setOnClickListener(null);
    viewTvLiaxiKefu = null;
  }
}
