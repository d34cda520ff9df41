/*
 * Builds a fresh Robolectric activity for each screen from the intent the previous screen started.
 * It advances the main looper in 100 ms steps until that activity starts another one, and saves
 * the frame from the first step. The chain ends at the menu, after five screens, or when a screen
 * starts nothing within about ten seconds of looper time.
 */
package com.free.wifi.internet.network.finder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.StubServer;

/**
 * The start command (README): launches the app as Android would, from its launcher activity, with
 * the stub server running, follows each screen it starts until the menu shows, and saves a PNG of
 * every screen under target/screens/. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.HTTP_PORT, StubServer.FTP_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launchToMenu() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The five-screen cap ends the run even if the screens never reach the menu.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so the inner loop waits for the intent this screen starts, not the one that
            // launched it.
            intent = null;
            // Up to 100 ticks of 100 ms looper time each, about 10 s, plus 20 ms of real sleep per
            // tick, so background threads can deliver their results.
            for (int tick = 0; tick < 100 && intent == null; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                // Captured after the first tick, so the picture shows the screen before it can
                // move on.
                if (tick == 0) {
                    save(activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
                }
                intent = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("screen " + screen + ": " + type.getSimpleName());
            if (type.getSimpleName().equals("MenuActivity")) {
                break;
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view, which must already be laid out; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
