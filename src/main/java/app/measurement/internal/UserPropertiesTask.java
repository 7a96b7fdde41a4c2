/*
 * Runs one of three jobs, fixed by the constructor used and recorded in taskType, with the six
 * generic fields holding different arguments for each job. Job 0 asks the connected measurement
 * service for user properties and copies each value into a Bundle by its type. It sends that
 * Bundle to the callback through the runtime's ResultHelper whether or not the fetch worked. Job 1
 * stores the raw property list, or an empty list on failure, in a shared AtomicReference and wakes
 * one waiting thread. Job 2 hands its fields to a call on an object reached from primary.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.LE;
import com.google.android.gms.internal.ads.ZF;
import com.google.android.gms.internal.ads.eG;
import com.google.android.gms.internal.ads.hG;
import com.google.android.gms.internal.ads.sE;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask implements Runnable {
    // Selects which of the three jobs run() performs.
    public final int taskType;
    /**
     * App id in job 0, package name in job 1, and the object the call target is read from in job
     * 2.
     */
    public final Object primary;
    /**
     * Second string argument to the service in jobs 0 and 1; in job 2 a Pair whose first element
     * must be an Integer.
     */
    public final Object secondary;
    /**
     * AppDescriptor passed to the service in jobs 0 and 1.
     */
    public final Object callback;
    /**
     * Boolean passed to getUserProperties in jobs 0 and 1, and the last argument of the job 2
     * call.
     */
    public final boolean flag;
    /**
     * Where the outcome goes: the callback in job 0, the shared reference in job 1; in job 2 it is
     * only forwarded.
     */
    public final Object result;
    /**
     * ServiceClient in jobs 0 and 1; an IOException forwarded unchanged in job 2.
     */
    public final Object source;

    public UserPropertiesTask(ServiceClient uploader, String appId, String direct, AppDescriptor fetchEasSnapshot, boolean upload, com.google.android.gms.internal.measurement.M callbackResult) {
        this.taskType = 0;
        this.primary = appId;
        this.secondary = direct;
        this.callback = fetchEasSnapshot;
        this.flag = upload;
        this.result = callbackResult;
        this.source = uploader;
    }

    public UserPropertiesTask(ServiceClient uploader, AtomicReference reference, String packageName, String processAssetIndex, AppDescriptor boolValue, boolean includeDisabledAssets) {
        this.taskType = 1;
        this.result = reference;
        this.primary = packageName;
        this.secondary = processAssetIndex;
        this.callback = boolValue;
        this.flag = includeDisabledAssets;
        this.source = uploader;
    }

    public UserPropertiesTask(sE executor, Pair uploadResult, ZF executorBody, eG executorService, IOException io, boolean uploadTaskId) {
        this.taskType = 2;
        this.primary = executor;
        this.secondary = uploadResult;
        this.callback = executorBody;
        this.result = executorService;
        this.source = io;
        this.flag = uploadTaskId;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                String str = (String) this.primary;
                com.google.android.gms.internal.measurement.M callbackResult = (com.google.android.gms.internal.measurement.M) this.result;
                ServiceClient uploader = (ServiceClient) this.source;
                MeasurementRuntime owner = (MeasurementRuntime) uploader.runtime;
                // Starts empty, so the callback receives an empty Bundle when there is no service
                // or the call throws.
                Bundle bundle = new Bundle();
                ResultHelper broadcast;
                try {
                    try {
                        MeasurementService service = uploader.service;
                        if (service != null) {
                            List<UserPropertyValue> propertiesList = service.getUserProperties(str, (String) this.secondary, this.flag, (AppDescriptor) this.callback);
                            Bundle mergedProperties = new Bundle();
                            if (propertiesList != null) {
                                // Each property adds at most one key, preferring string over long
                                // over double; one with all three null is skipped, and a repeated
                                // name keeps the later value. For example, stringValue null and
                                // longValue 5 puts the long 5 under the name.
                                for (UserPropertyValue prop : propertiesList) {
                                    String stringValue = prop.stringValue;
                                    if (stringValue != null) {
                                        mergedProperties.putString(prop.name, stringValue);
                                    } else {
                                        Long longValue = prop.longValue;
                                        if (longValue != null) {
                                            mergedProperties.putLong(prop.name, longValue);
                                        } else {
                                            Double doubleValue = prop.doubleValue;
                                            if (doubleValue != null) {
                                                mergedProperties.putDouble(prop.name, doubleValue);
                                            }
                                        }
                                    }
                                }
                            }
                            // The filled bundle is delivered even if the following call fails.
                            bundle = mergedProperties;
                            uploader.markServiceActive();
                        } else {
                            Logger logMark = owner.logger;
                            MeasurementRuntime.ensureReady(logMark);
                            // With no service this only logs, and the empty Bundle is still sent
                            // below.
                            logMark.error.logValues(str, (String) this.secondary, "Failed to get user properties; not connected to service");
                        }
                    } catch (RemoteException e) {
                        Logger logMark2 = owner.logger;
                        MeasurementRuntime.ensureReady(logMark2);
                        logMark2.error.logValues(str, e, "Failed to get user properties; remote exception");
                    }
                    broadcast = owner.resultHelper;
                } catch (Throwable th) {
                    // Sending here too before rethrowing means the callback is answered on every
                    // exit, including unchecked exceptions from the service or the logger.
                    ResultHelper broadcast3 = owner.resultHelper;
                    MeasurementRuntime.ensureInitialized(broadcast3);
                    broadcast3.sendBundle(callbackResult, bundle);
                    throw th;
                }
                MeasurementRuntime.ensureInitialized(broadcast);
                broadcast.sendBundle(callbackResult, bundle);
                return;
            }
            case 1: {
                AtomicReference reference = (AtomicReference) this.result;
                // The whole fetch runs while holding the reference's monitor, which notify
                // requires, so another thread synchronizing on the reference cannot see it before
                // the value is set.
                synchronized (reference) {
                    try {
                        try {
                            ServiceClient uploader2 = (ServiceClient) this.source;
                            MeasurementService service2 = uploader2.service;
                            if (service2 == null) {
                                Logger logMark3 = ((MeasurementRuntime) uploader2.runtime).logger;
                                MeasurementRuntime.ensureReady(logMark3);
                                logMark3.error.logFormatted("(legacy) Failed to get user properties; not connected to service", null, (String) this.primary, (String) this.secondary);
                                // An immutable empty list is stored rather than leaving the
                                // reference unset, so it holds a list after this failure.
                                reference.set(Collections.EMPTY_LIST);
                            } else {
                                if (TextUtils.isEmpty(null)) {
                                    reference.set(service2.getUserProperties((String) this.primary, (String) this.secondary, this.flag, (AppDescriptor) this.callback));
                                } else {
                                    reference.set(service2.getAppUserProperties(null, (String) this.primary, (String) this.secondary, this.flag));
                                }
                                // Called only after the service call returns without throwing.
                                uploader2.markServiceActive();
                            }
                        } catch (RemoteException remoteException) {
                            Logger logMark4 = ((MeasurementRuntime) ((ServiceClient) this.source).runtime).logger;
                            MeasurementRuntime.ensureReady(logMark4);
                            // A remote failure is logged and also leaves an empty list as the
                            // result.
                            logMark4.error.logFormatted("(legacy) Failed to get user properties; remote exception", null, (String) this.primary, remoteException);
                            ((AtomicReference) this.result).set(Collections.EMPTY_LIST);
                        }
                    } catch (Throwable th) {
                        ((AtomicReference) this.result).notify();
                        throw th;
                    }
                    // Wake the thread waiting for the result.
                    reference.notify();
                }
                return;
            }
            default:
                LE le = (LE) ((sE) this.primary).b.D;
                Pair pair = (Pair) this.secondary;
                // Arguments follow the constructor's order, with the Pair split into its first
                // element unboxed to an int and its second element.
                le.d(((Integer) pair.first).intValue(), (hG) pair.second, (ZF) this.callback, (eG) this.result, (IOException) this.source, this.flag);
                return;
        }
    }
}
