/*
 * Gathers many unrelated callback interfaces into one class whose behavior is chosen by the
 * integer kind and a single target object. Each callback casts target to the type its role needs,
 * so the kind and target given to a constructor must match the interface the caller will invoke,
 * or a ClassCastException follows. Menu, profile-installer, Glide loader and pool, data store,
 * fragment, task and web-view callbacks act on or forward to that target. Instances of kinds 12
 * and 13 pass menu events on to further callbacks held by the action menu view or toolbar they
 * wrap.
 */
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.util.pool.FactoryPools;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;

import appcompat.AppWindowCallback;
import appcompat.TextWatcherHandler;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import FragmentCompat.LaunchedFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

import menu.CascadingPopup;
import menu.PopupInfo;

import navigation.NavigationViewInternals;

import widget.ActionMenuViewInternals;
import widget.OverflowPresenter;
import widget.ToolbarInternals;

import signals.SignalGenerator;

import store.FragmentRegistry;

import support.TargetHolder;

public final class CallbackAdapter implements DataStore, ff, z3_2, adutil.JsonParamsWriter, MenuBuilder.Callback, Observer, ActivityResultCallback, ProfileInstaller.DiagnosticsCallback, MenuItemHoverListener, yw, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, Option.CacheKeyUpdater, OnCompleteListener, FactoryPools.Factory {

    // Selects which of the implemented callback roles this instance serves
    public final int kind;
    /**
     * The one object every callback casts and acts on; the int-only and Context constructors
     * create it, and the two-argument constructor takes it from the caller.
     */
    public final Object target;

    public CallbackAdapter(Object o7, int i7) {
        this.kind = i7;
        this.target = o7;
    }

