/*
 * Holds a listener list with an active flag, a payload and a type code; a ComponentActivity host
 * starts active with the caller's type, while a FragmentManager starts inactive with type 4.
 */
package app.splash;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function0;

public final class ListenerState {
    /**
     * A copy-on-write list lets listeners be iterated while others are added or removed, without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;
    public boolean active;
    public Object payload;
    public int type;
    public Function0 target;

    public ListenerState(boolean enabled) {
        this.active = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public ListenerState(ComponentActivity host, int type) {
        this(true);
        this.type = type;
        this.payload = host;
    }

    public ListenerState(FragmentManager fragmentOwner) {
        this(false);
        this.type = 4;
        this.payload = fragmentOwner;
    }
}
