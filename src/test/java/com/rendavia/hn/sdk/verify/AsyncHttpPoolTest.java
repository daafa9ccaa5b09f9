/*
 * Checks that an AsyncHttpPool runs its request off the main thread and hands back the request's
 * return value through get.
 */
package com.rendavia.hn.sdk.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpPoolTest {

    @Test
    public void runsRequestOnTheWorkerThread() throws Exception {
        // A one-element array lets the lambda record its thread, since captured locals must be
        // effectively final.
        Thread[] ranOn = new Thread[1];
        AsyncHttpPool pool = new AsyncHttpPool(() -> {
            ranOn[0] = Thread.currentThread();
            return "sent";
        });
        pool.execute(AsyncHttpPool.TYPE_LEVEL);
        assertEquals("sent", pool.get(10, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), ranOn[0]);
        // Runs the work posted to the main looper before the log count is taken; the test expects
        // two messages under the tag test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("test").size());
    }
}
