/*
 * Runs an ADMT Zn measurement over USB devices and shows, saves and plots the results. For each
 * selected channel it sends a setting command, captures samples for every frequency band, converts
 * them to a spectrum and averages that spectrum over the configured number of stacking passes. It
 * then reads one amplitude per configured depth and appends those rows to the on-screen list.
 * Control hops between the main-thread handler, which acts as a state machine keyed by message
 * codes, and pool threads that send commands, run the FFT and save files. A one-second countdown
 * timer bounds the whole run and sends the message that finishes or times it out.
 */
package com.lantevik.app.water.ui.main;

import android.app.AlertDialog;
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.configs.DeviceADMTZnConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.configs.zn.ZnFreqDepthDefaultConfig;
import com.lantevik.app.water.constant.DepthFactorMap;
import com.lantevik.app.water.constant.DepthFreqMap;
import com.lantevik.app.water.constant.DepthList;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.constant.FreqDepthMap;
import com.lantevik.app.water.constant.FreqList;
import com.lantevik.app.water.databinding.ActivityMeasureAdmtZnBinding;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.amc.FileEntity;
import com.lantevik.app.water.entity.zn.ADMTZnEntity;
import com.lantevik.app.water.network.response.DeviceDepthResponse;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.usbsever.UsbClient;
import com.lantevik.app.water.usbsever.UsbServerZn;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DBUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.FastClickUtils;
import com.lantevik.app.water.util.MemLogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.StringUtils;
import com.lantevik.app.water.view.ChannelCheckNewZnDialog;
import com.lantevik.app.water.view.TipDialog;
import com.lantevik.app.water.view.cb.ProgressListener;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fftlib.AmplitudesInfo;
import com.example.fftlib.FFT_Function;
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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counters such as curChannelId, curFreqIdx and repeatTimeCnt are shared between pool threads and
 * the main handler without locking, so the order of the handler messages is what keeps them
 * consistent.
 */
