/*
 * Butter Knife binding for EssayDetailsAty. The constructor fills the activity's twelve view
 * fields from source, and each lookup throws if its id is missing or the view has the wrong type.
 * The back and share icons each get a debouncing listener that passes the clicked view to
 * onViewClicked(View), which then switches on the view's id. Both icon views are kept here so
 * unbind can detach their listeners after nulling every bound field. unbind is allowed only once.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JudgeNestedScrollView;

public class EssayDetailsAty_ViewBinding implements Unbinder {
  private EssayDetailsAty target;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public EssayDetailsAty_ViewBinding(EssayDetailsAty target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EssayDetailsAty_ViewBinding(final EssayDetailsAty target, View source) {
    this.target = target;

    View view;
    target.chId = Utils.findRequiredViewAsType(source, R.id.ch_id, "field 'chId'", ClassicsHeader.class);
    target.ivBackGr = Utils.findRequiredViewAsType(source, R.id.iv_back_gr, "field 'ivBackGr'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    // The local view is reused for each clickable lookup; the field and a separate reference both
    // keep the result.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // This listener is a separate instance from the back icon's, but it calls the same method;
    // only the view passed in tells the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    target.llTitleTl = Utils.findRequiredViewAsType(source, R.id.ll_title_tl, "field 'llTitleTl'", LinearLayout.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayDetailsAty target = this.target;
    // After the first unbind, target is null, and any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chId = null;
    target.ivBackGr = null;
    target.tvName = null;
    target.wb = null;
    target.scrollView = null;
    target.sml = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.ivBack2 = null;
    target.llTitleTl = null;
    target.flBack = null;

    // Removing both listeners releases their references to the activity before the kept views are
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
