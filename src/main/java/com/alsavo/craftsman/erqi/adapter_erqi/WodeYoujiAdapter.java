/*
 * Renders the user's posts grouped by date. Each outer row shows a month and a day and hosts a
 * nested vertical RecyclerView whose WodeYoujiAdapter02 is filled from the JSON array in the row's
 * "list" value. A long press on an inner post asks for confirmation, then POSTs the post id with
 * model "Forum" to HttpUtils.delCommon. A tap on an inner post first reports the outer and inner
 * positions through the callback given to setOnclick, then opens TuijianInfoAty. setOnclick must
 * be called before any inner tap, because the callback is invoked without a null check.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.SelectDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WodeYoujiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private List<String> listView;

    public WodeYoujiAdapter(int layoutResId) {
        super(layoutResId);
        listView=new ArrayList<>();
    }

    /**
     * onItemClick receives the outer row position first, then the position of the tapped inner post.
     */
    public interface OnClick {
        void onItemClick(int i, int j);
    }

    /**
     * Holds the listener set by setOnclick and stays null until that call.
     */
    private OnClick onclick;

    public void setOnclick(OnClick onclick) {
        this.onclick = onclick;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_month, item.get("month"));
        helper.setText(R.id.tv_day, item.get("day"));
        // Each bind parses the list again and builds a fresh layout manager and inner adapter, so
        // inner click handlers always refer to this row's list.
        ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(item.get("list"));
        RecyclerView recy = helper.getView(R.id.recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);
        WodeYoujiAdapter02 adapter02 = new WodeYoujiAdapter02(R.layout.item_wode_youji02);
        recy.setAdapter(adapter02);
        adapter02.setNewData(list);

        adapter02.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The long-press position is captured here, and the confirmed delete sends the id
                // of the post at that position.
                final List<Map<String, String>> data = adapter02.getData();
                SelectDialog.show(mContext, "是否确定删除", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        HttpRequest.POST(mContext, HttpUtils.delCommon,
                                new Parameter().add("id", data.get(position).get("id")).add("model", "Forum"),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            // Only response code "1" shows the server message and
                                            // removes the post. Any other code changes nothing and
                                            // shows no toast.
                                            if (map.get("code").equals("1")) {
                                                Toast.makeText(mContext, map.get("message"), Toast.LENGTH_SHORT).show();
                                                // Removes the post at the position captured when it
                                                // was long-pressed, then redraws the whole inner
                                                // list.
                                                list.remove(position);
                                                adapter02.notifyDataSetChanged();

                                            }
                                        } else {
                                            // A transport error shows a generic network-failure
                                            // toast and leaves the list as it was.
                                            Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                });
                    }
                });
                // Returning true reports the long press as consumed.
                return true;
            }
        });

        adapter02.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getPosition() gives the outer row's position at tap time, and position
                // gives the inner post's. For example, the third post under the first date reports
                // (0, 2).
                onclick.onItemClick(helper.getPosition(), position);
                Intent intent = new Intent(mContext, TuijianInfoAty.class);
                // The detail screen receives the post id under "forum_id", read from the list
                // parsed during this bind.
                intent.putExtra("forum_id", list.get(position).get("id"));
                mContext.startActivity(intent);
            }
        });
    }
}