public class MeasureADMTZnActivity extends AbstractBindActivity<ActivityMeasureAdmtZnBinding>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = MeasureADMTZnActivity.class.getSimpleName();

    /**
     * These flags are static, so they outlive the activity and every instance shares them;
     * timerStatus is true between startTimer and closeTimer, and while it is true the hidden tap
     * counter ignores taps.
     */
    private static AtomicBoolean manualAutoMeasureStatus = new AtomicBoolean(false);
    private static AtomicBoolean updateChannelStatus = new AtomicBoolean(false);
    private static AtomicBoolean isReadeChannel = new AtomicBoolean(true);
    private static AtomicBoolean timerStatus = new AtomicBoolean(false);

    //线条颜色
    public final int[] LINE_COLOR = {ColorTemplate.rgb("#333")};
    //存储mpandroidchart显示坐标值
    private Integer[] axisArray;
    private LineData mLineData;

    private byte[] mDataBuffer;
    private String deviceModeCache;
    private String deviceMode;

    /**
     * mPath starts as this line's .tmp file and is replaced by whatever path
     * autoSaveADMTZnDataFile returns after each save; mViewPath is the project's .dat file, which
     * the draw and view screens receive.
     */
    private String mPath = "";
    private String mViewPath = "";
    private String filePathStr = "";
    private String projectName = "";
    private String filename = "";
    private int line = 0;
    private int lineSpace = 0;
    private String area = "";
    private String gps = "";
    private String position = "";

    /**
     * Bands for one pass, in the order they are set and measured; curFreqIdx indexes this list,
     * and the last entry always ends a pass.
     */
    private List<String> mFreqList = new ArrayList<>();
    private int curFreqIdx = 0;
    /**
     * curChannelId is 0 while idle and becomes 1 on the first onSet, because onSet increments it
     * before sending, so measured channel ids start at 1.
     */
    private int curChannelId = 0;
    private int sampleChannelCnt = 1;  //当前点测量通道数
    /**
     * repeatTimeCnt counts stacking passes from 1 to the configured stack count; processFFT treats
     * 1 as the first pass and averages the later ones into it.
     */
    private int repeatTimeCnt = 0; //叠加次数
    /**
     * Total seconds the countdown allows for the whole run; curProgress counts the seconds
     * elapsed.
     */
    private int progressTotalCnt = 0;   //所有频率档次的总时间
    private int curProgress = 0;
    private int isErrStatus = 0;

    //接收数据拼接缓存
    private byte[] totalBytes = new byte[1];
    private byte[] tmpBytes = new byte[1];
    /**
     * Maps a channel id to the spectrum of all its bands joined together and averaged over the
     * passes; processChannelData removes the entry once it has read the depth values.
     */
    private HashMap<Integer, List<AmplitudesInfo>> mChannelDatas = new HashMap<>();  //每个通道的FFT结果
    private MeasureAdapter mAdapter = null;
    private List<IMeasureData> m_saveList = new ArrayList<>();
    /**
     * Every result row of this session, in order; the adapter shows clones of it, one page at a
     * time.
     */
    private List<IMeasureData> m_showList = new ArrayList<>();
    private List<IMeasureData> mAutoSavelist = new ArrayList<>();
    private List<IMeasureData> mMeasureDatas = new ArrayList<>();
    private List<IMeasureData> mMeasureTmplist = new ArrayList<>();
    private List<IMeasureData> mFileDatas = new ArrayList<>();
    private List<ListItem> channelList;

    private ConcurrentHashMap<String, String> completedRecieveData = new ConcurrentHashMap<>();
    private AtomicInteger overTime = new AtomicInteger(0);
    private Timer timer = new Timer();
    private SettingTimerTask settingTimerTask = null;
    private AlertDialog dialogProgress;
    private TextView tvCount;
    private ProgressBar mProgress;
    private androidx.appcompat.app.AlertDialog.Builder stopBuilder = null;
    private androidx.appcompat.app.AlertDialog.Builder builder = null;

    /**
     * Set to 1 by preMeasure and back to 0 by stop, timeout or the final message 60; while it is
     * 1, back and draw show a warning and dataHandle accepts data.
     */
    private int measureStatus = 0;   //0 空闲 1 测量中
    private int retryCnt = 0;

    private List<List<Float>> channelResList = new ArrayList<>();
    private int perChannelCnt = 65535;

    private AtomicBoolean autoMeasureStatus = new AtomicBoolean(false);
    private AtomicBoolean curMeasureStatus = new AtomicBoolean(false);
    private AtomicBoolean autoMeasureMode = new AtomicBoolean(false);
    private AtomicBoolean autoFlag = new AtomicBoolean(false);
    private AtomicBoolean calibrateFlag = new AtomicBoolean(false);
    private AtomicBoolean curMeasureMode = new AtomicBoolean(false);
    private int startIdx = 0;
    private int endIdx = 0;
    private int hitCnt = 0;
    private DeviceADMTZnConfig mConfig = null;
    private FFT_Function fun = null;
    /**
     * Seconds allowed for one pass of the 0.001, 0.01, 0.1 and 1 bands; initFreqList sums them
     * into progressTotalCnt, and message 4 copies the current band's value into the timer task.
     */
    private int r1Timeout = 1020;   //s
    private int r2Timeout = 103;
    private int r3Timeout = 14;
    private int r4Timeout = 4;
    private int mMeasureTimes = 0;
    private int mMeasureIncrement = 0;

    /**
     * Collects raw USB chunks in startMeasure's callback until enough bytes have arrived; it is
     * reassigned for each client.
     */
    ArrayList<Byte> measureData = null;
    /**
     * Highest half-reciprocal seen on a non-1 band; the 1 band keeps only bins above it, and only
     * processFFT assigns it, always by raising it, so it carries over between runs of this
     * activity.
     */
    double target = 0;

    /**
     * The parsed contents of the last saved file, read again after each save; onDelete removes
     * points through it.
     */
    private FileEntity mFileEntity = null;
    /**
     * Point increment used for the first point when no id is stored; it comes from the config's
     * start value.
     */
    private int mStartSpace = 0;

    private BroadcastReceiver receiver;

    /**
     * Built with no Looper argument during field setup, so it runs on the main thread, and pool
     * threads reach the UI by sending it codes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // getData never returns null, so a message sent without a bundle reads 0 for flag.
            Bundle b = msg.getData();
            switch (msg.what) {
                case 1:
                    // Sent 2 seconds after onDelete; it rebuilds m_showList from what the adapter
                    // still holds so that the chart and the list agree.
                    Log.d(TAG, "1 onDelete");

                    mAdapter.notifyDataSetChanged();
                    m_showList.clear();

                    startIdx = 0;
                    for (IMeasureData data : mAdapter.getData()) {
                        m_showList.add((ADMTZnEntity) data);
                    }

                    endIdx = m_showList.size();
                    Log.w(TAG, String.format("onDelete startIdx： %s, endIdx： %s, m_showList.size： %s", startIdx, endIdx, m_showList.size()));
                    onChart();
                    progressDismiss();
                    refreshBg();
                    break;
                case 2:
                    // Sent once for each device that acknowledges the stop command, so with
                    // several devices this branch runs more than once.
                    Log.d(TAG, " 2 - stop===>>>");

                    closeTimer();
                    Log.d(TAG, getString(R.string.stop_measure_success));
                    progressDismiss(getString(R.string.stop_measure_success));
                    refreshBg();
                    mAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // User-confirmed stop. removeCallbacksAndMessages drops any pending repeatSet
                    // or onMeasure post, so no new band starts after the stop.
                    Log.d(TAG, "3 - send stop cmd===>>>");
                    autoMeasureMode.set(false);
                    curMeasureMode.set(true);

                    autoMeasureStatus.set(false);
                    curMeasureStatus.set(false);
                    manualAutoMeasureStatus.set(false);
                    measureStatus = 0;
                    refreshBg();
                    closeTimer();
                    mHandler.removeCallbacksAndMessages(null);
                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                    mAutoSavelist = new ArrayList<>();
                    mMeasureDatas = new ArrayList<>();
                    m_saveList = new ArrayList<>();
                    completedRecieveData = new ConcurrentHashMap<>();
                    sendStopCmd(0);

                    break;
                case 4:
                    //参数设置回调，准备显示进度条
                    int flag = b.getInt("flag");
                    Log.d(TAG, "onSet success flag = " + flag);
                    if (!curMeasureStatus.get()) {
                        break;
                    }
                    if (flag == 1) {
                        progressDismiss();

                        // Ticks every second after a one-second delay; each tick sends message 35,
                        // or 60 or 10 once the countdown is used up.
                        startTimer(32, 1000, 1000);

                        // The band's seconds are stored in the task's overtime, which run only
                        // logs for this task type.
                        String freqF = mFreqList.get(curFreqIdx);
                        if (freqF.equals("0.001")) {
                            settingTimerTask.overtime = r1Timeout;
                        } else if (freqF.equals("0.01")) {
                            settingTimerTask.overtime = r2Timeout;
                        } else if (freqF.equals("0.1")) {
                            settingTimerTask.overtime = r3Timeout;
                        } else if (freqF.equals("1")) {
                            settingTimerTask.overtime = r4Timeout;
                        }
                        showAutoMeasureProgress();
                    }
                    Log.d(TAG, "onSet success and onMeasure");
                    // Both flags reach this point, so every successful setting is followed by a
                    // capture 200 ms later.
                    mHandler.postDelayed(MeasureADMTZnActivity.this::onMeasure, 200);
                    break;
                case 5:
                    Log.d(TAG, "repeat onSet =====>>>>");
                    repeatSet();
                    break;
                case 6:
                    // Sent by the stop-retry timer. retryCnt is reset only by preMeasure, so the
                    // first message resends the stop and the second gives up with a failure tip.
                    Log.d(TAG, " 6 - retry stop===>>>");
                    retryCnt++;
                    if (retryCnt < 2) {
                        sendStopCmd(1);
                    } else {
                        closeTimer();
                        progressDismiss(getString(R.string.stop_cmd_send_failed_tip));
                    }
                    break;
                case 10:
                    // The countdown reached 100% before the last channel finished; mMeasureTimes
                    // is decremented and a connection tip is shown.
                    Log.d(TAG, "测量超时=========>>>");
                    autoMeasureMode.set(false);
                    curMeasureMode.set(true);
                    autoMeasureStatus.set(false);
                    curMeasureStatus.set(false);
                    manualAutoMeasureStatus.set(false);
                    measureStatus = 0;
                    bindView.tvView.setEnabled(true);
                    bindView.tvStop.setEnabled(false);
                    dialogProgress.dismiss();
                    refreshBg();
                    closeTimer();
                    mMeasureTimes--;
                    confirmBuilderDialog(getString(R.string.measure_timeout_check_connect));
                    break;
                case 32:
                    //当前频率档数据处理完成
                    String deviceId = b.getString("deviceId");
                    float freq = Float.parseFloat(mFreqList.get(curFreqIdx));
                    Log.w(TAG, String.format("32 - curFreqIdx= %s, freq= %s, repeatTimeCnt= %s, curChannelId= %s", curFreqIdx, freq, repeatTimeCnt, curChannelId));

                    // Only the last band of a pass can end a channel; any other band moves on to
                    // the next band.
                    if (curFreqIdx == mFreqList.size() - 1) {
                        if (repeatTimeCnt == mConfig.getStackTimes()) {
                            repeatTimeCnt = 0;
                            processChannelData(deviceId, curChannelId);
                        } else {
                            repeatSet();
                        }
                    } else {
                        Log.d(TAG, "32 repeat onSet =====>>>>");
                        repeatSet();
                    }

                    break;
                case 35:
                    // One tick per second. Example: with 642 total and curProgress 321, the bar
                    // shows 50 and the count shows 321 seconds left.
                    curProgress++;
                    int part = (curProgress * 100) / progressTotalCnt;
                    int count = progressTotalCnt - curProgress;
                    Log.w(TAG, String.format("35 - curProgress= %s, progress= %s, progressTotalCnt= %s", curProgress, part, progressTotalCnt));
                    if (part >= 100) {
                        part = 100;
                        count = 0;
                    }
                    tvCount.setText(count + "");
                    mProgress.setProgress(part);
                    break;
                case 60:
                    // Two sources: the timer's final tick sends flag 1, which ends the run;
                    // processChannelData sends it with no bundle after each channel except the
                    // last, which only refreshes the list and chart.
                    flag = b.getInt("flag");
                    Log.w(TAG, "60 - 准备绘图 flag = " + flag);
                    settingTimerTask.isMeasureFinsh = false;
                    if (flag == 1) {
                        autoMeasureStatus.set(false);
                        curMeasureStatus.set(false);
                        manualAutoMeasureStatus.set(false);
                        measureStatus = 0;
                        bindView.tvView.setEnabled(true);
                        bindView.tvStop.setEnabled(false);
                        dialogProgress.dismiss();
                        closeTimer();
                        refreshBg();
                        // autoFlag is set by ten taps on the hidden view.
                        if (autoFlag.get()) {
                            curMeasureMode.set(false);
                        }
                        mMeasureTmplist.clear();
                        mChannelDatas.clear();
                        mAutoSavelist.clear();
                        mMeasureDatas.clear();
                        m_saveList.clear();
                        completedRecieveData.clear();
                        curMeasureStatus.set(false);
                    }

                    // Reloads the first page, so the adapter again holds clones of the start of
                    // m_showList.
                    if (m_showList.size() > 0) {
                        mAdapter.notifyItemInserted(m_showList.size() - 1);
                        bindView.rvList.scrollToPosition(m_showList.size() - 1);
                        loadPageData();
                        mAdapter.notifyDataSetChanged();
                    }
                    onChart();
                    break;
            }
        }
    };

    private int pageno = 1;
    /**
     * Number of rows copied into the adapter per page.
     */
    private int pageSize = 18000;

    @Override
    public ActivityMeasureAdmtZnBinding getViewBinding() {
        return ActivityMeasureAdmtZnBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        MemLogUtils.logMemoryUse();
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        curMeasureStatus = new AtomicBoolean(false);
        fun = new FFT_Function();

        builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        stopBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        m_saveList = new ArrayList<>();
        m_showList = new ArrayList<>();
        mAutoSavelist = new ArrayList<>();
        mAdapter = new MeasureAdapter(this, m_showList);

        bindView.mSwipeRefresh.setOnRefreshListener(this);
        bindView.mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        bindView.rvList.setAdapter(mAdapter);
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnLoadMoreListener(this, bindView.rvList);

        setTextSelected(bindView.tvRawdata);
        initBatCurrent();
    }

    /**
     * The battery icon follows local broadcasts carrying a drawable id; onDestroy unregisters the
     * receiver.
     */
    private void initBatCurrent() {
        bindView.tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation)
                .setOutAnimation(R.anim.animation_down_up_out_animation)
                .bindData(new String[0])
                .startSwitch(4000);
        bindView.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.aidu.battery".equals(intent.getAction())) {
                    int resId = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.ivBatCurrent.setImageResource(resId);
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.aidu.battery");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    public void initData() {
        // Loads the config for the stored device mode from the saved JSON, or builds a default
        // config, then derives the file paths from the project name and line.
        deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        deviceMode = DeviceModeMapConfig.getMode(deviceModeCache);

        String configJson = PreferencesUtils.getInstance(this).getDeviceConfig();
        Log.w(TAG, "initData-configJson- " + configJson);
        if (!TextUtils.isEmpty(configJson)) {
            DeviceConfig deviceConfig = new Gson().fromJson(configJson, DeviceConfig.class);
            if (deviceConfig != null) {
                mConfig = deviceConfig.getZnConfig(deviceModeCache);
                mStartSpace = mConfig.getStart();
            }
        }
        if (mConfig == null) {
            mConfig = new DeviceADMTZnConfig();
            mConfig.setDeviceMode(deviceModeCache);
            mStartSpace = mConfig.getStart();
        }
        sampleChannelCnt = mConfig.getSampleChannelCnt();
        projectName = getBundleValue("projectName");
        line = getBundleIntValue("line");
        lineSpace = getBundleIntValue("lineSpace");
        gps = getBundleValue("gps");
        position = getBundleValue("position");
        bindView.tvProject.setText(getResources().getString(R.string.project) + projectName);
        bindView.tvLine.setText(getResources().getString(R.string.survey_line) + line);
        // The data folder is named by the project name's hashCode, while the .dat file uses the
        // name itself.
        filePathStr = "/aidu_water/data/" + projectName.hashCode();
        filename = projectName + "#" + line;
        Log.w(TAG, "initData 本次保存的文件为： " + filename);
        String mFilePath = "/aidu_water/data/" + projectName + ".dat";
        File sysFile = new File(DataFileUtils.getFileRoot(this), mFilePath);
        File rootFile = new File(DataFileUtils.getFileRoot(this), filePathStr); //测量数据上级目录
        File file = new File(rootFile, filename + ".tmp");

        mViewPath = sysFile.getPath();
        Log.w(TAG, "initData - mViewPath : " + mViewPath);
        mPath = file.getPath();
        Log.w(TAG, "initData - mPath : " + mPath);

        // initDepthData works on a pool thread, so the depth maps may still be filling after
        // initData returns; exceptions from either call are only printed.
        try {
            initFreqList();
            initDepthData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the band list from the resolution setting. Example: "2" gives [0.01, 1] and 103 + 4 =
     * 107 seconds per pass; any other value leaves the list empty and the total at 0.
     */
    private void initFreqList() {
        mFreqList = new ArrayList<>();
        String resolution = mConfig.getResolution();
        int processTotalCnt = 0;
        switch (resolution) {
            case "1":
                mFreqList.add("0.001");
                processTotalCnt += r1Timeout;
                mFreqList.add("1");
                processTotalCnt += r4Timeout;
                break;
            case "2":
                mFreqList.add("0.01");
                processTotalCnt += r2Timeout;
                mFreqList.add("1");
                processTotalCnt += r4Timeout;
                break;
            case "3":
                mFreqList.add("0.1");
                processTotalCnt += r3Timeout;
                mFreqList.add("1");
                processTotalCnt += r4Timeout;
                break;
            case "4":
                mFreqList.add("1");
                processTotalCnt += r4Timeout;
                break;
        }
        // Example: 107 seconds per pass, 2 channels and 3 stacking passes give a 642-second
        // countdown.
        progressTotalCnt = processTotalCnt * sampleChannelCnt * mConfig.getStackTimes();
        Log.i("sss","progressTotalCnt:"+progressTotalCnt+",sampleChannelCnt:"+sampleChannelCnt+",getRepeatTimes:"+mConfig.getStackTimes());
        Log.i(TAG, String.format("initFreqList -  processTotalCnt : %s, repeatTimes : %s", progressTotalCnt, mConfig.getStackTimes()));
        Log.i(TAG, String.format("initFreqList - resolution= %s, mFreqList size= %s", resolution, mFreqList.size()));
        Log.i(TAG, String.format("initFreqList -  mFreqList : %s", mFreqList));
    }

    private void initDepthData() {
        // Refills the static depth, frequency and factor containers, which other classes can read,
        // from the default table, then overrides depth factors from the stored device parameters.
        BizThreadPoolUtils.execute(new Thread("线程名称-initDepthData") {
            @Override
            public void run() {
                Log.w(TAG, "initDepthData startDepth : " + mConfig.getStartDepth() + ",endDepth : " + mConfig.getEndDepth());
                String depthFactorJson = PreferencesUtils.getInstance(MeasureADMTZnActivity.this).getDeviceParam();
                List<DeviceDepthResponse> depthResponses = null;
                Log.w(TAG, "initDepthData - paramJson= " + depthFactorJson);
                if (!TextUtils.isEmpty(depthFactorJson)) {
                    depthResponses = new Gson().fromJson(depthFactorJson, new TypeToken<List<DeviceDepthResponse>>() {
                    }.getType());
                    Log.w(TAG, "initDepthData - params = " + depthResponses.size());
                }

                DepthList.depthList = new ArrayList<>();
                FreqList.freqList = new ArrayList<>();
                FreqDepthMap.freqDepthMap = new HashMap<>();
                DepthFreqMap.depthFreqMap = new HashMap<>();
                DepthFactorMap.depthFactorMap = new HashMap<>();
                if (!TextUtils.isEmpty(deviceMode)) {
                    // Both lists come from the same settings; index i of one pairs with index i of
                    // the other, and the maps are keyed by depth string.
                    DepthList.depthList = ZnFreqDepthDefaultConfig.getDepthList(mConfig.getDepthGapMode(), mConfig.getStartDepth(), mConfig.getEndDepth());
                    FreqList.freqList = ZnFreqDepthDefaultConfig.getFreqList(mConfig.getDepthGapMode(), mConfig.getStartDepth(), mConfig.getEndDepth());
                    if (DepthList.depthList.size() > 0) {
                        int index = 0;
                        for (String depthM : DepthList.depthList) {
                            String freq = FreqList.freqList.get(index);
                            DepthFreqMap.depthFreqMap.put(String.valueOf(depthM), freq);
                            // Each depth starts with a factor of 1.0 until a stored parameter for
                            // that depth overrides it.
                            DepthFactorMap.depthFactorMap.put(String.valueOf(depthM), String.valueOf(1f));
                            index++;
                        }
                    }
                    // Reversing after the maps are filled leaves the map entries unchanged;
                    // processChannelData walks the depths in this reversed order.
                    Collections.reverse(DepthList.depthList);

                    // Depths are matched by numeric value, so a stored "10" matches a table entry
                    // "10.0".
                    if (depthResponses != null && depthResponses.size() > 0) {
                        for (DeviceDepthResponse response : depthResponses) {
                            double curDepth = Double.parseDouble(response.getDepthNum());
                            if (DepthList.depthList.size() > 0) {
                                for (String depthM : DepthList.depthList) {
                                    double d = Double.parseDouble(depthM);
                                    String factor = response.getDepthFactor();
                                    Log.w(TAG, "initEHParam 解析EH curDepth: " + curDepth + " ,depthM: " + d + " ,factor: " + factor);
                                    if (curDepth == d) {
                                        DepthFactorMap.depthFactorMap.put(String.valueOf(depthM), factor);
                                    }
                                }
                            }
                        }
                    }
                }

                // Reversed outside the mode check so that it stays parallel to the depth list.
                Collections.reverse(FreqList.freqList);
                Log.w(TAG, "initDepthData FreqList.freqList : " + FreqList.freqList.size() + ", DepthFactorMap.depthFactorMap.size : " + DepthFactorMap.depthFactorMap.size());
            }
        });

    }

    @Override
    public void initListeners() {
        // Ten taps on this view, made while no countdown is running, set autoFlag; the counter
        // then starts again.
        bindView.tvHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (timerStatus.get()) {
                    return;
                }
                hitCnt++;
                if (hitCnt == 10) {
                    hitCnt = 0;
                    autoFlag.set(true);
                    Log.d(TAG, "tvHide - autoFlag: " + autoFlag.get());
                }
            }
        });

        bindView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }

                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.stop_measure_first));
                } else {
                    finish();
                }
            }
        });

        bindView.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.stop_measure_first));
                } else {
                    finish();
                }
            }
        });

        // Only asks for confirmation while a measurement is running; otherwise the tap does
        // nothing.
        bindView.tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (measureStatus == 1) {
                    stopMeasure();
                }
            }
        });

        // Disables the other action buttons, shows a busy dialog and deletes the last measured
        // point; message 1 later re-enables the buttons.
        bindView.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }

                if (m_showList.size() == 0) {
                    confirmBuilderDialog(getString(R.string.no_data_can_delete));
                    return;
                }

                setBg(bindView.tvDelete);
                showProgress("正在删除中", 10000);
                onDelete();
            }
        });

        bindView.tvDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.stop_measure_first));
                } else {
                    Intent intent = new Intent(MeasureADMTZnActivity.this, DrawSmoothActivity.class);
                    intent.putExtra("path", mViewPath);
                    intent.putExtra("line", line);
                    startActivity(intent);
                }
            }
        });

        // The measure button first refuses to start if any battery level is 20 or below; the
        // SYSTEM key gets the app battery tip and other keys get the device battery tip.
        bindView.tvMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                Log.w(TAG, "tvMeasure deviceClientList size= " + DeviceClientContainer.deviceClientList.size());
                if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
                    //  低电量查询
                    for (String key : DeviceClientContainer.DeviceBatteryHashMap.keySet()) {
                        Integer value = DeviceClientContainer.DeviceBatteryHashMap.get(key);
                        if (value != null && value <= 20) {
                            if (!key.equals("SYSTEM")) {
                                confirmBuilderDialog(getString(R.string.confirm_device_low_battery_tip));
                            } else {
                                confirmBuilderDialog(getString(R.string.confirm_app_low_battery_tip));
                            }
                            return;
                        }
                    }
                }

                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.measuring));    //正在测量中。。。。。
                } else {
                    //判断是否有设备连接
                    if (DeviceClientContainer.deviceClientList.isEmpty()) {
                        TipDialog tipDialog = TipDialog.getInstance(getString(R.string.confirm_device_connected_tip));
                        tipDialog.show(getSupportFragmentManager(), "nodevice");
                    } else {
                        //选择通道
                        ChannelCheckNewZnDialog checkDialog = ChannelCheckNewZnDialog.getInstance(mConfig.getSampleChannelCnt());
                        checkDialog.setListener(new ChannelCheckNewZnDialog.Listener() {
                            @Override
                            public void onFinish(List<ListItem> listItems) {
                                channelList = listItems;
                                setBg(bindView.tvMeasure);
                                preMeasure();
                            }

                            @Override
                            public void onConfirmClick() {
                            }
                        });
                        checkDialog.show(getSupportFragmentManager(), "channel_check");
                    }
                }
            }
        });

        bindView.tvRawdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                setTextSelected(bindView.tvRawdata);
                onChart();
            }
        });

        bindView.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                Log.d(TAG, "tvView - mViewPath= " + mViewPath);
                Intent intent = new Intent(MeasureADMTZnActivity.this, MeasureADMTDataViewActivity.class);
                intent.putExtra("type", "ADHCXH");
                intent.putExtra("path", mViewPath);
                intent.putExtra("deviceModeCache", deviceModeCache);
                intent.putExtra("deviceMode", deviceMode);
                startActivity(intent);
            }
        });
    }

    /**
     * Resets every per-run counter. curChannelId is set to 0 so that onSet's first increment makes
     * it 1. If no setting acknowledgement closes the dialog within 5 seconds, onTimeOut returns
     * the screen to idle.
     */
    private void preMeasure() {
        curMeasureStatus.set(true);
        measureStatus = 1;
        curChannelId = 0;
        repeatTimeCnt = 0;
        retryCnt = 0;
        curFreqIdx = 0;
        curProgress = 0;
        mChannelDatas.clear();
        mMeasureTmplist.clear();
        showProgress(getString(R.string.setting_parameters), 5000, getString(R.string.set_overtime), new ProgressListener() {
            @Override
            public void onTimeOut() {
                measureStatus = 0;
                autoMeasureMode.set(false);
                curMeasureMode.set(true);
                refreshBg();
            }
        });  //5000 timeout

        mHandler.postDelayed(() -> onSet(1), 200);
    }

    /**
     * Removes every adapter row whose point increment matches the last row, which means all depths
     * and channels of the most recent point, then removes that point from the file too.
     */
    private void onDelete() {
        List<IMeasureData> deleteList = new ArrayList<>();
        deleteList.addAll(mAdapter.getData());
        Log.w(TAG, String.format("onDelete 1 ,mAdapter.getData() size ： %s", deleteList.size()));
        if (deleteList.size() > 0) {
            int point = ((ADMTZnEntity) (mAdapter.getItem(mAdapter.getData().size() - 1))).get测点增量();
            Log.w(TAG, String.format("onDelete point： %s", point));
            for (IMeasureData item : deleteList) {
                if (point == ((ADMTZnEntity) item).get测点增量()) {
                    mAdapter.getData().remove(item);
                }
            }

            //同步删除文件中的测点
            mFileEntity.removeLinePointV1(this, line, point, filePathStr, filename, mStartSpace, mConfig.getStep());
            Log.w(TAG, String.format("onDelete 2 ,mAdapter.getData() size ： %s", mAdapter.getData().size()));

            // A separate Timer hands the refresh to the handler after 2 seconds, which gives the
            // file removal time before the list and chart are rebuilt.
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, 2000);
        }
    }

    /**
     * The confirm button closes the countdown right away and then sends message 3, which resets
     * state and sends the stop command.
     */
    private void stopMeasure() {
        Log.d(TAG, "stopMeasure =======>>>>>>>");
        stopBuilder.setTitle(getString(R.string.tips));
        stopBuilder.setMessage(getString(R.string.stop_measure_ask));
        stopBuilder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                measureStatus = 0;
                autoMeasureMode.set(false);
                curMeasureMode.set(true);
                refreshBg();
                closeTimer();
                Message msg = new Message();
                msg.what = 3;
                mHandler.sendMessage(msg);
            }
        });
        stopBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        stopBuilder.setCancelable(false);
        androidx.appcompat.app.AlertDialog dialog = stopBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Clears the emphasis on the raw-data tab, then bolds and underlines the given view.
     */
    private void setTextSelected(TextView tv) {
        bindView.tvRawdata.setTypeface(null, Typeface.NORMAL);
        bindView.tvRawdata.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        bindView.tvRawdata.invalidate();

        tv.getPaint().setFakeBoldText(true);
        tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        tv.invalidate();
    }

    /**
     * Runs startMeasure on the pool so the send does not block the main thread.
     */
    private void onMeasure() {
        BizThreadPoolUtils.execute(new Thread() {
            @Override
            public void run() {
                try {
                    startMeasure();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends capture command 50 with the current channel to every device; each reply callback
     * collects the bytes and hands them to dataHandle.
     */
    private void startMeasure() {
        totalBytes = new byte[1]; //按可变容器，每次测量都需要预先重置字节容器
        Log.i(TAG, String.format("startMeasure - curChannelId= %s, repeatTimeCnt= %s", curChannelId, repeatTimeCnt));
        byte[] bytes = {(byte) (curChannelId & 0xFF)};
        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            UsbClient userClient = (UsbClient) client;
            userClient.getRespose().setChannelId((byte) curChannelId);

            measureData = new ArrayList<>();

            UsbServerZn.sendCmd(userClient, (byte) 50, bytes, new IClientMessage() {
                @Override
                public void onReciveData(BaseClient client, byte[] data) {
                    Log.d(TAG, "onReciveData data.length = " + data.length);
                    byte[] measureBytes = data;

                    //非完整帧时先累积，超过65535字节后再处理
                    if (data.length != 100028) {
                        for (byte b : data) {
                            measureData.add(Byte.valueOf(b));
                        }

                        Log.d(TAG, "measureData = " + measureData.size());

                        if (measureData.size() <= 65535) {
                            return;
                        }

                        measureBytes = new byte[measureData.size()];
                        for (int i = 0; i < measureData.size(); i++) {
                            measureBytes[i] = measureData.get(i);
                        }
                        measureData.clear();
                    }

                    Log.d(TAG, "onReciveData fft size = " + measureData.size());

                    try {
                        // Data that arrives after a stop, when measureStatus is 0, is dropped.
                        if (measureStatus == 1) {
                            dataHandle((UsbClient) client, measureBytes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Joins the frames of one capture reply and starts the conversion when the last frame arrives;
     * replies with other command bytes are ignored.
     */
    private void dataHandle(UsbClient client, byte[] data) {
        if (!curMeasureStatus.get()) {
            return;
        }

        BaseRespose response = new BaseRespose().responseZn(data);

        byte[] bodyData = response.getParameter();

        // The frame total and frame number are each read from 3-byte fields.
        int frameTotal = ByteUtils.byteToInt3(response.getDataCount());
        int frameNum = ByteUtils.byteToInt3(response.getDataNum());
        int len = bodyData.length;

        Log.w(TAG, String.format("fftDataHandle - deviceId= %s, frameTotal= %d, frameNum= %d, length= %d", client.getDeviceId(), frameTotal, frameNum, len));

        int channelId = response.getChannelId() & 0xFF;
        int channelAmount = response.getTotalChannelCount() & 0xFF;
        Message msg = new Message();
        Bundle b = new Bundle();
        msg.setData(b);

        String deviceId = client.getDeviceId();
        b.putString("deviceId", deviceId);
        b.putInt("channelId", channelId);
        b.putInt("sampleChannel", sampleChannelCnt);
        b.putInt("totalChannelCount", channelAmount);
        byte type = response.getCmd();

        Log.w(TAG, String.format("fftDataHandle - current thread name: %s", Thread.currentThread().getName()));
        Log.d(TAG, "fftDataHandle " + " deviceID= " + deviceId + ",channelId= " + channelId + ",sampleChannelCnt= " + sampleChannelCnt + ",totalChannelCount= " + channelAmount);

        if (type == 50) {
            // A body of 4 bytes or fewer means the device is still measuring, and nothing is
            // stored.
            if (bodyData.length > 4) {
                if (frameNum == 1) {
                    totalBytes = new byte[bodyData.length];
                    System.arraycopy(bodyData, 0, totalBytes, 0, bodyData.length);
                } else if (frameNum > 1) {
                    tmpBytes = new byte[bodyData.length + totalBytes.length];
                    System.arraycopy(totalBytes, 0, tmpBytes, 0, totalBytes.length);
                    System.arraycopy(bodyData, 0, tmpBytes, totalBytes.length, bodyData.length);

                    totalBytes = new byte[totalBytes.length + bodyData.length];
                    System.arraycopy(tmpBytes, 0, totalBytes, 0, tmpBytes.length);
                }
                // On the last frame the whole buffer goes to a pool thread for conversion and FFT.
                if (frameNum == frameTotal) {
                    BizThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                transformAd(client, response, totalBytes);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                Log.d(TAG, "正在测量数据中!!!");
            }

            if (autoMeasureStatus.get()) {
                measureStatus = 1;
            }
        }
    }

    /**
     * Works out the point increment for the next save from the id stored for this file. With no
     * stored id it uses mStartSpace; otherwise it is the stored value plus the step, so 40 with
     * step 10 gives 50.
     */
    private void getMeasureIncrement(int channelId) {
        Log.w(TAG, "getMeasureIncrement mMeasureIncrement当前测点增量为 before : " + mMeasureIncrement);
        String curId = PreferencesUtils.getInstance(this).getIdGenerator(filename);
        Log.d(TAG, "curId= " + curId);

        if (curId.equals("")) {
            mMeasureTimes = 0;
            mMeasureIncrement = mStartSpace;
        } else {
            mMeasureTimes = (int) Long.parseLong(curId);
            int step = mConfig.getStep();
            mMeasureIncrement = mMeasureTimes + step;
        }

        Log.d(TAG, "getMeasureIncrement mStartSpace= " + mStartSpace);
        Log.i(TAG, String.format("getMeasureIncrement - mMeasureIncrement= %s, mMeasureTimes= %s, sampleChannelCnt= %s, channelId= %s, step= %s", mMeasureIncrement, mMeasureTimes, sampleChannelCnt, channelId, mConfig.getStep()));
    }

    /**
     * Turns each 2-byte pair into one sample: the value times 1000, divided by 65535, times 5, so
     * 13107 gives 1000.0. An odd trailing byte is ignored.
     */
    private void transformAd(UsbClient client, BaseRespose ret, byte[] measureData) {
        MemLogUtils.logMemoryUse();

        List<Float> rowDataBatchList = new ArrayList<Float>();

        StringBuilder info = new StringBuilder();
        for (int i = 0; i < measureData.length / 2; i++) {
            float rawData = (float) (ByteUtils.byteToShort2(measureData, i * 2) * 1000) / 65535 * 5;
            rowDataBatchList.add(rawData);
        }

        Log.d(TAG, "本次测量结果 : rowDataBatchList.size= " + rowDataBatchList.size() + ",channelResList.size= " + channelResList.size());
        processFFT(client, rowDataBatchList);
    }

    /**
     * Runs the FFT for the current band and folds the result into the channel's spectrum, then
     * sends message 32.
     */
    private void processFFT(UsbClient client, List<Float> o) {
        Log.d(TAG, "processFFT=======>>>>");
        String deviceId = client.getDeviceId();

        double[] doubleData = new double[o.size()];

        for (int i = 0; i < o.size(); i++) {
            doubleData[i] = o.get(i);
        }
        long startTime = System.currentTimeMillis();   //获取开始时间
        String freqF = mFreqList.get(curFreqIdx);

        // Each band maps to a fixed value whose reciprocal is passed to the FFT: 0.001 gives 50,
        // 0.01 gives 500, 0.1 gives 5000 and 1 gives 50000.
        double freq = 0.00002;
        if (freqF.equals("0.001")) {
            freq = 0.02;
        } else if (freqF.equals("0.01")) {
            freq = 0.002;
        } else if (freqF.equals("0.1")) {
            freq = 0.0002;
        } else if (freqF.equals("1")) {
            freq = 0.00002;
        }

        double freqLable = 1 / freq;
        // Non-1 bands raise target to half the reciprocal, so after a 0.001 pass target is 25, and
        // the 1 band later keeps only bins above 25.
        if (!freqF.equals("1")) {
            if (target < freqLable / 2) {
                target = freqLable / 2;
            }
        }
        MemLogUtils.logMemoryUse();
        Log.w(TAG, String.format("processFFT - curFreqIdx= %s, freq= %s, repeatTimeCnt= %s, curChannelId= %s", curFreqIdx, freqF, repeatTimeCnt, curChannelId));
        AmplitudesInfo[] amplitudesInfos = fun.MLabFFTFromJNI(doubleData, freqLable);
        FilePath.getPathByDevice(this);
        DateUtils.getSystemDateTime();
        StringBuilder xvalue = new StringBuilder();
        List<AmplitudesInfo> amplitudesInfoList;
        List<AmplitudesInfo> targetData = new ArrayList<>();

        /**
         * 筛选数据
         */
        for (AmplitudesInfo aa : amplitudesInfos) {
            if (freqF.equals("1")) {    //1Hz 频率
                if (target == 0 || aa.frequency > target) {
                    targetData.add(aa);
                }
            } else {
                targetData.add(aa);
            }
        }
        Log.d("sss","targetData:"+targetData.size()+","+o.size());

        Log.i(TAG, String.format("processFFT FreqList.freqList = %s, DepthFactorMap.depthFactorMap= %s, targetData.length= %s", FreqList.freqList.size(), DepthFactorMap.depthFactorMap.size(), targetData.size()));
        MemLogUtils.logMemoryUse();
        if (mChannelDatas.get(curChannelId) != null) {
            Log.d(TAG, "processFFT 1 amplitudesInfoList.size= " + mChannelDatas.get(curChannelId).size());
        }

        amplitudesInfoList = mChannelDatas.get(curChannelId);
        if (amplitudesInfoList == null) {
            amplitudesInfoList = new ArrayList<>();
        }

        // Pass 1 appends the band's bins to the channel spectrum, so the bands sit one after
        // another in band order.
        if (repeatTimeCnt == 1) { //repeatTimeCnt == 1 第一组数据
            amplitudesInfoList.addAll(targetData);
        } else {
            //与已缓存的数据求平均
            int itemSize = amplitudesInfos.length;
            // The band's bins are located at the band index times the FFT's full bin count, and
            // each cached amplitude is updated as a running mean. Example: on pass 3, an old value
            // of 2.0 and a new value of 5.0 give (4 + 5) / 3 = 3.0.
            int itemStartCnt = itemSize * curFreqIdx;
            Log.d(TAG, "repeatTimeCnt:"+repeatTimeCnt+", curFreqIdx:"+curFreqIdx);
            for (int i = 0; i < targetData.size(); i++) {
                AmplitudesInfo cacheData = amplitudesInfoList.get(itemStartCnt + i);
                AmplitudesInfo newData = targetData.get(i);
                if (i < 25005 && i > 24995) {
                    Log.d(TAG, "cacheData:"+cacheData.frequency+", "+cacheData.amplitudes);
                    Log.d(TAG, "newData:"+newData.frequency+", "+newData.amplitudes);
                }
                cacheData.amplitudes = (cacheData.amplitudes * (repeatTimeCnt - 1) + newData.amplitudes) / repeatTimeCnt;
            }
        }

        // 最后一次叠加且最后一个频率档时按频率排序
        if (repeatTimeCnt == mConfig.getStackTimes() && curFreqIdx == mFreqList.size() - 1) {
            Collections.sort(amplitudesInfoList, new Comparator<AmplitudesInfo>() {
                @Override
                public int compare(AmplitudesInfo result1, AmplitudesInfo result2) {
                    return Double.compare(result1.frequency, result2.frequency);
                }
            });
        }

        Log.w(TAG, String.format("processFFT - resolution= %s, amplitudesInfoList.size= %s", mConfig.getResolution(), amplitudesInfoList.size()));
        Log.w(TAG, "curChannelId:"+curChannelId);
        mChannelDatas.put(curChannelId, amplitudesInfoList);
        Log.w(TAG, String.format("processFFT - mChannelDatas= %s, mChannelDatas.size= %s", mChannelDatas.keySet().toString(), mChannelDatas.size()));

        long endTime = System.currentTimeMillis();    //获取结束时间
        Log.d(TAG, "FFTFromJNI 程序运行时间： " + (endTime - startTime) + "ms");

        //通知主线程当前频率档数据已处理
        Message msg = new Message();
        msg.what = 32;
        Bundle b = new Bundle();
        b.putString("deviceId", deviceId);
        msg.setData(b);
        mHandler.sendMessage(msg);
    }

    /**
     * Reads the line's existing file, keeps the entries whose line number equals line times
     * lineSpace, and resumes mStartSpace from the last one found.
     */
    private void loadFileData() {
        mFileEntity = DataFileUtils.readFile(mPath);
        if (mFileEntity != null) {
            int line = getBundleIntValue("line");
            int lineSpace = getBundleIntValue("lineSpace");
            IMeasureData last = null;
            int key = line * lineSpace;
            List<IMeasureData> datas = mFileEntity.getDatas();
            for (IMeasureData o : datas) {
                if (o.get测线编号() == key) {
                    mFileDatas.add(o);
                    last = o;
                }
            }

            if (last != null) {
                mStartSpace = last.get测点增量();

                mMeasureDatas.clear();
                m_showList.clear();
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
     * Sets up the chart style and plots only the rows from startIdx to endIdx, which is the batch
     * appended last.
     */
    private void onChart() {
        Log.w(TAG, "onChart 准备绘图=====>>>>");
        MemLogUtils.logMemoryUse();
        /*_01_绘制基本*/
        //不显示网格背景
        bindView.chart1.setDrawGridBackground(false);
        //不显示边框
        bindView.chart1.setDrawBorders(false);
        bindView.chart1.setDragEnabled(false);//启动或禁用图表上的拖动。
        bindView.chart1.setScaleEnabled(false);//禁用缩放
        bindView.chart1.setTouchEnabled(true);//设置如果为false，则禁用所有触摸交互的整体图表。

        bindView.chart1.setDescription(null);

        /*_02_设置图例布局*/
        Legend l = bindView.chart1.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setTextSize(15f);//设置图例字体大小
        l.setTextColor(Color.BLACK);//设置图例字体颜色

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//显示在底部
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);//靠左
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);//水平排列

        /**
         * 设置X轴样式及属性
         */
        /*_03_设置轴样式*/
        XAxis xAxis = bindView.chart1.getXAxis();
        xAxis.setDrawGridLines(false);//不显示网格
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(false);//不显示 X 轴标签
        xAxis.setGranularity(0.001f);//间隔  设置标签即两点之间间距是多少

        xAxis.setEnabled(true);//设置轴的启用
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置 X 轴在下方
        /*_04_自定义轴Y的样式*/
        YAxis right = bindView.chart1.getAxisRight();
        right.setDrawGridLines(false);
        right.setDrawAxisLine(false);
        right.setDrawZeroLine(false);
        right.setDrawLabels(false);
        right.setGranularity(0.001f);

        //左侧Y轴
        YAxis axisLeft = bindView.chart1.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawLabels(false);

        axisLeft.setGranularity(0.001f);
        axisLeft.setEnabled(true);

        Log.w(TAG, "测量完成-准备绘图=========>");

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        axisArray = new Integer[10];
        List<Entry> entries = new ArrayList<Entry>();
        Log.w(TAG, "测量数据量 m_showList = " + m_showList.size() + ",startIdx= " + startIdx + ",endIdx= " + endIdx);

        // The x value is the row's index in m_showList.
        for (int i = startIdx; i < endIdx; i++) {
            ADMTZnEntity item = (ADMTZnEntity) m_showList.get(i);
            // Formatting to 4 places can produce a comma in some locales, and parseFloat needs a
            // dot, so the comma is replaced.
            float raw = Float.parseFloat(String.format("%.4f", item.getRawData()).replace(",", "."));
            entries.add(new Entry(i, raw));
        }

        Log.w(TAG, "绘图-数据集-添加完成=========>");

        LineDataSet d = new LineDataSet(entries, "");
        d.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.setColor(LINE_COLOR[0]);
        d.setCircleColor(LINE_COLOR[0]);//数据点颜色
        d.setLineWidth(1f);//数据线条宽
        d.setCircleRadius(2f);//数据点圆圈半径
        d.setFillAlpha(65);//填充透明度
        d.setDrawValues(false);//设置折线图上是否显示每个点Y轴实际数值
        d.setValueTextSize(9f);//折线图上数值字体大小
        d.setDrawCircles(false);//不画原点
        d.setHighLightColor(Color.rgb(244, 117, 117));
        d.setDrawCircleHole(false);  //不绘制圆环

        dataSets.add(d);

        //图表的数据模型，所有要绘制的LineDataSet对象的容器
        mLineData = new LineData(dataSets);
        bindView.chart1.setData(mLineData);
        bindView.chart1.invalidate();
        Log.w(TAG, "绘图-绘制图表完成=========>>>");
    }

    /**
     * The swipe refresh is enabled again right away, before the delayed page load runs; each call
     * appends the next page after 1 second.
     */
    @Override
    public void onLoadMoreRequested() {
        bindView.mSwipeRefresh.setEnabled(false);
        pageno++;
        bindView.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPageData();
            }
        }, 1000);

        bindView.mSwipeRefresh.setEnabled(true);
    }

    /**
     * Resets to page 1, which replaces the adapter data after 1 second.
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
     * Index 0 starts the retry timer and the waiting dialog; retries come through message 6 with
     * index 1 and only resend the command.
     */
    private void sendStopCmd(int index) {
        if (index == 0) {
            startTimer(36, 0, 5000);
            showProgress(getString(R.string.stop_cmd_sending_tip), 12000, getString(R.string.stop_cmd_send_failed_tip));
        }

        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            UsbServerZn.sendCmd((UsbClient) client, (byte) 54, null, new IClientMessage() {
                @Override
                public void onReciveData(BaseClient client, byte[] data) {

                    BaseRespose response = new BaseRespose().responseZn(data);
                    byte type = response.getCmd();

                    if (type == 54) {
                        Log.w(TAG, "deviceList client:" + client.getDeviceId() + ",stop 成功");
                        Message msg = new Message();
                        Bundle b = new Bundle();                                                // 存放数据
                        msg.setData(b);
                        msg.what = 2;
                        mHandler.sendMessage(msg);
                    }
                }
            });
        }

    }

    /**
     * After 200 ms, moves to the next band, wrapping to band 0, and sends the settings. Wrapping
     * to 0 makes onSet count a new pass, and a new channel when the pass count restarts at 1.
     */
    private void repeatSet() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                curFreqIdx++;
                if (curFreqIdx == mFreqList.size()) {
                    curFreqIdx = 0;
                }
                onSet(0);
            }
        }, 200);
    }

    /**
     * Runs on the pool. For each depth it finds the adjacent pair of spectrum bins around the
     * depth's frequency, builds one row per depth, then hands the rows to the main thread to show
     * and save.
     */
    private void processChannelData(String deviceId, int curChannelId) {
        BizThreadPoolUtils.execute(new Thread("processChannelData") {
            @Override
            public void run() {
                Log.d(TAG, "processChannelData 线程开启名称为: " + Thread.currentThread().getName());
                Log.i(TAG, String.format("processChannelData - 1 - sampleChannelCnt= %s, mChannelDatas.size= %s", sampleChannelCnt, mChannelDatas.size()));
                List<AmplitudesInfo> amplitudesInfoList;
                List<IMeasureData> saveList = new ArrayList<>();
                getMeasureIncrement(curChannelId);
                amplitudesInfoList = mChannelDatas.get(curChannelId);

                Log.i(TAG, String.format("processChannelData - curChannelId= %s, amplitudesInfos.size= %s", curChannelId, amplitudesInfoList.size()));

                //上一个深度匹配到的频谱位置，下一个深度从此处继续查找
                int minIdx = 0;

                // The search resumes at the last matched index, so a depth whose frequency is
                // below that bin finds no pair and gets no row.
                for (String depthM : DepthList.depthList) {
                    double freqM = Double.parseDouble(Objects.requireNonNull(DepthFreqMap.depthFreqMap.get(depthM)));
                    double depth = Double.parseDouble(depthM);
                    for (int i = minIdx; i < amplitudesInfoList.size(); i++) {
                        // The last index is skipped because a pair needs i + 1.
                        if (i >= amplitudesInfoList.size() - 1) continue;
                        double xFreq = amplitudesInfoList.get(i).frequency;
                        double nextXFreq = amplitudesInfoList.get(i + 1).frequency;
                        if(i<10||i> (amplitudesInfoList.size()-10)){
                            Log.d("sss",i+" freD:"+freqM+","+xFreq+","+nextXFreq);
                        }

                        if (freqM >= xFreq && freqM <= nextXFreq) {
                            ADMTZnEntity entity = new ADMTZnEntity();
                            //取频率更接近的一侧的幅值
                            double rawData;
                            // Takes the amplitude of the nearer bin. Example: 2.5 between 2.4 and
                            // 2.7 takes bin i; on a tie bin i + 1 is used.
                            if(Math.abs(freqM-xFreq)<Math.abs(freqM-nextXFreq)){
                                rawData = amplitudesInfoList.get(i).amplitudes;
                            }else{
                                rawData = amplitudesInfoList.get(i + 1).amplitudes;
                            }

                            try {
                                // channelList is indexed from 0 while channel ids start at 1. A
                                // name at or above the dialog's threshold, or one that is not a
                                // number, sets the value to 0.
                                if (Float.valueOf(channelList.get(curChannelId - 1).getName()) >= ChannelCheckNewZnDialog.maxThreshold) {
                                    rawData = 0d;
                                }
                            } catch (NumberFormatException e) {
                                rawData = 0d;
                            }
                            entity.setRawData(rawData);
                            entity.setPS(rawData);
                            entity.setDepth(depth);
                            entity.setChannelId(curChannelId);
                            entity.setSampleChannelCnt(sampleChannelCnt);
                            entity.set项目名称(projectName);
                            entity.set测量时间(DateUtils.getSystemDateTime());
                            entity.setDetectorType("" + mConfig.getSelectSampleMethod());
                            entity.set设备型号(deviceModeCache.replace("ZNX", "ZN"));
                            entity.set设备编号(deviceId);
                            entity.set测点增量(mMeasureIncrement);
                            entity.set测线编号(line);
                            entity.set测线间距(lineSpace);
                            entity.setGPS坐标(gps);

                            saveList.add(entity);
                            minIdx = i;
                            break;
                        }
                    }
                }

                // Posted so that m_showList and the adapter change only on the main thread;
                // startIdx and endIdx mark the new batch for onChart.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mChannelDatas.remove(curChannelId);
                        // The rows are reversed here, relative to the depth loop's order, before
                        // they are shown and saved.
                        Collections.reverse(saveList);
                        Log.i(TAG, String.format("processChannelData - curChannelId= %s, sampleChannelCnt= %s, mChannelDatas.size= %s", curChannelId, sampleChannelCnt, mChannelDatas.size()));
                        startIdx = m_showList.size();

                        m_showList.addAll(saveList);
                        endIdx = m_showList.size();
                        Log.i(TAG, String.format("processChannelData - mMeasureDatas.size()= %s, saveList.size()= %s", mMeasureDatas.size(), saveList.size()));
                        saveData(saveList);
                    }
                });

                // While channels remain, the next channel starts through repeatSet; message 60
                // without a flag refreshes the list and chart.
                if (curChannelId < sampleChannelCnt) {
                    Log.d(TAG, "processChannelData repeat onSet =====>>>>");
                    repeatSet();
                    Message msg = new Message();
                    msg.what = 60;
                    mHandler.sendMessage(msg);
                }

                // Only the last channel sets the flag that lets the timer's final tick end the run
                // with flag 1 instead of a timeout.
                settingTimerTask.isMeasureFinsh = (curChannelId >= sampleChannelCnt) ? true : false;
            }
        });

    }

    /**
     * Counts a new pass whenever band 0 starts, and a new channel when that pass is the first;
     * then it sends setting command 20 to every device.
     */
    private void onSet(int flag) {
        if (curFreqIdx == 0) {
            repeatTimeCnt++;
            if (repeatTimeCnt == 1) {
                curChannelId++;
            }
        }

        float resolutionF = Float.parseFloat(mFreqList.get(curFreqIdx));
        Log.w(TAG, String.format("onSet - curFreqIdx= %s, resolutionF= %s, repeatTimeCnt= %s, curChannelId= %s", curFreqIdx, resolutionF, repeatTimeCnt, curChannelId));

        Log.d(TAG, "onSet - mConfig:\n" + mConfig);

        int ADNum = mConfig.getADNum();
        byte stackTimes = (byte) (mConfig.getStackTimes() & 0xFF);
        byte[] ADNumBytes = ByteUtils.intToByte(ADNum);
        byte[] resolutionBytes = ByteUtils.float2byte(resolutionF);

        // Payload layout: byte 0 is 1, then the sample method, the stack count, 4 bytes of the AD
        // count and 4 bytes of the band value as a float.
        byte[] bytes = new byte[11];
        bytes[0] = 1;
        bytes[1] = mConfig.getSelectSampleMethod();
        bytes[2] = stackTimes;

        for (int i = 0; i < 4; i++) {
            bytes[i + 3] = ADNumBytes[i];
        }

        for (int i = 0; i < 4; i++) {
            bytes[i + 7] = resolutionBytes[i];
        }

        // The counter is new for each call, so message 4 is sent only when every device in the
        // list has answered command 20; a device that never answers leaves the run waiting.
        AtomicInteger ackCnt = new AtomicInteger(0);
        int clientCnt = DeviceClientContainer.deviceClientList.size();
        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            client.getRespose().setChannelId((byte) curChannelId);
            UsbServerZn.sendCmd((UsbClient) client, (byte) 20, bytes, new IClientMessage() {
                @Override
                public void onReciveData(BaseClient client, byte[] data) {
                    try {
                        BaseRespose response = new BaseRespose().responseZn(data);

                        byte type = response.getCmd();

                        if (type == 20 && ackCnt.incrementAndGet() == clientCnt) {
                            Log.w(TAG, "deviceList client:" + client.getDeviceId() + ",设置成功");
                            Message msg = new Message();
                            Bundle b = new Bundle();                                                // 存放数据
                            b.putInt("flag", flag);
                            msg.setData(b);
                            msg.what = 4;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * On the pool: adds 1 to the line's point count in the database, writes the rows to the data
     * file, then reads the file back into mFileEntity.
     */
    private void saveData(List<IMeasureData> savedList) {
        BizThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, String.format("saveData - savelist.size()= %s", savedList.size()));
                DBUtils.updatePointNumToDB(MeasureADMTZnActivity.this, projectName, String.valueOf(line), 1);
                mPath = DataFileUtils.autoSaveADMTZnDataFile(MeasureADMTZnActivity.this, savedList, filePathStr, projectName, filename, mConfig.getStart(), mConfig.getStep());
                mFileEntity = DataFileUtils.readFile(mPath);
                Log.w(TAG, "saveData.....");
                MemLogUtils.logMemoryUse();
            }
        });
    }

    //计算PS
    private double computePs(ADMTZnEntity entity, float keyIn) {
        double PS = 0d;

        try {
            BigDecimal bigKeyIn = new BigDecimal(keyIn);
            BigDecimal measureXPH = new BigDecimal(Math.pow((100 / entity.getRawData()), 2));
            PS = bigKeyIn.multiply(measureXPH).setScale(6, RoundingMode.HALF_DOWN).doubleValue();
        } catch (NumberFormatException e) {
        }

        return PS;
    }

    /**
     * Closes the progress dialog and the countdown so that no timer message reaches the handler
     * after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "onDestroy");
        progressDismiss();
        closeTimer();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    /**
     * Drops the byte buffer, the file entity and the adapter, and empties every result list and
     * map.
     */
    private void clearMemory() {
        totalBytes = null;
        mFileEntity = null;
        mAdapter = null;
        m_saveList.clear();
        m_showList.clear();
        mAutoSavelist.clear();
        mMeasureDatas.clear();
        mMeasureTmplist.clear();
        mFileDatas.clear();
        completedRecieveData.clear();
        mChannelDatas.clear();
        channelResList.clear();
        System.gc();
    }

    /**
     * Disables the three action buttons, then re-enables only the one passed in.
     */
    private void setBg(View v) {
        bindView.tvMeasure.setEnabled(false);
        bindView.tvDelete.setEnabled(false);
        bindView.tvDraw.setEnabled(false);
        if (v != null) {
            v.setEnabled(true);
        }
    }

    private void refreshBg() {
        bindView.tvMeasure.setEnabled(true);
        bindView.tvDelete.setEnabled(true);
        bindView.tvDraw.setEnabled(true);
    }

    /**
     * Each row shows the point increment, depth, raw value to 4 places with a dot, channel id and
     * channel count.
     */
    class MeasureAdapter extends BaseQuickAdapter<IMeasureData, BaseViewHolder> {
        public MeasureAdapter(Context context, List<IMeasureData> data) {
            super(R.layout.measure_item_admt_zn, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IMeasureData item) {
            ADMTZnEntity o = (ADMTZnEntity) item;
            helper.setText(R.id.tvNoZn, String.valueOf(o.get测点增量()));
            helper.setText(R.id.tvDepthZn, "" + o.getDepth());
            String value = String.format("%.4f", o.getRawData()).replace(",", ".");
            helper.setText(R.id.tvRawdataZn, value);
            helper.setText(R.id.tvChannelIdZn, "" + o.getChannelId());
            helper.setText(R.id.tvSampleChannelCntZn, "" + o.getSampleChannelCnt());
        }
    }

    /**
     * Copies one page of clones from m_showList. Example: page 2 copies indexes 18000 to 35999, or
     * up to the end of the list. Page 1 replaces the adapter data and enables load-more only when
     * there is more than one page.
     */
    private void loadPageData() {
        Log.w(TAG, "loadPageData");
        List<IMeasureData> items = new ArrayList<>();
        int idx = (pageno - 1) * pageSize;
        while (idx < m_showList.size() && idx != pageno * pageSize) {
            items.add(m_showList.get(idx).clone());
            idx++;
        }

        Log.w(TAG, "data=" + items.size());
        if (pageno == 1) {
            mAdapter.setNewData(items);
            bindView.mSwipeRefresh.setRefreshing(false);
            boolean enable = (m_showList.size() > pageSize);
            mAdapter.setEnableLoadMore(enable);
        } else {
            mAdapter.addData(items);
            if (idx == m_showList.size()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * cmd 32 is the one-second measurement countdown and cmd 36 is the stop-retry check; all
     * results go to mHandler because run executes on the Timer thread.
     */
    public class SettingTimerTask extends TimerTask {
        private boolean isMeasureFinsh = false;
        private int cmd = 0;
        private long overtime = 0;

        public SettingTimerTask(int cmd) {
            this.cmd = cmd;
            if (cmd == 36) {
                overtime = 5;
            }
        }

        @Override
        public void run() {
            if (cmd == 32) {
                // Once the elapsed seconds reach the total, the run ends with message 60 if the
                // last channel is done, or message 10 otherwise; before that, each tick sends
                // message 35.
                int progress = (curProgress * 100) / progressTotalCnt;
                Log.d(TAG, "SettingTimerTask run cmd=32, overtime= " + overtime + ", process= " + progress + ", isMeasureFinsh= " + isMeasureFinsh);

                Message msg = new Message();
                Bundle b = new Bundle();
                if (progress >= 100) {
                    if (isMeasureFinsh) {
                        b.putInt("flag", 1);
                        msg.setData(b);
                        msg.what = 60;
                    } else {
                        msg.what = 10;
                    }
                    mHandler.sendMessage(msg);

                } else {
                    msg.what = 35;
                    msg.setData(b);
                    mHandler.sendMessage(msg);
                }
            }

            if (cmd == 36) {
                // Ticks come every 5 seconds starting at 0, and overtime starts at 5, so the first
                // message 6 is sent on the sixth tick, 25 seconds in, and one more is sent on
                // every tick after that.
                if (overtime-- <= 0) {
                    Message msg = new Message();
                    msg.what = 6;
                    Bundle b = new Bundle();                                                // 存放数据
                    msg.setData(b);
                    mHandler.sendMessage(msg);
                }
            }

        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the old one is cancelled and a new Timer and
     * task replace it.
     */
    private void startTimer(int type, long time, long time2) {
        closeTimer();
        timer = new Timer();
        settingTimerTask = new SettingTimerTask(type);

        timerStatus.set(true);
        timer.schedule(settingTimerTask, time, time2);
    }

    /**
     * Stops whichever countdown is running and clears timerStatus; it is safe to call when nothing
     * is running.
     */
    private void closeTimer() {
        Log.d(TAG, "closeTimer =====>>>>");
        timerStatus.set(false);
        if (timer != null) {
            timer.cancel();
        }

        if (settingTimerTask != null) {
            settingTimerTask.cancel();
        }
    }

    /**
     * Opens the countdown dialog; tvCount and mProgress keep pointing at its views so that message
     * 35 can update them.
     */
    private void showAutoMeasureProgress() {
        Log.d(TAG, "showAutoMeasureProgress =====>>>>");
        dialogProgress = new AlertDialog.Builder(this, R.style.dialogStyle).setCancelable(false).create();
        dialogProgress.setCanceledOnTouchOutside(false);
        dialogProgress.show();
        Window window = dialogProgress.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_zn_measure_progress);
        WindowManager.LayoutParams params = window.getAttributes();
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) { //当前为横屏
            params.width = StringUtils.getScreenHeight(this);
        } else {
            // In portrait the width is 9/10 of the screen width after integer division, so 1080
            // gives 972; in landscape it is the screen height.
            params.width = StringUtils.getScreenWidth(this) / 10 * 9;
        }
        window.setAttributes(params);

        tvCount = (TextView) window.findViewById(R.id.tvCount);
        tvCount.setText(progressTotalCnt + "");

        mProgress = (ProgressBar) window.findViewById(R.id.progress);
        mProgress.setProgress(0);
        ImageView ivClose = (ImageView) window.findViewById(R.id.ivClose);
        // Closing the dialog asks for confirmation and then sends message 3, which follows the
        // same stop path as the stop button.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                builder.setMessage(getString(R.string.stop_measure_ask));
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Message msg = new Message();
                        msg.what = 3;
                        mHandler.sendMessage(msg);
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setCancelable(false);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }
}
