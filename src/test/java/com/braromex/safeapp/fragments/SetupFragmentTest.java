/*
 * Tests the setup screen of the main activity: the vehicle list on first start, saving the trailer
 * and tongue weights against their range, the crank weight results, the info picture dialog with
 * pinch zoom, and renaming and deleting rows by swipe. Vehicles and their setup values are written
 * to the database before the activity starts. Each test then acts on views, partly with real touch
 * events, and reads both the views and the database. Helpers lay windows out at a fixed size so
 * that list rows are bound and touch points land. Controllers are collected so tearDown can end
 * every activity a test started.
 */
package com.braromex.safeapp.fragments;

import static com.braromex.safeapp.Screens.click;
import static com.braromex.safeapp.Screens.idle;
import static com.braromex.safeapp.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braromex.safeapp.R;
import com.braromex.safeapp.Screens;
import com.braromex.safeapp.activities.MainActivity;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.helpers.PreferenceManager;
import com.braromex.safeapp.models.SetupModel;
import com.braromex.safeapp.models.VehiclesModel;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupFragmentTest {

    /**
     * Toast text after a weight is saved and after a rename.
     */
    private static final String SAVED = "The data was successfully saved.";
    /**
     * Error text on an empty weight field. Calculate also shows it as a toast when the tongue
     * weight is empty.
     */
    private static final String REQUIRED = "This field is required";

    /**
     * Every controller started in the test, oldest first. restart() ends the first one and
     * tearDown ends the rest.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();
    /**
     * Always the activity from the latest start().
     */
    private MainActivity activity;

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private void start() {
        ActivityController<MainActivity> controller = Screens.start(MainActivity.class, null);
        controllers.add(controller);
        activity = controller.get();
        // Runs pending main-thread work so the fragment and its views are ready before the test
        // reads them.
        idle();
    }

    private void restart() {
        // Ends the running activity before starting a new one, so only one is live at a time; with
        // a single controller in the list, index 0 is that one.
        controllers.remove(0).pause().stop().destroy();
        start();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T v(int id) {
        // Unchecked cast to whatever type the caller assigns, so a wrong type fails at that
        // assignment.
        return (T) activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private static void layout(View root) {
        // Uses a fixed 480 by 800 pixel window. RecyclerView binds rows only after layout, and the
        // swipe and shows() rely on the sizes this gives.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        idle();
    }

    private SetupFragment setup() {
        // The cast fails if another fragment fills the frame.
        return (SetupFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** Opens the vehicle dropdown (when closed) and lays it out so that its rows are bound. */
    private RecyclerView openList() {
        // Clicks only when the list is hidden, so an open list is not clicked again.
        if (v(R.id.vehicleListView).getVisibility() != View.VISIBLE) {
            click(v(R.id.btn_dropdown));
        }
        layout(activity.getWindow().getDecorView());
        return v(R.id.vehiclesList);
    }

    private static View row(RecyclerView list, int position) {
        // Returns null for a row that has not been bound, which is why callers lay out first
        // through openList().
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.text_vehicle)).getText().toString();
    }

    private static MotionEvent event(long time, int action, float[][] points) {
        // One pointer per point, each with a pointer id equal to its index.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // Both the event time and the down time are set to time. Meta state, buttons, device, edge
        // flags, source and flags are 0, and both precisions are 1.
        return MotionEvent.obtain(time, time, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** One finger dragged by dx: a swipe on a row, a pan on the zoom container. */
    private static void drag(View view, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, new float[][]{{x, y}}));
        for (int step = 1; step <= 3; step++) {
            // Three moves at thirds of dx, 20 ms apart: a dx of -240 from x 460 gives 380, 300 and
            // 220.
            view.dispatchTouchEvent(event(t + step * 20, MotionEvent.ACTION_MOVE, new float[][]{{x + dx * step / 3, y}}));
        }
        // The finger lifts at the end point, 80 ms after the down.
        view.dispatchTouchEvent(event(t + 80, MotionEvent.ACTION_UP, new float[][]{{x + dx, y}}));
        idle();
    }

    /** Two fingers at left and right, each moved outwards by grow five times: apart zooms in, together out. */
    private static void pinch(View zoom, float left, float right, float grow) {
        long t = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, new float[][]{{left, 100}}));
        // The second finger goes down as pointer index 1, encoded in the action's pointer index
        // bits.
        zoom.dispatchTouchEvent(event(t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[][]{{left, 100}, {right, 100}}));
        for (int step = 1; step <= 5; step++) {
            // Each step moves both fingers outward by grow, so the gap widens by twice grow. For
            // example, left 140, right 340 and grow 20 end at 40 and 440, taking the gap from 200
            // to 400.
            zoom.dispatchTouchEvent(event(t + 10 + step * 20, MotionEvent.ACTION_MOVE,
                    new float[][]{{left - step * grow, 100}, {right + step * grow, 100}}));
        }
        // The second finger lifts first, then the first finger ends the gesture.
        zoom.dispatchTouchEvent(event(t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[][]{{left - 5 * grow, 100}, {right + 5 * grow, 100}}));
        zoom.dispatchTouchEvent(event(t + 210, MotionEvent.ACTION_UP, new float[][]{{left - 5 * grow, 100}}));
        idle();
    }

    /** Swipes the row left by a real drag, so its Edit and Delete buttons show. */
    private static View swipeOpen(RecyclerView list, int position) {
        SwipeRevealLayout row = (SwipeRevealLayout) row(list, position);
        // Starts 20 px inside the right edge at mid-height and drags left by half the row's width;
        // a 480 px row is dragged from 460 to 220.
        drag(row, row.getWidth() - 20, row.getHeight() / 2f, -row.getWidth() / 2f);
        assertTrue(row.isOpened());
        return row;
    }

    // Job 8
    @Test
    public void vehicleListFirstStartDropdownAndRowTapSelects() {
        start();
        // With an empty database, the first start stores one default vehicle and shows it.
        List<VehiclesModel> stored = DatabaseManager.getAllVehicle();
        assertEquals(1, stored.size());
        assertEquals("My Vehicle", stored.get(0).getStrVehicle());
        assertEquals("Trailer", stored.get(0).getStrTrailer());
        assertEquals("My Vehicle + Trailer", text(R.id.text_vehicle_title));

        // The second vehicle and its setup values are written directly under keys that the form
        // later shows in its fields.
        int ram = DatabaseManager.addNewVehicle("Ram 2500", "Camper", 0).getnRealmId();
        DatabaseManager.saveSetupModel(ram, "input_trailer_weight", "6200");
        DatabaseManager.saveSetupModel(ram, "input_tongue_weight", "740");
        DatabaseManager.saveSetupModel(ram, "switch_drawbar_position", "Drop");
        DatabaseManager.saveSetupModel(ram, "visible_holes", "3");
        // Restarts so the list is built with the new vehicle. The selection stays on row 0.
        restart();
        assertEquals("My Vehicle + Trailer", text(R.id.text_vehicle_title));
        assertEquals(View.GONE, v(R.id.vehicleListView).getVisibility());

        RecyclerView list = openList();
        assertEquals(View.VISIBLE, v(R.id.vehicleListView).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("My Vehicle + Trailer", rowText(list, 0));
        assertEquals("Ram 2500 + Camper", rowText(list, 1));
        // The selected row hides its delete button, and the other rows show theirs.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_delete).getVisibility());

        // Tapping a row fills the form from that vehicle's stored setup, stores its position 1 and
        // closes the list.
        click(row(list, 1).findViewById(R.id.rl_main));
        assertEquals("Ram 2500 + Camper", text(R.id.text_vehicle_title));
        assertEquals("6200", text(R.id.input_trailer_weight));
        assertEquals("740", text(R.id.input_tongue_weight));
        assertEquals("Drop", text(R.id.position_res));
        assertEquals("3", text(R.id.holes_res));
        assertEquals(1, PreferenceManager.getPositionID(activity));
        assertEquals(View.GONE, v(R.id.vehicleListView).getVisibility());

        list = openList();
        // Once the selection moves, the two rows swap which delete button is hidden.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.btn_delete).getVisibility());
    }

    // Job 9
    @Test
    public void weightsSavedOnLeavingTrailerAndOnDoneWithRangeDialogAndErrors() {
        start();
        int id = DatabaseManager.getAllVehicle().get(0).getnRealmId();
        EditText trailer = v(R.id.input_trailer_weight);
        EditText tongue = v(R.id.input_tongue_weight);
        TextInputLayout trailerError = v(R.id.trailerError);
        TextInputLayout tongueError = v(R.id.tongueError);
        assertEquals(View.GONE, v(R.id.rl_confirm).getVisibility());

        // The trailer weight is saved only when focus leaves the field, not while typing.
        trailer.requestFocus();
        trailer.setText("4800");
        assertNull(trailerError.getError());
        assertEquals("", DatabaseManager.getSetupModelByVehicleId(id).getnTrailerWeight());
        tongue.requestFocus();
        // Moving focus to the tongue field saves the trailer weight and shows the toast and the
        // confirm panel.
        assertEquals("4800", DatabaseManager.getSetupModelByVehicleId(id).getnTrailerWeight());
        assertEquals(SAVED, toast());
        assertEquals(View.VISIBLE, v(R.id.rl_confirm).getVisibility());
        // The range is 10 to 15 percent of the trailer weight, so 4800 gives 480 to 720.
        assertEquals("480.0 - 720.0 lbs", text(R.id.text_safe_tongue_weight));

        tongue.setText("600");
        // The tongue weight is saved on the Done action, not on a text change.
        assertEquals("", DatabaseManager.getSetupModelByVehicleId(id).getnTongueWeight());
        tongue.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("600", DatabaseManager.getSetupModelByVehicleId(id).getnTongueWeight());
        // 600 lies within 480 to 720, so no dialog has been shown at all so far.
        assertNull(ShadowDialog.getLatestDialog());

        tongue.setText("900");
        tongue.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // An out-of-range value is still saved. 900, being above 720, opens the warning dialog and
        // sets an error.
        assertEquals("900", DatabaseManager.getSetupModelByVehicleId(id).getnTongueWeight());
        Dialog unsafe = ShadowDialog.getLatestDialog();
        assertTrue(unsafe.isShowing());
        assertEquals("Unsafe Tongue Weight", ((TextView) unsafe.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Your tongue weight should be between 480.0 lbs and 720.0 lbs to ensure a safe tow",
                ((TextView) unsafe.findViewById(android.R.id.message)).getText().toString());
        // This error sits on the EditText itself, while the required error sits on its
        // TextInputLayout.
        assertEquals("Tongue weight is outside the safe range", tongue.getError().toString());
        unsafe.dismiss();

        tongue.setText("");
        // The required error appears as soon as the field is emptied.
        assertEquals(REQUIRED, tongueError.getError().toString());
        tongue.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An empty value is not saved, so the stored 900 stays.
        assertEquals("900", DatabaseManager.getSetupModelByVehicleId(id).getnTongueWeight());
        trailer.requestFocus();
        trailer.setText("");
        assertEquals(REQUIRED, trailerError.getError().toString());
        tongue.requestFocus();
        // Leaving an empty trailer field keeps the stored 4800, and the error stays shown.
        assertEquals("4800", DatabaseManager.getSetupModelByVehicleId(id).getnTrailerWeight());
        assertEquals(REQUIRED, trailerError.getError().toString());
    }

    // Job 10
    @Test
    public void calculateShowsCrankWeightsFromStoredSetupOrNotCompletedToast() {
        // The first vehicle gets every value the crank calculation uses; the second gets only the
        // two weights.
        int tundra = DatabaseManager.addNewVehicle("Tundra", "Jayco", 0).getnRealmId();
        DatabaseManager.saveSetupModel(tundra, "input_trailer_weight", "5000");
        DatabaseManager.saveSetupModel(tundra, "input_tongue_weight", "600");
        DatabaseManager.saveSetupModel(tundra, "input_receiver", "48");
        DatabaseManager.saveSetupModel(tundra, "input_spring_bar", "30");
        DatabaseManager.saveSetupModel(tundra, "input_trailer_alex", "180");
        int civic = DatabaseManager.addNewVehicle("Civic", "Teardrop", 0).getnRealmId();
        DatabaseManager.saveSetupModel(civic, "input_trailer_weight", "1500");
        DatabaseManager.saveSetupModel(civic, "input_tongue_weight", "180");
        start();
        // Since two vehicles are already stored, no default is added and the first one is shown.
        assertEquals("Tundra + Jayco", text(R.id.text_vehicle_title));

        EditText tongue = v(R.id.input_tongue_weight);
        tongue.setText("");
        click(v(R.id.calculate));
        // An empty tongue field stops calculate with the required toast and field error, and the
        // results stay at ---.
        assertEquals(REQUIRED, toast());
        assertEquals(REQUIRED, ((TextInputLayout) v(R.id.tongueError)).getError().toString());
        assertEquals("---", text(R.id.target_result));

        tongue.setText("600");
        click(v(R.id.calculate));
        // C = (1 - 30/180) / (30/48 + 30/180) + 1, 600 * C = 1231.6 -> 1232; band 500-1000:
        // 0.90 * 1232 = 1108.8 -> 1150, 0.85 * 1232 = 1047.2 -> 1050, 0.95 * 1232 = 1170.4 -> 1200.
        assertEquals("1150", text(R.id.target_result));
        assertEquals("1050", text(R.id.min_result));
        assertEquals("1200", text(R.id.max_result));

        RecyclerView list = openList();
        click(row(list, 1).findViewById(R.id.rl_main));
        assertEquals("Civic + Teardrop", text(R.id.text_vehicle_title));
        // Selecting another vehicle resets the results to --- before any calculate.
        assertEquals("---", text(R.id.target_result));
        click(v(R.id.calculate));
        // Without the measurements, calculate refuses with this toast and leaves all three results
        // at ---.
        assertEquals("Unable to calculate Distributed Tongue Weight. Vehicle setup is not completed.", toast());
        assertEquals("---", text(R.id.target_result));
        assertEquals("---", text(R.id.min_result));
        assertEquals("---", text(R.id.max_result));
    }

    // Job 11
    @Test
    public void infoPicturesOpenTitledPictureCloseAndPinchZoom() {
        start();
        // Each row holds the info icon, the title string and the picture resource the dialog must
        // show.
        int[][] infos = {{R.id.img_sub_1, R.string.text_estimated_gross_trailer_weight, R.drawable.gross_trailer_weight},
                {R.id.img_sub_2, R.string.text_tongue_weight, R.drawable.tongue_weight}};
        for (int[] info : infos) {
            click(v(info[0]));
            // Found by its tag to reach its dialog.
            DetailModalFragment modal = (DetailModalFragment) activity.getSupportFragmentManager().findFragmentByTag("detailModal");
            Dialog dialog = modal.getDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(info[1]), ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
            ImageView picture = dialog.findViewById(R.id.img_detail);
            assertEquals(info[2], shadowOf(picture.getDrawable()).getCreatedFromResId());

            if (info[0] == R.id.img_sub_2) {
                ViewGroup zoom = dialog.findViewById(R.id.rl_modal);
                // Lays out the dialog window so the zoom container has a size that can receive
                // touches.
                layout(dialog.getWindow().getDecorView());
                drag(zoom, 100, 100, 30);
                // At scale 1 a drag does not pan the picture.
                assertEquals(0f, picture.getTranslationX(), 0f);
                // The fingers go from 200 to 400 px apart, a zoom in by a factor of 2; the
                // following 30 px drag then pans the picture by 30.
                pinch(zoom, 140, 340, 20);
                drag(zoom, 100, 100, 30);
                assertEquals(30f, picture.getTranslationX(), 0.01f);
                // Back to scale 1 and in again: the picture starts in place, not at the old pan.
                pinch(zoom, 40, 440, -22);
                assertEquals(0f, picture.getTranslationX(), 0f);
                pinch(zoom, 140, 340, 20);
                assertEquals(0f, picture.getTranslationX(), 0f);
            }

            click(dialog.findViewById(R.id.btn_detail_modal_close));
            assertFalse(dialog.isShowing());
            // Closing removes the modal fragment, not just its dialog.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("detailModal"));
        }
    }

    /** Whether the view, drawn in its window, shows anything on the window's background. */
    private static boolean shows(View view) {
        View root = view.getRootView();
        // Drawing produces real pixels only in native graphics mode, which is why the test that
        // uses this helper is annotated for it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's top-left pixel is taken as the background colour.
        int background = bitmap.getPixel(at[0], at[1]);
        int ink = 0;
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                // Counts the pixels inside the view's bounds that differ from the background.
                // getPixel throws if the view reaches past the window.
                ink += bitmap.getPixel(x, y) == background ? 0 : 1;
            }
        }
        // More than 20 differing pixels counts as showing, so a few stray pixels do not.
        return ink > 20;
    }

    // Job 12
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowEditPrefillsAndRenamesIntoListAndTitleAndRefusesEmptyName() {
        DatabaseManager.addNewVehicle("Silverado", "Grand Design", 0);
        int tacoma = DatabaseManager.addNewVehicle("Tacoma", "Pop-up", 0).getnRealmId();
        start();

        // Row 1 is the second vehicle, while the first stays selected.
        click(swipeOpen(openList(), 1).findViewById(R.id.btn_edit));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Both dialog buttons must actually be drawn with visible content, not merely exist.
        assertTrue(shows(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(shows(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)));
        assertEquals("Edit vehicle", ((TextView) dialog.findViewById(R.id.text_new_vehicle)).getText().toString());
        assertEquals("Tacoma", ((EditText) dialog.findViewById(R.id.input_vehicle)).getText().toString());
        assertEquals("Pop-up", ((EditText) dialog.findViewById(R.id.input_trailer)).getText().toString());
        ((EditText) dialog.findViewById(R.id.input_vehicle)).setText("  ");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Vehicle is empty.", toast());
        // The refusal keeps the dialog open with the trailer text intact and changes neither the
        // database nor the title.
        assertTrue(dialog.isShowing());
        assertEquals("Pop-up", ((EditText) dialog.findViewById(R.id.input_trailer)).getText().toString());
        assertEquals("Tacoma", DatabaseManager.getVehicleByRealmId(tacoma).getStrVehicle());
        assertEquals("Silverado + Grand Design", text(R.id.text_vehicle_title));

        ((EditText) dialog.findViewById(R.id.input_vehicle)).setText("Tacoma TRD");
        ((EditText) dialog.findViewById(R.id.input_trailer)).setText("Rockwood");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertEquals(SAVED, toast());
        VehiclesModel renamed = DatabaseManager.getVehicleByRealmId(tacoma);
        assertEquals("Tacoma TRD", renamed.getStrVehicle());
        assertEquals("Rockwood", renamed.getStrTrailer());
        // The rename changes the row in place, so the count stays at 2.
        assertEquals(2, DatabaseManager.getAllVehicle().size());
        // The title switches to the renamed vehicle.
        assertEquals("Tacoma TRD + Rockwood", text(R.id.text_vehicle_title));
        RecyclerView list = openList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Silverado + Grand Design", rowText(list, 0));
        assertEquals("Tacoma TRD + Rockwood", rowText(list, 1));
    }

    // Job 13
    @Test
    public void rowDeleteRemovesFromDatabaseAndListWithToastAndKeepsTheSelection() {
        DatabaseManager.addNewVehicle("Sierra", "Lance", 0);
        int frontier = DatabaseManager.addNewVehicle("Frontier", "Cargo", 0).getnRealmId();
        int ranger = DatabaseManager.addNewVehicle("Ranger", "Coachmen", 0).getnRealmId();
        start();
        // Selects row 2, so deleting row 1 above it moves the selected vehicle to position 1.
        click(row(openList(), 2).findViewById(R.id.rl_main));

        click(swipeOpen(openList(), 1).findViewById(R.id.btn_delete));
        assertEquals("The data was successfully deleted.", toast());
        // The deleted vehicle is gone from the database.
        assertNull(DatabaseManager.getVehicleByRealmId(frontier));
        assertEquals(2, DatabaseManager.getAllVehicle().size());
        RecyclerView list = openList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Sierra + Lance", rowText(list, 0));
        assertEquals("Ranger + Coachmen", rowText(list, 1));
        // The title still shows the vehicle that was selected before the delete.
        assertEquals("Ranger + Coachmen", text(R.id.text_vehicle_title));

        // Edit and Checklist open the vehicle at the stored position: still the selected one.
        click(v(R.id.vehicle_edit));
        assertEquals("Ranger", text(R.id.vehicle_name_text));
        click(v(R.id.tab_checklist));
        click(v(R.id.rl_image_check_2));
        assertTrue(DatabaseManager.getCheckListModelByVehicleId(ranger).isTrailerConnection());
    }

    // Rule: the safe range is 10-15 % of the trailer weight, rounded to whole pounds; both
    // rounded bounds are inclusive.
    @Test
    public void safeTongueRangeRoundsToWholePoundsAndBoundsAreInclusive() {
        start();
        EditText trailer = v(R.id.input_trailer_weight);
        EditText tongue = v(R.id.input_tongue_weight);
        // A lone dot shows 0.0 - 0.0. Each bound rounds half up to whole pounds: 3333 gives 333.3
        // and 499.95, shown as 333 and 500; 2995 gives 299.5 and 449.25, shown as 300 and 449.
        String[][] cases = {{".", "0.0 - 0.0 lbs"}, {"3000", "300.0 - 450.0 lbs"}, {"3333", "333.0 - 500.0 lbs"},
                {"2995", "300.0 - 449.0 lbs"}, {"3335", "334.0 - 500.0 lbs"}};
        for (String[] c : cases) {
            trailer.requestFocus();
            trailer.setText(c[0]);
            tongue.requestFocus();
            assertEquals(c[0], c[1], text(R.id.text_safe_tongue_weight));
        }
        // Uses the last trailer weight, 3335, whose range is 334 to 500. Values at the bounds
        // pass, and values just past them open one dialog each.
        String[][] tongues = {{"334", "safe"}, {"500", "safe"}, {"333.9", "unsafe"}, {"500.1", "unsafe"}};
        for (String[] c : tongues) {
            int shown = ShadowDialog.getShownDialogs().size();
            tongue.setText(c[0]);
            tongue.onEditorAction(EditorInfo.IME_ACTION_DONE);
            idle();
            // Counts the shown dialogs, since an in-range value adds none.
            assertEquals(c[0], c[1].equals("unsafe") ? shown + 1 : shown, ShadowDialog.getShownDialogs().size());
            if (c[1].equals("unsafe")) {
                Dialog unsafe = ShadowDialog.getLatestDialog();
                assertEquals("Your tongue weight should be between 334.0 lbs and 500.0 lbs to ensure a safe tow",
                        ((TextView) unsafe.findViewById(android.R.id.message)).getText().toString());
                unsafe.dismiss();
            }
        }
    }

    private String[] crank(String springBar, String trailerAxle, String rearAxle, String tongueWeight) {
        // Builds the model directly, bypassing the database and the calculate button. No receiver
        // value is set.
        SetupModel model = new SetupModel();
        model.setnSpringBar(springBar);
        model.setnTrailerAxle(trailerAxle);
        model.setnRearAxle(rearAxle);
        model.setnTongueWeight(tongueWeight);
        setup().calculateCrankWeight(model);
        // Returned in the order min, target, max.
        return new String[]{text(R.id.min_result), text(R.id.target_result), text(R.id.max_result)};
    }

    // Rule: crank weights (min, target, max) from the tongue weight's band, each rounded up to
    // the next multiple of 50. Spring bar 50, trailer axle 200, rear axle 100 give C = 2 exactly.
    @Test
    public void crankWeightBandsAndRoundUpToFifty() {
        start();
        // tongue weight, then min, target, max
        String[][] cases = {
                {"476", "950", "1000", "1000"},   // band < 500: 0.95, 1.00, 1.05 of 952
                {"450.2", "900", "900", "950"},   // 900.4 rounds to 900 before banding
                {"499", "950", "1000", "1050"},   // 998
                {"500", "850", "900", "950"},     // band 500-1000: 0.85, 0.90, 0.95 of 1000
                {"999", "1700", "1800", "1900"},  // 1998
                {"1000", "1500", "1600", "1700"}, // band 1000-1500: 0.75, 0.80, 0.85 of 2000
                {"1499", "2250", "2400", "2550"}, // 2998
                {"1500", "2100", "2250", "2400"}, // band >= 1500: 0.70, 0.75, 0.80 of 3000
        };
        for (String[] c : cases) {
            String[] result = crank("50", "200", "100", c[0]);
            // The tongue weight is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1] + " " + c[2] + " " + c[3], result[0] + " " + result[1] + " " + result[2]);
        }
        // The worked example of the code's comment: C = 1.667, 500 * C = 833.3 -> 833.
        String[] result = crank("100", "200", "400", "500");
        // 0.85, 0.90 and 0.95 of 833 are 708.05, 749.7 and 791.35, which round up to 750, 750 and
        // 800.
        assertEquals("750 750 800", result[0] + " " + result[1] + " " + result[2]);
    }
}
