/*
 * Lets the user pick a region from up to three lists shown one after another on the same screen,
 * then hands the choice back through setResponse and closes. initDatas posts to
 * AccessPst.countryStr and fills mList. Tapping an entry there either returns it at once, when the
 * "contury" parameter is "contury", or posts its country_id to provinceStr and switches to
 * rvSheng. A tap in rvSheng returns the entry if getCity() is 0; otherwise it posts province_id to
 * cityStr and shows rvCity, where any tap returns. Each adapter is built on its list's first
 * response and shares that list field.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.CountryBean;
import com.alsavo.craftsman.bean.ProvinceBean;
import com.alsavo.craftsman.bean.main.CityBean;
import com.alsavo.craftsman.http.AccessPst;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.aty_select_city_again)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class SelectCityAgainAty extends BaseAty {

    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.v_brand)
    View vBrand;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.v_type)
    View vType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_sheng)
    RecyclerView rvSheng;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.v_shi)
    View vShi;
    @BindView(R.id.ll_shi)
    LinearLayout llShi;
    /**
     * These are the same list instances the three adapters display, so the response callbacks
     * change them in place with addAll and never replace them.
     */
    private List<CountryBean.DataBean> mList;
    private SelectCityAdapter adapter;
    private List<ProvinceBean.DataBean> mProList;
    private List<CityBean.DataBean> mShiList;
    /**
     * Holds the trimmed "contury" jump parameter and stays empty unless one was passed. Only the
     * exact value "contury" makes the first list return without drilling down.
     */
    private String coutury = "";

    /**
     * Both stay null until their request first answers, and the callbacks test that null to decide
     * between building the adapter and refreshing it.
     */
    private SelectShengAdapter shengAdapter;
    private SelectShiAdapter shiAdapter;

    @Override
    public void initViews() {
        // Binding has to come first because the adapter builders and the click handlers use rv,
        // rvSheng, rvCity and the header views.
        ButterKnife.bind(this);

        // The lists are created here so they already exist when a response or click callback calls
        // addAll on them.
        mList = new ArrayList<>();
        mProList = new ArrayList<>();
        mShiList = new ArrayList<>();

        // Each guard skips the read when its value is null, leaving coutury as the empty string.
        // Without the inner guard, toString() would throw when get returns null.
        if (getParameter() != null) {
            if (getParameter().get("contury")!= null) {
                coutury = getParameter().get("contury").toString().trim();
            }
        }
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

        // An empty Parameter is posted. The answer is parsed with Gson into CountryBean and its
        // data appended to mList.
        HttpRequest.POST(me, AccessPst.countryStr, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    CountryBean countryBean = new Gson().fromJson(response, CountryBean.class);
                    mList.addAll(countryBean.getData());
                }else {
                    toast("请连接网络");
                }
                // The adapter is built even after a failed request, so rv then shows an empty
                // list. Once it exists, a later answer only notifies it that the shared list
                // changed.
                if (adapter == null) {
                    initAdapter();
                }else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets up the first-level list on rv. Its click listener is the only way to reach the second
     * level.
     */
    private void initAdapter() {
        adapter = new SelectCityAdapter(R.layout.item_select_city, mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //等于contury就只选择国家
                if (coutury.equals("contury")) {
                    // The tapped entry is the final answer here: its name is toasted and returned,
                    // with getCountry_id() under the key "coutury_id".
                    toast(mList.get(position).getRegion_name());
                    setResponse(new JumpParameter()
                            .put("region_name",mList.get(position).getRegion_name())
                            .put("coutury_id",mList.get(position).getCountry_id()));
                    finish();
                }else {
                    // Switches the screen to the second level: rv is hidden and rvSheng shown. The
                    // first header tab shows the chosen name in black, and the ll_type tab appears
                    // with vType.
                    rv.setVisibility(View.GONE);
                    rvSheng.setVisibility(View.VISIBLE);
                    vBrand.setVisibility(View.GONE);
                    tvBrand.setTextColor(getResources().getColor(R.color.black));
                    tvBrand.setText(mList.get(position).getRegion_name());
                    llType.setVisibility(View.VISIBLE);
                    vType.setVisibility(View.VISIBLE);
                    // Results for the tapped country_id are appended to mProList and shown through
                    // shengAdapter, which follows the same build-or-refresh rule as rv.
                    HttpRequest.POST(me, AccessPst.provinceStr, new Parameter().add("country_id", mList.get(position).getCountry_id()), new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                ProvinceBean provinceBean = new Gson().fromJson(response, ProvinceBean.class);
                                mProList.addAll(provinceBean.getData());
                            }else {
                                toast("请连接网络");
                            }
                            if (shengAdapter == null) {
                                initProAdapter();
                            }else {
                                shengAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                }

            }
        });
    }

    /**
     * Sets up rvSheng over mProList. It is called from the first-level click callback when the
     * second-level request first answers.
     */
    public void initProAdapter() {
        shengAdapter = new SelectShengAdapter(R.layout.item_select_city, mProList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rvSheng.setLayoutManager(manager);
        rvSheng.setAdapter(shengAdapter);
        shengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A getCity() of 0 ends the choice at this level. The entry's getProvince_id() is
                // returned under "city_id", the same key a third-level pick uses.
                if(mProList.get(position).getCity()==0){
                    toast(mProList.get(position).getRegion_name());
                    setResponse(new JumpParameter()
                            .put("region_name",mProList.get(position).getRegion_name())
                            .put("city_id",mProList.get(position).getProvince_id()));
                    finish();
                }else{
                    // Any other value drills down: rvSheng is hidden and rvCity shown, both
                    // earlier underline views are hidden, and ll_shi with vShi appears while
                    // tvType shows the picked name.
                    rvSheng.setVisibility(View.GONE);
                    rvCity.setVisibility(View.VISIBLE);
                    vBrand.setVisibility(View.GONE);
                    vType.setVisibility(View.GONE);
                    llShi.setVisibility(View.VISIBLE);
                    vShi.setVisibility(View.VISIBLE);
                    tvType.setText(mProList.get(position).getRegion_name());
                    tvType.setTextColor(getResources().getColor(R.color.black));
                    // The tapped entry's province_id goes to cityStr. The answer fills mShiList,
                    // and shiAdapter follows the same build-or-refresh rule.
                    HttpRequest.POST(me, AccessPst.cityStr, new Parameter().add("province_id", mProList.get(position).getProvince_id()), new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                CityBean cityBean = new Gson().fromJson(response, CityBean.class);
                                mShiList.addAll(cityBean.getData());
                            }else {
                                toast("请连接网络");
                            }
                            if (shiAdapter == null) {
                                initShiAdapter();
                            }else {
                                shiAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets up rvCity over mShiList. This level has no further drill-down, so every tap returns a
     * result.
     */
    public void initShiAdapter() {
        shiAdapter = new SelectShiAdapter(R.layout.item_select_city, mShiList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rvCity.setLayoutManager(manager);
        rvCity.setAdapter(shiAdapter);

        // Hides both earlier underline views again when this list is first built, so vShi is the
        // only one left showing.
        vBrand.setVisibility(View.GONE);
        vType.setVisibility(View.GONE);

        shiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the region name, with getCity_id() under "city_id".
                setResponse(new JumpParameter()
                        .put("region_name",mShiList.get(position).getRegion_name())
                        .put("city_id",mShiList.get(position).getCity_id()));
                finish();
            }
        });

    }

    @Override
    public void setEvents() {

    }

    /**
     * Both close views end the screen without calling setResponse, so no selection is passed back
     * on this path.
     */
    @OnClick({R.id.ll_close, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
            case R.id.iv_close:
                finish();
                break;
        }
    }


}
