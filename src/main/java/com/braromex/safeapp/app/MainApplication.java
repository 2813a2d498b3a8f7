package com.braromex.safeapp.app;

import android.app.Application;

import io.realm.Realm;

/**
 * Opens the Realm store once per process. DatabaseManager asks it for an instance on every call.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }

    public static Realm getRealmDatabaseInstance() {
        return Realm.getDefaultInstance();
    }
}
