/*
 * Base activity that inflates a subclass's view binding, applies the saved language, and then
 * calls the init hooks in a fixed order: initVm, both initViews overloads, initListeners,
 * initData. It drives two separate busy indicators: a SweetAlert progress dialog, counted by
 * showProgress(String, long) and hideProgress with a title stack and a 500 ms minimum display, and
 * a reusable LoadingDialog fragment used by every other showProgress overload, whose timeout comes
 * back through TimeOutListener. Timeout messages go to confirm dialogs built from one shared
 * builder, and onDestroy dismisses dialogs and disposes collected subscriptions.
 */
package com.lantevik.app.water;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lantevik.app.water.util.SharedPrefsUtils;
import com.lantevik.app.water.view.LoadingDialog;
import com.lantevik.app.water.view.cb.ProgressListener;
import com.lantevik.app.water.view.cb.TimeOutListener;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.tajchert.nammu.Nammu;

/**
 * Description : An abstract activity template
 */
public abstract class AbstractBindActivity<I extends ViewBinding> extends RxAppCompatActivity implements TimeOutListener {
    /**
     * Minimum time in milliseconds the SweetAlert dialog stays visible before hideProgress
     * dismisses it.
     */
    private int progress = 500;
    /**
     * Number of unmatched showProgress(String, long) calls; the SweetAlert dialog is dismissed
     * only when this drops to zero.
     */
    private int progressCount = 0;
    /**
     * Time at which the SweetAlert dialog was last shown, used to enforce the minimum display
     * time; reset to 0 on dismissal.
     */
    private long startShowProgress = 0L;

    public final static String ACTION_NEED_AUTH = "com.lantevik.app.measure.ACTION_NEED_AUTH";

    private BroadcastReceiver authReceiver;

    /**
     * Titles pushed by each SweetAlert show and popped by each hide, so the stack grows and
     * shrinks with progressCount.
     */
    private Stack<String> titles = new Stack<>();

    public SweetAlertDialog pDialog;

    /**
     * Only created when needDisposable() returns true during onCreate; otherwise it stays null and
     * onDestroy disposes nothing.
     */
    protected ArrayList<Disposable> mDisposables;

    private LoadingDialog loadingDialog;

    private AlertDialog dialog;
    private AlertDialog.Builder confirmBuilder;

    public String timeOutMsg;

    /**
     * Timer and task handed in by a caller; cancelled when the LoadingDialog is dismissed or times
     * out.
     */
    public Timer timer;
    public TimerTask timerTask;
    Disposable disposable;

    public ProgressListener listener;
    public I bindView;
    AtomicBoolean receiveDataFlag;

    public abstract I getViewBinding();


    /**
     * Subclasses return true to get an mDisposables list whose entries are disposed in onDestroy.
     */
    protected boolean needDisposable() {
        return false;
    }

    /**
     * Initialize the view model
     */
    public void initVm() {
    }

    /**
     * Changes the SweetAlert title directly on the calling thread, unlike changeProgressTitle,
     * which posts to the main thread.
     */
    protected void changeDialogMessage(String msg) {
        if (pDialog != null) {
            pDialog.setTitleText(msg);
        }
    }

    /**
     * Relies on pDialog, which exists only after onCreate has run.
     */
    protected void setCanceledOnTouchOutside() {
        pDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Initialize the view control
     *
     * @param sa
     */
    public void initViews(Bundle sa) {
    }

    /**
     * Initialize the view control
     *
     */
    public abstract void initViews();

    /**
     * Initialize the event listener
     */
    public abstract void initListeners();


    /**
     * Initialize the data action
     */
    public abstract void initData();

    /**
     * Find the view
     *
     * @param <V>Type of view being find
     * @return The chosen view
     */
    @SuppressWarnings("unchecked")
    public final <V extends View> V find(@IdRes int viewId) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (V) findViewById(viewId);
    }

