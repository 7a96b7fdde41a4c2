// Stand-in for AdMob's internal JSON parameter writer interface implemented by app.bridge.CallbackAdapter.
package adutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonParamsWriter {
    void write(JsonWriter writer) throws IOException;
}
