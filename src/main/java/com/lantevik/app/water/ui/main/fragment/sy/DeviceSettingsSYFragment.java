/*
 * Shows the instrument settings screen and imports survey files from a connected Bluetooth device.
 * On open, it fills the device type from preferences, the processing and AI config names, and a
 * battery icon that a local broadcast keeps current. The `IClientMessage` callback drives the
 * import: a file-number list opens a single-select dialog, and confirming sends a `ReadFileReq` to
 * each Bluetooth client. When file data comes back, it is turned into `ADMTEntity` records on an
 * IO thread and saved to a `.dat` file. `selectLineName` and the clients'
 * `readDataStatus`/`currentSelectFileNum` flags are set at request time and read or cleared when
 * the data arrives.
 */
package com.lantevik.app.water.ui.main.fragment.sy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.bluetooth.BluetoothClient;
import com.lantevik.app.water.bluetooth.req.ReadFileReq;
import com.lantevik.app.water.bluetooth.res.BaseRes;
import com.lantevik.app.water.bluetooth.res.ReadFileDataRes;
import com.lantevik.app.water.bluetooth.res.ReadFileNumsRes;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.FragmentDeviceSettingsNoneBinding;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.oldv.ADMTEntity;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.ui.m.AiParamModel;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.DeviceModelUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.view.DataProcessingDialog;
import com.lantevik.app.water.view.DeviceSettingAiShowDialog;
import com.lantevik.app.water.view.SingleSelectDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.alibaba.fastjson.JSON;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements `View.OnClickListener` so that one `onClick` serves the back button, both option rows
 * and the confirm button registered in `initListeners`.
 */
public class DeviceSettingsSYFragment extends BaseBindFragment<FragmentDeviceSettingsNoneBinding> implements View.OnClickListener {
    private static final String TAG = DeviceSettingsSYFragment.class.getSimpleName();

    /**
     * `deviceModeCache` is the raw mode string from preferences; it is shown through
     * `DeviceModelUtils` and written into every saved entity as the device model.
     */
    private String deviceModeCache, deviceMode;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set when the user confirms a file in the selection dialog, then used as project name, file
     * name part and both name arguments of the save; null until a file is chosen.
     */
    private String selectLineName;
    /**
     * Holds the latest save pipeline so `onDestroy` can dispose it; each received file replaces
     * the previous reference.
     */
    private Disposable readFileDisposable;

