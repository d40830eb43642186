/*
 * Looks up FeedBackAty's two input fields and its two clickable views by id under a root view, and
 * stores them on the activity. Both the back icon and the submit button forward clicks to
 * onViewClicked through DebouncingOnClickListener. Their views are kept so unbind can later remove
 * those listeners and null the fields.
 */
package com.alsavo.craftsman.ui.aty.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class FeedBackAty_ViewBinding implements Unbinder {
  private FeedBackAty target;

  private View view2131296609;

  private View view2131298007;

  @UiThread
  public FeedBackAty_ViewBinding(FeedBackAty target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackAty_ViewBinding(final FeedBackAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298007 = view;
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
    FeedBackAty target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInfo = null;
    target.mEtPhone = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131298007.setOnClickListener(null);
    view2131298007 = null;
  }
}
