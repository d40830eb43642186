/*
 * Shows a monthly sign-in calendar that marks the days already signed and the next day that earns
 * a red bag. On start it draws a default marker, then checkPage returns the sign-in state; the
 * past sign-in days go to DPCManager as background decor and the red-bag day as the other decor
 * before dateType redraws. Tapping the sign area posts check, and the DatePicker's signIn callback
 * clears the cache, redraws and reloads the state. integral_days sets how many days after today
 * the red-bag marker sits, and redBagNum is the amount printed on it. A separate path reads a GPS
 * or network fix and reverse-geocodes it to show the city name.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.City;
import com.alsavo.craftsman.bean.SignBean;
import com.alsavo.craftsman.datepicker.DPCManager;
import com.alsavo.craftsman.datepicker.DPDecor;
import com.alsavo.craftsman.datepicker.DPMode;
import com.alsavo.craftsman.datepicker.DatePicker;
import com.alsavo.craftsman.http.CheckApi;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * explain: 签到
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_sign)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SignAty2 extends BaseAty implements DatePicker.OnClickSignIn {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_sign)
    RelativeLayout mRlSign;
    @BindView(R.id.tv_continuous_check_times)
    TextView tvContinuousCheckTimes;
    @BindView(R.id.lin_left)
    LinearLayout linLeft;
    @BindView(R.id.my_datepicker)
    DatePicker myDatepicker;
    private DPCManager dpcManager;
    private String date;
    /**
     * Days from today to the red-bag marker. The default of 1 marks tomorrow until the server
     * response replaces it.
     */
    private int integral_days = 1;
    /**
     * Stays 0.0, together with longitude, until a last-known fix is read, and that value is sent
     * to the geocoder as it is.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private LocationListener networkListener;
    /**
     * Formatted dates of past sign-ins, passed to DPCManager as the days drawn with the signed
     * background.
     */
    private ArrayList<String> tmpd;
    /**
     * Comes from s_integral_money and is drawn as "N元" inside the red-bag cell.
     */
    private int redBagNum = 0;//红包数

    SignBean signBean;
    @BindView(R.id.tv_sign1)
    TextView mTvSign1;
    @BindView(R.id.tv_sign2)
    TextView mTvSign2;
    @BindView(R.id.rl_qiandaoshuoming)
    RelativeLayout rlQiandaoshuoming;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_s_integral_days)
    TextView tvSIntegralDays;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }
    /**
     * Holds the red-bag marker day that dateType computed most recently, and initHttp reads it.
     */
    Date dateQian =new Date();
    //日历卡加载红包
    private void dateType() {
        // Adds integral_days to today. With integral_days 2, a call on day 5 of month 3 gives
        // "…-3-7", because "yyyy-M-d" uses no zero padding, and that string has to match how
        // DatePicker keys its cells.
        Date date=new Date();
        Calendar ca = new GregorianCalendar();
        ca.setTime(date);
        ca.add(Calendar.DATE, integral_days);
        Date afterDate = ca.getTime();
        dateQian =ca.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        String ss =format.format(afterDate);
        List<String> dates4 = new ArrayList<>();
        dates4.add(ss);
        // The list has a single entry, so only one red-bag day is decorated at a time.
        dpcManager.setDecorT(dates4);
        // Always shows the current month, with MONTH raised by one because Calendar months start
        // at 0.
        myDatepicker.setDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
        myDatepicker.setMode(DPMode.NONE);//设置模式为禁用
        myDatepicker.setFestivalDisplay(false);//设置显示节日
        myDatepicker.setTodayDisplay(true);//设置显示今天
        myDatepicker.setHolidayDisplay(true);//设置显示假期
        myDatepicker.setDeferredDisplay(false);//设置显示补休
        myDatepicker.setIsScroll(false);//设置可以滑动
        myDatepicker.setIsSelChangeColor(true, getResources().getColor(R.color.redColor));//设置被点击的日期是否被颜色

        myDatepicker.setLeftTitle((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
        myDatepicker.setRightTitle(false);
        myDatepicker.setOnClickSignIn(this);
        myDatepicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {//画背景（已签到背景）
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sign_true);
                int bgWidth = bg.getWidth();
                int bgHeight = bg.getHeight();
                // Centered across the cell and drawn from one bitmap height below the cell center,
                // so the icon sits under the day number.
                canvas.drawBitmap(bg, rect.centerX() - bgWidth / 2, rect.centerY() + bgHeight, paint);
            }

            @Override
            public void drawDecorT(Canvas canvas, Rect rect, Paint paint) {//画其他
                Bitmap wait = BitmapFactory.decodeResource(getResources(), R.mipmap.hongbao_beijing);
                int bgWidth = wait.getWidth();
                int bgHeight = wait.getHeight();
                // Uses the same placement as the signed background, so the red-bag icon takes the
                // same spot in its cell.
                canvas.drawBitmap(wait, rect.centerX() - bgWidth / 2, rect.centerY() + bgHeight, paint);

                paint.setTextAlign(Paint.Align.CENTER);
                paint.setUnderlineText(false);
                paint.setTextSize(15f);
                paint.setColor(Color.WHITE);
                Paint.FontMetrics fm = paint.getFontMetrics();
                float top = fm.ascent;
                float bottom = fm.descent;
                float ftop = fm.top;
                float fbottom = fm.bottom;

                float textWidth = paint.measureText(redBagNum + "元");
                // The baseline is moved a further three quarters of the text's full line height
                // below the icon's top, so the white amount lands over the icon.
                canvas.drawText(redBagNum + "元", rect.centerX(),
                        rect.centerY() + bgHeight + (fbottom - ftop) * 3 / 4, paint);//数字垂直居中
            }
        });
    }

    /**
     * 根据不同手机的定位方式，在6.0以上手机中获取精确坐标需要检查permission
     */
    public void getGPSLocation() {
        // Location is read only if the user has granted at least one of the two permissions.
        // Otherwise the request is made with code 1 and no location is read on this call.
        if (ActivityCompat.checkSelfPermission(SignAty2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(SignAty2.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SignAty2.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        } else {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Nothing is read, and no geocoding runs, when the GPS provider is off.
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {


                Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    latitude = location.getLatitude();//纬度
                    longitude = location.getLongitude();//经度
                } else {
                    // Any earlier network listener is removed first, so repeated calls keep only
                    // one listener registered.
                    if (networkListener != null) {
                        lm.removeUpdates(networkListener);
                    }
                    networkListener = new LocationListener() {

                                @Override
                                public void onStatusChanged(String provider, int status, Bundle extras) {

                                }

                                @Override
                                public void onProviderEnabled(String provider) {

                                }

                                @Override
                                public void onProviderDisabled(String provider) {
                                }

                                @Override
                                public void onLocationChanged(Location location) {

                                }
                            };
                    // Network updates are requested every 1000 ms with no distance threshold. The
                    // listener does nothing with them, so the coordinates come only from the
                    // last-known network fix read next.
                    lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0f, networkListener);
                    Location location1 = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    // When neither provider has a cached fix, latitude and longitude keep their
                    // previous values, which are 0.0 on the first run.
                    if (null != location1) {
                        latitude = location1.getLatitude();
                        longitude = location1.getLongitude();
                    }
                }
                Log.e("zdl", "Lat:" + latitude + ";" + "Lon=" + longitude);
                //获取当前位置名称
                updateVersion("" + latitude, "" + longitude);
            }
        }
    }

    /**
     * 获取地址名称
     */
    public void updateVersion(String lat, String lon) {
        // The coordinates go to the public Baidu geocoder as latitude then longitude, and the
        // reply is JSON.
        String url = "http://api.map.baidu.com/geocoder?output=json&location=" + lat + "," + lon + "&key=YOUR_BAIDU_MAP_KEY";
        HttpRequest.GET(me, url, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Network errors and statuses other than "OK" leave the shown location unchanged.
                if (error == null) {
                    Gson gson = new Gson();
                    City city = gson.fromJson(response, City.class);
                    if (city == null || city.getStatus() == null) {
                        return;
                    }
                    if (city.getStatus().equals("OK")) {
                        mTvSign2.setText(city.getResult().getAddressComponent().getCity());
                        Log.d("zdl", city.getResult().getAddressComponent().getCity());
                    }
                }
            }
        });
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // The caller's "weizhi" string is shown until a geocoded city name replaces it.
        mTvSign2.setText(jumpParameter.getString("weizhi"));
        dpcManager = DPCManager.getInstance();//日历卡
        // The singleton DPCManager may still hold decor from an earlier visit, so its cache is
        // cleared before anything is drawn.
        dpcManager.clearnDATE_CACHE();//日历卡
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        format.format(Calendar.getInstance().getTime());
        date = format.format(Calendar.getInstance().getTime());
        // Draws the calendar at once with the default integral_days of 1, before initHttp returns
        // the real state.
        dateType();
        initHttp();
    }


    void initHttp() {
        HttpRequest.POST(me, CheckApi.checkPage, new Parameter().add("token", token), new ResponseListener() {


            @Override
            public void onResponse(String response, Exception error) {
                WaitDialog.dismiss();

                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code") == null) return;
                    // The code is compared as a number, so "1" and "1.0" both count as success.
                    if (Double.parseDouble(map.get("code")) == 1) {
                        Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        // The same response is read twice: as a flat map for the text fields, and
                        // as SignBean for the typed count and log.
                        signBean = new Gson().fromJson(response, SignBean.class);
                        // The calendar is updated only when is_check is present, so a reply
                        // without it leaves the default drawing.
                        if (data.get("is_check") != null) {
                            tvIntegral.setText(data.get("red_bag_num"));
                            tvContinuousCheckTimes.setText(data.get("continuous_check_times"));
                            tvMonth.setText(data.get("month"));
                            // s_integral_money must be an integer string for Integer.valueOf.
                            redBagNum = Integer.valueOf(data.get("s_integral_money"));

                            tvSIntegralDays.setText("再签到" + signBean.getData().getS_integral_days() + "天，就可获得红包");
                            if (data.get("is_check").equals("0")) {
                                mRlSign.setSelected(false);
                                // Not signed today: with s_integral_days of 3, the marker moves to
                                // 2 days ahead. If already signed it moves to 3 days ahead, which
                                // counts today's sign-in as done.
                                integral_days = signBean.getData().getS_integral_days() - 1;
                            } else {
                                mRlSign.setSelected(true);
                                mTvSign1.setText(" 已签到");
                                integral_days = signBean.getData().getS_integral_days();
                            }

                            if (!ListUtils.isEmpty(tmpd)) {
                                tmpd.clear();
                            }

                            tmpd = new ArrayList<>();

                            for (int i = 0; i < signBean.getData().getCheck_log().size(); i++) {
                                // create_time is in seconds, and getDateToString converts it to
                                // the same "yyyy-M-d" key that DPCManager matches against calendar
                                // cells.
                                tmpd.add(getDateToString((Long.valueOf(signBean.getData().getCheck_log().get(i).getCreate_time()))));
                            }
                            // Cleared again so that the signed days come only from this response
                            // and do not pile up with earlier calls.
                            dpcManager.clearnDATE_CACHE();
                            dpcManager.setDecorBG(tmpd);

                            List<String> dates5 = new ArrayList<>();
                            // getDateToString expects seconds, dateQian is in milliseconds
                            dates5.add(getDateToString(dateQian.getTime() / 1000));
                            dpcManager.setDecorT(dates5);

                            // dateType runs with the updated integral_days, and sets the marker
                            // date and passes it to setDecorT again before the calendar is
                            // redrawn.
                            dateType();
                        }


                    } else {
                        Log.e("error", map.get("code") + map.get("message"));
                    }
                }
            }
        });
    }

    /**
     * 时间戳（秒）转换成日期格式字符串
     */
    public String getDateToString(long time) {
        // Turns seconds into milliseconds for Date, so 60 becomes 60000.
        time = time * 1000;
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-M-d");
        return sf.format(d);
    }


    @OnClick({R.id.iv_back, R.id.rl_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sign:
                // Selected means today is already signed, so the tap does nothing and no second
                // check request is sent.
                if (mRlSign.isSelected()) return;
                initSign();
                break;
        }
    }

    //    签到
    void initSign() {
        HttpRequest.POST(me, CheckApi.check, new Parameter().add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {


                if (error == null) {

                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code") == null) return;
                    // The code is compared to SuccessCode as a string. Unlike checkPage, it is not
                    // parsed as a number.
                    if (map.get("code").equals(SuccessCode)) {
                        mRlSign.setSelected(true);
                        mTvSign1.setText(" 已签到");
                        // The calendar is updated right away, without waiting for a new checkPage
                        // response.
                        myDatepicker.Sign();
                    } else {
                        Log.e("error", map.get("code") + map.get("message"));

                    }
                }


            }


        });
    }


    @Override
    public void signIn() {
        dpcManager.clearnDATE_CACHE();
        dateType();
        myDatepicker.invalidate();
        initHttp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops LocationManager from sending updates to this activity after
        // it is destroyed.
        if (networkListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(networkListener);
            networkListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void setEvents() {

    }
}
