/*
 * Implements the measurement API directly on a MeasurementService, reaching its event manager,
 * timed-event tracker, scheduler, logger, screen tracker and utilities, each readied through a
 * MeasurementService helper before use. The two property queries are handed to the service's
 * scheduler and waited on, bounded by 5000 ms, through an AtomicReference that the query fills.
 * They refuse to run from the worker thread or the main thread and fall back to empty results on
 * refusal or timeout. Event logging and default parameters get wall-clock timestamps, while timed
 * events use elapsed realtime.
 */
package app.analytics;

import app.measurement.internal.ConditionalPropertiesQuery;
import app.measurement.internal.EventManager;
import app.measurement.internal.MeasurementLogger;
import app.measurement.internal.MeasurementScheduler;
import app.measurement.internal.MeasurementService;
import app.measurement.internal.MeasurementUtils;
import app.measurement.internal.ScreenInfo;
import app.measurement.internal.ScreenTracker;
import app.measurement.internal.TimedEventTracker;
import app.measurement.internal.UserPropertiesQuery;
import app.measurement.internal.UserPropertyEntry;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;

import component.OwnedComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import util.NumberFormatter;

public final class AppMeasurementImpl extends AppMeasurementBase {
    public final MeasurementService measurement;
    public final EventManager eventManager;

    public AppMeasurementImpl(MeasurementService measurement) {
        // The service must be non-null; its event manager is initialized once here and cached, and
        // the property, parameter, screen and id methods then use this cached field.
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        EventManager manager = measurement.eventManager;
        MeasurementService.ensureInitialized(manager);
        eventManager = manager;
    }

    @Override
    public final void beginTimedEvent(String eventName) {
        MeasurementService service = measurement;

        TimedEventTracker tracker = service.timedEvents;
        MeasurementService.ensureTrackerReady(tracker);

        // Start and end are stamped with SystemClock.elapsedRealtime, a monotonic clock since
        // boot, so a wall-clock change between the two calls does not skew the measured duration.
        tracker.beginEvent(eventName, SystemClock.elapsedRealtime());
    }

    @Override
    public final void endTimedEvent(String eventName) {
        MeasurementService service = measurement;
        TimedEventTracker tracker = service.timedEvents;
        MeasurementService.ensureTrackerReady(tracker);

        tracker.endEvent(eventName, SystemClock.elapsedRealtime());
    }

    @Override
    public final void logEvent(String eventName, String parameterName, Bundle parameterValue) {
        // Unlike the other event methods, this one reads the event manager from the service on
        // each call and readies it again, instead of using the cached field.
        EventManager manager = this.measurement.eventManager;
        MeasurementService.ensureInitialized(manager);
        manager.logEvent(eventName, parameterName, parameterValue);
    }

