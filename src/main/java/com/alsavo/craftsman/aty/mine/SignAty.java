/*
 * Shows a monthly sign-in calendar and lets the user check in once a day. initDatas reads a
 * last-known location and reverse-geocodes it into a city label, sets up the DatePicker through
 * dateType, then asks the server for the sign-in status in initHttp. That reply fills the
 * counters, marks past check-in days as background decorations and one later day with a
 * red-envelope amount in the shared DPCManager, then runs dateType again. Tapping the sign-in
 * block posts a check-in only while it is not selected, and the DatePicker's signIn callback
 * rebuilds the decorations and refetches the status.
 */
package com.alsavo.craftsman.aty.mine;

import android.Manifest;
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

@Layout(R.layout.aty_sign)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SignAty extends BaseAty implements DatePicker.OnClickSignIn{
    @BindView(R.id.tv_continuous_check_times)
    TextView tvContinuousCheckTimes;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_qiandaoshuoming)
    RelativeLayout rlQiandaoshuoming;
    @BindView(R.id.tv_s_integral_days)
    TextView tvSIntegralDays;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rl_sign)
    RelativeLayout mRlSign;
    @BindView(R.id.my_datepicker)
    DatePicker myDatepicker;
    /**
     * Whole status reply parsed by Gson; initHttp reads s_integral_days and the check log from it,
     * while the other values come from a string map of the same reply.
     */
    SignBean signBean;
    @BindView(R.id.tv_sign1)
    TextView mTvSign1;
    @BindView(R.id.tv_sign2)
    TextView mTvSign2;
    @BindView(R.id.lin_left)
    LinearLayout linLeft;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    /**
     * Singleton decoration store read by the DatePicker; initDatas assigns it before dateType
     * dereferences it.
     */
    private DPCManager dpcManager;

    /**
     * Days after today where the red envelope is drawn: 1 until the server replies, then
     * s_integral_days minus 1, so a reply of 3 puts it two days ahead.
     */
    private int integral_days = 1;
    private String date;
    private ArrayList<String> tmpd;
    /**
     * Stay 0.0 when neither provider has a cached fix, and are then sent to the geocoder as they
     * are.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * Amount drawn with the red-envelope image; shows as 0元 until initHttp sets it from
     * s_integral_money.
     */
    private int redBagNum = 0;
    /**
     * Set only when updates are requested from the network provider, so onDestroy knows whether
     * there is anything to unregister.
     */
    private LocationListener mLocationListener;

    /**
     * Date of the red-envelope decoration, replaced by each dateType call and read by initHttp
     * before it calls dateType again.
     */
    Date dateQian = new Date();

    /**
     * Marks today plus integral_days as the red-envelope date, then sets the DatePicker to the
     * current month with no selection mode, no scrolling and this activity as its sign-in
     * callback. The decor drawer reads redBagNum at draw time, so a new amount shows on the next
     * redraw.
     */
    private void dateType() {
        Date date = new Date();
        //获得当前时间
        Calendar c=new GregorianCalendar();
        c.setTime(date);//设置参数时间
        // Calendar carries over month ends, so adding 2 to the last day of a month gives the 2nd
        // of the next month.
        c.add(Calendar.DAY_OF_MONTH, integral_days);//把日期往后推 integral_days 天
        date = c.getTime();
        dateQian = c.getTime();
        // The unpadded yyyy-M-d pattern must match getDateToString, so dates built here and from
        // the check log share one text form; a padded 03 would not equal 3.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-M-d");
        String date_string =sdf1.format(date);
        List<String> list = new ArrayList<>();
        list.add(date_string);
        this.dpcManager.setDecorT(list);
        // Calendar.MONTH counts from 0, hence the +1 for both the picker and the left title.
        myDatepicker.setDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);//显示当前年月
        myDatepicker.setMode(DPMode.NONE);
        myDatepicker.setFestivalDisplay(false);
        myDatepicker.setTodayDisplay(true);//今天直接日期显示
        myDatepicker.setHolidayDisplay(true);
        myDatepicker.setDeferredDisplay(false);
        myDatepicker.setIsScroll(false);
        myDatepicker.setIsSelChangeColor(true, getResources().getColor(R.color.redColor));
        myDatepicker.setLeftTitle((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
        myDatepicker.setRightTitle(false);
        myDatepicker.setOnClickSignIn(this);
        myDatepicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                // The left edge at centerX minus half the width centers the icon, e.g. a 40 px
                // icon in a cell centered at 100 starts at 80; its top sits one icon height below
                // the cell's center.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_sign_true);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // 让图片水平居中显示
                canvas.drawBitmap(bitmap, rect.centerX()-width/2,rect.centerY()+height, paint);
            }
            @Override
            public void drawDecorT(Canvas canvas, Rect rect, Paint paint) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.hongbao_beijing);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // 让图片水平居中显示
                canvas.drawBitmap(bitmap, rect.centerX() - width / 2, rect.centerY() + height, paint);
                // Centered alignment makes the x passed to drawText the middle of the text, lining
                // it up with the image's centerX.
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setUnderlineText(false);
                paint.setTextSize(25);
                paint.setColor(Color.WHITE);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float top = fontMetrics.ascent;
                float bottom = fontMetrics.descent;
                float top1 = fontMetrics.top;
                float bottom1 = fontMetrics.bottom;

                // The text baseline goes one image height plus three quarters of the font's
                // top-to-bottom height below the cell center, below the image's top edge.
                paint.measureText(redBagNum+"元");
                // 红包金额画在图片下方
                canvas.drawText(redBagNum+"元",rect.centerX(), rect.centerY() + height + (bottom1-top1)*3/4, paint);
            }
        });
    }

    /**
     * 获取当前的经纬度
     */
    public void getGPSLocation() {
        // Without either location permission it only requests both with request code 1 and
        // returns, so that call reads no location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {

            LocationManager mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Everything below, including the geocoding request, runs only when the GPS provider
            // is enabled.
            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                Location gpsLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (gpsLocation != null) {
                    latitude = gpsLocation.getLatitude();
                    longitude = gpsLocation.getLongitude();
                } else {
                    // With no cached GPS fix it subscribes to the network provider at 1000 ms with
                    // no minimum distance; the listener's callbacks do nothing, and the
                    // coordinates come from the network provider's cached fix read right after.
                    mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                            mLocationListener = new LocationListener() {
                                // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
                                @Override
                                public void onStatusChanged(String provider, int status, Bundle extras) {

                                }

                                // Provider被enable时触发此函数，比如GPS被打开
                                @Override
                                public void onProviderEnabled(String provider) {

                                }

                                // Provider被disable时触发此函数，比如GPS被关闭
                                @Override
                                public void onProviderDisabled(String provider) {

                                }

                                //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
                                @Override
                                public void onLocationChanged(Location location) {

                                }
                            });
                    Location location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        latitude = location.getLatitude(); // 纬度
                        longitude = location.getLongitude(); // 经度

                    }
                }
                Log.e("location", "Lat:" + latitude + ";Lon=" + longitude);
                // Coordinates are sent as text; 0.0 values go out when no cached fix was found.
                updateVersion("" + latitude, "" + longitude);
            }

        }

    }

    /**
     * 这里使用百度地图回调城市定位
     */
    public void updateVersion(String A, String B) {
        // The location parameter is built as latitude then longitude, in argument order.
        String url = "http://api.map.baidu.com/geocoder?output=json&location=" + A + "," + B + "&key=" + "YOUR_BAIDU_MAP_KEY";// 百度地图逆编码,可以得到Json格式内容
        HttpRequest.GET(me, url, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {

                // On a network error, an unparsable reply or a status other than OK, the city
                // label keeps its current text.
                if (error == null) {
                    City city = new Gson().fromJson(response, City.class);
                    if (city == null) return;
                    if (city.getStatus() != null && city.getStatus().equals("OK")) {
                        mTvSign2.setText(city.getResult().getAddressComponent().getCity());
                        Log.d("location", city.getResult().getAddressComponent().getCity());
                    }
                }
            }
        });
    }

    /**
     * dpcManager is assigned before dateType uses it, and initHttp runs last so its reply updates
     * a picker dateType has already set up.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        getGPSLocation();
        dpcManager = DPCManager.getInstance();
        dpcManager.clearnDATE_CACHE();


        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-M-d");
        dateFormat.format(Calendar.getInstance().getTime());
        date=dateFormat.format(Calendar.getInstance().getTime());
        dateType();

        initHttp();
    }

    /**
     * Fetches the sign-in status with the user token and applies it to the counters, the sign-in
     * block and the calendar decorations; a missing code or is_check key ends processing before
     * any view changes.
     */
    void initHttp() {
        HttpRequest.POST(me, CheckApi.checkPage, new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                WaitDialog.dismiss();
                if (error == null) {
                    Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (stringStringMap.get("code") == null) return;
                    // code is compared as a number, so 1 and 1.0 both count as success; a
                    // non-numeric code throws NumberFormatException.
                    if (Double.parseDouble(stringStringMap.get("code")) != 1) {
                        Log.e("error", stringStringMap.get("code") + stringStringMap.get("message"));
                    } else {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("data"));
                        signBean = new Gson().fromJson(response, SignBean.class);
                        if (map.get("is_check") == null) return;
                        // Feeds the dateType call at the end of this branch: an s_integral_days of
                        // 1 gives 0, putting the red envelope on today.
                        integral_days = signBean.getData().getS_integral_days() - 1;
                        tvIntegral.setText(map.get("red_bag_num"));
                        tvContinuousCheckTimes.setText(map.get("continuous_check_times"));


                        tvMonth.setText(map.get("month"));
                        // s_integral_money must be an integer string; a decimal such as 1.5 throws
                        // NumberFormatException.
                        redBagNum = Integer.valueOf(map.get("s_integral_money"));
                        // Only the exact string 0 means not signed today; any other value selects
                        // the block, which onViewClicked treats as already signed.
                        if (map.get("is_check").equals("0")) {//未签到
                            mRlSign.setSelected(false);
                        } else {
                            mRlSign.setSelected(true);
                            mTvSign1.setText(" 已签到");
                        }

                        //已有的签到记录，设置背景色
                        if (!ListUtils.isEmpty(tmpd)){
                            tmpd.clear();
                        }
                        tmpd = new ArrayList<>();
                        // Each create_time counts seconds and becomes a yyyy-M-d string, so two
                        // entries on one day give the same string.
                        for (int i = 0; i < signBean.getData().getCheck_log().size(); i++) {
                            String stringToDate = getDateToString(Long.valueOf(signBean.getData().getCheck_log().get(i).getCreate_time()));
                            tmpd.add(stringToDate);
                        }

                        // Background decor gets the check-in days; the top decor set below gets
                        // the red-envelope day.
                        dpcManager.clearnDATE_CACHE();
                        dpcManager.setDecorBG(tmpd);

                        //再签的红包显示
                        List<String> list = new ArrayList<>();
                        // dateQian still holds the date from the previous dateType run here;
                        // dateType then recomputes it from the new integral_days and sets that
                        // date too.
                        list.add(getDateToString(dateQian.getTime() / 1000));
                        dpcManager.setDecorT(list);


                        dateType();

                    }
                }
            }
        });
    }

    /**
     * 时间戳转换成时间（时间戳 是 以秒为单位）
     */
    public String getDateToString(long s) {
        // s counts seconds, so 86400 becomes one day after the epoch, formatted in the device's
        // default time zone.
        Date date = new Date(s*1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        return sdf.format(date);
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.rl_sign})
    public void onViewClicked(View view) {
        // rl_sign is ignored while selected, so a day already signed sends no second request.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sign:
                if (mRlSign.isSelected()) return;
                initSign();
                break;
        }
    }

    void initSign() {
        HttpRequest.POST(me, CheckApi.check, new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code") == null) return;
                    // Unlike initHttp's numeric test, success here needs code to equal SuccessCode
                    // exactly as a string.
                    if (!map.get("code").equals(SuccessCode)) {
                        Log.e("error", map.get("code") + map.get("message"));
                    } else {
                        // Selecting the block at once makes later taps return early in
                        // onViewClicked.
                        mRlSign.setSelected(true);
                        mTvSign1.setText(" 已签到");
                        myDatepicker.Sign();
                    }
                }
            }
        });
    }
    /**
     * 签到
     */
    @Override
    public void signIn() {

        // DatePicker callback registered in dateType: rebuilds the decorations from the current
        // integral_days, forces a redraw, then refetches the status so counters and the
        // red-envelope day follow the new check-in.
        dpcManager.clearnDATE_CACHE();
        dateType();
        myDatepicker.invalidate();
        initHttp();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Only the network-provider branch registers a listener, so the null check covers runs
        // where none was requested.
        if (mLocationListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(mLocationListener);
            mLocationListener = null;
        }
        super.onDestroy();
    }

}
