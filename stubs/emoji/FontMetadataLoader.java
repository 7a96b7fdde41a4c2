// Stand-in for emoji2's package-private loader of emoji metadata from a downloadable font: it
// fetches the font that the request names through androidx.core's FontsContractCompat.
package emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

public final class FontMetadataLoader {
    public final Object lock = new Object();
    public Context context;
    public FontRequest request;
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontsContractCompat.FontInfo fetchFont() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /**
     * Only the callback is cleared here; emoji2's loader also unregisters its font observer,
     * removes pending handler callbacks and shuts down its executor.
     */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
