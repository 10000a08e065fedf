/*
 * A measurement-setup screen that collects a project name, survey line and line spacing, shows the
 * current position, and then starts the multi-channel measurement activity. Pressing confirm runs
 * a fixed chain: connectErr checks that channels 0 to 3 are all connected, updataFirmware offers a
 * firmware update if one is needed, channelsVersionSame requires four matching firmware versions,
 * and only then is the project saved and the shared DeviceGoldMultipleConfig filled in. Firmware
 * updates are asynchronous: iTcpClientMessage handles device replies, sending the firmware bytes
 * after a 36 reply and counting finished channels on a 40 reply through finshedNum. Position comes
 * either from the phone or from the channel-0 device, as chosen by the config's gnss value.
 */
package com.lantevik.app.water.ui.main.fragment.goldenrodmultiple;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.TcpNewClient;
import com.lantevik.app.water.TcpServer.TcpNewClientMultiple;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.configs.DeviceGoldMultipleConfig;
import com.lantevik.app.water.configs.DeviceGoldSingleConfigSingleInstance;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.FragmentMeasureGoldRodMultipleBinding;
import com.lantevik.app.water.db.Entity.FirmwareDbEntity;
import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.lantevik.app.water.db.util.FirmwareDbUtil;
import com.lantevik.app.water.db.util.ProjectInfoDbUtil;
import com.lantevik.app.water.entity.GpsEntity;
import com.lantevik.app.water.entity.ProjectDetailEntity;
import com.lantevik.app.water.entity.ProjectInfoEntity;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.MeasureGoldenRodMultipleActivity;
import com.lantevik.app.water.util.BizThreadPoolUtils;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.FastClickUtils;
import com.lantevik.app.water.util.FileUtils;
import com.lantevik.app.water.util.FirmwareUpdateUtils;
import com.lantevik.app.water.util.GpsUtils;
import com.lantevik.app.water.util.MathUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.StringUtils;
import com.lantevik.app.water.util.TextViewUtils;
import com.lantevik.app.water.util.TimeUtils;
import com.lantevik.app.water.util.ToastUtil;
import com.lantevik.app.water.view.LayoutImputItemView;
import com.lantevik.app.water.view.MeasureProjectNameDialog;
import com.lantevik.app.water.view.TipDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.lantevik.app.water.widget.listDailog.ListSelectDialog;
import com.alibaba.fastjson.JSON;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A single shared instance is handed out through getInstance, so every field below keeps its value
 * across show and hide cycles of the screen.
 */
public class MeasureADMTGoldenRodMultipleFragment extends BaseBindFragment<FragmentMeasureGoldRodMultipleBinding> implements View.OnClickListener{
    private final String TAG = MeasureADMTGoldenRodMultipleFragment.class.getSimpleName();
    /**
     * Set from the name field on confirm, or from a project picked in initFileData.
     */
    private String projectName = "";
    /**
     * The display name that DeviceModeMapConfig maps the stored device mode to. It is used to
     * filter saved projects and is written to each saved project.
     */
    private String deviceMode = "";
    /**
     * Projects loaded by readData for the current device mode. initFileData both builds its pick
     * list from this list and looks the picked project up in it.
     */
    private List<ProjectInfoEntity> infoList = new ArrayList<>();

    /**
     * The number of channels whose firmware update was sent but not yet confirmed. updataFirmware
     * resets it, each update sent adds one, and each 40 reply with result 1 subtracts one.
     */
    private AtomicInteger finshedNum = new AtomicInteger(0);
    /**
     * Firmware image for the non-zero channels. It is read in the update dialog's OK handler and
     * sent when a non-zero channel answers with command 36.
     */
    private byte []fileBytesB = null;
    /**
     * Firmware image for channel 0. It is read when updataFirmware checks board A and again on OK,
     * and sent when channel 0 answers with command 36.
     */
    private byte []fileBytesA = null;
    /**
     * The holder class is only loaded on the first getInstance call, which is when the instance is
     * created.
     */
    private static class LazyHolder{
        private final static MeasureADMTGoldenRodMultipleFragment INSTANCE = new MeasureADMTGoldenRodMultipleFragment();
    }
    public static final MeasureADMTGoldenRodMultipleFragment getInstance(){
        return MeasureADMTGoldenRodMultipleFragment.LazyHolder.INSTANCE;
    }

    @Override
    public FragmentMeasureGoldRodMultipleBinding getViewBinding(ViewGroup container) {
        return FragmentMeasureGoldRodMultipleBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }



