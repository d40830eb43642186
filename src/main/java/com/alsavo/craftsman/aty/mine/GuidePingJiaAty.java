/*
 * Fills the screen from whichever order bean arrives, and posts the rating to
 * InteractionPst.publish when the guide submits. Closing waits for the server's code: only
 * SuccessCode returns "ping" to the caller. The traveller's m_id is known only from the detail
 * bean.
 */
package com.alsavo.craftsman.aty.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuideOrderBean;
import com.alsavo.craftsman.bean.OrderDetailsBean;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * The guide rates the traveller of an order with stars and text. Opened with "orderBean" (a row of
 * the guide's order list) or "orderDetailsBean" (the guide's order detail); a saved evaluation
 * answers "ping" and closes.
 */
@Layout(R.layout.aty_guide_pingjia)
public class GuidePingJiaAty extends BaseAty implements View.OnClickListener {
    private RatingBar rc_rate;
    private EditText et_info;
    /** The traveller rated (empty when only the order list row is known) and the order. */
    private String visitor_mid = "";
    private String order_id = "";

    @Override
    public void initViews() {
        super.initViews();
        rc_rate = (RatingBar) findViewById(R.id.rc_rate);
        et_info = (EditText) findViewById(R.id.et_info);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        String name = "";
        String head = "";
        // Both extras are checked in turn, so when both are present the detail bean's values
        // overwrite the list row's.
        if (parameter.get("orderBean") != null) {
            GuideOrderBean.DataBean bean = (GuideOrderBean.DataBean) parameter.get("orderBean");
            name = bean.getVisitor_name();
            head = bean.getVisitor_head();
            order_id = bean.getOrder_id();
        }
        if (parameter.get("orderDetailsBean") != null) {
            OrderDetailsBean.DataBean bean = ((OrderDetailsBean) parameter.get("orderDetailsBean")).getData();
            name = bean.getRealname();
            head = bean.getHead_pic();
            visitor_mid = bean.getM_id();
            order_id = bean.getOrder_id();
        }
        // With neither extra, name and head stay empty and the name shows blank.
        ImageView iv_order_head = (ImageView) findViewById(R.id.iv_order_head);
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        // The application context ties the image request to the app rather than this screen, so
        // closing the screen does not cancel it.
        Glide.with(getApplicationContext()).load(head).into(iv_order_head);
    }

    @Override
    public void setEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than iv_back is treated as submit, since only these two views have this
        // listener.
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Trimmed, so text of only spaces counts as empty and is rejected; the star count sent
        // below truncates the bar's rating, so 3.5 stars go as "3".
        String pingjia = et_info.getText().toString().trim();
        if (pingjia.equals("")) {
            toast("请输入评价");
            return;
        }
        // type "2" is an evaluation of an order; member_type "2" marks it as written by the guide.
        HttpRequest.POST(me, InteractionPst.publish, new Parameter()
                        .add("token", token)
                        .add("m_id", visitor_mid)
                        .add("type", "2")
                        .add("member_type", "2")
                        .add("star", String.valueOf((int) rc_rate.getRating()))
                        .add("content", pingjia)
                        .add("order_id", order_id),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // On a network error the screen stays open so the guide can retry.
                        if (error != null) {
                            toast("请求失败!");
                            return;
                        }
                        // The server's message is shown on success and failure alike; only the
                        // code decides whether to close.
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        toast(map.get("message"));
                        if (SuccessCode.equals(map.get("code"))) {
                            // The caller learns that an evaluation was saved from "ping"; leaving
                            // by iv_back or a failed save returns nothing.
                            setResponse(new JumpParameter().put("ping", "ping"));
                            finish();
                        }
                    }
                });
    }
}
