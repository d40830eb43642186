/*
 * A two-option dialog with a cancel row, pinned to the bottom of the screen. Callers subclass the
 * abstract Builder, pass the two labels and call create(). create() inflates dialog_head_pic1,
 * wires the three taps and sizes the window. The dialog class adds nothing to Dialog but its
 * constructor; all behaviour lives in the Builder's listeners. create() does not show the dialog,
 * so the caller still calls show() on the result.
 */
package com.alsavo.craftsman.uitl;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavo.craftsman.R;

/**
 * 描述 ：拍照 选择相册弹框 (两个选项 + 取消)
 */
public class HeadPicDialog extends Dialog implements MyConfig {

    public HeadPicDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * The two labels replace the texts of the two options; setCamera runs for the first and
     * setPicAlbum for the second, after the dialog is dismissed.
     */
    public static abstract class Builder {
        private Context context;
        private String tvFirst, tvTwo;

        public Builder(Context context, String tvFirst, String tvTwo) {
            this.context = context;
            this.tvFirst = tvFirst;
            this.tvTwo = tvTwo;
        }

        public HeadPicDialog create() {
            // Each create() call builds a new dialog and a new view, so listeners from one call
            // never reach another dialog.
            final HeadPicDialog dialog = new HeadPicDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_head_pic1, null);

            TextView tvCamera = layout.findViewById(R.id.tv_camera);
            TextView tvPicAlbum = layout.findViewById(R.id.tv_pic_album);
            // A null label keeps the text from the layout.
            if (tvFirst != null) {
                tvCamera.setText(tvFirst);
            }
            if (tvTwo != null) {
                tvPicAlbum.setText(tvTwo);
            }
            tvCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the subclass's callback runs, so the callback
                    // never acts behind a still-visible dialog.
                    dialog.dismiss();
                    setCamera();
                }
            });
            tvPicAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    setPicAlbum();
                }
            });
            layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog; neither abstract method is called.
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            // 位于底部, 宽度铺满
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The changed attributes take effect only once they are written back with
            // setAttributes.
            window.setAttributes(p);
            return dialog;
        }

        //拍照
        public abstract void setCamera();

        //相册
        public abstract void setPicAlbum();
    }
}
