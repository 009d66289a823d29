/*
 * Wraps the Matrix game-center SDK behind one shared object. The two init methods set it up from
 * the Application and the Activity. pay and otherExit launch ContainerActivity through
 * Matrix.invokeActivity, and IDispatcherCallback listeners pass the results back to the caller's
 * LcaoPayCallback or LcaoExitCallback. mActivity, AppName and the stored callbacks are static, so
 * every call shares them. init(Activity) must run before pay, otherExit or the lifecycle hooks,
 * because they all use mActivity and the payment reads AppName. Each new pay or exit call replaces
 * the callback stored by the previous one.
 */
package com.renronex.othersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lcao.sdk.callback.LcaoExitCallback;
import com.lcao.sdk.callback.LcaoPayCallback;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.demosp.payment.QihooPayInfo;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherClass {

    /**
     * Set by init(Activity) and used as the launching context for every SDK call; it is null until
     * then.
     */
    private static Activity mActivity;
    private static OtherClass instance;
    /**
     * Both callbacks are stored by otherExit and pay and read later by the dispatcher listeners;
     * only the most recent one of each is kept.
     */
    private static LcaoExitCallback callback;
    private static LcaoPayCallback payCallback;

    /**
     * Creates the instance lazily on first use; the SDK calls mostly work through the static
     * fields rather than instance state.
     */
    public static OtherClass getInstance() {
        if(instance == null){
            synchronized (OtherClass.class) {
                instance = new OtherClass();
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        mActivity = activity;
        // Looks up app_name by identifier at run time in the activity's own package; if that
        // resource is missing, getString throws and the background setup below is never started.
        AppName = mActivity.getResources().getString(mActivity.getResources().getIdentifier("app_name", "string", mActivity.getPackageName()));
        // Waits 4 seconds off the main thread, then posts Matrix.setActivity onto the main looper;
        // the empty MatrixCallBack ignores every function code the SDK reports.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    // An interrupt is only printed, and the setup is then posted at once without
                    // finishing the wait.
                    e.printStackTrace();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Matrix.setActivity(mActivity, new CPCallBackMgr.MatrixCallBack() {
                            @Override
                            public void execute(Context context, int functionCode, String data) {
                            }
                        }, false);
                    }
                });
            }
        }).start();
    }

    private static JSONObject mJSONObject = null;
    private static String AppName = null;

    public void init(Application app, JSONObject json) {
        Matrix.initInApplication(app);
        // A null json is logged, and any value stored earlier stays in mJSONObject.
        if (json!=null) {
            mJSONObject = json;
        } else {
            Log.e("OtherClass", "LCAO渠道参数读取错误");
        }
    }

    public void pay(String payCode, String productName, String price,
                    LcaoPayCallback callback) {
        Log.i("OtherClass", "productName:" + productName + ",price:" + price);

        payCallback = callback;

        // The amount is the price string with "00" appended, e.g. price "6" becomes "600";
        // landscape mode and function code 1035 are the same for every payment.
        doSdkPay(true, 1035, price + "00", payCode, productName);

    }

    private static String orderId = "";

    /**
     * Builds the order with a fixed exchange rate, notify URI, user name and user id; only the
     * product name, product id and amount change from call to call.
     */
    private QihooPayInfo getQihooPay(String product_name, final String product_id, String moneyAmount) {
        QihooPayInfo qihooPay = new QihooPayInfo();
        qihooPay.setMoneyAmount(moneyAmount);
        qihooPay.setExchangeRate("1");
        qihooPay.setProductName(product_name);
        qihooPay.setProductId(product_id);
        qihooPay.setNotifyUri("http://payments.example/gm/callback/qihoo/pay_callback.php");
        qihooPay.setAppName(AppName);
        qihooPay.setAppUserName("demo_user");
        qihooPay.setAppUserId("1888");
         // Every call makes a new order id, a random UUID with its hyphens removed (32 hex
         // characters). It is kept in the static orderId, so only the latest one is kept.
         orderId=UUID.randomUUID().toString();
		 orderId = orderId.replaceAll("-", "");
        qihooPay.setAppOrderId(orderId);
        return qihooPay;

    }


    /**
     * Copies each order field into a Bundle under a fixed key, together with the orientation flag
     * and the function code, and addresses the intent to ContainerActivity from mActivity.
     */
    protected Intent getPayIntent(boolean isLandScape, QihooPayInfo pay, int functionCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putString("amount", pay.getMoneyAmount());
        bundle.putString("product_name", pay.getProductName());
        bundle.putString("product_id", pay.getProductId());
        bundle.putString("notify_uri", pay.getNotifyUri());
        bundle.putString("app_name", pay.getAppName());
        bundle.putString("app_user_name", pay.getAppUserName());
        bundle.putString("app_user_id", pay.getAppUserId());
        bundle.putString("app_order_id", pay.getAppOrderId());
        bundle.putInt("function_code", functionCode);
        Intent intent = new Intent(mActivity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }


    protected void doSdkPay(boolean isLandScape, int functionCode, String amount, String product_id, String product_name) {
        QihooPayInfo payInfo = getQihooPay(product_name, product_id, amount);
        Intent intent = getPayIntent(isLandScape, payInfo, functionCode);
        intent.putExtra("function_code", functionCode);
        Matrix.invokeActivity(mActivity, intent, mPayCallback);
    }


    protected IDispatcherCallback mPayCallback = new IDispatcherCallback() {

        @Override
        public void onFinished(String data) {
            Log.e("tag", "-------mPayCallback, data is " + data);

            // A null or empty result is reported as a failure straight away.
            if(TextUtils.isEmpty(data)){
                payCallback.payFaild("payFaild");
                return;
            }
            try {
                JSONObject jsonRes = new JSONObject(data);
                // optInt returns 0 when error_code is missing, so a result without that key takes
                // the success branch.
                int errorCode = jsonRes.optInt("error_code");
                // Codes 0 and -2 both report success and -1 reports cancellation. Any other code
                // reports failure with a message such as "errorCode:4010;errorMsg:..." built from
                // the response.
                switch (errorCode) {
                    case -2:
                        payCallback.paySusses();
                        break;
                    case -1:
                        payCallback.payCancel();
                        break;
                    case 0:
                        payCallback.paySusses();
                        break;
                    default:
                        String errorMsg = jsonRes.optString("error_msg");
                        payCallback.payFaild("errorCode:" + errorCode + ";errorMsg:" + errorMsg);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    public void otherExit(LcaoExitCallback Exitcallback) {
        callback = Exitcallback;

        doSdkQuit(true);

    }

    /**
     * Opens the SDK quit screen in ContainerActivity with function code 2050 and an empty
     * background picture, reporting the result to mQuitCallback.
     */
    protected void doSdkQuit(boolean isLandScape) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putString("ui_background_pictrue", "");
        bundle.putInt("function_code", 2050);
        Intent intent = new Intent(mActivity, ContainerActivity.class);
        intent.putExtras(bundle);
        Matrix.invokeActivity(mActivity, intent, mQuitCallback);
    }

    private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
            try {
                JSONObject json = new JSONObject(data);
                // which is -1 when absent. 0 does nothing, while 1, -1 and every other value call
                // Exit on the stored callback. Data that is not valid JSON is caught and printed,
                // so Exit is not called.
                int which = json.optInt("which", -1);
                switch (which) {
                    case 0:
                        break;
                    case 1:
                    default:
                        callback.Exit();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Both lifecycle forwards swallow any exception from Matrix, so the host's onResume and
     * onPause carry on even if the SDK call throws.
     */
    public void onResume() {
        try {
            Matrix.onResume(mActivity);
        } catch (Exception e) {

        }
    }

    public void onPuase() {
        try {
            Matrix.onPause(mActivity);
        } catch (Exception e) {

        }

    }

    public void onDestroy() {

        // Unlike onResume and onPuase, this call is not wrapped, so an exception from
        // Matrix.destroy reaches the caller.
        Matrix.destroy(mActivity);
    }

    public void Ad() {

    }
}
