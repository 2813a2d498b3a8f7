/*
 * Plain holder that carries an action string, a vehicle model and, optionally, the list position
 * of the selected vehicle.
 */
package com.braromex.safeapp.models;

public class Pusher {
    private int selectedVehiclePosition;
    private String action;
    private VehiclesModel vehiclesModel;

    public Pusher(String action, int selectedVehiclePosition, VehiclesModel vehiclesModel) {
        this.action = action;
        this.selectedVehiclePosition = selectedVehiclePosition;
        this.vehiclesModel = vehiclesModel;
    }

    /**
     * This constructor leaves selectedVehiclePosition at the int default 0, which callers cannot
     * tell apart from a real first position.
     */
    public Pusher(String action, VehiclesModel vehiclesModel) {
        this.action = action;
        this.vehiclesModel = vehiclesModel;
    }

    public int getSelectedVehiclePosition() {
        return selectedVehiclePosition;
    }

    public String getAction() {
        return action;
    }

    public VehiclesModel getVehiclesModel() {
        return vehiclesModel;
    }
}
