/*
 * Drives a field measurement screen that talks to one or more devices over TCP or BLE, sending a
 * channel self-check (command 48), a start or stop measure command (50) and a read or delete data
 * command (52), then turns the replies into list rows, a line chart and a saved data file. Device
 * callbacks, the watchdog timer and pool-thread work all report back by posting numbered messages
 * to mHandler, which updates views and resets the shared AtomicBoolean flags on the main thread.
 * initData must run first: it loads the device config and starts initDepthData, which fills the
 * static depth, frequency and factor tables. batchSize, depthCnt and progressResponseCnt all come
 * from those tables. The usual order is self-check, measure with progress messages 32, then read,
 * where message 34 builds the frame buffer and leads to computeData, saveData and message 60.
 */
package com.lantevik.app.water.ui.main;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.TcpNewClient;
import com.lantevik.app.water.TcpServer.TcpNewServerRod;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.ble.BleClient;
import com.lantevik.app.water.ble.BleClientListener;
import com.lantevik.app.water.ble.BleReq;
import com.lantevik.app.water.configs.DeviceADMTRodConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.configs.goldenrod.RodFreqDepthDefaultConfig;
import com.lantevik.app.water.constant.DepthFactorMap;
import com.lantevik.app.water.constant.DepthFreqMap;
import com.lantevik.app.water.constant.DepthList;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FreqDepthMap;
import com.lantevik.app.water.constant.FreqList;
import com.lantevik.app.water.databinding.ActivityMeasureAdmtRodBinding;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.amc.FileEntity;
import com.lantevik.app.water.entity.goldenrod.RodEntity;
import com.lantevik.app.water.network.response.DeviceDepthResponse;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.ActivityUtils;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DBUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.FastClickUtils;
import com.lantevik.app.water.util.MemLogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.StringUtils;
import com.lantevik.app.water.util.TimeUtils;
import com.lantevik.app.water.view.cb.ProgressListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 测量界面
 */
