/*
 * Wires ApproveInfoAty's views to its fields. The back arrow gets a click listener that calls
 * onViewClicked, and the two sections and ten text views are looked up by id and cast to their
 * declared types. unbind reverses this, clearing every field and the back arrow's listener.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class ApproveInfoAty_ViewBinding implements Unbinder {
  private ApproveInfoAty target;

  private View ivBackClick;

  @UiThread
  public ApproveInfoAty_ViewBinding(ApproveInfoAty target) {
    // Looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveInfoAty_ViewBinding(final ApproveInfoAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // Taps go through a debouncing listener; the handler takes no view argument because only this
    // one view is routed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Views without click handlers are found and cast in one step; a view of the wrong type raises
    // an error naming the field.
    target.llGone1 = Utils.findRequiredViewAsType(source, R.id.ll_gone1, "field 'llGone1'", LinearLayout.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvContury = Utils.findRequiredViewAsType(source, R.id.tv_contury, "field 'tvContury'", TextView.class);
    target.tvLanague = Utils.findRequiredViewAsType(source, R.id.tv_lanague, "field 'tvLanague'", TextView.class);
    target.tvFuwuCity = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_city, "field 'tvFuwuCity'", TextView.class);
    target.tvFuwuNeirong = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_neirong, "field 'tvFuwuNeirong'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llGone2 = Utils.findRequiredViewAsType(source, R.id.ll_gone2, "field 'llGone2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveInfoAty target = this.target;
    // A second unbind call throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.ivBack = null;
    target.llGone1 = null;
    target.tvRealname = null;
    target.tvGender = null;
    target.tvIdcard = null;
    target.tvCity = null;
    target.tvContury = null;
    target.tvLanague = null;
    target.tvFuwuCity = null;
    target.tvFuwuNeirong = null;
    target.tvJianjie = null;
    target.tvPhone = null;
    target.llGone2 = null;

    // Only the back arrow had a listener, so only it is detached.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
