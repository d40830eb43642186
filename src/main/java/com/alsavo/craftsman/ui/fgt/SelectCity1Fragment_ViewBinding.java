/*
 * Connects SelectCity1Fragment's annotated fields and click handler to views found under a given
 * root, and undoes that on unbind. The constructor looks up each required view by id and type. It
 * attaches a debouncing click listener to the reselect row, and that listener calls onViewClicked.
 * unbind nulls every field and detaches that listener.
 */
package com.alsavo.craftsman.ui.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class SelectCity1Fragment_ViewBinding implements Unbinder {
  private SelectCity1Fragment target;

  private View view2131297291;

  @UiThread
  public SelectCity1Fragment_ViewBinding(final SelectCity1Fragment target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'mTvLocationCity'", TextView.class);
    target.mTvReselect = Utils.findRequiredViewAsType(source, R.id.tv_reselect, "field 'mTvReselect'", TextView.class);
    // The reselect row is found once and used both as the field value and as the click target. It
    // is kept in a field so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_reselect, "field 'mRlReselect' and method 'onViewClicked'");
    target.mRlReselect = Utils.castView(view, R.id.rl_reselect, "field 'mRlReselect'", RelativeLayout.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCity1Fragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvLocationCity = null;
    target.mTvReselect = null;
    target.mRlReselect = null;

    view2131297291.setOnClickListener(null);
    view2131297291 = null;
  }
}
