/*
 * Binds DopositAty's views by id to its fields and sends clicks on the back, explanation and
 * deposit views to onViewClicked. The constructor looks up each view under a root view, which
 * defaults to the window's decor view. It keeps the three clickable views in fields so that unbind
 * can later clear their listeners along with the target's view fields. unbind may run once; a
 * second call throws.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class DopositAty_ViewBinding implements Unbinder {
    private DopositAty target;

    /**
     * The clicked views are kept here only so that unbind can detach their listeners.
     */
    private View view2131296609;
    private View view2131297993;
    private View view2131297712;

    @UiThread
    public DopositAty_ViewBinding(DopositAty target) {
        // Uses the whole window, through its decor view, as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DopositAty_ViewBinding(final DopositAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks the id; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296609 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then passes on the clicked view,
        // whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming' and method 'onViewClicked'");
        target.tvShuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
        view2131297993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // fuwu only gets its field; no click handling is set on it.
        target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin' and method 'onViewClicked'");
        target.tvBaozhengjin = Utils.castView(view, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
        view2131297712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DopositAty target = this.target;
        // target is cleared first, so a second unbind fails at once instead of working on fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.sml = null;
        target.tvShuoming = null;
        target.fuwu = null;
        target.tvBaozhengjin = null;

        // The listeners are removed so the views no longer reach the activity through the
        // anonymous listeners.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131297993.setOnClickListener(null);
        view2131297993 = null;
        view2131297712.setOnClickListener(null);
        view2131297712 = null;
    }
}
