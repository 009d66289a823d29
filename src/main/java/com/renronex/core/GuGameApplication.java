/*
 * Loads native code and sets static flags from device checks; MobileKG, MDKeyKG and className keep
 * their starting values of false, true and null until initApp runs.
 */
package com.renronex.core;

import android.app.Application;
import android.util.Log;

public class GuGameApplication {
    public static boolean MobileKG = false;
    public static boolean MDKeyKG = true;

    public static String className;

    public static void initApp(Application context, String serverName, String md5Key) {
        // 加载so文件
        System.loadLibrary(serverName);

        className = PhoneUtils.getStrValue(context, "className");

        Log.d("@@", MD5.getSign(context));

        if (PhoneUtils.getProvidersType(context) == 1) {
            // The match ignores case, so an upper-case or lower-case md5Key both clear MDKeyKG.
            if (MD5.getSign(context).equalsIgnoreCase(md5Key)) {
                MDKeyKG = false;
            }

            MobileKG = true;

            // This second library loads only on provider type 1, and then only in the main
            // process.
            if (PhoneUtils.isMainProcess(context)) {
                System.loadLibrary("megjb");
            }

        }

    }
}
