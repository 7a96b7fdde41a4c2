/*
 * Packs many small posted tasks into one Runnable. The kind selects the action, and the target is
 * cast to the type that action expects, so a kind paired with the wrong target fails with
 * ClassCastException when run. Kinds 0 to 16 are handled in turn, and any other value falls
 * through to relaying out a TextInputLayout's edit text. Three private helpers hold the longer
 * actions: writing changed crash keys, building emoji font metadata, and saving a string queue to
 * preferences. Each branch returns right after its action, so one run performs exactly one.
 */
package app.splash;

import adsmanager.AdsManager;

import adsclient.AdsFlags;
import adsclient.AdsInitManager;
import adsclient.InitRunnable;
import adsclient.PreferenceQueue;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import app.ads.InitListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import checks.Checks;

import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.Ga;
import com.google.android.gms.internal.ads.Hl;
import com.google.android.gms.internal.ads.d8;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.galtedor.finance.loan.emicalculator.Pages.ActivityLoadingAd;
import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;

import crashkeys.KeysMapHolder;

import emoji.FontMetadataLoader;

import endicon.ClearTextDelegate;
import endicon.DropdownDelegate;

import host.DrawReporter;
import host.RunnableHolder;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import messaging.ServiceRequest;

import metadata.KeyValues;
import metadata.MetadataStore;

import lifecycle.ProcessLifecycleState;

import navigation.ItemSelectedListener;
import navigation.MenuItemData;
import navigation.SelectionEvent;

import session.SessionMetadata;

import settle.SettleTracker;

import tasks.TaskRunnable;

import timepicker.RadialViewGroup;

import work.WorkTask;

import workexec.TaskExecutor;

