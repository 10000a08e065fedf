package com.lantevik.app.water;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest, the resources and the Application class that the manifest names load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationLoadTest {

    @Test
    public void manifestResourcesAndApplicationLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.lantevik.app.water.IApplication", app.getClass().getName());
        assertEquals("com.lantevik.app.water", app.getPackageName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.lantevik.app.water.ui.v.SplashActivity", launch.getComponent().getClassName());
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
    }
}
