// Stand-in for Crashlytics' internal store of session metadata (not served by the registry): keeps
// the last keys written for each session.
package metadata;

import java.util.HashMap;
import java.util.Map;

public final class MetadataStore {
    public final Map<String, Map<String, String>> keysBySession = new HashMap<>();

    public void writeKeys(String sessionId, Map<String, String> keys, boolean internal) {
        keysBySession.put(internal ? sessionId + "/internal" : sessionId, keys);
    }
}
