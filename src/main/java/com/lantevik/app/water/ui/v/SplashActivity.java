/*
 * Runs the app's splash and entry screen. On the first launch it shows a privacy dialog. Agreeing
 * leads to a runtime permission request, or skips it on Android 8.0 and 8.1, and then firsToMain
 * opens MainActivity. Declining closes the screen. On later launches, onResume starts a two-second
 * timer that opens MainActivity; onPause and onDestroy dispose it through the shared disposable
 * field. The screen also offers WeChat login: onClickToWechatLogin passes the WeChat openid and
 * token to wxlogin, which saves the server's Session and then opens either MainActivity or a
 * phone-binding screen whose result onActivityResult handles.
 */
package com.lantevik.app.water.ui.v;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.databinding.ActivitySplashBinding;
import com.lantevik.app.water.network.Services;
import com.lantevik.app.water.network.request.AccountLoginThirdpartyRequest;
import com.lantevik.app.water.network.response.AccountLoginResponse;
import com.lantevik.app.water.network.services.AccountService;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.vm.PhoneLoginViewModel;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.view.FirstTimePrivacyDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.shaohui.shareutil.LoginUtil;
import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;

import pl.tajchert.nammu.Nammu;

public class SplashActivity extends AbstractBindActivity<ActivitySplashBinding> {
    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Request codes for screens started for a result; onActivityResult tells the returns apart by
     * these values, so each must be distinct.
     */
    private static final int REQUEST_BIND_WX = 4097;
    private static final int REQUEST_PHONE_LOGIN = 4098;
    private static final int REQUEST_PASSWORD_LOGIN = 4099;
    /**
     * Added to the permission list next to the Manifest permissions in requestPermission.
     */
    private static final String ACTION_USB_PERMISSION = "ACTION.USB_PERMISSION";
    private int oldSystemUI;
    private FirstTimePrivacyDialog dialog;
    /**
     * Holds the pending splash timer from onResume so that onPause and onDestroy can cancel it.
     */
    private Disposable disposable;

    @Override
    public ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

        Nammu.init(this);


        bindView.tvAppName.setText(getString(R.string.app_name));
        // The first-time flag stays true until firsToMain clears it, so the dialog shows on every
        // launch until the user agrees.
        if (PreferencesUtils.getInstance().getFirstTimeEnter()) {
            dialog = new FirstTimePrivacyDialog();
            dialog.setListener(new FirstTimePrivacyDialog.Listener() {
                @Override
                public void onDisAgree() {
                    // Declining leaves the flag set, so the dialog appears again on the next
                    // launch.
                    finish();
                }

                @Override
                public void onAgree() {
                    // 隐私协议提示，同意后才可以继续执行
                    requestPermission(SplashActivity.this);
                }
            });
            // A dialog with the same tag can already exist, for example one restored after the
            // activity is recreated. Removing it first, and synchronously with commitNow, keeps
            // two copies from stacking before show adds the new one.
            Fragment prev = getSupportFragmentManager().findFragmentByTag("FirstTimePrivacyDialog");
            if (prev != null) {
                getSupportFragmentManager().beginTransaction().remove(prev).commitNow();
            }

            dialog.show(getSupportFragmentManager(), "FirstTimePrivacyDialog");
        }


