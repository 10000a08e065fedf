/*
 * Shows the measurement files found in the device's storage as a selectable list, and runs the
 * toolbar actions on the selected entries: view, open, rename, delete, cloud backup and export
 * from a connected Bluetooth instrument. initData rebuilds the list on a background thread each
 * time the fragment resumes. It also keeps the full result in allFileList, so the search filter
 * always works from the last complete load. Selection lives in each entry's isSelect flag, and
 * most actions first scan the adapter data for exactly one selected item. Export is a two-step
 * exchange: the file-count reply opens a picker that records selectLineName, and the later
 * file-data reply uses that name to build and save a .dat file.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.adapter.FileDbAdapter;
import com.lantevik.app.water.bluetooth.BluetoothClient;
import com.lantevik.app.water.bluetooth.req.ReadFileNumsReq;
import com.lantevik.app.water.bluetooth.req.ReadFileReq;
import com.lantevik.app.water.bluetooth.res.BaseRes;
import com.lantevik.app.water.bluetooth.res.ReadFileDataRes;
import com.lantevik.app.water.bluetooth.res.ReadFileNumsRes;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.databinding.ActivityFileListNewBinding;
import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.util.FileDbUtil;
import com.lantevik.app.water.db.util.ProjectInfoDbUtil;
import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.entity.oldv.ADMTEntity;
import com.lantevik.app.water.network.ServicesForHOST3;
import com.lantevik.app.water.network.response.UploadFileResponse;
import com.lantevik.app.water.network.services.MiscService;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IClientMessage;
import com.lantevik.app.water.ui.main.DrawSmoothActivity;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.MeasureADMTDataViewActivity;
import com.lantevik.app.water.ui.main.ShareCloudFileActivity;
import com.lantevik.app.water.ui.v.DataViewSmoothActivity;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.DateUtils;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.FileUtils;
import com.lantevik.app.water.util.NetWorkUtil;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.view.InputNameDialog;
import com.lantevik.app.water.view.MappingDialog;
import com.lantevik.app.water.view.NeedLoginDialog;
import com.lantevik.app.water.view.SingleSelectDialog;
import com.lantevik.app.water.view.TipDialog;
import com.lantevik.app.water.widget.listDailog.ListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Takes all of its views from the ActivityFileListNewBinding that getViewBinding returns, and
 * keeps its long-running work in RxJava jobs that report back on the main thread.
 */
public class FileListFragment extends BaseBindFragment<ActivityFileListNewBinding> {
    private final String TAG = FileListFragment.class.getSimpleName();
    /**
     * Initial backing list handed to the adapter. After the first load the adapter holds the list
     * passed to setNewData instead, so read entries through adapter.getData() rather than this
     * field.
     */
    ArrayList<FileDbEntity> mList;
    private FileDbAdapter adapter;
    /**
     * Battery-icon receiver, created only when the host is MainActivity. It stays null otherwise,
     * which onDestroyView checks before unregistering.
     */
    private BroadcastReceiver receiver;
    private MappingDialog selectDialog = null;
    /**
     * Source of truth for the select-all toggle. Each click sets the button's checked state from
     * it, and an item click that clears a selection resets it to false.
     */
    private boolean selectedAll = false;
    private String mKeyword = "";
    public static boolean needRefresh;
    /**
     * Timeout in seconds for the damaged-file repair job started from checkFileBreak.
     */
    private int timeOutSecond = 120;

