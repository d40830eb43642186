/*
 * Lets the user pick one category from a flow-laid-out list and then one of four publish buttons,
 * reporting the choice through the listener. A tap on a list item records that item's forum type
 * id and redraws the list so the picked item stands out. The first three buttons need a category
 * and pass its id; the fourth skips the check and passes the id given to the constructor.
 */
package com.alsavo.craftsman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.FenLeiBean;
import com.alsavo.craftsman.ui.views.FlowLayoutManager;

import java.util.List;

public class FaBuDialog extends Dialog implements View.OnClickListener{
    private SignListener signListener;
    private Context context;
    private RecyclerView rv;
    List<FenLeiBean.DataBean> forumList;
    ForumTwoAdapter adapter;
    /**
     * Empty means no category has been picked yet; set on each item tap to the tapped item's forum
     * type id.
     */
    private String type = "";
    /**
     * Passed unchanged to the listener by the fourth button instead of the picked category.
     */
    private String youjicate_id = "";

    public FaBuDialog(@NonNull Context context, List<FenLeiBean.DataBean> forumList,String youjicate_id, @NonNull SignListener signListener) {
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context = context;
        this.forumList = forumList;
        this.youjicate_id= youjicate_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fabu_icon);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_one).setOnClickListener(this);
        findViewById(R.id.tv_two).setOnClickListener(this);
        findViewById(R.id.tv_three).setOnClickListener(this);
        findViewById(R.id.tv_four).setOnClickListener(this);
        rv = (RecyclerView)findViewById(R.id.rv);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is built on the same list passed in, so the selection flags set below change
        // the caller's item objects too.
        adapter = new ForumTwoAdapter(R.layout.item_leibie,forumList);
        rv.setLayoutManager(new FlowLayoutManager());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped position i indexes forumList directly, which works because the
                // adapter shows that exact list in order.
                type=forumList.get(i).getForum_type_id();
                // The flag is inverted: false marks the picked item and true every other item.
                // With three items and a tap on index 1, the flags become true, false, true.
                for (int j = 0; j < forumList.size(); j++) {
                    if (j == i){
                        forumList.get(j).setIsxuan(false);
                    }else {
                        forumList.get(j).setIsxuan(true);
                    }
                }
                // A full refresh is needed because every row's flag may have changed, not just the
                // tapped one.
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_one:
                // Buttons one to three show a toast and keep the dialog open until a category has
                // been picked.
                if (type.equals("")){
                    Toast.makeText(context, "请选择分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                signListener.sign(1,type);
                dismiss();
                break;
            case R.id.tv_two:
                if (type.equals("")){
                    Toast.makeText(context, "请选择分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                signListener.sign(2,type);
                dismiss();
                break;
            case R.id.tv_three:
                if (type.equals("")){
                    Toast.makeText(context, "请选择分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                signListener.sign(3,type);
                dismiss();
                break;
            case R.id.tv_four:
                // This button works without a picked category and hands over youjicate_id rather
                // than type.
                signListener.sign(4,youjicate_id);
                dismiss();
                break;
        }
    }

    public interface SignListener {
        /**
         * posi is the button pressed, 1 to 4; type is the category id or, for 4, youjicate_id.
         */
        void sign(int posi,String type);
    }
}