        // 已有任务被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * Later launches go on to MainActivity after two seconds with the splash in front; a screen
     * opened from it (language, login) stops the timer, and coming back starts it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On first launch the privacy flow leads to MainActivity instead of the timer. The
        // isFinishing check stops a timer from starting after initViews has already called finish.
        if (PreferencesUtils.getInstance().getFirstTimeEnter() || isFinishing()) {
            return;
        }
        // The delay runs off the main thread, and the completion is delivered back on the main
        // thread, where startActivity and finish must run. The timer emits once and then
        // completes, so onComplete does the navigation.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that leaving the screen before the two seconds pass can cancel
                        // the navigation.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing stops a pending timer, so a screen opened from here (login, language) is not
        // covered by MainActivity. onResume later starts a fresh full two seconds.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void requestPermission(Context context) {
        // On API 26 and 27 no runtime permissions are requested; the flow goes straight to
        // firsToMain.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            //     当版本是安卓O/8/8.1方案修改
            firsToMain();
        } else {
            List<String> permissionList = new ArrayList<>();
            String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
            String CAMERA = Manifest.permission.CAMERA;
            String COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
            String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
            String CHANGE_NETWORK_STATE = Manifest.permission.CALL_PHONE;
            permissionList.add(WRITE_EXTERNAL_STORAGE);//写入SDCARE
            permissionList.add(READ_EXTERNAL_STORAGE);//读取SDCARE
            permissionList.add(CAMERA);//调用相机
            permissionList.add(COARSE_LOCATION);//手机网络定位
            permissionList.add(FINE_LOCATION);//手机服务定位
            permissionList.add(CHANGE_NETWORK_STATE);//拨打电话权限
            permissionList.add(ACTION_USB_PERMISSION);//USB权限
            // Android 12 (API 31) and later split Bluetooth access into these runtime permissions,
            // so they are only added there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // 12 android
                String scan = Manifest.permission.BLUETOOTH_SCAN;
                permissionList.add(scan);
                String bluetoothADVERTISE = Manifest.permission.BLUETOOTH_ADVERTISE;
                permissionList.add(bluetoothADVERTISE);
                String bluetoothCONNECT = Manifest.permission.BLUETOOTH_CONNECT;
                permissionList.add(bluetoothCONNECT);
            }
            // The result arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions((Activity) context, permissionList.toArray(new String[]{}), 1);  //申请权限
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues whatever the user granted or denied and whatever the request code, so a denial
        // never blocks entry to the app.
        firsToMain();
    }

    private void firsToMain() {
        // Clearing the first-time flag means later launches skip the dialog and take the timer
        // path in onResume. finish takes the splash off the back stack.
        IApplication.initFun();
        PreferencesUtils.getInstance().setFirstTimeEnter(false); // 不是第一次进入app
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void initListeners() {

        bindView.llIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        bindView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindView.pawLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both login buttons open the same screen; its onPause stops the splash timer
                // until the user comes back.
                startActivity(new Intent(SplashActivity.this, LoginChangeActivity.class));
            }
        });
        bindView.phoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, LoginChangeActivity.class));
            }
        });
    }


    /**
     * 打开本应用的系统设置页面
     */
    public void showAppSettings() {
        // The "package:" URI points the system settings at this app's own details page, where the
        // user can change its permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    /**********************************************************************************************/
    //判断是否登录，根据session验证
    private void init() {
        // With no login or no stored phone, a non-null "from" extra keeps the user here with a
        // cleared Session and a freshly set layout. Without that extra, MainActivity opens with
        // close=true. A logged-in user with a phone goes straight to MainActivity.
        if ((!Session.isLogin(this)) || TextUtils.isEmpty(Session.getPhone(this))) {
            String fromWhere = getIntent().getStringExtra("from");
            if (fromWhere != null) {
                Session.clear(this);
                setContentView(R.layout.activity_splash);
                // Restores the system UI flags held in oldSystemUI before the screen is shown or
                // left.
                changeSystemUI(oldSystemUI);
                ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return;
            }
            changeSystemUI(oldSystemUI);
            startActivity(new Intent(this, MainActivity.class).putExtra("close", true));
            finish();
        } else {
            changeSystemUI(oldSystemUI);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also disposed here because the activity can be destroyed without the timer having been
        // cleared. Dismissing the dialog keeps it from outliving the activity.
        if (disposable != null) {
            disposable.dispose();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void onClickToWechatLogin(View view) {
        // Clearing first means a failed or cancelled WeChat attempt leaves no earlier login
        // behind; the failure and cancel callbacks do nothing more.
        Session.clear(this);
        LoginUtil.login(this, 3, new LoginListener() {
            @Override
            public void loginSuccess(LoginResult result) {
                wxlogin(result.getToken().getOpenid(), result.getToken().getAccessToken());
            }

            @Override
            public void loginFailure(Exception e) {
            }

            @Override
            public void loginCancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // wxlogin saves a Session before it opens the binding screen, so a binding that does not
        // return RESULT_OK clears that half-finished login.
        if (requestCode == REQUEST_BIND_WX) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                Session.clear(this);
            }
        } else if (requestCode == REQUEST_PHONE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else if (requestCode == REQUEST_PASSWORD_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    /**
     * An inner, non-static span so that onClick can use the activity's getResources for the page
     * title. The link text is drawn without an underline.
     */
    public class CustomUrlSpan extends ClickableSpan {
        private String url;
        private Context context;

        public CustomUrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // 设置超链接无下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opens the URL in WebViewActivity under the "_url" extra, with "from" set to "policy"
            // and the agreement title under "_title".
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("_url", url);
            intent.putExtra("from", "policy");
            intent.putExtra("_title", getResources().getString(R.string.agreement_and_statement));
            context.startActivity(intent);
        }
    }

    /**********************************************************************************************/


    private void wxlogin(String openid, String accessToken) {
        showProgress();

        AccountLoginThirdpartyRequest request = new AccountLoginThirdpartyRequest();
        request.setType(AccountLoginThirdpartyRequest.Thirdparty.WEIXIN);
        request.setId(openid);
        request.setToken(accessToken);

        // The callback is typed on the server's LoginResult; onSuccess receives that parsed body,
        // and onResponseError receives the server's code and message.
        Services.get(AccountService.class)
                .loginThirdparty(request)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new com.lantevik.app.water.network.call.OnResponseCallback<com.lantevik.app.water.ui.m.LoginResult, AccountLoginResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    protected void onSuccess(com.lantevik.app.water.ui.m.LoginResult responseBody) {
                        Log.d("Weixin========", "login success");
                        // The old Session is cleared so none of its fields survive next to the new
                        // WeChat login. The "1" marks the session as coming from WeChat, and
                        // saveSessionId stores the token, account id and account.
                        Session.clear(SplashActivity.this);
                        Session.save(SplashActivity.this,
                                responseBody.getExpert(), responseBody.getAccountId(),
                                responseBody.getUserId(), responseBody.getToken(),
                                responseBody.getAccount(), responseBody.getOpenid(), responseBody.getType());
                        Session.setFromWXLogin(SplashActivity.this, "1");
                        PhoneLoginViewModel.saveSessionId(SplashActivity.this, responseBody.getToken(), responseBody.getAccountId(), responseBody.getAccount());
                        // An empty account means no phone is bound yet. The binding screen is
                        // started for a result, and REQUEST_BIND_WX routes its return through
                        // onActivityResult.
                        if (TextUtils.isEmpty(responseBody.getAccount())) {
                            startActivityForResult(PhoneLoginViewModel.bindPhone(SplashActivity.this, openid, accessToken, responseBody.getUserId()), REQUEST_BIND_WX);
                            return;
                        }
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        SplashActivity.this.finish();
                    }

                    @Override
                    protected void onError(Throwable e, String message) {
                        e.printStackTrace();
                        // Network or parsing failures show the exception's message; server-side
                        // rejections show the server message in onResponseError.
                        confirmBuilderDialog(e.getMessage());
                    }

                    @Override
                    protected void onResponseError(int code, String message) {
                        confirmBuilderDialog(message);
                    }
                });
    }

    private void doBind(String openid, String accessToken) {
        showProgress();

        final AccountLoginThirdpartyRequest request = new AccountLoginThirdpartyRequest();
        request.setType(AccountLoginThirdpartyRequest.Thirdparty.WEIXIN);
        request.setId(openid);
        request.setToken(accessToken);

        // The call signals success only through completion, so the Action runs once after the bind
        // succeeds.
        Services.get(AccountService.class)
                .bindThirdparty(request)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        hideProgress();
                        Session.setOpenId(SplashActivity.this, openid, com.lantevik.app.water.ui.m.LoginResult.Thirdparty.WEIXIN);
                        // When started for a result, the caller gets RESULT_OK and resumes its own
                        // flow; otherwise this screen opens MainActivity itself.
                        if (getCallingActivity() != null) {
                            setResult(RESULT_OK);
                        } else {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        }
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideProgress();
                        if (throwable instanceof com.lantevik.app.water.network.call.ResponseException) {
                            com.lantevik.app.water.network.call.ResponseException e = (com.lantevik.app.water.network.call.ResponseException) throwable;
                            // Status 409 from either error type shows the localized already-bound
                            // message instead of the raw text. Any other throwable type only hides
                            // the progress.
                            if (e.code() == 409) {
                                confirmBuilderDialog(getString(R.string.wechat_already_binded));
                            } else {
                                confirmBuilderDialog(e.message());
                            }
                        } else if (throwable instanceof retrofit2.HttpException) {
                            retrofit2.HttpException e = (retrofit2.HttpException) throwable;
                            e.printStackTrace();
                            confirmBuilderDialog(e.code() == 409 ? getString(R.string.wechat_already_binded) : e.message());
                        }
                    }
                });
    }


    private void updateSystemUi() {
        //设置全屏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Sticky immersive mode lets the bars appear briefly on a swipe and then hide again
            // without clearing the flags.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏虚拟按键(导航栏)
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void changeSystemUI(int type) {
        getWindow().getDecorView().setSystemUiVisibility(type);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "close" extra replaces this instance: finish removes it and a new SplashActivity
        // starts in its place.
        boolean close = intent.getBooleanExtra("close", false);
        if (close) {
            finish();
            startActivity(new Intent(this, SplashActivity.class));
        }
    }

    public void onClickLanguageSelect(View v) {

        Intent intent = new Intent(SplashActivity.this, LanguageSelectActivity.class);
        // Tells LanguageSelectActivity, under the "activity" extra, which screen opened it.
        intent.putExtra("activity", "SplashActivity");
        startActivity(intent);
    }
}
