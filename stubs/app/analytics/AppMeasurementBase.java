// Stand-in for the measurement library's internal API base class that both app.analytics
// implementations extend; it declares the same calls as the proxy they may forward to.
package app.analytics;

import app.measurement.internal.MeasurementProxy;

public abstract class AppMeasurementBase implements MeasurementProxy {
}
