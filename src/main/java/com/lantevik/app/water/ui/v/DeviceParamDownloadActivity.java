/*
 * Downloads depth configuration parameters for a device and stores them as a JSON string in
 * preferences. The init button reads the device mode once, when initData runs. It checks for a
 * network connection and then requests the parameters with a signed, timestamped call. The result
 * is passed as a message to a handler that closes the progress indicator with a status text. An
 * empty result is reported as missing configuration and nothing is stored.
 */
package com.lantevik.app.water.ui.v;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.databinding.ActivityInitAmc10Binding;
import com.lantevik.app.water.network.ServicesForHOST3;
import retrofit2.HttpException;
import com.lantevik.app.water.network.response.ZnParamServiceResponse;
import com.lantevik.app.water.network.services.ParamService;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.SignUtils;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class DeviceParamDownloadActivity extends AbstractBindActivity<ActivityInitAmc10Binding> {
    private final static String TAG = DeviceParamDownloadActivity.class.getSimpleName();
    private static final int REQUEST_REGUSTER = 0x1001;

    /**
     * Created while the activity is being constructed, on the main thread. The no-argument Handler
     * constructor binds it to that thread's looper, so handleMessage runs on the UI thread.
     */
    private MessageHandler mHandler = new MessageHandler();
    /**
     * Message code 2 means parameters were stored and code 5 means the server returned an empty
     * list.
     */
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Every message first dismisses the progress indicator with a generic completion text;
            // the switch may then dismiss it again with a more specific one.
            progressDismiss(getString(R.string.complete_download));
            Bundle data = msg.getData();
            final String json = data.getString("json");
            final String deviceNo = data.getString("deviceNo");
            Log.w(TAG, "json = " + json);
            Log.w(TAG, "deviceNo = " + deviceNo);
            PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
            switch(msg.what){
                case 2:
                    String s = PreferencesUtils.getInstance(DeviceParamDownloadActivity.this).getDeviceParam();
                    Log.w(TAG, "paramJson= " + s);

                    Log.w(TAG, getString(R.string.param_download_success_complete));
                    progressDismiss(getString(R.string.param_download_success_complete));
                    break;
                case 5:
                    Log.w(TAG, getString(R.string.empty_check_background_configuration));
                    progressDismiss(getString(R.string.empty_check_background_configuration));
                    break;

            }
        }
    }

    @Override
    public ActivityInitAmc10Binding getViewBinding() {
        return ActivityInitAmc10Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        bindView.llParmContentAmc10.setVisibility(View.GONE);
        DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
    }

    @Override
    public void initListeners() {
        bindView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Resolved once here and captured by the click listener, so a mode stored later is not
        // seen until initData runs again.
        final String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        
        //和设备通信、连接成功的初始化按钮
        bindView.btnInit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // An empty mode means no device has been connected and initialised, so the user is
                // prompted instead.
                if(TextUtils.isEmpty(deviceMode)){
                    confirmBuilderDialog(getString(R.string.confirm_device_init_connected_tip));
                    return;
                }

                // Only the "ADMT-ROD" mode starts a download; a click in any other non-empty mode
                // does nothing.
                if(deviceMode.equals("ADMT-ROD")){
                    boolean isWifiConnected = checkNet();
                    Log.w(TAG, "tvDownLoad isConnected= " + isWifiConnected);
                    if(!isWifiConnected){
                        confirmBuilderDialog(getString(R.string.network_check_tip));

                        return;
                    }
                    downloadParam(bindView.tvDeviceId.getText().toString());
                }
                
            }
        });
        
        TextUtils.isEmpty(PreferencesUtils.getInstance(getApplicationContext()).getDeviceParam());
    }

    /**
     * Returns true if either the Wi-Fi or the mobile network reports a connection.
     */
    private boolean checkNet() {
        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobileNetworkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // either network type may be absent on the device
        final boolean wifiConnected = mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected();
        final boolean mobileConnected = mMobileNetworkInfo != null && mMobileNetworkInfo.isConnected();
        return wifiConnected || mobileConnected;

    }

    /**
     * Signs the device id together with a millisecond timestamp, then sends the same timestamp
     * string along with the signature. For example, ts 1700000000000 becomes "1700000000000" both
     * in the signature input and in the request.
     */
    private void downloadParam(final String deviceId){
        Log.w(TAG, "downlaodParam deviceId= " + deviceId);
        showProgress(getString(R.string.downloading_config));
        final long ts = System.currentTimeMillis();
        String md5Str = SignUtils.checkSign(deviceId, ts+"");
        Log.w(TAG,"readDeviceParam md5Str= " + md5Str);

        ServicesForHOST3.get(ParamService.class).depthConfig(deviceId, md5Str, ts+"")
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ZnParamServiceResponse>() {
            @Override
            public void accept(ZnParamServiceResponse znParamResponse) {
                Log.w(TAG, "accept1=====>>>>");

                // The response data is used as a raw List, and its size decides between the empty
                // case and the store case.
                List depthList = (List) znParamResponse.getData();

                Log.w(TAG, "readDeviceParam depthList:\n " + depthList);

                // With no entries, code 5 is posted and the stored parameters are left unchanged.
                if(depthList.size() == 0){
                    Message m = new Message();
                    m.setData(new Bundle());
                    m.what = 5;
                    mHandler.sendMessage(m);
                    return ;
                }
                
                Log.w(TAG, "depthList cnt= " + depthList.size());
                Log.w(TAG, "res= " + new Gson().toJson(depthList));

                // Overwrites any previously stored parameters with the Gson serialisation of the
                // whole list.
                PreferencesUtils.getInstance(DeviceParamDownloadActivity.this).setDeviceParam(new Gson().toJson(depthList));
                Message m = new Message();
                m.setData(new Bundle());
                m.what = 2;
                mHandler.sendMessage(m);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.w(TAG, "accept2=====>>>>");
                throwable.printStackTrace();
                progressDismiss();
                // Only 404 and 504 get a toast, with different texts; other failures just close
                // the progress indicator.
                if(throwable instanceof HttpException){
                    if(((HttpException)throwable).code() == 404){
                        Toast.makeText(DeviceParamDownloadActivity.this, R.string.download_param_server_not_exist, Toast.LENGTH_SHORT).show();
                    }
                    if(((HttpException)throwable).code() == 504){
                        Toast.makeText(DeviceParamDownloadActivity.this, R.string.download_param_server_not_work, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
