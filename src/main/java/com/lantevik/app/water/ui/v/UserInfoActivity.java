/*
 * Shows the signed-in user's profile, lets the user edit it and log out. initData first shows the
 * locally stored user name as the nickname, then replaces fields with the server's profile through
 * setUser, which only overwrites non-null values. The edit button toggles on its own label: the
 * first tap enables four fields, and the next tap sends them through update. Logout clears the
 * Session, the stored session id and user name, and the energy value. Each request's Disposable
 * goes into mDisposables.
 */
package com.lantevik.app.water.ui.v;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.databinding.ActivityUserInfoBinding;
import com.lantevik.app.water.network.ServicesForHOST3;
import retrofit2.HttpException;
import com.lantevik.app.water.network.request.ReqAccountUpdate;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.response.UserInfoResponse;
import com.lantevik.app.water.network.services.AccountService;
import com.lantevik.app.water.network.services.UserService;
import com.lantevik.app.water.ui.m.UserInfoModel;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.SharedPrefsUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UserInfoActivity extends AbstractBindActivity<ActivityUserInfoBinding> implements View.OnClickListener {
    @Override
    public ActivityUserInfoBinding getViewBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean needDisposable() {
        // Returns true; each request below adds its subscription to mDisposables.
        return true;
    }

    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(getText(R.string.activity_label_user_info_main));
    }

    @Override
    public void initListeners() {
        bindView.includeTitle.ivBack.setOnClickListener(this);
        bindView.tvLogout.setOnClickListener(this);
        bindView.tvEdit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showProgress();
        final UserInfoModel model = new UserInfoModel();
        // Shows the locally stored user name as the nickname while the request runs, so the screen
        // is not blank.
        model.setNickName(PreferencesUtils.getInstance(this).getUserName());
        setUser(model);
        Disposable disposable = ServicesForHOST3.get(UserService.class)
                .getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse response) {
                        progressDismiss();
                        // A non-zero code is a server-side failure; the locally filled values stay
                        // on screen and an error dialog appears.
                        if (response.getCode() != 0) {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                            return;
                        }
                        setUser(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        progressDismiss();
                        // Only HTTP errors show a dialog; other failures, such as parsing errors,
                        // just hide the progress.
                        if (throwable instanceof HttpException) {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                    }
                });

        mDisposables.add(disposable);
    }

    /**
     * Null fields are skipped, so a partial response keeps whatever text was already shown, such
     * as the cached nickname.
     */
    public void setUser(UserInfoModel model) {
        if (model.getNickName() != null) {
            bindView.tvNickname.setText(model.getNickName());
        }
        if (model.getUserName() != null) {
            bindView.tvRealName.setText(model.getUserName());
        }
        if (model.getCompanyName() != null) {
            bindView.tvCompany.setText(model.getCompanyName());
        }
        if (model.getAddress() != null) {
            bindView.tvAddress.setText(model.getAddress());
        }
        if (model.getEmail() != null) {
            bindView.tvEmail.setText(model.getEmail());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == bindView.includeTitle.ivBack) {
            finish();
        } else if (v == bindView.tvEdit) {
            // The mode comes from the button's current label. While it reads the update label, a
            // tap switches it to confirm and enables nickname, real name, company and address.
            // Email stays read-only. Any other label submits the edits.
            if (bindView.tvEdit.getText().toString().equals(getString(R.string.activity_label_user_info_update))) {
                bindView.tvEdit.setText(getString(R.string.confirm));
                bindView.tvNickname.setEnabled(true);
                bindView.tvRealName.setEnabled(true);
                bindView.tvCompany.setEnabled(true);
                bindView.tvAddress.setEnabled(true);
            } else {
                update();
            }
        } else if (v == bindView.tvLogout) {
            clickLogout();
        }
    }

    private void clickLogout() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.hint))
                .setMessage(getString(R.string.logout_tip))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        logout();
                    }
                })
                .setPositiveButton(getString(R.string.give_up), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create();
        alertDialog.show();
        // Buttons exist only after show, so the text colours are set after it.
        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.BLACK);
        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.BLACK);
    }

    private void logout() {
        showProgress();
        Disposable disposable = ServicesForHOST3.get(AccountService.class)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringReponse>() {
                    @Override
                    public void accept(StringReponse response) {
                        // Code 0 means the server ended the session. Local login data is then
                        // cleared, with energy reset to "0", before the screen closes.
                        if (response.getCode() == 0) {
                            confirmBuilderDialog(getString(R.string.logout_success));
                            Session.clear(UserInfoActivity.this);
                            // 清除会话
                            PreferencesUtils.getInstance().setSessionId("");
                            PreferencesUtils.getInstance().setUserName("");
                            // 清除能量值
                            SharedPrefsUtils.getInstance().setEnergy("0");
                            finish();
                        } else {
                            confirmBuilderDialog(getString(R.string.nofound_error));
                        }
                        progressDismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        progressDismiss();
                        confirmBuilderDialog(getString(R.string.nofound_error));
                    }
                });

        mDisposables.add(disposable);
    }

    private void update() {
        showProgress();
        // Only the four editable fields are sent, taken as their current text; email is not part
        // of the update.
        final ReqAccountUpdate reqAccountUpdate = new ReqAccountUpdate();
        reqAccountUpdate.setNickName(bindView.tvNickname.getText().toString());
        reqAccountUpdate.setUserName(bindView.tvRealName.getText().toString());
        reqAccountUpdate.setCompanyName(bindView.tvCompany.getText().toString());
        reqAccountUpdate.setAddress(bindView.tvAddress.getText().toString());

        Disposable disposable = ServicesForHOST3.get(UserService.class)
                .updataInfo(reqAccountUpdate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse response) {
                        // On failure the fields stay enabled, so the user can correct them and tap
                        // confirm again.
                        if (response.getCode() != 0) {
                            progressDismiss();
                            confirmBuilderDialog(getString(R.string.nofound_error));
                            return;
                        }
                        confirmBuilderDialog(getString(R.string.update_success));
                        // Success puts the screen back in read-only mode with the update label,
                        // then shows the profile the server returned.
                        bindView.tvEdit.setText(getString(R.string.activity_label_user_info_update));
                        bindView.tvNickname.setEnabled(false);
                        bindView.tvRealName.setEnabled(false);
                        bindView.tvCompany.setEnabled(false);
                        bindView.tvAddress.setEnabled(false);
                        progressDismiss();
                        setUser(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        progressDismiss();
                        confirmBuilderDialog(getString(R.string.nofound_error));
                    }
                });

        mDisposables.add(disposable);
    }
}
