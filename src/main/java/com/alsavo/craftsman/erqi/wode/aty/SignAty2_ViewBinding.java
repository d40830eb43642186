/*
 * Looks up each view field of a SignAty2 by resource id under a root view, casts it to the field's
 * declared type and stores it on the activity. It also gives the back icon and the rl_sign layout
 * click handlers that both forward to the activity's onViewClicked. The constructor must run after
 * the layout is inflated. unbind then reverses every assignment exactly once: it nulls each field,
 * detaches both listeners and rejects a second call.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

public class SignAty2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null here means the bindings were
   * already released.
   */
  private SignAty2 target;

  /**
   * Kept only so unbind can detach this view's click listener; the next field does the same for
   * rl_sign.
   */
  private View view2131296609;

  private View view2131297295;

  @UiThread
  public SignAty2_ViewBinding(SignAty2 target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAty2_ViewBinding(final SignAty2 target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when no view with this id
    // exists under source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    // The debouncing listener filters rapid repeat clicks; onViewClicked receives the tapped view,
    // which tells the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Finds and casts in one call; a view of another type throws, and fields bound before it stay
    // assigned because the constructor aborts.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.linLeft = Utils.findRequiredViewAsType(source, R.id.lin_left, "field 'linLeft'", LinearLayout.class);
    target.tvContinuousCheckTimes = Utils.findRequiredViewAsType(source, R.id.tv_continuous_check_times, "field 'tvContinuousCheckTimes'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvSIntegralDays = Utils.findRequiredViewAsType(source, R.id.tv_s_integral_days, "field 'tvSIntegralDays'", TextView.class);
    target.rlQiandaoshuoming = Utils.findRequiredViewAsType(source, R.id.rl_qiandaoshuoming, "field 'rlQiandaoshuoming'", RelativeLayout.class);
    target.myDatepicker = Utils.findRequiredViewAsType(source, R.id.my_datepicker, "field 'myDatepicker'", DatePicker.class);
    target.mTvSign1 = Utils.findRequiredViewAsType(source, R.id.tv_sign1, "field 'mTvSign1'", TextView.class);
    target.mTvSign2 = Utils.findRequiredViewAsType(source, R.id.tv_sign2, "field 'mTvSign2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'mRlSign' and method 'onViewClicked'");
    target.mRlSign = Utils.castView(view, R.id.rl_sign, "field 'mRlSign'", RelativeLayout.class);
    view2131297295 = view;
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
    SignAty2 target = this.target;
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

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
  }
}
