/*
 * Boots the app as a device would and follows its start flow until it settles, logging each
 * activity's visible texts and saving a screenshot of it. start registers the startup provider and
 * seeds remote-config defaults, then loops. Each pass advances the main looper and opens any
 * activity that was started; if none was, it taps the splash card at most once before stopping.
 * open builds each activity, gathers its texts through collectTexts and writes a numbered PNG,
 * using the screens counter kept across calls.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.galtedor.finance.loan.emicalculator.R;
import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the app in Robolectric as Android does (the application, then the manifest's launcher
 * activity) and lets the start flow run: each screen that opens is printed with its visible texts
 * and saved as a PNG under target/screens. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Counts saved screens so files are numbered in the order they opened. A fresh test instance
     * starts it at 0.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not create content providers on its own, so the androidx startup
        // provider is set up by hand under its package-based authority. This lets its initializers
        // run before the first activity, as they would on a device.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // A remote config as the console would serve it: the splash interstitial is on.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Map.of("inter_splash", true, "interstitial_ad_unit_id", "launcher-interstitial"));

        // The launch intent resolves the manifest's launcher activity. It is null if none is
        // declared, and open would then fail.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(intent);
        boolean tapped = false;
        // Twenty steps of five seconds each bound the run to about 100 seconds of looper time, so
        // a flow that keeps starting activities cannot loop forever.
        for (int step = 0; step < 20; step++) {
            // Advancing the paused main looper's clock runs delayed posts such as splash timers,
            // which a plain idle() would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Taking the next started intent also removes it from the queue, so each intent is
            // opened only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = open(next);
                continue;
            }
            View card = current instanceof ActivitySplash ? current.findViewById(R.id.card_stacking) : null;
            // The run stops once nothing new has started and there is no enabled splash card left
            // to tap, or the card was already tapped.
            if (card == null || tapped || !card.isEnabled()) {
                break;
            }
            System.out.println("-- tap on the splash card");
            card.performClick();
            tapped = true;
        }
    }

    private Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component; an implicit one has no component, and this
        // line throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() moves the activity through create, start, post-create, resume and visible, so
        // its views are laid out before drawing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + type.getName() + " " + texts);

        // The configured screen is 360 x 640 dp at xhdpi, two pixels per dp, so 720 x 1280 pixels.
        // A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The counter is increased before formatting, so the first file is 01-ActivitySplash.png
        // when the splash opens first, and the names sort in opening order.
        File png = new File(dir, String.format("%02d-%s.png", ++screens, type.getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty text is kept. Children are walked depth-first, so texts come out in
        // view-tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
