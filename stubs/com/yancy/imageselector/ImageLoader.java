/*
 * Stand-in for the unserved yancy imageselector library: only the members this app calls.
 * The app's image loader (uitl.GlideLoader) implements this. The system picker used here shows
 * its own thumbnails, so the stand-in does not call it.
 */
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Context context, String path, ImageView imageView);
}
