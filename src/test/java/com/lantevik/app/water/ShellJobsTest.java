/*
 * Walks the app from launch through Driver scripts, each a semicolon-separated list of steps such
 * as clicks by text or id, back, permission answers, waits, locale changes and JavaScript calls.
 * It then checks the screen on top, the window shown, the stored preferences and the intents sent
 * outside the app. TO_MAIN brings a fresh install to the main screen, so most tests start from
 * there. The helpers at the end read the last outside intent, the URL loaded in the first WebView,
 * and which tagged fragment is visible.
 */
package com.lantevik.app.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lantevik.app.water.host.Driver;
import com.lantevik.app.water.host.FreshApp;
import com.lantevik.app.water.host.HostCamera;
import com.lantevik.app.water.ui.m.LoginResult;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.DataProcessingFragment;
import com.lantevik.app.water.ui.main.fragment.DeviceSettingsNoneFragment;
import com.lantevik.app.water.ui.main.fragment.FileListFragment;
import com.lantevik.app.water.ui.main.fragment.SettingsFragment;
import com.lantevik.app.water.ui.v.AboutActivity;
import com.lantevik.app.water.ui.v.DecoderActivity;
import com.lantevik.app.water.ui.v.LanguageSelectActivity;
import com.lantevik.app.water.ui.v.LoginChangeActivity;
import com.lantevik.app.water.ui.v.SplashActivity;
import com.lantevik.app.water.ui.v.UserInfoActivity;
import com.lantevik.app.water.ui.v.WebViewActivity;
import com.lantevik.app.water.ui.vm.PhoneLoginViewModel;
import com.lantevik.app.water.ui.wifihotspot.WifiHotspotActivity;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/** The shell's jobs from the launcher, as a user goes: start and consent, language, about, settings tiles. */
@RunWith(FreshApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Driver.PHONE)
public class ShellJobsTest {

    /** First run: consent, permissions, then the hotspot tip of the default connection type is closed. */
    private static final String TO_MAIN = "click:Agree; allow; click:Cancel";

    @Test
    public void firstRunConsentPermissionsAndMainTabs() throws Exception {
        Driver d = new Driver(null).launch();
        assertEquals("FirstTimePrivacyDialog", d.name(d.window()));
        // The agreement opens inside the app's own WebView, and the test checks the URL it loaded.
        d.run("click:User Agreement");
        assertTrue(loadedUrl(d).endsWith("/user-agreement.txt"));
        d.run("back; click:Agree");
        // Only checks that the consent step asks for these three permissions at least; further
        // permissions may be asked too.
        List<String> asked = Arrays.asList(shadowOf(d.top()).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(List.of(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT)));
        d.run("allow");
        // Fresco is initialized only after consent is given.
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(PackageManager.PERMISSION_GRANTED, RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.CAMERA));
        MainActivity main = (MainActivity) d.top();
        // A fresh install's stored connection type is "2", which is why the hotspot tip shows on
        // arrival.
        assertEquals("2", PreferencesUtils.getInstance().getConnectType());
        assertNotNull(d.find("The Wi-Fi hotspot is off. Turn it on to connect the instrument."));

