package com.lantevik.app.water.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * The host's user: Android and a person at the phone together. It starts the launcher activity and every activity the
 * app starts (launch modes, results, back stack), delivers permission answers, and acts on the top window (activity,
 * dialog or popup) from a short script, steps separated by ';':
 * <pre>
 *   click:TEXT  click:id/NAME      touch the view showing TEXT (or a link span in a text), or with that id
 *   type:TEXT   type:id/NAME=TEXT  type into the focused field (else the window's first one), or into the field with that id
 *   back  wait:2s  wait:300ms  allow  deny  locale:zh
 *   js:nativeapp.onClicked(cmd_share)  the shown page's script calls a bridge method of its WebView with that text
 *   page  the shown page finishes loading
 *   scan:TEXT  the back camera (HostCamera) sees a QR code of TEXT; scan:terminal the code another terminal shows
 * </pre>
 * Intents that leave the app (system settings, browser) are kept in {@link #outside()}, and its toasts are logged.
 * With a folder it saves a PNG of each window it reaches; with {@link #keepState} (under @LazyApplication(ON)) the app's files, shared_prefs,
 * databases and external files come from that folder and go back to it at {@link #end()}. Tests that drive the app
 * run with @RunWith(FreshApp.class) and @Config(qualifiers = Driver.PHONE), so each starts like a new process.
 */
public class Driver {
    /** A phone-sized screen: use as @Config(qualifiers = Driver.PHONE). */
    public static final String PHONE = "w411dp-h891dp-hdpi";
    private static final String PACKAGE = com.lantevik.app.water.R.class.getPackage().getName();
    private static final String[] DATA = {"files", "shared_prefs", "databases"};

    private static final class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int request;
        Screen parent;
        boolean stopped;
    }

    private final File shots;
    private final List<Screen> stack = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private final Set<View> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private Application app;
    private File state;
    private Object answered;
    private Object asked;
    private int shotCount;
    private int toasts;

    public Driver(File shots) {
        this.shots = shots;
        if (shots != null && (shots.mkdirs() || shots.isDirectory())) {
            for (File f : shots.listFiles((d, n) -> n.endsWith(".png"))) f.delete();
        }
    }

    public Driver keepState(File folder) throws IOException {
        state = folder;
        Path tmp = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir");
        for (String d : DATA) copy(new File(folder, d).toPath(), tmp.resolve(d));
        copy(new File(folder, "external").toPath(), tmp.resolveSibling("external-files"));
        return this;
    }

    /** Taps the app's icon: starts the Application once, then the launcher activity. */
    public Driver launch() {
        if (app == null) {
            app = RuntimeEnvironment.getApplication();
            log("application " + app.getClass().getName());
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1, null);
        settle();
        return this;
    }

    /** Runs the steps of a script in order, launching the app first; a step that cannot be done throws AssertionError. */
    public Driver run(String script) throws Exception {
        for (String step : script.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon).trim();
            String arg = colon < 0 ? "" : step.substring(colon + 1).trim();
            log("do " + step);
            if (verb.equals("locale")) {
                locale(arg);
                continue;
            }
            if (app == null) launch();
            switch (verb) {
                case "click": click(arg); break;
                case "type": type(arg); break;
                case "code": type(codeFor(arg)); break;
                case "back": back(); break;
                case "wait": waitFor(arg.endsWith("ms") ? Long.parseLong(arg.replace("ms", ""))
                        : (long) (Double.parseDouble(arg.replace("s", "")) * 1000)); break;
                case "allow": case "deny": answer(verb.equals("allow")); break;
                case "js": js(arg); break;
                case "page": page(); break;
                case "scan": scan(arg); break;
                default: throw new AssertionError("unknown step " + step);
            }
            int before = shotCount;
            settle();
            if (shotCount == before && !verb.equals("wait") && window() != null) shot(window());
        }
        return app == null ? launch() : this;
    }

    /** Lets time pass: the app's handlers on the main looper and its timers on other threads. */
    public Driver waitFor(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
        return this;
    }

    /** Lets the app run until the condition holds, failing after that many milliseconds. */
    public void until(String what, long timeoutMillis, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + timeoutMillis; !done.getAsBoolean(); waitFor(100)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Copies the app's data back to the folder given to keepState. */
    public void end() throws IOException {
        if (state == null || app == null) return;
        QueuedWork.waitToFinish();
        File data = app.getDataDir();
        for (String d : DATA) copy(new File(data, d).toPath(), new File(state, d).toPath());
        copy(data.toPath().resolveSibling("external-files"), new File(state, "external").toPath());
        log("state saved in " + state);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public List<Intent> outside() {
        return outside;
    }

    /** The top window's root view: the top activity's last shown dialog or popup, else its own window. */
    public View window() {
        List<View> w = windows();
        return w.isEmpty() ? null : w.get(w.size() - 1);
    }

    /** The shown view in the top window with that text ("id/NAME" for an id), or null. */
    public View find(String what) {
        View root = window();
        for (int mode = 0; root != null && mode < (what.startsWith("id/") ? 1 : 3); mode++) {
            View v = find(root, what, mode);
            if (v != null) return v;
        }
        return null;
    }

    public String name(View root) {
        for (Screen s : stack) if (s.controller.get().getWindow().peekDecorView() == root) return s.controller.get().getClass().getSimpleName();
        Activity a = top();
        if (a instanceof FragmentActivity) {
            String n = dialogFragment(((FragmentActivity) a).getSupportFragmentManager().getFragments(), root);
            if (n != null) return n;
        }
        Dialog d = dialogOf(root);
        return d != null ? d.getClass().getSimpleName() : "window";
    }

    private void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int round = 0; round < 100; round++) {
            main.idleFor(Duration.ofMillis(16));
            Screen starter = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(0, r);
            shadowOf(app).clearNextStartedActivities();
            boolean popped = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    pop(i);
                    popped = true;
                }
            }
            if (popped && started.isEmpty() && !stack.isEmpty()) reveal(stack.get(stack.size() - 1));
            for (ShadowActivity.IntentForResult r : started) open(r.intent, r.requestCode, stack.contains(starter) ? starter : null);
            Activity top = top();
            if (top != null) {
                ShadowActivity.PermissionsRequest p = shadowOf(top).getLastRequestedPermission();
                if (p != null && p != answered && p != asked) {
                    asked = p;
                    log("permissions asked: " + String.join(", ", p.requestedPermissions));
                }
            }
            if (!popped && started.isEmpty() && main.isIdle()) break;
        }
        for (View w : windows()) if (!seen.contains(w)) shot(w);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            log("toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void open(Intent intent, int request, Screen parent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return;
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ActivityInfo info = ri == null ? null : ri.activityInfo;
        if (info == null && intent.getComponent() != null) {
            try {
                info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (info == null || !info.packageName.equals(app.getPackageName())) {
            outside.add(intent);
            log("leaves the app: " + intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(info.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(info.name + " is not built", e);
        }
        Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && top != null && top.controller.get().getClass() == cls);
        for (int i = stack.size() - 1; single && i >= 0; i--) {
            Screen s = stack.get(i);
            if (s.controller.get().getClass() != cls) continue;
            while (stack.size() > i + 1) {
                stack.get(stack.size() - 1).controller.get().finish();
                pop(stack.size() - 1);
            }
            log("activity " + cls.getSimpleName() + " (new intent)");
            if (s.stopped) s.controller.restart();
            else s.controller.pause();
            s.stopped = false;
            s.controller.newIntent(intent).resume();
            return;
        }
        log("activity " + cls.getSimpleName());
        if (top != null) top.controller.pause();
        Screen s = new Screen();
        s.intent = intent;
        s.request = request;
        s.parent = parent;
        stack.add(s);
        s.controller = Robolectric.buildActivity(cls, intent).setup();
        // Robolectric makes no surfaces: a shown SurfaceView's holder hears that its surface is there, as on a phone.
        List<SurfaceView> surfaces = new ArrayList<>();
        all(s.controller.get().getWindow().getDecorView(), SurfaceView.class, surfaces);
        for (SurfaceView v : surfaces) {
            for (SurfaceHolder.Callback c : shadowOf(v).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(v.getHolder());
        }
        if (top != null && !top.controller.get().isFinishing()) {
            top.controller.stop();
            top.stopped = true;
        }
    }

    private void pop(int i) {
        Screen s = stack.remove(i);
        Activity a = s.controller.get();
        log("finished " + a.getClass().getSimpleName());
        s.controller.close();
        if (s.request >= 0 && s.parent != null && stack.contains(s.parent)) {
            shadowOf(s.parent.controller.get()).receiveResult(s.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
    }

    private void reveal(Screen s) {
        if (s.stopped) s.controller.restart();
        s.stopped = false;
        s.controller.resume();
    }

    private void locale(String qualifier) {
        if (app != null) settle();
        RuntimeEnvironment.setQualifiers("+" + qualifier);
        for (Screen s : stack) s.controller.configurationChange(app.getResources().getConfiguration());
    }

    /** Touches the view (or link) like a finger, after scrolling it into view; one out of reach fails. */
    private void click(String what) {
        View root = window();
        View v = find(what);
        if (v == null) throw new AssertionError("no view '" + what + "' in " + (root == null ? "no window" : name(root)));
        ClickableSpan link = link(v, what);
        int start = link == null ? 0 : ((TextView) v).getText().toString().indexOf(what);
        if (link != null) ((TextView) v).bringPointIntoView(start);
        else v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        if (link != null) {
            Layout layout = ((TextView) v).getLayout();
            int line = layout.getLineForOffset(start);
            x = at[0] + ((TextView) v).getTotalPaddingLeft() + layout.getPrimaryHorizontal(start) + 2;
            y = at[1] + ((TextView) v).getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f - v.getScrollY();
        }
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown) || !shown.contains((int) x, (int) y)) {
            throw new AssertionError("'" + what + "' is out of reach in " + name(root));
        }
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The link span under that text in a laid-out text view, or null. */
    private static ClickableSpan link(View v, String what) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned) || ((TextView) v).getLayout() == null) return null;
        Spanned text = (Spanned) ((TextView) v).getText();
        int start = text.toString().indexOf(what);
        ClickableSpan[] spans = start < 0 ? new ClickableSpan[0] : text.getSpans(start, start + 1, ClickableSpan.class);
        return spans.length == 0 ? null : spans[0];
    }

    /** The back-end stand-in a run talks to, whose printed SMS and e-mail codes the user reads for code:TO steps. */
    public static backend.BackendServer server;

    /** type's argument with TO (a phone number or e-mail address) replaced by the last code the stand-in sent there. */
    private static String codeFor(String arg) {
        int eq = arg.indexOf('=');
        String to = arg.startsWith("id/") && eq > 0 ? arg.substring(eq + 1) : arg;
        String code = server == null ? null : server.lastCode(to);
        if (code == null) throw new AssertionError("no code was sent to " + to);
        return arg.startsWith("id/") && eq > 0 ? arg.substring(0, eq + 1) + code : code;
    }

    /**
     * Holds a QR code of the text in front of the back camera, a frame every 2 s, until the app has read one and left
     * the scanner. "terminal": the code another terminal asks the back-end stand-in for; then that terminal asks the
     * code's state, as it polls it, and so learns whether it is logged in.
     */
    private void scan(String text) throws Exception {
        boolean terminal = text.equals("terminal");
        String shown = terminal ? terminal("account/qrcode").get("data").getAsString() : text;
        if (terminal) log("the other terminal shows the code " + shown);
        Activity scanner = top();
        int[] tick = {0};
        until("the app to read the code", 60_000, () -> {
            if (tick[0]++ % 20 == 0) HostCamera.show(shown);
            return top() != scanner;
        });
        if (!terminal) return;
        JsonObject state = terminal("account/qrcodeState?qrDetail=" + shown);
        log(state.get("data") instanceof JsonObject ? "the other terminal is logged in, account "
                + state.getAsJsonObject("data").get("accountId").getAsString() : "the other terminal is not logged in: " + state);
    }

    /** What another terminal gets from the back-end stand-in for GET adapi/PATH. */
    private static JsonObject terminal(String path) throws IOException {
        if (server == null) throw new AssertionError("no back-end for another terminal");
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/adapi/" + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void type(String arg) {
        int eq = arg.indexOf('=');
        View field = arg.startsWith("id/") && eq > 0 ? find(arg.substring(0, eq)) : window() == null ? null : window().findFocus();
        if (field == null && window() != null) field = first(window(), android.widget.EditText.class);
        if (!(field instanceof TextView)) throw new AssertionError("no field to type into for " + arg);
        ((TextView) field).append(arg.startsWith("id/") && eq > 0 ? arg.substring(eq + 1) : arg);
    }

    private void js(String call) throws Exception {
        int dot = call.indexOf('.'), open = call.indexOf('(');
        WebView web = top() == null ? null : first(top().getWindow().getDecorView(), WebView.class);
        Object bridge = web == null ? null : shadowOf(web).getJavascriptInterface(call.substring(0, dot));
        if (bridge == null) throw new AssertionError("no page with the bridge " + call.substring(0, dot));
        bridge.getClass().getMethod(call.substring(dot + 1, open), String.class).invoke(bridge, call.substring(open + 1, call.lastIndexOf(')')));
    }

    /** The shown pages finish loading, as Android tells the app (Robolectric loads none). */
    private void page() {
        List<WebView> pages = new ArrayList<>();
        if (top() != null) all(top().getWindow().getDecorView(), WebView.class, pages);
        if (pages.isEmpty()) throw new AssertionError("no page shown");
        for (WebView web : pages) {
            log("page " + shadowOf(web).getLastLoadedUrl());
            if (shadowOf(web).getWebViewClient() != null) shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        }
    }

    private static <T> void all(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v) && v.isShown()) out.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** The first shown view of that type in the tree. */
    public static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = first(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    private void back() {
        View root = window();
        if (root == null) throw new AssertionError("no window for back");
        long t = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        root.dispatchKeyEvent(new KeyEvent(t, t + 60, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    private void answer(boolean allow) {
        Activity a = top();
        ShadowActivity.PermissionsRequest p = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (p == null || p == answered) throw new AssertionError("no permission request is waiting");
        answered = p;
        int[] results = new int[p.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(p.requestedPermissions);
        else shadowOf(app).denyPermissions(p.requestedPermissions);
        a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, results);
    }

    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top == null) return out;
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View r : roots) {
            if (r.getVisibility() != View.VISIBLE || r.getWidth() == 0) continue;
            Context c = r == top.getWindow().peekDecorView() ? top : r.getContext();
            Dialog d = dialogOf(r);
            if (d != null) c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == top) out.add(r == top.getWindow().peekDecorView() ? 0 : out.size(), r);
        }
        return out;
    }

    private static Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.getWindow() != null && d.getWindow().peekDecorView() == root) return d;
        return null;
    }

    private static String dialogFragment(List<Fragment> fragments, View root) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().getWindow().peekDecorView() == root) return f.getClass().getSimpleName();
            String n = f.isAdded() ? dialogFragment(f.getChildFragmentManager().getFragments(), root) : null;
            if (n != null) return n;
        }
        return null;
    }

    /** mode 0: the text is the view's text (or id/NAME is its id); 1: the text is a link in it; 2: the text is in it. */
    private View find(View v, String what, int mode) {
        if (!v.isShown()) return null;
        if (what.startsWith("id/")) {
            if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
                try {
                    if (v.getResources().getResourceEntryName(v.getId()).equals(what.substring(3))) return v;
                } catch (RuntimeException ignored) {
                }
            }
        } else {
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (t != null && (mode == 0 ? t.toString().trim().equals(what) : mode == 1 ? link(v, what) != null : t.toString().contains(what))) return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), what, mode);
            if (f != null) return f;
        }
        return null;
    }

    private void shot(View root) {
        seen.add(root);
        if (shots == null) return;
        try {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File f = new File(shots, String.format("%02d-%s.png", ++shotCount, name(root)));
            try (FileOutputStream out = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            log("picture " + f);
        } catch (IOException | RuntimeException e) {
            log("no picture of " + name(root) + ": " + e);
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        if (Files.exists(to)) {
            try (Stream<Path> old = Files.walk(to)) {
                old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void log(String s) {
        System.out.println("[start] " + s);
    }
}
