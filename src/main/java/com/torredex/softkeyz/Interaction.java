package com.torredex.softkeyz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/** Tells the user once that the main screen has three pages. */
public class Interaction {

    public static void interact(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("interaction", Context.MODE_PRIVATE);
        if (prefs.getBoolean("shown", false)) return;
        prefs.edit().putBoolean("shown", true).apply();
        new AlertDialog.Builder(activity)
                .setTitle("Swipe!")
                .setMessage("The main screen has three pages: swipe right for your saved packs, "
                        + "swipe left for the online gallery.")
                .setPositiveButton("OK", null)
                .show();
    }
}
