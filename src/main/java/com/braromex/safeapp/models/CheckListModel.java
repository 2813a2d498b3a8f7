/*
 * Realm record of a checklist for one vehicle: seven boolean check flags plus the id of the
 * vehicle they belong to, keyed by nRealmId. The no-argument constructor gives a blank record, and
 * the copy constructor duplicates another record field by field through its getters.
 */
package com.braromex.safeapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CheckListModel extends RealmObject{

    /**
     * The key must be unique, but every new instance starts at 0, so callers must set a distinct
     * value before storing a second record.
     */
    @PrimaryKey
    private int nRealmId;           // primary key

    /**
     * This is a plain int reference to a vehicle rather than a Realm link, and nothing here checks
     * that it matches a stored VehiclesModel.
     */
    private int nVehicleId;

    private boolean handCrankWeight;    // hand crank weight checkbox
    private boolean trailerConnection;    // trailer connection checkbox
    private boolean load; // trailer load
    private boolean tires;              // tires
    private boolean lights;             // lights
    private boolean trailerBrakes;      // brakes
    private boolean mirrors;            // mirrors

    /**
     * Realm needs a public no-argument constructor; this one leaves every check unticked.
     */
    public CheckListModel(){

        // primary key
        this.setnRealmId(0);

        this.setnVehicleId(0);


        this.setHandCrankWeight(false);
        this.setTrailerConnection(false);
        this.setLoad(false);
        this.setTires(false);
        this.setLights(false);
        this.setTrailerBrakes(false);
        this.setMirrors(false);

    }

    /**
     * Values are copied into a new object, so changing the copy leaves the source untouched; a
     * null model throws a NullPointerException.
     */
    public CheckListModel(CheckListModel model) {

        // primary key
        this.setnRealmId(model.getnRealmId());

        this.setnVehicleId(model.getnVehicleId());


        this.setHandCrankWeight(model.isHandCrankWeight());
        this.setTrailerConnection(model.isTrailerConnection());
        this.setLoad(model.isLoad());
        this.setTires(model.isTires());
        this.setLights(model.isLights());
        this.setTrailerBrakes(model.isTrailerBrakes());
        this.setMirrors(model.isMirrors());

    }

    public int getnRealmId() {
        return nRealmId;
    }

    public void setnRealmId(int nRealmId) {
        this.nRealmId = nRealmId;
    }

    public int getnVehicleId() {
        return nVehicleId;
    }

    public void setnVehicleId(int nVehicleId) {
        this.nVehicleId = nVehicleId;
    }

    public boolean isHandCrankWeight() {
        return handCrankWeight;
    }

    public void setHandCrankWeight(boolean checkBox) {
        this.handCrankWeight = checkBox;
    }

    public boolean isTrailerConnection() {
        return trailerConnection;
    }

    public void setTrailerConnection(boolean checkBox) { this.trailerConnection = checkBox; }

    public boolean isLoad() { return load; }

    public void setLoad(boolean checkBox) { this.load = checkBox; }

    public boolean isTires() {
        return tires;
    }

    public void setTires(boolean checkBox) {
        this.tires = checkBox;
    }

    public boolean isLights() {
        return lights;
    }

    public void setLights(boolean checkBox) {
        this.lights = checkBox;
    }

    public boolean isTrailerBrakes() {
        return trailerBrakes;
    }

    public void setTrailerBrakes(boolean checkBox) {
        this.trailerBrakes = checkBox;
    }

    public boolean isMirrors() {
        return mirrors;
    }

    public void setMirrors(boolean checkBox) { this.mirrors = checkBox; }
}
