/*
 * Runs simultaneous measurements on TCP-connected boards, matched to channels by sampling model,
 * and turns their samples into per-depth Ex, Ey and Hz amplitudes, a Ps value and a scaled Ro
 * curve. A round runs setParamsBeforMeasure, callbackSetParam, onMeasure and callbackMeasure, and
 * repeats the parameter step for each further resolution. It then decodes the data and runs
 * startFFT, saveData and afterMeasureRefreshUI. The shared status field lets each step ignore late
 * callbacks. A one-second timer counts down currentTimeOut, which each phase reloads, and while
 * idle the heartbeats stored per sampling model drive three indicators.
 */
package com.lantevik.app.water.ui.main;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.TcpNewClient;
import com.lantevik.app.water.TcpServer.TcpNewClientMultiple;
import com.lantevik.app.water.TcpServer.TcpNewServer;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.configs.DeviceGoldMultipleConfig;
import com.lantevik.app.water.configs.DeviceGoldSingleConfigSingleInstance;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.databinding.ActivityMeasureMultipleGodBinding;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.entity.FreqDepthEntity;
import com.lantevik.app.water.entity.GpsEntity;
import com.lantevik.app.water.entity.goldenrod.MultipleGodEntity;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.FastClickUtils;
import com.lantevik.app.water.util.FileUtils;
import com.lantevik.app.water.util.GpsUtils;
import com.lantevik.app.water.util.MathUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.StringUtils;
import com.lantevik.app.water.util.TimeUtils;
import com.lantevik.app.water.util.ToastUtil;
import com.lantevik.app.water.view.GpsDialog;
import com.lantevik.app.water.view.MyMarkerView;
import com.lantevik.app.water.view.TipDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fftlib.AmplitudesInfo;
import com.example.fftlib.FFT_Function;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

