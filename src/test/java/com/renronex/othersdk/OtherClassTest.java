/*
 * Each test launches a fresh AppActivity, drives it through static entry points and reads the
 * outcome from logs: the stub SDK logs each call under Matrix and the stub Lua bridge logs "id
 * value", so the last line under a tag is the latest result.
 */
package com.renronex.othersdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.renronex.mxzdy.egame.AppActivity;
import com.vellalia.cjfx.AInf;
import com.vellalia.cjfx.BMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Payment, exit, lifecycle and network change, driven through AppActivity as the manifest launches it. */
@RunWith(RobolectricTestRunner.class)
public class OtherClassTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    private static String last(String tag) {
        // Idles the main looper first, so that work posted by runOnUiThread or the stub
        // runOnGLThread has run before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private String orderIdOfPay() {
        BMgr.pay("p1", "Gold", "6", 7);
        // The stub Matrix logs the intent extras as a bundle string, so these checks look for
        // key=value pairs; a price of 6 is expected as amount=600.
        String extras = last("Matrix");
        assertTrue(extras, extras.contains("function_code=1035"));
        assertTrue(extras, extras.contains("amount=600"));
        assertTrue(extras, extras.contains("product_name=Gold"));
        assertTrue(extras, extras.contains("product_id=p1"));
        assertTrue(extras, extras.contains("app_name=Game"));
        // The order id must be exactly 32 lower-case hex digits, followed by the comma of the next
        // pair or by the closing brace.
        Matcher m = Pattern.compile("app_order_id=([0-9a-f]{32})[,}]").matcher(extras);
        assertTrue(extras, m.find());
        return m.group(1);
    }

    @Test
    public void purchase() {
        // Two payments must get different order ids; the stub answers error_code 1, which is
        // expected to reach Lua handler 7 as code 1.
        assertNotEquals(orderIdOfPay(), orderIdOfPay());
        assertEquals("7 1", last("Cocos2dxLuaJavaBridge"));
    }

    @Test
    public void purchaseAnswers() {
        orderIdOfPay();
        // error_code 0 and -2 are expected as code 0, -1 as code 2, and an empty answer as code 1.
        String[][] answers = {{"{\"error_code\":0}", "7 0"}, {"{\"error_code\":-1}", "7 2"},
                {"{\"error_code\":-2}", "7 0"}, {"", "7 1"}};
        for (String[] answer : answers) {
            OtherClass.getInstance().mPayCallback.onFinished(answer[0]);
            assertEquals(answer[1], last("Cocos2dxLuaJavaBridge"));
        }
    }

    @Test
    public void exit() {
        // The stub quit screen answers exit, so the launched activity is expected to be finishing;
        // onExit(1) on a second activity must do the same.
        AppActivity.showExitFunction();
        assertTrue(activity.isFinishing());
        AppActivity second = Robolectric.buildActivity(AppActivity.class).setup().get();
        second.onExit(1);
        assertTrue(second.isFinishing());
    }

    @Test
    public void lifecycle() throws InterruptedException {
        assertEquals("onResume", last("Matrix"));
        controller.pause();
        assertEquals("onPause", last("Matrix"));
        String expected = "setActivity " + activity;
        // Polls for up to 6 seconds (60 tries of 100 ms) for a later setActivity line naming this
        // activity, idling the main looper on each try.
        for (int i = 0; i < 60 && !expected.equals(last("Matrix")); i++) {
            Thread.sleep(100);
        }
        assertEquals(expected, last("Matrix"));
    }

    @Test
    public void networkChange() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Expected codes match PSNetwork: 1 for Wi-Fi, 2 for mobile and 0 for no active network.
        Object[][] networks = {{ConnectivityManager.TYPE_WIFI, "9 1"}, {ConnectivityManager.TYPE_MOBILE, "9 2"},
                {null, "9 0"}};
        AInf.setConnectionChangeLuaFun(9);
        for (Object[] network : networks) {
            shadowOf(cm).setActiveNetworkInfo(network[0] == null ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, (Integer) network[0], 0, true, true));
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertEquals(network[1], last("Cocos2dxLuaJavaBridge"));
        }
        AInf.connectionChangeLuaFun = 0;
        // Clearing the log keeps an earlier "9 0" from being read; with handler 0 no bridge call
        // is expected, so last returns null.
        ShadowLog.clear();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNull(last("Cocos2dxLuaJavaBridge"));
    }
}
