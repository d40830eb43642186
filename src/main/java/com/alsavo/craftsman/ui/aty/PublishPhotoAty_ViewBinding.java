/*
 * Binds PublishPhotoAty's text input, picture container and completion button under a root view,
 * sending taps on tv_complete to target.onViewClicked through a debouncing listener. unbind may
 * run only once; it nulls the three fields and removes that listener.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class PublishPhotoAty_ViewBinding implements Unbinder {
  private PublishPhotoAty target;

  private View tvCompleteClickView;

  @UiThread
  public PublishPhotoAty_ViewBinding(PublishPhotoAty target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPhotoAty_ViewBinding(final PublishPhotoAty target, View source) {
    this.target = target;

    View view;
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
    target.mLlPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'mLlPic'", LinearLayout.class);
    // Fails with an exception naming the field and method when tv_complete is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    tvCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPhotoAty target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInfo = null;
    target.mLlPic = null;
    target.mTvComplete = null;

    // The listener is detached from the stored view, as mTvComplete has already been set to null.
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;
  }
}
