/*
 * Checks DatabaseManager's id numbering and how it creates, updates and removes vehicle, setup and
 * checklist rows. Every test's counts assume it starts with no rows stored.
 */
package com.braromex.safeapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braromex.safeapp.models.CheckListModel;
import com.braromex.safeapp.models.SetupModel;
import com.braromex.safeapp.models.VehiclesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void newIdsAreTheHighestPlusTwoStartingAtTwo() {
        // An empty table gives 2; once id 2 is stored the next is 4, and the vehicle with id 4
        // then takes that value.
        assertEquals(2, DatabaseManager.getLastId(VehiclesModel.class));
        assertEquals(2, DatabaseManager.addNewVehicle("Car", "Boat", 0).getnRealmId());
        assertEquals(4, DatabaseManager.getLastId(VehiclesModel.class));
        assertEquals(4, DatabaseManager.addNewVehicle("Van", "Horse box", 0).getnRealmId());
        // Ids are counted per model class, so the setup table still starts at 2 although vehicles
        // already use 2 and 4.
        assertEquals(2, DatabaseManager.getLastId(SetupModel.class));
    }

    @Test
    public void vehiclesAreRenamedByIdAndUnknownIdsChangeNothing() {
        int car = DatabaseManager.addNewVehicle("Car", "Boat", 0).getnRealmId();
        // A known id renames that row in place: the id stays the same and there is still only one
        // vehicle.
        VehiclesModel renamed = DatabaseManager.addNewVehicle("Car 2", "Jet ski", car);
        assertEquals(car, renamed.getnRealmId());
        assertEquals("Car 2 + Jet ski", renamed.getStrVehicle() + " + " + renamed.getStrTrailer());
        assertEquals(1, DatabaseManager.getAllVehicle().size());

        // An unknown nonzero id returns null and adds nothing, and deleting an id that is not
        // stored returns false.
        assertNull(DatabaseManager.addNewVehicle("Ghost", "None", 99));
        VehiclesModel missing = new VehiclesModel();
        missing.setnRealmId(99);
        assertFalse(DatabaseManager.deleteVehicle(missing));
        assertEquals(1, DatabaseManager.getAllVehicle().size());

        // Deleting a stored vehicle returns true, and the vehicle can no longer be found by its
        // id.
        assertTrue(DatabaseManager.deleteVehicle(renamed));
        assertNull(DatabaseManager.getVehicleByRealmId(car));
        assertEquals(0, DatabaseManager.getAllVehicle().size());
    }

    @Test
    public void setupRowIsCreatedOncePerVehicleThenUpdated() {
        // Asking for a vehicle that has no setup yet gives an empty trailer weight, drawbar Rise
        // and holes 1.5.
        SetupModel blank = DatabaseManager.getSetupModelByVehicleId(2);
        assertEquals("|Rise|1.5", blank.getnTrailerWeight() + "|" + blank.getnDrawbarPosition() + "|" + blank.getnHoles());

        assertTrue(DatabaseManager.saveSetupModel(2, "input_trailer_weight", "3000"));
        assertTrue(DatabaseManager.saveSetupModel(2, "input_tongue_weight", "400"));
        assertTrue(DatabaseManager.saveSetupModel(2, "visible_holes", "3.5"));
        // An unknown key still returns true and leaves the fields checked below unchanged.
        assertTrue(DatabaseManager.saveSetupModel(2, "unknown_key", "9"));
        assertTrue(DatabaseManager.saveSetupModel(7, "input_trailer_weight", "5000"));

        assertEquals(2, DatabaseManager.getAllSetup().size());
        SetupModel first = DatabaseManager.getSetupModelByVehicleId(2);
        assertEquals(2, first.getnRealmId());
        assertEquals("3000|400|3.5|Rise", first.getnTrailerWeight() + "|" + first.getnTongueWeight() + "|"
                + first.getnHoles() + "|" + first.getnDrawbarPosition());
        SetupModel second = DatabaseManager.getSetupModelByVehicleId(7);
        // Vehicle 7's row gets setup id 4, the next one after 2, so a setup id is not its
        // vehicle's id.
        assertEquals(4, second.getnRealmId());
        assertEquals("5000|", second.getnTrailerWeight() + "|" + second.getnTongueWeight());
    }

    @Test
    public void checklistRowIsCreatedOnceThenUpdatedAndResetClearsOnlyItsChecks() {
        // Resetting a vehicle with no checklist returns false and creates no row.
        assertFalse(DatabaseManager.resetCheckListModelByVehicleId(2));
        assertEquals(0, DatabaseManager.getAllCheckList().size());

        assertTrue(DatabaseManager.saveCheckListModel(2, "img_check_tires", true));
        assertTrue(DatabaseManager.saveCheckListModel(2, "img_check_mirrors", true));
        // Tires set to true and then false end up false: the last save for a key wins.
        assertTrue(DatabaseManager.saveCheckListModel(2, "img_check_tires", false));
        assertTrue(DatabaseManager.saveCheckListModel(2, "img_check_hand", true));
        assertTrue(DatabaseManager.saveCheckListModel(7, "img_check_lights", true));
        assertEquals(2, DatabaseManager.getAllCheckList().size());
        CheckListModel first = DatabaseManager.getCheckListModelByVehicleId(2);
        assertTrue(!first.isTires() && first.isMirrors() && first.isHandCrankWeight());

        // The reset clears vehicle 2's checks but keeps its row and ids, leaves vehicle 7's checks
        // alone and keeps the row count at 2.
        assertTrue(DatabaseManager.resetCheckListModelByVehicleId(2));
        first = DatabaseManager.getCheckListModelByVehicleId(2);
        assertEquals(2, first.getnRealmId());
        assertEquals(2, first.getnVehicleId());
        assertTrue(!first.isMirrors() && !first.isHandCrankWeight());
        assertTrue(DatabaseManager.getCheckListModelByVehicleId(7).isLights());
        assertEquals(2, DatabaseManager.getAllCheckList().size());
    }
}
