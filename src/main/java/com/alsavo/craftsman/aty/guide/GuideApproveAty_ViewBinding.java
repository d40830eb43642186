/*
 * Attaches GuideApproveAty's seven view fields to views found under a source view. It routes
 * clicks from four of them to the activity's onViewClicked, whose switch on the view id tells them
 * apart. The constructor records each clickable view in a field. unbind uses those fields to
 * remove the listeners, then nulls the activity's fields and its own, so it may be called only
 * once.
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

import com.alsavo.craftsman.R;

public class GuideApproveAty_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind checks it to reject a repeat call.
   */
  private GuideApproveAty target;

  /**
   * Kept only so unbind can clear the back button's listener. The next three fields do the same
   * for the right-hand text, the photo row and the verification row.
   */
  private View view2131296609;

  private View view2131297970;

  private View view2131297323;

  private View view2131296814;

  @UiThread
  public GuideApproveAty_ViewBinding(GuideApproveAty target) {
    // Searches from the window's decor view, which covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideApproveAty_ViewBinding(final GuideApproveAty target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing, so a layout without the view fails at
    // bind time instead of later on a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhao, "field 'rlZhao' and method 'onViewClicked'");
    target.rlZhao = Utils.castView(view, R.id.rl_zhao, "field 'rlZhao'", RelativeLayout.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_renzheng, "field 'llRenzheng' and method 'onViewClicked'");
    target.llRenzheng = Utils.castView(view, R.id.ll_renzheng, "field 'llRenzheng'", LinearLayout.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are display-only and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideApproveAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.rlZhao = null;
    target.tvCenter = null;
    target.llRenzheng = null;
    target.tvName = null;
    target.tvIdcard = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
  }
}
