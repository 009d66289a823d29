/*
 * Static device helpers: a manifest meta-data lookup, a carrier code taken from the SIM operator,
 * and a check of whether the caller runs in the app's main process.
 */
package com.renronex.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.telephony.TelephonyManager;

public class PhoneUtils {

    /** Reads the application's manifest meta-data. */
    public static String getStrValue(Context context, String key) {
        try {
            // With no meta-data block, metaData is null and the exception ends in the catch, so
            // null comes back, as it does for a missing key or a non-string value.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 otherwise. */
    public static int getProvidersType(Context context) {
        String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (op == null) {
            return 0;
        }
        // getSimOperator gives MCC plus MNC, so 46007 maps to 1; an empty or unlisted code falls
        // to 0.
        switch (op) {
            case "46000": case "46002": case "46007":
                return 1;
            case "46001": case "46006":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // The process is found by pid; a secondary process, whose name differs from the
            // package name, gives false, as does a pid not found in the list.
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
