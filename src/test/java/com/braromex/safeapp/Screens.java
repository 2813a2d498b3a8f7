package com.braromex.safeapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/** Not a test: the steps that the screen tests share. */
public final class Screens {

    private Screens() {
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
