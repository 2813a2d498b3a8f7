/*
 * Starts SplashActivity twice in one test to check the first-launch flag: the first start sends
 * the guide intent with its "Splash" origin, and the second, which finds the flag that the first
 * run set, goes to MainActivity.
 */
package com.braromex.safeapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each call builds a new splash, checks that it finished itself and returns the single
     * activity it started; destroying it first keeps one run from leaking into the next.
     */
    private Intent start() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        controller.destroy();
        return next;
    }

    @Test
    public void firstStartOpensGuideThenLaterStartsOpenMain() {
        Intent first = start();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("Splash", first.getStringExtra("fromActivity"));

        Intent second = start();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }
}