    @Override
    public FragmentDeviceSettingsNoneBinding getViewBinding(ViewGroup container) {
        return FragmentDeviceSettingsNoneBinding.inflate(
                LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        bindView.includeTitle.tvBarTitle.setText(R.string.instrument_setup);

        // `deviceModeCache` must be loaded before `setDeviceValue` runs, because that method
        // displays it.
        deviceModeCache = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        deviceMode = DeviceModeMapConfig.getMode(deviceModeCache);
        setDeviceValue();
        initProcessParamConfig();
        initBatCurrent();
    }

    /**
     * 获取soft configuration里处理参数、AI数据
     */
    public void initProcessParamConfig() {
        FixDataProcessParamConfig param = DataFileUtils.getFixDataProcessParamConfig(requireContext());
        // When no processing config is found, the processing row keeps its layout default.
        if (param != null) {
            bindView.layoutProcessing.setTvValue(param.getConfigName());
        }

        String aiJson = PreferencesUtils.getInstance().getAiParam();
        // A null or empty JSON string skips parsing, and a null parse result also leaves the AI
        // row unchanged.
        if (!(aiJson == null || aiJson.isEmpty())) {
            AiParamModel aiParamModel = JSON.parseObject(aiJson, AiParamModel.class);
            if (aiParamModel != null){
                bindView.layoutAi.setTvValue(aiParamModel.getConfigName());
            }
        }
    }

    private void initBatCurrent() {
        bindView.includeTitle.tvBatCurrent.setVisibility(View.VISIBLE);
        bindView.includeTitle.ivBatCurrent.setVisibility(View.VISIBLE);
        // The rotating text animation is started only under `MainActivity`, but the icon below is
        // always set from `MainActivity`'s static `batCurrentRes`.
        if (requireActivity() instanceof MainActivity) {
            bindView.includeTitle.tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData(new String[0])
                    .startSwitch(4000);
        }
        bindView.includeTitle.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.aidu.battery".equals(intent.getAction())) {
                    // The extra carries a drawable resource id; if `bgRes` is absent, the white
                    // battery icon is used.
                    int bat = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.includeTitle.ivBatCurrent.setImageResource(bat);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.aidu.battery");
        // Registered with `LocalBroadcastManager`, so only in-app broadcasts reach it; `onDestroy`
        // unregisters it.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void initListeners() {
        bindView.includeTitle.ivBack.setOnClickListener(this);
        bindView.layoutProcessing.setOnClickListener(this);
        bindView.layoutAi.setOnClickListener(this);
        bindView.tvConfirm.setOnClickListener(this);
    }

    private void setDeviceValue() {
        bindView.tvConfirm.setText(getString(R.string.file_browsing));

        bindView.layoutDeviceType.setKey(getString(R.string.device_type));
        bindView.layoutDeviceType.setTvValue(DeviceModelUtils.getOutDeviceModel(deviceModeCache));
        bindView.ivDeviceStatus.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The receiver exists only once `initBatCurrent` has run, and the disposable only once
        // file data has arrived, hence both null checks.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        }
        if (readFileDisposable != null) {
            readFileDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the bound views, so only the four registered in
        // `initListeners` trigger an action.
        if (v == bindView.includeTitle.ivBack) {
            clickBack();
        } else if (v == bindView.layoutProcessing) {
            clickProcessing();
        } else if (v == bindView.layoutAi) {
            clickAi();
        } else if (v == bindView.tvConfirm) {
            clickConfirm();
        }
    }

    IClientMessage callback = new IClientMessage() {
        @Override
        public void onReciveData(BaseClient client, byte[] msg) {
            // Raw bytes are parsed into a `BaseRes` subtype; only `ReadFileNumsRes` is acted on,
            // while file contents come already parsed through `onReciveFileDate`.
            BaseRes baseRes = BaseRes.response(msg);
            Log.d("sss", "onReciveData baseRes：" + baseRes.getCmd());
            if (baseRes instanceof ReadFileNumsRes) {
                onReadFileNum(baseRes);
            }
        }

        @Override
        public void onReciveFileDate(BaseClient client, ReadFileDataRes readFileDataRes) {
            Log.d("sss", "onReciveFileDate");
            onReadFileData(readFileDataRes);
        }
    };

    /**
     * 收到文件编号后弹出对话框选择
     */
    private void onReadFileNum(BaseRes baseRes) {
        ReadFileNumsRes readFileNumsRes = (ReadFileNumsRes) baseRes;
        List<ReadFileNumsRes.FileNum> fileNums = (List<ReadFileNumsRes.FileNum>) readFileNumsRes.getData();
        List<ListItem> list = new ArrayList<>();
        // Each entry uses `f.toString()` as both label and name; the list keeps `fileNums` order,
        // so a dialog index maps straight back to `fileNums`.
        for (ReadFileNumsRes.FileNum f : fileNums) {
            list.add(new ListItem(f.toString(), f.toString(), false));
        }
        // With no file numbers, no dialog is shown and the request ends silently.
        if (list.isEmpty()) {
            return;
        }
        // The first file is preselected, so confirming without a choice picks index 0.
        list.get(0).setSelected(true);

        // The dialog is shown through `runOnUiThread`, which runs the work at once when already on
        // the UI thread and posts it otherwise.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SingleSelectDialog instance = SingleSelectDialog.getInstance();
                instance.setList(list);
                instance.setListener(new SingleSelectDialog.Listener() {
                    @Override
                    public void onConfirmClick(int index) {
                        showProgress();
                        // Stored before the request is sent, so `onReadFileData` can name the
                        // project and file after this selection.
                        selectLineName = list.get(index).getName();

                        // Every `BluetoothClient` in the container is marked as reading and sent
                        // the same request; other client types are skipped.
                        for (BaseClient deviceClient : DeviceClientContainer.deviceClientList) {
                            if (deviceClient instanceof BluetoothClient) {
                                BluetoothClient bluetoothClient = (BluetoothClient) deviceClient;
                                bluetoothClient.readDataStatus = true;
                                bluetoothClient.currentSelectFileNum = fileNums.get(index);
                                int num = fileNums.get(index).getNum();
                                bluetoothClient.sendToBlu(new ReadFileReq(num));
                            }
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                instance.show(getChildFragmentManager(), "singleSelectDialog");
            }
        });
    }

    /**
     * 读取设备保存的数据
     */
    private void onReadFileData(BaseRes baseRes) {
        // The context is captured here on the calling thread, so the IO-thread callable does not
        // call `requireContext` itself.
        Context context = requireContext();
        readFileDisposable = Flowable
                .fromCallable(() -> {
                    // Clears the reading flag and selected file on every Bluetooth client first,
                    // ending the state set in `onConfirmClick`, even if the conversion below later
                    // fails.
                    for (BaseClient deviceClient : DeviceClientContainer.deviceClientList) {
                        if (deviceClient instanceof BluetoothClient) {
                            BluetoothClient bluetoothClient = (BluetoothClient) deviceClient;
                            bluetoothClient.readDataStatus = false;
                            bluetoothClient.currentSelectFileNum = null;
                        }
                    }

                    ReadFileDataRes readFileDataRes = (ReadFileDataRes) baseRes;
                    List<ReadFileDataRes.Line> lines = readFileDataRes.getLines();

                    List<IMeasureData> listADMT = new ArrayList<>();
                    for (ReadFileDataRes.Line line : lines) {
                        ADMTEntity admtEntity;
                        Log.d("sss", "line.toString() = \"" + line.toString() + "\".");
                        // Lines with offset 0 are dropped entirely and produce no entities.
                        if (line.getOffset() == 0) {
                            continue;
                        }

                        // Each value in a line becomes one entity sharing that line's number,
                        // offset and timestamp source.
                        for (int i = 0; i < line.getValues().size(); i++) {
                            admtEntity = new ADMTEntity();
                            admtEntity.set项目名称(selectLineName);
                            admtEntity.set测线编号(line.getNum());
                            admtEntity.set测线间距(0);
                            admtEntity.setGPS坐标("");
                            admtEntity.set测量时间(DateUtils.getSystemDateTime());
                            admtEntity.set测点增量(line.getOffset());
                            // The device id comes from the first client in the container, so the
                            // list must not be empty when data arrives.
                            admtEntity.set设备编号(DeviceClientContainer.deviceClientList.get(0).getDeviceId());
                            admtEntity.set设备型号(deviceModeCache);
                            // 每个点深度依次减 5
                            admtEntity.setDepth(-5 * (i + 1));
                            // rawData
                            float value = line.getValues().get(i);
                            admtEntity.setRawData(value);

                            listADMT.add(admtEntity);
                        }
                    }

                    // For example, a selected name "12" gives `SY_line_12.dat` under the
                    // device-specific directory from `FilePath`.
                    String fileName = "SY_line_" + selectLineName + ".dat";
                    String path = FilePath.getPathByDevice(context) + fileName;
                    Log.d("sss", "path:" + path);

                    // 保存数据
                    return DataFileUtils.autoSaveADMTSYDataFile(context, listADMT, path, selectLineName, selectLineName);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String fileName) throws Throwable {
                        // Dismisses the progress shown in `onConfirmClick`, then reports a
                        // completed export.
                        progressDismiss();
                        DialogUtils.showTipDialog(requireContext(), null, getString(R.string.export_complete));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Reached by any exception thrown while converting or saving, or by the
                        // timeout; the user sees a read-failure tip.
                        throwable.printStackTrace();
                        progressDismiss();
                        DialogUtils.showTipDialog(requireContext(), null, getString(R.string.read_data_failed_tip));
                    }
                });
    }

    /**
     * 点击     文件浏览
     */
    private void clickConfirm() {
        // Switches to the file list only when hosted by `MainActivity`; in any other host the
        // click does nothing.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.FILELIST);
        }
    }

    /**
     * 点击     返回
     */
    private void clickBack() {
        // Same host check as `clickConfirm`, returning to the home fragment.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
        }
    }

