/*
 * Static state shared between Lua callers and the Java side: the current activity and the id of
 * the Lua network-change handler.
 */
package com.vellalia.cjfx;

import android.app.Activity;

public class AInf {
    public static Activity s_instance;
    /** Lua handler id for network changes; 0 means none. */
    public static int connectionChangeLuaFun = 0;

    /** Called from Lua to register its network change handler. */
    public static void setConnectionChangeLuaFun(int luaFunc) {
        connectionChangeLuaFun = luaFunc;
    }
}
