/*
 * Drives GuideActivity under Robolectric. Static helpers start it with a chosen caller, move the
 * ViewPager one page at a time, type into fields and read field errors. The tests use these
 * helpers to check the page dots, the drawbar and holes on step 3, the field checks on step 6, the
 * result on step 8 and the final save. Each test destroys every controller it starts before it
 * ends.
 */
package com.braromex.safeapp.activities;

import static com.braromex.safeapp.Screens.idle;
import static com.braromex.safeapp.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.braromex.safeapp.R;
import com.braromex.safeapp.Screens;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.models.SetupModel;
import com.braromex.safeapp.models.VehiclesModel;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * One dot per guide page, ten in all, matching the adapter count that the first test asserts.
     */
    private static final int[] DOTS = {R.id.dot0, R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4,
            R.id.dot5, R.id.dot6, R.id.dot7, R.id.dot8, R.id.dot9};
    /**
     * Step 6's fields, in the order that fillStep6 fills them and takes its values.
     */
    private static final int[] STEP6 = {R.id.guide_vehicle_name, R.id.guide_trailer_name,
            R.id.guide_trailer_weight, R.id.guide_tongue_weight, R.id.guide_axle_inch,
            R.id.guide_spring_inch, R.id.guide_trailer_inch};

    /** Opens the guide in touch mode, as a finger does. */
    public static ActivityController<GuideActivity> start(String from) {
        // fromActivity decides where Skip and the final close lead: with "Splash" they go on to
        // MainActivity, with "Help" the guide only finishes.
        Intent intent = new Intent().putExtra("fromActivity", from);
        return Screens.start(GuideActivity.class, intent);
    }

    /** Pages one page at a time, as swiping does. */
    public static void goTo(ViewPager pager, int page) {
        // Stepping by the sign of the distance makes every page in between current in turn, so a
        // page that refuses to be left, such as step 6 with empty fields, stops the walk.
        while (pager.getCurrentItem() != page) {
            int before = pager.getCurrentItem();
            pager.setCurrentItem(before + Integer.signum(page - before));
            // idle runs what the page change posted before the current item is read back.
            idle();
            // If a step did not move the pager, the guide refused the page, and returning here
            // avoids an endless loop; the caller then checks where the pager stopped.
            if (pager.getCurrentItem() == before) {
                return;
            }
        }
    }

    public static View page(ViewPager pager, int page) {
        // getItem hands back the stored fragment, and its view exists only while the pager keeps
        // that page built, so callers go to the page before they read it.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    public static void click(View root, int id) {
        Screens.click(root.findViewById(id));
    }

    /** Types into the field, then moves focus on so that its focus listener hands the value over. */
    public static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        field.requestFocus();
        field.setText(text);
        // Focus moves to the trailer inch field, or to the vehicle name when the trailer inch
        // field itself is typed into, so the typed field always loses focus.
        int next = id == R.id.guide_trailer_inch ? R.id.guide_vehicle_name : R.id.guide_trailer_inch;
        root.findViewById(next).requestFocus();
        idle();
    }

    /** Taps step 6's seven fields in their order and types into each; the last keeps its focus. */
    public static void fillStep6(ViewPager pager, String... values) {
        // Each field takes focus before its text is set, so the next request takes focus away from
        // the field just filled, in the same way as in type.
        for (int i = 0; i < STEP6.length; i++) {
            EditText field = page(pager, 6).findViewById(STEP6[i]);
            field.requestFocus();
            field.setText(values[i]);
        }
        // A single idle after all seven fields runs everything the focus changes posted.
        idle();
    }

    public static CharSequence error(View root, int layoutId) {
        // Null means the layout shows no error, and the tests read that as a valid field.
        return ((TextInputLayout) root.findViewById(layoutId)).getError();
    }

    private static void assertDot(GuideActivity activity, int current) {
        for (int i = 0; i < DOTS.length; i++) {
            ImageView dot = activity.findViewById(DOTS[i]);
            // Only the current page's dot should be built from the current-position drawable; the
            // check compares the resource each image was created from.
            int expected = i == current ? R.drawable.current_position_icon : R.drawable.disible_position_icon;
            assertEquals("dot" + i, expected, shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pagingMarksTheDotAndPassesStep6OnlyWhenValid() {
        ActivityController<GuideActivity> controller = start("Splash");
        GuideActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        // The guide starts with ten pages, and page 0's dot lit.
        assertEquals(10, pager.getAdapter().getCount());
        assertDot(activity, 0);
        for (int i = 1; i <= 6; i++) {
            goTo(pager, i);
            assertDot(activity, i);
        }

        // With step 6 still empty, leaving it is refused: the pager stays on 6, dot 6 stays lit
        // and a toast says a field is required.
        goTo(pager, 7);
        assertEquals(6, pager.getCurrentItem());
        assertDot(activity, 6);
        assertEquals("This field is required", toast());

        // Once the seven fields are filled, the walk passes steps 7 and 8 and reaches the last
        // page.
        fillStep6(pager, "Tahoe", "Coachmen", "5000", "600", "40", "26", "160");
        goTo(pager, 9);
        assertEquals(9, pager.getCurrentItem());
        assertDot(activity, 9);

        // Back on the last page neither finishes the guide nor moves the pager.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(9, pager.getCurrentItem());
        controller.destroy();
    }

    @Test
    public void introWatchVideoOpensTheLinkAndSkipLeavesTheGuideForWhereItCameFrom() {
        ActivityController<GuideActivity> controller = start("Help");
        GuideActivity activity = controller.get();
        View intro = page(activity.findViewById(R.id.myViewPager), 0);

        // The video button fires a VIEW intent for the video link and leaves the guide open.
        click(intro, R.id.watch_video);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://youtu.be/ABNtxJTER1A", video.getDataString());
        assertFalse(activity.isFinishing());

        // Opened from help, Skip finishes the guide and starts nothing; the second run below opens
        // it from the splash, where Skip starts MainActivity as it finishes.
        click(intro, R.id.skip_guide);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.destroy();

        controller = start("Splash");
        click(page(controller.get().findViewById(R.id.myViewPager), 0), R.id.skip_guide);
        assertTrue(controller.get().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void step3HandsDrawbarAndVisibleHolesToTheGuide() {
        ActivityController<GuideActivity> controller = start("Splash");
        GuideActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        goTo(pager, 3);
        View step3 = page(pager, 3);
        TextView holes = step3.findViewById(R.id.guide_holes_content_text);

        // Minus first holds the count at its floor of 0.0; plus then steps by a half to 0.5 and by
        // whole holes after that.
        click(step3, R.id.guide_btn_minus);
        assertEquals("0.0", holes.getText().toString());
        String[] up = {"0.5", "1.5", "2.5"};
        for (String expected : up) {
            click(step3, R.id.guide_btn_plus);
            assertEquals(expected, holes.getText().toString());
        }
        click(step3, R.id.guide_btn_minus);
        assertEquals("1.5", holes.getText().toString());
        // The activity reports the same text the page shows, 1.5 after going down from 2.5.
        assertEquals("1.5", activity.getVisibleHoles());

        // Each drawbar button sets the activity's position to its own word.
        click(step3, R.id.guide_btn_drop);
        assertEquals("Drop", activity.getDrawPos());
        click(step3, R.id.guide_btn_rise);
        assertEquals("Rise", activity.getDrawPos());
        controller.destroy();
    }

    @Test
    public void step6ChecksItsFieldsAndHandsThemToTheGuide() {
        ActivityController<GuideActivity> controller = start("Splash");
        GuideActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        goTo(pager, 6);
        View step6 = page(pager, 6);
        TextView safe = step6.findViewById(R.id.guide_safe_tongue_weight);
        // The safe-range line stays hidden until a trailer weight is given.
        assertEquals(View.GONE, safe.getVisibility());

        type(step6, R.id.guide_vehicle_name, "Silverado");
        type(step6, R.id.guide_trailer_name, "Airstream");
        // A lone "." counts as zero and gives a 0.0 to 0.0 range; 4567 gives 457.0 to 685.0, which
        // matches 10% and 15% of it, 456.7 and 685.05, rounded to whole pounds.
        type(step6, R.id.guide_trailer_weight, ".");
        assertEquals("Your tongue weight should be between 0.0 lbs and 0.0 lbs to ensure a safe tow",
                safe.getText().toString());
        type(step6, R.id.guide_trailer_weight, "4567");
        assertEquals(View.VISIBLE, safe.getVisibility());
        assertEquals("Your tongue weight should be between 457.0 lbs and 685.0 lbs to ensure a safe tow",
                safe.getText().toString());

        // 700 is above 685.0, so the field shows an error and a dialog repeats the range; after
        // OK, 600 lies inside the range and clears the error.
        type(step6, R.id.guide_tongue_weight, "700");
        assertEquals("Tongue weight is outside the safe range", error(step6, R.id.tongueWeightError));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your tongue weight should be between 457.0 lbs and 685.0 lbs to ensure a safe tow",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(step6, R.id.guide_tongue_weight, "600");
        assertNull(error(step6, R.id.tongueWeightError));

        // A lone "." gives no axle error, yet the same "." is an error for the spring bar, and an
        // empty trailer inch field counts as missing.
        type(step6, R.id.guide_axle_inch, ".");
        assertNull(error(step6, R.id.axle_inch_Error));
        type(step6, R.id.guide_axle_inch, "72");
        assertEquals("Must be 70 in or less", error(step6, R.id.axle_inch_Error));
        type(step6, R.id.guide_axle_inch, "45");
        assertNull(error(step6, R.id.axle_inch_Error));
        type(step6, R.id.guide_spring_inch, ".");
        assertEquals("Must be between 24 and 32 in", error(step6, R.id.spring_inch_error));
        type(step6, R.id.guide_spring_inch, "33");
        assertEquals("Must be between 24 and 32 in", error(step6, R.id.spring_inch_error));
        type(step6, R.id.guide_spring_inch, "30");
        assertNull(error(step6, R.id.spring_inch_error));
        type(step6, R.id.guide_trailer_inch, "");
        assertEquals("This field is required", error(step6, R.id.trailer_inch_error));
        type(step6, R.id.guide_trailer_inch, "150");
        assertNull(error(step6, R.id.trailer_inch_error));

        // The getters return the text as typed, such as "4567" and not a parsed number.
        assertEquals("Silverado", activity.getVehicleName());
        assertEquals("Airstream", activity.getTrailerName());
        assertEquals("4567", activity.getTrailerWeight());
        assertEquals("600", activity.getTongueWeight());
        assertEquals("45", activity.getAxleinch());
        assertEquals("30", activity.getSpringinch());
        assertEquals("150", activity.getTrailerinch());
        controller.destroy();
    }

    @Test
    public void step8ShowsTheDistributedTongueWeightOrDashes() {
        ActivityController<GuideActivity> controller = start("Splash");
        ViewPager pager = controller.get().findViewById(R.id.myViewPager);
        goTo(pager, 6);
        // 350 * (1 + (1 - 28/140) / (28/42 + 28/140)) = 673.08, which rounds up to 700.
        fillStep6(pager, "Ram 1500", "Grand Design", "3000", "350", "42", "28", "140");
        goTo(pager, 8);
        TextView result = page(pager, 8).findViewById(R.id.guide_result);
        assertEquals("700 lbs", result.getText().toString());

        goTo(pager, 6);
        // An axle of 0 does not block paging, unlike an empty step 6, but step 8 then shows dashes
        // and a toast instead of a weight.
        type(page(pager, 6), R.id.guide_axle_inch, "0");
        goTo(pager, 8);
        assertEquals(8, pager.getCurrentItem());
        // The page's view is looked up again, because going back to step 6 can remove page 8's
        // view and build it anew.
        result = page(pager, 8).findViewById(R.id.guide_result);
        assertEquals("---", result.getText().toString());
        assertEquals("Unable to calculate Distributed Tongue Weight. All fields in previous page must be"
                + " filled in.", toast());
        controller.destroy();
    }

    @Test
    public void finishSavesTheSetupOrSaysWhyNot() {
        // Opened from help with no names, the close button reports a failed save, finishes, starts
        // nothing and stores no vehicle.
        ActivityController<GuideActivity> help = start("Help");
        ViewPager pager = help.get().findViewById(R.id.myViewPager);
        goTo(pager, 1);
        click(page(pager, 1), R.id.close_guide);
        assertEquals("Save failed. Names missed", toast());
        assertTrue(help.get().isFinishing());
        assertNull(shadowOf(help.get()).getNextStartedActivity());
        assertTrue(DatabaseManager.getAllVehicle().isEmpty());
        help.destroy();

        ActivityController<GuideActivity> splash = start("Splash");
        pager = splash.get().findViewById(R.id.myViewPager);
        goTo(pager, 6);
        // Opened from the splash with step 6 filled, the close button saves the vehicle and its
        // setup and opens MainActivity.
        fillStep6(pager, "F-150", "Jayco", "6000", "720", "52", "28", "180");
        click(page(pager, 6), R.id.close_guide);
        assertEquals("Saved successfully.", toast());
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        RealmList<VehiclesModel> vehicles = DatabaseManager.getAllVehicle();
        assertEquals(1, vehicles.size());
        assertEquals("F-150", vehicles.get(0).getStrVehicle());
        assertEquals("Jayco", vehicles.get(0).getStrTrailer());
        SetupModel setup = DatabaseManager.getSetupModelByVehicleId(vehicles.get(0).getnRealmId());
        // Weights come back as "6000.0" and "720.0" while the inch values keep their typed text;
        // the drawbar and holes hold the guide's starting Rise and 0.0, since step 3 was never
        // touched.
        assertEquals("6000.0", setup.getnTrailerWeight());
        assertEquals("720.0", setup.getnTongueWeight());
        assertEquals("52", setup.getnRearAxle());
        assertEquals("28", setup.getnSpringBar());
        assertEquals("180", setup.getnTrailerAxle());
        assertEquals("Rise", setup.getnDrawbarPosition());
        assertEquals("0.0", setup.getnHoles());
        splash.destroy();

        // MainActivity, started with the intent the guide sent, shows the saved names and drawbar;
        // pause and stop come before destroy so it goes through the usual lifecycle.
        ActivityController<MainActivity> main = Screens.start(MainActivity.class, next);
        assertEquals("F-150 + Jayco", ((TextView) main.get().findViewById(R.id.text_vehicle_title)).getText().toString());
        assertEquals("Rise", ((TextView) main.get().findViewById(R.id.position_res)).getText().toString());
        main.pause().stop().destroy();
    }
}