//同时测多个通道数据
public class MeasureGoldenRodMultipleActivity extends AbstractBindActivity<ActivityMeasureMultipleGodBinding> implements
        View.OnClickListener {
    private static final String TAG = MeasureGoldenRodMultipleActivity.class.getSimpleName();
    /**
     * Single line colour built from a hex string through ColorTemplate.rgb; onChart uses entry 0
     * for both the line and its circles.
     */
    public final int[] LINE_COLOR = {ColorTemplate.rgb("#333")};
    private String deviceMode, deviceModeCache;
    private String filePathStr = "";
    private String projectName = "", line, lineSpace;
    private String filename = "";//最后生成的文件名
    private String mLongitude, mLatitude, mAltitude;//手动GPS参数，地磁仪用
    private int startDepth, endDepth;//选择的深度起始值
    private ArrayList<FreqDepthEntity> targetDepths;
    private String firmwareGps = "";//各个板返回的GPS，地磁仪用
    /**
     * Counts final packets (packet count equal to packet total) from all boards across every
     * resolution of one round. It is not reset between resolutions, so with 4 channels and two
     * resolutions it reaches 4 before the switch and 8 before processing. It is set to 0 at the
     * start of a measurement and of each repeat.
     */
    private AtomicInteger finishMeasureSize = new AtomicInteger();//接收到几个数据
    /**
     * Each board's list is created by onMeasure before its measure command goes out. For example,
     * resolution 0x04 and sampling model 0x03 give key 4003, so sorted keys group by resolution
     * first and by model second.
     */
    private Map<Integer, ArrayList<Byte>> measureDataMap = null;//接收到的数据，key为分辨率*1000+采样模式
    /**
     * Decoded sample arrays, one per 100000-byte block, in sorted key order; startFFT relies on
     * that order to tell which resolution each entry belongs to.
     */
    private ArrayList<ArrayList<Double>> measureDealDataList = null;//使用的数据
    private ArrayList<ArrayList<AmplitudesInfo>> cacheDealDataList = null;//临时缓存处理数据

    private ArrayList<ArrayList<Double>> maxDealDataList = new ArrayList<>();
    private ArrayList<ArrayList<Double>> minDealDataList = new ArrayList<>();
    /**
     * One merged, frequency-sorted spectrum per non-zero channel, built by startFFT and read by
     * saveData, whose channel rotation also wraps on its size.
     */
    private ArrayList<ArrayList<AmplitudesInfo>> fftDataList = null;
    /**
     * Chart points: frequency holds the absolute depth and amplitudes holds the Ro value; saveData
     * rebuilds it on every call.
     */
    private ArrayList<AmplitudesInfo> roDataList = new ArrayList<>();//保存Ro
    private Disposable timeOutDisposable;
    private FFT_Function fun = null;//傅里叶变换
    /**
     * Per-channel state for the parameter step, keyed by sampling model. 3 means retries left,
     * each send in the normal parameter step lowers it by one down to 0, and -1 marks that the
     * board acknowledged. Its size is also the number of boards expected to answer.
     */
    private HashMap<Byte, Integer> channelId = new HashMap<>();//对比返回值
    private int mRepeatTimes = 1, currentRepeatTimes = 1;//重复测量次数
    /**
     * An mMeasureTimes of 0 is shown as ∞ and never equals currentMeasureTimes, so rounds repeat
     * until stopped. currentMeasureTimes counts from 1 and is raised after each round's UI
     * refresh.
     */
    private int mMeasureTimes = 1, currentMeasureTimes = 1;//测量次数
    private byte currentResolution = 0x04;//配置分辨率
    /**
     * Resolutions measured in turn within one round, built in initData. Entry 0 is sent first, and
     * a second entry makes callbackMeasure run the parameter step again.
     */
    private ArrayList<Byte> resolutions = null;

    private DeviceGoldMultipleConfig mConfig = null;
    private List<MultipleGodEntity> saveDatas = new ArrayList<>();
    private MeasureAdapter mAdapter;
    private AtomicInteger currentSetIndex = new AtomicInteger();
    /**
     * Point number for the next saved row; 0 means nothing has been saved yet in this activity,
     * which makes saveData read the temp file.
     */
    private int mPoint = 0;//自增点号参数
    //状态
    private int STATUS_STOP = 99, STATUS_CHECK = 1, STATUS_MEAUSRE = 2, STATUS_PROCESSING = 3, STATUS_SAVE_DATA = 4;
    /**
     * A round moves from STATUS_STOP to STATUS_CHECK (sending parameters), then STATUS_MEAUSRE
     * (collecting data, back to STATUS_CHECK for each further resolution), then STATUS_PROCESSING
     * and STATUS_SAVE_DATA. It ends in STATUS_STOP, or goes back to STATUS_CHECK for the next
     * repeat. Most callbacks return early once it is STATUS_STOP.
     */
    private int status = STATUS_STOP;
    //timeout定时器
    private int measureProgress = 0;//所有测量和处理进度
    /**
     * Budget in timer ticks. startMeasureTimer ticks once a second and ends the round when the
     * budget runs out, so the values below are seconds. Each phase overwrites it rather than
     * adding to it.
     */
    private int currentTimeOut = 0;//当前进度需要的测量和处理时间
    /**
     * Loaded when the disconnected-board dialog is shown and again when it is confirmed.
     */
    private int clickCheckChannelTimeOut = 120;//点击检测通道的测量时间
    private int settingTimeOut = 30;//参数设置
    /**
     * Default only; setMeasureTimeOut replaces it for the current resolution before each
     * measurement.
     */
    private int measureTimeOut = 15;//测量
    private int processTimeOut = 35;//处理数据
    private int saveAndDrawTimeOut = 35;//绘图和保存
    /**
     * Y-axis bounds for the chart, rewritten from the Ro values in saveData; the negative start
     * lets the first larger value replace it.
     */
    double drawYMin = 0.00, drawYMax = -9999;
    private int timeoutTipId = R.string.tip_timeout;//不同状态超时后的提示语不一样
    /**
     * True until the first parameter step of a measurement finds a disconnected board. Later steps
     * in the same measurement skip the dialog and send parameters directly; initMeasureConfig sets
     * it back to true.
     */
    private boolean isCheckChannel = true;
    private boolean isFinshedMeasure = false;//是否已经测量完毕，防止数据同时全部到达两次测量
    /**
     * Time in milliseconds of the last heartbeat per sampling model; an indicator is enabled while
     * its entry is under 15 seconds old. resetConnect and each finished round overwrite every
     * entry.
     */
    private ConcurrentHashMap<Byte, Long> channelsHeartbeat = new ConcurrentHashMap<>();//保存通道是否在线，根据心跳,key为采样模式
    /**
     * Filled by channelCheck replies, keyed by channel name ("0", "Ex", "Ey", "Hz") with the first
     * reply parameter byte; 0x00 counts as disconnected.
     */
    private Map<String, Byte> channelChecks = null;//检测通道连线状态

    private TipDialog stopDialog;
    /**
     * Held while callbackMeasure checks for and processes a complete round, including any repeat
     * wait, so a second final packet cannot start processing in parallel.
     */
    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public ActivityMeasureMultipleGodBinding getViewBinding() {
        return ActivityMeasureMultipleGodBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // Keeps the display on while this activity is visible; a measurement at resolution 0x01 is
        // allowed up to 1200 seconds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        // deviceModeCache is the stored preference value and goes into saved rows and the
        // database; deviceMode is its mapped form, used for the default config and the data file.
        deviceMode = DeviceModeMapConfig.deviceModeMap.get(deviceModeCache);
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        bindView.tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation)
                .setOutAnimation(R.anim.animation_down_up_out_animation)
                .bindData(new String[0])
                .startSwitch(4000);
        fun = new FFT_Function();
        mAdapter = new MeasureAdapter();
        bindView.rvList.setAdapter(mAdapter);
        bindView.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The progress tip stays hidden until initMeasureConfig starts a round.
        bindView.llMeasureTip.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        DeviceGoldSingleConfigSingleInstance mConfigSingleInstance = DeviceGoldSingleConfigSingleInstance.getInstance();
        // Both the singleton and its config may be absent; either way the activity falls back to a
        // new config that carries only the device mode.
        mConfig = mConfigSingleInstance != null ? mConfigSingleInstance.getConfig(this) : null;
        Log.d(TAG, "mConfig:" + mConfig);
        if (mConfig == null) {
            mConfig = new DeviceGoldMultipleConfig();
            mConfig.setDeviceMode(deviceMode);
        }

        mRepeatTimes = mConfig.getRepeatTimes();// 重复次数
        mMeasureTimes = mConfig.getMeasureTimes();//测量次数
        projectName = mConfig.getProjectName();
        // The project's folder segment is the decimal hash code of its name rather than the name
        // itself.
        filePathStr = FilePath.getPathByDevice(this) + projectName.hashCode();
        line = mConfig.getLine();
        lineSpace = mConfig.getLineSpace();


        //初始化深度计算
        startDepth = Integer.parseInt(mConfig.getStartDepth());
        // Both depths must be integer strings; otherwise Integer.parseInt throws
        // NumberFormatException and initData stops there.
        endDepth = Integer.parseInt(mConfig.getEndDepth());
        initDepthList(startDepth, endDepth);

        bindView.tvProject.setText(getResources().getString(R.string.project) + projectName);
        bindView.tvLine.setText(getResources().getString(R.string.survey_line) + line);
        //初始化通道对比
        long timesp = System.currentTimeMillis();
        // Channel ids come as a comma list such as "0,1,2,3". Each id gets 3 retries and a
        // heartbeat stamped now, so the indicators start enabled for 15 seconds.
        for (String s : mConfig.getChannelIds().split(",")) {
            channelId.put(Byte.parseByte(s), 3);
            channelsHeartbeat.put(Byte.parseByte(s), timesp);
        }

        //心跳设置
        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            ((TcpNewClient) client).setmHeartbeatListener(mHeartbeatListener);
        }
        // Starts the five-second indicator refresh; its subscription is registered in
        // mDisposables.
        getTcpStatus();

        //读取分辨率
        resolutions = new ArrayList<>();
        // Maps the configured resolution to the list measured per round. A value up to 2 is
        // followed by 0x04 (for example "1" gives [1, 4]), "6" gives [4, 5], and any other value
        // is measured alone. The string must be numeric.
        if (Integer.parseInt(mConfig.getResolution()) <= 2) {
            resolutions.add(Byte.parseByte(mConfig.getResolution()));
            resolutions.add((byte) 0x04);
        } else if (Integer.parseInt(mConfig.getResolution()) == 6) {
            resolutions.add((byte) 0x04);
            resolutions.add((byte) 0x05);
        } else {
            resolutions.add(Byte.parseByte(mConfig.getResolution()));
        }


    }

    @Override
    public void onClick(View view) {
        // Routes the four buttons; tvMeasure starts a round when idle and asks to stop while one
        // runs.
        if (view == bindView.ivBack) {
            onClickBack();
        } else if (view == bindView.tvResetConnect) {
            resetConnect();
        } else if (view == bindView.tvMeasure) {
            onClickMeasure();
        } else if (view == bindView.tvChannelCheck) {
            channelCheck();
        }
    }

    @Override
    public void initListeners() {
        bindView.ivBack.setOnClickListener(this);
        bindView.tvResetConnect.setOnClickListener(this);
        bindView.tvMeasure.setOnClickListener(this);
        bindView.tvChannelCheck.setVisibility(View.VISIBLE);
        bindView.tvChannelCheck.setOnClickListener(this);
    }

    /**
     * Keeps the depths from DeviceGoldSingleConfigSingleInstance.depth that lie between end and
     * start inclusive, in that list's order, so start must not be below end. With start 0 and end
     * -300, -150 is kept and -400 is not.
     */
    private void initDepthList(int start, int end) {//计算频率，相对深度
        targetDepths = new ArrayList<>();
        for (Integer i : DeviceGoldSingleConfigSingleInstance.depth) {
            if (i <= start && i >= end) {
                targetDepths.add(DeviceGoldSingleConfigSingleInstance.getEntyByDepth(i));
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same path as the back icon, so a running measurement asks for
        // confirmation instead of closing.
        bindView.ivBack.performClick();
    }

    private void onClickBack() {
        if (status != STATUS_STOP) {
            stopMeasure();
        } else {
            finish();
        }
    }

    private void resetConnect() {
        // Ignores taps that FastClickUtils judges too quick after the last one.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (status != STATUS_STOP) {
            confirmBuilderDialog(getString(R.string.stop_measure_first));
            return;
        }
        // Status is STATUS_STOP here, so sendStop only hides the tip and cancels the countdown
        // without sending a command.
        sendStop();
        // Restarts the TCP server if it is running, with a TimeUtils.dalay between stop and start;
        // otherwise it just starts it.
        if (TcpNewServer.isStarted()) {
            TcpNewServer.stopServer();
            TimeUtils.dalay(10);
            TcpNewServer.startServer(null);
        } else {
            TcpNewServer.startServer(null);
        }

        int sec = 10;
        showProgress(null, sec * 1000, getString(R.string.re_connection_tip));
        //修改心跳匹配时间
        long sameTime = System.currentTimeMillis() + sec * 1000;
        for (byte b : channelsHeartbeat.keySet()) {
            channelsHeartbeat.put(b, sameTime);
        }
    }

    private void onClickMeasure() {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (status != STATUS_STOP) {
            stopMeasure();
            return;
        }
        // GNSS mode 3 asks for coordinates in a dialog first. The round starts only when OK is
        // pressed, and saveData later writes the typed values.
        if (mConfig.getGnss() == 3) {//手输
            GpsDialog gpsDialog = new GpsDialog();
            gpsDialog.setListener(new GpsDialog.Listener() {
                @Override
                public void onClickOK(String longitude, String latitude, String altitude) {
                    mLongitude = longitude;
                    mLatitude = latitude;
                    mAltitude = altitude;
                    initMeasureConfig();
                }
            });
            gpsDialog.show(getSupportFragmentManager(), "GpsDialog");
        } else {
            initMeasureConfig();
        }

    }

    /**
     * Resets the round state and enters STATUS_CHECK before setParamsBeforMeasure, which sends
     * nothing unless status is still STATUS_CHECK. measureDataMap is recreated only here; later
     * repeats reuse it and onMeasure replaces each key's list.
     */
    private void initMeasureConfig() {
        setProcessTip(R.string.wait_to_measure);
        status = STATUS_CHECK;
        bindView.llMeasureTip.setVisibility(View.VISIBLE);
        bindView.tvMeasure.setText(getString(R.string.stop));
        // Every measurement begins with the first resolution, and setMeasureTimeOut then picks its
        // budget.
        currentResolution = resolutions.get(0);
        setMeasureTimeOut();
        startMeasureTimer();
        finishMeasureSize.set(0);
        measureDataMap = new HashMap<>();
        measureDealDataList = new ArrayList<>();
        currentRepeatTimes = 1;
        currentMeasureTimes = 1;
        isCheckChannel = true;
        isFinshedMeasure = false;
        setParamsBeforMeasure();
    }

    /**
     * Asks every board matched to a configured channel for its connection state, and shows one
     * result dialog once replies have come from all but one channel. It runs only while idle; the
     * progress dialog is given a 45000 limit.
     */
    private void channelCheck() {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (status != STATUS_STOP) {
            return;
        }
        showProgress(null, 45000);
        channelChecks = new HashMap<>();
        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            for (Byte b1 : channelId.keySet()) {
                // Boards are matched to channels by the sampling model of their last response, and
                // TimeUtils.dalay(100) spaces the commands.
                if (b1 == client.getRespose().getSamplingModel()) {
                    TimeUtils.dalay(100);
                    TcpNewClientMultiple.setChannlCheck((TcpNewClient) client, new IClientMessage() {
                        @Override
                        public void onReciveData(BaseClient client, byte[] data) {
                            BaseRespose respose = new BaseRespose().response(data);
                            // Only replies with command 0x30 count; all others are ignored.
                            if (0x30 == respose.getCmd()) {
                                byte[] param = respose.getParameter();
                                byte samplingModel = respose.getSamplingModel();
                                String str1 = "";
                                // Models outside 0x00 to 0x03 keep str1 at its initial value, so
                                // they all share one map entry.
                                switch (samplingModel) {
                                    case 0x00:
                                        str1 = "0";
                                        break;
                                    case 0x01:
                                        str1 = "Ex";
                                        break;
                                    case 0x02:
                                        str1 = "Ey";
                                        break;
                                    case 0x03:
                                        str1 = "Hz";
                                        break;
                                }
                                channelChecks.put(str1, param[0]);
                                // The dialog appears when the number of distinct names equals
                                // channelId.size() - 1, for example 3 replies for channels
                                // 0,1,2,3. A repeated reply from one board overwrites its entry
                                // instead of adding one.
                                if (channelChecks.size() == (channelId.size() - 1)) {
                                    String str = "";
                                    for (String s : channelChecks.keySet()) {
                                        // A first parameter byte of 0x00 lists that channel as
                                        // disconnected; if none is listed, the OK tip is shown.
                                        if (channelChecks.get(s) == 0x00) {
                                            str += " " + s;
                                        }
                                        Log.d(TAG, "channelCheck str:" + s + "," + str);
                                    }
                                    String finalStr;
                                    if (str.isEmpty()) {
                                        finalStr = getString(R.string.tip_channel_ok);
                                    } else {
                                        finalStr = getString(R.string.tip_channel_disconnect) + str;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showTipDialog(finalStr);
                                        }
                                    });
                                }
                            }

                        }

                    });
                }
            }
        }
    }

    /**
     * Closes the progress dialog opened by channelCheck before showing the result.
     */
    private void showTipDialog(String msg) {
        progressDismiss();
        TipDialog tipDialog = TipDialog.getInstance(msg);
        tipDialog.show(getSupportFragmentManager(), "ttt");
    }

    @Override
    public void loadingDialogOnCancel() {
        super.loadingDialogOnCancel();
        // Cancelling the loading dialog asks whether to stop rather than stopping at once.
        stopMeasure();
    }

    private void stopMeasure() {
        // Only one stop dialog at a time: a new one is built only when none exists or the last one
        // is no longer added.
        if (stopDialog == null || !stopDialog.isAdded()) {
            stopDialog = TipDialog.getInstance(getString(R.string.stop_measure_ask));
            stopDialog.setListener(new TipDialog.Listener() {
                @Override
                public void tipDialogClickOK() {
                    // sendStop must run before status becomes STATUS_STOP, because it sends the
                    // stop command only in STATUS_CHECK or STATUS_MEAUSRE.
                    bindView.tvMeasure.setText(getString(R.string.measure));
                    sendStop();
                    status = STATUS_STOP;
                }

                @Override
                public void tipDialogClickCancel() {

                }

                @Override
                public void tipDialogClickClose() {

                }
            });
            stopDialog.show(getSupportFragmentManager(), "stopDialog");
        }
    }

    /**
     * Always hides the tip and cancels the countdown. The stop command, with its progress dialog,
     * goes to every client only during the parameter or measuring phase, and the replies are
     * ignored.
     */
    private void sendStop() {
        bindView.llMeasureTip.setVisibility(View.GONE);
        closeTimeOutDisposable();
        if (status == STATUS_MEAUSRE || status == STATUS_CHECK) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgress(getString(R.string.stop_measuring_tip), 5000, getString(R.string.stop_measure_success_tip));
                }
            });
            for (BaseClient client : DeviceClientContainer.deviceClientList) {
                TcpNewClientMultiple.stopMeasure((TcpNewClient) client, new IClientMessage() {
                    @Override
                    public void onReciveData(BaseClient client, byte[] data) {

                    }
                });
            }
        }

    }

    @Override
    protected boolean needDisposable() {
        return true;
    }

    /**
     * No-op listener that onDestroy installs on every client, so heartbeats arriving later no
     * longer reach this activity's map.
     */
    private static final IClientMessage EMPTY_HEARTBEAT_LISTENER = new IClientMessage() {
        @Override
        public void onReciveData(BaseClient client, byte[] data) {
        }
    };

    @Override
    protected void onDestroy() {
        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            ((TcpNewClient) client).setmHeartbeatListener(EMPTY_HEARTBEAT_LISTENER);
        }
        super.onDestroy();
    }

    private void closeTimeOutDisposable() {

        // Called from many paths, so it first checks for a missing or already disposed timer.
        if (timeOutDisposable != null && !timeOutDisposable.isDisposed()) {
            timeOutDisposable.dispose();
        }

    }

    /**
     * One-second countdown delivered on the main thread. Each tick raises measureProgress and
     * lowers currentTimeOut, and when the value read before the decrement is 0 or less it ends the
     * round with the timeout tip. With currentTimeOut at 30, the tick at 30 s fires. The
     * subscription is kept in timeOutDisposable and in mDisposables.
     */
    private void startMeasureTimer() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .repeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timeOutDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        measureProgress++;
                        if (currentTimeOut-- <= 0) {
                            closeTimeOutDisposable();
                            showTimeOutDialog();
                            bindView.tvMeasure.setText(getString(R.string.measure));
                            sendStop();
                            status = STATUS_STOP;
                            progressDismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Runs the same shutdown as a timeout if the stream ever completes.
                    @Override
                    public void onComplete() {
                        status = STATUS_STOP;
                        progressDismiss();
                        closeTimeOutDisposable();
                        showTimeOutDialog();
                        bindView.tvMeasure.setText(getString(R.string.measure));
                        sendStop();
                        status = STATUS_STOP;
                        progressDismiss();
                    }
                });
    }

    private void showTimeOutDialog() {
        progressDismiss();
        // The tag check keeps repeated timeouts from stacking dialogs.
        if (getSupportFragmentManager().findFragmentByTag("timeOutDialog") == null) {
            TipDialog.getInstance(getString(timeoutTipId)).show(getSupportFragmentManager(), "timeOutDialog");
        }
    }

    /**
     * Sets the measuring budget in seconds for each resolution: 0x01 gets 1200, 0x02 gets 300,
     * 0x03 gets 180, and 0x04 and 0x05 get 240. Any other value keeps the previous budget.
     */
    private void setMeasureTimeOut() {
        switch (currentResolution) {
            case 0x01:
                measureTimeOut = 1200;
                break;
            case 0x02:
                measureTimeOut = 300;
                break;
            case 0x03:
                measureTimeOut = 180;
                break;
            case 0x04:
            case 0x05:
                measureTimeOut = 240;
                break;
        }
    }

    /**
     * Parameter step for the current resolution. It refuses to start on low battery, resets the
     * counter text and the retries, reports disconnected boards once per measurement, and sends
     * setParam to each matching board. It returns without sending unless status is STATUS_CHECK;
     * acknowledgements arrive in callbackSetParam.
     */
    private void setParamsBeforMeasure() {
        // A low battery sets STATUS_STOP on the calling thread before the check below. Only the
        // dialog and the views are updated on the main thread.
        if (DeviceClientContainer.DeviceBatteryHashMap != null && DeviceClientContainer.DeviceBatteryHashMap.size() > 0) {
            for (String deviceId : DeviceClientContainer.DeviceBatteryHashMap.keySet()) {
                Integer battery = DeviceClientContainer.DeviceBatteryHashMap.get(deviceId);
                // Battery values from 1 to 19 block the round; 0 and missing values do not.
                if (battery != null && battery > 0 && battery < 20) {
                    // The "SYSTEM" key selects the app low-battery tip; every other key selects
                    // the device tip.
                    final String batteryTip = !deviceId.equals("SYSTEM")
                            ? getString(R.string.confirm_device_low_battery_tip)
                            : getString(R.string.confirm_app_low_battery_tip);
                    closeTimeOutDisposable();
                    status = STATUS_STOP;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            confirmBuilderDialog(batteryTip);
                            bindView.llMeasureTip.setVisibility(View.GONE);
                            bindView.tvMeasure.setText(getString(R.string.measure));
                            if (bindView.chartPs.getVisibility() == View.INVISIBLE) {
                                bindView.chartPs.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }

        if (status != STATUS_CHECK) {
            return;
        }
        // Loads the 30-second budget for acknowledgements and sets the matching timeout tip.
        currentTimeOut = settingTimeOut;
        timeoutTipId = R.string.check_channel_retry_tip;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the round about to run, for example 2/5, or 2/∞ when mMeasureTimes is 0.
                bindView.tvCount.setText(new StringBuilder().append(currentMeasureTimes).append("/")
                        .append(mMeasureTimes != 0 ? mMeasureTimes : "∞").toString());
            }
        });
        setProcessTip(R.string.check_channel);
        // The acknowledgement counter and the retries both restart, so replies from an earlier
        // resolution do not count.
        currentSetIndex.set(0);
        refreshRetryTimes();
        String tip = getString(R.string.tip_channel_disconnect) + ":";
        boolean isDisconnect = false;
        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            Log.d(TAG, "isConnected client:" + client.getDeviceId() + '-' + client.isConnected());
            for (Byte b1 : channelId.keySet()) {
                // Only boards whose sampling model is a configured channel count, and a channel
                // name is added only when the board has a device id.
                if (!client.isConnected() && b1 == client.getRespose().getSamplingModel()) {            //板子未连接
                    isDisconnect = true;
                    if (!client.getDeviceId().isEmpty()) {
                        switch (b1) {
                            case 0x00:
                                tip += " 0";
                                break;
                            case 0x01:
                                tip += " Ex";
                                break;
                            case 0x02:
                                tip += " Ey";
                                break;
                            case 0x03:
                                tip += " Hz";
                                break;
                            default:
                                tip += " ";
                                break;
                        }
                    }
                }
            }

        }
        // Shows the disconnection dialog only on the first check of a measurement. The countdown
        // is paused while the dialog is up and restarts with clickCheckChannelTimeOut on OK.
        if (isDisconnect && isCheckChannel) {
            currentTimeOut = clickCheckChannelTimeOut;
            isCheckChannel = false;
            TipDialog tipDialog = (TipDialog) getSupportFragmentManager().findFragmentByTag("check_dialog");
            if (tipDialog == null || !tipDialog.isAdded()) {
                tipDialog = TipDialog.getInstance(null, tip, getString(R.string.continue_measure), true);
                tipDialog.setCanCancel(false);
                tipDialog.setListener(new TipDialog.Listener() {
                    @Override
                    public void tipDialogClickOK() {
                        bindView.llMeasureTip.setVisibility(View.VISIBLE);
                        currentTimeOut = clickCheckChannelTimeOut;
                        startMeasureTimer();
                        // On OK, parameters go to every matching board that has a device id,
                        // connected or not, without touching the retry counts.
                        for (BaseClient client : DeviceClientContainer.deviceClientList) {
                            for (Byte b1 : channelId.keySet()) {
                                if (b1 == client.getRespose().getSamplingModel() && !client.getDeviceId().isEmpty()) {
                                    Log.d(TAG, "getDeviceId().isEmpty():" + client.getDeviceId() + ',' + client.getDeviceId().isEmpty());
                                    TimeUtils.dalay(100);
                                    TcpNewClientMultiple.setParam((TcpNewClient) client, currentResolution, callbackSetParam);
                                }
                            }
                        }
                    }

                    @Override
                    public void tipDialogClickCancel() {

                    }

                    @Override
                    public void tipDialogClickClose() {
                        // Closing the dialog ends the round; sendStop still sees STATUS_CHECK and
                        // sends the stop command before status becomes STATUS_STOP.
                        bindView.tvMeasure.setText(getString(R.string.measure));
                        sendStop();
                        status = STATUS_STOP;
                    }
                });
                bindView.llMeasureTip.setVisibility(View.GONE);
                closeTimeOutDisposable();
                tipDialog.show(getSupportFragmentManager(), "check_dialog");
            }
        } else {
            // Without a dialog, each matching board that has a device id and retries left gets its
            // parameters, and its channel's count drops by one (from 3 to 2 right after
            // refreshRetryTimes).
            for (BaseClient client : DeviceClientContainer.deviceClientList) {
                for (Byte b1 : channelId.keySet()) {
                    //给每块板子单独设置参数
                    if (b1 == ((TcpNewClient) client).getRespose().getSamplingModel()
                            && !client.getDeviceId().isEmpty()
                            && channelId.get(b1) > 0
                    ) {
                        TimeUtils.dalay(100);
                        TcpNewClientMultiple.setParam((TcpNewClient) client, currentResolution, callbackSetParam);
                        reduceRetryTimes(b1);
                    }
                }

            }
        }

    }

    /**
     * Counts parameter acknowledgements, marking the answering board's channel -1. onMeasure
     * starts once at least channelId.size() replies have arrived while still in STATUS_CHECK and
     * every channel is -1. With channels 0,1,2,3 four replies are needed; a repeated reply from
     * one board raises the count without marking another channel.
     */
    IClientMessage callbackSetParam = new IClientMessage() {
        @Override
        public void onReciveData(BaseClient client, byte[] data) {
            Log.d(TAG, "currentSetIndex:" + (currentSetIndex.get() + 1) + "/" + channelId.size() + "," + client.getDeviceId());
            BaseRespose baseRespose = new BaseRespose().response(data);
            //设置收到的板子id改成-1
            for (Byte b1 : channelId.keySet()) {
                if (b1 == baseRespose.getSamplingModel()) {
                    channelId.put(b1, -1);
                }
            }
            if (currentSetIndex.addAndGet(1) >= channelId.size() && status == STATUS_CHECK) {
                for (Byte b1 : channelId.keySet()) {
                    if (channelId.get(b1) != -1) {
                        return;
                    }
                }
                onMeasure();
            }
        }
    };

    /**
     * Enters STATUS_MEAUSRE with the resolution's budget and resets the retries, which clears the
     * -1 marks for the next resolution. It then creates an empty byte list per board under
     * resolution*1000+model and sends the measure command. Boards with a closed socket or no
     * device id get neither a list nor a command.
     */
    private void onMeasure() {
        // The progress so far counts the whole parameter budget as done.
        measureProgress = settingTimeOut;
        currentTimeOut = measureTimeOut;
        timeoutTipId = R.string.measure_overtime_result;
        status = STATUS_MEAUSRE;
        setProcessTip(R.string.measuring);
        refreshRetryTimes();
        filename = projectName + "#" + line;
        String curId = PreferencesUtils.getInstance(this).getIdGenerator(filename);
        Log.d(TAG, "开始测量 currentResolution:" + currentResolution);
        Log.d(TAG, "onMeasure curId=" + curId + "，mMeasureTimes=" + mMeasureTimes + "，step=" + mConfig.getStep());
        for (BaseClient client : DeviceClientContainer.deviceClientList) {
            for (Byte b1 : channelId.keySet()) {
                if (b1 == client.getRespose().getSamplingModel()) {
                    TcpNewClient tcpNewClient = (TcpNewClient) client;
                    if (tcpNewClient.getSocket().isClosed() || client.getDeviceId().isEmpty()) {
                        continue;
                    }
                    measureDataMap.put(currentResolution * 1000 + client.getRespose().getSamplingModel(), new ArrayList<Byte>());
                    TimeUtils.dalay(100);
                    TcpNewClientMultiple.measure(tcpNewClient, callbackMeasure);
                }
            }
        }
    }

    /**
     * Collects data packets while in STATUS_MEAUSRE, appending each packet's parameter bytes to
     * the list for the current resolution and the sender's model. When every board has finished
     * one resolution, the next resolution starts. After the last one, the data are decoded and
     * processed under lock.
     */
    IClientMessage callbackMeasure = new IClientMessage() {
        @Override
        public void onReciveData(BaseClient client, byte[] data) {
            if (status != STATUS_MEAUSRE) {
                return;
            }
            BaseRespose baseRespose = new BaseRespose().response(data);
            // Packets for a key with no list, such as a board onMeasure skipped, are read but
            // dropped.
            ArrayList<Byte> l = measureDataMap.get(currentResolution * 1000 + baseRespose.getSamplingModel());
            for (byte b : baseRespose.getParameter()) {
                if (l != null) {
                    l.add(b);
                }
            }

            // A data count equal to the data number marks the board's final packet; both are
            // 3-byte fields read with byteToInt3.
            if (ByteUtils.byteToInt3(baseRespose.getDataCount()) == ByteUtils.byteToInt3(baseRespose.getDataNum())) {
                finishMeasureSize.addAndGet(1);
                Log.d(TAG, "finishMeasureSize:" + finishMeasureSize.get() + "," + client.getDeviceId() + "," + baseRespose.getSamplingModel());
                Log.d(TAG, "tcpClientList.size():" + channelId.size());
            }

            // Reached once per round, when a full set of boards has finished, because the counter
            // keeps climbing. If another resolution follows, as with [4, 5] after the fourth of 4
            // boards, the round switches to it and returns.
            if (finishMeasureSize.get() == channelId.size()) {//所有板子的一种分辨率都已经返回
                if (status == STATUS_PROCESSING || status == STATUS_STOP) {//开始处理数据或中间停止
                    return;
                }
                for (int j = 0; j < resolutions.size(); j++) {
                    // Moves on only when the current resolution is not the last; otherwise the
                    // loop finds nothing and the check below decides.
                    if (resolutions.get(j) == currentResolution && (j + 1) < resolutions.size()) {//不是最后一种分辨率
                        currentResolution = resolutions.get(j + 1);
                        //下一种分辨率
                        setMeasureTimeOut();//设置超时
                        // Back to STATUS_CHECK so the parameter step for the new resolution can
                        // send and be acknowledged.
                        TimeUtils.dalay(200);
                        status = STATUS_CHECK;
                        setParamsBeforMeasure();
                        return;
                    }
                }
            }

            lock.lock();
            try {
                // Processing needs final packets from every board at every resolution, for example
                // 8 for 4 channels and 2 resolutions. isFinshedMeasure, set while the lock is
                // held, lets it run at most once per round.
                if (finishMeasureSize.get() != channelId.size() * (resolutions != null && !resolutions.isEmpty() ? resolutions.size() : 1)
                        || status == STATUS_PROCESSING
                        || status == STATUS_STOP || isFinshedMeasure) {
                    return;
                }
                //所有测量数据到达,所有分辨率的测量数据都已经保存
                isFinshedMeasure = true;
                Log.d(TAG, "收到所有测量数据，开始处理");
                // Progress now includes the parameter and measuring budgets, and the countdown is
                // reloaded with the processing budget below.
                measureProgress = settingTimeOut + measureTimeOut;

                currentTimeOut = processTimeOut;
                timeoutTipId = R.string.read_data_timeout_check_connection_tip;
                setProcessTip(R.string.data_processing);
                status = STATUS_PROCESSING;
                //收到所有测量数据
                ArrayList<Integer> keys = new ArrayList<>(measureDataMap.keySet());
                // Sorting the keys puts every board of the first resolution before those of the
                // next, each group in model order, which startFFT and saveData rely on.
                Collections.sort(keys);
                for (int key : keys) {
                    Log.d(TAG, "Map key:" + key);
                    ArrayList<Byte> keyData = measureDataMap.get(key);
                    Log.d(TAG, "l.size():" + keyData.size());
                    // Blocks under 10000 bytes are board info, not samples. Each one resets
                    // firmwareGps to "unknow", and only a 21-byte block sets coordinates, so the
                    // last short block in key order decides.
                    if (keyData.size() < 10000) {
                        firmwareGps = "unknow";
                        byte[] infoBytes = new byte[keyData.size()];
                        for (int i = 0; i < keyData.size(); i++) {
                            infoBytes[i] = keyData.get(i);
                        }
                        //版内GPS信息
                        Log.d(TAG, "第一块版基本信息:" + ByteUtils.toHexString2(infoBytes));
                        // 21-byte layout: longitude as a little-endian double at 0, latitude at 8,
                        // altitude as a float at 16, and a GPS type byte at 20.
                        if (keyData.size() == 21) {
                            Double longitude = ByteUtils.bytesToDoubleLE(infoBytes, 0);
                            Double latitude = ByteUtils.bytesToDoubleLE(infoBytes, 8);
                            Float altitude = ByteUtils.byte2float(infoBytes, 16);
                            int gpsType = Integer.parseInt(ByteUtils.toHexString(infoBytes[20]), 16);
                            // firmwareGps holds longitude#latitude#altitude, with both coordinates
                            // passed through MathUtils.WGS84toBD09.
                            firmwareGps = MathUtils.WGS84toBD09(String.valueOf(longitude)) + "#" + MathUtils.WGS84toBD09(String.valueOf(latitude)) + "#" + altitude;
                            Log.d(TAG, "经纬度:" + MathUtils.WGS84toBD09(String.valueOf(longitude)) + ", " + MathUtils.WGS84toBD09(String.valueOf(latitude)) + ", " + altitude + ", " + gpsType);
                        }

                    } else if (keyData.size() == 100000) {
                        //将每个板的数据存为double集合
                        ArrayList<Double> rowDataBatchList = new ArrayList<>();
                        // Only blocks of exactly 100000 bytes are samples. The two bytes of each
                        // pair are swapped before decoding, which gives 50000 values; blocks of
                        // any other size are ignored.
                        for (int i = 0; i < keyData.size(); i = i + 2) {
                            byte[] arrBatch = new byte[2];
                            arrBatch[1] = keyData.get(i);
                            arrBatch[0] = keyData.get(i + 1);
                            // Scales the decoded short by 1000/65535*5; for example 13107 gives
                            // 13107000/65535 = 200, and times 5 that is 1000.0.
                            rowDataBatchList.add((double) (ByteUtils.byteToShort2(ByteBuffer.wrap(arrBatch)) * 1000 / 65535.0f * 5.0f));
                        }
                        // One array per board, in sorted key order.
                        measureDealDataList.add(rowDataBatchList);//每个板一组数据
                        Log.d(TAG, "rowDataBatchList size:" + String.valueOf(rowDataBatchList.size()));
                    }
                }

                // A stop during decoding skips the FFT and saving; the finally block still
                // releases the lock.
                if (status == STATUS_STOP) { //中间停止了
                    return;
                }
                //开始处理FFT
                startFFT();
                //判断是否需要继续测量
                boolean isLastTime = (currentMeasureTimes == mMeasureTimes);
                // isLastTime is taken before afterMeasureRefreshUI raises currentMeasureTimes, so
                // with mMeasureTimes 3 the third round ends the measurement, and with 0 no round
                // does.
                Log.d(TAG, "currentRepeatTimes:" + currentRepeatTimes + ", " + mRepeatTimes);

                if (status == STATUS_STOP) { //中间停止了
                    return;
                }
                //保存测量数据
                saveData(fftDataList);

                //刷新View数据
                afterMeasureRefreshUI(isLastTime);

                //心跳重置
                long sameTime = System.currentTimeMillis();
                // All heartbeat stamps are set to now after a round, giving every indicator a
                // fresh 15-second window.
                for (byte b : channelsHeartbeat.keySet()) {
                    channelsHeartbeat.put(b, sameTime);
                }
                // 是否在继续测量
                if (isLastTime) {
                    // 停止定时器，停止超时检测！
                    closeTimeOutDisposable();
                    // Last round: the countdown stops and the activity goes idle;
                    // afterMeasureRefreshUI also sets STATUS_STOP on the UI thread.
                    status = STATUS_STOP;
                    progressDismiss();
                } else {
                    // 更新参数，并进行重试测量
                    try {
                        // Waits repeatWaitTime seconds on this callback thread while holding the
                        // lock. The countdown gets repeatWaitTime + 3000 ticks, so it cannot run
                        // out during the wait.
                        int repeatWaitTime = mConfig.getRepeatWaitTime();
                        currentTimeOut = repeatWaitTime + 3000;
                        if (repeatWaitTime > 0) {
                            Thread.sleep(repeatWaitTime * 1000);//本次测量完间歇重复多少秒
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A stop during the wait ends the measurement here. Otherwise a new round
                    // starts from the first resolution, with the sample list, the counter and the
                    // finished flag cleared.
                    if (status != STATUS_STOP) {
                        status = STATUS_CHECK;
                        currentResolution = resolutions.get(0);
                        setMeasureTimeOut();//设置超时
                        measureDealDataList = new ArrayList<>();
                        finishMeasureSize.set(0);
                        isFinshedMeasure = false;
                        setParamsBeforMeasure();
                    }
                }
            } finally {
                lock.unlock();
            }

        }
    };

    /**
     * Runs an FFT on every sample array, then merges the spectra per channel into fftDataList.
     * Each array's resolution is its index divided by the number of non-zero channels: with
     * channels 0,1,2,3, arrays 0 to 2 use resolutions[0] and arrays 3 to 5 use resolutions[1].
     */
    private void startFFT() {
        //滤波、傅里叶变换
        ArrayList<ArrayList<AmplitudesInfo>> fftList = new ArrayList<>();
        Log.d("sss", "startFFT channelId:" + channelId.size());
        Log.d("sss", "startFFT measureDealDataList:" + measureDealDataList.size());
        Log.d("sss", "startFFT resolutions:" + resolutions.size());
        for (int i = 0; i < measureDealDataList.size(); i++) {
            ArrayList<Double> rawData = measureDealDataList.get(i); //第几板
            int resolutionIndex = i / (channelId.size() - 1);
            fftList.add(processFFTList(rawData, resolutions.get(resolutionIndex)));
        }

        if (status == STATUS_STOP) {
            return;
        }
        //判断分辨率
        fftDataList = new ArrayList<>();
        boolean isLowRe = false;
        // The first merge branch is taken when any resolution value is above 5.
        for (byte b : resolutions) {
            if (b > 5) {
                isLowRe = true;
            }
        }

        // Pairs array i of the first half with array i of the second half. The first array keeps
        // all its bins. The second contributes only bins whose doubled integer frequency exceeds
        // the first list's higher end frequency, and those bins get their frequency doubled.
        if (isLowRe) {
            for (int i = 0; i < fftList.size() / 2; i++) {
                if (i >= fftList.size()) {
                    return;
                }
                ArrayList<AmplitudesInfo> list1 = fftList.get(i);
                if (list1 == null) {
                    return;
                }
                ArrayList<AmplitudesInfo> list2 = fftList.get(fftList.size() / 2 + i);
                ArrayList<AmplitudesInfo> cacheDealDataList = new ArrayList<>(list1);
                double max = list1.get(list1.size() - 1).getIntFreq();
                double max2 = list1.get(0).getIntFreq();
                max = max2 > max ? max2 : max;
                Log.d(TAG, "list1 maxFreq:" + max);
                for (int j = 0; j < list2.size(); j++) {
                    AmplitudesInfo amplitudesInfo = list2.get(j);
                    // For example, with a maximum of 100, a bin whose getIntFreq is 60 doubles to
                    // 120, so it is kept and its frequency doubled; a bin at 40 is skipped.
                    if (amplitudesInfo.getIntFreq() * 2 > max) {
                        amplitudesInfo.frequency *= 2.0;
                        cacheDealDataList.add(amplitudesInfo);
                    }
                }
                // The chart bounds restart for each pair, and the comparator below widens them
                // while sorting, as a side effect of each comparison.
                drawYMin = 0.0;
                drawYMax = -999;
                //排序先低频
                Collections.sort(cacheDealDataList, new Comparator<AmplitudesInfo>() {
                    @Override
                    public int compare(AmplitudesInfo o1, AmplitudesInfo o2) {
                        if (o1.amplitudes > drawYMax) {
                            drawYMax = o1.amplitudes;
                        } else if (o1.amplitudes < drawYMin) {
                            drawYMin = o1.amplitudes;
                        }
                        return Double.compare(o1.getIntFreq(), o2.getIntFreq());
                    }
                });
                fftDataList.add(cacheDealDataList);
            }
        } else {

            // For each position i of the non-zero channels, the spectra at i, i + n, i + 2n and so
            // on (n = channelId.size() - 1), one per resolution, are joined and then sorted by
            // frequency. With n = 3 and two resolutions, position 0 joins arrays 0 and 3.
            for (int i = 0; i < channelId.size() - 1; i++) {
                // A shorter fftList ends the merge early and leaves fftDataList with fewer
                // channels.
                if (i >= fftList.size()) {
                    return;
                }
                ArrayList<AmplitudesInfo> list = fftList.get(i);
                if (list == null) {
                    return;
                }
                ArrayList<AmplitudesInfo> cacheDealDataList = new ArrayList<>(list);
                //不同分辨率合并在一起
                for (int j = 1; j < resolutions.size(); j++) {
                    int index = i + (channelId.size() - 1) * j;
                    Log.d(TAG, "req2<fftList.size():" + index + "," + fftList.size());
                    if (index < fftList.size()) {
                        ArrayList<AmplitudesInfo> list2 = fftList.get(index);
                        if (list2 != null) {
                        cacheDealDataList.addAll(list2);
                        }
                    }
                }

                //排序先低频
                Collections.sort(cacheDealDataList, new Comparator<AmplitudesInfo>() {
                    @Override
                    public int compare(AmplitudesInfo o1, AmplitudesInfo o2) {
                        return Double.compare(o1.frequency, o2.frequency);
                    }
                });

                fftDataList.add(cacheDealDataList);
            }
        }
    }

    private List<AmplitudesInfo> amplitudesInfoList;

    /**
     * Turns one sample array into a spectrum. The resolution picks the sample interval, and the
     * FFT library gets its reciprocal as the sample rate. One end bin and every bin off the
     * configured frequency step are then dropped. The result is also kept in amplitudesInfoList.
     */
    private ArrayList<AmplitudesInfo> processFFTList(List<Double> rawData, int resolutions) {
        //滤波、傅里叶变换
        int count = rawData.size();

        double[] data = new double[count];
        //获取数据
        for (int i = 0; i < rawData.size(); i++) {
            data[i] = rawData.get(i);
        }
        //采样率划分
        double freq = 0.00002;
        // Sample interval per resolution: 0x01 gives 0.02, 0x02 gives 0.002, 0x03 gives 0.0002,
        // 0x04 gives 0.00002, 0x05 gives 0.00001, and any other value gives 0.00002. The
        // reciprocal is the rate, so 0x03 gives 5000.
        if (resolutions == 0x01) {
            freq = 0.02;
        } else if (resolutions == 0x02) {
            freq = 0.002;
        } else if (resolutions == 0x03) {
            freq = 0.0002;
        } else if (resolutions == 0x04) {
            freq = 0.00002;
        } else if (resolutions == 0x05) {
            freq = 0.00001;
        }
        freq = 1 / freq;  //把秒转换为频率
        Log.d(TAG, "fft data.length:" + data.length);
        AmplitudesInfo[] amplitudesInfos = fun.MLabFFTFromJNI(data, freq);
        int freqStep = 1;

        try {
            // freqStep stays 1 when the setting is not a whole number, which keeps every bin.
            freqStep = Integer.parseInt(mConfig.getFreqStep());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // 首尾两个元素中幅值较大的一个需要丢弃
        int useLessIndex = amplitudesInfos[0].amplitudes > amplitudesInfos[amplitudesInfos.length - 1].amplitudes ? 0 : amplitudesInfos.length - 1;
        Log.d(TAG, "0:" + amplitudesInfos[0].amplitudes + ", amplitudesInfos.length-1:" + amplitudesInfos[amplitudesInfos.length - 1].amplitudes);
        Log.d(TAG, "useLessIndex:" + useLessIndex);

        amplitudesInfoList = new ArrayList<>();
        for (int i = 0; i < amplitudesInfos.length; i++) {
            AmplitudesInfo info = amplitudesInfos[i];
            // Keeps a bin when its rounded frequency is a multiple of freqStep: with a step of 5,
            // a bin at 24.6 (25) stays and one at 23.2 (23) goes. The end bin with the larger
            // amplitude is skipped; when both ends are equal, the last one is dropped.
            if (i != useLessIndex && Math.round(info.frequency) % freqStep == 0) {
                amplitudesInfoList.add(info);
            }
        }

        Log.d(TAG, "aft fft size():" + amplitudesInfoList.size());
        // The cast holds because amplitudesInfoList was just created as an ArrayList.
        return (ArrayList<AmplitudesInfo>) amplitudesInfoList;
    }

    /**
     * Gives every channel 3 retries again, which also clears any -1 acknowledgement marks.
     */
    private void refreshRetryTimes() {
        for (Byte b : channelId.keySet()) {
            channelId.put(b, 3);
        }

    }

    /**
     * Lowers a channel's retries by one while they are above 0; at 0, the normal parameter step
     * stops sending to that board.
     */
    private void reduceRetryTimes(Byte b1) {
        int time = channelId.get(b1);
        if (time > 0) {
            channelId.put(b1, --time);
        }
    }

    /**
     * UI-thread update after a round. It redraws the chart, appends this round's rows to the list,
     * shows the number of the round just finished and then raises both counters. On the last round
     * it also returns the screen to idle; otherwise measureProgress restarts at 0.
     */
    private void afterMeasureRefreshUI(boolean isLastTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateChart();
                measureProgress = settingTimeOut + measureTimeOut + processTimeOut + saveAndDrawTimeOut;
                // addData appends, so the list keeps the rows of every round.
                mAdapter.addData(saveDatas);
                bindView.rvList.scrollToPosition(mAdapter.getData().size() - 1);
                if (isLastTime) {
                    Log.d(TAG, "mAdapter.addData(saveDatas):" + saveDatas.size());
                    status = STATUS_STOP;
                    progressDismiss();
                    bindView.llMeasureTip.setVisibility(View.GONE);
                    bindView.tvMeasure.setText(getString(R.string.measure));
                } else {
                    measureProgress = 0;
                }
                setProcessTip(R.string.measure_completed);
                bindView.tvCount.setText(new StringBuilder().append(currentMeasureTimes).append("/")
                        .append(mMeasureTimes != 0 ? mMeasureTimes : "∞").toString());
                ++currentRepeatTimes;
                ++currentMeasureTimes;
                Log.d(TAG, "currentRepeatTimes++:" + currentRepeatTimes);
                Log.d(TAG, "currentMeasureTimes++:" + currentMeasureTimes);
            }
        });
    }

    /**
     * Draws the Ro points that saveData built, using the bounds it set.
     */
    private void updateChart() {
        onChart(bindView.chartPs, "Ro", roDataList);
        bindView.chartPs.setVisibility(View.VISIBLE);
    }

    /**
     * Draws one line with getIntFreq as x and amplitudes as y. The left axis is fixed to drawYMin
     * through drawYMax, so those bounds must be set before drawing. Axis labels are hidden, and
     * the marker view shows the values of a touched point.
     */
    private void onChart(LineChart chart, String desc, List<AmplitudesInfo> cacheDealDataList) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false); //去除表格边框
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);// 响应touch事件
        chart.setDescription(null);
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextSize(15);
        legend.setTextColor(Color.BLACK);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        XAxis xAxis = chart.getXAxis();//获取x坐标轴
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(false);
        xAxis.setGranularity(0.001f);
        xAxis.setEnabled(true);//x坐标轴是否可用，这里设置为true则x坐标轴才能显示出来

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setGranularity(0.001f);

        YAxis leftAxis = chart.getAxisLeft();//获取y坐标轴的左侧轴
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setGranularity(0.001f);
        leftAxis.setAxisMaximum((float) drawYMax);
        leftAxis.setAxisMinimum((float) drawYMin);//设置Y轴的最小值

        leftAxis.setEnabled(true);//设置y坐标轴是否可用，这里设置为true，坐标Y轴左面的值就显示出来了
        MyMarkerView mv = new MyMarkerView(this, R.layout.my_marker_view);
        // The marker puts a minus sign before x, because roDataList stores depth as an absolute
        // value.
        mv.setContent("depth=-%.0f,amp=%.4f");
        mv.setChartView(chart);  // For bounds control
        chart.setMarker(mv);
        chart.setDragEnabled(true);
        List<ILineDataSet> dataSets = new ArrayList<>();

        List<Entry> values = new ArrayList<>();
        Iterator<AmplitudesInfo> iterator = cacheDealDataList.iterator();
        while (iterator.hasNext()) {
            AmplitudesInfo info = iterator.next();
            float value1 = (float) info.getIntFreq();
            float value2 = (float) info.amplitudes;
            Entry pointValue = new Entry(value1, value2);
            values.add(pointValue);
        }


        LineDataSet lineDataSet = new LineDataSet(values, desc);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(LINE_COLOR[0]);
        lineDataSet.setCircleColor(LINE_COLOR[0]);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(2f);//坐标点半径
        lineDataSet.setFillAlpha(65);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        dataSets.add(lineDataSet);

        LineData data1 = new LineData(dataSets);
        chart.setData(data1);
        chart.fitScreen();
        chart.invalidate();//调用刷新
        Log.w(TAG, "绘图-绘制图表完成=========>>>");
    }

    /**
     * Builds one row per target depth from the merged spectra, then computes Ps and a scaled Ro
     * and fills roDataList and the chart bounds. The text rows go to a background task that
     * appends them to the line's temp file and records the file in the database. saveDatas is
     * replaced on each call.
     */
    private void saveData(ArrayList<ArrayList<AmplitudesInfo>> fftDatas) {
        // The save phase gets its own budget, and measureProgress counts the three earlier phases
        // as done.
        status = STATUS_SAVE_DATA;
        measureProgress = settingTimeOut + measureTimeOut + processTimeOut;
        currentTimeOut = saveAndDrawTimeOut;
        setProcessTip(R.string.saving_data);
        Log.d(TAG, "fftDatas size:" + fftDatas.size());
        saveDatas = new ArrayList<>();
        // With no spectra, saveDatas stays empty.
        if (fftDatas.isEmpty()) {
            ToastUtil.showShortToast(getString(R.string.no_data_return));
            return;
        }
        // 有效的采样行数
        int lines = fftDatas.get(0).size();
        Log.d(TAG, "fftDatas.get(0).size():" + fftDatas.get(0).size());
        // The first save in this activity continues the numbering from the last row of the line's
        // temp file, or starts from the configured start when that file has no rows.
        if (mPoint == 0) {
            // 首次，自动获取起始值
            String tmpFilePath = DataFileUtils.getLineTmpPath(this, projectName, Integer.parseInt(line));
            String lastLine = FileUtils.readLastLine(tmpFilePath);
            if (lastLine.isEmpty()) { // 还没保存过
                mPoint = mConfig.getStart();
            } else {
                // 解析点号，并调整步长
                MultipleGodEntity enEntity = new MultipleGodEntity(lastLine);
                Log.d(TAG, "enEntity:" + enEntity.saveContent());
                // For example, a last saved point of 10 and a step of 5 give 15; later rounds add
                // the step again.
                mPoint = enEntity.getPoint() + mConfig.getStep();
            }
        } else {
            // 非首次，自动增加步长
            mPoint += mConfig.getStep();
        }
        Log.d(TAG, "mPoint:" + mPoint);
        String gps = "";
        // GNSS mode 0 formats the phone position with nine decimals, mode 2 uses firmwareGps, and
        // mode 3 uses the typed values; any other mode leaves gps empty.
        switch (mConfig.getGnss()) {
            case 0:
                GpsEntity gpsEntity = GpsUtils.getGps(this);
                gps = String.format("%.9f#%.9f#%.2f",
                        gpsEntity.getLongitude(), gpsEntity.getLatitude(), gpsEntity.getAltitude());
                Log.d(TAG, "onMeasure   gpsEntity:\n" + gpsEntity);
                break;
            case 2:
                if (firmwareGps.isEmpty())
                    firmwareGps = "unknow";
                gps = firmwareGps;
                break;
            case 3:
                gps = mLongitude + "#" + mLatitude + "#" + mAltitude;
                break;
        }
        //保存数据
        lines = targetDepths == null ? lines : targetDepths.size();
        // rhoMax starts at 0 and tracks the largest Ps, which later scales Ro.
        double rhoMax = 0.00;
        drawYMin = 0.00;
        drawYMax = -999;
        // Non-zero channel ids in ascending order, such as [1, 2, 3], matching the order of the
        // spectra built from the sorted keys.
        ArrayList<Byte> channelIds = new ArrayList<>();
        for (Byte cid : channelId.keySet()) {
            if (cid != 0x00)
                channelIds.add(cid);
        }
        Collections.sort(channelIds);
        roDataList = new ArrayList<>();
        // The spectrum at position 1 serves as the frequency reference for every depth, so get(1)
        // needs at least two spectra.
        ArrayList<AmplitudesInfo> hzArrayList = fftDatas.get(1);
        int hzArrayListSize = hzArrayList.size();
        int channelIndex = 0;
        // lines was set to targetDepths.size() whenever targetDepths exists, so there is one row
        // per target depth.
        for (int m = 0; m < lines; m++) {
            MultipleGodEntity multipleGodEntity = new MultipleGodEntity();
            multipleGodEntity.setProjectName(projectName);
            multipleGodEntity.setTime(DateUtils.getSystemDateTime());
            multipleGodEntity.setDeviceMode(deviceModeCache);
            multipleGodEntity.setPoint(mPoint);
            multipleGodEntity.setLineNo(Integer.parseInt(line));
            multipleGodEntity.setGPS坐标(gps);

            int hzArrayListIndex = 0;
            // Each target supplies the depth, the frequency to look up and the factor r used for
            // Ps.
            FreqDepthEntity freqDepthEntity = targetDepths.get(m);
            multipleGodEntity.setDepth(freqDepthEntity.depth);
            double r = freqDepthEntity.r;

            boolean found = false;
            // 查找频率最接近目标频率的位置，下一深度只在此位置之前查找
            int i = 0;
            // hzArrayListSize shrinks to just past the index found for the previous depth. Each
            // depth only looks at bins up to that one, which assumes targetDepths goes from high to
            // low frequency.
            for (; i < hzArrayListSize; i++) {
                double freq = freqDepthEntity.freq;
                AmplitudesInfo amplitudesInfo = hzArrayList.get(i);
                // A hit is a bin below the target frequency whose next bin is above it, or a bin
                // below the target that is the last one.
                boolean checkLastIndex = i == hzArrayList.size() - 1;
                boolean checkNextIndex = ((i + 1) < hzArrayList.size()) && (hzArrayList.get(i + 1).frequency > freq);

                if (amplitudesInfo.frequency < freq) {
                    hzArrayListIndex = hzArrayList.size() - 1;
                    if (checkLastIndex || checkNextIndex) {
                        // Moves to the upper neighbour only when it is strictly closer: a target
                        // of 100 with bins 98 and 100.6 picks 100.6, while bins 99.5 and 100.5
                        // keep the lower one.
                        if (((i + 1) < hzArrayList.size()) && (hzArrayList.get(i + 1).frequency - freq < freq - hzArrayList.get(i).frequency)) {
                            i = i + 1;
                        }
                        // For each channel spectrum, looks within three bins of i for that
                        // spectrum's own pair around the target and moves i to the nearer bin of
                        // the pair. It then reads the amplitude at i, or at the last bin if i is
                        // past the end. i carries over to the next spectrum and to the next
                        // depth's search limit.
                        for (ArrayList<AmplitudesInfo> cacheDealData : fftDatas) {
                            for (int j = i - 3; j < i + 4; j++) {
                                if (j >= 0 && j < cacheDealData.size() && cacheDealData.get(j).frequency < freq) {
                                    boolean checkLastIndexJ = j == hzArrayList.size() - 1;
                                    if (!checkLastIndexJ && !(cacheDealData.get(j + 1).frequency > freq)) {
                                        continue;
                                    }
                                    i = j + 1;
                                    if ((i < cacheDealData.size()) && (cacheDealData.get(i).frequency - freq < freq - cacheDealData.get(j).frequency)) {
                                        continue;
                                    }
                                    i = j;
                                }
                            }
                            double amplitude = i >= cacheDealData.size() ? cacheDealData.get(cacheDealData.size() - 1).amplitudes : cacheDealData.get(i).amplitudes;
                            // 通道
                            switch (channelIds.get(channelIndex)) {
                                case 0x01:
                                    multipleGodEntity.setEX(amplitude);
                                    break;
                                case 0x02:
                                    multipleGodEntity.setEY(amplitude);
                                    break;
                                case 0x03:
                                    multipleGodEntity.setHZ(amplitude);
                                    break;
                            }
                            // channelIndex rotates through channelIds and wraps at the number of
                            // merged spectra, so after all spectra of one depth it is back where
                            // it started.
                            channelIndex++;
                            if (channelIndex >= fftDataList.size()) {
                                channelIndex = 0;
                            }
                        }
                        found = true;
                        break;
                    }
                }

            }
            // Without a hit, every channel takes the amplitude at hzArrayListIndex: the first bin
            // if no bin below the target was seen, otherwise the last bin.
            if (!found) {
                for (int n = 0; n < fftDatas.size(); n++) {
                    double amplitude = fftDatas.get(n).get(hzArrayListIndex).amplitudes;
                    // 通道
                    switch (channelIds.get(n)) {
                        case 0x01:
                            multipleGodEntity.setEX(amplitude);
                            break;
                        case 0x02:
                            multipleGodEntity.setEY(amplitude);
                            break;
                        case 0x03:
                            multipleGodEntity.setHZ(amplitude);
                            break;
                    }
                }
            }

            // Ps = r * ((EX + EY) / HZ)^2; for example, r 2, EX 0.3, EY 0.1 and HZ 0.2 give 2 *
            // 2^2 = 8.
            double rho = r * (Math.pow((multipleGodEntity.getEX() + multipleGodEntity.getEY()) / (multipleGodEntity.getHZ()), 2));
            multipleGodEntity.setPs(rho);
            rhoMax = rhoMax < rho ? rho : rhoMax;
            saveDatas.add(multipleGodEntity);//测量的数据
            // Narrows the search for the next depth to bins up to the one just used.
            hzArrayListSize = found ? i + 1 : i;
        }
        StringBuilder datas = new StringBuilder();
        for (MultipleGodEntity entity : saveDatas) {
            // Ro is Ps divided by the largest Ps, times |endDepth| * 0.48, so the top row reaches
            // |endDepth| * 0.48. For example, Ps 8, rhoMax 16 and endDepth -300 give 0.5 * 300 *
            // 0.48 = 72.
            entity.setRo(entity.getPs() / rhoMax * Math.abs(endDepth) * 0.48);
            // 处理好每个深度点的集合，表格数据
            AmplitudesInfo info = new AmplitudesInfo();
            // Chart points use the absolute depth as x and Ro as y.
            info.frequency = Math.abs(entity.getDepth());
            info.amplitudes = entity.getRo();
            roDataList.add(info);
            // Because of the else-if, one value moves at most one bound; starting from 0 and -999,
            // the first positive Ro sets drawYMax.
            if (info.amplitudes < drawYMin) {
                drawYMin = info.amplitudes;
            } else if (info.amplitudes > drawYMax) {
                drawYMax = info.amplitudes;
            }
            datas.append(entity.saveContent()).append("\n");
        }

        // 保存数据到文件 追加保存到临时文件中
        if (!datas.toString().isEmpty()) {
            // The file and database writes run on BizThreadPoolUtils. The row text is appended to
            // the line's temp file, and a non-empty returned path is merged and recorded with
            // updateFileDbMeasure.
            BizThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    String tmpFilePath = DataFileUtils.autoSaveMultipleDataFile(MeasureGoldenRodMultipleActivity.this, deviceMode, projectName, Integer.parseInt(line), datas.toString());
                    //保存到Db
                    if (tmpFilePath != null && !tmpFilePath.isEmpty()) {
                        FileDbEntity entity = DataFileUtils.mergeGoldenRodMultipleDataFile(deviceMode, tmpFilePath);
                        DataFileUtils.updateFileDbMeasure(MeasureGoldenRodMultipleActivity.this, entity.fileName, entity.filePath, projectName, entity.lines, 1, deviceModeCache);
                    }
                }
            });
        }


        Log.d(TAG, "saveData size:" + saveDatas.size());
    }

    /**
     * Every five seconds while idle, re-attaches mHeartbeatListener to every client and enables
     * the Ex, Ey or Hz indicator when that channel's last heartbeat is under 15 seconds old. Other
     * models have no indicator and are only logged when late.
     */
    private void getTcpStatus() {
        Observable.interval(0, 5, TimeUnit.SECONDS)
                .repeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (status == STATUS_STOP) {
                            for (BaseClient client : DeviceClientContainer.deviceClientList) {
                                        ((TcpNewClient) client).setmHeartbeatListener(mHeartbeatListener);
                            }
                            Log.d(TAG, "channelsHeartbeat:" + String.valueOf(channelsHeartbeat));
                            //心跳动画
                            long currentTime = System.currentTimeMillis();
                            for (byte b : channelsHeartbeat.keySet()) {
                                long l = channelsHeartbeat.get(b);
                                ImageView imageView = null;
                                switch (b) {
                                    case 0x01:
                                        imageView = bindView.ivExPoint;
                                        break;
                                    case 0x02:
                                        imageView = bindView.ivEyPoint;
                                        break;
                                    case 0x03:
                                        imageView = bindView.ivHzPoint;
                                        break;
                                }
                                if (imageView != null) {
                                    // For example, a heartbeat 14 s ago keeps the dot enabled,
                                    // while one 16 s ago disables it and logs a timeout.
                                    imageView.setEnabled(currentTime - l < 15 * 1000);
                                }
                                if (currentTime - l > 15 * 1000) {
                                    Log.d(TAG, "心跳超时:" + b);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores the receive time of each heartbeat under the sampling model of its response, for
     * getTcpStatus to read.
     */
    private IClientMessage mHeartbeatListener = new IClientMessage() {
        @Override
        public void onReciveData(BaseClient client, byte[] data) {
            BaseRespose response = new BaseRespose();
            response.response(data);
            channelsHeartbeat.put(response.getSamplingModel(), System.currentTimeMillis());
        }
    };

    /**
     * Posts the text change to the UI thread, so callers on any thread can use it.
     */
    private void setProcessTip(final int strId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindView.tvTask.setText(getString(strId));
            }
        });
    }

    /**
     * List rows show the point, the depth, and Ro, Ex, Ey and Hz to four decimals via
     * StringUtils.keepDecimals, plus the GPS text.
     */
    class MeasureAdapter extends BaseQuickAdapter<MultipleGodEntity, BaseViewHolder> {

        public MeasureAdapter() {
            super(R.layout.measure_item_multiple_god);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleGodEntity item) {
            helper.setText(R.id.tvNo, item.getPoint() + "");
            helper.setText(R.id.tv_depth, item.getDepth() + "");
            helper.setText(R.id.tvRo, StringUtils.keepDecimals(item.getRo(), 4));
            helper.setText(R.id.tv_EX, StringUtils.keepDecimals(item.getEX(), 4));
            helper.setText(R.id.tv_EY, StringUtils.keepDecimals(item.getEY(), 4));
            helper.setText(R.id.tv_HZ, StringUtils.keepDecimals(item.getHZ(), 4));
            helper.setText(R.id.tv_gps, item.getGPS坐标());
        }
    }

}
