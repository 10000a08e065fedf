/*
 * Declares the Retrofit endpoints for devices: looking one up, binding and unbinding, listing
 * bound devices and adding device info. Each call is a cold Observable, sent on subscription.
 */
package com.lantevik.app.water.network.services;

import com.lantevik.app.water.network.request.DeviceRequest;
import com.lantevik.app.water.network.request.ReqDevice;
import com.lantevik.app.water.network.request.ReqDeviceAdd;
import com.lantevik.app.water.network.response.BindDeviceReponse;
import com.lantevik.app.water.network.response.SingleDeviceInfoResponse;
import com.lantevik.app.water.network.response.StringReponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceService {

    @POST("/adapi/device/device")
    @Headers({"Content-Type: application/json"})
    Observable<SingleDeviceInfoResponse> getDeviceInfoByModel(@Body ReqDevice deviceIds);


    @POST("/adapi/device/info")
    @Headers({"Content-Type: application/json"})
    Observable<StringReponse> bindingDevicce(@Body DeviceRequest deviceIds);

    /**
     * Although it carries a JSON content-type header, this call has no body, and the id travels as
     * a query parameter.
     */
    @POST("/adapi/device/del")
    @Headers({"Content-Type: application/json"})
    Observable<StringReponse> unBindingDevicce(@Query("id") String deviceIds);

    @GET("/adapi/device/list")
    Observable<BindDeviceReponse> getBindingDevicceList();


    /**
     * Unlike the other paths here, this one has no leading slash, so it is appended under the base
     * URL's path.
     */
    @POST("device/addInfo")
    Observable<StringReponse> addInfo(@Body ReqDeviceAdd add);

}
