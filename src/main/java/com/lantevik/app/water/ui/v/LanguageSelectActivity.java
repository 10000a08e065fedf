/*
 * Lets the user pick an app language from a fixed set of text views. Each tap is mapped to a
 * language code and passed to selectLanguage. The screen then closes and restarts either the
 * splash or the main screen, chosen by the caller name passed in the "activity" extra.
 */
package com.lantevik.app.water.ui.v;

import android.content.Intent;
import android.view.View;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.ActivityLanguageSelectBinding;
import com.lantevik.app.water.ui.main.MainActivity;

public class LanguageSelectActivity extends AbstractBindActivity<ActivityLanguageSelectBinding> implements View.OnClickListener {

    /**
     * Caller name from the "activity" extra; the value "SplashActivity" decides which screen is
     * restarted after a choice.
     */
    private String mActivity = "";
    @Override
    public ActivityLanguageSelectBinding getViewBinding() {
        return ActivityLanguageSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        mActivity = getIntent().getStringExtra("activity");
        bindView.includeTitle.tvBarTitle.setText(getString(R.string.language));
    }

    @Override
    public void initListeners() {
        bindView.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        bindView.chineseTv.setOnClickListener(this);
        bindView.englishTv.setOnClickListener(this);
        bindView.frTv.setOnClickListener(this);
        bindView.esTv.setOnClickListener(this);
        bindView.koTv.setOnClickListener(this);
        bindView.ruTv.setOnClickListener(this);
        bindView.arTv.setOnClickListener(this);
        bindView.deTv.setOnClickListener(this);
        bindView.thTv.setOnClickListener(this);
        bindView.trTv.setOnClickListener(this);
        bindView.trVi.setOnClickListener(this);
        bindView.trIt.setOnClickListener(this);
        bindView.trId.setOnClickListener(this);


    }

    @Override
    public void initData() {

    }

    /**
     * Each registered view matches one case, so a tap always applies a language code before the
     * restart below. Note that the ids trVi, trIt and trId map to "vi", "it" and "id".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.chineseTv:
                selectLanguage("zh");
                break;

            case R.id.englishTv:
                selectLanguage("en");
                break;

            case R.id.frTv:
                selectLanguage("fr");
                break;

            case R.id.esTv:
                selectLanguage("es");
                break;

            case R.id.ruTv:
                selectLanguage("ru");
                break;

            case R.id.deTv:
                selectLanguage("de");
                break;

            case R.id.koTv:
                selectLanguage("ko");
                break;

            case R.id.arTv:
                selectLanguage("ar");
                break;

            case R.id.thTv:
                selectLanguage("th");
                break;

            case R.id.trTv:
                selectLanguage("tr");
                break;

            case R.id.trVi:
                selectLanguage("vi");
                break;

            case R.id.trIt:
                selectLanguage("it");
                break;

            case R.id.trId:
                selectLanguage("id");
                break;

        }
        // Finishes this screen and starts the chosen next screen with the extra "close" set to
        // true.
        finish();
        if (mActivity.equals("SplashActivity")) {
            startActivity(new Intent(LanguageSelectActivity.this, SplashActivity.class).putExtra("close",true));
        }else {
            startActivity(new Intent(LanguageSelectActivity.this, MainActivity.class).putExtra("close",true));
        }

    }
}
