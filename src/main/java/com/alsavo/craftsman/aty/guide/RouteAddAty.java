/*
 * Lets a guide enter or edit one route entry made of a time of day, a description and a duration
 * text. initViews pre-fills the fields from the time, content and timehe parameters, and shows
 * tv_right when a time is present. Submitting checks all three values, then returns a DayPerson
 * under lv1 together with a delete flag and closes. tv_right returns only the delete flag. The
 * time comes only from the picker or the parameter, while content and timehe are re-read from the
 * edit texts at submit.
 */
package com.alsavo.craftsman.aty.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.DayPerson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 导游-添加路线
 *
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_route_add)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class RouteAddAty extends BaseAty {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.rl_time)
	RelativeLayout rlTime;
	@BindView(R.id.et_content)
	EditText etContent;
	@BindView(R.id.et_time_he)
	EditText etTimeHe;
	@BindView(R.id.min)
	TextView min;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.tv_right)
	TextView tvRight;

	@Override
	public void initDatas(JumpParameter parameter) {
	}

	@Override
	public void initViews() {
		super.initViews();
		ButterKnife.bind(this);
		if (null != getParameter()) {
			if (null != getParameter().get("time")) {
				// tv_right, which sends back only the delete flag, is made visible only when a
				// time was passed in.
				tvRight.setVisibility(View.VISIBLE);
				tvTime.setText(getParameter().get("time").toString());
				time = getParameter().get("time").toString();
			}

			if (null != getParameter().get("content")) {
				etContent.setText(getParameter().get("content").toString());
				content = getParameter().get("content").toString();
			}

			if (null != getParameter().get("timehe")) {
				etTimeHe.setText(getParameter().get("timehe").toString());
				timehe = getParameter().get("timehe").toString();
			}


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
	 * Empty by default, so submit is refused until a time is picked or passed in.
	 */
	private String time = "";
	private String content = "";
	private String timehe = "";

	@OnClick({R.id.iv_back, R.id.rl_time, R.id.tv_right, R.id.tv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.rl_time:
				// Today's date in GMT+08:00 becomes the last selectable day of the picker range.
				Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);


				Calendar startDate = Calendar.getInstance();
				// Calendar months count from zero, so this start date is 1 February 1980.
				startDate.set(1980, 1, 1);
				Calendar endDate = Calendar.getInstance();
				endDate.set(year, month, day);
				TimePickerView pvTime;
				//时间选择器
				pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						time = getTime(date);
						tvTime.setText(time);
					}
				})
					.setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
					.setType(new boolean[]{false, false, false, true, true, false})
					.setBgColor(getResources().getColor(R.color.white))
					.setCancelText("取消")
					.setSubmitText("完成")
					.setSubmitColor(getResources().getColor(R.color.aty_back))
					.setTitleText("游玩时间")
					.setOutSideCancelable(true)
					.isCyclic(false)

					.setTitleColor(Color.BLACK)
					.setCancelColor(getResources().getColor(R.color.textgray))
					.setTitleBgColor(getResources().getColor(R.color.white))
					.setRangDate(startDate, endDate)
					.isCenterLabel(false)
					.build();
				pvTime.show();
				break;

			case R.id.tv_submit:
				content = etContent.getText().toString().trim();
				timehe = etTimeHe.getText().toString().trim();
				// Checks run in the order time, content, duration, and the first empty one stops
				// the submit with its own toast.
				if (isEmpty(time)) {
					toast("请选择时间!");
					return;
				}

				if (isEmpty(content)) {
					toast("请输入内容!");
					return;
				}

				if (isEmpty(timehe)) {
					toast("请输入行程用时!");
					return;
				}

				DayPerson dayPerson = new DayPerson();
				dayPerson.setContent(content);
				dayPerson.setTime(time);
				dayPerson.setTimehe(timehe);
				// The caller receives both keys; delete is sent here as well as from tv_right.
				setResponse(new JumpParameter()
					.put("lv1", dayPerson)
					.put("delete", "delete"));

				finish();
				break;
			case R.id.tv_right:
				setResponse(new JumpParameter()
					.put("delete", "delete"));
				finish();
				break;
		}
	}

	/**
	 * Formats only hour and minute with a leading space, in the formatter's default time zone; for
	 * example, 9:05 in the evening gives " 21:05".
	 */
	private String getTime(Date date) {//可根据需要自行截取数据显示
		SimpleDateFormat format = new SimpleDateFormat(" HH:mm");
		return format.format(date);
	}
}
