/*
 * Holds the host constants and lazily builds one shared ApiService from a Retrofit that BaseApi
 * configures for API_HOST2, using double-checked locking so concurrent first callers create it
 * only once.
 */
package com.lantevik.app.water.api;

import com.lantevik.app.water.api.base.BaseApi;

import retrofit2.Retrofit;

/**
 * 接口管理类
 */
public class UploadApi {
    public static final String API_HOST1 = "https://app.example/api/";
    public static String HOST = "http://app.example:8080";
    public static final String API_HOST2 = "https://app.example/aidu/";

    //双重校验锁
    private static volatile ApiService apiService;


    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (UploadApi.class) {
                if (apiService == null) {
                    // The instance is discarded; the private constructor exists only for its side
                    // effect of assigning the static apiService field.
                    new UploadApi();
                }
            }
        }
        return apiService;
    }

    private UploadApi() {
        Retrofit retrofit = new BaseApi().getRetrofit(API_HOST2);

        apiService = retrofit.create(ApiService.class);
    }
}
