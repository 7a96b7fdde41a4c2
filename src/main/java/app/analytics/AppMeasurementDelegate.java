/*
 * Wraps a MeasurementProxy and forwards every AppMeasurementBase call to it with the same
 * arguments, returning the proxy's result unchanged. No call adds checks, threading or conversion,
 * so null handling, blocking and return values are whatever the proxy does for that method. The
 * proxy is set once in the constructor and is the only state, so all callers of one instance share
 * that proxy.
 */
package app.analytics;

import app.measurement.internal.MeasurementProxy;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate extends AppMeasurementBase {

    /**
     * Public and final, so callers can reach the proxy directly as well as through this wrapper;
     * it is never reassigned after construction.
     */
    public final MeasurementProxy delegate;

    /**
     * Stores the proxy as given with no null check, so a null proxy only fails later, on the first
     * forwarded call, with a NullPointerException.
     */
    public AppMeasurementDelegate(MeasurementProxy delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void beginTimedEvent(String eventName) {
        this.delegate.beginTimedEvent(eventName);
    }

    @Override
    public final void endTimedEvent(String eventName) {
        this.delegate.endTimedEvent(eventName);
    }

    @Override
    public final void logEvent(String eventName, String parameterName, Bundle parameterValue) {
        this.delegate.logEvent(eventName, parameterName, parameterValue);
    }

    @Override
    public final List getConditionalUserProperties(String packageName, String eventName) {
        return this.delegate.getConditionalUserProperties(packageName, eventName);
    }

    @Override
    public final Map getUserProperties(String packageName, String eventName, boolean flag) {
        return this.delegate.getUserProperties(packageName, eventName, flag);
    }

    @Override
    public final void setDefaultEventParameters(Bundle parameters) {
        this.delegate.setDefaultEventParameters(parameters);
    }

    @Override
    public final void logEventInternal(String eventName, String parameterName, Bundle parameterValue) {
        this.delegate.logEventInternal(eventName, parameterName, parameterValue);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final int getMaxUserProperties(String string) {
        return this.delegate.getMaxUserProperties(string);
    }
}
