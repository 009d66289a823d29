/* Stand-in for the cocos2d-x network helper: reads the active network for real. */
package org.cocos2dx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PSNetwork {
    private static ConnectivityManager manager;

    public static void init(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** 0 no network, 1 Wi-Fi, 2 mobile. */
    public static int getInternetConnectionStatus() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
