/* Stand-in for the cocos2d-x Lua bridge: there is no Lua VM here, so it logs the call. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, luaFunctionId + " " + value);
        // Always 0; the engine returns the Lua function's result.
        return 0;
    }
}
