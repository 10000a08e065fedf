package com.lantevik.app.water.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Package: com.lantevik.app.water.api
 * @Description: api定义接口
 */

public interface ApiService {

    /**
     * 用户登录接口
     * @param username  用户名
     * @param password  密码
     * @param session   session
     * @return
     */
    @FormUrlEncoded
    @POST("/ad_map/user_login.jsp")
    Observable<String> user_login(@Field("user_name") String username,
                                  @Field("user_pass") String password,
                                  @Field("session_id") String session
    );

    /**
     * 水位绘制
     * @param device_num      设备编号
     * @return
     */
    @GET("/ad_map/device_depth.jsp")
    Observable<String> device_depth(@Query("device_number") String device_num
    );

    /**
     * 用户文件接口
     * @param session_id  session
     * @param user        用户名
     * @return
     */
    @GET("/ad_map/user_file.jsp")
    Observable<String> user_file(@Query("session_id") String session_id,
                                 @Query("user_name") String user
    );

    /**
     * 分享接口
     * @param share_name   分享对象用户名
     * @param username     自己用户名
     * @param file_id      文件id
     * @return
     */
    @POST("/ad_map/share.jsp")
    Observable<String> share(@Query("share_name") String share_name,
                             @Query("user_name") String username,
                             @Query("file_id") String file_id
    );
}
