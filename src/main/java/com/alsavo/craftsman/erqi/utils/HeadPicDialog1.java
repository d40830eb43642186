/*
 * Builds a picker dialog with two options that sits at the bottom of the screen. The option
 * actions come from a subclass of the abstract Builder. A caller creates a Builder with two
 * optional labels, implements setCamera and setPicAlbum, and calls create to get the dialog, which
 * is not yet shown. Tapping either option dismisses the dialog and then runs the matching
 * callback. The cancel view only dismisses it.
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

public class HeadPicDialog1 extends Dialog implements MyConfig {

    public HeadPicDialog1(@NonNull Context context) {
        super(context);
    }

    public HeadPicDialog1(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected HeadPicDialog1(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Subclasses must implement both callbacks. The labels are stored when the Builder is
     * constructed and are applied only inside create, so each create call inflates a fresh layout
     * and rebinds the two TextView fields to it.
     */
    public static abstract class Builder {
        private Context context;
        private TextView tv_camera,tv_pic_album;
        private String tvFirst, tvTwo;

        public Builder(Context context, String tvFirst, String tvTwo) {
            this.context = context;
            this.tvFirst = tvFirst;
            this.tvTwo = tvTwo;
        }

        /**
         * Inflates dialog_head_pic1 into a dialog themed with R.style.Dialog and wires the three
         * tap targets. It then makes the window as wide as the display and places it at the
         * bottom, and returns the dialog without showing it.
         */
        public HeadPicDialog1 create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final HeadPicDialog1 dialog = new HeadPicDialog1(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_head_pic1, null);

            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            tv_camera = ((TextView) layout.findViewById(R.id.tv_camera));
            tv_pic_album = ((TextView) layout.findViewById(R.id.tv_pic_album));

            // A null label keeps whatever text the layout defines for that view. An empty string
            // still replaces it.
            if(tvFirst!=null){
                tv_camera.setText(tvFirst);
            }
            if(tvTwo!=null){
                tv_pic_album.setText(tvTwo);
            }

            tv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal runs before the callback, so the dialog is already closing when
                    // setCamera starts, even if the callback throws.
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

            ((TextView) layout.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog and calls neither callback.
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
            // The width is set to the full default display width in pixels. The height is left as
            // the window already had it, and the bottom gravity set above keeps the window at the
            // screen edge.
            p.width = d.getWidth() * 1;
            dialogWindow.setAttributes(p);

            return dialog;
        }

        //拍照
        public abstract void setCamera();

        //相册
        public abstract void setPicAlbum();
    }
}
