/*
 * Connects CameraAty's view fields and click handler to its layout. The constructor looks up each
 * required view by id, casts it into the matching target field, and gives four views a listener
 * that forwards to onViewClicked, keeping those four views in fields. unbind then nulls the
 * target's fields and removes each listener, and it may run only once.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.view.MyTitleBarView;

public class CameraAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private CameraAty target;

  /**
   * The four view fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131296626;

  private View view2131296616;

  private View view2131296677;

  private View view2131296668;

  @UiThread
  public CameraAty_ViewBinding(CameraAty target) {
    // Searches from the window's decor view, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraAty_ViewBinding(final CameraAty target, View source) {
    this.target = target;

    View view;
    // Fails, naming the quoted field in the error, if the id is missing or the view is not a
    // MyTitleBarView.
    target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'mMyTitle'", MyTitleBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_deleate, "field 'mIvDeleate' and method 'onViewClicked'");
    target.mIvDeleate = Utils.castView(view, R.id.iv_deleate, "field 'mIvDeleate'", ImageView.class);
    view2131296626 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending in
    // the same frame. A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera' and method 'onViewClicked'");
    target.mIvCamera = Utils.castView(view, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // iv_right gets only a listener and no field, since CameraAty declares no field for it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraAty target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitle = null;
    target.mIvDeleate = null;
    target.mIvCamera = null;
    target.mIvNext = null;
    target.mTvHint = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the
    // activity can be garbage collected after unbinding.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
