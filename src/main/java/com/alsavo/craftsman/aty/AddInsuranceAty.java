/*
 * Keeps an editable list of insured people in mList, redraws the rows from it after every change
 * and returns it to the caller only when tv_complete is tapped; leaving through iv_back returns
 * nothing.
 */
package com.alsavo.craftsman.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.guide.RegisterKnowAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.AddPerSonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The insured travellers of an order, for domestic ("nei") or foreign ("wai") trip insurance. The
 * list handed in as "list" is shown and can be added to (name, ID card, phone) or shortened by
 * tapping a row; "完成" hands it back as "mList". The notice opens RegisterKnowAty with the same key.
 */
@Layout(R.layout.aty_add_insurance)
public class AddInsuranceAty extends BaseAty implements View.OnClickListener {
    private EditText et_name, et_idcard, et_phone;
    private LinearLayout ll_list;
    /**
     * Starts empty; initDatas copies the incoming list's elements into it, so removing rows here
     * does not shorten the caller's list object.
     */
    private List<AddPerSonBean> mList = new ArrayList<>();
    /**
     * Becomes "wai" when the parameter "wai" is present with any non-null value, otherwise stays
     * "nei"; it is passed as both key and value to the notice page.
     */
    private String kind = "nei";

    @Override
    public void initViews() {
        super.initViews();
        et_name = (EditText) findViewById(R.id.et_name);
        et_idcard = (EditText) findViewById(R.id.et_idcard);
        et_phone = (EditText) findViewById(R.id.et_phone);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initDatas(JumpParameter parameter) {
        if (parameter.get("wai") != null) {
            kind = "wai";
        }
        if (parameter.get("list") != null) {
            mList.addAll((List<AddPerSonBean>) parameter.get("list"));
        }
        showList();
    }

    @Override
    public void setEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_xuzhi).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
    }

    private void showList() {
        // Every call rebuilds all rows; clearing first keeps old rows from piling up beside the
        // new ones, and an empty list leaves ll_list empty.
        ll_list.removeAllViews();
        for (final AddPerSonBean bean : mList) {
            TextView row = new TextView(me);
            row.setText(bean.getName() + "  " + bean.getIdcard() + "  " + bean.getPhone());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The removal happens on a later tap, not during the loop, so the list is
                    // never changed while it is iterated; List.remove drops the first element
                    // equal to bean.
                    mList.remove(bean);
                    showList();
                }
            });
            ll_list.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xuzhi:
                jump(RegisterKnowAty.class, new JumpParameter().put(kind, kind));
                break;
            case R.id.tv_add:
                AddPerSonBean bean = new AddPerSonBean();
                bean.setName(et_name.getText().toString().trim());
                bean.setIdcard(et_idcard.getText().toString().trim());
                bean.setPhone(et_phone.getText().toString().trim());
                // Fields are checked in the order name, ID card, phone; the first empty one shows
                // a toast and stops, leaving the inputs as typed.
                if (isEmpty(bean.getName())) {
                    toast("请输入姓名");
                    return;
                }
                if (isEmpty(bean.getIdcard())) {
                    toast("请输入身份证号");
                    return;
                }
                if (isEmpty(bean.getPhone())) {
                    toast("请输入手机号");
                    return;
                }
                // Duplicates are not checked, and the inputs are cleared only after a successful
                // add.
                mList.add(bean);
                et_name.setText("");
                et_idcard.setText("");
                et_phone.setText("");
                showList();
                break;
            case R.id.tv_complete:
                // The same list object that was shown is handed back, including rows that came in
                // through "list".
                setResponse(new JumpParameter().put("mList", mList));
                finish();
                break;
        }
    }
}
