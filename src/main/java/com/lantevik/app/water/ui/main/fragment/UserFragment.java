/*
 * Builds the user screen as a grid of tappable tiles and sends each tap to login, logout, profile,
 * WeChat binding, QR scanning, device binding, about, messages or update checking. initViews
 * creates the adapter and fills it through initData. initListeners must run after that, because it
 * attaches the click listener to that same adapter. A tap is dispatched by the tile's nameId, so
 * the string resource id acts as the tile's identity. Login state is read from the stored session
 * id, and updateLoginState rewrites the login tile between its login and logout forms, which
 * changes which branch a tap on that tile takes.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lantevik.app.water.BaseBindFragment;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.adapter.UserLayoutAdapter;
import com.lantevik.app.water.databinding.ActivityUserBinding;
import com.lantevik.app.water.ui.m.UserLayoutItem;
import com.lantevik.app.water.ui.v.AboutActivity;
import com.lantevik.app.water.ui.v.BindWeChatActivity;
import com.lantevik.app.water.ui.v.DecoderActivity;
import com.lantevik.app.water.ui.v.DeviceActivity;
import com.lantevik.app.water.ui.v.LoginChangeActivity;
import com.lantevik.app.water.ui.v.UserInfoActivity;
import com.lantevik.app.water.ui.v.WebViewActivity;
import com.lantevik.app.water.util.FastClickUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.util.ScreenUtils;
import com.lantevik.app.water.util.SharedPrefsUtils;
import com.lantevik.app.water.util.UpdateUtil;
import com.lantevik.app.water.view.NeedLoginDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 我的页面
 */

public class UserFragment extends BaseBindFragment<ActivityUserBinding> {
    private static final String TAG = UserFragment.class.getSimpleName();
    /**
     * Request codes given to startActivityForResult; onActivityResult shows visible feedback only
     * for REQUEST_CODE_BIND_WX, and a return from login is picked up by onResume instead.
     */
    private static final int REQUEST_CODE_UPDATE_INFO = 4097;
    private static final int REQUEST_CODE_BIND_WX = 4098;
    private static final int REQUEST_LOGIN = 4101;

    private static final int REQUEST_CODE_DEVICE_SEARCH = 8193;

    private PopupMenu mPopupMenu;
    private UserLayoutAdapter userLayoutAdapter;
    /**
     * Created lazily on the first tap of the update tile and then reused for later taps.
     */
    private UpdateUtil updateUtil;

    @Override
    public ActivityUserBinding getViewBinding(ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return ActivityUserBinding.inflate(LayoutInflater.from(getActivity()), container, false);
    }

    @Override
    public void initViews() {
        // Four columns in landscape, three in portrait. With the eight tiles from initData that
        // gives rows of 3, 3 and 2 in portrait and 4 and 4 in landscape.
        int spanCount = ScreenUtils.isLandscape(requireContext()) ? 4 : 3;
        bindView.rvList.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        // initListeners dereferences this field, so the adapter has to exist before listeners are
        // set.
        userLayoutAdapter = new UserLayoutAdapter();
        bindView.rvList.setAdapter(userLayoutAdapter);
        initData();
    }

    /**
     * Adds eight tiles in a fixed order, and that order sets their grid positions. The login tile
     * always starts in its logged-out form whatever the session is; updateLoginState in onResume
     * then switches it to logout if a session exists.
     */
    private void initData() {
        UserLayoutItem item_login = new UserLayoutItem();
        item_login.drawableId = R.drawable.login_nav;
        item_login.nameId = R.string.user_login;
        userLayoutAdapter.addData(item_login);

        UserLayoutItem item_user_info = new UserLayoutItem();
        item_user_info.drawableId = R.drawable.user_info_nav;
        item_user_info.nameId = R.string.activity_label_user_info_main;
        userLayoutAdapter.addData(item_user_info);

        UserLayoutItem item_bind_wechat = new UserLayoutItem();
        item_bind_wechat.drawableId = R.drawable.login_nav;
        item_bind_wechat.nameId = R.string.bind_wechat;
        userLayoutAdapter.addData(item_bind_wechat);

        UserLayoutItem item_qr_code = new UserLayoutItem();
        item_qr_code.drawableId = R.drawable.qrcode_nav;
        item_qr_code.nameId = R.string.scan_code_to_login;
        userLayoutAdapter.addData(item_qr_code);

        UserLayoutItem item_binding = new UserLayoutItem();
        item_binding.drawableId = R.drawable.device_banding_nav;
        item_binding.nameId = R.string.device_binding;
        userLayoutAdapter.addData(item_binding);

        UserLayoutItem item_about = new UserLayoutItem();
        item_about.drawableId = R.drawable.about_nav;
        item_about.nameId = R.string.about_us;
        userLayoutAdapter.addData(item_about);

        UserLayoutItem item_message = new UserLayoutItem();
        item_message.drawableId = R.drawable.message_nav;
        item_message.nameId = R.string.system_messages;
        userLayoutAdapter.addData(item_message);

        UserLayoutItem item_update = new UserLayoutItem();
        item_update.drawableId = R.drawable.update_nav;
        item_update.nameId = R.string.settings_check_update;
        userLayoutAdapter.addData(item_update);
    }

