package com.lantevik.app.water.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.SharedPrefsUtils;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs against the back-end's stand-in: each test starts it on a free port, points the app at it
 * (system property water.server) and runs the app from its launcher as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h1280dp")
public abstract class BackendRun {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    protected BackendServer server;
    protected Application app;

    /** A fresh install each test: the app's preference and broadcast singletons outlive Robolectric's application. */
    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0, folder.newFolder("backend"));
        System.setProperty("water.server", "http://127.0.0.1:" + server.port() + "/");
        app = RuntimeEnvironment.getApplication();
        for (Class<?> store : new Class<?>[] {PreferencesUtils.class, SharedPrefsUtils.class}) {
            java.lang.reflect.Field instance = store.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            store.getMethod("initializeInstance", android.content.Context.class).invoke(null, app);
        }
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    /** water.server stays on the stopped stand-in, so late requests of a finished job go nowhere. */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds (network
     * answers arrive on other threads).
     */
    protected static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher, the privacy consent and the permission answer, on to the main screen. */
    protected MainActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FragmentActivity splash = (FragmentActivity) open(launch);
        androidx.fragment.app.DialogFragment consent = (androidx.fragment.app.DialogFragment)
                splash.getSupportFragmentManager().findFragmentByTag("FirstTimePrivacyDialog");
        click(consent.requireDialog().findViewById(com.lantevik.app.water.R.id.tvConfirm));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        splash.onRequestPermissionsResult(1, asked, new int[asked.length]);
        return next(splash, MainActivity.class);
    }

    /** From the main screen: the login screen, a code texted to the number, logged in. */
    protected void logIn(MainActivity main, String number) {
        click(main.findViewById(com.lantevik.app.water.R.id.ivMine));
        Activity login = next(main, com.lantevik.app.water.ui.v.LoginChangeActivity.class);
        type(login.findViewById(com.lantevik.app.water.R.id.account), number);
        click(login.findViewById(com.lantevik.app.water.R.id.codeButton));
        until("code sent", () -> server.lastCode("86" + number) != null);
        type(login.findViewById(com.lantevik.app.water.R.id.verifyCode), server.lastCode("86" + number));
        click(login.findViewById(com.lantevik.app.water.R.id.cbReadPrivacy));
        click(login.findViewById(com.lantevik.app.water.R.id.emailSignInButton));
        until("logged in", login::isFinishing);
    }

    protected static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The activity of that type the given one starts next, created and resumed; one started for a
     * result knows its caller, as on Android.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        until(type.getSimpleName(), () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        T next = type.cast(open(found[0]));
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        if (forResult != null && forResult.intent.filterEquals(found[0])) {
            shadowOf(from).getNextStartedActivityForResult();
            shadowOf(next).setCallingActivity(from.getComponentName());
        }
        return next;
    }

    /** Hands the result the finished activity set back to the one that started it. */
    protected static void returnTo(Activity from, Activity finished) {
        until(finished.getClass().getSimpleName() + " finished", finished::isFinishing);
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the tile, row or button that shows the text, once it shows. */
    protected static void tap(View root, String text) {
        until("a view showing " + text, () -> find(root, text) != null);
        View found = find(root, text);
        while (!(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && !found.hasOnClickListeners()
                && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        click(found);
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())
                && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a showing dialog with the text and gives it. */
    protected static android.app.Dialog dialogSaying(String text) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        until("a dialog saying " + text, () -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Presses a button (DialogInterface.BUTTON_*) of an alert dialog, platform or AppCompat. */
    protected static void press(android.app.Dialog dialog, int which) {
        click(dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
    }

    protected static void type(View field, String text) {
        ((android.widget.TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next intent the activity starts with that action, past the permission requests. */
    protected static Intent started(Activity from, String action) {
        Intent[] found = new Intent[1];
        until(action, () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && action.equals(intent.getAction())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void click(View view) {
        assertTrue(view + " is enabled", view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
