/*
 * Connects BindWithAty's four view fields to the views found by id under a root view. Clicks on
 * the back image and on the submit text both go to onViewClicked(View), and each passes the
 * clicked view so the activity can switch on its id. unbind nulls the fields and detaches both
 * listeners, and throws IllegalStateException if it is called a second time.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class BindWithAty_ViewBinding implements Unbinder {
    private BindWithAty target;

    /**
     * Both clickable views are kept here so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View view2131296609;
    private View view2131297880;

    @UiThread
    public BindWithAty_ViewBinding(BindWithAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindWithAty_ViewBinding(final BindWithAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets one handler tell back from submit by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view2131297880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // tvNum is looked up as an EditText to match its field type, though its name suggests a
        // TextView.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindWithAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.ivBack = null;
        target.tvLogin = null;
        target.etName = null;
        target.tvNum = null;

        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131297880.setOnClickListener(null);
        view2131297880 = null;
    }
}
