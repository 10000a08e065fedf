/*
 * Base activity that re-applies a saved app language on create, resume and configuration change,
 * and manages one shared progress dialog for its subclasses. The dialog is built in onCreate, so
 * the progress and dialog helpers must not be called before that. showProgress and hideProgress
 * share a nesting counter and a stack of titles: the dialog is shown on the first call and
 * dismissed only when the counter is back at zero. Delayed work, such as auto-hide and the minimum
 * display time, runs through the timed runOnUiThread overload on the main thread.
 */
package com.lantevik.app.water;

import android.content.BroadcastReceiver;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lantevik.app.water.util.SharedPrefsUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import pl.tajchert.nammu.Nammu;

public abstract class AbstractActivity extends RxAppCompatActivity {

    public static final String ACTION_NEED_AUTH = "com.lantevik.app.measure.ACTION_NEED_AUTH";

    /**
     * Reused for every message, so a new toast replaces the text of the previous one rather than
     * queueing behind it.
     */
    private Toast toast;
    /**
     * Minimum time in milliseconds the progress dialog stays visible before hideProgress may
     * dismiss it.
     */
    private int progress = 500;
    /**
     * Nesting depth of showProgress calls not yet matched by hideProgress.
     */
    private int progressCount = 0;
    /**
     * Time the dialog was last shown, used to enforce the minimum display time; reset to 0 on
     * dismiss.
     */
    private long startShowProgress = 0;
    /**
     * Titles pushed by showProgress; the top one is applied when a call is made.
     */
    private Stack<String> titles = new Stack<>();

    public SweetAlertDialog pDialog;
    private BroadcastReceiver authReceiver;

    protected void toast(CharSequence sequence) {
        if (toast == null) {
            toast = Toast.makeText(this, sequence, Toast.LENGTH_SHORT);
        } else {
            toast.setText(sequence);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    protected void changeDialogMessage(String message) {
        if (pDialog != null) {
            pDialog.setTitleText(message);
        }
    }

    protected void setCanceledOnTouchOutside() {
        // Does no null check, so it needs pDialog from onCreate.
        pDialog.setCanceledOnTouchOutside(false);
    }

    @SuppressWarnings("unchecked")
    public final <V extends View> V find(int viewId) {
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (V) findViewById(viewId);
    }


    protected void selectLanguage(String language) {
        // An empty code leaves the current locale untouched and saves nothing.
        if (!language.equals("")) {
            Resources resources = this.getResources();
            Configuration config = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            switch (language) {
                case "en": //英文
                    config.locale = Locale.ENGLISH;
                    break;
                case "zh": //简体中文
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "fr": //法语
                    config.locale = Locale.FRANCE;
                    break;
                case "es": //西班牙
                    config.locale = new Locale("es");
                    break;
                case "ru": //俄语
                    config.locale = new Locale("ru");
                    break;
                case "ar": //阿拉伯
                    config.locale = new Locale("ar");
                    break;
                case "ko": //韩国
                    config.locale = Locale.KOREAN;
                    break;
                case "de": //德语
                    config.locale = Locale.GERMAN;
                    break;
                case "th": //泰国
                    config.locale = new Locale("th", "th", "TH");
                    break;
                case "tr": //土耳其
                    config.locale = new Locale("tr", "tr", "TR");
                    break;
                case "vi": //越南
                    config.locale = new Locale("vi", "vi", "VI");
                    break;
                case "it": //意大利语
                    config.locale = Locale.ITALIAN;
                    break;
                case "id": //印尼 id
                    config.locale = new Locale("id");
                    break;
                // Any unlisted code falls back to the device default locale, but the code itself
                // is still saved below.
                default:
                    config.locale = Locale.getDefault();
                    break;
            }
            // Changes the configuration object in place and pushes it back, so strings loaded
            // afterwards use the new locale.
            resources.updateConfiguration(config, dm);
            SharedPrefsUtils.getInstance().setALanguage(language);
        }
    }

    public void setCancelable(boolean cancelable) {
        // Passing false changes nothing, so the dialog keeps the non-cancelable setting from
        // onCreate.
        if (cancelable) {
            pDialog.setCancelable(true);
            pDialog.setCancelText(getString(R.string.cancel));
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    dialog.dismissWithAnimation();
                    // Cancelling the wait also closes the activity, not just the dialog.
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectLanguage(SharedPrefsUtils.getInstance().getLanguage());
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // Builds the shared progress dialog before subclasses run their own setup.
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorPrimary));  //主题色
        pDialog.setTitleText(getString(R.string.waiting));
        pDialog.setCancelable(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        selectLanguage(SharedPrefsUtils.getInstance().getLanguage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving its activity window.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button closes the activity; the event still goes to super afterwards.
            ActivityCompat.finishAfterTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
    }

    public void showProgress(String title, long hidden) {
        progressCount++;
        if (title == null) {
            titles.push(getString(R.string.waiting));
        } else {
            titles.push(title);
        }
        // Example: showProgress("A") then showProgress("B") gives a count of 2 and the title "B";
        // the dialog is shown only on the first call.
        pDialog.setTitleText(titles.peek());
        if (progressCount > 0 && !pDialog.isShowing()) {
            startShowProgress = System.currentTimeMillis();
            pDialog.show();
        }
        // A positive delay schedules one matching hideProgress; zero or negative means the caller
        // must hide it.
        if (hidden > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            }, hidden);
        }
    }

    public void showProgress(String title) {
        showProgress(title, -1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Let Nammu handle the permission result
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showProgress(long hidden) {
        showProgress(null, hidden);
    }

    public void showProgress() {
        showProgress(null);
    }

    public void hideAllProgress() {
        // Clears all nesting at once and dismisses immediately, without the minimum display time
        // used by hideProgress.
        progressCount = 0;
        if (titles != null) {
            while (!titles.isEmpty()) {
                titles.pop();
            }
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    public void hideProgress() {
        // Each showProgress call is meant to be matched by exactly one hideProgress. Extra calls,
        // such as an auto-hide after a manual hide, leave the count at zero.
        if (progressCount > 0) {
            progressCount--;
        }
        // The title stack is popped but the dialog title is not reset here.
        if (!titles.isEmpty()) {
            titles.pop();
        }
        if (progressCount <= 0 && pDialog.isShowing()) {
            // Example: shown at t=0 and hidden at t=200 gives diff 200, so dismissal is delayed
            // 300 ms; hidden at t=700, it is dismissed at once.
            long diff = System.currentTimeMillis() - startShowProgress;
            if (diff < progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                        startShowProgress = 0;
                    }
                }, progress - diff);
            } else {
                pDialog.dismiss();
                startShowProgress = 0;
            }
        }
    }

    public void runOnUiThread(final Runnable runnable, long time) {
        // Emits once after the given milliseconds on the Android main thread; errors are only
        // printed.
        Observable.timer(time, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                runnable.run();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    protected <T extends ViewDataBinding> T bind(@LayoutRes int id) {
        // Inflates the layout, sets it as the content view and returns its generated binding.
        return DataBindingUtil.setContentView(this, id);
    }

    public void changeProgressTitle(final String title) {
        // Uses the one-argument Activity overload, which runs the update on the UI thread, so
        // callers on other threads can change the title.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pDialog.isShowing()) {
                    pDialog.setTitleText(title);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the saved language so a system configuration change does not bring back the
        // device locale.
        selectLanguage(SharedPrefsUtils.getInstance().getLanguage());
    }
}
