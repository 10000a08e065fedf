/*
 * Links a phone number to the account after a WeChat sign-in, then copies the WeChat avatar and
 * nickname into the user profile. onCreate requests a submit token and the WeChat profile, using
 * the "openid" and "access_token" extras, and shows the result. Requesting an SMS code starts a
 * countdown that locks the phone field until it ends. Bind sends the phone and code. On success,
 * if the profile was loaded, a profile update carrying the current submit token runs before the
 * screen closes; otherwise the screen closes at once. Closing returns RESULT_OK to a caller that
 * started it for a result, or else opens MainActivity.
 */
package com.lantevik.app.water.ui.v;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantevik.app.water.AbstractActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.network.Services;
import com.lantevik.app.water.network.call.OnResponseCallback;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.response.UserInfoResponse;
import com.lantevik.app.water.network.response.WXUserInforesponse;
import com.lantevik.app.water.network.services.AccountService;
import com.lantevik.app.water.network.services.MiscService;
import com.lantevik.app.water.network.services.UserService;
import com.lantevik.app.water.ui.m.SubmitToken;
import com.lantevik.app.water.ui.m.UserInfoModel;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.vm.PhoneLoginViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * This activity is the TextWatcher for both input fields, so an edit to either one re-evaluates
 * which buttons are enabled.
 */
public class BindPhoneViaWeChatActivity extends AbstractActivity implements TextWatcher {
    private SimpleDraweeView mAvatar;
    private TextView mNickname;
    private EditText mAccount;
    private TextView mGetCode;
    private View mBindPhone;
    private EditText mVerfyCode;
    private BroadcastReceiver receiver;
    /**
     * Holds the profile loaded in onCreate. It stays null if that request failed or has not
     * returned yet, and then a successful bind finishes without a profile update.
     */
    private WXUserInforesponse wxInfo;
    /**
     * Holds the latest token from MiscService and is replaced on each refresh. While it is null,
     * the profile update is sent with an empty token map.
     */
    private SubmitToken submitToken;
    /**
     * Kept so onDestroy can stop the countdown; each call to sendCode overwrites it.
     */
    private Disposable countdownDisposable;

