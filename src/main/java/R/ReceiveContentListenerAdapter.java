/*
 * Adapts a compat content listener to the platform listener interface: each platform ContentInfo
 * is wrapped, passed to the compat callback, and the compat result is turned back into a platform
 * object.
 */
package R;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.widget.TextViewOnReceiveContentListener;

import java.util.Objects;

/**
 * The callback must be a TextViewOnReceiveContentListener or the cast throws.
 */
public final class ReceiveContentListenerAdapter implements OnReceiveContentListener {
    public final androidx.core.view.OnReceiveContentListener callback;

    public ReceiveContentListenerAdapter(androidx.core.view.OnReceiveContentListener contentListener) {
        this.callback = contentListener;
    }

    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ContentInfoCompat payload = ContentInfoCompat.toContentInfoCompat(contentInfo);
        ContentInfoCompat result = ((TextViewOnReceiveContentListener) this.callback).onReceiveContent(view, payload);
        if (result == null) {
            return null;
        }
        // Returning the original platform object when the callback gave back the same wrapper
        // keeps identity intact, so a caller comparing the result with its input can see that
        // nothing was consumed.
        if (result == payload) {
            return contentInfo;
        }
        ContentInfo resultInfo = result.toContentInfo();
        Objects.requireNonNull(resultInfo);
        return (ContentInfo) resultInfo;
    }
}
