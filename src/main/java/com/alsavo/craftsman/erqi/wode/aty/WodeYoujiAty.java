/*
 * Shows the user's travel entries, grouped by year under sticky headers. initDatas starts a single
 * POST that sends the token to myTravel. On a reply whose code is "1", the data array is copied
 * into two places: the adapter gets the full row maps, and the field list gets one map per row
 * that keeps only the year under "shijian". The header decoration reads only the field list, so
 * row i and header lookup i must stay in step. An empty array shows the rl placeholder instead.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.BiatiAdapter;
import com.alsavo.craftsman.erqi.view.MyRecyclerView;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Layout(R.layout.aty_wode_youji)
public class WodeYoujiAty extends BaseAty {
    private BiatiAdapter biatiAdapter;
    private MyRecyclerView recy;
    private RelativeLayout rl;
    private ImageView iv_back;

    @Override
    public void initViews() {
        super.initViews();
        rl = (RelativeLayout) findViewById(R.id.rl);
        iv_back = (ImageView) findViewById(R.id.iv_back);


        recy = (MyRecyclerView) findViewById(R.id.recy);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        http();
    }

    private void http() {
        HttpRequest.POST(me, myTravel, new Parameter().add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (stringMap.get("code").equals("1")) {
                        ArrayList<Map<String, String>> listMap = JSONUtils.parseKeyAndValueToMapList(stringMap.get("data"));
                        // An empty array returns before any adapter or decoration is set up, so
                        // only the placeholder is visible.
                        if (listMap.size() == 0) {
                            rl.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            // Hides the placeholder in case an earlier reply had shown it.
                            rl.setVisibility(View.GONE);
                        }
                        // Clears list before refilling it so that its indexes match this reply's
                        // rows, and no rows from an earlier response remain.
                        list.clear();
                        // Copies each row's year in order. For example, years A, A, B give group
                        // names A, A, B, so one header A sits over the first two rows and a header
                        // B over the third.
                        for (int i = 0; i < listMap.size(); i++) {
                            Map<String, String> map = new HashMap<>();
                            map.put("shijian", listMap.get(i).get("year"));
                            list.add(map);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recy.setLayoutManager(layoutManager);
                        // The decoration asks this listener for each position's group name and
                        // header view; adjacent positions with equal names share a single sticky
                        // header.
                        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
                            @Override
                            public String getGroupName(int position) {
                                //获取组名，用于判断是否是同一组
                                if (list.size() > position) {
                                    // Returns null for positions beyond the copied list, so no
                                    // group name is reported there.
                                    return list.get(position).get("shijian");
                                }
                                return null;
                            }

                            @Override
                            public View getGroupView(int position) {
                                //获取自定义的组View
                                if (list.size() > position) {
                                    // Inflates shijian_group with no parent, so the decoration
                                    // lays it out itself at the height set below.
                                    View view = getLayoutInflater().inflate(R.layout.shijian_group, null, false);
                                    ((TextView) (view.findViewById(R.id.tv))).setText(list.get(position).get("shijian"));
                                    ((TextView) view.findViewById(R.id.tv)).setText(list.get(position).get("shijian"));
                                    return view;
                                } else {
                                    return null;
                                }
                            }

                        }).setCacheEnable(true).setGroupHeight(dip2px(28)).setOnClickListener(new OnGroupClickListener() {
                            @Override
                            public void onClick(int position, int id) {
                                if (list.size() > position) {
                                    // A clicked header is rebuilt from the same year value, and
                                    // notifyRedraw swaps it in for that position before the
                                    // adapter refreshes.
                                    View view = getLayoutInflater().inflate(R.layout.shijian_group, null, false);
                                    ((TextView) (view.findViewById(R.id.tv))).setText(list.get(position).get("shijian"));
                                    ((TextView) view.findViewById(R.id.tv)).setText(list.get(position).get("shijian"));
                                    decoration.notifyRedraw(recy, view, position);
                                    biatiAdapter.notifyDataSetChanged();

                                }
                            }
                        }).build();
                        // The decoration is added before the adapter receives data, so headers are
                        // present when the first rows are drawn.
                        recy.addItemDecoration(decoration);
                        biatiAdapter = new BiatiAdapter(R.layout.item_biaoti);
                        recy.setAdapter(biatiAdapter);
                        // Rows are bound from the full maps in listMap, while headers come from
                        // the year copies in list.
                        biatiAdapter.setNewData(listMap);
                        biatiAdapter.setOnclick(new BiatiAdapter.OnClickk() {
                            @Override
                            public void onItemClick(int groupPosition, int childPosition, int type) {

                            }
                        });

                    }

                }
            }
        });
    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the screen.
                finish();
            }
        });
    }

    /**
     * Kept as a field because the header click listener calls notifyRedraw on it after build() has
     * assigned it.
     */
    PowerfulStickyDecoration decoration;
    /**
     * Holds one "shijian" map per adapter row. The decoration callbacks read it, and it is filled
     * only inside the response handler.
     */
    final List<Map<String, String>> list = new ArrayList<>();
}
