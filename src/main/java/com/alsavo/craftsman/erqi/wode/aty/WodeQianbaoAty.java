/*
 * Wallet screen that shows the balance and the deposit amount, with links to account details,
 * withdrawal and a customer-service chat. The amounts are fetched by http() from onResume, so they
 * refresh each time the screen comes back to the foreground, for example on returning from the
 * withdrawal screen. http() also reattaches the two account-detail click listeners on every call,
 * and setEvents attaches the rest. The list adapter is attached with no data.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.AccountDetailsAty;
import com.alsavo.craftsman.aty.guide.WithMoneyAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.QianbaoAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

@Layout(R.layout.aty_wode_qianbao)
public class WodeQianbaoAty extends BaseAty {

    /**
     * Both labels open the same account-details screen.
     */
    private TextView tv,tv1;
    private RecyclerView recy;
    private TextView tv_tixian;
    private TextView tv_tixian1;
    private TextView tv_yue;
    private TextView tv_baozheng;
    private ImageView iv_back;
    @Override
    public void initViews() {
        super.initViews();
        tv = (TextView) findViewById(R.id.tv);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv_tixian = (TextView) findViewById(R.id.tv_tixian);
        tv_tixian1 = (TextView) findViewById(R.id.tv_tixian1);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        tv_baozheng = (TextView) findViewById(R.id.tv_baozheng);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        recy = (RecyclerView) findViewById(R.id.recy);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        // The adapter is only a local variable, so nothing in this class gives it rows.
        QianbaoAdapter qianbaoAdapter=new QianbaoAdapter(R.layout.item_qianbao);
        recy.setAdapter(qianbaoAdapter);
    }

    /**
     * Fetching here rather than in initDatas reloads the amounts after any screen opened from here
     * closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        http();
    }

    private void http() {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {jump(AccountDetailsAty.class);}
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {jump(AccountDetailsAty.class);}
        });
        HttpRequest.POST(me, balance, new Parameter().add("token",token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if(error==null){

                    Map<String, String> keyAndValue = JSONUtils.parseKeyAndValueToMap(response);
                    // Only code "1" updates the amounts; any other code leaves the previous text
                    // in place.
                    if (keyAndValue.get("code").equals("1")) {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(keyAndValue.get("data"));
                        // Server strings are shown as they arrive, with only a yen sign added; a
                        // balance of "12.50" shows as ￥12.50.
                        tv_yue.setText("￥"+map.get("balance"));
                        tv_baozheng.setText("￥"+map.get("assure_money"));
                    }
                }else {
                    // The toast appears only for a transport error, not for a response with a
                    // failure code.
                    toast("网络异常");
                }
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {
        tv_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {jump(WithMoneyAty.class);}
        });
        tv_tixian1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat through SobotApi, configured by the app key set on the
                // Information object.
                Information information = new Information();
                information.setAppkey("YOUR_SOBOT_APP_KEY");
                SobotApi.startSobotChat(me, information);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {finish();}
        });
    }
}
