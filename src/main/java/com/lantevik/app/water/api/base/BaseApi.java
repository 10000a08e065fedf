/*
 * Builds Retrofit clients for the app's APIs in two separate ways. getRetrofit makes a fresh
 * OkHttp client on every call, with a retry interceptor, a logging interceptor that masks
 * passwords, a 100 MB disk cache and one-minute timeouts, and returns a Retrofit that turns
 * responses into RxJava2 observables of plain strings or JSON objects. Separately,
 * initClient_BaseUrl builds one shared Retrofit into a static field the first time it runs, and
 * getInstance and create depend on that.
 */
package com.lantevik.app.water.api.base;

import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.network.Api;
import com.lantevik.app.water.util.NetWorkUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseApi {
    /**
     * Set only by the private constructor, so create works only after initClient_BaseUrl has built
     * the first instance; getRetrofit never assigns it.
     */
    private static Retrofit retrofit;

    /**
     * 60 * 1000 = 60000, passed with TimeUnit.MILLISECONDS, so both the connect and read timeouts
     * are one minute.
     */
    public static final int CONNECT_TIME_OUT = 60 * 1000;//超时连接最长时间
    public static final int READ_TIME_OUT = 60 * 1000;//读取的最长超时时间

    /**
     * In seconds: 60 * 60 * 24 * 2 = 172800, two days, used as max-stale in the offline response
     * header.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;//缓存时间

    /**
     * Read by the retry interceptor at each request rather than copied at build time, so changing
     * it also affects clients this instance has already built.
     */
    public int maxRetry = 3;//最大重试次数

    private int retryNum = 0;

    public BaseApi() {

    }

    private BaseApi(OkHttpClient client, String baseUrl) {
        // A null client falls back to a default OkHttpClient, without the retry, logging or cache
        // set up in getRetrofit.
        if (client == null) client = new OkHttpClient();
        retrofit = new Retrofit.Builder()
                .baseUrl(Api.at(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 利用Retrofit构造器，获取与服务器连接的方法
     */
    public Retrofit getRetrofit(String url) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 日志中隐藏密码
                Log.w("HTTP_LOG", message.replaceAll("user_pass=[^&\\s]*", "user_pass=***"));
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        // Requires the IApplication instance to exist already, since the cache lives in a "cache"
        // folder under the app's cache directory.
        File httpCacheDirectory = new File(IApplication.getApplication().getApplicationContext().getCacheDir(), "cache");
        // 100 * 1024 * 1024 = 104857600 bytes of disk cache.
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);

        Interceptor retryInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The header is added once, and the same built request is reused for every retry.
                Request request = chain.request().newBuilder()
                        .addHeader("Content-Type","application/json")

                        .build();
                Log.d("ApiUrl", "intercept: =======Content-Type==========");
                Response response = chain.proceed(request);
                // Only non-2xx responses are retried; with maxRetry 3 there are at most 4
                // attempts, and the last response is returned even if it still failed. An
                // IOException from proceed is not caught, so it ends the loop. Each failed
                // response is closed before the next attempt so its body and connection are
                // released.
                int tries = 0;
                while (!(response.isSuccessful()) && tries < maxRetry) {
                    tries++;
                    response.close();
                    response = chain.proceed(request);
                }
                return response;
            }
        };

        // The retry interceptor is added before the logging one, so each retried attempt also
        // passes through logging.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(retryInterceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache).build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(Api.at(url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    /**
     * 拦截器
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            // Captured before any rewrite, so the online branch copies the caller's original
            // Cache-Control onto the response.
            String cacheControl = request.cacheControl().toString();

            // 无网络时重写请求
            if (!NetWorkUtil.isNetConnected(IApplication.getApplication().getApplicationContext())) {
                // Offline, an empty request header becomes FORCE_NETWORK; any existing one becomes
                // FORCE_CACHE.
                request = request.newBuilder()
                        .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }
            Response response = chain.proceed(request);
            // Connectivity is checked again after proceed, so the result can differ from the first
            // check.
            if (NetWorkUtil.isNetConnected(IApplication.getApplication().getApplicationContext())) {
                response = response.newBuilder()
                        .removeHeader("Pragma")// 清除头信息，移除可能引起服务器缓存的header
                        .header("Cache-Control", cacheControl)// 有网络使用网络数据
                        .build();
            } else {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .build();
            }

            return response;
        }
    };


    private static String mBaseUrl;
    private static BaseApi mInstance;

    public static BaseApi initClient_BaseUrl(OkHttpClient client, String BaseUrl) {
        // Overwritten on every call, but the instance is built only on the first call, so a later
        // call's client and URL never reach the shared Retrofit.
        BaseApi.mBaseUrl = BaseUrl;
        if (mInstance == null) {
            synchronized (BaseApi.class) {
                if (mInstance == null) {
                    mInstance = new BaseApi(client, BaseUrl);
                }
            }
        }
        return mInstance;
    }

    public static BaseApi getInstance() {
        // Checked before mInstance, so if neither is set the BaseUrl message is thrown.
        if (mBaseUrl == null) {
            throw new RuntimeException("Please initialize Your \"BaseUrl\" in Application before use");
        }

        if (mInstance == null) {
            throw new RuntimeException("Please initialize Your \"RetrofitClient\" in Application before use");
        }
        return mInstance;
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

}
