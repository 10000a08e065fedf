package com.lantevik.app.water.account;


import android.app.Activity;
import android.app.Application;

import com.lantevik.app.water.host.Driver;
import com.lantevik.app.water.host.FreshApp;
import com.lantevik.app.water.ui.main.MainActivity;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Jobs against the back-end's stand-in: each test starts it on a free port, points the app at it
 * (system property water.server) and runs the app from its launcher through the host's Driver.
 * The stand-in's newer release is withdrawn unless a test publishes one. Each test is a fresh install.
 */
@RunWith(FreshApp.class)
@Config(qualifiers = Driver.PHONE)
public abstract class BackendRun {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    protected BackendServer server;
    protected Application app;
    protected Driver driver;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0, folder.newFolder("backend"));
        server.state.releases.clear();
        System.setProperty("water.server", "http://127.0.0.1:" + server.port() + "/");
        app = RuntimeEnvironment.getApplication();
        driver = new Driver(null);
    }

    /** water.server stays on the stopped stand-in, so late requests of a finished job go nowhere. */
    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the app run until the condition holds (network answers arrive on other threads). */
    protected void until(String what, BooleanSupplier condition) throws InterruptedException {
        driver.until(what, 60_000, condition);
    }

    /** The top activity once it is of that type. */
    protected <T extends Activity> T top(Class<T> type) throws InterruptedException {
        until(type.getSimpleName(), () -> type.isInstance(driver.top()));
        return type.cast(driver.top());
    }

    /** Waits until the top window shows the text. */
    protected void shows(String text) throws InterruptedException {
        until("'" + text + "' shown", () -> driver.find(text) != null);
    }

    /**
     * The launcher, the privacy consent agreed and the permissions allowed: the main screen, its
     * tip that the Wi-Fi hotspot (the default connection) is off put aside when it shows.
     */
    protected MainActivity start() throws Exception {
        driver.run("click:id/tvConfirm; allow");
        MainActivity main = top(MainActivity.class);
        if (driver.find(text(com.lantevik.app.water.R.string.wifi_hotspot_not_turn_on)) != null) {
            driver.run("click:" + text(com.lantevik.app.water.R.string.cancel));
        }
        return main;
    }

    /** From the main screen: the login screen, the code texted to the number, logged in. */
    protected void logIn(String number) throws Exception {
        driver.run("click:id/ivMine; type:id/account=" + number + "; click:id/codeButton");
        until("code sent", () -> server.lastCode("86" + number) != null);
        driver.run("type:id/verifyCode=" + server.lastCode("86" + number) + "; click:id/cbReadPrivacy; click:id/emailSignInButton");
        top(MainActivity.class);
    }

    protected String text(int id, Object... args) {
        return app.getString(id, args);
    }
}