    /**
     * The survey line and line spacing fields start at "1", the same values clearTv restores.
     */
    @Override
    public void initViews() {
        ((FragmentMeasureGoldRodMultipleBinding)bindView).includeTitle.tvBarTitle.setText(R.string.btn_measure);

        // The stored mode is only a key. The line below replaces it with the value from
        // deviceModeMap, which may be null for a key the map does not contain.
        String deviceMode = (PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        this.deviceMode = DeviceModeMapConfig.deviceModeMap.get(deviceMode);

        // Prepares phone-based positioning for the getGpsDate path in getGPS.
        GpsUtils.init(requireContext());
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLine.setTvValue("1");
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLineSpace.setTvValue("1");
    }

    @Override
    public void initListeners() {
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutProjectName.setOnClickListener(this);
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLine.setOnClickListener(this);
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLineSpace.setOnClickListener(this);
        ((FragmentMeasureGoldRodMultipleBinding)bindView).tvClear.setOnClickListener(this);
        ((FragmentMeasureGoldRodMultipleBinding)bindView).tvUpdate.setOnClickListener(this);
        ((FragmentMeasureGoldRodMultipleBinding)bindView).includeTitle.ivBack.setOnClickListener(this);
        ((FragmentMeasureGoldRodMultipleBinding)bindView).tvConfirm.setOnClickListener(this);
    }

    /**
     * Returns true. readData adds its subscribers to mDisposables.
     */
    @Override
    protected boolean needDisposable() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after an earlier one are dropped, so a double tap cannot open
        // two dialogs or start confirm twice.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (v == ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutProjectName){
            // OK writes the typed name. Cancel does not simply close: it runs readData, which
            // loads the saved projects and opens a list to pick one from.
            new MeasureProjectNameDialog(new MeasureProjectNameDialog.Listener() {
                @Override
                public void onClickOK(String name) {
                    ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutProjectName.setTvValue(name);
                }

                @Override
                public void onClickCancel() {
                    readData();
                }
            }).show(getChildFragmentManager(), "MeasureProjectNameDialog");
        } else if (v == ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLine){
            // Both numeric fields use the same integer input dialog, which writes the confirmed
            // value straight back into the field that was tapped.
            showInputDialog(((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLine,
                    ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLine.getValue(),
                    true);
        } else if (v == ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLineSpace){
            showInputDialog(((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLineSpace,
                    ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLineSpace.getValue(),
                    true);
        } else if (v == ((FragmentMeasureGoldRodMultipleBinding)bindView).tvClear){
            // Inputs are only cleared after the user confirms in this dialog. Cancel and close do
            // nothing.
            TipDialog tipDialog = TipDialog.getInstance(getString(R.string.clear_edit_ask));
            tipDialog.setListener(new TipDialog.Listener() {
                @Override
                public void tipDialogClickOK() {
                    clearTv();
                }

                @Override
                public void tipDialogClickCancel() {
                }

                @Override
                public void tipDialogClickClose() {
                }
            });

            tipDialog.show(getChildFragmentManager(), "tvClear");

        } else if (v == ((FragmentMeasureGoldRodMultipleBinding)bindView).tvUpdate){
            // Passing true shows a progress indicator and a result dialog, unlike the silent
            // refresh done when the screen is shown.
            getGPS(true);
        } else if (v == ((FragmentMeasureGoldRodMultipleBinding)bindView).includeTitle.ivBack) {
            // Leaving the screen only works when it is hosted by MainActivity. With any other host
            // the back icon does nothing.
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
            }
        } else if (v == ((FragmentMeasureGoldRodMultipleBinding)bindView).tvConfirm){
            onClickConfirm();
        }
    }

    /**清空输入框、复位*/
    private void clearTv(){
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutProjectName.setEnabled(true);
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutProjectName.setTvValue("");

        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLine.setTvValue("1");
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLineSpace.setTvValue("1");

        // Passing null removes the selected highlight from all three input rows.
        setBg(null);
    }

    /**
     * Clears the selected state on the three input rows, then marks v as selected if v is not
     * null.
     */
    private void setBg(View v){
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutProjectName.setSelected(false);
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLine.setSelected(false);
        ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLineSpace.setSelected(false);
        if (null != v){
            v.setSelected(true);
        }
    }

    /**
     * Each time the screen becomes visible, the position display is refreshed without dialogs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getGPS(false);

        }
        // The isSetted flag is checked on both hide and show. When it is set, it is consumed and
        // the inputs are reset, so that a configuration change causes exactly one clear.
        if (DeviceGoldSingleConfigSingleInstance.getInstance().isSetted){
            DeviceGoldSingleConfigSingleInstance.getInstance().isSetted = false;
            clearTv();
        }
    }

    /*定义回调函数，执行完版本检测后再执行*/
    interface CB{
        /**
         * Receives the result of updataFirmware. false means measurement may go ahead. The
         * callback below ignores true, because in that case the update dialog decides what happens
         * next.
         */
        public void needUpdate(boolean bool);
    }
    /**
     * Confirm runs its checks in this order: connection, configuration, firmware update, version
     * match, then the input fields. The project is saved and the activity started only if every
     * check passes.
     */
    private void onClickConfirm(){
        // The connection check runs before the null test on this config. A missing channel is
        // therefore reported even when no configuration exists.
        DeviceGoldMultipleConfig configRod = DeviceGoldSingleConfigSingleInstance.getInstance().getConfig(requireContext());
        /**检测连接*/
        if (connectErr()){
            return;
        }
        if (configRod == null) {
            confirmBuilderDialog(getString(R.string.please_set_configuration_parameters_first));
            return;
        }

        /**检查版本更新*/
        updataFirmware(new CB() {
            @Override
            public void needUpdate(boolean bool) {
                // This branch is reached directly when no update is needed, or later when the
                // update dialog is closed.
                if (!bool){
                    /**判断4个通道的版本是否一致*/
                    if (!channelsVersionSame()){
                        // channelsVersionSame has already shown its own dialog explaining why
                        // confirm stopped.
                        return;
                    }
                    // The three inputs are trimmed, so a field holding only spaces counts as
                    // empty.
                    projectName = ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutProjectName.getValue().trim();
                    String line = ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLine.getValue().trim();
                    String lineSpace = ((FragmentMeasureGoldRodMultipleBinding)bindView).layoutLineSpace.getValue().trim();
                    if (TextUtils.isEmpty(projectName)) {
                        confirmBuilderDialog(getString(R.string.please_enter_the_project_name));
                        return;
                    } else {
                        // Names that StringUtils.handleSpecialChar would change are rejected
                        // instead of being silently rewritten.
                        if (!projectName.equals(StringUtils.handleSpecialChar(projectName))) {
                            confirmBuilderDialog(getString(R.string.project_name_filter));
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(line)) {
                        confirmBuilderDialog(getString(R.string.please_enter_which_survey_line));
                        return;
                    }
                    if (TextUtils.isEmpty(lineSpace)) {
                        confirmBuilderDialog(getString(R.string.please_enter_line_spacing));
                        return;
                    }

                    // An existing project with the same name is reused, so confirming again
                    // updates that project rather than starting a new one.
                    ProjectInfoDbEntity entity = ProjectInfoDbUtil.getByProjectName(requireContext(), projectName);
                    if (entity == null) {
                        entity = new ProjectInfoDbEntity();
                        entity.projectName = projectName;
                    }
                    // The device mode is overwritten on every confirm, which moves a reused
                    // project to the current mode.
                    entity.deviceMode = deviceMode;
                    List<ProjectDetailEntity> configDetailEntityList = new ArrayList<>();
                    ProjectDetailEntity configDetailEntity = new ProjectDetailEntity();
                    configDetailEntity.setLineNo(line);
                    configDetailEntity.setLineSpace(lineSpace);
                    configDetailEntityList.add(configDetailEntity);
                    // The stored detail list is replaced with a single-entry JSON array holding
                    // only this line and spacing. initFileData later reads its last entry back.
                    entity.detailList = JSON.toJSONString(configDetailEntityList);
                    entity.time = DateUtils.getyyyyMMddHHmmss();
                    // The project record is written for both new and existing entities.
                    ProjectInfoDbUtil.insertOne(requireContext(), entity);

                    // The singleton config is changed in place before the activity starts, so the
                    // next screen sees these values through the shared instance.
                    configRod.setProjectName(projectName);
                    configRod.setLine(line);
                    configRod.setLineSpace(lineSpace);
                    // All four channels, 0 to 3, are always requested, matching the four channels
                    // that connectErr and channelsVersionSame require.
                    configRod.setChannelIds("0,1,2,3");
                    Log.d(TAG, "mConfig:" + configRod);

                    Intent i = new Intent(getActivity(), MeasureGoldenRodMultipleActivity.class);
                    startActivity(i);
                }
            }
        });

    }
    /**
     * Opens TextViewUtils' integer dialog and writes the confirmed text into tv. The dialog is
     * started without value.
     */
    private void showInputDialog(LayoutImputItemView tv, String value, boolean integer) {
        TextViewUtils.showIntegerDialog(mContext, new TextViewUtils.Listener(){
            @Override
            public void onConfirmClick(String value) {
                tv.setTvValue(value);
            }
        });

    }

    /**
     * The phone location is read on a pool thread. setGpsTv moves the result back to the UI
     * thread.
     */
    private void getGpsDate(int counter, boolean showDialog) {
        BizThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                GpsEntity entity = GpsUtils.getGps(mContext);
                setGpsTv(entity, showDialog);
            }
        });

    }

