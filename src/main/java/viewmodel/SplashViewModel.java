package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the remote config the splash fetches and whether that fetch succeeded.
 */
public final class SplashViewModel extends ViewModel {
    /**
     * The splash reads and fetches through this instance.
     */
    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * It stays unset until the splash posts an outcome, so observers see no value before the fetch
     * ends.
     */
    public final MutableLiveData<Boolean> fetchResult = new MutableLiveData<>();
}
