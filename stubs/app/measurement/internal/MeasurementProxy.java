// Stand-in for the measurement library's proxy interface that app.analytics.AppMeasurementDelegate
// forwards every call to.
package app.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {
    void beginTimedEvent(String eventName);

    void endTimedEvent(String eventName);

    void logEvent(String eventName, String parameterName, Bundle parameterValue);

    List getConditionalUserProperties(String packageName, String eventName);

    Map getUserProperties(String packageName, String eventName, boolean flag);

    void setDefaultEventParameters(Bundle parameters);

    void logEventInternal(String eventName, String parameterName, Bundle parameterValue);

    String getCurrentScreenName();

    long generateEventId();

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getGmpAppId();

    int getMaxUserProperties(String string);
}
