/*
 * A lazily created singleton that forwards payment, exit and lifecycle calls to the other SDK and
 * routes each payment outcome, tagged with its pay code, to the matching static AppActivity
 * method.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;

import com.lcao.sdk.callback.LcaoExitCallback;
import com.lcao.sdk.callback.LcaoPayCallback;
import com.renronex.mxzdy.egame.AppActivity;
import com.renronex.othersdk.OtherClass;

public class payClass {
    private static payClass instance;
    private Activity mActivity;

    public static payClass getInstance() {
        if (instance == null) {
            instance = new payClass();
        }
        return instance;
    }

    /**
     * Must run before Exit, whose callback finishes the activity stored here.
     */
    public void init(Activity activity, Context context) {
        mActivity = activity;
        OtherClass.getInstance().init(activity);
    }

    public void pay(final String payCode, String productName, String price) {
        // payCode is final so that the anonymous callbacks can capture it and report which
        // purchase ended; each of the three outcomes calls a different AppActivity method.
        OtherClass.getInstance().pay(payCode, productName, price, new LcaoPayCallback() {
            public void paySusses() {
                AppActivity.buySuccess(payCode);
            }

            public void payFaild(String msg) {
                AppActivity.buyFaid(payCode);
            }

            public void payCancel() {
                AppActivity.buyCancel(payCode);
            }
        });
    }

    public void Exit() {
        // The activity finishes only when the SDK invokes the exit callback, not when Exit
        // returns.
        OtherClass.getInstance().otherExit(new LcaoExitCallback() {
            public void Exit() {
                mActivity.finish();
            }
        });
    }

    public void onResume() {
        OtherClass.getInstance().onResume();
    }

    public void onPause() {
        OtherClass.getInstance().onPuase();
    }

    public void onDestroy() {
        OtherClass.getInstance().onDestroy();
    }
}
