// Stand-in for the Mobile Ads SDK's internal initialization manager (AdMob is not served by the
// registry; see com.google.android.gms.ads.MobileAds). Initializing marks the SDK ready and tells
// every queued listener, on the main thread.
package adsclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.Ga;
import com.google.android.gms.internal.ads.Hl;

import java.util.ArrayList;

public final class AdsInitManager {
    private static AdsInitManager instance;

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final ArrayList<Object> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public Client client;

    public static synchronized AdsInitManager getInstance() {
        if (instance == null) {
            instance = new AdsInitManager();
        }
        return instance;
    }

    public static InitializationStatus convertStatus(InitializationStatus status) {
        return status;
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    public void startInitialization(Context context) {
        client.initListener.onInitialized();
    }

    /** Called once the client is initialized: the SDK is ready and the queued listeners are told. */
    public void finishInitialization() {
        ArrayList<Object> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        InitializationStatus status = client.getStatus();
        Handler main = new Handler(Looper.getMainLooper());
        for (Object listener : waiting) {
            main.post(() -> ((OnInitializationCompleteListener) listener).onInitializationComplete(status));
        }
    }

    /** The SDK's client: its initialization status and the callbacks set on it. */
    public static final class Client {
        private final InitializationStatus status = new InitializationStatus() {};
        public Hl initListener;
        public Ga adapterCreator;

        public InitializationStatus getStatus() {
            return status;
        }

        public void setInitListener(Hl listener) {
            initListener = listener;
        }

        public void setAdapterCreator(Ga creator) {
            adapterCreator = creator;
        }
    }
}
