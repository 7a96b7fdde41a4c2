// Stand-in for Firebase Messaging's internal queue of strings kept in SharedPreferences (not served
// by the registry): the entries, the preferences, the key they are stored under and the separator.
package adsclient;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PreferenceQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public SharedPreferences preferences;
    public String key;
    public String separator;
}
