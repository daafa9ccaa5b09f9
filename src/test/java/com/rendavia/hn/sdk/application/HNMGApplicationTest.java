/*
 * Checks the application hook at startup: Robolectric's application is the one the SDK holds, and
 * the registered BstApp's onCreate gives the first BstSDK message.
 */
package com.rendavia.hn.sdk.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.rendavia.hn.sdk.HNMGSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HNMGApplicationTest {

    @Test
    public void hookEnablesChannelLogAndCreatesBstApp() {
        assertSame(RuntimeEnvironment.getApplication(), HNMGSDK.getInstance().getApplication());
        assertEquals("BstApp onCreate", ShadowLog.getLogsForTag("BstSDK").get(0).msg);
    }
}