public class MeasureADMTRodActivity extends AbstractBindActivity<ActivityMeasureAdmtRodBinding>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = MeasureADMTRodActivity.class.getSimpleName();

    /**
     * When true, a command 48 reply only reports the channel result (message 7). When false, the
     * same reply either starts measuring (message 3) or asks the user what to do (message 6).
     * Static, so every instance of this activity shares it.
     */
    private static AtomicBoolean detectFlag = new AtomicBoolean(false);//设备自检
    /**
     * Gates both measure progress (command 50) and read data (52/53) in measureRevieData.
     * onMeasure and readData set it; completion, timeout and stop messages clear it.
     */
    private static AtomicBoolean manualAutoMeasureStatus = new AtomicBoolean(false); //手动测量-数据-变量
    private static AtomicBoolean updateChannelStatus = new AtomicBoolean(false);
    private static AtomicBoolean isFirstMeasurement = new AtomicBoolean(true);

    /**
     * True while the watchdog Timer is scheduled. The help button refuses to act while it is set.
     */
    private static AtomicBoolean timerStatus = new AtomicBoolean(false);//定时器状态
    private static AtomicBoolean finished = new AtomicBoolean(false);//完成标志
    private MeasureAdapter mAdapter;
    private LineData mLineData;
    public final int[] LINE_COLOR = new int[]{
            ColorTemplate.rgb("#333")
    };
    private ProgressBar mProgress;
    private Integer[] axisArray;
    /**
     * Path of the per-line .tmp cache file built in initData. saveData replaces it with the path
     * returned by the autosave call.
     */
    private String mPath = "";//缓存文件路径
    /**
     * Path handed to DrawSmoothActivity by the draw button.
     */
    private String mViewPath = "";//绘图文件路径
    private String filePathStr = "";
    private String projectName = "";
    private String filename = "";
    private int line = 0;
    private String area = "";
    private String gps = "";
    private String detectorType = "";
    private String position = "";
    private int lineSpace;
    /**
     * The list the adapter is constructed over in initViews. onMeasure and readData later point
     * this field at fresh lists.
     */
    private List<IMeasureData> m_saveList = new ArrayList<>(); //保存数据集合
    private List<IMeasureData> m_saveTmpList = new ArrayList<>(); //保存数据集合
    /**
     * Full set of rows shown and charted. The chart plots the range startIdx..endIdx of this list,
     * and loadPageData pages through it. computeData appends to it, so successive reads accumulate
     * here.
     */
    private List<IMeasureData> m_showList = new ArrayList<>(); //显示数据集合
    private List<IMeasureData> mAppMeasureShowList = new ArrayList<>(); //显示数据集合
    /**
     * Filled by dataResovler with one RodEntity per parsed frequency record of the current read.
     * Its size also feeds the point-increment formula in getMeasureIncrement.
     */
    private List<IMeasureData> m_rawDataList = new ArrayList<>(); //APP读取到数据进行处理
    private List<IMeasureData> mAutoSavelist = new ArrayList<>(); //自动测量的数据集合
    private List<Byte> mByteDatas = new ArrayList<>(); //所有byte数据
    /**
     * Payload bytes of all frames of one read, joined in frame order by measureRevieData.
     * computeData later slices it into 5-byte records.
     */
    private byte[] totalBytes = new byte[1]; //总数据集合
    /**
     * Scratch buffer that holds the old buffer plus the new frame during concatenation. It is also
     * logged afterwards.
     */
    private byte[] tmpBytes = new byte[1]; //拼接用的临时数据

    private List<IMeasureData> mMeasureDatas = new ArrayList<>(); //测量数据集合
    private List<IMeasureData> mFileDatas = new ArrayList<>(); //缓存文件里的数据集合

    private ConcurrentHashMap<String, String> startedDevice = new ConcurrentHashMap<>(); //开始测量的设备数

    private ConcurrentHashMap<String, String> completedDevice = new ConcurrentHashMap<>(); //完成测量的设备数

    /**
     * Reset on every command send. dataResovler stores the last frequency index seen per device
     * id.
     */
    private ConcurrentHashMap<String, Integer> responseCnt = new ConcurrentHashMap<>(); //返回数据设备集合

    /**
     * Device ids that have sent measure progress records. Message 60 resets it.
     */
    private ConcurrentHashMap<String, String> completedRecieveData = new ConcurrentHashMap<>(); //接收完成数据的设备集合

    private AtomicBoolean progressFlag = new AtomicBoolean(false); //进度条

    private AtomicInteger overTime = new AtomicInteger(0);

    /**
     * Shared time mark for the watchdog: SettingTimerTask fires a timeout once now minus startTime
     * exceeds 45 s. Progress messages 32 and 34 refresh it, so the 45 s count from the last reply,
     * not from the command.
     */
    private long startTime = System.currentTimeMillis();
    private SettingTimerTask settingTimerTask;
    private Timer timer = new Timer();
    private AlertDialog.Builder builder;
    private AlertDialog.Builder stopBuilder;
    private TextView tvTitle; //测量进度提示
    private TextView tvCount;
    private TextView tvTotalCount;
    private LinearLayout llCount;
    /**
     * 1 while a measurement is running. The back, read and draw buttons refuse to act in that
     * state. Busy, timeout, stop and completion paths set it back to 0.
     */
    private int measureStatus = 0; //测量状态
    private int curChannelId = 0; // 当前通道
    /**
     * Number of passes of the send loop in onMeasure. At 1, a single start command goes out.
     */
    private int sampleChannelCnt = 1; // 采样通道
    private int progress = 0; // 进度条
    /**
     * Set to the frequency list size in initDepthData. It is the divisor for percent progress and
     * the base of the remaining-time count (7 per frequency).
     */
    private int progressResponseCnt = 0; // 进度条  频率节点长度
    /**
     * Number of 5-byte frequency records per measuring point, equal to the frequency list size.
     * computeData uses batchSize * 5 as the byte length of one point.
     */
    private int batchSize = 0; //批次大小
    /**
     * Rows produced per point (depth list size). getMeasureIncrement divides by it.
     */
    private int depthCnt = 0; //深度节点长度
    /**
     * measureRevieData drops every reply while this is false, and the send loop in onMeasure stops
     * early when it is cleared.
     */
    private AtomicBoolean isWorking = new AtomicBoolean(false);
    /**
     * Set when a start command is sent, and cleared by progress (32), stop success (38) or timeout
     * (10). stopMeasure polls it to know when to give up resending.
     */
    private AtomicBoolean curMeasureStatus = new AtomicBoolean(false);
    private AtomicBoolean autoMeasureMode = new AtomicBoolean(false);
    private AtomicBoolean autoFlag = new AtomicBoolean(false);
    /**
     * Loop flag of delData and stopMeasure. A one-byte 52/53 reply (delete acknowledged) or an
     * empty 50 reply (stop acknowledged) clears it.
     */
    private AtomicBoolean isStopRetry = new AtomicBoolean(true);
    /**
     * Cleared before each command is sent, and set by every reply callback just before
     * measureRevieData. Busy (101), measure progress (32) and read frames (34) are only forwarded
     * while it is true. Handler messages 32 and 34 clear it again.
     */
    private AtomicBoolean deviceWorkingFlag = new AtomicBoolean(false);
    private AtomicBoolean calibrateFlag = new AtomicBoolean(false);
    private AtomicBoolean curMeasureMode = new AtomicBoolean(false);
    /**
     * Chart window over m_showList: onChart plots indexes startIdx inclusive to endIdx exclusive.
     */
    private int startIdx = 0;
    private int endIdx = 0;
    private int hitCnt = 0;
    private int calibrateCnt = 0;
    private float calibrateFactor = 0.0001f;
    private int mMeasureTimes = 0; // 测量次数
    private int mMeasureIncrement = 0; // 测点增量
    /**
     * Base of the point numbering. It starts from the config's start value and loadFileData may
     * replace it with the last saved point.
     */
    private int mStartSpace = 0; // 起始间距
    DeviceADMTRodConfig mConfig = null;
    /**
     * Point counter read from preferences under the current filename when a read starts.
     * getMeasureIncrement parses it, and an empty string counts as 0.
     */
    String curId = "0";
    private FileEntity mFileEntity = null;

    private int mChartType = 4; //图表类型
    private android.app.AlertDialog dialogProgress;
    /**
     * Created in a field initializer, so it binds to the activity's main-thread looper. Device
     * callbacks, timer ticks and pool threads all post numbered codes here, keeping view and
     * dialog work on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Bundle bundle = msg.getData();
            switch (msg.what) {
                // Posted 2 s after onDelete has removed the last point's rows from the adapter. It
                // rebuilds m_showList from what the adapter still holds and resets the chart
                // window to the whole list.
                case 1:
                    Log.d(TAG, "1 onDelete");
                    m_showList.clear();
                    startIdx = 0;
                    List<IMeasureData> dataList = mAdapter.getData();
                    for (IMeasureData data : dataList) {
                        RodEntity rodEntity = (RodEntity) data;
                        m_showList.add(rodEntity);
                    }
                    endIdx = m_showList.size();
                    mAdapter.notifyDataSetChanged();
                    settvLineText();
                    Log.w(TAG, String.format("onDelete startIdx： %s, endIdx： %s, m_showList.size： %s", startIdx, endIdx, m_showList.size()));
                    onChart();
                    progressDismiss();
                    refreshBg();
                    break;
                // Posted when the user confirms the close icon in the progress dialog.
                case 2: //停止测量
                    stopMeasure();
                    refreshBg();
                    break;
                // Self-check passed (status 0x01) while detectFlag was false, so measurement
                // starts right away.
                case 3: //设备自检返回正常
                    progressDismiss();
                    closeTimer();
                    startMeasure();
                    break;
                // Self-check failed before a measurement. Status 3 selects the mn message and
                // every other failing status the tt one. The user can measure anyway or run the
                // check again.
                case 6: //设备自检返回错误
                    int connectStatus = bundle.getInt("connectStatus");
                    progressDismiss();
                    closeTimer();

                    String dialogStr = getResources().getString(R.string.tt_channel_error_tip);
                    if (connectStatus == 3) {
                        dialogStr = getResources().getString(R.string.mn_channel_error_tip);
                    }
                    Log.d(TAG, "6 - channel err : " + dialogStr);

                    // builder is shared with the close-icon confirmation, so each use overwrites
                    // the message and both buttons set earlier.
                    builder.setMessage(dialogStr);
                    builder.setPositiveButton(getString(R.string.continue_measure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d(TAG, "onMeasure 线程开启名称为: " + Thread.currentThread().getName());
                            //继续测量
                            startMeasure();
                        }
                    });
                    builder.setNegativeButton(getString(R.string.detection_channel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d(TAG, "read channel status 线程开启名称为: " + Thread.currentThread().getName());
                            //再次发送自检命令
                            readChannelStatus();
                        }
                    });
                    builder.setCancelable(false);
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    // Custom title whose close icon only dismisses the dialog and re-enables the
                    // buttons, without measuring or re-checking.
                    View root = layoutInflater.inflate(R.layout.layout_close, null);
                    final AlertDialog dialog = builder.create();
                    dialog.setCustomTitle(root);
                    ImageView ivClose = (ImageView) root.findViewById(R.id.ivClose);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshBg();
                            dialog.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);

                    // Skips showing the dialog once the activity is finishing, since the reply may
                    // arrive after the user has left.
                    if (!isFinishing()) {
                        dialog.show();
                    }
                    break;
                // Report-only self-check result. Status 3 gives the mn error and 2 the tt error.
                // Any other status, including 0, is shown as OK, prefixed MN when the detector
                // type is 1 and TT otherwise.
                case 7: //设备自检结果
                    int detectStatus = bundle.getInt("connectStatus");
                    int detectorTypeValue = mConfig.getDetectorType();
                    String detectTip = getResources().getString(R.string.tt_channel_error_tip);
                    if (detectStatus == 3) {
                        detectTip = getResources().getString(R.string.mn_channel_error_tip);
                    } else if (detectStatus == 2) {
                        detectTip = getResources().getString(R.string.tt_channel_error_tip);
                    } else {
                        detectTip = (detectorTypeValue == 1 ? "MN" : "TT") + getResources().getString(R.string.tip_channel_ok);
                    }
                    Log.d(TAG, "7 - channel detect : " + detectTip);
                    progressDismiss();
                    closeTimer();
                    detectFlag.set(false);
                    confirmBuilderDialog(detectTip);
                    refreshBg();
                    break;
                // Device busy. Status 1 and 2 each pick a message. Any other status still resets
                // the working state and buttons but shows no dialog.
                case 101: //设备忙
                    int reason = bundle.getInt("status");
                    Log.d(TAG, "DEVICE_BUSY_1  101 - status= " + reason);
                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                    measureStatus = 0;
                    isWorking.set(false);
                    deviceWorkingFlag.set(false);
                    progressDismiss();
                    closeTimer();
                    if (reason == 1) {
                        Log.d(TAG, "1 - device busy :" + getString(R.string.device_busy));
                        confirmBuilderDialog(getString(R.string.device_busy));
                    } else if (reason == 2) {
                        Log.d(TAG, "1 - device setting :" + getString(R.string.device_setting_tip));
                        confirmBuilderDialog(getString(R.string.device_setting_tip));
                    }

                    refreshBg();
                    break;
                // The read command returned an empty payload, meaning the device holds no stored
                // data.
                case 39: //数据读取值为空
                    Log.d(TAG, "39 - no_measure_data_read :" + getString(R.string.no_measure_data_read));
                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                    deviceWorkingFlag.set(false);
                    isWorking.set(false);
                    closeTimer();
                    confirmBuilderDialog(getString(R.string.no_measure_data_read));
                    refreshBg();
                    break;
                // Posted by computeData after parsing and saving. It releases the working flags,
                // redraws the chart, reloads page 1 of the list and reports success. The progress
                // dialog it dismisses was shown by message 4 at read start.
                case 60: //计算完成
                    long endTime = System.currentTimeMillis();
                    Log.w(TAG, "计算总共耗时: " + (endTime - startTime) + "毫秒，计算完成，准备绘图=====>>>>");
                    mAutoSavelist.addAll(mMeasureDatas);
                    //修改状态为空闲中
                    isWorking.set(false);
                    manualAutoMeasureStatus.set(false);
                    measureStatus = 0;
                    deviceWorkingFlag.set(false);
                    //画图
                    onChart();

                    if (m_showList.size() > 0) {
                        //refresh
                        mAdapter.notifyItemInserted(m_showList.size() - 1);
                        bindView.rvList.scrollToPosition(m_showList.size() - 1);
                        loadPageData();
                        mAdapter.notifyDataSetChanged();
                    }
                    settvLineText();
                    dialogProgress.dismiss();
                    closeTimer();
                    confirmBuilderDialog(getString(R.string.read_measure_data_success));

                    Log.d(TAG, getString(R.string.read_measure_data_success));
                    if (autoFlag.get()) {
                        curMeasureMode.set(false);
                    }

                    // Fresh per-read collections so the next read starts empty. m_showList is
                    // kept, so later reads append below the earlier rows.
                    mMeasureDatas = new ArrayList<>();
                    completedRecieveData = new ConcurrentHashMap<>();
                    refreshBg();
                    break;
                // Watchdog timeout. flag 0 comes from the measure timer (cmd 32) and selects the
                // connection message; flag 1 comes from the read timer.
                case 10: //超时
                    String measureDeviceId = bundle.getString("deviceId");
                    int flag = bundle.getInt("flag");
                    Log.d(TAG, "测量超时========= deviceId= " + measureDeviceId);
                    autoMeasureMode.set(false);
                    curMeasureMode.set(true);
                    isWorking.set(false);
                    curMeasureStatus.set(false);
                    manualAutoMeasureStatus.set(false);
                    measureStatus=0;
                    dialogProgress.dismiss();
                    deviceWorkingFlag.set(false);
                    closeTimer();
                    refreshBg();
                    if (flag == 0) {
                        confirmBuilderDialog(getString(R.string.measure_timeout_check_connect));

                    } else {
                        confirmBuilderDialog(getString(R.string.read_data_timeout_check_connection_tip));
                    }
                    break;
                // Read progress dialog: process 1 hides the close icon and the remaining count.
                case 4: //读取中
                    showAutoMeasureProgress(getString(R.string.read_progress), 1);
                    break;
                case 5: //测量中
                    //重置超时
                    overTime = new AtomicInteger(0);
                    showAutoMeasureProgress(getString(R.string.measure_progress), 0);
                    break;
                // Device acknowledged the stop command. The stop-sending progress from stopMeasure
                // is closed 5.5 s later with the success text.
                case 38: //停止测量成功
                    Log.d(TAG, getString(R.string.stop_measure_success));
                    autoMeasureMode.set(false);
                    curMeasureMode.set(true);
                    isWorking.set(false);
                    curMeasureStatus.set(false);
                    manualAutoMeasureStatus.set(false);
                    measureStatus = 0;
                    //刷新
                    mAdapter.notifyDataSetChanged();
                    settvLineText();
                    dialogProgress.dismiss();
                    deviceWorkingFlag.set(false);
                    closeTimer();
                    refreshBg();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDismiss(getString(R.string.stop_measure_success));
                        }
                    }, 5500);
                    break;
                // Progress of a measurement, posted once per frequency record. The position of the
                // reported frequency in FreqList, plus one, gives percent. Example: 20 frequencies
                // and the 5th reported gives 5 * 100 / 20 = 25%, and the count shows (20 - 5) * 7
                // = 105. An unknown frequency makes indexOf -1, so index 0 and 0%.
                case 32: //测量进度
                    // max and min hold the config start and end indexes and are only logged.
                    int max = mConfig.getStartIdx();
                    int min = mConfig.getEndIdx();

                    int measureReviewIndex = bundle.getInt("curIdx");
                    String measureRevieFreq = bundle.getString("freq");
                    int index = FreqList.freqList.indexOf(measureRevieFreq) + 1;
                    progress = index * 100 / progressResponseCnt;

                    Log.w(TAG, String.format("measureRevieData - freq= %s, curIdx= %s, index= %s, startIdx= %s, endIdx= %s, batchSize= %s, progress= %s",
                            measureRevieFreq, measureReviewIndex, index, max, min, batchSize, progress
                    ));
                    // 显示剩余时间和进度
                    int c = (progressResponseCnt - index) * 7;
                    if (tvCount != null && mProgress != null) {
                        tvCount.setText("" + c);
                        mProgress.setProgress(progress);
                    }

                    long readingTime = System.currentTimeMillis();
                    Log.w(TAG, "本次测量 耗时: " + (readingTime - startTime) + "毫秒");
                    // Moving the time mark restarts the 45 s watchdog window after every progress
                    // record.
                    startTime = System.currentTimeMillis();
                    //标志当前设备已经发送
                    curMeasureStatus.set(false);
                    deviceWorkingFlag.set(false);
                    int channelId = bundle.getInt("channelId");
                    int totalChannelCtn = bundle.getInt("totalChannelCtn");
                    String lastDepthStr = DepthList.depthList.get(DepthList.depthList.size() - 1);
                    Log.w(TAG, "测量 lastDepthStr = " + lastDepthStr);
                    Log.w(TAG, "测量 channelId= " + channelId + ",curChannelId= " + curChannelId + ",sampleChannelCnt= " + sampleChannelCnt + ",totalChannelCtn= " + totalChannelCtn);
                    // The last frequency in the list has been reported. No values are stored here;
                    // the rows come later from the read command.
                    if (progress == 100) {
                        Log.w(TAG, "测量完成,处理数据...");
                        dialogProgress.dismiss();
                        closeTimer();
                        measureStatus = 0;
                        refreshBg();
                        confirmBuilderDialog(getString(R.string.measure_completed));
                    }
                    break;
                // One frame of a read arrived. Percent is frameNum * 100 / frameTotal, so frame 3
                // of 12 gives 25. It reaches 100 when frameNum equals frameTotal.
                case 34: //读取进度
                    startTime = System.currentTimeMillis();
                    String readDeviceId = bundle.getString("deviceId");
                    int tmpFrameTotal = bundle.getInt("frameTotal");
                    int tmpFrameNum = bundle.getInt("frameNum");

                    int readProgress = tmpFrameNum * 100 / tmpFrameTotal;
                    if (mProgress != null) {
                        mProgress.setProgress(readProgress);
                    }
                    deviceWorkingFlag.set(false);
                    Log.w(TAG, String.format("读取进度 progress： %s,frameNum： %s,frameTotal： %s", readProgress, tmpFrameNum, tmpFrameTotal));
                    // After the final frame, the joined buffer is parsed on a pool thread and a
                    // delete command is sent on another, so the device's stored data is cleared
                    // after reading.
                    if (readProgress == 100) {
                        Log.w(TAG, "测量完成");
                        computeData(readDeviceId, false);
                        //删除数据指令
                        BizThreadPoolUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                delData();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private int pageno = 1;
    /**
     * Rows per list page. loadPageData clones at most this many per call.
     */
    private int pageSize = 18000;

    @Override
    public ActivityMeasureAdmtRodBinding getViewBinding() {
        return ActivityMeasureAdmtRodBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the list over m_saveList, hooks pull-to-refresh and load-more, styles the data tab
     * and starts the battery indicator.
     */
    @Override
    public void initViews() {
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        curMeasureStatus = new AtomicBoolean(false);

        builder = new AlertDialog.Builder(this);
        stopBuilder = new AlertDialog.Builder(this);
        m_saveList = new ArrayList<>();
        m_showList = new ArrayList<>();
        mAutoSavelist = new ArrayList<>();
        mAutoSavelist = new ArrayList<>();
        mAdapter = new MeasureAdapter(this, m_saveList);
        bindView.mSwipeRefresh.setOnRefreshListener(this);
        bindView.mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        bindView.rvList.setAdapter(mAdapter);
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnLoadMoreListener(this, bindView.rvList);
        mChartType = 5;
        setTextSelected(bindView.tvRawdata);
        initBatCurrent();
    }

    /**
     * Cycles the battery text view every 4 s and takes the starting icon from MainActivity. A
     * local broadcast then replaces the icon with the drawable id carried in the bgRes extra.
     * onDestroy unregisters the receiver.
     */
    private void initBatCurrent() {
        bindView.tvBatCurrent
                .setInAnimation(R.anim.animation_down_up_in_animation)
                .setOutAnimation(R.anim.animation_down_up_out_animation)
                .bindData()
                .startSwitch(4000);
        bindView.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);


        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.aidu.battery".equals(action)) {
                    int bgRes = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.ivBatCurrent.setImageResource(bgRes);
                }

            }
        };
        IntentFilter filter = new IntentFilter("com.aidu.battery");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.w(TAG, String.format("onKeyDown - keyCode : %s", keyCode));
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks the device config for the current mode from the stored JSON, falls back to a default
     * config, builds the cache and drawing paths from the launch bundle, then starts loading the
     * depth tables.
     */
    @Override
    public void initData() {
        String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());

        String configJson = PreferencesUtils.getInstance(this).getDeviceConfig();
        Log.w(TAG, String.format("initData - configJson:\n %s", configJson));
        // An empty or unparsable config leaves mConfig null, which the next block replaces with a
        // default for the mapped mode.
        if (!TextUtils.isEmpty(configJson)) {
            Gson gson = new Gson();
            DeviceConfig deviceConfig = gson.fromJson(configJson, DeviceConfig.class);
            if (deviceConfig != null) {
                mConfig = deviceConfig.getRodConfig(deviceMode);
                mStartSpace = mConfig.getStart();
            }
        }


        if (mConfig == null) {
            mConfig = new DeviceADMTRodConfig();
            mConfig.setDeviceMode(deviceMode);
            mStartSpace = mConfig.getStart();
        }
        int max = mConfig.getStartIdx();
        int min = mConfig.getEndIdx();

        Log.w(TAG, String.format("initData - startIdx= %s, endIdx= %s, startFreq= %s, endFreq= %s",
                max, min, mConfig.getStartFreq(), mConfig.getEndFreq()
        ));

        projectName = getBundleValue("projectName");
        // The cache folder is named by the project name's hash code, while the drawing file uses
        // the name itself. The cache file is projectName#line.tmp inside that folder.
        filePathStr = "/aidu_water/data/" + projectName.hashCode();
        line = getBundleIntValue("line");
        lineSpace = getBundleIntValue("lineSpace");
        gps = getBundleValue("gps");
        detectorType = getBundleValue("detectorType");
        position = getBundleValue("position");
        filename = projectName + "#" + line;
        bindView.tvProject.setText(getResources().getString(R.string.project) + projectName);
        bindView.tvLine.setText(String.valueOf(line));


        String viewFileName = "/aidu_water/data/" + projectName + ".dat";
        File view = new File(DataFileUtils.getFileRoot(this), viewFileName);

        File file = new File(DataFileUtils.getFileRoot(this), filePathStr);
        File file1 = new File(file, filename + ".tmp");

        mViewPath = view.getPath();
        Log.w(TAG, "initData - mViewPath : " + mViewPath);
        mPath = file1.getPath();
        Log.w(TAG, "initData - mPath : " + mPath);

        try {
            // initDepthData only queues work on the pool, so this catch covers scheduling
            // failures, not errors during table loading.
            initDepthData();
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "initDepthData init err!!!");
        }
    }


    /**
     * 初始化深度、频率及深度因子数据
     */
    private void initDepthData() {

        BizThreadPoolUtils.execute(new Thread("线程名称-initDepthData") {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // The raw preference value, not the mode mapped through DeviceModeMapConfig that
                // initData uses.
                String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();

                String paramJson = PreferencesUtils.getInstance(MeasureADMTRodActivity.this).getDeviceParam();
                Log.w(TAG, "initDepthData - paramJson= \n" + paramJson);
                List<DeviceDepthResponse> paramList = null;
                if (!TextUtils.isEmpty(paramJson)) {

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DeviceDepthResponse>>() {
                    }.getType();
                    paramList = gson.fromJson(paramJson, type);

                }

                long ehInitTime = System.currentTimeMillis();
                Log.w(TAG, "initDepthData 1 解析EH factor 耗时: " + (ehInitTime - startTime) + "毫秒");
                // Tables are replaced, not cleared, so readers holding the old references keep a
                // consistent copy.
                DepthList.depthList = new ArrayList<>();
                FreqList.freqList = new ArrayList<>();
                FreqDepthMap.freqDepthMap = new HashMap<>();
                DepthFreqMap.depthFreqMap = new HashMap<>();
                DepthFactorMap.depthFactorMap = new HashMap<>();

                if (!TextUtils.isEmpty(deviceMode)) {
                    DepthList.depthList = RodFreqDepthDefaultConfig.getDepthList(deviceMode, mConfig.getDepthGapMode(), mConfig.getStartDepth(), mConfig.getEndDepth());
                    FreqList.freqList = RodFreqDepthDefaultConfig.getFreqList(deviceMode, mConfig.getDepthGapMode(), mConfig.getStartDepth(), mConfig.getEndDepth());
                    // Pairs depth i with frequency i, so the frequency list must be at least as
                    // long as the depth list.
                    if (DepthList.depthList.size() > 0) {
                        int index = 0;
                        for (String depthStr : DepthList.depthList) {
                            String frequency = FreqList.freqList.get(index);
                            DepthFreqMap.depthFreqMap.put(depthStr, frequency);
                            DepthFactorMap.depthFactorMap.put(depthStr, String.valueOf(1f));
                            index++;
                        }
                    }

//                   深度因子 KEY 深度M，VALUE 因子
                    if (paramList != null && paramList.size() > 0) {
                        for (DeviceDepthResponse response : paramList) {
                            double curDepth = Double.parseDouble(response.getDepthNum());
                            if (DepthList.depthList.size() > 0) {
                                for (String depth : DepthList.depthList) {
                                    double depthM = Double.parseDouble(depth);
                                    String factor = response.getDepthFactor();
                                    Log.w(TAG, "initEHParam 解析EH curDepth: " + curDepth + " ,depthM: " + depthM + " ,factor: " + factor);
                                    if (curDepth == depthM) {
                                        DepthFactorMap.depthFactorMap.put(String.valueOf(depth), factor);
                                    }
                                }
                            }

                        }

                    }

                    int max = mConfig.getStartIdx();
                    int min = mConfig.getEndIdx();

                    Log.w(TAG, String.format("initDepthData - startIdx= %s, endIdx= %s, startFreq= %s, endFreq= %s",
                            max, min, mConfig.getStartFreq(), mConfig.getEndFreq()
                    ));
                    // Both counts equal the frequency list size: one progress step and one 5-byte
                    // record per frequency.
                    progressResponseCnt = FreqList.freqList.size();
                    batchSize = FreqList.freqList.size();

                    depthCnt = DepthList.depthList.size();
                    long ehsFactorEndTime = System.currentTimeMillis();
                    Log.w(TAG, "initDepthData 2 解析EH factor 耗时: " + (ehsFactorEndTime - startTime) + "毫秒");
                    Log.w(TAG, String.format("initDepthData  depthList.size()= %s,freqList.size()= %s, depthFreqMap= %s, depthFactorMap= %s,batchSize= %s, progressResponseCnt= %s",
                            DepthList.depthList.size(),
                            FreqList.freqList.size(),
                            DepthFreqMap.depthFreqMap.size(),
                            DepthFactorMap.depthFactorMap.size(),
                            batchSize,
                            progressResponseCnt
                    ));
                }

            }
        });

    }

    @Override
    public void initListeners() {
        bindView.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                //判断是否正在刷新
                if (timerStatus.get()) {
                    confirmBuilderDialog(getResources().getString(R.string.button_using));
                    return;
                }

                confirmBuilderDialog(getString(R.string.is_coming_soon));

            }
        });

        bindView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.stop_measure_first));
                    return;
                }
                finish();
            }
        });

        //设备自检
        bindView.tvDetect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                //没有设备连接，直接提示
                if (DeviceClientContainer.serviceClientList.size() == 0 && !BleClient.getInstance().isUsingBle()) {
                    confirmBuilderDialog(getString(R.string.confirm_device_connected_tip));
                    return;
                }

                //提示低电量 20   分别标识：设备、APP
                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    for (String key : DeviceClientContainer.DeviceBatteryHashMap.keySet()) {
                        if (!key.equals("SYSTEM")) {
                            Integer value = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (value != null && value <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                                return;
                            }
                        }
                        if (key.equals("SYSTEM")) {
                            Integer value = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (value != null && value <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                                return;
                            }
                        }
                    }
                }

                // Disables all the other buttons until a result path calls refreshBg.
                setBg(bindView.tvDetect);
                detectFlag.set(true);
                //设备自检
                isWorking.set(true);
                readChannelStatus();
            }
        });

        //开始测量
        bindView.tvMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                //没有设备连接，直接提示
                if (DeviceClientContainer.serviceClientList.size() == 0 && !BleClient.getInstance().isUsingBle()) {
                    confirmBuilderDialog(getString(R.string.confirm_device_connected_tip));
                    return;
                }
                Log.w(TAG, "tvMeasure deviceClientList size= " + DeviceClientContainer.deviceClientList.size());

                //提示低电量 20   分别标识：设备、APP
                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    for (String key : DeviceClientContainer.DeviceBatteryHashMap.keySet()) {
                        if (!key.equals("SYSTEM")) {
                            Integer value = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (value != null && value <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                                return;
                            }
                        }
                        if (key.equals("SYSTEM")) {
                            Integer value = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (value != null && value <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                                return;
                            }
                        }
                    }
                }
                setBg(bindView.tvMeasure);
                //先自检，自检正常后开始测量
                detectFlag.set(false);
                isWorking.set(true);
                try {
                    readChannelStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "tvMeasure err!!!");
                }

            }
        });

        //读取数据
        bindView.tvReadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.stop_measure_first));
                    return;
                }
                //判断设备是否连接
                if (DeviceClientContainer.serviceClientList.size() == 0 && !BleClient.getInstance().isUsingBle()) {
                    confirmBuilderDialog(getString(R.string.confirm_device_connected_tip));
                    return;
                }
                // Loads the saved point counter for this project and line before reading, for use
                // by getMeasureIncrement.
                curId = PreferencesUtils.getInstance(MeasureADMTRodActivity.this).getIdGenerator(filename);
                Log.w(TAG, "tvMeasure deviceClientList size= " + DeviceClientContainer.deviceClientList.size());
                //提示低电量 20   分别标识：设备、APP
                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    for (String key : DeviceClientContainer.DeviceBatteryHashMap.keySet()) {
                        if (!key.equals("SYSTEM")) {
                            Integer value = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (value != null && value <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                                return;
                            }
                        }
                        if (key.equals("SYSTEM")) {
                            Integer value = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                            if (value != null && value <= 20) {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                                return;
                            }
                        }
                    }
                }
                setBg(bindView.tvReadData);
                isWorking.set(true);

                // The read is deferred 50 ms onto the main thread. Exceptions are only logged and
                // leave the buttons disabled until the watchdog or a reply resets them.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //读取数据
                        try {
                            readData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.w(TAG, "readData err!!!");
                        }
                    }
                }, 50);

            }
        });

        //删除
        bindView.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                //没有数据可删除时提示
                if (m_showList.size() == 0) {
                    confirmBuilderDialog(getString(R.string.no_data_can_delete));
                    return;
                }

                setBg(bindView.tvDelete);
                // Progress dialog shown for up to 10 s; message 1 closes it once deletion is done.
                showProgress("正在删除中", 10 * 1000);
                try {
                    onDelete();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "onDelete err!!!");
                    refreshBg();
                }
            }
        });

        //绘图
        bindView.tvDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.stop_measure_first));
                    return;
                }

                // Opens the smoothing chart on the drawing file for this line.
                Intent intent = new Intent(MeasureADMTRodActivity.this, DrawSmoothActivity.class);
                intent.putExtra("path", mViewPath);
                intent.putExtra("line", line);
                startActivity(intent);
            }
        });

        //数据
        bindView.tvRawdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
            }
        });

    }

    /**
     * Resets tvRawdata to normal text and then bolds and underlines the given view. initViews only
     * passes tvRawdata itself.
     */
    private void setTextSelected(TextView view) {
        bindView.tvRawdata.setTypeface(null, Typeface.NORMAL);
        bindView.tvRawdata.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        bindView.tvRawdata.invalidate();
        view.getPaint().setFakeBoldText(true);
        view.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        view.invalidate();
    }

    //删除最后一个测点的数据
    private void onDelete() {
        List<IMeasureData> list = new ArrayList<>();
        list.addAll(mAdapter.getData());
        if (list.size() > 0) {
            int point = ((RodEntity) mAdapter.getItem(mAdapter.getData().size() - 1)).get测点增量();
            Log.w(TAG, String.format("onDelete point： %s", point));
            for (IMeasureData data : list) {
                if (point == ((RodEntity) data).get测点增量()) {
                    mAdapter.getData().remove(data);
                }
            }
            settvLineText();
            mFileEntity.removeLinePointV1(this, line, point, filePathStr, filename, mStartSpace, mConfig.getStep());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }, 2000);
        }
    }

    private BroadcastReceiver receiver;

    //开始测量
    private void onMeasure() {
        isWorking.set(true);
        manualAutoMeasureStatus.set(true);
        mAutoSavelist = new ArrayList<>();
        startedDevice = new ConcurrentHashMap<>(); //开始测量的设备数

        completedDevice = new ConcurrentHashMap<>(); //完成测量的设备数
        completedRecieveData = new ConcurrentHashMap<>();  //接收完成数据设备数
        mMeasureDatas = new ArrayList<>();
        m_saveList = new ArrayList<>();
        m_rawDataList = new ArrayList<>();

        for (int i = 1; i <= sampleChannelCnt; i++) {
            Log.w(TAG, "onMeasure chId= " + i + ",sampleChannelCnt= " + sampleChannelCnt);
            curChannelId = i;
            progress = 0;
            startTime = System.currentTimeMillis();
            curMeasureStatus.set(true);
            byte[] changeParameter = new byte[]{0x01};
            measureCMDSend(changeParameter);

            // Stops the channel loop if a timeout or busy reply has already cleared isWorking.
            if (!isWorking.get()) {
                break;
            }

        }

    }


    /**
     * 停止测量
     */
    private void stopMeasure() {
        isStopRetry.set(true);
        showProgress(getString(R.string.stop_cmd_sending_tip), 20 * 1000, getString(R.string.stop_cmd_send_failed_tip));
        BizThreadPoolUtils.execute(new Thread("stopMeasure") {
            @Override
            public void run() {
                long sendStartTime = 0;
                byte[] changeParameter = new byte[]{0x00};
                measureCMDSend(changeParameter);
                while (curMeasureStatus.get()) {
                    TimeUtils.dalay(1000 / 5);
                    sendStartTime += (1000 / 5);
                    if (sendStartTime >= 20 * 1000) {
                        measureCMDSend(changeParameter);
                        break;
                    }
                }
            }
        });
    }

    /*
     * 发送测量指令
     */
    private void measureCMDSend(byte[] changeParameter) {
        deviceWorkingFlag.set(false);
        responseCnt = new ConcurrentHashMap<>();
        if (BleClient.getInstance().isUsingBle()) {
            BleReq.measureReq(changeParameter, bleClientListener);
            return;
        }
        for (BaseClient client : DeviceClientContainer.serviceClientList) {
            for (BaseClient clien : DeviceClientContainer.deviceClientList) {
                TcpNewClient socketClient = (TcpNewClient) clien;
                if (client.getDeviceId().equals(socketClient.getDeviceId())) {
                    //发送测量指令
                    TcpNewServerRod.sendCmd(socketClient, (byte) 50,
                            changeParameter, new IClientMessage() {
                                @Override
                                public void onReciveData(BaseClient client, byte[] data) {
                                    BaseRespose baseRespose = new BaseRespose().response(data);
                                    if (50 == baseRespose.getCmd()
                                            || 1 == baseRespose.getCmd()
                                    ) {
                                        //获取值成功
                                        deviceWorkingFlag.set(true);
                                        measureRevieData(((TcpNewClient) client).getDeviceId(), baseRespose);
                                    }
                                }
                            });

                }
            }

        }

    }


    /**
     * 调用读取指令
     */
    private void readData() {

        isWorking.set(true);
        manualAutoMeasureStatus.set(true);
        mAutoSavelist = new ArrayList<>();
        startedDevice = new ConcurrentHashMap<>(); //开始测量的设备数
        completedDevice = new ConcurrentHashMap<>(); //完成测量的设备数
        completedRecieveData = new ConcurrentHashMap<>();  //接收完成数据设备数
        mMeasureDatas = new ArrayList<>();
        m_saveList = new ArrayList<>();
        m_rawDataList = new ArrayList<>();

        startTimer(34);
        //进度条
        Message msg = new Message();
        msg.what = 4;
        mHandler.sendMessage(msg);
        responseCnt = new ConcurrentHashMap<>();
        byte[] changeParameter = new byte[]{0x01};
        //发送读取指令
        readCMDSend(changeParameter);

    }

    /**
     * Runs on a pool thread after the last frame. It sends 0x00 with the read command to delete
     * the device data, then checks once a second. Example with no acknowledgement: it sends at 0
     * s, resends at about 5 s and stops. A one-byte 52/53 reply clears isStopRetry and ends the
     * loop earlier.
     */
    private void delData() {
        isStopRetry.set(true);
        byte[] changeParameter = new byte[]{0x00};
        //发送结束读取命令
        readCMDSend(changeParameter);
        long sendStartTime = 0;
        while (isStopRetry.get()) {
            TimeUtils.dalay(1000);
            sendStartTime++;
            //5s超时
            if (sendStartTime >= 5) {
                readCMDSend(changeParameter);
                isStopRetry.set(false);
            }

        }
        Log.d(TAG, "delData finished : " + isStopRetry.get());
    }

    /*
     * 发送读取指令
     */
    private void readCMDSend(byte[] changeParameter) {
        responseCnt = new ConcurrentHashMap<>();
        deviceWorkingFlag.set(false);
        if (BleClient.getInstance().isUsingBle()) {
            BleReq.readMeasureDataReq(changeParameter, bleClientListener);
            return;
        }
        //向已连接的设备发送读取命令
        for (BaseClient client : DeviceClientContainer.serviceClientList) {
            for (BaseClient clien : DeviceClientContainer.deviceClientList) {
                TcpNewClient socketClient = (TcpNewClient) clien;
                if (client.getDeviceId().equals(socketClient.getDeviceId())) {
                    TcpNewServerRod.sendCmd(socketClient, (byte) 52,
                            changeParameter, new IClientMessage() {
                                @Override
                                public void onReciveData(BaseClient client, byte[] data) {
                                    BaseRespose baseRespose = new BaseRespose().response(data);
                                    //获取值成功
                                    if (52 == baseRespose.getCmd()
                                            || 1 == baseRespose.getCmd()
                                    ) {
                                        deviceWorkingFlag.set(true);
                                        measureRevieData(((TcpNewClient) client).getDeviceId(), baseRespose);
                                    }
                                }
                            });


                }
            }

        }

    }


    /*
     * 发送通道自检指令
     */
    private void readChannelStatus() {

        showProgress(getString(R.string.device_self_detect), 1000 * 10, getString(R.string.device_self_detect_overtime_tip), new ProgressListener() {
            @Override
            public void onTimeOut() {
                refreshBg();
            }
        });
        //发送校验指令
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] changeParameter = new byte[]{0x00};
                responseCnt = new ConcurrentHashMap<>();
                deviceWorkingFlag.set(false);
                if (BleClient.getInstance().isUsingBle()) {
                    BleReq.checkChannel(bleClientListener);
                    return;
                }
                //向已连接的设备发送自检命令
                for (BaseClient client : DeviceClientContainer.serviceClientList) {
                    for (BaseClient clien : DeviceClientContainer.deviceClientList) {
                        TcpNewClient tcpClient = (TcpNewClient) clien;
                        if (client.getDeviceId().equals(tcpClient.getDeviceId())) {
                            TcpNewServerRod.sendCmd(tcpClient, (byte) 48,
                                    changeParameter, new IClientMessage() {
                                        @Override
                                        public void onReciveData(BaseClient client, byte[] data) {
                                            BaseRespose baseRespose = new BaseRespose().response(data);
                                            if (48 == baseRespose.getCmd() || 1 == baseRespose.getCmd()
                                            ) {
                                                deviceWorkingFlag.set(true);
                                                //获取值成功
                                                measureRevieData(((TcpNewClient) client).getDeviceId(), baseRespose);
                                            }
                                        }
                                    });

                        }
                    }

                }

            }
        }, 2000);
    }


    /**
     * Single decoder for every reply from TCP callbacks and the BLE listener. It turns each reply
     * into a handler message and never touches views itself. Replies are dropped once the activity
     * is inactive or no command is working.
     */
    private void measureRevieData(String measureDeviceId, BaseRespose baseRespose) {
        if (!ActivityUtils.isActive(this) || !isWorking.get()) {
            return;
        }
        byte cmd = baseRespose.getCmd();
        byte[] parameter = baseRespose.getParameter();
        // Masking with 0xFF reads the single-byte counts as 0..255 instead of signed values.
        int channelId = baseRespose.getChannelId() & 0xFF;
        int sampleChannel = baseRespose.getChannelCount() & 0xFF;
        int totalChannelCtn = baseRespose.getTotalChannelCount() & 0xFF;
        // Frame total and frame number come as 3-byte counts decoded by ByteUtils.
        int totalFrame = ByteUtils.byteToInt3(baseRespose.getDataCount());
        int curFrame = ByteUtils.byteToInt3(baseRespose.getDataNum());


        Log.i(TAG, String.format("measureRevieData - deviceId= %s, channelId= %s, sampleChannel= %s, totalChannelCtn= %s",
                measureDeviceId, channelId, sampleChannel, totalChannelCtn));

        Log.w(TAG, "parameter length= " + parameter.length);

        switch (cmd) {
            //设备忙
            case 1:
                Log.w(TAG, "DEVICE_BUSY_1 deviceWorkingFlag : " + deviceWorkingFlag.get());
                if (deviceWorkingFlag.get() && parameter.length == 1) {
                    byte busyStatus = parameter[0];
                    Log.d(TAG, "DEVICE_BUSY_1 - status= " + busyStatus);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", busyStatus);
                    message.setData(bundle);
                    message.what = 101;
                    mHandler.sendMessage(message);
                }
                break;
            //通道自检
            case 48:
                if (parameter.length == 5) {
                    //连接状态
                    byte connectStatus = parameter[0];
                    byte[] resistanceByte = new byte[]{parameter[1], parameter[2], parameter[3], parameter[4]};
                    int resistanceValue = ByteUtils.byteToInt(ByteBuffer.wrap(resistanceByte));
                    Log.w(TAG, String.format("measureRevieData - connectStatus= %s, resistance= %s", connectStatus, resistanceValue));
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    message.setData(bundle);
                    if (detectFlag.get()) {
                        message.what = 7;
                        bundle.putInt("connectStatus", connectStatus);
                        message.setData(bundle);
                    } else if (connectStatus == 0x01) {
                        //连接状态正常 开始测量
                        message.what = 3;
                    } else {
                        message.what = 6;
                        bundle.putInt("connectStatus", connectStatus);
                        message.setData(bundle);
                    }

                    mHandler.sendMessage(message);

                }
                break;
            //测量
            case 50:
                Log.w(TAG, "MEASUERE_32 parameter length= " + parameter.length);
                if (parameter.length == 0) {
                    //停止测量成功
                    isStopRetry.set(false);
                    Message message = new Message();
                    message.what = 38;
                    message.setData(new Bundle());
                    mHandler.sendMessage(message);
                } else if (parameter.length % 5 == 0) {
                    int curIdx = ByteUtils.hexToInt(parameter[0]);
                    String curFreq = RodFreqDepthDefaultConfig.getFreqByIdx(curIdx);
                    String logStr = curFreq + "," + ByteUtils.toHexString(parameter) + "\n";
                    Log.w(TAG, String.format("onReciveData - BuildConfig.DEBUG= %s, logStr:\n%s", false, logStr));
                    Log.w(TAG, "DeviceId= " + measureDeviceId + ",measureRevieData 测量数据总数：" + mMeasureDatas.size());
                    completedRecieveData.put(measureDeviceId, measureDeviceId);
                    Message message = new Message();
                    message.what = 32;
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", measureDeviceId);
                    bundle.putInt("progress", progress);
                    bundle.putString("freq", curFreq);
                    bundle.putInt("curIdx", curIdx);
                    bundle.putInt("channelId", channelId);
                    bundle.putInt("sampleChannelCnt", sampleChannelCnt);
                    bundle.putInt("totalChannelCtn", totalChannelCtn);
                    message.setData(bundle);
                    // Progress is forwarded only during a run and only after a reply has marked
                    // the device working.
                    if (manualAutoMeasureStatus.get() && deviceWorkingFlag.get()) {
                        mHandler.sendMessage(message);
                    }
                }
                break;
            //读取测量数据
            case 52:
            case 53:
                if (manualAutoMeasureStatus.get() && deviceWorkingFlag.get()) {
                    //无读取数据，直接提示并返回
                    if (parameter.length == 0) {
                        Message msg2 = new Message();
                        msg2.what = 39;
                        Bundle bundles = new Bundle();
                        msg2.setData(bundles);
                        mHandler.sendMessage(msg2);
                    } else if (parameter.length == 1) {
                        isStopRetry.set(false);
                        Log.w(TAG, "读取完成之后 删除 成功");
                    } else {
                        //拼接分帧读取的数据
                        if (curFrame == 1) {
                            totalBytes = new byte[parameter.length];
                            System.arraycopy(parameter, 0, totalBytes, 0, parameter.length);
                        } else if (curFrame > 1) {
                            tmpBytes = new byte[parameter.length + totalBytes.length];
                            System.arraycopy(totalBytes, 0, tmpBytes, 0, totalBytes.length);
                            System.arraycopy(parameter, 0, tmpBytes, totalBytes.length, parameter.length);
                            totalBytes = new byte[tmpBytes.length];
                            System.arraycopy(tmpBytes, 0, totalBytes, 0, tmpBytes.length);
                        }
                        Log.i(TAG, String.format("本次接收数据 data tmpBytes len = %s, totalBytes len= %d", tmpBytes.length, totalBytes.length));
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        message.setData(bundle);
                        bundle.putInt("frameTotal", totalFrame);
                        bundle.putInt("frameNum", curFrame);
                        bundle.putString("deviceId", measureDeviceId);
                        bundle.putString("deviceNum", measureDeviceId);
                        message.what = 34;
                        mHandler.sendMessage(message);
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * Point number for the next batch: mStartSpace + mMeasureTimes + (m_rawDataList.size() /
     * depthCnt) * step, in integer math. Example: start 0, curId "3", 40 rows, depthCnt 20, step 1
     * gives 0 + 3 + 2 * 1 = 5. computeData calls it before each batch, so the first batch gets
     * start + mMeasureTimes.
     */
    private void getMeasureIncrement() {
        Log.d(TAG, "getMeasureIncrement - curId= " + curId);
        if (curId.equals("")) {
            mMeasureTimes = 0;
        } else {
            mMeasureTimes = (int) Long.parseLong(curId);
        }
        mMeasureIncrement = mStartSpace + mMeasureTimes + m_rawDataList.size() / depthCnt * mConfig.getStep();
        Log.w(TAG, String.format("getMeasureIncrement  mStartSpace = %s, mMeasureTimes = %s, m_rawDataList.size() = %s, depthCnt = %s, Step = %s, mMeasureIncrement = %s",
                mStartSpace, mMeasureTimes, m_rawDataList.size(), depthCnt, mConfig.getStep(), mMeasureIncrement
        ));
    }

    /**
     * Parses one 5-byte record: byte 0 indexes the frequency, and bytes 1 to 4 are read as a float
     * by byte2float2. Every list position whose frequency matches gets a RodEntity at the paired
     * depth, with a raw value of float times depth factor. If several depths share one frequency,
     * one record yields several rows.
     */
    private void dataResovler(String measureDeviceId, byte[] byteData) {
        Log.w(TAG, String.format("dataResovler  data数据:\n%s", ByteUtils.toHexString(byteData)));
        String deviceModeName = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        // 每包数据第一个字节为频率索引
        int curIdx = ByteUtils.hexToInt(byteData[0]);
        String curFreq = RodFreqDepthDefaultConfig.getFreqByIdx(curIdx);
        Log.w(TAG, "dataResovler measureRevieData curIdx : " + curIdx);
        responseCnt.put(measureDeviceId, curIdx);
        int index = FreqList.freqList.indexOf(curFreq) + 1;
        progress = index * 100 / progressResponseCnt;
        Log.w(TAG, String.format("dataResovler  curIdx= %s, index= %s, curFreq= %s, progress= %s",
                curIdx, index, curFreq, progress));
        for (int i = 0; i < FreqList.freqList.size(); i++) {
            String freq = FreqList.freqList.get(i);
            String depth = DepthList.depthList.get(i);
            if (freq.equals(curFreq)) {
                double depthD = Double.parseDouble(depth);
                String depthFactor = DepthFactorMap.depthFactorMap.get(depth);
                // The factor comes from the string table, which holds "1.0" unless a server
                // parameter matched the depth.
                float depthFactorF = Float.parseFloat(depthFactor);
                float eValue = ByteUtils.byte2float2(byteData, 1, 16);
                RodEntity rodEntity = new RodEntity();
                rodEntity.setRawData(eValue * depthFactorF);
                rodEntity.set设备型号(deviceModeName);
                rodEntity.setDepth(depthD);
                rodEntity.set设备编号(measureDeviceId);
                rodEntity.setDetectorType(detectorType);
                rodEntity.set项目名称(projectName);
                rodEntity.setGPS坐标(gps);
                rodEntity.set测量时间(DateUtils.getSystemDateTime());
                rodEntity.set测线编号(line);
                rodEntity.set测线间距(lineSpace);
                rodEntity.set测点增量(mMeasureIncrement);
                rodEntity.setChannelId(curChannelId);
                rodEntity.setSampleChannelCnt(sampleChannelCnt);
                m_rawDataList.add(rodEntity);
                Log.i(TAG, String.format("measureRevieData - curIdx= %s, index= %s, depth= %s, freq= %s, depthFactor= %s, RawData= %s",
                        curIdx, index, depth, freq, depthFactor, eValue
                ));
            }

        }
    }

    /**
     * Reads the cache file and collects the entries for the current line. When any exist,
     * numbering continues from the 测点增量 of the last one. Either way the working and shown lists
     * are emptied.
     */
    private void loadFileData() {
        FileEntity fileEntity = DataFileUtils.readFile(mPath);
        this.mFileEntity = fileEntity;
        if (fileEntity != null) {
            IMeasureData item = null;
            for (IMeasureData entity : fileEntity.getDatas()) {
                if (entity.get测线编号() == line) {
                    item = entity;
                    mFileDatas.add(entity);
                }
            }
            if (item != null) {
                //刷新列表
                mStartSpace = item.get测点增量();
                mMeasureDatas.clear();
                m_showList.clear();
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mMeasureDatas.clear();
            m_showList.clear();
            m_saveList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the chart from scratch on each call, with no labels, grid or zoom. The variable
     * leftAxis configures the right axis, which is fully hidden. rightAxis configures the left
     * axis, whose line is drawn.
     */
    private void onChart() {
        bindView.chart1.setDrawGridBackground(false);

        // 不绘制边框
        bindView.chart1.setDrawBorders(false);
        bindView.chart1.setDragEnabled(false);
        bindView.chart1.setScaleEnabled(false);
        bindView.chart1.setTouchEnabled(true);
        bindView.chart1.setDescription(null);

        Legend l = bindView.chart1.getLegend();
        //不显示图例形状
        l.setForm(Legend.LegendForm.NONE);
        //注释中文字的大小 dp
        l.setTextSize(15f);
        //注释中文字的颜色
        l.setTextColor(Color.BLACK);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        /* 设置图例排列方向 */
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        XAxis xAxis = bindView.chart1.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(false);
        xAxis.setGranularity(0.001f); // 步长
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = bindView.chart1.getAxisRight();
        //禁用所有网格线
        leftAxis.setDrawGridLines(false);
        //禁用坐标轴本身
        leftAxis.setDrawAxisLine(false);
        //禁用0线
        leftAxis.setDrawZeroLine(false);
        //禁用坐标轴上的所有文字
        leftAxis.setDrawLabels(false);
        //仅仅对于视觉效果
        leftAxis.setGranularity(0.001f);

        YAxis rightAxis = bindView.chart1.getAxisLeft();
        //禁用所有网格线
        rightAxis.setDrawGridLines(false);
        //显示坐标轴本身
        rightAxis.setDrawAxisLine(true);
        //禁用0线
        rightAxis.setDrawZeroLine(false);
        //禁用坐标轴上的所有文字
        rightAxis.setDrawLabels(false);
        //仅仅对于视觉效果
        rightAxis.setGranularity(0.001f);
        rightAxis.setEnabled(true);

        Log.w(TAG, "测量完成-准备绘图=========>");
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        axisArray = new Integer[10];
        List<Entry> values = new ArrayList<>();
        Log.w(TAG, "测量数据量 m_showList = " + m_showList.size() + ",startIdx= " + startIdx + ",endIdx= " + endIdx);
        // x is the list index and y the raw value. endIdx must not exceed m_showList.size().
        for (int i = startIdx; i < endIdx; i++) {
            RodEntity rodEntity = (RodEntity) m_showList.get(i);
            values.add(new Entry(i, (float) rodEntity.getRawData()));
        }
        Log.w(TAG, "绘图-数据集-添加完成=========>");
        LineDataSet dataSet = new LineDataSet(values, "");
        // Bound to the LEFT axis, the one set up as rightAxis above.
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(LINE_COLOR[0]);
        dataSet.setCircleColor(LINE_COLOR[0]);
        //设置折线宽度
        dataSet.setLineWidth(1f);
        //设置圆点半径
        dataSet.setCircleRadius(2f);
        dataSet.setFillAlpha(65);//折线下面填充颜色的透明度
        //不在节点显示y值
        dataSet.setDrawValues(false);
        //设置文字大小
        dataSet.setValueTextSize(9f);
        //不绘制节点圆点
        dataSet.setDrawCircles(false);
        dataSet.setHighLightColor(Color.rgb(244, 117, 117));
        dataSet.setDrawCircleHole(false);
        dataSets.add(dataSet);

        mLineData = new LineData(dataSets);
        bindView.chart1.setData(mLineData);

        bindView.chart1.invalidate();

        Log.w(TAG, "绘图-绘制图表完成=========>>>");
    }

    /**
     * Advances the page and loads it 1 s later. Swipe refresh is enabled again straight away,
     * before the delayed load runs.
     */
    @Override
    public void onLoadMoreRequested() {
        //查看更多
        bindView.mSwipeRefresh.setEnabled(false);//false 上拉
        pageno++;
        bindView.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPageData();
            }
        }, 1000);
        bindView.mSwipeRefresh.setEnabled(true);//true 上拉
    }

    /**
     * Goes back to page 1 after 1 s, which replaces the adapter data.
     */
    @Override
    public void onRefresh() {

        pageno = 1;
        bindView.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPageData();
            }
        }, 1000);

    }

    /**
     * 开始测量
     */
    private void startMeasure() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startTimer(32);
                //设置进度条
                Message msg = new Message();
                msg.what = 5;
                mHandler.sendMessage(msg);
                measureStatus = 1;
                if (measureStatus == 1) {
                    onMeasure();
                }
            }
        }, 500);
    }

    /**
     * 保存到文件
     */
    private void saveData(List<IMeasureData> savelist, int increment) {
        BizThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                DBUtils.updatePointNumToDB(MeasureADMTRodActivity.this, projectName, String.valueOf(line), increment);
                mPath = DataFileUtils.autoSaveRodDataFile(MeasureADMTRodActivity.this, savelist, filePathStr, projectName, filename, mConfig.getStart(), mConfig.getStep());
                mFileEntity = DataFileUtils.readFile(mPath);
                if (mFileEntity != null) {
                    Log.w(TAG, "saveData..... mPath : " + mPath);
                    Log.w(TAG, "saveData..... mFileEntity : " + mFileEntity);
                    Log.w(TAG, "saveData..... mFileEntity.getDatas().size() : " + mFileEntity.getDatas().size());
                }
                MemLogUtils.logMemoryUse();
            }
        });
    }

    /**
     * Splits the joined frame buffer into points of batchSize * 5 bytes, and each point into
     * 5-byte records for dataResovler. Trailing bytes shorter than one point are ignored: with
     * batchSize 20, 250 bytes give 2 points and 50 bytes are left unused. PS is then computed for
     * every row, the rows are appended to the shown list and saved, and message 60 is posted.
     */
    private void computeData(String deviceId, boolean isPause) {
        BizThreadPoolUtils.execute(new Thread("线程名称") {
            @Override
            public void run() {
                // A length that is not a multiple of 5 aborts parsing. No message 60 follows, so
                // only the watchdog ends the read.
                if (totalBytes.length % 5 != 0) {
                    Log.e(TAG, "computeData err totalBytes.length = " + totalBytes.length);
                    return;
                }
                int batSize = batchSize * 5;

                int totalSize = totalBytes.length / batSize;
                Log.w(TAG, String.format("computeData - totalBytes.length= %s, totalBatchSize= %s, batch= %s",
                        totalBytes.length, totalSize, batSize
                ));
                Log.w(TAG, String.format("dataResovler  FreqList.freqList:%s\n", FreqList.freqList));
                for (int i = 0; i < totalSize; i++) {
                    getMeasureIncrement();
                    byte[] tempBytes = new byte[batSize];

                    for (int j = 0; j < tempBytes.length; j++) {
                        tempBytes[j] = totalBytes[i * batSize + j];
                    }
                    for (int j = 0; j < batchSize; j++) {
                        //每个频率点5个字节
                        byte[] mTmpBytes = new byte[5];

                        for (int k = 0; k < mTmpBytes.length; k++) {
                            mTmpBytes[k] = tempBytes[j * 5 + k];
                        }

                        dataResovler(deviceId, mTmpBytes);
                    }
                }

                Log.w(TAG, "测量完成,准备开始平滑处理数据！！！！");
                List<IMeasureData> dataList = new ArrayList<>();
                dataList.addAll(m_rawDataList);
                long computeStartTime = System.currentTimeMillis();
                Log.w(TAG, "准备开始计算数据！！！！");
                // Resets the chart window so it starts at the first shown row; endIdx below
                // extends it to the end.
                startIdx = 0;
                //计算ps
                for (IMeasureData iMeasureData : dataList) {
                    RodEntity data = (RodEntity) iMeasureData;
                    Log.w(TAG, "depth=" + data.getDepth() + ",RawData=" + data.getRawData() + ",SmoothData=" + data.getSmoothData());
                    double ps = computePs(data, 1f);
                    Log.w(TAG, "factor=" + new BigDecimal(String.valueOf(1f)) + ", ps=" + new BigDecimal(String.valueOf(ps)));
                    data.setPS(ps);
                    data.setFactor(1f);
                    mMeasureDatas.add(data);
                    m_showList.add(data);
                }
                endIdx = m_showList.size();
                long computPsTime = System.currentTimeMillis();
                Log.w(TAG, "计算ps值 耗时: " + (computPsTime - computeStartTime) + "毫秒");
                Log.w(TAG, "计算总共耗时: " + (computPsTime - startTime) + "毫秒，计算完成，准备绘图=====>>>>");
                List<IMeasureData> saveList = new ArrayList<>();
                saveList.addAll(mMeasureDatas);
                saveData(saveList, totalSize);
                Log.w(TAG, "computeData.....");
                MemLogUtils.logMemoryUse();
                //工作完毕，刷新
                Message msg = new Message();
                msg.what = 60;
                Bundle bundle = new Bundle();
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * PS = factor * (100 / raw)^2, rounded half down to 6 decimals. Example: raw 50 and factor 1
     * give 2 squared = 4.000000. BigDecimal rejects an infinite or NaN double with
     * NumberFormatException, and then 0 is returned.
     */
    private double computePs(RodEntity entity, float factor) {
        double ps = 0;
        try {
            BigDecimal one = new BigDecimal(factor);
            BigDecimal two = new BigDecimal(Math.pow(100 / entity.getRawData(), 2));
            ps = one.multiply(two).setScale(6, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        } catch (NumberFormatException e) {

        }
        return ps;
    }

    /**
     * Clearing the flags makes measureRevieData drop late replies. The watchdog and the battery
     * receiver are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isWorking.set(false);
        deviceWorkingFlag.set(false);
        progressDismiss();
        closeTimer();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    /**
     * Disables all seven action buttons and re-enables only the given one.
     */
    private void setBg(View view) {
        bindView.tvHelp.setEnabled(false);
        bindView.tvDetect.setEnabled(false);
        bindView.tvMeasure.setEnabled(false);
        bindView.tvReadData.setEnabled(false);
        bindView.tvDelete.setEnabled(false);
        bindView.tvDraw.setEnabled(false);
        bindView.tvRawdata.setEnabled(false);
        if (view != null) {
            view.setEnabled(true);
        }
    }

    private void refreshBg() {
        bindView.tvHelp.setEnabled(true);
        bindView.tvDetect.setEnabled(true);
        bindView.tvMeasure.setEnabled(true);
        bindView.tvReadData.setEnabled(true);
        bindView.tvDelete.setEnabled(true);
        bindView.tvDraw.setEnabled(true);
        bindView.tvRawdata.setEnabled(true);
    }

    /**
     * Takes rows (pageno - 1) * pageSize up to pageno * pageSize, exclusive, as clones. Example:
     * page 2 covers indexes 18000 to 35999. Page 1 replaces the adapter data and allows load-more
     * only when more than one page exists. Later pages append and mark the end once the list is
     * exhausted.
     */
    private void loadPageData() {
        int i = (pageno - 1) * pageSize;
        List<IMeasureData> data = new ArrayList<>();
        for (; i < m_showList.size(); i++) {
            if (i == pageno * pageSize) {
                break;
            }
            data.add(m_showList.get(i).clone());

        }
        Log.w(TAG, "data=" + data.size());
        if (pageno == 1) {
            // 初始化加载
            mAdapter.setNewData(data);
            bindView.mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(m_showList.size() > pageSize ? true : false);
        } else {
            mAdapter.addData(data);
            bindView.mSwipeRefresh.setRefreshing(false);
            if (i == m_showList.size()) {
                mAdapter.loadMoreEnd();//底部提示 到底了
            } else {
                mAdapter.loadMoreComplete();//默认文案 loading
            }
        }
        settvLineText();
    }

    /**
     * Resets the time mark and swaps in a new Timer, since a cancelled java.util.Timer cannot
     * schedule again. The first check runs after 1 s, then every 2 s.
     */
    private void startTimer(int cmd) {
        startTime = System.currentTimeMillis();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        settingTimerTask = new SettingTimerTask(cmd);
        timerStatus.set(true);
        //传递参数
        timer.schedule(settingTimerTask, 1000, 2000);
    }

    /**
     * Cancels both the timer and its task and clears timerStatus so the help button works again.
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
     * Row binding: the 测点增量 value, depth to 1 decimal and raw value to 4 decimals. Commas are
     * replaced by dots so locales with a decimal comma still show a dot.
     */
    class MeasureAdapter extends BaseQuickAdapter<IMeasureData, BaseViewHolder> {


        public MeasureAdapter(Context context, List<IMeasureData> data) {
            super(R.layout.measure_item_rod, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, IMeasureData entity) {
            RodEntity data = (RodEntity) entity;
            helper.setText(R.id.tvNoRod, "" + data.get测点增量());
            helper.setText(R.id.tvDepthRod, String.format("%.1f", data.getDepth()).replace(",", "."));
            helper.setText(R.id.tvERod, String.format("%.4f", data.getRawData()).replace(",", "."));
        }
    }

    /**
     * 超时定时器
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
            Date curDate = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long diff = curDate.getTime() - startTime;
            Log.w(TAG, String.format("SettingTimerTask - cmd : %s, diff : %s, curDate : %s, startTime : %s",
                    cmd, diff, simpleDate.format(curDate), simpleDate.format(startTime)));
            if (diff > 45000L) {
                Log.w(TAG, String.format("SettingTimerTask - measureOverTime - cmd : %s, diff : %s", cmd, diff));
                Message msg = new Message();
                Bundle bundle = new Bundle();
                msg.what = 10;
                if (cmd == 32) {
                    bundle.putInt("flag", 0);
                } else {
                    bundle.putInt("flag", 1);
                }
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }

        }
    }

    /**
     * Builds a new progress dialog on each call. In landscape the width is the screen height; in
     * portrait it is width / 10 * 9, e.g. 1080 gives 972. The countdown starts at
     * progressResponseCnt * 7, e.g. 140 for 20 frequencies. Confirming the close icon posts
     * message 2 to stop.
     */
    private void showAutoMeasureProgress(String tips, int process) {

        dialogProgress = new android.app.AlertDialog.Builder(MeasureADMTRodActivity.this, R.style.dialogStyle)
                .setCancelable(false)
                .create();
        dialogProgress.setCanceledOnTouchOutside(false);
        dialogProgress.show();
        Window window = dialogProgress.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_rod_measure_progress);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽高
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            //横屏
            params.width = StringUtils.getScreenHeight(MeasureADMTRodActivity.this);
        } else {
            //竖屏
            params.width = StringUtils.getScreenWidth(MeasureADMTRodActivity.this) / 10 * 9;
        }
        window.setAttributes(params);
        tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        tvTitle.setText(tips);
        tvCount = (TextView) window.findViewById(R.id.tvCount);
        tvCount.setText("" + progressResponseCnt * 7);
        mProgress = (ProgressBar) window.findViewById(R.id.progress);
        mProgress.setProgress(0);//设置初始进度
        ImageView ivClose = (ImageView) window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.setMessage(getString(R.string.stop_measure_ask));
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Message msg = new Message();
                        msg.what = 2;
                        mHandler.sendMessage(msg);
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);

                dialog.show();
            }
        });
        if (process == 1) {
            //隐藏关闭按钮和剩余时间
            ivClose.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the line alone, or line/last point, e.g. "3/12", when the adapter holds rows.
     */
    private void settvLineText() {
        if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            bindView.tvLine.setText(String.valueOf(line));
        } else {
            int lastIncre = mAdapter.getData().get(mAdapter.getData().size() - 1).get测点增量();
            String s = line + "/" + lastIncre;
            bindView.tvLine.setText(s);
        }
    }

    /**
     * BLE replies take the same path as TCP ones: each callback marks the device working, then
     * decodes with the id from getDeviceId_2, since a BLE reply carries no TCP client.
     */
    private BleClientListener bleClientListener = new BleClientListener() {

        @Override
        public void connectChange(BluetoothDevice device, boolean isConnected) {
        }

        @Override
        public void onDeviceBusy(BaseRespose respose) {
            super.onDeviceBusy(respose);
            //获取值成功
            deviceWorkingFlag.set(true);
            measureRevieData(IApplication.getApplication().getDeviceId_2(), respose);
        }

        @Override
        public void onMeasure(BaseRespose respose) {
            super.onMeasure(respose);
            //获取值成功
            deviceWorkingFlag.set(true);
            measureRevieData(IApplication.getApplication().getDeviceId_2(), respose);
        }

        @Override
        public void onCheckChannel(BaseRespose respose) {
            super.onCheckChannel(respose);
            deviceWorkingFlag.set(true);
            //获取值成功
            measureRevieData(IApplication.getApplication().getDeviceId_2(), respose);
        }

        @Override
        public void onReadMeasureData(BaseRespose respose) {
            super.onReadMeasureData(respose);
            //获取值成功
            deviceWorkingFlag.set(true);
            measureRevieData(IApplication.getApplication().getDeviceId_2(), respose);
        }
    };

}
