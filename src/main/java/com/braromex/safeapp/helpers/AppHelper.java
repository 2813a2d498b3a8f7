package com.braromex.safeapp.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braromex.safeapp.R;

import java.util.Hashtable;

/**
 * Static helpers for toasts and asset fonts. Fonts are cached for the life of the process.
 */
public class AppHelper {
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    /**
     * Shows a custom styled toast
     *
     * @param context form context
     * @param message toast message
     */
    public static void CustomToast(Context context, String message) {
        // The application context is used throughout, so the toast's views do not hold the
        // caller's context.
        LinearLayout toastLayout = new LinearLayout(context.getApplicationContext());
        toastLayout.setBackgroundResource(R.drawable.bg_custom_toast);
        toastLayout.setGravity(Gravity.TOP);

        TextView toastTv = new TextView(context.getApplicationContext());
        toastTv.setTextColor(Color.WHITE);
        toastTv.setTextSize(13);
        toastTv.setPadding(20, 20, 20, 20);
        toastTv.setGravity(Gravity.CENTER);
        toastTv.setText(message);
        toastLayout.addView(toastTv);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastLayout);
        // Centred, shifted 50 px down.
        toast.setGravity(Gravity.CENTER, 0, 50);
        toast.show();
    }

    /**
     * Load a font from the assets, cached by name
     *
     * @param ctx  form context
     * @param name font name
     * @return Typeface instance from ctx assets, or null if it cannot be loaded
     */
    public static Typeface getTypeFace(Context ctx, String name) {
        // The whole check-and-load runs under the cache lock, so concurrent callers load a font at
        // most once.
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                try {
                    Typeface t = Typeface.createFromAsset(ctx.getAssets(),
                            "fonts/" + name + ".ttf");
                    cache.put(name, t);
                } catch (Exception e) {
                    Log.e("TAG", "LogCatThrowable " + e.toString());
                    return null;
                }
            }
            return cache.get(name);
        }
    }

    /**
     * Reads a decimal field's text as a number. A lone "." (a number still being typed) reads as 0.
     */
    public static double parseDecimal(String text) {
        return ".".equals(text) ? 0 : Double.parseDouble(text);
    }
}
