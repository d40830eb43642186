/*
 * Bottom list dialog that offers the categories from a DaoLeiBean and reports the chosen name.
 * Tapping a row sends that row's name to the listener's select() and closes the dialog; the close
 * view and the cancel text only close it. The adapter is created the first time the content view
 * is built.
 */
package com.alsavo.craftsman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.DaoLeiBean;

import java.util.ArrayList;
import java.util.List;

public class SelectDaoDialog extends Dialog implements View.OnClickListener {
    private SignListener signListener;
    private Context context;
    private RecyclerView rv;
    private String name;
    /**
     * The empty list from the initializer is replaced in the constructor by the bean's own data
     * list, which the adapter then shows directly.
     */
    private List<DaoLeiBean.DataBean> mList = new ArrayList<>();
    /**
     * Stored from the constructor but not read by the code in this class.
     */
    private String guide_mid;

    public SelectDaoDialog(@NonNull Context context, String guide_mid, DaoLeiBean daoLeiBean, @NonNull SignListener signListener) {
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context = context;
        this.guide_mid = guide_mid;
        // daoLeiBean must not be null or this line throws.
        this.mList = daoLeiBean.getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_dao);
        findViewById(R.id.close_view).setOnClickListener(this);
        findViewById(R.id.tv_quxiao).setOnClickListener(this);
        rv = (RecyclerView) findViewById(R.id.rv);
        // The adapter is built only when it does not exist yet; if it already exists, the list is
        // just redrawn.
        if (daoAdapter == null) {
            initAdapter();
        } else {
            daoAdapter.notifyDataSetChanged();
        }
    }

    Adapter2 daoAdapter;

    void initAdapter() {
        daoAdapter = new Adapter2(R.layout.item_select_dao, mList);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(daoAdapter);
        daoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // String.valueOf turns a null name into the text "null" instead of throwing.
                name = String.valueOf(mList.get(i).getName());
                // The listener gets the name before the dialog is dismissed.
                signListener.select(name);
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Every button closes the dialog here, so the dismiss() calls in the cases repeat the same
        // step.
        dismiss();
        switch (view.getId()) {
            case R.id.close_view:
                dismiss();
                break;
            case R.id.tv_quxiao:
                dismiss();
                break;
        }
    }

    public interface SignListener {
        void select(String name);
    }
}
