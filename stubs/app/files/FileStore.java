// Stand-in for Crashlytics' internal file store; only filesDir, which app.webkit.support.MultiDelegate
// reads.
package app.files;

import java.io.File;

public final class FileStore {
    public final File filesDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
    }
}
