/*
 * Routes Lua purchases to the payment class: pay records the Lua handler and starts the payment on
 * the UI thread, and callBack later sends the result code to that handler.
 */
package com.vellalia.cjfx;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.payClass;

public class BMgr {
    private static Activity s_activity;
    private static int s_payLuaFun;

    /**
     * Must run before pay, which dereferences this static activity.
     */
    public BMgr(Activity activity) {
        s_activity = activity;
    }

    /** Called from Lua on the GL thread; the payment runs on the UI thread. */
    public static void pay(final String payCode, final String productName, final String price, int luaFunc) {
        // Only the latest handler is kept: after pay with 7, callBack(1) calls handler 7 with "1".
        s_payLuaFun = luaFunc;
        s_activity.runOnUiThread(new Runnable() {
            public void run() {
                payClass.getInstance().pay(payCode, productName, price);
            }
        });
    }

    public static void callBack(int code) {
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(s_payLuaFun, String.valueOf(code));
    }
}
