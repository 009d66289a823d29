/*
 * Logs a throwable with its message and stack trace at error level.
 */
package com.zentero.framework;

import android.util.Log;

public class LogUtil {
    public static void error(String tag, Throwable e) {
        Log.e(tag, e.getMessage(), e);
    }
}
