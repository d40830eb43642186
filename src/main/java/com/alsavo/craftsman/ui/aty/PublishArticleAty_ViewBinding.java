/*
 * Generated binding for PublishArticleAty. It looks up et_info into mEtInfo and sends clicks on
 * tv_right and btn_fukuan to onViewClicked, which tells them apart by view id. unbind clears the
 * field and both listeners, and throws if it is called a second time.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class PublishArticleAty_ViewBinding implements Unbinder {
    private PublishArticleAty target;

    /**
     * The click views are kept only so unbind can detach their listeners; neither has a field in
     * the activity.
     */
    private View view2131297970;
    private View view2131296365;

    @UiThread
    public PublishArticleAty_ViewBinding(PublishArticleAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishArticleAty_ViewBinding(final PublishArticleAty target, View source) {
        this.target = target;

        target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
        View view;
        // The quoted text names the method in the exception thrown when tv_right is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view2131297970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fukuan, "method 'onViewClicked'");
        view2131296365 = view;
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
        PublishArticleAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail with the exception above.
        this.target = null;

        target.mEtInfo = null;

        // Removing the listeners releases the anonymous classes that reference the activity.
        view2131297970.setOnClickListener(null);
        view2131297970 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
    }
}
