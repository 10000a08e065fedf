package com.lantevik.app.water.network;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.network.component.GsonAdapter;
import com.lantevik.app.water.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.OffsetDateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Services {
    /**
     * Set by the static block and overwritten by each get() call; get2() builds a local Retrofit
     * that shadows this field and leaves it alone.
     */
    private static Retrofit retrofit = null;

    static {
        HttpLoggingInterceptor lc = new HttpLoggingInterceptor();
        lc.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Redaction affects only this logger's output and the real token still goes on the wire.
        // The logger sits after AuthInterceptor, so without this line each token would be printed
        // in full.
        lc.redactHeader("authorization");

        // Timeouts are in seconds: 11 * 60 = 660 for writes, 11 * 60 + 30 = 690 for reads and 10 *
        // 60 + 7 = 607 for connecting. Interceptors run in the order added: TO_SERVER rewrites the
        // URL, AuthInterceptor adds the token, the logger prints the request it receives, and only
        // then is Accept-Language added, so that header does not show in the logged request.
        OkHttpClient client = new OkHttpClient.Builder()
                .writeTimeout(11 * 60, TimeUnit.SECONDS)
                .readTimeout(11 * 60 + 30, TimeUnit.SECONDS)
                .connectTimeout(10 * 60 + 7, TimeUnit.SECONDS)
                .addInterceptor(Api.TO_SERVER)
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(lc)
                .addInterceptor(new okhttp3.Interceptor() {
                    @NotNull
                    @Override
                    public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                        Request original = chain.request();
                        // The locale is read per request, so a language switch in the app's
                        // resources takes effect on the next call without rebuilding the client.
                        Configuration config = IApplication.getApplication().getResources().getConfiguration();
                        Locale locale = config.locale;
                        String lang = "";
                        // Only Chinese keeps the device locale; everything else is sent as en-US
                        if (!locale.getLanguage().equals("zh")) {
                            lang = "en-US";
                        } else {
                            // Example: a zh_TW locale gives zh-TW, while a zh locale with no
                            // country gives zh- because getCountry() returns an empty string.
                            lang = locale.getLanguage() + "-" + locale.getCountry();
                        }
                        Log.d("---log---", "语言=" + lang);
                        // addHeader appends rather than replaces, so a request that already
                        // carries Accept-Language is sent with both values.
                        Request request = original.newBuilder()
                                .addHeader("Accept-Language", lang)
                                .build();
                        okhttp3.Response originalResponse = chain.proceed(request);
                        originalResponse.code();
                        // Logs Response.toString(), which carries protocol, status code, message
                        // and URL, between two marker lines; the body itself is printed by the
                        // body-level logger earlier in the chain.
                        LogUtils.d(LOG_TAG, "====================", new Object[0]);
                        LogUtils.d(LOG_TAG, originalResponse.toString(), new Object[0]);
                        LogUtils.d(LOG_TAG, "====================", new Object[0]);
                        return originalResponse;
                    }
                })
                .build();

        // excludeFieldsWithModifiers(PUBLIC) leaves public fields out of JSON in both directions,
        // and because it replaces Gson's default exclusions, static and transient fields are no
        // longer skipped. Pretty printing only adds whitespace to serialized request bodies.
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .excludeFieldsWithModifiers(Modifier.PUBLIC)
                .registerTypeAdapter(OffsetDateTime.class, new GsonAdapter.OffsetDateTimeAdapter())
                .registerTypeAdapter(Date.class, new GsonAdapter.DateAdapter())
                .registerTypeAdapter(byte[].class, new GsonAdapter.ByteArrayAdapter())
                .create();

        // Calls returned as RxJava types are subscribed on Schedulers.io(), so the request runs on
        // an I/O thread and observers that touch views must switch threads themselves.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client)
                .baseUrl("https://service.example/api/")
                .build();
    }

    /**
     * Builds a fresh OkHttpClient, Gson and Retrofit on each call, identical in configuration to
     * the static block, so services from separate calls share no connection pool or dispatcher.
     */
    public static <T> T get(final Class<T> service) {
        HttpLoggingInterceptor lc = new HttpLoggingInterceptor();
        lc.setLevel(HttpLoggingInterceptor.Level.BODY);
        lc.redactHeader("authorization");

        OkHttpClient client = new OkHttpClient.Builder()
                .writeTimeout(11 * 60, TimeUnit.SECONDS)
                .readTimeout(11 * 60 + 30, TimeUnit.SECONDS)
                .connectTimeout(10 * 60 + 7, TimeUnit.SECONDS)
                .addInterceptor(Api.TO_SERVER)
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(lc)
                .addInterceptor(new okhttp3.Interceptor() {
                    @NotNull
                    @Override
                    public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                        Request original = chain.request();
                        Configuration config = IApplication.getApplication().getResources().getConfiguration();
                        Locale locale = config.locale;
                        String lang = "";
                        if (!locale.getLanguage().equals("zh")) {
                            lang = "en-US";
                        } else {
                            lang = locale.getLanguage() + "-" + locale.getCountry();
                        }
                        Log.d("---log---", "语言=" + lang);

                        Request request = original.newBuilder()
                                .addHeader("Accept-Language", lang)
                                .build();
                        okhttp3.Response originalResponse = chain.proceed(request);
                        originalResponse.code();
                        LogUtils.d(LOG_TAG, "====================", new Object[0]);
                        LogUtils.d(LOG_TAG, originalResponse.toString(), new Object[0]);
                        LogUtils.d(LOG_TAG, "====================", new Object[0]);
                        return originalResponse;
                    }
                })
                .build();


        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .excludeFieldsWithModifiers(Modifier.PUBLIC)
                .registerTypeAdapter(OffsetDateTime.class, new GsonAdapter.OffsetDateTimeAdapter())
                .registerTypeAdapter(Date.class, new GsonAdapter.DateAdapter())
                .registerTypeAdapter(byte[].class, new GsonAdapter.ByteArrayAdapter())
                .create();

        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client)
                .baseUrl("https://service.example/api/")
                .build();

        return retrofit.create(service);
    }

    /**
     * Declared after the static block but read only inside intercept() once a response arrives,
     * after class initialisation has finished, so the interceptors built there find it set.
     */
    private static final String LOG_TAG = Services.class.getSimpleName();
    public static <T> T get2(final Class<T> service){
        HttpLoggingInterceptor lc = new HttpLoggingInterceptor();
        lc.setLevel(HttpLoggingInterceptor.Level.BODY);
        lc.redactHeader("authorization");

        OkHttpClient client = new OkHttpClient.Builder()
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60+30, TimeUnit.SECONDS)
                .connectTimeout(7, TimeUnit.SECONDS)
                .addInterceptor(Api.TO_SERVER)
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(lc)
                .addInterceptor(new okhttp3.Interceptor() {
                    @NotNull
                    @Override
                    public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                        Request original = chain.request();
                        Configuration config = IApplication.getApplication().getResources().getConfiguration();
                        Locale locale = config.locale;
                        String lang = "";
                        if (!locale.getLanguage().equals("zh")) {
                            lang = "en-US";
                        } else {
                            lang = locale.getLanguage() + "-" + locale.getCountry();
                        }
                        Log.d("---log---", "语言=" + lang);
                        Request request = original.newBuilder()
                                .addHeader("Accept-Language", lang)
                                .build();
                        okhttp3.Response originalResponse = chain.proceed(request);

                        if (originalResponse.code() == 401) {
                            // handle authentication failure
                            String message = "";

                            try {
                                // peekBody(Long.MAX_VALUE) buffers a copy of the whole body, so
                                // the caller's converter can still read it after this check. A
                                // body that is not a JSON object or has no message string throws
                                // JSONException, which is swallowed, so no broadcast is sent and
                                // the 401 response still goes back to the caller.
                                JSONObject j = new JSONObject(originalResponse.peekBody(Long.MAX_VALUE).string());
                                message = j.getString("message");

                                // Broadcasts action com.lantevik.app.measure.ACTION_NEED_AUTH with
                                // the server's message as the message extra; the response is
                                // returned unchanged either way.
                                IApplication.getApplication().sendBroadcast(new Intent("com.lantevik.app.measure.ACTION_NEED_AUTH").putExtra("message", message));
                            } catch (JSONException e) { }
                        }

                        return originalResponse;
                    }
                })
                .build();


        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .excludeFieldsWithModifiers(Modifier.PUBLIC)
                .registerTypeAdapter(OffsetDateTime.class, new GsonAdapter.OffsetDateTimeAdapter())
                .registerTypeAdapter(Date.class, new GsonAdapter.DateAdapter())
                .registerTypeAdapter(byte[].class, new GsonAdapter.ByteArrayAdapter())
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create
                        (gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client)
                .baseUrl("https://service.example/water/")
                .build();

        return retrofit.create(service);
    }

    /**
     * Reads the token from Session on every request, so logging in or out applies to the next call
     * without rebuilding any client. An empty or null token sends the request without the header;
     * otherwise the token goes into authorization exactly as stored, with no scheme prefix.
     */
    private static class AuthInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            String token = Session.getToken(IApplication.getApplication());
            Request.Builder builder = chain.request().newBuilder();

            if(TextUtils.isEmpty(token)) {
                return chain.proceed(builder.build());
            }

            builder.addHeader("authorization", token);
            return chain.proceed(builder.build());
        }
    }

}
