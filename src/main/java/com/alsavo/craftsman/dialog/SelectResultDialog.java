/*
 * Shows a vertical list of choices taken from a TuiQianBean and reports the one the user taps. The
 * constructor copies the bean's data into mList, and onCreate inflates the layout and builds the
 * list over that copy. A row tap passes that row's refund_name and refund_id to the SignListener
 * and then dismisses the dialog. The close view only dismisses.
 */
package com.alsavo.craftsman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.TuiQianBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择结果
 */
public class SelectResultDialog extends Dialog implements View.OnClickListener{

    private SignListener signListener;

    Adapter adapter;
    private RecyclerView rv;
    private String id;
    private String name;
    /**
     * Filled in the constructor with addAll, so later changes to the bean's own list do not reach
     * the rows. The bean and its data must be non-null, or the constructor throws.
     */
    private List<TuiQianBean.DataBean> mList;
    private Context context;

    public SelectResultDialog(@NonNull Context context, TuiQianBean bean, @NonNull SignListener signListener) {
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context=context;
        mList = new ArrayList<>();
        mList.addAll(bean.getData());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_result);

        findViewById(R.id.close_view).setOnClickListener(this);

        rv = findViewById(R.id.rv);

        // On a first onCreate the adapter is built over mList. If an adapter already exists, it is
        // only refreshed over the same list.
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Must run after rv has been found in onCreate, because it sets the layout manager and adapter
     * on rv.
     */
    void initAdapter(){
        adapter = new Adapter(R.layout.item_dialog_tui,mList);
        rv.setLayoutManager(new LinearLayoutManager(context,OrientationHelper.VERTICAL,false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, which is the same list the adapter shows.
                id=mList.get(position).getRefund_id();
                name=mList.get(position).getRefund_name();
                // The name goes in the first argument (tVal) and the id in the second (rVal).
                signListener.select(name,id);
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()){
            case R.id.close_view://返回
                dismiss();
                break;
        }
    }

    public interface SignListener {
        void select(String tVal, String rVal);
    }
}
