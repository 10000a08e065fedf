/*
 * Hosts a WebViewFragment that shows one URL taken from the launching intent, with an optional
 * title shown in the included title bar. The static helpers build or start that intent. onCreate
 * reuses a fragment the fragment manager has already restored, or else creates one from the URL
 * extra. It then attaches a loading listener that copies each finished page's title into the
 * activity title, and adds a newly created fragment to the container. Back presses walk the web
 * view's history before the activity closes.
 */
package com.lantevik.app.water.ui.v;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.lantevik.app.water.AbstractActivity;
import com.lantevik.app.water.R;

public class WebViewActivity extends AbstractActivity {

    /**
     * Intent extra keys. The fragment has its own argument key with the same "_url" text, but it
     * is a separate constant.
     */
    public static final String URL = "_url";
    public static final String TITLE = "_title";
    private WebViewFragment webViewFragment;

    /**
     * Delegates to the three-argument form with an empty title, which onCreate treats as "no
     * title".
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        return newIntent(context, url, "");
    }

    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        return intent;
    }

    public static void show(Context context, String url) {
        context.startActivity(newIntent(context, url));
    }

    public static void show(Context context, String url, String title) {
        context.startActivity(newIntent(context, url, title));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes with the exit transition, if one is set; super still runs
        // afterward and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_webview);
        // The back icon in the included title bar closes with a plain finish, not the transition
        // finish used by the up and back-key paths.
        findViewById(R.id.includeTitle).findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only an exact empty string skips this block; a missing extra is null, which is not equal
        // to "", so null is passed to setTitle and setText.
        if (!"".equals(getIntent().getStringExtra(TITLE))) {
            setTitle(getIntent().getStringExtra(TITLE));
            TextView title = (TextView) findViewById(R.id.includeTitle).findViewById(R.id.tvBarTitle);
            title.setText(getIntent().getStringExtra(TITLE));
        }
        // After recreation the fragment manager has already put a fragment into R.id.web; reusing
        // it avoids adding a second copy. The listener is still set again below because it is a
        // plain field on the new fragment instance.
        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.web);
        boolean restored = webViewFragment != null;
        if (!restored) {
            webViewFragment = WebViewFragment.newInstance(getIntent().getStringExtra(URL));
        }
        webViewFragment.setLoadingListener(new WebViewFragment.LoadingListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The activity title follows each loaded page's title; the title bar TextView set
                // from the intent is left as it was.
                setTitle(view.getTitle());
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        if (!restored) {
            // commitAllowingStateLoss lets the add proceed even if the activity state was already
            // saved, accepting that the transaction may be lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.web, webViewFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the page history while there is an entry to return to; after following
            // two links, two presses go back and the third closes the activity.
            if (webViewFragment.getWebView().canGoBack()) {
                webViewFragment.getWebView().goBack();
                // Back was consumed by the web history; keep the activity open.
                return true;
            } else {
                ActivityCompat.finishAfterTransition(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
