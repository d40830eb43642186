/*
 * Lets the user pick a topic from a two-level list or from a text search, then hands the chosen
 * topic's id and name back to the caller and closes. On start it loads the top-level topics, marks
 * the first as selected and loads that topic's children into the second list. Tapping another
 * top-level entry moves the selection and reloads the children. Pressing the keyboard search
 * action queries topics by the typed text and shows them in a third list. Tapping an entry in the
 * children list or the results list ends the screen with that entry, while the cancel text just
 * closes it.
 */
package com.alsavo.craftsman.erqi.fabu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.HuatiTuijianAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.HuatiWodeAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 增加话题
 */
@Layout(R.layout.aty_zengjia_huati)
public class ZengjiaHuatiAty extends BaseAty {
    private EditText et_mysou;
    /**
     * Search-results list, shown only after a search is started; it uses the adapter
     * huatiTuijianAdapter1.
     */
    private RecyclerView recy_sousuo;
    private TextView tv_quxiao;
    /**
     * recy holds the top-level topics (huatiWodeAdapter) and recy1 holds the children of the
     * selected one (huatiTuijianAdapter).
     */
    private RecyclerView recy, recy1;
    private HuatiWodeAdapter huatiWodeAdapter;
    private HuatiTuijianAdapter huatiTuijianAdapter, huatiTuijianAdapter1;
    private String name;
    /**
     * Counts child-list requests, so that only the response to the newest request may fill the
     * children list.
     */
    private int http1Seq;

    /**
     * Each of the three lists gets its own vertical LinearLayoutManager, because a layout manager
     * can be attached to only one RecyclerView.
     */
    @Override
    public void initViews() {
        super.initViews();
        et_mysou = (EditText) findViewById(R.id.et_mysou);
        recy_sousuo = (RecyclerView) findViewById(R.id.recy_sousuo);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        recy = (RecyclerView) findViewById(R.id.recy);
        recy1 = (RecyclerView) findViewById(R.id.recy1);
        LinearLayoutManager lm = new LinearLayoutManager(me);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(lm);
        LinearLayoutManager lm1 = new LinearLayoutManager(me);
        lm1.setOrientation(LinearLayoutManager.VERTICAL);
        recy1.setLayoutManager(lm1);
        LinearLayoutManager lm2 = new LinearLayoutManager(me);
        lm2.setOrientation(LinearLayoutManager.VERTICAL);
        recy_sousuo.setLayoutManager(lm2);
        huatiWodeAdapter = new HuatiWodeAdapter(R.layout.item_huati_wode);
        recy.setAdapter(huatiWodeAdapter);
        huatiTuijianAdapter = new HuatiTuijianAdapter(R.layout.item_huati_tuijian);
        recy1.setAdapter(huatiTuijianAdapter);
        huatiTuijianAdapter1 = new HuatiTuijianAdapter(R.layout.item_huati_tuijian);
        recy_sousuo.setAdapter(huatiTuijianAdapter1);

    }

    /**
     * The name is stored only when the caller passed a non-empty value; the top-level topic load
     * runs either way.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        if (!isNull(parameter.getString("name"))) {
            name = parameter.getString("name");
        }
        http();
    }

    /**
     * Looks up topics matching the typed text and fills the results list.
     */
    private void httpSou(String name) {
        HttpRequest.POST(me, queryTalk, //查询话题
                new Parameter().add("name", name)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                            if (maps.get("code").equals("1")) {
                                ArrayList<Map<String, String>> mapList = JSONUtils.parseKeyAndValueToMapList(maps.get("data"));
                                // A missing or unparsable data field yields null here, so the
                                // results list is emptied and the server message is shown instead.
                                // A code other than "1" leaves the list as it was.
                                if (mapList != null) {
                                    recy_sousuo.setVisibility(View.VISIBLE);
                                    huatiTuijianAdapter1.setNewData(mapList);
                                } else {
                                    huatiTuijianAdapter1.setNewData(new ArrayList<Map<String, String>>());
                                    toast(maps.get("message"));
                                }
                            }
                        } else {
                            toast("网络异常");
                        }
                    }
                });
    }

    /**
     * Loads the top-level topics and then, in a chain, the children of the first one.
     */
    private void http() {
        HttpRequest.POST(me, talkList, //话题列表
                new Parameter()
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                            if (maps.get("code").equals("1")) {
                                ArrayList<Map<String, String>> mapList = JSONUtils.parseKeyAndValueToMapList(maps.get("data"));
                                // With no topics nothing is selected and no child request goes
                                // out, so the children list stays empty.
                                if (mapList == null || mapList.isEmpty()) return;
                                // The adapter reads "flag" as text to show which row is selected;
                                // exactly one row holds "true" at a time.
                                for (int i = 0; i < mapList.size(); i++) {
                                    mapList.get(i).put("flag", "false");
                                }
                                mapList.get(0).put("flag", "true");
                                huatiWodeAdapter.setNewData(mapList);
                                // Selecting entry 0 here means the screen opens showing the
                                // children of the first topic without any tap.
                                http1(mapList.get(0).get("id"));
                            }
                        } else {
                            toast("网络异常");
                        }
                    }
                });
    }


    private void http1(String parent_id) {
        // Example: tapping topic A and then B quickly sends requests numbered 2 and 3; if A's
        // reply comes last, 2 no longer equals http1Seq (3), so it is dropped and B's children
        // stay on screen.
        final int seq = ++http1Seq;
        HttpRequest.POST(me, talkListTwo, //话题列表
                new Parameter().add("parent_id", parent_id)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // The check runs before any other handling, so a stale reply shows neither
                        // data nor the network-error toast.
                        if (seq != http1Seq) return;
                        if (error == null) {
                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                            if (maps.get("code").equals("1")) {
                                ArrayList<Map<String, String>> mapList = JSONUtils.parseKeyAndValueToMapList(maps.get("data"));
                                huatiTuijianAdapter.setNewData(mapList);
                            }
                        } else {
                            toast("网络异常");
                        }
                    }
                });
    }


    @Override
    public void setEvents() {
        et_mysou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search listener is only attached once the text first changes, and each later
                // change puts a fresh one in place of the last. Returning true for the search
                // action consumes it; other actions fall through to the default handling.
                et_mysou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            //搜索功能
                            recy_sousuo.setVisibility(View.VISIBLE);
                            // An empty box still sends a query, with an empty name.
                            httpSou(et_mysou.getText().toString());
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

        // Tapping a top-level topic clears every flag, marks the tapped row, redraws the whole
        // list and requests that topic's children.
        huatiWodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Map<String, String>> data = huatiWodeAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).put("flag", "false");
                }
                data.get(position).put("flag", "true");
                huatiWodeAdapter.notifyDataSetChanged();
                // Goes through http1, so rapid taps leave only the last-tapped topic's children on
                // screen.
                http1(data.get(position).get("id"));
            }
        });

        // A tapped search result becomes the screen's result: its id and name are handed back and
        // the screen closes.
        huatiTuijianAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Map<String, String>> data = huatiTuijianAdapter1.getData();
                setResponse(new JumpParameter().put("id", data.get(position).get("id")).put("name", data.get(position).get("name")));
                finish();
            }
        });

        // Same hand-back as for search results, but taken from the children of the selected topic.
        huatiTuijianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Map<String, String>> data = huatiTuijianAdapter.getData();
                setResponse(new JumpParameter().put("id", data.get(position).get("id")).put("name", data.get(position).get("name")));
                finish();
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
