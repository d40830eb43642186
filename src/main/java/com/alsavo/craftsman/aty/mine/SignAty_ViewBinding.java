/*
 * Connects SignAty's annotated fields to the views of its layout and sends clicks on the back
 * button and the sign-in block to onViewClicked, where the activity switches on the view id.
 * Lookups throw when an id is missing, so the layout must contain every one of these views; unbind
 * reverses the work once and throws on a second call.
 */
package com.alsavo.craftsman.aty.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.datepicker.DatePicker;

public class SignAty_ViewBinding implements Unbinder {
  private SignAty target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296609;

  private View view2131297295;

  @UiThread
  public SignAty_ViewBinding(SignAty target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAty_ViewBinding(final SignAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are looked up and cast in one step; a missing view or one of
    // another type throws IllegalStateException naming the field.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.linLeft = Utils.findRequiredViewAsType(source, R.id.lin_left, "field 'linLeft'", LinearLayout.class);
    target.tvContinuousCheckTimes = Utils.findRequiredViewAsType(source, R.id.tv_continuous_check_times, "field 'tvContinuousCheckTimes'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvSIntegralDays = Utils.findRequiredViewAsType(source, R.id.tv_s_integral_days, "field 'tvSIntegralDays'", TextView.class);
    target.rlQiandaoshuoming = Utils.findRequiredViewAsType(source, R.id.rl_qiandaoshuoming, "field 'rlQiandaoshuoming'", RelativeLayout.class);
    target.myDatepicker = Utils.findRequiredViewAsType(source, R.id.my_datepicker, "field 'myDatepicker'", DatePicker.class);
    target.mTvSign1 = Utils.findRequiredViewAsType(source, R.id.tv_sign1, "field 'mTvSign1'", TextView.class);
    target.mTvSign2 = Utils.findRequiredViewAsType(source, R.id.tv_sign2, "field 'mTvSign2'", TextView.class);
    // The sign-in block is both a field and a click target: the activity reads its selected state
    // in onViewClicked to ignore repeat taps.
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'mRlSign' and method 'onViewClicked'");
    target.mRlSign = Utils.castView(view, R.id.rl_sign, "field 'mRlSign'", RelativeLayout.class);
    view2131297295 = view;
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
    SignAty target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvIntegral = null;
    target.linLeft = null;
    target.tvContinuousCheckTimes = null;
    target.tvMonth = null;
    target.tvSIntegralDays = null;
    target.rlQiandaoshuoming = null;
    target.myDatepicker = null;
    target.mTvSign1 = null;
    target.mTvSign2 = null;
    target.mRlSign = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    // Listeners go through the stored views because the activity's own references were nulled just
    // above.
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
  }
}
