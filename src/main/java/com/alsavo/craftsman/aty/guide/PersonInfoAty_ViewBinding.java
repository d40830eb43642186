/*
 * Binds PersonInfoAty's annotated fields to views found by id under a root view. It routes clicks
 * on the iv_jubao and iv_share icons to the activity's onViewClicked through debouncing listeners.
 * unbind, which may run only once, nulls every field and removes both listeners, so the views no
 * longer reference the activity.
 */
package com.alsavo.craftsman.aty.guide;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.view.WrapContentHeightViewPager;

public class PersonInfoAty_ViewBinding implements Unbinder {
  private PersonInfoAty target;

  private View ivJubaoView;
  private View ivShareView;

  @UiThread
  public PersonInfoAty_ViewBinding(PersonInfoAty target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoAty_ViewBinding(final PersonInfoAty target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step; a missing id or a wrong view
    // type throws at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tl_scenic = Utils.findRequiredViewAsType(source, R.id.tl_scenic, "field 'tl_scenic'", SlidingTabLayout.class);
    // The field name differs from the id: the layout's vp view fills vpOnlineOrder.
    target.vpOnlineOrder = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpOnlineOrder'", WrapContentHeightViewPager.class);
    target.ivBackGr = Utils.findRequiredViewAsType(source, R.id.iv_back_gr, "field 'ivBackGr'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.rlPingfen = Utils.findRequiredViewAsType(source, R.id.rl_pingfen, "field 'rlPingfen'", RelativeLayout.class);
    target.llDibu = Utils.findRequiredViewAsType(source, R.id.ll_dibu, "field 'llDibu'", LinearLayout.class);
    // Clickable views are found untyped, cast separately and kept in their own fields so unbind
    // can reach them.
    view = Utils.findRequiredView(source, R.id.iv_jubao, "field 'ivJubao' and method 'onViewClicked'");
    target.ivJubao = Utils.castView(view, R.id.iv_jubao, "field 'ivJubao'", ImageView.class);
    ivJubaoView = view;
    // The listener captures target, tying the view to the activity until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoAty target = this.target;
    // A second unbind throws instead of running against an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops pointing at the activity before the fields are released.
    this.target = null;

    target.ivBack = null;
    target.tl_scenic = null;
    target.vpOnlineOrder = null;
    target.ivBackGr = null;
    target.tvName = null;
    target.tvPingfen = null;
    target.rlPingfen = null;
    target.llDibu = null;
    target.ivJubao = null;
    target.ivShare = null;
    target.rlTitle = null;

    // Detaching the listeners removes the views' path back to the activity through the captured
    // target.
    ivJubaoView.setOnClickListener(null);
    ivJubaoView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
