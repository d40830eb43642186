/*
 * Attaches the CitiesRecommendedAty views to its fields and sends clicks on the back icon, the car
 * type header and the backdrop to onViewClicked. The clickable views are kept in private fields,
 * so unbind can remove their listeners after it has nulled the activity's fields. unbind throws
 * IllegalStateException if it is called a second time.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class CitiesRecommendedAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CitiesRecommendedAty target;

  private View viewIvBack;

  private View viewTvPath;

  private View viewVBg;

  /**
   * Searches the activity's whole decor view for the ids.
   */
  @UiThread
  public CitiesRecommendedAty_ViewBinding(CitiesRecommendedAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitiesRecommendedAty_ViewBinding(final CitiesRecommendedAty target, View source) {
    this.target = target;

    View view;
    // Fetched once and cast, so the activity field and viewIvBack refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtInputHint = Utils.findRequiredViewAsType(source, R.id.et_input_hint1, "field 'mEtInputHint'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'mTvPath' and method 'onViewClicked'");
    target.mTvPath = Utils.castView(view, R.id.tv_path, "field 'mTvPath'", TextView.class);
    viewTvPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'mTvBudget'", TextView.class);
    target.mRvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'mRvOption'", RecyclerView.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mSml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'mSml'", SmartRefreshLayout.class);
    // The backdrop field is a plain View, so it is stored without a cast.
    view = Utils.findRequiredView(source, R.id.v_bg, "field 'mVBg' and method 'onViewClicked'");
    target.mVBg = view;
    viewVBg = view;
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
    CitiesRecommendedAty target = this.target;
    // The guard makes a repeated unbind fail instead of calling methods on listener fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtInputHint = null;
    target.mTvPath = null;
    target.mTvBudget = null;
    target.mRvOption = null;
    target.mRvCity = null;
    target.mSml = null;
    target.mVBg = null;

    // The listeners are detached through the kept views, because the activity's fields were just
    // set to null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPath.setOnClickListener(null);
    viewTvPath = null;
    viewVBg.setOnClickListener(null);
    viewVBg = null;
  }
}
