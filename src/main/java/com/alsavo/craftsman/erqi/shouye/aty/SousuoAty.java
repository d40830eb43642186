/*
 * Runs the search start screen, which holds the saved history list, a flow of hot terms fetched
 * from the server, and a search box. onResume reloads the history each time the screen comes
 * forward, while the hot terms are fetched by resou, which only initDatas calls. The hot-term
 * response is kept in data and its names are copied into list in the same order, so a tag's
 * position indexes both. Tapping a history row or a hot tag, or pressing the keyboard's search
 * key, stores the term with SearchRecordTools and opens SousuoJieguoAty with it under the key
 * "name".
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.alsavo.craftsman.erqi.adapter_erqi.SousuoLishiAdapter;
import com.alsavo.craftsman.erqi.utils.SearchRecordTools;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.aty_sousuo)
public class SousuoAty extends BaseAty {
    private TextView tv_qingchu;
    private RecyclerView recy;
    private SousuoLishiAdapter sousuoLishiAdapter;
    private TagFlowLayout flow;
    /**
     * Names of the hot terms, in the same order as the maps in data; it backs the tag adapter.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Raw hot-term rows from the last successful response; getView reads their "hot" flag and the
     * tag click reads their name.
     */
    private ArrayList<Map<String, String>> data;
    private EditText et;
    private TextView tv_quxiao;

    @Override
    public void initViews() {
        super.initViews();
        tv_qingchu = (TextView) findViewById(R.id.tv_qingchu);
        recy = (RecyclerView) findViewById(R.id.recy);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        et = (EditText) findViewById(R.id.et);

        flow = (TagFlowLayout) findViewById(R.id.flow);

        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        sousuoLishiAdapter = new SousuoLishiAdapter(R.layout.item_lishi_jilu);
        recy.setAdapter(sousuoLishiAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading here means a term saved before jumping to the result screen is already listed
        // when the user comes back. This local list shadows the hot-term field, which stays
        // untouched.
        List<String> list = SearchRecordTools.getSearchHistory(me);
        sousuoLishiAdapter.setNewData(list);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        resou();
    }

    private void resou() {
        HttpRequest.POST(me, hotSearch, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);
                    // Only a code of "1" fills the tags; any other code leaves the flow as it was,
                    // with no message.
                    if (map1.get("code").equals("1")) {
                        data = JSONUtils.parseKeyAndValueToMapList(map1.get("data"));
                        // Cleared so that list holds exactly the names of the new data, index for
                        // index.
                        list.clear();
                        for (int i = 0; i < data.size(); i++) {
                            list.add(data.get(i).get("name"));
                        }

                        // A new adapter is set on every successful response rather than the old
                        // one being updated, so the flow is rebuilt from list.
                        flow.setAdapter(new TagAdapter<String>(list) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(me).inflate(R.layout.item_flow,
                                        flow, false);
                                tv.setText(s);
                                // The position indexes data as well as list because both were
                                // filled in the same loop; for example, with rows named A and B
                                // where only B has hot "1", only B's tag gets the icon on its
                                // right.
                                String aBoolean = data.get(position).get("hot");
                                Drawable drawable = getResources().getDrawable(R.mipmap.resou3);
                                // Bounds must be set by hand because setCompoundDrawables, unlike
                                // the intrinsic-bounds variant, draws the drawable with whatever
                                // bounds it already has.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                                        .getMinimumHeight());
                                if (aBoolean.equals("1")) {
                                    tv.setCompoundDrawables(null, null, drawable, null);
                                }
                                return tv;
                            }
                        });
                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    @Override
    public void setEvents() {
        sousuoLishiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped history term goes through the same save call as a typed term before
                // the result screen opens.
                SearchRecordTools.saveSearchHistory(me, sousuoLishiAdapter
                        .getData().get(position));
                jump(SousuoJieguoAty.class,new JumpParameter().put("name",sousuoLishiAdapter.getData()
                        .get(position)));
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tags exist only after a successful response, so data is already filled whenever
                // this runs.
                SearchRecordTools.saveSearchHistory(me, data.get(position).get("name"));
                jump(SousuoJieguoAty.class, new JumpParameter().put("name",data.get(position).get("name")));
                return true;
            }
        });
        tv_qingchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history is reread right after this call, and whatever SearchRecordTools
                // returns is shown, so the list matches the store after the call.
                SearchRecordTools.getDelHistory(me);
                List<String> list = SearchRecordTools.getSearchHistory(me);
                sousuoLishiAdapter.setNewData(list);
            }
        });
        // The search runs only on the keyboard's search action, not on each keystroke.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下搜索键时保存记录并跳转到搜索结果
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchRecordTools.saveSearchHistory(me,et.getText().toString());
                    jump(SousuoJieguoAty.class,new JumpParameter().put("name",et.getText().toString()));
                    return true;
                }
                return false;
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
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes this screen; nothing is saved.
                finish();
            }
        });
    }
}
