/*
 * Connects AccountDetailsAty's two views to its fields and routes clicks on both to its
 * onViewClicked. It keeps each clicked view so unbind can detach the listener and clear the
 * references.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class AccountDetailsAty_ViewBinding implements Unbinder {
  private AccountDetailsAty target;

  private View ivBackClick;
  private View rvClick;

  @UiThread
  public AccountDetailsAty_ViewBinding(AccountDetailsAty target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsAty_ViewBinding(final AccountDetailsAty target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv, "field 'rv' and method 'onViewClicked'");
    target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
    rvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailsAty target = this.target;
    // unbind works only once; a second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;

    // Listeners are removed from the retained views so they no longer hold the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rvClick.setOnClickListener(null);
    rvClick = null;
  }
}
