// Stand-in for fragment's package-private FragmentManager.LaunchedFragmentInfo; only the members
// app.bridge.CallbackAdapter reads.
package FragmentCompat;

public final class LaunchedFragment {
    public final String who;
    public final int requestCode;

    public LaunchedFragment(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
