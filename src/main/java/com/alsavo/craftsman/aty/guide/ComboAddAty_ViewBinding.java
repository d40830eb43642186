/*
 * Ties the views of a ComboAddAty to its fields and routes its clicks. The constructor looks up
 * each required view by id under the source root and casts it into the matching field. The back,
 * go-next, add-photo and city views are also kept here, and their clicks go through a debouncing
 * listener to target.onViewClicked. unbind reverses this: it nulls every field it set and detaches
 * the four listeners. A second unbind throws.
 */
package com.alsavo.craftsman.aty.guide;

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

public class ComboAddAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings are already cleared, and that makes a second unbind
   * throw.
   */
  private ComboAddAty target;

  /**
   * The four clickable views are kept apart from the target's fields so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View viewIvBack;
  private View viewTvGoXia;
  private View viewIvAddPhoto;
  private View viewRlCity;

  @UiThread
  public ComboAddAty_ViewBinding(ComboAddAty target) {
    // The window's decor view is used as the search root, so this constructor works only after the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboAddAty_ViewBinding(final ComboAddAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores repeated clicks that arrive before the current one is
    // handled, so a quick double tap reaches onViewClicked once. Each listener passes the clicked
    // view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    viewTvGoXia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    viewIvAddPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These seven views only fill fields. No listener is attached to them, so unbind only nulls
    // them.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    target.tvJiageXian = Utils.findRequiredViewAsType(source, R.id.tv_jiage_xian, "field 'tvJiageXian'", TextView.class);
    target.rlJiage = Utils.findRequiredViewAsType(source, R.id.rl_jiage, "field 'rlJiage'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCity2 = Utils.findRequiredViewAsType(source, R.id.tv_city2, "field 'tvCity2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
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
    ComboAddAty target = this.target;
    // Binding is one-shot. After the first unbind, target is null and any later call fails here.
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

    // Listeners are detached before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, which capture the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGoXia.setOnClickListener(null);
    viewTvGoXia = null;
    viewIvAddPhoto.setOnClickListener(null);
    viewIvAddPhoto = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
  }
}
