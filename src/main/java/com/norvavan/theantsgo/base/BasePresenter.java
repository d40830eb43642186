package com.norvavan.theantsgo.base;

/**
 * 请求的发起者: keeps the view that receives the results.
 */
public class BasePresenter {

    protected BaseView baseView;

    public BasePresenter(BaseView baseView) {
        this.baseView = baseView;
    }
}
