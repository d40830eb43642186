/*
 * Shows a two-choice dialog whose actions are supplied by a subclass and run after the user taps
 * one of two options. A caller subclasses the abstract Builder, implements setDoFirst and
 * setDoTwo, then calls create. create inflates the dialog_service layout into a dialog styled with
 * R.style.Dialog and wires each option to close the dialog before running its action.
 */
package com.alsavo.craftsman.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.craftsman.R;

public class ServiceDialog extends Dialog {


    public ServiceDialog(Context context) {
        super(context);
    }

    public ServiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ServiceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Subclasses supply the two actions; the context given here is used both to inflate the layout
     * and to build the dialog.
     */
    public static abstract class Builder {
        private Context     context;
        private View        contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public abstract void     setDoFirst();
        public abstract void     setDoTwo();
        public ServiceDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final ServiceDialog dialog = new ServiceDialog(context, R.style.Dialog);
            View view = inflater.inflate(R.layout.dialog_service, null);
            dialog.addContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView tvPhone = view.findViewById(R.id.tv_service_phone);
            TextView tvOnline = view.findViewById(R.id.tv_service_online);
            // The phone option dismisses first and then runs setDoFirst; the online option below
            // does the same with setDoTwo.
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    setDoFirst();
                }
            });

            tvOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    setDoTwo();
                }
            });


            // The returned dialog is not shown yet, so the caller must call show on it.
            dialog.setContentView(view);
            return dialog;
        }
    }

}
