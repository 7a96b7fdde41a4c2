package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's preferences, which hold firstTimeOpenApp, and keeps them in a static field.
 */
public final class AppPreferences {
    public static SharedPreferences preferences;

    public AppPreferences(Context context) {
        // The application context keeps the static field free of any activity; each construction
        // replaces the field.
        preferences = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }
}
