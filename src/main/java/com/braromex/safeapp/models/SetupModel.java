/*
 * Realm record of the setup values for one vehicle, keyed by nRealmId and linked by the plain int
 * nVehicleId. Every measurement is stored as a string, so no numeric range or format is enforced
 * here. The default constructor fills in blanks plus two preset values, and the copy constructor
 * duplicates another record through its getters.
 */
package com.braromex.safeapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SetupModel extends RealmObject{

    /**
     * Every new instance starts at key 0, so set a distinct value before storing more than one
     * record.
     */
    @PrimaryKey
    private int nRealmId;           // primary key

    private int nVehicleId;

    /**
     * These values are blank by default, so code that parses them has to cope with empty text.
     */
    private String nTrailerWeight;             //Trailer weight
    private String nTongueWeight;             //Tongue weight
    private String nRearAxle;         //Rear axle
    private String nSpringBar;        //Spring bar
    private String nTrailerAxle;        //Trailer axle
    private String nDrawbarPosition;    // drawbar position, defaults to "Rise"
    /**
     * This defaults to "1.5" and is kept as text like the other measurements.
     */
    private String nHoles;

    /**
     * Realm needs this public no-argument constructor; apart from drawbar position and holes, each
     * value starts empty.
     */
    public SetupModel(){

        // primary key
        this.setnRealmId(0);

        this.setnVehicleId(0);


        this.setnTrailerWeight("");
        this.setnTongueWeight("");
        this.setnRearAxle("");
        this.setnSpringBar("");
        this.setnTrailerAxle("");
        this.setnDrawbarPosition("Rise");
        this.setnHoles("1.5");

    }

    /**
     * Strings are immutable, so the source and the copy stay independent even though they share
     * them; a null model throws a NullPointerException.
     */
    public SetupModel(SetupModel model) {

        // primary key
        this.setnRealmId(model.getnRealmId());

        this.setnVehicleId(model.getnVehicleId());


        this.setnTrailerWeight(model.getnTrailerWeight());
        this.setnTongueWeight(model.getnTongueWeight());
        this.setnRearAxle(model.getnRearAxle());
        this.setnSpringBar(model.getnSpringBar());
        this.setnTrailerAxle(model.getnTrailerAxle());
        this.setnDrawbarPosition(model.getnDrawbarPosition());
        this.setnHoles(model.getnHoles());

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

    public String getnTrailerWeight() {
        return nTrailerWeight;
    }

    public void setnTrailerWeight(String nTrailerWeight) {
        this.nTrailerWeight = nTrailerWeight;
    }

    public String getnTongueWeight() {
        return nTongueWeight;
    }

    public void setnTongueWeight(String nTongueWeight) {
        this.nTongueWeight = nTongueWeight;
    }

    public String getnRearAxle() {
        return nRearAxle;
    }

    public void setnRearAxle(String nRearAxle) {
        this.nRearAxle = nRearAxle;
    }

    public String getnSpringBar() {
        return nSpringBar;
    }

    public void setnSpringBar(String nSpringBar) {
        this.nSpringBar = nSpringBar;
    }

    public String getnTrailerAxle() {
        return nTrailerAxle;
    }

    public void setnTrailerAxle(String nTrailerAxle) {
        this.nTrailerAxle = nTrailerAxle;
    }

    public String getnDrawbarPosition() {
        return nDrawbarPosition;
    }

    public void setnDrawbarPosition(String nDrawbarPosition) {
        this.nDrawbarPosition = nDrawbarPosition;
    }

    public String getnHoles() {
        return nHoles;
    }

    public void setnHoles(String nHoles) {
        this.nHoles = nHoles;
    }
}
