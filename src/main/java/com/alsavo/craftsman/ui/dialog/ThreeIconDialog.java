/*
 * Builds a dialog with three icon-and-label options, a cancel button and a next button, and
 * reports the chosen option to a subclass through callBack. The abstract Builder takes a type that
 * picks the option set. Type 0 fills guide recommendation, custom route and custom itinerary
 * entries, and type 1 fills text, video and album entries that can be selected. The builder's
 * position field is the shared selection state: item clicks write it and the next button reads it.
 */
package com.alsavo.craftsman.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.craftsman.R;

/**
 * 三个icon的dialog
 */
public class ThreeIconDialog extends Dialog {

    public ThreeIconDialog(Context context) {
        super(context);
    }

    public ThreeIconDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ThreeIconDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * position holds the 1-based selected option and starts at 1, so pressing next without tapping
     * any item reports option 1.
     */
    public static abstract class Builder {
        private Context context;
        private View contentView;
        private int type = 0;
        private int position = 1;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        /**
         * Called with 1, 2 or 3 after the next button dismisses the dialog; cancel dismisses
         * without calling it.
         */
        public abstract void callBack(int position);

        public ThreeIconDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ThreeIconDialog dialog = new ThreeIconDialog(context, R.style.Dialog);
            View view = inflater.inflate(R.layout.dialog_three_icon, null);

            dialog.addContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView mTv1 = view.findViewById(R.id.tv_one);
            TextView mTv2 = view.findViewById(R.id.tv_two);
            TextView mTv3 = view.findViewById(R.id.tv_three);

            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvNext = view.findViewById(R.id.tv_next);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Reads position at click time, not at create time, so it reports whichever item was
            // tapped last.
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    callBack(position);
                }
            });

            // Any type other than 0 or 1 leaves the three item views untouched by this code and
            // without item click handling.
            switch (type) {
                //向导推荐、定制路线、定制行程
                case 0:
                    type0(mTv1, mTv2, mTv3);
                    break;
                // Only type 1 makes the items selectable: each listener stores its 1-based index
                // in position, gives the tapped view the selected icon and restores the normal
                // icons on the other two. For example, tapping the second item sets position to 2,
                // marks video as selected and resets text and album.
                case 1:
                    type1(mTv1, mTv2, mTv3);
                    mTv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = 1;
                            getView(mTv1, R.mipmap.icon_jiedan_xuanzhong, "文字");
                            getView(mTv2, R.mipmap.dialog_camera, "视频");
                            getView(mTv3, R.mipmap.dialog_photo_album, "相册");
                        }
                    });

                    mTv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = 2;
                            getView(mTv2, R.mipmap.icon_jiedan_xuanzhong, "视频");
                            getView(mTv1, R.mipmap.dialog_text, "文字");
                            getView(mTv3, R.mipmap.dialog_photo_album, "相册");

                        }
                    });
                    mTv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = 3;
                            getView(mTv3, R.mipmap.icon_jiedan_xuanzhong, "相册");
                            getView(mTv1, R.mipmap.dialog_text, "文字");
                            getView(mTv2, R.mipmap.dialog_camera, "视频");

                        }
                    });

                    break;
            }

            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Type 0 sets icons and labels only; it adds no item listeners, so position stays at its
         * initial value.
         */
        private void type0(TextView tvOne, TextView tvTwo, TextView tvThree) {
            getView(tvOne, R.mipmap.dialog_guide_hot, "向导推荐");
            getView(tvTwo, R.mipmap.dialog_custom_route, "定制路线");
            getView(tvThree, R.mipmap.dialog_customized_itinerary_hot, "定制行程");
        }

        private void type1(TextView tvOne, TextView tvTwo, TextView tvThree) {
            getView(tvOne, R.mipmap.dialog_text, "文字");
            getView(tvTwo, R.mipmap.dialog_camera, "视频");
            getView(tvThree, R.mipmap.dialog_photo_album, "相册");
        }

        /**
         * Loads the drawable, sizes its bounds to its minimum width and height, and places it
         * above the text. setCompoundDrawables uses the bounds already set on the drawable, which
         * is why setBounds comes first.
         */
        private void getView(TextView view, int res, String info) {
            Drawable drawable = context.getResources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, drawable, null, null);
            view.setText(info);
        }
    }

}
