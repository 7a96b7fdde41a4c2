package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import W2.a_2;
import W2.p_2;
import adsmanager.AdsManager;

/**
 * Serves two roles: as a task continuation it uses the Context and Intent constructor, as an
 * Observer the AdsManager and View one.
 */
public final class IntentRedirectHandler implements Observer, a_2 {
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
    public Object i(p_2 task) {
        // Only a task result of 402 triggers the retry chain; any other result passes the original
        // task through.
        if (D2.b_2.h() && ((Integer) task.i()).intValue() == 402) {
            return y4.h_2.a(((Context) this.target), (Intent) this.payload, this.flag)
                    .f(

                            new p.a_2(1), new R3.n_2(21)

                    );
        }

        return task;
    }
    @Override
    public void onChanged(Object disabled) {
        Boolean isDisabled = (Boolean) disabled;
        // Unboxing a null value throws here.
        if(isDisabled && flag){
            AdsManager.hideLoadingView(((View) this.payload));
        }
    }
}
