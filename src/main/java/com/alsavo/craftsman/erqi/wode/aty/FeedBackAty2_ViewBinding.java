/*
 * Generated ButterKnife binding for FeedBackAty2. It assigns the two text fields from the decor
 * view and sends clicks on the back and submit views to onViewClicked, which tells them apart by
 * id. unbind clears the fields and both listeners and may be called only once.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class FeedBackAty2_ViewBinding implements Unbinder {
  private FeedBackAty2 target;

  /**
   * Each view field holds a clicked view only so that unbind can detach its listener.
   */
  private View view2131296609;

  private View view2131298007;

  @UiThread
  public FeedBackAty2_ViewBinding(FeedBackAty2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackAty2_ViewBinding(final FeedBackAty2 target, View source) {
    this.target = target;

    View view;
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // Back and submit share one handler method; the view passed in lets that method switch on the
    // id.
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
    // Debouncing also stops a fast double tap on submit from posting the feedback twice.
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
    FeedBackAty2 target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInfo = null;
    target.mEtPhone = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131298007.setOnClickListener(null);
    view2131298007 = null;
  }
}
