/*
 * Declares the Retrofit endpoints for AI configurations and their usage logs: fetching the initial
 * or per-device-model config lists, adding, updating and deleting user configs, marking a log's
 * valid state, and recording, listing and reading logs. Each call returns a cold RxJava
 * Observable, so the request is sent only when something subscribes. Every path starts with a
 * slash, so Retrofit resolves it from the host root of the base URL rather than under any base
 * path.
 */
package com.lantevik.app.water.network.services;

import com.lantevik.app.water.network.request.ReqAiConfigAdd;
import com.lantevik.app.water.network.request.ReqAiUseLog;
import com.lantevik.app.water.network.request.ReqAiUseLogState;
import com.lantevik.app.water.network.response.AIConfigResponse;
import com.lantevik.app.water.network.response.AiRecordDetailResponse;
import com.lantevik.app.water.network.response.AiRecordReponse;
import com.lantevik.app.water.network.response.StringReponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AIService {

    @GET("/adapi/ai/initConfig")
    Observable<AIConfigResponse> getAIConfigsInit(@Query("appId") String devId);

    @GET("/adapi/ai/deviceAiConfigs")
    Observable<AIConfigResponse> getAIConfigsByDevice(@Query("appId") String devId,@Query("deviceModel") String deviceModel);

    @POST("/adapi/ai/useLogValidState")
    Observable<StringReponse> setValid(@Body ReqAiUseLogState reqAiUseLogState);

    @POST("/adapi/ai/userConfigAdd")
    Observable<StringReponse> addConfig(@Body ReqAiConfigAdd reqAiConfigAdd);

    @POST("/adapi/ai/userConfigUpdate")
    Observable<StringReponse> updateConfig(@Body ReqAiConfigAdd reqAiConfigAdd);

    @POST("/adapi/ai/userConfigDel/{id}")
    Observable<StringReponse> delConfig(@Path("id") String id);

    @POST("/adapi/ai/addUseLog")
    Observable<StringReponse> addHistory(@Body ReqAiUseLog reqAiUseLog);

    @GET("/adapi/ai/useLogs")
    Observable<AiRecordReponse> loadHistory();

    @GET("/adapi/ai/useLogDetail/{logId}")
    Observable<AiRecordDetailResponse> getAIRecordDetail(@Path("logId") String logId);

}
