/*
 * Shows a grid of settings tiles and, on a click, routes each tile by its string resource id to a
 * handler. A handler opens a system settings screen, an app activity or a dialog. When the host is
 * MainActivity, it also shows a header with a back button and a battery icon, which a local
 * broadcast keeps up to date. Tiles that need a signed-in user check Session first. The login tile
 * switches between login and logout according to the stored session id; this is refreshed in
 * onResume and after a logout. The broadcast receiver is registered while the view is created and
 * unregistered in onDestroy.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.adapter.UserLayoutAdapter;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.ui.m.UserLayoutItem;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.v.AboutActivity;
import com.lantevik.app.water.ui.v.DecoderActivity;
import com.lantevik.app.water.ui.v.DeviceActivity;
import com.lantevik.app.water.ui.v.DeviceParamDownloadActivity;
import com.lantevik.app.water.ui.v.LanguageSelectActivity;
import com.lantevik.app.water.ui.v.LoginChangeActivity;
import com.lantevik.app.water.ui.v.UserInfoActivity;
import com.lantevik.app.water.ui.wifihotspot.WifiHotspotActivity;
import com.lantevik.app.water.util.DialogUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.ScreenUtils;
import com.lantevik.app.water.util.SharedPrefsUtils;
import com.lantevik.app.water.view.NeedLoginDialog;
import com.lantevik.app.water.view.TipDialog;
import com.lantevik.app.water.widget.CustomTextSwitcher;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * desc: 系统设置
 */
public class SettingsFragment extends Fragment {

    /**
     * Created and registered in initData, removed in onDestroy; the null check there covers a
     * fragment whose view was never created.
     */
    private BroadcastReceiver receiver;

    private RecyclerView rvList;
    /**
     * Holds the UserLayoutItem tiles; a tile's nameId drives both click dispatch and the
     * login/logout swap in updateLoginState.
     */
    private UserLayoutAdapter settingLayoutAdapter;

