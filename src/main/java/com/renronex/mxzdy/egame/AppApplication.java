/*
 * At start-up, first initialises the shared game application with the app name and certificate
 * key, then passes the JSON from the lcao.json asset to the other SDK.
 */
package com.renronex.mxzdy.egame;

import android.app.Application;

import com.renronex.core.GuGameApplication;
import com.renronex.othersdk.OtherClass;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class AppApplication extends Application {
    // The release certificate's MD5 is not held here; this placeholder matches no certificate.
    private static final String MD5_KEY = "release-certificate-md5";

    @Override
    public void onCreate() {
        super.onCreate();
        GuGameApplication.initApp(this, "game", MD5_KEY);
        OtherClass.getInstance().init(this, readParams());
    }

    private JSONObject readParams() {
        try (InputStream in = getAssets().open("lcao.json")) {
            // The \A delimiter makes the whole stream a single token; an empty file makes next()
            // throw, so a missing, empty or malformed file all give null.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            return null;
        }
    }
}
