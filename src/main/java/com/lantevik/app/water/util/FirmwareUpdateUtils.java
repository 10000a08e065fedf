/*
 * Runs firmware updates for attached devices, keeping all progress in static fields and in the
 * shared UpdateVersionCache lists. One path checks each entry of UpdateVersionCache.updateList
 * against the server in turn, advancing through mHandler messages. It downloads every newer image
 * into memory, asks the user, and in "ZN" mode streams the first image over USB. A second path
 * gathers per-device reports from firmwareUpdateFunction until every expected report is in, then
 * prompts for and sends TCP update commands one device group at a time. A third path,
 * checkUpdateForLDV with a Listener, downBin and needUpdate, checks, caches and compares firmware
 * files on disk through FirmwareDbUtil. Dialog helpers reuse the static builder and mContext, so
 * initLowerDeviceUpdateHW or firmwareUpdateFunction must run before buildDialog or buildLFWDialog.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.TcpNewServerUpdate;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.constant.UpdateVersionCache;
import com.lantevik.app.water.constant.TimeConfig;
import com.lantevik.app.water.db.Entity.FirmwareDbEntity;
import com.lantevik.app.water.db.util.FirmwareDbUtil;
import com.lantevik.app.water.entity.UpdateEntity;
import com.lantevik.app.water.network.ServicesForHOST3;
import retrofit2.HttpException;
import com.lantevik.app.water.network.response.LowerDeviceCheckVersion2Response;
import com.lantevik.app.water.network.response.LowerDeviceCheckVersionResponse;
import com.lantevik.app.water.network.services.MiscService;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.ui.m.LowerDeviceCheckVersion;
import com.lantevik.app.water.usbsever.UsbClient;
import com.lantevik.app.water.usbsever.UsbServer;
import com.lantevik.app.water.usbsever.UsbServerZn;
import com.lantevik.app.water.view.LoadingDialog;
import com.lantevik.app.water.view.cb.ProgressListener;
import com.lantevik.app.water.view.cb.TimeOutListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * @Description: 固件升级
 */
public class FirmwareUpdateUtils {
    public static final String TAG = FirmwareUpdateUtils.class.getSimpleName();
    /**
     * Activity saved by initLowerDeviceUpdateHW; mHandler and buildLFWDialog use it for strings,
     * dialogs and progress, so it is null until that method has run.
     */
    public static AbstractBindActivity mContext;
    /**
     * Shared dialog builder, replaced on each call to initLowerDeviceUpdateHW or
     * firmwareUpdateFunction; buildDialog and buildLFWDialog show their dialog on whichever
     * activity set it last.
     */
    private static AlertDialog.Builder builder;
    private static File rootFile;
    /**
     * Receives onClickSuccess when the confirm button of buildDialog is pressed; set only through
     * setListener and may be null.
     */
    private static Listener listener;
    private static LoadingDialog loadingDialog;
    /**
     * Index into UpdateVersionCache.updateList of the entry being checked; reset to 0 by
     * initLowerDeviceUpdateHW and advanced by handler message 1.
     */
    private static int curId = 0;
    /**
     * Set true when the downloaded-firmware prompt is shown and false when the upgrade progress
     * times out; the USB reply callback sends the image only while it is true.
     */
    private static boolean isWorking = false;
    /**
     * Filled with deviceModel plus "-A" and "-B" only for the GOLDEN_ROD_MULTIPLE mapping; with
     * any other mapping they keep the values from an earlier call.
     */
    public static String EH_A = "";
    public static String EH_B = "";

    /**
     * Callback for the firmware check: hasNew carries entries shaped
     * "url#deviceMode#modelName#version" plus the server version, and onDownSuccess names a model
     * whose image is already complete on disk.
     */
    public interface Listener {
        void hasNew(List<String> msgs, String newVer);

        void onClickSuccess();

        void onDownSuccess(String modelName);
    }

    /**
     * The builder is created before the reject-time check, so dialogs still have a builder even
     * when this call returns early.
     */
    public static void initLowerDeviceUpdateHW(AbstractBindActivity context) {
        Log.d(TAG, "initLowerDeviceUpdateHW =====>>>>");
        mContext = context;
        builder = new AlertDialog.Builder(mContext);
        //判断否存在24小时内提示更新的记录
        if (!checkRejectTime(context)) {
            // A rejection within the last day stops the whole check here, before curId is reset or
            // the network is probed.
            return;
        }
        // 从第一个设备开始检查
        curId = 0;
        // 判断网络
        boolean isConnected = checkNet(context);
        Log.d(TAG, "initLowerDeviceUpdateHW isConnected = " + isConnected);
        if (isConnected) checkUpdateForLDV();
    }

    /**
     * Wi-Fi is checked first and mobile only when Wi-Fi is not connected; if the manager reports
     * neither network type, the result stays false.
     */
    private static boolean checkNet(AbstractBindActivity context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isConnected = false;
        if (mWiFiNetworkInfo != null) {
            isConnected = mWiFiNetworkInfo.isConnected();
            Log.d(TAG, "checkNet mWiFiNetworkInfo isConnected = " + isConnected);
        }
        if (mobNetInfo != null && !isConnected) {
            isConnected = mobNetInfo.isConnected();
            Log.d(TAG, "checkNet mobNetInfo isConnected = " + isConnected);
        }
        return isConnected;
    }

