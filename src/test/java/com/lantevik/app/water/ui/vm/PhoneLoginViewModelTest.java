/*
 * Checks the login countdown on virtual time: RxJava's computation scheduler is replaced with a
 * TestScheduler, the countdown is stepped through 60 seconds, and the plugins are reset
 * afterwards.
 */
package com.lantevik.app.water.ui.vm;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** After a code is sent, the code button counts down 60 s before it may be used again. */
public class PhoneLoginViewModelTest {

    @After
    public void tearDown() {
        // Restores the default schedulers so later tests are not left on the test clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void codeButtonCountsDownSixtySecondsThenFrees() {
        TestScheduler clock = new TestScheduler();
        // countdown() runs on the computation scheduler, so swapping it lets the test advance time
        // by hand.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TestObserver<Long> secondsLeft = PhoneLoginViewModel.countdown().test();

        // 60 is emitted at time zero, before any time passes.
        clock.triggerActions();
        secondsLeft.assertValues(60L);
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        // After 59 s there are 60 values, from 60 down to 1.
        assertEquals(60, secondsLeft.values().size());
        assertEquals(Long.valueOf(1), secondsLeft.values().get(59));
        secondsLeft.assertNotComplete();
        // At 60 s the sequence completes without emitting 0, so the count stays at 60.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        secondsLeft.assertComplete();
        assertEquals(60, secondsLeft.values().size());
    }
}