public final class SplashTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second; nothing checks that the two match.
     */
    public SplashTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Writes the key map only if it is marked as changed. pendingWrite is cleared first. The map
     * is copied under both the holder lock and the values lock, and the mark is cleared while the
     * holder lock is still held, so these values are not written again unless the mark is set
     * again. The write itself happens outside both locks.
     */
    private final void dispatchPendingParams() {
        KeysMapHolder holder = (KeysMapHolder) this.target;
        AtomicReference pendingWrite = (AtomicReference) holder.pendingWrite;
        Map map = null;
        pendingWrite.set(null);
        synchronized (holder) {
            if (((AtomicMarkableReference) holder.keys).isMarked()) {
                KeyValues values = (KeyValues) ((AtomicMarkableReference) holder.keys).getReference();
                synchronized (values) {
                    map = Collections.unmodifiableMap(new HashMap<>(values.entries));
                }
                AtomicMarkableReference keys = (AtomicMarkableReference) holder.keys;
                keys.set((KeyValues) keys.getReference(), false);
            }
        }
        if (map != null) {
            SessionMetadata metadata = (SessionMetadata) holder.metadata;
            ((MetadataStore) metadata.store).writeKeys((String) metadata.sessionId, map, holder.internal);
        }
    }

    private final void buildEmojiTypeface() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        // With no callback left there is nobody to notify, so the font fetch is skipped.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo font = loader.fetchFont();
            int status = font.getResultCode();
            if (status == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any non-zero result code is turned into an exception, so the catch below reports it
            // through onFailed.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            MetadataRepo metadataRepo;
            try {
                // Each trace section is ended in its own finally block, so the sections stay
                // balanced even when opening or parsing the font throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontsContractCompat.FontInfo[] fonts = {font};
                Typeface typeface = TypefaceCompat.createFromFontInfo(loader.context, null, fonts, Typeface.NORMAL);
                ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, font.getUri());
                // Both the typeface and the memory-mapped font file are needed to build the
                // metadata; if either is null, the load fails.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                // The callback is read again under the lock because it may have been cleared while
                // the font was loading; cleanUp runs after both success and failure.
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.cleanUp();
        } catch (Throwable e) {
            synchronized (loader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            loader.cleanUp();
        }
    }

    private final void commitStringPreferences() {
        PreferenceQueue queue = (PreferenceQueue) this.target;
        // Holds the queue's lock while iterating, so entries cannot change mid-join. Every entry
        // is followed by the separator, the last one included: entries a and b with separator ;
        // are saved as a;b;, and an empty queue saves an empty string. commit writes
        // synchronously.
        synchronized ((ArrayDeque) queue.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) queue.preferences).edit();
            String key = (String) queue.key;
            StringBuilder builder = new StringBuilder();
            for (String s : (ArrayDeque<String>) queue.queue) {
                builder.append(s);
                builder.append((String) queue.separator);
            }
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            ActivitySplash title = (ActivitySplash) this.target;
            // Starts the loading-ad activity and finishes the splash while holding a lock on the
            // activity.
            synchronized (title) {

                Intent intent = new Intent(title.getApplicationContext(), ActivityLoadingAd.class);
                title.startActivity(intent);
                title.finish();
                return;
            }
        }

        if (kind == 1) {
            WorkTask work = (WorkTask) this.target;

            // Does no work itself: it wraps the task in a kind 9 TaskRunnable and hands that to
            // the task's own executor.
            TaskRunnable task = new TaskRunnable(work, 9);
            TaskExecutor executor = (TaskExecutor) work.executor;
            executor.execute(task);
            return;
        }

        if (kind == 2) {
            Context context = ((AdsManager) this.target).context;
            Object listener = new InitListener();
            AdsInitManager manager = AdsInitManager.getInstance();
            // Under the manager lock, a call made during initialization only queues its listener,
            // and a call made after it only queries the status, which requires a client. Otherwise
            // the call marks initialization as started and queues the listener before releasing
            // the lock, so concurrent callers take the queuing path.
            synchronized (manager.lock) {
                if (manager.initializing) {
                    manager.listeners.add(listener);
                    return;
                }

                if (manager.initialized) {
                    synchronized (manager.settingsLock) {
                        Checks.requireState("MobileAds.initialize() must be called prior to getting initialization status.",
                                manager.client != null);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            AdsInitManager.convertStatus(manager.client.getStatus());
                        }

                        catch (RemoteException e) {
                            AdsLog.error("Unable to get Initialization status.");
                        }
                    }
                    return;
                }

                manager.initializing = true;
                manager.listeners.add(listener);
            }

            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }

            synchronized (manager.settingsLock) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A failure while setting up the client is logged, and initialization still
                    // goes ahead below.
                    manager.ensureClient(context);
                    manager.client.setInitListener(new Hl(manager, 1));
                    manager.client.setAdapterCreator(new Ga());
                }

                catch (RemoteException e) {
                    AdsLog.errorWithCause("MobileAdsSettingManager initialization failed", e);
                }
                B7.a(context);
                // Two boolean checks, each paired with the same AdsFlags value, decide whether
                // initialization runs on the background executor, on the light executor, or
                // directly on the calling thread.
                if ((Boolean) d8.a.p() && (Boolean) AdsFlags.instance.values.get(B7.Ra)) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.background.execute(new InitRunnable(manager, context, 0));
                } else if ((Boolean) d8.b.p() && (Boolean) AdsFlags.instance.values.get(B7.Ra)) {
                    AdsExecutors.light.execute(new InitRunnable(manager, context, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    manager.startInitialization(context);
                }
            }

            return;
        }

        if (kind == 3) {
            dispatchPendingParams();
            return;
        }

        if (kind == 4) {
            ProcessLifecycleState owner = (ProcessLifecycleState) this.target;
            // Sends ON_PAUSE when the resumed counter is zero, then ON_STOP only if the started
            // counter is zero and a pause has been sent, which keeps pause before stop. Resumed 0
            // and started 0 send both events; resumed 0 and started 1 send only ON_PAUSE; resumed
            // 1 sends ON_STOP only if an earlier run set pauseSent and started is 0.
            int resumedCount = owner.resumedCounter;
            LifecycleRegistry registry = owner.registry;
            if (resumedCount == 0) {
                owner.pauseSent = true;
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }

            if (owner.startedCounter == 0 && owner.pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                owner.stopSent = true;
            }

            return;
        }

        if (kind == 5) {
            ((RadialViewGroup) this.target).updateLayoutParams();
            return;
        }

        if (kind == 6) {
            ((ComponentActivity) this.target).invalidateOptionsMenu();
            return;
        }

        if (kind == 7) {
            RunnableHolder handler = (RunnableHolder) this.target;
            // Runs the pending runnable once and clears it only after it returns; with nothing
            // pending this is a no-op.
            Runnable run = handler.pending;
            if (run != null) {
                run.run();
                handler.pending = null;
                return;
            }

            return;
        }

        if (kind == 8) {
            DrawReporter.report((DrawReporter) this.target);
            return;
        }

        if (kind == 9) {
            ((CarouselLayoutManager) this.target).requestLayout();
            return;
        }

        if (kind == 10) {
            buildEmojiTypeface();
            return;
        }

        if (kind == 11) {
            SelectionEvent holder = (SelectionEvent) this.target;
            ItemSelectedListener itemSelectListener = holder.listener;
            // Forwards the selection with true as the final argument; without a listener nothing
            // happens.
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected((MenuItemData) holder.item, holder.view, true);
                return;
            }

            return;
        }

        if (kind == 12) {
            SettleTracker sideSheetCallback = (SettleTracker) this.target;
            // posted is reset before anything else. While the drag helper is still settling, the
            // sheet keeps settling toward targetState; once it stops, a sheet still in
            // STATE_SETTLING is set to targetState.
            sideSheetCallback.posted = false;
            SideSheetBehavior behavior = (SideSheetBehavior) sideSheetCallback.behavior;
            ViewDragHelper dragHelper = sideSheetCallback.dragHelper;
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                sideSheetCallback.continueSettlingTo(sideSheetCallback.targetState);
            } else if (behavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                behavior.setState(sideSheetCallback.targetState);
            }
            return;
        }

        if (kind == 13) {
            commitStringPreferences();
            return;
        }

        if (kind == 14) {
            ServiceRequest request = (ServiceRequest) this.target;
            // Logs that the service ran too long on the intent, then completes the request with a
            // null result rather than leaving it pending.
            Log.w("FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
            request.completion.setResult(null);
            return;
        }

        if (kind == 15) {
            ((ClearTextDelegate) this.target).animateIcon(true);
            return;
        }

        if (kind == 16) {
            DropdownDelegate dropdown = (DropdownDelegate) this.target;
            // Mirrors whether the popup is showing in the icon's checked state and stores the same
            // value in lastPopupShowing.
            boolean popupShowing = dropdown.autoCompleteView.isPopupShowing();
            dropdown.setIconChecked(popupShowing);
            dropdown.lastPopupShowing = popupShowing;
            return;
        }

        ((TextInputLayout) this.target).getEditText().requestLayout();
    }

}
