package app.bridge;

import runnables.TaskRunnable;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.B_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.internal.ads.A3_2;
import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.ads.yw;
import com.google.android.gms.internal.ads.z3_2;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.material.navigation.NavigationView;

import appcompat.AppWindowCallback;
import appcompat.TextWatcherHandler;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import FragmentCompat.LaunchedFragment;
import FragmentCompat.MenuProviderEntry;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;

import widget.ActionItemClickListener;
import widget.HoverListener;
import widget.OverflowPresenter;
import widget.ToolbarItemClickListener;

import loader.AssetFetcherFactory;
import loader.DataLoader;
import loader.LoaderFactory;
import loader.UriFetcherFactory;
import loader.UriModelLoader;

import result.ActivityResultData;
import result.ResultCallback;

import signals.SignalGenerator;

import store.FragmentRegistry;

import support.TargetHolder;

/**
 * Adapter serving many unrelated callback roles; kind picks the role and target is cast to
 * whatever that role expects, so a wrong kind/target pairing fails with ClassCastException at call
 * time.
 */
public final class CallbackAdapter implements datastore.Store, ff, z3_2, adutil.JsonParamsWriter, MenuCallback, B_2, ResultCallback, profile.DiagnosticsListener, HoverListener, yw, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, keys.CacheKeyUpdater, tasks.CompleteListener, factory.ObjectFactory {

