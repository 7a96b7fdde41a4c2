/*
 * Supplies a content-receiving behavior that handles nothing itself: each content object passed in
 * is returned as is, as the remaining part.
 */
package R;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class PassThroughHandler implements OnReceiveContentViewBehavior {
    /**
     * @see OnReceiveContentViewBehavior#onReceiveContent(ContentInfoCompat)
     */
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat content) {
        return content;
    }
}
