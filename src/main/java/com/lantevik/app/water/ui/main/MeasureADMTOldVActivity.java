/*
 * Runs a measuring screen for ADMT-type devices that speak the old protocol. A tap on measure
 * reads channel states from every connected client with command 0x60 and shows a channel check
 * dialog. Confirming the dialog starts a measurement with command 0x62. Device replies arrive in
 * IClientMessage callbacks and are forwarded to the main-thread mHandler as numbered messages,
 * which switch dialogs, buttons and status flags. Per-channel float lists gathered in
 * channelReceivedList become ADMTEntity rows in saveData, are written to a data file and appended
 * to m_list, then charted and paged into the list. A repeating timer lowers countDown in 2 s steps
 * and raises a timeout unless device replies keep refilling it.
 */
package com.lantevik.app.water.ui.main;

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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.bluetooth.BluetoothClient;
import com.lantevik.app.water.component.AbstractAdapter;
import com.lantevik.app.water.configs.DeviceADMTOldVConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.databinding.ActivityMeasureAdmtOldvBinding;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.amc.FileEntity;
import com.lantevik.app.water.entity.oldv.ADMTEntity;
import com.lantevik.app.water.newprotocol.res.BaseRes1;
import com.lantevik.app.water.newprotocol.res.ReadChancelStateRes1;
import com.lantevik.app.water.newprotocol.res.ReadDataRes1;
import com.lantevik.app.water.newprotocol.res.ReadDataScheduleRes1;
import com.lantevik.app.water.serialport.SerialPortClient;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.serverclient.ServerOldV;
import com.lantevik.app.water.ui.main.entity.ZnClient;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DBUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.FastClickUtils;
import com.lantevik.app.water.util.MathUtils;
import com.lantevik.app.water.util.MemLogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.StringUtils;
import com.lantevik.app.water.view.ChannelCheckNoNumDialog;
import com.lantevik.app.water.view.cb.ProgressListener;
import com.lantevik.app.water.widget.Cell;
import com.lantevik.app.water.widget.Title;
import com.lantevik.app.water.widget.listDailog.ListItem;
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

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Activity that also serves as the pull-to-refresh and load-more listener for its own list; both
 * paths end in loadPageData, which copies pages of m_list into mAdapter.
 */
