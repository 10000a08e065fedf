/*
 * Declares the Retrofit endpoints for signing in and account upkeep: form, header and QR-code
 * login, verification codes, third-party sign-in and binding, phone binding, cancellation, and two
 * direct calls to an external OAuth service for an access token and a user profile. Paths are
 * mixed: those without a leading slash go under the base URL's path, those with one start at its
 * host root, and absolute URLs ignore the base URL entirely.
 */
package com.lantevik.app.water.network.services;

import com.lantevik.app.water.network.request.AccountLoginThirdpartyRequest;
import com.lantevik.app.water.network.request.ReqSendCode;
import com.lantevik.app.water.network.response.AccountLoginResponse;
import com.lantevik.app.water.network.response.CommonResponse;
import com.lantevik.app.water.network.response.LoginResultResponse;
import com.lantevik.app.water.network.response.QRCodeLoginResponse;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.response.WXOpenIDResponse;
import com.lantevik.app.water.network.response.WXUserInforesponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountService {

    /**
     * The fields are sent as an application/x-www-form-urlencoded body, and Retrofit leaves out
     * any field whose value is null.
     */
    @FormUrlEncoded
    @POST("account/login")
    Observable<LoginResultResponse> accountLogin(@Field("password") String password,@Field("username") String userName,@Field("appId") String appId,@Field("model") String model);

    /**
     * Uses the same path as accountLogin, but the credentials travel in the x-username and
     * x-password headers, with no request body and a different response type.
     */
    @POST("account/login")
    Observable<AccountLoginResponse> login(@Header("x-username") String username, @Header("x-password") String password);

    /**
     * An absolute URL bypasses the configured base URL, so this call goes to that host (or where
     * Api.at points a run).
     */
    @POST("https://api.example/adapi/account/qrcodeLogin")
    Observable<QRCodeLoginResponse> loginQRCode(@Query("qrDetail") String account);


    @GET("api/account/verifycode")
    Observable<Response<Void>> getVerifyCode(@Header("x-mobile") String mobile);

    @POST("api/account/signin/thirdparty")
    Observable<AccountLoginResponse> loginThirdparty(@Body AccountLoginThirdpartyRequest request);

    /**
     * A Completable only completes or errors and discards any response body.
     */
    @POST("api/account/thirdparty")
    Completable bindThirdparty(@Body AccountLoginThirdpartyRequest request);

    @POST("api/account/phone")
    Observable<StringReponse> bindPhone(@Header("x-mobile") String mobile, @Header("x-code") String code);

    /**
     * The other access-token query values are fixed in the annotation, and Retrofit adds the code
     * query after them.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&grant_type=authorization_code")
    Observable<WXOpenIDResponse> getWeixinAccessToken(@Query("code") String code);

    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WXUserInforesponse> getWeixinUserInfo(@Query("access_token") String token, @Query("openid") String openid);

    @POST("/adapi/account/cancel")
    Observable<StringReponse> logout();

    @POST("send/sendCode")
    Observable<StringReponse> sendCodeEncryption(@Body ReqSendCode reqCode);

    /**
     * 获取验证码
     */
    @POST("admin/PhoneHandler_user/send")
    Observable<CommonResponse> getCode(@Query("phone") String userName,@Query("type") String type);

}
