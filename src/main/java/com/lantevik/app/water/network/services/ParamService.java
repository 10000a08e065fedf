/*
 * Declares the Retrofit endpoints for device and data-processing parameters: signed device and
 * depth config lookups, the shared processing config list, and the per-user fix configs with their
 * list, add, update and delete calls, plus the initial fix configs by app id. The fix-config calls
 * use root paths under /adapi, while the first three are appended under the base URL's path.
 */
package com.lantevik.app.water.network.services;

import com.lantevik.app.water.network.response.DataProcessParamServiceResponse;
import com.lantevik.app.water.network.response.FixDataProcessParamServiceResponse;
import com.lantevik.app.water.network.response.ParamServiceResponse;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.response.ZnParamServiceResponse;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ParamService {

    @GET("device/config")
    Observable<ParamServiceResponse> deviceConfig(@Query("deviceNo") String deviceName, @Query("sign") String md5, @Query("timeStamp") String timestamp);

    @GET("device/depthConfig")
    Observable<ZnParamServiceResponse> depthConfig(@Query("deviceNo") String deviceName, @Query("sign") String md5, @Query("timeStamp") String timestamp);


    @GET("admt/configs")
    Observable<DataProcessParamServiceResponse> dataProcessConfig();


    @GET("/adapi/admt/fixConfigs")
    Observable<FixDataProcessParamServiceResponse> getFixDataProcessConfig(@Query("deviceModel") String deviceModel,@Query("appId") String appId);

    @GET("/adapi/admt/userFixConfigs")
    Observable<FixDataProcessParamServiceResponse> getFixDataProcessConfigLogined(@Query("deviceModel") String deviceModel,@Query("appId") String appId);

    @POST("/adapi/admt/userFixUpdate")
    Observable<StringReponse> updateFixDataProcessConfig(@Body FixDataProcessParamConfig config);

    @POST("/adapi/admt/userFixDel/{id}")
    Observable<StringReponse> delFixDataProcessConfig(@Path("id") String id);

    @POST("/adapi/admt/userFixAdd")
    Observable<StringReponse> addFixDataProcessConfig(@Body FixDataProcessParamConfig config);


    @GET("/adapi/admt/initConfig")
    Observable<FixDataProcessParamServiceResponse> getFixDataLoginNoModelProcessConfig(@Query("appId") String appId);

    @GET("/adapi/admt/initConfigNoToken")
    Observable<FixDataProcessParamServiceResponse> getFixDataNoModelProcessConfig(@Query("appId") String appId);
}