public class MeasureADMTOldVActivity extends AbstractBindActivity<ActivityMeasureAdmtOldvBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = MeasureADMTOldVActivity.class.getSimpleName();
    private MeasureAdapter mAdapter;
    /**
     * Two separate builders, so the stop confirmation keeps its own buttons apart from the generic
     * notice dialog built by confirmBuilderDialog.
     */
    private AlertDialog.Builder builder, stopBuilder;
    /**
     * These flags are static, so their values are shared by every instance of this activity and
     * outlive any one of them; manualAutoMeasureStatus is raised in onMeasure and lowered on
     * completion or timeout.
     */
    private static AtomicBoolean manualAutoMeasureStatus = new AtomicBoolean(false);
    private static AtomicBoolean updateChannelStatus = new AtomicBoolean(false);
    private static AtomicBoolean isReadeChannel = new AtomicBoolean(true);
    /**
     * Public static list; within this class it is only read for its size in an onMeasure log line.
     */
    public static CopyOnWriteArrayList<ZnClient> clientList = new CopyOnWriteArrayList<>();
    /**
     * Raised by startTimer and lowered by closeTimer; while it is true the hidden tap counter
     * ignores taps and the help button only shows a busy notice.
     */
    private static AtomicBoolean timerStatus = new AtomicBoolean(false);
    private static AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Dialog that holds the read-progress bar; it is created on the first progress message of a
     * measurement and dismissed by messages 2, 10, 32 and 36.
     */
    private android.app.AlertDialog dialogProgress;

    private ProgressBar mProgress;
    private TextView tvCount;
    private TextView tvTotalCount;
    private LineData mLineData;
    private Integer[] axisArray;
    /**
     * One colour used for both the line and the circles of the chart data set.
     */
    public final int[] LINE_COLOR = {
            ColorTemplate.rgb("#333")
    };

    /**
     * mPath starts as the .tmp file for this project and line and is replaced by the path returned
     * when a batch is saved; mViewPath is the project .dat file handed to the draw and data-view
     * screens.
     */
    String mPath = "";
    String mViewPath = "";
    String filePathStr = "";
    String projectName = "";
    String filename = "";
    int line = 0;
    String area = "";
    String gps = "";
    String position = "";

    private List<IMeasureData> tmpList = new ArrayList<>();
    private List<IMeasureData> m_list = new ArrayList<>();
    private List<IMeasureData> m_alllist = new ArrayList<>();
    private List<IMeasureData> mAutoSavelist = new ArrayList<>();
    private List<IMeasureData> mMeasureDatas = new ArrayList<>();
    private List<ProcessEntity> processEntityList = new ArrayList<>();

    private List<IMeasureData> mFileDatas = new ArrayList<>();
    private ConcurrentHashMap<String, String> startedDevice = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> completedDevice = new ConcurrentHashMap<>();
    /**
     * Maps a channel id string such as "1" to the floats kept for that channel in the current
     * measurement; onMeasure replaces it with a new map each time.
     */
    private ConcurrentHashMap<String, List<Float>> channelReceivedList = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> completedRecieveData = new ConcurrentHashMap<>();
    SettingTimerTask settingTimerTask;
    AtomicInteger overTime = new AtomicInteger(0);
    /**
     * Milliseconds left before the timeout message. SettingTimerTask lowers it and every device
     * reply sets it back to 40000; the timer thread and reply callbacks both touch it, hence
     * volatile.
     */
    volatile long countDown = 0L;
    Timer timer = new Timer();
    private ProcessAdapter processAdapter;
    private BroadcastReceiver receiver;
    /**
     * 0 when idle, 2 while channel states are read or after a progress reply of 100, and 1 from
     * the start of onMeasure; the back, return and draw buttons refuse to act while it is 1.
     */
    private int measureStatus = 0;

    /**
     * Last channel number reported by a measurement reply; it is used only in a log line.
     */
    private int curChannelId = 0;
    /**
     * Number of channels to sample, taken from the config's getSelectchancel; it sets the loop
     * bounds in showList and saveData and the self-check timeout.
     */
    private int sampleChannelCnt = 0;
    /**
     * Maximum depth as a string; initData parses it with Integer.parseInt, so it must hold a whole
     * number.
     */
    private String sampleDepth = "";
    /**
     * Depths kept from the configured frequencies; its size fixes how many floats are taken from
     * each channel reply and how many rows each channel yields.
     */
    private List<String> depthList = new ArrayList<>();
    private List<Float> rowDataCurBatchList = new ArrayList<>();

    private AtomicBoolean autoMeasureStatus = new AtomicBoolean(false);  // 手动/自动测量状态标志位

    // true-开始测量，false-结束测量(自动和手动都有)
    private AtomicBoolean curMeasureStatus = new AtomicBoolean(false);

    private AtomicBoolean autoMeasureMode = new AtomicBoolean(false);    // 自动模式标志位，一开始默认为手动模式
    /**
     * Checked after a batch is charted: when true, curMeasureMode is reset to false.
     */
    private AtomicBoolean autoFlag = new AtomicBoolean(false);
    /**
     * Makes sure the read-progress dialog is created only once per measurement; onMeasure clears
     * it and the first progress message sets it.
     */
    private AtomicBoolean processFlag = new AtomicBoolean(false);
    private AtomicBoolean calibrateFlag = new AtomicBoolean(false);
    private AtomicBoolean curMeasureMode = new AtomicBoolean(false);
    /**
     * startIdx and endIdx form the half-open range of m_list that onChart plots; they are set to
     * the newest batch after a save and to the whole list after a delete.
     */
    private int startIdx = 0;
    private int endIdx = 0;
    /**
     * Tap counter for the hidden button; it wraps back to 0 at the tenth tap.
     */
    private int hitCnt = 0;
    /**
     * First connected client; initData reads its resistivity for the depth calculation.
     */
    private BaseClient client = null;
    private ChannelCheckNoNumDialog channelCheckNoNumDialog;
    private DeviceADMTOldVConfig mConfig = null;
    /**
     * Records each channel id that answered the channel-state command; readChannelStatus resets it
     * on every run.
     */
    private ConcurrentHashMap<String, String> responseMap = new ConcurrentHashMap<>();

    Vector<String> channelStateDataDJ = new Vector<String>();
    Vector<String> channelStateDataCTT = new Vector<String>();
    List<List<Float>> receiveDataList = new ArrayList<>();   // 本轮接收到的数据

    /**
     * mMeasureTimes holds the stored id for this file and mMeasureIncrement the point increment
     * for the channel being saved; getMeasureIncrement writes both.
     */
    private int mMeasureTimes = 0;
    private int mMeasureIncrement = 0;
    /**
     * Parsed data file, read in loadFileData or reread after each save; onDelete removes points
     * through it.
     */
    private FileEntity mFileEntity = null;
    /**
     * Selects the y value in onChart: 4 plots raw data and 5 plots PS; initViews and the raw-data
     * button both set 4.
     */
    private int mChartType = 5;  // 4-原始数据，5-PS数据

    /**
     * Line spacing from the launching intent; loadFileData multiplies it by the line number to
     * match stored line ids.
     */
    int lineSpace = 0;
    /**
     * First point increment, taken from the config start or from the last stored point of this
     * line; getMeasureIncrement uses it when no id is stored yet.
     */
    private int mStartSpace = 0;

    /**
     * Created together with the activity on the main thread, so background callbacks reach the UI
     * only by sending numbered messages here; msg.what selects the step of the measuring flow.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 1:
                    // Self-check timeout of 8 s per channel; for example 6 channels give 48000 ms.
                    int timeOut = (int) (sampleChannelCnt * 8 * 1000);
                    // Reuses the dialog while it is attached, so repeated channel reads update one
                    // dialog instead of stacking new ones.
                    if (channelCheckNoNumDialog == null || !channelCheckNoNumDialog.isAdded()) {
                        channelCheckNoNumDialog = ChannelCheckNoNumDialog.getInstance(sampleChannelCnt);
                        channelCheckNoNumDialog.showNow(getSupportFragmentManager(), "ChannelCheckNoNumDialog");
                    }
                    showProgress(getString(R.string.device_self_detect), timeOut, getString(R.string.device_self_detect_overtime_tip), new ProgressListener() {
                        @Override
                        public void onTimeOut() {
                            progressDismiss(getString(R.string.device_self_detect_overtime_tip));
                        }
                    });
                    break;

                // Resets every measuring flag and re-enables viewing and measuring; this is the
                // same reset as the timeout case, without the warning dialog.
                case 2:
                    progressDismiss();
                    closeTimer();
                    autoMeasureMode.set(false);
                    curMeasureMode.set(true);
                    autoMeasureStatus.set(false);
                    curMeasureStatus.set(false);
                    manualAutoMeasureStatus.set(false);
                    measureStatus = 0;
                    bindView.tvView.setEnabled(true);
                    bindView.tvMeasure.setEnabled(true);
                    bindView.tvStop.setEnabled(false);
                    bindView.tvMeasure.setBackgroundResource(R.drawable.select_btn_blue_dark);
                    mAdapter.notifyDataSetChanged();
                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                    break;

                // Shows a 10 s measuring progress, then starts onMeasure on a pool thread.
                case 3:
                    progressDismiss();
                    closeTimer();
                    showProgress(getString(R.string.progress_measuring), 10000, getString(R.string.progress_measuring_overtime_tip));
                    BizThreadPoolUtils.execute(new Thread("onMeasure") {
                        @Override
                        public void run() {
                            Log.d(TAG, "onMeasure 线程开启名称为: " + Thread.currentThread().getName());
                            onMeasure();
                        }
                    });
                    break;

                // Reached when the last selected channel has reported its state. It stops the
                // timeout and wires the check dialog so that confirm starts a measurement and
                // cancel reads the channel states again.
                case 6:
                    progressDismiss();
                    closeTimer();
                    final String channelStr = bundle.getString("channelStr");
                    if (channelCheckNoNumDialog != null) {
                        channelCheckNoNumDialog.setListener(new ChannelCheckNoNumDialog.Listener() {

                            @Override
                            public void onConfirmClick() {
                                BizThreadPoolUtils.execute(new Thread("onMeasure") {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "onMeasure 线程开启名称为: " + Thread.currentThread().getName());
                                        onMeasure();
                                    }
                                });
                            }

                            @Override
                            public void onCancelClick() {
                                BizThreadPoolUtils.execute(new Thread("read channel status") {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "read channel status 线程开启名称为: " + Thread.currentThread().getName());
                                        readChannelStatus();
                                    }
                                });
                            }

                            @Override
                            public void onFinish(List<ListItem> list) {

                            }
                        });
                        Log.d("sss", "channelStr:" + channelStr);
                        // channelStr holds the ids gathered in errIds separated by commas, for
                        // example "2,5", or is empty when no reply carried status 1 or 2.
                        channelCheckNoNumDialog.updateChannel(channelStr);
                    }
                    break;

                // Timeout raised by SettingTimerTask once countDown reaches 0; it resets all
                // measuring state and shows the connection-check notice.
                case 10:
                    final String deviceId = bundle.getString("deviceId");
                    Log.d(TAG, "测量超时========= deviceId= " + deviceId);
                    autoMeasureMode.set(false);
                    curMeasureMode.set(true);
                    autoMeasureStatus.set(false);
                    curMeasureStatus.set(false);
                    manualAutoMeasureStatus.set(false);
                    measureStatus = 0;
                    bindView.tvView.setEnabled(true);
                    bindView.tvMeasure.setEnabled(true);
                    bindView.tvStop.setEnabled(false);
                    bindView.tvMeasure.setBackgroundResource(R.drawable.select_btn_blue_dark);
                    mAdapter.notifyDataSetChanged();
                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                    closeTimer();
                    confirmBuilderDialog(getString(R.string.measure_timeout_check_connect));
                    break;

                // Every selected channel has delivered its data: stop the timeout and let showList
                // build the rows; showList saves asynchronously and leads to message 36.
                case 32:  // 全部测量完成
                    // Refilling the countdown before closeTimer keeps a timer tick that runs just
                    // before the cancel from reaching 0 and sending a timeout.
                    countDown = 40000L;
                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                    closeTimer();
                    String deviceId32 = bundle.getString("deviceId");
                    showList();
                    break;

                // Progress report. The first one of a measurement opens the read-progress dialog,
                // which must exist before mProgress is set below.
                case 35:  // 进度条
                    progressDismiss();
                    if (!processFlag.get()) {
                        showReadDataProcess();
                        processFlag.set(true);
                    }
                    int curChannel = bundle.getInt("curChannel");
                    int progress = bundle.getInt("progress");
                    String deviceId35 = bundle.getString("deviceId");
                    Log.w(TAG, "handleMessage deviceId=" + deviceId35 + ",curChannel=" + curChannel + ",curChannelId=" + curChannelId + ",progress=" + progress);
                    mProgress.setProgress(progress);
                    break;

                // Sent by saveData after the batch has been posted into m_list; it draws the
                // batch, reloads the first list page and returns the buttons to idle.
                case 36:  // 绘制图表和列表
                    Log.w(TAG, "handleMessage 36 onChart " + " m_list.size()=" + m_list.size());
                    onChart();
                    if (m_list.size() > 0) {
                        mAdapter.notifyItemInserted(m_list.size() - 1);
                        bindView.rvList.scrollToPosition(m_list.size() - 1);
                        loadPageData();
                        mAdapter.notifyDataSetChanged();
                    }

                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                    closeTimer();
                    if (autoFlag.get()) {
                        // 自动测量模式下，本批次测量完成后重置当前测量模式
                        curMeasureMode.set(false);
                    }
                    // New containers so that the next batch starts empty.
                    mMeasureDatas = new ArrayList<>();
                    completedRecieveData = new ConcurrentHashMap<>();     // 本轮已经收齐数据的设备，用于添加到完成队列当中

                    curMeasureStatus.set(false);
                    autoMeasureStatus.set(false);
                    manualAutoMeasureStatus.set(false);
                    measureStatus = 0;
                    bindView.tvView.setEnabled(true);     // 数据显示
                    bindView.tvStop.setEnabled(false);    // 保存停止
                    bindView.tvMeasure.setEnabled(true);  // 测量/结束测量
                    bindView.tvMeasure.setBackgroundResource(R.drawable.select_btn_blue_dark);
                    break;

                // Sent 2 s after onDelete; it rebuilds m_list from the adapter's remaining rows
                // and charts the whole list starting from index 0.
                case 37:  // 删除完成
                    Log.d(TAG, "37 onDelete");
                    m_list.clear();
                    startIdx = 0;
                    for (IMeasureData measureData : mAdapter.getData()) {
                        ADMTEntity entity = (ADMTEntity) measureData;
                        m_list.add(entity);
                    }
                    endIdx = m_list.size();
                    if (m_list.size() > 0) {
                        mAdapter.notifyItemInserted(m_list.size() - 1);
                        bindView.rvList.scrollToPosition(m_list.size() - 1);
                        loadPageData();
                    }
                    mAdapter.notifyDataSetChanged();
                    Log.w(TAG, String.format("onDelete startIdx： %s, endIdx： %s, m_list.size： %s", startIdx, endIdx, m_list.size()));
                    onChart();
                    progressDismiss();
                    refreshBg();
                    break;
            }
        }
    };

    /**
     * Axis titles for the grid built in showList; in this class only yTitleTexts gains entries,
     * one per channel.
     */
    private volatile ArrayList<Title> xTitleTexts = new ArrayList<>();
    private volatile ArrayList<Title> yTitleTexts = new ArrayList<>();
    /**
     * Grid row counter that keeps growing across batches; cells on the latest row get the
     * highlight colour.
     */
    volatile int y = 0;
    private List<Cell> cells = new ArrayList<>();
    /**
     * All channel floats of the last measurement, joined in channel order.
     */
    private List<Float> showList = new ArrayList<>();
    private int pageno = 1;
    /**
     * Rows per list page; page n covers m_list indexes (n-1)*18000 up to n*18000-1.
     */
    private int pageSize = 18000;

    @Override
    public ActivityMeasureAdmtOldvBinding getViewBinding() {
        return ActivityMeasureAdmtOldvBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        Log.w(TAG, "initViews.....");
        MemLogUtils.logMemoryUse();
        // 设置布局管理器
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        curMeasureStatus = new AtomicBoolean(false);     // 默认已结束测量
        builder = new AlertDialog.Builder(this);
        stopBuilder = new AlertDialog.Builder(this);
        m_list = new ArrayList<>();
        m_alllist = new ArrayList<>();
        mAutoSavelist = new ArrayList<>();
        // The adapter starts on m_list itself; after a page load it holds the cloned rows that
        // loadPageData supplies, which is why message 37 rebuilds m_list from mAdapter.getData.
        mAdapter = new MeasureAdapter(this, m_list);
        // 设置下拉刷新监听器
        bindView.mSwipeRefresh.setOnRefreshListener(this);
        // 设置下拉圆圈上的颜色
        bindView.mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        // 设置Adapter
        bindView.rvList.setAdapter(mAdapter);
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        // 设置加载更多监听器
        mAdapter.setOnLoadMoreListener(this, bindView.rvList);
        mChartType = 4;
        setTextSelected(bindView.tvRawdata);
        initBatCurrent();
    }

    @Override
    public void initData() {
        // 设备型号
        String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        String deviceConfig = PreferencesUtils.getInstance(this).getDeviceConfig();
        if (!TextUtils.isEmpty(deviceConfig)) {
            DeviceConfig oldVConfig = new Gson().fromJson(deviceConfig, DeviceConfig.class);
            if (oldVConfig != null) {
                mConfig = oldVConfig.getOldVConfig(deviceMode);
                mStartSpace = mConfig.getStart();
            }
        }
        if (mConfig == null) {
            mConfig = new DeviceADMTOldVConfig();
            mConfig.setDeviceMode(deviceMode);
            mStartSpace = mConfig.getStart();
        }
        sampleChannelCnt = mConfig.getSelectchancel();
        sampleDepth = mConfig.getDepth();
        // With no connected client depthList stays empty, so each channel reply keeps no floats
        // and saveData builds no rows.
        if (DeviceClientContainer.deviceClientList.size() > 0) {
            client = DeviceClientContainer.deviceClientList.get(0);
            List<Float> frequencyList = mConfig.getAdmt1_frequency();
            int depthInt = Integer.parseInt(sampleDepth);
            // Keeps only frequencies whose computed depth, rounded to a whole number, does not
            // exceed the configured depth; with depth 30, a depth of 30.4 rounds to 30 and is
            // kept, while 30.6 rounds to 31 and is dropped. The list keeps frequency order.
            for (int i = 1; i <= frequencyList.size(); i++) {
                Float frequencyValue = frequencyList.get(i - 1);
                double depth = MathUtils.getDeepin(client.getBaseReq1().getmResistivity(), frequencyValue);

                depth = (depth * 10) / 10;
                long dp = Math.round(depth);

                if (dp <= depthInt) {
                    depthList.add("" + depth);
                    Log.w(TAG, String.format("initData  getDeepin frequencyValue= %s, depth= %.2f, dp= %s, depthInt= %s", frequencyValue, depth, dp, depthInt));
                }
            }
        }

        Log.w(TAG, String.format("initData sampleChannelCnt= %s,selectChancel= %s,  sampleDepth= %s, MeasureType= %s, depthList.size= %s",
                sampleChannelCnt, mConfig.getSelectchancel(), sampleDepth, mConfig.getMeasureType(), depthList.size()));

        Log.w(TAG, "initData - depthList= " + depthList);
        projectName = getBundleValue("projectName");
        filePathStr = "/aidu_water/data/" + projectName.hashCode();
        line = getBundleIntValue("line");
        lineSpace = getBundleIntValue("lineSpace");
        gps = getBundleValue("gps");
        position = getBundleValue("position");
        bindView.tvProject.setText(getResources().getString(R.string.project) + projectName);
        bindView.tvLine.setText(getResources().getString(R.string.survey_line) + line);
        filename = projectName + "#" + line;
        String tmpPath = filePathStr + "/" + filename + ".tmp";
        mPath = new File(DataFileUtils.getFileRoot(this), tmpPath).getPath();
        String viewFile = "/aidu_water/data/" + projectName + ".dat";
        mViewPath = new File(DataFileUtils.getFileRoot(this), viewFile).getPath();
        String pathStr = getBundleValue("path");
        // A non-empty path extra means existing data is reopened: that path replaces the tmp path
        // and is loaded before any measurement.
        if (!pathStr.equals("")) {
            mPath = getBundleValue("path");
            loadFileData();
        }
    }

    @Override
    public void initListeners() {
        bindView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving is refused while measureStatus is 1; otherwise the timer is stopped
                // first, so no timeout message arrives after finish.
                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.stop_measure_first));
                } else {
                    closeTimer();
                    finish();
                }
            }
        });

        // 隐藏按钮
        bindView.tvHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the timeout timer runs; the tenth tap only logs autoFlag
                // and restarts the count.
                if (timerStatus.get()) {
                    return;
                }
                hitCnt = hitCnt + 1;
                if (hitCnt == 10) {
                    hitCnt = 0;
                    Log.d(TAG, "tvHide - autoFlag: " + autoFlag.get());
                }
            }
        });

        // 帮助
        bindView.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FastClickUtils filters out repeated taps; help only shows a busy notice or a
                // notice that the feature is not ready yet.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (timerStatus.get()) {
                    confirmBuilderDialog(getResources().getString(R.string.button_using));
                    return;
                }
                confirmBuilderDialog(getString(R.string.is_coming_soon));
            }
        });

        // 返回
        bindView.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.stop_measure_first));
                } else {
                    closeTimer();
                    finish();
                }
            }
        });

        // 停止
        bindView.tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (measureStatus == 1) {
                }
            }
        });


        // 测量
        bindView.tvMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the flow by reading channel states on a pool thread; the rest continues
                // through handler messages 1 and 6.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                Log.w(TAG, "tvMeasure.....");
                MemLogUtils.logMemoryUse();
                BizThreadPoolUtils.execute(new Thread("read channel status") {
                    @Override
                    public void run() {
                        Log.d(TAG, "read channel status 线程开启名称为: " + Thread.currentThread().getName());
                        readChannelStatus();
                    }
                });
            }
        });

        // 删除
        bindView.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // When rows are present, a progress is shown and onDelete removes the last point;
                // message 37 closes the progress later.
                if (m_list.size() == 0) {
                    confirmBuilderDialog(getString(R.string.no_data_can_delete));
                } else {
                    showProgress("正在删除中", 10000);
                    onDelete();
                }
            }
        });

        // 绘图
        bindView.tvDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Drawing is refused during a measurement; the draw screen gets the project .dat
                // path and the line number.
                if (measureStatus == 1) {
                    confirmBuilderDialog(getString(R.string.stop_measure_first));
                    return;
                }
                Intent intent = new Intent(MeasureADMTOldVActivity.this, DrawSmoothActivity.class);
                intent.putExtra("path", mViewPath);
                intent.putExtra("line", line);
                startActivity(intent);
            }
        });

        bindView.tvRawdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Switches the chart to raw values and redraws the current range.
                setTextSelected(bindView.tvRawdata);
                mChartType = 4;                           // 点击数据时，将数据展示类型设置成4
                onChart();
            }
        });

        bindView.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // 设备型号
                String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                String curMode = DeviceModeMapConfig.getMode(deviceMode);
                Log.d(TAG, "tvView - mViewPath= " + mViewPath);

                Intent intent = new Intent(MeasureADMTOldVActivity.this, MeasureADMTDataViewActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("path", mViewPath);
                intent.putExtra("deviceModeCache", deviceMode);
                intent.putExtra("deviceMode", curMode);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts the rotating battery text and registers a local receiver that swaps the battery icon
     * on each "com.aidu.battery" broadcast; onDestroy unregisters it.
     */
    private void initBatCurrent() {
        // The switcher is given an empty array and a 4000 ms interval; the icon starts from
        // MainActivity.batCurrentRes until a broadcast arrives.
        bindView.tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation).setOutAnimation(R.anim.animation_down_up_out_animation).bindData(new String[]{}).startSwitch(4000L);
        bindView.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);   //加载默认值，之后由广播更改

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.aidu.battery".equals(intent.getAction())) {
                    int bgRes = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.ivBatCurrent.setImageResource(bgRes);
                }
            }
        };

        IntentFilter filter = new IntentFilter("com.aidu.battery");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * Disables the main buttons and re-enables only the given one; with null every listed button
     * stays disabled.
     */
    private void setBg(View view) {
        bindView.tvHelp.setEnabled(false);
        bindView.tvMeasure.setEnabled(false);
        bindView.tvDelete.setEnabled(false);
        bindView.tvDraw.setEnabled(false);
        bindView.tvRawdata.setEnabled(false);
        if (view != null) {
            view.setEnabled(true);
        }
    }

    /**
     * Re-enables each button that setBg disables; message 37 calls it once a delete has finished.
     */
    private void refreshBg() {
        bindView.tvHelp.setEnabled(true);
        bindView.tvMeasure.setEnabled(true);
        bindView.tvDelete.setEnabled(true);
        bindView.tvDraw.setEnabled(true);
        bindView.tvRawdata.setEnabled(true);
    }


    /**
     * Plain holder of a list position, a progress value and a channel id, used for ProcessAdapter
     * rows.
     */
    public class ProcessEntity {//实体
        int position = 0;
        int process = 0;
        int chanelId = 0;

        public ProcessEntity(int position, int process, int chanelId) {
            this.position = position;
            this.process = process;
            this.chanelId = chanelId;
        }
    }

    /**
     * Removes the last measured point. Every adapter row sharing the last row's get测点增量 value is
     * dropped and the entry is removed from the data file; message 37 follows 2 s later to rebuild
     * m_list and the chart.
     */
    private void onDelete() {
        List<IMeasureData> delDataList = new ArrayList<>();
        // Iterating a copy lets rows be removed from the adapter's own list inside the loop
        // without a ConcurrentModificationException.
        delDataList.addAll(mAdapter.getData());
        if (delDataList.size() > 0) {
            // For example, rows with values 0, 0, 2, 2 give 2, so both rows with 2 are removed and
            // both rows with 0 remain.
            int pointIncrement = ((ADMTEntity) mAdapter.getItem(mAdapter.getData().size() - 1)).get测点增量();
            Log.w(TAG, String.format("onDelete point： %s", pointIncrement));
            for (IMeasureData entity : delDataList) {
                if (pointIncrement == ((ADMTEntity) entity).get测点增量()) {
                    mAdapter.getData().remove(entity);
                }
            }

            mFileEntity.removeLinePointV1(this, line, pointIncrement, filePathStr, filename, mStartSpace, mConfig.getStep());
            // One-shot timer: it cancels itself and hands control back to the main thread through
            // the handler.
            final Timer deleteTimer = new Timer();
            deleteTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    deleteTimer.cancel();
                    Message message = new Message();
                    message.what = 37;
                    mHandler.sendMessage(message);
                }
            }, 2000);
        }
    }

    /**
     * The root view is cast straight to TextView, so it must be one; its text is centred and item
     * clicks produce no intent.
     */
    private static final class AlertViewHolder extends AbstractAdapter.BaseViewHolder {

        public final TextView text;

        public AlertViewHolder(final View root, final AbstractAdapter.onItemActionListener listener) {
            super(root, listener);
            text = (TextView) root;
            text.setGravity(Gravity.CENTER);
        }

        @Override
        protected Intent getItemClickIntent() {
            return null;
        }
    }

    /**
     * Asks for confirmation in a dialog that back and outside taps cannot dismiss. Confirm returns
     * the buttons to idle, sets measureStatus to 0 and stops the timer; cancel does nothing.
     */
    private void stopMeasure() {
        Log.d(TAG, "stopMeasure =======>>>>>>>");
        stopBuilder.setTitle(getString(R.string.tips));
        stopBuilder.setMessage(getString(R.string.stop_measure_ask));
        stopBuilder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                bindView.tvView.setEnabled(true);
                bindView.tvMeasure.setEnabled(true);
                bindView.tvMeasure.setBackgroundResource(R.drawable.select_btn_blue_dark);
                measureStatus = 0;

                autoMeasureMode.set(false);
                curMeasureMode.set(true);
                closeTimer();
            }
        });
        stopBuilder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        stopBuilder.setCancelable(false);
        AlertDialog dialog = stopBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Resets tvRawdata to plain anti-aliased text, then gives the chosen view fake-bold underlined
     * text; setFlags replaces all paint flags rather than adding to them.
     */
    private void setTextSelected(TextView view) {
        bindView.tvRawdata.setTypeface(null, Typeface.NORMAL);
        bindView.tvRawdata.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        bindView.tvRawdata.invalidate();
        view.getPaint().setFakeBoldText(true);
        view.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        view.invalidate();
    }

    /**
     * Binds a progress row with the channel id as text and a blue background; the bar is set to 50
     * for every row, whatever item.process holds.
     */
    class ProcessAdapter extends BaseQuickAdapter<ProcessEntity, BaseViewHolder> {
        public ProcessAdapter(Context context, List<ProcessEntity> data) {
            super(R.layout.measure_process_item_admt_oldv, data);      //自定义的layout文件
        }

        @Override
        protected void convert(BaseViewHolder helper, final ProcessEntity item) {
            int size = processAdapter.getData().size();
            Log.d(TAG, "ProcessAdapter size: " + size);
            Log.d(TAG, "ProcessAdapter chanelId: " + item.chanelId + ",process= " + item.process);

            ProgressBar progressBar = helper.getView(R.id.progress);
            progressBar.setProgress(50);

            helper.setText(R.id.tvProgress, item.chanelId + "");
            TextView tvProgress = helper.getView(R.id.tvProgress);
            Log.d(TAG, "ProcessAdapter tvProgress: " + tvProgress.getText().toString());

            Log.d(TAG, "ProcessAdapter progressBar: " + progressBar.getProgress());

            helper.setBackgroundRes(R.id.llBg, R.color.blue_btn_bg_color);
        }
    }

    /**
     * Timeout tick that startTimer runs every 2 s. It takes 2000 ms off countDown under the
     * activity lock and, once countDown is 0 or less, sends message 10. From 40000 it reaches 0 on
     * the twentieth tick unless a reply refills it, and it sends again on each later tick until
     * closeTimer cancels it; cmd is only logged.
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
            synchronized (MeasureADMTOldVActivity.this) {
                countDown = countDown - 2000L;
            }
            Log.d(TAG, "SettingTimerTask - cmd: " + cmd + ", countDown:" + countDown);
            if (countDown <= 0) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                message.what = 10;           // 测量超时
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        }
    }

    class MeasureAdapter extends BaseQuickAdapter<IMeasureData, BaseViewHolder> {
        public MeasureAdapter(Context context, List<IMeasureData> data) {
            super(R.layout.measure_item_admt_oldv, data);      //自定义的layout文件
        }

        @Override
        protected void convert(BaseViewHolder helper, final IMeasureData item) {
            ADMTEntity entity = (ADMTEntity) item;
            helper.setText(R.id.tvNoOld, entity.get测点增量() + "");
            helper.setText(R.id.tvDepthOld, entity.getDepth() + "");
            // Four decimals, with any comma turned into a dot, so locales that use a decimal comma
            // still show 1.2345 rather than 1,2345.
            helper.setText(R.id.tvRawdataOld, String.format("%.4f", entity.getRawData()).replace(",", "."));
            helper.setText(R.id.tvDeviceIdOld, entity.get设备编号() + "");
            helper.setText(R.id.tvChannelIdOld, entity.getChannelId() + "");
            helper.setText(R.id.tvSampleChannelCntOld, entity.getSampleChannelCnt() + "");

            // Selected rows get the blue background and the others white.
            int bgColor = entity.isSelect() ? R.color.blue_btn_bg_color : R.color.c_FFFFFF;
            helper.setBackgroundRes(R.id.llBg, bgColor);
        }
    }

    /**
     * Opens the progress dialog with a custom layout; outside taps do not close it. In landscape
     * it is as wide as the screen height; in portrait it takes nine tenths of the width, for
     * example 1080 / 10 * 9 = 972 px, with integer division first. mProgress is valid only after
     * this has run.
     */
    private void showReadDataProcess() {
        Log.w(TAG, "showReadDataProcess.....");
        MemLogUtils.logMemoryUse();
        dialogProgress = new android.app.AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialogProgress.setCanceledOnTouchOutside(false);
        dialogProgress.show();
        Window window = dialogProgress.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.layout_oldv_read_progress);

        WindowManager.LayoutParams params = window.getAttributes();
        int screenDirection = getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == screenDirection) {
            params.width = StringUtils.getScreenHeight(this);
        } else {
            params.width = StringUtils.getScreenWidth(this) / 10 * 9;
        }
        window.setAttributes(params);
        mProgress = (ProgressBar) window.findViewById(R.id.progress);
        mProgress.setProgress(0);
    }

    /**
     * Runs on a pool thread. It sets measureStatus to 2, clears the previous channel-state
     * results, opens the check dialog through message 1 and sends command 0x60 with a one-byte
     * payload to every client.
     */
    private void readChannelStatus() {
        Log.w(TAG, "readChannelStatus.....");
        MemLogUtils.logMemoryUse();
        measureStatus = 2;
        responseMap = new ConcurrentHashMap<>();
        updateChannelStatus.set(false);
        channelStateDataDJ = new Vector<String>();
        channelStateDataCTT = new Vector<String>();

        byte[] data = new byte[1];
        Message message = new Message();
        Bundle bundle = new Bundle();
        message.what = 1;
        mHandler.sendMessage(message);

        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            String deviceId = client.getDeviceId();
            ServerOldV.sendCmd(client, (byte) 0x60, data, new IClientMessage() {
                // errIds belongs to one client's callback, so it gathers that client's reported
                // ids across all its replies, each with a leading comma.
                String errIds = "";
                @Override
                public void onReciveData(BaseClient client, byte[] buffer) {
                    synchronized (MeasureADMTOldVActivity.this) {
                        // Each reply refills the countdown, which keeps the timeout away while
                        // devices still answer.
                        countDown = 40000L;
                    }
                    BaseRes1 baseRes1 = BaseRes1.response(buffer);  // 公用代码解析
                    ReadChancelStateRes1 readChancelStateRes1 = (ReadChancelStateRes1) baseRes1;
                    byte[] data = readChancelStateRes1.getData();

                    byte chancel = baseRes1.getChancel();
                    byte selectchancel= baseRes1.getSelectchancel();
                    byte sampleMethod = baseRes1.getSampleMethod();

                    Log.w(TAG, String.format("onReciveData ReadChancelStateRes1 deviceId= %s, chancel= %s, selectchancel= %s, sampleMethod= %s",
                            deviceId, ByteUtils.toHexString(chancel), ByteUtils.toHexString(selectchancel), ByteUtils.toHexString(sampleMethod)));

                    // Channel states are only evaluated when the config's measure type is 1; for
                    // other types nothing is recorded and message 6 is never sent.
                    if (mConfig.getMeasureType() == 1) {
                        byte[] buf = new byte[4];
                        buf[0] = readChancelStateRes1.getId();
                        buf[1] = 0x00;
                        buf[2] = 0x00;
                        buf[3] = 0x00;
                        // The reply id goes into the first of four bytes, and ByteUtils.byteToInt
                        // turns it into the channel number.
                        int idInt = ByteUtils.byteToInt(ByteBuffer.wrap(buf));
                        responseMap.put(idInt + "", idInt + "");
                        // Only replies with one status byte and an id within the selected count
                        // are counted; status 1 or 2 adds the id to errIds, and any other value is
                        // only logged.
                        if (idInt <= mConfig.getSelectchancel()) {
                            if (data.length == 1) {
                                if (data[0] == 1) {
                                    errIds = errIds + "," + idInt;
                                } else if (data[0] == 2) {
                                    errIds = errIds + "," + idInt;
                                } else {
                                    Log.d(TAG, "正常通道：" + idInt);
                                }

                                // The reply whose id equals the selected count reported by the
                                // device ends the scan; for example ",2,5" becomes "2,5" and goes
                                // out with message 6.
                                if (idInt == selectchancel) {
                                    String channelStr = errIds.replaceFirst(",", "");

                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    message.setData(bundle);
                                    bundle.putString("channelStr", channelStr);
                                    bundle.putString("deviceId", deviceId);
                                    message.what = 6;        // 测量
                                    mHandler.sendMessage(message);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts a measurement: arms the 40 s timeout, resets the received-data containers and flags,
     * sets measureStatus to 1 and sends command 0x62 to every client. Replies with command 0x63
     * carry channel data and 0x16 carries progress; both are forwarded to the handler.
     */
    private void onMeasure() {
        Log.w(TAG, "onMeasure.....");
        MemLogUtils.logMemoryUse();
        String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        int testLine = this.getBundleIntValue("line");
        Log.w(TAG, "onMeasure - testLine= " + testLine);
        Log.w(TAG, "onMeasure - clientList.size()= " + clientList.size());
        startTimer(32);
        autoMeasureStatus.set(true);
        manualAutoMeasureStatus.set(true);
        // New containers so that nothing from an earlier batch leaks into this one.
        mAutoSavelist = new ArrayList<>();
        receiveDataList = new ArrayList<>();   // 本轮接收到的数据
        channelReceivedList = new ConcurrentHashMap<>();
        processFlag.set(false);
        measureStatus = 1;
        byte[] data = new byte[1];
        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            String deviceId = client.getDeviceId();
            ServerOldV.sendCmd(client, (byte) 0x62, data, new IClientMessage() {
                @Override
                public void onReciveData(BaseClient client, byte[] buffer) {
                    synchronized (MeasureADMTOldVActivity.this) {
                        countDown = 40000L;
                    }
                    BaseRes1 baseRes1 = BaseRes1.response(buffer);  // 公用代码解析
                    int curChannel = baseRes1.getChancel();
                    curChannelId = curChannel;
                    byte cmd = baseRes1.getCmd();
                    Log.w(TAG, String.format("onReciveData cmdByte = %s ,cmd = %s, deviceId = %s", ByteUtils.toHexString(cmd), cmd, client.getDeviceId()));
                    switch (cmd) {
                        case 0x63: {  // 测量数据
                            ReadDataRes1 readDataRes1 = (ReadDataRes1) baseRes1;
                            byte[] buf = new byte[4];
                            buf[0] = readDataRes1.getId();
                            buf[1] = 0x00;
                            buf[2] = 0x00;
                            buf[3] = 0x00;
                            int currentIdNum = ByteUtils.byteToInt(ByteBuffer.wrap(buf));
                            List<Float> floatList = (List<Float>) readDataRes1.getData();
                            List<Float> floatTmpList = new ArrayList<>();
                            // Only the first depthList.size() floats are kept, matching the depths
                            // retained in initData; 12 floats and 9 depths keep the first 9.
                            int channelDepthCnt = depthList.size();  // 记录实际深度
                            for (int i = 0; i < channelDepthCnt; i++) {
                                floatTmpList.add(floatList.get(i));
                            }

                            Log.w(TAG, String.format("onReciveData ReadDataRes1 - curChannel= %s, currentIdNum= %s, depthList.size= %s, floatTmpList.size= %s, floatList.size= %s",
                                    curChannel, currentIdNum, depthList.size(), floatTmpList.size(), floatList.size()));

                            // With several channels a batch is complete only when the id reaches
                            // the configured count; earlier ids are stored and the callback
                            // returns. With 4 channels, ids 1 to 3 are only stored, and id 4 goes
                            // on to the heartbeat and message 32.
                            if (mConfig.getSelectchancel() > 1) {
                                if (currentIdNum == 1) {
                                    // 清空上一批次的记录
                                    receiveDataList.clear();
                                }
                                channelReceivedList.put(currentIdNum + "", floatTmpList);
                                // 小于总通道数时，说明还没接收全整批的深度数据
                                if (currentIdNum < mConfig.getSelectchancel()) {
                                    return;
                                }
                            } else {
                                channelReceivedList.put(currentIdNum + "", floatTmpList);// 只有一个通道时直接继续处理
                            }

                            // After a full batch a heartbeat is sent on the pool. Connect type "3"
                            // casts the client to BluetoothClient and any other type to
                            // SerialPortClient, so the client's real class must match that
                            // setting.
                            BizThreadPoolUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    String connectType = PreferencesUtils.getInstance(IApplication.getAppContext()).getConnectType();
                                    Log.d(TAG, "onReciveData current - connectType = " + connectType);
                                    if (connectType.equals("3")) {
                                        ((BluetoothClient) client).readHeartBeat();   // 当完成一个批次的接收时向控制器发送心跳指令
                                    } else {
                                        ((SerialPortClient) client).readHeartBeat();
                                    }
                                }
                            });

                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            message.setData(bundle);
                            bundle.putInt("curChannel", curChannel);
                            bundle.putString("deviceId", deviceId);
                            message.what = 32;        // 测量
                            mHandler.sendMessage(message);
                            break;
                        }
                        case 0x16: {  // 进度
                            ReadDataScheduleRes1 readDataScheduleRes1 = (ReadDataScheduleRes1) baseRes1;
                            int progress = (Integer) readDataScheduleRes1.getData();
                            // A progress of 100 moves measureStatus to 2, which lets the back,
                            // return and draw buttons act again.
                            if (progress == 100) {
                                measureStatus = 2;
                            }
                            Log.w(TAG, String.format("onReciveData ReadDataScheduleRes1 deviceId= %s, curChannel= %s, progress= %s, measureStatus= %s", deviceId, curChannel, progress, measureStatus));
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            message.setData(bundle);
                            bundle.putInt("curChannel", curChannel);
                            bundle.putInt("progress", progress);
                            bundle.putString("deviceId", deviceId);
                            message.what = 35;
                            mHandler.sendMessage(message);
                            break;
                        }
                    }
                }
            });
        }
    }

    private void loadFileData() {
        mFileEntity = DataFileUtils.readFile(mPath);
        if (mFileEntity != null) {
            int bundleIntValue = getBundleIntValue("line");
            int key = bundleIntValue * getBundleIntValue("lineSpace");
            IMeasureData iMeasureData = null;
            for (IMeasureData entity : mFileEntity.getDatas()) {
                if (entity.get测线编号() == key) {
                    mFileDatas.add(entity);
                    iMeasureData = entity;
                }
            }

            if (iMeasureData != null) {
                mStartSpace = iMeasureData.get测点增量();
                mMeasureDatas.clear();
                m_alllist.clear();
                m_list.clear();
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mMeasureDatas.clear();
            m_alllist.clear();
            m_list.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the chart from m_list between startIdx and endIdx. Each row's list index is x, and y
     * is its raw or PS value according to mChartType; any other chart type gives an empty data
     * set. Dragging and scaling are off and no axis shows labels.
     */
    private void onChart() {
        Log.w(TAG, "onChart.....");
        MemLogUtils.logMemoryUse();
        bindView.chart1.setDrawGridBackground(false);
        bindView.chart1.setDrawBorders(false);
        bindView.chart1.setDragEnabled(false);
        bindView.chart1.setScaleEnabled(false);
        bindView.chart1.setTouchEnabled(true);
        bindView.chart1.setDescription(null);//不显示描述
        Legend line = bindView.chart1.getLegend();

        //不显示图例形状
        line.setForm(Legend.LegendForm.NONE);
        //设置文字大小
        line.setTextSize(15f);
        //设置文字颜色
        line.setTextColor(Color.BLACK);
        //设置Lengend的显示位置
        line.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        line.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //设置显示方向
        line.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 设置X轴
        XAxis x = bindView.chart1.getXAxis();
        x.setDrawGridLines(false);
        x.setDrawAxisLine(true);
        x.setDrawLabels(false);
        x.setGranularity((float) 0.001); //设置间隔
        x.setEnabled(true);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);

        // leftAxis holds the chart's right axis and is only styled here; the data set below is
        // bound to the left axis, held in rightAxis, which is enabled with an axis line.
        YAxis leftAxis = bindView.chart1.getAxisRight();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setGranularity((float) 0.001); //设置间隔

        // 设置左边的Y轴
        YAxis rightAxis = bindView.chart1.getAxisLeft();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setGranularity((float) 0.001); //设置间隔
        rightAxis.setEnabled(true);

        Log.w(TAG, "测量完成-准备绘图=========>");
        List<ILineDataSet> allLineDataSets = new ArrayList<>();
        axisArray = new Integer[10];
        List<Entry> e = new ArrayList<>();
        Log.w(TAG, "测量数据量 m_list = " + m_list.size() + "," + "startIdx= " + startIdx + ",endIdx= " + endIdx);
        // With startIdx 5 and endIdx 8 this plots entries at x 5, 6 and 7.
        for (int i = startIdx; i < endIdx; i++) {
            ADMTEntity entity = (ADMTEntity) m_list.get(i);
            switch (mChartType) {
                case 4: {
                    float rawData = (float) entity.getRawData();
                    e.add(new Entry(i, rawData));
                    break;
                }
                case 5: {
                    float temp = (float) entity.getPS();
                    e.add(new Entry(i, temp));
                    break;
                }
            }
        }

        Log.w(TAG, "绘图-数据集-添加完成=========>");
        LineDataSet set1 = new LineDataSet(e, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(LINE_COLOR[0]);
        set1.setCircleColor(LINE_COLOR[0]);
        set1.setLineWidth(1f);
        set1.setCircleRadius(2f);
        set1.setFillAlpha(65);
        set1.setDrawValues(false);
        set1.setValueTextSize(9f);
        set1.setDrawCircles(false);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        allLineDataSets.add(set1);
        mLineData = new LineData(allLineDataSets);
        bindView.chart1.setData(mLineData);
        bindView.chart1.invalidate();
        Log.w(TAG, "绘图-绘制图表完成=========>>>");
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page and loads it after 1 s; pull-to-refresh is switched back on right
        // away, before the delayed load runs.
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

    @Override
    public void onRefresh() {
        // Returns to page 1 and reloads it after 1 s, which replaces the adapter data and stops
        // the refresh spinner.
        pageno = 1;
        bindView.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPageData();
            }
        }, 1000);
    }


    /**
     * Runs on the main thread for message 32. It joins the channel lists in channel order, starts
     * saveData, hides progress, then adds one grid row per channel. Each lookup expects keys "1"
     * to sampleChannelCnt in channelReceivedList.
     */
    private void showList() {
        Log.w(TAG, "showList.....");
        MemLogUtils.logMemoryUse();
        showList.clear();
        for (int i = 1; i <= sampleChannelCnt; i++) {
            showList.addAll(channelReceivedList.get(i + ""));
        }
        Log.d(TAG, "showList showList.size: " + showList.size());
        saveData();
        hideAllProgress();
        int totalChannel = sampleChannelCnt;     // 通道数

        for (int i = 1; i <= totalChannel; i++) {
            List<Float> floatList = channelReceivedList.get(i + "");
            y++;
            // Each channel adds a row title whose value is the row number times the config step;
            // row 3 with step 2 gives 6.
            yTitleTexts.add(new Title(0, y, y * mConfig.getStep()));   //将Y轴填入值生成Title对象

            for (int j = 1; j <= floatList.size(); j++) {
                // Only columns below the current xTitleTexts size get a cell.
                if (j >= xTitleTexts.size()) {
                    break;
                }
                float v = floatList.get(j - 1);
                Cell cell = new Cell(j, y, v);
                cells.add(cell);
            }
        }
        // Only cells on the latest row are highlighted; all earlier ones are reset to colour 0.
        for (Cell cell : cells) {
            if (cell.y == y) {
                cell.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                cell.setColor(0);
            }
        }
    }

    /**
     * Computes the point increment for one channel. With no stored id for filename it is
     * mStartSpace + (channelId - 1) * step, so start 0 and step 2 give 0, 2 and 4 for channels 1
     * to 3. With a stored id it is that id + step * channelId, so id 10 gives 12, 14 and 16. The
     * stored id must parse as a long.
     */
    private void getMeasureIncrement(int channelId) {
        Log.w(TAG, "getMeasureIncrement mMeasureIncrement当前测点增量为 before : " + mMeasureIncrement);

        String curId = PreferencesUtils.getInstance(this).getIdGenerator(filename);
        Log.d(TAG, "curId= " + curId);

        if (curId.equals("")) {
            mMeasureTimes = 0;
            mMeasureIncrement = mStartSpace + (channelId - 1) * mConfig.getStep();
        } else {
            mMeasureTimes = (int) Long.parseLong(curId);
            mMeasureIncrement = mMeasureTimes + (mConfig.getStep() * channelId);
        }
        Log.d(TAG, "getMeasureIncrement mStartSpace= " + mStartSpace);
        Log.i(TAG, String.format("getMeasureIncrement - " +
                "mMeasureIncrement= %s, mMeasureTimes= %s, sampleChannelCnt= %s, channelId= %s, step= %s", mMeasureIncrement, mMeasureTimes, sampleChannelCnt, channelId, mConfig.getStep()));
    }


    /**
     * Turns the channel lists into ADMTEntity rows on a pool thread, one per channel and kept
     * depth, each with its channel's point increment. It then appends clones to m_list through the
     * handler, updates the database point count, writes and rereads the data file, and sends
     * message 36.
     */
    private void saveData() {
        // 处理数据

        long startT = System.currentTimeMillis();
        Log.w(TAG, "测量完成");

        BizThreadPoolUtils.execute(new Thread("线程名称") {
            @Override
            public void run() {
                // 设备型号
                String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
                DeviceModeMapConfig.getMode(deviceMode);

                Log.w(TAG, "测量完成,准备开始平滑处理数据！！！！");

                tmpList = new ArrayList<>();

                for (int i = 1; i <= sampleChannelCnt; i++) {
                    getMeasureIncrement(i);

                    List<Float> floats = channelReceivedList.get(i + "");
                    Log.w(TAG, "测量完成,准备开始平滑处理数据 floats: " + floats);

                    List<Float> list = new ArrayList<>();
                    List<IMeasureData> tList = new ArrayList<>();

                    Log.w(TAG, "测量完成,准备开始平滑处理数据 depthList.size(): " + depthList.size());

                    // Row j pairs depthList entry j with float j of the channel; each channel list
                    // must hold at least depthList.size() values, which onMeasure provides.
                    for (int j = 0; j < depthList.size(); j++) {
                        ADMTEntity entity = new ADMTEntity();
                        entity.set项目名称(projectName);
                        entity.set测线编号(line);
                        entity.set测线间距(lineSpace);
                        entity.setGPS坐标(gps);
                        entity.set测量时间(DateUtils.getSystemDateTime());
                        entity.set测点增量(mMeasureIncrement);
                        // Every row takes the device id of the first connected client.
                        entity.set设备编号(DeviceClientContainer.deviceClientList.get(0).getDeviceId());
                        entity.set设备型号(deviceMode);
                        entity.setDepth(Double.parseDouble(depthList.get(j)));
                        entity.setRawData(floats.get(j));
                        entity.setChannelId(i);
                        entity.setDeviceCnt(1);
                        entity.setSampleChannelCnt(sampleChannelCnt);
                        entity.setSortNo(1);
                        tList.add(entity);
                        list.add(floats.get(j));
                    }

                    Log.w(TAG, "测量完成,测点增量 = " + (mMeasureTimes * sampleChannelCnt + i - 1));
                    Log.w(TAG, "测量完成,准备开始平滑处理数据 tList.size(): " + tList.size());

                    tmpList.addAll(tList);
                }

                long curT = System.currentTimeMillis();
                Log.w(TAG, "计算总共耗时: " + (curT - startT) + "毫秒" + "，" + "计算完成，准备绘图=====>>>>");
                mAutoSavelist.addAll(tmpList);
                Log.w(TAG, "计算完成，开始数据排序……");

                // m_list receives the results of clone rather than the tmpList entries that are
                // written to the file.
                final List<IMeasureData> batchList = new ArrayList<>();
                for (IMeasureData entity : tmpList) {
                    batchList.add(entity.clone());
                }
                // The append runs on the main thread. It is posted before message 36 is sent
                // below, so the main looper runs it first and onChart sees the new startIdx and
                // endIdx.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startIdx = m_list.size();
                        m_list.addAll(batchList);
                        endIdx = m_list.size();
                    }
                });
                Log.w(TAG, "handleMessage 1 本次保存的文件为： " + filename);

                DBUtils.updatePointNumToDB(MeasureADMTOldVActivity.this, projectName, String.valueOf(line), 1);
                // The returned path replaces mPath and the file is reread, so later deletes work
                // on the saved file.
                mPath = DataFileUtils.autoSaveADMTOldVDataFile(MeasureADMTOldVActivity.this, tmpList, filePathStr, projectName, filename, mConfig.getStart(), mConfig.getStep());
                mFileEntity = DataFileUtils.readFile(mPath);

                Log.w(TAG, "saveData.....");
                MemLogUtils.logMemoryUse();

                Message message = new Message();
                message.what = 36;        // 绘图
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeTimer();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    /**
     * Copies page pageno of m_list into the adapter as clones. Page 1 replaces the data and
     * enables load-more only when m_list holds more than pageSize rows; later pages append and
     * report the end once the copy reaches the last row. With 20000 rows, page 2 copies indexes
     * 18000 to 19999, i ends at 20000 and loadMoreEnd is called.
     */
    private void loadPageData() {
        Log.w(TAG, "loadPageData");
        List<IMeasureData> data = new ArrayList<>();
        int i = ((this.pageno - 1) * pageSize);
        for (; i < m_list.size(); i++) {
            if (i == this.pageno * pageSize) {
                break;
            }
            data.add(m_list.get(i).clone());
        }
        Log.w(TAG, "data=" + data.size());
        if (this.pageno == 1) {
            mAdapter.setNewData(data);
            bindView.mSwipeRefresh.setRefreshing(false);
            boolean bLoadMore = false;
            if (m_list.size() > pageSize) {
                bLoadMore = true;
            }
            mAdapter.setEnableLoadMore(bLoadMore);
        } else {
            mAdapter.addData(data);
            bindView.mSwipeRefresh.setRefreshing(false);
            if (i == m_list.size()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Arms the timeout. countDown starts at 40000 ms, or at 8000 ms per channel for type 60 (4
     * channels give 32000), and a new SettingTimerTask ticks every 2 s starting at once. A new
     * Timer is needed on each call because a cancelled java.util.Timer cannot schedule again.
     */
    private void startTimer(int type) {
        countDown = 40000L;
        if (type == 60) {
            countDown = (sampleChannelCnt * 8 * 1000L);
        }
        timer = new Timer();
        settingTimerTask = new SettingTimerTask(type);
        timerStatus.set(true);
        timer.schedule(settingTimerTask, 0, 2000);
    }

    /**
     * Cancels both the Timer and its task and lowers timerStatus; calling it again after a cancel
     * has no further effect.
     */
    private void closeTimer() {
        timerStatus.set(false);
        if (null != timer) {
            timer.cancel();
        }
        if (null != settingTimerTask) {
            settingTimerTask.cancel();
        }
    }
}
