/*
 * Connects a PhotoTextAddAty's views to its fields and sends clicks on three of them to its
 * onViewClicked. The constructor finds each view by id under a source view and casts it into the
 * target's field. It keeps the clickable views in private fields and attaches a debouncing click
 * listener to each. unbind later clears the target's fields and those listeners. The binding must
 * be built on the UI thread after the layout exists, and unbind works only once.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class PhotoTextAddAty_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call can be detected.
   */
  private PhotoTextAddAty target;

  private View viewIvBack;

  private View viewTvGoXia;

  private View viewTvDelete;

  @UiThread
  public PhotoTextAddAty_ViewBinding(PhotoTextAddAty target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoTextAddAty_ViewBinding(final PhotoTextAddAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores repeat clicks that arrive before the first has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    viewTvGoXia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etText needs only a field and no listener, so it is found and cast in one step and no view
    // is kept for it.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTextAddAty target = this.target;
    // A cleared target marks a binding that was already undone. Calling unbind twice fails here
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGoXia = null;
    target.tvDelete = null;
    target.etText = null;

    // Listeners are removed through the views kept in this class, because the target's own fields
    // were nulled just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGoXia.setOnClickListener(null);
    viewTvGoXia = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
