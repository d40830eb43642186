/*
 * Wires InformAty's fields to views found under a given root view and routes clicks on tv_right to
 * onViewClicked through a debouncing listener. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time with a message naming the field or method. unbind reverses the
 * wiring: it nulls every bound field, detaches the click listener and refuses a second call.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.view.MyTitleBarView;

public class InformAty_ViewBinding implements Unbinder {
  private InformAty target;

  private View tvRightView;

  @UiThread
  public InformAty_ViewBinding(InformAty target) {
    // The one-argument form searches the activity's decor view, so the layout must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformAty_ViewBinding(final InformAty target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleBarView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.rvTu = Utils.findRequiredViewAsType(source, R.id.rv_tu, "field 'rvTu'", RecyclerView.class);
    target.tvPicHint = Utils.findRequiredViewAsType(source, R.id.tv_pic_hint, "field 'tvPicHint'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener later.
    tvRightView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap on
    // submit fires onViewClicked once.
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
    InformAty target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.textView10 = null;
    target.rv = null;
    target.textView9 = null;
    target.etInfo = null;
    target.textView8 = null;
    target.textView5 = null;
    target.rvTu = null;
    target.tvPicHint = null;
    target.etPhone = null;

    // Detaching the listener drops its reference to the activity held by the view.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
