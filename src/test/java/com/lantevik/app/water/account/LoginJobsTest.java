package com.lantevik.app.water.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.country.PickActivity;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.v.LoginChangeActivity;
import com.lantevik.app.water.ui.v.UserInfoActivity;
import com.lantevik.app.water.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginJobsTest extends BackendRun {

    @Test
    public void phoneLoginWithPickedCountryAndTheTextedCode() {
        MainActivity main = start();
        click(main.findViewById(R.id.ivMine));
        LoginChangeActivity login = next(main, LoginChangeActivity.class);

        click(login.findViewById(R.id.country));
        PickActivity pick = next(login, PickActivity.class);
        type(pick.findViewById(R.id.et_search), "44");
        RecyclerView list = pick.findViewById(R.id.rv_pick);
        until("rows", () -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        returnTo(login, pick);
        until("country shown", () -> "+44".equals(((TextView) login.findViewById(R.id.country)).getText().toString()));

        type(login.findViewById(R.id.account), "7700900123");
        click(login.findViewById(R.id.codeButton));
        until("code sent", () -> server.lastCode("447700900123") != null);
        type(login.findViewById(R.id.verifyCode), server.lastCode("447700900123"));
        click(login.findViewById(R.id.cbReadPrivacy));
        click(login.findViewById(R.id.emailSignInButton));
        until("logged in", login::isFinishing);
        assertTrue(Session.isLogin(login));
        assertEquals("447700900123", PreferencesUtils.getInstance(login).getUserName());
        assertEquals(login.getString(R.string.logined), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailLoginWithTheMailedCode() {
        MainActivity main = start();
        click(main.findViewById(R.id.ivMine));
        LoginChangeActivity login = next(main, LoginChangeActivity.class);
        tap(login.getWindow().getDecorView(), login.getString(R.string.email_login));
        View form = login.getSupportFragmentManager().findFragmentByTag("tag_email").requireView();
        type(form.findViewById(R.id.etEmail), "Ann@Example.org");
        click(form.findViewById(R.id.btnCode));
        until("code mailed", () -> server.lastCode("ann@example.org") != null);
        type(form.findViewById(R.id.etPassword), server.lastCode("ann@example.org"));
        click(form.findViewById(R.id.cbReadPrivacy));
        click(form.findViewById(R.id.btnLogin));
        until("logged in", login::isFinishing);
        assertTrue(Session.isLogin(login));
        assertEquals("ann@example.org", server.state.accounts.get(0).email);
    }

    @Test
    public void userInfoIsShownEditedAndTheLogoutClearsBothLoginStores() {
        MainActivity main = start();
        logIn(main, "13800138000");
        click(main.findViewById(R.id.radioSysSetting));
        tap(main.getWindow().getDecorView(), main.getString(R.string.activity_label_user_info_main));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        until("shown", () -> "8613800138000".equals(((TextView) info.findViewById(R.id.tvNickname)).getText().toString()));

        click(info.findViewById(R.id.tvEdit));
        type(info.findViewById(R.id.tvRealName), "Li Lei");
        type(info.findViewById(R.id.tvCompany), "Survey Co");
        click(info.findViewById(R.id.tvEdit));
        dialogSaying(info.getString(R.string.update_success));
        assertEquals("Survey Co", server.state.accounts.get(0).companyName);
        assertEquals("Li Lei", server.state.accounts.get(0).userName);

        click(info.findViewById(R.id.tvLogout));
        press(dialogSaying(info.getString(R.string.logout_tip)), DialogInterface.BUTTON_NEGATIVE);
        until("logged out", info::isFinishing);
        assertFalse(Session.isLogin(info));
        assertEquals("", PreferencesUtils.getInstance(info).getSessionId());
        assertTrue(server.state.tokens.isEmpty());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        MainActivity main = start();
        click(main.findViewById(R.id.ivMine));
        LoginChangeActivity login = next(main, LoginChangeActivity.class);
        type(login.findViewById(R.id.account), "13800138000");
        click(login.findViewById(R.id.codeButton));
        until("code sent", () -> server.lastCode("8613800138000") != null);
        type(login.findViewById(R.id.verifyCode), server.lastCode("8613800138000").equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.cbReadPrivacy));
        click(login.findViewById(R.id.emailSignInButton));
        until("refused", () -> "wrong verification code or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.isLogin(login));
        assertFalse(login.isFinishing());
    }
}