    private final void clearMenu(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Kind 4 never consumes an item, kind 12 asks the toolbar's providers and listener, and
        // kind 13 and the default case always report the item as not handled.
        switch (this.kind) {
            case 4:
                return false;
            case 12:
                ActionMenuView.OnMenuItemClickListener listener = ((ActionMenuViewInternals) this.target).onMenuItemClickListener;
                boolean consumed = false;
                if (listener != null) {
                    // This path needs the click listener to be a TargetHolder whose target is the
                    // toolbar.
                    ToolbarInternals toolbar = (ToolbarInternals) ((TargetHolder) listener).target;
                    // Providers are asked in iteration order, and the first one that returns true
                    // ends the search, so later providers never see that item.
                    Iterator iterator = toolbar.e0.providers.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            consumed = false;
                            break;
                        }
                        if (((MenuProvider) iterator.next()).onMenuItemSelected(item)) {
                            consumed = true;
                            break;
                        }
                    }
                    if (!consumed) {
                        Toolbar.OnMenuItemClickListener clickListener = toolbar.onMenuItemClickListener;
                        if (clickListener != null) {
                            // The window callback is used only when no provider consumed the item,
                            // and it is passed feature id 0.
                            consumed = ((TextWatcherHandler) ((TargetHolder) clickListener).target).windowCallback.getWrapped().onMenuItemSelected(0, item);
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
                CallbackAdapter adapter = ((ToolbarInternals) this.target).m0;
                return false;
            default:
                // The navigation listener is only null-checked, so selection is always reported as
                // not handled.
                NavigationView.OnNavigationItemSelectedListener navListener = ((NavigationViewInternals) this.target).itemSelectedListener;
                if (navListener != null) {
                    navListener.getClass();
                }
                return false;
        }
    }

    @Override
    public final void onResultReceived(int code, Object serializable) {
        String constantName;
        // Codes 1 to 8, 10 and 11 get a readable name for the log, while 9 and any unknown code
        // are logged without one.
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
        // Only the failure codes 6, 7 and 8 carry a Throwable, so serializable is cast only on
        // this branch; code 7 logs an error with its exception, while code 1 logs at debug level.
        if (code == 6 || code == 7 || code == 8) {
            android.util.Log.e("ProfileInstaller", constantName, (Throwable) serializable);
        } else {
            android.util.Log.d("ProfileInstaller", constantName);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        // Each call builds a new fetcher for one asset path, and the adapter keeps no state for
        // it.
        return new StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * Writes a params object for a byte body: the Base64 text inline when it is small, otherwise
     * only its digest, and in both cases the raw length.
     */
    @Override
    public final void write(JsonWriter writer) throws IOException {
        Object obj = adutil.JsonDefaults.instance;
        writer.name("params").beginObject();
        byte[] bytes = (byte[]) this.target;
        int length = bytes.length;
        // Flag 0 selects the default Base64 encoding, which wraps lines, and the digest below is
        // taken over this encoded text, not over the raw bytes.
        String encodedData = Base64.encodeToString(bytes, 0);
        // The limit is checked against the raw byte count, not the encoded length: 9,999 bytes are
        // sent inline, while 12,000 bytes give only bodydigest and bodylength 12000.
        if (length < 10000) {
            writer.name("body").value(encodedData);
        } else {
            String hash = adutil.Hashing.digest(encodedData, "MD5");
            // If the digest comes back null, neither body nor bodydigest is written, and only
            // bodylength remains.
            if (hash != null) {
                writer.name("bodydigest").value(hash);
            }
        }
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kind 16 needs an AssetManager target and builds an asset loader; every other kind builds
        // a local-URI loader that uses this adapter's build(Uri), which casts target to
        // ContentResolver.
        switch (this.kind) {
            case 16:
                return new AssetUriLoader((AssetManager) this.target, this);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final void teardown() {
    }

    /**
     * Feeds the key bytes, then the long value as 8 big-endian bytes, into the digest; for the
     * value 1 the bytes added are seven zeros followed by 1.
     */
    @Override
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Every call on this instance shares one 8-byte buffer, so the lock stops one thread's
        // putLong from overwriting another's before array() is read.
        synchronized (byteBuffer) {
            // The reset is required because putLong moves the position to 8, and without it the
            // second call would overflow the buffer.
            byteBuffer.position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(longValue.longValue()).array());
        }
    }

    /**
     * Removes only the delayed work that onItemHoverEnter posted with this menu as its token,
     * which cancels the pending action if the pointer leaves within 200 ms.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final Flow getData() {
        // Reads go straight to the wrapped store.
        return ((DataStore) this.target).getData();
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Kind 4 reports the panel opening or closing to the window callback, kind 12 forwards the
        // event, and kind 13 prepares providers and then forwards it.
        switch (this.kind) {
            case 4:
                TextWatcherHandler textWatcherHandler = (TextWatcherHandler) this.target;
                boolean overflowShowing = textWatcherHandler.decorToolbar.toolbar.isOverflowMenuShowing();
                AppWindowCallback windowCallback = textWatcherHandler.windowCallback;
                // An open overflow is reported as a closed panel; otherwise the panel is reported
                // open only if onPreparePanel returns true, so a false result sends no open event.
                if (overflowShowing) {
                    windowCallback.onPanelClosed(108, menu);
                } else if (windowCallback.onPreparePanel(0, null, menu)) {
                    windowCallback.onMenuOpened(108, menu);
                }
                break;
            case 12:
                ActionMenuViewInternals actionMenuView = (ActionMenuViewInternals) this.target;
                MenuBuilder.Callback menuCallback = actionMenuView.menuBuilderCallback;
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menu);
                    break;
                }
                break;
            case 13:
                ToolbarInternals toolbar = (ToolbarInternals) this.target;
                OverflowPresenter presenter = toolbar.v.O;
                // Providers get onPrepareMenu only when no presenter exists or the overflow is not
                // showing.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    Iterator iterator = toolbar.e0.providers.iterator();
                    while (iterator.hasNext()) {
                        ((MenuProvider) iterator.next()).onPrepareMenu(menu);
                    }
                }
                // The toolbar's own adapter receives the mode change as well, whether or not the
                // providers ran.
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
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentCompat.FragmentHost host = (FragmentCompat.FragmentHost) this.target;
        // Results are paired with launches first in, first out, so each result uses up the oldest
        // pending entry even when its fragment cannot be found.
        LaunchedFragment launched = (LaunchedFragment) host.launchedFragments.pollFirst();
        if (launched == null) {
            android.util.Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        FragmentRegistry registry = host.store;
        String who = launched.who;
        // The fragment is looked up by the who string saved at launch, and an unknown one is only
        // logged.
        Fragment fragment = registry.findByWho(who);
        if (fragment == null) {
            android.util.Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        // The request code comes from the queued entry, because the ActivityResult carries only
        // the result code and data.
        fragment.onActivityResult(launched.requestCode, activityResult.getResultCode(), activityResult.getData());
    }

    @Override
    public final DataFetcher build(Uri uri) {
        // Opens the URI through the ContentResolver held in target.
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public final Object create() {
        // Each new pooled object is built from the pair's first and second values, cast to the
        // types the constructor expects.
        pairs.ObjectPair pair = (pairs.ObjectPair) this.target;
        return new models.ModelBinding((core.CoreComponent) pair.first, (events.EventSource) pair.second);
    }

    @Override
    public final void onDiagnosticReceived(int code, Object data) {
        // Every diagnostic logs the same fixed message, whatever its code.
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * The latch is counted down once for each completed task, whether it succeeded or failed, so a
     * thread waiting on it can resume.
     */
    @Override
    public final void onComplete(Task task) {
        ((java.util.concurrent.CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        // A null token clears every pending callback and message on the popup's handler, not only
        // those for this menu.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList menus = popup.showingMenus;
        int count = menus.size();
        int index = 0;
        // Searches by identity for the popup that shows this menu; -1 means it is no longer shown,
        // so nothing is scheduled.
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
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // Takes the popup after the matched one, or null when the match is the last; with three
        // popups and a match at index 2, nextInfo is null.
        PopupInfo nextInfo = nextIndex < menus.size() ? (PopupInfo) popup.showingMenus.get(nextIndex) : null;
        TaskRunnable runnable = new TaskRunnable(this, nextInfo, item, menu, 15, false);
        // The runnable is tagged with menu as its token and runs 200 ms of uptime later, so
        // onItemHoverExit can still cancel it.
        long uptime = SystemClock.uptimeMillis() + 200;
        popup.handler.postAtTime(runnable, menu, uptime);
    }

    @Override
    public final Object updateData(Function2 transform, Continuation continuation) {
        return new PreferenceDataStore((DataStore) this.target).updateData(transform, continuation);
    }

    /**
     * Passes the value unchanged to the target's c method.
     */
    @Override
    public final void p(A3_2 a3_2) {
        ((Id) this.target).c(a3_2);
    }

    /**
     * Runs when web-view setup succeeds: it logs, and only if the config value for B7.u9 is true,
     * passes the reporter, the key sgs and five pairs to W1_2.I, then marks the generator
     * initialized.
     */
    @Override
    public final void q(Object obj) {
        signals.CoreWebView coreView = (signals.CoreWebView) obj;
        adutil.AdLog.debug("Initialized webview successfully for SDKCore.");
        x7 flag = B7.u9;
        adconfig.ClientConfig config = adconfig.ClientConfig.instance;
        if (((Boolean) config.flags.a(flag)).booleanValue()) {
            Pair[] pairs = new Pair[5];
            SignalGenerator generator = (SignalGenerator) this.target;
            kl reporter = generator.reporter;
            pairs[0] = new Pair<>("se", "query_g");
            pairs[1] = new Pair<>("ad_format", "BANNER");
            pairs[2] = new Pair<>("rtype", Integer.toString(6));
            pairs[3] = new Pair<>("scar", "true");
            // sgi_rn holds the retry count at the moment setup succeeded.
            pairs[4] = new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get()));
            W1_2.I(reporter, "sgs", pairs);
            // Once initialized is set, later failure callbacks start no further retry.
            generator.initialized.set(true);
        }
    }

    /**
     * Runs when web-view setup fails: it reports the throwable, sends six pairs under sgf with the
     * message as sgf_reason, logs a warning and may then retry.
     */
    @Override
    public final void r(Throwable th) {
        adservices.AdServices.instance.exceptionReporter.h("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        Pair[] pairs = new Pair[6];
        SignalGenerator generator = (SignalGenerator) this.target;
        kl reporter = generator.reporter;
        // getMessage can return null, and then sgf_reason is null.
        pairs[0] = new Pair<>("sgf_reason", th.getMessage());
        pairs[1] = new Pair<>("se", "query_g");
        pairs[2] = new Pair<>("ad_format", "BANNER");
        pairs[3] = new Pair<>("rtype", Integer.toString(6));
        pairs[4] = new Pair<>("scar", "true");
        AtomicInteger attempts = generator.retryCount;
        // The count is read before the increment below, so it reports how many retries were
        // already started.
        pairs[5] = new Pair<>("sgi_rn", Integer.toString(attempts.get()));
        W1_2.I(reporter, "sgf", pairs);
        adutil.AdLog.warn("Failed to initialize webview for loading SDKCore. ", th);
        x7 flag = B7.u9;
        adconfig.ClientConfig config = adconfig.ClientConfig.instance;
        if (((Boolean) config.flags.a(flag)).booleanValue()) {
            if (!generator.initialized.get()) {
                // getAndIncrement checks the old count against the B7.v9 limit: with a limit of 3,
                // counts 0, 1 and 2 start a retry and 3 starts none, while the counter grows on
                // every failure that reaches this check.
                if (attempts.getAndIncrement() < ((Integer) config.flags.a(B7.v9)).intValue()) {
                    generator.initializeWebView();
                }
            }
        }
    }

    @Override
    public final void s(String str, int i7, String str2, boolean z7) {
        // Calls Z on the target's web view if one exists, and ignores all four arguments.
        Pe pe = ((overlay.AdOverlay) this.target).webView;
        if (pe != null) {
            pe.Z();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Acts only when the observed owner is non-null and the fragment shows a dialog; otherwise
        // nothing happens.
        LifecycleOwner owner = (LifecycleOwner) obj;
        if (owner != null) {
            DialogFragment fragment = (DialogFragment) this.target;
            if (fragment.getShowsDialog()) {
                View view = fragment.requireView();
                // A view that already has a parent cannot become dialog content, so this throws
                // instead of moving the view.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                Dialog dialog = fragment.getDialog();
                // When there is no dialog yet, the view is left unattached.
                if (dialog != null) {
                    if (android.util.Log.isLoggable("FragmentManager", android.util.Log.DEBUG)) {
                        android.util.Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                    }
                    dialog.setContentView(view);
                }
            }
        }
    }

    /**
     * Synchronized on this adapter so concurrent returns cannot corrupt the deque; each parser is
     * cleared before it is offered back for reuse.
     */
    public synchronized void recycle(GifHeaderParser recycled) {
        recycled.clear();
        ((java.util.ArrayDeque) this.target).offer(recycled);
    }

    /**
     * Always uses kind 14 and wraps the context in a ContextHelper created with the argument 3.
     */
    public CallbackAdapter(Context context) {
        this.kind = 14;
        prefs.ContextHelper callback = new prefs.ContextHelper(context, 3);
        this.target = callback;
    }

    public CallbackAdapter(int i7) {
        this.kind = i7;
        // Kind 21 gets an empty ArrayDeque for recycle, and every other kind gets an 8-byte buffer
        // for update, so the kind must match the callback used later.
        switch (i7) {
            case 21:
                char[] hexChars = util.HexChars.chars;
                // Capacity 0 is only the starting size, since ArrayDeque grows as items are
                // offered.
                this.target = new java.util.ArrayDeque(0);
                break;
            default:
                this.target = ByteBuffer.allocate(8);
                break;
        }
    }
}