    /**
     * Assigned only when the host is MainActivity, and stays null otherwise, so the receiver
     * checks it before updating the image.
     */
    private ImageView ivBatCurrent;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_settings, container, false);

        initView(view);

        initRecycleview(view);

        // Must run after initRecycleview, because initData adds tiles to settingLayoutAdapter,
        // which is created there; reversing the calls would make addData hit a null adapter.
        initData();

        return view;
    }

    private void initView(View view) {
        View includeView = view.findViewById(R.id.include);
        // Outside MainActivity the header is hidden and none of its child views are looked up,
        // which leaves ivBatCurrent null.
        includeView.setVisibility(requireActivity() instanceof MainActivity ? View.VISIBLE : View.GONE);
        if (requireActivity() instanceof MainActivity) {
            ivBatCurrent = includeView.findViewById(R.id.ivBatCurrent);
            ivBatCurrent.setVisibility(View.VISIBLE);
            TextView tvBarTitle = includeView.findViewById(R.id.tvBarTitle);
            tvBarTitle.setText(R.string.system_set);

            ImageView ivBack = includeView.findViewById(R.id.ivBack);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) requireActivity()).changeFragmentWithBg(FragmentTypeEnum.HOME);
                }
            });

            CustomTextSwitcher tvBatCurrent = includeView.findViewById(R.id.tvBatCurrent);
            tvBatCurrent.setVisibility(View.VISIBLE);
            // Animations are set first, then an empty array is bound and switching starts with a
            // 4000 ms interval.
            tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation)
                    .setOutAnimation(R.anim.animation_down_up_out_animation)
                    .bindData(new String[0])
                    .startSwitch(4000L);

            // Seeds the icon from MainActivity's static battery resource, so the header shows the
            // last known state before any broadcast arrives.
            ivBatCurrent.setImageResource(MainActivity.batCurrentRes);
        }
    }

    private void initRecycleview(View view) {
        rvList = view.findViewById(R.id.rvList);
        // Four columns in landscape, three in portrait; with the twelve tiles from initData that
        // gives 3 rows in landscape and 4 rows in portrait.
        int columnNum = ScreenUtils.isLandscape(requireContext()) ? 4 : 3;
        rvList.setLayoutManager(new GridLayoutManager(requireContext(), columnNum));
        settingLayoutAdapter = new UserLayoutAdapter();
        rvList.setAdapter(settingLayoutAdapter);

        settingLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Every item added in initData is a UserLayoutItem, so this cast holds for each
                // position the grid can report.
                UserLayoutItem item = (UserLayoutItem) adapter.getData().get(position);

                // Dispatch compares nameId only. Because updateLoginState rewrites the login
                // tile's nameId, the same grid cell reaches login() or logout() depending on the
                // session.
                if (item.nameId == R.string.text_init) {// 参数初始化
                    DialogUtils.showTipDialog(requireContext(), null, getString(R.string.is_coming_soon));
                } else if (item.nameId == R.string.bluetooth) {// 蓝牙
                    bluetoothSetting();
                } else if (item.nameId == R.string.wifi) {
                    wifiSetting();
                } else if (item.nameId == R.string.language) {// 语言设定
                    lanaguageSetting();
                } else if (item.nameId == R.string.hotspot) {// 热点
                    hotSpot();
                } else if (item.nameId == R.string.mobile_data) {// 移动数据
                    mobileSetting();
                } else if (item.nameId == R.string.intelligent_distribution_network) {// 智能配网
                    espNet();
                } else if (item.nameId == R.string.screen_brightness) {// 屏幕亮度
                    screenBrightness();
                } else if (item.nameId == R.string.user_login) {// 用户登录
                    login();
                } else if (item.nameId == R.string.settings_logout) {// 登出
                    logout();
                } else if (item.nameId == R.string.activity_label_user_info_main) {// 用户信息
                    userInfo();
                } else if (item.nameId == R.string.scan_code_to_login) {// 扫码登录
                    scanCodeToLogin();
                } else if (item.nameId == R.string.device_binding) {// 绑定设备
                    deviceBinding();
                } else if (item.nameId == R.string.about_us) {// 关于我们
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                } else if (item.nameId == R.string.system_messages) {// 系统消息
                    TipDialog.getInstance(getString(R.string.is_coming_soon))
                            .show(getChildFragmentManager(), "cs");
                }
            }
        });
    }

    private void initData() {
        // Tiles are added in display order and the grid fills row by row; with 3 columns the first
        // row is login, user info and scan code.
        UserLayoutItem loginItem = new UserLayoutItem();
        loginItem.drawableId = R.drawable.login_nav;
        loginItem.nameId = R.string.user_login;
        settingLayoutAdapter.addData(loginItem);

        UserLayoutItem userInfoItem = new UserLayoutItem();
        userInfoItem.drawableId = R.drawable.user_info_nav;
        userInfoItem.nameId = R.string.activity_label_user_info_main;
        settingLayoutAdapter.addData(userInfoItem);

        UserLayoutItem scanCodeToLoginItem = new UserLayoutItem();
        scanCodeToLoginItem.drawableId = R.drawable.qrcode_nav;
        scanCodeToLoginItem.nameId = R.string.scan_code_to_login;
        settingLayoutAdapter.addData(scanCodeToLoginItem);

        UserLayoutItem deviceBindingItem = new UserLayoutItem();
        deviceBindingItem.drawableId = R.drawable.device_banding_nav;
        deviceBindingItem.nameId = R.string.device_binding;
        settingLayoutAdapter.addData(deviceBindingItem);

        UserLayoutItem languageItem = new UserLayoutItem();
        languageItem.drawableId = R.drawable.language_nav;
        languageItem.nameId = R.string.language;
        settingLayoutAdapter.addData(languageItem);

        UserLayoutItem btItem = new UserLayoutItem();
        btItem.drawableId = R.drawable.bluetooth_nav;
        btItem.nameId = R.string.bluetooth;
        settingLayoutAdapter.addData(btItem);

        UserLayoutItem wifiItem = new UserLayoutItem();
        wifiItem.drawableId = R.drawable.wifi_nav;
        wifiItem.nameId = R.string.wifi;
        settingLayoutAdapter.addData(wifiItem);

        UserLayoutItem hotspotItem = new UserLayoutItem();
        hotspotItem.drawableId = R.drawable.wifiap_nav;
        hotspotItem.nameId = R.string.hotspot;
        settingLayoutAdapter.addData(hotspotItem);

        UserLayoutItem mobileItem = new UserLayoutItem();
        mobileItem.drawableId = R.drawable.moblie_nav;
        mobileItem.nameId = R.string.mobile_data;
        settingLayoutAdapter.addData(mobileItem);

        UserLayoutItem screenBrightnessTabItem = new UserLayoutItem();
        screenBrightnessTabItem.drawableId = R.drawable.screen_nav;
        screenBrightnessTabItem.nameId = R.string.screen_brightness;
        settingLayoutAdapter.addData(screenBrightnessTabItem);

        UserLayoutItem aboutItem = new UserLayoutItem();
        aboutItem.drawableId = R.drawable.about_nav;
        aboutItem.nameId = R.string.about_us;
        settingLayoutAdapter.addData(aboutItem);

        UserLayoutItem messageTabItem = new UserLayoutItem();
        messageTabItem.drawableId = R.drawable.message_nav;
        messageTabItem.nameId = R.string.system_messages;
        settingLayoutAdapter.addData(messageTabItem);

        // 广播接收器
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("sss", "BroadcastReceiver");
                // Other actions are ignored. If the bgRes extra is missing, the white battery icon
                // is used.
                if ("com.aidu.battery".equals(intent.getAction()) && ivBatCurrent != null) {
                    int bgRes = intent.getIntExtra("bgRes", R.drawable.icon_battery_white);
                    ivBatCurrent.setImageResource(bgRes);
                }
            }
        };
        // 创建Intent过滤器
        IntentFilter filter = new IntentFilter("com.aidu.battery");
        // 注册广播
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter);
    }

    /**
     * 功能说明: 蓝牙设置
     */
    private void bluetoothSetting() {
        // Opens the system Bluetooth screen with the same three button-bar extras and localized
        // next/back labels that the other system-settings launchers pass.
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);

        // 显示按钮栏
        intent.putExtra("extra_prefs_show_button_bar", true);

        // 设置完成按钮的文本
        intent.putExtra("extra_prefs_set_next_text", getResources().getString(R.string.settings_conplete));

        // 设置返回按钮的文本
        intent.putExtra("extra_prefs_set_back_text", getResources().getString(R.string.settings_return));

        startActivity(intent);
    }

    /**
     * 功能说明: wifi设置
     */
    private void wifiSetting() {
        // Same pattern as bluetoothSetting, but targets the system Wi-Fi screen.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);

        // 显示按钮栏
        intent.putExtra("extra_prefs_show_button_bar", true);

        // 设置完成按钮的文本
        intent.putExtra("extra_prefs_set_next_text", getResources().getString(R.string.settings_conplete));

        // 设置返回按钮的文本
        intent.putExtra("extra_prefs_set_back_text", getResources().getString(R.string.settings_return));

        startActivity(intent);
    }

    /**
     * 功能说明: 语言设置
     */
    private void lanaguageSetting() {
        // Tags the launch with the string SettingsMainActivity under the key activity so the
        // language screen receives its caller name.
        startActivity(new Intent(getActivity(), LanguageSelectActivity.class).putExtra("activity", "SettingsMainActivity"));
    }

    /**
     * 功能说明: 热点设置
     */
    private void hotSpot() {
        // Uses the app's own hotspot screen rather than a system settings action.
        startActivity(new Intent(getActivity(), WifiHotspotActivity.class));
    }

    /**
     * 功能说明: 移动数据设置
     */
    private void mobileSetting() {
        // Same extras as the other launchers; the target is the general wireless settings screen,
        // not a mobile-data page.
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

        // 显示按钮栏
        intent.putExtra("extra_prefs_show_button_bar", true);

        // 设置完成按钮的文本
        intent.putExtra("extra_prefs_set_next_text", getResources().getString(R.string.settings_conplete));

        // 设置返回按钮的文本
        intent.putExtra("extra_prefs_set_back_text", getResources().getString(R.string.settings_return));

        startActivity(intent);
    }

    private void espNet() {
        // Only writes a warning log; no screen or dialog is opened.
        Log.w("SettingsFragment", "Esp wifi open====>>>> ");
    }

    /**
     * 功能说明: 屏幕亮度设置
     */
    private void screenBrightness() {
        // Same extras pattern; the brightness tile lands on the system display settings screen.
        Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);

        // 显示按钮栏
        intent.putExtra("extra_prefs_show_button_bar", true);

        // 设置完成按钮的文本
        intent.putExtra("extra_prefs_set_next_text", getResources().getString(R.string.settings_conplete));

        // 设置返回按钮的文本
        intent.putExtra("extra_prefs_set_back_text", getResources().getString(R.string.settings_return));

        startActivity(intent);
    }

    /**
     * 功能说明: 工作参数初始化
     */
    private void paramInit() {
        // Maps the stored device mode through DeviceModeMapConfig. A null or empty result is
        // treated as no known device and shows the connect-device tip instead.
        String mode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        if (TextUtils.isEmpty(mode)) {
            Log.w("SettingsFragment", "SettingsFragment deviceMode：错误!!!");
            DialogUtils.showTipDialog(requireContext(), null, getString(R.string.confirm_device_connected_tip));
            return;
        }
        // Only these two mapped modes open the parameter download screen; any other mode gets the
        // coming-soon tip.
        if (mode.equals("ADMT-ROD") || mode.equals("GOLDEN_ROD_MULTIPLE")) {
            startActivity(new Intent(getActivity(), DeviceParamDownloadActivity.class));
        } else {
            DialogUtils.showTipDialog(requireContext(), null, getString(R.string.is_coming_soon));
        }
    }

    /**
     * 功能说明: 登录
     */
    private void login() {
        // When signed out, opens LoginChangeActivity with from=activity; when signed in, only
        // shows a toast and stays put.
        if (!com.lantevik.app.water.Session.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), LoginChangeActivity.class);
            intent.putExtra("from", "activity");
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), getString(R.string.logined), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 功能说明: 用户信息
     */
    private void userInfo() {
        // When signed out this falls through to login(), which then always launches the login
        // screen.
        if (Session.isLogin(getActivity())) {
            startActivity(new Intent(requireContext(), UserInfoActivity.class));
        } else {
            login();
        }
    }

    /**
     * 功能说明: 扫码登录
     */
    private void scanCodeToLogin() {
        // Login is checked before the camera, so a signed-out user is sent to login even on a
        // device without a camera.
        if (!Session.isLogin(getActivity())) {
            login();
            return;
        }
        if (isCameraAvailable()) {
            startActivity(new Intent(getActivity(), DecoderActivity.class));
        } else {
            Toast.makeText(getActivity(), getString(R.string.The_device_no_camera), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 功能说明: 是否有后置相机可用
     *
     * @return true:可用 false：不可用
     */
    private boolean isCameraAvailable() {
        // Camera2 needs Lollipop, so older devices skip the check and get false. The loop returns
        // true at the first lens reporting LENS_FACING_BACK. Front lenses, other facings and
        // cameras with no facing value are passed over. A CameraAccessException stops the search
        // and also yields false.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CameraManager cameraManager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
            try {
                String[] cameraIds = cameraManager.getCameraIdList();
                for (String cameraId : cameraIds) {
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                    Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                    if (facing != null && facing != CameraCharacteristics.LENS_FACING_FRONT) {
                        if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                            return true;
                        }
                    }
                }
            } catch (CameraAccessException e) {
            }
        }
        return false;
    }

    /**
     * 功能说明: 注销
     */
    private void logout() {
        // The negative button carries the confirm label and performs the logout; the positive
        // button carries the cancel label and only closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.tips))
                .setMessage(getString(R.string.logout_accout_tip))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only when a session id is stored. It clears Session and the stored
                        // session, account and user name, and resets energy to "0". It then calls
                        // updateLoginState, which turns the logout tile back into a login tile
                        // before the tip is shown.
                        if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getSessionId())) {
                            Session.clear(getActivity());
                            PreferencesUtils.getInstance().setSessionId("");
                            PreferencesUtils.getInstance().setAccountId("");
                            PreferencesUtils.getInstance().setUserName("");
                            SharedPrefsUtils.getInstance().setEnergy("0");

                            updateLoginState();

                            TipDialog.getInstance(getString(R.string.logout_account_tip)).show(getChildFragmentManager(), "logoutdialog");
                        }
                    }
                })
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Walks every tile and reads the session id on each pass. When the id is non-empty, a
     * user_login tile becomes settings_logout; when it is empty, the reverse. Only the changed
     * position is notified. A second run changes nothing, because the swapped nameId no longer
     * matches.
     */
    private void updateLoginState() {
        for (int i = 0; i < settingLayoutAdapter.getData().size(); i++) {
            UserLayoutItem item = settingLayoutAdapter.getData().get(i);
            if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getSessionId())) {
                // 已登录
                if (item.nameId == R.string.user_login) {
                    item.drawableId = R.drawable.logout_nav;
                    item.nameId = R.string.settings_logout;

                    settingLayoutAdapter.notifyItemChanged(i);
                }
            } else {
                if (item.nameId == R.string.settings_logout) {
                    item.drawableId = R.drawable.login_nav;
                    item.nameId = R.string.user_login;

                    settingLayoutAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void deviceBinding() {
        // Unlike login-gated tiles that call login(), this shows NeedLoginDialog and opens nothing
        // until the user is signed in.
        if (!Session.isLogin(requireContext())) {
            NeedLoginDialog.getInstance(null).show(getChildFragmentManager(), "NeedLoginDialog");
            return;
        }

        startActivity(new Intent(getActivity(), DeviceActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the login tile on every return, so a login finished in another activity shows
        // up here without recreating the view.
        updateLoginState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (receiver != null) {
            // Matches the registration in initData; it uses the same LocalBroadcastManager
            // instance obtained from the context.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        }
    }
}
