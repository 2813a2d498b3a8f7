/*
 * Realm record that pairs a vehicle name with a trailer name under the nRealmId key. The default
 * constructor gives id 0 and empty names, and the copy constructor duplicates another record
 * through its getters.
 */
package com.braromex.safeapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VehiclesModel extends RealmObject{

    @PrimaryKey
    private int nRealmId;           // primary key

    private String strVehicle;      //vehicle name
    private String strTrailer;      //trailer name

    public VehiclesModel(){
        this.setnRealmId(0);
        this.setStrTrailer("");
        this.setStrVehicle("");
    }

    /**
     * A null model throws a NullPointerException; the names are immutable strings, so the copy and
     * the source stay independent.
     */
    public VehiclesModel(VehiclesModel model){
        this.setnRealmId(model.getnRealmId());
        this.setStrTrailer(model.getStrTrailer());
        this.setStrVehicle(model.getStrVehicle());
    }

    public int getnRealmId() {
        return nRealmId;
    }

    public void setnRealmId(int nRealmId) {
        this.nRealmId = nRealmId;
    }

    public String getStrVehicle() { return strVehicle; }

    public void setStrVehicle(String strVehicle) { this.strVehicle = strVehicle; }

    public String getStrTrailer(){
        return strTrailer;
    }

    public void setStrTrailer(String strTrailer) { this.strTrailer = strTrailer;}
}