        // With no instrument connected, the first tab shows the empty device settings page.
        d.run("click:Cancel; click:id/radio0");
        assertPage(main, "SETTING", DeviceSettingsNoneFragment.class);
        d.run("click:Files");
        assertPage(main, "FILELIST", FileListFragment.class);
        d.run("click:Settings");
        assertPage(main, "SYSTEMSETTING", SettingsFragment.class);
        d.run("click:id/radio2");
        // This tab hides the fragment container instead of showing a tagged page.
        assertEquals(View.GONE, main.findViewById(R.id.main_frag).getVisibility());
        d.run("click:id/radio3");
        assertNotNull(d.find("No instrument is connected"));
        // The dialog must be closed before the next tab can be clicked.
        d.run("click:OK; click:id/radio1");
        assertPage(main, "PROCESSING", DataProcessingFragment.class);
    }

    @Test
    public void consentIsAskedUntilAgreedAndLaterStartsGoOnByThemselves() throws Exception {
        // Declining closes the app with no screen left and keeps the first-time flag, so the next
        // launch asks again.
        Driver d = new Driver(null).run("click:Disagree");
        assertNull(d.top());
        assertTrue(PreferencesUtils.getInstance().getFirstTimeEnter());
        d.launch();
        assertEquals("FirstTimePrivacyDialog", d.name(d.window()));
        // Denying the permissions still reaches the main screen.
        d.run("click:Agree; deny");
        assertTrue(d.top() instanceof MainActivity);

        IApplication.getApplication().exit();
        // After consent, a later start goes through the splash screen and reaches the main screen
        // without any click within 3 s.
        d.run("wait:100ms").launch();
        assertEquals("SplashActivity", d.name(d.window()));
        d.run("wait:3s");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void languageFromSettingsThenFromTheSplash() throws Exception {
        // Picking Chinese in settings stores "zh" and stays on the main screen, which now shows
        // Chinese labels.
        Driver d = new Driver(null).run(TO_MAIN + "; click:Settings; click:Language; click:中文");
        assertEquals("zh", SharedPrefsUtils.getInstance().getLanguage());
        assertTrue(d.top() instanceof MainActivity);
        d.run("click:取消");
        assertNotNull(d.find("系统设置"));
        assertNotNull(d.find("仪器设置"));

        IApplication.getApplication().exit();
        d.run("locale:en; wait:100ms").launch();
        // Even with the device locale set to English, the splash shows the stored Chinese label,
        // so the stored language overrides the device locale; the 2500 ms wait comes before the
        // selector is usable.
        d.run("click:语言设定; wait:2500ms; click:English");
        // Choosing English from the splash stays on the splash, now in English, and the main
        // screen follows after the splash delay.
        assertTrue(d.top() instanceof SplashActivity);
        assertNotNull(d.find("Language"));
        d.run("wait:3s; click:Cancel");
        assertTrue(d.top() instanceof MainActivity);
        assertNotNull(d.find("Settings"));
    }

    @Test
    public void aboutPagesAndSharingAPage() throws Exception {
        Driver d = new Driver(null).run(TO_MAIN + "; click:Settings; click:About us");
        assertTrue(d.top() instanceof AboutActivity);
        // The About page shows the installed package's versionName.
        String version = d.top().getPackageManager().getPackageInfo(d.top().getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) d.find("id/version")).getText().toString());
        d.run("click:Product introduction");
        // Product introduction leaves the app through an outside intent, unlike the two text
        // pages, which load in WebViewActivity.
        assertTrue(last(d).getDataString().endsWith("/products.html"));
        d.run("click:Privacy Policy");
        assertTrue(d.top() instanceof WebViewActivity);
        assertTrue(loadedUrl(d).endsWith("/privacy-policy.txt"));
        d.run("back; click:User Agreement");
        assertTrue(loadedUrl(d).endsWith("/user-agreement.txt"));
        // The Share button stays hidden until the page calls onShareInit through the nativeapp
        // JavaScript bridge.
        assertNull(d.find("Share"));

        d.run("js:nativeapp.onShareInit({\"share\":{\"title\":\"Agreement\",\"content\":\"Read it\",\"url\":\"http://app.example/a\"}}); click:Share");
        assertNotNull(d.find("WeChat friends"));
        d.run("click:WeChat Moments");
        // After a share target is picked, the web page stays in front.
        assertEquals("WebViewActivity", d.name(d.window()));
    }

    @Test
    public void settingsTilesOpenWhatTheyName() throws Exception {
        Driver d = new Driver(null).run(TO_MAIN + "; click:Settings");
        // Each system tile sends the matching Settings action outside the app; the last outside
        // intent is checked after every click.
        String[][] system = {{"Bluetooth", Settings.ACTION_BLUETOOTH_SETTINGS}, {"Wi-Fi", Settings.ACTION_WIFI_SETTINGS},
                {"Mobile data", Settings.ACTION_WIRELESS_SETTINGS}, {"Screen brightness", Settings.ACTION_DISPLAY_SETTINGS}};
        for (String[] tile : system) {
            d.run("click:" + tile[0]);
            assertEquals(tile[1], last(d).getAction());
        }
        opens(d, "Hotspot", WifiHotspotActivity.class);
        assertNotNull(d.find("The Wi-Fi hotspot is off. Turn it on to connect the instrument."));
        d.run("click:Turn on");
        // Turn on opens the system tethering screen by its component name.
        assertEquals("com.android.settings.Settings$TetherSettingsActivity", last(d).getComponent().getClassName());
        d.run("back");
        opens(d, "Language", LanguageSelectActivity.class);
        d.run("back");
        opens(d, "About us", AboutActivity.class);
        d.run("back");
        // While logged out, all three account tiles lead to the login screen.
        for (String tile : new String[]{"Log in", "User info", "Scan to log in"}) {
            opens(d, tile, LoginChangeActivity.class);
            d.run("back");
        }
        d.run("click:Device binding");
        assertEquals("NeedLoginDialog", d.name(d.window()));
        d.run("back; click:System messages");
        assertNotNull(d.find("Coming soon"));

        d.run("back");
        // A session is written to both stores the app reads, and a host camera is installed so the
        // scanner screen can open; after that the same tiles open their own screens.
        Session.save(d.top(), "0", "7", "7", "token-7", "13800000000", "", LoginResult.Thirdparty.NOT);
        PhoneLoginViewModel.saveSessionId(d.top(), "token-7", "7", "13800000000");
        HostCamera.install();
        opens(d, "Scan to log in", DecoderActivity.class);
        d.run("back");
        opens(d, "User info", UserInfoActivity.class);
    }

    private static void opens(Driver d, String tile, Class<?> screen) throws Exception {
        d.run("click:" + tile);
        // The message names the tile and the expected screen, so a failure shows which tile went
        // wrong.
        assertTrue(tile + " opens " + screen.getSimpleName(), screen.isInstance(d.top()));
    }

    private static Intent last(Driver d) {
        // The intents sent outside the app are kept in order, so the last one belongs to the
        // latest click.
        return d.outside().get(d.outside().size() - 1);
    }

    private static String loadedUrl(Driver d) {
        return shadowOf(Driver.first(d.window(), WebView.class)).getLastLoadedUrl();
    }

    private static void assertPage(MainActivity main, String tag, Class<? extends Fragment> page) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Passes only when the tagged fragment exists, has the expected class and is visible, so a
        // fragment added but hidden fails.
        assertTrue(tag + " shows " + page.getSimpleName(), page.isInstance(f) && f.isVisible());
    }
}