    /**
     * Loads this device mode's saved projects off the main thread and then shows the pick list.
     * The progress indicator is dismissed both on success and on error.
     */
    private void readData() {
        showProgress();
        DisposableSubscriber<List<ProjectInfoEntity>> mSubscriber = new DisposableSubscriber<List<ProjectInfoEntity>>() {
            @Override
            public void onNext(List<ProjectInfoEntity> fileInfoEntities) {
                // The loaded list itself is not used here. initFileData reads the infoList field,
                // which the callable has already replaced.
                progressDismiss();
                initFileData();
            }

            @Override
            public void onError(Throwable t) {
                progressDismiss();
                t.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };

        // infoList is replaced with a new list on the io thread. Each database row is converted
        // with dbEntityToProjectInfoEntity.
        Flowable.fromCallable(() -> {
                    infoList = new ArrayList<>();
                    List<ProjectInfoDbEntity> projectInfoDbEntities = ProjectInfoDbUtil.getByDeviceMode(requireContext(), deviceMode);
                    for (ProjectInfoDbEntity dbEntity : projectInfoDbEntities) {
                        ProjectInfoEntity projectInfoEntity = new ProjectInfoEntity();
                        ProjectInfoEntity entity = projectInfoEntity.dbEntityToProjectInfoEntity(dbEntity);
                        infoList.add(entity);
                    }

                    return infoList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(mSubscriber);
        // The subscriber is tracked so that it can be disposed together with the others kept in
        // mDisposables.
        mDisposables.add(mSubscriber);
    }

    /**
     * Builds one list item per loaded project, using the project name as both name and value. The
     * list is single choice.
     */
    private void initFileData() {
        List<ListItem> items = new ArrayList<>();
        for (ProjectInfoEntity entity : infoList) {
            ListItem listItem = new ListItem(entity.getProjectName(), entity.getProjectName(), false);
            items.add(listItem);
        }

        ListSelectDialog dialog = new ListSelectDialog(getActivity(), getString(R.string.select_tip), items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked row is matched back to its project by name, so the first project with
                // that name wins.
                for (ProjectInfoEntity entity : infoList) {
                    if (entity.getProjectName().equals(items.get(position).getName())) {
                        ((FragmentMeasureGoldRodMultipleBinding) bindView).layoutProjectName.setTvValue(entity.getProjectName());
                        // The fields are filled from the last detail entry. Because onClickConfirm
                        // always stores a single entry, for such projects this is the line and
                        // spacing of the most recent confirm.
                        int size = entity.getDetailEntityList().size() - 1;
                        ((FragmentMeasureGoldRodMultipleBinding) bindView).layoutLine
                                .setTvValue(entity.getDetailEntityList().get(size).getLineNo()+"");
                        ((FragmentMeasureGoldRodMultipleBinding) bindView).layoutLineSpace
                                .setTvValue(entity.getDetailEntityList().get(size).getLineSpace()+"");
                        projectName = entity.getProjectName();
                        String value = entity.getConfigName();
                        Log.d(TAG, String.format("initFileData - configName:\n %s", value));
                        // Choosing a project refreshes its time and saves it, which marks it as
                        // recently used.
                        entity.setTime(DateUtils.getyyyyMMddHHmmss());
                        ProjectInfoDbUtil.update(requireContext(), new ProjectInfoDbEntity().projectInfoDbEntity2DBEntity(entity));
                        break;
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * With no configuration, nothing is read. A dialog asking for configuration appears only for
     * user-started refreshes.
     */
    private void getGPS(boolean showDialog){
        DeviceGoldMultipleConfig configRod = DeviceGoldSingleConfigSingleInstance.getInstance().getConfig(requireContext());
        if(configRod != null){
            if (showDialog){
                showProgress(getString(R.string.updating_gps_data));
            }
            // A gnss value of 0 means the phone's own location and 2 means the device on channel
            // 0. Any other value only dismisses the progress indicator, leaving the displayed
            // position as it was.
            int gpsMode = configRod.getGnss();
            switch (gpsMode) {
                case 0:
                    /** 使用手机定位*/
                    getGpsDate(0, showDialog);
                    break;
                case 2:
                    /** 从通道0的设备读取定位*/
                    boolean sent = false;
                    // A request is sent to every client on channel 0 whose socket is open and
                    // whose device ID is not empty. Each reply updates the display on its own.
                    for (BaseClient client : DeviceClientContainer.deviceClientList){
                        if (client.getRespose().getSamplingModel() == 0 ){
                            TcpNewClient tcpNewClient = (TcpNewClient)client;
                            // Clients with a closed socket or no device ID are skipped, so they do
                            // not count as sent.
                            if (tcpNewClient.getmSocket().isClosed() || tcpNewClient.getDeviceId().isEmpty()) {
                                continue;
                            }
                            sent = true;
                            // The reply arrives later through the callback. The progress indicator
                            // shown for a user refresh is dismissed in setGpsTv when that reply is
                            // handled.
                            TcpNewClientMultiple.measure(tcpNewClient, new IClientMessage() {
                                @Override
                                public void onReciveData(BaseClient client, byte[] bytes) {
                                    Log.d(TAG, "第一块版基本信息:" + ByteUtils.toHexString2(bytes));
                                    BaseRespose baseRespose = new BaseRespose();
                                    // BaseRespose.response unpacks the raw frame, and only its
                                    // parameter bytes are read below.
                                    byte[] parameter = (baseRespose.response(bytes)).getParameter();
                                    GpsEntity gps = new GpsEntity();
                                    // A 21-byte reply holds longitude (little-endian double, bytes
                                    // 0-7), latitude (bytes 8-15), altitude (float, bytes 16-19)
                                    // and satellite count (byte 20). A reply of any other length
                                    // displays an empty GpsEntity.
                                    if (parameter.length == 21){
                                        double lon = ByteUtils.bytesToDoubleLE(parameter, 0);
                                        double lat = ByteUtils.bytesToDoubleLE(parameter, 8);
                                        float altitude = ByteUtils.byte2float(parameter, 16);
                                        // The satellite byte is turned into hex text and parsed
                                        // back as base 16, which gives its unsigned value. For
                                        // example, 0x0C becomes "0C" and then 12.
                                        String s = ByteUtils.toHexString(parameter[20]);
                                        /**卫星数量*/
                                        int starn = Integer.parseInt(s, 16);
                                        // Both coordinates are passed through
                                        // MathUtils.WGS84toBD09 before they are stored, and the
                                        // same conversion is repeated for the log line.
                                        gps.setLatitude(MathUtils.WGS84toBD09(String.valueOf(lat)));
                                        gps.setLongitude(MathUtils.WGS84toBD09(String.valueOf(lon)));
                                        gps.setSatelliteNum(starn);
                                        gps.setAltitude(altitude);
                                        Log.d(TAG, "经纬度:" + MathUtils.WGS84toBD09(String.valueOf(lat)) + ", " + MathUtils.WGS84toBD09(String.valueOf(lon)) + ", " + altitude + ", " + starn);
                                    }
                                    // Called for every reply. A reply of the wrong length still
                                    // dismisses the progress indicator and reports success.
                                    setGpsTv(gps, showDialog);
                                }
                            });
                        }
                    }
                    // If no eligible channel-0 client exists, no reply will ever arrive, so the
                    // progress indicator for a user refresh is dismissed here.
                    if (!sent && showDialog){
                        progressDismiss();
                    }
                    break;
                default:
                    if (showDialog){
                        progressDismiss();
                    }
                    break;
            }
        }
        else {
            if (showDialog){
                confirmBuilderDialog(getString(R.string.please_set_configuration_parameters_first));
            }
        }

    }
    /**
     * Updates the position rows on the UI thread. The longitude and latitude row shows both values
     * joined with a full-width comma.
     */
    private void setGpsTv(GpsEntity entity, boolean showDialog) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "setGpsTv entity:" + entity);
                // The progress indicator is dismissed and a success tip shown only for
                // user-started refreshes.
                if (showDialog){
                    progressDismiss();
                    DialogUtils.showTipDialog(requireContext(), getString(R.string.update_satellite_num_success), "");
                }
                ((FragmentMeasureGoldRodMultipleBinding) bindView).layoutLonLat.setTvValue(entity.getLongitude() + "，" + entity.getLatitude());
                ((FragmentMeasureGoldRodMultipleBinding) bindView).layoutLongitude.setTvValue(String.valueOf(entity.getLongitude()));
                ((FragmentMeasureGoldRodMultipleBinding) bindView).layoutLatitude.setTvValue(String.valueOf(entity.getLatitude()));
                ((FragmentMeasureGoldRodMultipleBinding) bindView).layoutAltitude.setTvValue(String.valueOf(entity.getAltitude()));
                ((FragmentMeasureGoldRodMultipleBinding) bindView).layoutStar.setTvValue(String.valueOf(entity.getSatelliteNum()));
            }
        });
    }

    /**
     * Handles every reply in the firmware exchange for all channels. updataFirmware sends the
     * update command with this listener, and each reply here continues that channel's update.
     */
    private IClientMessage iTcpClientMessage = new IClientMessage() {
        @Override
        public void onReciveData(BaseClient client, byte[] data) {
            // The command byte chooses the step. 36 (0x24) asks for the firmware file, and 40
            // (0x28) carries the update result.
            BaseRespose baseRespose = new BaseRespose().response(data);
            Log.d(TAG, "下位机升级响应：" + ByteUtils.toHexString(baseRespose.getCmd()));
            if (baseRespose.getCmd() == 36) {
                Log.d(TAG, "FIRMWARE_UPDATE_24：" + ByteUtils.toHexString(baseRespose.getParameter()));
                // isFirstRecived24 is reset by updataFirmware, so TimeUtils.dalay(30 * 1000) runs
                // only for the first 36 reply of an update round, before any file is sent.
                if (isFirstRecived24) {
                    TimeUtils.dalay(30 * 1000);
                    isFirstRecived24 = false;
                }
                // The replying client's sampling model is matched against every connected client,
                // and the file goes to each match.
                for(BaseClient cli : DeviceClientContainer.deviceClientList){
                    Log.d(TAG, "client id："+ client.getSamplingModel() +", " + cli.getSamplingModel());
                    // Channel "0" receives fileBytesA and every other channel receives fileBytesB,
                    // the same board split updataFirmware uses.
                    if (cli.getSamplingModel().equals(client.getSamplingModel())) {
                        /**对应通道发送固件文件*/
                        if ("0".equals(client.getSamplingModel())) {
                            TcpNewClientMultiple.sendFirmwareFile((TcpNewClient) cli, fileBytesA, iTcpClientMessage);
                        } else {
                            TcpNewClientMultiple.sendFirmwareFile((TcpNewClient) cli, fileBytesB, iTcpClientMessage);
                        }
                    }
                }

            } else if (baseRespose.getCmd() == 40) {/**升级结果响应*/

                // The result is decoded with ByteUtils.byteToInt3, and only the value 1 is treated
                // as success.
                Log.d(TAG, "FIRMWARE_UPDATE_RESPONSE_28：" + client.getDeviceId() + ", " + ByteUtils.toHexString(baseRespose.getParameter()) + ", " + ByteUtils.byteToInt3(baseRespose.getParameter()));

                // On success the stored device version is set to the version that was sent,
                // currentVersionA for channel 0, so channelsVersionSame sees the new version
                // without a reconnect.
                if (ByteUtils.byteToInt3(baseRespose.getParameter()) == 1) {
                    /**赋值当前版本A 或者 B*/
                    if ("0".equals(client.getSamplingModel()) && !currentVersionA.isEmpty()) {/**通道0更新固件A*/
                        ((TcpNewClient)client).setDeviceVer(currentVersionA);
                    } else if (!currentVersionB.isEmpty()) {
                        ((TcpNewClient)client).setDeviceVer(currentVersionB);
                    }

                    /**都下载完后才提示下载完成*/
                    if (finshedNum.decrementAndGet() == 0) {
                        // The success toast appears once, when the last outstanding channel
                        // reports success. For example, with three channels updated, finshedNum
                        // counts 3, 2, 1, 0 and only the 0 step shows it.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDismiss();
                                ToastUtil.showShortToast(new StringBuilder(getString(R.string.firmware_update_success)).toString());
                            }
                        });
                    }

                }
            }

        }
    };
    /**
     * Version of the board A package sent in the current round. It is written as the device
     * version after a successful update.
     */
    private String currentVersionA = "";
    /**
     * Version of the board B package sent in the current round, used in the same way for the
     * non-zero channels.
     */
    private String currentVersionB = "";
    /**
     * True until the first 36 reply of an update round has been handled.
     */
    private boolean isFirstRecived24;
    /**连接检测*/
    private boolean connectErr(){
        // Starts with all four channel IDs and removes each connected client's sampling model.
        // Whatever is left is the set of missing channels.
        ArrayList<String> list = new ArrayList<>();
        list.add("0");
        list.add("1");
        list.add("2");
        list.add("3");
        // Each client is cast to TcpNewClient to read its response's sampling model.
        for(BaseClient client : DeviceClientContainer.deviceClientList){
            int samplingModel = ((TcpNewClient)client).getRespose().getSamplingModel();
            // A sampling model outside 0 to 3 matches nothing and has no effect. A repeated one
            // removes nothing more.
            list.remove(String.valueOf(samplingModel));
        }
        Log.d("sss", "list:" + list);
        if (!list.isEmpty()){
            StringBuilder stringBuilder = new StringBuilder();
            for(String i : list){
                int idx = -1;
                switch(i){
                    case "0":
                        idx = 0;;
                        break;
                    case "1":
                        idx = 1;;
                        break;
                    case "2":
                        idx = 2;;
                        break;
                    case "3":
                        idx = 3;;
                        break;
                }
                // Channels are labelled 0, Ex, Ey and Hz. For example, with only channels 0 and 2
                // connected, the message gets " Ex Hz ".
                switch(idx){
                    case 0: stringBuilder.append(" " + 0); break;
                    case 1: stringBuilder.append(" " + "Ex"); break;
                    case 2: stringBuilder.append(" " + "Ey"); break;
                    case 3: stringBuilder.append(" " + "Hz"); break;
                }
            }
            // A trailing space is added and the label string is passed as the format argument of
            // the disconnect message.
            TipDialog tipDialog = TipDialog.getInstance(getString(R.string.tip_channel_connect_disconnect_retry_2, stringBuilder.append(" ").toString()));
            tipDialog.show(getChildFragmentManager(), "connect");
            // true stops onClickConfirm.
            return true;
        }
        /**检测连接_end*/
        return false;

    }

    /**
     * Compares the newest stored packages with device versions: board A against channel 0 and
     * board B against every other channel. If any channel is behind, it asks the user whether to
     * update. The callback runs with false when nothing needs updating.
     */
    private boolean updataFirmware(CB cb) {
        // Resets the per-round state read by iTcpClientMessage before any command can be sent.
        isFirstRecived24 = true;
        finshedNum.set(0);
        // Maps a channel ID to its "old->new" version text for the dialog. A repeated channel ID
        // keeps only its last entry.
        Map<Byte, String> map = new HashMap<>();
        boolean flag = false;

        /**获取板A最新升级包*/
        List<FirmwareDbEntity> firmwareDbEntityA = FirmwareDbUtil.getAllByName(requireContext(), FirmwareUpdateUtils.EH_A);
        // Only the first entry of each list is used as the newest package.
        List<FirmwareDbEntity> firmwareDbEntityB = FirmwareDbUtil.getAllByName(requireContext(), FirmwareUpdateUtils.EH_B);

        for (FirmwareDbEntity entity : firmwareDbEntityA) {
            Log.d(TAG, "firmwareDbEntity:" + entity);
        }


        // Board A is considered only when its package file exists on disk. A missing file leaves
        // channel 0 out of the update check.
        if (firmwareDbEntityA != null && !firmwareDbEntityA.isEmpty()) {
            FirmwareDbEntity firmwareDbEntity = firmwareDbEntityA.get(0);
            Log.d(TAG, "firmwareDbEntityA:" + firmwareDbEntity);
            File file = null;
            if (firmwareDbEntity.getLocalFilePath() != null){
                file = new File(firmwareDbEntity.getLocalFilePath());
            }
            if (file != null &&file.exists()) {
                // The board A image is read during this check as well as on OK.
                fileBytesA = FileUtils.readFileToByteArray(firmwareDbEntity.getLocalFilePath());
                /****比较通道0的版本号，判断是否更新*/
                for(BaseClient client : DeviceClientContainer.deviceClientList) {
                    if (client.getRespose().getSamplingModel() == 0) {
                        if (FirmwareUpdateUtils.needUpdate(firmwareDbEntity.getVersionCode(), ((TcpNewClient)client).getDeviceVer())) {
                            // For example, a device on 1.0.2 with package 1.0.3 gives the entry 0
                            // -> "1.0.2->1.0.3", if FirmwareUpdateUtils.needUpdate reports it.
                            map.put(client.getRespose().getSamplingModel(), ((TcpNewClient)client).getDeviceVer() + "->" + firmwareDbEntity.getVersionCode());
                            flag = true;
                        }
                    }
                }
            }
        }



        /**获取板B最新升级包*/
        if (firmwareDbEntityB != null && !firmwareDbEntityB.isEmpty()) {
            FirmwareDbEntity firmwareDbEntity = firmwareDbEntityB.get(0);
            Log.d(TAG, "firmwareDbEntityB:" + firmwareDbEntity);
            File file = null;
            if (firmwareDbEntity.getLocalFilePath() != null){
                file = new File(firmwareDbEntity.getLocalFilePath());
            }
            // Board B's image is not read here. fileBytesB is filled only in the OK handler.
            if (file != null &&file.exists()) {
                for(BaseClient client : DeviceClientContainer.deviceClientList) {
                    // Every channel except 0 is checked against board B.
                    if (client.getRespose().getSamplingModel() != 0) {
                        if (FirmwareUpdateUtils.needUpdate(firmwareDbEntity.getVersionCode(), ((TcpNewClient)client).getDeviceVer())) {
                            map.put(client.getRespose().getSamplingModel(), ((TcpNewClient)client).getDeviceVer() + "->" + firmwareDbEntity.getVersionCode());
                            flag = true;
                        }
                    }
                }
            }
        }


        /**弹框确认，是否更新*/
        if (flag){
            // Each line shows a channel label and its "old->new" text under the heading string.
            StringBuilder stringBuilder = new StringBuilder(getString(R.string.xwjyxbb));
            stringBuilder.append("\n");
            for (byte channelId: map.keySet()){
                switch (channelId) {
                    case 0:
                        stringBuilder.append("\n" + 0 + ":  ");
                        break;
                    case 1:
                        stringBuilder.append("\n" + "Ex" + ":  ");
                        break;
                    case 2:
                        stringBuilder.append("\n" + "Ey" + ":  ");
                        break;
                    case 3:
                        stringBuilder.append("\n" + "Hz" + ":  ");
                        break;
                }
                stringBuilder.append(map.get(channelId));
            }

            TipDialog tipDialog = TipDialog.getInstance(null, stringBuilder.toString(), getString(R.string.update_now), getString(R.string.not_to_upgrade), true);
            tipDialog.setListener(new TipDialog.Listener() {
                // Closing the dialog skips the update and continues confirm as if nothing were
                // outdated.
                @Override
                public void tipDialogClickClose() {
                    cb.needUpdate(false);
                }

                @Override
                public void tipDialogClickOK() {
                    // The OK path repeats the version checks and sends the update command only to
                    // channels still behind. Measurement does not start from here.
                    showProgress(getString(R.string.updating),60000);

                    if (firmwareDbEntityA != null && !firmwareDbEntityA.isEmpty()) {
                        FirmwareDbEntity firmwareDbEntity = firmwareDbEntityA.get(0);
                        Log.d(TAG, "firmwareDbEntityA:" + firmwareDbEntity);
                        File file = null;
                        if (firmwareDbEntity.getLocalFilePath() != null){
                            file = new File(firmwareDbEntity.getLocalFilePath());
                        }
                        if (file != null &&file.exists()) {
                            // The image is read again so that fileBytesA holds the package being
                            // sent when iTcpClientMessage answers a 36 reply.
                            fileBytesA = FileUtils.readFileToByteArray(firmwareDbEntity.getLocalFilePath());

                            for(BaseClient client : DeviceClientContainer.deviceClientList) {
                                if (client.getRespose().getSamplingModel() == 0) {
                                    if (FirmwareUpdateUtils.needUpdate(firmwareDbEntity.getVersionCode(), ((TcpNewClient)client).getDeviceVer())) {
                                        // Recorded so that a successful result reply can set this
                                        // version on the device.
                                        currentVersionA = firmwareDbEntity.getVersionCode();
                                        Log.d(TAG, "743:" + client.getRespose().getSamplingModel() + ", ver:" + ((TcpNewClient)client).getDeviceVer() + ", " + firmwareDbEntity.getVersionCode());
                                        // A 100 ms pause is placed before each update command is
                                        // sent.
                                        TimeUtils.dalay(100);
                                        /**发送升级消息*/
                                        TcpNewClientMultiple.updateFirmware((TcpNewClient) client, firmwareDbEntity.getFileLength(), firmwareDbEntity.getCrcCode(), iTcpClientMessage);
                                        // Each update sent here is later matched by one decrement
                                        // in iTcpClientMessage.
                                        finshedNum.addAndGet(1);
                                    }
                                }
                            }
                        }
                    }

                    /**获取板B最新升级包*/
                    if (firmwareDbEntityB != null && !firmwareDbEntityB.isEmpty()) {
                        FirmwareDbEntity firmwareDbEntity = firmwareDbEntityB.get(0);
                        Log.d(TAG, "firmwareDbEntityB:" + firmwareDbEntity);
                        File file = null;
                        if (firmwareDbEntity.getLocalFilePath() != null){
                            file = new File(firmwareDbEntity.getLocalFilePath());
                        }
                        if (file != null &&file.exists()) {
                            // fileBytesB is filled only here, before any board B update command is
                            // sent.
                            fileBytesB = FileUtils.readFileToByteArray(firmwareDbEntity.getLocalFilePath());
                            for(BaseClient client : DeviceClientContainer.deviceClientList) {
                                if (client.getRespose().getSamplingModel() != 0) {
                                    if (FirmwareUpdateUtils.needUpdate(firmwareDbEntity.getVersionCode(), ((TcpNewClient)client).getDeviceVer())) {
                                        currentVersionB = firmwareDbEntity.getVersionCode();
                                        Log.d(TAG, "743:" + client.getRespose().getSamplingModel() + ", ver:" + ((TcpNewClient)client).getDeviceVer() + ", " + firmwareDbEntity.getVersionCode());
                                        TimeUtils.dalay(100);
                                        /**发送升级消息*/
                                        TcpNewClientMultiple.updateFirmware((TcpNewClient) client, firmwareDbEntity.getFileLength(), firmwareDbEntity.getCrcCode(), iTcpClientMessage);
                                        finshedNum.addAndGet(1);
                                    }
                                }
                            }
                        }
                    }

                }


                @Override
                public void tipDialogClickCancel() {
                }
            });
            tipDialog.show(getChildFragmentManager(), "update_dialog");
            // While the dialog is open the callback gets true, which it ignores.
            cb.needUpdate(true);
        } else {
            // Nothing is outdated, so confirm continues at once.
            cb.needUpdate(false);
        }

        // onClickConfirm ignores this value and relies on the callback.
        return flag;
    }

    /**判断4个通道的版本是否一致*/
    private boolean channelsVersionSame(){
        // Collects every client's device version, both into a set to count distinct values and
        // into a channel map used for the dialog text.
        boolean isEmpty = false;
        Set<String> set = new HashSet<String>();
        Map<Byte, String> map = new HashMap<>();
        int num = 0;
        // num counts clients, not distinct channels, so two clients on one channel still add two.
        for(BaseClient client : DeviceClientContainer.deviceClientList){
            if (client.getRespose() != null) {
                Log.d("sss", "client getSamplingModel():" + client.getRespose().getSamplingModel());
            }
            Log.d("sss", "client version:" + ((TcpNewClient)client).getDeviceVer());
            if (((TcpNewClient)client).getDeviceVer().isEmpty()) {
                isEmpty = true;
            }
            num ++;
            set.add(((TcpNewClient)client).getDeviceVer());
            // getRespose() is read here without the null check used for logging above.
            map.put(client.getRespose().getSamplingModel(), ((TcpNewClient)client).getDeviceVer());
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Builds one line per channel, with the same labels used by connectErr and updataFirmware.
        for (byte channelId : map.keySet()) {
            switch (channelId){
                case 0:
                    stringBuilder.append("\n"+ 0+ ":  ");
                    break;
                case 1:
                    stringBuilder.append("\n"+ "Ex"+ ":  ");
                    break;
                case 2:
                    stringBuilder.append("\n"+ "Ey"+ ":  ");
                    break;
                case 3:
                    stringBuilder.append("\n"+ "Hz"+ ":  ");
                    break;
            }
            stringBuilder.append(map.get(channelId));
        }

        Log.d("sss", "set:" + set.size() + ", " + set);
        // Fewer than four clients is reported before empty or mismatched versions.
        if(num < 4){ /**连接成功的客户端数量没有达到4个*/
            DialogUtils.showTipDialog(requireContext(), null, getString(R.string.tip_channel_connect_disconnect_retry));
            return false;
        }
        // A client with an empty version gets its own message, with the per-channel list appended.
        if (isEmpty){
            DialogUtils.showTipDialog(requireContext(), null, getString(R.string.xwjwcsh) + stringBuilder);
            return false;
        }
        // For example, versions 1.2, 1.2, 1.2 and 1.3 give a set of two and block the measurement.
        if (set.size() != 1){
            DialogUtils.showTipDialog(requireContext(), null, getString(R.string.xwjbbbyz) + stringBuilder);
            return false;
        }
        // Exactly four or more clients sharing one non-empty version let confirm continue.
        return true;
    }
}
