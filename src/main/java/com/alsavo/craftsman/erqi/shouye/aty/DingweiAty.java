/*
 * Lets the user pick a location and hands it back to the calling screen. On start it shows the
 * saved "weizhi" preference in two text views and posts the search box text to the province
 * endpoint. A reply with code "1" is parsed into groups held in data1 and bound to a new
 * DingweiAdapter1. Tapping a city saves its region_name under "weizhi", returns it as "city" and
 * finishes. The keyboard search action repeats the request, and the side index bar scrolls to the
 * group whose "letter" matches. data1 is shared by the response handler, the city click handler
 * and the side bar, so the last two depend on a reply having arrived.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.DingweiAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.DingweiAdapter1;
import com.alsavo.craftsman.erqi.wode.aty.SignAty2;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.aty_dingwei)
public class DingweiAty extends BaseAty {

    private TextView tv;
    private EditText et;
    private TextView tv_qiandao;
    private DingweiAdapter dingweiAdapter;
    private WaveSideBar side_bar;
    private RecyclerView recy;
    private TextView tv_dingwei;
    /**
     * Groups from the last province reply with code "1". Each map is read for a "letter" and a
     * "city" value, and the "city" value is itself a JSON list of regions. Null until such a reply
     * arrives.
     */
    private ArrayList<Map<String,String>> data1;
    /**
     * Set only by chengshiHttp from the hot-city reply, and passed to DingweiAdapter1 together
     * with data1.
     */
    private ArrayList<Map<String,String>> data;

    @Override
    public void initViews() {
        super.initViews();
        tv=findViewById(R.id.tv);
        et= findViewById(R.id.et);
        tv_qiandao=findViewById(R.id.tv_qiandao);
        side_bar=findViewById(R.id.side_bar);
        recy=findViewById(R.id.recy);
        tv_dingwei=findViewById(R.id.tv_dingwei);

        // The side bar handler casts the list's layout manager to LinearLayoutManager, so it must
        // be this type.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

        // Both string arguments are "weizhi", which matches the set call in the city click
        // handler, so a region chosen earlier is read back here.
        tv.setText(Preferences.getInstance().getString(me,"weizhi","weizhi"));
        tv_dingwei.setText(Preferences.getInstance().getString(me,"weizhi","weizhi"));
        // The list loads at once, using whatever text the search box holds at this point.
        http();
    }

    /**
     * Posts type 1 to hotCity and, on a code "1" reply, replaces data with the parsed "data" list.
     * It does not touch the adapter, so a list that is already shown keeps the data it was built
     * with. A transport error only shows a toast.
     */
    private void chengshiHttp() {
        HttpRequest.POST(me,hotCity,new Parameter()
                        .add("type","1"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error==null){
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringStringMap.get("code").equals("1")){
                                data = JSONUtils.parseKeyAndValueToMapList(stringStringMap.get("data"));
                            }

                        }else {
                            toast("网络异常");
                        }
                    }
                });
    }

    /**
     * Sends the search text as "sea". Each reply with code "1" builds a new adapter and click
     * listener and replaces the whole list. A reply with any other code leaves the current list as
     * it is.
     */
    private void http() {
        HttpRequest.POST(me,province,new Parameter()
                .add("sea",et.getText().toString())
                        ,new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error==null){
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringStringMap.get("code").equals("1")){
                                data1 = JSONUtils.parseKeyAndValueToMapList(stringStringMap.get("data"));
                                DingweiAdapter1 dingweiAdapter1=new DingweiAdapter1(me,data,data1);
                                recy.setAdapter(dingweiAdapter1);
                                dingweiAdapter1.setOnclickk(new DingweiAdapter1.Onclickk() {
                                    @Override
                                    public void onCityClick(int groupPosition, int childPosition) {

                                        // The group's "city" string is parsed again because
                                        // childPosition indexes into that inner list. For example,
                                        // groupPosition 2 with childPosition 0 picks the first
                                        // region of the third group.
                                        String city = data1.get(groupPosition).get("city");
                                        ArrayList<Map<String, String>> arrayList = JSONUtils.parseKeyAndValueToMapList(city);


                                        // The region is saved before finishing, so initDatas and
                                        // the sign-in jump read it back later under the same
                                        // "weizhi" names.
                                        Preferences.getInstance().set(me,"weizhi","weizhi",arrayList.get(childPosition).get("region_name"));
                                       // The result key "city" matches the one used when the top
                                       // text view is tapped, so the caller reads a single key in
                                       // both cases.
                                       setResponse(new JumpParameter().put("city",arrayList.get(childPosition).get("region_name")));
                                       finish();
                                    }
                                });

                            }

                        }else {
                            toast("网络异常");
                        }
                    }
                });
    }

    @Override
    public void setEvents() {
        // Returns the displayed location text as it is, without a new request.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResponse(new JumpParameter()
                        .put("city",tv.getText().toString()));
                finish();
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This listener is installed only from afterTextChanged, so it takes effect after
                // the text has changed at least once. Each later change replaces it with an
                // equivalent listener.
                et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Returning true consumes the search action. Other actions return false
                        // and keep their default handling.
                        if (actionId==EditorInfo.IME_ACTION_SEARCH){
                            http();
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

        tv_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the saved location under "weizhi", the same preference that the city
                // click handler writes.
                jump(SignAty2.class,new JumpParameter()
                        .put("weizhi",Preferences.getInstance().getString(me,"weizhi","weizhi")));

            }
        });
        side_bar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                Log.e("index",""+index);
                // Jumps to the first group whose "letter" equals the tapped index. The group index
                // is used as the list position, and offset 0 puts it at the top. If the list has
                // not loaded or no letter matches, nothing scrolls.
                if (data1 == null) {
                    return;
                }
                for (int i = 0; i <data1.size() ; i++) {
                    if (data1.get(i).get("letter").equals(index)){
                        // The cast holds because initViews installed a LinearLayoutManager.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recy.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(i,0);
                        break;
                    }
                }

            }
        });
        tv_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without calling setResponse, unlike the top text view and city
                // taps.
                finish();
            }
        });


    }
}
