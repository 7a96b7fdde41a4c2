// Stand-in for the measurement library's proxy interface that app.analytics.AppMeasurementDelegate
// forwards every call to.
package app.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {
    void beginTimedEvent(String eventName);

    void endTimedEvent(String eventName);

    void logEvent(String origin, String name, Bundle params);

    List getConditionalUserProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setDefaultEventParameters(Bundle parameters);

    void logEventInternal(String origin, String name, Bundle params);

    String getCurrentScreenName();

    long generateEventId();

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getGmpAppId();

    int getMaxUserProperties(String string);
}
