// Stand-in for Crashlytics' internal per-session metadata (not served by the registry).
package session;

import metadata.MetadataStore;

public final class SessionMetadata {
    public MetadataStore store;
    public String sessionId;
}
