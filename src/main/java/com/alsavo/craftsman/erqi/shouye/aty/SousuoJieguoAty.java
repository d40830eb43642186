/*
 * Shows search results for one term in three sections (articles, guides and packages), and hides
 * each section when the server sends none for it. onResume puts the current term into the box and
 * calls http, which titles the sections from the box text, posts that text, and fills the three
 * adapters from the "art", "guide" and "taocan" arrays of the response's data object. The name
 * field carries the term across resumes and into the "全部" buttons; it changes only from the launch
 * parameter or a search-key press. Every item tap and every "全部" button first checks token and
 * opens LoginAty when it is null or empty; otherwise it opens a detail or list screen with a value
 * from the tapped row.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.GonglueAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.QuanbuJingxuanAdapter1;
import com.alsavo.craftsman.erqi.utils.SearchRecordTools;
import com.alsavo.craftsman.erqi.view.SpaceItemDecoration;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.aty_sousuo_jieguo)
public class SousuoJieguoAty extends BaseAty {
    private EditText et;
    private ImageView iv_qingchu;
    private TextView tv_quxiao;
    private RecyclerView recy_gonglue;
    private RecyclerView recy_daoxiang;
    private GonglueAdapter gonglueAdapter;
    /**
     * Same adapter class as the article list, set up in initViews with the guide layout and type
     * "2".
     */
    private GonglueAdapter xiangdaoAdapter;
    private RecyclerView recy_taocan;
    private QuanbuJingxuanAdapter1 taocanAdapter;
    private LinearLayout ll_gonglue;
    private LinearLayout ll_daoxiang;
    private LinearLayout ll_taocan;
    /**
     * Term last searched, first taken from the launching screen. The "全部" buttons pass this
     * value, not the text currently in the box.
     */
    private String name;
    private TextView tv_quanbu_gl;
    private TextView tv_quanbu_dx;
    private TextView tv_quanbu_tc;
    private TextView tv_title_gonglue;
    private TextView tv_title_daoxiang;
    private TextView tv_title_taocan;
    private RelativeLayout rl;

    @Override
    public void initViews() {
        super.initViews();
        rl = (RelativeLayout) findViewById(R.id.rl);
        ll_gonglue = (LinearLayout) findViewById(R.id.ll_gonglue);
        ll_daoxiang = (LinearLayout) findViewById(R.id.ll_daoxiang);
        ll_taocan = (LinearLayout) findViewById(R.id.ll_taocan);
        iv_qingchu = (ImageView) findViewById(R.id.iv_qingchu);
        et = (EditText) findViewById(R.id.et);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_title_gonglue = (TextView) findViewById(R.id.tv_title_gonglue);
        tv_title_daoxiang = (TextView) findViewById(R.id.tv_title_daoxiang);
        tv_title_taocan = (TextView) findViewById(R.id.tv_title_taocan);
        tv_quanbu_gl = (TextView) findViewById(R.id.tv_quanbu_gl);
        tv_quanbu_dx = (TextView) findViewById(R.id.tv_quanbu_dx);
        tv_quanbu_tc = (TextView) findViewById(R.id.tv_quanbu_tc);
        recy_gonglue = (RecyclerView) findViewById(R.id.recy_gonglue);
        recy_daoxiang = (RecyclerView) findViewById(R.id.recy_daoxiang);
        recy_taocan = (RecyclerView) findViewById(R.id.recy_taocan);

        //攻略
        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_gonglue.setLayoutManager(manager);
        //向导
        GridLayoutManager manager1 = new GridLayoutManager(me, 2);
        recy_daoxiang.setLayoutManager(manager1);
        xiangdaoAdapter = new GonglueAdapter(R.layout.item_xiangdao);
        // The article adapter gets type "1" below; apart from this string and the item layout, the
        // two adapters are set up the same way.
        xiangdaoAdapter.setType("2");
        recy_daoxiang.addItemDecoration(new SpaceItemDecoration(17));
        recy_daoxiang.setAdapter(xiangdaoAdapter);
        //攻略
        gonglueAdapter = new GonglueAdapter(R.layout.item_gonglue);
        gonglueAdapter.setType("1");
        recy_gonglue.setAdapter(gonglueAdapter);
        //套餐
        LinearLayoutManager manager2 = new LinearLayoutManager(me);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recy_taocan.setLayoutManager(manager2);
        taocanAdapter = new QuanbuJingxuanAdapter1(R.layout.item_quanbu_jingxuan);
        recy_taocan.setAdapter(taocanAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The launch term is read once. Coming back from a detail screen puts the last searched
        // term back in the box and searches again.
        if (name == null) {
            // If no "name" was passed, name stays null and the parameter is read again on the next
            // resume.
            name = getParameter().getString("name");
        }
        et.setText(name);
        http();
    }

    @Override
    public void initDatas(final JumpParameter parameter) {

    }

    /**
     * Depends on the box already holding the term; onResume sets the box just before calling this.
     */
    private void http() {
        // Titles come from the box, not from name; for example, with "abc" in the box the three
        // titles read "abc攻略", "abc人气向导" and "abc精选套餐". They are set before the request, so they
        // change even if the request fails.
        tv_title_gonglue.setText(et.getText().toString() + "攻略");
        tv_title_daoxiang.setText(et.getText().toString() + "人气向导");
        tv_title_taocan.setText(et.getText().toString() + "精选套餐");
        // The request sends the box text as "name", so whatever the box holds at this moment is
        // what gets searched.
        HttpRequest.POST(me, search, new Parameter().add("name", et.getText().toString()), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // Any code other than "1" leaves the sections and lists from the previous
                    // search in place with no message, although the titles already show the new
                    // term.
                    if (map.get("code").equals("1")) {
                        // Here "data" is an object holding three arrays, unlike the hot-term
                        // response, where it is the array itself.
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        ArrayList<Map<String, String>> art = JSONUtils.parseKeyAndValueToMapList(map1.get("art"));
                        ArrayList<Map<String, String>> guide = JSONUtils.parseKeyAndValueToMapList(map1.get("guide"));
                        ArrayList<Map<String, String>> taocan = JSONUtils.parseKeyAndValueToMapList(map1.get("taocan"));

                        // Each section's container follows its own array: an empty array hides it
                        // and any other shows it, so a section reappears after a later search that
                        // fills it.
                        if (art.size() == 0) {
                            ll_gonglue.setVisibility(View.GONE);
                        } else {
                            ll_gonglue.setVisibility(View.VISIBLE);
                        }
                        if (guide.size() == 0) {
                            ll_daoxiang.setVisibility(View.GONE);
                        } else {
                            ll_daoxiang.setVisibility(View.VISIBLE);
                        }
                        if (taocan.size() == 0) {
                            ll_taocan.setVisibility(View.GONE);
                        } else {
                            ll_taocan.setVisibility(View.VISIBLE);
                        }

                        // The rl view shows only when all three arrays are empty; for example, art
                        // 0, guide 3 and taocan 0 hide the article and package sections, show the
                        // guide section and hide rl.
                        if (art.size()==0&&guide.size()==0&&taocan.size()==0){
                            rl.setVisibility(View.VISIBLE);
                        }else {
                            rl.setVisibility(View.GONE);
                        }

                        // Adapters are replaced even when their list is empty, so a hidden section
                        // also holds no rows from the previous search.
                        gonglueAdapter.setNewData(art);
                        xiangdaoAdapter.setNewData(guide);
                        taocanAdapter.setNewData(taocan);

                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    @Override
    public void setEvents() {
        //攻略
        tv_quanbu_gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty token sends the user to LoginAty instead of the full article
                // list; the same check guards the other "全部" buttons and the item taps in all
                // three lists.
                if (token==null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    jump(QuanbuJiangyouAty.class, new JumpParameter().put("sousuo", name));
                }
            }
        });
        //向导
        tv_quanbu_dx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token==null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    jump(QuanbuXiangdaoAty.class, new JumpParameter().put("sousuo", name));
                }
            }
        });
        //套餐
        tv_quanbu_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token==null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    jump(QuanbuJingxuanAty.class, new JumpParameter().put("sousuo", name));
                }
            }
        });
        //套餐
        taocanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (token==null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    // The row's "way_id" is passed on under the same key.
                    jump(TaocanInfoAty.class, new JumpParameter()
                            .put("way_id", taocanAdapter.getData().get(position).get("way_id")));
                }
            }
        });
        //攻略
        gonglueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (token==null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    // The row's "art_id" is passed on under the key "id".
                    jump(JiangyouInfo.class, new JumpParameter()
                            .put("id", gonglueAdapter.getData().get(position).get("art_id")));
                }
            }
        });
        //向导
        xiangdaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (token==null || token.equals("")) {
                    jump(LoginAty.class);
                } else {
                    // The row's "g_mid" is passed on under the key "g_id".
                    jump(PersionAty.class, new JumpParameter()
                            .put("g_id", xiangdaoAdapter.getData().get(position).get("g_mid")));
                }
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search-key listener is installed only from afterTextChanged, so it exists
                // only after the box text has changed at least once, as onResume's setText does
                // once this watcher is attached; each later change replaces it with an equal
                // listener.
                et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // 按下搜索键时保存记录并重新搜索
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // Saves the box text to history and searches again. name follows
                            // the box, so the "全部" buttons use the searched term.
                            name = et.getText().toString();
                            SearchRecordTools.saveSearchHistory(me, et.getText().toString());
                            // http reads the box again, so the request uses the same text that was
                            // just saved.
                            http();
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        iv_qingchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box does not run a new search; the shown results stay until the
                // next search-key press or resume. It also fires afterTextChanged, which registers
                // the search-key listener again.
                et.setText("");
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen; the box text is not saved.
                finish();
            }
        });
    }
}
