package com.braromex.safeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Not a test: the steps that the screen tests share. */
public final class Screens {

    private Screens() {
    }

    /** Starts the activity in touch mode, as a finger does. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs what is waiting on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then lets the main looper run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The text of the latest toast: the app's toasts show a layout whose first child is the text. */
    public static String toast() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) view.getChildAt(0)).getText().toString();
    }
}
