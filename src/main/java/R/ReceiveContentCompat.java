package R;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import java.util.Objects;

/**
 * Helpers for the platform APIs by which a view receives content such as images from the keyboard.
 */
public abstract class ReceiveContentCompat {

    /**
     * Gets the MIME types supported by the given view.
     *
     * @param view The view on which MIME types will be accessed.
     * @return The MIME types supported by the view.
     * @see View#getReceiveContentMimeTypes()
     */
    public static String[] getMimeTypes(View view) {
        // This and the other platform methods used here exist only from API 31.
        return view.getReceiveContentMimeTypes();
    }

    /**
     * Sets or clears the listener that receives content for a {@link View}.
     *
     * @param view          The {@link View} on which the listener will be set.
     * @param mimeTypes     The MIME types supported by the view.
     * @param inputListener The listener to attach, or null to remove it.
     * @see View#setOnReceiveContentListener(String[], android.view.OnReceiveContentListener)
     */
    public static void setReceiveContentListener(View view, String[] mimeTypes, OnReceiveContentListener inputListener) {
        // A null listener clears the platform listener for these MIME types instead of wrapping
        // null.
        if (inputListener == null) {
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            view.setOnReceiveContentListener(mimeTypes, new ReceiveContentListenerAdapter(inputListener));
        }
    }

    /**
     * Passes the content to the view's own content handling.
     *
     * @param view      The View into which the content will be inserted.
     * @param inputInfo The content to insert.
     * @return The content the view did not consume, or null.
     * @see View#performReceiveContent(ContentInfo)
     */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat inputInfo) {
        ContentInfo contentInfo = inputInfo.toContentInfo();
        Objects.requireNonNull(contentInfo);
        contentInfo = (ContentInfo) contentInfo;
        ContentInfo onReceiveContent = view.performReceiveContent(contentInfo);
        // Null means the view consumed all of the content.
        if (onReceiveContent == null) {
            return null;
        }
        // The same platform object returned means nothing was consumed, so the caller gets back
        // its own wrapper and can check by identity.
        if (onReceiveContent == contentInfo) {
            return inputInfo;
        }
        // Otherwise the remaining part is wrapped in a new ContentInfoCompat.
        return ContentInfoCompat.toContentInfoCompat(onReceiveContent);
    }
}
