/*
 * Hosts a MappingSmoothFragment in the flContent container, passing it the "path" bundle value and
 * the optional "line" intent extra as text.
 */
package com.lantevik.app.water.ui.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.ActivityDrawBinding;
import com.lantevik.app.water.ui.main.fragment.MappingSmoothFragment;

public class DrawSmoothActivity extends AbstractBindActivity<ActivityDrawBinding> {
    private static final String TAG = DrawSmoothActivity.class.getSimpleName();

    @Override
    public ActivityDrawBinding getViewBinding() {
        return ActivityDrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // After recreation the FragmentManager restores the fragment on its own, so adding it only
        // when there is no saved state avoids a duplicate.
        if (savedInstanceState == null) {
            // -99 marks a missing extra; in that case the fragment gets an empty string, otherwise
            // the number as text, such as "7".
            int line = getIntent().getIntExtra("line", -99);
            String lineStr = "";
            if (line != -99) {
                lineStr = String.valueOf(line);
            }

            MappingSmoothFragment mappingSmoothFragment = MappingSmoothFragment.newInstance(getBundleValue("path"), lineStr);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction
                    .add(R.id.flContent, mappingSmoothFragment)
                    .show(mappingSmoothFragment)
                    .commit();
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }
}
