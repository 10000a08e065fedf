/*
 * Shows the about screen: it sets the title bar text and the installed app version, then wires
 * taps on its views to actions. The product link opens an external browser. The user agreement and
 * privacy links open WebViewActivity with the document address and screen title passed as "_url"
 * and "_title" extras. The version-check row creates one UpdateUtil on first use and reuses it for
 * later taps. initData and initListeners are empty, so all wiring happens in initViews.
 */
package com.lantevik.app.water.ui.v;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.ActivityAboutBinding;
import com.lantevik.app.water.util.UpdateUtil;
import com.lantevik.app.water.util.UtilHelper;

public class AboutActivity extends AbstractBindActivity<ActivityAboutBinding> {
    private static final String PRODUCT_INTRO_URL =
        "http://www.vendor.example/index.php/default/category/2/products.html";

    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(R.string.about_us);

        // The version comes from UtilHelper for this context at runtime, not from a layout
        // constant.
        bindView.version.setText(UtilHelper.getVersionName(this));
        bindView.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with an http Uri lets the system pick the app that shows the page,
                // and this activity keeps no reference to it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(PRODUCT_INTRO_URL)));
            }
        });

        bindView.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
                // The privacy link below uses the same two extra keys, so both documents open the
                // same way with only the address and title differing.
                intent.putExtra("_url", "http://app.vendor.example:8080/ad_map/file/user-agreement.txt");
                intent.putExtra("_title",
                    getResources().getString(R.string.settings_protocol));
                startActivity(intent);
            }
        });
        bindView.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
                intent.putExtra("_url", "http://app.vendor.example:8080/ad_map/file/privacy-policy.txt");
                intent.putExtra("_title",
                    getResources().getString(R.string.settings_privacy));
                startActivity(intent);
            }
        });
        bindView.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bindView.tvCheckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instance is created on the first tap and kept in the field, so repeated
                // checks share one UpdateUtil, and each passes true.
                if (updateUtil == null) {
                    updateUtil = new UpdateUtil();
                }
                updateUtil.checkVersion(AboutActivity.this, true);
            }
        });
    }

    @Override
    public ActivityAboutBinding getViewBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * This field stays null until the version-check row is tapped for the first time.
     */
    private UpdateUtil updateUtil;
}