    /**
     * Maps a non-empty language code to a Locale, updates the app resources, and stores the code.
     * For example "ko" selects Locale.KOREAN and is saved, while an unknown code such as "pt"
     * falls back to the device default locale but is still saved.
     */
    protected void selectLanguage(String language) {
        if (!language.equals("")) {
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            switch (language) {
                case "zh":
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "ko":
                    configuration.locale = Locale.KOREAN;
                    break;
                case "en":
                    configuration.locale = Locale.ENGLISH;
                    break;
                case "fr":
                    configuration.locale = Locale.FRANCE;
                    break;
                case "de":
                    configuration.locale = Locale.GERMAN;
                    break;
                case "it":
                    configuration.locale = Locale.ITALIAN;
                    break;
                case "es":
                    configuration.locale = new Locale("es");
                    break;
                case "ru":
                    configuration.locale = new Locale("ru");
                    break;
                case "id":
                    configuration.locale = new Locale("id");
                    break;
                case "ar":
                    configuration.locale = new Locale("ar");
                    break;
                case "tr":
                    configuration.locale = new Locale("tr", "tr", "TR");
                    break;
                case "th":
                    configuration.locale = new Locale("th", "th", "TH");
                    break;
                case "vi":
                    configuration.locale = new Locale("vi", "vi", "VI");
                    break;
                default:
                    configuration.locale = Locale.getDefault();
                    break;
            }
            resources.updateConfiguration(configuration, displayMetrics);
            SharedPrefsUtils.getInstance().setALanguage(language);
        }
    }

    /**
     * Passing true adds a cancel button that closes the dialog and finishes the activity; passing
     * false leaves the dialog unchanged.
     */
    public void setCancelable(boolean flag) {
        if (flag) {
            pDialog.setCancelable(true);
            pDialog.setCancelText(getString(R.string.cancel));
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored language code on every creation, before the layout is inflated;
        // onResume repeats it so a change made in another screen takes effect on return.
        selectLanguage(SharedPrefsUtils.getInstance().getLanguage());
        // The binding comes from the subclass and must exist before setContentView, which uses its
        // root view.
        bindView = getViewBinding();
        setContentView(bindView.getRoot());
        confirmBuilder = new AlertDialog.Builder(this);
        // The SweetAlert dialog is built here, before the init hooks, so subclasses can configure
        // or show it from initViews or initData.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        pDialog.setTitleText(getString(R.string.waiting));
        pDialog.setCancelable(false);
        // The list must exist before the init hooks run so subclasses can add subscriptions to it
        // there.
        if (needDisposable()) {
            mDisposables = new ArrayList<>();
        }
        initVm();
        // Both overloads run, the no-argument one first, so a subclass may put setup in either.
        initViews();
        initViews(savedInstanceState);
        initListeners();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectLanguage(SharedPrefsUtils.getInstance().getLanguage());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes with the shared-element transition, and the event is still
        // passed to super.
        if (item.getItemId() == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Show progress
     *
     * @param title   Title
     * @param timeout Auto hide timer
     */
    public void showProgress(String title, long timeout) {
        // Each call increments the count and pushes a title; a null title uses the default waiting
        // text. The dialog is shown only if it is not already visible, and a positive timeout
        // schedules one matching hideProgress.
        progressCount++;
        if (title == null) {
            titles.push(getString(R.string.waiting));
        } else {
            titles.push(title);
        }
        pDialog.setTitleText(titles.peek());
        if (progressCount > 0 && !pDialog.isShowing()) {
            startShowProgress = System.currentTimeMillis();
            pDialog.show();
        }
        // With timeout 3000, hideProgress runs 3 seconds later and undoes this call's count and
        // title, even if the caller has already hidden it.
        if (timeout > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            }, timeout);
        }
    }

    /**
     * Show progress
     *
     * @param title   Title
     * @param timeout Auto hide timer
     */
    public void showProgress(String title, long timeout, String timeOutMsg) {
        // The long timeout is narrowed to int, so this overload uses the LoadingDialog path rather
        // than the SweetAlert counter.
        showProgress(title, (int) timeout, false);
        this.timeOutMsg = timeOutMsg;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to Nammu so its pending permission callbacks are resolved.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Resets the counter and title stack and dismisses the SweetAlert dialog at once, skipping the
     * minimum display time.
     */
    public void hideAllProgress() {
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

    /**
     * Hide progress
     */
    public void hideProgress() {
        // Closes the LoadingDialog and cancels its timers first, then undoes one SweetAlert show.
        progressDismiss();
        // The LoadingDialog path does not count, so a hide after it leaves the count at zero.
        if (progressCount > 0) {
            progressCount--;
        }
        if (!titles.isEmpty()) {
            titles.pop();
        }
        // Example: shown at t=0 and hidden at 200 ms gives delay 200 < 500, so the dismissal is
        // scheduled 300 ms later; hidden at 800 ms, it is dismissed at once.
        if (progressCount <= 0 && pDialog.isShowing()) {
            long delay = System.currentTimeMillis() - startShowProgress;
            if (delay < progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                        startShowProgress = 0L;
                    }
                }, progress - delay);
            } else {
                pDialog.dismiss();
                startShowProgress = 0L;
            }
        }
    }

