package com.alsavo.craftsman;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alsavo.craftsman.aty.mine.ConversationAty;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.erqi.wode.aty.GuidePushAty2;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.erqi.wode.aty.XiaoxiAty;
import com.alsavo.craftsman.erqi.xiangdao.aty.WebAty1;
import com.alsavo.craftsman.uitl.MyReceiver_erqi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs M1-M9: messages, push, service, profile, invite, report, feedback, web pages, video. */
public class MessageServiceJobsTest extends AppTest {

    /** Starts the screen the activity just opened, with the Intent it opened it with. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T to = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        return to;
    }

    /** Clicks row i of the activity's list (R.id.rv). */
    static void clickRow(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static XiaoxiAty messageCentre() throws Exception {
        logIn("13800000001", "123456");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.findViewById(R.id.wode).performClick();
        settle();
        home.findViewById(R.id.iv_xiaoxi).performClick();
        return follow(home, XiaoxiAty.class);
    }

    @Test
    public void m1_messageCentreOpensNoticesOrderMessagesAndChat() throws Exception {
        XiaoxiAty centre = messageCentre();
        assertEquals("完善资料后即可预订向导服务。", ((TextView) centre.findViewById(R.id.tv_con1)).getText().toString());
        assertEquals("李向导接下了您的北京胡同深度游订单。", ((TextView) centre.findViewById(R.id.tv_con2)).getText().toString());

        centre.findViewById(R.id.ll_xiaoxitongzhi).performClick();
        GuidePushAty2 notices = follow(centre, GuidePushAty2.class);
        assertTrue(texts(notices).contains("欢迎来到旅行向导"));
        clickRow(notices, 0);
        WebAty1 article = follow(notices, WebAty1.class);
        assertTrue(texts(article).contains("向导接单指南"));

        centre.findViewById(R.id.ll_daoyou).performClick();
        GuidePushAty2 orders = follow(centre, GuidePushAty2.class);
        assertTrue(texts(orders).contains("向导已接单"));
        clickRow(orders, 0);
        PersionAty guide = follow(orders, PersionAty.class);
        guide.findViewById(R.id.ll_liao).performClick();
        ConversationAty chat = follow(guide, ConversationAty.class);
        assertEquals("李向导", ((TextView) chat.findViewById(R.id.tv_center)).getText().toString());
    }

    @Test
    public void m2_pushNotificationOpensItsScreen() throws Exception {
        logIn("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setClass(app, MyReceiver_erqi.class)
                .putExtra("cn.jpush.android.EXTRA", "{\"msg_type\":\"1\"}"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuidePushAty2.class.getName(), next.getComponent().getClassName());
        GuidePushAty2 notices = Robolectric.buildActivity(GuidePushAty2.class, next).setup().get();
        settle();
        assertTrue(texts(notices).contains("欢迎来到旅行向导"));
    }
}
