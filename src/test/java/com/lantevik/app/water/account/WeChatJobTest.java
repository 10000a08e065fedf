package com.lantevik.app.water.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.MainTopNavActivity;
import com.lantevik.app.water.ui.v.BindPhoneViaWeChatActivity;
import com.lantevik.app.water.ui.v.BindWeChatActivity;
import com.lantevik.app.water.ui.v.LoginChangeActivity;

import backend.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J8: WeChat login, then binding a phone to it; binding WeChat to an account. */
public class WeChatJobTest extends BackendRun {

    @Test
    public void weChatLoginWithoutAPhoneBindsOneByItsCode() {
        MainActivity main = start();
        click(main.findViewById(R.id.ivMine));
        LoginChangeActivity login = next(main, LoginChangeActivity.class);
        click(login.findViewById(R.id.wechatSignInButton));
        BindPhoneViaWeChatActivity bind = next(login, BindPhoneViaWeChatActivity.class);
        assertTrue(Session.isLogin(bind));

        type(bind.findViewById(R.id.account), "13912345678");
        click(bind.findViewById(R.id.get_code));
        until("code sent", () -> server.lastCode("13912345678") != null);
        type(bind.findViewById(R.id.verify_code), server.lastCode("13912345678"));
        click(bind.findViewById(R.id.bind_phone));
        until("bound", bind::isFinishing);
        assertEquals(bind.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", Session.getPhone(bind));
        State.Account account = server.state.accounts.get(0);
        assertEquals("13912345678", account.phone);
        assertTrue(account.openid.startsWith("test-"));
    }

    @Test
    public void aPhoneAccountBindsWeChat() {
        BindWeChatActivity bind = openBindWeChat();
        click(bind.findViewById(R.id.use));
        returnTo(userPage, bind);
        assertEquals(bind.getString(R.string.wechat_binding_succeeded), ShadowToast.getTextOfLatestToast());
        assertEquals(identity(), server.state.accounts.get(0).openid);
    }

    @Test
    public void aWeChatBoundToAnotherAccountIsRefused() {
        BindWeChatActivity bind = openBindWeChat();
        State.Account other = new State.Account();
        other.id = 99;
        other.openid = identity();
        server.state.accounts.add(other);
        click(bind.findViewById(R.id.use));
        until("refused", () -> bind.getString(R.string.wechat_already_binded).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, server.state.accounts.get(0).openid);
    }

    private MainTopNavActivity userPage;

    /** Logged in by phone, the user page's bind tile, WeChat signed in on the bind screen. */
    private BindWeChatActivity openBindWeChat() {
        MainActivity main = start();
        logIn(main, "13800138000");
        userPage = (MainTopNavActivity) open(new Intent(main, MainTopNavActivity.class).putExtra("page", 1));
        click(userPage.findViewById(R.id.tvUserInfo));
        tap(userPage.getWindow().getDecorView(), userPage.getString(R.string.bind_wechat));
        BindWeChatActivity bind = next(userPage, BindWeChatActivity.class);
        click(bind.findViewById(R.id.bind));
        until("signed in to WeChat", () -> bind.findViewById(R.id.use).getVisibility() == View.VISIBLE);
        return bind;
    }

    private String identity() {
        return app.getSharedPreferences("shareutil_test_identity", Context.MODE_PRIVATE).getString("openid", null);
    }
}
