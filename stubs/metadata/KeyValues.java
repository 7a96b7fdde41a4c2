// Stand-in for Crashlytics' internal map of custom keys (not served by the registry).
package metadata;

import java.util.HashMap;
import java.util.Map;

public final class KeyValues {
    public final Map<String, String> entries = new HashMap<>();
}
