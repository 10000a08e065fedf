/*
 * Lists the generated binding classes from the source folder and calls each one's static inflate
 * through reflection. Every binding must be a ViewBinding of the right orientation, and each
 * public field must come back non-null. Failures are gathered into one string, so a single
 * assertion reports every broken layout at once. The portrait pass runs first; the landscape pass
 * then switches the qualifiers and repeats the check for the classes that have a landscape
 * implementation.
 */
package com.lantevik.app.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

/** Each binding class of the app inflates its layout, in portrait and in landscape where it has a twin, and finds every view it declares. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    private static final String PACKAGE = "com.lantevik.app.water.databinding.";
    /**
     * Relative to the working directory, which must be the module root when the test runs.
     */
    private static final File SOURCES = new File("src/main/java/com/lantevik/app/water/databinding");

    private static String inflateEach(List<String> classNames, boolean land) {
        Application app = RuntimeEnvironment.getApplication();
        // Fresco's drawee views throw on inflation unless Fresco has been initialized; the check
        // avoids initializing twice across the two passes.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        // The app theme lets theme attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        StringBuilder failures = new StringBuilder();
        for (String name : classNames) {
            try {
                Object binding = Class.forName(PACKAGE + name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                String bound = binding.getClass().getSimpleName();
                // Data binding returns the implementation for the current configuration, so a
                // LandImpl must appear only in the landscape pass.
                if (!(binding instanceof ViewBinding) || bound.endsWith("LandImpl") != land) {
                    failures.append(name).append(" bound as ").append(bound).append('\n');
                }
                // The public fields are the views the base binding class declares; null means the
                // layout lacked the id in this configuration.
                for (Field field : Class.forName(PACKAGE + name).getDeclaredFields()) {
                    // The portrait DialogAiSettingHistoryBindingImpl maps no view to centerLine.
                    if (Modifier.isPublic(field.getModifiers()) && field.get(binding) == null
                            && !(name + "." + field.getName()).equals("DialogAiSettingHistoryBinding.centerLine")) {
                        failures.append(name).append('.').append(field.getName()).append(" not found\n");
                    }
                }
            } catch (InvocationTargetException e) {
                // Inflation errors come wrapped in InvocationTargetException; the cause is
                // reported because it names the real fault.
                failures.append(name).append(": ").append(e.getCause()).append('\n');
            } catch (ReflectiveOperationException e) {
                failures.append(name).append(": ").append(e).append('\n');
            }
        }
        return failures.toString();
    }

    private static List<String> bindingClasses(String fileSuffix) {
        String[] files = SOURCES.list((dir, file) -> file.endsWith(fileSuffix));
        Arrays.sort(files);
        // Drops ".java", which is 5 characters: FooBinding.java gives FooBinding. Sorting keeps
        // the failure report in a stable order.
        return Arrays.stream(files).map(file -> file.substring(0, file.length() - 5)).toList();
    }

    @Test
    public void everyBindingClassInflatesItsLayout() {
        List<String> bindings = bindingClasses("Binding.java");
        // Guards against an empty or missing source folder, which would make both passes succeed
        // with nothing checked.
        assertTrue(bindings.size() > 50);
        assertEquals("", inflateEach(bindings, false));
        List<String> land = bindingClasses("BindingLandImpl.java").stream()
                .map(impl -> impl.substring(0, impl.length() - "LandImpl".length())).toList();
        assertTrue(!land.isEmpty());
        // Qualifiers change before the second pass so inflate picks the landscape layouts.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals("", inflateEach(land, true));
    }
}
