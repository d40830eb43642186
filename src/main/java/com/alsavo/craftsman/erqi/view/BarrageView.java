/*
 * Scrolls short text items (barrages) across a RelativeLayout, each on its own randomly chosen
 * row. setBarrages and addBarrage queue items and start a Handler loop. Every INTERVAL
 * milliseconds the loop takes the next queued item in turn and, if the row and size limits allow,
 * adds a one-line TextView and animates it. When an item's animation ends, its view is removed and
 * its row margin is released from existMarginValues for reuse. destroy stops the loop and empties
 * the queue and the cache.
 */
package com.alsavo.craftsman.erqi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.erqi.bean.Barrage;
import com.alsavo.craftsman.uitl.AnimationHelper;
import com.alsavo.craftsman.uitl.BarrageTools;
import com.alsavo.craftsman.view.BorderTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class BarrageView extends RelativeLayout {
    /**
     * Holds the topMargin of every barrage view still animating. getRandomTopMargin adds a margin
     * and onAnimationEnd removes it.
     */
    private Set<Integer> existMarginValues = new HashSet<Integer>();// 存放用过的topMargin值,避免多个文字对应1行上
    /**
     * Zero means the height has not been measured yet. getRandomTopMargin fills it from the view's
     * bounds the first time it runs.
     */
    private int validHeightSpace;// 弹幕高度
    private int INTERVAL = 2000; /*2s*/ // 时间隔多长开始找最近是否有足够的位置显示弹幕

    private Random random = new Random(System.currentTimeMillis());// 用来或距离父类的topmargin
    /**
     * Number of rows. It stays zero until getRandomTopMargin computes it, so showBarrage's row
     * limit does not apply to the first barrage.
     */
    private int linesCount;

    private final int DEFAULT_BARRAGESIZE = 5; // 弹幕最大数目
    private final int DEFAULT_MINTEXTSIZE = 15; // 字体大小
    private final int DEFAULT_LINEHEIGHT = 16; // 各参数默认值
    private final int DEFAULT_BORDERCOLOR = 0x19e64dff;
    private final boolean DEFAULT_RANDOMCOLOR = false;
    private final boolean DEFAULT_ALLOWREPEAT = true;

    private int maxBarrageSize;// 弹幕最大显示数量
    private int minTextSize; // 字体大小
    private int lineHeight;// 比较行高
    private int borderColor;// 边框颜色
    private boolean random_color;// 是否随机字体颜色
    private boolean allow_repeat;// 是否允许重复显示

    // 另外一个弹幕缓存总器，所有的弹幕都暂放到这里等待发送，保证弹幕发送的先后顺序
    private int barragesIndex = 0;
    private List<Barrage> barrages = new ArrayList<Barrage>();
    /**
     * Barrages currently on screen. They are tracked only while allow_repeat is true.
     */
    private List<Barrage> cache = new ArrayList<Barrage>();

    public void setBarrages(List<Barrage> barrageList) {
        // An empty list is ignored and leaves the current queue and loop as they are. Otherwise
        // the queue is replaced and restarts from its first item.
        if (!barrageList.isEmpty()) {
            barrages.clear();
            barragesIndex = 0;
            barrages.addAll(barrageList);
            // The delayed message is sent only when none is pending, so repeated calls never start
            // a second loop.
            if (!mHandler.hasMessages(0)) {
                mHandler.sendEmptyMessageDelayed(0, INTERVAL);
            }
        }
    }

    public void addBarrage(Barrage barrage) {
        // 添加到下一个弹幕队列前
        barrages.add(barragesIndex, barrage);
        if (!mHandler.hasMessages(0)) {
            mHandler.sendEmptyMessageDelayed(0, INTERVAL);
        }
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            checkBarrage();
            // Each message shows at most one barrage and then schedules the next. The loop keeps
            // ticking every INTERVAL ms until destroy removes the pending message.
            sendEmptyMessageDelayed(0, INTERVAL);
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ResourceAsColor")
    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.BarrageView,
                0, 0);

        try {
            // Each attribute falls back to its DEFAULT_ constant when it is not set. recycle in
            // the finally block releases the TypedArray even if a read throws.
            maxBarrageSize = a.getInt(R.styleable.BarrageView_size, DEFAULT_BARRAGESIZE);
            minTextSize = a.getInt(R.styleable.BarrageView_min_text_size, DEFAULT_MINTEXTSIZE);
            lineHeight = a.getDimensionPixelSize(R.styleable.BarrageView_line_height, BarrageTools.dp2px(context, DEFAULT_LINEHEIGHT));
            borderColor = a.getColor(R.styleable.BarrageView_border_color, DEFAULT_BORDERCOLOR);
            random_color = a.getBoolean(R.styleable.BarrageView_random_color, DEFAULT_RANDOMCOLOR);
            allow_repeat = a.getBoolean(R.styleable.BarrageView_allow_repeat, DEFAULT_ALLOWREPEAT);
        } finally {
            a.recycle();
        }
    }

    public void checkBarrage() {
        final Barrage barrage = barrages.get(barragesIndex);
        // 处于最后一个，则进行下一个轮回
        if (barragesIndex + 1 < barrages.size()) {
            barragesIndex++;
        } else {
            barragesIndex = 0;
        }

        // With allow_repeat on, an item whose previous appearance is still animating is skipped.
        // onAnimationEnd takes it out of cache so it can appear again later.
        if (allow_repeat) {
            // 重复字符串不予显示
            if (cache.contains(barrage)) {
                return;
            }

            // 加入缓存池
            cache.add(barrage);
        }
        showBarrage(barrage);
    }

    @SuppressLint("ResourceAsColor")
    private void showBarrage(final Barrage barrage) {
        // Refusing once the child count reaches linesCount leaves at least one free margin for
        // getRandomTopMargin's loop, as long as every child is a barrage view.
        if (linesCount != 0 && this.getChildCount() >= linesCount) {// 如果有行数限制
            return;
        }
        if (this.getChildCount() >= maxBarrageSize) {
            return;
        }

        // Inner width after the left padding, used as the start x of the slide.
        int windowWidth = this.getRight() - this.getLeft() - this.getPaddingLeft(); // 父类可用长宽
        TextView textView;// 声明
        if (barrage.isShowBorder()) {
            textView = new BorderTextView(getContext(), borderColor);
        } else {
            textView = new TextView(getContext());
        }
        textView.setMaxLines(1);
        textView.setMaxEms(30);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(minTextSize);
        textView.setText(barrage.getContent());
        // When random_color is true the text is plain white. Otherwise barrage.getColor() is read
        // as a color resource id.
        textView.setTextColor(random_color ? Color.WHITE : getResources().getColor(barrage.getColor()));
        int xFrom = windowWidth;
        int topMargin = getRandomTopMargin();
        textView.setTag(topMargin);// 用tag保存，最后移除行数列表，使得有位置

        // 设置, 规则也要重新设置
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.topMargin = topMargin;
        textView.setLayoutParams(lp);
        // The start x and the negative screen width are passed to
        // AnimationHelper.createTranslateAnim. The end of that animation triggers the cleanup
        // below.
        final Animation animation = AnimationHelper.createTranslateAnim(getContext(), xFrom, -BarrageTools.getScreenWidth(getContext()));

        final TextView finalTextView = textView;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (allow_repeat) {
                    cache.remove(barrage);
                }
                // Removing the view lowers the child count, and releasing the tagged margin frees
                // the row, so both limits in showBarrage open up again.
                removeView(finalTextView);
                // The tag holds the boxed Integer set in showBarrage, so this cast unboxes it to
                // the same margin value.
                int objtag = (int) finalTextView.getTag();
                existMarginValues.remove(objtag);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        textView.startAnimation(animation);
        addView(textView);
    }

    private int getRandomTopMargin() {
        // Measured only while still zero, so the first call must happen after layout, when
        // getBottom and getTop are set.
        if (0 == validHeightSpace) {
            this.validHeightSpace = this.getBottom() - this.getTop() - this.getPaddingTop() - this.getPaddingBottom();
        }

        // 如果未计算其对应的行数，则计算
        if (0 == linesCount) {
            // Example: 100 px of usable height with a 16 px lineHeight gives 6 rows. An unmeasured
            // view has a height of 0, which gives 0 rows and throws.
            linesCount = validHeightSpace / lineHeight;
            if (0 == linesCount) {
                throw new RuntimeException("Not enough space to show text.");
            }
        }

        int topMargin;
        do {
            // Picks a row index from 0 to linesCount-1 and multiplies it by the row pitch. With
            // 100 px and 6 rows the pitch is 16, giving margins of 0, 16, 32, 48, 64 or 80. The
            // loop repeats until it lands on a row that no live barrage holds.
            topMargin = (int) (Math.random() * linesCount) * (validHeightSpace / linesCount);
        } while (existMarginValues.contains(topMargin));

        existMarginValues.add(topMargin);
        return topMargin;
    }

    public void destroy() {
        // Stops the tick loop and resets the queue and cache. Views already animating are left
        // alone and remove themselves when their animations end.
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
        barrages.clear();
        barragesIndex = 0;
        cache.clear();
    }
}
