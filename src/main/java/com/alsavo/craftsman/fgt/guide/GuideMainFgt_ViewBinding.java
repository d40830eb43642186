/*
 * Connects two views from an inflated layout to fields of a GuideMainFgt and later releases them.
 * The constructor looks up the message-count TextView and the RelativeLayout by id and stores them
 * in the fragment, and unbind sets both fields back to null.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class GuideMainFgt_ViewBinding implements Unbinder {
  private GuideMainFgt target;

  @UiThread
  public GuideMainFgt_ViewBinding(GuideMainFgt target, View source) {
    this.target = target;

    target.tvXiaoxishu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxishu, "field 'tvXiaoxishu'", TextView.class);
    target.rlHongdian = Utils.findRequiredViewAsType(source, R.id.rl_hongdian, "field 'rlHongdian'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideMainFgt target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXiaoxishu = null;
    target.rlHongdian = null;
  }
}
