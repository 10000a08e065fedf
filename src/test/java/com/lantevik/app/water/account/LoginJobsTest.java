package com.lantevik.app.water.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.country.PickActivity;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.v.LoginChangeActivity;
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
        Intent pickIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        PickActivity pick = next(login, PickActivity.class);
        type(pick.findViewById(R.id.et_search), "44");
        RecyclerView list = pick.findViewById(R.id.rv_pick);
        until("rows", () -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        shadowOf(login).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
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
}
