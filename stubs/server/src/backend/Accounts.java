// Stands in for the app's back-end (a server that cannot be had here): accounts, sign-in by code, WeChat and QR code, user info.
package backend;

import static backend.BackendServer.blank;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class Accounts {

    static void register(BackendServer s) {
        State state = s.state;

        // Codes by SMS or e-mail: the signed request may carry the code the app picked ("captcha").
        s.on("POST send/sendCode", c -> {
            JsonObject request = c.json();
            s.checkHmac(request, "username", "type", "model");
            String captcha = str(request, "captcha");
            long type = request.has("type") ? request.get("type").getAsLong() : 1;
            s.sendCode(str(request, "username"), blank(captcha) ? BackendServer.newCode(type) : captcha);
            return null;
        });
        s.on("POST admin/PhoneHandler_user/send", c -> {
            s.sendCode(c.q("phone"), BackendServer.newCode(c.q("type") == null ? 1 : Long.parseLong(c.q("type"))));
            return new JsonArray();
        });
        s.on("GET api/account/verifycode", c -> {
            s.sendCode(c.header("x-mobile"), BackendServer.newCode(1));
            return null;
        });

        // Sign-in with the code sent to a phone or address (a new name makes an account) or with a password.
        s.on("POST account/login", c -> {
            Map<String, String> form = c.form();
            String name = form.getOrDefault("username", c.header("x-username"));
            String secret = form.getOrDefault("password", c.header("x-password"));
            if (blank(name) || blank(secret)) {
                throw fail("account and verification code are required");
            }
            State.Account account = s.findAccount(name);
            if (s.takeCode(name, secret)) {
                account = account != null ? account : s.newAccount(name);
            } else if (account == null || account.password == null || !account.password.equals(secret)) {
                throw fail("wrong verification code or password");
            }
            return s.login(account, "NOT");
        });

        // WeChat: the identity the share/login library reports (openid and access token).
        s.on("POST api/account/signin/thirdparty", c -> {
            JsonObject request = c.json();
            String openid = wechatId(request);
            State.Account account = byOpenid(state, openid);
            if (account == null) {
                account = s.newAccount(null);
                account.openid = openid;
            }
            account.wxToken = str(request, "token");
            return s.login(account, "WEIXIN");
        });
        s.on("POST api/account/thirdparty", c -> {
            State.Account me = c.account();
            JsonObject request = c.json();
            State.Account other = byOpenid(state, wechatId(request));
            if (other != null && other != me) {
                throw new BackendServer.Fail(409, 409, "this WeChat account is bound to another account");
            }
            me.openid = wechatId(request);
            me.wxToken = str(request, "token");
            return null;
        });
        s.on("GET sns/userinfo", c -> {
            State.Account account = byOpenid(state, c.q("openid"));
            if (account == null || account.wxToken == null || !account.wxToken.equals(c.q("access_token"))) {
                return BackendServer.Raw.json(200, obj("errcode", 40001, "errmsg", "invalid credential"));
            }
            // Only three fields; WeChat's sns/userinfo also gives sex, province, city, country,
            // privilege and unionid.
            return BackendServer.Raw.json(200, obj("openid", account.openid, "nickname", account.nickName,
                    "headimgurl", account.headImgUrl));
        });

        s.on("POST api/account/phone", c -> {
            State.Account me = c.account();
            String phone = c.header("x-mobile");
            State.Account other = s.findAccount(phone);
            if (other != null && other != me) {
                throw fail("this phone number is bound to another account");
            }
            if (!s.takeCode(phone, c.header("x-code"))) {
                throw fail("wrong verification code");
            }
            me.phone = BackendServer.address(phone);
            return null;
        });

        // User info; the PUT form takes a one-time submit token as its query.
        s.on("GET api/misc/submit_token", c -> {
            String value = BackendServer.random(32, "0123456789abcdef");
            state.submitTokens.add(value);
            return BackendServer.Raw.json(200, obj("key", "submit_token", "value", value));
        });
        s.on("PUT api/user", c -> {
            State.Account me = c.account();
            if (!state.submitTokens.remove(String.valueOf(c.q("submit_token")))) {
                throw fail("the form has expired, please try again");
            }
            JsonObject request = c.json();
            me.headImgUrl = request.has("headImgUrl") ? str(request, "headImgUrl") : me.headImgUrl;
            me.nickName = request.has("nickName") ? str(request, "nickName") : me.nickName;
            return userInfo(me);
        });
        s.on("GET account/accountDetail", c -> userInfo(c.account()));
        s.on("POST account/accountUpdate", c -> {
            State.Account me = c.account();
            JsonObject request = c.json();
            me.nickName = request.has("nickName") ? str(request, "nickName") : me.nickName;
            me.userName = request.has("userName") ? str(request, "userName") : me.userName;
            me.companyName = request.has("companyName") ? str(request, "companyName") : me.companyName;
            me.address = request.has("address") ? str(request, "address") : me.address;
            return userInfo(me);
        });
        s.on("POST account/cancel", c -> {
            c.account();
            state.tokens.remove(c.token());
            return null;
        });

        // QR login: another terminal shows a QR text and polls it; the signed-in app confirms it.
        s.on("GET account/qrcode", c -> {
            String text = "water-login:" + BackendServer.random(24, "0123456789abcdef");
            state.qrLogins.put(text, "");
            return text;
        });
        s.on("POST account/qrcodeLogin", c -> {
            State.Account me = c.account();
            if (!"".equals(state.qrLogins.get(c.q("qrDetail")))) {
                throw fail("this QR code is not valid or has been used");
            }
            state.qrLogins.put(c.q("qrDetail"), (String) s.login(me, "NOT").get("token"));
            return null;
        });
        s.on("GET account/qrcodeState", c -> {
            String token = state.qrLogins.get(c.q("qrDetail"));
            if (token == null) {
                throw fail("this QR code is not valid or has been used");
            }
            if (!token.isEmpty()) {
                state.qrLogins.remove(c.q("qrDetail"));
            }
            return token.isEmpty() ? null : obj("token", token, "accountId", String.valueOf(state.tokens.get(token)));
        });
    }

    private static String wechatId(JsonObject request) {
        if (!"WEIXIN".equals(str(request, "type")) || blank(str(request, "id")) || blank(str(request, "token"))) {
            throw fail("a WeChat sign-in is required");
        }
        return str(request, "id");
    }

    private static State.Account byOpenid(State state, String openid) {
        for (State.Account account : state.accounts) {
            if (openid != null && openid.equals(account.openid)) {
                return account;
            }
        }
        return null;
    }

    private static Map<String, Object> userInfo(State.Account account) {
        return obj("nickName", account.nickName, "userName", account.userName, "companyName", account.companyName,
                "address", account.address, "email", account.email, "headImgUrl", account.headImgUrl);
    }
}
