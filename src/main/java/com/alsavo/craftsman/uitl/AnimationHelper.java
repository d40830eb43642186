package com.alsavo.craftsman.uitl;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 弹幕动画.
 */
public class AnimationHelper {

    /**
     * Time to move one screen width; longer moves take proportionally longer.
     */
    private static final long SCREEN_DURATION = 5000;

    /**
     * Moves a view horizontally from fromX to toX (pixels) at a constant speed, then leaves it
     * where it ended.
     */
    public static Animation createTranslateAnim(Context context, int fromX, int toX) {
        TranslateAnimation anim = new TranslateAnimation(fromX, toX, 0, 0);
        int screenWidth = Math.max(1, BarrageTools.getScreenWidth(context));
        anim.setDuration(Math.abs(toX - fromX) * SCREEN_DURATION / screenWidth);
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(true);
        return anim;
    }
}
