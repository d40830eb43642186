/*
 * A reusable title bar that inflates its header layout into itself and keeps references to the
 * back icon, right icon, title text and right text. It also exposes setters, visibility switches
 * and getters for those parts. Any of the three constructors leads to the same setup, so the bar
 * works both when built in code and when inflated from XML. Pressing the back icon finishes the
 * hosting screen, so the bar must be created with an Activity as its context.
 */
package com.alsavo.craftsman.erqi.wode;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsavo.craftsman.R;

/**
 * 标题栏
 */
public class MyTitleBarView1 extends RelativeLayout {

    private FrameLayout layoutCommonHead;
    private ImageView ivBack, ivRight;
    private TextView tvTitle, tvRight;


    public MyTitleBarView1(Context context) {
        super(context);
        initView(context);
    }

    public MyTitleBarView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyTitleBarView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so the view fields are filled whichever constructor the layout
     * inflater picks; the other methods assume this has run.
     */
    private void initView(Context context) {
        // Inflating with this as the root attaches the header as children of the bar and returns
        // the bar itself, so the lookups below search inside the bar.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_head1, this);
        layoutCommonHead = (FrameLayout) view.findViewById(R.id.layout_common_head);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        // The click handler casts getContext() to Activity; with any other kind of context the
        // cast throws ClassCastException when the icon is tapped.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setColor(int color) {
        layoutCommonHead.setBackgroundColor(color);
    }

    /**
     * A null title is ignored and the previous text stays, while the int overload below treats its
     * argument as a string resource id.
     */
    public void setTitle(String title) {
        if (title != null) {
            tvTitle.setText(title);
        }
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    /**
     * Same null rule as the title: null keeps the current right text, and the int overload expects
     * a string resource id.
     */
    public void setRightText(String right) {
        if (right != null) {
            tvRight.setText(right);
        }
    }

    public void setRightText(int right) {
        tvRight.setText(right);
    }

    /**
     * true gives GONE, so the text also stops taking space; false makes it VISIBLE again.
     */
    public void isHideRightText(boolean isHide) {
        if (isHide) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the live view so a screen can attach its own click listener or styling to the right
     * text.
     */
    public TextView getTvRight() {
        return tvRight;
    }

    public void setIvRight(int right) {
        ivRight.setImageResource(right);
    }

    /**
     * Mirrors the text switch for the right icon: true gives GONE, false gives VISIBLE.
     */
    public void isHideRightIv(boolean isHide) {
        if (isHide) {
            ivRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    public ImageView getIvRight() {
        return ivRight;
    }


}
