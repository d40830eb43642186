/*
 * Connects the views in InviteFrendsAty1's layout to its fields and sends clicks on tv_complete
 * and tv_right to onViewClicked. The constructor looks up each view by id and fails if a required
 * view is missing or has the wrong type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind clears every field and works only once.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.erqi.wode.MyTitleBarView1;

public class InviteFrendsAty1_ViewBinding implements Unbinder {
  private InviteFrendsAty1 target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View tvRightView;
  private View tvCompleteView;

  @UiThread
  public InviteFrendsAty1_ViewBinding(InviteFrendsAty1 target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFrendsAty1_ViewBinding(final InviteFrendsAty1 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or is not a MyTitleBarView1.
    target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'mMyTitle'", MyTitleBarView1.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    tvCompleteView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap starts only one share
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    // tv_right has no field in the activity, so it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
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
    InviteFrendsAty1 target = this.target;
    // Clearing target first makes a second unbind call throw here instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitle = null;
    target.mIv = null;
    target.mTvInviteCode = null;
    target.mTvComplete = null;
    target.mRv = null;
    target.tvRenshu = null;
    target.tvGuize = null;

    // Removing the listeners stops these views from holding the activity through target.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
