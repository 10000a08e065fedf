/*
 * Covers WeChat sign-in against the backend server. Logging in by WeChat without a phone leads to
 * the bind-phone screen, and the texted code attaches a number to the account. A phone account can
 * bind WeChat from the user page. A WeChat identity already held by another account is refused.
 * identity() reads the openid the sign-in stored, and the server's accounts are compared against
 * it.
 */
package com.lantevik.app.water.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.MainTopNavActivity;
import com.lantevik.app.water.ui.v.BindPhoneViaWeChatActivity;
import com.lantevik.app.water.ui.v.BindWeChatActivity;

import backend.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** WeChat login, then binding a phone to it; binding WeChat to an account. */
public class WeChatJobTest extends BackendRun {

    @Test
    public void weChatLoginWithoutAPhoneBindsOneByItsCode() throws Exception {
        start();
        driver.run("click:id/ivMine; click:id/wechatSignInButton");
        top(BindPhoneViaWeChatActivity.class);
        // The bind-phone screen is ready once its account field appears. The session already
        // counts as logged in before any phone is bound.
        until("the WeChat profile", () -> driver.find("id/account") != null);
        assertTrue(Session.isLogin(app));
        driver.run("type:id/account=13912345678; click:id/get_code");
        until("code sent", () -> server.lastCode("13912345678") != null);
        driver.run("type:id/verify_code=" + server.lastCode("13912345678") + "; click:id/bind_phone");
        top(MainActivity.class);
        assertEquals(text(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", Session.getPhone(app));
        State.Account account = server.state.accounts.get(0);
        assertEquals("13912345678", account.phone);
        // The account holds both the bound phone and the WeChat openid.
        assertEquals(identity(), account.openid);
    }

    @Test
    public void aPhoneAccountBindsWeChat() throws Exception {
        openBindWeChat();
        driver.run("click:id/use");
        top(MainTopNavActivity.class);
        assertEquals(text(R.string.wechat_binding_succeeded), ShadowToast.getTextOfLatestToast());
        assertEquals(identity(), server.state.accounts.get(0).openid);
    }

    @Test
    public void aWeChatBoundToAnotherAccountIsRefused() throws Exception {
        openBindWeChat();
        // The other account is added after WeChat sign-in, holding the same openid. Pressing use
        // then collides with it, and the user's account keeps a null openid.
        State.Account other = new State.Account();
        other.id = 99;
        other.openid = identity();
        server.state.accounts.add(other);
        driver.run("click:id/use");
        until("refused", () -> text(R.string.wechat_already_binded).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.state.accounts.get(0).openid);
    }

    /**
     * Logged in by phone, the user page (opened as the processing tab's "view" opens it), its bind
     * tile (the pager slides to it as frames are drawn), WeChat signed in. Started for a result,
     * the bind screen knows its caller, as on Android.
     */
    private void openBindWeChat() throws Exception {
        MainActivity main = start();
        logIn("13800138000");
        // The page extra 1 opens the user page directly.
        main.startActivity(new Intent(main, MainTopNavActivity.class).putExtra("page", 1));
        MainTopNavActivity userPage = top(MainTopNavActivity.class);
        driver.run("click:id/tvUserInfo");
        // The pager's slide to the bind tile advances only as frames are drawn. The window is
        // drawn ten times, with a 20 ms wait between draws, before the tile is clicked.
        View screen = driver.window();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            screen.draw(new Canvas(frame));
            driver.waitFor(20);
        }
        driver.run("click:" + text(R.string.bind_wechat) + "; click:id/bind");
        BindWeChatActivity bind = top(BindWeChatActivity.class);
        // The shadow makes getCallingActivity return the user page's component.
        shadowOf(bind).setCallingActivity(userPage.getComponentName());
        // WeChat sign-in counts as done once the use button becomes visible.
        until("signed in to WeChat", () -> bind.findViewById(R.id.use).getVisibility() == View.VISIBLE);
    }

    /**
     * Returns null when no WeChat sign-in has stored an openid in these preferences.
     */
    private String identity() {
        return app.getSharedPreferences("shareutil_test_identity", Context.MODE_PRIVATE).getString("openid", null);
    }
}
