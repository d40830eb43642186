/*
 * Lists travel notes in a vertical list filled from an EventBus StringBean of type "2", and
 * handles taps on each note and on its detail, like, comment, collect and share controls. The
 * parsed "art_advert" list is kept in a field, so the like and collect callbacks can change one
 * row's map in place and redraw without reloading. Detail and comment taps open the note screen
 * with the row's "art_id". Like, collect and share first require a non-empty token and otherwise
 * open the login screen. Share fetches title, content and link from the server before opening the
 * share screen.
 */
package com.alsavo.craftsman.erqi.shouye.fgt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.share.ShareAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.JiangyouAdapter;
import com.alsavo.craftsman.erqi.bean.StringBean;
import com.alsavo.craftsman.erqi.shouye.aty.JiangyouInfo;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Layout(R.layout.fgt_jiangyyouxiaoji)
//讲游小记
public class JiangyouXiaoJFgt extends BaseFgt {


    private RecyclerView recy;

    private JiangyouAdapter jiangyouAdapter;

    public static JiangyouXiaoJFgt newInstance() {

        Bundle args = new Bundle();

        JiangyouXiaoJFgt fragment = new JiangyouXiaoJFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy; a note list only arrives while this
        // fragment is registered.
        EventBus.getDefault().register(this);
        recy = (RecyclerView)findViewById(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setNestedScrollingEnabled(false);
        jiangyouAdapter = new JiangyouAdapter(R.layout.item_jiangyou);
        recy.setAdapter(jiangyouAdapter);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * data holds the parsed "data" object of the last accepted event. art_advert is the list
     * handed to the adapter, so the adapter's rows read the same maps that later edits change.
     */
    private Map<String, String> data;
    private ArrayList<Map<String,String>> art_advert;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public  void shuju(StringBean bean){
        // Type "2" marks events for this list and others are ignored. A code other than "1" leaves
        // both fields and the rows unchanged.
        if (bean.getType().equals("2")){
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(bean.getS());
        if (map.get("code").equals("1")) {
            data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            art_advert = JSONUtils.parseKeyAndValueToMapList(data.get("art_advert"));
            jiangyouAdapter.setNewData(art_advert);
        }
        }
    }

    @Override
    public void setEvents() {
        jiangyouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row body, the detail control or the comment control all open the
                // same note screen, keyed by "art_id".
                jump(JiangyouInfo.class,new JumpParameter().put("id",jiangyouAdapter.getData().get(position).get("art_id")));
            }
        });

        jiangyouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.tv_xiangqing:
                        jump(JiangyouInfo.class,new JumpParameter().put("id",jiangyouAdapter.getData().get(position).get("art_id")));
                        break;
                    case R.id.ll_zan:
                        // Both a null and an empty token count as logged out here.
                        if (token!=null && !token.equals("")){
                            dianzan(jiangyouAdapter.getData().get(position).get("art_id"),position);
                        }else{
                            jump(LoginAty.class);
                        }
                    break;
                    case R.id.ll_pinglun:
                        jump(JiangyouInfo.class,new JumpParameter().put("id",jiangyouAdapter.getData().get(position).get("art_id")));
                        break;
                    case R.id.ll_shoucang:
                        if (token!=null && !token.equals("")){
                            // The note is sent with type "2" and its "art_id" as type_id. The
                            // server's reply decides whether the local collect state is flipped.
                            Parameter add = new Parameter().add("token", token).add("type_id", jiangyouAdapter.getData().get(position).get("art_id")).add("type", "2");
                            HttpRequest.POST(me, HttpUtils.homeCollection, add, new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error==null){
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        String code = map.get("code");
                                        if (code.equals("1")){
                                            // On code "1" the row's "is_like" flag is toggled and
                                            // its "like" count moved to match: with is_like "0"
                                            // and like "5" the row becomes "1" and "6", and from
                                            // "1" and "6" it goes back to "0" and "5". Only the
                                            // local map changes, so no new request is needed.
                                            String is_like = art_advert.get(position).get("is_like");
                                            if (is_like.equals("0")){
                                                art_advert.get(position).put("is_like","1");
                                                art_advert.get(position).put("like",Integer.parseInt(art_advert.get(position).get("like"))+1 +"");
                                            }else{
                                                art_advert.get(position).put("is_like","0");
                                                art_advert.get(position).put("like",Integer.parseInt(art_advert.get(position).get("like"))-1 +"");
                                            }
                                            // notifyDataSetChanged rebinds every visible row, not
                                            // just the one at position.
                                            jiangyouAdapter.notifyDataSetChanged();
                                        }
                                    }else{
                                        // Only a transport error shows the network toast; a reply
                                        // carrying another code is dropped without a message.
                                        toast("网络异常");
                                    }

                                }
                            });
                        }else{
                            jump(LoginAty.class);
                        }

                        break;
                    case R.id.ll_fenxiang:
                        if (token!=null && !token.equals("")){
                            shareUrl(jiangyouAdapter.getData().get(position).get("art_id"));
                        }else{
                            jump(LoginAty.class);
                        }

                        break;
                }
            }
        });
    }


    /**
     * Asks the server for share text using the user's token, then opens the share screen with the
     * returned title, content and url plus the note id passed in as tieId. A code other than "1"
     * shows the server's message, a malformed reply only prints the stack trace, and a transport
     * error does nothing.
     */
    private void  shareUrl(final String tieId) {
        HttpRequest.POST(me, com.alsavo.craftsman.http.HttpUtils.SHAREMSG,new Parameter().add("token",token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                log("========INDEX========" + response);
                if (error == null) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("code").equals("1")) {
                            JSONObject str = obj.getJSONObject("data");
                            jump(ShareAty.class, new JumpParameter()
                                    .put("title", str.getString("title"))
                                    .put("content", str.getString("content"))
                                    .put("tieId", tieId)
                                    .put("contenturl", str.getString("url")));
                        } else {
                            String message = obj.getString("message");
                            toast(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    /**
     * Sends a like with type "3" for the given note id. When the server answers code "1", it
     * toggles that row's "is_good" flag and moves its "good" count by one, so "0" with 3 becomes
     * "1" with 4. position is the adapter index captured at the tap and picks the row in
     * art_advert.
     */
    private void dianzan(String id, final int position) {
        Parameter add = new Parameter().add("token", token).add("type_id",id).add("type", "3");
        HttpRequest.POST(me,good,add, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null){
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    String code = map.get("code");
                    if (code.equals("1")){
                        String is_good = art_advert.get(position).get("is_good");
                        if (is_good.equals("0")){
                            art_advert.get(position).put("is_good","1");
                            art_advert.get(position).put("good",Integer.parseInt(art_advert.get(position).get("good"))+1+"");

                        }else{
                            art_advert.get(position).put("is_good","0");
                            art_advert.get(position).put("good",Integer.parseInt(art_advert.get(position).get("good"))-1+"");
                        }
                        jiangyouAdapter.notifyDataSetChanged();
                    }

                }else{
                    // As with collect, a reply with another code is dropped and only a transport
                    // error shows the toast.
                    toast("网络异常");
                }
            }
        });
    }


}
