// Stand-in for the unserved Android-PickerView library: only the members this app calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker dialog: a DatePicker when the type asks for year, month or day, a TimePicker
 * when it asks for hours or minutes. The submit button calls onTimeSelect with the picked date.
 */
public class TimePickerView {
    private final Builder builder;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        final Calendar now = Calendar.getInstance();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(builder.bgColor);
        final boolean[] type = builder.type;
        final DatePicker datePicker = type[0] || type[1] || type[2] ? new DatePicker(context) : null;
        // type[5], the seconds flag, is never read here, so no seconds can be picked and the
        // result keeps the current second; the library adds a seconds wheel when that flag is
        // true.
        final TimePicker timePicker = type[3] || type[4] ? new TimePicker(context) : null;
        if (datePicker != null) {
            if (builder.startDate != null) {
                datePicker.setMinDate(builder.startDate.getTimeInMillis());
            }
            if (builder.endDate != null) {
                datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            }
            content.addView(datePicker);
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            content.addView(timePicker);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(builder.titleText)
                .setView(content)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = (Calendar) now.clone();
                        if (datePicker != null) {
                            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        if (timePicker != null) {
                            picked.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                            picked.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                        }
                        builder.listener.onTimeSelect(picked.getTime(), null);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * All six fields are on by default here, so a builder that never calls setType gets both a
         * DatePicker and a TimePicker; the library's default shows year, month and day only.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private String titleText = "";
        private String cancelText = "Cancel";
        private String submitText = "OK";
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int bgColor = 0xFFFFFFFF;
        private boolean outSideCancelable = true;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** The picker keeps the date between these two. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Wheel look only; the platform pickers have no dividers, labels or cycling to set. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /**
         * Ignored here, as is setTitleBgColor below; the library uses them for the title's text
         * and background colours.
         */
        public Builder setTitleColor(int titleColor) {
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
