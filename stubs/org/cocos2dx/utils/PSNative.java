/* Stand-in for the cocos2d-x native helpers: keeps the activity. */
package org.cocos2dx.utils;

import android.app.Activity;

public class PSNative {
    static Activity activity;

    public static void init(Activity a) {
        activity = a;
    }
}
