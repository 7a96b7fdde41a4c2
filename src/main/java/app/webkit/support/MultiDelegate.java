/*
 * A single class fills many unrelated callback and factory roles, chosen by the int kind and
 * backed by one untyped value field whose real type depends on the role. Most constructors set
 * kind and value together, and the interface methods cast value to the type their role expects.
 * Calling a method on an instance built for another role therefore fails with ClassCastException.
 * Roles include a WebView message listener that starts and finishes ad sessions, consent-source
 * bookkeeping in an EnumMap, and a compare-and-set state holder. Others cover measurement session
 * timing, a crash-report breadcrumb receiver, a cached settings reader and a ContentInfo builder
 * wrapper.
 */
package app.webkit.support;

import app.core.Factory;

import app.view.AppBarLayoutInternals;
import app.view.ContentInfoBuilder;
import app.view.SoftInputController;
import app.view.ViewRegistry;

import app.measurement.internal.ConsentSource;
import app.measurement.internal.ConsentType;
import app.measurement.internal.EventLogger;
import app.measurement.internal.MeasurementLogger;
import app.measurement.internal.MeasurementPreferences;
import app.measurement.internal.MeasurementService;
import app.measurement.internal.SessionTracker;

import app.crashlytics.BreadcrumbHandler;
import app.crashlytics.CommonUtils;
import app.crashlytics.CrashHandlerTask;
import app.crashlytics.CrashlyticsController;
import app.crashlytics.CrashlyticsCore;
import app.crashlytics.LogTask;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.datastore.core.Data;
import androidx.datastore.core.Final;
import androidx.datastore.core.ReadException;
import androidx.datastore.core.State;
import androidx.datastore.core.UnInitialized;

import app.adsession.SessionRegistry;
import app.appstate.StateSource;
import app.binder.BinderProxy;
import app.breadcrumbs.BreadcrumbSource;
import app.callables.PeerFactory;
import app.compat.PlatformWrapper;
import app.components.ComponentProvider;
import app.events.EventReceiver;
import app.files.FileStore;
import app.inject.LazyValue;
import app.pager.PagerAccessibilityHelper;
import app.reporting.RequestReporter;
import app.service.ServiceProxy;
import app.session.SessionStateHandler;
import app.settings.AppSettings;
import app.setup.ValueSource;
import app.update.ContextHolder;
import app.update.InstallListenerRegistry;
import app.webmessage.WebMessageData;
import app.widget.ViewHelper;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.Mq;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.w7;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class implements many interfaces, but an instance only works for the methods matching the
 * kind and value it was built with.
 */
