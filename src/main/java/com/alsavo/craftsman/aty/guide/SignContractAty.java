/*
 * Shows a contract for an order and lets the user agree to it and sign it. initViews reads
 * order_id, isDao and an optional kan flag from the jump parameters. initDatas then calls
 * initHttp, which posts order_id, isDao (as type) and token to ContractApi.getContract, renders
 * the returned HTML contract, fills in both parties' signature lines and keeps the contract_id. A
 * tap on tv_sign_he, when the iv_select box is ticked and view-only mode is off, posts that
 * contract_id to ContractApi.submitContract; on success it returns an "isok" result to the caller
 * and closes. The fields order_id, isDao, contract_id and isqian carry state from loading through
 * to signing.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.SignCOnBean;
import com.alsavo.craftsman.http.ContractApi;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.NullStringEmptyTypeAdapterFactory;

import java.util.Map;

/**
 * 合同签约
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_sign_contract)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SignContractAty extends BaseAty {

    /**
     * Order whose contract is requested; stays empty if the caller passes no order_id.
     */
    private String order_id="";
    /**
     * Filled only by a successful getContract response; submitContract sends whatever value this
     * holds at tap time, which is empty before that response arrives.
     */
    private String contract_id="";
    /**
     * Sent as the "type" field on both the load request and the submit request; stays empty unless
     * the caller passes isDao.
     */
    private String isDao="";



    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_jia_qianzi)
    TextView mTvJiaQianzi;
    @BindView(R.id.tv_jia_dianhua)
    TextView mTvJiaDianhua;
    @BindView(R.id.tv_jia_riqi)
    TextView mTvJiaRiqi;
    @BindView(R.id.tv_fenge)
    TextView mTvFenge;
    @BindView(R.id.tv_yi_qianzi)
    TextView mTvYiQianzi;
    @BindView(R.id.tv_yi_dianhua)
    TextView mTvYiDianhua;
    @BindView(R.id.tv_yi_riqi)
    TextView mTvYiRiqi;
    @BindView(R.id.tv_sign_he)
    TextView mTvSignHe;
    @BindView(R.id.tv_hetong)
    TextView mTvHetong;
    @BindView(R.id.iv_jia)
    ImageView mIvJia;
    @BindView(R.id.iv_yi)
    ImageView mIvYi;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;
    @BindView(R.id.rl_istongyi)
    RelativeLayout rlIstongyi;
    /**
     * Cleared when the caller passes kan, which makes the screen view-only so the sign tap returns
     * without sending a request.
     */
    private boolean isqian=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The box starts unticked; the sign tap checks the view's selected flag, not its image.
        ivSelect.setSelected(false);
        if (getParameter()!=null){
            if (getParameter().get("order_id")!=null){
                order_id=getParameter().get("order_id").toString();
            }
            if (getParameter().get("isDao")!=null){
                isDao=getParameter().get("isDao").toString();
            }
            // Only the presence of kan matters, not its value; the agree row is hidden and the
            // sign button loses its text and gets a white background.
            if (getParameter().get("kan")!=null){
//                仅仅查看合同，不能签
                rlIstongyi.setVisibility(View.GONE);
                mTvSignHe.setText("");
                mTvSignHe.setBackgroundColor(getResources().getColor(R.color.white));
                isqian=false;
            }

        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // initHttp reads the order_id and isDao fields rather than this parameter, so it relies on
        // initViews having copied them first.
        initHttp();
    }

    @Override
    public void setEvents() {

    }
    void initHttp(){
        HttpRequest.POST(me, ContractApi.getContract, new Parameter().add("order_id",order_id)
                .add("type",isDao)
                .add("token",token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null){
                    // The response is first read as a flat key/value map only to compare code with
                    // BaseAty.SuccessCode; only a success is parsed into SignCOnBean, and
                    // otherwise the server's message is toasted.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(BaseAty.SuccessCode)){
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>())
                                .create();
                        SignCOnBean signCOnBean=gson.fromJson(response,SignCOnBean.class);
                        contract_id=signCOnBean.getData().getContract_id();
                        // contract_info holds HTML markup, and Html.fromHtml turns it into styled
                        // text for the TextView.
                        mTvHetong.setText(Html.fromHtml(signCOnBean.getData().getContract_info()));
                        // The visitor entries in the bottom block fill the mTvYi* lines and the
                        // guide entries fill the mTvJia* lines, each after a fixed label.
                        mTvYiQianzi.setText(String.valueOf("已方签字："+signCOnBean.getData().getBottom().getVisitor().getName()));
                        mTvYiDianhua.setText(String.valueOf("联系电话："+signCOnBean.getData().getBottom().getVisitor().getTel()));
                        mTvYiRiqi.setText(String.valueOf("日期："+signCOnBean.getData().getBottom().getVisitor().getDate()));

                        mTvJiaQianzi.setText(String.valueOf("甲方签字："+signCOnBean.getData().getBottom().getGuide().getName()));
                        mTvJiaDianhua.setText(String.valueOf("联系电话："+signCOnBean.getData().getBottom().getGuide().getTel()));
                        mTvJiaRiqi.setText(String.valueOf("日期："+signCOnBean.getData().getBottom().getGuide().getDate()));
                        // An agree value of 1 shows that party's image and any other value, such
                        // as 0, hides it, so each image is always set to a definite state.
                        if (signCOnBean.getData().getBottom().getVisitor().getAgree()==1){
                            mIvYi.setVisibility(View.VISIBLE);
                        }else {
                            mIvYi.setVisibility(View.GONE);
                        }
                        if (signCOnBean.getData().getBottom().getGuide().getAgree()==1){
                            mIvJia.setVisibility(View.VISIBLE);
                        }else {
                            mIvJia.setVisibility(View.GONE);
                        }

                    }else {
                        toast(map.get("message"));
                    }
                }else {
                    toast("请求失败！");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_select, R.id.tv_sign_he})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select://勾选框
                // The view's selected flag holds the agreement state, and the image is swapped
                // along with it so the box shows as ticked or unticked.
                if (ivSelect.isSelected()){
                    ivSelect.setImageResource(R.mipmap.icon_select_lable_wei);
                    ivSelect.setSelected(false);
                }else {
                    ivSelect.setImageResource(R.mipmap.icon_select_lable);
                    ivSelect.setSelected(true);
                }
                break;
            case R.id.tv_sign_he:
                // Signing requires the box to be ticked first; otherwise only a prompt to read and
                // agree is shown.
                if (!ivSelect.isSelected()){
                    toast("请先仔细阅读并同意该合同");
                    return;
                }
                if (!isqian){//仅查看合同，不能签
                    return;
                }
                HttpRequest.POST(me, ContractApi.submitContract, new Parameter()
                        .add("contract_id",contract_id)
                        .add("type",isDao)
                        .add("token",token), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error==null){
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(BaseAty.SuccessCode)){
                                toast("签约成功！");
                                // The "isok" entry is the result the opening screen receives, so
                                // it can tell a finished signing from a back press, which closes
                                // without a result.
                                setResponse(new JumpParameter().put("isok","isok"));
                                finish();
                            }else {
                                toast(map.get("message"));
                            }
                        }else {
                            toast("请求失败！");
                        }
                    }
                });
                break;
            default:
        }
    }

}
