/*
 * Declares the Retrofit endpoints that fit no narrower service: AI file download and deletion,
 * firmware and app version checks, paged notices, banners, error codes and app config, upload and
 * submit tokens, multipart upload, sharing, listing and emailing files, image details, and raw
 * downloads from any URL. Paths with a leading slash resolve from the base URL's host root, and
 * the others go under its path.
 */
package com.lantevik.app.water.network.services;

import com.lantevik.app.water.network.request.ErrCodeListResponse;
import com.lantevik.app.water.network.request.ReqImg;
import com.lantevik.app.water.network.request.ReqSendEmail;
import com.lantevik.app.water.network.response.AppConfigResponse;
import com.lantevik.app.water.network.response.BannerListResponse;
import com.lantevik.app.water.network.response.CheckVersionResponse;
import com.lantevik.app.water.network.response.DownloadAIFileReponse;
import com.lantevik.app.water.network.response.ImgDetailReponse;
import com.lantevik.app.water.network.response.LowerDeviceCheckVersion2Response;
import com.lantevik.app.water.network.response.LowerDeviceCheckVersionResponse;
import com.lantevik.app.water.network.response.NoticeListResponse;
import com.lantevik.app.water.network.response.ShareFileResponse;
import com.lantevik.app.water.network.response.ShareResultResponse;
import com.lantevik.app.water.network.response.StringReponse;
import com.lantevik.app.water.network.response.UploadFileResponse;
import com.lantevik.app.water.ui.m.SubmitToken;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MiscService {
    @GET("/adapi/file/detailExcel")
    Observable<DownloadAIFileReponse> downLoadAIFile(@Query("fileId") String fileId);

    @GET("/adapi/firmware/checkVersion")
    Observable<LowerDeviceCheckVersionResponse> checkLowerDeviceVersion(@Query("deviceModel") String deviceModel,@Query("deviceType") int deviceType);


    @GET("/adapi/firmware/checkVersion")
    Observable<LowerDeviceCheckVersion2Response> checkLowerDeviceVersion2(@Query("deviceModel") String deviceModel, @Query("deviceType") int deviceType);

    @POST("/adapi/file/del")
    Observable<StringReponse> delectFile(@Query("fileId") String fileId);


    /**
     * 获取应用更新信息
     */
    @GET("app/checkVersion")
    Observable<CheckVersionResponse> checkVersion(@Query("appId") String appId);

    /**
     * Paging here, as in listBanners, listDeviceErrors and getAppConfig, is sent as page and size
     * query values, and because they are ints they are always included.
     */
    @GET("api/misc/notice")
    Observable<NoticeListResponse> listNotice(@Query("page") int page, @Query("size") int size);

    @GET("api/misc/banners")
    Observable<BannerListResponse> listBanners(@Query("page") int page, @Query("size") int size);

    @GET("api/misc/errorcodes")
    Observable<ErrCodeListResponse> listDeviceErrors(@Query("page") int page, @Query("size") int size);

    @GET("api/misc/uploadToken")
    Observable<StringReponse> getUploadToken();

    @Multipart
    @POST("file/upload")
    Observable<UploadFileResponse> upload(@Part MultipartBody.Part file, @Query("device") String device, @Query("fileId") String fileId, @Query("measureDate") String measureDate);

    //share file to others
    @POST("file/share")
    Observable<ShareResultResponse> shareFile(@Query("appId") String appId, @Query("model") String model, @Query("fileId") String fileId, @Query("shareUserName") String shareUserName);

    @GET("file/list")
    Observable<ShareFileResponse> getFileList();

    @POST("/adapi/send/sendEmailByFiles")
    Observable<StringReponse> emailFile(@Body ReqSendEmail sendEmail);


    @GET("api/misc/app/config")
    Observable<AppConfigResponse> getAppConfig(@Query("page") int page, @Query("size") int size);

    @GET("api/misc/submit_token")
    Observable<SubmitToken> submitToken();

    @GET
    @Streaming
    Observable<ResponseBody> downLoadFile(@Url String url);


    @POST("image/detail")
    Observable<ImgDetailReponse> getImgDetails(@Body ReqImg reqImg);

}
