/*
 * Binds the view fields of a GuideAuthInfoAty1 screen to the views of its layout, and sends clicks
 * on eighteen of those views to the screen's single onViewClicked method. The constructor looks up
 * each view by resource id, checks it against the field's declared type and stores it on the
 * screen. For each clickable view it also keeps its own reference and attaches a listener. unbind
 * reverses this: it nulls every field it set on the screen, then uses its own references to detach
 * the listeners. A binding can be undone only once, since a second unbind call throws.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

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

public class GuideAuthInfoAty1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that it has already run.
   */
  private GuideAuthInfoAty1 target;

  /**
   * This and the following view fields hold the same objects as the screen's clickable fields.
   * They are kept here because unbind nulls the screen's fields before it removes the listeners,
   * so it cannot read them back from the screen.
   */
  private View viewIvBack;

  private View viewIvZhuce;

  private View viewRlGender;

  private View viewRlCity;

  private View viewRlContury;

  private View viewRlXuanzeYuyan;

  private View viewTvChengshi1;

  private View viewTvChengshi2;

  private View viewRlFuwuCity;

  private View viewRlXuanzeFuwu;

  private View viewRlXuanze;

  private View viewTvChakanShili;

  private View viewTvGoXia;

  private View viewLlZhengLl;

  private View viewLlFanLl;

  private View viewLlZhengHand;

  private View viewIvSelect;

  private View viewTvXieyi;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; call it only after the screen's content view is set, or the required lookups fail.
   */
  @UiThread
  public GuideAuthInfoAty1_ViewBinding(GuideAuthInfoAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAuthInfoAty1_ViewBinding(final GuideAuthInfoAty1 target, View source) {
    this.target = target;

    // One local is reused for every clickable view; it is copied into the matching private field
    // before the next lookup overwrites it.
    View view;
    // Clickable views take two steps, an untyped lookup and then castView, so the same untyped
    // reference can be stored for unbind and also given the listener; castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the reset posted by the previous accepted click. That gate is shared by all such listeners,
    // so two near-simultaneous taps on different views here reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eighteen listeners call the same method with the clicked view, so onViewClicked can
        // tell them apart only from the view passed in, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuce, "field 'ivZhuce' and method 'onViewClicked'");
    target.ivZhuce = Utils.castView(view, R.id.iv_zhuce, "field 'ivZhuce'", ImageView.class);
    viewIvZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are fetched and type-checked in one call and are not remembered
    // here, because unbind only has to null the screen's field for them.
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contury, "field 'rlContury' and method 'onViewClicked'");
    target.rlContury = Utils.castView(view, R.id.rl_contury, "field 'rlContury'", RelativeLayout.class);
    viewRlContury = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXuanzeYuyan = Utils.findRequiredViewAsType(source, R.id.tv_xuanze_yuyan, "field 'tvXuanzeYuyan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanze_yuyan, "field 'rlXuanzeYuyan' and method 'onViewClicked'");
    target.rlXuanzeYuyan = Utils.castView(view, R.id.rl_xuanze_yuyan, "field 'rlXuanzeYuyan'", RelativeLayout.class);
    viewRlXuanzeYuyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Expected to be the support-library RecyclerView; a layout that uses a different RecyclerView
    // class fails this type check.
    target.rvYuyan = Utils.findRequiredViewAsType(source, R.id.rv_yuyan, "field 'rvYuyan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chengshi1, "field 'tvChengshi1' and method 'onViewClicked'");
    target.tvChengshi1 = Utils.castView(view, R.id.tv_chengshi1, "field 'tvChengshi1'", TextView.class);
    viewTvChengshi1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengshi2, "field 'tvChengshi2' and method 'onViewClicked'");
    target.tvChengshi2 = Utils.castView(view, R.id.tv_chengshi2, "field 'tvChengshi2'", TextView.class);
    viewTvChengshi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTianjia = Utils.findRequiredViewAsType(source, R.id.iv_tianjia, "field 'ivTianjia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_fuwu_city, "field 'rlFuwuCity' and method 'onViewClicked'");
    target.rlFuwuCity = Utils.castView(view, R.id.rl_fuwu_city, "field 'rlFuwuCity'", RelativeLayout.class);
    viewRlFuwuCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXuanzeFuwu = Utils.findRequiredViewAsType(source, R.id.tv_xuanze_fuwu, "field 'tvXuanzeFuwu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanze_fuwu, "field 'rlXuanzeFuwu' and method 'onViewClicked'");
    target.rlXuanzeFuwu = Utils.castView(view, R.id.rl_xuanze_fuwu, "field 'rlXuanzeFuwu'", RelativeLayout.class);
    viewRlXuanzeFuwu = view;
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
    viewRlXuanze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian, "field 'rvBiaoqian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakan_shili, "field 'tvChakanShili' and method 'onViewClicked'");
    target.tvChakanShili = Utils.castView(view, R.id.tv_chakan_shili, "field 'tvChakanShili'", TextView.class);
    viewTvChakanShili = view;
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
    viewTvGoXia = view;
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
    // Despite its prefix this field is bound as an EditText, so the layout element with this id
    // must be an EditText or a subclass of it; the same holds for tvDesc and tvPhone below.
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_ll, "field 'llZhengLl' and method 'onViewClicked'");
    // Bound as a RelativeLayout although its name starts with ll, as are llFanLl and llZhengHand;
    // only the class checked here decides whether the cast succeeds.
    target.llZhengLl = Utils.castView(view, R.id.ll_zheng_ll, "field 'llZhengLl'", RelativeLayout.class);
    viewLlZhengLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan_ll, "field 'llFanLl' and method 'onViewClicked'");
    target.llFanLl = Utils.castView(view, R.id.ll_fan_ll, "field 'llFanLl'", RelativeLayout.class);
    viewLlFanLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.handZheng = Utils.findRequiredViewAsType(source, R.id.hand_zheng, "field 'handZheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_hand, "field 'llZhengHand' and method 'onViewClicked'");
    target.llZhengHand = Utils.castView(view, R.id.ll_zheng_hand, "field 'llZhengHand'", RelativeLayout.class);
    viewLlZhengHand = view;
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
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Run exactly once when the screen is torn down; a subclass that overrides it is marked to call
   * this version too, or the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a repeat call hits the
    // guard and throws instead of running the teardown twice.
    GuideAuthInfoAty1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the screen's view fields are null, so any code in the screen that may run
    // after unbind must check them before use.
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
    target.ivTianjia = null;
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

    // Each listener is an anonymous class that captures the screen, so clearing it breaks the link
    // from the still-existing view back to the screen; dropping the private reference then
    // releases the view from this binding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvZhuce.setOnClickListener(null);
    viewIvZhuce = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewRlContury.setOnClickListener(null);
    viewRlContury = null;
    viewRlXuanzeYuyan.setOnClickListener(null);
    viewRlXuanzeYuyan = null;
    viewTvChengshi1.setOnClickListener(null);
    viewTvChengshi1 = null;
    viewTvChengshi2.setOnClickListener(null);
    viewTvChengshi2 = null;
    viewRlFuwuCity.setOnClickListener(null);
    viewRlFuwuCity = null;
    viewRlXuanzeFuwu.setOnClickListener(null);
    viewRlXuanzeFuwu = null;
    viewRlXuanze.setOnClickListener(null);
    viewRlXuanze = null;
    viewTvChakanShili.setOnClickListener(null);
    viewTvChakanShili = null;
    viewTvGoXia.setOnClickListener(null);
    viewTvGoXia = null;
    viewLlZhengLl.setOnClickListener(null);
    viewLlZhengLl = null;
    viewLlFanLl.setOnClickListener(null);
    viewLlFanLl = null;
    viewLlZhengHand.setOnClickListener(null);
    viewLlZhengHand = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
  }
}
