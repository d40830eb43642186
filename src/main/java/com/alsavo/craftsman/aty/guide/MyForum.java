package com.alsavo.craftsman.aty.guide;

import android.view.View;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.fgt.guide.PersonInfoFgt;

/**
 * My forum posts, shown by a PersonInfoFgt for the signed-in member. Opened with "user" from the
 * traveller's mine tab or "guide" from the guide's; isDao records which side, and PersonInfoFgt
 * reads it when it lists by category.
 */
@Layout(R.layout.aty_my_forum)
public class MyForum extends BaseAty {
    public static boolean isDao = false;

    @Override
    public void initViews() {
        super.initViews();
        isDao = getParameter().get("guide") != null;
        String side = isDao ? GuideType : UserType;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_forum, new PersonInfoFgt(m_id == null ? "" : m_id, side, side))
                .commit();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
