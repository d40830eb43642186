/*
 * Binds DopositDetailsAty's back image and explanation text by id and sends back clicks to the
 * no-argument onViewClicked. Only the back view gets a listener, so it is the only view kept for
 * unbind to detach.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class DopositDetailsAty_ViewBinding implements Unbinder {
  private DopositDetailsAty target;

  private View view2131296609;

  @UiThread
  public DopositDetailsAty_ViewBinding(DopositDetailsAty target) {
    // Uses the window's decor view as the default search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DopositDetailsAty_ViewBinding(final DopositDetailsAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DopositDetailsAty target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvShuoming = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
