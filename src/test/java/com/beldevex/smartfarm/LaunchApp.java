/*
 * Builds the activity that the package manager reports as the launcher entry, optionally after
 * storing tokens for a named user, and follows at most one hand-off to the next started activity.
 * It then walks the decor view tree into indented text and draws the root view into a bitmap. The
 * text and the picture share a base path: the PNG path with any trailing .png dropped, plus .txt.
 * The backend and Koin's global context live only for this single test.
 */
package com.beldevex.smartfarm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.stub.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Not a behaviour test: "starts the app" under Robolectric (the manifest's LAUNCHER activity),
 * talking to the backend stand-in, prints the view tree and writes a PNG of the screen (native
 * graphics) for a person to look at. -Duser=USERNAME starts it signed in as that stand-in user.
 *
 *   mvn -q test -Dtest=LaunchApp                         -> target/screen.png, target/screen.txt
 *   mvn -q test -Dtest=LaunchApp -Dscreenshot=target/screen.png
 *
 * The class name does not match Surefire's default includes (*Test, Test*, *Tests, *TestCase),
 * so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Started in a field initialiser, so the backend is already running when JUnit calls launch()
     * on this instance.
     */
    private final BackendStub backend = BackendStub.startAndPoint();

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
        backend.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String user = System.getProperty("user");
        if (user != null) {
            // issueTokens gives the access token at index 0 and the refresh token at index 1, the
            // same order AppTest.signIn uses.
            String[] tokens = backend.issueTokens(user);
            new PreferenceStore(app).setUserToken(tokens[0]);
            new PreferenceStore(app).setRefreshToken(tokens[1]);
        }
        // getLaunchIntentForPackage returns null when no activity declares MAIN with LAUNCHER, so
        // the test fails here with a message instead of on getComponent.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The launcher hands a signed-in user on to the main screen: follow it.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The hand-off is followed only when the first activity finished itself and started
        // another. The loop then gives the next screen about two seconds (20 × 100 ms) for
        // background requests, draining the main looper after each sleep so their callbacks run.
        if (activity.isFinishing() && next != null) {
            activityClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(activityClass, next).setup().visible().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
        }

        View root = activity.getWindow().getDecorView().getRootView();
        StringBuilder tree = new StringBuilder();
        tree.append(activityClass.getName()).append(" (").append(app.getClass().getName()).append(")\n");
        dump(root, 0, tree);
        System.out.print(tree);

        File png = new File(System.getProperty("screenshot", "target/screen.png"));
        // The size comes from the laid-out root. With the xhdpi qualifier (density 2) a 360×640 dp
        // window gives 720×1280 pixels, and a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only a trailing .png is removed: target/screen.png gives target/screen.txt, while
        // shot.jpg gives shot.jpg.txt.
        File txt = new File(png.getPath().replaceAll("\\.png$", "") + ".txt");
        Files.write(txt.toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight()
                + "), view tree: " + txt.getAbsolutePath());
    }

    /**
     * Pre-order walk that writes one line per view, indented two spaces per level. Each line holds
     * the class name, the id's entry name, any non-empty text, screen position and size, and GONE
     * or INVISIBLE when the view is not VISIBLE.
     */
    private static void dump(View v, int depth, StringBuilder sb) {
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids without a resource entry throw here, and such a view gets no #name.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                // id generated at run time
            }
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text).append('"');
            }
        }
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        sb.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
