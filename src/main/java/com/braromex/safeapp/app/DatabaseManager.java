/*
 * Reads and writes the Realm database for vehicles, per-vehicle setup values and per-vehicle
 * checklists, all through static methods. Each call obtains an instance from
 * MainApplication.getRealmDatabaseInstance. The single-row lookups return detached copies, while
 * the getAll methods return managed rows. New rows take their key from getLastId, which reads the
 * current maximum nRealmId. The save methods either update the row found by nVehicleId or create
 * one, setting the single field chosen by a type string. Most failures are logged and turned into
 * null, false, 1 or a blank model, but deleteVehicle and the getAll methods have no catch.
 */
package com.braromex.safeapp.app;

import android.util.Log;

import com.braromex.safeapp.models.CheckListModel;
import com.braromex.safeapp.models.SetupModel;
import com.braromex.safeapp.models.VehiclesModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class DatabaseManager {

    /**
     * Computes the key for a new row of the given model class as the current maximum nRealmId plus
     * two. On an empty table max returns null, so id becomes 1 and 2 is returned; a maximum of 5
     * sets id to 6 and returns 7. If the query throws, the method falls through to return 1.
     */
    public static int getLastId(Class model) {

        int id;
        Realm realm = MainApplication.getRealmDatabaseInstance();

        try {

            Number currentIdNum = realm.where(model).max("nRealmId");
            if (currentIdNum == null) {
                id = 1;
            } else {
                id = currentIdNum.intValue() + 1;
            }
            return id + 1;

        } catch (Exception e) {
            Log.e("TAG", "last id Exception" + e.getMessage());
        } finally {
            // Runs on both the return path and the exception path, so the instance is released
            // before either value reaches the caller.
            if (!realm.isClosed()) {
                realm.close();
            }
        }

        return 1;
    }

    /**
     * Returns a copy of the findFirst result, or null when no row has that id. The blank new model
     * is returned only if the query throws first.
     */
    public static VehiclesModel getVehicleByRealmId(int id) {
        VehiclesModel vehiclesModel = new VehiclesModel();
        try {
            Realm realm = MainApplication.getRealmDatabaseInstance();
            vehiclesModel = realm.where(VehiclesModel.class).equalTo("nRealmId",id).findFirst();
            // A copy stays readable once the instance is closed.
            if (vehiclesModel != null)
                vehiclesModel = realm.copyFromRealm(vehiclesModel);
            realm.close();
        } catch (Exception ex) {
            Log.e("TAG", "getVehiclesModelByRealmId Exception : " + ex.getMessage());
        }

        return vehiclesModel;
    }

    /**
     * A RealmId of 0 means create: the row gets a fresh key from getLastId and the stored copy is
     * read back. Any other id updates the vehicle and trailer names of the row with that key and
     * returns a fresh copy. The method returns null when no row has that key or when an exception
     * is thrown.
     */
    public static VehiclesModel addNewVehicle(String strVehicle, String strTrailer, int RealmId) {
        Realm realm = MainApplication.getRealmDatabaseInstance();

        try {
            if (RealmId == 0) {
                final int nRealmIdIncrement = getLastId(VehiclesModel.class);
                // Brings this instance to the latest version, which can include writes made
                // through other instances, such as the one getLastId used.
                realm.refresh();
                realm.executeTransaction((r) -> {

                    VehiclesModel vehiclesModel = new VehiclesModel();
                    vehiclesModel.setnRealmId(nRealmIdIncrement);
                    vehiclesModel.setStrVehicle(strVehicle);
                    vehiclesModel.setStrTrailer(strTrailer);


                    // copyToRealmOrUpdate requires a primary key on the model and overwrites any
                    // row that already has this key instead of adding a second one.
                    r.copyToRealmOrUpdate(vehiclesModel);
                });
                // Closed before the re-read because getVehicleByRealmId obtains and closes an
                // instance of its own.
                realm.close();
                return getVehicleByRealmId(nRealmIdIncrement);
            } else {
                RealmQuery<VehiclesModel> query = realm.where(VehiclesModel.class).equalTo("nRealmId", RealmId);

                if (!query.findAll().isEmpty()) {
                    final VehiclesModel vehiclesModel = query.findAll().first();
                    realm.refresh();
                    // The managed row is changed inside the transaction, because setters on a
                    // managed object outside a write transaction throw.
                    realm.executeTransaction((r) -> {
                        vehiclesModel.setStrVehicle(strVehicle);
                        vehiclesModel.setStrTrailer(strTrailer);

                        r.copyToRealmOrUpdate(vehiclesModel);
                    });

                    realm.close();
                    return getVehicleByRealmId(RealmId);
                } else {
                    realm.close();
                    return null;
                }
            }

        } catch (Exception ex) {
            Log.e("TAG", "addNewVehiclesModel Exception : " + ex.getMessage());
            return null;
        }
    }

    /**
     * Returns every vehicle sorted by ascending nRealmId in an unmanaged RealmList that holds the
     * managed rows themselves, not copies. The instance is left open, and an empty table gives an
     * empty list.
     */
    public static RealmList<VehiclesModel> getAllVehicle() {
        RealmResults<VehiclesModel> results = MainApplication.getRealmDatabaseInstance().where(VehiclesModel.class).findAll().sort("nRealmId", Sort.ASCENDING);

        RealmList<VehiclesModel> data = new RealmList<>();
        if (results.size() > 0) {
            for (VehiclesModel attributes : results) {
                data.add(attributes);
            }
        }
        return data;
    }

    /**
     * Deletes every row whose nRealmId equals the argument's and reports whether any existed. Only
     * the argument's key is read, so a detached copy works. Without a catch, a Realm error reaches
     * the caller.
     */
    public static Boolean deleteVehicle(VehiclesModel vehiclesModel) {
        Realm realm = MainApplication.getRealmDatabaseInstance();

        final RealmQuery<VehiclesModel> query = realm.where(VehiclesModel.class).equalTo("nRealmId", vehiclesModel.getnRealmId());
        if (!query.findAll().isEmpty()) {
            realm.executeTransaction((r) -> {
                // The query is run again inside the transaction so the deletion acts on the rows
                // as they are at write time.
                query.findAll().deleteAllFromRealm();
            });
            realm.close();
            return true;
        } else {
            realm.close();
            return false;
        }
    }

    /**
     * Same shape as getAllVehicle, for setup rows: ascending by nRealmId, managed rows, instance
     * left open.
     */
    public static RealmList<SetupModel> getAllSetup() {
        RealmResults<SetupModel> results = MainApplication.getRealmDatabaseInstance().where(SetupModel.class).findAll().sort("nRealmId", Sort.ASCENDING);

        RealmList<SetupModel> data = new RealmList<>();
        if (results.size() > 0) {
            for (SetupModel attributes : results) {
                data.add(attributes);
            }
        }
        return data;
    }

    /**
     * Returns a detached copy of the first setup row for the vehicle, or the blank SetupModel when
     * none exists or the query throws, so the result is never null.
     */
    public static SetupModel getSetupModelByVehicleId(int id) {
        SetupModel setupModel = new SetupModel();
        try {
            Realm realm = MainApplication.getRealmDatabaseInstance();
            RealmQuery<SetupModel> query = realm.where(SetupModel.class).equalTo("nVehicleId", id);
            if (!query.findAll().isEmpty()) {
                setupModel = realm.copyFromRealm(query.findAll().first());
            }
            realm.close();
        } catch (Exception ex) {
            Log.e("TAG", "SetupModel Exception : " + ex.getMessage());
        }

        return setupModel;
    }

    /**
     * Writes one setup value for a vehicle, where type picks the field; for example
     * "input_spring_bar" sets the spring bar value. An existing setup row is updated in place, and
     * otherwise a new row is created with a key from getLastId and the vehicle id. An unrecognised
     * type matches no case, so the row is still written but no value changes, and a new row then
     * carries only its ids. Returns false only if something throws.
     */
    public static boolean saveSetupModel(int vehicleID, String type, String value) {

        try {
            Realm realm = MainApplication.getRealmDatabaseInstance();
            RealmQuery<SetupModel> query = realm.where(SetupModel.class).equalTo("nVehicleId", vehicleID);
            if (!query.findAll().isEmpty()) {
                final SetupModel setupModel = query.findAll().first();
                realm.refresh();
                realm.executeTransaction((r) -> {
                    switch (type) {
                        case "input_trailer_weight":
                            setupModel.setnTrailerWeight(value);
                            break;
                        case "input_tongue_weight":
                            setupModel.setnTongueWeight(value);
                            break;
                        case "input_receiver":
                            setupModel.setnRearAxle(value);
                            break;
                        case "input_spring_bar":
                            setupModel.setnSpringBar(value);
                            break;
                        case "input_trailer_alex":
                            setupModel.setnTrailerAxle(value);
                            break;
                        case "switch_drawbar_position":
                            setupModel.setnDrawbarPosition(value);
                            break;
                        case "visible_holes":
                            setupModel.setnHoles(value);
                            break;
                    }
                    r.copyToRealmOrUpdate(setupModel);
                });
            } else {
                // Reached when the vehicle has no setup row yet, so the first value saved for a
                // vehicle creates its row.
                final int nRealmIdIncrement = getLastId(SetupModel.class);
                realm.refresh();
                realm.executeTransaction((r) -> {

                    SetupModel setupModel = new SetupModel();
                    setupModel.setnRealmId(nRealmIdIncrement);
                    setupModel.setnVehicleId(vehicleID);

                    switch (type) {
                        case "input_trailer_weight":
                            setupModel.setnTrailerWeight(value);
                            break;
                        case "input_tongue_weight":
                            setupModel.setnTongueWeight(value);
                            break;
                        case "input_receiver":
                            setupModel.setnRearAxle(value);
                            break;
                        case "input_spring_bar":
                            setupModel.setnSpringBar(value);
                            break;
                        case "input_trailer_alex":
                            setupModel.setnTrailerAxle(value);
                            break;
                        case "switch_drawbar_position":
                            setupModel.setnDrawbarPosition(value);
                            break;
                        case "visible_holes":
                            setupModel.setnHoles(value);
                            break;
                    }
                    r.copyToRealmOrUpdate(setupModel);
                });
            }
            realm.close();

            return true;
        } catch (Exception ex) {
            Log.e("TAG", "SetupModel Exception : " + ex.getMessage());
            return false;
        }
    }


    /**
     * Same as getAllSetup, for checklist rows.
     */
    public static RealmList<CheckListModel> getAllCheckList() {
        RealmResults<CheckListModel> results = MainApplication.getRealmDatabaseInstance().where(CheckListModel.class).findAll().sort("nRealmId", Sort.ASCENDING);

        RealmList<CheckListModel> data = new RealmList<>();
        if (results.size() > 0) {
            for (CheckListModel attributes : results) {
                data.add(attributes);
            }
        }
        return data;
    }

    /**
     * Like getSetupModelByVehicleId: a detached copy, or the blank CheckListModel when the vehicle
     * has no row or the query throws.
     */
    public static CheckListModel getCheckListModelByVehicleId(int id) {
        CheckListModel checkListModel = new CheckListModel();
        try {
            Realm realm = MainApplication.getRealmDatabaseInstance();
            RealmQuery<CheckListModel> query = realm.where(CheckListModel.class).equalTo("nVehicleId", id);
            if (!query.findAll().isEmpty()) {
                checkListModel = realm.copyFromRealm(query.findAll().first());
            }
            realm.close();
        } catch (Exception ex) {
            Log.e("TAG", "CheckListModel Exception : " + ex.getMessage());
        }

        return checkListModel;
    }

    /**
     * Sets one checklist flag for a vehicle to value; for example type "img_check_tires" with true
     * marks the tires check. The row is updated or created as in saveSetupModel, and an unknown
     * type changes no flag. Returns false only on an exception.
     */
    public static boolean saveCheckListModel(int vehicleID, String type, boolean value) {

        try {
            Realm realm = MainApplication.getRealmDatabaseInstance();
            RealmQuery<CheckListModel> query = realm.where(CheckListModel.class).equalTo("nVehicleId", vehicleID);
            if (!query.findAll().isEmpty()) {
                final CheckListModel checkListModel = query.findAll().first();
                realm.refresh();
                realm.executeTransaction((r) -> {
                    switch (type) {
                        case "img_check_hand":
                            checkListModel.setHandCrankWeight(value);
                            break;
                        case "img_check_trailer_connection":
                            checkListModel.setTrailerConnection(value);
                            break;
                        case "img_check_load":
                            checkListModel.setLoad(value);
                            break;
                        case "img_check_tires":
                            checkListModel.setTires(value);
                            break;
                        case "img_check_lights":
                            checkListModel.setLights(value);
                            break;
                        case "img_check_trailer_brakes":
                            checkListModel.setTrailerBrakes(value);
                            break;
                        case "img_check_mirrors":
                            checkListModel.setMirrors(value);
                            break;
                    }
                    r.copyToRealmOrUpdate(checkListModel);
                });
            } else {
                final int nRealmIdIncrement = getLastId(CheckListModel.class);
                realm.refresh();
                realm.executeTransaction((r) -> {

                    CheckListModel checkListModel = new CheckListModel();
                    checkListModel.setnRealmId(nRealmIdIncrement);
                    checkListModel.setnVehicleId(vehicleID);

                    switch (type) {
                        case "img_check_hand":
                            checkListModel.setHandCrankWeight(value);
                            break;
                        case "img_check_trailer_connection":
                            checkListModel.setTrailerConnection(value);
                            break;
                        case "img_check_load":
                            checkListModel.setLoad(value);
                            break;
                        case "img_check_tires":
                            checkListModel.setTires(value);
                            break;
                        case "img_check_lights":
                            checkListModel.setLights(value);
                            break;
                        case "img_check_trailer_brakes":
                            checkListModel.setTrailerBrakes(value);
                            break;
                        case "img_check_mirrors":
                            checkListModel.setMirrors(value);
                            break;
                    }
                    r.copyToRealmOrUpdate(checkListModel);
                });
            }
            realm.close();

            return true;
        } catch (Exception ex) {
            Log.e("TAG", "CheckListModel Exception : " + ex.getMessage());
            return false;
        }
    }

    /**
     * Returns true only when a checklist row for the vehicle existed and was overwritten, and
     * false when none exists or the write throws.
     */
    public static boolean resetCheckListModelByVehicleId(int vehicleID) {

        try {
            Realm realm = MainApplication.getRealmDatabaseInstance();
            RealmQuery<CheckListModel> query = realm.where(CheckListModel.class).equalTo("nVehicleId", vehicleID);
            if (!query.findAll().isEmpty()) {
                final CheckListModel storedModel = query.findAll().first();
                realm.refresh();
                realm.executeTransaction((r) -> {
                    // Overwrite with a fresh entry that keeps only the ids, clearing all checks
                    CheckListModel checkListModel = new CheckListModel();
                    // Both ids are read from the managed row inside the transaction, so the
                    // overwrite keeps the same key and copyToRealmOrUpdate replaces the row
                    // instead of adding one.
                    checkListModel.setnRealmId(storedModel.getnRealmId());
                    checkListModel.setnVehicleId(storedModel.getnVehicleId());

                    r.copyToRealmOrUpdate(checkListModel);
                });
                realm.close();

                return true;
            } else {
                realm.close();
                return false;
            }

        } catch (Exception ex) {
            Log.e("TAG", "CheckListModel Exception : " + ex.getMessage());
            return false;
        }
    }
}
