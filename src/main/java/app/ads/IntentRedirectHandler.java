/*
 * Has two roles, chosen by constructor. Built with an AdsManager and a View, it is a LiveData
 * observer that hides that view's loading indicator when true arrives and flag is set. Built with
 * a Context and an Intent, it is a Task continuation that binds to the messaging service on a 402
 * result.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import adsmanager.AdsManager;

public final class IntentRedirectHandler implements Observer, Continuation {
    public final Object target;
    public final boolean flag;
    public final Object payload;

    public IntentRedirectHandler(AdsManager target, boolean flag, View payload) {
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    public IntentRedirectHandler(Context target, Intent payload, boolean flag) {
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }


    @Override
    public Object then(Task task) {
        // The casts hold only for the Context and Intent constructor. On a platform older than O,
        // or with any other result, the incoming task itself is returned.
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return FcmBroadcastProcessor.bindToMessagingService(((Context) this.target), (Intent) this.payload, this.flag)
                    .continueWith(
                            Runnable::run, bound -> 403
                    );
        }

        return task;
    }
    @Override
    public void onChanged(Object disabled) {
        Boolean isDisabled = (Boolean) disabled;
        // This method's cast needs the View constructor, and a null value would fail on unboxing.
        if(isDisabled && flag){
            AdsManager.hideLoadingView(((View) this.payload));
        }
    }
}
