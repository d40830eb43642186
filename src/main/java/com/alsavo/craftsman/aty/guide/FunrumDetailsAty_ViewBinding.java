/*
 * Connects FunrumDetailsAty's fields to views found in a source view tree and wires four clickable
 * views to the activity's onViewClicked. The constructor looks up each view by id and stores every
 * clickable one in a field. unbind later reads those same fields to detach the listeners and null
 * everything. It must therefore run after construction and only once, because a second call fails.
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

import com.alsavo.craftsman.R;

public class FunrumDetailsAty_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and a null value is how a second unbind call is detected.
   */
  private FunrumDetailsAty target;

  /**
   * Holds the back-button view only so unbind can remove its click listener. The other three view
   * fields below do the same for the share button, the submit text and the like row.
   */
  private View view2131296609;

  private View view2131296683;

  private View view2131298007;

  private View view2131297239;

  @UiThread
  public FunrumDetailsAty_ViewBinding(FunrumDetailsAty target) {
    // Uses the activity window's decor view as the search root, so every id must exist somewhere
    // in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunrumDetailsAty_ViewBinding(final FunrumDetailsAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    // The debouncing listener suppresses rapid repeat taps. Every clickable view here forwards to
    // the same onViewClicked, which receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.etPinglun = Utils.findRequiredViewAsType(source, R.id.et_pinglun, "field 'etPinglun'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    // This row is looked up only for its click, so no field on the activity holds it, and
    // view2131297239 is its only reference here.
    view = Utils.findRequiredView(source, R.id.rl_dianzan, "method 'onViewClicked'");
    view2131297239 = view;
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
    FunrumDetailsAty target = this.target;
    // A second call finds target already null and fails instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.ivShare = null;
    target.tvZan = null;
    target.etPinglun = null;
    target.tvSubmit = null;
    target.ivDianzan = null;

    // Detaching the listeners drops each anonymous listener's captured reference to the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131298007.setOnClickListener(null);
    view2131298007 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
