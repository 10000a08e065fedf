/*
 * Checks that HTTP error statuses reach the right OnResponseCallback hook. Each test starts a
 * loopback HTTP server that answers every path with the same JSON body, under a status the test
 * picks per call. Retrofit is set up with Gson and the synchronous RxJava3 adapter, so subscribe()
 * runs the whole call on the test thread. The hooks have therefore fired, in order, by the time
 * checkVersionAnsweredWith returns.
 */
package com.lantevik.app.water.network.call;

import static org.junit.Assert.assertEquals;

import com.lantevik.app.water.network.response.CheckVersionResponse;
import com.lantevik.app.water.network.services.MiscService;
import com.lantevik.app.water.ui.m.CheckVersion;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** HTTP failures of a real Retrofit call reach the callback hook their status belongs to. */
public class OnResponseCallbackTest {
    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads it while the test thread sets it.
     */
    private volatile int status;
    private MiscService service;

    @Before
    public void setUp() throws IOException {
        // Port 0 takes any free port, and the URL below reads the real port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body is the same for every status, so only the status decides which hook runs.
            byte[] body = "{\"code\":1,\"msg\":\"error\"}".getBytes();
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Service paths resolve under /adapi/, and the "/" context catches all of them.
        service = new Retrofit.Builder()
                .baseUrl("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/adapi/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build().create(MiscService.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Returns the hooks in the order they fired, each followed by a space; a 404 answer gives
     * "notFound complete".
     */
    private String checkVersionAnsweredWith(int status) {
        this.status = status;
        StringBuilder hooks = new StringBuilder();
        service.checkVersion("app").subscribe(new OnResponseCallback<CheckVersion, CheckVersionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                // The assertions expect complete to follow the error hook.
                hooks.append("complete");
            }

            @Override
            protected void onSuccess(CheckVersion data) {
                hooks.append("success ");
            }

            @Override
            protected void onResponseError(int code, String msg) {
                hooks.append("response ").append(code).append(' ');
            }

            @Override
            protected void onHttpError(HttpException e) {
                hooks.append("http ").append(e.code()).append(' ');
            }

            @Override
            protected void onNotFound() {
                hooks.append("notFound ");
            }

            @Override
            protected void onError(Throwable e, String msg) {
                hooks.append("other ");
            }
        });
        return hooks.toString();
    }

    @Test
    public void notFoundAndOtherHttpStatusesReachTheirHooks() {
        // A 404 goes to onNotFound, not onHttpError; 409 and 504 go to onHttpError with their
        // code.
        assertEquals("notFound complete", checkVersionAnsweredWith(404));
        assertEquals("http 409 complete", checkVersionAnsweredWith(409));
        assertEquals("http 504 complete", checkVersionAnsweredWith(504));
    }
}
