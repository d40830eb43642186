/*
 * ImageSelector calls displayImage for each picture it shows; this loader hands the path straight
 * to Glide with no size or placeholder options.
 */
package com.alsavo.craftsman.uitl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageLoader;

/**
 * 图片选择器 (ImageSelector) 用的图片加载: 交给 Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
