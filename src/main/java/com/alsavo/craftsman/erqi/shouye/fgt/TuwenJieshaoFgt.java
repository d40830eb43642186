/*
 * Shows the fixed picture-and-text introduction layout. All three setup hooks are left empty, so
 * its content is whatever that layout declares.
 */
package com.alsavo.craftsman.erqi.shouye.fgt;

import android.os.Bundle;

import com.kongzue.baseframework.interfaces.Layout;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;

@Layout(R.layout.fgt_tuwen_jieshao)
//图文介绍
public class TuwenJieshaoFgt extends BaseFgt {


    public static TuwenJieshaoFgt newInstance() {

        Bundle args = new Bundle();

        TuwenJieshaoFgt fragment = new TuwenJieshaoFgt();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {

    }
}
