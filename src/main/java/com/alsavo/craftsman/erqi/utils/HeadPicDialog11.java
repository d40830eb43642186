/*
 * Builds a picker dialog with three options that sits at the bottom of the screen. The option
 * actions come from a subclass of the abstract Builder. A caller creates a Builder with three
 * optional labels, implements setCamera, setPicAlbum and setvideo, and calls create to get the
 * dialog, which is not yet shown. Each option tap dismisses the dialog first and then runs its
 * callback. A separate cancel view only dismisses it.
 */
package com.alsavo.craftsman.erqi.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.MyConfig;

/**
 * 描述 ：拍照 选择相册弹框
 */

public class HeadPicDialog11 extends Dialog implements MyConfig {

    public HeadPicDialog11(@NonNull Context context) {
        super(context);
    }

    public HeadPicDialog11(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected HeadPicDialog11(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Subclasses must implement all three callbacks. The labels are kept until create runs, and
     * each create call inflates dialog_head_pic11 again and points the three TextView fields at
     * the new views.
     */
    public static abstract class Builder {
        private Context context;
        private TextView tv_camera, tv_pic_album,tv_shipin;
        private String tvFirst, tvTwo,tvthree;

        public Builder(Context context, String tvFirst, String tvTwo,String tvthree) {
            this.context = context;
            this.tvFirst = tvFirst;
            this.tvTwo = tvTwo;
            this.tvthree=tvthree;
        }

        /**
         * Builds the dialog with the R.style.Dialog theme and applies the labels. It attaches a
         * click handler to each option and to the cancel view, then makes the window as wide as
         * the display and anchors it at the bottom. The dialog is returned unshown, so the caller
         * must call show on it.
         */
        public HeadPicDialog11 create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final HeadPicDialog11 dialog = new HeadPicDialog11(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_head_pic11, null);

            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            tv_camera = (TextView) layout.findViewById(R.id.tv_camera);
            tv_pic_album = (TextView) layout.findViewById(R.id.tv_pic_album);
            tv_shipin = (TextView) layout.findViewById(R.id.tv_shipin);

            // Each label is applied only when it is not null, so passing null keeps the layout's
            // own text for that option. An empty string still overwrites it.
            if (tvFirst != null) {
                tv_camera.setText(tvFirst);
            }
            if (tvTwo != null) {
                tv_pic_album.setText(tvTwo);
            }
            if (tvthree != null) {
                tv_shipin.setText(tvthree);
            }

            tv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback means the dialog is already closing whenever
                    // setCamera runs, whether or not the callback completes.
                    dialog.dismiss();
                    setCamera();
                }
            });
            tv_pic_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    setPicAlbum();
                }
            });

            // The third option, tv_shipin, follows the same dismiss-then-call pattern as the other
            // two but routes to setvideo.
            tv_shipin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    setvideo();
                }
            });

            ((TextView) layout.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel view closes the dialog without calling any callback.
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            // 设置dialog位于布局底部
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();// 获取屏幕宽、高度
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // The window width becomes the default display width in pixels. The height stays as
            // the window already had it, and the bottom gravity set above places the dialog at the
            // lower screen edge.
            p.width = d.getWidth() * 1;
            dialogWindow.setAttributes(p);

            return dialog;
        }

        //拍照
        public abstract void setCamera();

        //相册
        public abstract void setPicAlbum();

        //视频
        public abstract void setvideo();
    }
}
