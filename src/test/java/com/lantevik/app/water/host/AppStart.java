package com.lantevik.app.water.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The start: the host's part only. It boots the app in Robolectric as Android would on a phone-sized screen: the
 * Application that the manifest names, then the MAIN/LAUNCHER activity, then whatever the app starts by itself and
 * whatever the user's script (-Dstart.do="click:Agree; allow; wait:3s", see Driver) does. It saves a PNG of each
 * window it reaches under target/start/, keeps the app's data in target/start-state/ from one run to the next
 * (delete that folder for a first run) and prints the log. It starts; it does not test.
 * -Dstart.device=MODEL:TRANSPORT puts a stand-in instrument behind the phone's hotspot, Bluetooth, USB or serial
 * port (see Handset), e.g. ADMT-3H:wifi. -Dstart.server=PORT runs the back-end stand-in on 127.0.0.1:PORT (state in
 * target/backend) and points the app at it; the script's code:TO step types the code it sent to TO. The phone has a
 * back camera (HostCamera); the script's scan:TEXT step shows it a QR code.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.do=...] [-Dstart.ms=4000]
 *      [-Dstart.device=...] [-Dstart.server=8080]
 */
@RunWith(FreshApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Driver.PHONE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Driver driver = new Driver(new File("target/start")).keepState(new File("target/start-state"));
        HostCamera.install();
        if (System.getProperty("start.server") != null) {
            Driver.server = backend.BackendServer.start(Integer.getInteger("start.server"), new File("target/backend"));
            System.setProperty("water.server", "http://127.0.0.1:" + Driver.server.port() + "/");
        }
        if (System.getProperty("start.device") != null) {
            Handset.attach(System.getProperty("start.device"));
        }
        try {
            driver.run(System.getProperty("start.do", ""));
        } catch (AssertionError e) {
            Driver.log("the script stops: " + e.getMessage());
        }
        driver.waitFor(Long.getLong("start.ms", 4000));
        Driver.log("settled on " + (driver.top() == null ? "nothing" : driver.top().getClass().getName()));
        driver.end();
        if (Driver.server != null) Driver.server.stop();
    }
}
