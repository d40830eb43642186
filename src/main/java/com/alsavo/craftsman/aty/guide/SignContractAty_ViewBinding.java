/*
 * Connects SignContractAty's view fields and click handler to its inflated layout. The constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * target. The three clickable views (iv_back, tv_sign_he, iv_select) also get a debounced listener
 * that forwards to target.onViewClicked, and they are kept so unbind can remove those listeners.
 * unbind reverses all of this and can run only once per binding.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class SignContractAty_ViewBinding implements Unbinder {
  private SignContractAty target;

  /**
   * Kept only so unbind can detach this view's click listener; viewSignHe and viewSelect are kept
   * for the same reason.
   */
  private View viewBack;

  private View viewSignHe;

  private View viewSelect;

  @UiThread
  public SignContractAty_ViewBinding(SignContractAty target) {
    // With no explicit source, the activity window's decor view is searched, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignContractAty_ViewBinding(final SignContractAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and the method, when the id is absent instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields with no click handling use findRequiredViewAsType, which finds and casts in one step
    // and fails the same way on a missing or wrongly typed view.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvJiaQianzi = Utils.findRequiredViewAsType(source, R.id.tv_jia_qianzi, "field 'mTvJiaQianzi'", TextView.class);
    target.mTvJiaDianhua = Utils.findRequiredViewAsType(source, R.id.tv_jia_dianhua, "field 'mTvJiaDianhua'", TextView.class);
    target.mTvJiaRiqi = Utils.findRequiredViewAsType(source, R.id.tv_jia_riqi, "field 'mTvJiaRiqi'", TextView.class);
    target.mTvFenge = Utils.findRequiredViewAsType(source, R.id.tv_fenge, "field 'mTvFenge'", TextView.class);
    target.mTvYiQianzi = Utils.findRequiredViewAsType(source, R.id.tv_yi_qianzi, "field 'mTvYiQianzi'", TextView.class);
    target.mTvYiDianhua = Utils.findRequiredViewAsType(source, R.id.tv_yi_dianhua, "field 'mTvYiDianhua'", TextView.class);
    target.mTvYiRiqi = Utils.findRequiredViewAsType(source, R.id.tv_yi_riqi, "field 'mTvYiRiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_he, "field 'mTvSignHe' and method 'onViewClicked'");
    target.mTvSignHe = Utils.castView(view, R.id.tv_sign_he, "field 'mTvSignHe'", TextView.class);
    viewSignHe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'mTvHetong'", TextView.class);
    target.mIvJia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'mIvJia'", ImageView.class);
    target.mIvYi = Utils.findRequiredViewAsType(source, R.id.iv_yi, "field 'mIvYi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTongyi = Utils.findRequiredViewAsType(source, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
    target.rlIstongyi = Utils.findRequiredViewAsType(source, R.id.rl_istongyi, "field 'rlIstongyi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignContractAty target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are nulled so the activity no longer refers to the layout's views.
    target.mIvBack = null;
    target.mRlTitle = null;
    target.mTvJiaQianzi = null;
    target.mTvJiaDianhua = null;
    target.mTvJiaRiqi = null;
    target.mTvFenge = null;
    target.mTvYiQianzi = null;
    target.mTvYiDianhua = null;
    target.mTvYiRiqi = null;
    target.mTvSignHe = null;
    target.mTvHetong = null;
    target.mIvJia = null;
    target.mIvYi = null;
    target.ivSelect = null;
    target.tvTongyi = null;
    target.rlIstongyi = null;

    // The listeners are removed because each anonymous listener holds the target, and the stored
    // views would otherwise keep it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSignHe.setOnClickListener(null);
    viewSignHe = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
  }
}
