/*
 * Switches between phone and email login fragments that share one container, keeping the title and
 * the toggle button's text in step. On a fresh start both fragments are added and the email
 * fragment is hidden. After recreation, the fragments restored by the fragment manager are reused,
 * and only the labels are synced to whichever one is visible. The button's current text decides
 * which fragment to show next.
 */
package com.lantevik.app.water.ui.v;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantevik.app.water.AbstractActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.ActivityLoginChangeBinding;
import com.lantevik.app.water.ui.main.fragment.EmailLoginFragment;
import com.lantevik.app.water.ui.main.fragment.PhoneLoginFragment;

import java.util.List;

public class LoginChangeActivity extends AbstractActivity {

    /**
     * Tags used to find the two fragments again, both after recreation and when switching.
     */
    private static final String TAG_PHONE = "tag_phone";
    private static final String TAG_EMAIL = "tag_email";

    private ActivityLoginChangeBinding bindView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView = ActivityLoginChangeBinding.inflate(getLayoutInflater());
        setContentView(bindView.getRoot());

        // show fragment
        initViews(savedInstanceState);
        initListeners();
    }

    public void initViews(Bundle savedInstanceState) {
        bindView.include.tvBarTitle.setText(getText(R.string.phone_by_login));
        bindView.btnLogin.setText(getText(R.string.email_login));

        // Fragments are added only on a fresh start, because after recreation the fragment manager
        // has already restored them; adding them again would duplicate them.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            Fragment email = getSupportFragmentManager().findFragmentByTag(TAG_EMAIL);
            // The labels default to phone mode, so they are changed only if the restored email
            // fragment is visible.
            if (email != null && !email.isHidden()) {
                bindView.include.tvBarTitle.setText(getText(R.string.email_login));
                bindView.btnLogin.setText(getText(R.string.phone_by_login));
            }
        }
    }

    /**
     * Adds both fragments to one container with the email fragment hidden. commitNow makes them
     * findable by tag immediately.
     */
    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tran = fm.beginTransaction();
        PhoneLoginFragment phone = new PhoneLoginFragment();
        EmailLoginFragment email = new EmailLoginFragment();
        tran.add(R.id.frameLayout, phone, TAG_PHONE);
        tran.add(R.id.frameLayout, email, TAG_EMAIL);

        tran.hide(email);
        tran.commitNow();
    }

    public void initListeners() {
        bindView.include.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The button's text names the mode to switch to: "email login" switches to email, and any
        // other text switches back to phone.
        bindView.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindView.btnLogin.getText().equals(getText(R.string.email_login))) {
                    bindView.include.tvBarTitle.setText(getText(R.string.email_login));
                    bindView.btnLogin.setText(getText(R.string.phone_by_login));
                    changeLogin(TAG_EMAIL);
                } else {
                    bindView.include.tvBarTitle.setText(getText(R.string.phone_by_login));
                    bindView.btnLogin.setText(getText(R.string.email_login));
                    changeLogin(TAG_PHONE);
                }
            }
        });
    }

    /**
     * Hides every fragment and shows the one with the given tag. If that tag is not found, all
     * fragments are removed and initFragment rebuilds the pair with phone visible.
     */
    private void changeLogin(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tran = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment fragment : fragments) {
            tran.hide(fragment);
        }
        Fragment curr = fm.findFragmentByTag(tag);
        if (curr == null) {
            for (Fragment fragment : fragments) {
                tran.remove(fragment);
            }
            initFragment();
        } else {
            tran.show(curr);
        }
        tran.commit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
