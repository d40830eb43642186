/*
 * Binds ComboAddAty1's layout views to its fields and routes taps on four views (back, next step,
 * add photo, city row) to onViewClicked. The four clickable views are also kept in this object, so
 * unbind can detach their listeners and clear every field it set. Binding happens once in the
 * constructor, and unbind may be called only once afterwards.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class ComboAddAty1_ViewBinding implements Unbinder {
  private ComboAddAty1 target;

  private View ivBackView;
  private View tvGoXiaView;
  private View ivAddPhotoView;
  private View rlCityView;

  @UiThread
  public ComboAddAty1_ViewBinding(ComboAddAty1 target) {
    // With no root view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboAddAty1_ViewBinding(final ComboAddAty1 target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout, so a layout that drops a
    // bound view fails right here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so
    // double taps on next step do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    tvGoXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views have no click handlers, so only the field is assigned and no view reference is
    // kept.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    target.tvJiageXian = Utils.findRequiredViewAsType(source, R.id.tv_jiage_xian, "field 'tvJiageXian'", TextView.class);
    target.rlJiage = Utils.findRequiredViewAsType(source, R.id.rl_jiage, "field 'rlJiage'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCity2 = Utils.findRequiredViewAsType(source, R.id.tv_city2, "field 'tvCity2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboAddAty1 target = this.target;
    // The target is cleared first, so a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGoXia = null;
    target.ivAddPhoto = null;
    target.etTitle = null;
    target.etMoney = null;
    target.ivFengmian = null;
    target.tvJiageXian = null;
    target.rlJiage = null;
    target.tvCity = null;
    target.tvCity2 = null;
    target.rlCity = null;

    // Listeners are removed from the kept views so they no longer hold a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoXiaView.setOnClickListener(null);
    tvGoXiaView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
  }
}
