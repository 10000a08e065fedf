/*
 * Backs the phone login screen through data binding. Getters feed the enable flags and texts, and
 * each state change calls notifyPropertyChanged for the bound properties that depend on it. The
 * e-mail login fragment reuses the static helpers countdown, sendCode, login, saveSessionId and
 * openPage. onCreate registers the country picker, so it must run before clickCountryOpen;
 * onDestroy unregisters the picker and stops any countdown. Phone and WeChat logins both save the
 * Session and the preference ids, then finish the activity with RESULT_OK.
 */
package com.lantevik.app.water.ui.vm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lantevik.app.water.AbstractActivity;
import com.lantevik.app.water.BR;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.country.PickActivity;
import com.lantevik.app.water.network.Services;
import com.lantevik.app.water.network.ServicesForHOST3;
import com.lantevik.app.water.network.request.AccountLoginThirdpartyRequest;
import com.lantevik.app.water.network.request.ReqSendCode;
import com.lantevik.app.water.network.response.LoginResultResponse;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.services.AccountService;
import com.lantevik.app.water.ui.m.LoginRes;
import com.lantevik.app.water.ui.m.LoginResult;
import com.lantevik.app.water.ui.v.BindPhoneViaWeChatActivity;
import com.lantevik.app.water.ui.v.WebViewActivity;
import com.lantevik.app.water.util.PreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import me.shaohui.shareutil.LoginUtil;
import me.shaohui.shareutil.login.LoginListener;

/**
 * Log in with a phone number and the code sent to it by SMS (activity_phone_login). The account
 * is the calling code of the picked country followed by the number, e.g. "8613800138000". After a
 * code is sent, the number is locked and the code button counts down 60 s.
 */
public class PhoneLoginViewModel extends FakeViewModel {
    public static final int COUNTDOWN_SECONDS = 60;
    private static final String APP_ID = "YOUR_APP_ID";
    // 验证码模版ID：登录
    private static final long CODE_MODEL = 0;

    /**
     * The number as typed, without the calling code; account() adds that.
     */
    private String phone;
    private String verifycode;
    /**
     * The code button's label: the get-code text when idle, or "Ns" while counting.
     */
    private String codeButtonText;
    /**
     * The picked country's calling code. It stays 86 until the picker returns another.
     */
    private int countryCode = 86;
    /**
     * True from startCountdown until stopCountdown; while true, the number field and the code
     * button are locked.
     */
    private boolean counting;
    private boolean checkedReadPrivacy;
    /**
     * The running countdown subscription; null before the first send.
     */
    private Disposable countdown;
    private ActivityResultLauncher<Intent> countryPicker;

    public PhoneLoginViewModel(AbstractActivity activity) {
        super(activity);
        codeButtonText = activity.getString(R.string.get_code);
    }

