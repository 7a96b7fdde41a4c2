// Stand-in for androidx.core's package-private ContentInfoCompat.BuilderCompat interface
// implemented by app.webkit.support.MultiDelegate (kind 8).
package app.view;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentInfoBuilder {
    ContentInfoCompat build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri linkUri);

    void setFlags(int flags);
}
