// Stand-in for Crashlytics' internal holder of custom keys waiting to be written (not served by
// the registry).
package crashkeys;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import metadata.KeyValues;
import session.SessionMetadata;

public final class KeysMapHolder {
    public final AtomicReference<Runnable> pendingWrite = new AtomicReference<>();
    public final AtomicMarkableReference<KeyValues> keys = new AtomicMarkableReference<>(new KeyValues(), false);
    public SessionMetadata metadata;
    public boolean internal;
}
