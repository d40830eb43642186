/*
 * Binds SelectAreaCodeAty's views. The constructor finds the back image and the RecyclerView under
 * the source view and stores them in the activity's fields. It also routes debounced back-button
 * clicks to onViewClicked, and unbind undoes all of this.
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class SelectAreaCodeAty_ViewBinding implements Unbinder {
  private SelectAreaCodeAty target;

  private View ivBackView;

  @UiThread
  public SelectAreaCodeAty_ViewBinding(SelectAreaCodeAty target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaCodeAty_ViewBinding(final SelectAreaCodeAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaCodeAty target = this.target;
    // A second unbind throws instead of clearing again; target is nulled right after the check so
    // that later calls fail it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;

    // The listener is detached through the kept view reference, because the activity field was
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
