/*
 * Checks each sample channel of the attached USB device and marks it with a green or red dot.
 * Pressing the run button resets the dots, then a worker thread starts a watchdog timer and sends
 * command 0x30 for one channel at a time, waiting for each reply. Each reply is parsed on the
 * callback thread and posted to mHandler, which updates the dots on the main thread and, after the
 * last channel, stops the timer and shows a completion dialog. If no reply arrives for more than
 * 10 seconds, the timer posts a timeout message that ends the run and re-enables the buttons.
 */
package com.lantevik.app.water.ui.main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.databinding.ActivityChannelCheckAdmtZnBinding;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.zn.ADMTZnRowDataEntity;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.usbsever.UsbClient;
import com.lantevik.app.water.usbsever.UsbServerZn;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.sql.Date;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelCheckADMTZnActivity extends AbstractBindActivity<ActivityChannelCheckAdmtZnBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = ChannelCheckADMTZnActivity.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this screen; it is true from startTimer until
     * closeTimer, and while it is true the back button refuses to close the screen.
     */
    private static AtomicBoolean timerStatus = new AtomicBoolean(false);
    SettingTimerTask settingTimerTask;

    String ivA_ = "iv_";
    private AlertDialog.Builder builder;
    private int mMeasureShowlistSize = 0;
    private int measureCMDMaxCount = 0;
    private int curChannelId = 0;
    /**
     * Cleared on timeout or destroy to make the send loop return; curMeasureStatus is set by the
     * reply callback to release the wait for the current channel.
     */
    private AtomicBoolean autoMeasureStatus = new AtomicBoolean(false);
    private AtomicBoolean curMeasureStatus = new AtomicBoolean(false);
    private ConcurrentHashMap<String, ADMTZnRowDataEntity> rowDataMap = new ConcurrentHashMap();
    private Map<String, List<IMeasureData>> dataMap = new ConcurrentHashMap<String, List<IMeasureData>>();
    /**
     * Keyed by channel only ("iv__" plus the channel number), so a reply from any device marks the
     * same dot for that channel.
     */
    private Map<String, ImageView> imageViewMap = new ConcurrentHashMap();

    private int sampleChannelCnt = 0;

    Timer timer = new Timer();

    /**
     * Time of the run start or of the last measurement reply; SettingTimerTask measures the
     * timeout from it.
     */
    Date heartBeat = new Date(System.currentTimeMillis());

    @Override
    public ActivityChannelCheckAdmtZnBinding getViewBinding() {
        return ActivityChannelCheckAdmtZnBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        Log.w(TAG, "initViews====>>>>");
        builder = new AlertDialog.Builder(this);

        bindView.tvExe.setEnabled(true);
        bindView.tvExe.setBackgroundResource(R.drawable.file_button_background);
        bindView.tvExe.setTextColor(Color.parseColor("#13738c"));
        // The extra must hold a decimal integer, or Integer.parseInt throws; it sets how many dots
        // are built.
        sampleChannelCnt = Integer.parseInt(getBundleValue("sampleChannelCnt"));
        initView();

    }

    private void initView() {
        int linearLayoutListLength = 1;
        // Without a connected client no row is built, and imageViewMap stays empty.
        if (DeviceClientContainer.deviceClientList.size() <= 0) {
            Log.d(TAG, "initView init failed!!!");
            return;
        }


        LinearLayout llArea = bindView.llArea;
        llArea.setGravity(Gravity.CENTER);
        linearLayoutListLength = 1;


        Log.d(TAG, "initView linearLayoutListLength= " + linearLayoutListLength);
        // Only the first client gets a labelled row.
        UsbClient hClient = (UsbClient) DeviceClientContainer.deviceClientList.get(0);
        String deviceId = hClient.getDeviceId();
        Log.d(TAG, "HClient deviceId= " + deviceId);

        LinearLayout viewA = new LinearLayout(this);
        llArea.addView(viewA);
        viewA.setOrientation(LinearLayout.HORIZONTAL);
        viewA.setGravity(Gravity.CENTER);
        Log.d(TAG, "viewA= " + viewA);
        TextView textView = new TextView(this);
        textView.setText(deviceId);
        textView.setWidth(180);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        viewA.addView(textView);

        Log.d(TAG, "initView  sampleChannel= " + sampleChannelCnt);
        if (sampleChannelCnt > 0) {
            for (int j = 1; j <= sampleChannelCnt; j++) {
                // Because a root is passed, inflate attaches the item layout to viewA and returns
                // viewA, so each icon is appended to viewA after its item layout.
                LinearLayout viewAA = (LinearLayout) View.inflate(this, R.layout.item_ab_shower, viewA);
                Log.d(TAG, "viewAA= " + viewAA);
                ImageView iva = new ImageView(this);
                iva.setImageResource(R.drawable.round_trip_origin_24);
                // For j = 3 the key is "iv__3", the same form showMeasureResult builds from a
                // channel id.
                String idIVA = ivA_ + "_" + j;
                Log.d(TAG, "idIVA= " + idIVA);
                iva.setTag(idIVA);
                viewAA.addView(iva);
                imageViewMap.put(idIVA, iva);
            }
            Log.d(TAG, "initView  showMap put deviceId= " + hClient.getDeviceId());
            Log.d(TAG, "imageViewMap size= " + imageViewMap.values().size());
        } else {
            Log.d(TAG, "sampleChannel == 0, device is not init!!!");
        }
    }

    @Override
    public void initListeners() {
        bindView.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A run is still in progress, so leaving is blocked until the timer is closed by
                // completion or timeout.
                if (timerStatus.get() == true) {
                    confirmBuilderDialog(getString(R.string.button_using));
                    return;
                }
                finish();
            }
        });


        bindView.tvExe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons stay disabled until a timeout message or the confirm button of the
                // result dialog re-enables them.
                bindView.tvExe.setBackgroundResource(R.drawable.file_button_background4);
                bindView.tvExe.setTextColor(Color.parseColor("#f44336"));
                bindView.tvExe.setEnabled(false);
                bindView.tvBack.setEnabled(false);

                refreshView();

                // checkCMDSend blocks with Thread.sleep while it waits for replies, so it runs off
                // the main thread.
                new Thread("检测通道") {
                    @Override
                    public void run() {
                        Log.w(TAG, "准备开始检测通道！！！！");
                        // Starting the watchdog before the first send resets heartBeat, so the
                        // 10-second timeout counts from the start of this run.
                        startTimer(40);
                        checkCMDSend();
                    }
                }.start();
            }
        });
    }

    // 发送检测包
    private void checkCMDSend() {
        // Each run gets fresh flags, and running keeps this run's flag, so a loop that was stopped
        // stays stopped even after a later run replaces the field.
        autoMeasureStatus = new AtomicBoolean(true);
        final AtomicBoolean running = autoMeasureStatus;
        curMeasureStatus = new AtomicBoolean(false);
        if (DeviceClientContainer.deviceClientList.size() <= 0) {
            return;
        }

        //获取通道
        int totalChannelCount = ((UsbClient) DeviceClientContainer.deviceClientList.get(0)).getRespose().getTotalChannelCount() & 0xFF;
        if (totalChannelCount > 0) {
            for (BaseClient baseClient : DeviceClientContainer.deviceClientList) {
                UsbClient client = (UsbClient) baseClient;
                String deviceId = client.getDeviceId();
                for (int channelId = 1; channelId <= totalChannelCount; channelId++) {
                    //创建检测包
                    byte[] parameter = new byte[1];

                    // Records the channel being checked on the client's response object before the
                    // command for it is sent.
                    client.getRespose().setChannelId((byte) (channelId & 0xFF));
                    curChannelId = channelId;

                    UsbServerZn.sendCmd(client, (byte) 0x30, parameter, new IClientMessage() {
                        @Override
                        public void onReciveData(BaseClient baseClient, byte[] parameter) {
                            Log.d(TAG, "checkCMDSend - onReciveData 收到 client 响应");
                            curMeasureStatus.set(true);
                            dataHandle((UsbClient) baseClient, parameter);
                        }
                    });
                    // 等待当前通道的响应
                    while (true) {
                        if (curMeasureStatus.get()) {
                            break;
                        }
                        if (!running.get()) {
                            return;
                        }
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // Cleared so the next channel waits for its own reply.
                    curMeasureStatus.set(false);
                }
            }
        }

    }

    /**
     * Runs on the thread that delivers the reply; it only parses the bytes and packs them into a
     * Message, because views may be touched only by mHandler on the main thread.
     */
    private void dataHandle(UsbClient client, byte[] data) {
        BaseRespose<?> baseRespose = new BaseRespose<>().responseZn(data);
        Message message = new Message();
        Bundle bundle = new Bundle();
        message.setData(bundle);

        bundle.putString("deviceId", client.getDeviceId());
        int channelId = 0x00FF & baseRespose.getChannelId();
        bundle.putInt("channelId", channelId);
        int totalChannelCount = baseRespose.getTotalChannelCount() & 0xFF;

        byte cmdParm = baseRespose.getCmd();//当前命令
        Log.w(TAG, "MeasureADHCHActivity - dataHandle 收到 client 响应 cmdParm=" + cmdParm + ",deviceID= " + client.getDeviceId() + ",channelId= " + Byte.toString(baseRespose.getChannelId()) + ",data.length= " + data.length);
        if (cmdParm == 0x30) {
            message.what = 1;

            // Parameter byte 0 is the result and bytes 1–2 form a big-endian value; for example,
            // 3000 gives 3000 × 2.5 / 4095 ≈ 1.83.
            byte result = baseRespose.getParameter()[0];
            byte[] byteAd = new byte[]{baseRespose.getParameter()[1], baseRespose.getParameter()[2]};
            int intAd = ByteUtils.bytesToIntBigEndian(byteAd);

            Float ad = (float)intAd * 2.5f / 4095;
            Log.d(TAG, "dataHandle - result= " + result + ",intAd= " + intAd + ",ad= " + ad);

            bundle.putInt("result", result);
            bundle.putFloat("ad", ad);

            bundle.putInt("status", 0);
            // The reply for the highest channel is flagged with status 1, so the handler knows the
            // run is complete.
            if (channelId == totalChannelCount) {
                bundle.putInt("status", 1);
            }
        }
        // For any command other than 0x30, what stays 0; the handler has no case for it, so only
        // the lookup before the switch runs.
        mHandler.sendMessage(message);
    }

    //所有涉及修改UI的操作，全部放在Handler里，在主UI线程运行
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            Bundle recData = msg.getData();
            String deviceId = recData.getString("deviceId");
            int channelId = recData.getInt("channelId");

            DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());

            String result;
            float ad;
            switch (msg.what) {
                case 1://添加测量结果

                    // Each reply pushes the timeout back by refreshing heartBeat.
                    heartBeat = new Date(System.currentTimeMillis());
                    ad = recData.getFloat("ad");
                    Log.d(TAG, "handleMessage - result= 0,ad= " + ad);
                    // Only a finite value below 1.9 counts as working: 1.83 (raw 3000) gives 1 and
                    // a green dot, while 1.95 (raw 3200) or NaN gives 0 and a red dot.
                    int lineResult = (Float.isNaN(ad) == false && Float.isInfinite(ad) == false && ad < 1.9) ? 1 : 0;
                    showMeasureResult(deviceId, channelId, lineResult);

                    int new_status = recData.getInt("status");
                    // After the last channel, closing the timer lets the back button work again;
                    // the run button is re-enabled only when the dialog is confirmed.
                    if (new_status == 1) {
                        timerStatus.set(false);
                        closeTimer();
                        result = getString(R.string.complete_channel_detection);
                        builderDialog(result);
                    }
                    break;
                case 40://测量超时
                    Log.d(TAG, "测量超时=========>>>>>>");
                    bindView.tvBack.setEnabled(true);
                    bindView.tvExe.setEnabled(true);
                    bindView.tvExe.setBackgroundResource(R.drawable.file_button_background);
                    bindView.tvExe.setTextColor(Color.parseColor("#13738c"));

                    // Clearing the flag makes the waiting send loop return on its next poll.
                    autoMeasureStatus.set(false);
                    closeTimer();
                    result = getString(R.string.measure_timeout_check_connect);
                    builderDialog(result);
                    break;
            }

        }
    };

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void initData() {
        Log.w(TAG, "initData ===>>> ");

        loadFileData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the send loop and the timer, and drops queued messages, so no dialog is shown for
        // a destroyed activity.
        autoMeasureStatus.set(false);
        closeTimer();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void loadFileData() {
    }

    /**
     * Looks up the dot with the same key format used in initView; a channel without a dot, such as
     * one above sampleChannelCnt, is ignored.
     */
    private void showMeasureResult(String deviceId, int channelId, int result) {
        Log.w(TAG, "showMeasureResult deviceId= " + deviceId + ",channelId= " + channelId + ",res= " + result);
        String idIV = ivA_ + "_" + channelId;
        Log.w(TAG, "showMeasureResult imageViewMap: " + imageViewMap.size());
        if (imageViewMap != null) {
            ImageView imageView = imageViewMap.get(idIV);
            if (imageView != null) {
                if (result == 0) {
                    imageView.setImageResource(R.drawable.red_point_24_24);
                    String msg = "DeviceId: " + deviceId + " - ChannelId: " + channelId + " is not work!!!";
                    Log.w(TAG, "showMeasureResult msg: " + msg);
                } else {
                    imageView.setImageResource(R.drawable.green_point_24_24);
                }
            }
        }
    }

    /**
     * Reuses the single builder, so each call replaces the message and the confirm action before a
     * new dialog is created.
     */
    private void builderDialog(String msg) {
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                bindView.tvExe.setEnabled(true);
                bindView.tvBack.setEnabled(true);
                bindView.tvExe.setBackgroundResource(R.drawable.file_button_background2);
                bindView.tvExe.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        builder.setCancelable(false);//设置外部点击是否会消失
        AlertDialog dialogNew = builder.create();//创建情景对话框
        dialogNew.setCanceledOnTouchOutside(false);//点击外部，不会退出对话框
        dialogNew.show();//显示情景对话框
    }

    /**
     * A new Timer is needed for each run because closeTimer cancels the old one, and a cancelled
     * Timer cannot schedule tasks again; the task runs immediately and then every 200 ms.
     */
    private void startTimer(int cmd) {
        heartBeat = new Date(System.currentTimeMillis());
        timer = new Timer();
        settingTimerTask = new SettingTimerTask(cmd);
        timerStatus.set(true);
        timer.schedule(settingTimerTask, 0, 200);
    }

    /**
     * Clearing timerStatus here is what lets the back button close the screen again.
     */
    private void closeTimer() {
        timerStatus.set(false);
        if (timer != null) {
            timer.cancel();
        }
        if (settingTimerTask != null) {
            settingTimerTask.cancel();
        }
    }

    /**
     * Puts every dot back to the neutral icon before a new run.
     */
    private void refreshView() {
        Collection<ImageView> ivs = imageViewMap.values();
        for (ImageView iv : ivs) {
            iv.setImageResource(R.drawable.round_trip_origin_24);
        }
    }

    /**
     * Watchdog that checks the time since the last reply; cmd selects its behaviour, and only 40
     * is acted on.
     */
    public class SettingTimerTask extends TimerTask {
        private int cmd = 0;
        private int process = 0;

        public SettingTimerTask(int cmd) {
            this.cmd = cmd;
            this.process = 0;
        }

        @Override
        public void run() {
            Date dateNew = new Date(System.currentTimeMillis());
            long diff = dateNew.getTime() - heartBeat.getTime();
            Log.d(TAG, "TimerTaskTest 正在运行=====>>>>> " + dateNew.getTime() + ",diff= " + diff + ",cmd= " + cmd);
            // After 10 seconds without a reply this posts a timeout on every 200 ms tick until the
            // handler calls closeTimer.
            if (cmd == 40 && diff > 10000) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                message.setData(bundle);
                message.what = 40;
                mHandler.sendMessage(message);
            }
        }
    }
}
