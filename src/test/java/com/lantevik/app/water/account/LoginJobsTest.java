/*
 * Logs in through the login screens against the backend server and checks the session from both
 * sides: Session and preferences in the app, and accounts and tokens on the server. The covered
 * paths are phone with a picked country, e-mail code, editing user info then logging out, and a
 * wrong code. Each login reads the code the server issued through lastCode.
 */
package com.lantevik.app.water.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.v.LoginChangeActivity;
import com.lantevik.app.water.ui.v.UserInfoActivity;
import com.lantevik.app.water.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Phone login with the country picker, e-mail login, user info and log out. */
public class LoginJobsTest extends BackendRun {

    @Test
    public void phoneLoginWithPickedCountryAndTheTextedCode() throws Exception {
        start();
        // The country search is typed as a calling code, then the country's row is clicked. The
        // picked code then prefixes the number.
        driver.run("click:id/ivMine; click:id/country; type:id/et_search=44; click:United Kingdom");
        shows("+44");
        driver.run("type:id/account=7700900123; click:id/codeButton");
        // The server files the code under the number with the picked prefix, "44", in front.
        until("code sent", () -> server.lastCode("447700900123") != null);
        driver.run("type:id/verifyCode=" + server.lastCode("447700900123") + "; click:id/cbReadPrivacy; click:id/emailSignInButton");
        top(MainActivity.class);
        assertTrue(Session.isLogin(app));
        // The stored user name is that prefixed number, not the number as typed.
        assertEquals("447700900123", PreferencesUtils.getInstance(app).getUserName());
        assertEquals(text(R.string.logined), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailLoginWithTheMailedCode() throws Exception {
        start();
        driver.run("click:id/ivMine; click:id/btnLogin; type:id/etEmail=Ann@Example.org; click:id/btnCode");
        // The address is typed with capitals, but the code is looked up lowercase and the account
        // stores it lowercase.
        until("code mailed", () -> server.lastCode("ann@example.org") != null);
        driver.run("type:id/etPassword=" + server.lastCode("ann@example.org") + "; click:id/cbReadPrivacy; click:id/btnLogin");
        top(MainActivity.class);
        assertTrue(Session.isLogin(app));
        assertEquals("ann@example.org", server.state.accounts.get(0).email);
    }

    @Test
    public void userInfoIsShownEditedAndTheLogoutClearsBothLoginStores() throws Exception {
        start();
        logIn("13800138000");
        driver.run("click:id/radioSysSetting; click:" + text(R.string.activity_label_user_info_main));
        top(UserInfoActivity.class);
        shows("8613800138000");
        // tvEdit is clicked twice: the first click opens the fields for editing and the second
        // saves them.
        driver.run("click:id/tvEdit; type:id/tvRealName=Li Lei; type:id/tvCompany=Survey Co; click:id/tvEdit");
        shows(text(R.string.update_success));
        assertEquals("Survey Co", server.state.accounts.get(0).companyName);
        assertEquals("Li Lei", server.state.accounts.get(0).userName);

        // A completed logout clears the app's Session flag, empties the stored session id and
        // leaves the server with no tokens.
        driver.run("click:" + text(R.string.confirm) + "; click:id/tvLogout; click:" + text(R.string.confirm));
        top(MainActivity.class);
        assertFalse(Session.isLogin(app));
        assertEquals("", PreferencesUtils.getInstance(app).getSessionId());
        assertTrue(server.state.tokens.isEmpty());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        start();
        driver.run("click:id/ivMine; type:id/account=13800138000; click:id/codeButton");
        until("code sent", () -> server.lastCode("8613800138000") != null);
        // Picks a code that surely differs from the one sent: "111111" if the server sent
        // "000000", otherwise "000000".
        String wrong = server.lastCode("8613800138000").equals("000000") ? "111111" : "000000";
        driver.run("type:id/verifyCode=" + wrong + "; click:id/cbReadPrivacy; click:id/emailSignInButton");
        // The toast shows the server's refusal text verbatim.
        until("refused", () -> "wrong verification code or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Session.isLogin(app));
        assertTrue(driver.top() instanceof LoginChangeActivity);
    }
}
