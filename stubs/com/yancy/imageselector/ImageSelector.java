/*
 * Stand-in for the unserved yancy imageselector library: only the members this app calls.
 * open() starts ImageSelectorActivity for result with the config's request code (1002 unless set);
 * the chosen file paths come back in the result intent as a String ArrayList under EXTRA_RESULT.
 * ImageSelectorActivity must be declared in the app's manifest.
 */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    public static final int IMAGE_REQUEST_CODE = 1002;
    public static final String EXTRA_RESULT = "select_result";

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_MULTI, config.isMutiSelect())
                .putExtra(ImageSelectorActivity.EXTRA_MAX, config.getMaxSize())
                .putStringArrayListExtra(ImageSelectorActivity.EXTRA_CHOSEN, config.getPathList());
        activity.startActivityForResult(intent, config.getRequestCode());
    }
}
