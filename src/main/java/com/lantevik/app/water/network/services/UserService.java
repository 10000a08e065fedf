/*
 * Declares Retrofit calls that fetch account details, update them, and put user info.
 */
package com.lantevik.app.water.network.services;

import com.lantevik.app.water.network.request.ReqAccountUpdate;
import com.lantevik.app.water.network.response.UserInfoResponse;
import com.lantevik.app.water.ui.m.UserInfoModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface UserService {

    @PUT("api/user")
    Observable<UserInfoResponse> setInfo(@Body UserInfoModel info, @QueryMap Map<String, String> inTerms);

    @GET("/adapi/account/accountDetail")
    Observable<UserInfoResponse> getInfo();

    @POST("/adapi/account/accountUpdate")
    Observable<UserInfoResponse> updataInfo(@Body ReqAccountUpdate reqAccountUpdate);
}
