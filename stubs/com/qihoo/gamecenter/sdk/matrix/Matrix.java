/* Stand-in for the 360 game-center SDK (billing and sign-in are not rebuilt): logs each call under
 * the tag Matrix; a payment answers unpaid, the quit screen answers exit. */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix {
    private static final String TAG = "Matrix";

    public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callBack, boolean flag) {
        Log.i(TAG, "setActivity " + activity);
    }

    public static void initInApplication(Application app) {
        Log.i(TAG, "initInApplication");
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        int code = intent.getIntExtra("function_code", 0);
        Log.i(TAG, "invokeActivity " + intent.getExtras());
        // Answers at once inside the call; the SDK answers only after its own screen has run.
        if (code == 1035) {
            callback.onFinished("{\"error_code\":1,\"error_msg\":\"unpaid\"}");
        } else if (code == 2050) {
            callback.onFinished("{\"which\":1}");
        }
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void destroy(Context context) {
        Log.i(TAG, "destroy");
    }
}