    @Override
    public void initListeners() {
        userLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored so that one double tap cannot start two activities
                // or dialogs.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // The adapter holds only UserLayoutItem objects, which initData adds, so the cast
                // holds. Because updateLoginState rewrites nameId in place, the same grid position
                // can reach either login or logout.
                UserLayoutItem layoutItem = (UserLayoutItem) adapter.getData().get(position);
                if (layoutItem.nameId == R.string.user_login) {
                    login(view);
                } else if (layoutItem.nameId == R.string.settings_logout) {
                    logout();
                } else if (layoutItem.nameId == R.string.activity_label_user_info_main) {
                    userInfo();
                } else if (layoutItem.nameId == R.string.bind_wechat) {
                    bindWeChat();
                } else if (layoutItem.nameId == R.string.scan_code_to_login) {
                    scanCodeToLogin();
                } else if (layoutItem.nameId == R.string.device_binding) {
                    deviceBinding();
                } else if (layoutItem.nameId == R.string.about_us) {
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                } else if (layoutItem.nameId == R.string.user_agreement) {
                    toUserAgreement();
                } else if (layoutItem.nameId == R.string.privacy_protection) {
                    toPrivacyPolicy();
                } else if (layoutItem.nameId == R.string.system_messages) {
                    // The messages tile only shows a coming-soon dialog and opens no screen.
                    confirmBuilderDialog(getString(R.string.is_coming_soon));
                } else if (layoutItem.nameId == R.string.settings_check_update) {
                    if (updateUtil == null) {
                        updateUtil = new UpdateUtil();
                    }
                    updateUtil.checkVersion(requireActivity(), true);
                }
            }
        });
    }

    private void login(View v) {
        // A null or empty session id counts as logged out. In that case the login screen opens
        // with the extra from=activity; otherwise only a toast is shown.
        if (TextUtils.isEmpty(PreferencesUtils.getInstance().getSessionId())) {
            Intent intent = new Intent(getActivity(), LoginChangeActivity.class);
            intent.putExtra("from", "activity");
            startActivityForResult(intent, REQUEST_LOGIN);
        } else {
            Toast.makeText(getActivity(), getString(R.string.logined), Toast.LENGTH_SHORT).show();
        }
    }

    private void logout() {
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.tips))
                .setMessage(getString(R.string.logout_accout_tip))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The session is checked again when confirm is tapped, because it may have
                        // changed while the dialog was open. If it is already empty, nothing is
                        // cleared and no confirmation appears.
                        if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getSessionId())) {
                            // Clears the session and blanks the stored session id, account id and
                            // user name, and resets energy to "0".
                            Session.clear(getActivity());
                            PreferencesUtils.getInstance().setSessionId("");
                            PreferencesUtils.getInstance().setAccountId("");
                            PreferencesUtils.getInstance().setUserName("");
                            SharedPrefsUtils.getInstance().setEnergy("0");
                            // This must run after setSessionId(""), because updateLoginState reads
                            // the session id to decide that the logout tile should turn back into
                            // login.
                            updateLoginState();
                            confirmBuilderDialog(getString(R.string.logout_account_tip));
                        }
                    }
                })
                .setPositiveButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消操作
                    }
                })
                .create().show();
    }

    /**
     * Walks every tile and reads the session id on each pass, notifying only the positions it
     * changes. For example, when logged in and tile 0 holds user_login, tile 0 becomes
     * settings_logout with logout_nav and notifyItemChanged(0) fires. A second call finds no
     * user_login tile and changes nothing, so repeated resumes do no extra work.
     */
    private void updateLoginState() {
        for (int i = 0; i < userLayoutAdapter.getData().size(); i++) {
            UserLayoutItem layoutItem = userLayoutAdapter.getData().get(i);
            if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getSessionId())) {
                // This warning is logged once per tile while logged in, not once per call.
                Log.w(TAG, "onResume  已登录!!!");
                if (layoutItem.nameId == R.string.user_login) {
                    layoutItem.drawableId = R.drawable.logout_nav;
                    layoutItem.nameId = R.string.settings_logout;
                    userLayoutAdapter.notifyItemChanged(i);
                }
            } else {
                if (layoutItem.nameId == R.string.settings_logout) {
                    layoutItem.drawableId = R.drawable.login_nav;
                    layoutItem.nameId = R.string.user_login;
                    userLayoutAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void userInfo() {
        // Login is judged here from the stored session id, while bindWeChat, scanCodeToLogin and
        // deviceBinding ask Session.isLogin instead.
        if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getSessionId())) {
            startActivity(UserInfoActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), LoginChangeActivity.class);
            intent.putExtra("from", "activity");
            startActivityForResult(intent, REQUEST_LOGIN);
        }
    }

    private void bindWeChat() {
        if (Session.isLogin(requireContext())) {
            startActivityForResult(new Intent(getActivity(), BindWeChatActivity.class), REQUEST_CODE_BIND_WX);
        } else {
            // When not logged in, a NeedLoginDialog created with a null argument is shown in the
            // child fragment manager in place of the binding screen.
            NeedLoginDialog.getInstance(null).show(getChildFragmentManager(), "NeedLoginDialog");
        }
    }

    private void scanCodeToLogin() {
        if (Session.isLogin(getActivity())) {  //判断是否已经登录
            // The scanner opens only when a back-facing camera is reported; otherwise a toast says
            // there is no camera.
            if (isCameraAvailable()) {
                startActivity(new Intent(getActivity(), DecoderActivity.class));
            } else {
                Toast.makeText(getActivity(), getString(R.string.The_device_no_camera), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Unlike login() and userInfo(), this login launch adds no "from" extra.
            startActivityForResult(new Intent(getActivity(), LoginChangeActivity.class), REQUEST_LOGIN);
        }
    }

    /**
     * Returns true as soon as any camera reports a back-facing lens. The outer check excludes
     * front lenses and the inner one keeps only back lenses, so external cameras or cameras with
     * no facing value never count. API levels below 21 skip the check and return false, and a
     * CameraAccessException stops the scan and also gives false.
     */
    private boolean isCameraAvailable() {
        // 检查设备是否有相机硬件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraManager cameraManager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
            try {
                String[] cameraIds = cameraManager.getCameraIdList();
                for (String cameraId : cameraIds) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (facing != null && facing != CameraCharacteristics.LENS_FACING_FRONT) {
                        if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                            return true; // 设备有相机硬件，且是后置摄像头
                        }
                    }
                }

            } catch (CameraAccessException e) {
            }
        }
        return false;
    }

    /**
     * Probes the legacy Camera API by opening the default camera. It reports false when open
     * returns null or throws, for example when the camera is held by another app.
     */
    public static boolean isCameraCanUse() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                canUse = false;
            }
        } catch (Exception e) {
            canUse = false;
        }
        // Release happens only on success because mCamera is null on every failure path, and
        // releasing lets other code open the camera afterwards.
        if (canUse) {
            mCamera.release();
        }
        return canUse;
    }

    private void deviceBinding() {
        boolean isLogin = Session.isLogin(requireContext());
        // Guard clause: when not logged in, the device screen never opens and the need-login
        // dialog is shown instead.
        if (!isLogin) {
            NeedLoginDialog needLoginDialog = NeedLoginDialog.getInstance(null);
            needLoginDialog.show(getChildFragmentManager(), "NeedLoginDialog");
            return;
        }
        startActivity(new Intent(getActivity(), DeviceActivity.class));
    }

    private void toPrivacyPolicy() {
        // The document's location and screen title are passed as the extras _url and _title.
        Intent i = new Intent(getActivity(), WebViewActivity.class);
        i.putExtra("_url", "http://app.example:8080/ad_map/file/privacy-policy.txt");
        i.putExtra("_title", getResources().getString(R.string.settings_privacy));
        startActivity(i);
    }

    private void toUserAgreement() {
        Intent i = new Intent(getActivity(), WebViewActivity.class);
        i.putExtra("_url", "http://app.example:8080/ad_map/file/user-agreement.txt");
        i.putExtra("_title", getResources().getString(R.string.settings_protocol));
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DEVICE_SEARCH && resultCode == Activity.RESULT_OK) {//设备搜索
        } else if (requestCode == REQUEST_CODE_BIND_WX && resultCode == Activity.RESULT_OK) {
            // The toast appears only when BindWeChatActivity returns RESULT_OK; a cancelled return
            // shows nothing.
            Toast.makeText(getActivity(), getResources().getString(R.string.wechat_binding_succeeded), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the login screen, so the login/logout
        // tile matches the session id even though onActivityResult does not handle REQUEST_LOGIN.
        updateLoginState();
    }
}
