/*
 * Shows a three-page pager of settings, file list and user fragments, with text-and-icon tabs
 * whose selected state follows the current page. On each resume of a logged-in session it reloads
 * AiShowViewModel data and, when no processing config is saved locally, starts a download chain.
 * The chain fetches the bound device list. With devices, it requests each device model's config
 * one after another and saves the results; with none, it falls back to a config chosen by the
 * stored device mode or to a model-free one. A generation counter lets only the newest chain act
 * on its responses.
 */
package com.lantevik.app.water.ui.main.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.R;
import com.lantevik.app.water.Session;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.databinding.ActivityMainTopNavBinding;
import com.lantevik.app.water.network.ServicesForHOST3;
import com.lantevik.app.water.network.response.BindDeviceReponse;
import com.lantevik.app.water.network.response.FixDataProcessParamServiceResponse;
import com.lantevik.app.water.network.services.DeviceService;
import com.lantevik.app.water.network.services.ParamService;
import com.lantevik.app.water.ui.m.BindDevice;
import com.lantevik.app.water.ui.m.FixDataProcessParamConfig;
import com.lantevik.app.water.ui.vm.AiShowViewModel;
import com.lantevik.app.water.util.DataFileUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.alibaba.fastjson.JSON;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainTopNavActivity extends AbstractBindActivity<ActivityMainTopNavBinding> {
    private static final String TAG = MainTopNavActivity.class.getSimpleName();

    /**
     * Viewpager
     */
    private FileListFragment fileListFragment;
    private SettingsFragment settingsFragment;
    private UserFragment userFragment;
    /**
     * List order fixes the page indices used by the tab clicks and by setSelectState: 0 is
     * settings, 1 is file list and 2 is user.
     */
    private List<Fragment> mList = new ArrayList<>();
    private TabFragmentPagerAdapter mAdapter;


    @Override
    public ActivityMainTopNavBinding getViewBinding() {
        return ActivityMainTopNavBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean needDisposable() {
        return true;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        settingsFragment = new SettingsFragment();
        fileListFragment = new FileListFragment();
        userFragment = new UserFragment();
        mList.add(settingsFragment);
        mList.add(fileListFragment);
        mList.add(userFragment);
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);

        bindView.tvSetting.setText(getString(R.string.system_set));
        bindView.tvFileList.setText(getString(R.string.file_browsing));
        bindView.tvUserInfo.setText(getString(R.string.user_information));
        bindView.viewpager.setAdapter(mAdapter);
        // The "page" extra chooses the starting tab and defaults to 0 (settings). setSelectState
        // is called directly because the page change listener is only added below, so this first
        // selection is not reported to it.
        currentPage = getIntent().getIntExtra("page", 0);
        bindView.viewpager.setCurrentItem(currentPage);
        setSelectState(currentPage);

        bindView.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tab highlighting in step with swipes as well as with tab clicks, since
                // both end in a page change.
                setSelectState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        bindView.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindView.viewpager.setCurrentItem(0);
            }
        });
        bindView.tvFileList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindView.viewpager.setCurrentItem(1);
            }
        });
        bindView.tvUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindView.viewpager.setCurrentItem(2);
            }
        });

        bindView.tvSetting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Marks the icon selected for any touch action other than ACTION_UP, so it
                // highlights while pressed. Returning false leaves the event to the click listener
                // that switches the page.
                bindView.ivSetting.setSelected(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        bindView.tvUserInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                bindView.ivUserInfo.setSelected(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        bindView.tvFileList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                bindView.ivFileList.setSelected(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });

        bindView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Chains the in and out animations on the switching text view, binds its data and starts
        // it with 8000 as the argument.
        bindView.tvBatCurrent.setInAnimation(R.anim.animation_down_up_in_animation).setOutAnimation(R.anim.animation_down_up_out_animation).bindData().startSwitch(8000);
        int version = Build.VERSION.SDK_INT;
        int strVertion = Build.VERSION.SDK_INT;
        String strRelease = Build.VERSION.RELEASE;
        String regex = "\\.";
        String replacement = "";
        // Removes every dot from the release string, so "13" stays "13" while "12.1" becomes
        // "121". The parsed releaseInt is used only in the log line.
        String releaseNum = strRelease.replaceAll(regex, replacement);
        int releaseInt = Integer.parseInt(releaseNum);
        // Only a release that reads exactly "13" once its dots are removed hides the rotating text
        // view; any other release leaves it visible.
        if (releaseNum.equals("13")) {
            Log.d(TAG, "version=" + version + ",strVersion=" + strVertion + ",strRelease=" + strRelease + ",releaseNum=" + releaseInt);
            //安卓13隐藏
            bindView.tvBatCurrent.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
    }

    /**
     * Index of the page shown at start, read from the launching intent in initViews.
     */
    private int currentPage;

    /**
     * Clears all three text and icon selections first, so at most one tab is highlighted. A
     * position outside 0 to 2 leaves all of them cleared.
     */
    private void setSelectState(int position) {
        bindView.tvSetting.setSelected(false);
        bindView.tvFileList.setSelected(false);
        bindView.tvUserInfo.setSelected(false);

        bindView.ivSetting.setSelected(false);
        bindView.ivFileList.setSelected(false);
        bindView.ivUserInfo.setSelected(false);

        switch (position) {
            case 0:
                bindView.tvSetting.setSelected(true);
                bindView.ivSetting.setSelected(true);
                break;
            case 1:
                bindView.tvFileList.setSelected(true);
                bindView.ivFileList.setSelected(true);
                break;
            case 2:
                bindView.tvUserInfo.setSelected(true);
                bindView.ivUserInfo.setSelected(true);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen retries the config download until one
        // has been saved.
        downProcessConfig();
    }


    private void downProcessConfig() {
        // Without a login nothing is loaded, neither view model data nor config.
        if (!Session.isLogin(this)) {
            return;
        }
        AiShowViewModel vm = new ViewModelProvider(this).get(AiShowViewModel.class);
        vm.loadData(this);
        // The download starts only when the saved config text is null or empty; once a config is
        // saved, later resumes skip the network.
        if (TextUtils.isEmpty(DataFileUtils.getFixProcessingConfig(this))) {
            downLoadConfigWithLoginType();
        }
    }


    private void downLoadConfigWithLoginType() {
        // A new map per chain keeps the results of an earlier chain out of this one.
        configListMap = new HashMap<>();
        // Bumping the counter marks any chain still running as stale. Its callbacks compare their
        // captured generation against this value and return without acting.
        final int generation = ++loadGeneration;
        Disposable disposable = ServicesForHOST3.get(DeviceService.class).getBindingDevicceList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BindDeviceReponse>() {
            @Override
            public void accept(BindDeviceReponse response) throws Throwable {
                if (generation != loadGeneration) {
                    return;
                }
                // A null or empty bound-device list leaves no device models to query, so the
                // config is chosen from the locally stored device mode instead.
                if (response.getData() == null || response.getData().isEmpty()) {
                    unLoginLoad();
                } else {
                    // Resets the cursor so the per-device chain starts at the first bound device.
                    loadIndex = 0;
                    downLoadConfigLogined(response.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
                // When the device list request fails, no config is fetched and the progress dialog
                // is dismissed. The next resume tries again while nothing is saved.
                progressDismiss();

            }
        });
        mDisposables.add(disposable);
    }

    /**
     * Cursor into the bound-device list for the sequential per-model requests; it is advanced only
     * in the success callback.
     */
    private int loadIndex = 0;
    /**
     * Incremented by each new chain in downLoadConfigWithLoginType; callbacks holding an older
     * value ignore their response.
     */
    private int loadGeneration = 0;

    /**
     * Issues one request for the model of the device at loadIndex and, on success, calls itself
     * for the next one, so requests run one at a time in list order. With three devices, indexes
     * 0, 1 and 2 are queried in turn. After the third response loadIndex is 3, equal to the size,
     * which ends the chain.
     */
    private void downLoadConfigLogined(List<BindDevice> model) {
        String mode = model.get(loadIndex).getDeviceModel();
        // Reads the current generation rather than incrementing it, because the whole chain shares
        // the one started by downLoadConfigWithLoginType.
        final int generation = loadGeneration;
        Disposable disposable = ServicesForHOST3.get(ParamService.class).getFixDataProcessConfigLogined(mode, "YOUR_APP_KEY").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FixDataProcessParamServiceResponse>() {
            @Override
            public void accept(FixDataProcessParamServiceResponse response) throws Throwable {
                if (generation != loadGeneration) {
                    return;
                }
                // Stores each model's config list in the map, even a null or empty one. A repeated
                // model overwrites its earlier entry.
                configListMap.put(mode, response.getData());
                loadIndex++;
                if (loadIndex >= model.size()) {
                    // Only the final response decides whether anything is saved. If it has data,
                    // it is serialized as the whole config text, its first entry becomes the
                    // current config, and the map of all models is saved alongside. If the last
                    // model returned no data, nothing from the chain is persisted.
                    if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                        String fixDataProcessParamConfig = JSON.toJSONString(response);
                        DataFileUtils.saveFixProcessingConfig(MainTopNavActivity.this, fixDataProcessParamConfig);
                        DataFileUtils.setFixDataProcessParamConfig(MainTopNavActivity.this, response.getData().get(0));
                        DataFileUtils.saveFixProcessingConfigMap(MainTopNavActivity.this, configListMap);
                    }
                    progressDismiss();
                } else {
                    // Recurses from the callback on the main thread, so the next request starts
                    // only after this response is handled.
                    downLoadConfigLogined(model);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
                // A failed request ends the chain at the current index, with nothing saved for
                // earlier models.
                progressDismiss();

            }
        });
        mDisposables.add(disposable);
    }

    /**
     * Picks the fallback for a user with no bound devices, based on the device mode kept in
     * preferences.
     */
    private void unLoginLoad() {
        /*取机型数据*/
        String mode = DeviceModeMapConfig.getMode(PreferencesUtils.getInstance().getDeviceMode());
        // A stored mode with no mapping, or an empty mapping, uses the config that needs no model;
        // otherwise the model-specific request is made.
        if (mode == null || mode.isEmpty()) {
            downLoadConfigUnlogin();
        } else {
            downLoadModelConfigUnlogin();
        }
    }

    private void downLoadModelConfigUnlogin() {
        String model = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        // The model-specific request sends the raw stored mode with its "AIDU_" prefix removed,
        // not the mapped mode; for example "AIDU_X1" becomes "X1".
        model = model.replace("AIDU_", "");
        Disposable disposable = ServicesForHOST3.get(ParamService.class).getFixDataProcessConfig(model, "YOUR_APP_KEY").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FixDataProcessParamServiceResponse>() {
            @Override
            public void accept(FixDataProcessParamServiceResponse response) throws Throwable {
                // Saves the serialized response and its first config entry only when data is
                // present. An empty response leaves nothing saved, so the next resume downloads
                // again. No model map is saved on this path.
                if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                    String fixDataProcessParamConfig = JSON.toJSONString(response);
                    DataFileUtils.saveFixProcessingConfig(MainTopNavActivity.this, fixDataProcessParamConfig);
                    DataFileUtils.setFixDataProcessParamConfig(MainTopNavActivity.this, response.getData().get(0));
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
                progressDismiss();

            }
        });
        mDisposables.add(disposable);
    }

    /**
     * Maps each model name to its config list. It is filled during the per-device chain, saved
     * when the chain ends, and null until the first chain starts.
     */
    private Map<String, List<FixDataProcessParamConfig>> configListMap;

    private void downLoadConfigUnlogin() {
        Disposable disposable = ServicesForHOST3.get(ParamService.class).getFixDataNoModelProcessConfig("YOUR_APP_KEY").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FixDataProcessParamServiceResponse>() {
            @Override
            public void accept(FixDataProcessParamServiceResponse response) throws Throwable {
                if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                    String fixDataProcessParamConfig = JSON.toJSONString(response);
                    DataFileUtils.saveFixProcessingConfig(MainTopNavActivity.this, fixDataProcessParamConfig);
                    DataFileUtils.setFixDataProcessParamConfig(MainTopNavActivity.this, response.getData().get(0));
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
                progressDismiss();

            }
        });
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