    @Override
    public ActivityFileListNewBinding getViewBinding(ViewGroup container) {
        // Inflates without attaching to the container (attachToRoot false), so the parent adds the
        // returned root itself.
        return ActivityFileListNewBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        bindView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindView.tvSearch.setEnabled(false);
        bindView.tvSearch.setVisibility(View.GONE);
        bindView.tvHelp.setVisibility(View.GONE);
        mList = new ArrayList<>();
        adapter = new FileDbAdapter(mList);
        bindView.rvList.setAdapter(adapter);
        bindView.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The arrow marks the current sort direction. The time header's click handler flips it by
        // looking for the up arrow, so the label must always end with one of the two arrows.
        bindView.tvTime.setText(getString(R.string.time) + "↓");
        // The title, back button and battery indicator are set up only when the host is
        // MainActivity, because the back action calls its changeFragmentWithBg to return to the
        // home screen.
        if (requireActivity() instanceof MainActivity) {
            bindView.include.tvBarTitle.setText(R.string.file_browsing);
            bindView.include.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            });
            initBatCurrent();
        }
    }

    private void initBatCurrent() {
        bindView.include.tvBatCurrent.setVisibility(View.VISIBLE);
        bindView.include.ivBatCurrent.setVisibility(View.VISIBLE);
        // Starts the bar's text switcher with slide-in and slide-out animations and a switch value
        // of 4000.
        bindView.include.tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation)
                .setOutAnimation(R.anim.animation_down_up_out_animation)
                .bindData()
                .startSwitch(4000);
        bindView.include.ivBatCurrent.setImageResource(MainActivity.batCurrentRes);
        // Swaps the battery icon whenever the battery action is broadcast with a "bgRes" drawable
        // id. When that extra is missing, the white battery icon is shown.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.aidu.battery".equals(intent.getAction())) {
                    int bgRes = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    bindView.include.ivBatCurrent.setImageResource(bgRes);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.aidu.battery");
        // Registered with LocalBroadcastManager, so only broadcasts sent through the same manager
        // inside this app reach it. It is unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, intentFilter);
    }

    /**
     * Redraws the list when it receives a message whose what is 1; it ignores every other message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            msg.getData();
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Complete result of the last initData load. The search filter reads from here, so each
     * keyword is matched against every file rather than against an earlier filtered list.
     */
    private List<FileDbEntity> allFileList;

    @Override
    protected boolean needDisposable() {
        return true;
    }

    @Override
    public void initListeners() {
        bindView.rbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles every entry currently in the adapter, which after a search means only
                // the filtered entries, then redraws the whole list.
                if (!selectedAll) {
                    bindView.rbAll.setChecked(true);
                    selectedAll = true;
                    for (FileDbEntity e : adapter.getData()) {
                        e.isSelect = true;
                    }
                } else {
                    bindView.rbAll.setChecked(false);
                    selectedAll = false;
                    for (FileDbEntity e : adapter.getData()) {
                        e.isSelect = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        bindView.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the adapter's current list in place and swaps the arrow. The next
                // initData reload replaces the list with a freshly loaded one.
                Collections.reverse(adapter.getData());
                adapter.notifyDataSetChanged();
                if (bindView.tvTime.getText().toString().contains("↑")) {
                    bindView.tvTime.setText(getString(R.string.time) + "↓");
                } else {
                    bindView.tvTime.setText(getString(R.string.time) + "↑");
                }
            }
        });
        bindView.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmBuilderDialog(getString(R.string.is_coming_soon));
            }
        });
        bindView.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the search only reveals the search row. Closing it clears the text and
                // keyword and reloads, so the list returns to all files.
                if (bindView.llSearch.getVisibility() == View.GONE) {
                    bindView.llSearch.setVisibility(View.VISIBLE);
                } else {
                    bindView.etSearch.setText("");
                    mKeyword = "";
                    bindView.llSearch.setVisibility(View.GONE);
                    initData();
                }
            }
        });
        bindView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field reloads from storage instead of restoring allFileList, so the
                // list also picks up files added since the last load.
                if (s.toString().isEmpty()) {
                    initData();
                    return;
                }
                // Nothing is filtered until a first load has filled allFileList.
                if (adapter == null || allFileList == null || allFileList.isEmpty()) {
                    return;
                }
                ArrayList<FileDbEntity> filterList = new ArrayList<>();
                for (FileDbEntity e : allFileList) {
                    // Case-sensitive substring match on the file name: typing "line" keeps
                    // "SY_line_3.dat" but drops "Line1.dat".
                    if (e.fileName.contains(s)) {
                        filterList.add(e);
                    }
                }
                // Only the adapter receives the filtered list; allFileList keeps the full set for
                // the next keystroke.
                adapter.setNewData(filterList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bindView.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileDbEntity> fileEntityList = adapter.getData();
                if (fileEntityList.size() > 0) {
                    // Indices are pushed to the front, so the list ends up in descending order;
                    // selecting rows 1 and 3 gives [3, 1]. Removing row 3 first leaves row 1 at
                    // the same position, which ascending order would not.
                    LinkedList<Integer> selectIndexs = new LinkedList<>();
                    for (int i = 0; i < fileEntityList.size(); i++) {
                        if (fileEntityList.get(i).isSelect)
                            selectIndexs.add(0, i);
                    }
                    if (selectIndexs.isEmpty()) {
                        confirmBuilderDialog(getString(R.string.select_a_file));
                        return;
                    }

                    DialogUtils.showQuestionDialog(getActivity(), getString(R.string.detele_file_tip), new DialogUtils.IAiduDialogListener() {
                        @Override
                        public void onConfirmClick(View v) {
                            // For each selected entry, removes its database row, its data file and
                            // the project info with the same project name, then removes the list
                            // row.
                            for (int index : selectIndexs) {
                                FileDbUtil.delete(requireContext(), fileEntityList.get(index));
                                DataFileUtils.delDataFile(getContext(), fileEntityList.get(index).filePath);
                                ProjectInfoDbUtil.deleteByProjectName(requireContext(), fileEntityList.get(index).projectName);
                                fileEntityList.remove(index);
                                adapter.notifyItemRemoved(index);
                            }
                        }

                        @Override
                        public void onCancelClick(View v) {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }
        });
        bindView.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index ends as the position of the last selected entry. It is used only when
                // exactly one entry is selected.
                int index = -1;
                int count = 0;
                FileDbEntity fileDbEntity = null;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    FileDbEntity f = adapter.getItem(i);
                    if (f.isSelect) {
                        index = i;
                        count++;
                        fileDbEntity = f;
                    }
                }
                if (count == 0) {
                    confirmBuilderDialog(getString(R.string.select_a_file));
                } else if (count > 1) {
                    confirmBuilderDialog(getString(R.string.only_select_a_file));
                } else {
                    // If the file is gone from storage, the user is offered the chance to drop the
                    // record instead of opening it.
                    if (!new File(fileDbEntity.filePath).exists()) {
                        deleteRecordTip(index);
                        return;
                    }

                    String currentDeviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance().getDeviceMode());
                    // For the ZN, AX and SX device modes the file is first checked for damage.
                    // When checkFileBreak returns true it has already shown the repair prompt, so
                    // viewing stops here.
                    if (("ZN".equals(currentDeviceMode) || "AX".equals(currentDeviceMode) || "SX".equals(currentDeviceMode)) && checkFileBreak(fileDbEntity.filePath, fileDbEntity.projectName)) {
                        return;
                    }

                    // The model is read from the file's own content, so a file recorded by another
                    // model is opened with that model's mapping rather than the currently selected
                    // device's.
                    String deviceModeCache = DataFileUtils.getModelByFileContent(fileDbEntity.filePath);
                    String deviceMode = DeviceModeMapConfig.getMode(deviceModeCache);
                    Log.w(TAG, String.format("tvView - deviceModeCache= %s, deviceMode= %s", deviceModeCache, deviceMode));

                    if (fileDbEntity.filePath.endsWith(".dat")) {
                        Log.w("FileListFragment", fileDbEntity.filePath);
                        // A .dat file whose model has no mapping cannot be viewed. The tip shows
                        // the raw model text read from the file.
                        if (TextUtils.isEmpty(deviceMode)) {
                            TipDialog d = TipDialog.getInstance(getString(R.string.not_support_view, deviceModeCache));
                            d.setListener(new TipDialog.Listener() {
                                @Override
                                public void tipDialogClickOK() {

                                }

                                @Override
                                public void tipDialogClickCancel() {

                                }

                                @Override
                                public void tipDialogClickClose() {

                                }
                            });
                            d.show(getChildFragmentManager(), "tipd");
                            return;
                        }
                        // The viewer receives the path, the raw model text from the file and its
                        // mapped mode.
                        Intent intent = new Intent(getActivity(), MeasureADMTDataViewActivity.class);
                        intent.putExtra("path", fileDbEntity.filePath);
                        intent.putExtra("deviceModeCache", deviceModeCache);
                        intent.putExtra("deviceMode", deviceMode);
                        startActivity(intent);
                    } else if (fileDbEntity.filePath.endsWith(".adxyz")) {

                        // .adxyz files open in the smooth-data viewer with only the path.
                        Intent intent = new Intent(getActivity(), DataViewSmoothActivity.class);
                        intent.putExtra("path", fileDbEntity.filePath);
                        startActivity(intent);

                    } else {
                        // Any other suffix is refused with a tip.
                        confirmBuilderDialog(getString(R.string.only_select_a_dat_file));
                    }
                }
            }
        });
        bindView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single-selection scan as the view action, followed by the same missing-file
                // and damage checks.
                int index = -1;
                int count = 0;
                FileDbEntity fileDbEntity = null;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    FileDbEntity f = adapter.getItem(i);
                    if (f.isSelect) {
                        index = i;
                        count++;
                        fileDbEntity = f;
                    }
                }
                if (count == 0) {
                    confirmBuilderDialog(getString(R.string.select_a_file));
                } else if (count > 1) {
                    confirmBuilderDialog(getString(R.string.only_select_a_file));
                } else {
                    if (!new File(fileDbEntity.filePath).exists()) {
                        deleteRecordTip(index);
                        return;
                    }
                    String currentDeviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance().getDeviceMode());
                    if (("ZN".equals(currentDeviceMode) || "AX".equals(currentDeviceMode) || "SX".equals(currentDeviceMode)) && checkFileBreak(fileDbEntity.filePath, fileDbEntity.projectName)) {
                        return;
                    }
                    // The suffix test has no dot, so any path ending in "jpg" goes to an external
                    // image viewer through a FileProvider content URI.
                    if (fileDbEntity.filePath.endsWith("jpg")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = FileProvider.getUriForFile(requireContext(), "com.lantevik.app.water.fileProvider", new File(fileDbEntity.filePath));
                        intent.setDataAndType(uri, "image/*");
                        // The read-grant flag lets the receiving viewer app open the content URI;
                        // without it that app has no permission to read the file.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } else if (!fileDbEntity.filePath.contains("_xyz")) {
                        Intent intent = new Intent(getActivity(), DrawSmoothActivity.class);
                        intent.putExtra("path", fileDbEntity.filePath);
                        startActivity(intent);
                    }
                }
            }
        });
        bindView.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both cloud features need a logged-in session; without one, a login prompt is
                // shown instead.
                if (!Session.isLogin(requireContext())) {
                    NeedLoginDialog d = NeedLoginDialog.getInstance(getString(R.string.login_first_web));
                    d.show(getChildFragmentManager(), "NeedLoginDialog");
                } else {
                    Intent intent = new Intent(FileListFragment.this.getActivity(), ShareCloudFileActivity.class);
                    startActivity(intent);
                }
            }
        });
        bindView.tvBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Session.isLogin(requireContext())) {
                    NeedLoginDialog d = NeedLoginDialog.getInstance(getString(R.string.login_first_to_backup));
                    d.show(getChildFragmentManager(), "NeedLoginDialog");
                } else {
                    onBackup();
                }
            }
        });
        bindView.tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String deviceMode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
                // Export works only when the selected device maps to the SY mode, and only when
                // DeviceClientContainer holds at least one connected client.
                if (!"SY".equals(deviceMode)) {
                    TipDialog dialog = TipDialog.getInstance(getString(R.string.exprot_not_support));
                    dialog.show(getChildFragmentManager(), "no_support");
                    return;
                }
                if (DeviceClientContainer.deviceClientList.isEmpty()) {
                    TipDialog dialog = TipDialog.getInstance(getString(R.string.text_2));
                    dialog.show(getChildFragmentManager(), "no_support");
                    return;
                }
                //读数据
                for (BaseClient client : DeviceClientContainer.deviceClientList) {
                    if (client instanceof BluetoothClient) {
                        BluetoothClient bluetoothClient = (BluetoothClient) client;
                        // Replaces the message listener of every connected Bluetooth client, so
                        // their replies now route to this fragment. A file-count reply goes to
                        // onReadFileNum and a file-data reply goes to onReadFileData.
                        bluetoothClient.setmClientMessage(new IClientMessage() {
                            @Override
                            public void onReciveData(BaseClient client, byte[] bytes) {
                                // Replies are parsed into typed responses. Only ReadFileNumsRes is
                                // acted on here; other commands are just logged.
                                BaseRes baseRes = BaseRes.response(bytes);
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

                            @Override
                            public void onError(BaseClient client, byte[] error) {
                                // A client error runs IClientMessage's own onError handling, then
                                // shows a connection-lost tip.
                                super.onError(client, error);
                                TipDialog dialog = TipDialog.getInstance(getString(R.string.bt_break));
                                dialog.show(getChildFragmentManager(), "onErrorDialog");
                            }
                        });

                        // Asks the device for its file list. The answer comes back asynchronously
                        // through onReciveData.
                        bluetoothClient.sendToBlu(new ReadFileNumsReq((byte) 0, (byte) 0));
                    }
                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileDbEntity entity = (FileDbEntity) adapter.getItem(position);
                // A tap toggles just that entry. Turning one off also clears the select-all state,
                // so the next select-all click selects everything again.
                entity.isSelect = !entity.isSelect;
                if (!entity.isSelect) {
                    bindView.rbAll.setChecked(false);
                    selectedAll = false;
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Pulling down reloads from storage. The spinner is stopped by initData's completion or
        // error callback.
        bindView.mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        bindView.mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        bindView.tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single-selection scan as the view action.
                int index = -1;
                int count = 0;
                FileDbEntity fileDbEntity = null;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    FileDbEntity f = adapter.getItem(i);
                    if (f.isSelect) {
                        index = i;
                        count++;
                        fileDbEntity = f;
                    }
                }
                if (count == 0) {
                    confirmBuilderDialog(getString(R.string.select_a_file));
                } else if (count > 1) {
                    confirmBuilderDialog(getString(R.string.only_select_a_file));
                } else {
                    // The text after the last dot is kept as the suffix and cannot be edited:
                    // "line1.dat" gives ".dat" and the dialog starts with "line1". With no dot,
                    // the whole name becomes the suffix; "abc" gives ".abc", and the dialog starts
                    // with "abc".
                    String[] fns = fileDbEntity.fileName.split("\\.");
                    String format = "." + fns[fns.length - 1];
                    FileDbEntity select = fileDbEntity;
                    int selectIndex = index;
                    InputNameDialog dialog = new InputNameDialog(getString(R.string.input_new_file_name),
                            fileDbEntity.fileName.replace(format, ""), new InputNameDialog.Listener() {
                        @Override
                        public void onClickOK(String text) {
                            String name = text + format;
                            // A rename is refused when the database already holds a file with the
                            // new name.
                            List<FileDbEntity> searchList = FileDbUtil.findByFileName(requireContext(), name);
                            if (!searchList.isEmpty()) {
                                DialogUtils.showTipDialog(requireContext(), null, getString(R.string.file_is_exists));
                                return;
                            }
                            String pathName = FilePath.getPathByDevice(requireContext());
                            // The new path is the current device's data folder plus the new name,
                            // not the folder the file was in before.
                            String newPath = pathName + name;
                            File sourcePut = new File(select.filePath);
                            File descPut = new File(newPath);
                            boolean result = sourcePut.renameTo(descPut);
                            if (result) {
                                // The old row is deleted while the entity still carries its old
                                // name and path, then the entity is updated and inserted again.
                                // The same object stays in the adapter, so only its row needs
                                // redrawing.
                                FileDbUtil.delete(requireContext(), select);
                                select.fileName = name;
                                select.filePath = newPath;
                                FileDbUtil.insertOne(requireContext(), select);
                                Log.d("sss", "select:" + select);
                                adapter.notifyItemChanged(selectIndex);
                                Log.d("sss", "adapter:" + adapter.getData().get(selectIndex));
                            } else {
                                DialogUtils.showTipDialog(requireContext(), null, getString(R.string.rename_failed));
                            }
                        }
                    });
                    dialog.show(getChildFragmentManager(), "InputNameDialog");
                }
            }
        });

    }

    /**
     * Uploads each selected file to the cloud service in its own background job, first reading the
     * device model from the file's content and sending it with the upload. Each selected file
     * shows the progress dialog again, and each finished upload dismisses it with a result tip.
     */
    private void onBackup() {

        int count = 0;
        for (FileDbEntity e : adapter.getData()) {
            if (e.isSelect) {
                count++;
            }
        }
        // With nothing selected, only a tip is shown.
        if (count == 0) {
            confirmBuilderDialog(getString(R.string.select_upload_file));
            return;
        }
        DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());

        for (int i = 0; i < adapter.getData().size(); i++) {
            FileDbEntity entity = adapter.getItem(i);
            if (entity.isSelect) {
                //上传文件
                showProgress(getString(R.string.backuping));
                // Reading the model from the file's content runs on the io scheduler with a
                // 300-second timeout. A timeout or read error ends in onError with a read-failure
                // tip.
                Flowable<String> flowable = Flowable.fromCallable(() -> {
                    String modelByFN = DataFileUtils.getModelByFileContent(entity.filePath);
                    return modelByFN;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timeout(300, TimeUnit.SECONDS);

                // Copy of the loop index that the callback can capture. It is used to drop the
                // record when the file turns out to be missing.
                int finalI = i;
                DisposableSubscriber<String> subscriber = new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String res) {
                        // Size in megabytes from the byte length: 20,971,520 bytes is 20.0 and is
                        // refused, while 15,728,640 bytes is exactly 15.0 and still goes on.
                        double dataSize = (new File(entity.filePath).length()) / 1024.0 / 1024.0;
                        if (dataSize > 15.0) {
                            TipDialog.getInstance(getString(R.string.file_is_large)).show(getChildFragmentManager(), "file_big");
                            progressDismiss();
                            return;
                        }
                        // Null means the file no longer exists, which leads to the missing-file
                        // prompt for this row.
                        MultipartBody formBody = getMultipartBody(entity.filePath);
                        if (formBody != null) {
                            // The file body is wrapped again as a form part named "file", with the
                            // entry's project name as the part's file name.
                            MultipartBody.Part filepart = MultipartBody.Part.createFormData("file", entity.projectName, formBody);
                            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                            // Besides the file part, the upload carries the model text read from
                            // the file, an empty string and today's date formatted as year, month
                            // and day digits.
                            String str = format.format(new Date(System.currentTimeMillis()));
                            Disposable d = ServicesForHOST3.get(MiscService.class).upload(filepart, res, "", str)
                                    .observeOn(AndroidSchedulers.mainThread(), false)
                                    .subscribe(new Consumer<UploadFileResponse>() {
                                        @Override
                                        public void accept(UploadFileResponse response) {
                                            progressDismiss();
                                            confirmBuilderDialog(getString(R.string.upload_success));
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) {
                                            e.printStackTrace();
                                            progressDismiss();
                                            confirmBuilderDialog(getString(R.string.network_check_tip));
                                        }
                                    });
                            // Kept in mDisposables, so the pending request can be disposed
                            // together with the fragment's other subscriptions.
                            mDisposables.add(d);
                        } else {
                            deleteRecordTip(finalI);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        progressDismiss();
                        confirmBuilderDialog(getString(R.string.read_data_failed_tip));
                    }

                    @Override
                    public void onComplete() {
                    }
                };

                flowable.subscribe(subscriber);
                mDisposables.add(subscriber);

            }
        }

    }

    /**
     * Offers to drop a database record whose file is missing. On confirm it removes the entry at
     * index from the database and from the adapter's current list, leaving storage untouched.
     * index must still point at the same entry when the user confirms.
     */
    private void deleteRecordTip(int index) {
        DialogUtils.showTipDialog(requireContext(), null, getString(R.string.no_file_del_ask), new DialogUtils.IAiduDialogListener() {
            @Override
            public void onConfirmClick(View v) {
                FileDbUtil.delete(requireContext(), adapter.getData().get(index));
                adapter.getData().remove(index);
                adapter.notifyItemRemoved(index);
            }

            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Scans storage and syncs the database through DataFileUtils.loadAndInsertFile on the io
     * scheduler with a 360-second timeout, then shows the result. Each call starts a new scan.
     * Both onComplete and onError end the pull-to-refresh spinner and any progress dialog.
     */
    public void initData() {
        Flowable<List<FileDbEntity>> flowable = Flowable.fromCallable(() -> DataFileUtils.loadAndInsertFile(requireContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(360, TimeUnit.SECONDS);
        DisposableSubscriber<List<FileDbEntity>> subscriber = new DisposableSubscriber<List<FileDbEntity>>() {
            @Override
            public void onNext(List<FileDbEntity> fileDbEntities) {
                // Stores the full result for search before showing it, so a filter typed later
                // sees every file.
                allFileList = fileDbEntities;
                adapter.setNewData(fileDbEntities);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                bindView.mSwipeRefresh.setRefreshing(false);
                progressDismiss();
                confirmBuilderDialog(getString(R.string.read_data_failed_tip));
            }

            @Override
            public void onComplete() {
                bindView.mSwipeRefresh.setRefreshing(false);
                progressDismiss();
            }
        };
        flowable.subscribe(subscriber);
        // loadFiles runs only when there is a network connection and a non-empty session id is
        // stored.
        if (NetWorkUtil.isNetConnected(getActivity()) && !PreferencesUtils.getInstance(getActivity()).getSessionId().equals("")) {
            loadFiles();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up files created or changed by the screens this fragment
        // opens.
        initData();
    }

    /**
     * Name chosen in the export picker. It is set by onReadFileNum's dialog and read by
     * onReadFileData to name the data records and the saved file, so a data reply must follow a
     * picker choice.
     */
    private String selectLineName;

    /**
     * 获取到文件条数后在主线程弹框显示
     *
     * @param baseRes
     */
    private void onReadFileNum(BaseRes baseRes) {
        ReadFileNumsRes readFileNumsRes = (ReadFileNumsRes) baseRes;
        List<ReadFileNumsRes.FileNum> files = (List<ReadFileNumsRes.FileNum>) readFileNumsRes.getData();
        List<ListItem> list = new ArrayList<>();
        // Each reported file becomes a dialog item whose name and value are the entry's toString
        // text. The device's order is kept, so a dialog position maps straight back to
        // files.get(pos).
        for (ReadFileNumsRes.FileNum fileNum : files) {
            ListItem item = new ListItem(fileNum.toString(), fileNum.toString(), false);
            list.add(item);
        }
        // When the device reported no files, no dialog is shown. Otherwise the first entry is
        // preselected.
        if (list.isEmpty()) {
            return;
        }
        list.get(0).setSelected(true);
        // The reply arrives through the client listener, so building and showing the dialog is
        // posted to the UI thread.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                SingleSelectDialog dialog = SingleSelectDialog.getInstance();
                dialog.setList(list);
                dialog.setListener(new SingleSelectDialog.Listener() {
                    @Override
                    public void onConfirmClick(int pos) {
                        showProgress(getString(R.string.in_export));
                        selectLineName = list.get(pos).getName();
                        //触发读指定文件的数据
                        for (BaseClient client : DeviceClientContainer.deviceClientList) {
                            if (client instanceof BluetoothClient) {
                                BluetoothClient bluetoothClient = (BluetoothClient) client;
                                // Marks every Bluetooth client as reading the chosen file, then
                                // requests that file by its number. The data comes back through
                                // onReciveFileDate.
                                bluetoothClient.readDataStatus = true;
                                bluetoothClient.currentSelectFileNum = files.get(pos);
                                int num = files.get(pos).getNum();
                                bluetoothClient.sendToBlu(new ReadFileReq(num));
                            }
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                dialog.show(getChildFragmentManager(), "singleSelectDialog");

            }
        });
    }

    /**
     * Turns a file-data reply into measurement records, saves them as "SY_line_<name>.dat" in the
     * device folder, then reloads the list. The conversion runs on the io scheduler with a
     * 30-second timeout, and both success and failure dismiss the export progress with a tip.
     */
    private void onReadFileData(BaseRes baseRes) {

        String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        Flowable<String> flowable = Flowable.fromCallable(() -> {

            // Clears the reading state set when the file was requested, before the lines are
            // converted.
            for (BaseClient client : DeviceClientContainer.deviceClientList) {
                if (client instanceof BluetoothClient) {
                    BluetoothClient bluetoothClient = (BluetoothClient) client;
                    bluetoothClient.readDataStatus = false;
                    bluetoothClient.currentSelectFileNum = null;
                }
            }
            ReadFileDataRes readFileDataRes = (ReadFileDataRes) baseRes;

            List<ReadFileDataRes.Line> lines = readFileDataRes.getLines();
            List<IMeasureData> dataList = new ArrayList<>();
            for (ReadFileDataRes.Line line : lines) {
                Log.d("sss", "line.toString() = \"" + line.toString() + "\".");
                // Lines with an offset of 0 produce no records.
                if (line.getOffset() == 0) {
                    continue;
                }
                // One record is made per value on the line. All records from a line share its
                // number and offset, and the device id always comes from the first client in the
                // container.
                for (int j = 0; j < line.getValues().size(); j++) {
                    ADMTEntity entity = new ADMTEntity();
                    entity.set项目名称(selectLineName);
                    entity.set测线编号(line.getNum());
                    entity.set测线间距(0);
                    entity.setGPS坐标("");
                    entity.set测量时间(DateUtils.getSystemDateTime());
                    entity.set测点增量(line.getOffset());
                    entity.set设备编号(DeviceClientContainer.deviceClientList.get(0).getDeviceId());
                    entity.set设备型号(deviceMode);
                    // The depth step is 5, or 10 for the two model names tested here. Depth is
                    // negative and grows with the value's index: with step 5 the values get -5,
                    // -10, -15, and with step 10 they get -10, -20, -30.
                    int interval = 5;
                    if ("AIDU_WTS_600MT".equals(deviceMode) || "WTS 600 MT".equals(deviceMode)) {
                        interval = 10;
                    }
                    entity.setDepth(-interval * (j + 1));
                    entity.setRawData(line.getValues().get(j));
                    dataList.add(entity);
                }
            }
            // A chosen name of "3" is saved to "SY_line_3.dat" in the current device's folder.
            String fileName = "SY_line_" + selectLineName + ".dat";
            String filePath = FilePath.getPathByDevice(requireContext()) + fileName;
            String autoSaveADMTSYDataFile = DataFileUtils.autoSaveADMTSYDataFile(requireContext(), dataList, filePath, selectLineName, selectLineName);

            return autoSaveADMTSYDataFile;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS);

        flowable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) {
                progressDismiss();
                DialogUtils.showTipDialog(requireContext(), null, getString(R.string.export_success));
                initData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                progressDismiss();
                DialogUtils.showTipDialog(requireContext(),null,getString(R.string.read_data_failed_tip));
            }
        });
    }

    private void loadFiles() {

    }

    /**
     * Wraps the whole file as a multipart body with one "file" part named after the file. It
     * returns null when the file does not exist, which callers treat as a missing file.
     */
    private MultipartBody getMultipartBody(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder().addFormDataPart("file", file.getName(), requestFile).build();
        return multipartBody;
    }

    /**
     * Returns true and shows a repair prompt when the file's first line is null, empty or begins
     * with nine NUL characters; otherwise it returns false. The prompt is asynchronous, so true
     * only tells callers to stop, and any repair happens later if the user confirms.
     */
    private boolean checkFileBreak(String filePath, String selectProjectName) {
        boolean flag = false;
        String firstLine = FileUtils.readFirstLine(filePath);
        if (firstLine == null || firstLine.isEmpty() || firstLine.startsWith("\0\0\0\0\0\0\0\0\0")) {
            flag = true;
            TipDialog tipDialog = TipDialog.getInstance(null, getString(R.string.file_break), getString(R.string.tip_yes), getString(R.string.tip_no), true);
            tipDialog.setListener(new TipDialog.Listener() {
                @Override
                public void tipDialogClickOK() {
                    showProgress();
                    Flowable<String> flowable = Flowable.fromCallable(() -> {
                        String fileName = FilePath.getPathByDevice(requireContext());
                        // Cached pieces are looked up in a folder named by the project name's
                        // hashCode under the device folder. When that folder exists, its files are
                        // passed with the damaged path to FileUtils.mergeFilesWhitoutFirstLine.
                        String path = fileName + selectProjectName.hashCode();
                        File f = new File(path);
                        if (f != null && f.exists() && f.isDirectory()) {
                            //获取缓存的文件
                            File[] fs = f.listFiles();
                            //合并文件
                            FileUtils.mergeFilesWhitoutFirstLine(fs, filePath);
                        }
                        return "";
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .timeout(timeOutSecond, TimeUnit.SECONDS);
                    DisposableSubscriber<String> subscriber = new DisposableSubscriber<String>() {
                        // onNext ignores the returned value; the repair is reported from
                        // onComplete.
                        @Override
                        public void onNext(String projectUuid) {
                        }

                        @Override
                        public void onError(Throwable t) {
                            t.printStackTrace();
                            progressDismiss();
                            confirmBuilderDialog(getString(R.string.read_data_failed_tip));
                        }

                        @Override
                        public void onComplete() {
                            progressDismiss(getString(R.string.file_repair_success));
                        }
                    };

                    flowable.subscribe(subscriber);
                }

                @Override
                public void tipDialogClickCancel() {

                }

                @Override
                public void tipDialogClickClose() {

                }
            });
            tipDialog.show(getChildFragmentManager(), "file_damaged");

        }
        return flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the select dialog if one is held, then unregisters the battery receiver when
        // initBatCurrent created it.
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        if (receiver != null)
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
    }
}