    /**
     * 点击     数据处理选项
     */
    private void clickProcessing() {
        // The listener only updates the label, and a null config name leaves the current value
        // shown.
        DataProcessingDialog dataProcessingDialog = DataProcessingDialog.getInstance();
        dataProcessingDialog.setListener(new DataProcessingDialog.Listener() {
            @Override
            public void select(String configName) {
                if (configName != null) {
                    bindView.layoutProcessing.setTvValue(configName);
                }
            }
        });
        dataProcessingDialog.show(getChildFragmentManager(), "DataProcessingDialog");
    }

    /**
     * Created lazily and scoped to the activity, so `loadData` runs only on this fragment's first
     * AI click and later dialogs reuse the loaded model.
     */
    private AiShowViewModel aiVm = null;

    /**
     * 点击     AI选项
     */
    private void clickAi() {
        // A fresh dialog is built on each click, while the view model passed to it is shared.
        DeviceSettingAiShowDialog aiDialog = new DeviceSettingAiShowDialog();
        if (aiVm == null) {
            aiVm = new ViewModelProvider(requireActivity()).get(AiShowViewModel.class);
            aiVm.loadData(requireContext());
        }
        aiDialog.setAiShowViewModel(aiVm);
        aiDialog.setOnDialogListener(new DeviceSettingAiShowDialog.OnDialogListener() {
            @Override
            public void changeConfig(AiParamModel aiParamModel) {
                // Choosing a config updates the AI row label and closes the dialog; cancelling
                // leaves the label as it was.
                bindView.layoutAi.setTvValue(aiParamModel.getConfigName());
                aiDialog.dismiss();
            }
        });
        aiDialog.show(getChildFragmentManager(), "aiD");
    }
}
