/*
 * Stand-in for the unserved ShapedImageView library: only the members this app calls.
 * The app uses it as a plain ImageView (in layouts and as a Glide target); no shape is applied.
 */
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapedImageView extends ImageView {

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
