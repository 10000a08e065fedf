package com.lantevik.app.water;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lantevik.app.water.host.Driver;
import com.lantevik.app.water.host.FreshApp;
import com.lantevik.app.water.ui.v.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The screens' counted progress dialog, which nested waits share. */
@RunWith(FreshApp.class)
@Config(qualifiers = Driver.PHONE)
public class AbstractBindActivityTest {

    @Test
    public void theCountStaysInStepAfterHideAllAndAnUncountedHide() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // Two nested waits closed at once by hideAllProgress: a later wait closes on its own hide.
        screen.showProgress("first", 0L);
        screen.showProgress("second", 0L);
        screen.hideAllProgress();
        screen.showProgress("third", 0L);
        screen.hideProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.pDialog.isShowing());

        // A hide that closes the loading dialog's wait still lets the next counted wait show.
        screen.showProgress("loading");
        screen.hideProgress();
        screen.showProgress("counted", 0L);
        assertTrue(screen.pDialog.isShowing());
    }
}
