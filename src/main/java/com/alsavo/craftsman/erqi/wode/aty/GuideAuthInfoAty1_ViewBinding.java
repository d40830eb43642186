/*
 * Looks up the views of the GuideAuthInfoAty1 layout by resource ID and stores them in the
 * activity's fields, using ButterKnife's Utils helpers. Eighteen of those views also get a
 * DebouncingOnClickListener, and each one forwards its click to the same
 * target.onViewClicked(View) method. The binding keeps its own reference to every view that has a
 * listener. Because of this, unbind() can detach the listeners after it has already nulled the
 * activity's fields. A binding is built once on the UI thread and unbound at most once, since a
 * second unbind() call throws.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

/**
 * Holds one activity and the clickable views of its layout from construction until unbind(). After
 * that, the instance cannot be reused.
 */
public class GuideAuthInfoAty1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Setting it to null is what marks the binding as
   * cleared.
   */
  private GuideAuthInfoAty1 target;

  /**
   * The private View fields are copies of the clickable views. unbind() needs them to remove the
   * listeners, because by that point it has already set the matching target fields to null.
   */
  private View ivBackView;

  private View ivZhuceView;

  private View rlGenderView;

  private View rlCityView;

  private View rlConturyView;

  private View rlXuanzeYuyanView;

  private View tvChengshi1View;

  private View tvChengshi2View;

  private View rlFuwuCityView;

  private View rlXuanzeFuwuView;

  private View rlXuanzeView;

  private View tvChakanShiliView;

  private View tvGoXiaView;

  private View llZhengLlView;

  private View llFanLlView;

  private View llZhengHandView;

  private View ivSelectView;

  private View tvXieyiView;

  @UiThread
  public GuideAuthInfoAty1_ViewBinding(GuideAuthInfoAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAuthInfoAty1_ViewBinding(final GuideAuthInfoAty1 target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. It carries the found view from the lookup
    // to the cast, the saved copy and the listener.
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this ID. The
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws if it is not. The description
    // string is used in the error text.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. The block is lifted again on the main thread's next pass, so a double tap
    // can't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same handler. Telling them apart is up to onViewClicked,
        // for example by checking v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuce, "field 'ivZhuce' and method 'onViewClicked'");
    target.ivZhuce = Utils.castView(view, R.id.iv_zhuce, "field 'ivZhuce'", ImageView.class);
    ivZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field and no listener use findRequiredViewAsType. It does the lookup
    // and the type check in one step, so no copy is kept for unbind().
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contury, "field 'rlContury' and method 'onViewClicked'");
    target.rlContury = Utils.castView(view, R.id.rl_contury, "field 'rlContury'", RelativeLayout.class);
    rlConturyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXuanzeYuyan = Utils.findRequiredViewAsType(source, R.id.tv_xuanze_yuyan, "field 'tvXuanzeYuyan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanze_yuyan, "field 'rlXuanzeYuyan' and method 'onViewClicked'");
    target.rlXuanzeYuyan = Utils.castView(view, R.id.rl_xuanze_yuyan, "field 'rlXuanzeYuyan'", RelativeLayout.class);
    rlXuanzeYuyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // RecyclerViews are bound as plain fields. Their contents and click handling are not set up
    // here.
    target.rvYuyan = Utils.findRequiredViewAsType(source, R.id.rv_yuyan, "field 'rvYuyan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chengshi1, "field 'tvChengshi1' and method 'onViewClicked'");
    target.tvChengshi1 = Utils.castView(view, R.id.tv_chengshi1, "field 'tvChengshi1'", TextView.class);
    tvChengshi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengshi2, "field 'tvChengshi2' and method 'onViewClicked'");
    target.tvChengshi2 = Utils.castView(view, R.id.tv_chengshi2, "field 'tvChengshi2'", TextView.class);
    tvChengshi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fuwu_city, "field 'rlFuwuCity' and method 'onViewClicked'");
    target.rlFuwuCity = Utils.castView(view, R.id.rl_fuwu_city, "field 'rlFuwuCity'", RelativeLayout.class);
    rlFuwuCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXuanzeFuwu = Utils.findRequiredViewAsType(source, R.id.tv_xuanze_fuwu, "field 'tvXuanzeFuwu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanze_fuwu, "field 'rlXuanzeFuwu' and method 'onViewClicked'");
    target.rlXuanzeFuwu = Utils.castView(view, R.id.rl_xuanze_fuwu, "field 'rlXuanzeFuwu'", RelativeLayout.class);
    rlXuanzeFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvFuwu = Utils.findRequiredViewAsType(source, R.id.rv_fuwu, "field 'rvFuwu'", RecyclerView.class);
    target.tvXuanze = Utils.findRequiredViewAsType(source, R.id.tv_xuanze, "field 'tvXuanze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanze, "field 'rlXuanze' and method 'onViewClicked'");
    target.rlXuanze = Utils.castView(view, R.id.rl_xuanze, "field 'rlXuanze'", RelativeLayout.class);
    rlXuanzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian, "field 'rvBiaoqian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakan_shili, "field 'tvChakanShili' and method 'onViewClicked'");
    target.tvChakanShili = Utils.castView(view, R.id.tv_chakan_shili, "field 'tvChakanShili'", TextView.class);
    tvChakanShiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jiaZheng = Utils.findRequiredViewAsType(source, R.id.jia_zheng, "field 'jiaZheng'", ImageView.class);
    target.jiaFan = Utils.findRequiredViewAsType(source, R.id.jia_fan, "field 'jiaFan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    tvGoXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvContury = Utils.findRequiredViewAsType(source, R.id.tv_contury, "field 'tvContury'", TextView.class);
    target.llZheng = Utils.findRequiredViewAsType(source, R.id.ll_zheng, "field 'llZheng'", LinearLayout.class);
    target.llFan = Utils.findRequiredViewAsType(source, R.id.ll_fan, "field 'llFan'", LinearLayout.class);
    target.llHand = Utils.findRequiredViewAsType(source, R.id.ll_hand, "field 'llHand'", LinearLayout.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    // The type checked here is EditText, not TextView. The view in the layout must therefore be an
    // EditText, or the cast throws.
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_ll, "field 'llZhengLl' and method 'onViewClicked'");
    // The cast goes by the class given here, RelativeLayout, and not by the field's name. A layout
    // that uses another container type for this ID fails at bind time.
    target.llZhengLl = Utils.castView(view, R.id.ll_zheng_ll, "field 'llZhengLl'", RelativeLayout.class);
    llZhengLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan_ll, "field 'llFanLl' and method 'onViewClicked'");
    target.llFanLl = Utils.castView(view, R.id.ll_fan_ll, "field 'llFanLl'", RelativeLayout.class);
    llFanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.handZheng = Utils.findRequiredViewAsType(source, R.id.hand_zheng, "field 'handZheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_hand, "field 'llZhengHand' and method 'onViewClicked'");
    target.llZhengHand = Utils.castView(view, R.id.ll_zheng_hand, "field 'llZhengHand'", RelativeLayout.class);
    llZhengHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.yuyanXian = Utils.findRequiredViewAsType(source, R.id.yuyan_xian, "field 'yuyanXian'", TextView.class);
    target.tvFuwuXian = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_xian, "field 'tvFuwuXian'", TextView.class);
    target.etJiage = Utils.findRequiredViewAsType(source, R.id.et_jiage, "field 'etJiage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable view. After this line, all eighteen listener copies are filled
    // in, matching the eighteen releases in unbind().
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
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
    // The target is read into a local first, so the fields below can still be cleared after the
    // instance field is set to null.
    GuideAuthInfoAty1 target = this.target;
    // A null target means unbind() has already run. Calling it twice throws instead of doing
    // nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the other work. That way, a second call fails at the
    // check above even if clearing the fields below throws.
    this.target = null;

    // Nulling each bound field lets the activity drop its view references. Any later access to
    // these fields from the activity will see null.
    target.ivBack = null;
    target.ivZhuce = null;
    target.authTitle = null;
    target.tvGender = null;
    target.rlGender = null;
    target.rlCity = null;
    target.rlContury = null;
    target.tvXuanzeYuyan = null;
    target.rlXuanzeYuyan = null;
    target.rvYuyan = null;
    target.tvChengshi1 = null;
    target.tvChengshi2 = null;
    target.rlFuwuCity = null;
    target.tvXuanzeFuwu = null;
    target.rlXuanzeFuwu = null;
    target.rvFuwu = null;
    target.tvXuanze = null;
    target.rlXuanze = null;
    target.rvBiaoqian = null;
    target.tvChakanShili = null;
    target.jiaZheng = null;
    target.jiaFan = null;
    target.tvGoXia = null;
    target.tvCity = null;
    target.tvContury = null;
    target.llZheng = null;
    target.llFan = null;
    target.llHand = null;
    target.etRealname = null;
    target.tvIdCard = null;
    target.llZhengLl = null;
    target.llFanLl = null;
    target.handZheng = null;
    target.llZhengHand = null;
    target.tvDesc = null;
    target.tvPhone = null;
    target.yuyanXian = null;
    target.tvFuwuXian = null;
    target.etJiage = null;
    target.ivSelect = null;
    target.tvXieyi = null;

    // Removing a listener breaks the link from the view back to the target activity that the
    // anonymous listener captured. Then the saved copy is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivZhuceView.setOnClickListener(null);
    ivZhuceView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlConturyView.setOnClickListener(null);
    rlConturyView = null;
    rlXuanzeYuyanView.setOnClickListener(null);
    rlXuanzeYuyanView = null;
    tvChengshi1View.setOnClickListener(null);
    tvChengshi1View = null;
    tvChengshi2View.setOnClickListener(null);
    tvChengshi2View = null;
    rlFuwuCityView.setOnClickListener(null);
    rlFuwuCityView = null;
    rlXuanzeFuwuView.setOnClickListener(null);
    rlXuanzeFuwuView = null;
    rlXuanzeView.setOnClickListener(null);
    rlXuanzeView = null;
    tvChakanShiliView.setOnClickListener(null);
    tvChakanShiliView = null;
    tvGoXiaView.setOnClickListener(null);
    tvGoXiaView = null;
    llZhengLlView.setOnClickListener(null);
    llZhengLlView = null;
    llFanLlView.setOnClickListener(null);
    llFanLlView = null;
    llZhengHandView.setOnClickListener(null);
    llZhengHandView = null;
    // Each clickable view goes through the same two steps: clear the listener, then null the copy.
    // Every view bound with a listener in the constructor is released here.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvXieyiView.setOnClickListener(null);
    // Once this runs, the binding holds no views and no target. Any further unbind() call fails at
    // the null check above.
    tvXieyiView = null;
  }
}
