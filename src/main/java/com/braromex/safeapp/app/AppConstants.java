/*
 * Holds the event names that tag the Pusher messages posted on EventBus; each value equals its
 * constant's name, so subscribers match on that string.
 */
package com.braromex.safeapp.app;

public class AppConstants {

    public static final String EVENT_BUS_ADD_VEHICLE = "EVENT_BUS_ADD_VEHICLE";
    public static final String EVENT_BUS_DEL_VEHICLE = "EVENT_BUS_DEL_VEHICLE";
    public static final String EVENT_BUS_UPDATE_VEHICLE = "EVENT_BUS_UPDATE_VEHICLE";
    public static final String EVENT_BUS_EDIT_VEHICLE = "EVENT_BUS_EDIT_VEHICLE";
    public static final String EVENT_BUS_SELECTED_VEHICLE_POSITION = "EVENT_BUS_SELECTED_VEHICLE_POSITION";
    public static final String EVENT_BUS_DELETED_VEHICLE = "EVENT_BUS_DELETED_VEHICLE";

}
