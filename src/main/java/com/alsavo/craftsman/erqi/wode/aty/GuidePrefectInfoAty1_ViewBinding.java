/*
 * Connects GuidePrefectInfoAty1 to its layout. The constructor looks up each required view by id
 * and stores it in the matching activity field. For the six clickable views it also routes
 * debounced clicks to onViewClicked. unbind reverses all of this: it clears the fields, detaches
 * the listeners and makes any later unbind call fail.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class GuidePrefectInfoAty1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private GuidePrefectInfoAty1 target;

  /**
   * Each of these six fields keeps one clicked view so that unbind can remove its listener after
   * the activity's fields are cleared.
   */
  private View view2131296609;

  private View view2131296713;

  private View view2131296842;

  private View view2131296845;

  private View view2131297298;

  private View view2131297821;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public GuidePrefectInfoAty1_ViewBinding(GuidePrefectInfoAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePrefectInfoAty1_ViewBinding(final GuidePrefectInfoAty1 target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so it appears in the
    // exception message if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap on submit
    // triggers only one optionGuide call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuce, "field 'ivZhuce' and method 'onViewClicked'");
    target.ivZhuce = Utils.castView(view, R.id.iv_zhuce, "field 'ivZhuce'", ImageView.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept for
    // unbind.
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.daoZheng = Utils.findRequiredViewAsType(source, R.id.dao_zheng, "field 'daoZheng'", ImageView.class);
    target.llDao = Utils.findRequiredViewAsType(source, R.id.ll_dao, "field 'llDao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_dao, "field 'llZhengDao' and method 'onViewClicked'");
    target.llZhengDao = Utils.castView(view, R.id.ll_zheng_dao, "field 'llZhengDao'", RelativeLayout.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xingZheng = Utils.findRequiredViewAsType(source, R.id.xing_zheng, "field 'xingZheng'", ImageView.class);
    target.llXing = Utils.findRequiredViewAsType(source, R.id.ll_xing, "field 'llXing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_xing, "field 'llZhengXing' and method 'onViewClicked'");
    target.llZhengXing = Utils.castView(view, R.id.ll_zheng_xing, "field 'llZhengXing'", RelativeLayout.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.etDaoNum = Utils.findRequiredViewAsType(source, R.id.et_dao_num, "field 'etDaoNum'", EditText.class);
    target.etCarPai = Utils.findRequiredViewAsType(source, R.id.et_car_pai, "field 'etCarPai'", EditText.class);
    target.etCarXing = Utils.findRequiredViewAsType(source, R.id.et_car_xing, "field 'etCarXing'", EditText.class);
  }

  /**
   * Must be called at most once; it clears every bound field on the activity so no view outlives
   * it through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuidePrefectInfoAty1 target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivZhuce = null;
    target.authTitle = null;
    target.rlTime = null;
    target.daoZheng = null;
    target.llDao = null;
    target.llZhengDao = null;
    target.xingZheng = null;
    target.llXing = null;
    target.llZhengXing = null;
    target.tvGoXia = null;
    target.tvYear = null;
    target.etDaoNum = null;
    target.etCarPai = null;
    target.etCarXing = null;

    // Listeners are detached through the stored views, because the activity fields that also
    // referenced them were already nulled above.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
  }
}