    /**
     * Run on main thread
     *
     * @param runnable Runnable
     * @param delay    Run after delay
     */
    public void runOnUiThread(Runnable runnable, long delay) {
        // Schedules the runnable on the Android main thread after delay milliseconds; errors are
        // only printed.
        Observable.timer(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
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

    /**
     * set the view
     *
     * @param resource The layout ID
     * @param <T>      binding object
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <T extends ViewDataBinding> T bind(@LayoutRes int resource) {
        // Inflates the layout through DataBinding and makes it the content view, replacing the
        // root set in onCreate.
        return (T) DataBindingUtil.setContentView(this, resource);
    }

    /**
     * Change progress title
     *
     * @param title progress title
     */
    public void changeProgressTitle(final String title) {
        // Posts to the main thread and updates the title only while the SweetAlert dialog is
        // visible.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pDialog.isShowing()) {
                    pDialog.setTitleText(title);
                }
            }
        });
    }

    protected String getBundleValue(String key) {
        // Returns an empty string when there are no extras or the key is absent.
        return getBundleValue(key, "");
    }

    protected String getBundleValue(String key, String value) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(key)) {
            return bundle.getString(key);
        }
        return value;
    }

    /**
     * Returns 0 when there are no extras or the key is absent.
     */
    protected int getBundleIntValue(String key) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(key)) {
            return bundle.getInt(key);
        }
        return 0;
    }

    protected int getBundleIntValue(String key, int defaultValue) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(key)) {
            return bundle.getInt(key);
        }
        return defaultValue;
    }

    /**
     * Returns false when there are no extras or the key is absent.
     */
    protected boolean getBundleBoolValue(String key) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(key)) {
            return bundle.getBoolean(key);
        }
        return false;
    }

    public void progressDismiss() {
        progressDismiss(null);
    }

    /**
     * Cancels any caller-supplied timer, then dismisses the LoadingDialog; the message dialog
     * appears only if a LoadingDialog has been created.
     */
    public void progressDismiss(String msg) {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            if (msg != null) {
                confirmBuilderDialog(msg);
            }
        }
    }

    public void showProgress() {
        showProgress(getString(R.string.waiting));
    }

    public void showProgress(String title) {
        // The literal 30000 is an int, so this resolves to the LoadingDialog overload with a 30
        // second timeout.
        showProgress(title, 30000);
    }

    public void showProgress(String title, int timeout) {
        showProgress(title, timeout, false);
    }

    public void showProgress(String title, int timeout, String timeOutMsg) {
        showProgress(title, timeout, false);
        // set after showing, since showing the dialog clears the message
        this.timeOutMsg = timeOutMsg;
    }

    public void showProgress(String title, int timeout, String timeOutMsg, ProgressListener listener) {
        showProgress(title, timeout, false);
        this.listener = listener;
        this.timeOutMsg = timeOutMsg;
    }

    /**
     * Timer and task are stored before showing because the show clears only timeOutMsg and
     * listener.
     */
    public void showProgress(String title, int timeout, String timeOutMsg, Timer timer, TimerTask timerTask) {
        this.timer = timer;
        this.timerTask = timerTask;
        showProgress(title, timeout, false);
        this.timeOutMsg = timeOutMsg;
    }

    public void showProgress(String title, int timeout, boolean showCancelBtn) {
        // One LoadingDialog is created per activity and reused; while it is already added, a new
        // call does not change its title or timeout.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(title, timeout);
            loadingDialog.setListener(this);
        }
        if (!loadingDialog.isAdded()) {
            loadingDialog.setContent(title);
            loadingDialog.setDelayTime(timeout);
            loadingDialog.showCancelBtn(showCancelBtn);
            // showNow commits synchronously, so isAdded is true for the next call.
            loadingDialog.showNow(getSupportFragmentManager(), "LoadingDialog");
        }
        // Cleared on every show, so callers must set timeOutMsg and listener afterwards.
        timeOutMsg = null;
        listener = null;
    }

    @Override
    public void loadingDialogOnTimeOut() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (listener != null) {
            listener.onTimeOut();
        }

        if (timeOutMsg != null) {
            confirmBuilderDialog(timeOutMsg);
            timeOutMsg = null;
        } else {
            confirmBuilderDialog(getString(R.string.tip_timeout));
        }
    }

    @Override
    public void loadingDialogOnCancel() {
        progressDismiss();
    }

    /**
     * Reuses the shared builder and dismisses the previous dialog kept in the dialog field, so
     * only one of these is visible at a time; nothing is shown once the activity is finishing.
     */
    protected void confirmBuilderDialog(String msg) {
        Log.w("confirmBuilderDialog", "confirmBuilderDialog msg:" + msg);
        if (dialog != null) {
            dialog.dismiss();
        }
        confirmBuilder.setMessage(msg);
        confirmBuilder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        confirmBuilder.setCancelable(false);
        dialog = confirmBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    protected void confirmBuilderDialog(final AtomicBoolean flag, String msg) {
        Log.w("confirmBuilderDialog", "AtomicBoolean confirmBuilderDialog msg:" + msg);
        if (dialog != null) {
            dialog.dismiss();
        }
        confirmBuilder.setMessage(msg);
        confirmBuilder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming clears the caller's flag.
                flag.set(false);
            }
        });
        confirmBuilder.setCancelable(false);
        dialog = confirmBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The dialog is not kept in the dialog field, so later confirmBuilderDialog calls and
     * onDestroy do not dismiss it.
     */
    protected void confirmDialog(final AtomicBoolean flag, final String msg) {
        Log.w("confirmDialog", "AtomicBoolean confirmDialog msg:" + msg);
        confirmBuilder.setMessage(msg);
        confirmBuilder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button sets the flag to true; cancel leaves it unchanged.
                flag.set(true);
                Log.w("confirmDialog", "AtomicBoolean flag: " + flag.get());
            }
        });
        confirmBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        confirmBuilder.setCancelable(false);
        AlertDialog mDialog = confirmBuilder.create();
        mDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            mDialog.show();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Removes the LoadingDialog fragment with a state-loss commit so it is not recreated when
        // the activity is restored.
        LoadingDialog displayDialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (displayDialog != null) {
            displayDialog.dismiss();
            getSupportFragmentManager().beginTransaction().remove(displayDialog).commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only subscriptions the subclass added to mDisposables are disposed; null entries are
        // skipped.
        if (mDisposables != null) {
            for (Disposable disposable : mDisposables) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
    }

}
