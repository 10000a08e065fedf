/*
 * Uploads byte arrays or files to Qiniu cloud storage through one shared UploadManager built on
 * first use. Each upload overload calls get() and passes the data, object key, upload token,
 * completion handler and options straight to UploadManager.put; results arrive only through the
 * completion handler.
 */
package com.lantevik.app.water.util;

import com.lantevik.app.water.network.Api;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.UUID;

public class QiniuUtils {

    public static void upload(byte[] bytes,final String key,final String token,
                              final UpCompletionHandler completionHandler, final UploadOptions options){
        get().uploadManager.put(bytes,key,token,completionHandler,options);
    }

    /**
     * Uses a random UUID string as the object key, so repeated uploads of the same bytes are
     * stored under distinct keys.
     */
    public static void upload(byte[] bytes,final String token,
                              final UpCompletionHandler completionHandler, final UploadOptions options){
        get().uploadManager.put(bytes, UUID.randomUUID().toString(),token,completionHandler,options);
    }

    public static void upload(File file, final String key, final String token,
                              final UpCompletionHandler completionHandler, final UploadOptions options){
        get().uploadManager.put(file,key,token,completionHandler,options);
    }

    public static void upload(File file, final String token,
                              final UpCompletionHandler completionHandler, final UploadOptions options){
        get().uploadManager.put(file,UUID.randomUUID().toString(),token,completionHandler,options);
    }

    private static QiniuUtils qiniuUtils;
    private final UploadManager uploadManager;
    /**
     * Api.server() is read once, when the first upload builds this instance; a server value set
     * afterwards is not picked up, because get() keeps returning the cached object.
     */
    private QiniuUtils(){
        // The upload region is resolved automatically, over HTTPS; a run's server takes the uploads itself.
        String server = Api.server();
        Configuration configuration = new Configuration.Builder().zone(server == null ? Zone.httpsAutoZone
                : new FixedZone(new ServiceAddress(server), new ServiceAddress(server))).build();
        uploadManager = new UploadManager(configuration);
    }

    /**
     * Returns the cached instance under the class lock, creating it on the first call.
     */
    private static QiniuUtils get(){
        synchronized(QiniuUtils.class){
            if(qiniuUtils!=null){
                return qiniuUtils;
            }
            synchronized(QiniuUtils.class){
                return qiniuUtils = new QiniuUtils();
            }
        }
    }


}
