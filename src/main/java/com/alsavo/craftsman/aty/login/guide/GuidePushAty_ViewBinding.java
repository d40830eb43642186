/*
 * Copies GuidePushAty's my_title and rv views into its fields, and unbind clears them again.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.view.MyTitleBarView;

public class GuidePushAty_ViewBinding implements Unbinder {
  private GuidePushAty target;

  @UiThread
  public GuidePushAty_ViewBinding(GuidePushAty target) {
    // Uses the window's decor view as the search root, so any view in the inflated layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePushAty_ViewBinding(GuidePushAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleBarView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePushAty target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.rv = null;
  }
}
