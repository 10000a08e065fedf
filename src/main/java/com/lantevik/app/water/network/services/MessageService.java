/*
 * Declares paged listing and deletion of messages as Retrofit calls relative to the base URL's
 * path.
 */
package com.lantevik.app.water.network.services;

import com.lantevik.app.water.network.response.MessageListResponse;
import com.lantevik.app.water.network.response.MessageResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageService {

    @GET("api/messages")
    Observable<MessageListResponse> list(@Query("page") int page, @Query("size") int size);


    /**
     * The id is substituted into the path, and Retrofit rejects a null id.
     */
    @DELETE("api/message/{id}")
    Observable<MessageResponse> delete(@Path("id") String id);

}
