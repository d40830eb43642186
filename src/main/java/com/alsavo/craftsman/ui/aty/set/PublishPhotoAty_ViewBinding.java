/*
 * Looks up PublishPhotoAty's title bar, text input, picture container and confirm button by id
 * under a root view, and stores them on the activity. The confirm button is both stored as a
 * TextView field and given a DebouncingOnClickListener that forwards to onViewClicked. Its view is
 * kept so unbind can later remove that listener and null the fields.
 */
package com.alsavo.craftsman.ui.aty.set;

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
import com.alsavo.craftsman.view.MyTitleBarView;

public class PublishPhotoAty_ViewBinding implements Unbinder {
  private PublishPhotoAty target;

  private View view2131297749;

  @UiThread
  public PublishPhotoAty_ViewBinding(PublishPhotoAty target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPhotoAty_ViewBinding(final PublishPhotoAty target, View source) {
    this.target = target;

    View view;
    target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'mMyTitle'", MyTitleBarView.class);
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
    target.mLlPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'mLlPic'", LinearLayout.class);
    // One lookup serves both the field and the click handler; castView then checks that the found
    // view is a TextView and fails with the quoted field name if not.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    view2131297749 = view;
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
    PublishPhotoAty target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitle = null;
    target.mEtInfo = null;
    target.mLlPic = null;
    target.mTvComplete = null;

    // Clearing the listener drops the view's reference back to the activity.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
  }
}
