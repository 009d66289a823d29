/*
 * Checks AUtils helpers against Robolectric shadows: starting a service, showing a toast from a
 * worker thread, finding a running package among tasks, and turning a map into JSON with string
 * values.
 */
package com.vellalia.cjfx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void runServiceStartsIt() {
        AUtils.runService(app, Service.class);
        assertEquals(Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void toastFromAnotherThread() throws InterruptedException {
        // join, then idling the main looper, makes the toast posted from the worker thread appear
        // before the checks run.
        Thread thread = new Thread(() -> AUtils.ToastD(app, "hello"));
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    /**
     * Builds a task whose top and base activities belong to the given packages.
     */
    private static ActivityManager.RunningTaskInfo task(String top, String base, int numRunning) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.topActivity = new ComponentName(top, top + ".A");
        info.baseActivity = new ComponentName(base, base + ".A");
        info.numRunning = numRunning;
        return info;
    }

    private boolean existedAmong(ActivityManager.RunningTaskInfo... tasks) {
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(tasks));
        return AUtils.isAppExisted(app, "p");
    }

    @Test
    public void isAppExistedRules() {
        // p must be both the top and the base of one task; a task for p with numRunning 0 gives
        // false even when a later task matches in full.
        assertTrue(existedAmong(task("q", "q", 1), task("p", "p", 1)));
        assertFalse(existedAmong(task("p", "q", 1), task("q", "p", 1)));
        assertFalse(existedAmong(task("p", "p", 0), task("p", "p", 1)));
    }

    @Test
    public void map2JsonRules() {
        HashMap<String, Object> map = new HashMap<>();
        assertEquals("{}", AUtils.map2Json(map));
        map.put("a", 1);
        map.put("b", null);
        // Values become strings and null becomes an empty string; HashMap iterates a before b here
        // (hashes 97 and 98 fall in buckets 1 and 2), which matches the expected order.
        assertEquals("{\"a\":\"1\",\"b\":\"\"}", AUtils.map2Json(map));
    }
}
