/*
 * Connects YouJiAddAty's fields to views in its layout and sends clicks on the back icon, the
 * add-photo icon and tv_right to the activity's onViewClicked. The constructor checks each id and
 * view type, and keeps the three clickable views so unbind can detach their listeners. unbind
 * nulls the activity reference and every bound field, and throws if called again.
 */
package com.alsavo.craftsman.aty.mine;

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

public class YouJiAddAty_ViewBinding implements Unbinder {
  private YouJiAddAty target;

  private View ivBackView;

  private View ivAddPhotoView;

  private View tvRightView;

  @UiThread
  public YouJiAddAty_ViewBinding(YouJiAddAty target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouJiAddAty_ViewBinding(final YouJiAddAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, naming both the field
    // and the handler method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener passes the clicked view itself, so onViewClicked has to switch on its
    // id to tell the three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvJiageXian = Utils.findRequiredViewAsType(source, R.id.tv_jiage_xian, "field 'tvJiageXian'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.rlJiage = Utils.findRequiredViewAsType(source, R.id.rl_jiage, "field 'rlJiage'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    target.tvGoXia = Utils.findRequiredViewAsType(source, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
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
    YouJiAddAty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etTitle = null;
    target.tvJiageXian = null;
    target.etMoney = null;
    target.rlJiage = null;
    target.tvCity = null;
    target.ivAddPhoto = null;
    target.ivFengmian = null;
    target.tvGoXia = null;
    target.tvRight = null;

    // Detaching each listener drops its hold on the activity before the kept view reference is
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
