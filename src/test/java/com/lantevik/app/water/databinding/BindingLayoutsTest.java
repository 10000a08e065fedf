package com.lantevik.app.water.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each hand-written binding inflates its layout through DataBindingUtil, in portrait and in
 * landscape where it has a twin, and finds every view it declares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    private static final int[] PORTRAIT = {R.layout.activity_login_change, R.layout.activity_main_bottom_nav_new,
            R.layout.common_activity_webview, R.layout.dialog_ai_history, R.layout.dialog_bluetooth_search_result,
            R.layout.dialog_bottom_select, R.layout.dialog_channel_check_new_zn,
            R.layout.dialog_data_process_config_list, R.layout.dialog_data_processing,
            R.layout.dialog_eh_check_result, R.layout.dialog_input_gps, R.layout.dialog_input_name,
            R.layout.dialog_loading, R.layout.dialog_mapping, R.layout.dialog_mapping_2d, R.layout.dialog_mapping_3d,
            R.layout.dialog_marge_file, R.layout.dialog_privacy, R.layout.dialog_single_select, R.layout.dialog_tip,
            R.layout.dialog_update_progress, R.layout.fragment_data_processing, R.layout.item_data_process_config,
            R.layout.item_data_process_device};

    private static final int[] LANDSCAPE = {R.layout.activity_login_change, R.layout.activity_main_bottom_nav_new,
            R.layout.common_activity_webview, R.layout.dialog_ai_setting_history, R.layout.dialog_mapping_2d,
            R.layout.fragment_data_processing};

    @Test
    public void everyBindingFindsAllItsViews() throws Exception {
        checkAll(PORTRAIT, "BindingImpl");
        RuntimeEnvironment.setQualifiers("+land");
        checkAll(LANDSCAPE, "BindingLandImpl");
        DialogAmountBinding amount = DialogAmountBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        checkFields(amount, DialogAmountBinding.class, "dialog_amount");
    }

    private static void checkAll(int[] layouts, String suffix) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int layout : layouts) {
            String name = context.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
            assertNotNull(name, binding);
            assertTrue(name, binding.getClass().getSimpleName().endsWith(suffix));
            checkFields(binding, binding.getClass().getSuperclass(), name);
        }
    }

    private static void checkFields(Object binding, Class<?> type, String name) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers())) {
                assertNotNull(name + "." + field.getName(), field.get(binding));
            }
        }
    }
}
