/*
 * Robolectric tests for how WXPayEntryActivity turns a WeChat pay response into a UniAppManager
 * event, a PayResultMsg on EventBus, and finishing itself. Intents are built by the WeChat SDK's
 * own sender, so they carry its checksum. Codes 0, -2 and -1 map to 1, -1 and 0, while other
 * codes, or intents that fail the SDK check, leave the activity open and send nothing.
 */
package com.evviria.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.waquan.entity.eventbusBean.PayResultMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final List<PayResultMsg> received = new ArrayList<>();

    @Subscribe
    public void onPayResult(PayResultMsg msg) {
        received.add(msg);
    }

    @Before
    public void subscribe() {
        // Registering before each test and unregistering after keeps later tests' events out of
        // this list. A plain @Subscribe delivers on the posting thread, so results are already in
        // the list when launch returns.
        EventBus.getDefault().register(this);
    }

    @After
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    /** The intent WeChat sends with a pay result, built by the WeChat SDK's own sender. */
    private static Intent fromWeChat(int errCode, String errStr) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.launchMode = 1;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts the target activity with the signed bundle, and Robolectric records that
        // start instead of performing it, so getNextStartedActivity hands back the intent.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    private static WXPayEntryActivity launch(Intent intent) {
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    /**
     * Expects exactly one bridge log and one EventBus message for this launch, then clears both so
     * that a second call in the same test starts from zero.
     */
    private void assertSent(WXPayEntryActivity activity, int code, String msg) {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("UniAppManager");
        assertEquals(1, events.size());
        assertEquals("event_wx_pay=" + code, events.get(0).msg);
        assertEquals(1, received.size());
        assertEquals(code, received.get(0).getPayResult());
        assertEquals(msg, received.get(0).getMsg());
        assertTrue(activity.isFinishing());
        ShadowLog.clear();
        received.clear();
    }

    @Test
    public void successReachesUniAppAndListenersAndFinishes() {
        assertSent(launch(fromWeChat(0, null)), 1, "支付成功");
    }

    @Test
    public void cancelAndFailureAreSentWithTheirCodes() {
        assertSent(launch(fromWeChat(-2, null)), -1, "支付取消");
        // A failure passes WeChat's errStr on as the message, while cancel and success use fixed
        // text.
        assertSent(launch(fromWeChat(-1, "签名错误")), 0, "签名错误");
    }

    @Test
    public void otherCodesAndForeignIntentsChangeNothing() {
        Intent foreign = fromWeChat(0, null);
        // Removing the checksum extra makes the intent fail the SDK's check, so the activity must
        // ignore it just like a code it does not handle.
        foreign.removeExtra("_mmessage_checksum");
        assertFalse(launch(fromWeChat(-3, "发送失败")).isFinishing());
        assertFalse(launch(foreign).isFinishing());
        assertTrue(ShadowLog.getLogsForTag("UniAppManager").isEmpty());
        assertTrue(received.isEmpty());
    }

    @Test
    public void nextResultThroughOnNewIntent() {
        // A -3 response leaves the activity open, so the next intent reaches it through
        // onNewIntent.
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(-3, null)).setup();
        controller.newIntent(fromWeChat(-2, null));
        assertSent(controller.get(), -1, "支付取消");
    }

    @Test
    public void pageStatisticsStartThenEnd() {
        // setup runs create, start and resume, which logs the page start, and pause then logs the
        // page end.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().pause();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StatisticsManager");
        assertEquals("page start WXPayEntryActivity", logs.get(0).msg);
        assertEquals("page end WXPayEntryActivity", logs.get(1).msg);
        assertEquals(2, logs.size());
    }
}
