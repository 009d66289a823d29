/*
 * Starts the app as the manifest does and checks start-up order and the first screen:
 * initInApplication must be the first Matrix line with nothing logged under OtherClass, and the
 * activity must show the GL view and register the network receiver.
 */
package com.renronex.mxzdy.egame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.renronex.core.GuGameApplication;
import com.vellalia.cjfx.ConnChgReceiver;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theAppStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertEquals(AppActivity.class.getName(), GuGameApplication.className);
        assertEquals("initInApplication", ShadowLog.getLogsForTag("Matrix").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("OtherClass").isEmpty());

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The stub Cocos2dxActivity sets the GL view itself as the content, so this check holds
        // under test.
        assertTrue(shadowOf(activity).getContentView() instanceof Cocos2dxGLSurfaceView);
        boolean registered = false;
        for (ShadowApplication.Wrapper w : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            // |= keeps the result true once any registered receiver matches.
            registered |= w.broadcastReceiver instanceof ConnChgReceiver;
        }
        assertTrue(registered);
    }
}
