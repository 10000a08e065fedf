/*
 * Base class for data-bound view models that act through an AbstractActivity, either passed in
 * directly or taken from a fragment. It forwards progress-dialog calls to that activity and routes
 * activity starts through the fragment when there is one. It runs Observable work on the io
 * scheduler and delivers results on the main thread, tied to the activity's lifecycle. It also
 * reuses one Toast instance. The lifecycle callbacks are empty hooks for subclasses.
 */
package com.lantevik.app.water.ui.vm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;

import com.lantevik.app.water.AbstractActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * ViewModel
 */
public abstract class FakeViewModel extends BaseObservable implements ViewModelLifeCycle {
    /**
     * With the fragment constructor this is whatever activity the fragment has at that moment, and
     * it is null if the fragment was not yet attached. getExtraValue checks for that null.
     */
    protected final AbstractActivity mContext;
    /**
     * Null when built from an activity; it decides where startActivity and startActivityForResult
     * are sent.
     */
    @Nullable
    private final Fragment fragment;
    private Toast toast;
    /**
     * Same value as Activity.RESULT_OK.
     */
    public static final int RESULT_OK = -1  ;

    public void showAppSettings() {
        Intent localIntent = new Intent();
        // Opens the system app-details screen for this package, going through startActivity below.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + mContext.getPackageName()));
        startActivity(localIntent);
    }

    /**
     * The stream is composed with the activity's bindToLifecycle transformer, so its lifetime
     * follows that activity.
     */
    protected <T> Observable<T> observable(ObservableOnSubscribe<T> subscribe) {
        return Observable.create(subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindToLifecycle());
    }

    public void showProgress(long time) {
        mContext.showProgress(time);
    }
    public void showProgress(String title, long time){
        mContext.showProgress(title, time);
    }
    public void showProgress() {
        mContext.showProgress();
    }

    public void showProgress(String title){
        mContext.showProgress(title);
    }

    public void changeProgressTitle(String title) {
        mContext.changeProgressTitle(title);
    }

    public void hideProgress() {
        mContext.hideProgress();
    }

    public void hideAllProgress() {
        mContext.hideAllProgress();
    }

    @SuppressWarnings("unused")
    public FakeViewModel(AbstractActivity activity) {
        mContext = activity;
        fragment = null;
    }

    protected void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            // Starting through the fragment sends the result to the fragment's onActivityResult.
            fragment.startActivityForResult(intent, requestCode);
        }else
            mContext.startActivityForResult(intent, requestCode);


    }

    protected void startActivity(Intent intent) {
        if(fragment != null){
            fragment.startActivity(intent);
        }else {
            mContext.startActivity(intent);
        }
    }

    public FakeViewModel(Fragment fragment) {
        this.fragment = fragment;
        mContext = (AbstractActivity) fragment.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @SuppressLint("ShowToast")
    protected void toast(CharSequence text, int duration) {
        // One Toast is created lazily and reused, so a new message replaces the one on screen
        // instead of queuing behind it.
        if (toast == null) {
            toast = Toast.makeText(mContext, text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * Resolves the string and shows it with short duration through the overload below.
     */
    protected void toast(int resId) {
        toast(mContext.getString(resId));
    }

    protected void toast(CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Same as toast(text), but with long duration.
     */
    protected void toast2(CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Returns "" instead of null when there is no activity or no string extra under the key.
     */
    public String getExtraValue(String key) {
        if (mContext == null) {
            return "";
        }
        String id = mContext.getIntent().getStringExtra(key);
        if (id == null) {
            return "";
        }
        return id;
    }


}
