/*
 * Lets the user link a WeChat account or skip that step. onClickLogin runs the third-party login,
 * shows the returned nickname and avatar, and hides the skip and bind views so only the use view
 * stays visible. Tapping use sends the openid and access token to bindThirdparty, and on success
 * the openid is stored in Session. Success, skip and the up arrow all leave the same way:
 * RESULT_OK to a caller that started the screen for a result, otherwise MainActivity is started,
 * then the screen finishes.
 */
package com.lantevik.app.water.ui.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lantevik.app.water.AbstractActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.databinding.AppBindingAdpater;
import com.lantevik.app.water.network.Services;
import retrofit2.HttpException;
import com.lantevik.app.water.network.call.ResponseException;
import com.lantevik.app.water.network.request.AccountLoginThirdpartyRequest;
import com.lantevik.app.water.network.services.AccountService;
import com.lantevik.app.water.ui.main.MainActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import me.shaohui.shareutil.LoginUtil;
import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;

public class BindWeChatActivity extends AbstractActivity {

    private View mUse;
    private View mSkip;
    private View mBind;
    private SimpleDraweeView mAvatar;
    private TextView mName;
    /**
     * Set by a successful login in onClickLogin; the use view's click handler reads the openid and
     * access token from it.
     */
    private LoginResult result;
    /**
     * Kept so onDestroy can dispose a bind request that is still in flight.
     */
    private Disposable mBindDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);
        mUse = findViewById(R.id.use);
        mSkip = findViewById(R.id.skip);
        mBind = findViewById(R.id.bind);
        mAvatar = (SimpleDraweeView) find(R.id.avatar);
        mName = (TextView) find(R.id.name);
        mUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBind(result.getToken().getOpenid(), result.getToken().getAccessToken());
            }
        });
        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.bind_wechat);
    }

    /**
     * Builds a WEIXIN third-party request from the openid and token. The call produces no value,
     * so success is handled by an Action and failure by a Consumer.
     */
    private void doBind(final String openid, String accessToken) {
        showProgress();
        AccountLoginThirdpartyRequest loginThirdpartyRequest = new AccountLoginThirdpartyRequest();
        loginThirdpartyRequest.setType(AccountLoginThirdpartyRequest.Thirdparty.WEIXIN);
        loginThirdpartyRequest.setId(openid);
        loginThirdpartyRequest.setToken(accessToken);
        mBindDisposable = Services.get(AccountService.class)
            .bindThirdparty(loginThirdpartyRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action() {
                @Override
                public void run() {
                    hideProgress();
                    // The openid is saved with the WEIXIN type from the app's own LoginResult
                    // model, not the share library class of the same name held in result.
                    Session.setOpenId(BindWeChatActivity.this, openid,
                        com.lantevik.app.water.ui.m.LoginResult.Thirdparty.WEIXIN);
                    if (getCallingActivity() != null) {//may be null
                        setResult(Activity.RESULT_OK);
                    } else {
                        startActivity(new Intent(BindWeChatActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable thr) {
                    hideProgress();
                    // A 409 status is shown as the already-bound message for both the app's
                    // ResponseException and Retrofit's HttpException. For example, an
                    // HttpException with code 409 shows that message, while any other code shows
                    // the exception's own message text.
                    if (thr instanceof ResponseException) {
                        ResponseException e = (ResponseException) thr;
                        if (e.code() == 409) {
                            toast(getString(R.string.wechat_already_binded));
                        } else {
                            toast(e.message());
                        }
                    } else if (thr instanceof HttpException) {
                        HttpException ex = (HttpException) thr;
                        ex.printStackTrace();
                        toast(ex.code() == 409 ? getString(R.string.wechat_already_binded) : ex.message());
                    } else {
                        // Any other error type is shown using its toString text.
                        thr.printStackTrace();
                        toast(thr.toString());
                    }
                }
            });

    }

    @Override
    protected void onDestroy() {
        if (mBindDisposable != null) {
            mBindDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Defers to the base class and adds no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate leaves through close, just like the skip view.
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void close() {
        if (getCallingActivity() != null) {//may be null
            setResult(Activity.RESULT_OK);
        } else {
            startActivity(new Intent(BindWeChatActivity.this, MainActivity.class));
        }
        finish();
    }

    public void onClickLogin(View view) {
        // Login failure and cancel are ignored, so the screen stays as it was.
        LoginUtil.login(this, 3, new LoginListener() {
            @Override
            public void loginSuccess(LoginResult loginResult) {
                result = loginResult;
                mName.setText(loginResult.getUserInfo().getNickname());
                String headImageUrl = loginResult.getUserInfo().getHeadImageUrl();

                // Loads the avatar through the app's binding adapter at 128 by 128.
                AppBindingAdpater.image(mAvatar, headImageUrl, 128, 128);
                // After a login, only the use view remains; skip and bind are set to GONE, so they
                // take no space in the layout.
                mUse.setVisibility(View.VISIBLE);
                mSkip.setVisibility(View.GONE);
                mBind.setVisibility(View.GONE);
            }

            @Override
            public void loginFailure(Exception e) {

            }

            @Override
            public void loginCancel() {

            }
        });
    }
}
