package R;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

import platform.ContentInfoWrapper;
import textinput.ContentReceiver;

/**
 * The callback must be a ContentReceiver or the cast throws.
 */
public final class ReceiveContentListenerAdapter implements OnReceiveContentListener {
    public final ContentListener callback;

    public ReceiveContentListenerAdapter(ContentListener contentListener) {
        this.callback = contentListener;
    }

    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ContentData payload = new ContentData(new ContentInfoWrapper(contentInfo));
        ContentData result = ((ContentReceiver) this.callback).onReceiveContent(view, payload);
        if (result == null) {
            return null;
        }
        // An unchanged wrapper maps back to the original platform object, so the platform also
        // sees nothing consumed.
        if (result == payload) {
            return contentInfo;
        }
        ContentInfo resultInfo = result.source.toContentInfo();
        Objects.requireNonNull(resultInfo);
        return (ContentInfo) resultInfo;
    }
}
