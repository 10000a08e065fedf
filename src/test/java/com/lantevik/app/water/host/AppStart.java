package com.lantevik.app.water.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the host's part only. It boots the app in Robolectric as Android would: the Application
 * that the manifest names, then the MAIN/LAUNCHER activity, then whatever the app starts by itself
 * (timers, dialogs, the next activities). It saves a PNG of each window it reaches under target/start/
 * and prints the log. It starts; it does not test.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final long RUN_MS = Long.getLong("start.ms", 10_000);
    private final File shots = new File("target/start");
    private int shotCount;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        shots.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Object> seenDialogs = new ArrayList<>();
        Activity current = null;
        for (long t = 0; t <= RUN_MS; t += 250) {
            if (intent != null) {
                String name = intent.getComponent().getClassName();
                Class<? extends Activity> cls;
                try {
                    cls = Class.forName(name).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("[start] " + name + " is kept out of the build (README): the start stops here");
                    return;
                }
                System.out.println("[start] activity " + name);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                current = controller.get();
                shot(current.getWindow().getDecorView(), cls.getSimpleName());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && !seenDialogs.contains(d)) {
                    seenDialogs.add(d);
                    System.out.println("[start] dialog " + d.getClass().getName());
                    shot(d.getWindow().getDecorView(), "dialog");
                }
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("[start] settled on " + (current == null ? "nothing" : current.getClass().getName()));
    }

    private void shot(View v, String name) throws Exception {
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return;
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        File f = new File(shots, String.format("%02d-%s.png", ++shotCount, name));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture " + f);
    }
}
