// Stand-in for androidx.activity's internal holder of a runnable waiting for the next frame.
package host;

public final class RunnableHolder {
    public Runnable pending;
}
