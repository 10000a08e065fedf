/*
 * Hosts a view-less BaseBindFragment in a plain AppCompatActivity and drives its progress dialog
 * on Robolectric's paused main looper, so time moves only when the tests idle it. Each test checks
 * the dialog's message, or counts timeout callbacks through an AtomicInteger, after a set amount
 * of simulated time.
 */
package com.lantevik.app.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The progress dialog of the measuring and settings fragments: its timeout and its closing message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseBindFragmentTest {

    /**
     * The smallest concrete fragment: an empty FrameLayout as its root and no views or listeners,
     * so only the base class's progress handling is under test.
     */
    public static class PlainFragment extends BaseBindFragment<ViewBinding> {
        @Override
        public ViewBinding getViewBinding(ViewGroup container) {
            FrameLayout root = new FrameLayout(requireContext());
            return () -> root;
        }

        @Override
        public void initViews() {
        }

        @Override
        public void initListeners() {
        }
    }

    private PlainFragment fragment;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new PlainFragment();
        // commitNow attaches the fragment at once, so showProgress can use its context at the
        // start of each test.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * Reads the standard message view of the newest dialog and fails if that dialog is no longer
     * showing.
     */
    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void timeoutTellsTheListenerAndShowsTheTimeoutMessage() {
        AtomicInteger timeOuts = new AtomicInteger();
        fragment.showProgress("setting", 10000, "set overtime", timeOuts::incrementAndGet);
        // At 9 of the 10 seconds the timeout has not fired; the next 1000 ms reaches it exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals(0, timeOuts.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, timeOuts.get());
        assertEquals("set overtime", latestMessage());
    }

    @Test
    public void dismissingWithAMessageStopsTheTimeoutAndShowsTheMessage() {
        AtomicInteger timeOuts = new AtomicInteger();
        fragment.showProgress("setting", 10000, "set overtime", timeOuts::incrementAndGet);
        // Dismissing with a message replaces the text, leaves the dialog showing, and must cancel
        // the pending timeout.
        fragment.progressDismiss("saved");
        assertEquals("saved", latestMessage());

        // Twice the timeout passes with no callback, and the dismiss message is still the one
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20000));
        assertEquals(0, timeOuts.get());
        assertEquals("saved", latestMessage());
    }

    @Test
    public void aLaterWaitDoesNotCallTheEarlierListener() {
        AtomicInteger timeOuts = new AtomicInteger();
        fragment.showProgress("setting", 10000, "set overtime", timeOuts::incrementAndGet);
        fragment.progressDismiss();
        // The second wait has no listener; its 5000 ms timeout fires during the idle and must not
        // reach the first wait's listener.
        fragment.showProgress("updating", 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(0, timeOuts.get());
    }
}
