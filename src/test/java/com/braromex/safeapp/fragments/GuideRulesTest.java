/*
 * Drives the guide through its test helpers and checks three rules: the distributed weight shown
 * on step 8, the holes counter on step 3 and the bounds checked on step 6. Each test starts the
 * guide, pages to a step, types or clicks there and reads the result views. Paging past step 6
 * doubles as the validation check, because a rejected value keeps the pager on step 6 and repeats
 * the error as a toast.
 */
package com.braromex.safeapp.fragments;

import static com.braromex.safeapp.Screens.toast;
import static com.braromex.safeapp.activities.GuideActivityTest.click;
import static com.braromex.safeapp.activities.GuideActivityTest.error;
import static com.braromex.safeapp.activities.GuideActivityTest.fillStep6;
import static com.braromex.safeapp.activities.GuideActivityTest.goTo;
import static com.braromex.safeapp.activities.GuideActivityTest.page;
import static com.braromex.safeapp.activities.GuideActivityTest.start;
import static com.braromex.safeapp.activities.GuideActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.braromex.safeapp.R;
import com.braromex.safeapp.activities.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GuideRulesTest {

    /** Types the measurements and tongue weight into step 6 and reads step 8's result. */
    private static String distributed(ViewPager pager, String axle, String spring, String trailer,
            String tongue) {
        // Goes back to step 6 on every call, because the previous call left the pager on step 8.
        goTo(pager, 6);
        View step6 = page(pager, 6);
        type(step6, R.id.guide_axle_inch, axle);
        type(step6, R.id.guide_spring_inch, spring);
        type(step6, R.id.guide_trailer_inch, trailer);
        type(step6, R.id.guide_tongue_weight, tongue);
        // The way to step 8 passes step 6's checks, so the typed values must be accepted before
        // any result is computed.
        goTo(pager, 8);
        // Fails here when validation stops the pager short of step 8, rather than reading a result
        // page that was never reached.
        assertEquals(8, pager.getCurrentItem());
        return ((TextView) page(pager, 8).findViewById(R.id.guide_result)).getText().toString();
    }

    @Test
    public void distributedWeightRoundsUpToAMultipleOf50() {
        ActivityController<GuideActivity> controller = start("Splash");
        ViewPager pager = controller.get().findViewById(R.id.myViewPager);
        goTo(pager, 6);
        // Fills step 6 once before the first call; each call then retypes only the three
        // measurements and the tongue weight.
        fillStep6(pager, "Sierra", "Forest River", "4000", "400", "48", "24", "96");
        // 24/48 = 0.5 and 24/96 = 0.25 give a factor of exactly 2: 400 lbs gives 800, a multiple.
        assertEquals("800 lbs", distributed(pager, "48", "24", "96", "400"));
        // 401 * 2 = 802 goes up to 850; 400.2 * 2 = 800.4 rounds to 800 first and stays.
        assertEquals("850 lbs", distributed(pager, "48", "24", "96", "401"));
        assertEquals("800 lbs", distributed(pager, "48", "24", "96", "400.2"));
        // 450 * (1 + 0.75 / (30/60 + 30/120)) = 900 at the top of the safe range.
        assertEquals("900 lbs", distributed(pager, "60", "30", "120", "450"));
        controller.destroy();
    }

    @Test
    public void holesStepHalfBelowOneAndWholeAboveWithin0And7Point5() {
        ActivityController<GuideActivity> controller = start("Splash");
        GuideActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        goTo(pager, 3);
        View step3 = page(pager, 3);
        TextView holes = step3.findViewById(R.id.guide_holes_content_text);

        // The first press takes 0.0 to 0.5 and each later press adds 1. The repeated 7.5 checks
        // that a press at the top leaves the value unchanged.
        String[] up = {"0.5", "1.5", "2.5", "3.5", "4.5", "5.5", "6.5", "7.5", "7.5"};
        for (String expected : up) {
            click(step3, R.id.guide_btn_plus);
            assertEquals(expected, holes.getText().toString());
        }
        // Going down, the steps are whole until 0.5, which drops by a half to 0.0. The repeated
        // 0.0 shows that the floor holds.
        String[] down = {"6.5", "5.5", "4.5", "3.5", "2.5", "1.5", "0.5", "0.0", "0.0"};
        for (String expected : down) {
            click(step3, R.id.guide_btn_minus);
            assertEquals(expected, holes.getText().toString());
        }
        assertEquals("0.0", activity.getVisibleHoles());

        // At exactly 1 the whole step applies; a whole 7 steps past the top and stops at 7.5.
        holes.setText("1.0");
        click(step3, R.id.guide_btn_minus);
        assertEquals("0.0", holes.getText().toString());
        holes.setText("7.0");
        click(step3, R.id.guide_btn_plus);
        assertEquals("7.5", holes.getText().toString());
        assertEquals("7.5", activity.getVisibleHoles());
        controller.destroy();
    }

    @Test
    public void rearAxleUpTo70AndSpringBars24To32PassStep6() {
        ActivityController<GuideActivity> controller = start("Splash");
        ViewPager pager = controller.get().findViewById(R.id.myViewPager);
        goTo(pager, 6);
        // Starts from accepted values, so that only the field each case retypes decides whether
        // step 7 can be reached.
        fillStep6(pager, "Titan", "Keystone", "3500", "450", "60", "28", "150");
        // Each row holds the field, its error view, the typed value and the expected error, with
        // null meaning accepted. Every rejected value except the last is followed by an accepted
        // one for the same field, so no leftover bad value blocks a later case that expects to
        // reach step 7.
        Object[][] cases = {
                {R.id.guide_axle_inch, R.id.axle_inch_Error, "70", null},
                {R.id.guide_axle_inch, R.id.axle_inch_Error, "70.5", "Must be 70 in or less"},
                {R.id.guide_axle_inch, R.id.axle_inch_Error, "60", null},
                {R.id.guide_spring_inch, R.id.spring_inch_error, "24", null},
                {R.id.guide_spring_inch, R.id.spring_inch_error, "23.9", "Must be between 24 and 32 in"},
                {R.id.guide_spring_inch, R.id.spring_inch_error, "32", null},
                {R.id.guide_spring_inch, R.id.spring_inch_error, "32.1", "Must be between 24 and 32 in"},
        };
        for (Object[] c : cases) {
            View step6 = page(pager, 6);
            type(step6, (Integer) c[0], (String) c[2]);
            // The typed value is the assertion message, so a failure names its case.
            assertEquals((String) c[2], c[3], error(step6, (Integer) c[1]));
            goTo(pager, 7);
            // An accepted value lets the pager advance to step 7; a rejected one keeps it on step
            // 6.
            assertEquals((String) c[2], c[3] == null ? 7 : 6, pager.getCurrentItem());
            if (c[3] == null) {
                // Returns to step 6 for the next case; after a rejection the pager is already
                // there.
                goTo(pager, 6);
            } else {
                // The refused page change shows the same message as a toast.
                assertEquals(c[3], toast());
            }
        }
        controller.destroy();
    }
}