    /**
     * Seconds left before another code may be asked for: 60 at once, then one less each second
     * down to 1; completes when the 60 s are over.
     */
    public static Observable<Long> countdown() {
        // intervalRange emits 0 to 60, one per second, starting at once. map turns these into 60
        // down to 0, and takeWhile drops the 0 and completes there, 60 s after subscribing.
        return Observable.intervalRange(0, COUNTDOWN_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .map(n -> COUNTDOWN_SECONDS - n)
                .takeWhile(left -> left > 0);
    }

    /**
     * Asks the server to send a numeric login code to the account (phone or e-mail address).
     */
    public static Observable<StringReponse> sendCode(String username) {
        ReqSendCode request = new ReqSendCode();
        request.setAppId(APP_ID);
        request.setUsername(username);
        request.setModel(CODE_MODEL);
        request.setType(1);
        // The timestamp is in milliseconds and the zone is the device's id, e.g. "Asia/Shanghai".
        // setSign runs only once every field is set.
        request.setTimeStamp(String.valueOf(System.currentTimeMillis()));
        request.setTimeZone(TimeZone.getDefault().getID());
        request.setSign();
        // Answers are moved to the main thread here, so callers may touch views directly.
        return ServicesForHOST3.get(AccountService.class).sendCodeEncryption(request)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<LoginResultResponse> login(String username, String code) {
        // The template id is sent again, this time as a string, along with the code and the
        // username.
        return ServicesForHOST3.get(AccountService.class).accountLogin(code, username, APP_ID, String.valueOf(CODE_MODEL))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Beside the Session (the token of every request), a login is kept as the session id, account
     * id and user name that the settings tiles and the user page read.
     */
    public static void saveSessionId(Context context, String token, String accountId, String userName) {
        PreferencesUtils preferences = PreferencesUtils.getInstance(context);
        // The login token itself is stored as the session id.
        preferences.setSessionId(token);
        preferences.setAccountId(accountId);
        preferences.setUserName(userName);
    }

    /**
     * An account signed in through WeChat that has no phone number yet binds one next.
     */
    public static Intent bindPhone(Context context, String openid, String accessToken, String userId) {
        // The WeChat openid, access token and user id travel as extras under these keys.
        return new Intent(context, BindPhoneViaWeChatActivity.class)
                .putExtra("openid", openid).putExtra("access_token", accessToken).putExtra("userId", userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered under a fixed key directly on the activity's registry, so it has to be
        // unregistered by hand, which onDestroy does.
        countryPicker = mContext.getActivityResultRegistry().register("country_pick",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        // The current code is the default, so a result without the extra changes
                        // nothing. countryText then refreshes to show e.g. "+44".
                        countryCode = result.getData().getIntExtra(PickActivity.EXTRA_CODE, countryCode);
                        notifyPropertyChanged(BR.countryText);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // countryPicker is only set in onCreate, so this relies on onCreate having run.
        countryPicker.unregister();
        if (countdown != null) {
            countdown.dispose();
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
        // The submit button depends on the code, so every change refreshes it.
        notifyPropertyChanged(BR.enableSubmit);
    }

    public String getCodeButtonText() {
        return codeButtonText;
    }

    public String getCountryText() {
        return "+" + countryCode;
    }

    public boolean isEnablePhone() {
        return !counting;
    }

    public boolean isEnbleCodeButton() {
        // The code button needs at least 5 characters after trimming, so "1234" keeps it off; it
        // is also off while counting.
        return !counting && phone != null && phone.trim().length() >= 5;
    }

    public boolean isEnableSubmit() {
        // Submit needs the privacy box ticked, a non-empty number and a non-empty code. Here the
        // number is only checked for emptiness, not trimmed.
        return checkedReadPrivacy && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifycode);
    }

    public boolean isCheckedReadPrivacy() {
        return checkedReadPrivacy;
    }

    /**
     * Runs before the two-way binding stores the text, so the new number is taken from the field.
     */
    public void accountTextChange(Editable editable) {
        phone = editable.toString();
        // Both the code button and the submit button depend on the number.
        notifyPropertyChanged(BR.enbleCodeButton);
        notifyPropertyChanged(BR.enableSubmit);
    }

    private String account() {
        // The calling code and the number are joined with no separator, e.g. 86 and " 13800138000
        // " give "8613800138000".
        return countryCode + phone.trim();
    }

    public void clickSendCode(View view) {
        // The countdown starts before the request answers, so a second tap cannot send again. A
        // failure ends it early and frees the button.
        startCountdown();
        sendCode(account()).compose(mContext.bindToLifecycle()).subscribe(response -> {
            if (response.getCode() == 0) {
                toast(R.string.code_sent);
            } else {
                stopCountdown();
                toast(R.string.code_sent_failed);
            }
        }, throwable -> {
            stopCountdown();
            toast(R.string.code_sent_failed);
        });
    }

    private void startCountdown() {
        // counting is set before the notifications, so the bound getters already read the locked
        // state.
        counting = true;
        notifyPropertyChanged(BR.enablePhone);
        // Each tick becomes "60s" … "1s". Completion after 60 s and an error both go to
        // stopCountdown.
        countdown = countdown().observeOn(AndroidSchedulers.mainThread()).subscribe(left -> {
            codeButtonText = String.format(Locale.getDefault(), "%ds", left);
            notifyPropertyChanged(BR.codeButtonText);
        }, throwable -> stopCountdown(), this::stopCountdown);
        notifyPropertyChanged(BR.enbleCodeButton);
    }

    private void stopCountdown() {
        if (countdown != null) {
            countdown.dispose();
        }
        counting = false;
        // Restores the label and unlocks the number and the code button, whether the countdown ran
        // out or the send failed.
        codeButtonText = mContext.getString(R.string.get_code);
        notifyPropertyChanged(BR.codeButtonText);
        notifyPropertyChanged(BR.enablePhone);
        notifyPropertyChanged(BR.enbleCodeButton);
    }

    public void clickLogin(View view) {
        // The account string is built once and reused for the request, the Session and the
        // preferences, so all three store the same value.
        String account = account();
        showProgress();
        login(account, verifycode).compose(mContext.bindToLifecycle()).subscribe(response -> {
            hideProgress();
            if (response.getCode() == 0 && response.getData() != null) {
                LoginRes res = response.getData();
                // Phone login stores the full account, country code included, both as the Session
                // account and as the saved user name.
                Session.save(mContext, "", res.getAccountId(), res.getUserId(), res.getToken(), account, "", LoginResult.Thirdparty.NOT);
                saveSessionId(mContext, res.getToken(), res.getAccountId(), account);
                loggedIn();
            } else {
                toast(response.getMsg());
            }
        }, throwable -> {
            hideProgress();
            toast(R.string.request_failed);
        });
    }

    public void clickLoginWechat(View view) {
        LoginUtil.login(mContext, 3, new LoginListener() {
            @Override
            public void loginSuccess(me.shaohui.shareutil.login.LoginResult result) {
                // Only the openid and access token from the WeChat result are passed on; a cancel
                // does nothing, and a failure shows a toast.
                wechatLogin(result.getToken().getOpenid(), result.getToken().getAccessToken());
            }

            @Override
            public void loginFailure(Exception e) {
                toast(R.string.get_wechat_error);
            }

            @Override
            public void loginCancel() {
            }
        });
    }

    private void wechatLogin(String openid, String accessToken) {
        AccountLoginThirdpartyRequest request = new AccountLoginThirdpartyRequest();
        request.setType(AccountLoginThirdpartyRequest.Thirdparty.WEIXIN);
        request.setId(openid);
        request.setToken(accessToken);
        showProgress();
        // This call goes through Services, while the phone code and login calls use
        // ServicesForHOST3.
        Services.get(AccountService.class).loginThirdparty(request)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindToLifecycle())
                .subscribe(response -> {
                    hideProgress();
                    LoginResult result = response.getData();
                    if (response.getCode() == 0 && result != null) {
                        Session.save(mContext, result.getExpert(), result.getAccountId(), result.getUserId(),
                                result.getToken(), result.getAccount(), result.getOpenid(), result.getType());
                        saveSessionId(mContext, result.getToken(), result.getAccountId(), result.getAccount());
                        // Marks the session as a WeChat login with the flag "1".
                        Session.setFromWXLogin(mContext, "1");
                        // An empty account means no phone number is bound yet. The bind screen is
                        // started, and loggedIn still finishes this activity, so the user lands on
                        // that screen.
                        if (TextUtils.isEmpty(result.getAccount())) {
                            mContext.startActivity(bindPhone(mContext, openid, accessToken, result.getUserId()));
                        }
                        loggedIn();
                    } else {
                        toast(response.getMsg());
                    }
                }, throwable -> {
                    hideProgress();
                    toast(R.string.request_failed);
                });
    }

    private void loggedIn() {
        toast(R.string.logined);
        // RESULT_OK tells whoever started the activity that the login succeeded.
        mContext.setResult(RESULT_OK);
        mContext.finish();
    }

    public void clickCountryOpen(View view) {
        countryPicker.launch(new Intent(mContext, PickActivity.class));
    }

    public void clickCheckedReadPrivacy(View view) {
        // Runs on the checkbox's click, so the view is the CompoundButton and its new checked
        // state is read from it.
        checkedReadPrivacy = ((CompoundButton) view).isChecked();
        notifyPropertyChanged(BR.enableSubmit);
    }

    public void clickUserAgreement(View view) {
        openPage(mContext, "http://app.example:8080/ad_map/file/user-agreement.txt", R.string.settings_protocol);
    }

    public void clickPrivacyPolicy(View view) {
        openPage(mContext, "http://app.example:8080/ad_map/file/privacy-policy.txt", R.string.settings_privacy);
    }

    public static void openPage(Context context, String url, int title) {
        // The page address and the title, resolved here from its resource id to text, are passed
        // as the _url and _title extras.
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("_url", url)
                .putExtra("_title", context.getString(title)));
    }
}
