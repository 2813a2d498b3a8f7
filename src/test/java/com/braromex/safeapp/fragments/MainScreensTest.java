/*
 * Runs the main activity's tabs and checks what each one shows or stores. The checklist marks are
 * kept per vehicle in the database, help questions open their answers and the guide, and contact
 * links start view intents. Tests reach each screen by clicking its tab, find the shown fragment
 * in the frame layout and read images, texts or started intents through Robolectric shadows. Each
 * test starts one activity controller, and the @After method destroys it.
 */
package com.braromex.safeapp.fragments;

import static com.braromex.safeapp.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braromex.safeapp.R;
import com.braromex.safeapp.Screens;
import com.braromex.safeapp.activities.GuideActivity;
import com.braromex.safeapp.activities.MainActivity;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.models.CheckListModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * The six checklist images in screen order. As the test's clicks and database checks show, the
     * rows rl_image_check_2 to rl_image_check_7 toggle them in this same order: clicking 2 and 7
     * marks the first and the last.
     */
    private static final int[] CHECK_IMAGES = {R.id.img_check_trailer_connection, R.id.img_check_load,
            R.id.img_check_tires, R.id.img_check_lights, R.id.img_check_trailer_brakes, R.id.img_check_mirrors};

    /**
     * Set by start(). It stays null if a test never starts the activity, which is why destroy()
     * checks it.
     */
    private ActivityController<MainActivity> controller;

    private void start() {
        controller = Screens.start(MainActivity.class, null);
    }

    @After
    public void destroy() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private <T extends View> T view(int id) {
        return controller.get().findViewById(id);
    }

    private void click(int id) {
        Screens.click(view(id));
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private Fragment current() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** The six checklist items in screen order, X for selected and - for unselected. */
    private String checks() {
        StringBuilder marks = new StringBuilder();
        for (int id : CHECK_IMAGES) {
            // Compares by the resource id the shadow records. An image made from any other
            // resource is marked '?', which fails the string comparison.
            int drawable = shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
            marks.append(drawable == R.drawable.selected ? 'X' : drawable == R.drawable.unselected ? '-' : '?');
        }
        return marks.toString();
    }

    private void selectVehicleRow(int position) {
        click(R.id.tab_setup);
        click(R.id.btn_dropdown);
        RecyclerView list = view(R.id.vehiclesList);
        // Rows are found by adapter position, and row 0 is the first vehicle added.
        Screens.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_main));
    }

    /** Taps the middle of the text's one link as a finger would and returns the activity it starts. */
    private Intent tapLink(int id) {
        TextView textView = view(id);
        URLSpan[] links = textView.getUrls();
        assertEquals(1, links.length);
        Spanned text = (Spanned) textView.getText();
        // The touch point is the midpoint of the span's characters; a link from 4 to 14 is touched
        // at offset 9.
        int offset = (text.getSpanStart(links[0]) + text.getSpanEnd(links[0])) / 2;
        Layout layout = textView.getLayout();
        int line = layout.getLineForOffset(offset);
        // Layout positions are relative to the text area, so the total padding is added to get
        // view coordinates. The y value is the middle of the line.
        float x = textView.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = textView.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long time = SystemClock.uptimeMillis();
        textView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so the pair reads as a tap.
        textView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the queued click run before the started intent is read.
        idle();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void checklistItemsToggleAreKeptPerVehicleAndResetClearsThem() {
        // Both vehicles are added before start so the list shows them. The first one is edited
        // until another row is chosen.
        int car = DatabaseManager.addNewVehicle("Car", "Boat", 0).getnRealmId();
        int van = DatabaseManager.addNewVehicle("Van", "Horse box", 0).getnRealmId();
        start();
        click(R.id.tab_checklist);
        assertTrue(current() instanceof ChecklistFragment);
        // The first vehicle is current at start, as the database check on it below confirms.
        assertEquals("------", checks());
        click(R.id.rl_image_check_2);
        click(R.id.rl_image_check_4);
        click(R.id.rl_image_check_7);
        // A second click on the same row clears it again, which the false tires flag confirms.
        click(R.id.rl_image_check_4);
        assertEquals("X----X", checks());
        CheckListModel carChecks = DatabaseManager.getCheckListModelByVehicleId(car);
        assertTrue(carChecks.isTrailerConnection() && !carChecks.isTires() && carChecks.isMirrors());

        // Row 1 is the second vehicle, and its checklist starts with its own empty marks.
        selectVehicleRow(1);
        click(R.id.tab_checklist);
        assertEquals("------", checks());
        click(R.id.rl_image_check_3);
        click(R.id.rl_image_check_5);
        click(R.id.rl_image_check_6);
        assertEquals("-X-XX-", checks());

        selectVehicleRow(0);
        click(R.id.tab_checklist);
        assertEquals("X----X", checks());
        // Reset clears only the shown vehicle. The other vehicle's marks stay in the database.
        click(R.id.btn_reset);
        assertEquals("------", checks());
        carChecks = DatabaseManager.getCheckListModelByVehicleId(car);
        assertTrue(!carChecks.isTrailerConnection() && !carChecks.isMirrors());
        CheckListModel vanChecks = DatabaseManager.getCheckListModelByVehicleId(van);
        assertTrue(vanChecks.isLoad() && vanChecks.isLights() && vanChecks.isTrailerBrakes());
    }

    @Test
    public void helpQuestionsOpenTheirAnswersBackReturnsAndGuideOpensFromHelp() {
        start();
        click(R.id.tab_help);
        assertTrue(current() instanceof QuestionFragment);
        // Each question opens an answer fragment showing the matching question and answer strings.
        click(R.id.question2);
        assertTrue(current() instanceof AnswerFragment);
        assertEquals(controller.get().getString(R.string.question_2), text(R.id.answer_title));
        assertEquals(controller.get().getString(R.string.answer_2), text(R.id.answer_content));

        click(R.id.btn_back);
        assertTrue(current() instanceof QuestionFragment);
        click(R.id.question7);
        assertEquals(controller.get().getString(R.string.question_7), text(R.id.answer_title));
        assertEquals(controller.get().getString(R.string.answer_7), text(R.id.answer_content));

        click(R.id.btn_back);
        click(R.id.open_guide);
        Intent guide = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // An extra tells the guide that it was opened from help.
        assertEquals("Help", guide.getStringExtra("fromActivity"));
    }

    @Test
    public void contactPhoneMailAndWebOpenWhenTapped() {
        start();
        click(R.id.tab_contact);
        assertTrue(current() instanceof ContactFragment);
        // Each contact text holds exactly one link, and tapping it starts a view intent for
        // exactly that data.
        assertEquals("tel:+15550100100", tapLink(R.id.contact_phone).getDataString());
        assertEquals("mailto:info@example.com", tapLink(R.id.contact_mail).getDataString());
        assertEquals("https://example.com", tapLink(R.id.contact_url).getDataString());
    }
}
