/*
 * Static helpers that start a service by its class, check running tasks for a package, build a
 * flat JSON-style string from a map, and show a long toast from any thread.
 */
package com.vellalia.cjfx;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AUtils {
	public final static String TAG = AUtils.class.getName();
	
	public static void runService(Context cx, Class<?> clss)
	{ 
		Log.d(TAG, "starting a service:"+clss.getName()); 
		Intent service = new Intent(cx, clss);
		
		cx.startService(service);
	}


	public static boolean isAppExisted(Context context,String packageName){  
	    //该包名的app是否在运行 
	    boolean isRunning = false;  
	    ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
	    // Checks at most 100 tasks. A task counts only if its top and base activities both belong
	    // to packageName and numRunning is above zero. The loop stops at the first task whose
	    // packages match, even when numRunning is zero.
	    List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);  
	    for (ActivityManager.RunningTaskInfo info : list) {
	        if (info.topActivity.getPackageName().equals(packageName) && info.baseActivity.getPackageName().equals(packageName)) {  
	        	if(info.numRunning > 0){
	        		 isRunning = true;  
	        	   }
	 	            break;  
	        }
	    }
	    return isRunning;  
	} 
	
	public static String map2Json( HashMap<String, Object> map){
		
		 String jsonString = "{";
		 char quot = '"';
		 
		 for (Map.Entry<String, Object> entry : map.entrySet()) { 
			 jsonString +=  quot + entry.getKey() + quot + ":";
		     Object value = entry.getValue();
		     // Each value is written through toString as a quoted string, and null becomes an
		     // empty string, so a map holding a=1 and b=null gives {"a":"1","b":""} in iteration
		     // order.
		     jsonString += quot + (value == null?"":value.toString()) + quot + ",";
		 }
		 
		 int top = jsonString.lastIndexOf(",");
		 
		 // 空map时没有逗号
		 if (top >= 0) {
			 jsonString = jsonString.substring(0,top);
		 }
		 jsonString = jsonString + "}";
		return jsonString;
	}


	public static void ToastD(final Context ctx,final String text) {
		// Posting to the main looper lets callers on any thread show the toast.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() { // 这里给handler传了一个runable对象
			public void run() {
				Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
			}
		});
	}
}
