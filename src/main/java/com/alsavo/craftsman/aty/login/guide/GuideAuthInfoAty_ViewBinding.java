/*
 * Connects a GuideAuthInfoAty to the views of its layout using ButterKnife: the constructor looks
 * up each view by resource id, casts it to the type of the matching field on the activity and
 * stores it there, and also attaches a debouncing click listener to each clickable view. Every
 * listener forwards to the one method target.onViewClicked, which must tell the views apart by
 * their id. The private View fields keep a reference to each clickable view so that unbind can
 * later detach its listener. The object is single-use: once unbind has cleared the activity's
 * fields and listeners, a second unbind throws.
 */
package com.alsavo.craftsman.aty.login.guide;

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

public class GuideAuthInfoAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is also how unbind
   * detects that it has already run.
   */
  private GuideAuthInfoAty target;

  /**
   * Held only so unbind can remove this view's click listener; the View fields below serve the
   * same purpose, one per clickable view.
   */
  private View view2131296609;

  private View view2131296713;

  private View view2131297246;

  private View view2131297230;

  private View view2131297233;

  private View view2131297317;

  private View view2131297741;

  private View view2131297742;

  private View view2131297245;

  private View view2131297316;

  private View view2131297314;

  private View view2131297734;

  private View view2131297821;

  private View view2131296844;

  private View view2131296773;

  private View view2131296843;

  private View view2131296680;

  private View view2131298057;

  @UiThread
  public GuideAuthInfoAty_ViewBinding(GuideAuthInfoAty target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views found under source, which may be any view that contains the layout, not only the
   * decor view.
   */
  @UiThread
  public GuideAuthInfoAty_ViewBinding(final GuideAuthInfoAty target, View source) {
    // Stored first so unbind can later reach the same activity; the anonymous listeners capture
    // the final target parameter directly instead.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source;
    // the description string goes into that message to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field name if it is a
    // different type, so a layout change to another widget class fails here rather than at first
    // use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Saving the reference before attaching the listener lets unbind clear the listener even
    // though ivBack itself is nulled on the activity.
    view2131296609 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself after the current
    // one, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this single handler; the passed view v, not the listener,
        // carries which control was tapped.
        target.onViewClicked(v);
      }
    });
    // ivZhuce, like every clickable view, follows the same four steps: find, cast and assign, save
    // the reference, attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_zhuce, "field 'ivZhuce' and method 'onViewClicked'");
    target.ivZhuce = Utils.castView(view, R.id.iv_zhuce, "field 'ivZhuce'", ImageView.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one step and keeps no extra reference, since there is no listener to remove later.
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contury, "field 'rlContury' and method 'onViewClicked'");
    target.rlContury = Utils.castView(view, R.id.rl_contury, "field 'rlContury'", RelativeLayout.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXuanzeYuyan = Utils.findRequiredViewAsType(source, R.id.tv_xuanze_yuyan, "field 'tvXuanzeYuyan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanze_yuyan, "field 'rlXuanzeYuyan' and method 'onViewClicked'");
    target.rlXuanzeYuyan = Utils.castView(view, R.id.rl_xuanze_yuyan, "field 'rlXuanzeYuyan'", RelativeLayout.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvYuyan, rvFuwu and rvBiaoqian are only looked up here; their adapters and layout managers
    // are not set in this class.
    target.rvYuyan = Utils.findRequiredViewAsType(source, R.id.rv_yuyan, "field 'rvYuyan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chengshi1, "field 'tvChengshi1' and method 'onViewClicked'");
    target.tvChengshi1 = Utils.castView(view, R.id.tv_chengshi1, "field 'tvChengshi1'", TextView.class);
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengshi2, "field 'tvChengshi2' and method 'onViewClicked'");
    target.tvChengshi2 = Utils.castView(view, R.id.tv_chengshi2, "field 'tvChengshi2'", TextView.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTianjia = Utils.findRequiredViewAsType(source, R.id.iv_tianjia, "field 'ivTianjia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_fuwu_city, "field 'rlFuwuCity' and method 'onViewClicked'");
    target.rlFuwuCity = Utils.castView(view, R.id.rl_fuwu_city, "field 'rlFuwuCity'", RelativeLayout.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXuanzeFuwu = Utils.findRequiredViewAsType(source, R.id.tv_xuanze_fuwu, "field 'tvXuanzeFuwu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanze_fuwu, "field 'rlXuanzeFuwu' and method 'onViewClicked'");
    target.rlXuanzeFuwu = Utils.castView(view, R.id.rl_xuanze_fuwu, "field 'rlXuanzeFuwu'", RelativeLayout.class);
    view2131297316 = view;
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
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian, "field 'rvBiaoqian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakan_shili, "field 'tvChakanShili' and method 'onViewClicked'");
    target.tvChakanShili = Utils.castView(view, R.id.tv_chakan_shili, "field 'tvChakanShili'", TextView.class);
    view2131297734 = view;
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
    view2131297821 = view;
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
    // The type argument decides the field type, not the name prefix: tvIdCard, like tvDesc and
    // tvPhone below, is an EditText, so the activity's field must be declared as EditText or a
    // supertype.
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_ll, "field 'llZhengLl' and method 'onViewClicked'");
    // llZhengLl, llFanLl and llZhengHand are RelativeLayout containers, unlike the LinearLayout
    // fields llZheng, llFan and llHand.
    target.llZhengLl = Utils.castView(view, R.id.ll_zheng_ll, "field 'llZhengLl'", RelativeLayout.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan_ll, "field 'llFanLl' and method 'onViewClicked'");
    target.llFanLl = Utils.castView(view, R.id.ll_fan_ll, "field 'llFanLl'", RelativeLayout.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.handZheng = Utils.findRequiredViewAsType(source, R.id.hand_zheng, "field 'handZheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_hand, "field 'llZhengHand' and method 'onViewClicked'");
    target.llZhengHand = Utils.castView(view, R.id.ll_zheng_hand, "field 'llZhengHand'", RelativeLayout.class);
    view2131296843 = view;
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
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvXieyi is the last clickable binding; any new clickable view needs a matching field, a
    // listener here and a clearing pair in unbind, or its listener stays attached after unbind.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view2131298057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as marked by CallSuper, so the fields
   * and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuideAuthInfoAty target = this.target;
    // Checking target before anything else makes a second unbind fail fast with
    // IllegalStateException instead of calling setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first; the local copy keeps the activity reachable
    // for the field clearing below.
    this.target = null;

    // Clearing every view field on the activity lets the view hierarchy be released even if the
    // activity object lives on; any later use of these fields in the activity sees null.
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

    // Listeners are detached through the saved view references rather than the activity fields,
    // which were nulled just above; each anonymous listener holds the activity, so removing it
    // breaks that link from the views back to the target.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    // After this last pair every reference this binding held is null, so the object cannot be
    // reused and a new binding is needed to bind again.
    view2131298057.setOnClickListener(null);
    view2131298057 = null;
  }
}
