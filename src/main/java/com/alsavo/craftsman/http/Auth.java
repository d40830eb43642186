/*
 * Presenter for identity verification that hands the form fields and the three ID photos straight
 * to AuthPst.authMember, together with the inherited baseView that receives the reply.
 */
package com.alsavo.craftsman.http;

import com.norvavan.theantsgo.base.BasePresenter;
import com.norvavan.theantsgo.base.BaseView;

import java.io.File;

/**
 * 认证.
 */

public class Auth extends BasePresenter {

    private AuthPst authPst = new AuthPst();

    public Auth(BaseView baseView) {
        super(baseView);
    }

    public void authMember(String token,String realname,String sex,String city,String country,String desc,String tel,String idcard,File idcard_up,File idcard_down,File idcard_hand,String type,String tag,String language,
                           String serviceCity,String setMeal,String guideMoney){

        authPst.authMember(token,realname,sex,city,country,desc,tel,idcard,idcard_up,idcard_down,idcard_hand,type,tag,language,serviceCity,setMeal,guideMoney,baseView);
    }




}
