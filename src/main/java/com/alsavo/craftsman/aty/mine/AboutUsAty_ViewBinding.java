/*
 * ButterKnife binding for AboutUsAty: the constructor finds each required view by id and writes it
 * into the matching activity field, and unbind sets those fields back to null. The one-argument
 * constructor searches the whole window through its decor view.
 */
package com.alsavo.craftsman.aty.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.view.MyTitleBarView;

public class AboutUsAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it so a second call can be detected.
   */
  private AboutUsAty target;

  @UiThread
  public AboutUsAty_ViewBinding(AboutUsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsAty_ViewBinding(AboutUsAty target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not of the given type; the quoted
    // text names the field in that error.
    target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'mMyTitle'", MyTitleBarView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsAty target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitle = null;
    target.mIv = null;
    target.mTvAppName = null;
    target.mTvAppVersion = null;
    target.mTvCompany = null;
    target.mTvInfo = null;
  }
}
