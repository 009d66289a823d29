/* Stand-in for the 360 game-center SDK's screen: the target of its intents. */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
