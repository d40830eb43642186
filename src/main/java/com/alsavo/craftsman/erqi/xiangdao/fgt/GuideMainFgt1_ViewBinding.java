/*
 * Sets GuideMainFgt1's tvXiaoxishu and rlHongdian from a root view and clears them again.
 * ButterKnife.bind in the fragment's onCreateView creates it, and onDestroyView calls its unbind.
 */
package com.alsavo.craftsman.erqi.xiangdao.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class GuideMainFgt1_ViewBinding implements Unbinder {
  private GuideMainFgt1 target;

  @UiThread
  public GuideMainFgt1_ViewBinding(GuideMainFgt1 target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error.
    target.tvXiaoxishu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxishu, "field 'tvXiaoxishu'", TextView.class);
    target.rlHongdian = Utils.findRequiredViewAsType(source, R.id.rl_hongdian, "field 'rlHongdian'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideMainFgt1 target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXiaoxishu = null;
    target.rlHongdian = null;
  }
}
