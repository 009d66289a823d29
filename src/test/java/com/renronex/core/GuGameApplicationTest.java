/*
 * Checks that initApp sets the mobile flag only for a China Mobile SIM code and sets the key flag
 * for both operators tried.
 */
package com.renronex.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuGameApplicationTest {

    private void initAppWithOperator(String operator) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(operator);
        // Reset first, so that a true left over from the previous call cannot satisfy the next
        // assertion.
        GuGameApplication.MobileKG = false;
        GuGameApplication.initApp(app, "game", "release-certificate-md5");
    }

    @Test
    public void initAppRules() {
        initAppWithOperator("46000");
        assertTrue(GuGameApplication.MobileKG);
        assertTrue(GuGameApplication.MDKeyKG);
        assertTrue(PhoneUtils.isMainProcess(RuntimeEnvironment.getApplication()));

        // 46001 is type 2 in PhoneUtils, so MobileKG is expected to stay false.
        initAppWithOperator("46001");
        assertFalse(GuGameApplication.MobileKG);
        assertTrue(GuGameApplication.MDKeyKG);
    }
}
