/*
 * Cocos2d-x activity that sets up payment, network and native helpers on creation and sends
 * purchase results back to the game thread. onCreate stores this instance in the static activity
 * field, and the static buy callbacks and onDestroy use that field, so they must not run before
 * onCreate. Each buy result posts BMgr.callBack to the GL thread with code 0 for success, 1 for
 * failure or 2 for cancel. Resume, pause, destroy and exit are passed on to the payClass
 * singleton, and destruction ends the whole process.
 */
package com.renronex.mxzdy.egame;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.vellalia.cjfx.AInf;
import com.vellalia.cjfx.BMgr;
import com.vellalia.cjfx.ConnChgReceiver;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lua.payClass;
import org.cocos2dx.utils.PSNative;
import org.cocos2dx.utils.PSNetwork;

public class AppActivity extends Cocos2dxActivity{
    private ConnChgReceiver connectionChangeReceiver;
    protected static Cocos2dxActivity activity;
    static {
        // The static block loads this library once, when the class is initialised, before onCreate
        // runs.
        System.loadLibrary("game");
    }

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;
        new BMgr(this);
        AInf.s_instance = this;
        PSNative.init(this);
        PSNetwork.init(this);
        registerReceiver();

        payClass.getInstance().init(this, this);
    }

    private void registerReceiver()
    {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectionChangeReceiver = new ConnChgReceiver();
        registerReceiver(connectionChangeReceiver, filter);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
         // Requests an RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
         // stencil buffer.
         glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    public static Object syncObject = new Object();

    public static void showExitFunction(){
        ExitGame();
    }

    public static void moreGames(){

    }

    protected void onResume() {
        super.onResume();
        payClass.getInstance().onResume();
    }

    protected void onPause() {
        super.onPause();
        payClass.getInstance().onPause();
    }

    protected void onDestroy(){
        Log.i("EDLOG","========onDestroy");
        super.onDestroy();
        payClass.getInstance().onDestroy();
        activity.unregisterReceiver(connectionChangeReceiver);

        // The process is killed after cleanup, so static state such as activity does not carry
        // over into a later launch.
        System.exit(0);
    }

    public static void buySuccess(String pricepoint){
        // The lock only orders the posting of the task; the callback itself runs later on the GL
        // thread, after the lock has been released.
        synchronized (syncObject) {
            activity.runOnGLThread(new Runnable() {
                public void run() {
                    BMgr.callBack(0);
                }
            });
        }
    }

    public static void buyFaid(String pricepoint){
        synchronized (syncObject) {
            activity.runOnGLThread(new Runnable() {
                public void run() {
                    BMgr.callBack(1);
                }
            });
        }
    }

    public static void buyCancel(String pricepoint){
        synchronized (syncObject) {
            activity.runOnGLThread(new Runnable() {
                public void run() {
                    BMgr.callBack(2);
                }
            });
        }
    }

    public static void ExitGame(){
        payClass.getInstance().Exit();
    }

    public void onExit(int exitType) {
        Log.i("EDLOG","========onExit:" + exitType);
        ExitGame();
    }
}
