/*
 * Starts a Rong customer-service session once the screen receives its start data. It builds the
 * visitor's service info with a fixed nickname and passes it, with a service id and a listener, to
 * the shared Rong client. Each listener callback has an empty body. Success, errors, mode changes,
 * evaluation prompts, group choices and quit notices therefore change nothing on this screen.
 */
package com.alsavo.craftsman.aty;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

import io.rong.imlib.CustomServiceConfig;
import io.rong.imlib.ICustomServiceListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.CSGroupItem;
import io.rong.imlib.model.CustomServiceMode;

import java.util.List;

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_kefu_huihua)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class KeFuAty extends BaseAty {

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
        CSCustomServiceInfo csInfo = csBuilder
                .nickName("融云").build();
        // The argument order is the service id, then the listener, then the info built above. A
        // new session request goes out on every initDatas call, and the activity keeps no session
        // state.
        RongIMClient.getInstance().startCustomService("YOUR_RONG_CUSTOMER_SERVICE_ID",
                new ICustomServiceListener() {

                    @Override
                    public void onSuccess(CustomServiceConfig config) {
                    }

                    @Override
                    public void onError(int errorCode, String s) {
                    }

                    @Override
                    public void onModeChanged(CustomServiceMode customServiceMode) {
                    }

                    @Override
                    public void onPullEvaluation(String s) {

                    }

                    @Override
                    public void onSelectGroup(List<CSGroupItem> list) {

                    }

                    @Override
                    public void onQuit(String s) {

                    }
                }, csInfo);
    }
}
