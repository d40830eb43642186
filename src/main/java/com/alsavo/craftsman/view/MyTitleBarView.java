/*
 * Inflates a shared header layout into itself and keeps references to its back icon, title,
 * right-hand text and right-hand icon, which the public setters and getters then change or expose.
 * Every constructor runs initView, so each of these methods can use the child views straight away.
 * Tapping the back icon closes the hosting activity.
 */
package com.alsavo.craftsman.view;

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

public class MyTitleBarView extends RelativeLayout{
    private FrameLayout layoutCommonHead;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    public MyTitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public MyTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout as a child and returns this view,
        // so the findViewById calls below search the header that was just inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_head,this);
        layoutCommonHead = view.findViewById(R.id.layout_common_head);
        ivBack = view.findViewById(R.id.iv_back);
        ivRight = view.findViewById(R.id.iv_right);
        tvTitle = view.findViewById(R.id.tv_title);
        tvRight = view.findViewById(R.id.tv_right);
        // The cast expects the view to have been built with an Activity as its context; any other
        // context makes the cast throw when back is tapped.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)getContext()).finish();
            }
        });

    }
    public void setColor(int color){
        layoutCommonHead.setBackgroundColor(color);
    }
    public void setTitle(String title){
        // A null title is ignored and the current text stays; the int overload below takes a
        // string resource id instead.
        if (title != null){
            tvTitle.setText(title);
        }
    }
    public void setTitle(int title){
            tvTitle.setText(title);
    }
    public void setRightText(String string){
        if (string != null){
            tvRight.setText(string);
        }
    }
    public void setRightText(int string){
            tvRight.setText(string);
    }
    /**
     * true uses GONE rather than INVISIBLE, so the hidden text gives up its layout space.
     */
    public void isHideRightText(boolean isHide){
        if (isHide){
            tvRight.setVisibility(GONE);
        }else{
            tvRight.setVisibility(VISIBLE);
        }
    }
    public TextView getTvRight(){
        return tvRight;
    }
    public void setIvRight(int v){
            ivRight.setImageResource(v);
    }
    public void isHideRightIv(boolean isHide){
        if (isHide){
            ivRight.setVisibility(GONE);
        }else{
            ivRight.setVisibility(VISIBLE);
        }
    }
    public ImageView getIvRight(){
        return ivRight;
    }
}
