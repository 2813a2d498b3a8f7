/*
 * Drives the edit screen inside MainActivity. It opens the screen from the dropdown, either for a
 * new setup or for a chosen vehicle, clicks and types into the form, and checks the toasts, the
 * field errors and what DatabaseManager stored. The controller is kept in a field so that the
 * @After hook can destroy it even when an assertion fails first.
 */
package com.braromex.safeapp.fragments;

import static com.braromex.safeapp.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braromex.safeapp.R;
import com.braromex.safeapp.Screens;
import com.braromex.safeapp.activities.MainActivity;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.models.SetupModel;
import com.braromex.safeapp.models.VehiclesModel;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditFragmentTest {

    private ActivityController<MainActivity> controller;

    private void start() {
        // A null intent gives the plain launch that the launcher's later starts produce.
        controller = Screens.start(MainActivity.class, null);
    }

    @After
    public void destroy() {
        // The check covers a test that fails before start has set the controller.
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

    /**
     * setText alone is enough here: the field errors in the range test appear straight after it,
     * without a change of focus or a save.
     */
    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /**
     * The assert makes sure the edit screen really replaced the frame before a test reads its
     * form.
     */
    private void openNewSetup() {
        click(R.id.btn_dropdown);
        click(R.id.addVehicle);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof EditFragment);
    }

    @Test
    public void addVehicleChecksInputThenSavesVehicleAndSetup() {
        start();
        openNewSetup();
        assertEquals("New Setup", text(R.id.edit_title));

        // The info icon opens a dialog tagged "detailModal", and its close button removes that
        // fragment.
        click(R.id.img_sub_3);
        DetailModalFragment info = (DetailModalFragment) controller.get().getSupportFragmentManager().findFragmentByTag("detailModal");
        assertEquals("Tow ball to trailer axle", ((TextView) info.getDialog().findViewById(R.id.text_title)).getText().toString());
        Screens.click(info.getDialog().findViewById(R.id.btn_detail_modal_close));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("detailModal"));

        // Rise is checked at the start, and the two drawbar buttons exclude each other.
        assertTrue(((Checkable) view(R.id.btn_rise)).isChecked());
        click(R.id.btn_drop);
        assertTrue(((Checkable) view(R.id.btn_drop)).isChecked());
        assertFalse(((Checkable) view(R.id.btn_rise)).isChecked());
        // The holes count starts at 0.0 here, so two plus clicks give 0.5 and then 1.5, and one
        // minus click gives 0.5 again.
        click(R.id.btn_plus);
        click(R.id.btn_plus);
        assertEquals("1.5", text(R.id.holes_content_text));
        click(R.id.btn_minus);
        assertEquals("0.5", text(R.id.holes_content_text));

        type(R.id.vehicle_name_text, "Sedan");
        type(R.id.trailer_name_text, "Pop-up");
        type(R.id.axle_inch_text, "40");
        type(R.id.spring_inch_text, "26");
        click(R.id.edit_btn_save);
        // With the trailer inch field empty, save is refused with both a toast and a field error.
        assertEquals("This field is required", toast());
        assertEquals("This field is required", ((TextInputLayout) view(R.id.trailerinchError)).getError().toString());
        // A fresh store already holds one vehicle once MainActivity has started, so a count of 1
        // means the refused save added nothing.
        assertEquals(1, DatabaseManager.getAllVehicle().size());

        type(R.id.trailer_inch_text, "150");
        click(R.id.edit_btn_save);
        assertEquals("Saved successfully.", toast());
        assertEquals(2, DatabaseManager.getAllVehicle().size());
        // The new vehicle comes after the one that was there from the start.
        VehiclesModel saved = DatabaseManager.getAllVehicle().get(1);
        assertEquals("Sedan + Pop-up", saved.getStrVehicle() + " + " + saved.getStrTrailer());
        SetupModel setup = DatabaseManager.getSetupModelByVehicleId(saved.getnRealmId());
        // The inch values keep their typed text, and the drawbar and holes are saved as set above.
        assertEquals("40 26 150 Drop 0.5", setup.getnRearAxle() + " " + setup.getnSpringBar() + " "
                + setup.getnTrailerAxle() + " " + setup.getnDrawbarPosition() + " " + setup.getnHoles());

        // Back returns to the setup list, which now shows both vehicles.
        click(R.id.btn_back);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SetupFragment);
        assertEquals(2, ((RecyclerView) view(R.id.vehiclesList)).getAdapter().getItemCount());
    }

    @Test
    public void editVehicleFillsFormFromSelectedVehicleAndSaveUpdatesIt() {
        // Both vehicles and the van's setup are stored before start, so the screen reads them when
        // it is first built.
        DatabaseManager.addNewVehicle("Pickup", "Camper", 0);
        int van = DatabaseManager.addNewVehicle("Van", "Horse box", 0).getnRealmId();
        DatabaseManager.saveSetupModel(van, "input_receiver", "48");
        DatabaseManager.saveSetupModel(van, "input_spring_bar", "28");
        DatabaseManager.saveSetupModel(van, "input_trailer_alex", "180");
        DatabaseManager.saveSetupModel(van, "switch_drawbar_position", "Drop");
        DatabaseManager.saveSetupModel(van, "visible_holes", "2.5");
        start();
        click(R.id.btn_dropdown);
        RecyclerView list = view(R.id.vehiclesList);
        // Row 1 is the van, the second vehicle added; choosing it sets the title.
        Screens.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_main));
        assertEquals("Van + Horse box", text(R.id.text_vehicle_title));

        click(R.id.vehicle_edit);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof EditFragment);
        assertEquals("Van|Horse box|48|28|180|2.5", text(R.id.vehicle_name_text) + "|" + text(R.id.trailer_name_text) + "|"
                + text(R.id.axle_inch_text) + "|" + text(R.id.spring_inch_text) + "|" + text(R.id.trailer_inch_text) + "|"
                + text(R.id.holes_content_text));
        // The edit form is filled from the van's stored setup, including Drop.
        assertTrue(((Checkable) view(R.id.btn_drop)).isChecked());

        // A spring bar of 33 is refused with a toast, and the stored value stays 28.
        type(R.id.spring_inch_text, "33");
        click(R.id.edit_btn_save);
        assertEquals("Must be between 24 and 32 in", toast());
        assertEquals("28", DatabaseManager.getSetupModelByVehicleId(van).getnSpringBar());

        type(R.id.vehicle_name_text, "Van XL");
        type(R.id.spring_inch_text, "30");
        click(R.id.btn_rise);
        click(R.id.btn_minus);
        // After the fix, Rise is chosen and minus takes the holes from 2.5 to 1.5 before the save.
        click(R.id.edit_btn_save);
        assertEquals("Saved successfully.", toast());
        // The save renames the van in place, leaving two vehicles, and updates its single setup
        // row instead of adding one.
        assertEquals(2, DatabaseManager.getAllVehicle().size());
        assertEquals("Van XL", DatabaseManager.getVehicleByRealmId(van).getStrVehicle());
        assertEquals(1, DatabaseManager.getAllSetup().size());
        SetupModel setup = DatabaseManager.getSetupModelByVehicleId(van);
        assertEquals("48 30 180 Rise 1.5", setup.getnRearAxle() + " " + setup.getnSpringBar() + " "
                + setup.getnTrailerAxle() + " " + setup.getnDrawbarPosition() + " " + setup.getnHoles());
    }

    @Test
    public void holesStepHalfBelowOneAndWholeAboveWithinZeroToSevenAndAHalf() {
        start();
        openNewSetup();
        // Traced: minus holds at the floor of 0.0, the first plus goes to 0.5, then whole steps
        // reach 7.5, and a tenth plus stays there; on the way down, the last steps go 0.5 and then
        // 0.0, which holds.
        StringBuilder steps = new StringBuilder(text(R.id.holes_content_text));
        click(R.id.btn_minus);
        steps.append(' ').append(text(R.id.holes_content_text));
        for (int i = 0; i < 9; i++) {
            click(R.id.btn_plus);
            steps.append(' ').append(text(R.id.holes_content_text));
        }
        for (int i = 0; i < 9; i++) {
            click(R.id.btn_minus);
            steps.append(' ').append(text(R.id.holes_content_text));
        }
        assertEquals("0.0 0.0 0.5 1.5 2.5 3.5 4.5 5.5 6.5 7.5 7.5 6.5 5.5 4.5 3.5 2.5 1.5 0.5 0.0 0.0", steps.toString());
    }

    @Test
    public void rearAxleAtMostSeventyAndSpringBarTwentyFourToThirtyTwo() {
        start();
        openNewSetup();
        TextInputLayout axle = view(R.id.axleError);
        TextInputLayout spring = view(R.id.springError);
        type(R.id.axle_inch_text, ".");
        // A lone "." gives no axle error, and 70 is still allowed, so the bound is inclusive; 70.5
        // is over.
        assertNull(axle.getError());
        type(R.id.axle_inch_text, "70");
        assertNull(axle.getError());
        type(R.id.axle_inch_text, "70.5");
        assertEquals("Must be 70 in or less", axle.getError().toString());
        String[][] springCases = {{".", "Must be between 24 and 32 in"}, {"24", null}, {"23.5", "Must be between 24 and 32 in"}, {"32", null},
                {"32.5", "Must be between 24 and 32 in"}};
        for (String[] springCase : springCases) {
            type(R.id.spring_inch_text, springCase[0]);
            // The message is the input, so a failure names the case that failed.
            assertEquals(springCase[0], springCase[1], spring.getError() == null ? null : spring.getError().toString());
        }

        type(R.id.vehicle_name_text, "Coupe");
        type(R.id.trailer_name_text, "Jet ski");
        type(R.id.spring_inch_text, "28");
        type(R.id.trailer_inch_text, "120");
        // Every other field is valid, but the axle still holds 70.5, so save is refused with the
        // axle message and only the vehicle present at start remains.
        click(R.id.edit_btn_save);
        assertEquals("Must be 70 in or less", toast());
        assertEquals(1, DatabaseManager.getAllVehicle().size());
    }
}