    // Selects which of the implemented callback roles this instance serves
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object o7, int i7) {
        this.kind = i7;
        this.target = o7;
    }

    private final void clearMenu(MenuModel menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        switch (this.kind) {
            case 4:
                return false;
            case 12:
                // Menu providers get the item first; the toolbar click listener is asked only when
                // no provider consumes it.
                ActionItemClickListener listener = ((ActionMenuView) this.target).V;
                boolean consumed = false;
                if (listener != null) {
                    Toolbar toolbar = (Toolbar) ((TargetHolder) listener).target;
                    Iterator iterator = toolbar.e0.providers.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            consumed = false;
                            break;
                        }
                        // Stops at the first provider that reports the item as handled.
                        if (((MenuProviderEntry) iterator.next()).manager.dispatchItemSelected()) {
                            consumed = true;
                            break;
                        }
                    }
                    if (!consumed) {
                        ToolbarItemClickListener clickListener = toolbar.g0;
                        if (clickListener != null) {
                            consumed = ((TextWatcherHandler) ((TargetHolder) clickListener).target).windowCallback.wrapped.onMenuItemSelected(0, item);
                        } else {
                            consumed = false;
                        }
                    }
                    if (!consumed) {
                        return false;
                    }
                    return true;
                }
                return false;
            case 13:
                CallbackAdapter adapter = ((Toolbar) this.target).m0;
                return false;
            default:
                navigation.NavigationItemListener navListener = ((NavigationView) this.target).E;
                if (navListener != null) {
                    navListener.getClass();
                }
                return false;
        }
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable, so those codes
     * need a Throwable or null payload. Code 9 and unlisted codes map to no constant name.
     */
    @Override
    public final void onResultReceived(int code, Serializable serializable) {
        String constantName;
        switch (code) {
            case 1:
                constantName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                constantName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                constantName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                constantName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                constantName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                constantName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                constantName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                constantName = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                constantName = "";
                break;
            case 10:
                constantName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                constantName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            android.util.Log.e("ProfileInstaller", constantName, (Throwable) serializable);
        } else {
            android.util.Log.d("ProfileInstaller", constantName);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String str) {
        return new k_2(assetManager, str, 0);
    }

    @Override
    public final void write(JsonWriter writer) throws IOException {
        Object obj = adutil.JsonDefaults.instance;
        writer.name("params").beginObject();
        byte[] bytes = (byte[]) this.target;
        int length = bytes.length;
        String encodedData = Base64.encodeToString(bytes, 0);
        // Bodies under 10000 raw bytes are sent inline as Base64; from 10000 up only the MD5 of
        // the encoded text is sent. For example, 9999 bytes gives "body" and 10000 gives
        // "bodydigest".
        if (length < 10000) {
            writer.name("body").value(encodedData);
        } else {
            String hash = adutil.Hashing.digest(encodedData, "MD5");
            // When hashing yields null, neither body nor digest is written, but bodylength still
            // is.
            if (hash != null) {
                writer.name("bodydigest").value(hash);
            }
        }
        // Reports the raw byte count, not the Base64 length.
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    @Override
    public final DataLoader buildLoader(loader.MultiLoaderFactory multiFactory) {
        // Kind 16 loads from assets; every other kind loads from URIs, with this adapter as the
        // fetcher factory.
        switch (this.kind) {
            case 16:
                return new loader.AssetModelLoader((AssetManager) this.target, 0, this);
            default:
                return new UriModelLoader(this);
        }
    }

    @Override
    public final void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        // The 8-byte buffer is shared across calls, hence the lock.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        synchronized (byteBuffer) {
            // Rewinding lets putLong fill the same 8 bytes each time; without it a second call
            // would overflow the buffer.
            byteBuffer.position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(longValue.longValue()).array());
        }
    }

    @Override
    public final void onItemHoverExit(MenuModel menu, MenuEntry item) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final flow.DataFlow getData() {
        return ((datastore.Store) this.target).getData();
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        switch (this.kind) {
            case 4:
                TextWatcherHandler textWatcherHandler = (TextWatcherHandler) this.target;
                boolean overflowShowing = textWatcherHandler.decorToolbar.toolbar.p();
                AppWindowCallback windowCallback = textWatcherHandler.windowCallback;
                // An open panel is closed; otherwise it is opened only if prepare agrees.
                if (overflowShowing) {
                    windowCallback.onPanelClosed(108, menu);
                } else if (windowCallback.onPreparePanel(0, null, menu)) {
                    windowCallback.onMenuOpened(108, menu);
                }
                break;
            case 12:
                ActionMenuView actionMenuView = (ActionMenuView) this.target;
                MenuCallback menuCallback = actionMenuView.Q;
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menu);
                    break;
                }
                break;
            case 13:
                Toolbar toolbar = (Toolbar) this.target;
                OverflowPresenter presenter = toolbar.v.O;
                // Providers re-prepare the menu only when no overflow menu is showing, then the
                // change is forwarded to m0.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    Iterator iterator = toolbar.e0.providers.iterator();
                    while (iterator.hasNext()) {
                        ((MenuProviderEntry) iterator.next()).manager.dispatchPrepareMenu();
                    }
                }
                CallbackAdapter adapter = toolbar.m0;
                if (adapter != null) {
                    adapter.onMenuModeChange(menu);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResultData activityResult = (ActivityResultData) obj;
        FragmentCompat.FragmentHost host = (FragmentCompat.FragmentHost) this.target;
        // Launches are matched to results first in, first out; an empty queue means an unexpected
        // result, which is logged and dropped.
        LaunchedFragment launched = (LaunchedFragment) host.launchedFragments.pollFirst();
        if (launched == null) {
            android.util.Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        FragmentRegistry registry = host.store;
        String who = launched.who;
        androidx.fragment.app.Fragment fragment = registry.findByWho(who);
        // The fragment may be gone by the time the result arrives; the result is then dropped.
        if (fragment == null) {
            android.util.Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(launched.requestCode, activityResult.resultCode, activityResult.data);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    @Override
    public final Object create() {
        pairs.ObjectPair pair = (pairs.ObjectPair) this.target;
        return new models.ModelBinding((core.CoreComponent) pair.first, (events.EventSource) pair.second);
    }

    @Override
    public final void onDiagnosticReceived() {
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onComplete(tasks.PendingTask task) {
        ((java.util.concurrent.CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        // A null token clears every pending callback, including those for other menus.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList menus = popup.showingMenus;
        int count = menus.size();
        int index = 0;
        while (true) {
            if (index >= count) {
                index = -1;
                break;
            } else if (menu == ((PopupInfo) menus.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        // Hovering a menu that is no longer showing schedules nothing.
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // Null when the hovered menu is the last one showing.
        PopupInfo nextInfo = nextIndex < menus.size() ? (PopupInfo) popup.showingMenus.get(nextIndex) : null;
        TaskRunnable runnable = new TaskRunnable(this, nextInfo, item, menu, 15, false);
        long uptime = SystemClock.uptimeMillis() + 200;
        // Tokened with the menu so hover exit can cancel it before the 200 ms delay ends.
        popup.handler.postAtTime(runnable, menu, uptime);
    }

    @Override
    public final Object updateData(functions.TwoArgFunction transform, coroutines.ContinuationHandle continuation) {
        return ((datastore.Store) this.target).updateData(new UpdateLambda(transform, null), continuation);
    }

    @Override
    public final void p(A3_2 a3_2) {
        ((Id) this.target).c(a3_2);
    }

    @Override
    public final void q(Object obj) {
        signals.CoreWebView coreView = (signals.CoreWebView) obj;
        adutil.AdLog.debug("Initialized webview successfully for SDKCore.");
        x7 flag = B7.u9;
        adconfig.ClientConfig config = adconfig.ClientConfig.instance;
        // initialized is set only while the flag is on; r checks it to stop retrying once a
        // success has arrived.
        if (((Boolean) config.flags.a(flag)).booleanValue()) {
            Pair[] pairs = new Pair[5];
            SignalGenerator generator = (SignalGenerator) this.target;
            kl reporter = generator.reporter;
            pairs[0] = new Pair<>("se", "query_g");
            pairs[1] = new Pair<>("ad_format", "BANNER");
            pairs[2] = new Pair<>("rtype", Integer.toString(6));
            pairs[3] = new Pair<>("scar", "true");
            pairs[4] = new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get()));
            W1_2.I(reporter, "sgs", pairs);
            generator.initialized.set(true);
        }
    }

    @Override
    public final void r(Throwable th) {
        adservices.AdServices.instance.exceptionReporter.h("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        // Failure is always reported; retrying depends on the flag.
        Pair[] pairs = new Pair[6];
        SignalGenerator generator = (SignalGenerator) this.target;
        kl reporter = generator.reporter;
        pairs[0] = new Pair<>("sgf_reason", th.getMessage());
        pairs[1] = new Pair<>("se", "query_g");
        pairs[2] = new Pair<>("ad_format", "BANNER");
        pairs[3] = new Pair<>("rtype", Integer.toString(6));
        pairs[4] = new Pair<>("scar", "true");
        AtomicInteger attempts = generator.retryCount;
        pairs[5] = new Pair<>("sgi_rn", Integer.toString(attempts.get()));
        W1_2.I(reporter, "sgf", pairs);
        adutil.AdLog.warn("Failed to initialize webview for loading SDKCore. ", th);
        x7 flag = B7.u9;
        adconfig.ClientConfig config = adconfig.ClientConfig.instance;
        if (((Boolean) config.flags.a(flag)).booleanValue()) {
            if (!generator.initialized.get()) {
                // Compares the count before increment, so a limit of 3 allows retries at counts 0,
                // 1 and 2, three in all.
                if (attempts.getAndIncrement() < ((Integer) config.flags.a(B7.v9)).intValue()) {
                    generator.initializeWebView();
                }
            }
        }
    }

    @Override
    public final void s(String str, int i7, String str2, boolean z7) {
        Pe pe = ((overlay.AdOverlay) this.target).webView;
        if (pe != null) {
            pe.Z();
        }
    }

    @Override
    public final void t(Object obj) {
        androidx.lifecycle.s_2 owner = (androidx.lifecycle.s_2) obj;
        if (owner != null) {
            FragmentCompat.DialogFragmentBase fragment = (FragmentCompat.DialogFragmentBase) this.target;
            if (fragment.showsDialog) {
                View view = fragment.requireView();
                // A dialog fragment's view must not already sit in a container, as it becomes the
                // dialog content.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                Dialog dialog = fragment.dialog;
                if (dialog != null) {
                    if (FragmentCompat.FragmentHost.isLoggingEnabled(3)) {
                        android.util.Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.dialog);
                    }
                    dialog.setContentView(view);
                }
            }
        }
    }

    /**
     * References are cleared before pooling so idle entries hold no objects; synchronized because
     * ArrayDeque is not thread-safe.
     */
    public synchronized void recycle(pool.PooledRequest recycled) {
        recycled.first = null;
        recycled.second = null;
        ((java.util.ArrayDeque) this.target).offer(recycled);
    }

    public CallbackAdapter(Context context) {
        this.kind = 14;
        prefs.ContextHelper callback = new prefs.ContextHelper(context, 3);
        this.target = callback;
    }

    public CallbackAdapter(int i7) {
        this.kind = i7;
        // Kind 21 gets an empty pool deque; every other kind gets the 8-byte buffer used for long
        // cache keys.
        switch (i7) {
            case 21:
                char[] hexChars = util.HexChars.chars;
                this.target = new java.util.ArrayDeque(0);
                break;
            default:
                this.target = ByteBuffer.allocate(8);
                break;
        }
    }
}
