/*
 * Broadcast receiver that passes each network change to a Lua callback, sending the PSNetwork
 * connection status as a decimal string.
 */
package com.vellalia.cjfx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNetwork;

public class ConnChgReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
    	
        // A handle of zero means no Lua function is registered, so the broadcast is ignored.
        if(AInf.connectionChangeLuaFun != 0)
        {
            int netState = PSNetwork.getInternetConnectionStatus();
            
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString( AInf.connectionChangeLuaFun, String.valueOf(netState));
        }
    }
}