    @Override
    public final List getConditionalUserProperties(String packageName, String eventName) {
        OwnedComponent eventManager = this.eventManager;
        MeasurementScheduler scheduler = ((MeasurementService) eventManager.owner).scheduler;
        MeasurementService.ensureStarted(scheduler);
        // The query runs on the scheduler while this thread waits for it, so calls from the worker
        // thread itself or from the main thread are refused with an error log and an empty list.
        if (scheduler.isOnWorkerThread()) {
            MeasurementLogger logger = ((MeasurementService) eventManager.owner).logger;
            MeasurementService.ensureStarted(logger);
            logger.errors.log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        }
        if (NumberFormatter.isMainThread()) {
            MeasurementLogger logger = ((MeasurementService) eventManager.owner).logger;
            MeasurementService.ensureStarted(logger);
            logger.errors.log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        // The query stores its result list in this reference; the 5000 ms passed to runBlocking
        // bounds how long this thread waits for it.
        AtomicReference atomicReference = new AtomicReference();
        MeasurementScheduler workerScheduler = ((MeasurementService) eventManager.owner).scheduler;
        MeasurementService.ensureStarted(workerScheduler);
        workerScheduler.runBlocking(atomicReference, 5000L, "get conditional user properties", new ConditionalPropertiesQuery(eventManager, atomicReference, packageName, eventName, 3, false));
        List list = (List) atomicReference.get();
        // A null here means no result was stored within the wait, which is logged as a timeout;
        // the caller gets an empty list, the same as on refusal.
        if (list == null) {
            MeasurementLogger logger = ((MeasurementService) eventManager.owner).logger;
            MeasurementService.ensureStarted(logger);
            logger.errors.logWithValue(null, "Timed out waiting for get conditional user properties");
            return new ArrayList();
        }
        return MeasurementUtils.convertProperties(list);
    }

    @Override
    public final Map getUserProperties(String packageName, String eventName, boolean flag) {
        OwnedComponent eventManager = this.eventManager;
        MeasurementScheduler scheduler = ((MeasurementService) eventManager.owner).scheduler;
        MeasurementService.ensureStarted(scheduler);
        if (scheduler.isOnWorkerThread()) {
            MeasurementLogger logger = ((MeasurementService) eventManager.owner).logger;
            MeasurementService.ensureStarted(logger);
            logger.errors.log("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        }
        if (NumberFormatter.isMainThread()) {
            MeasurementLogger logger = ((MeasurementService) eventManager.owner).logger;
            MeasurementService.ensureStarted(logger);
            logger.errors.log("Cannot get user properties from main thread");
            return Collections.emptyMap();
        }
        AtomicReference atomicReference = new AtomicReference();
        MeasurementScheduler workerScheduler = ((MeasurementService) eventManager.owner).scheduler;
        MeasurementService.ensureStarted(workerScheduler);
        // Same refusal, wait and timeout handling as the conditional query; the flag is passed to
        // the query and written to the timeout log.
        workerScheduler.runBlocking(atomicReference, 5000L, "get user properties", new UserPropertiesQuery(eventManager, atomicReference, packageName, eventName, flag, 1));
        List list = (List) atomicReference.get();
        if (list == null) {
            MeasurementLogger logger = ((MeasurementService) eventManager.owner).logger;
            MeasurementService.ensureStarted(logger);
            Boolean includeInternal = flag;
            logger.errors.logWithValue(includeInternal, "Timed out waiting for handle get user properties, includeInternal");
            return Collections.emptyMap();
        }
        // Builds a name-to-value map sized to the entry count and skips entries whose value is
        // null, so three entries with one null value yield a two-entry map; a repeated name
        // overwrites the earlier value.
        ArrayMap properties = new ArrayMap(list.size());
        for (UserPropertyEntry entry : (List<UserPropertyEntry>) list) {
            Object object = entry.getValue();
            if (object != null) {
                properties.put(entry.name, object);
            }
        }
        return properties;
    }

    @Override
    public final void setDefaultEventParameters(Bundle parameters) {
        EventManager manager = this.eventManager;
        // The new defaults are stamped with wall-clock milliseconds, not the elapsed clock used by
        // timed events.
        manager.setDefaultEventParameters(parameters, System.currentTimeMillis());
    }

    @Override
    public final void logEventInternal(String eventName, String parameterName, Bundle parameterValue) {
        EventManager manager = this.eventManager;
        // Passes true for both boolean options and the current wall-clock time, fixed for every
        // caller.
        manager.logEventInternal(eventName, parameterName, parameterValue, true, true, System.currentTimeMillis());
    }

    @Override
    public final String getCurrentScreenName() {
        ScreenTracker screenTracker = ((MeasurementService) this.eventManager.owner).screenTracker;
        MeasurementService.ensureInitialized(screenTracker);
        // Returns null rather than throwing when the tracker holds no current screen.
        ScreenInfo x = screenTracker.currentScreen;
        return x != null ? x.screenName : null;
    }

    @Override
    public final long generateEventId() {
        MeasurementUtils utils = measurement.utils;
        MeasurementService.ensureUtilsReady(utils);
        return utils.nextEventId();
    }

    @Override
    public final String getAppInstanceId() {
        // Reads whatever string the event manager's idReference holds at call time, without
        // waiting; getGmpAppId reads the same reference.
        return (String) eventManager.idReference.get();
    }

    @Override
    public final String getCurrentScreenClass() {
        ScreenTracker screenTracker = ((MeasurementService) this.eventManager.owner).screenTracker;
        MeasurementService.ensureInitialized(screenTracker);
        ScreenInfo x = screenTracker.currentScreen;
        return x != null ? x.screenClass : null;
    }

    @Override
    public final String getGmpAppId() {
        return (String) this.eventManager.idReference.get();
    }

    @Override
    public final int getMaxUserProperties(String string) {
        // Throws if the name is null or empty; any other name gets the fixed limit of 25, which
        // does not depend on the argument.
        Preconditions.checkNotEmpty(string);

        return 25;
    }
}
