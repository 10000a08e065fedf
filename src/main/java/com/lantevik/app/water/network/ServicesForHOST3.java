/*
 * Builds Retrofit service proxies on OkHttp clients aimed at base URL API_HOST3, with the same
 * water.server override, session token header and body logging as Services. Accept-Language comes
 * from the language saved in the app's preferences rather than from the device locale. The static
 * block and get() build the long-timeout setup, and get() replaces the shared retrofit field on
 * each call. get2() builds a short-timeout client whose 401 responses trigger an auth-needed
 * broadcast, and getLanguage() turns the saved code into the header value afresh for each request.
 */
package com.lantevik.app.water.network;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.network.component.GsonAdapter;
import com.lantevik.app.water.util.LogUtils;
import com.lantevik.app.water.util.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Date;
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

public final class ServicesForHOST3 {
    /**
     * Assigned in the static block and replaced on every get(); get2() works from a local instance
     * of its own.
     */
    private static Retrofit retrofit = null;

    public static final String API_HOST3 = "https://service.example/adapi/";

    static {
        HttpLoggingInterceptor lc = new HttpLoggingInterceptor();
        lc.setLevel(HttpLoggingInterceptor.Level.BODY);
        lc.redactHeader("authorization");

        // Same timeouts as Services: 660 s write, 690 s read, 607 s connect. The logger is third
        // in the chain, so it prints the token redacted and sees the request before the language
        // header is added.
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
                        SharedPrefsUtils.getInstance().getLanguage();
                        // The header follows the saved app language, not the device's, so changing
                        // it in the preferences takes effect on the next request without
                        // rebuilding the client.
                        String ly = getLanguage();
                        Log.d("---log---", "语言=" + ly);

                        // When getLanguage() meets an unlisted code it returns an empty string,
                        // and the request then carries an empty Accept-Language header.
                        Request request = original.newBuilder()
                                .addHeader("Accept-Language", ly)
                                .build();
                        okhttp3.Response originalResponse = chain.proceed(request);
                        originalResponse.code();
                        // Only the status line from Response.toString() is logged here, framed by
                        // marker lines under this class's simple name.
                        LogUtils.d(LOG_TAG, "====================", new Object[0]);
                        LogUtils.d(LOG_TAG, originalResponse.toString(), new Object[0]);
                        LogUtils.d(LOG_TAG, "====================", new Object[0]);
                        return originalResponse;
                    }
                })
                .build();

        // Same Gson rules as Services: public fields are excluded in both directions and, since
        // that replaces the default exclusions, static and transient fields take part.
        // OffsetDateTime, Date and byte[] go through the GsonAdapter converters.
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .excludeFieldsWithModifiers(Modifier.PUBLIC)
                .registerTypeAdapter(OffsetDateTime.class, new GsonAdapter.OffsetDateTimeAdapter())
                .registerTypeAdapter(Date.class, new GsonAdapter.DateAdapter())
                .registerTypeAdapter(byte[].class, new GsonAdapter.ByteArrayAdapter())
                .create();

        // RxJava calls made through these services are subscribed on Schedulers.io(), so results
        // arrive off the main thread unless the observer switches.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client)
                .baseUrl(API_HOST3)
                .build();
    }

    /**
     * Initialised after the static block, yet read only inside intercept() once a response comes
     * back, by which time class setup is complete.
     */
    private static final String LOG_TAG = ServicesForHOST3.class.getSimpleName();

    /**
     * Rebuilds the same long-timeout client, Gson and Retrofit as the static block on each call
     * and overwrites the shared field before creating the proxy, so each returned service has its
     * own OkHttpClient.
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
                        SharedPrefsUtils.getInstance().getLanguage();
                        String ly = getLanguage();
                        Log.d("---log---", "语言=" + ly);

                        Request request = original.newBuilder()
                                .addHeader("Accept-Language", ly)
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
                .baseUrl(API_HOST3)
                .build();

        return retrofit.create(service);
    }

    /**
     * Differs from get() in its 60 s write, 90 s read and 7 s connect timeouts, in logging no
     * status line, and in checking for 401 after the call; the Retrofit it uses stays local.
     */
    public static <T> T get2(final Class<T> service) {
        HttpLoggingInterceptor lc = new HttpLoggingInterceptor();
        lc.setLevel(HttpLoggingInterceptor.Level.BODY);
        lc.redactHeader("authorization");

        OkHttpClient client = new OkHttpClient.Builder()
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60 + 30, TimeUnit.SECONDS)
                .connectTimeout(7, TimeUnit.SECONDS)
                .addInterceptor(Api.TO_SERVER)
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(lc)
                .addInterceptor(new okhttp3.Interceptor() {
                    @NotNull
                    @Override
                    public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                        Request original = chain.request();
                        SharedPrefsUtils.getInstance().getLanguage();
                        String ly = getLanguage();
                        Log.d("---log---", "语言=" + ly);
                        Request request = original.newBuilder()
                                .addHeader("Accept-Language", ly)
                                .build();
                        okhttp3.Response originalResponse = chain.proceed(request);
                        if (originalResponse.code() == 401) {
                            // handle authentication failure
                            String message = "";

                            try {
                                // peekBody copies up to Long.MAX_VALUE bytes, so in effect the
                                // whole body, and leaves the original readable for the caller's
                                // converter. A non-JSON body or one without a message string ends
                                // in the empty catch, so the broadcast is skipped but the 401
                                // response is still returned as is.
                                JSONObject j = new JSONObject(originalResponse.peekBody(Long.MAX_VALUE).string());
                                message = j.getString("message");
                                // Sends the same ACTION_NEED_AUTH broadcast as Services.get2,
                                // carrying the server's message text as the message extra.
                                IApplication.getApplication().sendBroadcast(new Intent("com.lantevik.app.measure.ACTION_NEED_AUTH").putExtra("message", message));
                            } catch (JSONException e) {
                            }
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
                .baseUrl(API_HOST3)
                .build();

        return retrofit.create(service);
    }

    // Maps the saved app language to the Accept-Language value; empty or "zh" means zh-CN
    private static String getLanguage() {
        String ly = "";
        // Read from preferences on each call; a code not in the chain below, such as ja, leaves ly
        // as the empty string.
        String language = SharedPrefsUtils.getInstance().getLanguage();
        if (language.equals("")) {
            ly = "zh-CN";
        } else if (language.equals("zh")) {
            ly = "zh-CN";
        } else if (language.equals("en")) {
            ly = "en-US";
        } else if (language.equals("de")) {
            ly = "de-DE";
        } else if (language.equals("ko")) {
            // The ko, ar, th, tr and vi values use an underscore (ko_KR) where the others use a
            // hyphen (de-DE), and the server receives them exactly as written.
            ly = "ko_KR";
        } else if (language.equals("fr")) {
            ly = "fr-FR";
        } else if (language.equals("ru")) {
            ly = "ru-RU";
        } else if (language.equals("es")) {
            ly = "es-ES";
        } else if (language.equals("ar")) {
            ly = "ar_SA";
        } else if (language.equals("th")) {
            ly = "th_TH";
        } else if (language.equals("tr")) {
            ly = "tr_TR";
        } else if (language.equals("vi")) {
            ly = "vi_VN";
        }
        return ly;
    }

    /**
     * Same token rule as in Services: the token is read from Session per request and, when
     * non-empty, sent unchanged in the authorization header; an empty or null token leaves the
     * request without it.
     */
    private static class AuthInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            String token = Session.getToken(IApplication.getApplication());
            Request.Builder builder = chain.request().newBuilder();

            if (TextUtils.isEmpty(token)) {
                return chain.proceed(builder.build());
            }

            builder.addHeader("authorization", token);
            return chain.proceed(builder.build());
        }
    }

}