public final class MultiDelegate implements

        WebMessageListenerBoundaryInterface,

        RemoteCall,

        Factory,

        Provider,

        ValueSource,

        ContentInfoBuilder,

        AccessibilityViewCommand,

        ComponentProvider,

        BreadcrumbSource,

        SuccessContinuation,

        OnApplyWindowInsetsListener,

        com.google.android.gms.internal.ads.Zs,

        EventReceiver {

    /**
     * Selects the role. Only create, get, toString and the int constructor branch on it; the other
     * methods assume the caller built the right kind.
     */
    public final int kind;

    /**
     * Public and mutable so a caller can assign it after construction, as onPostMessage does for
     * each port wrapper it creates.
     */
    public Object value;

    /**
     * Leaves value null and never reads the boolean. The caller must set value before using any
     * method that casts it.
     */
    public MultiDelegate(final int kind, final boolean ignored) {
        this.kind = kind;
    }

    /**
     * Builds {"name": str, "parameters": {...}} from every bundle key. For example, event
     * "purchase" with a bundle holding value=5 gives {"name":"purchase","parameters":{"value":5}}.
     * A non-finite double in the bundle makes put throw JSONException, which onEvent catches.
     */
    public static String toEventJson(final String str, final Bundle paramBundle) throws JSONException {
        final JSONObject jsonObject1 = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        for (final String key : paramBundle.keySet()) {
            jsonObject2.put(key, paramBundle.get(key));
        }
        jsonObject1.put("name", str);
        jsonObject1.put("parameters", jsonObject2);
        return jsonObject1.toString();
    }

    /**
     * Stores the handler that onEvent reads later; a second call replaces the first. The debug
     * line is written only when the tag is loggable at level 3 (DEBUG).
     */
    @Override
    public void registerBreadcrumbHandler(final BreadcrumbHandler handler) {
        value = handler;
        if (
                Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for " +
                    "breadcrumbs", null);
        }
    }

    @Override
    public Object create() {
        // Kind 3 expects value to be another MultiDelegate whose own value is a ContextHolder, and
        // returns a new InstallListenerRegistry each call. Every other kind expects value to be
        // the ContextHolder itself and returns its context.
        switch (kind) {
            case 3: {
                final Context w = ((ContextHolder) ((MultiDelegate) value).value).context;
                final String uid = "UID: [" + android.os.Process.myUid() + "]  PID:" + " ["
                        + android.os.Process.myPid() + "] ";
                uid.concat("AppUpdateListenerRegistry");

                new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");

                final InstallListenerRegistry registry = new InstallListenerRegistry();
                new HashSet<>();

                w.getApplicationContext();

                return registry;
            }

            default:
                return ((ContextHolder) value).context;
        }
    }

    /**
     * Logs success with elapsed wall-clock milliseconds, so startTime must come from
     * System.currentTimeMillis. For example, a start of 1000 and a call at 1250 logs 250.
     */
    @Override
    public void c(final int requestType, final long startTime) {
        (((RequestReporter) value).latencyLogger).logSuccess
                (requestType, System.currentTimeMillis() - startTime);
    }

    /**
     * value must be the ContentInfo.Builder made by the ClipData constructor. The setters below
     * change what the next build returns.
     */
    @Override
    public ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(
                        ((ContentInfo.Builder) value).build()
        );
    }

    @Override
    public void setExtras(final Bundle extras) {
        ((ContentInfo.Builder) value).setExtras(
                extras);
    }

    /**
     * Moves the pager back one page with smooth scrolling; from item 3 it requests item 2. The
     * index comes from the view argument, but the move is applied to the pager held in value, so
     * both should be the same pager.
     */
    @Override
    public boolean perform(final View view, final AccessibilityViewCommand.CommandArguments arguments) {
        final int i = ((ViewPager2) view).getCurrentItem() - 1;

        final ViewPager2 viewPager2 =
                (ViewPager2) ((PagerAccessibilityHelper) value).pager;

        // The page is changed only when user input is enabled on the pager, yet true is returned
        // either way.
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(i, true);
        }

        return true;
    }

    /**
     * Failure counterpart of c, with the same elapsed-time rule. The error message is passed on,
     * with null for the two arguments in between.
     */
    @Override
    public void g(final int requestType, final long startTime, final String errorMessage) {
        (((RequestReporter) value).latencyLogger).logFailure
                (requestType, System.currentTimeMillis() - startTime, null, null, errorMessage);
    }

    /**
     * Kind 5 builds a new SessionStateHandler around the lazily held source on every call. Kind 7
     * returns value unchanged. Any other kind treats value as a MultiDelegate holding a Context,
     * and creates a schema manager for the events database name at the current schema version.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 5: {
                final StateSource stateSource = (StateSource) ((LazyValue) value).value;
                return new SessionStateHandler(stateSource);
            }

            case 7: {
                return value;
            }

            default: {
                final Context context2 = (Context) ((MultiDelegate) value).value;
                return SchemaManager_Factory.newInstance(context2, "com.google.android.datatransport.events", EventStoreModule_SchemaVersionFactory.schemaVersion());
            }
        }
    }

    /**
     * Tells the WebView this listener accepts the message-listener API and ArrayBuffer payloads.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Keeps the insets only when the layout fits system windows, and null otherwise. Layout and
     * the draw flag are redone only when this differs from what the last call stored, so repeated
     * identical insets cost nothing. The incoming insets are always returned unconsumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        final AppBarLayoutInternals appBarLayout = (AppBarLayoutInternals) value;
        final WeakHashMap weakHashMap = ViewRegistry.views;

        final WindowInsetsCompat onApplyWindowInsets;
        if (appBarLayout.getFitsSystemWindows())
            onApplyWindowInsets = insets;
        else
            onApplyWindowInsets = null;

        if (!Objects.equals(appBarLayout.B, onApplyWindowInsets)) {
            appBarLayout.B = onApplyWindowInsets;
            // Drawing is enabled only when a status bar foreground is set and there is a positive
            // top inset.
            appBarLayout.setWillNotDraw(
                    !(appBarLayout.getStatusBarForeground() != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }

        return insets;
    }

    @Override
    public void setLinkUri(final Uri linkUri) {
        ((ContentInfo.Builder) value).setLinkUri(
                linkUri);
    }

    /**
     * Writes the interface token, then a presence marker (0 for no request, 1 followed by the
     * parcelled request). It then sends transaction code 1 with flag 1, FLAG_ONEWAY, so no reply
     * parcel is given. The parcel is recycled even if transact throws. The task gets its null
     * result only after a successful send, and any throwable, checked or not, is rethrown
     * unchanged.
     */
    @Override
    public void accept(final Object client, final Object completion) {
        try {
            final BaseGmsClient baseClient = (BaseGmsClient) client;
            final TaskCompletionSource taskCompletion = (TaskCompletionSource) completion;
            final BinderProxy proxy = (ServiceProxy) baseClient.getService();
            final Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            final TelemetryData request = (TelemetryData) value;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskCompletion.setResult(null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Does nothing when no handler is registered. Otherwise the event becomes a string such as
     * "$A$:{"name":"purchase",...}". It is queued on the core's worker executor with the
     * milliseconds elapsed since the core's start time. A serialization failure is only logged,
     * and the event is dropped.
     */
    @Override
    public void onEvent(final String eventName, final Bundle eventParams) {
        final BreadcrumbHandler handler = (BreadcrumbHandler) this.value;
        if (handler != null) {
            try {
                final String breadcrumb = "$A$:" + toEventJson(eventName, eventParams);

                final CrashlyticsCore core = handler.core;
                long l = System.currentTimeMillis() - core.startTime;
                core.worker.executor.submit(new LogTask(core, l,
                        breadcrumb,

                        0));

                return;

            } catch (JSONException e) {
                Log.w(
                        "FirebaseCrashlytics",
                        "Unable to serialize Firebase Analytics event to breadcrumb.",
                        null);
            }

            return;
        }
    }

    @Override
    public void setFlags(final int flags) {
        ((ContentInfo.Builder) value).setFlags(
                flags);
    }

    /**
     * The holder stores null as the NullSurrogateKt.NULL sentinel; it is turned back into null here.
     */
    public State getState() {
        // value must be the flow created for kind 23 or another MutableStateFlow of State.
        final MutableStateFlow holder = (MutableStateFlow) value;

        final Symbol nullMarker = NullSurrogateKt.NULL;
        Object current = holder.getValue();

        if (current == nullMarker) {
            current = null;
        }

        return (State) current;
    }

    /**
     * Returns null when the settings file is missing, cannot be read, or does not hold a JSON
     * object. The finally block runs on every path, including the early return before the stream
     * is opened.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3))
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);

        FileInputStream stream = null;

        try {
            final File settingsFile = (File) value;
            if (!settingsFile.exists()) {
                // Level 2 is VERBOSE, so a missing file is reported only at the most detailed log
                // level.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }

            stream = new FileInputStream(settingsFile);

            final String str = CommonUtils.streamToString(stream);

            return new JSONObject(str);

        } catch (final Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);

            return null;

        } finally {
            CommonUtils.closeOrLog(stream,
                    "Error while closing settings cache file.");
        }
    }

    /**
     * Wraps each incoming port in a kind-15 instance and decodes the payload. A string payload is
     * treated as a JSON command such as {"method":"finishSession","data":{"adSessionId":"s1"}}.
     * "startSession" starts a session for that id in the registry. "finishSession" looks up the
     * id, calls a() on the entry and removes it, and does nothing for an unknown id. Any other
     * method is ignored.
     */
    @Override
    public void onPostMessage
            (final WebView unused,
             final InvocationHandler messageHandler,
             final Uri uri,
             final boolean b2,

             final InvocationHandler replyProxyHandler
            ) {

        final WebMessageBoundaryInterface iWMBI = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessageBoundaryInterface.class,
                messageHandler);

        final InvocationHandler[] iWMPBIarray =
                iWMBI.getPorts();
        final MultiDelegate[] MsgPortArr = new MultiDelegate[iWMPBIarray.length];

        for (int i = 0; i < iWMPBIarray.length; i++) {
            final InvocationHandler iWMPBI = iWMPBIarray[i];
            final MultiDelegate msgPort = new MultiDelegate(15, false);
            msgPort.value =
                    (WebMessagePortBoundaryInterface)
                            BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                                    WebMessagePortBoundaryInterface.class, iWMPBI);

            MsgPortArr[i] = msgPort;
        }

        final WebMessageData messagePayload;
        // With the payload feature, the type tag picks the string (0) or ArrayBuffer (1) accessor,
        // and any other tag gives null, so the message is dropped. Without the feature, the older
        // getData string is used.
        if (KnownFeatures.MESSAGE_PAYLOAD.isEnabled())
        {

            final WebMessagePayloadBoundaryInterface iMPBI =
                    (WebMessagePayloadBoundaryInterface)
                           BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                                   WebMessagePayloadBoundaryInterface.class,
                                   BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.Source.class, messageHandler).getMessagePayload());

            final int iMPBItype = iMPBI.getType();
            if (iMPBItype == 0) {
                messagePayload = new WebMessageData(iMPBI.getAsString());

            } else if (iMPBItype == 1) {
                messagePayload = new WebMessageData(iMPBI.getAsArrayBuffer());

            } else {
                messagePayload = null;
            }

        } else {
            messagePayload = new WebMessageData(iWMBI.getData());
        }

        if (messagePayload != null)
        {

            final JsReplyProxyBoundaryInterface jrpbi = (JsReplyProxyBoundaryInterface)
                    BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxyHandler);

            // JsReplyProxyHolder contains reference to jrpbi
            final JsReplyProxyHolder jsReplyProxyHolder =
                    (JsReplyProxyHolder)
                            jrpbi.getOrCreatePeer(new PeerFactory(jrpbi, 2));

            final Mq mq = (Mq) value;
            final int msgPayloadType =
                    messagePayload.type;

            // Only string payloads get past this check; an ArrayBuffer payload throws
            // IllegalStateException out of the callback.
            if (msgPayloadType != 0) {
                throw new IllegalStateException(
                        "Wrong data accessor type detected. ".concat
                                ((msgPayloadType != 0 ? msgPayloadType != 1 ? "Unknown" : "ArrayBuffer"
                                        : "String").concat(" expected, but got String")));
            }

            final String jsString = messagePayload.data;

            try {

                //jsString is the message
                final JSONObject jsonObject = new JSONObject(jsString);

                // getString and getJSONObject throw JSONException when method, data or adSessionId
                // is missing. The catch below takes it, so a malformed message is logged and
                // skipped.
                final String method = jsonObject.getString("method");
                final String adSessionId =
                        jsonObject.getJSONObject("data").getString("adSessionId");

                final boolean isStart = method.equals("startSession");

                final SessionRegistry sessionService =
                        (SessionRegistry) mq.w;

                final boolean startSession
                        = isStart;
                if (startSession) {
                    SessionRegistry.startSession(sessionService, adSessionId);
                    return;
                }

                if (!method.equals("finishSession")) {
                    return;
                }

                final ns nsVal =
                        (ns)
                                ((HashMap) sessionService.sessions).get(adSessionId);

                if (nsVal != null) {
                    nsVal.a();
                    ((HashMap) sessionService.sessions).remove(adSessionId);
                }

            } catch (JSONException e) {
                w7.s("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    /**
     * Optimistic retry loop: it reads the current state, chooses a replacement, and tries again if
     * another thread changed the flow in between. UnInitialized and ReadException are always
     * replaced. Data is replaced only by a strictly newer version, so 3 replaces 2 but not 3.
     * Final is never replaced: it is written back as itself, and the compare succeeds. Any other
     * state, including a stored null, throws NoWhenBranchMatchedException.
     */
    public void updateState(final State newState) {
        // A null newState throws before the flow is touched.
        Intrinsics.checkNotNullParameter(newState, "newState");
        MutableStateFlow holder;
        Object expected;

        Object update;

        do {
            holder = (MutableStateFlow) value;
            // The flow stores null as this sentinel. The comparison below works on real states,
            // and the compare-and-set works on the stored form.
            update = NullSurrogateKt.NULL;
            expected = holder.getValue();

            if (expected == update) {
                expected = null;
            }

            State current = (State) expected;

            if (current instanceof ReadException
                    || Intrinsics.areEqual(current, UnInitialized.INSTANCE)) {

                current = newState;

            } else if (current instanceof Data) {

                if (newState.getVersion() > current.getVersion()) current = newState;

            } else if (!(current instanceof Final)) {

                throw new NoWhenBranchMatchedException();
            }

            if (expected == null) {
                expected = update;
            }

            if (current != null) {
                update = current;
            }
        }

        while (!holder.compareAndSet(expected, update));
    }

    /**
     * Calls checkOnWorker before anything else. After a timeout it marks a session pending, but
     * starts one at once only if this process's importance is 100 (IMPORTANCE_FOREGROUND).
     * Otherwise the pending flag stays set until checkSessionTimeout sees it.
     */
    public void checkForegroundSession() {
        final SessionTracker tracker = (SessionTracker) value;
        tracker.checkOnWorker();
        final MeasurementService service = (MeasurementService) tracker.service;

        MeasurementService.requirePreferences(service.preferences);
        if (service.preferences.isSessionTimedOut(System.currentTimeMillis())) {
            MeasurementService.requirePreferences(service.preferences);
            service.preferences.sessionPending.set(true);
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                MeasurementService.requireLogger(service.logger);
                service.logger.info.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * True only when no custom app id is set and the logger's tag is loggable at DEBUG. Here value
     * is the service itself, not a tracker.
     */
    public boolean shouldLogEmptySession() {
        final MeasurementService service = (MeasurementService) value;
        if (TextUtils.isEmpty(service.customAppId)) {
            final MeasurementLogger logger = service.logger;
            MeasurementService.requireLogger(logger);
            if (Log.isLoggable(logger.getLogTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * On timeout it marks a session pending and resets the identity. It then records timestamp as
     * the last activity. A session starts whenever one is pending, including one left pending by
     * checkForegroundSession.
     */
    public void checkSessionTimeout(long timestamp) {
        final SessionTracker tracker = (SessionTracker) value;
        tracker.checkOnWorker();
        tracker.checkInitialized();
        final MeasurementService service = (MeasurementService) tracker.service;
        MeasurementService.requirePreferences(service.preferences);


        boolean timedOut = service.preferences.isSessionTimedOut(timestamp);
        final MeasurementPreferences preferences = service.preferences;
        if (timedOut) {
            MeasurementService.requirePreferences(preferences);
            preferences.sessionPending.set(true);
            service.getIdentity().reset();
        }
        MeasurementService.requirePreferences(preferences);
        preferences.lastActivityTime.set(timestamp);
        if (preferences.sessionPending.get()) {
            startSession(timestamp);
        }
    }

    /**
     * Does nothing when the service is disabled.
     */
    public void startSession(long timestamp) {
        final SessionTracker tracker = (SessionTracker) value;
        tracker.checkOnWorker();
        final MeasurementService service = (MeasurementService) tracker.service;
        if (service.isEnabled()) {
            final MeasurementPreferences preferences = service.preferences;
            MeasurementService.requirePreferences(preferences);
            preferences.lastActivityTime.set(timestamp);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            final MeasurementLogger logger = service.logger;
            MeasurementService.requireLogger(logger);
            logger.info.log(Long.valueOf(elapsedRealtime), "Session started, time");
            // The session id is the timestamp in whole seconds; for example, 12345678 ms gives
            // 12345. The same id goes to the _sid user property, the preference and the _s event
            // bundle.
            long sessionId = timestamp / 1000L;
            final EventLogger eventLogger = service.eventLogger;
            MeasurementService.requireEventLogger(eventLogger);
            eventLogger.setUserProperty(timestamp, Long.valueOf(sessionId), "auto", "_sid");
            MeasurementService.requirePreferences(preferences);
            preferences.sessionId.set(sessionId);
            // Cleared only after the id is stored, so a session that fails to start here stays
            // pending for the next check.
            preferences.sessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            MeasurementService.requireEventLogger(eventLogger);
            eventLogger.logEvent(timestamp, bundle, "auto", "_s");
            // An extra _ssr event is logged only when a non-empty _ffr value is stored.
            String string = preferences.ffrPreference.get();
            if (!TextUtils.isEmpty(string)) {
                Bundle ffrBundle = new Bundle();
                ffrBundle.putString("_ffr", string);
                MeasurementService.requireEventLogger(eventLogger);
                eventLogger.logEvent(timestamp, ffrBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Null settings give a task that is already complete with null, so no reports are sent.
     * Otherwise the returned task completes when both the submission of all reports and the
     * coordinator's send on the worker executor have finished.
     */
    @Override
    public Task then(final Object o) {
        if (((AppSettings) o) == null) {
            Log.w("FirebaseCrashlytics",
                    "Received null app settings, cannot send reports at crash time.", null);

            return Tasks.forResult(null);
        }

        final Task<?>[] tasks = new Task<?>[2];

        final CrashlyticsController controller = ((CrashHandlerTask) value).controller;

        tasks[0] = CrashlyticsController.submitAllReports(controller);

        tasks[1] = controller.reportingCoordinator.sendReports(controller.worker.executor, null);

        return Tasks.whenAll(Arrays.asList(tasks));
    }

    /**
     * Kind 11 encodes the consent map as "1" followed by one code per ConsentType, in declaration
     * order. A missing entry uses UNSET's code. For example, with two types where only the first
     * is set by API, the result is "1" + API.code + UNSET.code.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 11: {
                final StringBuilder builder = new StringBuilder("1");
                for (final ConsentType consentType : ConsentType.values()) {
                    ConsentSource consentSource = ((EnumMap<ConsentType, ConsentSource>) value).get(consentType);
                    if (consentSource == null) {
                        consentSource = ConsentSource.UNSET;
                    }
                    builder.append(consentSource.code);
                }

                return builder.toString();
            }

            default:
                return super.toString();
        }
    }

    /**
     * Status mapping: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST and 30 gives
     * INITIALIZATION. Any other status records UNSET, overwriting whatever that key held before.
     */
    public void setConsentSource(
            final ConsentType key, final int status) {

        ConsentSource values = ConsentSource.UNSET;
        final int gCSStatus = status;

        if (gCSStatus != -30) {
            if (gCSStatus != -20) {
                if (gCSStatus != -10) {
                    if (gCSStatus != 0) {
                        if (gCSStatus == 30) {
                            values = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        values = ConsentSource.API;
                    }
                } else {
                    values = ConsentSource.MANIFEST;
                }
            } else {
                values = ConsentSource.API;
            }
        } else {
            values = ConsentSource.TCF;
        }
        ((EnumMap<ConsentType, ConsentSource>) value)
                .put(key, values);
    }

    /**
     * Overwrites any earlier source for the same type; value must be the kind-11 map.
     */
    public void setConsent
            (final ConsentType consentType,
             final ConsentSource consentSource) {

        ((EnumMap<ConsentType, ConsentSource>) value)
                .put(consentType, consentSource);
    }

    /**
     * General constructor for roles whose value the caller builds itself.
     */
    public MultiDelegate(final Object value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Copies the entries into a fresh ConsentType map, so later puts or removals on either map do
     * not affect the other.
     */
    public MultiDelegate(final EnumMap enumMap) {
        kind = 11;

        value = new EnumMap<>(ConsentType.class);
        ((EnumMap<ConsentType, ConsentSource>) value)
                .putAll(enumMap);
    }

    /**
     * 11 gives an empty consent map and 17 a main-thread Handler whose messages are asynchronous.
     * 19 gives a PlatformWrapper and 23 a flow starting at UnInitialized, which updateState will
     * replace. Any other kind gets an empty ArrayList.
     */
    public MultiDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11: {
                value = new EnumMap<>(ConsentType.class);
                break;
            }

            case 17: {
                final Looper mainLooper = Looper.getMainLooper();

                // Handler.createAsync exists from API 28. Earlier versions reach the
                // three-argument constructor by reflection, and fall back to a plain Handler,
                // whose messages are not asynchronous, if it cannot be found or accessed.
                if (Build.VERSION.SDK_INT >= 28) {
                    value = Handler.createAsync(mainLooper);

                } else {
                    try {
                        final Class<?>[] argsClass = {Looper.class, Handler.Callback.class, boolean.class};

                        value = Handler.class.getDeclaredConstructor(argsClass).newInstance(mainLooper,
                                null, true);

                    } catch (final IllegalAccessException
                            | InstantiationException
                            | NoSuchMethodException e
                    ) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean)" +
                                " constructor", e);
                        value = new Handler(mainLooper);

                    } catch (final InvocationTargetException e) {
                        final Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;

                        } else if (cause instanceof Error) {
                            throw (Error) cause;

                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }

                break;
            }

            case 19: {
                value = new PlatformWrapper(24);
                break;
            }

            case 23: {
                value = StateFlowKt.MutableStateFlow(UnInitialized.INSTANCE);
                break;
            }

            default:
                value = new ArrayList<>();
                break;
        }
    }

    /**
     * Only the path is built here. The file is not created, and readCachedSettings checks whether
     * it exists.
     */
    public MultiDelegate(final FileStore settingsFileDirectory) {
        kind = 29;
        value = new File((File) settingsFileDirectory.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * The cast throws ClassCastException if the function is not a FunctionBase.
     */
    public MultiDelegate(final Function1 directories) {
        kind = 24;
        value = (FunctionBase) directories;
    }

    public MultiDelegate(final boolean b) {
        kind = 27;
        value = new AtomicBoolean(b);
    }

    /**
     * From API 30 the view is wrapped in a SoftInputController, with its view field also set
     * directly; earlier versions use a ViewHelper.
     */
    public MultiDelegate(final View view) {
        kind = 9;
        if (Build.VERSION.SDK_INT >= 30) {
            final SoftInputController delegate = new SoftInputController(view, 8);
            delegate.view = view;
            value = delegate;

        } else {
            value = new ViewHelper(view, 8);
        }
    }

    /**
     * The string is not read. value holds the task that then() takes its controller from.
     */
    public MultiDelegate(final CrashHandlerTask task, final String foo) {
        kind = 21;
        this.value = task;
    }

    /**
     * Creates the platform builder that build and the setters work on; ContentInfo.Builder exists
     * from API 31.
     */
    public MultiDelegate(final ClipData clip, final int source) {
        kind = 8;
        value = new ContentInfo.Builder(clip, source);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(
            final Throwable thrown)
            throws T {
        // The cast is erased at runtime, so the original throwable propagates with its own type,
        // and the declared return value is never produced.
        throw (T) thrown;
    }
}
