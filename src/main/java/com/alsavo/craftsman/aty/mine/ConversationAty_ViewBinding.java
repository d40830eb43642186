/*
 * ButterKnife binding for ConversationAty: it finds the title views by id, stores them in the
 * activity fields, and wires the back and share icons to onViewClicked. unbind clears the fields
 * and detaches both listeners.
 */
package com.alsavo.craftsman.aty.mine;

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

public class ConversationAty_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null value marks bindings already cleared.
   */
  private ConversationAty target;

  /**
   * Kept only so unbind can remove the click listeners from these two views after the activity
   * fields are nulled.
   */
  private View ivBackView;
  private View ivShareView;

  @UiThread
  public ConversationAty_ViewBinding(ConversationAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationAty_ViewBinding(final ConversationAty target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it serves both as the field value and as the click
    // source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click's
    // handling is reset, so a rapid double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAty target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenter = null;
    target.ivShare = null;
    target.rlTitle = null;

    // Each listener captures the activity, so removing it keeps the view from holding the activity
    // after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
