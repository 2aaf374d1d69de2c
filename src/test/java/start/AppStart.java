/*
 * Walks the app's screens outside the normal test run. It starts BackendServer on the backend.port
 * property (0 when unset), points vshhc.backend at it, and resolves the launcher activity through
 * the package manager. Each activity is built from the intent the previous one started. The
 * visible texts of its window are printed and a 480x800 PNG is written to target/screens. The walk
 * ends when no further activity was started, when building one throws, or after the eighth screen.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README: `mvn -B test -Dtest=start.AppStart`): starts the backend replacement, launches the
 * manifest's launcher activity with the Application under Robolectric, then follows each screen the app opens,
 * printing its visible texts and saving a screenshot to target/screens. It runs with the genuine-app check in
 * force: without the maker's native library the app does what it does then. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("vshhc.backend", server.baseUrl());
        System.out.println("backend replacement at " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The package limits resolution to this app's own launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // setClassName returns the same intent, so next is the launcher intent with an explicit
        // component.
        Intent next = launch.setClassName(app, launcher.activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The cap of 8 stops the walk if screens keep starting each other.
        for (int screen = 1; next != null && screen <= 8; screen++) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity;
            try {
                // setup() drives the activity through create, start, resume and visible. Catching
                // Throwable also stops on Errors, not only exceptions.
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (Throwable stopped) {
                // Without the maker's native library the genuine-app check can't answer: the app exits here.
                System.out.println("screen " + screen + ": " + type.getName() + " stops the app: " + stopped);
                break;
            }
            // Runs main-looper tasks due within the next 5 seconds, so delayed work has happened
            // before the texts are read.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("screen " + screen + ": " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            View root = activity.getWindow().getDecorView();
            for (String text : texts(root)) {
                System.out.println("  " + text);
            }
            save(root, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            // Takes the oldest intent started and not yet consumed, or null when there is none. If
            // one screen starts two activities, the second is followed on the next round.
            next = shadowOf(app).getNextStartedActivity();
        }
        server.stop();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, even children that are themselves
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and EditTexts are TextViews too, so their texts are included. Empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first, so texts come parent before children and in child order.
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    private static void save(View root, File file) throws Exception {
        // The decor view is measured and laid out at exactly 480x800, whatever the activity's own
        // window size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }
}