    /**
     * Fetches a new submit token and stores it in the field. Errors are ignored, so the previous
     * token, or null, stays in place. bindToLifecycle ties the subscription to this activity.
     */
    private void refreshSubmitToken() {
        Services.get(MiscService.class)
            .submitToken()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new Observer<SubmitToken>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SubmitToken submitToken) {
                    BindPhoneViaWeChatActivity.this.submitToken = submitToken;
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone_via_wechat);
        // The token request is started first, so it runs alongside the profile request made
        // further down.
        refreshSubmitToken();
        mAvatar = (SimpleDraweeView) find(R.id.avatar);
        mNickname = (TextView) find(R.id.nickname);
        mAccount = (EditText) find(R.id.account);
        mGetCode = (TextView) find(R.id.get_code);
        mBindPhone = find(R.id.bind_phone);
        mVerfyCode = (EditText) find(R.id.verify_code);
        mAccount.addTextChangedListener(this);
        mVerfyCode.addTextChangedListener(this);
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
        mBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBind();
            }
        });

        getIntent().getStringExtra("userId");
        String openId = getIntent().getStringExtra("openid");
        String accessToken = getIntent().getStringExtra("access_token");

        // The progress indicator is hidden from either onError or onComplete, so it stays visible
        // until the profile request ends one way or the other.
        showProgress();
        Services.get(AccountService.class)
            .getWeixinUserInfo(accessToken, openId)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new Observer<WXUserInforesponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(WXUserInforesponse wxUserInforesponse) {
                    wxInfo = wxUserInforesponse;
                    // The avatar and nickname are shown as soon as the profile arrives; the
                    // progress indicator only goes away when the stream completes.
                    mAvatar.setImageURI(wxInfo.getHeadimgurl());
                    mNickname.setText(wxInfo.getNickname());
                }

                @Override
                public void onError(Throwable e) {
                    hideProgress();
                    toast(getString(R.string.get_wechat_error));
                }

                @Override
                public void onComplete() {
                    hideProgress();
                }
            });
    }

    /**
     * Reads the phone and code at tap time and sends them to bindPhone; later edits to the fields
     * do not affect this request.
     */
    private void doBind() {
        showProgress();
        Services.get(AccountService.class)
            .bindPhone(mAccount.getText().toString(), mVerfyCode.getText().toString())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                new OnResponseCallback<String, StringReponse>() {
                    @Override
                    public void onComplete() {
                        hideProgress();

                    }

                    @Override
                    protected void onSuccess(String string) {
                        // When the profile is loaded, the success toast, the Session update and
                        // closing the screen are left to updateUserInfoByWX after the profile
                        // update succeeds. Without the profile, they happen here directly.
                        if (wxInfo != null) {
                            updateUserInfoByWX(wxInfo.getHeadimgurl(),
                                wxInfo.getNickname());
                        } else {
                            toast(getString(R.string.bind_success));
                            // The phone saved in Session is the text in the phone field when the
                            // success arrives.
                            Session.setPhone(BindPhoneViaWeChatActivity.this,
                                mAccount.getText().toString());
                            // getCallingActivity is non-null only when this screen was started for
                            // a result; then the caller receives RESULT_OK, otherwise MainActivity
                            // is started before this screen finishes.
                            if (getCallingActivity() != null) {//may be null
                                setResult(Activity.RESULT_OK);
                            } else {
                                startActivity(new Intent(BindPhoneViaWeChatActivity.this,
                                    MainActivity.class));
                            }
                            finish();
                        }
                    }

                    @Override
                    protected void onResponseError(int code, String message) {
                        toast(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                }
            );
    }

    /**
     * Sends the WeChat avatar URL and nickname as the new profile. The submit token goes as a map
     * with one entry, keyed by the token's own key, or as an empty map when no token has arrived
     * yet.
     */
    private void updateUserInfoByWX(String headImageUrl, String nickname) {
        final UserInfoModel infoModel = new UserInfoModel();
        infoModel.setHeadImgUrl(headImageUrl);
        infoModel.setNickName(nickname);
        final Map<String, String> submitToken = new HashMap<>();
        if (this.submitToken != null) {
            submitToken.put(this.submitToken.getKey(), this.submitToken.getValue());
        }

        Services.get(UserService.class)
            .setInfo(infoModel, submitToken)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new OnResponseCallback<UserInfoModel, UserInfoResponse>() {
                @Override
                public void onComplete() {
                    hideProgress();
                    // A new token is requested after each profile update, so a later attempt does
                    // not send the one just used.
                    refreshSubmitToken();
                }

                @Override
                protected void onSuccess(UserInfoModel userInfoModel) {
                    toast(getString(R.string.bind_success));
                    Session.setPhone(BindPhoneViaWeChatActivity.this,
                        mAccount.getText().toString());
                    // This is the same exit as the no-profile branch in doBind: RESULT_OK to a
                    // caller, or MainActivity otherwise.
                    if (getCallingActivity() != null) {//may be null
                        setResult(Activity.RESULT_OK);
                    } else {
                        startActivity(new Intent(BindPhoneViaWeChatActivity.this,
                            MainActivity.class));
                    }
                    finish();
                }

                @Override
                protected void onResponseError(int code, String message) {
                    toast(message);
                }

                @Override
                protected void onError(Throwable throwable, String message) {
                    // Runs the base handling first, then shows its message as a toast.
                    super.onError(throwable, message);
                    toast(message);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
    }

    /**
     * Rejects an empty phone or one shorter than 5 characters with a warning. Otherwise it starts
     * the countdown, and the SMS request is sent from onSubscribe, so it goes out at the same
     * moment the phone field is locked.
     */
    private void sendCode() {
        String phone = mAccount.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() < 5) {
            toast(getString(R.string.phone_warning));
            return;
        }

        PhoneLoginViewModel.countdown()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The disposable is stored before the code request is made, so onDestroy can
                    // cancel the countdown even while that request is still pending.
                    countdownDisposable = d;
                    toggleUsable(false);
                    // The result of this request only produces a toast. A response with a 2xx
                    // status reports the code as sent; any other status, or a thrown error,
                    // reports failure.
                    Services.get(AccountService.class)
                        .getVerifyCode(phone)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response>() {
                            @Override
                            public void accept(Response s) {
                                hideProgress();
                                if (s.isSuccessful()) {
                                    toast(getString(R.string.code_sent));
                                } else {
                                    toast(getString(R.string.code_sent_failed));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                toast(getString(R.string.code_sent_failed));
                            }
                        });
                }

                @Override
                public void onNext(Long aLong) {
                    // Each countdown value is shown on the code button as seconds; for example, 59
                    // is shown as "59s".
                    mGetCode.setText(String.format(Locale.getDefault(), "%ds", aLong));
                }

                @Override
                public void onError(Throwable e) {
                    // Whether the countdown ends normally or with an error, the code button and
                    // phone field are unlocked and the button label is restored.
                    toggleUsable(true);
                    mGetCode.setText(getString(R.string.get_code));
                }

                @Override
                public void onComplete() {
                    toggleUsable(true);
                    mGetCode.setText(getString(R.string.get_code));
                }
            });
    }

    /**
     * Locks or unlocks the code button and the phone field together, so the number cannot be
     * edited while its countdown runs.
     */
    private void toggleUsable(boolean usable) {
        mGetCode.setEnabled(usable);
        mGetCode.setClickable(usable);
        mAccount.setEnabled(usable);
    }

    /**
     * Disposing the countdown here stops its callbacks from reaching the views after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recomputes both buttons on every edit. The code button needs at least 11 characters in the
     * phone field, and bind needs that plus a non-empty code. For example, 11 digits with an empty
     * code enable only the code button.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        mGetCode.setEnabled(mAccount.getText().length() >= 11);
        mBindPhone.setEnabled(mAccount.getText().length() >= 11 && mVerfyCode.getText().length() > 0);
    }
}