    /**
     * Queries the server for updateList[curId], handles the reply on the main thread, then sends
     * message 1 so the handler moves on to the next index. An error sends message 1 too, so one
     * failed device does not stall the sweep.
     */
    public static void checkUpdateForLDV() {
        Log.d(TAG, "checkUpdateForLDV curId = " + curId);

        // On an empty list no handler message is sent, so the sweep ends without reaching
        // exUpdateForLDV; a non-empty list needs curId to be a valid index.
        if (UpdateVersionCache.updateList.isEmpty()) return;
        UpdateEntity updateEntity = UpdateVersionCache.updateList.get(curId);
        ServicesForHOST3.get(MiscService.class).checkLowerDeviceVersion(updateEntity.getDeviceMode(), 1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LowerDeviceCheckVersionResponse>() {
            @Override
            public void accept(LowerDeviceCheckVersionResponse response) throws Throwable {
                // Copies CRC, length, URL and server version into the cached entity, where
                // lDCheckUpdate, downloadLDFW and message 3 read them later.
                LowerDeviceCheckVersion data = response.getData();
                updateEntity.setCrcCode(data.getCrcCode());
                updateEntity.setFileLength(data.getFileLength());
                updateEntity.setDownloadUrl(data.getDownloadUrl());
                updateEntity.setwLDV(data.getVersionCode());
                String modelName = updateEntity.getDeviceMode();
               String fwName = null;
                // With mode "M" and child model "A" the name becomes "M-A.bin"; with no child
                // model it is "M.bin".
                if(!TextUtils.isEmpty(updateEntity.getChildModel())){
                    fwName= modelName+"-"+updateEntity.getChildModel() +".bin";
                }else {
                    fwName=modelName +".bin";
                }
                updateEntity.setFwName(fwName);
                // Runs before message 1 is sent, so fwStatus is already set when the handler
                // counts entries that need a download.
                lDCheckUpdate(updateEntity);

                // 继续检查下一个设备，全部检查完后开始下载固件
                mHandler.sendEmptyMessage(1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Only HTTP errors have their status code logged; every other failure is silently
                // skipped.
                if (throwable instanceof HttpException) {
                    Log.d(TAG, "checkUpdateForLDV code = " + ((HttpException) throwable).code());
                }
                // 继续检查下一个设备，全部检查完后开始下载固件
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Shared counter of finished per-bin lookups for the aggregating listener below; reset on
     * every call, so overlapping calls share one count.
     */
    private static int sum = 0;

    // 获取升级信息支持多个model符合一个实体
    public static void checkUpdateForLDV(Context context, String deviceModel, Listener listener) {
        // Builds the list of bin names to look up. Only the GOLDEN_ROD_MULTIPLE mapping adds
        // names, and then exactly two; for any other model the loop below has nothing to request
        // and the caller's listener is not called.
        sum = 0;
        ArrayList<String> binNames = new ArrayList<>();
        String childModelNumber= DeviceModeMapConfig.deviceModeMap.get(deviceModel);
        if("GOLDEN_ROD_MULTIPLE".equals(childModelNumber)){
            EH_A=deviceModel+"-A";
            EH_B=deviceModel+"-B";
            binNames.add(EH_A);
            binNames.add(EH_B);
        }
        List<String> msgs = new ArrayList<>();
        // Merges the per-bin results into one callback for the caller. Each lookup adds one to
        // sum, and once sum reaches the number of bins, collected messages win over plain success.
        // Example: if B reports hasNew and then A reports onDownSuccess, sum reaches 2 on A, msgs
        // is non-empty, so hasNew(msgs, version of B) is sent.
        Listener tempListener = new Listener() {
            private String newVersion;

            @Override
            public void onClickSuccess() {

            }

            @Override
            public synchronized void hasNew(List<String> list, String newVer) {
                msgs.addAll(list);
                newVersion = newVer;
                sum++;
                // When the last result is a hasNew, the caller gets every collected message but
                // only this call's version string.
                if (sum >= binNames.size()) {
                    listener.hasNew(msgs, newVer);
                }
            }

            @Override
            public synchronized void onDownSuccess(String modelName) {
                // When the last result is a success but an earlier bin reported new firmware,
                // hasNew is sent with the remembered version; onDownSuccess is sent only if no bin
                // needed a download.
                sum++;
                if (sum >= binNames.size()) {
                    if (!msgs.isEmpty()) {
                        listener.hasNew(msgs, newVersion);
                    } else {
                        listener.onDownSuccess(modelName);
                    }
                }
            }
        };
        // 逐个获取固件的升级信息
        for (String bin : binNames) {
            getUpdateMsg(context, deviceModel, bin, tempListener);
        }

    }
    /**
     * Asks the server about one bin and reports exactly one of onDownSuccess or hasNew. If the
     * data is null or the request fails, neither is called, so the aggregating listener never
     * reaches its count for that call.
     */
    private static void getUpdateMsg(Context context,String deviceMode,String modelName, Listener listener){

        // Both subscribe and observe run on the io scheduler, so the database calls in onNext stay
        // off the main thread.
        ServicesForHOST3.get(MiscService.class).checkLowerDeviceVersion2(modelName,1).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Observer<LowerDeviceCheckVersion2Response>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LowerDeviceCheckVersion2Response response) {
                        if (response.getData() == null) {
                            return;
                        }
                        // 本地已有完整固件，直接回调下载成功
                        FirmwareDbEntity kv = FirmwareDbUtil.getByNameAndCode(context, modelName, response.getData().getVersionCode());
                        if (kv != null) {
                            String localFilePath = FilePath.getPathByDevice(context) + modelName + response.getData().getVersionCode() + ".bin";
                            File binFile = new File(localFilePath);
                            if (binFile.exists() && binFile.length() == Long.parseLong(kv.getFileLength())) {
                                listener.onDownSuccess(modelName);
                                return;
                            }
                        }

                        // 前端本地没有或存在新固件，返回更新信息，在线下载存入库
                        response.getData().setModelName(modelName);
                        // The record is stored before any download, so downBin can find it later
                        // by name and version code and fill in its local path.
                        FirmwareDbUtil.insertOne(context, response.getData());
                        List<String> list = new ArrayList<>();
                        // Entries are joined with '#', so a caller splitting them expects none of
                        // the four fields to contain '#'.
                        list.add(response.getData().getDownloadUrl() + "#"+deviceMode + "#" + modelName + "#" + response.getData().getVersionCode());
                        listener.hasNew(list, response.getData().getVersionCode());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Compares the local version getlDV with the server version getwLDV on their first two numeric
     * parts only. It sets fwStatus true when the server major is higher, or when majors are equal
     * and the server minor is higher.
     */
    private static void lDCheckUpdate(UpdateEntity updateEntity) {
        // 替换固件名里的所有字母，转以.分割的字符串数组
        String[] ldVersion = updateEntity.getlDV().replaceAll("[a-zA-Z]", "").split("\\.");
        String[] wLdVersion = updateEntity.getwLDV().replaceAll("[a-zA-Z]", "").split("\\.");

        try {
            // A version with fewer than two parts, or with non-numeric parts, throws inside this
            // try; the exception is only printed and fwStatus keeps its previous value.
            int vl0 = Integer.parseInt(ldVersion[0]);
            int vl1 = Integer.parseInt(ldVersion[1]);
            int vl11 = Integer.parseInt(wLdVersion[0]);
            int vl12 = Integer.parseInt(wLdVersion[1]);
            updateEntity.setFwStatus(vl11 > vl0 || (vl11 == vl0 && vl12 > vl1));
            Log.w(TAG, "lDCheckUpdate updateEntity: \n" + updateEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records one device report and starts the update round once every expected report is in.
     * content is split on '#': the first field must be exactly "yes" to mean an update, the second
     * is the version, and the rest is the description shown later by onUpdate.
     */
    public static void firmwareUpdateFunction(AbstractBindActivity context, String deviceId, String samplingModel, int what, String content) {
        // The device mode is read from preferences rather than from the arguments; only "ADMT-ROD"
        // and "GOLDEN_ROD_MULTIPLE" fill the update lists below.
        String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        builder = new AlertDialog.Builder(context);
        Log.w(TAG, "firmwareUpdateFunction deviceMode: " + deviceMode);
        Log.w(TAG, "firmwareUpdateFunction deviceId: " + deviceId);
        Log.w(TAG, "firmwareUpdateFunction samplingModel: " + samplingModel);
        Log.w(TAG, "firmwareUpdateFunction what: " + what);
        Log.w(TAG, "firmwareUpdateFunction content:\n " + content);

        // These early returns happen before the report is put in filterMap, so a rejected or
        // invalid report does not count toward the expected total.
        if (TextUtils.isEmpty(samplingModel)) {
            Log.w(TAG, "firmwareUpdateFunction - samplingModel is null!");
            return;
        }
        //判断否存在24小时内提示更新的记录
        if (!checkRejectTime(context)) {
            return;
        }

        // A content without '#' still gives one field, so contents[0] is always present.
        // contents[1] is read only in the update branch, and it needs a second field.
        String[] contents = content.split("#");

        String isUp = contents[0];
        boolean hasUpdate = isUp.equals("yes");

        UpdateEntity updateEntity = new UpdateEntity();
        updateEntity.setDeviceId(deviceId);
        updateEntity.setSamplingModel(samplingModel);
        updateEntity.setDeviceType(what + "");
        updateEntity.setDesc(content);
        updateEntity.setUpdateStatus("0");

        // Deduplicates by deviceId, sampling model and report type, so a repeated report from the
        // same device and type is ignored until filterMap is cleared elsewhere.
        String mapKey = deviceId + "_" + samplingModel + "_" + what;
        if (!UpdateVersionCache.filterMap.containsKey(mapKey)) {
            Log.w(TAG, "firmwareUpdateFunction mapKey= " + mapKey);
            UpdateVersionCache.filterMap.put(mapKey, updateEntity);
        } else {
            Log.w(TAG, "firmwareUpdateFunction return mapKey= " + mapKey);
            return;
        }
        updateEntity.setVersion("");

        int dc = 0;
        int uc = 0;
        // For any other device mode dc and uc stay 0, so the uc > 0 test below never starts an
        // update.
        if (deviceMode.equals("ADMT-ROD") || deviceMode.equals("GOLDEN_ROD_MULTIPLE")) {
            if (hasUpdate) {
                String senderVersion = contents[1];
                // Letters and dots are removed and the rest parsed as one integer: "V1.2.3"
                // becomes "123", stored as "123". "V0.1" becomes "01", stored as "1".
                senderVersion = senderVersion.replaceAll("[a-zA-Z]", "").replaceAll("\\.", "");
                updateEntity.setVersion(Integer.parseInt(senderVersion) + "");
                // Type 23 joins the median sender list and type 25 the lower sender list; any
                // other type that says "yes" joins no list but is still counted in filterMap.
                if (what == 23) {
                    UpdateVersionCache.senderMedianList.add(updateEntity);
                } else if (what == 25) {
                    UpdateVersionCache.senderLowerList.add(updateEntity);
                }
            } else {
                UpdateVersionCache.noUpdateList.add(updateEntity);
            }
            // Two reports are expected per connected client. With 2 clients dc is 4, and the round
            // starts when the fourth distinct key arrives, provided at least one report said
            // "yes".
            dc = DeviceClientContainer.deviceClientList.size() * 2;
            uc = UpdateVersionCache.senderMedianList.size()
                    + UpdateVersionCache.senderLowerList.size()
                    + UpdateVersionCache.receiverMedianList.size()
                    + UpdateVersionCache.receiverLowerList.size();
        }

        Log.w(TAG, "firmwareUpdateFunction deviceCnt= " + dc
                + ",updateCnt= " + uc
                + ",UpdateVersionCache.noUpdateList.size= " + UpdateVersionCache.noUpdateList.size()
                + ",UpdateVersionCache.filterMap.size()= " + UpdateVersionCache.filterMap.size()
        );

        if (uc > 0) {
            // The round starts only when the count of distinct reports equals dc exactly.
            if (dc == UpdateVersionCache.filterMap.size()) {
                executeUpdateProcess(context);
            }
        }
    }

    /**
     * Returns false while the stored reject record is still inside its one-day window, and true
     * when there is no record or the window has passed.
     */
    private static boolean checkRejectTime(AbstractBindActivity context) {
        PreferencesUtils preferencesUtils = PreferencesUtils.getInstance(context);
        String lastTimeString = preferencesUtils.getFirmwareUpdateLatestRejectTime("latestFirmwareUpdateRejectTimeKey");
        Log.w(TAG, "firmwareUpdateFunction checkVersion time= " + lastTimeString);
        if (!TextUtils.isEmpty(lastTimeString)) {//存在拒绝的记录
            int day = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above the stored string is the reject time plus one day. compareTo
                // is positive while that deadline is still later than now, and only the sign of
                // day is used.
                LocalDateTime lastTime = LocalDateTime.parse(lastTimeString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                LocalDateTime nowTime = LocalDateTime.now();
                day = lastTime.compareTo(nowTime);
            } else {
                //将记录的时间转化为long类型
                // 如果大于1天即24小时，就提醒升级，否则就不理会
                long lastTimeNum = DateUtils.getMsFromString(lastTimeString, DateUtils.dfy_M_d_Hms);
                //拿当前时间和记录的时间比较，转化为天数
                long result = System.currentTimeMillis() - lastTimeNum;
                // Below API 26 the stored value is the reject time itself, and whole elapsed days
                // are counted with integer division. After 5 hours, 1 - 0 = 1 blocks the prompt;
                // after 30 hours, 1 - 1 = 0 lets it through.
                day = (int) (1 - result / 24 / 60 / 60 / 1000);
            }
            if (day > 0) {
                Log.w(TAG, "firmwareUpdateFunction 拒绝更新后1天内不再提示更新,剩余天数= " + day);
                return false;
            }
        }
        return true;
    }

    ////////////////////////////////////////// 发送升级指令 ////////////////////////////////////////
    public static void executeUpdateProcess(AbstractBindActivity context) {
        // Starts at most one device group per call, in this fixed order: median units (sender and
        // receiver together), then lower senders, then lower receivers. An entry counts as pending
        // unless its update status is "1". When nothing is pending it shows the success summary
        // instead.
        Log.w("FirmwareUpdateUtils", "本次升级 executeUpdateProcess=====>>>>");

        /** 升级流程初始化（开始） */
        UpdateVersionCache.responseMap = new ConcurrentHashMap<>();
        UpdateVersionCache.retryList = new CopyOnWriteArrayList<>();

        int midUpdateCnt = 0;
        int lowerSenderUpdateCnt = 0;
        int lowerReceiverUpdateCnt = 0;

        // The successCnt variables below count entries whose status is not "1", which are the
        // entries still waiting to be updated.
        if (UpdateVersionCache.senderMedianList.size() + UpdateVersionCache.receiverMedianList.size() > 0) {
            CopyOnWriteArrayList<UpdateEntity> midList = new CopyOnWriteArrayList<>();
            midList.addAll(UpdateVersionCache.senderMedianList);
            midList.addAll(UpdateVersionCache.receiverMedianList);

            int successCnt = 0;
            for (UpdateEntity updateEntity : midList) {
                if (!updateEntity.getUpdateStatus().equals("1")) {
                    successCnt++;
                }
            }
            midUpdateCnt = successCnt;
        }

        if (UpdateVersionCache.senderLowerList.size() > 0) {
            int successCnt = 0;
            for (UpdateEntity updateEntity : UpdateVersionCache.senderLowerList) {
                if (!updateEntity.getUpdateStatus().equals("1")) {
                    successCnt++;
                }
            }
            lowerSenderUpdateCnt = successCnt;
        }

        if (UpdateVersionCache.receiverLowerList.size() > 0) { // 下位机-接收机
            int successCnt = 0;
            for (UpdateEntity updateEntity : UpdateVersionCache.receiverLowerList) {
                if (!updateEntity.getUpdateStatus().equals("1")) {
                    successCnt++;
                }
            }
            lowerReceiverUpdateCnt = successCnt;
        }

        // Only the first group with pending entries starts here, so working through all groups
        // takes repeated calls to this method.
        if (midUpdateCnt > 0) {
            UpdateVersionCache.updatingTitle = context.getResources().getString(R.string.firmware_median_update_finish);
            executeUpdateFirmWare(context, 1); // 中位机（发射端和接收端）一起升级
        } else if (lowerSenderUpdateCnt > 0) {
            UpdateVersionCache.updatingTitle = context.getResources().getString(R.string.firmware_sender_lower_update_finish);
            executeUpdateFirmWare(context, 2); // 下位机-发射机
        } else if (lowerReceiverUpdateCnt > 0) {
            UpdateVersionCache.updatingTitle = context.getResources().getString(R.string.firmware_receiver_lower_update_finish);
            executeUpdateFirmWare(context, 3); // 下位机-接收机
        } else {
            Log.w("FirmwareUpdateUtils", "本次升级 executeUpdateProcess=====>>>>" + context.getResources().getString(R.string.firmware_update_finish));

            String midPrompt = "升级成功的中位机DeviceID: ";
            String lowerPrompt = "升级成功的下位机DeviceID: ";

            boolean midTip = false;
            boolean lowerTip = false;

            // Collects the IDs of devices with status "1": type "23" goes to the median line and
            // "25" to the lower line. For example, two finished median units d1 and d2 give the
            // median prefix followed by "d1 d2 " and a newline.
            Collection<UpdateEntity> values = UpdateVersionCache.filterMap.values();
            for (UpdateEntity updateEntity : values) {
                String type = updateEntity.getDeviceType();
                if (type.equals("23") && updateEntity.getUpdateStatus().equals("1")) {
                    midPrompt += updateEntity.getDeviceId() + " ";
                    midTip = true;
                } else if (type.equals("25") && updateEntity.getUpdateStatus().equals("1")) {
                    lowerPrompt += updateEntity.getDeviceId() + " ";
                    lowerTip = true;
                }
            }

            // If no device reached status "1", prompt stays empty and the success dialog is still
            // shown with an empty message.
            String prompt = "";
            if (midTip) {
                prompt += midPrompt + "\n";
            }
            if (lowerTip) {
                prompt += lowerPrompt + "\n";
            }
            // buildDialog uses the static builder, which firmwareUpdateFunction sets before this
            // round starts.
            Log.w("FirmwareUpdateUtils", "本次升级: \n" + prompt);

            // 显示弹窗，提示升级成功
            buildDialog(context.getString(R.string.firmware_update_success), prompt);
        }
    }

    /**
     * Rebuilds UpdateVersionCache.updateList from the pending entries of one group and picks the
     * TCP command: 35 for median units, 37 for either lower group. A type other than 1 to 3, or an
     * empty group, leaves the list empty and nothing is sent.
     */
    public static void executeUpdateFirmWare(AbstractBindActivity context, int type) {
        // The loop and current-status flags are reset before every group; the list is then
        // replaced, and the lower-device check path also reads this list.
        UpdateVersionCache.loopUpdateStatus = new AtomicBoolean(true);
        UpdateVersionCache.curUpdateStatus.set(false);
        UpdateVersionCache.updateList = new CopyOnWriteArrayList<>();

        byte cmd = 35;

        String upTipStr = "";
        if (type == 1) {
            if (UpdateVersionCache.senderMedianList.size() + UpdateVersionCache.receiverMedianList.size() > 0) {
                CopyOnWriteArrayList<UpdateEntity> midList = new CopyOnWriteArrayList<>();
                midList.addAll(UpdateVersionCache.senderMedianList);
                midList.addAll(UpdateVersionCache.receiverMedianList);
                for (UpdateEntity updateEntity : midList) {
                    if (!updateEntity.getUpdateStatus().equals("1")) {
                        UpdateVersionCache.updateList.add(updateEntity);
                    }
                }
                upTipStr = context.getString(R.string.mid_level_upgrade_keep_connected);
                cmd = 35;
            }
        } else if (type == 2) {
            if (UpdateVersionCache.senderLowerList.size() > 0) {
                for (UpdateEntity updateEntity : UpdateVersionCache.senderLowerList) {
                    if (!updateEntity.getUpdateStatus().equals("1")) {
                        UpdateVersionCache.updateList.add(updateEntity);
                    }
                }
                upTipStr = context.getString(R.string.transmitter_low_level_upgrade_keep_connected);
                cmd = 37;
            }
        } else if (type == 3) {
            if (UpdateVersionCache.receiverLowerList.size() > 0) {
                for (UpdateEntity updateEntity : UpdateVersionCache.receiverLowerList) {
                    if (!updateEntity.getUpdateStatus().equals("1")) {
                        UpdateVersionCache.updateList.add(updateEntity);
                    }
                }
                upTipStr = context.getString(R.string.receiver_low_level_upgrade_keep_connected);
                cmd = 37;
            }
        }



        // onUpdate reads element 0, so it is called only when at least one pending entry was
        // collected.
        if (UpdateVersionCache.updateList.size() > 0) {
            onUpdate(context, upTipStr, cmd);
        }
    }

    /**
     * Shows a confirm dialog built from the first pending entry's stored report, then sends cmd to
     * every device in updateList with payload 1 on confirm or 0 on cancel. Device replies to these
     * sends are ignored here.
     */
    public static void onUpdate(AbstractBindActivity context, String updateTypeText, byte cmd) {
        Log.d(TAG, "onUpdate - updating UpdateVersionCache.updateList.size()= " + UpdateVersionCache.updateList.size());

        PreferencesUtils.getInstance(context);

        // Only the first entry's description and type set the dialog text, even when several
        // devices will receive the command.
        UpdateEntity updateEntity = UpdateVersionCache.updateList.get(0);
        String content = updateEntity.getDesc();
        String samplingModel = updateEntity.getSamplingModel();
        String deviceType = updateEntity.getDeviceType();

        Log.w(TAG, "本次发送的升级 - content : " + content);

        String[] contents = content.split("#");
        // A report without a version field stops here with a format error dialog, and no command
        // is sent to any device.
        if (contents.length < 2) {
            Log.w(TAG, "本次发送的升级-录入的提示内容格式不对！！！");
            buildDialog("", context.getString(R.string.upgrade_input_prompt_format_incorrect));
            return;
        }
        String version = contents[1];
        String title = context.getString(R.string.new_version_of_mid_range_computer);
        // Type "23" uses the median-unit title; other types use the lower transmitter title when
        // the sampling model is "1", and the lower receiver title otherwise. Each title ends with
        // the version.
        if (deviceType.equals("23")) {
            title = context.getString(R.string.new_version_of_mid_range_computer) + version;
        } else {
            if (samplingModel.equals("1")) {
                title = context.getString(R.string.new_version_lower_computer_transmitter) + version;
            } else {
                title = context.getString(R.string.new_version_receiver_lower_computer) + version;

            }

        }

        // Fields after the version become the message, one per line: "yes#1.2#fix A#fix B" gives
        // the title with "1.2" and the message "fix A\nfix B\n".
        String desc = "";
        if (contents.length >= 3) {
            for (int i = 2; i < contents.length; i++) {
                desc += contents[i] + "\n";
            }
        }


        String finalTitle = title;
        // Uses the framework AlertDialog rather than the shared builder, so this prompt does not
        // change the builder's state.
        new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(desc).setCancelable(false).setPositiveButton(context.getString(R.string.update_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Log.w(TAG, "本次发送的升级指令 0x01 进入等待27指令响应 1 cmd " + cmd);

                // The loading dialog has no cancel button and closes on its own after
                // TimeConfig.firmwareUpdateWaitingTime; closeLoading can end it earlier.
                loadingDialog = new LoadingDialog();
                loadingDialog.setContent(updateTypeText);
                loadingDialog.showCancelBtn(false);
                loadingDialog.setDelayTime(TimeConfig.firmwareUpdateWaitingTime);
                loadingDialog.setListener(new TimeOutListener() {
                    @Override
                    public void loadingDialogOnTimeOut() {
                        // On timeout the user only sees a failure tip; entry statuses and the
                        // cache lists are left unchanged.
                        DialogUtils.showTipDialog(context, null, finalTitle + context.getString(R.string.lower_computer_upgrade_failed));
                    }

                    @Override
                    public void loadingDialogOnCancel() {

                    }
                });
                loadingDialog.show(context.getSupportFragmentManager(), "loadingDialog");

                for (UpdateEntity updateEntity : UpdateVersionCache.updateList) {
                    Log.w(TAG, "本次发送的升级指令 0x01 updateEntity: \n" + updateEntity.toString());
                    String deviceId = updateEntity.getDeviceId();
                    // Payload byte 1 accepts the update; each device in updateList receives its
                    // own send, addressed by its device ID.
                    TcpNewServerUpdate.sendCmd(cmd, (byte) 1, new IClientMessage() {
                        @Override
                        public void onReciveData(BaseClient client, byte[] data) {

                        }
                    }, deviceId);
                }
                dialog.dismiss();
                Log.w(TAG, "本次发送的升级指令 0x01 进入等待27指令响应 2 cmd " + cmd);
            }
        }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Log.w(TAG, "本次发送的升级指令 0x00 进入等待27指令响应 1 cmd " + cmd);

                // Cancel sends payload 0 to the same devices. It does not record a reject time, so
                // the next reports can prompt again.
                for (UpdateEntity updateEntity : UpdateVersionCache.updateList) {
                    String deviceId = updateEntity.getDeviceId();
                    updateEntity.getSamplingModel();
                    TcpNewServerUpdate.sendCmd(cmd, (byte) 0, new IClientMessage() {
                        @Override
                        public void onReciveData(BaseClient client, byte[] data) {

                        }
                    }, deviceId);
                }

                dialog.dismiss();
                Log.w(TAG, "本次发送的升级指令 0x00 进入等待27指令响应 2 cmd " + cmd);
            }
        }).create().show();
    }

    /**
     * Stores the reject record under the key that checkRejectTime reads.
     */
    public static void setFirmwareUpdateLatestRejectTime(AbstractBindActivity context) {
        PreferencesUtils preferencesUtils = PreferencesUtils.getInstance(context);
        String time = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime localDateTime = LocalDateTime.now();
            // On API 26 and above the stored value is the deadline, now plus one day, so
            // checkRejectTime only compares it with now.
            time = localDateTime.plusDays(1).format(dtf);
            preferencesUtils.setFirmwareUpdateLatestRejectTime("latestFirmwareUpdateRejectTimeKey", time);
            Log.w(TAG, "拒绝更新后1天内不再提示更新,time= " + time);
        } else {
            // Below API 26 the current time is stored, and checkRejectTime adds the one-day window
            // by arithmetic.
            time = DateUtils.ms2DateTime(System.currentTimeMillis());
            preferencesUtils.setLatestRejectTime("latestFirmwareUpdateRejectTimeKey",time);
        }
    }

    // -------------------------------------- Firmware Update --------------------------------------
    public static void buildDialog(String title, String content) {
        // Shows a modal dialog whose confirm button notifies listener, if one is set. It needs the
        // static builder, which initLowerDeviceUpdateHW or firmwareUpdateFunction must have
        // created.
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClickSuccess();
                }
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Asks whether to install the downloaded lower-device firmware; it needs mContext and builder
     * from initLowerDeviceUpdateHW.
     */
    public static void buildLFWDialog(String title, String content) {
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(mContext.getString(R.string.update_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Message 3 starts the transfer on the handler thread, after this click returns.
                mHandler.sendEmptyMessage(3);
                dialogInterface.dismiss();
            }
        });
        // Cancelling stores a reject record, so initLowerDeviceUpdateHW and firmwareUpdateFunction
        // stop prompting for a day.
        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 更新拒绝
                setFirmwareUpdateLatestRejectTime(mContext);
                dialogInterface.dismiss();
            }
        }).create();
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void setListener(Listener listener) {

        FirmwareUpdateUtils.listener = listener;
    }

    /**
     * Dismisses only when the dialog exists and is attached, so it can be called when nothing is
     * showing.
     */
    public static void closeLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts downloads only if at least one checked entry has a newer server version.
     */
    private static void exUpdateForLDV() {
        if (UpdateVersionCache.updateList.isEmpty()) return;
        int upCnt = 0;
        for (UpdateEntity updateEntity : UpdateVersionCache.updateList) {
            if (updateEntity.isFwStatus()) {
                upCnt++;
            }
        }
        Log.w(TAG, "exUpdateForLDV upCnt : " + upCnt);
        if (upCnt > 0) {
            doUpdateForLDV();
        }
    }

    /**
     * Each flagged entry downloads on its own pool thread. Each finished download sends message 2,
     * and the handler decides whether all of them are done.
     */
    private static void doUpdateForLDV() {
        for (UpdateEntity updateEntity : UpdateVersionCache.updateList) {
            if (updateEntity.isFwStatus()) {
                BizThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        downloadLDFW(updateEntity);
                    }
                });
            }
        }
    }

    /**
     * Downloads the whole image into memory and stores it on the entity for message 3 to send. On
     * success it marks the entity "1" and sends message 2.
     */
    private static void downloadLDFW(UpdateEntity updateEntity) {
        InputStream fis = null;
        Log.w(TAG, "downloadLDFW updateEntity:\n " + updateEntity);

        try {
            String httpUrl = updateEntity.getDownloadUrl();
            //统一资源
            URL url = new URL(httpUrl);
            //连接类的父类，抽象类
            URLConnection urlConnection = url.openConnection();
            //http的连接类
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            //连接
            httpURLConnection.connect();
            fis = httpURLConnection.getInputStream();
            byte[] b = new byte[1];
            byte[] buffer = new byte[64 * 1024];
            int readTotal = 0;
            int totalLen = 0;
            int len = 0;
            // Each chunk is appended by building a new array of the old length plus len; after the
            // loop b holds the whole body. If the stream yields no bytes, b keeps its initial
            // one-byte array.
            for (int i = 0; (len = fis.read(buffer)) != -1; ++i) {
                // The first chunk replaces the placeholder array outright; totalLen is only
                // updated for later chunks and is used only in the log line.
                if (i == 0) {
                    b = new byte[len];
                    System.arraycopy(buffer, 0, b, 0, len);
                } else {
                    totalLen = b.length + len;
                    int tempLen = b.length;
                    byte[] temp = new byte[tempLen];
                    System.arraycopy(b, 0, temp, 0, b.length);
                    b = new byte[totalLen];
                    System.arraycopy(temp, 0, b, 0, tempLen);
                    System.arraycopy(buffer, 0, b, tempLen, len);
                }
                readTotal += len;
                Log.i(TAG, String.format("downloadLDFW  i : %s, len : %s, totalLen : %s", i + 1, len, totalLen));
            }
            updateEntity.setData(b);
            updateEntity.setDownloadStatus("1");
            mHandler.sendEmptyMessage(2);
            Log.i(TAG, String.format("downloadLDFW  fwFile size : %s, bytes size : %s", readTotal, b.length));
        } catch (IOException e) {
            // An I/O failure is rethrown on the pool thread before the status becomes "1", so
            // message 2 is not sent for this entity and its downloaded count stays short.
            throw new RuntimeException(e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that first
     * loads this class. Message 1 advances the version check, message 2 tests whether all
     * downloads are done, and message 3 starts the USB transfer.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            msg.getData().getString("json");
            switch (msg.what) {
                // 获取远端升级
                case 1:
                    // 还有设备未检查时继续检查下一个
                    if (curId < UpdateVersionCache.updateList.size() - 1) {
                        // With three entries, checks run for indices 0, 1 and 2; after index 2 the
                        // test fails and the download step starts instead.
                        curId++;
                        // 获取远端固件升级信息
                        checkUpdateForLDV();
                    } else {
                        // 执行获取固件包操作
                        exUpdateForLDV();
                    }
                    break;

                // sum counts entries flagged newer and downSuccess counts entries marked
                // downloaded; the prompt appears once these are equal. latestVersion is taken from
                // the last entry in the list, flagged or not.
                case 2:
                    int sum = 0;
                    int downSuccess = 0;
                    String latestVersion = "";
                    for (UpdateEntity updateEntity : UpdateVersionCache.updateList) {
                        latestVersion = updateEntity.getwLDV();
                        // 标记为有新版本
                        if (updateEntity.isFwStatus()) {
                            sum++;
                        }
                        // 标记下载完成
                        if (updateEntity.getDownloadStatus().equals("1")) {
                            downSuccess++;
                        }
                    }

                    // 需要更新的固件都已下载完成，提示固件升级
                    if (sum == downSuccess) {
                        // isWorking is set before the prompt so that the USB reply after the user
                        // confirms will go on to the transfer.
                        isWorking = true;
                        UpdateVersionCache.curUpdateStatus.set(true);
                        buildLFWDialog(
                                mContext.getString(R.string.firmware_update_tip),
                                mContext.getString(R.string.fw_new_version_v, latestVersion)
                        );
                    }
                    break;
                // Starts a 60-second progress dialog; its timeout clears isWorking so a late
                // device reply does not start the transfer.
                case 3:
                    // 开始升级
                    mContext.showProgress(
                            mContext.getString(R.string.firmware_upgrade_keep_connected),
                            60 * 1000,
                            mContext.getString(R.string.device_self_detect_overtime_tip),
                            new ProgressListener() {
                                @Override
                                public void onTimeOut() {
                                    isWorking = false;
                                    mContext.progressDismiss(mContext.getString(R.string.firmware_update_fail));
                                }
                            }
                    );
                    {
                        // Only "ZN" mode transfers anything, using the first connected client cast
                        // to UsbClient and only the first entry of updateList.
                        String dm = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
                        if (!TextUtils.isEmpty(dm)) {
                            if (dm.equals("ZN")) {
                                Log.w(TAG, "准备发送固件 - deviceMode = " + dm);
                                UsbClient usbClient = (UsbClient) DeviceClientContainer.deviceClientList.get(0);
                                // 只取第一个待升级的固件
                                UpdateEntity updateEntity = UpdateVersionCache.updateList.get(0);
                                // The 8-byte payload is the 4-byte file length, the first two CRC
                                // bytes and two zero bytes, so the CRC hex string must decode to
                                // at least two bytes.
                                byte[] l = ByteUtils.intToByte4(Integer.parseInt(updateEntity.getFileLength()));
                                byte[] c = ByteUtils.hexToByteArray(updateEntity.getCrcCode());
                                // 发送固件指令
                                UsbServerZn.sendCmd(usbClient, (byte) 0x24, new byte[]{l[0], l[1], l[2], l[3], c[0], c[1], 0, 0}, new IClientMessage() {
                                    @Override
                                    public void onReciveData(BaseClient baseClient, byte[] bytes) {
                                        Log.w(TAG, "发送固件 onReciveData=====>>>>>");
                                        try {
                                            BaseRespose bz = new BaseRespose().responseZn(bytes);
                                            // The transfer starts only for a reply with command
                                            // 36, which equals the 0x24 just sent, and only while
                                            // isWorking is still true.
                                            if (isWorking && bz.getCmd() == 36) {
                                                mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.w(TAG, "重连 - 1 ===>>>");
                                                        // The USB link is reconnected after a 2-second
                                                        // delay, and the image is sent 4 seconds after that.
                                                        UsbServer.reConnect();
                                                        mHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Log.w(TAG, "发送固件===>>>");
                                                                byte[] buffer = updateEntity.getData();
                                                                // The image goes out in 60 KiB chunks with a shorter
                                                                // last chunk. For 150,000 bytes that is 3 chunks:
                                                                // 61,440, 61,440 and 27,120 bytes.
                                                                int bufferSize = 1024 * 60;
                                                                int size = buffer.length / bufferSize;
                                                                if (buffer.length % bufferSize != 0) {
                                                                    size += 1;
                                                                }
                                                                int start = 0;
                                                                for (int i = 0; i < size; i++) {
                                                                    int bSize = bufferSize;
                                                                    byte[] buf;
                                                                    if (i == size - 1) {
                                                                        bSize = buffer.length - start;
                                                                        buf = new byte[bSize];
                                                                        Log.i(TAG, String.format("发送固件 buffer.length bSize : %s", bSize));
                                                                    } else {
                                                                        buf = new byte[bSize];
                                                                    }
                                                                    System.arraycopy(buffer, start, buf, 0, buf.length);
                                                                    start += buf.length;
                                                                    Log.i(TAG, String.format("发送固件  bitch size : %s, start : %s, buf size : %s", size, start, buf.length));
                                                                    usbClient.send(buf);
                                                                }
                                                                // A second reconnect follows 15 seconds after the
                                                                // last chunk is queued.
                                                                mHandler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Log.w(TAG, "重连 - 2 ===>>>");
                                                                        UsbServer.reConnect();
                                                                    }
                                                                }, 15 * 1000);
                                                            }
                                                        }, 4000);
                                                    }
                                                }, 2000);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.w(TAG, "UsbServerZn 固件升级 onReciveData err!!!");
                                        }
                                    }
                                });
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Streams the file to device dir + modelName + ver + ".bin", the same path getUpdateMsg
     * checks, then saves that path on the database record and reports onDownSuccess. It expects
     * the record inserted earlier by getUpdateMsg for this name and version.
     */
    public static void downBin(Context context, String httpUrl, String model, String modelName, String ver, Listener listener) {
        ServicesForHOST3.get(MiscService.class).downLoadFile(httpUrl).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                        //创建文件
                        String pathByDevice = FilePath.getPathByDevice(context);
                        String localFilePath = pathByDevice + modelName + ver + ".bin";

                        // The device directory is created if it does not exist, so the sink can
                        // open the file inside it.
                        File localFile = new File(pathByDevice);
                        if (!localFile.exists()) {
                            localFile.mkdirs();
                        }
                        BufferedSink sink = null;
                        try {
                            // The input stream closes through try-with-resources and the sink
                            // closes in finally, so both are released even when writing fails.
                            sink = Okio.buffer(Okio.sink(new File(localFilePath)));
                            try (InputStream inputStream = responseBody.byteStream()) {
                                sink.writeAll(Okio.source(inputStream));
                                sink.flush();
                                // 校验成功或更新的内容至db
                                FirmwareDbEntity kv = FirmwareDbUtil.getByNameAndCode(context, modelName, ver);
                                kv.setLocalFilePath(localFilePath);
                                FirmwareDbUtil.update(context, kv);
                                listener.onDownSuccess(modelName);
                            } finally {
                                if (sink != null) {
                                    sink.close();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request is only printed, and the listener gets no callback for
                        // this model.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns true only when v1 is a newer version than v2. It drops 'V' or 'v', compares
     * dot-separated parts numerically from the left, and treats missing trailing parts as zero.
     */
    public static boolean needUpdate(String v1, String v2) {
        // "V1.2.10" against "1.2.9" gives true at the third part; equal versions give false. A
        // part that is not numeric throws NumberFormatException.
        String[] version1 = v1.replace("V", "").replace("v", "").split("\\.");
        String[] version2 = v2.replace("V", "").replace("v", "").split("\\.");
        int length = Math.min(version1.length, version2.length);
        for (int i = 0; i < length; i++) {
            int num1 = Integer.parseInt(version1[i]);
            int num2 = Integer.parseInt(version2[i]);
            if (num1 > num2) {
                return true;
            } else if (num1 < num2) {
                return false;
            }
        }
        // Extra parts decide the result only if one of them is non-zero: "1.2.1" against "1.2"
        // gives true, "1.2" against "1.2.1" gives false, and "1.2.0" against "1.2" gives false.
        if (version1.length > length) {
            for (int i = length; i < version1.length; i++) {
                int num = Integer.parseInt(version1[i]);
                if (num != 0) {
                    return true;
                }
            }
        } else if (version2.length > length) {
            for (int i = length; i < version2.length; i++) {
                int num = Integer.parseInt(version2[i]);
                if (num != 0) {
                    return false;
                }
            }
        }
        return false;
    }
}
