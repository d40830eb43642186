/*
 * Shows the details of one order passed in under the key orderListBean and runs a once-per-second
 * countdown from its diff_time. From here the guide can take the order, chat with the visitor, or
 * leave. initViews fills the views and starts the countdown by calling update_thread directly.
 * update_thread then re-posts itself through handler until leftTime reaches zero, and at that
 * point tells handlerStop to clear it. leftTime is shared by the runnable, handlerStop and
 * onDestroy, and order_id, stored in initViews, is what the take-order request sends.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuideIndexBean;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.rong.imkit.RongIM;

import java.util.Map;

/**
 * 抢单详情
 *
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_rob_dan)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class RobDanDetailsAty extends BaseAty {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.iv_order_head)
	ShapedImageView ivOrderHead;
	@BindView(R.id.tv_user_name)
	TextView tvUserName;
	@BindView(R.id.tv_spot)
	TextView tvSpot;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_peonum)
	TextView tvPeonum;
	@BindView(R.id.tv_services)
	TextView tvServices;
	@BindView(R.id.tv_car)
	TextView tvCar;
	@BindView(R.id.tv_desc)
	TextView tvDesc;
	@BindView(R.id.tv_go_xia)
	TextView tvGoXia;
	@BindView(R.id.tv_spot_qian)
	TextView tvSpotQian;
	@BindView(R.id.tv_daojishi)
	TextView tvDaojishi;
	@BindView(R.id.tv_lianxi)
	TextView tvLianxi;

	@Override
	public void initDatas(JumpParameter parameter) {
	}

	@Override
	public void initViews() {
		super.initViews();
		ButterKnife.bind(this);

		if (null != getParameter() && null != getParameter().get("orderListBean")) {
			orderListBean = (GuideIndexBean.DataBean.OrderListBean) getParameter().get("orderListBean");
			tvUserName.setText(orderListBean.getNickname());
			// diff_time must be a plain decimal number of seconds; anything else makes parseLong
			// throw NumberFormatException.
			leftTime = Long.parseLong(orderListBean.getDiff_time());
			// 每隔1000ms执行一次任务
			//定时器开始
			update_thread.run();

			// Order type 3 is labelled as a route and shows way_name; every other type shows the
			// destination spot.
			if (orderListBean.getOrder_type() == 3) {
				tvSpotQian.setText("行程路线：");
				tvSpot.setText(orderListBean.getWay_name());
			} else {
				tvSpotQian.setText("目的地点：");
				tvSpot.setText(orderListBean.getSpot());
			}

			tvTime.setText(orderListBean.getTime());
			tvPeonum.setText(orderListBean.getPeople() + "人");
			tvServices.setText(orderListBean.getService());
			// Only the exact string "1" shows 是; any other value shows 否.
			if (orderListBean.getCar().equals("1")) {
				tvCar.setText("是");
			} else {
				tvCar.setText("否");
			}

			tvDesc.setText(orderListBean.getInfo());

			Glide.with(getApplicationContext()).load(orderListBean.getHead_pic()).into(ivOrderHead);

			order_id = orderListBean.getOrder_id();

		}
	}

	@Override
	public void setEvents() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Created with no looper argument, so it posts to the looper of the thread that builds the
	 * activity.
	 */
	Handler handler = new Handler();
	Runnable update_thread = new Runnable() {
		@Override
		public void run() {
			// The value is decremented before the check, so the first text shown is diff_time - 1.
			// A starting value of 1 or less shows zero at once and stops.
			leftTime--;
			String s = formatLongToTimeStr(Math.max(leftTime, 0));
			tvDaojishi.setText(s);
			if (leftTime > 0) {
				// 用handler.postDelayed(update_thread,time)方法,会自动执行一次runnable方法
				handler.postDelayed(this, 1 * 1000);
			} else {
				//停止计时
				Message msg = new Message();
				msg.what = 1;
				handlerStop.sendMessage(msg);
			}
		}
	};
	/**
	 * Receives the stop message once the countdown reaches zero and removes any tick still
	 * pending.
	 */
	final Handler handlerStop = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				leftTime = 0;
				handler.removeCallbacks(update_thread);
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		leftTime = 0;
		// Without this, a pending tick would keep firing after the activity is gone and keep
		// writing to its views.
		handler.removeCallbacks(update_thread);
	}

	private long leftTime;
	GuideIndexBean.DataBean.OrderListBean orderListBean;
	String order_id;


	/**
	 * Splits a count of seconds into days, hours, minutes and seconds. For example, 90061 gives 1
	 * day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 1 second, that is 1天1小时1分1秒.
	 */
	public String formatLongToTimeStr(Long l) {
		long day = l / 86400L;
		long hour = l / 3600L - 24L * day;
		long minute = l / 60L - day * 24L * 60L - hour * 60L;
		long second = l - day * 24L * 3600L - hour * 3600L - minute * 60L;

		String strtime = day + "天" + hour + "小时" + minute + "分" + second + "秒";

		return strtime;

	}

	@OnClick({R.id.iv_back, R.id.tv_go_xia, R.id.tv_lianxi})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_go_xia:
				HttpRequest.POST(me,
					OrderPst.orderTakingStr,
					new Parameter()
						.add("token", token)
						.add("order_id", order_id)
					, new ResponseListener() {
						@Override
						public void onResponse(String response, Exception error) {
							if (error == null) {
								Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);

								// Success is judged only by code matching SuccessCode; the
								// server's message is toasted either way.
								if (map.get("code").equals(SuccessCode)) {
									toast(map.get("message"));
									jump(com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1.class);
									finish();
								} else {
									toast(map.get("message"));
								}

							} else {
								toast("请求失败！");
							}
						}
					});

				break;
			case R.id.tv_lianxi:
				if (orderListBean != null) {
					// Guarded because orderListBean stays null when no order was passed in.
					RongIM.getInstance().startPrivateChat(this, orderListBean.getVisitor_id(), orderListBean.getNickname());
				}
				break;
		}
	}
}
