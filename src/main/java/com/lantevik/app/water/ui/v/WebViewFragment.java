/*
 * Shows one URL in a WebView that serves as the fragment's entire view, and loads it only when the
 * scheme begins with "http"; any other URL just shows a toast. Page start, finish and progress
 * events are forwarded to an optional LoadingListener set by the host. Page scripts reach the
 * fragment through the "nativeapp" object: onShareInit stores the share title, content and URL and
 * reveals the hidden share menu item, and onClicked with "cmd_share" opens the share dialog. The
 * menu item and the script command both end in share(), which uses the last stored values.
 */
package com.lantevik.app.water.ui.v;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lantevik.app.water.R;
import com.lantevik.app.water.util.UiUtils;

import me.shaohui.shareutil.share.ShareListener;

import org.json.JSONObject;

public class WebViewFragment extends Fragment {
    /**
     * Set in onViewCreated; it is null before the view exists.
     */
    private WebView mWebView;
    /**
     * Assigned in onCreateOptionsMenu and made visible later from the JavaScript callback.
     */
    private MenuItem mShareMenu;

    public WebViewFragment() {
    }

    public WebView getWebView() {
        return mWebView;
    }

    public static final String URL = "_url";

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The WebView itself is the whole view; onViewCreated casts the view back to WebView.
        return new WebView(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Turns on hardware acceleration for the entire host window, not only for the web view.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        mWebView = (WebView) view;
        String url = getArguments().getString(URL);
        // The prefix check accepts "http", "https" and any other scheme that starts with those
        // letters. A URL with no scheme, such as "host/page", has a null scheme and goes to the
        // toast branch.
        Uri uri = Uri.parse(url);

        if (uri != null && uri.getScheme() != null && uri.getScheme().startsWith("http")) {
            WebSettings webSettings = mWebView.getSettings();
            //支持javascript脚本
            webSettings.setJavaScriptEnabled(true);
            // Exposes this fragment to page scripts as window.nativeapp; only methods annotated
            // with @JavascriptInterface can be called.
            mWebView.addJavascriptInterface(this, "nativeapp");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP subresources that the
                // stricter default would block.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            WebViewClient client = new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel(); // Do not load pages with invalid certificates.
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Phone and messaging links go to the system as ACTION_VIEW intents instead of
                    // loading in the page. If no app handles them, the link is ignored.
                    if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:")
                            || url.startsWith("mms:") || url.startsWith("mmsto:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    // Every other link loads in this same WebView instead of a browser, so it adds
                    // to the history that the activity's back handling walks.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The listener is read each time an event fires, so a listener set after
                    // loadUrl still receives later events.
                    if (loadingListener != null) {
                        loadingListener.onPageStarted(view, url, favicon);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (loadingListener != null) {
                        loadingListener.onPageFinished(view, url);
                    }
                }


                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Load errors get only the default handling; nothing reaches the listener.
                    super.onReceivedError(view, request, error);
                }
            };
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (loadingListener != null) {
                        loadingListener.onProgressChanged(view, newProgress);
                    }
                }
            });
            mWebView.setWebViewClient(client);
            mWebView.getSettings().setAllowFileAccess(false);
            mWebView.loadUrl(url);
        } else {
            // The raw URL is formatted into the wrong_url message, and the web view stays blank.
            Toast.makeText(getActivity(), getString(R.string.wrong_url, url), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_web, menu);
        mShareMenu = menu.findItem(R.id.action_share);
        // Stays hidden until a page calls onShareInit with a share object.
        mShareMenu.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            share();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Written by onShareInit on the JavaScript bridge thread and read by share() on the main
     * thread; each is null until the first such call.
     */
    private String shareContent;
    private String shareTitle;
    private String shareUrl;


    /**
     * Builds a ShareInfo from the stored fields and shows the dialog; the result callbacks do
     * nothing.
     */
    private void share() {
        UiUtils.ShareInfo shareInfo = new UiUtils.ShareInfo();
        shareInfo.title = shareTitle;
        shareInfo.desc = shareContent;
        shareInfo.url = shareUrl;
        UiUtils.buildShareDialog(getActivity(), new ShareListener() {
            @Override
            public void shareSuccess() {

            }

            @Override
            public void shareFailure(Exception e) {

            }

            @Override
            public void shareCancel() {

            }
        }, shareInfo).show();

    }

    @JavascriptInterface
    public void onShareInit(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONObject shareObject = jsonObject.optJSONObject("share");
            if (shareObject != null) {
                shareTitle = shareObject.optString("title");
                shareContent = shareObject.optString("content");
                shareUrl = shareObject.optString("url");
                // JavaScript interface calls arrive off the main thread, so the menu change is
                // posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mShareMenu.setVisible(true);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onClicked(String target) {
        // Any other target is ignored; share() is posted to the main thread because it shows a
        // dialog.
        if ("cmd_share".equals(target)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    share();
                }
            });
        }
    }

    /**
     * Set by the host. While it is null, events get only the base client handling.
     */
    private LoadingListener loadingListener;

    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Each method mirrors the WebViewClient or WebChromeClient callback of the same name and is
     * called from inside that callback.
     */
    public interface LoadingListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);
    }
}
